package com.garsavel.merchantassistant.net.service;

import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.url.NetUrl;

// Default-argument bridges: bit 0 of the mask selects the default url.
public abstract class ShelfManagerServiceKt {
    /**
     * Delegates to the companion's create(); no instance is kept here.
     */
    public static ShelfManagerService createShelfManagerService() {
        return ShelfManagerService.Companion.create();
    }

    /**
     * If bit 0 of mask is set, url is replaced with the common url. Continuation is forwarded
     * unchanged, and a non-null marker throws before the call.
     */
    public static Object deleteShelfInfoDefault(ShelfManagerService shelfManagerService, String url, CommonRequest request, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteShelfInfo");
        }
        return shelfManagerService.deleteShelfInfo((mask & 1) != 0 ? NetUrl.getCommonUrl() : url, request, continuation);
    }

    /**
     * Bit 0 of mask picks the common url; otherwise url goes through as given.
     */
    public static Object getShelfInfoDefault(ShelfManagerService shelfManagerService, String url, CommonRequest request, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getShelfInfo");
        }
        return shelfManagerService.getShelfInfo((mask & 1) != 0 ? NetUrl.getCommonUrl() : url, request, continuation);
    }

    /**
     * Bit 0 of mask picks the common url; a non-null marker throws first.
     */
    public static Object getShelfListDefault(ShelfManagerService shelfManagerService, String url, CommonRequest request, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getShelfList");
        }
        return shelfManagerService.getShelfList((mask & 1) != 0 ? NetUrl.getCommonUrl() : url, request, continuation);
    }

    /**
     * Only bit 0 is tested, so mask = 3 behaves like mask = 1.
     */
    public static Object insertShelfInfoDefault(ShelfManagerService shelfManagerService, String url, CommonRequest request, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: insertShelfInfo");
        }
        return shelfManagerService.insertShelfInfo((mask & 1) != 0 ? NetUrl.getCommonUrl() : url, request, continuation);
    }
}
