/*
 * Builds a Compose page with a themed title bar and a search toolbar for setting goods properties
 * in a purchase flow. The public entry point gets a PurchaseGoodsPropertyViewModel, collects its
 * uiState flow and passes the current snapshot and the view model's custType to the private Page.
 * Page stacks the two bars in a column. Every tap is handed to a caller-supplied callback, so the
 * screen changes no state itself. Whether the store name can be tapped and whether the plan icon
 * appears are worked out on each recomposition from custType and toolPlanEnable.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.clickableNoBackground
import com.garsavel.merchantassistant.util.theme.ThemeUtil

@Composable
fun PurchaseGoodsPropertySetScreen(
    onLeftTitleBarSelectStore: () -> Unit = {},
    onRightTitleBarListReport: () -> Unit = {},
    onLeftToolBarSearchButton: () -> Unit = {},
    onLeftToolBarShowPlanPrice: () -> Unit = {},
    toolPlanEnable: Boolean = false
) {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
    // recompositions reuse the same view model instead of creating a new one.
    val vm: PurchaseGoodsPropertyViewModel = viewModel()
    // collectAsState makes each new uiState emission trigger recomposition, and state.value is
    // then passed down as a plain snapshot.
    val state = vm.uiState.collectAsState()
    val custType = vm.custType
    Page(
        state.value,
        custType,
        onLeftTitleBarSelectStore,
        onRightTitleBarListReport,
        onLeftToolBarSearchButton,
        onLeftToolBarShowPlanPrice,
        toolPlanEnable
    )
}

@Composable
private fun Page(
    state: PriceStrategyTitleBarState = PriceStrategyTitleBarState(),
    custType: String? = null,
    onLeftTitleBarSelectStore: () -> Unit = {},
    onRightTitleBarListReport: () -> Unit = {},
    onLeftToolBarSearchButton: () -> Unit = {},
    onLeftToolBarShowPlanPrice: () -> Unit = {},
    toolPlanEnable: Boolean = false
) {
    // Column stacks the title bar, the toolbar and a 10dp spacer on the page background color.
    // When branchName is null, the title shows a fixed prompt text instead.
    Column(
        modifier = Modifier
            .background(colorResource(R.color.default_page_bg)),
    ) {
        //标题栏
        PriceStrategyTitleBar(
            text = state.branchName ?: "请选择门店",
            // 客户类型为空时门店可切换
            branchSelectable = custType.isNullOrEmpty(),
            tvLeftClick = onLeftTitleBarSelectStore,
            tvRightClick = onRightTitleBarListReport,
            tvHyTypeClick = onLeftToolBarShowPlanPrice,
            ivIconEnable = toolPlanEnable
        )
        //工具栏
        val toolbarSearchText =remember {
            mutableStateOf("")
        }
        // This is assigned on every recomposition, so the remembered value follows
        // state.defaultSearchContent, falling back to an empty string when that is null.
        toolbarSearchText.value = state.defaultSearchContent ?:""
        // The toolbar receives only the search callback, so a tap hands control to the caller
        // rather than opening an input here.
        PriceStrategyTool(
            onLeftToolBarSearchButton
        )
        Spacer(modifier = Modifier.height(10.dp))
    }
}

//region 标题栏
/**
 *
 * 标题栏区域
 */
@Composable
private fun PriceStrategyTitleBar(
    text: String,
    branchSelectable: Boolean = true,
    tvLeftClick: () -> Unit = {},
    tvRightClick: () -> Unit = {},
    tvHyTypeClick: () -> Unit = {},
    ivIconEnable: Boolean = false,
) {
    // Box overlays three children at fixed alignments: the back button at the start, the title row
    // in the center and the optional plan icon at the end. The bar is 46dp high and tinted with
    // the theme's main color, resolved from the current context.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp)
            .background(
                colorResource(
                    ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)
                )
            )
    ) {
        // The 46dp square button matches the bar height, so its touch target fills the bar's left
        // edge.
        IconButton(
            onClick = tvLeftClick,
            modifier = Modifier
                .size(46.dp)
                .align(Alignment.CenterStart)
        ) {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = null,
                tint = Color.White
            )
        }
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .clickableNoBackground {
                    // The tap is ignored when branchSelectable is false, so this callback runs
                    // only when the caller's custType was null or empty.
                    if (branchSelectable) {
                        tvRightClick()
                    }
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                color = Color.White,
                fontSize = 18.sp
            )
            // The drop-down arrow appears under the same condition, showing that the title can be
            // tapped.
            if (branchSelectable) {
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }
        // When ivIconEnable is false, the end button is not composed at all, so tvHyTypeClick
        // cannot fire.
        if (ivIconEnable) {
            IconButton(
                onClick = tvHyTypeClick,
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd)
            ) {
                Icon(
                    painter = painterResource(R.drawable.commerce_plan01_1),
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }
    }
}

//endregion

//region 工具栏
/**
 *
 * 工具栏
 */
@Composable
private fun PriceStrategyTool(
    onSearchClick: () -> Unit = {}
) {
    // This is a white 52dp strip whose only child is the search pill.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(Color.White),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Modifier order matters here. Clickable comes before padding, so the tap area includes
        // the 16dp horizontal margins. Background comes after padding, so the gray pill is drawn
        // only inside them. The 18dp corner radius is half of the 36dp height, which gives fully
        // round ends.
        Row(
            modifier = Modifier
                .weight(1f)
                .height(36.dp)
                .clickable {
                    onSearchClick()
                }
                .padding(horizontal = 16.dp)
                .background(colorResource(R.color.bg_text_gray), RoundedCornerShape(18.dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 10.dp)
                    .size(18.dp)
            )
            // This placeholder is static text, and weight(1f) lets it fill the rest of the pill
            // after the 18dp icon with its 10dp inset.
            Text(
                text = "请输入商品名称/助记码",
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 10.dp),
                color = Color(0xFFB8BABE),
                style = TextStyle(fontSize = 14.sp)
            )
        }
    }
}

//endregion
