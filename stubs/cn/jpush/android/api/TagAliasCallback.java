// 替代极光推送 JPush 3.x（cn.jpush.android）的 TagAliasCallback：setAlias 的结果回调，0 为成功。
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
