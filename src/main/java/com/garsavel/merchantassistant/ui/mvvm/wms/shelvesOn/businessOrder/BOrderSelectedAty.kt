/*
 * Hilt entry-point activity whose initData shows BOrderSelectedScreen through Compose. ITEM_KEY is
 * a shared string key.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder

import androidx.activity.compose.setContent


import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BOrderSelectedAty : Hilt_BOrderSelectedAty() {
    companion object {
        const val ITEM_KEY = "item_key"
    }

    override fun initData() {
        setContent {
            BOrderSelectedScreen()
        }
    }
}
