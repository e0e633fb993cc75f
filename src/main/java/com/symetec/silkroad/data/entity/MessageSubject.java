/*
 * A message category entry with its latest title, text, time and unread count as strings.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;

/**
 * 消息分类
 */
public class MessageSubject implements Serializable {

    public String id;
    public String type;
    public String title;
    public String content;
    public String time;
    public String unreadCount;
}
