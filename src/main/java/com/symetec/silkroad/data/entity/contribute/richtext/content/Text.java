/*
 * Text piece of rich text, holding the paragraph as a plain string.
 */
package com.symetec.silkroad.data.entity.contribute.richtext.content;

/**
 * 文字
 */
public class Text extends RichContent {

    public String text;
}
