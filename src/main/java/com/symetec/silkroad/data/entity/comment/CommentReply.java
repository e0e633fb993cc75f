/*
 * A reply under a comment, linked by commentId, naming its author and the user being answered,
 * with its text and time.
 */
package com.symetec.silkroad.data.entity.comment;

import com.symetec.silkroad.data.entity.User;

import java.io.Serializable;

/**
 * 评论的回复
 */
public class CommentReply implements Serializable {

    public String id;
    public String commentId;
    public String content;
    public String time;
    public User user;
    public User toUser;   // 被回复的人
}
