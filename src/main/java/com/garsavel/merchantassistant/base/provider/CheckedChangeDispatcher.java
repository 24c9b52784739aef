package com.garsavel.merchantassistant.base.provider;

import android.widget.RadioGroup;

import com.garsavel.merchantassistant.module.function.label.TextLabelDialog;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyDialog;
import com.garsavel.merchantassistant.ui.mvvm.sort.SortOrderAddActivity;

import kotlin.jvm.functions.Function1;

/**
 * type also fixes what target must be: 0 a Function1, 1 a TextLabelDialog, 2 a
 * PurchaseGoodsPropertyDialog, and any other value a SortOrderAddActivity. A mismatch throws
 * ClassCastException on the first change.
 */
public final class CheckedChangeDispatcher implements RadioGroup.OnCheckedChangeListener {
    // selects which handler receives the checked change
    public final int type;
    public final Object target;

    public CheckedChangeDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.type) {
            case 0:
                ItemSingleSelectHeaderView.onCheckedWithCallback((Function1) this.target, radioGroup, i);
                return;
            case 1:
                TextLabelDialog.onRadioChecked((TextLabelDialog) this.target, radioGroup, i);
                return;
            case 2:
                PurchaseGoodsPropertyDialog.onRadioChecked((PurchaseGoodsPropertyDialog) this.target, radioGroup, i);
                return;
            default:
                SortOrderAddActivity.onRadioChecked((SortOrderAddActivity) this.target, radioGroup, i);
                return;
        }
    }
}
