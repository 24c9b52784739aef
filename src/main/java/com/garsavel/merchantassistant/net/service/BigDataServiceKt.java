package com.garsavel.merchantassistant.net.service;

import com.garsavel.merchantassistant.ui.mvvm.entity.BigDataRequest;

/** Factory and default-argument helpers for {@link BigDataService}. */
public abstract class BigDataServiceKt {

    static {
        // Reading Companion forces BigDataService to initialize together with this class.
        BigDataService.Companion companion = BigDataService.Companion;
    }

    public static BigDataService createBigDataService() {
        return BigDataService.Companion.create();
    }

    /**
     * Only bit 4, the domain parameter, has a default: BIG_DATA_DOMAIN. str, value and the request
     * pass through unchanged even when other bits are set.
     */
    public static io.reactivex.Observable getItemPriceShow$default(BigDataService bigDataService, String str, long value, String domain, BigDataRequest bigDataRequest, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getItemPriceShow");
        }
        return bigDataService.getItemPriceShow(str, value, (mask & 4) != 0 ? BigDataService.Companion.getBIG_DATA_DOMAIN() : domain, bigDataRequest);
    }

    public static io.reactivex.Observable getProvince$default(BigDataService bigDataService, String str, long value, String domain, BigDataRequest bigDataRequest, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getProvince");
        }
        return bigDataService.getProvince(str, value, (mask & 4) != 0 ? BigDataService.Companion.getBIG_DATA_DOMAIN() : domain, bigDataRequest);
    }
}
