package com.garsavel.merchantassistant.net.service;

import app.text.ComposeUtils;
import com.garsavel.merchantassistant.net.request.GetItemDeliveryPriceRequest;
import com.garsavel.merchantassistant.net.url.NetUrl;

// Default-argument bridge: bit 0 of the mask selects the default url.
public abstract class DeliveryBusinessServiceKt {
    /**
     * Delegates to the companion's create(); nothing is cached here.
     */
    public static DeliveryBusinessService createDeliveryBusinessService() {
        return DeliveryBusinessService.Companion.create();
    }

    /**
     * The service result is returned directly, and no continuation is taken. If bit 0 is set, the
     * url becomes finalNetUrl() followed by the GetDeliveryPrice path; otherwise url goes through
     * unchanged.
     */
    public static io.reactivex.Observable getItemDeliveryPriceDefault(DeliveryBusinessService deliveryBusinessService, String url, GetItemDeliveryPriceRequest getItemDeliveryPriceRequest, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getItemDeliveryPrice");
        }
        String requestUrl = (mask & 1) != 0 ? ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "MerchantAssistant/GetDeliveryPrice") : url;
        return deliveryBusinessService.getItemDeliveryPrice(requestUrl, getItemDeliveryPriceRequest);
    }
}
