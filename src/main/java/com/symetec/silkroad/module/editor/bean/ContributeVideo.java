package com.symetec.silkroad.module.editor.bean;

import com.sellarel.likeeditor.element.ElementVideo;

/**
 * 投稿编辑器中的视频，带缩略图
 */
public class ContributeVideo extends ElementVideo {

    private String thumbFilePath;

    public ContributeVideo(String id) {
        super(id);
    }

    public String getThumbFilePath() {
        return thumbFilePath;
    }

    public void setThumbFilePath(String thumbFilePath) {
        this.thumbFilePath = thumbFilePath;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        thumbFilePath = null;
    }
}
