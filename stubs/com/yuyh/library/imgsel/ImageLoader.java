/*
 * Stand-in for com.yuyh.library.imgsel 1.x (ImageSelector, by yuyh), written from the app's calls:
 * ImageLoader, through which the picker shows each picture (the app loads them with Glide).
 */
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * 选图界面用它把 path 指向的图片显示到 imageView 上
 */
public interface ImageLoader extends Serializable {

    void displayImage(Context context, String path, ImageView imageView);
}
