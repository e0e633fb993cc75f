/*
 * A saved submission draft: its id, its title and its rich-text body as an ordered list of
 * RichContent pieces.
 */
package com.symetec.silkroad.data.entity.contribute;

import com.symetec.silkroad.data.entity.contribute.richtext.content.RichContent;

import java.io.Serializable;
import java.util.List;

/**
 * 保存的投稿草稿
 */
public class ContributeBuf implements Serializable {

    public String id;
    public String title;
    public List<RichContent> richContents;
}
