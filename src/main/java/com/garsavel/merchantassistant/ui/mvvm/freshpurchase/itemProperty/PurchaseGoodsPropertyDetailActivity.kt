/*
 * Reads the item passed in the intent and loads its specification list only when the ERP version
 * type is "31". It then renders PurchaseGoodsPropertyDetailScreen with this activity's view model,
 * and back finishes the activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.net.request.GetPriceMarkupGoodsListResponse
import dagger.hilt.android.AndroidEntryPoint

/**
 * 商品规格属性详情页
 */
@AndroidEntryPoint
class PurchaseGoodsPropertyDetailActivity : Hilt_PurchaseGoodsPropertyDetailActivity() {

    private val viewModel: PurchaseGoodsPropertyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing or null extra makes this cast throw, so callers must pass the item under this
        // key.
        val item: GetPriceMarkupGoodsListResponse =
            intent.getSerializableExtra("DeliveryPriceStrategySetDetailKey") as GetPriceMarkupGoodsListResponse
        val versionType = ErpVersionType.versionType
        if (versionType == "31") {
            // A null deliveryBranchNo is sent as an empty string.
            viewModel.getProductSpecificationList(viewModel.deliveryBranchNo.orEmpty(), item.ItemId)
        }

        setContent {

            PurchaseGoodsPropertyDetailScreen(
                onBack = {
                    finish()
                }, versionType, item, this, viewModel
            )

        }
    }

    override fun initData() {
        viewModel.loadDefaultDeliveryCenter(this)
    }

}
