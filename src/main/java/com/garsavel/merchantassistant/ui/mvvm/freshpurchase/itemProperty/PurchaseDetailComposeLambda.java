/*
 * Captures the arguments of an item composable so the Compose runtime can invoke it later with a
 * Composer and a changed-flags int. Kinds 0 and 1 render or rebuild the product specification edit
 * dialog. Both take a GetProductSpecificationData, a text, a click callback, Integer bounds and a
 * change callback. Kind 2 renders a goods item row on the shelf inventory query screen from six
 * strings. The captured flags int is passed unchanged next to the runtime's own changed int.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

import com.garsavel.merchantassistant.net.request.GetProductSpecificationData;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ShelfInventoryQueryScreenKt;

import java.io.Serializable;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class PurchaseDetailComposeLambda implements Function2{
    public final int flags;
    public final int kind;
    /**
     * Holds a GetProductSpecificationData for kinds 0 and 1 and a String for kind 2; the
     * Serializable type fits both.
     */
    public final Serializable data;
    public final String text;
    /**
     * These four Object slots are typed by whichever constructor filled them: a Function0, two
     * Integer bounds and a Function1 for the dialog kinds, plain strings for kind 2.
     */
    public final Object onClick;
    public final Object minValue;
    public final Object maxValue;
    public final Object onChange;

    /**
     * Callers pass kind 0 or 1 here, since those are the branches whose casts match the types this
     * constructor stores.
     */
    public PurchaseDetailComposeLambda(GetProductSpecificationData data, String text, Function0 onClick, Integer minValue, Integer maxValue, Function1 onChange, int flags, int kind) {
        this.kind = kind;
        this.data=data;
        this.text=text;
        this.onClick=onClick;
        this.minValue=minValue;
        this.maxValue=maxValue;
        this.onChange=onChange;
        this.flags=flags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // Each branch casts the slots back to the types its target needs; a mismatch throws
        // ClassCastException before the target runs.
        switch (kind) {
            case 0:
                GetProductSpecificationData data = (GetProductSpecificationData)this.data;
                Function0 onClick = (Function0)this.onClick;
                Integer minValue = (Integer) this.minValue;
                Integer maxValue = (Integer) this.maxValue;
                Function1 onChange = (Function1)this.onChange;
                Composer composer = (Composer)composerValue;
                int changed = (Integer) changedValue;
                return PurchaseGoodsPropertyDetailScreenKt.renderEditSpecificationDialog(data, text,onClick,minValue,maxValue,onChange,flags,composer,changed);
            case 1:
                GetProductSpecificationData data2 = (GetProductSpecificationData)this.data;
                Function0 onClick2 = (Function0)this.onClick;
                Integer minValue2 = (Integer) this.minValue;
                Integer maxValue2 = (Integer) this.maxValue;
                Function1 onChange2 = (Function1)this.onChange;
                Composer composer2 = (Composer)composerValue;
                int changed2 = (Integer) changedValue;
                return PurchaseGoodsPropertyDetailScreenKt.rebuildEditSpecificationDialog(data2, text,onClick2,minValue2,maxValue2,onChange2,flags,composer2,changed2);
            default:
                String data3 = (String)this.data;
                String onClick3 = (String)this.onClick;
                String minValue3 = (String) this.minValue;
                String maxValue3 = (String) this.maxValue;
                String onChange3 = (String)this.onChange;
                Composer composer3 = (Composer)composerValue;
                int changed3 = (Integer) changedValue;
                // This target takes text before data, while the dialog branches pass data first
                // and text second.
                return ShelfInventoryQueryScreenKt.goodsItem1Content(text,data3,onClick3,minValue3,maxValue3,onChange3,flags,composer3,changed3);

        }
    }

    /**
     * Fixes kind 2 so the default branch's String casts line up with the strings stored here.
     */
    public PurchaseDetailComposeLambda(String text, String data , String onClick, String minValue, String maxValue, String onChange, int flags) {
        kind = 2;
        this.text=text;
        this.data=data;
        this.onClick=onClick;
        this.minValue=minValue;
        this.maxValue=maxValue;
        this.onChange=onChange;
        this.flags=flags;
    }


}
