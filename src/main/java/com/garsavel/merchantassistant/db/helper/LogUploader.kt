/*
 * Moves operation log records between the local database and the remote API. It stores logs with
 * insert-or-replace inside one transaction, deletes them in a transaction, and uploads a batch
 * wrapped in a FreshOperationLogUploadBean, turning the call's outcome into a Boolean.
 */
package com.garsavel.merchantassistant.db.helper

import com.garsavel.merchantassistant.bean.FreshOperationLogUploadBean
import com.garsavel.merchantassistant.db.bean.DaoSession
import com.garsavel.merchantassistant.db.bean.freshLog.OperateLogData
import com.garsavel.merchantassistant.net.httpResult.YunShangApiHttpResult
import com.garsavel.merchantassistant.net.service.YunShangApiService

class LogUploader(private val apiService: YunShangApiService, private val daoSession: DaoSession) {

    // 删除数据库中的日志
    fun deleteLogsFromDatabase(logs: List<OperateLogData>) {
        daoSession.operateLogDataDao.deleteInTx(logs)
    }

    fun saveLogsToDatabase(logs: List<OperateLogData>) {
        // Running every insert in one transaction means a failure partway leaves none of the batch
        // written; insertOrReplace overwrites a row with the same key instead of failing on a
        // duplicate.
        daoSession.runInTx {
            for (log in logs) {
                daoSession.operateLogDataDao.insertOrReplace(log)
            }
        }
    }

    suspend fun uploadLogs(logs: List<OperateLogData>): Boolean {
        // An empty batch counts as uploaded without any network call.
        if (logs.isEmpty()) return true

        val freshOperationLogUploadBean = FreshOperationLogUploadBean()
        freshOperationLogUploadBean.distributionOperationLogDtos = logs

        // The server's Boolean in data is the result, and any exception from the call, such as a
        // network error, becomes false.
        return try {
            val result: YunShangApiHttpResult<Boolean> = apiService.insertDistributionOperationLog(
                YunShangApiService.insertDistributionOperationLog,
                freshOperationLogUploadBean
            )
            result.data
        } catch (e: Exception) {
            false
        }
    }

}
