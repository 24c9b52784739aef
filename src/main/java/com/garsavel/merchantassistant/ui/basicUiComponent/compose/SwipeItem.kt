/*
 * Renders a scrolling list whose rows can be dragged left to reveal a fixed-width trailing panel.
 * SwipeItem reports each settled swipe state upward through onSwipeStateChanged. SwipeLazyColumn
 * records the last opened item in currentOpened and passes isOpened back down, so a row whose
 * isOpened turns false animates itself closed. Opening one row therefore closes the previously
 * open one, and a touch down on any row clears currentOpened, which closes the open row.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose

import android.view.MotionEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.mockShelvesInventoryList
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun <T : Any> SwipeItem(
    item: T,
    isAllowSwipe: Boolean,
    isOpened: Boolean,
    swipeWidth: Dp,
    onClickAction: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit,
    endContent: @Composable BoxScope.() -> Unit,
    onSwipeStateChanged: (isOpen: Boolean, item: T) -> Unit // 添加状态变化回调
) {
    // The swipe state is remembered per composition, so a row scrolled out of the lazy list and
    // back in starts CLOSED again.
    val swipeAbleState = rememberSwipeableState(SwipeState.CLOSED)
    val density = LocalDensity.current
    val swipeWidthPx = with(density) { swipeWidth.toPx() }
    // Offset 0 is closed and minus the width in pixels is open, so the content slides left; for
    // example, 100.dp at density 2.75 gives anchors 0f and -275f.
    val anchors = mapOf(0f to SwipeState.CLOSED, -swipeWidthPx to SwipeState.OPEN)

    // This runs whenever the settled value changes and also on first composition, where a closed
    // row reports false; that report only clears currentOpened if it already equals this item.
    LaunchedEffect(swipeAbleState.currentValue) {
        onSwipeStateChanged(swipeAbleState.currentValue == SwipeState.OPEN, item)
    }

    // This only ever closes the row: isOpened becoming true does not open it, since opening comes
    // from the user's drag alone.
    LaunchedEffect(isOpened) {
        if (!isOpened && swipeAbleState.currentValue == SwipeState.OPEN) {
            swipeAbleState.animateTo(SwipeState.CLOSED)
        }
    }

    // A touch down anywhere on the item reports a click; the event is not consumed
    val pointerInputModifier = Modifier.pointerInteropFilter {
        if (it.action == MotionEvent.ACTION_DOWN) {
            onClickAction()
        }
        false
    }
    // IntrinsicSize.Min gives the row its content's height, so the panel's fillMaxHeight matches
    // it. With FractionalThreshold(0.5f), a release past half the distance between anchors settles
    // on the far anchor.
    Box(
        modifier = Modifier
            .swipeable(
                state = swipeAbleState,
                anchors = anchors,
                orientation = Orientation.Horizontal,
                enabled = isAllowSwipe,
                thresholds = { _, _ -> FractionalThreshold(0.5f) }
            )
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .then(pointerInputModifier)
    ) {
        // The panel is drawn first so it sits beneath the content, pinned to the end edge at
        // exactly swipeWidth, and is uncovered as the content slides.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .width(swipeWidth)
                .fillMaxHeight(), // 填充高度
            contentAlignment = Alignment.Center
        ) {
            endContent()
        }
        // The white background hides the panel while closed; the lambda form of offset reads the
        // swipe offset during layout rather than composition.
        Box(
            modifier = Modifier
                .offset { IntOffset(swipeAbleState.offset.value.roundToInt(), 0) }
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color.White)
        ) {
            content()
        }
    }
}

@Composable
fun <T : Any> SwipeLazyColumn(
    modifier: Modifier = Modifier,
    items: List<T>,
    key: ((index: Int) -> Any)? = null,
    isAllowSwipe: (index: Int) -> Boolean = { true },
    swipeWidth: Dp,
    content: @Composable BoxScope.(index: Int) -> Unit,
    endContent: @Composable BoxScope.(index: Int) -> Unit,
    onItemClick: (index: Int) -> Unit = {}
) {
    // A click on the item at this index only resets it to -1 instead of calling onItemClick
    var openedIndex by remember { mutableIntStateOf(-1) }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Matching uses ==, so list items that compare equal share the same open state.
    var currentOpened by remember { mutableStateOf<T?>(null) }
    LazyColumn(modifier = modifier, state = listState) {
        // Without a key, rows are keyed by position. onClickAction clears currentOpened for every
        // row on touch down, including the row being touched.
        items(count = items.size, key = key) { index ->
            SwipeItem(
                item = items[index],
                isAllowSwipe = isAllowSwipe(index),
                isOpened = currentOpened == items[index],
                swipeWidth = swipeWidth,
                onClickAction = {
                    scope.launch { currentOpened = null }
                },
                content = {
                    Box(
                        modifier = Modifier.clickable {
                            if (openedIndex == index) {
                                openedIndex = -1
                            } else {
                                onItemClick(index)
                            }
                        }
                    ) {
                        content(index)
                    }
                },
                endContent = { endContent(index) },
                onSwipeStateChanged = { isOpen, item ->
                    currentOpened = if (isOpen) {
                        // A newly opened item replaces the previous one, whose isOpened then turns
                        // false and closes it.
                        item
                    } else if (currentOpened == item) {
                        // This clears only when the closing row is the current one, so a close
                        // report from the previous row doesn't wipe a newly opened row.
                        null
                    } else {
                        // A closing row that isn't current leaves the state unchanged.
                        currentOpened
                    }
                }
            )
        }
    }
}

@Preview
@Composable
private fun PreviewSwipeList() {
    // The preview shows the mock shelves list with a 100.dp panel, and each row and panel shows
    // its index.
    SwipeLazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.default_page_bg)),
        items = mockShelvesInventoryList,
        swipeWidth = 100.dp,
        content = { index -> Text(text = index.toString()) },
        endContent = { index -> Text(text = index.toString()) }
    )
}
