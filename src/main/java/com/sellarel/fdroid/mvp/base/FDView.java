package com.sellarel.fdroid.mvp.base;

/**
 * 所有 View 的基础接口，由 FDActivity / FDFragment 实现
 */
public interface FDView {
    /**
     * 显示加载对话框，msg 可为 null
     */
    void showDialog(String msg);

    /**
     * 关闭加载对话框
     */
    void hideDialog();
}
