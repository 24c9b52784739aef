package cn.bingoogolapple.qrcode.core;

/**
 * Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode, not served here): the camera callback of a scanner view,
 * told when the camera preview has started.
 */
public interface a_2 {

    void onStartPreview();
}
