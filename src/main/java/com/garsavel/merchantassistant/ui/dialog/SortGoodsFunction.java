/*
 * A Kotlin Function1 for a SortGoodsDialog. Type 0 treats the argument as a Disposable passed to
 * addDispose2, and any other type treats it as a TextView for openShelfManager; either way it
 * returns that handler's result.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.widget.TextView;

public final class SortGoodsFunction implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final SortGoodsDialog dialog;

    public SortGoodsFunction(SortGoodsDialog sortGoodsDialog, int i) {
        this.type = i;
        this.dialog = sortGoodsDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.type != 0) {
            return SortGoodsDialog.openShelfManager(this.dialog, (TextView) obj);
        }
        return SortGoodsDialog.addDispose2(this.dialog, (io.reactivex.disposables.Disposable) obj);
    }
}
