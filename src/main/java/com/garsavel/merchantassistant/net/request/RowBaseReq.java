/*
 * Gives each request subclass an AccessToken read from AuthInfo once, when the instance is
 * constructed; later token changes do not reach existing objects.
 */
package com.garsavel.merchantassistant.net.request;

import app.config.AuthInfo;

/**
 * 参数Bean基类<br>
 * 在每个参数实体类中，统一集成该接口，保证所有接口的AccessToken主键统一
 */
public class RowBaseReq {
    /**
     * AccessToken
     */
    private final String AccessToken = AuthInfo.getAccessToken();

    /**
     * @return 返回AccessToken
     */
    public String getAccessToken() {
        return AccessToken;
    }
}
