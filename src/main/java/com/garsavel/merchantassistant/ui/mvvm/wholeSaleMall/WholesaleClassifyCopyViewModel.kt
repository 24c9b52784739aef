/*
 * Fetches the wholesale shopping cart. getShopCart posts the request to a path appended to
 * NetUrl.finalNetUrl() and hands the call to BaseVModel's launch, with shopCartData as the
 * LiveData that receives the result.
 */
package com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall

import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.net.request.ShopCartReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.service.WholesaleService
import com.garsavel.merchantassistant.net.url.NetUrl
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVModel

class WholesaleClassifyCopyViewModel: BaseVModel() {
    var shopCartData = MutableLiveData<List<DetailBean>>()
    val pageSize = 20


    fun getShopCart(shopCartReq: ShopCartReq) {
        launch(
            WholesaleService.service.getShopCart(NetUrl.finalNetUrl() + "merchantassistant/GetShoppingCartList", shopCartReq),
            shopCartData
        )
    }

}
