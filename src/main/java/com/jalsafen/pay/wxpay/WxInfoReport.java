/*
 * One instance is created when the class loads, so getInstance needs no locking. Its flag starts
 * false and changes only through setEnable.
 */
package com.jalsafen.pay.wxpay;

/**
 * Switch for the WeChat face-pay info report: ScanFacePay turns it on when WeChat face pay is the
 * chosen pay type and off for plain scan pay.
 */
public final class WxInfoReport {
    private static final WxInfoReport INSTANCE = new WxInfoReport();

    private boolean enable;

    public static WxInfoReport getInstance() {
        return INSTANCE;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
