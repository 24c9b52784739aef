/*
 * Serves the purchase return detail screen as both a price callback and a generic Callback. Each
 * instance is tied to one activity and one DetailBean fixed at construction. onSuccess hands off
 * after a price request, while callBack carries a payload whose type depends on the type field.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.bean.SupPriceBean;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.mvp.presenter.PurchaseReturnDetailPresenter;
import com.garsavel.merchantassistant.util.Callback;

// 采购退货明细页的取价回调
public final class PurchaseReturnPriceCallback implements PurchaseReturnDetailPresenter.GetPriceCallback, Callback {
        public final int type;
        public final PurchaseReturnDetailActivity purchaseReturnDetailActivity;
        public final DetailBean detailBean;
        public PurchaseReturnPriceCallback( PurchaseReturnDetailActivity purchaseReturnDetailActivity, final DetailBean detailBean, int type)
        {
            this.type=type;
            this.purchaseReturnDetailActivity=purchaseReturnDetailActivity;
            this.detailBean=detailBean;
        }

        @Override
        public void callBack(Object o) {
            // Type 1 expects a SupPriceBean and any other type expects a Boolean. A caller passing
            // the wrong payload for its type gets a ClassCastException.
            switch (type){
                case 1:
                    PurchaseReturnDetailActivity.onSupPriceResult(purchaseReturnDetailActivity, detailBean, (SupPriceBean) o);
                    return;
                default:
                    PurchaseReturnDetailActivity.onDetailCheckResult(purchaseReturnDetailActivity, detailBean, (Boolean) o);
                    return;
            }
        }

        /**
         * Takes no payload and ignores type, forwarding only the stored activity and DetailBean.
         */
        @Override
        public void onSuccess() {
            PurchaseReturnDetailActivity.afterGetPrice(purchaseReturnDetailActivity, detailBean);
        }
    }
