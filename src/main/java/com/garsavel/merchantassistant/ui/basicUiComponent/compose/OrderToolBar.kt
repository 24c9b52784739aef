/*
 * Two Compose toolbars draw the header row above an order's goods list: LandOrderToolBar is a
 * compact strip, and OrderToolBar is a taller row. Both read OrderToolState. When enable is false
 * they draw only a placeholder. Otherwise they show the goods name, a price when it is positive,
 * and icons gated by the state's flags. Taps are passed on to the caller's lambdas, so the
 * composables hold no state of their own. The preview at the end stacks three sample
 * configurations.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderToolState
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.toDouble

/**
 * 订单操作栏，可复用于非横屏和横屏
 */
@Composable
fun LandOrderToolBar(
    goodsName: String? = null,
    price:String? = null,
    onShopCartClick: () -> Unit = {},
    onViewClick: (View) -> Unit = {},
    toolBarUiState: OrderToolState
) {
    // The hosting View is read from the composition and is the argument onViewClick receives when
    // the difference icon is tapped.
    val context = LocalView.current
    // The disabled branch keeps the same 40dp height as the enabled one (an 8dp white spacer plus
    // a 32dp strip), but shows only the fixed label and ignores goodsName, price and every icon
    // flag.
    if (!toolBarUiState.enable) {
        Column {
            Spacer(
                modifier = Modifier.height(8.dp).fillMaxWidth().background(color = colorResource(R.color.white))
            )
            Row(
                modifier = Modifier.height(32.dp).fillMaxWidth()
                    .background(color = colorResource(R.color.third_bg_color))
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "商品",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = colorResource(id = R.color.secondary_text),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 18.sp
                )
            }
        }
    } else {
        Column {
            Spacer(
                modifier = Modifier.height(8.dp).fillMaxWidth().background(color = colorResource(R.color.white))
            )
            Row(
                modifier = Modifier.height(32.dp).fillMaxWidth()
                    .background(color = colorResource(R.color.third_bg_color))
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null goodsName falls back to the same fixed label used by the disabled branch.
                Text(
                    text = goodsName?:"商品",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = colorResource(id = R.color.secondary_text),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 18.sp
                )

                if(!price.isNullOrEmpty() &&  price.toDouble() > 0)
                Text(
                    text = ("\u00a5") + PriceNumberHelper.displayPrice(price),
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .align(Alignment.CenterVertically),
                    color = colorResource(id = R.color.red),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 23.sp
                )
                // This weighted spacer takes all leftover width, so the name and price stay left
                // and the icons that follow are pushed to the right edge.
                Spacer(modifier = Modifier.weight(1f))

                // Only the difference and OCR icons exist in this compact variant, so
                // shopCartEnable and localSearchEnable have no effect here.
                if(state_differenceEnable(toolBarUiState))
                Image(
                    painter = painterResource(id = R.drawable.ic_more_search_checked),
                    contentDescription = "差异商品",
                    modifier = Modifier
                        .size(20.dp)
                        .clickableNoBackground(onClick = {
                            onViewClick(context)
                        })
                )

                if(toolBarUiState.ocrEnable) {
                    // The 10dp gap comes before the camera icon and is only emitted with it, so it
                    // separates it from the difference icon without leaving a trailing gap.
                    Spacer(modifier = Modifier.width(10.dp))

                    Image(
                        painter = painterResource(id = R.drawable.ic_camera_theme_svg),
                        contentDescription = "OCR识别",
                        modifier = Modifier
                            .size(20.dp)
                            .clickableNoBackground(onClick = {
                                onShopCartClick()
                            })
                    )
                }
            }
        }
    }
}

/**
 * This returns differenceEnable unchanged, so it matches the direct flag check in OrderToolBar.
 */
private fun state_differenceEnable(toolBarUiState: OrderToolState): Boolean = toolBarUiState.differenceEnable

@Composable
fun OrderToolBar(
    goodsName: String? = null,
    price:String? = null,
    onClick: () -> Unit = {},
    onShopCartClick: () -> Unit = {},
    onLocalSearchClick: () -> Unit = {},
    onViewClick: (View) -> Unit = {},
    toolBarUiState: OrderToolState
) {
    val context = LocalView.current
    // When disabled, the 48dp row collapses to a 10dp blank strip in the page background colour,
    // so the content below shifts up by 38dp.
    if (!toolBarUiState.enable) {
        Box(
            modifier = Modifier.fillMaxWidth().height(10.dp).background(color = colorResource(R.color.default_page_bg))
        )
    } else {
        Row(
            modifier = Modifier.height(48.dp).fillMaxWidth()
                .background(color = colorResource(R.color.default_page_bg))
                .padding(horizontal = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This uses larger 16sp main-colour text than the compact variant's 13sp secondary
            // colour.
            Text(
                text = goodsName?:"商品",
                modifier = Modifier.align(Alignment.CenterVertically),
                color = colorResource(id = R.color.main_text_color),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 23.sp
            )

            // The same positive-price rule applies as in the compact bar, only at 16sp.
            if(!price.isNullOrEmpty() &&  price.toDouble() > 0)
            Text(
                text = ("\u00a5") + PriceNumberHelper.displayPrice(price),
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .align(Alignment.CenterVertically),
                color = colorResource(id = R.color.red),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 23.sp
            )

            // Unlike the compact bar, the difference icon sits before the weighted spacer, so it
            // stays on the left next to the price with 10dp of padding on each side.
            if(toolBarUiState.differenceEnable)
            Image(
                painter = painterResource(id = R.drawable.ic_more_search_checked),
                contentDescription = "差异商品",
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .size(24.dp)
                    .clickableNoBackground(onClick = {
                        onViewClick(context)
                    })
            )

            // Everything after this spacer is right-aligned, in the order OCR, shopping cart,
            // local search.
            Spacer(modifier = Modifier.weight(1f))

            // Each of the OCR and cart icons is followed by its own 20dp spacer. With local search
            // disabled, the row therefore ends in 20dp of empty space plus the 15dp row padding,
            // 35dp in total.
            if(toolBarUiState.ocrEnable) {
                Image(
                    painter = painterResource(id = R.drawable.ic_camera_theme_svg),
                    contentDescription = "OCR识别",
                    modifier = Modifier
                        .size(24.dp)
                        .clickableNoBackground(onClick = {
                            onClick()
                        })
                )

                Spacer(modifier = Modifier.width(20.dp))
            }

            if(toolBarUiState.shopCartEnable) {
                Image(
                    painter = painterResource(id = R.drawable.ic_shop_cart_theme_svg),
                    contentDescription = "购物车",
                    modifier = Modifier
                        .size(24.dp)
                        .clickableNoBackground(onClick = {
                            onShopCartClick()
                        })
                )

                Spacer(modifier = Modifier.width(20.dp))
            }

            // Local search is the last item and has no trailing spacer, so when it is shown it
            // sits flush against the 15dp end padding.
            if(toolBarUiState.localSearchEnable)
            //右侧本地搜索按钮
            Image(
                painter = painterResource(id = R.drawable.ic_search_theme_svg),
                contentDescription = "本地搜索",
                modifier = Modifier
                    .size(24.dp)
                    .clickableNoBackground(onClick = {
                        onLocalSearchClick()
                    })
            )

        }

    }
}

/**
 * The three samples show a full-width bar with price and all flags set, a bar with no price or
 * cart flag, and the compact variant with all flags set.
 */
@Preview
@Composable
fun PreviewOrderToolBar(
) {
    Column {
        OrderToolBar(
            price = "9.9",
            toolBarUiState = OrderToolState(
                differenceEnable = true,
                ocrEnable = true,
                shopCartEnable = true,
                localSearchEnable = true
            )
        )
        HorizontalLine(15.dp)
        // No price is passed, so the price text is skipped, and the name falls back to the fixed
        // label.
        OrderToolBar(
            toolBarUiState = OrderToolState(
                differenceEnable = false,
                ocrEnable = true,
                localSearchEnable = true
            )
        )
        HorizontalLine(15.dp)
        // All four flags are set here, but only the difference and OCR icons appear, because the
        // compact bar has no cart or local search icons.
        LandOrderToolBar(
            price = "9.9",
            toolBarUiState = OrderToolState(
                differenceEnable = true,
                ocrEnable = true,
                shopCartEnable = true,
                localSearchEnable = true
            )
        )
    }

}
