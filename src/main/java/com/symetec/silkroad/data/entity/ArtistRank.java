/*
 * A title entered when applying as an artist, with a flag marking it deleted.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;

/**
 * 申请艺术家填写的职称
 */
public class ArtistRank implements Serializable {

    public String name;
    public boolean isDelete;
}
