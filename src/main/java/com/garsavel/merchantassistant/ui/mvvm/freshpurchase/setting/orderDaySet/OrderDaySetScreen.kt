/*
 * Renders an editable screen of order-day rules: two lists of region groups with chosen weekdays
 * (store and customer), plus lists of blacked-out date ranges and blacked-out time ranges. Once
 * both loaded flags are true, the incoming server configs are mapped into local state lists, and a
 * snapshot of that state becomes the baseline. Each recomposition builds a fresh snapshot and
 * compares it with the baseline to decide whether the save button shows and whether back asks to
 * save. Region picks go out to a separate activity and come back through an activity-result
 * launcher, which writes into the list and index recorded before the launch. Saving turns the
 * lists back into request objects and hands them to the caller's onSave.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.orderDaySet

import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.request.SaveBlackoutConfigRequest
import com.garsavel.merchantassistant.net.request.SaveRegionConfigRequest
import com.garsavel.merchantassistant.net.response.OrderDayBlackoutConfigResponse
import com.garsavel.merchantassistant.net.response.OrderDayRegionConfigResponse
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.clickableNoBackground
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt
import toast.ToastUtils2

/**
 * Indices 0 through 6, the same indices WeekdayRow toggles by position in the weekday string
 * array; groups added from a section header start with all of them selected.
 */
private val DEFAULT_SELECTED_WEEKDAYS = (0..6).toSet()

/**
 * Stateful top-level screen. Config lists and their loaded flags come in from the caller, and
 * results go back through onSave (region requests, blackout requests, and whether to finish after
 * saving). onAddDisabledDate and onAddDisabledTime each receive a callback that the caller must
 * invoke with the user's values before the screen appends a rule. Every parameter has a default so
 * the preview can call it bare.
 */
@Composable
fun OrderDaySetScreen(
    regionConfigs: List<OrderDayRegionConfigResponse> = emptyList(),
    regionConfigsLoaded: Boolean = false,
    blackoutConfigs: List<OrderDayBlackoutConfigResponse> = emptyList(),
    blackoutConfigsLoaded: Boolean = false,
    onBack: () -> Unit = {},
    onSave: (List<SaveRegionConfigRequest>, List<SaveBlackoutConfigRequest>, Boolean) -> Unit = { _, _, _ -> },
    onAddDisabledDate: ((String, Boolean, String, String) -> Unit) -> Unit = { _ -> },
    onAddDisabledTime: ((String, String) -> Unit) -> Unit = { _ -> },
) {
    // Placeholder groups shown until loading completes; the load effect clears and replaces them.
    // They never count as unsaved changes because the baseline is still null while they are shown.
    val storeRules = remember {
        mutableStateListOf(
            OrderDayGroup(selectedWeekdays = setOf(0, 1, 2, 3)),
            OrderDayGroup(selectedWeekdays = emptySet())
        )
    }
    val customerRules = remember {
        mutableStateListOf(
            OrderDayGroup(selectedWeekdays = setOf(0, 1, 2, 3)),
            OrderDayGroup(selectedWeekdays = setOf(0, 1, 2, 3))
        )
    }
    // Blackout rules start empty and are filled only by the load effect or by the add callbacks.
    val disabledDateRules = remember { mutableStateListOf<DisabledDateRule>() }
    val disabledTimeRules = remember { mutableStateListOf<DisabledTimeRule>() }
    // Null until both config lists have loaded; while it is null, hasOrderDayChanges is false, so
    // neither the save text nor the back prompt appears.
    var baselineSnapshot by remember { mutableStateOf<OrderDayScreenSnapshot?>(null) }

    // Keyed on both flags and both lists, so a changed list after loading reruns this block,
    // replacing local edits and resetting the baseline.
    LaunchedEffect(regionConfigsLoaded, blackoutConfigsLoaded, regionConfigs, blackoutConfigs) {
        // Waits for both loads so that the baseline is captured from complete data rather than
        // from one half.
        if (regionConfigsLoaded && blackoutConfigsLoaded) {
            // Region configs are split by business type; a config with any other type value lands
            // in neither list.
            val storeGroups = regionConfigs.filter { it.businessType == BUSINESS_TYPE_STORE }.toOrderDayGroups()
            val customerGroups = regionConfigs.filter { it.businessType == BUSINESS_TYPE_CUSTOMER }.toOrderDayGroups()
            storeRules.clear()
            storeRules.addAll(storeGroups)
            customerRules.clear()
            customerRules.addAll(customerGroups)

            // Blackout configs reuse businessType to tell time ranges (2) from date ranges (1).
            val disabledTimeGroups = blackoutConfigs
                .filter { it.businessType == BLACKOUT_TYPE_TIME }
                .map { it.toDisabledTimeRule() }
            val disabledDateGroups = blackoutConfigs
                .filter { it.businessType == BLACKOUT_TYPE_DATE }
                .map { it.toDisabledDateRule() }
            disabledDateRules.clear()
            disabledDateRules.addAll(disabledDateGroups)
            disabledTimeRules.clear()
            disabledTimeRules.addAll(disabledTimeGroups)
            // The loaded state is the reference for detecting unsaved changes.
            baselineSnapshot = OrderDayScreenSnapshot(
                storeRules.toList(),
                customerRules.toList(),
                disabledDateRules.toList(),
                disabledTimeRules.toList()
            )
        }
    }

    val context = LocalContext.current
    // Strings are resolved here during composition because the launcher result and the click
    // lambdas run outside composition, where stringResource cannot be called.
    val duplicateEffectiveRuleMessage = stringResource(R.string.duplicate_effective_order_day_rule)
    val duplicateRegionMessage = stringResource(R.string.duplicate_order_day_region)
    val pleaseSelectAreaMessage = stringResource(R.string.please_select_area)
    // Rebuilt on every recomposition from copies of the four state lists. Reading the lists here
    // subscribes this composable to their changes, so the comparison below refreshes after each
    // edit.
    val currentSnapshot = OrderDayScreenSnapshot(
        storeRules.toList(),
        customerRules.toList(),
        disabledDateRules.toList(),
        disabledTimeRules.toList()
    )
    // True only after loading, and only while the current snapshot is unequal to the baseline; it
    // drives both the title bar save text and the back prompt.
    val hasOrderDayChanges = baselineSnapshot != null && baselineSnapshot != currentSnapshot
    // Shared by the title bar save (finishAfterSave false) and the back prompt's confirm (true).
    // If either region list has a group flagged by hasEmptyRegionRule, the save is refused with a
    // toast. Blackout rules with blank required fields do not block the save; mapNotNull silently
    // leaves them out.
    val onSaveWithConfig: (Boolean) -> Unit = { finishAfterSave ->
        if (!storeRules.hasEmptyRegionRule() && !customerRules.hasEmptyRegionRule()) {
            // Store requests precede customer requests and date blackouts precede time blackouts,
            // each pair concatenated into one list.
            onSave(
                storeRules.toSaveRegionConfigRequests(BUSINESS_TYPE_STORE) +
                    customerRules.toSaveRegionConfigRequests(BUSINESS_TYPE_CUSTOMER),
                disabledDateRules.mapNotNull { it.toSaveBlackoutConfigRequest() } +
                    disabledTimeRules.mapNotNull { it.toSaveBlackoutConfigRequest() },
                finishAfterSave
            )
        } else {
            ToastUtils2.show(pleaseSelectAreaMessage)
        }
    }

    // Used by both the system back gesture and the title bar arrow, so both paths prompt the same
    // way when there are edits.
    val handleBack: () -> Unit = {
        if (hasOrderDayChanges) {
            // Cancel leaves without saving; confirm saves with finishAfterSave true so the caller
            // can close the screen after the save.
            showConfirmSaveDialog(
                context = context,
                onCancel = onBack,
                onConfirm = { onSaveWithConfig(true) }
            )
        } else {
            onBack()
        }
    }
    // With no enabled flag this always intercepts system back, so leaving the screen depends on
    // handleBack calling onBack.
    BackHandler { handleBack() }

    // Record which list, and which group index in it, the next region picker result applies to;
    // both are set just before launching and read when the result returns.
    var regionSelectTarget by remember { mutableStateOf<OrderDayListType?>(null) }
    var regionSelectGroupIndex by remember { mutableStateOf(-1) }

    val listState = rememberLazyListState()
    val density = LocalDensity.current
    // Set by each add action; the effect below scrolls, then resets it to null, so a second add
    // producing an equal value still counts as a change and scrolls again.
    var pendingAddScroll by remember { mutableStateOf<PendingAddScroll?>(null) }
    LaunchedEffect(pendingAddScroll) {
        val pending = pendingAddScroll ?: return@LaunchedEffect
        // The offset from the pending value is in dp and is converted with the current density,
        // because animateScrollToItem takes pixels.
        val offsetPx = with(density) { pending.scrollOffsetDp().dp.roundToPx() }
        // Each section is a single lazy item, so the new row cannot be reached by item index
        // alone; the scroll targets the section's item and then moves by the offset within it.
        listState.animateScrollToItem(pending.section.lazyItemIndex, offsetPx)
        pendingAddScroll = null
    }

    // Receives the region picker's result; a non-OK result, or one with no data intent, is
    // ignored.
    val regionSelectLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@rememberLauncherForActivityResult
        val data = result.data ?: return@rememberLauncherForActivityResult
        // Ids and names arrive as parallel lists paired by position, and a missing name at an
        // index becomes empty; e.g. ids [a, b] with names [X] give (a, X) and (b, ""). Entries
        // blank in both fields are then dropped, so an all-blank result leaves the group with no
        // regions.
        val ids = data.getStringArrayListExtra("extra_region_ids").orEmpty()
        val names = data.getStringArrayListExtra("extra_region_names").orEmpty()
        // Without the list extras, fall back to the single-region extras.
        val regions = if (ids.isEmpty() && names.isEmpty()) {
            listOf(
                OrderDaySelectedRegion(
                    id = data.getStringExtra("extra_region_id").orEmpty(),
                    name = data.getStringExtra("extra_region_name").orEmpty()
                )
            )
        } else {
            ids.mapIndexed { idx, id ->
                OrderDaySelectedRegion(id = id, name = names.getOrNull(idx) ?: "")
            }
        }.filter { it.id.isNotBlank() || it.name.isNotBlank() }

        // A null target means no launch was recorded, and the result is discarded.
        val targetList = when (regionSelectTarget) {
            OrderDayListType.STORE -> storeRules
            OrderDayListType.CUSTOMER -> customerRules
            null -> return@rememberLauncherForActivityResult
        }
        val targetIndex = regionSelectGroupIndex
        // The index may no longer exist if rows were deleted while the picker was open;
        // out-of-range results are dropped.
        if (targetIndex !in targetList.indices) return@rememberLauncherForActivityResult
        val updatedGroup = targetList[targetIndex].copy(regions = regions)
        // The region conflict is checked before the weekday conflict, so at most one toast
        // appears. Either way the group keeps its previous regions.
        if (targetList.hasDuplicateRegion(targetIndex, updatedGroup)) {
            ToastUtils2.show(duplicateRegionMessage)
        } else if (targetList.hasDuplicateEffectiveRule(targetIndex, updatedGroup)) {
            ToastUtils2.show(duplicateEffectiveRuleMessage)
        } else {
            // Replacing the element by index on the state list triggers recomposition of the
            // section and of the change check.
            targetList[targetIndex] = updatedGroup
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF3F6F9))
    ) {
        // The save text appears only while there are unsaved changes; tapping it saves without
        // asking the caller to finish.
        BaseTitleBar(
            onBack = handleBack,
            title = stringResource(R.string.order_day_setting_title),
            rightText = if (hasOrderDayChanges) stringResource(R.string.save) else null,
            onRightClick = { onSaveWithConfig(false) }
        )

        // Items alternate section and gap in a fixed order: store 0, gap 1, customer 2, gap 3,
        // disabled dates 4, gap 5, disabled times 6. A section's lazyItemIndex must match this
        // order for the add-scroll to land correctly.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState
        ) {
            item(key = "store") {
                // In onAddItem the size is read before the add, so it equals the new group's
                // index; e.g. with 2 groups, the new one sits at index 2 and PendingAddScroll
                // receives 2.
                OrderDaySection(
                    title = stringResource(R.string.store_request_day),
                    groups = storeRules,
                    enableDelete = true,
                    duplicateRuleMessage = duplicateEffectiveRuleMessage,
                    onAddItem = {
                        val size = storeRules.size
                        storeRules.add(OrderDayGroup(DEFAULT_SELECTED_WEEKDAYS))
                        pendingAddScroll = PendingAddScroll(OrderDayAddSection.STORE, size)
                    },
                    onRegionClick = { index ->
                        regionSelectTarget = OrderDayListType.STORE
                        regionSelectGroupIndex = index
                        regionSelectLauncher.launch(
                            OrderDayRegionSelectActivity.createIntent(
                                context,
                                "branch",
                                storeRules.getOrNull(index)?.regions ?: emptyList()
                            )
                        )
                    },
                    onDeleteItem = { index ->
                        showConfirmDeleteDialog(context) {
                            // The bounds check runs when the dialog is confirmed, because the list
                            // may have changed since the row was drawn.
                            if (index >= 0 && index < storeRules.size) {
                                storeRules.removeAt(index)
                            }
                        }
                    }
                )
            }
            item(key = "store_gap") { Spacer(modifier = Modifier.height(8.dp)) }
            // Mirrors the store section except for the target list, the list type recorded for the
            // picker, and the mode string passed to createIntent.
            item(key = "customer") {
                OrderDaySection(
                    title = stringResource(R.string.customer_order_day),
                    groups = customerRules,
                    enableDelete = true,
                    duplicateRuleMessage = duplicateEffectiveRuleMessage,
                    onAddItem = {
                        val size = customerRules.size
                        customerRules.add(OrderDayGroup(DEFAULT_SELECTED_WEEKDAYS))
                        pendingAddScroll = PendingAddScroll(OrderDayAddSection.CUSTOMER, size)
                    },
                    onRegionClick = { index ->
                        regionSelectTarget = OrderDayListType.CUSTOMER
                        regionSelectGroupIndex = index
                        regionSelectLauncher.launch(
                            OrderDayRegionSelectActivity.createIntent(
                                context,
                                "customer",
                                customerRules.getOrNull(index)?.regions ?: emptyList()
                            )
                        )
                    },
                    onDeleteItem = { index ->
                        showConfirmDeleteDialog(context) {
                            if (index >= 0 && index < customerRules.size) {
                                customerRules.removeAt(index)
                            }
                        }
                    }
                )
            }
            item(key = "customer_gap") { Spacer(modifier = Modifier.height(16.dp)) }
            // Adding is delegated to the caller, which gathers the values; the rule is appended
            // and scrolled to only when the caller invokes the callback. Deleting here removes the
            // row at once, with no confirmation dialog.
            item(key = "disabled_date") {
                DisabledDateSection(
                    rules = disabledDateRules,
                    onAddItem = {
                        onAddDisabledDate { name, repeatYearly, startDate, endDate ->
                            val size = disabledDateRules.size
                            // Stored exactly as supplied, with no validation; a rule with a blank
                            // name or date stays visible but is skipped when saving.
                            disabledDateRules.add(DisabledDateRule(name, repeatYearly, startDate, endDate))
                            pendingAddScroll = PendingAddScroll(OrderDayAddSection.DISABLED_DATE, size)
                        }
                    },
                    onDeleteItem = { index -> disabledDateRules.removeAt(index) }
                )
            }
            item(key = "date_gap") { Spacer(modifier = Modifier.height(24.dp)) }
            item(key = "disabled_time") {
                DisabledTimeSection(
                    rules = disabledTimeRules,
                    onAddItem = {
                        onAddDisabledTime { startTime, endTime ->
                            val size = disabledTimeRules.size
                            // Times are kept as supplied here and normalised to HH:mm only when
                            // building save requests.
                            disabledTimeRules.add(DisabledTimeRule(startTime, endTime))
                            pendingAddScroll = PendingAddScroll(OrderDayAddSection.DISABLED_TIME, size)
                        }
                    },
                    onDeleteItem = { index -> disabledTimeRules.removeAt(index) }
                )
            }
        }
    }
}

/**
 * Two-button prompt: cancel runs onCancel, which the back handler uses to leave without saving,
 * and OK runs onConfirm.
 */
private fun showConfirmSaveDialog(
    context: Context,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    PromptDialog(context, context.getString(R.string.confirm_save_changes_prompt))
        .setCallBack(object : PromptDialog.CallBack {
            override fun btnCancel() {
                onCancel()
            }

            override fun btnOk() {
                onConfirm()
            }
        })
        .show()
}

/**
 * Uses PromptDialog.OkCallBack, so only the OK button has an action here; declining runs nothing.
 */
private fun showConfirmDeleteDialog(context: Context, onConfirm: () -> Unit) {
    PromptDialog(context, context.getString(R.string.confirm_delete_prompt))
        .setCallBack(object : PromptDialog.OkCallBack() {
            override fun btnOk() {
                onConfirm()
            }
        })
        .show()
}

/**
 * Shared by the store and customer lists. It edits weekday selections directly in the given list,
 * but leaves adding, region picking and deleting to the caller, passing the row index. Rows are
 * keyed by localKey, so per-row remembered state such as the swipe offset stays with its group
 * when earlier rows are removed.
 */
@Composable
private fun OrderDaySection(
    title: String,
    groups: MutableList<OrderDayGroup>,
    enableDelete: Boolean,
    duplicateRuleMessage: String,
    onAddItem: () -> Unit,
    onRegionClick: (Int) -> Unit,
    onDeleteItem: (Int) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        SectionHeader(title = title, onAdd = onAddItem)
        groups.forEachIndexed { index, group ->
            key(group.localKey) {
                SwipeableOrderDayItem(
                    group = group,
                    enableDelete = enableDelete,
                    showBottomLine = index < groups.lastIndex,
                    onToggleWeekday = { weekday ->
                        val selectedWeekdays = group.selectedWeekdays
                        val updatedGroup = group.copy(
                            selectedWeekdays = if (weekday in selectedWeekdays) {
                                // A selected day is removed and an unselected one is added. The
                                // new set is checked against the other groups before it replaces
                                // the old group, so a conflicting toggle shows a toast and changes
                                // nothing.
                                selectedWeekdays - weekday
                            } else {
                                selectedWeekdays + weekday
                            }
                        )
                        if (groups.hasDuplicateEffectiveRule(index, updatedGroup)) {
                            ToastUtils2.show(duplicateRuleMessage)
                        } else {
                            groups[index] = updatedGroup
                        }
                    },
                    onRegionClick = { onRegionClick(index) },
                    onDeleteItem = { onDeleteItem(index) }
                )
            }
        }
    }
}

/**
 * Header plus plain rows for date blackouts. Rows are not keyed, and the delete index is each
 * row's position at composition time.
 */
@Composable
private fun DisabledDateSection(
    rules: List<DisabledDateRule>,
    onAddItem: () -> Unit,
    onDeleteItem: (Int) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        SectionHeader(
            title = stringResource(R.string.disabled_order_date_title),
            onAdd = onAddItem
        )
        rules.forEachIndexed { index, rule ->
            DisabledDateRow(
                rule = rule,
                showBottomLine = index < rules.lastIndex,
                onDelete = { onDeleteItem(index) }
            )
        }
    }
}

/**
 * Same layout as the date section, for time-range blackouts.
 */
@Composable
private fun DisabledTimeSection(
    rules: List<DisabledTimeRule>,
    onAddItem: () -> Unit,
    onDeleteItem: (Int) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        SectionHeader(
            title = stringResource(R.string.disabled_order_time_title),
            onAdd = onAddItem
        )
        rules.forEachIndexed { index, rule ->
            DisabledTimeRow(
                rule = rule,
                showBottomLine = index < rules.lastIndex,
                onDelete = { onDeleteItem(index) }
            )
        }
    }
}

/**
 * Fixed 44dp bar; only the 16dp add icon is clickable, not the whole header.
 */
@Composable
private fun SectionHeader(title: String, onAdd: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(Color(0xFFE5E7EC))
            .padding(start = 15.dp, end = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = Color(0xFF31353C),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_order_day_add),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .clickableNoBackground { onAdd() },
            tint = Color.Unspecified
        )
    }
}

/**
 * Sits under the row content at the right edge. Its 64dp width equals the maximum swipe distance
 * in SwipeableOrderDayItem, so a fully opened row exposes exactly the button.
 */
@Composable
private fun SwipeDeleteButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .width(64.dp)
            .height(98.dp)
            .background(Color(0xFFF74D3B))
            .clickableNoBackground { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.delete),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Stacks the delete button beneath a draggable foreground that holds the area and weekday rows.
 * The foreground's horizontal offset is the only swipe state.
 */
@Composable
private fun SwipeableOrderDayItem(
    group: OrderDayGroup,
    enableDelete: Boolean,
    showBottomLine: Boolean,
    onToggleWeekday: (Int) -> Unit,
    onRegionClick: () -> Unit,
    onDeleteItem: () -> Unit
) {
    // The 64dp maximum swipe in pixels, e.g. 192px at density 3.
    val maxSwipePx = with(LocalDensity.current) { 64.dp.toPx() }
    // Keyed on localKey so that a different group in this slot starts closed instead of inheriting
    // an open offset.
    var offsetX by remember(group.localKey) { mutableStateOf(0f) }

    // The 98dp height is the 52dp area row plus the 46dp weekday row, and it matches the delete
    // button's height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(98.dp)
            .background(Color.White)
            .clipToBounds()
    ) {
        if (enableDelete) {
            // Clicking delete first snaps the row closed and then hands off to the caller, so the
            // row is closed even if the confirmation is declined.
            SwipeDeleteButton(
                modifier = Modifier.align(Alignment.CenterEnd),
                onClick = {
                    offsetX = 0f
                    onDeleteItem()
                }
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset { IntOffset(offsetX.roundToInt(), 0) }
                .pointerInput(enableDelete, maxSwipePx, group.localKey) {
                    if (!enableDelete) return@pointerInput
                    // Dragging left reveals the delete button; on release it snaps fully open or closed.
                    detectHorizontalDragGestures(
                        onDragEnd = {
                            offsetX = if (offsetX <= -maxSwipePx / 2f) -maxSwipePx else 0f
                        },
                        onDragCancel = {
                            offsetX = if (offsetX <= -maxSwipePx / 2f) -maxSwipePx else 0f
                        }
                    ) { change, dragAmount ->
                        change.consume()
                        // Clamped so the row only moves left, by at most maxSwipePx. With
                        // maxSwipePx 192 the snap threshold is -96: a release at -100 snaps to
                        // -192, and a release at -90 snaps back to 0.
                        offsetX = (offsetX + dragAmount).coerceIn(-maxSwipePx, 0f)
                    }
                }
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                AreaSelectorRow(
                    text = group.regionName,
                    onClick = onRegionClick
                )
                WeekdayRow(
                    selectedWeekdays = group.selectedWeekdays,
                    onToggle = onToggleWeekday
                )
            }
            // The divider is inside the moving foreground, so it slides along with the row.
            if (showBottomLine) {
                HorizontalLine(
                    15.dp,
                    0.5.dp,
                    Color(0xFFE9EDF5),
                    Modifier.align(Alignment.BottomStart)
                )
            }
        }
    }
}

/**
 * Shows the group's region text, or a grey placeholder when it is empty. clickable precedes
 * padding in the chain, so the horizontal padding is part of the tap area.
 */
@Composable
private fun AreaSelectorRow(text: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(Color.White)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .clickableNoBackground { onClick() }
                .padding(start = 15.dp, end = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.width(64.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.area),
                    color = Color(0xFF31353C),
                    fontSize = 16.sp,
                )

                // A red asterisk after the label marks the area as a required field.
                Text(
                    text = " *",
                    color = Color(0xFFF74D3B),
                    fontSize = 16.sp,
                )
            }

            Spacer(modifier = Modifier.width(20.dp))

            Text(
                text = text.ifEmpty { stringResource(R.string.please_select) },
                modifier = Modifier.weight(1f),
                color = if (text.isEmpty()) Color(0xFFB8BABE) else Color(0xFF31353C),
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Icon(
                painter = painterResource(id = R.mipmap.img_arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .width(7.dp)
                    .height(13.dp),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Each chip's position in the weekday string array is the weekday number stored in the group, so
 * selections only make sense against that array's order.
 */
@Composable
private fun WeekdayRow(
    selectedWeekdays: Set<Int>,
    onToggle: (Int) -> Unit
) {
    // Read from resources on every recomposition rather than remembered.
    val weekdays = LocalContext.current.resources.getStringArray(R.array.order_day_weekdays)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp)
            .background(Color.White)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .padding(start = 15.dp, end = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.order_day),
                modifier = Modifier
                    .width(64.dp)
                    .height(IntrinsicSize.Min),
                color = Color(0xFF31353C),
                fontSize = 16.sp
            )
            Spacer(modifier = Modifier.width(20.dp))
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                weekdays.forEachIndexed { index, day ->
                    WeekdayChip(
                        text = day,
                        selected = index in selectedWeekdays,
                        onClick = { onToggle(index) }
                    )
                }
            }
        }
        // Pads the 32dp chip row out to the column's 46dp height.
        Spacer(modifier = Modifier.height(14.dp))
    }
}

/**
 * Selected chips use the theme main color resolved through ThemeUtil; unselected chips use a fixed
 * light grey. clickable precedes background, so the tap area is the full 28dp box.
 */
@Composable
private fun WeekdayChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    val backgroundColor = if (selected) {
        colorResource(ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color))
    } else {
        Color(0xFFF8F9FC)
    }
    Box(
        modifier = Modifier
            .size(28.dp)
            .clickableNoBackground { onClick() }
            .background(backgroundColor, shape = CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = if (selected) Color.White else Color(0xFF64676D),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * For yearly rules, the start shows the every-year label followed by month-day, and the end also
 * shows month-day. Otherwise the start is shown as stored and the end is cut to 10 characters.
 */
@Composable
private fun DisabledDateRow(
    rule: DisabledDateRule,
    showBottomLine: Boolean,
    onDelete: () -> Unit
) {
    val everyYear = stringResource(R.string.every_year)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(Color.White)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = 15.dp, end = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = rule.name,
                modifier = Modifier.width(64.dp),
                color = Color(0xFF31353C),
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(20.dp))
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (rule.repeatYearly) {
                        Row(
                            modifier = Modifier.width(98.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = everyYear,
                                color = Color(0xFF31353C),
                                fontSize = 16.sp
                            )
                            // Passes repeatYearly true explicitly because this branch only runs
                            // for yearly rules; yyyy-MM-dd shows as MM-dd.
                            Text(
                                text = rule.startDate.toBlackoutDateText(repeatYearly = true),
                                color = Color(0xFF31353C),
                                fontSize = 16.sp
                            )
                        }
                    } else {
                        Text(
                            text = rule.startDate,
                            modifier = Modifier.width(98.dp),
                            color = Color(0xFF31353C),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Left
                        )
                    }
                    Text(
                        text = stringResource(R.string.to),
                        color = Color(0xFF31353C),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = rule.endDate.toBlackoutDateText(rule.repeatYearly),
                        modifier = Modifier.width(98.dp),
                        color = Color(0xFF31353C),
                        fontSize = 16.sp
                    )
                }
                Spacer(modifier = Modifier.width(15.dp))
                DeleteIcon(onClick = onDelete)
            }
        }
        if (showBottomLine) {
            HorizontalLine(15.dp, 1.dp, Color(0xFFE9EDF5))
        }
    }
}

@Composable
private fun DisabledTimeRow(
    rule: DisabledTimeRule,
    showBottomLine: Boolean,
    onDelete: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(Color.White)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = 15.dp, end = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Empty only when both times are blank; a single blank side still shows the hyphen,
            // e.g. "-HH:mm".
            val timeText = if (rule.startTime.isBlank() && rule.endTime.isBlank()) {
                ""
            } else {
                "${rule.startTime}-${rule.endTime}"
            }
            Text(
                text = timeText,
                modifier = Modifier.weight(1f),
                color = Color(0xFF31353C),
                fontSize = 16.sp
            )
            Spacer(modifier = Modifier.width(15.dp))
            DeleteIcon(onClick = onDelete)
        }
        if (showBottomLine) {
            HorizontalLine(15.dp, 1.dp, Color(0xFFE9EDF5))
        }
    }
}

/**
 * Only the 20dp icon itself responds to taps.
 */
@Composable
private fun DeleteIcon(onClick: () -> Unit) {
    Icon(
        painter = painterResource(id = R.mipmap.ic_delete_small),
        contentDescription = null,
        modifier = Modifier
            .size(20.dp)
            .clickableNoBackground { onClick() },
        tint = Color(0xFF91949F)
    )
}

/**
 * Default arguments leave the loaded flags false, so the preview shows the placeholder groups with
 * no save text.
 */
@Preview
@Composable
private fun OrderDaySetScreenPreview() {
    OrderDaySetScreen()
}

/**
 * Region business types: 1 for store and 2 for customer. They are used both to split the loaded
 * configs and to tag save requests.
 */
private const val BUSINESS_TYPE_STORE = 1
private const val BUSINESS_TYPE_CUSTOMER = 2
/**
 * Blackout types reuse the same numbers with other meanings: 1 for dates and 2 for times.
 */
private const val BLACKOUT_TYPE_DATE = 1
private const val BLACKOUT_TYPE_TIME = 2

/**
 * Null fields become empty. Dates keep their first 10 characters, which the row display reads as
 * year-month-day, and repeatYearly is true only for the value 1.
 */
private fun OrderDayBlackoutConfigResponse.toDisabledDateRule(): DisabledDateRule {
    val startDate = startDate.orEmpty().take(10)
    return DisabledDateRule(
        name = name.orEmpty(),
        repeatYearly = repeatYearly == 1,
        startDate = startDate,
        endDate = endDate.orEmpty().take(10)
    )
}

/**
 * Both times go through toBlackoutTimeText, so HH:mm strings and full timestamps both come out as
 * HH:mm.
 */
private fun OrderDayBlackoutConfigResponse.toDisabledTimeRule(): DisabledTimeRule {
    return DisabledTimeRule(
        startTime = startTime.orEmpty().toBlackoutTimeText(),
        endTime = endTime.orEmpty().toBlackoutTimeText()
    )
}

/**
 * Returns null when the name or either date is blank, and the save path drops such rules. The two
 * trailing string arguments, which the time variant fills with times, are empty here.
 */
private fun DisabledDateRule.toSaveBlackoutConfigRequest(): SaveBlackoutConfigRequest? {
    if (name.isBlank() || startDate.isBlank() || endDate.isBlank()) return null
    return SaveBlackoutConfigRequest(
        BLACKOUT_TYPE_DATE,
        name,
        if (repeatYearly) 1 else 0,
        startDate,
        endDate,
        "",
        ""
    )
}

/**
 * Returns null when either time is blank. Times are normalised again here, so one supplied as a
 * full timestamp is still sent as HH:mm, and the date-related arguments are empty or 0.
 */
private fun DisabledTimeRule.toSaveBlackoutConfigRequest(): SaveBlackoutConfigRequest? {
    if (startTime.isBlank() || endTime.isBlank()) return null
    return SaveBlackoutConfigRequest(
        BLACKOUT_TYPE_TIME,
        "",
        0,
        "",
        "",
        startTime.toBlackoutTimeText(),
        endTime.toBlackoutTimeText()
    )
}

/**
 * For yearly rules with at least 10 characters, this returns characters 5 through 9, so yyyy-MM-dd
 * becomes MM-dd. Shorter strings and non-yearly rules get at most the first 10 characters.
 */
private fun String.toBlackoutDateText(repeatYearly: Boolean): String {
    return if (repeatYearly && length >= 10) {
        substring(5, 10)
    } else {
        take(10)
    }
}

/**
 * Input of at least 5 characters whose third character is ':' is cut to its first 5, so HH:mm:ss
 * becomes HH:mm. Anything else is parsed as a timestamp with milliseconds and a zone, then
 * formatted as HH:mm in the default time zone. Unparseable input yields an empty string instead of
 * throwing.
 */
private fun String.toBlackoutTimeText(): String {
    val text = trim()
    if (text.length >= 5 && text[2] == ':') {
        return text.take(5)
    }
    return runCatching {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault()).parse(text)
            ?.let { SimpleDateFormat("HH:mm", Locale.getDefault()).format(it) }
            .orEmpty()
    }.getOrDefault("")
}
