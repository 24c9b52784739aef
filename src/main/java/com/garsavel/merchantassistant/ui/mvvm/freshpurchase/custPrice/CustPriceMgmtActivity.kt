/*
 * Hosts the customer price management Compose screen; on init it ties the loading indicator to the
 * view model's dialog flag, then requests customer level prices.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.garsavel.merchantassistant.util.annotation.UIPath

@UIPath("main-customer_price")
class CustPriceMgmtActivity : Hilt_CustPriceMgmtActivity() {
    private val viewModel: CustPriceMgmtViewModel by viewModels()

    override fun initData() {
        setContent {
            CustPriceMgmtScreen()
        }
        subscribeShowLoading(viewModel.showDialog)
        viewModel.getCustLevelPrice()
    }
}
