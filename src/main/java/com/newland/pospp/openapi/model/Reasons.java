/*
 * Maps numeric result codes to short failure messages in Chinese and English, choosing the
 * language from a Locale or from an Android Context. A static initializer fills one shared table
 * when the class loads, and the public lookups only read it. Any Chinese-language locale gets the
 * Chinese text and every other locale gets the English text, while codes not in the table give
 * empty text.
 */
package com.newland.pospp.openapi.model;

import android.content.Context;
import android.os.Build;
import android.util.Pair;
import android.util.SparseArray;


import java.util.Locale;

public class Reasons {
    /**
     * Keyed by result code, each value holds the Chinese text first and the English text second.
     * SparseArray keeps its keys sorted, so the order of the addReason calls below does not affect
     * lookups.
     */
    private static final SparseArray<Pair<String, String>> reasons = new SparseArray<>();

    static {
        addReason(256, "服务已断开", "service disconnected");
        addReason(257, "未找到服务", "service not found");
        addReason(258, "未找到方法", "method not found");
        addReason(259, "服务不可用", "unavailable");
        addReason(260, "方法参数错误", "parameter error");

        addReason(300, "未找到配件", "accessory not found");

        addReason(513, "设备连接失败", "device connect failed");
        addReason(515, "设备不支持", "device unsupported");

        addReason(4100, "取消读卡", "canceled");

        addReason(4353, "打印失败", "print failed");
        addReason(4354, "打印机连接失败", "printer connect failed");
        // Codes 4355 and 4357 have empty English text, so an English lookup of them returns the
        // same empty string as an unknown code.
        addReason(4355, "打印数据解析失败", "");
        addReason(4356, "缺纸", "out of paper");
        addReason(4357, "打印机过热", "");
        addReason(4358, "打印机忙", "busy");
        addReason(4359, "取消打印", "canceled");
        addReason(4360, "未找到打印机", "printer not found");
        addReason(4361, "未匹配打印机", "printer unconnected");
        addReason(4362, "数据发送失败", "data send failed");
        addReason(4363, "打印机未就绪", "printer unready");

        addReason(4609, "扫码失败", "scan failed");
        addReason(4610, "取消扫码", "canceled");
        addReason(4611, "扫码超时", "timeout");
        addReason(4612, "不支持", "unsupported");

        addReason(4865, "支付失败", "payment failed");
        addReason(4866, "取消支付", "canceled");
        addReason(4867, "referenceId 重复", "repeat referenceId");
        addReason(4868, "PaymentType 为空", "PaymentType must not null");
        addReason(4869, "refNo 为空", "refNo must not null");
        addReason(4870, "approvalCode 为空", "approvalCode must not null");
        addReason(4871, "未找到原交易", "transaction not found");
        addReason(4872, "查询交易详情失败", "query transaction failed");
        addReason(4873, "交易忙", "busy");

        addReason(4097, "卡片未放置", "card not presented");
        addReason(4098, "读卡器异常", "card reader failed");
        addReason(4099, "读卡超时", "timeout");

        addReason(5121, "不支持读卡", "card reader unsupported");
        addReason(5122, "无法开启读卡器", "can not open");
        addReason(5123, "刷卡失败", "swipe error");
        addReason(5124, "刷卡超时", "timeout");
        addReason(5125, "取消读卡", "canceled");
        addReason(5126, "不支持银联卡", "unionpay unsupported");

        addReason(5377, "token 获取失败", "token acquisition failed");

        addReason(5400, "参数错误", "parameter error");
        addReason(5401, "开启失败", "failed to open");
    }

    /**
     * Uses put, so registering the same code twice would keep only the last pair.
     */
    private static void addReason(int code, String reasonCHN, String reasonENG) {
        Pair<String, String> reason = new Pair<>(reasonCHN, reasonENG);
        reasons.put(code, reason);
    }

    private static Pair<String, String> getReason(int resultCode) {
        Pair<String, String> ret = reasons.get(resultCode);
        // An unknown code yields a pair of empty strings instead of null, so callers can read
        // first or second without a null check.
        return ret == null ? new Pair<>("", "") : ret;
    }

    public static String getReason(int resultCode, Locale locale) {
        // Only the language part is compared, so zh_CN, zh_TW and plain zh all get the Chinese
        // text. Locale.US, for example, has language en and falls to the English branch.
        Locale chnLocale = new Locale("zh");
        if (locale.getLanguage().equals(chnLocale.getLanguage())) {
            return Reasons.getReason(resultCode).first;
        } else {
            return Reasons.getReason(resultCode).second;
        }
    }

    public static String getReason(int resultCode, Context context) {
        Locale locale;
        // From API 24 the configuration holds a ranked locale list, and entry 0 is the top
        // preference. Older releases expose a single locale field instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        return getReason(resultCode, locale);
    }
}
