/*
 * Enumerates the three actions a sort-claim click can resolve to.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

enum class SortClaimAction {
    ENTER_DIRECTLY,
    CLAIM_CONFIRM,
    CLAIM_ATTEMPT,
}
