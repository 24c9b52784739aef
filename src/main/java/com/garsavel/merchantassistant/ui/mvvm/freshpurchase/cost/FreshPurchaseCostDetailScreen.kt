/*
 * Renders an editable list of purchase cost entries with a running total and an optional save
 * button, driven by FreshPurchaseCostDetailViewModel. The screen collects the view model's uiState
 * and, when it is ShowCostList, builds one CostItem row per SheetCostDetail. Each row is backed by
 * its own remembered text state, and these states are gathered into a shared list. Every accepted
 * edit goes through onEditTextChanged, which writes the field state first and then triggers a
 * re-sum of all rows that is pushed to updateSubAmt. BottomPart shows the view model's subAmtCost
 * and, in editable mode, sends the texts of all rows to saveCost.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import colors.ThemeColor
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.SheetCostDetail
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.filter
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.onlyOnePoint
import com.garsavel.merchantassistant.util.ktExpand.round2Zero
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import number.toDoubleSafe

/**
 * showAdditionalCost switches between editable mode (fields writable, save button shown) and
 * read-only mode, and it defaults to read-only.
 */
@Composable
fun FreshPurchaseCostDetailScreen(
    showAdditionalCost: Boolean = false,
    onBackPress: () -> Unit = {},
) {
    // viewModel() scopes the instance to the current ViewModelStoreOwner, so recompositions reuse
    // the same view model and its flows.
    val viewModel: FreshPurchaseCostDetailViewModel = viewModel()
    Column {
        BaseTitleBar("采购费用", onBackPress)
        Title()
        HorizontalLine()
        val uiState by viewModel.uiState.collectAsState()
        // The sum callback and the save button both use this list; it is refilled during each
        // composition of ShowCostList, so it holds the current rows' states in display order.
        val costItemStateList = remember { mutableListOf<MutableState<String>>() }
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
        ) {
            when (val currentUiState = uiState) {
                is UiState.ShowCostList -> {
                    // Cleared before refilling so that states from a previous composition are not
                    // counted twice in the total or in the save payload.
                    costItemStateList.clear()
                    val sheetCostDetailList = currentUiState.sheetCostDetailList
                    // A null list renders no rows and leaves costItemStateList empty, so saving
                    // then sends an empty list.
                    sheetCostDetailList?.forEach { sheetCostDetail ->
                        val costItemState = remember {
                            // remember here is positional within the forEach, so each row keeps
                            // its typed text across recompositions and is seeded from Expense, or
                            // from an empty string when Expense is null, only on first
                            // composition.
                            mutableStateOf(
                                sheetCostDetail.Expense?.round2Zero()
                                    ?: ""
                            )
                        }
                        costItemStateList.add(costItemState)
                        // readOnly is the inverse of showAdditionalCost, matching BottomPart,
                        // which shows the save button only when the fields are editable.
                        CostItem(
                            !showAdditionalCost,
                            sheetCostDetail,
                            costItemState,
                            onValueChange = {
                                // Recalculate the total from every item's current input
                                var subAmtCost = 0.0

                                costItemStateList.forEach { itemState ->
                                    val value = itemState.value
                                    // The re-sum sees the changed row's new text because
                                    // onEditTextChanged updates that row's state before invoking
                                    // this callback. For rows "12.5" and "3" the loop reaches
                                    // 15.5, which is passed through round2Zero.
                                    val valueDouble =
                                        value.toDoubleSafe()
                                    subAmtCost += valueDouble
                                }
                                viewModel.updateSubAmt(subAmtCost.round2Zero())
                            }
                        )
                    }
                }
                else -> {
                }
            }
        }
        // The total is read from the view model rather than computed here, so the shown value only
        // changes after updateSubAmt emits. saveCost receives the field texts as they are stored,
        // so a value kept with a trailing point, such as "3.", is sent in that form.
        BottomPart(
            subAmtCost = viewModel.subAmtCost.collectAsState().value,
            showEditText = showAdditionalCost,
            onSaveClick = {
                viewModel.saveCost(costItemStateList.map { it.value })
            }
        )
    }
}

/**
 * A fixed 56dp footer in which the label row takes the height left below the divider.
 */
@Composable
private fun BottomPart(
    subAmtCost: String = "",
    showEditText: Boolean = false,
    onSaveClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier.height(56.dp)
    ) {
        HorizontalLine()
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "费用合计",
                modifier = Modifier.padding(start = 12.dp),
                color = ThemeColor(R.color.main_text_color),
                fontSize = 16.sp
            )
            Text(
                " ¥$subAmtCost",
                color = Color(android.graphics.Color.parseColor("#F74D3B")),
                fontSize = 16.sp
            )
            Spacer(modifier = Modifier.weight(1f))
            // The save button exists only in editable mode, so in read-only mode nothing on this
            // screen calls saveCost.
            if (showEditText) {
                Box(
                    modifier = Modifier
                        .width(110.dp)
                        .fillMaxHeight()
                        .padding(end = 12.dp)
                        .padding(vertical = 7.5.dp)
                        .background(
                            ThemeColor(
                                ThemeUtil.getThemeCustomResId(
                                    LocalContext.current,
                                    R.attr.theme_main_color
                                )
                            ),
                            RoundedCornerShape(5)
                        )
                        .clickable { onSaveClick() }
                ) {
                    Text(
                        "保存",
                        modifier = Modifier.align(Alignment.Center),
                        color = ThemeColor(R.color.white),
                        fontSize = 16.sp
                    )
                }
            }
        }
    }
}

/**
 * One row pairs the trimmed Name with an amount field, and edits reach the caller only through
 * onEditTextChanged inside EditText.
 */
@Composable
private fun CostItem(
    readOnly: Boolean = false,
    sheetCostDetail: SheetCostDetail,
    costItemState: MutableState<String>,
    onValueChange: (String) -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .height(50.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val text = sheetCostDetail.Name.trim()
        Text(
            text,
            modifier = Modifier
                .weight(1f),
            color = ThemeColor(R.color.main_text_color),
            fontSize = 16.sp
        )
        EditText(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp),
            costItemState = costItemState,
            readOnly = readOnly,
            onValueChange = {
                onValueChange(it)
            },
        )
    }
    HorizontalLine()
}

/**
 * BasicTextField displays costItemState.value, so the visible text only changes when
 * onEditTextChanged writes that state.
 */
@Composable
private fun EditText(
    modifier: Modifier = Modifier,
    costItemState: MutableState<String>,
    readOnly: Boolean = false,
    onValueChange: (String) -> Unit = {},
) {
    Row(
        modifier = modifier
    ) {
        // KeyboardType.Number only selects the soft keyboard layout, so pasted or hardware input
        // still arrives here and is screened by onEditTextChanged.
        BasicTextField(
            value = costItemState.value,
            modifier = Modifier
                .width(91.dp)
                .border(1.dp, Color(0xFFD3D7DE), RoundedCornerShape(4))
                .padding(horizontal = 10.dp, vertical = 3.5.dp),
            readOnly = readOnly,
            textStyle = TextStyle(
                color = ThemeColor(R.color.main_text_color),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            singleLine = true,
            cursorBrush = SolidColor(
                ThemeColor(
                    ThemeUtil.getThemeCustomResId(
                        LocalContext.current,
                        R.attr.theme_main_color
                    )
                )
            ),
            onValueChange = {
                onEditTextChanged(costItemState, onValueChange, it)
            },
        )
    }
}

/**
 * Each of the three accepted cases sets the state and then notifies the caller. Any other text
 * falls through without touching costItemState, so the field keeps its previous value and the
 * keystroke is dropped.
 */
private fun onEditTextChanged(
    costItemState: MutableState<String>,
    onValueChange: (String) -> Unit,
    text: String
) {
    // Surrounding spaces are stripped before every check, so " 5" is handled and stored as "5".
    val trim = text.trim()
    // An empty or whitespace-only field is stored as "" and reported as "", so the re-sum reads
    // that row's text as empty.
    if (trim.isEmpty()) {
        costItemState.value = ""
        onValueChange("")
        return
    }
    // Text that passes filter is stored and reported unchanged.
    if (filter(trim)) {
        costItemState.value = trim
        onValueChange(trim)
        return
    }
    // Keep a trailing decimal point in the field but report the value without it
    if (!trim.startsWith(".") && trim.onlyOnePoint() && trim.endsWith(".")) {
        // For "12." the field shows "12." while the callback receives "12". Text starting with "."
        // never takes this branch.
        costItemState.value = trim
        onValueChange(trim.removeSuffix("."))
        return
    }
}

/**
 * The header row above the list is split into two equal-weight columns, as CostItem is.
 */
@Composable
private fun Title() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            "费用名称",
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp),
            color = ThemeColor(R.color.secondary_text),
            fontSize = 14.sp
        )
        Text(
            "费用金额",
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp),
            color = ThemeColor(R.color.secondary_text),
            fontSize = 14.sp
        )
    }
}

/**
 * The preview shows editable mode with a fixed total, so the save button is rendered.
 */
@Preview(showBackground = true)
@Composable
private fun TestBottomPart() {
    BottomPart("123", true)
}

@Preview(showBackground = true)
@Composable
private fun TestCostItem() {
    // readOnly keeps its default of false here, so the previewed field is editable, and it starts
    // with "0".
    CostItem(
        sheetCostDetail = SheetCostDetail("", "你好", "", ""),
        costItemState = mutableStateOf("0"),
    )
}
