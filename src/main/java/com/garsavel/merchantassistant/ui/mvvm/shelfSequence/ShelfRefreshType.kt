/*
 * Tags each list update with the action that produced it.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence

enum class ShelfRefreshType {
    InitData, LoadPrevData, LoadMoreData, QueryShelfNo
}
