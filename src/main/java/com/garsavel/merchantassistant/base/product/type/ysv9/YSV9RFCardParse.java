/*
 * Builds a card number from the first twenty characters of the prefix joined with the card data,
 * with asterisks removed.
 */
package com.garsavel.merchantassistant.base.product.type.ysv9;

import android.text.TextUtils;

import com.garsavel.merchantassistant.base.product.IInterface.IRFCardParse;
import com.garsavel.merchantassistant.util.ktExpand.ExceptionLogKt;

import toast.ToastUtils2;

/**
 * 芯片卡解析规则
 */
public class YSV9RFCardParse implements IRFCardParse {
    @Override
    public String parseRFCard(String pre, String card, String last) {
        try {
            // If the prefix and card together have fewer than twenty characters, substring throws.
            // The error is then logged, a toast is shown and "" is returned.
            String s = (pre + card).substring(0, 20);
            if (!TextUtils.isEmpty(s) && s.contains("*")) s = s.replace("*", "");
            return s;
        } catch (Exception ex) {
            ExceptionLogKt.logFile(ex);
            ToastUtils2.showErrorToast("读卡失败，请重试");
        }
        return "";
    }
}
