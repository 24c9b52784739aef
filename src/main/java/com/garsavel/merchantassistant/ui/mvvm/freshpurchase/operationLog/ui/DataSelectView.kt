/*
 * Draws a blue date bar with a tappable date label on the left and a pill-shaped group of three
 * quick-range options on the right. The label text comes from the view model's `date` StateFlow,
 * and the highlighted option comes from its `dateCheckPosition` LiveData. Every tap is only
 * forwarded to a caller-supplied callback, so the highlight and label change only after the caller
 * updates the view model.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog.FreshOperationModel

/**
 * Returns without drawing anything when `showDate` is false, so callers can keep calling it
 * unconditionally.
 */
@Composable
fun DateSelectView(
    showDate: Boolean = false,
    vm: FreshOperationModel,
    onDateClick: () -> Unit = {},
    onTodayClick: () -> Unit = {},
    onYesterdayClick: () -> Unit = {},
    onMonthClick: () -> Unit = {}
) {
    // Nothing is drawn while the date bar is hidden
    if (!showDate) return

    // SpaceBetween pushes the date label to the start and the option group to the end of the
    // full-width bar.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF0085E6)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label and arrow share one click target, and `indication = null` removes the ripple
        // on tap.
        Row(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDateClick
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Collection pauses while the lifecycle is below STARTED, and each newly emitted value
            // recomposes the label.
            val selectedDate by vm.date.collectAsStateWithLifecycle()
            val date = selectedDate.date
            // An empty date string shows the placeholder text instead of a blank label.
            Text(
                text = if (date.isEmpty()) "选择日期" else date,
                modifier = Modifier.padding(start = 15.dp),
                color = Color.White,
                fontSize = 16.sp
            )
            Image(
                painter = painterResource(R.mipmap.triangle_down),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 5.dp)
                    .width(10.dp)
                    .height(4.dp)
            )
        }

        // The initial value -1 matches none of the indices 0, 1 or 2, so no option is highlighted
        // until the LiveData emits.
        val checkPosition by vm.dateCheckPosition.observeAsState(-1)
        // The fixed 134dp width is split equally by the three `weight(1f)` children, giving about
        // 44.7dp each.
        Row(
            modifier = Modifier
                .padding(top = 9.dp, end = 15.dp, bottom = 9.dp)
                .height(32.dp)
                .width(134.dp)
                .clip(RoundedCornerShape(50))
                .background(Color(0xFF2697E9))
        ) {
            // Positions 0, 1 and 2 map in order to the three options.
            RadioButton(
                modifier = Modifier.weight(1f),
                text = "今日",
                selected = checkPosition == 0,
                onClick = { onTodayClick() }
            )

            RadioButton(
                modifier = Modifier.weight(1f),
                text = "昨日",
                selected = checkPosition == 1,
                onClick = { onYesterdayClick() }
            )

            RadioButton(
                modifier = Modifier.weight(1f),
                text = "本月",
                selected = checkPosition == 2,
                onClick = { onMonthClick() }
            )
        }
    }
}

/**
 * 单选按钮
 */
@Composable
private fun RadioButton(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    // The 50% rounded clip turns the selected option's white background into a pill inside the
    // darker pill.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .clip(RoundedCornerShape(50))
            .background(if (selected) Color.White else Color.Transparent)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // Clicking the already selected option does nothing
                if (!selected) {
                    // Selection state is owned by the caller, so this callback must update
                    // `dateCheckPosition` for the highlight to move.
                    onClick()
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // The text uses the main colour on the white selected pill and white on the transparent
        // unselected background.
        Text(
            text = text,
            color = if (selected) colorResource(R.color.mainColor) else Color.White,
            fontSize = 16.sp
        )
    }
}
