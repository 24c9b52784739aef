/*
 * Holds optional filters for a fresh operation log search; custId alone is filled by default, read
 * from AppHelper.getCustId() whenever an instance is built.
 */
package com.garsavel.merchantassistant.bean

import app.defaults.AppHelper

data class FreshOperationLogSearchBean(
        var startTime: String? = null,
        var endTime: String? = null,
        val custId: String = AppHelper.getCustId(),
        var centerBranchNo: String? = null,
        var gatherOperNo: String? = null,
        var spare_1: String? = null,
        var itemId: String? = null,
        var operationStatus: Int = -1,
        var customerId: String? = null,
)
