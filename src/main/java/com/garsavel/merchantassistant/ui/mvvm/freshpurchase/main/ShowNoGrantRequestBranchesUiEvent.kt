/*
 * Carries a tips message plus the action to run if the user continues.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

data class ShowNoGrantRequestBranchesUiEvent(val tipsMsg: String, val continueCallback: () -> Unit)
