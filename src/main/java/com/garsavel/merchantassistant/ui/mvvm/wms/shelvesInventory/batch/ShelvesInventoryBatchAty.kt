/*
 * Sets the Compose content for the batch screen, then ties the loading indicator to the view
 * model's showDialog flow.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.garsavel.merchantassistant.base.BaseActivity

class ShelvesInventoryBatchAty : BaseActivity() {
    private val vm by viewModels<ShelvesInventoryBatchViewModel>()
    override fun initData() {
        setContent {
            ShelvesInventoryBatchScreen()
        }
        // Reading vm here creates the lazily obtained view model, whose init starts the plan-list
        // request.
        subscribeShowLoading(vm.showDialog)
    }


}
