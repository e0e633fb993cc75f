/*
 * App-wide settings: a service phone number and the addresses of the share, about and agreement
 * pages.
 */
package com.symetec.silkroad.data.entity.app;

import java.io.Serializable;

/**
 * 应用配置
 */
public class AppConfig implements Serializable {

    public String servicePhone;
    public String shareUrl;
    public String aboutUrl;
    public String agreementUrl;
}
