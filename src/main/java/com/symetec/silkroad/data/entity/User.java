package com.symetec.silkroad.data.entity;

import java.io.Serializable;

/**
 * 用户/艺术家
 */
public class User implements Serializable {

    public String id;
    public String nickname;
    public String englishName;
    public String avatarUrl;
    public String coverUrl;
    public String organization;  // 所属机构
    public String intro;         // 简介
    public boolean isFollow;     // 是否已关注

    public User() {
    }

    public User(String id) {
        this.id = id;
    }
}
