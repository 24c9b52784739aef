/*
 * Draws a chart's date bar: a tappable date label on the left and a three-option pill toggle on
 * the right, both read from ChartDetailViewModel LiveData. DateSelectView observes vm.date and
 * vm.dateCheckPosition and passes taps to caller-supplied lambdas without writing to the view
 * model, so the caller must update dateCheckPosition for the highlight to move. RadioButton draws
 * one option, filled white when selected.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartDetailViewModel
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import androidx.compose.runtime.livedata.observeAsState

@Composable
fun DateSelectView(
    isShow: Boolean = false,
    vm: ChartDetailViewModel,
    changeDate: () -> Unit = {},
    changeToDay: () -> Unit = {},
    changeYesterday: () -> Unit = {},
    changeMonth: () -> Unit = {},
) {
    // With isShow false nothing is composed and the bar takes no space; since the default is
    // false, callers must pass true to see it.
    if (!isShow)return
    Row(
        Modifier
            .fillMaxWidth()
            .background(colorResource(ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color_2)))
            , horizontalArrangement = Arrangement.Center
            , verticalAlignment = Alignment.CenterVertically
    ){
        // A null indication with its own interaction source keeps the click but drops the ripple.
        Row(Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = changeDate
        ), verticalAlignment = Alignment.CenterVertically){
            // The label stays blank until the LiveData holds a value, because the initial value is
            // an empty string.
            val date by vm.date.observeAsState("")
            Text(
                date,
                modifier = Modifier.padding(start = 15.dp),
                color = Color.White,
                fontSize = 16.sp
            )
            Image(
                painterResource(R.mipmap.triangle_down),
                "",
                modifier = Modifier
                    .padding(start = 5.dp)
                    .width(10.dp)
                    .height(4.dp)
            )
        }

        // The initial -1 matches none of 0, 1 or 2, so no option is highlighted until the view
        // model sets a position.
        val index by vm.dateCheckPosition.observeAsState(-1)
        Row(Modifier
            .padding(top = 9.dp, end = 15.dp, bottom = 9.dp)
            .height(32.dp)
            .width(134.dp)
            .clip(RoundedCornerShape(50))
            .background(
                colorResource(ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color))
            )) {
            // Each option has weight 1f, so the 134dp pill splits into three equal parts;
            // positions 0, 1 and 2 map to today, yesterday and this month.
            RadioButton(Modifier.weight(1f),"今日", index==0) { changeToDay() }
            RadioButton(Modifier.weight(1f),"昨日", index==1) { changeYesterday() }
            RadioButton(Modifier.weight(1f),"本月", index==2) { changeMonth() }
        }
    }

}
 @Composable
private fun RadioButton(modifier: Modifier = Modifier,text: String, selected:Boolean = false,onClick: () -> Unit){
     // Clipping before background keeps the white fill inside the rounded shape too.
     Box(modifier
         .fillMaxHeight()
         .clip(RoundedCornerShape(50)) // do it before clickable
         .background(
             if (selected) Color.White else Color.Transparent
         )
         .clickable(
             interactionSource = remember { MutableInteractionSource() },
             indication = null
         ){
             // a tap on the already selected option does nothing
             if (!selected){
                 onClick.invoke()
             }
         }, contentAlignment = Alignment.Center){
          // Selected text uses the theme main colour against the white fill, and unselected text
          // stays white on that same colour.
          Text(
              text,
              color = if(selected) colorResource(ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)) else Color.White,
              fontSize = 16.sp
          )
     }
}
