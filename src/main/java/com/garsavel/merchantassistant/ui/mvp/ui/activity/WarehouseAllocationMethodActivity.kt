package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Context
import android.content.Intent
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WarehouseAllocationMethodActivity : Hilt_WarehouseAllocationMethodActivity() {

    override fun initData() {
        setContent {
            WarehouseAllocationMethodScreen(
                { finish() },
                { method ->
                    returnResult(method)
                }
            )
        }
    }

    private fun returnResult(method: String) {
        val intent = Intent().apply {
            putExtra(RESULT_KEY_ALLOCATION_METHOD, method)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        const val RESULT_KEY_ALLOCATION_METHOD = "allocation_method"

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, WarehouseAllocationMethodActivity::class.java))
        }
    }
}
