package com.symetec.silkroad.module.pagestyle;

import java.io.Serializable;

/**
 * 页面样式里配置的一个动作，由 EventDispose 执行
 */
public class Event implements Serializable {
    /** 打开网页 */
    public static final String ACTION_WEB = "web";
    /** 弹出提示 */
    public static final String ACTION_TOAST = "toast";

    public String action;
    /** 网页地址或提示文字 */
    public String param;
    /** 网页标题 */
    public String title;

    public Event() {
    }

    public Event(String action, String param, String title) {
        this.action = action;
        this.param = param;
        this.title = title;
    }
}
