/*
 * Share content: title, text, picture URL and link.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;

/**
 * 分享内容
 */
public class Share implements Serializable {

    public String title;
    public String content;
    public String picUrl;
    public String url;
}
