/*
 * Fits three unrelated helpers into the one-argument Function1 form. The constructor captures a
 * target and an extra argument, and invoke() supplies the third value and returns whatever the
 * chosen helper returns. The kind set at construction decides both the helper and how target,
 * argument and the invoke argument are cast.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.net.response.DetailBean;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DialogAdapterInvoker implements Function1 {
    // selects which handler invoke() forwards to
    public final int kind;
    public final Object target;
    public final Object argument;

    public DialogAdapterInvoker(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Applies this function to the given argument.
     *
     * @param obj the function argument
     * @return the function result
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return FreshPurchaseSearchDialog.Adapter.selectItem((FreshPurchaseSearchDialog.Adapter) this.target, (BaseViewHolder) this.argument, (TextView) obj);
            case 1:
                return MallMorePackageDialog$adapter$1.toggleSelection((MallMorePackageDialog) this.target, (DetailBean) this.argument, (CheckBox) obj);
            default:
                // Every kind except 0 and 1 ends here, which expects two Strings captured at
                // construction and a List passed to invoke().
                return ProcurementStorageDialog.findPurchasePrice((String) this.target, (String) this.argument, (List) obj);
        }
    }
}
