/*
 * Maps a token reply to its access token for an RxJava chain, and turns a reply without Result
 * into an APIException carrying the server's Code and Msg.
 */
package com.quavitia.frame.dept.internet;

import com.quavitia.frame.dept.bean.TokenBean;
import com.quavitia.frame.dept.utils.APIException;

import rx.functions.Func1;

/**
 * 从 ClientToken 的返回中取出 access_token；没有 Result 时按服务器的 Code/Msg 报错。
 */
public class TokenFunc implements Func1<TokenBean, String> {

    @Override
    public String call(TokenBean tokenBean) {
        if (tokenBean.getResult() == null) {
            throw new APIException(tokenBean.getCode(), tokenBean.getMsg());
        }
        // A Result whose access_token is null passes on as null.
        return tokenBean.getResult().getAccess_token();
    }
}
