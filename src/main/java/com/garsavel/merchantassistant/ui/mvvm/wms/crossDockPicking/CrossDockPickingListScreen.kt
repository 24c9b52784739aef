/*
 * Renders a cross-dock picking list from a CrossDockPickingListUiState and sends every click back
 * as a CrossDockPickingListEvent through the single onEvent callback. The screen stacks a title
 * bar, a two-tab row with optional count badges, and either an empty placeholder or a lazy list
 * where each order expands into status groups. Groups draw a colored header and, when expanded,
 * their product rows inside a hand-drawn side and bottom border. Focus is state-driven: a new
 * focusRequestId or focusedOrderId scrolls the list to the order, and the product whose id equals
 * focusedProductId is highlighted and asks to be brought into view. Status icons are drawn on a
 * Canvas in fractions of their size.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.clickableNoBackground
import java.util.Locale
import kotlin.math.min

/**
 * Stateless screen: it only reads state and reports clicks, so tab switching, expanding groups and
 * focusing all depend on the caller feeding a new state back in. startDate and endDate only feed
 * the footer date line. The default listState is remembered here, so a caller that needs to keep
 * or drive the scroll position passes its own.
 */
@Composable
fun CrossDockPickingListScreen(
    state: CrossDockPickingListUiState,
    onEvent: (CrossDockPickingListEvent) -> Unit,
    modifier: Modifier = Modifier,
    startDate: String? = null,
    endDate: String? = null,
    listState: LazyListState = rememberLazyListState(),
) {
    // orders.size is a key so that a focus request made before the orders arrive runs again once
    // they load and the index can be found.
    LaunchedEffect(state.focusRequestId, state.focusedOrderId, state.orders.size) {
        // The order's position in state.orders equals its LazyColumn item index, because the
        // orders are the first items and the footer comes after them. For example, a focused order
        // at position 3 scrolls to item 3. No match gives -1, and nothing scrolls.
        val index = state.orders.indexOfFirst { it.id == state.focusedOrderId }
        if (index >= 0) {
            // Only scroll when the focused order is not already visible
            if (listState.layoutInfo.visibleItemsInfo.none { it.index == index }) {
                // This suspends while the animation runs. If any key changes before it finishes,
                // the effect is cancelled and restarts with the new target.
                listState.animateScrollToItem(index)
            }
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.default_page_bg))
            .testTag("crossDockPickingList"),
    ) {
        // The title bar sits in a fixed 44dp box, so its height does not depend on BaseTitleBar's
        // own sizing.
        Box(modifier = Modifier.fillMaxWidth().height(44.dp)) {
            BaseTitleBar(
                backgroundColor = colorResource(R.color.mainColor),
                onBack = { onEvent(CrossDockPickingListEvent.Back) },
                title = stringResource(R.string.cross_dock_title),
                rightIcon = painterResource(R.drawable.title_bar_search),
                onRightClick = { onEvent(CrossDockPickingListEvent.Search) },
            )
        }
        Row(modifier = Modifier.fillMaxWidth().height(48.dp).background(Color.White)) {
            // Each enum entry gets an equal-weight column, so adding a tab entry also needs a
            // label and a count branch below, which currently treat every non-Unfinished tab as
            // finished.
            CrossDockTaskTab.entries.forEach { tab ->
                val selected = tab == state.tab
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp)
                        .clickableNoBackground { onEvent(CrossDockPickingListEvent.TabSelected(tab)) },
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Row(verticalAlignment = Alignment.Top) {
                        // IntrinsicSize.Max makes this column as wide as the label, so the
                        // fillMaxWidth underline below matches the text width instead of the whole
                        // tab.
                        Column(
                            modifier = Modifier.width(IntrinsicSize.Max),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = stringResource(if (tab == CrossDockTaskTab.Unfinished) R.string.cross_dock_unfinished else R.string.cross_dock_finished),
                                color = colorResource(if (selected) R.color.main_text_color else R.color.secondary_text),
                                fontSize = 16.sp,
                                fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal,
                            )
                            Spacer(Modifier.height(6.dp))
                            // The underline is always laid out and only made transparent when the
                            // tab is unselected, so the tab content does not shift vertically when
                            // the selection changes.
                            Box(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 2.dp)
                                    .height(2.dp)
                                    .background(
                                        if (selected) colorResource(R.color.mainColor) else Color.Transparent,
                                        RoundedCornerShape(1.dp),
                                    ),
                            )
                        }
                        val count = if (tab == CrossDockTaskTab.Unfinished) state.unfinishedCount else state.finishedCount
                        // A null or zero count hides the badge and its spacer completely.
                        if (count != null && count > 0) {
                            Spacer(Modifier.width(4.dp))
                            // The factory runs once per badge to inflate the layout and take out
                            // only the tv_num TextView. The update block sets the text on each
                            // recomposition, so a new count updates the badge without
                            // re-inflating.
                            AndroidView(
                                factory = { context ->
                                    LayoutInflater.from(context).inflate(R.layout.layout_order_staus, null, false)
                                        .findViewById<TextView>(R.id.tv_num)
                                        .apply {
                                            // The XML width and height are read before the view is
                                            // detached. Android refuses to add a view that already
                                            // has a parent, so the view must leave the inflated
                                            // layout before AndroidView can host it. Plain
                                            // LayoutParams keep only the size and drop any margins
                                            // from the old parent.
                                            val old = layoutParams
                                            (parent as ViewGroup).removeView(this)
                                            layoutParams = ViewGroup.LayoutParams(old.width, old.height)
                                        }
                                },
                                modifier = Modifier.offset(y = (-4).dp),
                                update = { it.text = String.format(Locale.getDefault(), "%d", count) },
                            )
                        }
                    }
                }
            }
        }
        // With no orders, the placeholder replaces the list entirely, so the footer and date range
        // are not shown either.
        if (state.orders.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Image(painterResource(id = R.mipmap.have_not_goods), null)
                    Text(stringResource(R.string.cross_dock_empty), color = colorResource(R.color.explanatory_text), fontSize = 14.sp)
                }
            }
        } else {
            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(top = 10.dp, bottom = 30.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Keying by id keeps item state attached to the right order across reloads. Order
                // ids must be unique, because LazyColumn rejects duplicate keys.
                items(state.orders, key = { it.id }) { order ->
                    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                        // Each group reports both its order id and its own id, so group ids only
                        // need to be unique within one order.
                        order.groups.forEach { group ->
                            CrossDockPickingGroup(
                                group,
                                state.focusedProductId,
                                state.focusRequestId,
                                onToggle = { onEvent(CrossDockPickingListEvent.GroupToggled(order.id, group.id)) },
                                onProductClick = { onEvent(CrossDockPickingListEvent.ProductSelected(order.id, it)) },
                            )
                        }
                    }
                }
                // The footer is added after all orders so it never shifts the order indices that
                // the scroll effect relies on.
                item {
                    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                        // When crossDockDisplayDateRange yields null, the date line and its spacer
                        // are skipped and only the end-of-list text remains.
                        crossDockDisplayDateRange(startDate, endDate)?.let { (start, end) ->
                            Text(
                                stringResource(R.string.cross_dock_date_range, start, end),
                                color = colorResource(R.color.explanatory_text),
                                fontSize = 12.sp,
                                lineHeight = 17.sp,
                            )
                            Spacer(Modifier.height(4.dp))
                        }
                        Text(
                            stringResource(R.string.cross_dock_list_end),
                            color = colorResource(R.color.explanatory_text),
                            fontSize = 12.sp,
                            lineHeight = 17.sp,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one status group: a clickable colored header with count, spinner or arrow, and, when
 * ui.expanded is true, the product rows. The focus ids are passed unchanged to each row, which
 * decides for itself whether it is the focused one.
 */
@Composable
internal fun CrossDockPickingGroup(
    ui: CrossDockPickingGroupUi,
    focusedProductId: String?,
    focusRequestId: Long,
    onToggle: () -> Unit,
    onProductClick: (String) -> Unit,
) {
    // The three when expressions cover the same status cases, so a new CrossDockPickingStatus
    // needs a color, a header background and a label here.
    val color = when (ui.status) {
        CrossDockPickingStatus.Picking -> colorResource(R.color.warning)
        CrossDockPickingStatus.Waiting -> colorResource(R.color.red)
        CrossDockPickingStatus.Picked -> Color(0xFF1AC855)
    }
    val headerBackground = when (ui.status) {
        CrossDockPickingStatus.Picking -> colorResource(R.color.tips_bg_color)
        CrossDockPickingStatus.Waiting -> colorResource(R.color.red_solid)
        CrossDockPickingStatus.Picked -> Color(0xFFE9FDEB)
    }
    val status = stringResource(
        when (ui.status) {
            CrossDockPickingStatus.Picking -> R.string.cross_dock_picking
            CrossDockPickingStatus.Waiting -> R.string.cross_dock_waiting
            CrossDockPickingStatus.Picked -> R.string.cross_dock_picked
        },
    )
    val lineColor = colorResource(R.color.secondary_line_text)
    // Both clickability and the arrow depend on this. A group with zero products can never be
    // toggled from its header.
    val hasProducts = ui.productCount > 0
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp)),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(headerBackground)
                .clickable(enabled = hasProducts && !ui.loading, onClick = onToggle)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CrossDockStatusIcon(status = ui.status, color = color)
            Spacer(Modifier.width(4.dp))
            Text(
                stringResource(R.string.cross_dock_group_title, status, ui.productCount),
                modifier = Modifier.weight(1f),
                color = color,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 20.sp,
            )
            // The spinner takes the arrow's place, so only one of them is ever shown.
            if (ui.loading) {
                CircularProgressIndicator(modifier = Modifier.size(16.dp), color = color, strokeWidth = 1.5.dp)
            } else if (hasProducts) {
                Icon(
                    painterResource(R.drawable.ic_arrow_down),
                    null,
                    Modifier.size(16.dp).rotate(if (ui.expanded) 180f else 0f),
                    tint = colorResource(R.color.disable_text_color),
                )
            }
        }
        // Expansion is not tied to hasProducts. An expanded group with no products gets an empty
        // column, which the zero-height check in the border drawing skips.
        if (ui.expanded) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    // Left, right and bottom border with rounded bottom corners
                    .drawWithContent {
                        drawContent()
                        if (size.height <= 0f) return@drawWithContent
                        // The stroke is inset by half its width so it lies fully inside the bounds
                        // and is not clipped at the edges.
                        val strokeWidth = 0.5.dp.toPx()
                        val inset = strokeWidth / 2
                        // The corner radius is capped at half the height so the two curves cannot
                        // overlap. For example, 10dp at density 2 is 20px, and a 30px-tall column
                        // gets a radius of 15px.
                        val radius = min(10.dp.toPx(), size.height / 2)
                        // The path runs down the left edge, curves into the bottom edge, curves up
                        // the right edge and is left open at the top, where the header joins it.
                        val path = Path().apply {
                            moveTo(inset, 0f)
                            lineTo(inset, size.height - radius)
                            quadraticTo(inset, size.height - inset, radius, size.height - inset)
                            lineTo(size.width - radius, size.height - inset)
                            quadraticTo(size.width - inset, size.height - inset, size.width - inset, size.height - radius)
                            lineTo(size.width - inset, 0f)
                        }
                        drawPath(path, lineColor, style = Stroke(width = strokeWidth))
                    },
            ) {
                ui.products.forEachIndexed { index, product ->
                    CrossDockProductRow(product, product.id == focusedProductId, focusRequestId) {
                        onProductClick(product.id)
                    }
                    // Dividers go only between rows, so the last row sits directly on the bottom
                    // border.
                    if (index != ui.products.lastIndex) {
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 12.dp)
                                .height(0.5.dp)
                                .background(colorResource(R.color.divider_color)),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one product with name, barcode, picker, and picked and pending quantities. When focused,
 * it gets a highlight background and scrolls itself into view.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CrossDockProductRow(ui: CrossDockProductUi, focused: Boolean, focusRequestId: Long, onClick: () -> Unit) {
    // The requester is remembered so the same instance stays attached to this row's modifier
    // across recompositions.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // focusRequestId is a key so that focusing the same product again, with focused still true,
    // still starts a new bring-into-view.
    LaunchedEffect(focused, focusRequestId) {
        // This asks the enclosing LazyColumn to scroll just enough to show this row. It can run
        // alongside the list-level scroll to the order.
        if (focused) bringIntoViewRequester.bringIntoView()
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .bringIntoViewRequester(bringIntoViewRequester)
            .background(if (focused) colorResource(R.color.item_click) else Color.White)
            .clickable(onClick = onClick)
            .padding(12.dp),
    ) {
        Text(
            ui.name,
            color = colorResource(R.color.main_text_color),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 23.sp,
        )
        Spacer(Modifier.height(4.dp))
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Bottom) {
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(ui.barcode, color = colorResource(R.color.explanatory_text), fontSize = 13.sp, lineHeight = 18.sp)
                Text(
                    stringResource(R.string.cross_dock_picker, ui.pickerName ?: stringResource(R.string.cross_dock_unassigned)),
                    color = colorResource(R.color.secondary_text),
                    fontSize = 12.sp,
                    lineHeight = 17.sp,
                )
            }
            Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.End) {
                // Quantities arrive as ready-made strings and are shown as given. Picked is drawn
                // in black and pending in red.
                CrossDockListQuantity(stringResource(R.string.cross_dock_picked_quantity), ui.pickedQuantity, ui.unit, Color.Black)
                CrossDockListQuantity(stringResource(R.string.cross_dock_pending_quantity), ui.pendingQuantity, ui.unit, colorResource(R.color.red))
            }
        }
    }
}

/**
 * Lays out one label, value and unit triple, with the value set larger and in the given color.
 */
@Composable
private fun CrossDockListQuantity(label: String, quantity: String, unit: String, color: Color) {
    Row(horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, color = colorResource(R.color.secondary_text), fontSize = 12.sp, lineHeight = 17.sp)
        Text(quantity, color = color, fontSize = 16.sp, fontWeight = FontWeight.Medium, lineHeight = 18.sp)
        Text(unit, color = colorResource(R.color.secondary_text), fontSize = 12.sp, lineHeight = 17.sp)
    }
}

/**
 * Draws a 14dp status glyph inside a circle, in the same color as the group header text.
 */
@Composable
private fun CrossDockStatusIcon(status: CrossDockPickingStatus, color: Color) {
    Canvas(modifier = Modifier.size(14.dp)) {
        val stroke = 0.8.dp.toPx()
        val center = Offset(size.width / 2, size.height / 2)

        // Line given in fractions of the icon size
        fun line(startX: Float, startY: Float, endX: Float, endY: Float) {
            drawLine(
                color,
                Offset(size.width * startX, size.height * startY),
                Offset(size.width * endX, size.height * endY),
                stroke,
            )
        }

        // The radius is reduced by a full stroke width, leaving a small gap inside the canvas edge
        // so the circle's stroke is never clipped.
        drawCircle(color, radius = size.width / 2 - stroke, style = Stroke(width = stroke))
        when (status) {
            CrossDockPickingStatus.Picking -> {
                // The vertical shaft and two diagonals meet at the same top point (.5, .27),
                // forming an upward arrow.
                line(.5f, .73f, .5f, .27f)
                line(.3f, .45f, .5f, .27f)
                line(.7f, .45f, .5f, .27f)
            }
            CrossDockPickingStatus.Waiting -> {
                // Two hands start at the center: one points straight up to a quarter of the
                // height, the other goes to the lower right, like a clock face.
                drawLine(color, center, Offset(size.width * .5f, size.height * .25f), stroke)
                line(.5f, .5f, .7f, .66f)
            }
            CrossDockPickingStatus.Picked -> {
                // Two segments share the point (.44, .67), so they join into one check mark.
                line(.27f, .5f, .44f, .67f)
                line(.44f, .67f, .76f, .34f)
            }
        }
    }
}
