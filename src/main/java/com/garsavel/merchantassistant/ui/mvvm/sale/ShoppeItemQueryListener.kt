/*
 * Turns a shoppe detail response into a single item for the toGetShoppeItem callback, passing its
 * no, name and subNo on success.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale

import com.garsavel.merchantassistant.net.response.ShoppeDetailResp
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener

/**
 * 查询专柜商品详情的回调
 * */
class ShoppeItemQueryListener(
    private val toGetShoppeItem: (
        success: Boolean,
        itemId: String?,
        itemName: String?,
        subNo: String?
    ) -> Unit, private val model: SalePromoteViewModel
) : AbstractOnNextListener<ShoppeDetailResp>() {

    override fun onNext(detail: ShoppeDetailResp?) {
        // On failure, the error text goes in the itemId slot and the other two slots are empty.
        if (detail == null) {
            toGetShoppeItem.invoke(false, "获取数据失败", "", "")
            return
        }
        val itemList = model.shoppeModel.shoppeDetailRespConvertItem(detail)
        // This test holds only for exactly one item; zero or several items both count as failure.
        if (itemList.isNotEmpty() && itemList.size <= 1) {
            val itemJson = itemList[0]
            toGetShoppeItem.invoke(true, itemJson.no, itemJson.name, itemJson.subNo)
        } else {
            toGetShoppeItem.invoke(false, "获取数据失败", "", "")
        }
    }
}
