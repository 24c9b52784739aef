/*
 * Sends an item-class update to the injected Api, tagged with the fixed action name
 * "UpdateItemClsInfo" along with the ItemCls. It returns the Api's Observable as it is, and mApi
 * must be injected first.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.bean.ItemCls;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.response.ItemClsRespBean;
import com.garsavel.merchantassistant.ui.mvp.contract.ItemClsDetailContract;

import io.reactivex.Observable;
import app.util3.BaseModel;

public class ItemClsDetailModel extends BaseModel implements ItemClsDetailContract.Model{
    Api mApi;

    @Override
    public Observable<ItemClsRespBean> UpdateItemClsInfo(ItemCls itemCls) {
        return mApi.getUpdateItemClsInfo("UpdateItemClsInfo",itemCls);
    }
}
