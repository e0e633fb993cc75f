// 替代友盟分享 6.x（com.umeng.socialize）的 PlatformConfig：记下各平台的 key（分享服务不重建）。
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {

    private static final Map<SHARE_MEDIA, String[]> CONFIGS = new EnumMap<SHARE_MEDIA, String[]>(SHARE_MEDIA.class);

    public static void setQQZone(String id, String key) {
        CONFIGS.put(SHARE_MEDIA.QQ, new String[]{id, key});
        CONFIGS.put(SHARE_MEDIA.QZONE, new String[]{id, key});
    }

    public static void setWeixin(String id, String secret) {
        CONFIGS.put(SHARE_MEDIA.WEIXIN, new String[]{id, secret});
        CONFIGS.put(SHARE_MEDIA.WEIXIN_CIRCLE, new String[]{id, secret});
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
        CONFIGS.put(SHARE_MEDIA.SINA, new String[]{key, secret, redirectUrl});
    }
}
