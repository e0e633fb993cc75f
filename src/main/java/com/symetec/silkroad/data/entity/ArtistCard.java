/*
 * An artist card with names, images, intro, follow and fan counts as strings, the viewer's follow
 * flag, and share data.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;

/**
 * 艺术家名片
 */
public class ArtistCard implements Serializable {

    public String id;
    public String nickname;
    public String englishName;
    public String avatarUrl;
    public String coverUrl;
    public String intro;
    public String followCount;
    public String fansCount;
    public boolean isFollow;
    public Share share;
}
