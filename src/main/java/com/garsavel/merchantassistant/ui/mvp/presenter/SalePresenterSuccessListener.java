/*
 * Success listener that carries a boolean fixed at construction and passes it, with the result, to
 * one of two SalePresenter handlers chosen by index.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.response.VipInfoResp;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import java.util.List;

/**
 * 携带一个标志,按 index 分发到 SalePresenter 的结果回调
 */
public final class SalePresenterSuccessListener implements OnSuccessListener {
    public final SalePresenter presenter;
    public final boolean flag;
    public final int index;

    public SalePresenterSuccessListener(SalePresenter target, boolean flag, int index) {
        this.index = index;
        this.presenter = target;
        this.flag = flag;
    }

    @Override
    public final void onNext(Object arg0) {
        // 0 expects a List and calls onListResult. Any other index expects a VipInfoResp and calls
        // onVipInfo, and both receive the same flag.
        switch (index) {
            case 0:
                SalePresenter.onListResult(presenter, flag, (List) arg0);
                break;
            default:
                SalePresenter.onVipInfo(presenter, flag, (VipInfoResp) arg0);
        }
    }
}
