/*
 * Holds a MyModel and offers two actions: a check of whether the SYSTEM_SETTING order kind should
 * show, and an offline request built from ids that static helpers supply at call time.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.ui.mvp.model.MyModel;

import app.config.AppSettings;
import app.defaults.AppHelper;
import io.reactivex.exceptions.UserSession;
import io.reactivex.Observable;

public class MyPresenter extends BaseViewModel {
    private final MyModel mModel;

    public MyPresenter(MyModel myModel) {
        this.mModel = myModel;
    }

    public boolean haveSystemSettingPermission() {
        return OrderKind.SYSTEM_SETTING.show();
    }

    public Observable<String> userOffline() {
        // The ids are read each time this method runs, so a change of customer, operator or
        // equipment between calls is picked up; "2" is passed through as given.
        return mModel.userOffline(AppHelper.getCustId(), "2", UserSession.getOperId(),
                AppSettings.getEquipmentId());
    }
}
