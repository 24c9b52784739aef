/*
 * Hosts the shelved-inventory search as a Compose screen: initData installs
 * ShelvesInventorySearchScreen as the whole content instead of an inflated layout.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.search

import androidx.activity.compose.setContent
import com.garsavel.merchantassistant.base.BaseActivity

/**
 *
 * Description 上架库存查询
 **/
class ShelvesInventorySearchAty : BaseActivity() {

    companion object {
        const val INTENT_ITEM = "intent_item"
        const val INTENT_HIDE_BATCH = "intent_hide_batch"
    }

    /**
     * Read on first access; a missing extra yields false.
     */
    private val hideBatch by lazy {
        intent.getBooleanExtra(INTENT_HIDE_BATCH, false)
    }

    override fun initData() {
        setContent {
            ShelvesInventorySearchScreen()
        }
    }
}
