package com.symetec.silkroad.mvp.base.home.style;

import java.io.Serializable;

/**
 * 首页底部导航的一个按钮样式
 */
public class HomeButtonStyle implements Serializable {
    /** 对应的页面：1 首页，2 发现，3 商城，4 我的 */
    public String display;
    public String title;
    /** 未选中、选中时的图标地址 */
    public String icon;
    public String iconSelected;
    public boolean isCheck;
}
