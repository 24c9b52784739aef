/*
 * Creates a BigDataService through its companion and supplies a default url for two request
 * methods. In both helpers, mask bit 4 stands for the url parameter and swaps it for the
 * companion's BIG_DATA_DOMAIN before the call. A non-null marker throws before anything else runs.
 */
package com.garsavel.merchantassistant.net.service;

import com.garsavel.merchantassistant.ui.mvvm.entity.BigDataRequest;

/** Factory and default-argument helpers for {@link BigDataService}. */
public abstract class BigDataServiceKt {

    static {
        BigDataService.Companion companion = BigDataService.Companion;
    }

    public static BigDataService createBigDataService() {
        return BigDataService.Companion.create();
    }

    /**
     * Only bit 4, the url parameter, has a default: BIG_DATA_DOMAIN. sign, timestamp and the request
     * pass through unchanged even when other bits are set.
     */
    public static io.reactivex.Observable getItemPriceShow$default(BigDataService bigDataService, String sign, long timestamp, String url, BigDataRequest request, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getItemPriceShow");
        }
        return bigDataService.getItemPriceShow(sign, timestamp, (mask & 4) != 0 ? BigDataService.Companion.getBIG_DATA_DOMAIN() : url, request);
    }

    /**
     * Follows the same rule as getItemPriceShow. With mask 4, 5, 6 or 7 the url becomes
     * BIG_DATA_DOMAIN; with mask 0 the caller's url is sent.
     */
    public static io.reactivex.Observable getProvince$default(BigDataService bigDataService, String sign, long timestamp, String url, BigDataRequest request, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getProvince");
        }
        return bigDataService.getProvince(sign, timestamp, (mask & 4) != 0 ? BigDataService.Companion.getBIG_DATA_DOMAIN() : url, request);
    }
}
