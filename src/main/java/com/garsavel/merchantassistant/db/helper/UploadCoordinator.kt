/*
 * Uploads operation logs in batches of 100, first from an in-memory cache and then from database
 * pages, then invokes a callback. start claims an atomic flag and launches one coroutine on an IO
 * scope, which runs the cache upload and runs the history upload only if the cache upload returned
 * true. Both loops share retryCounter: a success resets it, and a failed batch increments it. stop
 * cancels the current scope and installs a new one so that start can launch again.
 */
package com.garsavel.merchantassistant.db.helper

import com.garsavel.merchantassistant.db.bean.DaoSession
import com.garsavel.merchantassistant.db.bean.freshLog.OperateLogData
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import logging.AppLog

/**
 * 上传任务协调器
 */
class UploadCoordinator(
    private val cacheManager: OperationLogCacheManager,
    private val uploader: LogUploader,
    private val daoSession: DaoSession,
    private val onAllUploaded: () -> Unit
) {
    /**
     * Held in an AtomicReference so that stop can replace a cancelled scope. With SupervisorJob,
     * one failing child does not cancel the scope.
     */
    private val scope = AtomicReference(createNewScope())
    /**
     * Counts failed batches since the last success. Both loops share it, and start does not reset
     * it.
     */
    private val retryCounter = AtomicInteger(0)
    private val isRunning = AtomicBoolean(false)

    private fun createNewScope(): CoroutineScope {
        return CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    /**
     * 从数据库分页获取日志
     */
    private fun getLogsFromDatabase(offset: Int, limit: Int): List<OperateLogData> {
        return daoSession.operateLogDataDao.queryBuilder()
            .offset(offset)
            .limit(limit)
            .list()
    }

    /**
     * 上传缓存日志（带指数退避重试）
     */
    private suspend fun uploadCacheLogs(needChangeStatus: Boolean = false): Boolean {
        // When asked, cache entries are marked saved and the snapshot is written to the database
        // before any upload.
        if (needChangeStatus) {
            cacheManager.markAllAsSaved()
            uploader.saveLogsToDatabase(cacheManager.getCacheSnapshot())
        }
        // 获取批量日志
        var logs = cacheManager.getBatch(100)
        if (logs.isEmpty()) return true

        // 任一批次失败后结果即为 false
        var allSuccess = true
        while (true) {
            val success = withRetry {
                uploader.uploadLogs(logs)
            }

            if (success) {
                retryCounter.set(0)
                uploader.deleteLogsFromDatabase(logs)
            } else {
                // Failed logs go back into the cache, so a later getBatch can return them again.
                cacheManager.addToCache(logs) // 重新缓存
                // Example: three failed batches with no success between them push the counter to
                // 1, 2 and 3, and at 3 the method returns false without fetching another batch.
                if (retryCounter.incrementAndGet() >= 3) return false
                allSuccess = false
            }

            logs = cacheManager.getBatch(100) // 获取下一批
            if (logs.isEmpty()) return allSuccess
        }
    }

    /**
     * 上传数据库历史日志（带指数退避重试）
     */
    private suspend fun uploadHistoricalLogs(): Boolean {
        var offset = 0
        var logs = getLogsFromDatabase(offset, 100)
        if (logs.isEmpty()) return true

        // 任一批次失败后结果即为 false
        var allSuccess = true
        while (true) {
            val success = withRetry {
                uploader.uploadLogs(logs)
            }

            if (success) {
                retryCounter.set(0)
                // The uploaded rows are deleted, so the next page starts at the same offset.
                uploader.deleteLogsFromDatabase(logs)
            } else {
                // A failed page keeps its rows, so it is read again on the next loop.
                if (retryCounter.incrementAndGet() >= 3) return false
                allSuccess = false
            }

            logs = getLogsFromDatabase(offset, 100) // 获取下一批
            if (logs.isEmpty()) return allSuccess
        }
    }

    /**
     * 指数退避重试机制（1000毫秒->2000毫秒，最长10000毫秒）
     */
    private suspend fun <T> withRetry(
        block: suspend () -> T
    ): T {
        val maxRetries = 2 // 最大重试次数
        val maxDelay = 10000L
        var currentDelay = 1000L
        // Trace: the first attempt throws and waits 1000 ms, the second throws and waits 2000 ms,
        // then the final call runs without a catch. Only exceptions cause a retry, and a returned
        // false passes straight through.
        repeat(maxRetries) { attempt ->
            try {
                return block()
            } catch (e: Exception) {
                delay(currentDelay)
                currentDelay = (currentDelay * 2).coerceAtMost(maxDelay)
            }
        }
        return block() // 最后一次尝试
    }

    /**
     * 启动上传流程
     */
    fun start(needChangeStatus: Boolean = false) {
        // getAndSet checks and claims the flag in one step, so a call made during a run returns
        // without launching.
        if (isRunning.getAndSet(true)) return

        scope.get().launch {
            try {
                if (uploadCacheLogs(needChangeStatus) && uploadHistoricalLogs()) {
                    onAllUploaded()
                }
            } catch (e: Exception) {
                // 记录全局异常但不影响后续操作
                AppLog.error("分拣日志上传出问题了，----", e)
            } finally {
                // Clearing the flag here lets start run again after success, failure or
                // cancellation.
                isRunning.set(false)
                onAllUploaded()
            }
        }
    }

    /**
     * 停止上传
     */
    fun stop() {
        isRunning.set(false)
        // This cancels the scope's job and any upload coroutine under it.
        scope.get().coroutineContext.cancel()  // 强制取消
        // A cancelled scope cannot launch coroutines, so a fresh one is stored for the next start.
        scope.set(createNewScope())  // 重建作用域
    }

}
