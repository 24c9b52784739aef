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
     * If bit 0 of i is set, str is replaced with the common url; otherwise str is forwarded
     * unchanged. A non-null obj throws before the service is called.
     */
    public static Object deleteItemBrandDefault(ItemBrandService itemBrandService, String str, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteItemBrand");
        }
        String str3 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str2;
        return itemBrandService.deleteItemBrand(str3, commonRequest, continuation);
    }
}
