/*
 * Shows a paged list from a LazyPagingItems source, choosing what to draw from its load states.
 * The refresh state decides the whole content: a loading text, an error view, an empty view, or
 * the scrolling list itself. Only once refresh is not loading and items exist is the LazyColumn
 * built. Its footer row then follows the append state, so next-page loading and errors show under
 * the last item. Both error views with a tap target call retry on the same lazyParam, so its state
 * changes redraw this composable.
 */
@file:JvmName("PagingLazyColumnKt")

package com.garsavel.merchantassistant.ui.basicUiComponent.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.exception.CodeException
import com.garsavel.merchantassistant.net.utils.ApiResultUtils

/**
 * 分页加载
 */
@Composable
fun <T : Any> PagingLazyColumn(
    modifier: Modifier = Modifier,
    lazyParam: LazyPagingItems<T>,
    state: LazyListState = rememberLazyListState(),
    itemContent: @Composable LazyItemScope.(T) -> Unit
) {
    // Width fill is applied before the caller's modifier, so the caller's modifier comes after it
    // in the chain and can add size, padding or background.
    Box(
        modifier = Modifier.fillMaxWidth().then(modifier),
        contentAlignment = Alignment.Center
    ) {
        // Refresh covers the first load and any full reload, so even with items already shown, a
        // refresh in Loading or Error replaces the whole list with the matching view.
        when (lazyParam.loadState.refresh) {
            is LoadState.Loading -> {
                Text(
                    text = "加载中...",
                    color = colorResource(id = R.color.explanatory_text),
                    fontSize = 12.sp
                )
            }

            is LoadState.Error -> {
                // The cast reads refresh again because the when above has no bound subject to
                // smart-cast; the error is then split by type.
                when (val error = (lazyParam.loadState.refresh as LoadState.Error).error) {
                    is CodeException -> {
                        // A CodeException gets the empty-cart image and the message from
                        // ApiResultUtils.getHttpErrorMsg, with no retry action here.
                        Column(
                            modifier = Modifier.align(Alignment.Center),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = painterResource(id = R.mipmap.shopcar_no),
                                contentDescription = null
                            )
                            Text(
                                text = ApiResultUtils.getHttpErrorMsg(error),
                                color = colorResource(id = R.color.explanatory_text),
                                fontSize = 12.sp
                            )
                        }
                    }
                    else -> {
                        // Any other error type shows a tappable text that calls retry on the
                        // paging items.
                        Text(
                            text = "出错了，请点击重试",
                            modifier = Modifier
                                .clickableNoBackground { lazyParam.retry() },
                            color = colorResource(id = R.color.explanatory_text),
                            fontSize = 12.sp
                        )
                    }
                }
            }

            is LoadState.NotLoading -> {
                // Zero items after a finished refresh means the source returned nothing, so the
                // empty image and text stand in for the list.
                if (lazyParam.itemCount == 0) {
                    Column(
                        modifier = Modifier.align(Alignment.Center),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(id = R.mipmap.shopcar_no),
                            contentDescription = null
                        )
                        Text(
                            text = "暂无数据",
                            color = colorResource(id = R.color.explanatory_text),
                            fontSize = 12.sp
                        )
                    }
                } else {
                    // The caller's LazyListState is passed in, so scroll position survives
                    // recomposition and can be read or driven from outside.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = state
                    ) {
                        // Rows are made by index so each can learn whether it is last; with
                        // itemCount 3, rows 0 and 1 get a divider and row 2 none.
                        items(count = lazyParam.itemCount) { index ->
                            val item = lazyParam[index]
                            // Reading by index through get also tells the pager which position is
                            // in view, which is what triggers fetching further pages; a null at
                            // that index, such as a placeholder, produces no row.
                            if (item != null) {
                                Column(
                                    modifier = Modifier
                                        .background(color = Color.Transparent, shape = RectangleShape)
                                ) {
                                    itemContent(item)
                                    // divider between items, none after the last one
                                    if (index < lazyParam.itemCount - 1) {
                                        HorizontalLine(15.dp)
                                    }
                                }
                            }
                        }
                        // The footer is one extra item after the data rows, picked by the state of
                        // loading the next page.
                        when (lazyParam.loadState.append) {
                            is LoadState.Loading -> {
                                item {
                                    // Vertical padding of 10 dp gives the footer text room apart
                                    // from the last row.
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 0.dp, vertical = 10.dp),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            text = "加载中...",
                                            color = colorResource(id = R.color.explanatory_text),
                                            fontSize = 12.sp
                                        )
                                    }
                                }
                            }

                            is LoadState.Error -> {
                                item {
                                    // The click sits before the padding in the chain, so the full
                                    // padded footer width responds to taps, not just the text.
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clickableNoBackground {
                                                lazyParam.retry()
                                            }
                                            .padding(vertical = 10.dp),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            text = "出错了，请点击重试",
                                            color = colorResource(id = R.color.explanatory_text),
                                            fontSize = 12.sp
                                        )
                                    }
                                }
                            }

                            is LoadState.NotLoading -> {
                                // With no page load running, the footer is an empty item, so
                                // nothing shows under the last row.
                                item { }
                            }
                        }
                    }
                }
            }
        }
    }
}
