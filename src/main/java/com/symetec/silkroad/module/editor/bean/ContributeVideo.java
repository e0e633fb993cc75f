/*
 * Adds a cover path to the base video element. The cover is kept here and dropped when the element
 * detaches.
 */
package com.symetec.silkroad.module.editor.bean;

import com.sellarel.likeeditor.element.ElementVideo;

/**
 * 投稿中的视频：视频路径和封面（缩略图）路径
 */
public class ContributeVideo extends ElementVideo {

    private String thumbFilePath;

    public ContributeVideo(String id) {
        super(id);
    }

    public void setThumbFilePath(String thumbFilePath) {
        this.thumbFilePath = thumbFilePath;
    }

    public String getThumbFilePath() {
        return thumbFilePath;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The cover is cleared after the base class runs its own detach.
        thumbFilePath = null;
    }
}
