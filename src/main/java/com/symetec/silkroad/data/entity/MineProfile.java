/*
 * Profile fields, all strings; name is separate from nickname and holds the artist's name.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;

/**
 * 个人资料
 */
public class MineProfile implements Serializable {

    public String id;
    public String nickname;
    public String avatarUrl;
    public String gender;
    public String phone;
    public String intro;
    public String honor;
    public String organization;
    // 艺术家姓名
    public String name;
}
