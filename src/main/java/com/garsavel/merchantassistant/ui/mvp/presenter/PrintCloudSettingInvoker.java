/*
 * Exposes three PrintCloudSettingPresenter callbacks as Function1 values, all bound to one
 * presenter and picked by kind.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PrintCloudSettingInvoker implements Function1 {
    public final int kind;
    public final PrintCloudSettingPresenter presenter;

    public PrintCloudSettingInvoker(PrintCloudSettingPresenter printCloudSettingPresenter, int i) {
        this.kind = i;
        this.presenter = printCloudSettingPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 both take a List, so mixing them up still casts but runs the other
        // handler. Any other kind expects a Boolean and unboxes it, which throws
        // NullPointerException on null.
        int i = this.kind;
        if (i == 0) {
            return PrintCloudSettingPresenter.onPrinterListFiltered(this.presenter, (List) obj);
        }
        if (i == 1) {
            return PrintCloudSettingPresenter.onOpenStateFetched(this.presenter, (List) obj);
        }
        return PrintCloudSettingPresenter.onPrinterDeleted(this.presenter, ((Boolean) obj).booleanValue());
    }
}
