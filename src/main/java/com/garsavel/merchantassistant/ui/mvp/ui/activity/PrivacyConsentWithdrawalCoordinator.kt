/*
 * Holds no state of its own. Each step is an injected function, so the sequence can be exercised
 * with plain lambdas. The activity supplies the Android-bound implementations.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

/**
 * 隐私同意撤回流程协调器。
 *
 * <p>依次执行授权重置、登录态清理、后台服务停止和应用退出；
 * 授权重置失败时不执行后续步骤。</p>
 */
class PrivacyConsentWithdrawalCoordinator(
    private val resetPrivacyConsent: () -> Boolean,
    private val markLoggedOut: () -> Unit,
    private val stopServices: () -> Unit,
    private val exitApplication: () -> Unit
) {
    /**
     * 执行撤回流程。
     *
     * @return 授权已经成功撤回时返回 true；失败时返回 false
     */
    fun withdraw(): Boolean {
        // Only the reset result is checked. The other three steps return Unit, so once past this
        // line withdraw reports true.
        if (!resetPrivacyConsent()) return false
        markLoggedOut()
        stopServices()
        exitApplication()
        return true
    }
}
