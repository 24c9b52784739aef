/*
 * Prompt dialog callback that stops the current order. OK calls the presenter's stopOrder with the
 * sheet number, and on success shows a toast, sets result 100 so the list reloads, and finishes.
 * Cancel does nothing.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.mvp.presenter.RequestGoodsDetailPresenter;

import java.util.List;

public class RequestGoodsStopListener implements PromptDialog.CallBack {

    private final RequestGoodsDetailActivity activity;

    public RequestGoodsStopListener(RequestGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void btnOk() {
        activity.mPresenter.stopOrder(activity.getMasterBean().getSheetNo())
                .subscribe(new ProgressSubscriber<>(activity.getActivity(), (List data) -> doOnStopOrderSuccess(data)));
    }

    @Override
    public void btnCancel() {

    }

    private void doOnStopOrderSuccess(List data) {
        activity.showToastWithVibrator("终止成功");
        // Result 100 is the code RequestGoodsActivity checks to reload its list.
        activity.setResult(100);
        activity.finish();
    }
}
