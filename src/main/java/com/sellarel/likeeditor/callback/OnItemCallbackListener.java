/*
 * Callbacks that carry list positions for a drag move or a swipe.
 */
package com.sellarel.likeeditor.callback;

public interface OnItemCallbackListener {
    void onMove(int fromPosition, int toPosition);

    void onSwipe(int position);
}
