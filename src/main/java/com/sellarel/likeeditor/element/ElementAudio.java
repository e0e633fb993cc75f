/*
 * Audio element holding a path, a cover resource id and public name and time fields.
 */
package com.sellarel.likeeditor.element;

public class ElementAudio extends BaseElement {
    private String mAudioPath;
    private int mAudioCoverID;
    public String name;
    public String time;

    public ElementAudio(String id) {
        super(id);
    }

    public void setAudioPath(String path) {
        mAudioPath = path;
    }

    public void setAudioCoverID(int resourceID) {
        mAudioCoverID = resourceID;
    }

    public String getAudioPath() {
        return mAudioPath;
    }

    public int getAudioCoverID() {
        return mAudioCoverID;
    }

    /**
     * Beyond the base cleanup, only the path is cleared; the cover id, name and time keep their
     * values.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mAudioPath = null;
    }
}
