package com.garsavel.merchantassistant.net.service;

import com.garsavel.merchantassistant.net.request.QueryUpgradeVersionRequest;

import app.text.ComposeUtils;

/** Factory and default-argument helpers for {@link XBossService}. */
public abstract class XBossServiceKt {

    static {
        // Reading Companion forces XBossService to initialize together with this class.
        XBossService.Companion companion = XBossService.Companion;
    }

    public static XBossService createXBossService() {
        return XBossService.Companion.create();
    }

    /**
     * Two defaults. Bit 1 replaces url with DOMAIN followed by queryUpgradeVersion, and bit 2
     * replaces the request with a new empty one; mask 3 does both.
     */
    public static io.reactivex.Observable queryUpgrade$default(XBossService xBossService, String url, QueryUpgradeVersionRequest queryUpgradeVersionRequest, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryUpgrade");
        }
        if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(XBossService.Companion.getDOMAIN(), "queryUpgradeVersion");
        }
        if ((mask & 2) != 0) {
            queryUpgradeVersionRequest = new QueryUpgradeVersionRequest();
        }
        return xBossService.queryUpgrade(url, queryUpgradeVersionRequest);
    }
}
