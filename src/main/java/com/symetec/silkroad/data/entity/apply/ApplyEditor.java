/*
 * Review result of a request to become an editor, with the rejection reason.
 */
package com.symetec.silkroad.data.entity.apply;

import java.io.Serializable;

/**
 * 申请成为编辑的审核状态
 */
public class ApplyEditor implements Serializable {

    public String status;   // 审核状态
    public String reason;   // 驳回原因
}
