/*
 * One static method that merges the extra map with fixed trade fields and signs the result through
 * KmTool.getSign.
 */
package com.jalsafen.pay.utils;

import com.torderel.cashbox.minisdk.model.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * Signs a cash-box trade: the app code, merchant, amount and trade numbers with the extra entries,
 * signed as KmTool.getSign does with the MD5 key.
 */
public final class CryptUtil {
    private CryptUtil() {
    }

    public static String getDefaultSign(Config config, String amount, String outTradeNo, String cbTradeNo,
                                        String md5Key, Map<?, ?> extra) {
        Map<String, Object> params = new HashMap<>();
        // Extra entries go in first, so a fixed field of the same name, such as amount, overrides
        // them. Keys become text through String.valueOf.
        if (extra != null) {
            for (Map.Entry<?, ?> entry : extra.entrySet()) {
                params.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        // Without a config, appCode and iboxMchtNo stay out of the sign.
        if (config != null) {
            params.put("appCode", config.getAppCode());
            params.put("iboxMchtNo", config.getIboxMchtNo());
        }
        params.put("amount", amount);
        params.put("outTradeNo", outTradeNo);
        params.put("cbTradeNo", cbTradeNo);
        return KmTool.getSign(md5Key, params);
    }
}
