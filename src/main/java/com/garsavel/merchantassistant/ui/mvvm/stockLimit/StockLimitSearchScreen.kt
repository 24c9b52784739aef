/*
 * Builds the top of a stock-limit product search screen in Compose: a title bar in the theme's
 * main color with a back button, and below it a search row with a text field and a search button.
 * StockLimitSearchHeader owns the query text and observes the view model's branch flow. It passes
 * the query down to StockLimitTool, which edits it. A search from the keyboard or the button first
 * has to pass the tool's blank-text check, then the header's branch check, before the caller's
 * clickSearch runs. The previews show the title bar and the tool on their own.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit

import android.app.Activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.clickableNoBackground
import com.garsavel.merchantassistant.util.theme.ThemeUtil

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown


@Composable
fun StockLimitSearchHeader(model: StockLimitViewModel, clickSearch: (String) -> Unit) {
    // The cast requires this composable to be hosted directly by an Activity, because the back
    // action calls setResult and finish on it.
    val context = LocalContext.current as Activity
    // collectAsState recomposes the header whenever the branch changes, so the title follows
    // branchName and the click guard reads the current value.
    val branch = model.branch.collectAsState()
    // The query state lives here so it survives recomposition of StockLimitTool and is the same
    // object the tool writes into.
    val field = remember { mutableStateOf("") }
    Column(
        Modifier
            .background(Color.White)
    ) {
        // pushLeft is left at its default false, so this title bar shows no dropdown arrow and
        // ignores clicks on the title.
        StockLimitTitleBar(
            title = if (branch.value.branchName != null) "商品查询" else "请选择仓库",
            leadingClick = {
                context.setResult(Activity.RESULT_OK)
                context.finish()
            }
        )
        // Validation happens in two stages. With text "苹果" and no branch selected, the tool's
        // blank check passes and calls this lambda, which shows a toast and returns. The tool then
        // still hides the keyboard.
        StockLimitTool(
            clickSearch = {
                if (branch.value.branchName == null) {
                    showToast("请先选择仓库！")
                    // The labeled return leaves only this lambda, so the caller's clickSearch is
                    // skipped.
                    return@StockLimitTool
                }
                clickSearch(field.value)
            },
            filed = field
        )
    }
}

@Composable
private fun StockLimitTitleBar(
    title: String,
    pushLeft: Boolean = false,
    leadingClick: () -> Unit = {},
    centerClick: () -> Unit = {}
) {
    // The Box is 46dp tall. The back button is a 46dp square pinned to the start, and the title
    // row is centered on the full width regardless of the button.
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
        IconButton(
            onClick = leadingClick,
            modifier = Modifier
                .size(46.dp)
                .align(Alignment.CenterStart)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.icon_title_bar_back),
                contentDescription = "返回",
                tint = Color.White
            )
        }
        // clickableNoBackground is applied to the whole centered Row, so when pushLeft is on, the
        // text and the arrow share one click target.
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .clickableNoBackground {
                    // The title only reacts to clicks when it offers a selection
                    if (pushLeft) {
                        centerClick()
                    }
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = title, color = Color.White, fontSize = 18.sp)
            if (pushLeft) {
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, showSystemUi = false)
@Composable
fun StockLimitTitleBarPreview() {
    // Renders the plain variant with no arrow and no-op click handlers.
    StockLimitTitleBar(
        "商品查询",
        false,
        {},
        {})
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, showSystemUi = false)
@Composable
fun StockLimitTitleBarWithSelectIconPreview() {
    // pushLeft true adds the ArrowDropDown icon next to the title.
    StockLimitTitleBar(
        "请选择仓库",
        true,
        {},
        {})
}

@Composable
private fun StockLimitTool(
    clickSearch: (String) -> Unit = {},
    filed: MutableState<String>
) {
    // The requester is remembered so the same instance is attached to the text field through
    // focusRequester and used by the launched focus request.
    val focusRequester = remember { FocusRequester() }
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    // Focus the search field and show the keyboard shortly after the screen appears
    LaunchedEffect(key1 = Unit, block = {
        coroutineScope.launch {
            // The request is delayed by 300 ms and is not made directly on entry. Because the
            // coroutine belongs to the remembered scope, it is cancelled if the tool leaves
            // composition before then.
            delay(300)
            focusRequester.requestFocus()
            // A null keyboard controller makes this and the later hide calls no-ops.
            keyboardController?.show()
        }
    })
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(Color.White),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the search pill all the width the 36dp search button leaves. The
        // padding comes before the background, so the gray rounded shape is inset 16dp at the
        // start and 8dp at the end.
        Row(
            modifier = Modifier
                .weight(1f)
                .height(36.dp)
                .padding(start = 16.dp, end = 8.dp)
                .background(
                    color = colorResource(R.color.bg_text_gray),
                    shape = RoundedCornerShape(18.dp)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.title_bar_search),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 10.dp)
                    .size(18.dp)
            )
            // Every edit writes straight into the shared state, so the header's field.value always
            // matches what is shown.
            BasicTextField(
                value = filed.value,
                onValueChange = { filed.value = it },
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(end = 10.dp)
                    .focusRequester(focusRequester),
                textStyle = TextStyle(
                    color = colorResource(R.color.main_text_color),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start
                ),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Search
                ),
                keyboardActions = KeyboardActions(
                    onAny = {
                        when {
                            // onAny runs for any IME action, not only Search. Blank means empty or
                            // whitespace only, so "  " is rejected, while " 苹果 " is passed on
                            // untrimmed.
                            filed.value.isNullOrBlank() -> {
                                showToast("请输入商品名称/助记码")
                                return@KeyboardActions
                            }
                        }
                        clickSearch(filed.value)
                        keyboardController?.hide()
                    }
                ),
                singleLine = true,
                cursorBrush = SolidColor(
                    colorResource(
                        ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)
                    )
                ),
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 4.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The placeholder hides as soon as any character is typed. A field holding
                        // only spaces therefore shows no hint but is still rejected on search.
                        if (filed.value.isEmpty()) {
                            Text(
                                text = "请输入商品名称/助记码",
                                color = Color(0xFFB8BABE),
                                style = TextStyle(fontSize = 14.sp)
                            )
                        }
                        // innerTextField must be called inside the decoration box, or no editable
                        // text is drawn.
                        innerTextField()
                    }
                }
            )
        }
        // The button is 36dp with 16dp of end padding, which leaves 20dp for the label.
        IconButton(
            onClick = {
                when {
                    // This repeats the keyboard path's check, so both triggers reject blank text
                    // the same way before calling clickSearch and hiding the keyboard.
                    filed.value.isNullOrBlank() -> {
                        showToast("请输入商品名称/助记码")
                        return@IconButton
                    }
                }
                clickSearch(filed.value)
                keyboardController?.hide()
            },
            modifier = Modifier
                .size(36.dp)
                .padding(end = 16.dp)
        ) {
            Text("搜索")
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, showSystemUi = false)
@Composable
fun StockLimitToolPreview() {
    // The empty state makes this preview show the placeholder text.
    val filed = remember { mutableStateOf("") }
    StockLimitTool(
        { content ->
            println("Search: $content")
        },
        filed
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, showSystemUi = false)
@Composable
fun StockLimitToolWithTextPreview() {
    // Prefilled text hides the placeholder, showing how typed content renders.
    val filed = remember { mutableStateOf("苹果") }
    StockLimitTool(
        { content ->
            println("Search: $content")
        },
        filed
    )
}
