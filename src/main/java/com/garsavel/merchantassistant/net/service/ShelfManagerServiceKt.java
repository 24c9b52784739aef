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
     * If bit 0 of i is set, str is replaced with the common url. Continuation is forwarded
     * unchanged, and a non-null obj throws before the call.
     */
    public static Object deleteShelfInfoDefault(ShelfManagerService shelfManagerService, String str, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteShelfInfo");
        }
        String str3 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str2;
        return shelfManagerService.deleteShelfInfo(str3, commonRequest, continuation);
    }

    /**
     * Bit 0 of i picks the common url; otherwise str goes through as given.
     */
    public static Object getShelfInfoDefault(ShelfManagerService shelfManagerService, String str, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getShelfInfo");
        }
        String str3 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str2;
        return shelfManagerService.getShelfInfo(str3, commonRequest, continuation);
    }

    /**
     * Bit 0 of i picks the common url; a non-null obj throws first.
     */
    public static Object getShelfListDefault(ShelfManagerService shelfManagerService, String str, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getShelfList");
        }
        String str3 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str2;
        return shelfManagerService.getShelfList(str3, commonRequest, continuation);
    }

    /**
     * Only bit 0 is tested, so i = 3 behaves like i = 1.
     */
    public static Object insertShelfInfoDefault(ShelfManagerService shelfManagerService, String str, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: insertShelfInfo");
        }
        String str3 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str2;
        return shelfManagerService.insertShelfInfo(str3, commonRequest, continuation);
    }
}
