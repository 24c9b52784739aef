package com.garsavel.merchantassistant.net.service;

// Default-argument bridge: bit 0 of the mask selects the default url, bit 4 the default last argument.
public abstract class PurchaseServiceKt {
    /**
     * Bit 0 takes the url from the companion's getGetYouCaiUsersByMobile(), and bit 4 (value 16)
     * sets isBrPurchase to "1". Example: mask = 17 applies both defaults, while custId, branchNo
     * and mobile are always forwarded as given.
     */
    public static io.reactivex.Observable getYouCaiUsersByMobileDefault(PurchaseService purchaseService, String url, String custId, String branchNo, String mobile, String isBrPurchase, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getYouCaiUsersByMobile");
        }
        String requestUrl = (mask & 1) != 0 ? PurchaseService.Companion.getGetYouCaiUsersByMobile() : url;
        if ((mask & 16) != 0) {
            isBrPurchase = "1";
        }
        return purchaseService.getYouCaiUsersByMobile(requestUrl, custId, branchNo, mobile, isBrPurchase);
    }
}
