/*
 * Builds one GenerateLoadingDialog on first show and reuses it afterwards. Every show call
 * refreshes its messages and button state before displaying it. Dismiss only hides it, while
 * release hides it and drops the instance, so the next show creates a new dialog with the same
 * title and retry callback.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate

import android.content.Context

class GenerateDialogFactory(
    private val context: Context,
    private val titleText: String,
    private val retryClick: () -> Unit
) {
    private var generateLoadingDialog: GenerateLoadingDialog? = null

    companion object {
        const val TEXT_GENERATE_FRESH_PURCHASE = "正在生成采配清单..."
        const val TEXT_APPROVE_SHEET = "正在审核单据..."
        const val TEXT_GENERATE_SHEET = "正在生成单据..."
    }

    fun showGenerateLoadingDialog(showRetry: Boolean = false, msgList: List<String>? = null) {
        if (generateLoadingDialog == null) {
            generateLoadingDialog = GenerateLoadingDialog(context, titleText, retryClick)
        }
        generateLoadingDialog?.showMsgList(msgList ?: emptyList())
        // Runs after showMsgList, so the progress-bar visibility set here is the one that stays.
        generateLoadingDialog?.showButtons(showRetry)
        generateLoadingDialog?.show()
    }

    fun dismissGenerateLoadingDialog() {
        generateLoadingDialog?.dismiss()
    }

    fun release() {
        generateLoadingDialog?.dismiss()
        generateLoadingDialog = null
    }
}
