/*
 * Builds a Compose form with read-only header rows, a selectable location row, a numeric quantity
 * input and a bottom Cancel/OK bar. ShelvesOnScreen collects the view model's uiState and passes
 * it to ShelvesOnHeader, which lays out ShelvesOnHeaderItem rows and one NumberInput. Tapping the
 * location row opens ShelfSelectAty, and the picked result is handed back to the view model.
 * Quantity edits are written into the state object. NumberInput keeps its own TextFieldValue, so
 * the selection survives recomposition and only text in an accepted numeric form reaches its
 * caller.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imeNestedScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.reactivex.exceptions.UserSession
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.CancelButton
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.OkButton
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.clickableNoBackground
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.ShelfSelectAty

/**
 * Single-line numeric field with an optional fixed-width title. It filters each edit, selects all
 * text on focus, and hides the keyboard before calling onDone when the IME Done action fires.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun NumberInput(
    title: String? = null,
    content: TextFieldValue,
    placeholder: String = "请输入",
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    focusRequester: FocusRequester = FocusRequester(),
    onDone: () -> Unit = {},
    onValueChange: (TextFieldValue) -> Unit = {}
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered without a key, so content only seeds this value once, with the cursor at the
    // start. Later content changes are merged in by the effect below.
    var textFieldValue by remember {
        mutableStateOf(TextFieldValue(text = content.text, selection = TextRange(0, 0)))
    }
    var hasFocus by remember { mutableStateOf(false) }
    // Select the whole text once the field gains focus
    LaunchedEffect(hasFocus) {
        // The effect is keyed on hasFocus, so it reruns on every focus change. Losing focus does
        // nothing to the selection.
        if (hasFocus) {
            textFieldValue = textFieldValue.copy(selection = TextRange(0, textFieldValue.text.length))
        }
    }
    // This reruns whenever content is unequal to the previous value, which for TextFieldValue also
    // covers selection. Only the text is copied, so the local selection is kept.
    LaunchedEffect(content) {
        textFieldValue = textFieldValue.copy(text = content.text)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 15.dp, vertical = 10.dp)
            .height(32.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title column and the field's 20dp start padding both depend on the same non-empty
        // check.
        if (!title.isNullOrEmpty()) {
            Text(
                text = title,
                modifier = Modifier.width(64.dp),
                color = colorResource(id = R.color.main_text_color),
                fontSize = 16.sp,
                maxLines = 2
            )
        }
        BasicTextField(
            value = textFieldValue,
            onValueChange = {
                if (it.text.isNotEmpty()) {
                    // The text is trimmed only for the check; the untrimmed value is what gets
                    // stored. Under the pattern, -1234567.123 and partial input such as -, . or
                    // 12. pass, while 12345678 or 1.2345 fail. A failed edit is dropped, so the
                    // field keeps its previous value and onValueChange is not called.
                    val number = it.text.trim()
                    // Up to 7 integer digits and 3 decimal places, optionally negative
                    if (Regex("^-?\\d{0,7}(\\.\\d{0,3})?$").matches(number)) {
                        textFieldValue = it
                        onValueChange(it)
                    }
                } else {
                    // Clearing the field is always accepted, so callers can receive empty text.
                    textFieldValue = it
                    onValueChange(it)
                }
            },
            modifier = Modifier
                .padding(start = if (!title.isNullOrEmpty()) 20.dp else 0.dp)
                .imeNestedScroll()
                .weight(1f)
                .focusRequester(focusRequester)
                .onFocusChanged { hasFocus = it.isFocused },
            enabled = enabled,
            textStyle = TextStyle(
                color = colorResource(id = R.color.main_text_color),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            ),
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                onDone()
            }),
            singleLine = true,
            maxLines = 1,
            decorationBox = { innerTextField ->
                if (content.text.isEmpty()) {
                    // The placeholder follows the caller's content, not the local textFieldValue,
                    // so it stays visible until the caller passes non-empty text. The Box draws
                    // the placeholder under the input.
                    Box {
                        Text(
                            text = placeholder,
                            color = colorResource(id = R.color.disable_text_color),
                            fontSize = 16.sp
                        )
                        innerTextField()
                    }
                } else {
                    innerTextField()
                }
            }
        )
    }
}

/**
 * Design-time preview of the same layout with fixed sample values and buttons that have no
 * actions.
 */
@Preview
@Composable
private fun PreviewShelvesOnHeaderItem() {
    Column(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.default_page_bg))
                .weight(1f)
        ) {
            BaseTitleBar(title = "集货")
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
            ) {
                HorizontalLine(15.dp)
                ShelvesOnHeaderItem("门店\\客户", "示例门店", true)
                HorizontalLine()
                ShelvesOnHeaderItem(
                    "集货位",
                    "A-01-01",
                    buildStartView = {
                        buildAnnotatedString {
                            append("集货位")
                            withStyle(
                                SpanStyle(
                                    color = colorResource(id = R.color.red),
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                append("*")
                            }
                        }
                    }
                )
                HorizontalLine()
                NumberInput("集货数", TextFieldValue(text = "23"))
                HorizontalLine()
                ShelvesOnHeaderItem("分拣员", "示例门店", true)
            }
            HorizontalLine()
        }
        Row {
            CancelButton(modifier = Modifier.weight(1f))
            OkButton(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * One label/value row. buildStartView can replace the plain resId label with styled text. The
 * click callback gets false from a tap on the row and a value-present flag from a tap on the
 * arrow.
 */
@Composable
private fun ShelvesOnHeaderItem(
    resId: String,
    text: String,
    isDisable: Boolean = false,
    click: (Boolean) -> Unit = {},
    buildStartView: @Composable () -> AnnotatedString? = { null }
) {
    // isBlank makes whitespace-only values count as empty, so they show the prompt too.
    val isEmpty = text.isBlank()
    // Tapping anywhere on the row calls click(false), including on rows marked isDisable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableNoBackground { click(false) }
            .background(Color.White)
            .padding(horizontal = 15.dp, vertical = 10.dp)
            .height(32.dp),
        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
    ) {
        // Falls back to the plain title when no custom start text is built
        val startText = buildStartView() ?: buildAnnotatedString { append(resId) }
        Text(
            text = startText,
            modifier = Modifier.width(64.dp),
            color = colorResource(id = R.color.main_text_color),
            fontSize = 16.sp,
            maxLines = 2
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty value shows the prompt in the disabled colour, clipped with no line limit.
            // Otherwise the value shows in the main colour, up to two lines with an ellipsis.
            Text(
                text = if (isEmpty) {
                    "请选择"
                } else {
                    text
                },
                modifier = Modifier.weight(1f),
                color = colorResource(id = if (isEmpty) R.color.disable_text_color else R.color.main_text_color),
                fontSize = 16.sp,
                overflow = if (isEmpty) TextOverflow.Clip else TextOverflow.Ellipsis,
                maxLines = if (isEmpty) Int.MAX_VALUE else 2
            )
            // The arrow only appears on enabled rows. Its tap passes true when a value is already
            // present and false when the row is empty.
            if (!isDisable) {
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right), contentDescription = null,
                    modifier =
                    Modifier
                        .clickableNoBackground { click(!isEmpty) }
                        .size(16.dp), contentScale = ContentScale.Fit
                )
            }
        }
    }
}

/**
 * Header card in a fixed order: read-only branch, required location with a red bold asterisk,
 * quantity input and read-only operator. onLocationClick is wired only to the location row.
 */
@Composable
private fun ShelvesOnHeader(
    state: ShelvesOutAssembleItemState,
    onLocationClick: (Boolean) -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        HorizontalLine(15.dp)
        // A null branchName becomes empty and shows the prompt. The row is disabled, so no arrow
        // is drawn.
        ShelvesOnHeaderItem("门店/客户", state.branchName ?: "", true)
        HorizontalLine()
        ShelvesOnHeaderItem(
            "集货位",
            state.collectLocationCode ?: "",
            click = onLocationClick,
            buildStartView = {
                buildAnnotatedString {
                    append("集货位")
                    withStyle(
                        SpanStyle(
                            color = colorResource(id = R.color.red),
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append("*")
                    }
                }
            }
        )
        HorizontalLine()
        // A null quantity becomes a single space, which is not empty, so NumberInput's placeholder
        // is not shown. Each accepted edit is assigned straight to state.collectLocationCodeNum.
        NumberInput(
            "集货数",
            TextFieldValue(text = state.locationCodeNum() ?: " "),
            onValueChange = {
                state.collectLocationCodeNum = it.text
            }
        )
        HorizontalLine()
        // The operator name comes from UserSession.getOperName(). If it is null, the read-only row
        // shows the prompt.
        ShelvesOnHeaderItem("分拣员", UserSession.getOperName() ?: "", true)
    }
}

/**
 * Entry composable for the screen. It wires the back actions to the host activity, the location
 * picker to the view model and the OK button to onSubmit.
 */
@Composable
fun ShelvesOnScreen(
    model: ShelvesOutAssembleItemViewModel = viewModel(),
    onSubmit: () -> Unit = {}
) {
    // The cast requires the screen to be hosted in ShelvesOutAssembleItemActivity; any other
    // context throws ClassCastException.
    val activity = LocalContext.current as ShelvesOutAssembleItemActivity

    // Reading value from collectAsState recomposes the screen on each new state the view model
    // emits.
    val state = model.uiState.collectAsState().value

    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives this column all leftover height, which keeps the button row pinned to
        // the bottom.
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.default_page_bg))
                .weight(1f)
        ) {
            BaseTitleBar(
                onBack = { activity.onBackPressed() },
                title = "集货"
            )
            ShelvesOnHeader(state) {
                // The row's Boolean argument is ignored here. When getWMSStoreInfo() returns null,
                // the click does nothing.
                val wmsStoreInfo = model.getWMSStoreInfo() ?: return@ShelvesOnHeader
                // The picker's result is forwarded to upShelvesOutAssembleItemState, so a new
                // location reaches the header through the view model's state.
                ShelfSelectAty.startActivityForResult(activity, wmsStoreInfo, "3") {
                    model.upShelvesOutAssembleItemState(it)
                }
            }
            HorizontalLine()
        }
        Row {
            // Cancel and the title bar's back action both go through activity.onBackPressed().
            CancelButton(modifier = Modifier.weight(1f)) {
                activity.onBackPressed()
            }
            // OK only calls onSubmit, which is a no-op by default.
            OkButton(modifier = Modifier.weight(1f)) {
                onSubmit()
            }
        }
    }
}
