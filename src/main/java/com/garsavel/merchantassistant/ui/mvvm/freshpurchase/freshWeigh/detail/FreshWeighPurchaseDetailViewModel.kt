package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail

/**
 * Log tag for detail polling messages, private to this file.
 */
private const val DETAIL_POLLING_LOG_TAG = "FreshWeighDetailPolling"
