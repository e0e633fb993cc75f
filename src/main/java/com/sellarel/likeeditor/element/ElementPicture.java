/*
 * Picture element that refers to its image either by a path or by a resource id.
 */
package com.sellarel.likeeditor.element;

public class ElementPicture extends BaseElement {

    private String mPath;
    private int mResourceID;

    public ElementPicture(String id) {
        super(id);
    }

    public void setPath(String mPath) {
        this.mPath = mPath;
    }

    public void setResourceID(int mResourceID) {
        this.mResourceID = mResourceID;
    }

    public String getPath() {
        return mPath;
    }

    public int getResourceID() {
        return mResourceID;
    }

    /**
     * Clears the path and resets the resource id to 0 along with the base references.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mPath = null;
        mResourceID = 0;
    }
}
