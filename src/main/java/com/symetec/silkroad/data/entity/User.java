/*
 * A person or artist record. Equality and hash use only id, and the one-argument constructor
 * builds a lookup key with only id set.
 */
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

    /**
     * 同一个人（id相同）视为相等，关注后列表据此找回对应的条目
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof User)) return false;
        User user = (User) o;
        // With a null id, two users match only if they are the same object, so new User(null)
        // never finds an entry in a list.
        return id != null && id.equals(user.id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
