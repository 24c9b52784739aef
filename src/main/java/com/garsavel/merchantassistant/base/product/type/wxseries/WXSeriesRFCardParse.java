/*
 * Builds a card number from the prefix plus the first four characters of the card data, with every
 * asterisk removed.
 */
package com.garsavel.merchantassistant.base.product.type.wxseries;

import com.garsavel.merchantassistant.base.product.IInterface.IRFCardParse;
import com.garsavel.merchantassistant.util.ktExpand.ExceptionLogKt;

import toast.ToastUtils2;

/**
 * 芯片卡解析规则
 */
public class WXSeriesRFCardParse implements IRFCardParse {
    @Override
    public String parseRFCard(String pre, String card, String last) {
        try {
            // For example, pre "AB" and card "12*45" give "AB124". A null card, or one shorter
            // than four characters, throws; the error is logged, a toast is shown and "" is
            // returned.
            return (pre + card.substring(0, 4)).replace("*", "");
        } catch (Exception ex) {
            ExceptionLogKt.logFile(ex);
            ToastUtils2.showErrorToast("读卡失败，请重试");
        }
        return "";
    }
}
