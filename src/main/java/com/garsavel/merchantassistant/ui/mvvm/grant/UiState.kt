/*
 * Models the grant screen's states: a default state, a page of authorization records with paging
 * and error info, and summary counts.
 */
package com.garsavel.merchantassistant.ui.mvvm.grant

import com.garsavel.merchantassistant.ui.mvvm.grant.net.AuthManagerList

sealed class UiState {
    data object Default : UiState()
    data class ShowList(val data: List<AuthManagerList> = emptyList(), val hasMore: Boolean = true, val error: String? = null) :
        UiState()

    data class SumInfo(val isTrail: Boolean, val totalCount: Int, val usedCount: Int) : UiState()
}
