/*
 * Each method puts fixed field names into a map and hands it to KmTool.getSign. Map order
 * therefore does not matter, and empty or null arguments drop out of the sign.
 */
package com.jalsafen.pay.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Signs the requests to the card-terminal cashier: a payment and a refund, each signed as
 * KmTool.getSign does with the cashier key.
 */
public final class CashierSign {
    private CashierSign() {
    }

    public static String sign(String bpId, String cashierKey, String deviceType, String payType, String outTradeNo,
                              String body, String attach, String count, String money, String notifyUrl) {
        Map<String, Object> params = new HashMap<>();
        params.put("bp_id", bpId);
        params.put("device_type", deviceType);
        params.put("pay_type", payType);
        params.put("out_trade_no", outTradeNo);
        params.put("body", body);
        params.put("attach", attach);
        params.put("count", count);
        // The amount is signed under total_fee, not under money.
        params.put("total_fee", money);
        params.put("notify_url", notifyUrl);
        return KmTool.getSign(cashierKey, params);
    }

    /**
     * The refund sign covers bp_id and out_trade_no only.
     */
    public static String refundSign(String bpId, String cashierKey, String outTradeNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("bp_id", bpId);
        params.put("out_trade_no", outTradeNo);
        return KmTool.getSign(cashierKey, params);
    }
}
