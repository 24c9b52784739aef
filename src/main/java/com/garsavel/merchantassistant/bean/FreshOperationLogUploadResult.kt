/*
 * Wraps a single OperateLogData that may be null and defaults to null.
 */
package com.garsavel.merchantassistant.bean

import com.garsavel.merchantassistant.db.bean.freshLog.OperateLogData

data class FreshOperationLogUploadResult(
        val operateLogDto: OperateLogData? = null,
)
