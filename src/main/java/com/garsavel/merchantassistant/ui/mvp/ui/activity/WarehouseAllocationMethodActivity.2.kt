/*
 * Lets the user choose a warehouse allocation method and then opens the warehouse category list
 * with that choice. initBundle reads the starting method from the launching intent. initView then
 * shows a Compose screen. Picking an option stores it in allocationMethod and calls
 * goCommodityGroupingMethodActivity, which passes it on in the launch extras.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alibaba.android.arouter.facade.annotation.Route
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import androidx.compose.ui.res.colorResource

/**
 * 仓库中 分仓方式设置
 */
@Route(path = RouterHub.WAREHOUSE_ALLOCATION_METHOD)
class WarehouseAllocationMethodActivity : BaseOldActivity6() {

    /**
     * 分仓方式
     * 0 修改商品仓库
     * 1 修改分类仓库
     */
    private var allocationMethod = "0"

    override fun initBundle() {
        super.initBundle()
        // A missing extra falls back to WAREHOUSE_ALTERING_PRODUCT_WAREHOUSE, so the field's
        // initial "0" is replaced whenever initBundle runs.
        allocationMethod = intent.getStringExtra(IntentKeyValue.WAREHOUSE_ALLOCATION_METHOD)
            ?: IntentKeyValue.WAREHOUSE_ALTERING_PRODUCT_WAREHOUSE
    }

    override fun initView() {
        super.initView()
        // A ComposeView is set as the whole content view, so the layout is built only by
        // WarehouseAllocationMethodScreen.
        setContentView(ComposeView(this).apply {
            setContent {
                // Back finishes the activity. A selection overwrites allocationMethod before
                // navigating, so the next screen gets the newly chosen method rather than the one
                // from the intent.
                WarehouseAllocationMethodScreen(onBack = { finish() }, onSelect = { method ->
                    allocationMethod = method
                    goCommodityGroupingMethodActivity()
                })
            }
        })
    }

    /**
     * 跳转到仓库选择页面
     */
    private fun goCommodityGroupingMethodActivity() {
        preRequest {
            // With FLAG_ACTIVITY_SINGLE_TOP, an existing WarehouseCategoryListActivity already on
            // top of the task is reused instead of stacked again. The category and choice states
            // are always sent as false.
            launchActivity<WarehouseCategoryListActivity>(
                intArrayOf(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                IntentParams(
                    IntentKeyValue.WAREHOUSE_CATEGORY_STATE to false,
                    IntentKeyValue.CHOICE_STATE to false,
                    if (allocationMethod == IntentKeyValue.WAREHOUSE_ALTERING_PRODUCT_WAREHOUSE) {
                        // GOODS_STATE is true only when the method equals
                        // WAREHOUSE_ALTERING_PRODUCT_WAREHOUSE. Any other value, including an
                        // unrecognised one, takes the false branch.
                        IntentKeyValue.GOODS_STATE to true
                    } else {
                        IntentKeyValue.GOODS_STATE to false
                    },
                    IntentKeyValue.WAREHOUSE_ALLOCATION_METHOD to allocationMethod
                )
            )
        }
    }
}
