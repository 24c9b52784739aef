/*
 * Builds a Compose form for moving stock from one shelf to another, showing warehouse, item,
 * source shelf, a quantity field, a destination shelf selector and, when enabled, a confirm
 * button. TransferShelfScreen takes the view model, collects its uiState and hands state plus
 * callbacks to Extracted, which lays out the rows. Quantity edits pass through InputMoveQty, which
 * checks them against canMoveOutQty and forwards accepted text to model.updateQty. Picking the
 * destination shelf and confirming are left to the caller's callbacks.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.util.CommonUtils
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.DeprecatedEditText
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.MainButton
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.OrderHeadSelectorView
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.filter
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.onlyOnePoint
import com.garsavel.merchantassistant.util.ktExpand.round2Zero
import kotlinx.coroutines.delay

@Composable
fun TransferShelfScreen(
    inShelfClick: () -> Unit,
    onClick: () -> Unit
) {
    // viewModel() with no key is scoped to the nearest ViewModelStoreOwner, so the call inside
    // Extracted gets this same instance.
    val model: TransferShelfViewModel = viewModel()
    // The hosting context must be an Activity, because the back action finishes it directly.
    val activity = LocalContext.current as Activity
    // Each new uiState value recomposes the form below.
    val state by model.uiState.collectAsState()

    // The arguments are positional: back finishes the activity, and onClick becomes the confirm
    // action.
    Extracted(
        { activity.finish() },
        inShelfClick,
        onClick,
        { model.updateQty(it) },
        state
    )
}

@Composable
private fun Extracted(
    onBack: () -> Unit,
    onInShelfClick: () -> Unit,
    onConfirmMove: () -> Unit,
    onQtyChange: (String) -> Unit,
    state: TransferShelfUiState
) {
    // Used only to read scanNeedConfirmWMS; the displayed values come from state.
    val model: TransferShelfViewModel = viewModel()
    Column(
        modifier = Modifier
            .background(colorResource(R.color.default_page_bg))
            .fillMaxSize()
    ) {
        Column(modifier = Modifier.background(Color.White)) {
            BaseTitleBar("移货", onBack)

            ItemView("仓库") {
                TextView(state.branchName)
            }
            HorizontalLine(15.dp)

            ItemView("商品") {
                TextView(state.itemName)
            }
            HorizontalLine(15.dp)
            ItemView("移出货位") {
                TextView(state.moveOutShelfName)
            }
        }

        Spacer(Modifier.height(10.dp))

        Column(modifier = Modifier.background(Color.White)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = 15.dp, vertical = 10.dp)
                    .height(32.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "数量",
                    Modifier.width(64.dp),
                    color = colorResource(R.color.main_text_color),
                    fontSize = 16.sp
                )
                // canMoveOutQty is both the field's starting text and the upper bound for any
                // typed amount.
                InputMoveQty(
                    Modifier
                        .padding(start = 20.dp)
                        .width(200.dp),
                    state.canMoveOutQty,
                    onQtyChange
                )
                Text(
                    state.inventoryUnitName,
                    Modifier
                        .padding(start = 8.dp)
                        .weight(1f),
                    color = colorResource(R.color.main_text_color),
                    fontSize = 16.sp,
                    textAlign = TextAlign.End
                )
            }

            HorizontalLine(15.dp)

            Box(modifier = Modifier.background(Color.White)) {
                // A null destination shelf shows as empty text; tapping the selector only calls
                // onInShelfClick.
                OrderHeadSelectorView(true, true, "移入货位", state.moveInShelfName ?: "") {
                    onInShelfClick()
                }
            }

            // The confirm button is composed only when scanNeedConfirmWMS is true.
            if (model.scanNeedConfirmWMS) {
                Spacer(Modifier.weight(1f))
                MainButton(
                    Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
                    true,
                    "确认"
                ) {
                    onConfirmMove()
                }
            }
        }
    }
}

@Composable
private fun InputMoveQty(
    modifier: Modifier = Modifier,
    maxQty: Double,
    onTextChange: (String) -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Lets the effect below skip its first run, which happens for the prefilled text rather than a
    // user edit.
    var firstTimeEnter by remember { mutableStateOf(true) }
    // maxQtyText is shown both as the initial field value and inside the over-limit toast.
    val maxQtyText = maxQty.round2Zero()
    // Remembered without a key, so a later change to maxQty updates the limit check but not the
    // text already in the field.
    var shelfName by remember { mutableStateOf(maxQtyText) }
    // Clears focus two seconds after each edit; the initial value is skipped.
    LaunchedEffect(shelfName) {
        if (firstTimeEnter) {
            firstTimeEnter = false
        } else {
            // Changing shelfName again within the two seconds restarts the effect and cancels this
            // delay, so focus clears only after typing pauses.
            delay(2000)
            focusManager.clearFocus()
        }
    }
    // The change callback returns false on the two over-limit paths and true on every other path.
    DeprecatedEditText(
        shelfName,
        modifier,
        "请输入",
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
    ) { newText ->
        val input = newText.trim()
        // Clearing the field reports an empty string instead of zero or the previous amount.
        if (input.isEmpty()) {
            shelfName = ""
            onTextChange("")
            return@DeprecatedEditText true
        }
        // Text accepted by filter is parsed and compared with maxQty; with maxQty 5.0, typing 6
        // shows the toast, keeps the old text and reports nothing.
        if (filter(input)) {
            if (CommonUtils.parseDoubleSafe(input) > maxQty) {
                showToast("不能超过可移出数量 $maxQtyText")
                return@DeprecatedEditText false
            }
            shelfName = input
            onTextChange(input)
            return@DeprecatedEditText true
        }
        // A trailing decimal point is kept in the field, only the integer part is reported.
        if (!input.startsWith(".") && input.onlyOnePoint() && input.endsWith(".")) {
            // For input 3. the field keeps 3. while onTextChange receives 3, and that integer part
            // is what gets checked against maxQty.
            val intText = input.substringBefore(".")
            if (CommonUtils.parseDoubleSafe(intText) > maxQty) {
                showToast("不能超过可移出数量 $maxQtyText")
                return@DeprecatedEditText false
            }
            shelfName = input
            onTextChange(intText)
        }
        // Text that fails both checks, such as .5, is neither stored nor reported, so the field
        // keeps its previous content.
        true
    }
}

/**
 * Uses the same 64 dp title width, 20 dp content offset and 32 dp row height as the quantity row,
 * so all labels line up.
 */
@Composable
private fun ItemView(
    title: String,
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 15.dp, vertical = 10.dp)
            .height(32.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            title,
            Modifier.width(64.dp),
            color = colorResource(R.color.main_text_color),
            fontSize = 16.sp,
            maxLines = 2
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
        }
    }
}

@Composable
private fun RowScope.TextView(text: String?) {
    Text(
        text ?: "",
        Modifier.weight(1f),
        color = colorResource(R.color.secondary_text),
        fontSize = 16.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}

/**
 * Renders the layout with no-op callbacks and a default state that sets only the unit name.
 */
@Preview(showBackground = true)
@Composable
private fun TransferShelfScreenPreview() {
    val state = TransferShelfUiState(inventoryUnitName = "瓶")
    Extracted(
        {},
        {},
        {},
        {},
        state
    )
}
