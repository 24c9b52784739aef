/*
 * Pairs a load-more state with the content rows that go with it.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.model

data class ContentAdapterLoadMoreState(val state: LoadMoreState, val data: List<ContentAdapterData>)
