/*
 * Builds a Compose settings screen with a title bar and two stacked lists of purchase-class items,
 * driven by a view model's state flow. The public screen collects model.uiState and passes each
 * snapshot, with its callbacks, to a private page. The page draws both lists with the same
 * settings component, separated by an 80dp spacer. Back and save taps go to lambdas supplied by
 * the caller, and closing an item calls deleteBranchItem with true for the upper list and false
 * for the lower one.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet

import android.content.Context
import android.widget.Space
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.FreshPurchaseItemCls
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingScreen
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsState

/**
 * 未要货门店提醒页面
 */
@Composable
fun FreshPurchaseRequestBranchScreen(
    model: FreshPurchaseRequestBranchSetViewModel = hiltViewModel(),
    naviAction: () -> Unit = {},
    saveAction: () -> Unit = {},
    onLeftChecked: (Boolean) -> Unit = {},
){
    // collectAsState recomposes this function whenever uiState emits a new state.
    val state by model.uiState.collectAsState()
    FreshPurchaseRequestBranchPage(
        state,
        naviAction = naviAction,
        saveAction = saveAction,
        onLeftChecked = onLeftChecked,
        model = model
    )
}

/**
 * model is nullable so the preview can render without a view model; item removal is then a no-op
 * because of the safe call.
 */
@Composable
private fun FreshPurchaseRequestBranchPage(
    state: FreshPurchaseClsState,
    naviAction: () -> Unit = {},
    saveAction: () -> Unit = {},
    onLeftChecked: (Boolean) -> Unit = {},
    model: FreshPurchaseRequestBranchSetViewModel? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.color_F4F4F4))
    ) {
        BaseTitleBar(
            onBack = naviAction,
            title = "未要货门店提醒",
            rightText = "保存",
            onRightClick = saveAction
        )
        // Fixed keys keep the three sections' identity stable across recompositions.
        LazyColumn {
            item(key = "freshItems") {
                // Shows the copy list rather than freshClsItems. The remember calls keep the same
                // lambda instances until onLeftChecked or model changes, and true tags this upper
                // list for both callbacks.
                FreshPurchaseClsSettingScreen(
                    title = "以下门店未要货时，不提醒",
                    initItems = state.copyFreshClsItems,
                    callback = remember(onLeftChecked) {
                        { onLeftChecked(true) }
                    },
                    itemCloseAction = remember(model) {
                        { item: FreshPurchaseItemCls -> model?.deleteBranchItem(item, true) }
                    }
                )
            }
            // Space is a platform View wrapped with AndroidView, so its height comes only from the
            // height modifier.
            item(key = "spacer") {
                // 添加固定高度的Spacer分隔上下两部分
                AndroidView(factory = { ctx: Context -> Space(ctx) }, modifier = Modifier.height(80.dp))
            }
            item(key = "normalItems") {
                // Mirrors the upper section but reads copyNormalClsItems and passes false to both
                // callbacks.
                FreshPurchaseClsSettingScreen(
                    title = "以下批发客户未要货时，提醒",
                    initItems = state.copyNormalClsItems,
                    callback = remember(onLeftChecked) {
                        { onLeftChecked(false) }
                    },
                    itemCloseAction = remember(model) {
                        { item: FreshPurchaseItemCls -> model?.deleteBranchItem(item, false) }
                    }
                )
            }
        }
    }
}

@Preview(showSystemUi = true)
@Composable
private fun OptimizedContentViewPreview(){
    val freshItems = listOf(
        FreshPurchaseItemCls("001", "水果"),
        FreshPurchaseItemCls("002", "蔬菜"),
        FreshPurchaseItemCls("003", "肉类")
    )
    val normalItems = listOf(
        FreshPurchaseItemCls("101", "日用品"),
        FreshPurchaseItemCls("102", "饮料")
    )
    // Each sample list fills both the original and the copy field, and toMutableList gives each
    // field its own list object.
    FreshPurchaseRequestBranchPage(FreshPurchaseClsState(
        freshClsItems = freshItems.toMutableList(),
        copyFreshClsItems = freshItems.toMutableList(),
        normalClsItems = normalItems.toMutableList(),
        copyNormalClsItems = normalItems.toMutableList()
    ))
}
