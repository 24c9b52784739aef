/*
 * Packs many small RxJava and error callbacks into one class, with kind choosing both the
 * behaviour and the type that target is cast to. As a Consumer it mostly hands the subscription's
 * Disposable to the target download through setDisposable. A few kinds instead forward the raw
 * value to a class's invokeCallback helper. As an error listener and as a Function it dispatches
 * to static handlers with the same target. Whoever creates an instance must pair each kind with a
 * target of the matching class, or the cast throws ClassCastException.
 */
package com.garsavel.merchantassistant.module.function.download;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class DownloadStatusAdapter implements AbstractDownload.OnErrorListener, Consumer, Function {
    public final int kind;
    public final Object target;

    /**
     * The argument order is target first, then kind, which is the reverse of
     * DownloadCallbackAdapter's constructor.
     */
    public DownloadStatusAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Kinds 2 to 26 each name one download class. Kinds 11, 17, 18 and 24 do not cast obj to
        // Disposable; they pass it, with a DownloadDispatchFunction target, to the matching
        // class's invokeCallback. Any kind missing from this list, such as 0, 1 or 28, falls to
        // the default branch.
        switch (this.kind) {
            case 2:
                ((DownloadBranchInfo) this.target).setDisposable((Disposable) obj);
                return;
            case 3:
                ((DownloadBranchTemplateList) this.target).setDisposable((Disposable) obj);
                return;
            case 4:
                ((DownloadCashierInfo) this.target).setDisposable((Disposable) obj);
                return;
            case 5:
                ((DownloadClientInfo) this.target).setDisposable((Disposable) obj);
                return;
            case 6:
                ((DownloadCookPrint) this.target).setDisposable((Disposable) obj);
                return;
            case 7:
                ((DownloadCustPrice) this.target).setDisposable((Disposable) obj);
                return;
            case 8:
                ((DownloadDeliverySpecPrice) this.target).setDisposable((Disposable) obj);
                return;
            case 9:
                ((DownloadDeliverySpecPriceNew) this.target).setDisposable((Disposable) obj);
                return;
            case 10:
                ((DownloadItem) this.target).setDisposable((Disposable) obj);
                return;
            case 11:
                // obj is passed exactly as received, so this path does not require a Disposable.
                DownloadItemBarcode.invokeCallback((DownloadDispatchFunction) this.target, obj);
                return;
            case 12:
                ((DownloadItemClsInfo) this.target).setDisposable((Disposable) obj);
                return;
            case 13:
                ((DownloadItemDeliveryClassPrice) this.target).setDisposable((Disposable) obj);
                return;
            case 14:
                ((DownloadItemDeliveryClassPriceNew) this.target).setDisposable((Disposable) obj);
                return;
            case 15:
                ((DownloadItemDeliveryPrice) this.target).setDisposable((Disposable) obj);
                return;
            case 16:
                ((DownloadItemDeliveryPriceNew) this.target).setDisposable((Disposable) obj);
                return;
            case 17:
                DownloadItemGrade.invokeCallback((DownloadDispatchFunction) this.target, obj);
                return;
            case 18:
                DownloadItemLifeCycle.invokeCallback((DownloadDispatchFunction) this.target, obj);
                return;
            case 19:
                ((DownloadItemPrice) this.target).setDisposable((Disposable) obj);
                return;
            case 20:
                ((DownloadItemSmPrice) this.target).setDisposable((Disposable) obj);
                return;
            case 21:
                ((DownloadItemSup) this.target).setDisposable((Disposable) obj);
                return;
            case 22:
                ((DownloadItemTemplateListForWaXiao) this.target).setDisposable((Disposable) obj);
                return;
            case 23:
                ((DownloadItemTemplateListNew) this.target).setDisposable((Disposable) obj);
                return;
            case 24:
                DownloadItemUnit.invokeCallback((DownloadDispatchFunction) this.target, obj);
                return;
            case 25:
                ((DownloadItemUnitSubBarcode) this.target).setDisposable((Disposable) obj);
                return;
            case 26:
                ((DownloadOperGrantInfo) this.target).setDisposable((Disposable) obj);
                return;
            // Reached by every unlisted kind, 27 among them, so those kinds need a
            // DownloadOperateInfo target.
            default:
                ((DownloadOperateInfo) this.target).setDisposable((Disposable) obj);
                return;
        }
    }

    @Override // com.garsavel.merchantassistant.module.function.download.AbstractDownload.OnErrorListener
    public final void onError(String str) {
        // Kind 0 sends the message to the DownloadUnitItemPrice$1 handler. Every other kind treats
        // target as an AbstractDownload.
        switch (this.kind) {
            case 0:
                DownloadUnitItemPrice$1.handleVersionError((DownloadUnitItemPrice$1) this.target, str);
                return;
            default:
                AbstractDownload.handleVersionError((AbstractDownload) this.target, str);
                return;
        }
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Only kind 28 uses the k_2 target with applyDownloadMapper. Every other kind calls
        // applyPairMapper and needs a DownloadDispatchFunction target.
        switch (this.kind) {
            case 28:
                return DownloadPrintTemplate.applyDownloadMapper((androidx.compose.runtime.snapshots.k_2) this.target, obj);
            default:
                return DownloadPrintTemplate.applyPairMapper((DownloadDispatchFunction) this.target, obj);
        }
    }
}
