package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.response.DataProtectionResBean;
import com.garsavel.merchantassistant.net.response.GetPayAccountResp;
import com.garsavel.merchantassistant.net.response.GetSystemSetResponse;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import io.reactivex.functions.Function;

/**
 * 按 index 分发到 MainPresenter 实例方法的回调
 */
public final class PresenterCallback implements OnSuccessListener, Function {
    public final MainPresenter presenter;
    public final int index;

    public PresenterCallback(MainPresenter presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public void onNext(Object response) {
        // 0: system settings, 1: pay account, 2: data protection (getExtre).
        switch (index) {
            case 0:
                MainPresenter.dispatchCheckStockQtySetting(presenter, (GetSystemSetResponse) response);
                break;
            case 1:
                MainPresenter.dispatchStorePayAccount(presenter, (GetPayAccountResp) response);
                break;
            default:
                MainPresenter.dispatchApplyDataProtection(presenter, (DataProtectionResBean) response);
        }
    }

    @Override
    public Object apply(Object t) {
        // Only index 3 is used as a Function: the timer tick loads the server time.
        return MainPresenter.dispatchLoadSqlServerTime(presenter, (Long) t);
    }
}
