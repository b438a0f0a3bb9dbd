/*
 * Callback that passes a web page's loading progress value to outside code.
 */
package com.quavitia.frame.dept.webkit;

public interface OnProgressChangedListener {
    /**
     * 对外暴露网页加载进度数值
     *
     * @param newProgress
     */
    void onProgressChanged(int newProgress);
}
