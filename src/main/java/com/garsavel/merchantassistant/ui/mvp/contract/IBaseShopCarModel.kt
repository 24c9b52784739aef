/*
 * Shared model operations for shop-cart and item screens: remote calls return Observable, while
 * item class lookups return lists directly.
 */
package com.garsavel.merchantassistant.ui.mvp.contract

import io.reactivex.Observable
import com.garsavel.merchantassistant.bean.ItemInfo
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.net.request.DeleteItemInfoReq
import com.garsavel.merchantassistant.net.request.GetItemList2Req
import com.garsavel.merchantassistant.net.request.ShopCartReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.library.base.base.IModel

interface IBaseShopCarModel : IModel {

    fun getItemInfoList(shopCartReq: ShopCartReq): Observable<List<DetailBean>>
    /**
     * Overloaded by request type: the ShopCartReq version yields DetailBean rows, and the
     * GetItemList2Req version yields ItemInfo.
     */
    fun getItemInfoList(shopCartReq: GetItemList2Req): Observable<List<ItemInfo>>
    fun deleteItemInfo(request: DeleteItemInfoReq): Observable<Any>
    /**
     * Class lookups return plain lists rather than Observable, so they run on the caller's
     * thread.
     */
    fun getBigItemClass(): List<ItemCls>
    fun getSmallItemClass(bigCls: String): List<ItemCls>
}
