package com.garsavel.merchantassistant.net.service;

import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.url.NetUrl;

// Default-argument bridge: bit 0 of the mask selects the default url.
public abstract class ItemBrandServiceKt {
    /**
     * Delegates to the companion's create(); nothing is cached here.
     */
    public static ItemBrandService createItemBrandService() {
        return ItemBrandService.Companion.create();
    }

    /**
     * If bit 0 of mask is set, url is replaced with the common url; otherwise url is forwarded
     * unchanged. A non-null marker throws before the service is called.
     */
    public static Object deleteItemBrandDefault(ItemBrandService itemBrandService, String url, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteItemBrand");
        }
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        return itemBrandService.deleteItemBrand(requestUrl, commonRequest, continuation);
    }
}
