/*
 * Lets a ProcurementStorageDialog hand static handlers to code expecting a Kotlin one-argument
 * function. Each instance is bound to one dialog and one index; invoke casts the argument, calls
 * the handler with the dialog first, and returns its result unchanged as the value the Kotlin
 * caller sees.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.merchantassistant.base.provider.ScaleDataHolder;

/**
 * A single invoker for twelve actions: clicks, scale data, price text and io.reactivex.disposables.Disposable registration.
 * caseIndex selects the action once, at construction.
 */
public final class ProcurementStorageDialogInvoker implements kotlin.jvm.functions.Function1 {

    public final ProcurementStorageDialog dialog;
    /**
     * Never changes after construction, so a given instance always runs the same branch; several
     * instances with different indices can share one dialog.
     */
    public final int caseIndex;

    public ProcurementStorageDialogInvoker(ProcurementStorageDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument type follows the index: io.reactivex.disposables.Disposable for 0, 5 and 7; ImageView for 6;
        // ScaleDataHolder for 8; String for 9; View for 10; TextView otherwise. The wrong type
        // throws ClassCastException.
        switch (caseIndex) {
            // Indices 0, 5 and 7 all accept a Disposable but call different handlers, so swapping
            // these indices still runs without error yet registers the subscription through a
            // different method.
            case 0:
                return ProcurementStorageDialog.addBtnOkDisposable(dialog, (io.reactivex.disposables.Disposable) obj);
            case 1:
                return ProcurementStorageDialog.onDateClick(dialog, (TextView) obj);
            case 2:
                return ProcurementStorageDialog.onCancelClick(dialog, (TextView) obj);
            case 3:
                return ProcurementStorageDialog.clickBtnOk(dialog, (TextView) obj);
            case 4:
                return ProcurementStorageDialog.onLastInPriceClick(dialog, (TextView) obj);
            case 5:
                return ProcurementStorageDialog.addItemStockDisposable(dialog, (io.reactivex.disposables.Disposable) obj);
            case 6:
                return ProcurementStorageDialog.onWarningCloseClick(dialog, (ImageView) obj);
            case 7:
                return ProcurementStorageDialog.addMorePackageDisposable(dialog, (io.reactivex.disposables.Disposable) obj);
            case 8:
                return ProcurementStorageDialog.onWeightReceived(dialog, (ScaleDataHolder) obj);
            case 9:
                return ProcurementStorageDialog.showLastInPrice(dialog, (String) obj);
            case 10:
                return ProcurementStorageDialog.onViewNumClick(dialog, (View) obj);
            // Reached by 11 and by any index outside 0 to 10; unlike the other branches it calls a
            // handler on ProcurementStorageDialog$getItemStockInfo$2 rather than on
            // ProcurementStorageDialog, still passing the dialog.
            default:
                return ProcurementStorageDialog$getItemStockInfo$2.onItemStockInfoClick(dialog, (TextView) obj);
        }
    }
}
