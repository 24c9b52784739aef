package com.garsavel.merchantassistant.net.service;

import app.text.ComposeUtils;
import com.garsavel.merchantassistant.net.request.ItemStockInfoReq;
import com.garsavel.merchantassistant.net.url.NetUrl;

// Default-argument bridge: bit 0 of the mask selects the default url.
public abstract class SortServiceKt {
    /**
     * The default url is finalNetUrl() plus the GetItemStockInfo path, not the common url.
     * Continuation is forwarded unchanged, and a non-null marker throws first.
     */
    public static Object getItemStockDefault(SortService sortService, String url, ItemStockInfoReq req, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getItemStock");
        }
        String requestUrl = (mask & 1) != 0 ? ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "MerchantAssistant2/GetItemStockInfo") : url;
        return sortService.getItemStock(requestUrl, req, continuation);
    }
}
