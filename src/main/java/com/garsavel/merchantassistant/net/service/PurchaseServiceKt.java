package com.garsavel.merchantassistant.net.service;

// Default-argument bridge: bit 0 of the mask selects the default url, bit 4 the default last argument.
public abstract class PurchaseServiceKt {
    /**
     * Bit 0 takes the url from the companion's getGetYouCaiUsersByMobile(), and bit 4 (value 16)
     * sets str5 to "1". Example: i = 17 applies both defaults, while str2 to str4 are always
     * forwarded as given.
     */
    public static io.reactivex.Observable getYouCaiUsersByMobileDefault(PurchaseService purchaseService, String str, String str2, String str3, String str4, String str5, int i, Object obj) {
        String str6 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getYouCaiUsersByMobile");
        }
        String str7 = (i & 1) != 0 ? PurchaseService.Companion.getGetYouCaiUsersByMobile() : str6;
        if ((i & 16) != 0) {
            str5 = "1";
        }
        return purchaseService.getYouCaiUsersByMobile(str7, str2, str3, str4, str5);
    }
}
