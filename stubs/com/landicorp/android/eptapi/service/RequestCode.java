// Stand-in for the Landi POS SDK (com.landicorp.android.eptapi.service.RequestCode): names a request code
// in log lines.
package com.landicorp.android.eptapi.service;

public final class RequestCode {
    private RequestCode() {
    }

    public static String getDescription(int code) {
        return "request 0x" + Integer.toHexString(code);
    }
}
