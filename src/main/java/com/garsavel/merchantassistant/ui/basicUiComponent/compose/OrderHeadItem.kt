/*
 * Builds the Compose rows of an order header form, each with a label column on the left and a
 * value area on the right that holds text, a placeholder, an arrow, a switch or a text field. Each
 * row takes a boolean mode, usually showLine, that switches between an interactive look and a
 * compact read-only look. The interactive look is at least 32dp tall with centred content. The
 * read-only look wraps its height and aligns to the top, and some rows add a dense 48dp variant.
 * Taps reach callers only through the lambdas passed in, and the only remembered state is the
 * switch position and the edited text.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberSwipeableState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.theme.ThemeUtil

/**
 * Shows a label and a selected value. switchIsOpen decides whether a tap on the row or a tap on
 * the value text is reported. With showSwitch the row gets a fixed 32dp height, 10dp vertical
 * padding and a trailing divider; otherwise it wraps with 4dp padding.
 */
@Composable
fun PromotionOriginalView(
    leftText: String,
    content: String? = null,
    showSwitch: Boolean = true,
    switchIsOpen: Boolean = true,
    isEdit: () -> Unit = {},
    onCheckedChangeListener: () -> Unit = {}
)
{
    Column {
        // The vertical padding and the height below both follow showSwitch, so the tall mode is
        // 32dp plus 2 × 10dp of padding, 52dp, before the divider.
        Box(Modifier.padding(horizontal = 15.dp, vertical = if (showSwitch) 10.dp else 4.dp)) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .then(if (showSwitch) Modifier.height(32.dp) else Modifier.wrapContentHeight()),
                verticalAlignment = if (showSwitch) Alignment.CenterVertically else Alignment.Top
            ) {
                // Labels longer than four characters get 80dp instead of 64dp. The start padding
                // of the value row shrinks from 20dp to 4dp to match, so values start 84dp in
                // either way.
                Text(
                    leftText,
                    Modifier.width(if (leftText.length > 4) 80.dp else 64.dp),
                    color = colorResource(R.color.main_text_color),
                    fontSize = 16.sp,
                    maxLines = 2
                )
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickableNoBackground {
                            // Row taps only count while switchIsOpen is true. The value text below
                            // checks the opposite condition, so in any state at most one of the
                            // two callbacks can fire.
                            if (switchIsOpen) {
                                onCheckedChangeListener()
                            }
                        }
                        .padding(start = if (leftText.length > 4) 4.dp else 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null or empty content falls through to the placeholder branch, so an empty
                    // string is treated the same as no selection.
                    if (!content.isNullOrEmpty()) {
                        // This text has no weight, so it takes only its own width and leaves the
                        // rest of the row to the arrow container that follows.
                        Text(
                            content,
                            Modifier.clickableNoBackground {
                                if (!switchIsOpen) {
                                    isEdit()
                                }
                            },
                            color = colorResource(
                                if (switchIsOpen) {
                                    R.color.main_text_color
                                } else {
                                    ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)
                                }
                            ),
                            fontSize = 16.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    } else {
                        // The placeholder takes weight 1f, so it fills the row and leaves no room
                        // for the arrow container.
                        Text(
                            "请选择",
                            Modifier.weight(1f),
                            color = colorResource(R.color.disable_text_color),
                            fontSize = 16.sp
                        )
                    }
                    // The arrow appears only while switchIsOpen is true, the same state in which a
                    // row tap is reported.
                    if (switchIsOpen) {
                        // Arrow pushed to the end of the row
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                            Image(
                                painterResource(R.drawable.ic_arrow_right),
                                null,
                                Modifier.size(16.dp),
                                contentScale = ContentScale.FillWidth
                            )
                        }
                    }
                }
            }
        }
        // The divider depends on showSwitch alone, not on switchIsOpen.
        if (showSwitch) {
            HorizontalLine(15.dp)
        }
    }
}

/**
 * Positional form of the order header selector. showLine enables the tappable, arrowed look;
 * paddingTop decides whether a tap is passed on or answered with a toast; contentEditDisable gives
 * a dense 48dp, zero-padding variant. border adds a red marker after the label, and needSelector
 * controls the divider in showLine mode.
 */
@Composable
fun OrderHeadSelectorView(
    showLine: Boolean = false,
    paddingTop: Boolean = true,
    leftText: String,
    content: String? = null,
    needSelector: Boolean = true,
    border: Boolean = false,
    contentEditDisable: Boolean = false,
    click: () -> Unit = {}
) {
    // contentEditDisable wins over showLine. For example, (contentEditDisable=false,
    // showLine=true) gives 15dp horizontal and 10dp vertical padding, while
    // contentEditDisable=true removes both.
    val paddingVertical = if (contentEditDisable) 0f else if (showLine) 10f else 4f
    val paddingHorizontal = if (contentEditDisable) 0f else 15f
    Column {
        Box(
            Modifier
                .background(colorResource(R.color.white))
                .padding(horizontal = paddingHorizontal.dp, vertical = paddingVertical.dp)
        ) {
            // The height follows the same precedence as the padding: 48dp for contentEditDisable,
            // then 32dp for showLine, else wrap. Top alignment is used only in the wrapped case.
            Row(
                Modifier
                    .fillMaxWidth()
                    .then(
                        if (contentEditDisable) {
                            Modifier.height(48.dp)
                        } else if (showLine) {
                            Modifier.height(32.dp)
                        } else {
                            Modifier.wrapContentHeight()
                        }
                    ),
                verticalAlignment = if (!showLine && !contentEditDisable) Alignment.Top else Alignment.CenterVertically
            ) {
                // The label and the optional red marker share one fixed-width row, 80dp or 64dp by
                // label length. A long label plus the marker must fit in that width.
                Row(Modifier.width(if (leftText.length > 4) 80.dp else 64.dp)) {
                    Text(
                        leftText,
                        Modifier.wrapContentWidth(),
                        color = colorResource(R.color.main_text_color),
                        fontSize = if (contentEditDisable) 15.sp else 16.sp,
                        maxLines = 2
                    )
                    if (border) {
                        Text("*", color = colorResource(R.color.red), fontSize = 16.sp)
                    }
                }
                // The start padding pairs with the label width above, so 80dp + 4dp and 64dp +
                // 20dp both put the value 84dp in. For example, "BOM配方" has five characters and
                // takes the 80dp path.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickableNoBackground {
                            // Taps do nothing unless showLine is set. With paddingTop false they
                            // show a toast instead of calling click.
                            if (showLine) {
                                if (paddingTop) {
                                    // click runs only when ButtonUtils.isLongFastClick() returns
                                    // false, so a rejected tap is silently dropped.
                                    if (!ButtonUtils.isLongFastClick()) {
                                        click()
                                    }
                                } else {
                                    showToast("不能修改")
                                }
                            }
                        }
                        .padding(start = if (leftText.length > 4) 4.dp else 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // In read-only mode (showLine false) the value is drawn even when null or
                    // empty, as an empty string. The placeholder appears only for an empty value
                    // in showLine mode.
                    if (!content.isNullOrEmpty() || !showLine) {
                        Text(
                            content ?: "",
                            Modifier.weight(1f),
                            color = colorResource(
                                if (showLine) {
                                    if (!paddingTop) R.color.secondary_text else R.color.main_text_color
                                } else if (contentEditDisable) {
                                    R.color.explanatory_text
                                } else {
                                    R.color.main_text_color
                                }
                            ),
                            fontSize = if (contentEditDisable) 15.sp else 16.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    } else {
                        Text(
                            "请选择",
                            Modifier.weight(1f),
                            color = colorResource(R.color.disable_text_color),
                            fontSize = if (contentEditDisable) 15.sp else 16.sp
                        )
                    }
                    // The dense variant always gets its own arrow. The normal arrow is drawn only
                    // for showLine, so plain read-only rows have none.
                    if (contentEditDisable) {
                        Image(
                            painterResource(R.drawable.ic_setting_land_arrow_right),
                            null,
                            Modifier
                                .size(16.dp)
                                .padding(0.5.dp),
                            contentScale = ContentScale.Fit
                        )
                    } else if (showLine) {
                        Image(
                            painterResource(R.drawable.ic_arrow_right_enable),
                            null,
                            Modifier.size(16.dp),
                            contentScale = ContentScale.FillWidth
                        )
                    }
                }
            }
        }
        // && binds tighter than ||, so the divider appears for (showLine && needSelector) or for
        // contentEditDisable alone. The dense case uses a full-width line in its own colour.
        if (showLine && needSelector || contentEditDisable) {
            HorizontalLine(
                if (contentEditDisable) 0.dp else 15.dp,
                color = colorResource(if (contentEditDisable) R.color.divider_color_2 else R.color.divider_color)
            )
        }
    }
}

/**
 * Order-detail header form: enable makes the row selectable, editedEnable lets it be changed,
 * showArrow draws the divider and isLand takes the dense landscape layout.
 */
@Composable
fun OrderHeadSelectorView(
    enable: Boolean,
    editedEnable: Boolean,
    title: String,
    content: String?,
    showArrow: Boolean = true,
    isLand: Boolean,
    onClick: () -> Unit
) = OrderHeadSelectorView(enable, editedEnable, title, content, showArrow, contentEditDisable = isLand, click = onClick)

/**
 * Read-only label and value row whose whole padded box reports taps to isClickable in every mode.
 * showLine gives a minimum 32dp height and up to four value lines; otherwise it wraps to a single
 * line aligned to the top.
 */
@Composable
fun OrderHeaderTextView(
    showLine: Boolean = false,
    leftText: String,
    value: String? = null,
    hint: String = "暂无信息",
    isClickable: () -> Unit = {}
) {
    // The clickable is applied after the padding, so taps on the 15dp or 10dp margin are outside
    // the tap area.
    Box(
        Modifier
            .padding(horizontal = 15.dp, vertical = if (showLine) 10.dp else 4.dp)
            .clickableNoBackground { isClickable() }
    ) {
        // defaultMinSize rather than a fixed height lets the row grow when the value wraps to its
        // four allowed lines.
        Row(
            Modifier
                .fillMaxWidth()
                .then(if (showLine) Modifier.defaultMinSize(minHeight = 32.dp) else Modifier.wrapContentHeight()),
            verticalAlignment = if (showLine) Alignment.CenterVertically else Alignment.Top
        ) {
            Text(
                leftText,
                Modifier.width(64.dp),
                color = colorResource(R.color.main_text_color),
                fontSize = 16.sp,
                maxLines = 2
            )
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // As in the selector, an empty value is drawn as blank text in compact mode. The
                // hint, which defaults to a fixed string, only replaces it in showLine mode.
                if (!value.isNullOrEmpty() || !showLine) {
                    Text(
                        value ?: "",
                        Modifier.weight(1f),
                        color = colorResource(R.color.main_text_color),
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = if (showLine) 4 else 1
                    )
                } else {
                    Text(
                        hint,
                        Modifier.weight(1f),
                        color = colorResource(R.color.disable_text_color),
                        fontSize = 16.sp
                    )
                }
            }
        }
    }
}

/**
 * Label on the left and a SwitchButton pushed to the end of the row. selectorListener is handed to
 * the switch as its state-change callback, and showLine is passed as its cannotBeClick flag.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OrderHeaderSwitch(
    showLine: Boolean,
    leftText: String,
    checked: Boolean,
    selectorListener: (Boolean) -> Unit = {
    }
)
{
    // Unlike the other rows, this one centres vertically in both modes, since the switch is a
    // single control rather than wrapping text.
    Box(Modifier.padding(horizontal = 15.dp, vertical = if (showLine) 10.dp else 4.dp)) {
        Row(
            Modifier
                .fillMaxWidth()
                .then(if (showLine) Modifier.defaultMinSize(minHeight = 32.dp) else Modifier.wrapContentHeight()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                leftText,
                Modifier.width(64.dp),
                color = colorResource(R.color.main_text_color),
                fontSize = 16.sp,
                maxLines = 2
            )
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // checked is only the initial position of the switch; it can be moved only in
                // showLine mode.
                SwitchButton(
                    cannotBeClick = showLine,
                    state = rememberSwipeableState(initialValue = checked),
                    stateChange = selectorListener
                )
            }
        }
    }
}

/**
 * Works like the positional OrderHeadSelectorView: status is the dense 48dp zero-padding mode, and
 * requiredLeft decides between calling isClickable and showing a toast. It has a fixed 64dp label,
 * no fast-click guard, no arrow and no divider.
 */
@Composable
fun OrderHeaderReason(
    showLine: Boolean = false,
    requiredLeft: Boolean = true,
    leftText: String,
    value: String? = null,
    hint: String = "请输入",
    status: Boolean = false,
    isClickable: () -> Unit = {}
){
    // status wins over showLine, so (status=true) removes all padding while (showLine=true,
    // status=false) gives 15dp horizontal and 10dp vertical.
    val paddingLeft = if (status) 0f else 15f
    val paddingVertical = if (status) 0f else if (showLine) 10f else 4f
    Box(Modifier.padding(horizontal = paddingLeft.dp, vertical = paddingVertical.dp)) {
        Row(
            Modifier
                .fillMaxWidth()
                .then(
                    if (status) {
                        Modifier.height(48.dp)
                    } else if (showLine) {
                        Modifier.height(32.dp)
                    } else {
                        Modifier.wrapContentHeight()
                    }
                ),
            verticalAlignment = if (!showLine && !status) Alignment.Top else Alignment.CenterVertically
        ) {
            Text(
                leftText,
                Modifier.width(64.dp),
                color = colorResource(R.color.main_text_color),
                fontSize = if (status) 15.sp else 16.sp,
                maxLines = 2
            )
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickableNoBackground {
                        // Taps are ignored unless showLine is set, and with requiredLeft false
                        // they only produce a toast.
                        if (showLine) {
                            if (requiredLeft) {
                                isClickable()
                            } else {
                                showToast("不能修改")
                            }
                        }
                    }
                    .padding(start = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The hint replaces the value only when showLine is set and the value is null or
                // empty; otherwise an empty value renders as blank text.
                if (!value.isNullOrEmpty() || !showLine) {
                    Text(
                        value ?: "",
                        Modifier.weight(1f),
                        color = colorResource(
                            if (showLine) {
                                if (!requiredLeft) R.color.secondary_text else R.color.main_text_color
                            } else if (status) {
                                R.color.explanatory_text
                            } else {
                                R.color.main_text_color
                            }
                        ),
                        fontSize = if (status) 15.sp else 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                } else {
                    Text(
                        hint,
                        Modifier.weight(1f),
                        color = colorResource(R.color.disable_text_color),
                        fontSize = if (status) 15.sp else 16.sp
                    )
                }
            }
        }
    }
}

/**
 * Labelled single-line text field. With showLine it shows an editable BasicTextField with a hint;
 * without it, only the current text. Each edit is offered to reInputChangeListener and applied
 * only when it returns true. inputEnable adds a red marker after the label.
 */
@Composable
fun OrderHeaderEditText(
    showLine: Boolean = false,
    inputEnable: Boolean = false,
    requiredLeft: Boolean = false,
    leftText: String,
    value: String? = null,
    hint: String = "请输入",
    focusRequester: FocusRequester = FocusRequester(),
    imeAction: ImeAction = ImeAction.Default,
    keyboardType: KeyboardType = KeyboardType.Text,
    keyboardActions: KeyboardActions? = null,
    reInputChangeListener: (String) -> Boolean = { true }
){
    // remember has no key, so the initial value is read once when the row enters composition. A
    // different value passed on a later recomposition does not replace the remembered text.
    var textFieldValue by remember {
        val length = value?.length ?: 0
        mutableStateOf(
            TextFieldValue(
                text = value ?: "",
                // Select the whole initial text when requiredLeft is set, else put the cursor at the end
                selection = if (requiredLeft) TextRange(0, length) else TextRange(length, length)
            )
        )
    }
    // Can be null when no software keyboard controller is available, hence the safe calls in the
    // keyboard actions.
    val keyboardController = LocalSoftwareKeyboardController.current
    val paddingVertical = if (showLine) 10f else 4f
    val paddingLeft = 15f
    Box(Modifier.padding(horizontal = paddingLeft.dp, vertical = paddingVertical.dp)) {
        Row(
            Modifier
                .fillMaxWidth()
                .then(if (showLine) Modifier.height(32.dp) else Modifier.wrapContentHeight()),
            verticalAlignment = if (showLine) Alignment.CenterVertically else Alignment.Top
        ) {
            // The label row is always 64dp wide, whatever the label length, with the optional red
            // marker inside the same width.
            Row(Modifier.width(64.dp)) {
                Text(
                    leftText,
                    color = colorResource(R.color.main_text_color),
                    fontSize = 16.sp,
                    maxLines = 2
                )
                if (inputEnable) {
                    Text("*", color = colorResource(R.color.red), fontSize = 16.sp)
                }
            }
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp)
            ) {
                // The field state is kept in both branches, so switching showLine off and on keeps
                // what was typed.
                if (showLine) {
                    // The whole new TextFieldValue is accepted or dropped. When the listener
                    // returns false, the cursor or selection change in that event is dropped along
                    // with the text; for example, a listener that rejects text longer than 10
                    // characters keeps the earlier value.
                    BasicTextField(
                        value = textFieldValue,
                        onValueChange = {
                            if (reInputChangeListener(it.text)) {
                                textFieldValue = it
                            }
                        },
                        modifier = Modifier
                            .focusRequester(focusRequester)
                            .fillMaxSize()
                            .padding(end = 10.dp),
                        textStyle = TextStyle(
                            color = colorResource(R.color.main_text_color),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Start
                        ),
                        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
                        keyboardActions = keyboardActions ?: KeyboardActions(
                            onDone = {
                                keyboardController?.hide()
                            },
                            onSend = {
                                // Blank input keeps the keyboard open and shows the hint
                                if (textFieldValue.text.isBlank()) {
                                    // textFieldValue is read when Send is pressed, so it checks
                                    // the current text, not the initial value.
                                    showToast(hint)
                                } else {
                                    keyboardController?.hide()
                                }
                            }
                        ),
                        singleLine = true,
                        cursorBrush = SolidColor(
                            colorResource(
                                ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)
                            )
                        ),
                        decorationBox = { innerTextField ->
                            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
                                // The hint is laid out under the inner text field and only while
                                // the text is empty, so it disappears on the first accepted
                                // character.
                                if (textFieldValue.text.isEmpty()) {
                                    Text(
                                        hint,
                                        color = colorResource(R.color.disable_text_color),
                                        style = TextStyle(fontSize = 16.sp)
                                    )
                                }
                                innerTextField()
                            }
                        }
                    )
                } else {
                    // Read-only mode shows the remembered text, which is the initial value unless
                    // edits were accepted earlier in showLine mode.
                    Text(
                        textFieldValue.text,
                        color = colorResource(R.color.main_text_color),
                        fontSize = 16.sp
                    )
                }
            }
        }
    }
}

/**
 * Order-detail header form: enable makes the field editable; onValueChange accepts or rejects
 * each edit. The field is single-line, so maxLines is not applied.
 */
@Composable
fun OrderHeaderEditText(
    enable: Boolean,
    title: String,
    content: String?,
    hint: String = "请输入",
    maxLines: Int = 1,
    keyboardType: KeyboardType = KeyboardType.Text,
    onValueChange: (String) -> Boolean
) = OrderHeaderEditText(enable, leftText = title, value = content, hint = hint, keyboardType = keyboardType,
    reInputChangeListener = onValueChange)

/**
 * Design-time preview stacking each row in its main modes, separated by HorizontalLine dividers on
 * a grey background.
 */
@Preview
@Composable
fun PreviewOrderHeadSelectorEnabledView() {
    Column(
        Modifier
            .background(Color.LightGray)
            .padding(vertical = 11.dp)
    ) {
        // Positional arguments map to showLine and requiredLeft. The first row is tappable and the
        // second is the dense status variant with no padding.
        OrderHeaderReason(true, true, "原因", "aksasamska")
        OrderHeaderReason(false, false, "原因", "aksasamska", status = true)
        HorizontalLine(15.dp)
        // Matches the positional overload, since the named one requires isLand and onClick. Both
        // flags are true, giving the tappable arrowed look with its own divider.
        OrderHeadSelectorView(true, true, "门店", "总部、样例企业")
        HorizontalLine(15.dp)
        // showLine is false but contentEditDisable is true, so this row takes the 48dp dense
        // layout and still draws its own divider.
        OrderHeadSelectorView(false, false, "门店", "总部、样例企业", contentEditDisable = true)
        HorizontalLine(15.dp)
        OrderHeadSelectorView(true, true, "BOM配方", "榴莲肉加工", border = true)
        HorizontalLine(15.dp)
        // Positional true values fill showLine and inputEnable, so this shows an editable field
        // with a red marker and, since value is null, the hint.
        OrderHeaderEditText(true, true, leftText = "备注", hint = "请输入")
        HorizontalLine(15.dp)
        OrderHeaderSwitch(true, "参数是否开启", true)
        HorizontalLine(15.dp)
        // showLine is true and no value is given, so the row shows its default hint in the
        // disabled colour.
        OrderHeaderTextView(true, "仓库")
    }
}
