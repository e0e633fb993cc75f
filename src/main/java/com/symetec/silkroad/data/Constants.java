package com.symetec.silkroad.data;

/**
 * 数据层常量
 */
public class Constants {

    /**
     * 启动模式：UPGRADE 有强制升级，WELCOME 首次启动显示欢迎页，NORMAL 直接进入首页
     */
    public enum START_MODE {
        /**
         * Reordering these constants changes their ordinal() values, which anything storing or
         * comparing modes depends on.
         */
        UPGRADE, WELCOME, NORMAL
    }
}
