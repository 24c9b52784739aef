package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.setContent
import app.defaults.AppHelper
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.net.request.CreateFreshPurchaseWarehouseRequest
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import util.ToastUtils2

@AndroidEntryPoint
class WarehouseManagementActivity : BaseActivity() {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, WarehouseManagementActivity::class.java))
        }
    }

    override fun initData() {
        setContent {
            WarehouseManagementScreen(
                AppHelper.getShopName(),
                { this.finish() },
                this::onSaveWarehouseClicked
            )
        }
    }

    /**
     * The blank check runs first, so whitespace-only names are rejected. The length limit counts
     * UTF-16 chars.
     */
    private fun onSaveWarehouseClicked(warehouseName: String, isWorkOrderWarehouse: Boolean) {
        when {
            warehouseName.isBlank() -> ToastUtils2.show("请输入仓库名称")
            warehouseName.length > 20 -> ToastUtils2.show("仓库名称不能超过20个字符")
            else -> saveWarehouse(warehouseName, isWorkOrderWarehouse)
        }
    }

    private fun saveWarehouse(warehouseName: String, isWorkOrderWarehouse: Boolean) {
        launch {
            val request = CreateFreshPurchaseWarehouseRequest(
                branchName = warehouseName,
                isWorkOrderWarehouse = if (isWorkOrderWarehouse) "1" else "0"
            )
            // If this call throws, the toast, result and finish below are skipped, so the screen
            // stays open.
            model.createFreshPurchaseWarehouse(request)

            ToastUtils2.show("仓库创建成功")
            // RESULT_OK is set only after creation succeeds.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    @Inject
    lateinit var model: StorehouseGoodsSetModel
}
