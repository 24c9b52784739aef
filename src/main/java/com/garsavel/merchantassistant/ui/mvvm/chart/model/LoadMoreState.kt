/*
 * A closed set of three singleton paging outcomes: complete, empty and end.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.model

sealed class LoadMoreState() {

    object COMPLETE : LoadMoreState()
    object EMPTY : LoadMoreState()
    object END : LoadMoreState()

}
