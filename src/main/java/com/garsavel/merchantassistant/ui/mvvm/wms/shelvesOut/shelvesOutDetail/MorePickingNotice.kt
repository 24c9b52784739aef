/*
 * Closed set of notices: a failure with a reason and optional message, a no-data singleton, or a
 * validation result.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail

sealed class MorePickingNotice {
    data class Failure(
        val reason: MorePickingFailure,
        val message: String? = null,
    ) : MorePickingNotice()

    object NoOtherBatchStock : MorePickingNotice()

    /**
     * revealRow defaults to true, so a caller must pass false to suppress it.
     */
    data class Validation(
        val reason: MorePickingValidation,
        val revealRow: Boolean = true,
    ) : MorePickingNotice()
}
