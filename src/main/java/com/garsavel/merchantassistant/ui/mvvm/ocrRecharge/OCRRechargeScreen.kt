/*
 * Builds the OCR recharge page in Jetpack Compose. The page has a title bar, a themed header
 * showing the remaining usage count with a recharge button, a two-column grid of packages taken
 * from the given state, and a bottom button that confirms the chosen package. The screen itself
 * holds only the selected grid index; everything else comes from OCRRechargeState and leaves
 * through the three callbacks. Tapping a card only moves the highlight, and the package reaches
 * onPackageSelected only when the bottom button is pressed, while the header button goes to
 * onRechargeClick. A private helper supplies card styling, and a preview renders the screen with
 * sample packages.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.business.bean.ProductMessageItem
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.theme.ThemeUtil

// 示例充值套餐数据
val rechargePackages: List<ProductMessageItem> by lazy {
    // Five sample packages built once, on first access. In the shown code only the preview reads
    // them; the real screen draws its cards from state.list.
    listOf(
        ProductMessageItem("200", "店务通OCR", 1L, 3232L, 500.0),
        ProductMessageItem("500", "店务通OCR", 2L, 3232L, 1000.0),
        ProductMessageItem("1000", "店务通OCR", 3L, 3232L, 2000.0),
        ProductMessageItem("1500", "店务通OCR", 4L, 3232L, 2500.0),
        ProductMessageItem("5000", "店务通OCR", 5L, 3232L, 3000.0)
    )
}

// ---- 顶部充值状态 ----
@Composable
fun OCRAccountPage(money: Double, onClick: () -> Unit = {}) {
    // The context is needed to resolve the theme's main colour attribute into a colour resource
    // for the header background.
    val context = LocalContext.current
    // The box has a fixed height of 172dp and places three children independently: the count
    // column at top start, the recharge button at top end and the hint text aligned to the bottom.
    // A longer hint therefore grows upward inside the fixed height instead of enlarging the
    // header.
    Box(
        Modifier
            .fillMaxWidth()
            .height(172.dp)
            .background(
            color = colorResource(
                ThemeUtil.getThemeCustomResId(context, R.attr.theme_main_color)
            ),
            shape = RectangleShape
        )
    ) {
        // ---- 左侧顶部区（剩余次数）----
        Column(
            modifier = Modifier.padding(start = 20.dp, top = 15.dp)
        ) {
            Text(
                "剩余可用次数",
                style = TextStyle(
                    color = Color(0xFFFFFFFF),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 23.sp
                )
            )
            // The count is shown as money.toLong(), which drops any fraction toward zero: 110.0
            // shows 110, 12.9 shows 12 and -0.5 shows 0.
            Row(
                modifier = Modifier.padding(top = 6.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                // 显示当前次数
                Text(
                    text = "${money.toLong()}",
                    style = TextStyle(
                        color = Color(0xFFFFFFFF),
                        fontWeight = FontWeight(500),
                        fontSize = 32.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 45.sp
                    )
                )
                // Bottom alignment of the row plus the 7.02dp bottom padding lifts the small unit
                // so it sits near the base of the 32sp number instead of at the very bottom of the
                // row.
                Text(
                    "次",
                    Modifier.padding(start = 4.dp, bottom = 7.02.dp),
                    style = TextStyle(
                        color = Color(0xFFFFFFFF),
                        fontWeight = FontWeight(500),
                        fontSize = 18.sp,
                        lineHeight = 25.sp
                    )
                )
            }
        }
        // 充值按钮
        Button(
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0x1A000000)
            ),
            elevation = ButtonDefaults.buttonElevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp
            ),
            contentPadding = PaddingValues(horizontal = 12.dp),
            onClick = onClick,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 23.dp)
                .height(28.dp),
            shape = RoundedCornerShape(
                topStartPercent = 100,
                topEndPercent = 0,
                bottomEndPercent = 0,
                bottomStartPercent = 100
            )
        ) {
            // This label sits in a button whose shape rounds only its start corners at 100
            // percent, and which is aligned flush to the top end with zero elevation. The result
            // is a tab that appears to come out of the right edge, and clicking it calls the
            // onClick passed in.
            Text(
                "立即充值",
                style = TextStyle(
                    color = Color.White,
                    fontSize = 13.sp
                )
            )
        }
        // 提示固定在底部
        Text(
            "将拍照图片中的文字自动识别并导入单据中，可提高数据录入效率，减少人工录入错误率",
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 15.dp, end = 15.dp, bottom = 21.dp)
                .background(
                    color = Color(0x1AFFFFFF),
                    shape = RoundedCornerShape(6.dp)
                )
                .padding(horizontal = 10.dp, vertical = 8.dp),
            style = TextStyle(
                color = Color(0xCCFFFFFF),
                fontSize = 13.sp,
                fontWeight = FontWeight(400),
                lineHeight = 18.sp
            )
        )
    }
}

// ---- OCR充值页面 ----
@Composable
fun OCRRechargeScreen(
    state: OCRRechargeState,
    onBackClick: () -> Unit = {},
    onRechargeClick: () -> Unit = {},
    onPackageSelected: (ProductMessageItem) -> Unit = {}
) {

    // 用于选中套餐的下标
    var selectIndex by remember {
        // Selection starts at the first card and lives only in this composable. It is not keyed to
        // state.list, so after the list changes the index keeps its old value and may point past
        // the new end. This is why the bottom button checks the size before reading the list.
        mutableStateOf(0)
    }

    // 套餐点击的交互源
    val interactionSource = remember { MutableInteractionSource() }

    // Used for the theme colour behind the bottom recharge button.
    val context = LocalContext.current
    // The column fills the screen, and the package area in either branch takes weight(1f). It
    // absorbs the leftover height and keeps the recharge bar at the bottom whether or not packages
    // exist.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.default_page_bg), RectangleShape)
    ) {
        // Back navigation is left entirely to onBackClick; with the default empty lambda the back
        // control does nothing.
        BaseTitleBar(
            title = "OCR充值",
            onBack = onBackClick
        )

        // 页面顶部账户信息区
        OCRAccountPage(money = state.currentMoney, onClick = onRechargeClick)

        // 标题文字：选择充值套餐
        Text(
            "选择充值套餐",
            modifier = Modifier.padding(start = 15.dp, top = 15.dp),
            style = TextStyle(
                color = Color(0xFF31353C),
                fontWeight = FontWeight(500),
                fontSize = 18.sp,
                lineHeight = 25.sp
            )
        )

        // 套餐列表
        if (state.list.isEmpty()) {
            // With an empty list, the placeholder uses Arrangement.Bottom, so the image and
            // message sit at the bottom of the weighted area, just above the recharge bar, rather
            // than centred. The bottom button still shows but does nothing, because 0 > 0 fails
            // the size check.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 10.dp, vertical = 5.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.mipmap.have_not_goods),
                    contentDescription = null
                )
                Text(
                    text = "暂无充值套餐",
                    color = Color(0xCC999999)
                )
            }
        } else {
            // The weighted column gives the lazy grid a bounded height, so the grid scrolls within
            // the space between the header and the bottom bar when the cards do not fit.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 10.dp, vertical = 5.dp)
                    .fillMaxWidth()
            ) {
                // 套餐选项的容器：2列网格
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2)
                ) {
                    // Cards fill two fixed columns in list order, so indices 0 and 1 form the
                    // first row. Clicking only sets selectIndex, which recomposes the grid and
                    // moves the border and tick; nothing is sent to the caller yet. All cards
                    // share one interaction source and pass a null indication, so taps show no
                    // ripple.
                    itemsIndexed(state.list) { index, pkg ->
                        val isSelected = selectIndex == index
                        Box(
                            modifier = getOCRRechargeModifier(isSelected)
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null
                                ) {
                                    selectIndex = index
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            // 右上角选中图片
                            if (isSelected) {
                                // The tick is drawn as two 18dp layers in the top-end corner. A
                                // badge image tinted with the theme's main colour comes first, and
                                // a white check mark text follows it, so the text paints on top.
                                Image(
                                    painter = painterResource(R.mipmap.ic_recharge_selected_ocr),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .width(18.dp)
                                        .height(18.dp)
                                        .align(Alignment.TopEnd),
                                    colorFilter = ColorFilter.tint(
                                        colorResource(
                                            ThemeUtil.getThemeCustomResId(
                                                LocalContext.current,
                                                R.attr.theme_main_color
                                            )
                                        )
                                    )
                                )
                                Text(
                                    modifier = Modifier
                                        .width(18.dp)
                                        .height(18.dp)
                                        .align(Alignment.TopEnd)
                                        .padding(
                                            start = 5.dp,
                                            top = 2.dp,
                                            end = 5.dp,
                                            bottom = 2.dp
                                        ),
                                    text = "√",
                                    style = TextStyle(
                                        color = Color.White,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Bold,
                                        lineHeight = 34.sp
                                    )
                                )
                            }

                            // The Box centres this column, so the price row and the count line are
                            // centred together as one block in the 84dp card.
                            Column(
                                verticalArrangement = Arrangement.Bottom,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Row(
                                    verticalAlignment = Alignment.Bottom
                                ) {
                                    // The price is truncated to a whole number before conversion:
                                    // 500.0 becomes the string 500, which goes through
                                    // PriceNumberHelper.amtFtoY and is then formatted by getAmt.
                                    // Any fractional part of price is lost before either helper
                                    // sees it.
                                    Text(
                                        text = PriceNumberHelper.getAmt(PriceNumberHelper.amtFtoY(pkg.price.toLong().toString())),
                                        style = TextStyle(
                                            color = Color(0xFF31353C),
                                            fontWeight = FontWeight(500),
                                            fontSize = 24.sp,
                                            lineHeight = 34.sp
                                        )
                                    )
                                    Spacer(Modifier.width(1.dp))
                                    // 套餐金额单位
                                    Text(
                                        text = "元",
                                        modifier = Modifier.padding(bottom = 2.5.dp),
                                        style = TextStyle(
                                            color = Color(0xFF91949F),
                                            fontWeight = FontWeight(400),
                                            fontSize = 12.sp,
                                            lineHeight = 17.sp
                                        )
                                    )
                                }
                                Spacer(Modifier.height(1.dp))
                                // 套餐可获得的次数
                                Text(
                                    text = "可获得${pkg.authCount}次使用次数",
                                    style = TextStyle(
                                        color = Color(0xFF91949F),
                                        fontWeight = FontWeight(400),
                                        fontSize = 12.sp,
                                        lineHeight = 17.sp
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        // 最底部内容：充值栏
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.white), RectangleShape)
                .padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            // Only this button reports a package. It reads selectIndex at click time and passes
            // that item to onPackageSelected. The size check skips the call when the list is empty
            // or when the remembered index now lies past its end, so the list is never indexed out
            // of range.
            TextButton(
                onClick = {
                    if (state.list.size > selectIndex) {
                        onPackageSelected(state.list[selectIndex])
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        colorResource(
                            id = ThemeUtil.getThemeCustomResId(
                                context,
                                R.attr.theme_main_color
                            )
                        ),
                        RoundedCornerShape(5.dp)
                    )
                    .height(40.dp)
            ) {
                Text(
                    "立即充值",
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 20.sp,
                    color = Color.White
                )
            }
        }
    }
}

/**
 * 套餐卡片的Modifier，选中时带主题色边框
 */
@Composable
private fun getOCRRechargeModifier(
    isSelected: Boolean
): Modifier {
    // Both branches apply the same 5dp outer padding, 10dp rounding and 84dp height, and a border
    // takes no layout space. Selecting a card therefore changes only its outline, never its size
    // or the grid layout. The padding comes first, so it acts as the gap outside the white
    // background between neighbouring cards.
    return if (isSelected) {
        Modifier
            .padding(5.dp)
            // 圆角10dp
            .border(
                2.dp,
                colorResource(
                    ThemeUtil.getThemeCustomResId(
                        LocalContext.current,
                        R.attr.theme_main_color
                    )
                ),
                RoundedCornerShape(10.dp)
            )
            .background(
                color = Color(0xFFFFFFFF),
                shape = RoundedCornerShape(10.dp)
            )
            .height(84.dp)
    } else {
        Modifier
            .padding(5.dp)
            // 圆角10dp
            .background(
                color = Color(0xFFFFFFFF),
                shape = RoundedCornerShape(10.dp)
            )
            .height(84.dp)
    }
}

/** 预览 **/
@Preview
@Composable
fun PreviewOCRRechargeScreen() {
    // Renders the screen with the sample packages and a currentMoney of 110.0, which the header
    // shows as 110. The callbacks keep their empty defaults, so taps in the preview only move the
    // selection.
    OCRRechargeScreen(
        state = OCRRechargeState(
            list = rechargePackages,
            currentMoney = 110.0
        )
    )
}
