/*
 * Shows a panel anchored to the bottom of the screen in a full-width dialog, with a list-picking
 * variant built on top of it. ComposeBottomDialog draws only while the caller's isShow state is
 * true. Every close path first sets that state to false, which removes the dialog. The close
 * button in the title and the back or outside dismissal then wait out the 300 ms animation time
 * before calling onDismiss. DialogTitle supplies the title row. ComposeListSelectBottomDialog
 * fills the panel with rows of OtherDesc and closes it when a row is picked.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.mvvm.setting.model.OtherDesc
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * isShow is owned by the caller and is both read and written here. Setting it to true shows the
 * dialog, and every close path sets it to false. dismiss gates only the back-press and outside-tap
 * path. The title's close button ignores it.
 */
@Composable
fun ComposeBottomDialog(
    titleText: String,
    isShow: MutableState<Boolean> = remember { mutableStateOf(true) },
    dismiss: Boolean = true,
    dismissOutSide: Boolean = true,
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit
) {
    // The scope is created outside the isShow check, so it stays alive after isShow turns false
    // and the dialog leaves composition. This lets the delay-then-onDismiss coroutine finish,
    // because the scope is cancelled only when this whole composable leaves.
    val scope = rememberCoroutineScope()
    if (isShow.value) {
        val context = LocalContext.current
        val density = LocalDensity.current
        // Screen pixel width is converted to dp once per showing, for example 1080 px at density
        // 2.75 gives about 392.7 dp. Fixing the box and panel to this width makes the panel span
        // the screen edge to edge.
        val widthDp = remember {
            with(density) {
                context.resources.displayMetrics.widthPixels.toDp()
            }
        }
        // Paired with indication = null on the panel, so the panel's empty click handler swallows
        // taps without drawing a ripple.
        val interactionSource = remember { MutableInteractionSource() }
        val animationTime = 300
        // Keys make the lambda rebuild when any input changes, so it never calls a stale
        // onDismiss. With dismiss false it does nothing. In the other case the steps run in order:
        // hide first, wait the animation time, then call onDismiss.
        val dismissAction = remember(isShow, dismiss, scope, onDismiss) {
            {
                if (dismiss) {
                    scope.launch {
                        isShow.value = false
                        delay(animationTime.toLong())
                        onDismiss()
                    }
                }
            }
        }
        // Positional arguments: back press closes, outside tap closes, and the platform default
        // width is turned off so widthDp is not clamped.
        val properties = DialogProperties(dismiss, dismissOutSide, false)
        Dialog(onDismissRequest = dismissAction, properties = properties) {
            // The box fills the dialog's height and aligns its child to BottomCenter, which pins
            // the panel to the bottom edge.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(widthDp),
                contentAlignment = Alignment.BottomCenter
            ) {
                // 动画显示
                AnimatedVisibility(
                    visible = isShow.value,
                    enter = slideInVertically(tween(animationTime)) { it },
                    exit = slideOutVertically(tween(animationTime)) { it }
                ) {
                    // Height is held between 350 and 560 dp. Only the top corners are rounded,
                    // because the bottom sits flush with the screen edge.
                    Column(
                        modifier = Modifier
                            .width(widthDp)
                            .clickable(interactionSource = interactionSource, indication = null) { }
                            .heightIn(min = 350.dp, max = 560.dp)
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(
                                    topStart = 10.dp, topEnd = 10.dp,
                                    bottomStart = 0.dp, bottomEnd = 0.dp
                                )
                            )
                    ) {
                        // This runs the same hide, wait, onDismiss sequence as dismissAction, but
                        // without the dismiss check. The close button therefore works even when
                        // back and outside dismissal are off.
                        DialogTitle(
                            title = titleText, onClick = {
                                scope.launch {
                                    isShow.value = false
                                    delay(animationTime.toLong())
                                    onDismiss()
                                }
                            }
                        )
                        // 内容
                        Box(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // Caller content is placed full width below the 52 dp title. Content
                            // taller than the remaining height must scroll on its own, as the
                            // LazyColumn in the list variant does.
                            content()
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun DialogTitle(title: String, onClick: () -> Unit) {
    // Children are weighted 1:4:1, so on a 360 dp row they get 60, 240 and 60 dp. The left spacer
    // balances the close-button slot, which keeps the title centred on the row.
    Row(
        modifier = Modifier
            .height(52.dp)
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(
                    topStart = 10.dp,
                    topEnd = 10.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty weight-1 slot that mirrors the button column on the right.
        Spacer(modifier = Modifier.weight(1f))
        Box(
            modifier = Modifier.weight(4f),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = title,
                style = TextStyle(
                    color = colorResource(R.color.main_text_color),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            )
        }
        // The right slot end-aligns the button, keeping it at the row's trailing edge.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End
        ) {
            IconButton(onClick = onClick) {
                // A 26 dp icon with 4 dp inner padding leaves an 18 dp glyph. The transparent
                // circle background draws nothing visible.
                Icon(
                    Icons.Default.Close,
                    contentDescription = "关闭",
                    tint = Color(0xFF999999),
                    modifier = Modifier
                        .size(26.dp)
                        .background(
                            color = Color.Transparent,
                            shape = CircleShape
                        )
                        .clip(CircleShape)
                        .padding(4.dp)
                )
            }
        }
    }
}

/**
 * Previews the list variant at 170 dp wide with four options, the second one preselected.
 */
@Preview(name = "列表选择底部对话框预览", showBackground = true, widthDp = 170)
@Composable
private fun BottomListDialogPreview() {
    // The "1" to "4" values are what the check-mark comparison matches against. The second entry
    // gets the check because it is passed as selected.
    val weekdays = listOf(
        OtherDesc("1", "选项一"),
        OtherDesc("2", "选项二"),
        OtherDesc("3", "选项三"),
        OtherDesc("4", "选项四")
    )
    // 显示状态
    val isShow = remember { mutableStateOf(true) }
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        ComposeListSelectBottomDialog(
            title = "选择一个选项",
            items = weekdays,
            isShow = isShow,
            selected = weekdays.get(1),
            onItemSelected = { }
        )
    }
}

/**
 * Dismiss options keep their defaults, so back press and outside taps close it through
 * ComposeBottomDialog. When enabled is false, rows still display but tapping them does nothing.
 */
@Composable
fun ComposeListSelectBottomDialog(
    title: String,
    items: List<OtherDesc>,
    isShow: MutableState<Boolean> = remember { mutableStateOf(true) },
    enabled: Boolean = true,
    selected: OtherDesc? = null,
    onItemSelected: (OtherDesc) -> Unit
) {
    ComposeBottomDialog(
        titleText = title,
        isShow = isShow,
        content = {
            LazyColumn {
                items(items) { item ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        // The whole 52 dp row, minus 16 dp side padding, is the tap target.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .clickableNoBackground {
                                    // The callback runs before isShow is set to false. Setting
                                    // isShow directly skips the animation delay, and this path
                                    // never calls onDismiss.
                                    if (enabled) {
                                        onItemSelected.invoke(item)
                                        isShow.value = false
                                    }
                                }
                                .height(52.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The weighted column takes all width left over after the optional
                            // check icon, which keeps the icon at the trailing edge.
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                            ) {
                                Text(
                                    text = item.showValue,
                                    style = TextStyle(
                                        color = colorResource(R.color.main_text_color),
                                        fontSize = 16.sp
                                    )
                                )
                            }
                            // Values match after trimming, so a selected value of " 2" marks the
                            // item "2". A null selected marks nothing, and every item sharing the
                            // trimmed value gets a check.
                            if (selected?.value?.trim() == item.value.trim()) {
                                // Unspecified tint keeps the drawable's own colours.
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_green_checked_svg),
                                    contentDescription = null,
                                    modifier = Modifier.padding(start = 10.dp),
                                    tint = Color.Unspecified
                                )
                            }
                        }
                        // A divider follows every row, including the last one.
                        HorizontalLine15dpPadding()
                    }
                }
            }
        }
    )
}
