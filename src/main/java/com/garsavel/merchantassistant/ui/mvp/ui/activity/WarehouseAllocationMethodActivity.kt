/*
 * Lets the user pick a warehouse allocation method and hands the choice back to the caller as an
 * activity result. initData sets a Compose screen whose back callback just finishes and whose
 * select callback passes a code string to returnResult. returnResult stores the code under
 * RESULT_KEY_ALLOCATION_METHOD with RESULT_OK and then finishes. The screen lists one row per
 * method, each sending a fixed code, and hides the category row for one ERP type.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Context
import android.content.Intent
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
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
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import androidx.compose.ui.res.colorResource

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

    /**
     * Only choosing a row reaches here. Leaving through the title bar back callback finishes
     * without setResult, so the caller gets RESULT_CANCELED and no extra.
     */
    private fun returnResult(method: String) {
        val intent = Intent().apply {
            putExtra(RESULT_KEY_ALLOCATION_METHOD, method)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        const val RESULT_KEY_ALLOCATION_METHOD = "allocation_method"

        /**
         * Uses plain startActivity, which delivers no result to the caller; the value set in
         * returnResult reaches only a caller that launched this activity for a result.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, WarehouseAllocationMethodActivity::class.java))
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun WarehouseAllocationMethodPreview() {
    // The preview relies on the no-op default callbacks.
    WarehouseAllocationMethodScreen()
}

/**
 * The empty default callbacks let the preview render with no arguments. Rows send "0" for the
 * product method and "1" for the category method.
 */
@Composable
private fun WarehouseAllocationMethodScreen(
    onBack: () -> Unit = {},
    onSelect: (String) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.default_page_bg))
    ) {
        BaseTitleBar("分仓方式设置", onBack)
        // The inner column scrolls on its own under the fixed title bar, and its 1dp top padding
        // shows the page background as a thin line above the first row.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(top = 1.dp)
        ) {
            AllocationMethodItem(text = "按商品分仓") {
                onSelect("0")
            }
            // When isZhiHaiJing() is true, the category row is hidden and "0" is the only method
            // that can be chosen.
            if (!ErpVersionType.isZhiHaiJing()) {
                AllocationMethodItem(text = "按类别分仓") {
                    onSelect("1")
                }
            }
        }
    }
}

@Composable
private fun AllocationMethodItem(
    text: String,
    onClick: () -> Unit
) {
    // The text takes all remaining width through weight(1f). clickable comes before padding in the
    // chain, so taps anywhere in the padded area count.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.color_f))
            .clickable { onClick() }
            .padding(start = 15.dp, end = 15.dp, top = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.main_text_color),
            fontSize = 17.sp
        )
    }
    // The divider sits outside the Row, so it is not clickable and follows every item.
    androidx.compose.material3.HorizontalDivider(
        thickness = 1.dp,
        color = colorResource(R.color.divider_color)
    )
}
