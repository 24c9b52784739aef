/*
 * Shows a modal prompt card whose width comes from the screen configuration, with an optional
 * title, a text or custom content area, and a row of cancel/confirm buttons. The dialog never
 * hides itself: it stays on screen only while the caller keeps composing it, so callers clear
 * their own visibility flag in onDismiss. Both buttons call their own callback and then onDismiss,
 * so onDismiss is the one exit every close path reaches. The deprecated wrapper holds visibility
 * in a MutableState it clears itself, and NormalPromptDialog passes its arguments straight through
 * with the default title.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.util.theme.ThemeUtil

/**
 * 带标题、内容和取消/确认按钮的提示对话框
 */
@Composable
fun ComposePromptDialog(
    title: String = "提示",//标题
    showTitle: Boolean = true,//是否显示标题
    content: String = "",//内容
    contentView: (@Composable () -> Unit)? = null,//自定义内容，不为空时代替content
    showCancel: Boolean = true,//是否显示取消按钮
    cancelText: String = "取消",
    onCancel: () -> Unit = {},//点击取消
    showConfirm: Boolean = true,//是否显示确认按钮
    confirmText: String = "确认",
    onConfirm: () -> Unit = {},//点击确认
    cancelable: Boolean = true,//是否可关闭
    cancelOnTouchOutside: Boolean = true,//是否外界点击关闭
    onDismiss: () -> Unit = {},//关闭回调
    widthRatio: Float = 0.85f,       // 默认竖屏宽度比例
    maxWidth: Dp = 480.dp            // 横屏情况下最大宽度，单位 dp
) {
    // The Surface and both button containers use this one color, so the buttons blend into the
    // card instead of showing their own background.
    val backgroundColor = Color.White
    val configuration = LocalConfiguration.current
    // screenWidthDp is an integer in dp; it becomes a Float so it can be scaled by the ratios
    // below.
    val screenWidth = configuration.screenWidthDp.toFloat()

    // 横屏时取最大宽度与屏宽70%中的较小值，竖屏按比例计算
    val width: Dp = if (screenWidth > configuration.screenHeightDp) {
        minOf(maxWidth, (screenWidth * 0.7f).dp)
    } else {
        (screenWidth * widthRatio).dp
    }

    // onDismissRequest runs for a back press or an outside tap, and it is forwarded only when
    // cancelable is true. With cancelable false but cancelOnTouchOutside true, an outside tap is
    // dropped. usePlatformDefaultWidth is false so the computed width takes effect.
    Dialog(
        onDismissRequest = {
            if (cancelable) {
                onDismiss()
            }
        },
        properties = DialogProperties(
            dismissOnBackPress = cancelable,
            dismissOnClickOutside = cancelOnTouchOutside,
            usePlatformDefaultWidth = false
        )
    ) {
        // The padding comes after width in the modifier chain. It acts as a margin inside the
        // computed width, so the visible card is 48 dp narrower, for example 340 dp becomes 292
        // dp.
        Surface(
            modifier = Modifier
                .width(width)
                .wrapContentHeight()
                .padding(24.dp),
            shape = RoundedCornerShape(8.dp),
            color = backgroundColor
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // When the title is hidden, nothing adds top spacing in its place, so the content
                // starts right after its own 16 dp top padding.
                if (showTitle) {
                    Text(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp),
                        color = colorResource(R.color.main_text_color),
                        fontSize = 18.sp,
                        fontWeight = FontWeight(500),
                        textAlign = TextAlign.Center
                    )
                }
                // weight(1f, fill = false) caps this box at the height left after the title and
                // buttons without stretching short content. A long text therefore shrinks and
                // scrolls instead of pushing the buttons off the card.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, fill = false)
                        .padding(top = 16.dp, bottom = 24.dp)
                ) {
                    // A custom contentView replaces the text entirely and gets none of its padding
                    // or scrolling, so it must handle its own layout.
                    if (contentView != null) {
                        contentView()
                    } else {
                        // verticalScroll works here because the weighted box above bounds the
                        // height. Without that bound, the text would simply grow.
                        Text(
                            text = content,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .verticalScroll(rememberScrollState()),
                            color = colorResource(R.color.secondary_text),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.Center
                        )
                    }
                }
                HorizontalLine()
                // The fixed 55 dp height lets each button and the divider fill the row with
                // fillMaxHeight.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(55.dp)
                ) {
                    // Each visible button has weight 1f, so a single button spans the whole row
                    // and two buttons split it evenly around the 1 dp divider.
                    if (showCancel) {
                        // onCancel runs before onDismiss. Button clicks call onDismiss even when
                        // cancelable is false, because that flag only affects back press and
                        // outside taps.
                        TextButton(
                            onClick = {
                                onCancel()
                                onDismiss()
                            },
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight(),
                            colors = ButtonDefaults.textButtonColors(
                                containerColor = backgroundColor,
                                contentColor = colorResource(R.color.explanatory_text)
                            ),
                            contentPadding = PaddingValues(0.dp)
                        ) {
                            Text(
                                text = cancelText,
                                color = colorResource(R.color.explanatory_text),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(500)
                            )
                        }
                    }
                    // The divider appears only when both buttons are present. With neither button
                    // shown, the row stays as an empty 55 dp strip.
                    if (showCancel && showConfirm) {
                        VerticalDivider(
                            modifier = Modifier
                                .width(1.dp)
                                .fillMaxHeight(),
                            color = colorResource(R.color.divider_color)
                        )
                    }
                    if (showConfirm) {
                        // Like cancel, confirm calls onDismiss after its own callback, so the
                        // caller can hide the dialog in one place.
                        TextButton(
                            onClick = {
                                onConfirm()
                                onDismiss()
                            },
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight(),
                            colors = ButtonDefaults.textButtonColors(
                                containerColor = backgroundColor
                            ),
                            contentPadding = PaddingValues(0.dp)
                        ) {
                            // Unlike the fixed cancel color resource, the confirm color is looked
                            // up from the theme attribute theme_main_color against the current
                            // context, so it follows the active theme.
                            Text(
                                text = confirmText,
                                color = colorResource(
                                    ThemeUtil.getThemeCustomResId(
                                        LocalContext.current,
                                        R.attr.theme_main_color
                                    )
                                ),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(500)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Visibility lives in dialogVisible, which defaults to a remembered true, so the dialog shows at
 * first composition. Each wrapped callback sets the flag to false before calling the caller's
 * callback. A cancel click therefore runs the caller's onCancel and then onDismiss. The custom
 * texts and contentView are not exposed, so the defaults apply.
 */
@Deprecated("Use ComposePromptDialog")
@Composable
fun DeprecatedComposePromptDialog(
    dialogVisible: MutableState<Boolean> = remember { mutableStateOf(true) },//弹窗显示状态
    title: String = "提示",//标题
    showTitle: Boolean = true,//是否显示标题
    content: String = "",//内容
    showCancel: Boolean = true,//是否显示取消按钮
    onCancel: () -> Unit = {},//点击取消
    showConfirm: Boolean = true,//是否显示确认按钮
    onConfirm: () -> Unit = {},//点击确定
    cancelable: Boolean = true,//是否可关闭
    cancelOnTouchOutside: Boolean = true,//是否外界点击关闭
    onDismiss: () -> Unit = {}//关闭回调
) {
    // Once any callback sets the flag to false, ComposePromptDialog leaves composition on the next
    // recomposition and the Dialog disappears.
    if (dialogVisible.value) {
        ComposePromptDialog(
            title = title,
            showTitle = showTitle,
            content = content,
            showCancel = showCancel,
            onCancel = {
                dialogVisible.value = false
                onCancel()
            },
            showConfirm = showConfirm,
            onConfirm = {
                dialogVisible.value = false
                onConfirm()
            },
            cancelable = cancelable,
            cancelOnTouchOutside = cancelOnTouchOutside,
            onDismiss = {
                dialogVisible.value = false
                onDismiss()
            }
        )
    }
}

/**
 * Uses the default shown title and keeps back press and outside taps enabled. The caller controls
 * visibility through onDismiss, which every close path reaches.
 */
@Composable
fun NormalPromptDialog(
    content: String = "",
    showCancel: Boolean = true,//是否显示取消按钮
    cancelText: String = "取消",
    onCancel: () -> Unit = {},
    showConfirm: Boolean = true,//是否显示确认按钮
    confirmText: String = "确认",
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    ComposePromptDialog(
        content = content,
        showCancel = showCancel,
        cancelText = cancelText,
        onCancel = onCancel,
        showConfirm = showConfirm,
        confirmText = confirmText,
        onConfirm = onConfirm,
        onDismiss = onDismiss
    )
}

@Preview
@Composable
private fun DialogPreview() {
    // This local flag is the only visibility control, and clearing it in onDismiss covers both
    // buttons, back press and outside taps.
    var dialogVisible by remember { mutableStateOf(true) }

    if (dialogVisible) {
        // The long repeated content checks that the text area scrolls while the buttons stay
        // visible.
        NormalPromptDialog(
            content = "确认取消？确认取消？确认取消？确认取消？确认取消？确认取消？确认取消？确认取消？确认取消？确认取消？确认取消？确认取消？",
            onDismiss = { dialogVisible = false }
        )
    }
}
