/*
 * Acts as a one-argument Kotlin function whose behaviour is fixed by the id given at construction.
 * It casts its argument and returns the result of one of six static helpers spread over several
 * dialog classes. No dialog is stored, so each helper receives only the argument.
 */
package com.garsavel.merchantassistant.ui.dialog;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.mvvm.wms.AuxiliaryQuantityDataClass;

public final class DetailResultFunction implements kotlin.jvm.functions.Function1 {
    // Selects the callback this instance forwards to.
    public final int id;

    public DetailResultFunction(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object o) {
        switch (id) {
            case 0:
                return ShelvesInventoryDialog$updateSubNum$1.formatAuxiliaryQty((AuxiliaryQuantityDataClass) o);
            case 1:
                return ShelvesQuickInventoryDialog$updateSubNum$1.formatAuxQty((AuxiliaryQuantityDataClass) o);
            case 2:
                // Ids 0 and 1 cast the argument to AuxiliaryQuantityDataClass, ids 2 and 3 cast it
                // to Throwable, and id 4 and above cast it to DetailBean. Any other type throws
                // ClassCastException.
                return DiscountDialog.ignoreError((Throwable) o);
            case 3:
                return RequestGoodDialog.logStockInfoError((Throwable) o);
            case 4:
                return SelectDeptDialog.toDeptNamePair((DetailBean) o);
            default:
                return SelectDeptDialog.toSelectDeptBean((DetailBean) o);
        }
    }
}
