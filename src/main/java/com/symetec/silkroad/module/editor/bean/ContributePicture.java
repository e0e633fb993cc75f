package com.symetec.silkroad.module.editor.bean;

import com.sellarel.likeeditor.element.ElementPicture;

/**
 * 投稿编辑器中的图片（本地路径或图片地址）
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
