package com.symetec.silkroad.data.entity.contribute.richtext.content;

import java.io.Serializable;

/**
 * 富文本的一段内容，按键解析：img → Picture，mp3 → Audio，mp4 → Video，其它 → Text
 */
public abstract class RichContent implements Serializable {
}
