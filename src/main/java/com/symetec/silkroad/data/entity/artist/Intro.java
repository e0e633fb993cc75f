/*
 * Artist introduction: free text plus a list of named entries, where each Category pairs a label
 * with its content.
 */
package com.symetec.silkroad.data.entity.artist;

import java.io.Serializable;
import java.util.List;

/**
 * 艺术家简介
 */
public class Intro implements Serializable {

    public String intro;
    public List<Category> info;

    /**
     * 简介的一项（如 职称、所属机构）
     */
    public static class Category implements Serializable {
        public String name;
        public String content;
    }
}
