/*
 * Builds the bill detail page as a full-screen column, with a title bar above OCRBillDetailScreen.
 * All displayed data comes from an OCRBillDetailState, and every user action goes out through the
 * caller's lambdas. The defaults give an empty state and callbacks that do nothing.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import androidx.compose.ui.res.colorResource

/**
 * OCR账单明细页面（Compose）
 *
 * 展示 OCR 充值记录列表。
 */
@Composable
fun OCRRechargeBillDetailView(
    state: OCRBillDetailState = OCRBillDetailState(),
    onBack: () -> Unit = {},
    onRightClick: () -> Unit = {},
    onTabClick: (Int) -> Unit = {},
    onItemClick: () -> Unit = {},
) {
    // Fills the screen and paints the default page background behind both children.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.default_page_bg))
    ) {
        // The search icon only calls onRightClick, so the caller decides what searching does.
        BaseTitleBar(
            title = "OCR账单明细",
            onBack = onBack,
            rightIcon = painterResource(R.drawable.title_bar_search),
            onRightClick = onRightClick
        )
        // Tab index changes reach onTabClick, and the screen's load-more request reaches
        // onItemClick.
        OCRBillDetailScreen(
            state = state,
            onIndexChanged = onTabClick,
            onLoadMore = onItemClick
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewOCRRechargeScreen() {
    // Totals are derived from the sample list: count equals its size and money is zero.
    OCRRechargeBillDetailView(
        state = OCRBillDetailState(
            list = queryByPageRespList,
            totalCount = queryByPageRespList.size,
            totalMoney = 0.0
        )
    )
}
