/*
 * Stand-in for the Baidu map SDK (a renderer, not served here): the place-suggestion search; the
 * code only creates and destroys it.
 */
package com.baidu.mapapi.search.sug;

public class SuggestionSearch {

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void destroy() {
    }
}
