/*
 * Translates between the editor's element list and the list of rich content parts stored for a
 * contribution. element2rich walks the elements in order and emits one part per usable element.
 * rich2element walks the parts in order, asks the editor for a fresh element of the matching class
 * and copies the fields over. The two are not exact inverses: element2rich drops empty entries,
 * while rich2element copies every part it recognises as it is.
 */
package com.symetec.silkroad.module.editor.util;

import com.sellarel.likeeditor.Editor;
import com.sellarel.likeeditor.element.BaseElement;
import com.sellarel.likeeditor.element.ElementText;
import com.symetec.silkroad.data.entity.contribute.richtext.content.Audio;
import com.symetec.silkroad.data.entity.contribute.richtext.content.Picture;
import com.symetec.silkroad.data.entity.contribute.richtext.content.RichContent;
import com.symetec.silkroad.data.entity.contribute.richtext.content.Text;
import com.symetec.silkroad.data.entity.contribute.richtext.content.Video;
import com.symetec.silkroad.module.editor.bean.ContributeAudio;
import com.symetec.silkroad.module.editor.bean.ContributePicture;
import com.symetec.silkroad.module.editor.bean.ContributeVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑器元素与投稿富文本内容互转：
 * 文字 ElementText ↔ Text.text，图片 ContributePicture ↔ Picture.img，
 * 音频 ContributeAudio ↔ Audio.mp3/time，视频 ContributeVideo ↔ Video.mp4/cover。
 */
public class Converter {

    /**
     * 编辑器元素 → 富文本内容。空文字、没有路径的媒体和不认识的元素不输出。
     */
    public static List<RichContent> element2rich(List<BaseElement> elements) {
        List<RichContent> list = new ArrayList<>();
        // A null list yields an empty, modifiable list rather than null.
        if (elements == null) {
            return list;
        }
        for (BaseElement element : elements) {
            // The checks run in order, and each element lands in at most one branch.
            if (element instanceof ElementText) {
                String content = ((ElementText) element).getContent();
                // Text of length zero is skipped, but text made only of whitespace is kept.
                if (content.isEmpty()) {
                    continue;
                }
                Text text = new Text();
                text.text = content;
                list.add(text);
            } else if (element instanceof ContributePicture) {
                String path = ((ContributePicture) element).getPicturePath();
                // isEmpty also covers null, unlike the plain String.isEmpty used for text above.
                if (isEmpty(path)) {
                    continue;
                }
                Picture picture = new Picture();
                picture.img = path;
                list.add(picture);
            } else if (element instanceof ContributeAudio) {
                ContributeAudio contributeAudio = (ContributeAudio) element;
                if (isEmpty(contributeAudio.getAudioPath())) {
                    continue;
                }
                Audio audio = new Audio();
                audio.mp3 = contributeAudio.getAudioPath();
                // time is copied as it is, even when null; only the path decides whether the audio
                // is kept.
                audio.time = contributeAudio.time;
                list.add(audio);
            } else if (element instanceof ContributeVideo) {
                ContributeVideo contributeVideo = (ContributeVideo) element;
                if (isEmpty(contributeVideo.getVideoPath())) {
                    continue;
                }
                Video video = new Video();
                video.mp4 = contributeVideo.getVideoPath();
                // The cover may be null. A video is kept as long as its video path is set.
                video.cover = contributeVideo.getThumbFilePath();
                list.add(video);
            }
        }
        return list;
    }

    /**
     * 富文本内容 → 编辑器元素（由 editor 生成，id 唯一），之后交给 editor.load。
     */
    public static List<BaseElement> rich2element(List<RichContent> richContents, Editor editor) {
        // For example, the parts Text "a" and Picture with img "" give two elements: a text "a"
        // and a picture with an empty path, because nothing is filtered here.
        List<BaseElement> list = new ArrayList<>();
        if (richContents == null) {
            return list;
        }
        for (RichContent richContent : richContents) {
            if (richContent instanceof Picture) {
                ContributePicture picture = editor.obtainElement(ContributePicture.class);
                picture.setPicturePath(((Picture) richContent).img);
                list.add(picture);
            } else if (richContent instanceof Audio) {
                ContributeAudio audio = editor.obtainElement(ContributeAudio.class);
                audio.setAudioPath(((Audio) richContent).mp3);
                audio.time = ((Audio) richContent).time;
                list.add(audio);
            } else if (richContent instanceof Video) {
                ContributeVideo video = editor.obtainElement(ContributeVideo.class);
                video.setVideoPath(((Video) richContent).mp4);
                video.setThumbFilePath(((Video) richContent).cover);
                list.add(video);
            } else if (richContent instanceof Text) {
                ElementText text = editor.obtainElement(ElementText.class);
                text.setContent(((Text) richContent).text);
                list.add(text);
            }
        }
        return list;
    }

    private static boolean isEmpty(String s) {
        // Treats null and zero-length strings alike.
        return s == null || s.isEmpty();
    }
}
