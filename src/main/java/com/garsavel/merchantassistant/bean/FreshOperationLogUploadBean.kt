/*
 * Carries a list of OperateLogData for upload, with a custId read from AppHelper when each
 * instance is built.
 */
package com.garsavel.merchantassistant.bean

import app.defaults.AppHelper
import com.garsavel.merchantassistant.db.bean.freshLog.OperateLogData

data class FreshOperationLogUploadBean(
        var distributionOperationLogDtos: List<OperateLogData>? = null,
        val custId: String = AppHelper.getCustId(),
)
