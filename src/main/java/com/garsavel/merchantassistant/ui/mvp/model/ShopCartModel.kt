/*
 * Pairs a local database count with a remote cart fetch. queryItemUnitCount counts local ItemUnit
 * rows sharing an item id. searchItem asks the server for cart contents using the
 * "GetShoppingCartList" action.
 */
package com.garsavel.merchantassistant.ui.mvp.model

import io.reactivex.Observable
import helper.ToStringBuilderHelper
import com.garsavel.merchantassistant.db.DBManager
import com.garsavel.merchantassistant.db.bean.ItemUnitDao
import com.garsavel.merchantassistant.net.request.ShopCartReq
import com.garsavel.merchantassistant.net.response.DetailBean

class ShopCartModel(private val dbManager: DBManager) : BaseShopCarModel() {

    /**
     * 根据商品id查询相同规格的商品数量
     *
     * @param itemId
     */
    fun queryItemUnitCount(itemId: String): Long {
        val queryBuilder = ToStringBuilderHelper.itemUnitQueryBuilder(dbManager)
        queryBuilder.where(ItemUnitDao.Properties.ItemId.eq(itemId))
        // count() runs on the calling thread and returns 0 when no row matches the item id.
        return queryBuilder.count()
    }

    /**
     * 获取购物车商品信息
     *
     * @param shopCartReq
     */
    fun searchItem(shopCartReq: ShopCartReq): Observable<List<DetailBean>> {
        // mApi is inherited from BaseShopCarModel; it is not set in this class.
        return mApi.getShopCart("GetShoppingCartList", shopCartReq)
    }

}
