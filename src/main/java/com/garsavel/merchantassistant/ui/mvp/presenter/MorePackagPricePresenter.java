/*
 * Saves an item unit through the contract model and passes the server result back to the view. It
 * also exposes two flags read from local state: whether base item prices may be adjusted and
 * whether ShopConfig reports itself initialized.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.config.ShopConfig;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.ItemUnitBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.contract.MorePackagPriceContract;

public class MorePackagPricePresenter extends BasePresenter<MorePackagPriceContract.Model, MorePackagPriceContract.View> {

    public MorePackagPricePresenter(MorePackagPriceContract.Model model, MorePackagPriceContract.View view) {
        super(model, view);
    }

    public void saveItemUnit(ItemUnitBean itemUnitBean) {
        // The progress subscriber is tied to the view's activity. Only onNext is overridden, so
        // errors get the listener's default handling and the view hears only about results that
        // arrive.
        mModel.saveItemUnit(itemUnitBean).subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult Object) {
                mRootView.saveItemUnitBack(Object);
            }
        }));
    }

    public boolean priceFocusable() {
        // Reads the base-item price-adjust setting from SysSettingHelper on each call.
        return SysSettingHelper.getBaseItemPriceAdjust();
    }

    public boolean loginOperatorHaveHeadGrant() {
        // Returns ShopConfig's initialized flag; no operator or grant data is read here.
        return ShopConfig.INSTANCE.getInitialized();
    }
}
