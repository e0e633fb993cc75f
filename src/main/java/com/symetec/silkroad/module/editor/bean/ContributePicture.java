/*
 * Renames the base path accessors: setPicturePath and getPicturePath simply pass through to
 * setPath and getPath.
 */
package com.symetec.silkroad.module.editor.bean;

import com.sellarel.likeeditor.element.ElementPicture;

/**
 * 投稿中的图片：本地路径或网络地址
 */
public class ContributePicture extends ElementPicture {

    public ContributePicture(String id) {
        super(id);
    }

    public void setPicturePath(String path) {
        setPath(path);
    }

    public String getPicturePath() {
        return getPath();
    }
}
