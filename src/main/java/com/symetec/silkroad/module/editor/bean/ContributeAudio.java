/*
 * Adds no fields of its own; it only gives the editor an audio type for contributions.
 */
package com.symetec.silkroad.module.editor.bean;

import com.sellarel.likeeditor.element.ElementAudio;

/**
 * 投稿中的音频：路径在父类，time 为显示的时长（mm:ss）
 */
public class ContributeAudio extends ElementAudio {

    public ContributeAudio(String id) {
        super(id);
    }
}
