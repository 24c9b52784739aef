/*
 * Suspend callbacks that report one-click learning progress and results, and decide per SKU
 * whether it is learned.
 */
package cn.calmebex.yoyouicore.learn

interface LearnLocalLogListener {
    suspend fun onEventProcess(process: Int, total: Int, message: String)
    suspend fun onEventResult(code: Int, message: String)
    suspend fun onSkuList(sku: String): Boolean
}
