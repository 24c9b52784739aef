/*
 * Pairs a load-more state with the first-column cells that go with it.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.model

data class FirstColumnAdapterLoadMoreState(val state: LoadMoreState, val data: List<FirstColumnAdapterData>)
