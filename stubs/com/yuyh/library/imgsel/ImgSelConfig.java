/*
 * Stand-in for com.yuyh.library.imgsel 1.x (ImageSelector, by yuyh), written from the app's calls:
 * ImgSelConfig and its Builder, the options of one run of the picker.
 */
package com.yuyh.library.imgsel;

import android.content.Context;

/**
 * 选图的设置，用 Builder 创建
 */
public class ImgSelConfig {

    /** 多选；否则点一张就返回 */
    final boolean multiSelect;
    /** 多选时记住上次选中的图片 */
    final boolean rememberSelected;
    /** 选好后按 cropSize 裁剪 */
    final boolean needCrop;
    /** 第一格是拍照 */
    final boolean needCamera;
    final int aspectX;
    final int aspectY;
    final int outputX;
    final int outputY;
    /** 状态栏颜色（颜色值或颜色资源 id），0 表示不改 */
    final int statusBarColor;
    /** 标题栏背景色（颜色值或颜色资源 id），0 表示默认 */
    final int titleBgColor;
    final ImageLoader loader;

    private ImgSelConfig(Builder builder) {
        multiSelect = builder.multiSelect;
        rememberSelected = builder.rememberSelected;
        needCrop = builder.needCrop;
        needCamera = builder.needCamera;
        aspectX = builder.aspectX;
        aspectY = builder.aspectY;
        outputX = builder.outputX;
        outputY = builder.outputY;
        statusBarColor = builder.statusBarColor;
        titleBgColor = builder.titleBgColor;
        loader = builder.loader;
    }

    public static class Builder {

        private boolean multiSelect = true;
        private boolean rememberSelected = true;
        private boolean needCrop = false;
        private boolean needCamera = true;
        private int aspectX = 1;
        private int aspectY = 1;
        private int outputX = 400;
        private int outputY = 400;
        private int statusBarColor;
        private int titleBgColor;
        private final ImageLoader loader;

        /**
         * The context is not used here, unlike the library's Builder, which reads its default
         * title and texts from it.
         */
        public Builder(Context context, ImageLoader loader) {
            this.loader = loader;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder rememberSelected(boolean rememberSelected) {
            this.rememberSelected = rememberSelected;
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            this.needCrop = needCrop;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        /**
         * 裁剪的宽高比和输出大小（needCrop 为 true 时有效）
         */
        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.outputX = outputX;
            this.outputY = outputY;
            return this;
        }

        public Builder statusBarColor(int statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder titleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public ImgSelConfig build() {
            return new ImgSelConfig(this);
        }
    }
}
