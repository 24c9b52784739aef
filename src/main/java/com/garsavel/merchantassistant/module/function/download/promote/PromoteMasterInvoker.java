/*
 * Adapts four static DownloadPromoteMaster callbacks to Kotlin's Function1 so they can be passed
 * as lambdas, with kind choosing which one runs and what type value must have.
 */
package com.garsavel.merchantassistant.module.function.download.promote;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;

import kotlin.Unit;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class PromoteMasterInvoker implements Function1 {
    public final DownloadPromoteMaster master;
    /**
     * Kinds 0 and 2 expect a Disposable and kind 1 an HttpResult; the helper's return becomes
     * invoke's result.
     */
    public final int kind;

    public PromoteMasterInvoker(DownloadPromoteMaster master, int kind) {
        this.kind = kind;
        this.master = master;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0: return DownloadPromoteMaster.setMasterDetailDisposable(master, (Disposable) value);
            case 1: return DownloadPromoteMaster.handleMasterDetailFailure(master, (HttpResult) value);
            case 2: return DownloadPromoteMaster.setSyncTimeStampDisposable(master, (Disposable) value);
            // Every kind other than 0, 1 and 2 lands here, so value must then be a Unit.
            default: return DownloadPromoteMaster.runSyncPromoteTimeStamp(master, (Unit) value);
        }
    }
}
