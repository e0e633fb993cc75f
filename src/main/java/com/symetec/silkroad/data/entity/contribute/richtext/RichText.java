/*
 * Rich-text body of a submission: the article id, the title, the ordered content pieces and a flag
 * for whether it may still be edited.
 */
package com.symetec.silkroad.data.entity.contribute.richtext;

import com.symetec.silkroad.data.entity.contribute.richtext.content.RichContent;

import java.io.Serializable;
import java.util.List;

/**
 * 投稿的富文本
 */
public class RichText implements Serializable {

    public String articleId;
    public String title;
    public List<RichContent> list;
    public boolean isEdit;   // 是否可编辑
}
