/*
 * Artist application review result: the status, the rejection reason, and the addresses of the
 * agreement and introduction pages.
 */
package com.symetec.silkroad.data.entity.artist;

import java.io.Serializable;

/**
 * 艺术家申请审核
 */
public class ArtistCheck implements Serializable {

    public String status;   // 1 通过
    public String reason;   // 驳回原因
    public String agreementUrl;
    public String introUrl;
}
