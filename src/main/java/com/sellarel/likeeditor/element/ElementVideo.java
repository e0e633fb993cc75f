/*
 * Video element holding a file path and a cover resource id.
 */
package com.sellarel.likeeditor.element;

public class ElementVideo extends BaseElement {
    private String mVideoPath;
    private int mVideoCoverID;

    public ElementVideo(String id) {
        super(id);
    }

    public void setVideoPath(String mVideoPath) {
        this.mVideoPath = mVideoPath;
    }

    public void setVideoCoverID(int mVideoCoverID) {
        this.mVideoCoverID = mVideoCoverID;
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    public int getVideoCoverID() {
        return mVideoCoverID;
    }

    /**
     * Beyond the base cleanup, only the video path is cleared; the cover id keeps its value.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mVideoPath = null;
    }
}
