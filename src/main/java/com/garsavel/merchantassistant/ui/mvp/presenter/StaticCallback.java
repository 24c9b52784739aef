package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.response.GetPrintSettingResp;
import com.garsavel.merchantassistant.net.response.ICCardRes;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import java.util.List;

import io.reactivex.functions.Predicate;

/**
 * 按 index 分发到 MainPresenter 静态方法的回调
 */
public final class StaticCallback implements OnSuccessListener, Predicate {
    public final int index;

    public StaticCallback(int index) {
        this.index = index;
    }

    @Override
    public void onNext(Object response) {
        // 0: sale pay-way list, 2: IC card info, 3: sale print setting.
        switch (index) {
            case 0:
                MainPresenter.dispatchSaveSalePayWayList((List) response);
                break;
            case 2:
                MainPresenter.dispatchStoreIcCardInfo((ICCardRes) response);
                break;
            default:
                MainPresenter.dispatchCacheSalePrintSetting((GetPrintSettingResp) response);
        }
    }

    @Override
    public boolean test(Object t) {
        // Only index 1 is used as a Predicate: keeps a server time that is not today.
        return MainPresenter.dispatchIsNotToday((String) t);
    }
}
