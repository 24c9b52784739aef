/*
 * Builds the tab bars shown above the goods list. The purchase and receiving variants count the
 * goods with the filter functions from the order package and pass the labelled titles to one
 * shared tab row. The counts are recomputed from goods on every recomposition, and the caller
 * learns which tab was tapped only through onSelected.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import colors.ThemeColor
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GoodsBean
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.filterAllPurchase
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.filterPartPurchase
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.filterReceive
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.filterWaitPurchase
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.filterWaitReceive

/** Purchase tabs of the goods list: waiting, partly and fully purchased, each with its count. */
@Composable
fun PurchaseTabViews(goods: List<GoodsBean>, onSelected: (Int) -> Unit) {
    // The indexes reported to onSelected follow this order: 0 waiting, 1 partly, 2 fully
    // purchased. For example, goods with 3 waiting yield the title 待采购(3).
    GoodsListTabs(
        listOf(
            "待采购(${goods.filterWaitPurchase().size})",
            "部分采购(${goods.filterPartPurchase().size})",
            "已采购(${goods.filterAllPurchase().size})"
        ),
        onSelected
    )
}

/** Receiving tabs of the goods list: waiting and received, each with its count. */
@Composable
fun ReceiveTabViews(goods: List<GoodsBean>, onSelected: (Int) -> Unit) {
    GoodsListTabs(
        listOf("待收货(${goods.filterWaitReceive().size})", "已收货(${goods.filterReceive().size})"),
        onSelected
    )
}

/** One equal-width tab per title; the first is selected at the start. */
@Composable
private fun GoodsListTabs(titles: List<String>, onSelected: (Int) -> Unit) {
    // The highlight is remembered inside this composable and starts at 0 without calling
    // onSelected. The caller must therefore treat tab 0 as selected at first, and it cannot move
    // the highlight from outside.
    var selected by remember { mutableIntStateOf(0) }
    TabViews {
        titles.forEachIndexed { index, title ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable {
                        // The highlight updates before the callback runs, so it moves even if the
                        // caller ignores the index.
                        selected = index
                        onSelected(index)
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = title,
                    color = ThemeColor(if (index == selected) R.color.mainColor else R.color.main_text_color),
                    fontSize = 14.sp
                )
            }
        }
    }
}
