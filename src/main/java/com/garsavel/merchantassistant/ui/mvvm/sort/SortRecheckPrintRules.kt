/*
 * Prefers a non-empty document operator name, then the current operator, then an empty string.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

object SortRecheckPrintRules {

    fun resolveRecheckOperName(docOperName: String?, currentOperName: String?): String {
        return if (docOperName.isNullOrEmpty()) currentOperName ?: "" else docOperName
    }
}
