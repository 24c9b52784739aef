/*
 * Lets MainPresenter use one object as both an RxJava Function and a network success listener.
 * Each call goes to a static MainPresenter dispatch method with the stored presenter as its first
 * argument. apply does not look at kind, while onNext uses it to decide which response type to
 * expect.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.response.DataProtectionResBean;
import com.garsavel.merchantassistant.net.response.GetPayAccountResp;
import com.garsavel.merchantassistant.net.response.GetSystemSetResponse;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

public final class MainPresenterListener implements OnSuccessListener, io.reactivex.functions.Function {
    public final int kind;
    public final MainPresenter presenter;

    public MainPresenterListener(MainPresenter mainPresenter, int kind) {
        this.kind = kind;
        this.presenter = mainPresenter;
    }

    /**
     * Ignores kind. Every instance forwards a Long to dispatchLoadSqlServerTime.
     */
    @Override // io.reactivex.functions.Function
    public final Object apply(Object tick) {
        return MainPresenter.dispatchLoadSqlServerTime(this.presenter, (Long) tick);
    }

    @Override // com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
    public final void onNext(Object response) {
        // Kind 0 handles the system setting response and kind 1 the pay account response. Any
        // other value is treated as a data protection response, so a mismatched kind and response
        // makes the cast throw ClassCastException.
        if (this.kind == 0) {
            MainPresenter.dispatchCheckStockQtySetting(this.presenter, (GetSystemSetResponse) response);
        } else if (this.kind == 1) {
            MainPresenter.dispatchStorePayAccount(this.presenter, (GetPayAccountResp) response);
        } else {
            MainPresenter.dispatchApplyDataProtection(this.presenter, (DataProtectionResBean) response);
        }
    }
}
