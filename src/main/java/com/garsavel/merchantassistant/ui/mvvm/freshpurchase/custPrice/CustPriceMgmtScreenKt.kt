/*
 * Shows a searchable list of customers with their price level, where one row at a time is
 * highlighted and shows two action buttons. Rows come from the view model's state flow, pass
 * through Page into the lazy list, and user actions travel back up as callbacks. Choosing "adjust
 * level" opens a level picker, and its result is written back into the view model at that row's
 * index. The other button opens a per-customer price screen. CustPriceMgmtScreen must run inside
 * CustPriceMgmtActivity, because it casts the current context to that type.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.CustLevelPriceResp
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.ListEmpty
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.SearchView
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.priceLevelSelect.PriceLevelSelectAty
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySetActivity
import com.garsavel.merchantassistant.util.theme.ThemeUtil

@Composable
fun CustPriceMgmtScreen(){
    // The cast throws ClassCastException under any other host; the activity type is needed for
    // finish and for starting activities for a result.
    val context = LocalContext.current as CustPriceMgmtActivity
    val vm :CustPriceMgmtViewModel = viewModel()
    // Each emission of the flow recomposes the page with the new list, including after filtering
    // or after a level update.
    val custLevelPriceInfos by vm.custLevelPriceInfos.collectAsState()
    Page(custLevelPriceInfos,
        finishActivity =  { context.finish() },
        filterCustPrice = { vm.filterData(it) },
        adjustPriceClick = {itemIndex,item->
            PriceLevelSelectAty.startAtyForResult(context,item){ result ->
                vm.updateCustLevelPriceInfo(itemIndex,result.levelName,result.levelNo)
            }
        },
        custPriceClick = {PurchaseGoodsPropertySetActivity.startAtyFromCust(context,it.custNo,it.custName)}
    )
}

/**
 * Stateless layout; adjustPriceClick is the only callback without a default, so every caller, the
 * preview included, must pass one.
 */
@Composable
private fun Page(custLevelPriceInfos:List<CustLevelPriceResp>,
                 finishActivity:()->Unit={},
                 filterCustPrice:(String)->Unit = {},
                 adjustPriceClick:(Int,CustLevelPriceResp)->Unit,
                 custPriceClick:(CustLevelPriceResp)->Unit = {}){
    Column(
        Modifier
            .fillMaxSize()
            .background(color = colorResource(R.color.white), shape = RectangleShape)) {
        BaseTitleBar("客户价格管理", finishActivity)
        // Every change of the search text is forwarded to filterCustPrice.
        SearchView("请输入客户名称/助记码/手机号", filterCustPrice)
        CustPriceItemList(custLevelPriceInfos,
            adjustPriceClick = adjustPriceClick,
            custPriceClick = custPriceClick)
    }
}

@Composable
private fun CustPriceItemList(custLevelPriceInfos:List<CustLevelPriceResp>,
                              adjustPriceClick:(Int,CustLevelPriceResp)->Unit,
                              custPriceClick:(CustLevelPriceResp)->Unit={}){
    // Selection lives only in this composable, and starting at 0 means the first row shows its
    // buttons as soon as the list appears.
    var selectPos by remember { mutableIntStateOf(0) }
    // Reset the selection whenever the number of entries changes
    LaunchedEffect(custLevelPriceInfos.size) {
        selectPos = 0
    }
    if(custLevelPriceInfos.isEmpty()){
        ListEmpty()
    }else{
        LazyColumn(){
            // No item key is given, so rows are identified by position.
            itemsIndexed(custLevelPriceInfos){itemIndex,item->
                CustPriceItemListItem(item,
                    selectPos == itemIndex,
                    adjustPriceClick = {adjustPriceClick(itemIndex,it)},
                    itemClick = custPriceClick,
                    itemAction = { selectPos = itemIndex})
                // Dividers go only between rows: with three rows, indexes 0 and 1 get a line and
                // index 2 does not.
                if(itemIndex != custLevelPriceInfos.size - 1) HorizontalLine(15.dp)
            }
        }
    }
}

@Composable
private fun CustPriceItemListItem(
    resp: CustLevelPriceResp,
    isSelected: Boolean,
    adjustPriceClick: (CustLevelPriceResp)->Unit={},
    itemClick:(CustLevelPriceResp)->Unit={},
    itemAction: () -> Unit={}){
    // Tapping the row body only moves the selection; the navigation callbacks run only from the
    // buttons below.
    Column(modifier = Modifier
        .background(
            color = colorResource(if (isSelected) R.color.item_select_bg else R.color.white),
            shape = RectangleShape
        )
        .fillMaxWidth()
        .clickable { itemAction() }
        .padding(16.dp, 12.dp)) {
        Text(
            text = resp.custName,
            color = colorResource(R.color.main_text_color),
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 24.sp
        )
        Row(modifier = Modifier
            .fillMaxWidth()
            .height(28.dp)
            .padding(top = 4.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically){
            // A null levelName is shown as empty text, so the row keeps its layout.
            Text(
                text = resp.levelName ?: "",
                color = colorResource(R.color.secondary_text),
                fontSize = 14.sp
            )
            // Buttons are composed only for the selected row, so at most one row offers them at a
            // time.
            if(isSelected)Row{
                // Border and text colour both come from the theme's main-colour attribute,
                // resolved through ThemeUtil against the current context.
                Text(modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = colorResource(ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .clickable { adjustPriceClick(resp) }
                    .padding(6.dp, 3.dp),
                    text = "调整等级",
                    color = colorResource(
                        ThemeUtil.getThemeCustomResId(
                            LocalContext.current,
                            R.attr.theme_main_color
                        )
                    ),
                    fontSize = 14.sp
                )
                // The start padding comes before the border, so the 8dp gap sits outside the
                // outline and separates the two buttons.
                Text(modifier = Modifier
                    .padding(start = 8.dp)
                    .border(
                        width = 1.dp,
                        color = colorResource(ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .clickable { itemClick(resp) }
                    .padding(6.dp, 3.dp),
                    text = "客户价格",
                    color = colorResource(
                        ThemeUtil.getThemeCustomResId(
                            LocalContext.current,
                            R.attr.theme_main_color
                        )
                    ),
                    fontSize = 14.sp)
            }
        }
    }
}

@Preview(showBackground = true, widthDp = 375)
@Composable
private fun TestPage(){
    // Three identical entries are enough to show the dividers and, because selection starts at 0,
    // the buttons on the first row.
    val custLevelPriceInfos = listOf(CustLevelPriceResp(
        "1100011",
        "客户名称,客户名称,客户名称,客户名称",
        "1100",
        "客户等级名称,客户等级名称",
        "0101",
        "1010"
    ),
        CustLevelPriceResp(
            "1100011",
            "客户名称,客户名称,客户名称,客户名称",
            "1100",
            "客户等级名称,客户等级名称",
            "0101",
            "1010"
        ),
        CustLevelPriceResp(
            "1100011",
            "客户名称,客户名称,客户名称,客户名称",
            "1100",
            "客户等级名称,客户等级名称",
            "0101",
            "1010"
        ))
    // A no-op is passed because adjustPriceClick has no default.
    Page(custLevelPriceInfos, adjustPriceClick = { _, _ -> })
}
