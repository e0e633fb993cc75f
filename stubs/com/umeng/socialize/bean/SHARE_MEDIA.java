// 替代友盟分享 6.x（com.umeng.socialize）的 SHARE_MEDIA：应用用到的分享平台。
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA, QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
