/*
 * Hosts the price level editor: a caller passes a PriceLevelResp in the launch intent, the
 * activity shows the Compose screen, and the edited object returns to the caller's callback.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.priceLevelEditor

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.setContent
import com.garsavel.merchantassistant.net.response.PriceLevelResp
import com.garsavel.merchantassistant.util.ktExpand.singleSelected
import dagger.hilt.android.AndroidEntryPoint

/// 价格等级编辑页
@AndroidEntryPoint
class PriceLevelEditorAty : Hilt_PriceLevelEditorAty() {

    companion object {
        /**
         * Used both as the intent extra key for the input bean and as the result key
         * singleSelected reads.
         */
        const val PriceLevelResp = "PriceLevelResp"
        fun startAtyForResultByEdit(
            aty: Activity,
            bean: PriceLevelResp,
            cb: (PriceLevelResp) -> Unit,
        ) {
            val intent = Intent(aty, PriceLevelEditorAty::class.java)
            intent.putExtra(PriceLevelResp, bean)
            // 编辑结果以同一个 key 回传
            aty.singleSelected(intent, PriceLevelResp) { resp: PriceLevelResp? ->
                cb(resp!!)
            }
        }

    }

    override fun initData() {
        // Only sets the Compose content; this method does not read the intent extra itself.
        setContent {
            PriceLevelEditorScreen()
        }
    }
}
