/*
 * Stand-in for TwinklingRefreshLayout (pull-to-refresh widget, not served here): what can serve as
 * the layout's header.
 */
package com.lcodecore.tkrefreshlayout;

public interface IHeaderView {
}
