package com.symetec.silkroad.data.entity.live;

import java.io.Serializable;

/**
 * 直播状态
 */
public class LiveStatus implements Serializable {

    public String roomId;
    /**
     * String codes; values outside 1 to 3 have no meaning listed here.
     */
    public String status;   // 1 未开始 2 直播中 3 已结束
}
