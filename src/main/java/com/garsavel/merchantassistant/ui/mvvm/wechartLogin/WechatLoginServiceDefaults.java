/*
 * Kotlin default-argument bridges for WechatLoginService calls. Each method checks bit 0 of the
 * mask and, when it is set, replaces the url with a built default before calling the service
 * method. The unbind pair and the bind call build the default from the service companion's special
 * domain name plus an ERPApi/ScanEntry path. getFansOpenId instead appends
 * MerchantAssistant/GetFansOpenId to AuthInfo.getBaseUrl(false). A non-null trailing object marks
 * a super call with defaults, which these bridges reject with UnsupportedOperationException.
 */
package com.garsavel.merchantassistant.ui.mvvm.wechartLogin;

import app.config.AuthInfo;
import io.reactivex.Observable;
import app.text.ComposeUtils;

/**
 * Default-argument helpers for {@link WechatLoginService}: bit 0 of the mask selects the default url.
 */
public abstract class WechatLoginServiceDefaults {

    static {
        // Reading the Companion field makes the JVM initialize WechatLoginService when this class
        // is initialized.
        WechatLoginService.Companion companion = WechatLoginService.Companion;
    }

    public static Object wxLoginYunShangUnbindCoroutine$default(WechatLoginService wechatLoginService, String url, WxLoginYunShangUnbindRequest request, kotlin.coroutines.Continuation continuation, int defaultIndex, Object obj) {
        // The Kotlin bridge convention passes null here on normal calls, and a non-null value
        // means a super call, which falls through to the throw.
        if (obj == null) {
            // Only bit 0 matters. A mask of 1 or 3 swaps in the default url, while 0 or 2 keeps
            // the caller's url, even if it is null.
            if ((defaultIndex & 1) != 0) {
                // The default is rebuilt on every call, so a change to the companion's domain name
                // shows up in the next request.
                url = ComposeUtils.concatStrings(WechatLoginService.Companion.getSpecialDomainName(), "ERPApi/ScanEntry/UnBindAccount");
            }
            // The caller's continuation is passed through unchanged, and the service's return
            // value, such as a coroutine suspension marker, is returned as is.
            return wechatLoginService.wxLoginYunShangUnbindCoroutine(url, request, continuation);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: wxLoginYunShangUnbindCoroutine");
    }

    public static Observable wxLoginYunShangUnbind$default(WechatLoginService wechatLoginService, String url, WxLoginYunShangUnbindRequest request, int defaultIndex, Object obj) {
        if (obj == null) {
            if ((defaultIndex & 1) != 0) {
                url = ComposeUtils.concatStrings(WechatLoginService.Companion.getSpecialDomainName(), "ERPApi/ScanEntry/UnBindAccount");
            }
            // Unlike the suspend variant, this returns the service's Observable directly and takes
            // no continuation.
            return wechatLoginService.wxLoginYunShangUnbind(url, request);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: wxLoginYunShangUnbind");
    }

    public static Object wxLoginYunShangBind$default(WechatLoginService wechatLoginService, String url, WxLoginYunShangBindRequest request, kotlin.coroutines.Continuation continuation, int defaultIndex, Object obj) {
        if (obj == null) {
            if ((defaultIndex & 1) != 0) {
                // Same mask rule as unbind, but the default points at the BindAccountForAPP path.
                url = ComposeUtils.concatStrings(WechatLoginService.Companion.getSpecialDomainName(), "ERPApi/ScanEntry/BindAccountForAPP");
            }
            return wechatLoginService.wxLoginYunShangBind(url, request, continuation);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: wxLoginYunShangBind");
    }

    public static Object getFansOpenId$default(WechatLoginService wechatLoginService, String url, GetFansOpenIdRequest request, kotlin.coroutines.Continuation continuation, int defaultIndex, Object obj) {
        if (obj == null) {
            if ((defaultIndex & 1) != 0) {
                // getBaseUrl is called with false, and the path is appended with String.concat, so
                // a null base url would throw NullPointerException here.
                url = AuthInfo.getBaseUrl(false).concat("MerchantAssistant/GetFansOpenId");
            }
            return wechatLoginService.getFansOpenId(url, request, continuation);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFansOpenId");
    }
}
