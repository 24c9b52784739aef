/*
 * Builds the search form for shelving inventory records and hands the chosen filters back to the
 * activity that opened it. ShelvesInventorySearchScreen keeps every filter in remembered state:
 * the date range, store, supplier, item, batch keyword and batch status. The quick-interval chips
 * (through getDateInterval) and the date dialog both write the start and end strings, and a
 * LaunchedEffect turns them into the range text that is shown. Store, supplier and item rows open
 * picker activities through singleSelected. The search button packs the state into a
 * ShelvesInventoryListReq, sets it as the activity result and finishes, so the host must be a
 * ShelvesInventorySearchAty started for a result.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.bean.ItemInfo
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.net.response.WMSStoreInfo
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.ui.dialog.DateDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemAty
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SupActivity
import com.garsavel.merchantassistant.ui.mvvm.wms.setting.store.StoreListActivity
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListReq
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.ktExpand.singleSelected
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.defaults.AppHelper

/**
 *
 * 上架查询组件
 */
@Composable
fun ShelvesInventorySearchScreen(showDate:Boolean = false , showWarehouse:Boolean = false, showSupplier:Boolean = true, showItem : Boolean = true) {
    // The cast throws ClassCastException unless this screen is hosted directly by
    // ShelvesInventorySearchAty; the activity is needed for finish, setResult and launching
    // pickers.
    val aty = LocalContext.current as ShelvesInventorySearchAty
    // The default start is today shifted back seven days by DateUtil.addDay and formatted with the
    // yyyy-MM-dd pattern; the end defaults to today in the same pattern.
    val startDate = remember {
        mutableStateOf(DateUtil.getDateToTimeMillis(DateUtil.addDay(Date(), -7), "yyyy-MM-dd"))
    }
    val endDate = remember {
        mutableStateOf(DateUtil.getCurDateStr("yyyy-MM-dd"))
    }
    // Only the displayed range text; it is recomputed from startDate and endDate and never read by
    // the request.
    val dateInterval = remember {
        mutableStateOf("")
    }
    val storeInfo = remember {
        mutableStateOf<WMSStoreInfo?>(null)
    }
    val supInfo = remember {
        mutableStateOf<SupInfo?>(null)
    }
    val itemInfo = remember {
        mutableStateOf<ItemInfo?>(null)
    }
    val keyword = remember {
        mutableStateOf("")
    }
    // Starts at "0", which ShelvesInventoryBatchStatus shows as the 未审核 option; "" means all and
    // "1" means reviewed.
    val status = remember {
        mutableStateOf("0")
    }
    // Keyed on both dates, so any writer (chips or dialog) refreshes the text. Each value must be
    // at least 10 characters or substring throws; longer values such as a date with a time keep
    // only the first 10, giving "yyyy-MM-dd  至  yyyy-MM-dd".
    LaunchedEffect(startDate.value, endDate.value) {
        dateInterval.value = startDate.value.substring(0, 10) + "  至  " +  endDate.value.subSequence(0,10)
    }
    Column(
        modifier = Modifier
            .background(color = colorResource(id = R.color.default_page_bg))
            .fillMaxSize()
    ) {
        BaseTitleBar(title = "搜索", onBack = {aty.finish()})
        // The chip index (0 to 3) is turned into a start and end pair by getDateInterval and
        // written into the shared date state.
        ShelvesInventoryIntervalView {selected->
            getDateInterval(
                selected,
            ) { s, e ->
                startDate.value = s
                endDate.value = e
            }
        }
        HorizontalLine()
        // The dialog callback overwrites both dates, which retriggers the LaunchedEffect above.
        ShelvesInventoryDateItem("日期", dateInterval.value)  {
            DateDialog(aty, false, false, true)
                .setCallBack { s, e ->
                    startDate.value = s
                    endDate.value = e
                }.show()
        }
        HorizontalLine()
        // The store row is shown only when showWarehouse is false, and the supplier row below only
        // when showSupplier is false, so with the default arguments the store row appears and the
        // supplier row does not.
        if (!showWarehouse) {
            ShelvesInventoryDateItem("仓库", storeInfo.value?.storeName ?: "", enable = true) {
                val intent = Intent(aty, StoreListActivity::class.java)
                intent.putExtra("TITLE", "选择仓库")
                intent.putExtra("BranchNo", AppHelper.getShopCode())
                // The picked WMSStoreInfo comes back through the lambda and is stored; its storeId
                // and storeCode go into the request.
                aty.singleSelected(intent,"branch") { info: WMSStoreInfo ->
                    storeInfo.value = info
                }
            }
        }
        if (!showSupplier) {
            ShelvesInventoryDateItem("供应商", supInfo.value?.supName ?: "", enable = true) {
                val intent = Intent(aty, SupActivity::class.java)
                intent.putExtra("TITLE", "选择仓库")
                intent.putExtra("BranchNo", AppHelper.getShopCode())
                aty.singleSelected(intent,"branch") { info: SupInfo ->
                    supInfo.value = info
                }
            }
        }
        // The item row is shown when showItem is true, which is the default.
        if (showItem) {
            ShelvesInventoryDateItem("商品", itemInfo.value?.itemName ?: "", enable = true) {
                val intent = Intent(aty, SearchItemAty::class.java)
                intent.putExtra("TITLE", "选择仓库")
                intent.putExtra("BranchNo", AppHelper.getShopCode())
                aty.singleSelected(intent,"branch") { info: ItemInfo ->
                    itemInfo.value = info
                }
            }
        }
        // The batch keyword input and status radios appear only when showDate is true; when they
        // are hidden, the request still carries their defaults, "" and "0".
        if(showDate) {
            HorizontalLine()
            ShelvesInventoryInput(title = "盘点批次", value = keyword.value, onValueChange = {it-> keyword.value = it})
            HorizontalLine()
            ShelvesInventoryBatchStatus(status.value ) { status.value = it }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The request takes the state as it is when tapped. storeId stays null if no store was
        // picked, while storeCode falls back to "". The request goes back as a Parcelable under
        // the key "intent_item", which the caller must read from the result extras.
        Button(
            onClick = {
                val req = ShelvesInventoryListReq()
                req.beginDate = startDate.value
                req.endDate = endDate.value
                req.storeId = storeInfo.value?.storeId
                req.storeCode = storeInfo.value?.storeCode ?: ""
                req.keyword = keyword.value
                req.status = status.value

                val intent = Intent()
                val bundle = Bundle()
                bundle.putParcelable("intent_item",req)
                intent.putExtras(bundle)
                aty.setResult(Activity.RESULT_OK, intent)
                aty.finish()
            },
            modifier = Modifier
                .padding(18.dp)
                .height(48.dp)
                .fillMaxWidth(),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)),
                contentColor = colorResource(id = R.color.white)
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            Text(text = "搜索")
        }
    }
}

// 0 本日，1 近3天，2 近30天，3 本月
private fun getDateInterval(index: Int,call:(start:String,end:String) -> Unit) {
    // Maps a chip index to a yyyy-MM-dd start and end and passes them to call. There is no else
    // branch, so any other index does nothing and the callback is not invoked.
    when(index) {
        // Today only: start and end are both the current date.
        0 ->  {
            val d =  DateUtil.getCurDateStr("yyyy-MM-dd")
            call(d,DateUtil.getCurDateStr("yyyy-MM-dd"))
        }
        // Shifting by -2 rather than -3 gives three days counting today, for example the day
        // before yesterday through today.
        1 -> {
            val d = DateUtil.getDateToTimeMillis(DateUtil.addDay(Date(), -2), "yyyy-MM-dd")
            call(
                d,
                DateUtil.getCurDateStr("yyyy-MM-dd")
            )
        }
        // Shifting by -29 gives 30 days including today.
        2 -> {
            val d = DateUtil.getDateToTimeMillis(DateUtil.addDay(Date(), -29), "yyyy-MM-dd")
            call(
                d,
                DateUtil.getCurDateStr("yyyy-MM-dd")
            )
        }
        // Whole current month: for a 30-day month the range runs from day 01 to day 30 of this
        // month, formatted in the default locale.
        3 -> {
            val d = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(getTimesMonthMorning())
            call(d, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(getTimesMonthNight()))
        }
    }
}

/**
 * The six-argument set call resets hour, minute and second to zero while keeping today's date;
 * then the day of month moves to the month's first day. Milliseconds are not reset, but only the
 * date part is used by the formatter. The result is never null despite the nullable type.
 */
private fun getTimesMonthMorning(): Date? {
    val cal = Calendar.getInstance()
    cal[
        cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DATE], 0, 0
    ] = 0
    cal[Calendar.DAY_OF_MONTH] = cal.getActualMinimum(Calendar.DAY_OF_MONTH)
    return cal.time
}

/**
 * Same midnight reset, but the day moves to the month's last day (28 to 31). The time stays
 * 00:00:00, not the end of the day, which does not matter because only the date is formatted.
 */
private fun getTimesMonthNight(): Date? {
    val cal = Calendar.getInstance()
    cal[
        cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DATE], 0, 0
    ] = 0
    cal[Calendar.DAY_OF_MONTH] = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
    return cal.time
}

/**
 * Lays out the same form with fixed sample values and no-op callbacks. It does not cast
 * LocalContext, so it renders without a ShelvesInventorySearchAty host.
 */
@Composable
fun PreviewShelvesInventorySearchScreen() {
    Column(
        modifier = Modifier
            .background(color = colorResource(id = R.color.default_page_bg))
            .fillMaxSize()
    ) {
        BaseTitleBar(title = "搜索", onBack = {})
        ShelvesInventoryIntervalView()
        HorizontalLine()
        ShelvesInventoryDateItem("日期", "2024-02-11  至  2024-02-26")
        HorizontalLine()
        ShelvesInventoryDateItem("仓库", "", true)
        HorizontalLine()
        ShelvesInventoryInput("盘点批次", "") {}
        HorizontalLine()
        ShelvesInventoryBatchStatus("0")
        Spacer(modifier = Modifier.height(16.dp))
        Button(
            onClick = {},
            modifier = Modifier
                .padding(18.dp)
                .height(48.dp)
                .fillMaxWidth(),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)),
                contentColor = colorResource(id = R.color.white)
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            Text(text = "搜索")
        }
    }
}

/**
 * The selection index is local to this row and starts at -1, so no chip is highlighted until one
 * is tapped. Each tap records the index and then forwards it, and the parent cannot clear the
 * highlight.
 */
@Composable
fun ShelvesInventoryIntervalView(click: (Int) -> Unit = {}) {
    Row(
        modifier = Modifier
            .background(color = Color.White)
            .padding(horizontal = 8.dp)
    ) {
        val selected = remember {
            mutableStateOf(-1)
        }
        ShelvesInventoryIntervalItemView(
            Modifier.weight(1f), "本日", selected.value == 0) { selected.value = 0;click.invoke(selected.value)}
        ShelvesInventoryIntervalItemView(Modifier.weight(1f), "近3天", selected.value == 1) { selected.value = 1;click.invoke(selected.value)}
        ShelvesInventoryIntervalItemView(Modifier.weight(1f), "近30天", selected.value == 2) { selected.value = 2;click.invoke(selected.value)}
        ShelvesInventoryIntervalItemView(
            Modifier.weight(1f), "本月", selected.value == 3) { selected.value = 3;click.invoke(selected.value)}
    }
}



/**
 * The caller's modifier (the row weight) is appended with then after the padding and background,
 * so the weight applies to the whole chip.
 */
@Composable
fun ShelvesInventoryIntervalItemView(
    modifier: Modifier,
    text: String = "本日",
    selected: Boolean = false,
    click: () -> Unit = {}
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Selected chips get a filled themed background with corners rounded to 15 percent. Unselected
    // ones get a thin grey circle-shaped border instead. The inner vertical padding keeps both the
    // same height.
    val itemModifier = if (selected)
        Modifier
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .background(
                color = colorResource(id = ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)),
                shape = RoundedCornerShape(15)
            )
            .padding(vertical = 6.dp)
            .then(modifier)
    else
        Modifier
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .border(width = 0.1.dp, color = colorResource(id = R.color.color_6), shape = CircleShape)
            .padding(vertical = 6.dp)
            .then(modifier)

    // Clickable with a null indication, so a tap shows no ripple; the only feedback is the
    // selected styling.
    Text(
        text = text,
        modifier = itemModifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = click
        ),
        color = colorResource(id = if (selected) R.color.white else R.color.color_3),
        fontSize = 14.sp,
        textAlign = TextAlign.Center
    )
}

/**
 * Reports choices only: each radio passes its code ("" all, "0" unreviewed, "1" reviewed) to
 * onSelect, and the caller holds the state and passes it back as batchStatus.
 */
@Composable
fun ShelvesInventoryBatchStatus(batchStatus: String, onSelect: (String) -> Unit = {}) {


    Row(
        modifier = Modifier
            .background(color = Color.White)
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "批次状态",
            modifier = Modifier
                .padding(vertical = 12.dp)
                .width(84.dp),
            color = colorResource(id = R.color.color_3),
            fontSize = 16.sp
        )
        // Comparing with the literal on the left reads the selection from batchStatus; exactly one
        // radio is lit only when batchStatus is one of the three codes.
        ShelvesInventoryRadioButton(
            value = "全部", selected = "".equals(batchStatus)
        ) {
            onSelect.invoke("")
        }
       ShelvesInventoryRadioButton(
          value = "未审核", selected = "0".equals(batchStatus)
      ) {
            onSelect.invoke("0")
        }
        ShelvesInventoryRadioButton(
            value = "已审核", selected = "1".equals(batchStatus)
       ) {
            onSelect.invoke("1")
        }

    }

}

/**
 * Only the radio circle reacts to taps; the label next to it is plain Text with no click handler.
 */
@Composable
fun ShelvesInventoryRadioButton(value: String, selected : Boolean,  click: (() -> Unit) = {}) {

    Row(verticalAlignment = Alignment.CenterVertically) {
        RadioButton(
            selected = (selected), onClick = {
                click.invoke()
            },
            colors = RadioButtonDefaults.colors(
                selectedColor = colorResource(id = ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)),
                unselectedColor = colorResource(id = R.color.mainColor)
            )
        )
        Text(text = value)
    }
}

/**
 * The whole row is clickable whatever the value of enable; enable only decides whether the right
 * arrow is drawn.
 */
@Composable
fun ShelvesInventoryDateItem(title: String, value: String, enable : Boolean = false, click: () -> Unit = {}) {

    val interactionSource = remember { MutableInteractionSource() }
    // A blank value shows the 请选择 hint in the disabled colour, unclipped. A real value uses the
    // main text colour and is cut to two lines with an ellipsis.
    val blank = value.isBlank()
    val hint = if (blank) "请选择" else value

    Row(
        modifier = Modifier
            .background(color = Color.White)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = click
            )
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Text(
            text = title,
            modifier = Modifier
                .padding(vertical = 12.dp)
                .width(84.dp),
            color = colorResource(id = R.color.color_3),
            fontSize = 16.sp
        )
        Text(
            text = hint,
            modifier = Modifier.weight(1f),
            color = colorResource(id = if (blank) R.color.disable_text_color else R.color.main_text_color),
            fontSize = 16.sp,
            overflow = if (blank) TextOverflow.Clip else TextOverflow.Ellipsis,
            maxLines = if (blank) Int.MAX_VALUE else 2
        )
        if (enable) Image(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            contentScale = ContentScale.FillWidth
        )


    }
}

/**
 * The field displays the value passed in, so the caller must feed each change back through
 * onValueChange. edit mirrors only what the user types and decides whether the placeholder shows.
 */
@Composable
fun ShelvesInventoryInput(title: String, value: String, onValueChange: (value: String) -> Unit = {}) {
    val keyboard = LocalSoftwareKeyboardController.current
    // Starts empty and changes only on typing, so the placeholder depends on typed input rather
    // than on the value parameter.
    val edit = remember {
        mutableStateOf("")
    }

    Row(
        Modifier
            .background(color = Color.White)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier
                .padding(vertical = 12.dp)
                .width(84.dp),
            color = colorResource(id = R.color.color_3),
            fontSize = 16.sp
        )
        BasicTextField(

            value = value,
            onValueChange = {
                edit.value = it
                onValueChange.invoke(it)
            },

            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions {
                // The Done key only hides the soft keyboard; it triggers no search. The safe call
                // skips this when no keyboard controller is available.
                keyboard?.hide()
            },
            modifier = Modifier.weight(1f),
            textStyle = TextStyle(
                color = colorResource(id = R.color.main_text_color),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                lineHeight = 23.sp
            ),
            singleLine = true,
            cursorBrush = SolidColor(
                colorResource(id = ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color))
            ),
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.CenterStart) {
                    // 未输入时显示提示文字
                    if (edit.value.isEmpty()) {
                        Text(
                            text = "请输入批次号后四位",
                            color = Color(0xFFB8BABE),
                            style = TextStyle(
                                color = colorResource(id = R.color.disable_text_color),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(400),
                                lineHeight = 23.sp
                            )
                        )
                    }
                    // innerTextField is drawn after the placeholder, so the editable text and
                    // cursor sit in the same Box, layered above the hint.
                    innerTextField()
                }
            }
        )
    }
}
