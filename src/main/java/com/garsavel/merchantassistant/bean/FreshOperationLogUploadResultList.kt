/*
 * Wraps a list of OperateLogData that defaults to null, so callers must check it first.
 */
package com.garsavel.merchantassistant.bean

import com.garsavel.merchantassistant.db.bean.freshLog.OperateLogData

data class FreshOperationLogUploadResultList(
        val operateLogDtos: List<OperateLogData>? = null
)
