/*
 * Product data loaded for editing: name, category and template ids with their names, the display
 * media, the spec rows, and the detail body as rich-text pieces, in the same shapes used when
 * publishing.
 */
package com.symetec.silkroad.data.entity.goods;

import com.symetec.silkroad.data.entity.contribute.richtext.content.RichContent;

import java.io.Serializable;
import java.util.List;

/**
 * 编辑商品时取回的商品信息
 */
public class GoodsInfo implements Serializable {

    public String id;
    public String name;
    public String categoryId;
    public String categoryName;
    public String templateId;
    public String templateName;
    public List<GoodsDisplay> display;
    public List<GoodsAddSpec> specs;
    public List<RichContent> detail;
}
