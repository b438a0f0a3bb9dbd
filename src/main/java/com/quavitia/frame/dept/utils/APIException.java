package com.quavitia.frame.dept.utils;

/**
 * 接口异常：code 为服务器返回的 Code（或本地约定的 "40002" 数据异常），message 为提示文字。
 * 非受检异常，可以在 Func1.call 中直接抛出，由 ProgressSubscriber.onError 转给监听者。
 */
public class APIException extends RuntimeException {

    private String code;

    /**
     * code may be null; getCode returns it as given.
     */
    public APIException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
