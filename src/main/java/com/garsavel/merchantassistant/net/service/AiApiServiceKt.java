package com.garsavel.merchantassistant.net.service;

import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.url.NetUrl;

/** Factory and default-argument helpers for {@link AiApiService}. */
public abstract class AiApiServiceKt {

    static {
        // Reading Companion forces AiApiService to initialize together with this class.
        AiApiService.Companion companion = AiApiService.Companion;
    }

    public static AiApiService createAiApiService() {
        return AiApiService.Companion.create();
    }

    /**
     * Mask bit 1 means str was omitted, so it is replaced with the common URL. A non-null obj
     * always throws.
     */
    public static Object reduceRemainRequestNum$default(AiApiService aiApiService, String str, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reduceRemainRequestNum");
        }
        if ((mask & 1) != 0) {
            str = NetUrl.getCommonUrl();
        }
        return aiApiService.reduceRemainRequestNum(str, commonRequest, continuation);
    }
}
