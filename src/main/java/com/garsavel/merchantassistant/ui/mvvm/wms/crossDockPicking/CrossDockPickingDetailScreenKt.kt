/*
 * Draws the cross-dock picking detail for one product from a CrossDockPickingDetailUiState and
 * reports every user action upward as a CrossDockPickingDetailEvent through onEvent, so the screen
 * never changes picking data itself. The screen stacks a fixed title bar, a scrolling list and a
 * bottom bar with totals and the finish and save buttons. The list's first item is the product
 * summary, and each following item is one allocation row per store. Only view concerns are held
 * locally: the list scroll position, the highlighted store id and one focus requester for
 * auto-focus. When quantityEditable turns true, the screen scrolls to the first store still
 * lacking a picked quantity, focuses its input and shows the keyboard; when it is false, rows show
 * plain text and cannot be tapped.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.EditText

/**
 * 跨单拣货商品详情页：商品摘要、按店铺分配的拣货数量列表和底部汇总栏。
 */
@Composable
fun CrossDockPickingDetailScreen(
    state: CrossDockPickingDetailUiState,
    onEvent: (CrossDockPickingDetailEvent) -> Unit,
    modifier: Modifier = Modifier,
    highlightSelf: String? = null,
) {
    // Row taps use this to drop focus from any quantity input before the tapped store is
    // highlighted and reported.
    val focusManager = LocalFocusManager.current
    // This can be null when no software keyboard controller is available, which is why the
    // keyboard is shown through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // One requester is shared by the whole list and is attached only to the row chosen by the
    // zero-or-blank test in itemsIndexed below. That test must stay identical to the one in the
    // effect, so the requester is bound to the row the effect scrolls to.
    val firstZeroPickedFocusRequester = remember { FocusRequester() }
    // The list state is hoisted so the effect can scroll the list before it asks for focus.
    val listState = rememberLazyListState()
    // 可编辑时聚焦首个拣货数为 0 或为空的店铺，并弹出键盘。
    LaunchedEffect(state.quantityEditable) {
        // The effect runs on first composition and again each time quantityEditable changes, but
        // not when the store list changes. Switching from editable to read-only does nothing here.
        if (state.quantityEditable) {
            // This is a plain string test. For picked values ["3", "", "0"] it returns 1 because
            // the blank entry comes first, and values such as "0.0" or "00" do not count as zero.
            // A result of -1 means every store already has a non-blank value other than "0", so
            // nothing is focused.
            val firstZeroIndex = state.stores.indexOfFirst { store ->
                store.pickedQuantity == "0" || store.pickedQuantity.isBlank()
            }
            if (firstZeroIndex >= 0) {
                // The summary is item 0, so the store row sits one position later; scrolling to it
                // composes the row before focus is requested.
                listState.scrollToItem(firstZeroIndex + 1)
                // Focus is requested only after scrollToItem returns, so the target row is
                // composed and its requester is attached.
                firstZeroPickedFocusRequester.requestFocus()
                keyboardController?.show()
            }
        }
    }
    // 高亮店铺随商品切换重置为当前选中店铺。
    val highlightedStoreId = remember(state.product.id) {
        // The highlight is seeded from selectedStoreId only when the product id changes. A later
        // change of selectedStoreId for the same product does not overwrite it; from then on, row
        // taps and focus changes move it.
        mutableStateOf(value = state.selectedStoreId)
    }
    // The column fills the screen so the list can take whatever height is left between the title
    // bar and the bottom bar.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = Color.White)
            .testTag("crossDockPickingDetail")
    ) {
        // This fixed 44dp box sets the height of the title bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
        ) {
            // Back is only reported as an event; the screen does not navigate by itself.
            BaseTitleBar(
                backgroundColor = colorResource(R.color.mainColor),
                title = stringResource(R.string.cross_dock_title),
                onBack = { onEvent(CrossDockPickingDetailEvent.Back) },
            )
        }
        // Weight 1f gives the list the remaining height so it scrolls inside it, while the bottom
        // bar stays pinned below.
        LazyColumn(
            state = listState,
            modifier = Modifier
                .weight(weight = 1f),
            contentPadding = PaddingValues(vertical = 15.dp),
        ) {
            // The summary is list index 0, so store row i sits at list index i + 1.
            item {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 15.dp)
                ) {
                    // Long product names are cut to one line with an ellipsis.
                    Text(
                        text = state.product.name,
                        color = colorResource(R.color.main_text_color),
                        fontSize = 18.sp,
                        lineHeight = 25.sp,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        Text(
                            text = state.product.barcode,
                            color = colorResource(R.color.explanatory_text),
                            lineHeight = 20.sp,
                            fontSize = 14.sp,
                        )
                        // The specification takes the leftover width beside the barcode and is
                        // ellipsized, while the barcode keeps its full width.
                        Text(
                            text = stringResource(
                                R.string.cross_dock_specification,
                                state.product.specification
                            ),
                            color = colorResource(R.color.explanatory_text),
                            lineHeight = 20.sp,
                            modifier = Modifier
                                .weight(weight = 1f),
                            fontSize = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        // When crossDockPickerDisplay returns null, the unassigned label is shown
                        // instead of a picker name.
                        val pickerName = crossDockPickerDisplay(
                            state.product.pickerName,
                            highlightSelf
                        ) ?: stringResource(R.string.cross_dock_unassigned)
                        Text(
                            text = stringResource(R.string.cross_dock_picker, pickerName),
                            color = colorResource(R.color.explanatory_text),
                            lineHeight = 20.sp,
                            modifier = Modifier
                                .weight(weight = 1f),
                            fontSize = 14.sp,
                        )
                        // While inventory is loading, the loading label takes the place of the
                        // quantity, but the unit is still passed to the format string.
                        Text(
                            text = stringResource(
                                R.string.cross_dock_inventory,
                                if (state.inventoryLoading) {
                                    stringResource(R.string.cross_dock_inventory_loading)
                                } else {
                                    state.inventoryQuantity
                                },
                                state.inventoryUnit,
                            ),
                            modifier = Modifier
                                .weight(weight = 1f),
                            color = colorResource(R.color.explanatory_text),
                            lineHeight = 20.sp,
                            fontSize = 14.sp
                        )
                        Text(
                            text = stringResource(
                                R.string.cross_dock_cargo_location,
                                state.cargoLocation
                            ),
                            color = colorResource(R.color.explanatory_text),
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            modifier = Modifier
                                .weight(weight = 1f)
                        )
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    // The header sits inside the summary's 15dp horizontal padding. That matches
                    // the rows' own 15dp padding, so the header columns line up over the row
                    // columns.
                    CrossDockAllocationHeader(text = state.product.unit)
                }
            }

            // Store ids are the item keys, so they must be unique within the list, because
            // LazyColumn rejects duplicate keys. Rows show the selected style only in editable
            // mode. A tap clears focus, moves the highlight and reports StoreSelected. A focus
            // change passes the current highlight, this store, the new focus and the previous
            // focus to crossDockHighlightedRowAfterFocus, which returns the new highlight.
            itemsIndexed(
                items = state.stores,
                key = { _, store -> store.id },
            ) { index, store ->
                CrossDockAllocationRow(
                    ui = store,
                    selected = state.quantityEditable && store.id == highlightedStoreId.value,
                    editable = state.quantityEditable,
                    // 仅首个拣货数为 0 或为空的店铺绑定自动聚焦。
                    focusRequester = if (state.quantityEditable &&
                        index == state.stores.indexOfFirst { item ->
                            item.pickedQuantity == "0" || item.pickedQuantity.isBlank()
                        }
                    ) firstZeroPickedFocusRequester else null,
                    onClick = {
                        // 点击行时清除当前焦点并选中该店铺。
                        focusManager.clearFocus()
                        highlightedStoreId.value = store.id
                        onEvent(CrossDockPickingDetailEvent.StoreSelected(store.id))
                    },
                    onFocusChanged = { hasFocus, previousFocused ->
                        highlightedStoreId.value = crossDockHighlightedRowAfterFocus(
                            highlightedStoreId.value,
                            store.id,
                            hasFocus,
                            previousFocused,
                        )
                        if (hasFocus) {
                            // Only gaining focus reports a selection. Losing focus changes only
                            // the local highlight and sends no event.
                            onEvent(CrossDockPickingDetailEvent.StoreSelected(store.id))
                        }
                    },
                    onValueChange = { value ->
                        onEvent(CrossDockPickingDetailEvent.QuantityChanged(store.id, value))
                    },
                )
            }
        }

        // The bottom bar is placed outside the list, so it never scrolls away.
        CrossDockDetailBottomBar(state = state, onEvent = onEvent)
    }
}

/**
 * 店铺分配列表表头。
 */
@Composable
private fun CrossDockAllocationHeader(
    text: String,
) {
    // The header uses the same weights as CrossDockAllocationRow (135, 100 and 100, with a 10dp
    // spacer), so each title sits over its column. For example, with 345dp of width, 335dp remain
    // after the spacer, giving the store column 135dp and each quantity column 100dp.
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.cross_dock_store),
                modifier = Modifier
                    .weight(weight = 135f),
                color = colorResource(R.color.secondary_text),
                fontSize = 14.sp,
            )
            Text(
                text = stringResource(R.string.cross_dock_required_quantity),
                modifier = Modifier
                    .weight(weight = 100f),
                color = colorResource(R.color.secondary_text),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.width(10.dp))
            Row(
                modifier = Modifier
                    .weight(weight = 100f),
                horizontalArrangement = Arrangement.spacedBy(space = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.cross_dock_quantity),
                    modifier = Modifier
                        .weight(weight = 1f),
                    color = colorResource(R.color.secondary_text),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                )
                // The unit label is removed from accessibility semantics, so screen readers
                // announce the column title without it.
                Text(
                    text = text,
                    color = Color.Gray,
                    fontSize = 12.sp,
                    modifier = Modifier
                        .clearAndSetSemantics { }
                )
            }
        }
        // This divider separates the header from the first store row.
        CrossDockDivider()
    }
}

/**
 * Draws one store's allocation: its name, the pending quantity with its unit, and the picked
 * quantity. The picked quantity is an input in editable mode and plain text otherwise. The
 * background comes from crossDockAllocationRowStyle, based on the selected flag and the required
 * and picked quantities. Focus changes of the input are reported with both the new state and the
 * state this row last saw.
 */
@Composable
private fun CrossDockAllocationRow(
    ui: CrossDockStoreAllocationUi,
    selected: Boolean,
    editable: Boolean,
    focusRequester: FocusRequester? = null,
    onClick: () -> Unit,
    onFocusChanged: (hasFocus: Boolean, previousFocused: Boolean) -> Unit,
    onValueChange: (String) -> Unit,
) {
    // This remembers the input's last focus state so the callback can report the previous value.
    // It is keyed on ui.id, so a different store shown in this slot starts unfocused.
    val isRowFocused = remember(ui.id) { mutableStateOf(value = false) }
    // 按选中状态与拣货进度决定行背景色。
    val style = crossDockAllocationRowStyle(
        selected,
        ui.requiredQuantity,
        ui.pickedQuantity,
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(
                    when (style) {
                        // The when has no else branch, so it must cover every row style; a new
                        // style needs a color here.
                        CrossDockAllocationRowStyle.Selected -> R.color.item_select_bg
                        CrossDockAllocationRowStyle.Unpicked -> R.color.warning
                        CrossDockAllocationRowStyle.Partial -> R.color.tips_bg_color
                        CrossDockAllocationRowStyle.Completed -> R.color.white
                    }
                )
            )
            .clickable(
                enabled = editable,
                onClick = onClick,
            )
    ) {
        // A minimum height rather than a fixed one lets a two-line store name make the row taller.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 50.dp)
                .padding(horizontal = 15.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Store names may take two lines before they are ellipsized.
            Text(
                text = ui.name,
                modifier = Modifier
                    .weight(weight = 135f),
                color = colorResource(R.color.main_text_color),
                fontSize = 16.sp,
                lineHeight = 23.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // Pending quantity and unit are centred in the 100-weight column under the
            // required-quantity header.
            Row(
                modifier = Modifier
                    .weight(weight = 100f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // The pending quantity is shown exactly as the state provides it, with no
                // formatting here.
                Text(
                    text = ui.pendingQuantity,
                    color = colorResource(R.color.main_text_color),
                    fontSize = 16.sp
                )
                Spacer(modifier = Modifier.width(2.dp))
                Text(
                    text = ui.unit,
                    color = colorResource(R.color.explanatory_text),
                    fontSize = 12.sp
                )
            }

            Spacer(modifier = Modifier.width(10.dp))

            // The picked-quantity column lines up under the quantity header, with the unit kept to
            // its right.
            Row(
                modifier = Modifier
                    .weight(weight = 100f),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // In both modes the value takes the same weighted slot, so switching between
                // editable and read-only does not shift the columns.
                if (editable) {
                    // 实际拣货数输入框，仅接受合法数量。
                    EditText(
                        value = ui.pickedQuantity,
                        enable = editable,
                        modifier = Modifier
                            .weight(weight = 1f)
                            .height(30.dp)
                            .border(
                                width = 1.dp, color = colorResource(
                                    R.color.secondary_line_text
                                ),
                                shape = RoundedCornerShape(4.dp)
                            )
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(4.dp)
                            )
                            .padding(horizontal = 5.dp)
                            .onFocusChanged { state: FocusState ->
                                onFocusChanged(state.isFocused, isRowFocused.value)
                                // The row stores the new focus state only after the callback has
                                // run, so the callback receives the previous state. Swapping these
                                // two lines would pass the new state twice.
                                isRowFocused.value = state.isFocused
                            }
                            // 仅在传入 FocusRequester 时绑定焦点请求。
                            .let { modifier ->
                                focusRequester?.let { modifier.focusRequester(it) } ?: modifier
                            },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                        alignment = Alignment.Center,
                        onValueChange = onValueChange,
                        onValueChanged = CrossDockPickingRules::acceptsQuantity
                    )
                } else {
                    // In read-only mode the picked quantity is shown centred as plain text and
                    // cannot be edited.
                    Text(
                        text = ui.pickedQuantity,
                        modifier = Modifier
                            .weight(weight = 1f),
                        color = colorResource(R.color.main_text_color),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                }
                // The unit is shown after the value in both editable and read-only mode.
                Text(
                    text = ui.unit,
                    color = colorResource(R.color.explanatory_text),
                    fontSize = 12.sp
                )
            }
        }
        // Each row ends with a divider, including the last one.
        CrossDockDivider()
    }
}

/**
 * The totals group and each of the two buttons have weight 1, so each takes a third of the width
 * left after the 10dp gaps.
 */
@Composable
private fun CrossDockDetailBottomBar(
    state: CrossDockPickingDetailUiState,
    onEvent: (CrossDockPickingDetailEvent) -> Unit
) {
    Column {
        CrossDockDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .weight(weight = 1f),
                horizontalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                // The two totals split the first third equally.
                CrossDockTotal(
                    label = stringResource(R.string.cross_dock_allocated),
                    value = state.allocatedQuantity,
                    modifier = Modifier.weight(weight = 1f)
                )
                CrossDockTotal(
                    label = stringResource(R.string.cross_dock_pending),
                    value = state.pendingQuantity,
                    modifier = Modifier.weight(weight = 1f)
                )
            }
            // Both buttons are disabled in read-only mode and while submitting, so these buttons
            // cannot send a second finish or save while one is in progress.
            CrossDockActionButton(
                text = stringResource(R.string.cross_dock_finish),
                onClick = { onEvent(CrossDockPickingDetailEvent.Finish) },
                primary = true,
                enabled = state.quantityEditable && !state.submitting,
                modifier = Modifier
                    .weight(weight = 1f),
            )
            CrossDockActionButton(
                text = stringResource(R.string.cross_dock_save),
                onClick = { onEvent(CrossDockPickingDetailEvent.Save) },
                primary = false,
                enabled = state.quantityEditable && !state.submitting,
                modifier = Modifier
                    .weight(weight = 1f),
            )
        }
    }
}

/**
 * Shows a label above a value on single lines with no wrapping.
 */
@Composable
private fun CrossDockTotal(
    label: String,
    value: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = label,
            color = colorResource(R.color.main_text_color),
            fontSize = 14.sp,
            lineHeight = 20.sp,
            softWrap = false,
            maxLines = 1
        )
        // A value wider than its share scrolls horizontally instead of wrapping or being cut off.
        Text(
            text = value,
            color = colorResource(R.color.red),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 23.sp,
            softWrap = false,
            maxLines = 1,
            modifier = Modifier.horizontalScroll(rememberScrollState())
        )
    }
}

/**
 * A primary button is filled with the accent color and has white text. A secondary button is
 * white, with the border and text in the accent color. When disabled, the accent switches from the
 * main color to the secondary line color in both cases.
 */
@Composable
private fun CrossDockActionButton(
    text: String,
    onClick: () -> Unit,
    primary: Boolean,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
) {
    val accentColor = colorResource(
        if (enabled) R.color.mainColor else R.color.secondary_line_text
    )
    val shape = RoundedCornerShape(5.dp)
    // The box is clipped before the background and clickable modifiers, so the fill and the press
    // ripple follow the 5dp rounded corners. The border is drawn with the same shape.
    Box(
        modifier = modifier
            .height(height = 40.dp)
            .clip(shape = shape)
            .background(
                color = if (primary) accentColor else Color.White
            )
            .border(
                width = 1.dp,
                color = accentColor,
                shape = shape
            )
            .clickable(
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = if (primary) Color.White else accentColor,
            fontSize = 16.sp,
            lineHeight = 23.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * A full-width 0.5dp line in the divider color, used under the header, under each row and above
 * the bottom bar.
 */
@Composable
private fun CrossDockDivider() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height = 0.5.dp)
            .background(color = colorResource(R.color.divider_color))
    )
}
