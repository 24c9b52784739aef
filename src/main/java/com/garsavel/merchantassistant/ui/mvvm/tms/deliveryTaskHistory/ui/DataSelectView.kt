/*
 * Draws a blue bar with a tappable date label on the left and a three-segment pill switch (今日, 本周,
 * 本月) on the right. The label reads the model's date flow and the switch reads its
 * dateCheckPosition LiveData, so both redraw when the model changes. The composable never writes
 * to the model; it only forwards taps to the caller's callbacks. The private RadioButton draws one
 * segment and ignores taps on the segment already selected.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTaskHistory.ui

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
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTaskHistory.DeliveryTaskHistoryModel

@Composable
fun DateSelectView(
    isShow: Boolean = false,
    vm: DeliveryTaskHistoryModel,
    onClickDateSelected:() -> Unit = {},
    onFitlerSearchTime:()->Unit = {},
    onFitlerSearchStatus:()->Unit = {},
    onStartSearch:()->Unit = {}
) {
    // When isShow is false nothing is composed, so the bar takes no space and neither the flow nor
    // the LiveData is observed.
    if (!isShow) return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color(0xFF0085E6)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ){
        // The whole left group is the tap target, shown without a ripple because indication is
        // null.
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClickDateSelected
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Collection is lifecycle-aware, so it pauses while the lifecycle is below STARTED.
            val selectedDate by vm.date.collectAsStateWithLifecycle()
            // An empty date string falls back to the prompt 选择日期 ("select date").
            val text = selectedDate.date.ifEmpty {
                "选择日期"
            }
            Text(
                text = text,
                modifier = Modifier.padding(start = 15.dp),
                color = Color.White,
                fontSize = 16.sp
            )
            Image(
                painter = painterResource(id = R.mipmap.triangle_down),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 5.dp)
                    .width(10.dp)
                    .height(4.dp)
            )
        }
        // Until the LiveData holds a value, -1 matches no segment, so none is highlighted; a value
        // of 1, for example, highlights 本周.
        val selectedIndex by vm.dateCheckPosition.observeAsState(-1)
        // The fixed 134 dp width is split by equal weights, giving each of the three segments
        // about 44.7 dp.
        Row(
            modifier = Modifier
                .padding(top = 9.dp, end = 15.dp, bottom = 9.dp)
                .height(32.dp)
                .width(134.dp)
                .clip(RoundedCornerShape(50))
                .background(color = Color(0xFF2697E9))
        ){
            // The highlight comes only from dateCheckPosition, so after a tap it moves only once
            // the caller updates the model.
            RadioButton(
                modifier = Modifier.weight(1f),
                text = "今日",
                selected = selectedIndex == 0,
                onClick = {
                    onFitlerSearchTime.invoke()
                }
            )
            // Index 1 forwards its tap to onFitlerSearchStatus.
            RadioButton(
                modifier = Modifier.weight(1f),
                text = "本周",
                selected = selectedIndex == 1,
                onClick = {
                    onFitlerSearchStatus.invoke()
                }
            )
            // Index 2 forwards its tap to onStartSearch.
            RadioButton(
                modifier = Modifier.weight(1f),
                text = "本月",
                selected = selectedIndex == 2,
                onClick = {
                    onStartSearch.invoke()
                }
            )
        }
    }
}
/**
 * Draws one segment that fills the row height, white when selected and transparent otherwise.
 */
@Composable
private fun RadioButton(
    modifier:Modifier = Modifier,
    text:String,
    selected:Boolean = false,
    onClick:()->Unit
){
    // The clip comes before the background, so the white fill follows the pill outline instead of
    // a square box.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .clip(RoundedCornerShape(50))
            .background(
                color = if(selected) Color.White else Color.Transparent
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // only a change of selection triggers the callback
                if(!selected) onClick.invoke()
            },
        contentAlignment = Alignment.Center
    ){
        // The text colours mirror the background: mainColor on white when selected, white on the
        // blue bar otherwise.
        Text(
            text = text,
            color = if(selected) colorResource(id = R.color.mainColor) else Color.White,
            fontSize = 16.sp
        )
    }
}
