/*
 * A chat conversation summary keyed by the other user's id. The full constructor fills all six
 * fields in parameter order, and equality and hash use only id.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;

/**
 * 聊天会话
 */
public class Message implements Serializable {

    public String id;                  // 对方的融云用户id
    public String name;
    public String avatarUrl;
    public String content;             // 最后一条消息
    public String time;
    public String unreadMessageCount;  // 未读数

    public Message() {
    }

    public Message(String id, String name, String avatarUrl, String content, String time, String unreadMessageCount) {
        this.id = id;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.content = content;
        this.time = time;
        this.unreadMessageCount = unreadMessageCount;
    }

    /**
     * 同一用户的会话视为相等
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Message)) return false;
        Message message = (Message) o;
        // Only id counts, so two entries for the same user match even when their last messages
        // differ; a null id equals only the same object.
        return id != null && id.equals(message.id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
