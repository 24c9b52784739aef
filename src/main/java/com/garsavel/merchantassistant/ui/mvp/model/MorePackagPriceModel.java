/*
 * Saves a unit-and-price entry for an item through the injected Api, under the fixed action name
 * "UpdateItemUnit". It returns the Api's HttpResult Observable unchanged, and mApi must be
 * injected before use.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.ItemUnitBean;
import com.garsavel.merchantassistant.ui.mvp.contract.MorePackagPriceContract;

import io.reactivex.Observable;
import app.util3.BaseModel;

public class MorePackagPriceModel extends BaseModel implements MorePackagPriceContract.Model
{
    Api mApi;

    @Override
    public Observable<HttpResult> saveItemUnit(ItemUnitBean bean)
    {

        return mApi.saveItemUnit("UpdateItemUnit", bean);
    }
}
