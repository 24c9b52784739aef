package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import collection.CollectionUtils
import color.ComposeColorHelper
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.FreshPurchaseItemCls
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar

/**
 * Category settings screen. The default state is built from the sample lists, and both sections
 * show the state's copy lists rather than the originals.
 */
@Composable
internal fun ContentView(
    viewModel: FreshPurchaseClsSettingViewModel = hiltViewModel(),
    currentState: FreshPurchaseClsState = FreshPurchaseClsState(mockDetailCls, copMockDetailCls, mockDetailCls, copMockDetailCls),
    onBack : () -> Unit = {

    },

    onSaveClsData : () -> Unit = {

    },

    switchFolding : (normal : Boolean) -> Unit = {}) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ComposeColorHelper.getColor(R.color.color_F4F4F4))
    ) {
        // The back and save actions default to empty lambdas, so they do nothing unless the caller
        // passes handlers.
        BaseTitleBar(
            title = "采配商品",
            rightTxt = "保存",
            onBackClick = onBack,
            onRightTxtClick = onSaveClsData
        )

        // Three items: the weighed/counted section, a 10dp gap, then the non-weighed section.
        LazyColumn {
            item {
                Column {
                    // The flag `true` ties folding and deletion to this first section. Both calls
                    // must keep the same flag, or one section's actions would change the other
                    // list.
                    FreshPurchaseClsSettingScreen(
                        sectionTitle = "以下类别的计重\\计件商品才参与生鲜采配",
                        clsItems = currentState.copyFreshClsItems,
                        onTabSwitchFolding = {
                            switchFolding.invoke(true)
                        },
                        onDeleteClsItem = {
                            viewModel.deleteClsItem(it, true)
                        },
                    )
                }
            }
            item {
                Spacer(Modifier.height(10.dp))
            }
            item {
                Column {
                    // The flag `false` marks this second section, for both the folding callback
                    // and `deleteClsItem`.
                    FreshPurchaseClsSettingScreen(
                        sectionTitle = "以下类别的非计重\\计件商品也参与生鲜采配",
                        clsItems = currentState.copyNormalClsItems,
                        onTabSwitchFolding = {
                            switchFolding.invoke(false)
                        },
                        onDeleteClsItem = {
                            viewModel.deleteClsItem(it, false)
                        },
                    )
                }
            }
        }

    }

}


/**
 * The preview relies on every default of `ContentView`, including `hiltViewModel()` and the sample
 * state.
 */
@Composable
private fun GreetingPreview() {
    ContentView()
}


// Sample categories used for the default state of ContentView.
val mockDetailCls: List<FreshPurchaseItemCls> by lazy {
    CollectionUtils.listOf(
        FreshPurchaseItemCls(code = "01", name = "进口水果进口水果"),
        FreshPurchaseItemCls(code = "010203", name = "国产水果国产水果"),
        FreshPurchaseItemCls(code = "03", name = "天国水果天国水果"),
        FreshPurchaseItemCls(code = "04", name = "超级好吃水果超级好吃水果"),
        FreshPurchaseItemCls(code = "05", name = "超级好吃水果"),
        FreshPurchaseItemCls(code = "06", name = "超级好吃水果"),
        FreshPurchaseItemCls(code = "07", name = "超级好吃水果"),
        FreshPurchaseItemCls(code = "08", name = "超级好吃水果"),
        FreshPurchaseItemCls(code = "09", name = "超级好吃水果"),
        FreshPurchaseItemCls(code = "10", name = "超级好吃水果"),
        FreshPurchaseItemCls(code = "11", name = "超级好吃水果"),
        FreshPurchaseItemCls(code = "12", name = "超级好吃水果"),
        FreshPurchaseItemCls(code = "13", name = "超级好吃水果"),
    )
}
/**
 * Same codes and names as `mockDetailCls`, but created by its own call, so it is a separate list
 * object.
 */
val copMockDetailCls: List<FreshPurchaseItemCls> by lazy {
    CollectionUtils.listOf(
        FreshPurchaseItemCls(code = "01", name = "进口水果进口水果"),
        FreshPurchaseItemCls(code = "010203", name = "国产水果国产水果"),
        FreshPurchaseItemCls(code = "03", name = "天国水果天国水果"),
        FreshPurchaseItemCls(code = "04", name = "超级好吃水果超级好吃水果"),
        FreshPurchaseItemCls(code = "05", name = "超级好吃水果"),
        FreshPurchaseItemCls(code = "06", name = "超级好吃水果"),
        FreshPurchaseItemCls(code = "07", name = "超级好吃水果"),
        FreshPurchaseItemCls(code = "08", name = "超级好吃水果"),
        FreshPurchaseItemCls(code = "09", name = "超级好吃水果"),
        FreshPurchaseItemCls(code = "10", name = "超级好吃水果"),
        FreshPurchaseItemCls(code = "11", name = "超级好吃水果"),
        FreshPurchaseItemCls(code = "12", name = "超级好吃水果"),
        FreshPurchaseItemCls(code = "13", name = "超级好吃水果"),
    )

}
