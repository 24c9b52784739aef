// Stand-in for the WeChat face-pay SDK (com.tencent.wxpayface.WxPayFace): no face-pay device or service is
// here. Each call answers at once with return_code "ERROR", so no face is read and nothing is paid.
package com.tencent.wxpayface;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers on the caller's thread before the method returns, whereas the real SDK replies later
 * from its service.
 */
public final class WxPayFace {
    private static final WxPayFace INSTANCE = new WxPayFace();

    private WxPayFace() {
    }

    public static WxPayFace getInstance() {
        return INSTANCE;
    }

    private static void refuse(IWxPayfaceCallback callback) {
        if (callback == null) {
            return;
        }
        Map<String, Object> info = new HashMap<>();
        info.put("return_code", "ERROR");
        info.put("return_msg", "no face-pay device");
        try {
            callback.response(info);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void initWxpayface(Context context, IWxPayfaceCallback callback) {
        refuse(callback);
    }

    public void getWxpayfaceRawdata(IWxPayfaceCallback callback) {
        refuse(callback);
    }

    public void getWxpayfaceCode(Map info, IWxPayfaceCallback callback) {
        refuse(callback);
    }

    public void getWxpayfaceUserInfo(Map info, IWxPayfaceCallback callback) {
        refuse(callback);
    }

    public void updateWxpayfaceBannerState(Map info, IWxPayfaceCallback callback) {
        refuse(callback);
    }

    public void updateWxpayfacePayResult(Map info, IWxPayfaceCallback callback) {
        refuse(callback);
    }

    public void reportOrder(Map info, IWxPayfaceCallback callback) {
        refuse(callback);
    }

    public void stopWxpayface(Map info, IWxPayfaceCallback callback) {
        refuse(callback);
    }

    public void reportPaycode(Map info, IWxPayfaceCallback callback) {
        refuse(callback);
    }

    /**
     * Empty here, while the real SDK frees its face-pay service on this call.
     */
    public void releaseWxpayface(Context context) {
    }
}
