/*
 * Builds a Compose screen for picking a goods location: a title bar, a search field bound to
 * ShelfSelectViewModel, and a paged list of locations. ShelfSelectScreen wires the back arrow to
 * finishing the hosting Activity and passes a tapped location out to its caller. Typed text goes
 * to updateSearchKey, and the field shows model.searchKey. The search button sends the current key
 * to triggerSearch. The list comes from loadLocationList, is collected as lazy paging items, and
 * is drawn row by row with GoodsLocationItem.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.GoodsLocation
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.PagingLazyColumn
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.clickableNoBackground
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.ShelfInventoryQueryRepository
import com.garsavel.merchantassistant.util.theme.ThemeUtil

/**
 * Lays out the whole screen. Its model defaults to viewModel(), so it gets the instance scoped to
 * the nearest ViewModelStoreOwner unless a caller passes one in, as the preview does.
 */
@Composable
private fun Extracted(
    model: ShelfSelectViewModel = viewModel(),
    onBackClick: () -> Unit = {},
    onLocationClick: (GoodsLocation) -> Unit = {},
) = Column(Modifier.fillMaxSize()) {
    BaseTitleBar("选择货位", onBackClick)

    Column {
        // The field is controlled: it shows model.searchKey, so typed text appears only as far as
        // updateSearchKey changes that value.
        SearchEditText(
            model,
            onValueChanged = { model.updateSearchKey(it) },
            searchClick = { model.triggerSearch(it, false) }
        )
    }

    Spacer(Modifier.height(10.dp))

    // Each GoodsLocation that the paging source loads is handed to the content lambda as it.
    PagingLazyColumn(
        Modifier.fillMaxWidth(),
        model.loadLocationList().collectAsLazyPagingItems()
    ) {
        // Only shelfNo and shelfName are shown, but the click passes the whole GoodsLocation on to
        // the caller.
        GoodsLocationItem(it.shelfNo, it.shelfName) { onLocationClick(it) }
    }
}

/**
 * The click modifier comes before background and padding, so the full 48 dp row, padding included,
 * responds to taps.
 */
@Composable
fun GoodsLocationItem(
    shelfNo: String,
    shelfName: String,
    onClick: () -> Unit = {}
) = Row(
    modifier = Modifier
        .height(48.dp)
        .fillMaxWidth()
        .clickableNoBackground { onClick() }
        .background(Color.White)
        .padding(horizontal = 16.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    // Number and name are joined by one space; for example, "A-01" and "Cold" display as "A-01
    // Cold".
    Text(
        "$shelfNo $shelfName",
        color = colorResource(R.color.main_text_color),
        fontSize = 16.sp,
        textAlign = TextAlign.Start
    )
}


@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun GoodsLocationItemPreview() {
    // Sample values so the row can be checked in the preview pane.
    GoodsLocationItem("AAAAAA", "你好")
}

/**
 * Adapts the view model to the stateless overload by reading model.searchKey; both callbacks pass
 * through unchanged.
 */
@Composable
private fun SearchEditText(
    model: ShelfSelectViewModel = viewModel(),
    onValueChanged: (String) -> Unit = {},
    searchClick: (String) -> Unit = {}
) = SearchEditText(model.searchKey, onValueChanged, searchClick)

/**
 * 搜索按钮
 */
@Composable
fun SearchEditText(
    searchKey: String?,
    onValueChanged: (String) -> Unit,
    searchClick: (String) -> Unit,
) = Box(
    modifier = Modifier
        .fillMaxWidth()
        .height(52.dp)
        .background(Color.White)
        .padding(horizontal = 16.dp),
    contentAlignment = Alignment.Center
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) lets the rounded input take all the width the search button leaves, and
        // CircleShape on a 36 dp height rounds both ends fully.
        Row(
            modifier = Modifier
                .height(36.dp)
                .background(colorResource(R.color.click_color), CircleShape)
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 10.dp, end = 5.dp)
                    .size(16.dp)
            )
            // A null searchKey is shown as empty text. singleLine together with ImeAction.Search
            // sets the keyboard's action key. The cursor colour comes from the theme attribute
            // resolved through ThemeUtil.
            BasicTextField(
                value = searchKey.orEmpty(),
                onValueChange = { onValueChanged(it) },
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(
                    color = colorResource(R.color.main_text_color),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                singleLine = true,
                cursorBrush = SolidColor(
                    colorResource(
                        ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)
                    )
                ),
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        // Placeholder shown only while the search key is empty
                        if (searchKey.isNullOrEmpty()) {
                            Text(
                                "请输入货位编码/名称",
                                color = colorResource(R.color.disable_text_color),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                lineHeight = 23.sp
                            )
                        }
                        // The inner text field is drawn after the placeholder, so in the Box it
                        // sits on top of it at the same start-centred spot.
                        innerTextField()
                    }
                }
            )
        }
        // A null key is turned into "", so searchClick never gets null; an untouched field whose
        // key is null searches with "".
        Button(
            onClick = { searchClick(searchKey ?: "") },
            modifier = Modifier.padding(start = 16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(
                    ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)
                ),
                contentColor = Color.White
            )
        ) {
            Text("搜索")
        }
    }
}

/**
 * LocalContext must be an Activity or the cast throws. The parameter named onBackClick is used as
 * the location-click handler, while the title-bar back action finishes the Activity.
 */
@Composable
fun ShelfSelectScreen(onBackClick: (GoodsLocation) -> Unit = {}) {
    val context = LocalContext.current as Activity

    Extracted(
        onBackClick = { context.finish() },
        onLocationClick = onBackClick
    )
}

@Preview
@Composable
private fun ShelfSelectScreenPreview() {

    // Builds the view model by hand with a new ShelfInventoryQueryRepository and passes it in,
    // rather than using the default viewModel() lookup.
    val model = ShelfSelectViewModel(ShelfInventoryQueryRepository())

    Extracted(model = model)
}
