/*
 * Runs a check at most once per gate instance; after cache stores a result, later runOnce calls
 * hand that result to onCached instead.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.fragment

class UpgradeCheckGate<T : Any> {
    private var cachedResult: T? = null
    private var hasChecked = false

    /**
     * @return true 表示已执行检查，false 表示已命中缓存或检查中/已检查
     */
    @Synchronized
    fun runOnce(onCached: (T) -> Unit, checkAction: () -> Unit): Boolean {
        cachedResult?.let {
            onCached(it)
            return false
        }
        // The check has started but nothing is cached yet, so callers get false and no callback.
        if (hasChecked) return false

        hasChecked = true
        checkAction()
        return true
    }

    @Synchronized
    fun cache(result: T) {
        cachedResult = result
    }
}
