/*
 * Stand-in for the QQ open SDK (host program QQ, absent here): the listener a QQ call reports to.
 */
package com.tencent.tauth;

public interface IUiListener {

    void onCancel();
}
