/*
 * Upload credential: the token, the object key and the upload host.
 */
package com.symetec.silkroad.data.entity.qiniu;

import java.io.Serializable;

/**
 * 七牛上传凭证
 */
public class UploadToken implements Serializable {

    public String token;
    public String key;
    public String host;
}
