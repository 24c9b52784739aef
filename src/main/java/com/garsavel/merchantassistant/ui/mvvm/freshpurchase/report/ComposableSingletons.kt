package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report

import androidx.compose.runtime.Composable

/**
 * Holding the lambda in an object reuses one instance instead of building a new one each time.
 */
internal object ComposableSingletons {
    // Content that shows the exception list of the fresh purchase report
    internal val exceptionListContent: @Composable () -> Unit = {
        FreshPurchaseReportExceptionList()
    }
}
