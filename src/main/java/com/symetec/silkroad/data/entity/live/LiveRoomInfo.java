/*
 * Snapshot of a room's audience: the anchor, the listed viewers and the total viewer count as a
 * string.
 */
package com.symetec.silkroad.data.entity.live;

import com.symetec.silkroad.data.entity.User;

import java.io.Serializable;
import java.util.List;

/**
 * 直播间主播和观众
 */
public class LiveRoomInfo implements Serializable {

    public User anchor;
    public List<User> viewer;
    public String viewerCount;
}
