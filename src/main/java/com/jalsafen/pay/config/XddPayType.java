/*
 * Enumerates four payment channels, each pairing a fixed integer key from 0 to 3 with a Chinese
 * display label returned by getValue.
 */
package com.jalsafen.pay.config;

/**
 * 支付通道
 */

public enum XddPayType {
    ALIPAY(0, "支付宝刷脸支付"),
    SCAN(1, "享钱扫码支付"),
    WXPAY(2, "微信刷脸支付"),
    ALINFCPAY(3, "支付宝NFC支付");

    private int key;
    private String value;

    XddPayType(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

}
