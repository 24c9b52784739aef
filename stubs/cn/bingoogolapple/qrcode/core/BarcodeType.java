package cn.bingoogolapple.qrcode.core;

/**
 * Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode, not served here): which codes a scanner view decodes.
 * ALL: every format zxing reads; CUSTOM: exactly the formats of the hints given with it.
 */
public enum BarcodeType {
    ALL,
    CUSTOM
}
