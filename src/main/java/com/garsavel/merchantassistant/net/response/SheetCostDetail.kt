/*
 * Passes code, name and extra to FreshCostBean and adds a nullable Expense amount.
 */
package com.garsavel.merchantassistant.net.response

import com.garsavel.merchantassistant.net.request.FreshCostBean

class SheetCostDetail constructor(
    code: String?, name: String, extra: String?, val Expense: String?
) : FreshCostBean(code, name, extra)
