/*
 * Stand-in for the JPush SDK (push server, not served here): the callback that the alias/tag call
 * answers through.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    /**
     * code 0 表示成功。
     */
    void gotResult(int code, String alias, Set<String> tags);
}
