package com.garsavel.merchantassistant.ui.mvp.model;

import io.reactivex.Observable;
import app.util3.BaseModel;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.GoodsPriceType;

import java.util.List;

public class GoodsPricingTypeModel extends BaseModel {
    Api mApi;

    public GoodsPricingTypeModel(Api mApi) {
        this.mApi = mApi;
    }

    /**
     * The flag goes to the server as 1 for true and 0 for false.
     */
    public Observable<List<GoodsPriceType>> getAgencyAuthority(boolean isNeedAll) {
        return mApi.getAgencyAuthority(isNeedAll ? 1 : 0);
    }
}
