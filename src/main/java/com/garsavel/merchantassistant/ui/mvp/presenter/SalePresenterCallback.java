/*
 * Callback for a SalePresenter with two roles. As an RxJava Consumer it routes CancelHandle values
 * by index to one of three handlers. As a success listener it always forwards a ShoppeDetailResp
 * to onShoppeDetail, whatever the index.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.response.ShoppeDetailResp;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import handles.CancelHandle;
import io.reactivex.functions.Consumer;

/**
 * 按 index 分发到 SalePresenter 的回调
 */
public final class SalePresenterCallback implements Consumer, OnSuccessListener {
    public final SalePresenter presenter;
    public final int index;

    public SalePresenterCallback(SalePresenter target, int index) {
        this.index = index;
        this.presenter = target;
    }

    @Override
    public void accept(Object arg0) {
        // 0 calls acceptHandle, 1 calls acceptOtherHandle and every other value calls
        // acceptHandleDefault. All three cast the item to CancelHandle.
        switch (index) {
            case 0:
                SalePresenter.acceptHandle(presenter, (CancelHandle) arg0);
                break;
            case 1:
                SalePresenter.acceptOtherHandle(presenter, (CancelHandle) arg0);
                break;
            default:
                SalePresenter.acceptHandleDefault(presenter, (CancelHandle) arg0);
        }
    }

    @Override
    public void onNext(Object ret) {
        SalePresenter.onShoppeDetail(presenter, (ShoppeDetailResp) ret);
    }
}
