/*
 * Model for the item-class list screen. It fetches all classes and sends delete requests through
 * the injected Api, and returns each Observable unchanged to the caller.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.bean.ItemCls;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.DeleteItemClsReq;
import com.garsavel.merchantassistant.ui.mvp.contract.ItemClsContract;

import io.reactivex.Observable;
import app.util3.BaseModel;

import java.util.List;

public class ItemClsModel extends BaseModel implements ItemClsContract.Model{
    Api mApi;

    @Override
    public Observable<List<ItemCls>> getItemClass2() {
        return mApi.getItemCls();
    }

    @Override
    public Observable<Object> deleteItemCls(DeleteItemClsReq req)
    {
        // The DeleteItemClsReq is passed on as it is; this method does no checking or changing of
        // it.
        return mApi.deleteItemCls(req);
    }
}
