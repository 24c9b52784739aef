/*
 * signature ignores random, so every share link gets the same empty signature.
 */
package com.garsavel.merchantassistant.util;

/**
 * 分享链接（portal 的 shopPass 页面）所带的开放接口签名。
 * 签名用厂商开放平台的密钥计算，密钥不在本程序的源码里，这里没有密钥，所以签名为空：
 * 链接照常生成和分享，由门户页面决定是否接受。
 */
public class OpenApiUtils {

    public String signature(String random) {
        return "";
    }
}
