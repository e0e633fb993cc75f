package com.symetec.silkroad.module.editor.bean;

import com.sellarel.likeeditor.element.ElementAudio;

/**
 * 投稿编辑器中的音频（路径与时长见 ElementAudio）
 */
public class ContributeAudio extends ElementAudio {

    public ContributeAudio(String id) {
        super(id);
    }
}
