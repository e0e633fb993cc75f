/*
 * A system notice with title, text, time, type and a read flag.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;

/**
 * 系统消息
 */
public class SystemMessage implements Serializable {

    public String id;
    public String title;
    public String content;
    public String time;
    public String type;
    public boolean isRead;
}
