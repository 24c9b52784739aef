/*
 * Builds a Compose screen for picking one business order, with a title bar, a debounced search
 * field and a paged list. Search text goes from BOrderSelectedTextField to the view model's
 * freshSearchParam, and then the paged items are refreshed so the list reloads with the new
 * parameter. Tapping a row passes its BOrderItem up to BOrderSelectedScreen, which puts it in a
 * result Intent and closes the activity. The composables share no state beyond the view model and
 * the LazyPagingItems collected in the screen.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.PagingLazyColumn
import com.garsavel.merchantassistant.util.theme.ThemeUtil

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import colors.ComposeColorHelper
import app.util.CommonUtils

/**
 * 业务订单选择器屏幕
 */
@Composable
fun BOrderSelectedScreen(model: BOrderSelectedViewModel = viewModel()) {
    // The cast assumes the screen is hosted directly by BOrderSelectedAty, so any other context,
    // such as a preview, throws ClassCastException.
    val activity = (LocalContext.current as BOrderSelectedAty)
    // The list and the search callback both use these same paging items, so refresh() reloads
    // exactly what the list shows.
    val lazyPagingItems = model.getData().collectAsLazyPagingItems()
    Column(Modifier.fillMaxSize().background(ComposeColorHelper.color(R.color.default_page_bg))) {
        BaseTitleBar(
            onBack = {
                activity.finish()
            },
            title = "选择单据"
        )
        // The search parameter must be stored before refresh() is called, or the reload would run
        // with the previous query.
        BOrderSelectedTextField(
            searchCall = {
                model.freshSearchParam(it)
                lazyPagingItems.refresh()
            }
        )

        Spacer(modifier = Modifier.height(10.dp))

        // weight(1f) gives the list the height left after the title bar, the search box and the
        // spacer, so it scrolls inside the column instead of pushing past it.
        BOrderSelectedList(Modifier.weight(1f), lazyPagingItems) {
            // 将选中的单据返回给上一个页面
            val intent = Intent()
            val bundle = Bundle()
            // The caller reads the chosen item back under "item_key", and putParcelable requires
            // BOrderItem to be Parcelable.
            bundle.putParcelable("item_key", it)
            intent.putExtras(bundle)
            // The result is set before finish() so that it is delivered to the caller when the
            // activity closes.
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }
}

/**
 * 搜索输入框
 */
@Composable
fun BOrderSelectedTextField(searchCall: (String) -> Unit = { }) {
    // remember keeps the typed text across recompositions, but it resets to empty if the field
    // leaves composition.
    var searchContent by remember{ mutableStateOf("") }
    // Holds the pending debounced search so the next keystroke can cancel it.
    var searchJob by remember { mutableStateOf<Job?>(null) }
    val scope = rememberCoroutineScope()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .height(36.dp)
            .padding(horizontal = 16.dp)
            .background(ComposeColorHelper.color(R.color.click_color), CircleShape),
            verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(id = R.drawable.ic_search),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 10.dp, end = 5.dp)
                    .size(16.dp)
            )
            BasicTextField(
                value = searchContent,
                onValueChange = {
                    searchContent = it
                    searchJob?.cancel()
                    searchJob = scope.launch {
                        delay(500)
                        // Cancelling during delay throws and skips the call, and this check also
                        // stops a job cancelled after resuming from firing.
                        if (isActive) {
                            // The state is read when the job fires, so it holds the latest text
                            // rather than the text from when the job was launched.
                            searchCall(searchContent)
                        }
                    }
                },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Search),
                textStyle = TextStyle(color = ComposeColorHelper.color(R.color.main_text_color), fontSize = 14.sp, textAlign = TextAlign.Start),
                cursorBrush = SolidColor(ComposeColorHelper.color(
                    ThemeUtil.getThemeCustomResId(LocalContext.current,
                    R.attr.theme_main_color))),
                modifier = Modifier
                    .weight(1f),
                decorationBox = { innerTextField ->
                    Box(
                        contentAlignment =
                            Alignment.CenterStart
                    ) {
                        // The hint is drawn underneath innerTextField and only while the text is
                        // empty, so it disappears as soon as anything is typed.
                        if (searchContent.isEmpty()) {
                            Text(text = "请输入单号后四位", fontSize = 16.sp, color = ComposeColorHelper.color(R.color.disable_text_color), fontWeight = FontWeight.Normal, lineHeight = 23.sp)
                        }
                        // 必须调用，否则输入框不会显示内容
                        innerTextField()
                    }
                }
            )
        }
    }
}

/**
 * 列表
 */
@Composable
fun BOrderSelectedList(modifier: Modifier, lazyParam: LazyPagingItems<BOrderItem>, onItemClick: (BOrderItem) -> Unit = { }) {
    // PagingLazyColumn gets the paging items and calls this lambda with each item it shows.
    PagingLazyColumn(
        modifier = modifier,
        lazyParam = lazyParam,
    ) {
        BOrderSelectedListItem(it, onItemClick)
    }
}

/**
 * 单据列表项
 */
@Composable
fun BOrderSelectedListItem(item: BOrderItem, onSelect: (BOrderItem) -> Unit = { }) {
    Box(modifier = Modifier
        .background(Color.White)
        .fillMaxWidth()
        .clickable {
            // clickable comes before padding in the chain, so the padded area is part of the touch
            // target too.
            onSelect(item)
        }
        .padding(horizontal = 15.dp, vertical = 12.dp)) {
        // The sheet type Text below is drawn in the same Box, aligned to the top end, so it
        // overlays the right side of this column rather than taking its own space.
        Column {
            /*
                单据号 + 业务名称
             */
            Text(text = item.sheetNo, fontSize = 16.sp, color = ComposeColorHelper.color(R.color.main_text_color), fontWeight = FontWeight.Normal, lineHeight = 23.sp)

            // The business name line and its spacer appear only when the name is not blank, and
            // the !! below depends on this check rejecting null.
            if (CommonUtils.isNotBlank(item.businessName)) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(text = item.businessName!!, fontSize = 16.sp, color = ComposeColorHelper.color(R.color.main_text_color), fontWeight = FontWeight.Bold, lineHeight = 23.sp)
            }
            Spacer(modifier = Modifier.height(4.dp))

            // createTime is shown as it is stored, with no formatting here.
            Text(text = "制单时间：${item.createTime}", fontSize = 12.sp, color = ComposeColorHelper.color(R.color.explanatory_text), fontWeight = FontWeight.Normal, lineHeight = 17.sp)
            Spacer(modifier = Modifier.height(4.dp))
            // This is the last line in the column, so it has no spacer after it.
            Text(text = "仓库：${item.storeName}", fontSize = 12.sp, color = ComposeColorHelper.color(R.color.explanatory_text), fontWeight = FontWeight.Normal, lineHeight = 17.sp)
        }

        /*
            单据类型
         */
        Text(text = item.sheetName, modifier = Modifier.align(Alignment.TopEnd), fontSize = 14.sp, color = ComposeColorHelper.color(
            ThemeUtil.getThemeCustomResId(LocalContext.current,
            R.attr.theme_main_color)
        ), fontWeight = FontWeight.Normal, lineHeight = 20.sp)
    }
}

/**
 * Previews the search field with its default no-op searchCall, so typing in it runs the debounce
 * with no effect.
 */
@Preview
@Composable
fun PreviewBOrderSelectedTextField() {
    BOrderSelectedTextField()
}

/**
 * 列表预览
 */
@Preview
@Composable
fun PreviewBOrderSelectedList() {
    // Uses a plain LazyColumn over mockBOrderItems instead of paging, so the rows can be previewed
    // without a view model.
    LazyColumn(
        modifier = Modifier.fillMaxWidth().background(Color.White),
    ) {
        items(mockBOrderItems) { item ->
            BOrderSelectedListItem(item)
            // Adds a divider after each row, which the paged list in BOrderSelectedList does not
            // add itself.
            HorizontalLine(15.dp)
        }
    }
}
