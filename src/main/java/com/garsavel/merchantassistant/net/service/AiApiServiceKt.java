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
     * Mask bit 1 means url was omitted, so it is replaced with the common URL. A non-null marker
     * always throws.
     */
    public static Object reduceRemainRequestNum$default(AiApiService aiApiService, String url, CommonRequest request, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reduceRemainRequestNum");
        }
        if ((mask & 1) != 0) {
            url = NetUrl.getCommonUrl();
        }
        return aiApiService.reduceRemainRequestNum(url, request, continuation);
    }
}
