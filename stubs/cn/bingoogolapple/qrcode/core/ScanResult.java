package cn.bingoogolapple.qrcode.core;

/**
 * Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode, not served here): the text decoded from one frame.
 */
public class ScanResult {

    public final String result;

    public ScanResult(String result) {
        this.result = result;
    }
}
