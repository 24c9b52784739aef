/*
 * An RxJava Function that turns an incoming List into the result of a wholesale price lookup over
 * the two stored strings. It uses SaleOrderDialog's finder for type 0 and SaleReturnDialog's
 * finder for any other type.
 */
package com.garsavel.merchantassistant.ui.dialog;

import java.util.List;

public final class SaleOrderMapper implements io.reactivex.functions.Function {
    public final int type;
    public final String first;
    public final String second;

    public SaleOrderMapper(String str, String str2, int i) {
        this.type = i;
        this.first = str;
        this.second = str2;
    }

    @Override
    public final Object apply(Object obj) {
        if (this.type != 0) {
            return SaleReturnDialog.findWholesalePrice(this.first, this.second, (List) obj);
        }
        return SaleOrderDialog.findWholesalePrice(this.first, this.second, (List) obj);
    }
}
