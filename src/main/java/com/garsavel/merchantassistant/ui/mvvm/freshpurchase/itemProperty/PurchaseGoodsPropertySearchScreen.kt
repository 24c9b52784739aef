/*
 * Renders a search header for purchase goods properties: a themed title bar with a back arrow and
 * a store title, then a rounded search field with a text search button.
 * PurchaseGoodsPropertySearchScreen gets PurchaseGoodsPropertyViewModel, collects its uiState and
 * hands it, custType and the view model's searchPriceMarkupGoodsList to the stateless Page. Page
 * feeds the branch name and default search text down into PriceStrategyTitleBar and
 * PriceStrategyTool. Typed text flows back up through onSearch to the view model, while back and
 * title clicks go to the caller through titleClick and secondClick.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.clickableNoBackground
import com.garsavel.merchantassistant.util.theme.ThemeUtil

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import androidx.compose.material.icons.filled.ArrowDropDown

@Composable
fun PurchaseGoodsPropertySearchScreen(
    titleClick: () -> Unit = {},
    secondClick: () -> Unit = {},
) {
    // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so each recomposition
    // gets the same view model rather than a new one.
    val viewModel: PurchaseGoodsPropertyViewModel = viewModel()
    // Reading .value of the collected state makes this composable recompose whenever the view
    // model emits a new uiState.
    val uiState = viewModel.uiState.collectAsState().value
    val custType = viewModel.custType

    // Passing a method reference keeps Page free of view model types, so it can run on its default
    // arguments alone.
    Page(
        uiState,
        custType,
        titleClick,
        secondClick,
        viewModel::searchPriceMarkupGoodsList
    )
}

@Composable
private fun Page(
    titleBarState: PriceStrategyTitleBarState = PriceStrategyTitleBarState(),
    custType: String? = null,
    titleClick: () -> Unit = {},
    secondClick: () -> Unit = {},
    onSearch: (String) -> Unit = {},
) {
    Column(
        modifier = Modifier
            .background(colorResource(R.color.default_page_bg))
    ) {
        // The title falls back to a fixed prompt when branchName is null. It is enabled only when
        // custType is null or empty; for example custType "1" gives enabled false, which blocks
        // the picker click and hides the dropdown arrow.
        PriceStrategyTitleBar(
            text = titleBarState.branchName ?: "请选择门店",
            enabled = custType.isNullOrEmpty(),
            onTitleClick = titleClick,
            onSecondClick = secondClick
        )
        // remember keeps a single MutableState across recompositions, so PriceStrategyTool always
        // edits the same holder.
        val defaultSearchContent = remember {
            mutableStateOf("")
        }
        // Page writes this holder but never reads it, so typing does not re-run this line. A new
        // uiState does, and then replaces the typed text with defaultSearchContent, or "" when
        // that is null.
        defaultSearchContent.value = titleBarState.defaultSearchContent ?: ""
        PriceStrategyTool(
            field = defaultSearchContent,
            onSearch = {
                onSearch(it)
            }
        )
        // Leaves a 10dp gap below the search row inside the page background.
        Spacer(modifier = Modifier.height(10.dp))
    }
}

@Composable
private fun PriceStrategyTitleBar(
    text: String,
    enabled: Boolean = true,
    onTitleClick: () -> Unit = {},
    onSecondClick: () -> Unit = {},
) {
    // The bar color comes from the theme attribute theme_main_color via ThemeUtil, so it follows
    // the active theme instead of a fixed color resource.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp)
            .background(
                color = colorResource(
                    ThemeUtil.getThemeCustomResId(
                        LocalContext.current,
                        R.attr.theme_main_color
                    )
                )
            )
    ) {
        // The 46dp button matches the bar height and sits at the start edge, leaving the center
        // free for the title row.
        IconButton(
            onClick = onTitleClick,
            modifier = Modifier
                .size(46.dp)
                .align(Alignment.CenterStart)
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                tint = Color.White
            )
        }
        // The title only opens its picker while it is enabled
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .clickableNoBackground {
                    if (enabled) {
                        onSecondClick()
                    }
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                color = Color.White,
                fontSize = 18.sp
            )
            // The arrow is drawn under the same condition as the click guard, so the visual cue
            // matches whether the title reacts.
            if (enabled) {
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }
    }
}

@Composable
private fun PriceStrategyTool(
    field: MutableState<String>,
    onSearch: (String) -> Unit = {}
) {
    // The requester is remembered so the instance attached to the text field is the same one
    // focused later by the effect.
    val focusRequester = remember { FocusRequester() }
    val coroutineScope = rememberCoroutineScope()
    // The controller can be null when none is provided; the safe calls below then skip hiding the
    // keyboard.
    val host = LocalSoftwareKeyboardController.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(
                color = Color.White
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 搜索
        Row(
            modifier = Modifier
                .weight(1f)
                .height(36.dp)
                .padding(start = 16.dp)
                .background(
                    color = colorResource(R.color.bg_text_gray),
                    shape = RoundedCornerShape(18.dp)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 10.dp)
                    .size(18.dp)
            )
            // The field is controlled: it shows field.value and writes every edit back, so the
            // holder from Page is the single source of the text.
            BasicTextField(
                value = field.value,
                onValueChange = {
                    field.value = it
                },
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
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions {
                    // isBlank treats whitespace-only input such as "  " as empty: a toast is
                    // shown, onSearch is not called and the keyboard stays open.
                    if (field.value.isBlank()) {
                        showToast("请输入商品名称/助记码")
                        return@KeyboardActions
                    }
                    // The text is passed exactly as typed, with no trimming.
                    onSearch(field.value)
                    host?.hide()
                },
                singleLine = true,
                cursorBrush = SolidColor(
                    colorResource(
                        ThemeUtil.getThemeCustomResId(
                            LocalContext.current,
                            R.attr.theme_main_color
                        )
                    )
                ),
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 4.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The hint is checked with isEmpty, so a single space already hides it
                        // even though the keyboard search still rejects that input.
                        if (field.value.isEmpty()) {
                            Text(
                                text = "请输入商品名称/助记码",
                                color = Color(0xFFB8BABE),
                                style = TextStyle(fontSize = 14.sp)
                            )
                        }
                        // innerTextField must be placed inside decorationBox exactly once, or the
                        // editable text is not drawn.
                        innerTextField()
                    }
                }
            )
        }

        // 搜索
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .clickableNoBackground {
                    // This button passes the current text straight to onSearch, with no blank
                    // check, so an empty string can reach the view model from here.
                    onSearch(field.value)
                    host?.hide()
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "搜索",
                modifier = Modifier.padding(
                    start = 12.dp,
                    end = 16.dp
                ),
                color = colorResource(
                    ThemeUtil.getThemeCustomResId(
                        LocalContext.current,
                        R.attr.theme_main_color
                    )
                ),
                fontSize = 14.sp
            )
        }
    }

    // Focus the search field shortly after the screen is shown
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once each time this composable enters composition. The 300 ms
        // delay gives the text field time to attach its focus requester before focus is requested.
        coroutineScope.launch {
            delay(300)
            focusRequester.requestFocus()
        }
    }
}
