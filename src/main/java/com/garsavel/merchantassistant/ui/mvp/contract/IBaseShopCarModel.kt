package com.garsavel.merchantassistant.ui.mvp.contract

import app.defaults.Observable2
import com.garsavel.merchantassistant.bean.ItemInfo
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.net.request.DeleteItemInfoReq
import com.garsavel.merchantassistant.net.request.GetItemList2Req
import com.garsavel.merchantassistant.net.request.ShopCartReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.library.base.base.ActivityLazyInitializer

/**
 * Shared by models that read the shop cart, items and item classes.
 */
interface IBaseShopCarModel : ActivityLazyInitializer {

    /**
     * Overloads are picked by the request type: ShopCartReq returns cart lines, GetItemList2Req
     * returns items.
     */
    fun getItemInfoList(shopCartReq: ShopCartReq): Observable2<List<DetailBean>>
    fun getItemInfoList(shopCartReq: GetItemList2Req): Observable2<List<ItemInfo>>
    fun deleteItemInfo(request: DeleteItemInfoReq): Observable2<Any>
    /**
     * Class lookups return plain lists rather than Observable2, so they run on the caller's
     * thread.
     */
    fun getBigItemClass(): List<ItemCls>
    fun getSmallItemClass(bigCls: String): List<ItemCls>
}
