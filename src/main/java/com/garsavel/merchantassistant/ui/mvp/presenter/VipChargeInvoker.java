/*
 * Hands an RxJava Disposable to one of two VipChargePresenter methods through the Function1
 * interface, with kind choosing which one.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import kotlin.jvm.functions.Function1;

public final class VipChargeInvoker implements Function1 {
    public final VipChargePresenter presenter;
    public final int kind;

    public VipChargeInvoker(VipChargePresenter vipChargePresenter, int i) {
        this.kind = i;
        this.presenter = vipChargePresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 goes to acceptYSRechargeDispose, and any nonzero kind goes to
        // acceptRechargeDispose.
        if (this.kind != 0) {
            return VipChargePresenter.acceptRechargeDispose(this.presenter, (io.reactivex.disposables.Disposable) obj);
        }
        return VipChargePresenter.acceptYSRechargeDispose(this.presenter, (io.reactivex.disposables.Disposable) obj);
    }
}
