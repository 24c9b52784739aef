/*
 * Runs AI product recognition on an order screen. Preparation passes a config gate, an activation
 * code, a plugin check and a server status lookup, then gets an owner id from UUAI and initializes
 * or restarts the SDK, while OrderAiRecognitionSession decides when requests are dispatched. Each
 * request, keyed by generation and requestId, can hold three main-handler timers (SDK preparation,
 * recognition response, product input), and a token check means a timer or callback only acts for
 * its own request. Results become unique normalized barcodes: one goes straight to the listener,
 * several open a candidate dialog that pauses the session.
 */
package com.garsavel.merchantassistant.base.orderdetail

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import cn.calmebex.yoyocore.YoYoCoreAIContentBean
import com.garsavel.merchantassistant.ai.OrderAiPauseReason
import com.garsavel.merchantassistant.ai.OrderAiPreparationGate
import com.garsavel.merchantassistant.ai.OrderAiRecognitionRequest
import com.garsavel.merchantassistant.ai.OrderAiRecognitionSession
import com.garsavel.merchantassistant.ai.UUAI
import com.garsavel.merchantassistant.ai.UUInitCallback
import com.garsavel.merchantassistant.ai.UUMatchingCall
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.dialog.AIResultProductCodeType
import com.garsavel.merchantassistant.ui.dialog.AIResultSelectDialog
import com.garsavel.merchantassistant.ui.mvvm.entity.CommonData
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighConfig
import com.garsavel.merchantassistant.util.GlobeUtil
import logging.AppLog
import app.config.AppSettings
import java.lang.ref.WeakReference

/**
 * Apart from the two volatile fields, all state is read and written without locks; SDK callbacks
 * are posted to mainHandler before they touch any of it.
 */
class OrderAiRecognitionController(
    private val activity: FragmentActivity,
    private val listener: OrderAiRecognitionListener
) {
    /**
     * Identifies one request for the timers. Data-class equality compares both fields, so
     * generation 2 request 5 and generation 3 request 5 are different tokens.
     */
    data class RequestToken(val generation: Long, val requestId: Long)

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The session gets a dispatcher, which returns dispatchRecognition's result, and a retry
     * scheduler. The scheduler returns postDelayed's result, or false when posting throws.
     */
    private val session = OrderAiRecognitionSession(
        { request -> dispatchRecognition(request) },
        { delayMs, action ->
            try {
                mainHandler.postDelayed({ action() }, delayMs)
            } catch (t: Throwable) {
                AppLog.error("订单 AI 自动重试任务投递失败：${t.message}")
                false
            }
        }
    )

    /**
     * Set once by destroy and never cleared. Public methods and posted tasks check it before they
     * touch state.
     */
    @Volatile
    private var destroyed = false
    /**
     * Set only after the server status lookup authorizes the feature, and never reset. Later
     * prepare calls skip the lookup and go straight to initializeSdk.
     */
    private var authorized = false
    /**
     * Changed only through setCapabilityReady, so the session's ready flag and the button state
     * stay in step with it.
     */
    private var capabilityReady = false
    /**
     * These three flags mirror what was last passed to the session; refreshButtonState combines
     * them into the button's visible and running state.
     */
    private var permanentlyInputAllowed = false
    private var temporarilyInputAllowed = false
    private var validWeight = false
    /**
     * The last non-blank activation code stored by prepare. initializeSdk does nothing while it is
     * blank.
     */
    private var activeCode = ""
    /**
     * Owner id held from UUAI; null means none is held. Every path that sets it to null releases
     * the old id: deactivate, a failed finishPreparation, the preparation timeout and destroy.
     */
    private var owner: Long? = null
    /**
     * Each preparation attempt increments this counter. Server callbacks, SDK results and the
     * preparation timeout capture the value and do nothing once it has moved on; destroy and going
     * to the background also bump it.
     */
    private var preparationAttempt = 0L
    /**
     * Blocks prepare from starting again while a server lookup or an SDK init is still running.
     */
    private var preparing = false
    /**
     * Makes the next initializeSdk call restart the SDK instead of initializing it, and stops
     * prepare from taking its already-ready shortcut.
     */
    private var needsSdkRestart = false
    private var timeoutTask: Runnable? = null
    private var timeoutToken: RequestToken? = null
    private var productInputTimeoutTask: Runnable? = null
    /**
     * Besides guarding the input timer, this token is the marker that isAwaitingProductInput
     * compares against.
     */
    @Volatile
    private var productInputTimeoutToken: RequestToken? = null
    /**
     * At most one candidate dialog is tracked. Both of its click handlers clear this field first,
     * so safeDismissCandidateDialog will not dismiss it a second time.
     */
    private var candidateDialog: AIResultSelectDialog? = null
    private var preparationTimeoutTask: Runnable? = null

    init {
        // The session starts right away, but until an owner and capability are ready
        // dispatchRecognition returns false.
        session.start()
    }

    /**
     * With a token, it cancels only when that token matches the pending one, so a stale request
     * cannot clear a newer timer; with no token, it clears whatever is pending. It returns whether
     * anything was pending, and completeProductInput relies on that result.
     */
    private fun cancelProductInputTimeout(token: RequestToken? = null): Boolean {
        if (token != null && productInputTimeoutToken != token) return false
        val hadTask = productInputTimeoutTask != null || productInputTimeoutToken != null
        val task = productInputTimeoutTask
        productInputTimeoutTask = null
        productInputTimeoutToken = null
        task?.let {
            runCatching { mainHandler.removeCallbacks(it) }
                .onFailure { AppLog.error("订单 AI 商品录入超时任务取消失败：${it.message}") }
        }
        return hadTask
    }

    /**
     * Same token rule as the product-input cancel, with the request first turned into its token;
     * with no request, any pending timer is cancelled.
     */
    private fun cancelRecognitionTimeout(request: OrderAiRecognitionRequest? = null): Boolean {
        val requestToken = request?.toToken()
        if (requestToken != null && timeoutToken != requestToken) return false
        val hadTask = timeoutTask != null || timeoutToken != null
        val task = timeoutTask
        timeoutTask = null
        timeoutToken = null
        task?.let {
            runCatching { mainHandler.removeCallbacks(it) }
                .onFailure { AppLog.error("订单 AI 识别超时任务取消失败：${it.message}") }
        }
        return hadTask
    }

    /**
     * The owner is taken and cleared first. The local cleanup runs inside one runCatching, and the
     * SDK cancel and owner release run outside it, so the release still happens if the cleanup
     * throws. preparationAttempt is not bumped here; a late SDK result is rejected by
     * finishPreparation because owner no longer matches.
     */
    private fun deactivate() {
        val currentOwner = owner
        owner = null
        val attemptTimeout = preparationTimeoutTask
        preparationTimeoutTask = null
        preparing = false
        needsSdkRestart = false
        runCatching {
            if (attemptTimeout != null) mainHandler.removeCallbacks(attemptTimeout)
            cancelRecognitionTimeout()
            cancelProductInputTimeout()
            safeDismissCandidateDialog()
            setCapabilityReady(false)
        }.onFailure { AppLog.error("订单 AI 能力关闭失败：${it.message}") }
        if (currentOwner != null) {
            runCatching { UUAI.cancelMatchingOnce(currentOwner) }
                .onFailure { AppLog.error("订单 AI 请求取消失败：${it.message}") }
            releaseOwnerSafely(currentOwner)
        }
    }

    /**
     * Acts only for the session's accepted request and only when no input timer is pending, so one
     * request delivers at most one barcode. A missing owner or a null normalization ends the
     * request with BARCODE_NOT_UNIQUE, and any exception ends it with the default reason.
     */
    private fun deliverProduct(productCode: String, request: OrderAiRecognitionRequest) {
        try {
            if (!session.isAcceptedRequest(request.generation, request.requestId)) return
            if (productInputTimeoutTask != null || productInputTimeoutToken != null) return

            val currentOwner = owner
            val normalizedBarcode = currentOwner
                ?.let { UUAI.normalizeOrderBarcode(it, productCode) }
            if (normalizedBarcode == null) {
                finishFailedResult(request, OrderAiResultReason.BARCODE_NOT_UNIQUE)
                return
            }
            // The input timer must exist before the listener is called, because
            // completeProductInput returns early unless cancelProductInputTimeout finds a matching
            // pending timer.
            if (!scheduleProductInputTimeout(request)) {
                finishFailedResult(request, OrderAiResultReason.INPUT_DISABLED)
                return
            }

            listener.onOrderAiProductRecognized(normalizedBarcode, request.generation, request.requestId)
        } catch (t: Throwable) {
            AppLog.error("订单 AI 商品投递失败：${t.message}")
            finishFailedResult(request)
        }
    }

    /**
     * Returns false with no side effects when there is no owner, the controller is destroyed,
     * capability is not ready, or UUAI reports the owner not ready. The timeout is armed before
     * matchingOnce so even a fast callback finds its token, and it is removed again if dispatch
     * returns false or throws.
     */
    private fun dispatchRecognition(request: OrderAiRecognitionRequest): Boolean {
        val currentOwner = owner ?: return false
        if (destroyed || !capabilityReady || !UUAI.isOrderReady(currentOwner)) return false
        // For example, generation 3 and request 7 give the tag "3-7" used in the perf logs.
        val requestTag = "${request.generation}-${request.requestId}"
        val startedAt = SystemClock.elapsedRealtime()
        if (!scheduleTimeout(request)) return false
        val dispatched = try {
            UUAI.matchingOnce(
                currentOwner,
                object : UUMatchingCall {
                    // The SDK callback only logs and posts; every state change happens in
                    // handleRecognitionResult on the main handler.
                    override fun onEventAIMatching(tag: String, resultList: List<YoYoCoreAIContentBean>?) {
                        val callbackElapsed = SystemClock.elapsedRealtime() - startedAt
                        AppLog.info(
                            "ORDER_AI_PERF stage=sdk_callback request=$requestTag " +
                                "type=${request.type} elapsedMs=$callbackElapsed resultCount=${resultList?.size ?: 0}"
                        )
                        try {
                            // If this post fails, the result is dropped, and the recognition
                            // timeout that is still armed later triggers recovery.
                            if (!mainHandler.post {
                                    try {
                                        handleRecognitionResult(request, resultList)
                                    } catch (t: Throwable) {
                                        AppLog.error("订单 AI 识别结果处理失败：${t.message}")
                                        runCatching { finishFailedResult(request) }
                                            .onFailure { AppLog.error("订单 AI 识别结果失败收尾异常：${it.message}") }
                                    }
                                }
                            ) {
                                AppLog.error("订单 AI 识别结果投递失败")
                            }
                        } catch (t: Throwable) {
                            AppLog.error("订单 AI 识别结果投递异常：${t.message}")
                        }
                    }
                }
            )
        } catch (t: Throwable) {
            AppLog.error("订单 AI 识别请求派发失败：${t.message}")
            false
        }
        if (dispatched) {
            AppLog.info("ORDER_AI_PERF stage=sdk_dispatch request=$requestTag type=${request.type}")
        } else {
            cancelRecognitionTimeout(request)
        }
        return dispatched
    }

    /**
     * Cancels both of this request's timers. It then calls failRequest, and completeAcceptedResult
     * with consumed false only if failRequest returned false. The reason is logged and the
     * candidate pause lifted only when one of them returned true; the button is refreshed either
     * way.
     */
    private fun finishFailedResult(
        request: OrderAiRecognitionRequest,
        reason: OrderAiResultReason = OrderAiResultReason.SEARCH_ERROR
    ) {
        cancelRecognitionTimeout(request)
        cancelProductInputTimeout(request.toToken())
        val resumed = session.failRequest(request.generation, request.requestId) ||
            session.completeAcceptedResult(request.generation, request.requestId, false)
        if (resumed) logRecognitionResult(request, reason)
        if (resumed) session.resume(OrderAiPauseReason.CANDIDATE_DIALOG)
        refreshButtonState()
    }

    /**
     * Ignores results after destroy, from an older attempt, for a different owner, or for an owner
     * UUAI no longer recognizes. On failure, owner is cleared before setCapabilityReady so the
     * refresh sees no owner, and the finally block releases the id even if a session call throws.
     */
    private fun finishPreparation(attempt: Long, preparedOwner: Long, ready: Boolean) {
        if (destroyed || attempt != preparationAttempt || owner != preparedOwner || !UUAI.isOrderOwner(preparedOwner)) return
        preparationTimeoutTask?.let { mainHandler.removeCallbacks(it) }
        preparationTimeoutTask = null
        preparing = false
        needsSdkRestart = false
        if (!ready) owner = null
        try {
            setCapabilityReady(ready)
            session.finishSdkRecovery()
        } finally {
            if (!ready) releaseOwnerSafely(preparedOwner)
        }
    }

    /**
     * Keeps only entries whose sku_code normalizes, deduplicated by the normalized barcode. Two
     * entries that normalize to the same barcode count as one and take the single-result path.
     * With no owner the list is empty. The cases run in this order: empty, stale, single, then
     * several.
     */
    private fun handleRecognitionResult(
        request: OrderAiRecognitionRequest,
        resultList: List<YoYoCoreAIContentBean>?
    ) {
        // This cancels only this request's timer, so a late callback from an older request leaves
        // a newer timer alone.
        cancelRecognitionTimeout(request)
        if (destroyed) return
        val currentOwner = owner
        val results = if (currentOwner == null) {
            emptyList<YoYoCoreAIContentBean>()
        } else {
            (resultList ?: emptyList())
                .filter { UUAI.normalizeOrderBarcode(currentOwner, it.sku_code) != null }
                .distinctBy { currentOwner.let { value -> UUAI.normalizeOrderBarcode(value, it.sku_code) } }
        }

        // An empty result never reaches acceptResult; NO_RESULT is logged whatever failRequest
        // returns.
        if (results.isEmpty()) {
            logRecognitionResult(request, OrderAiResultReason.NO_RESULT)
            session.failRequest(request.generation, request.requestId)
            refreshButtonState()
            return
        }
        if (!session.acceptResult(request.generation, request.requestId)) {
            logRecognitionResult(request, OrderAiResultReason.STALE_REQUEST)
            refreshButtonState()
            return
        }
        if (results.size == 1) {
            deliverProduct(results.first().sku_code ?: "", request)
            return
        }

        // 候选弹框显示期间暂停识别
        session.pause(OrderAiPauseReason.CANDIDATE_DIALOG)
        // Any earlier dialog is dismissed first. The pause set above is lifted later by
        // finishFailedResult, completeProductInput or the input timeout, not when the dialog
        // closes.
        safeDismissCandidateDialog()
        val dialogStartedAt = SystemClock.elapsedRealtime()
        val dialog = AIResultSelectDialog(
            activity,
            results.toMutableList(),
            itemClick = { barcode: String ->
                candidateDialog = null
                try {
                    // Picking a candidate does not resume the session; that waits until the
                    // listener reports back through completeProductInput or the input timer fires.
                    deliverProduct(barcode, request)
                } catch (t: Throwable) {
                    AppLog.error("订单 AI 候选选择处理失败：${t.message}")
                    finishFailedResult(request)
                }
            },
            codeType = AIResultProductCodeType.BARCODE,
            cancelClick = {
                candidateDialog = null
                try {
                    finishFailedResult(request)
                } catch (t: Throwable) {
                    AppLog.error("订单 AI 候选取消处理失败：${t.message}")
                }
            }
        )
        // Back-key and outside-touch dismissal are turned off, so the dialog leaves through its
        // item or cancel callbacks or through safeDismissCandidateDialog during teardown.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        candidateDialog = dialog
        AppLog.info(
            "ORDER_AI_PERF stage=candidate_dialog_show request=${request.generation}-${request.requestId} " +
                "elapsedMs=${SystemClock.elapsedRealtime() - dialogStartedAt} resultCount=${results.size}"
        )
        refreshButtonState()
    }

    /**
     * Reuses the current owner while UUAI still recognizes it; otherwise it acquires a new one and
     * stores it, deactivating if that throws. Every call starts a new attempt, drops readiness,
     * and arms the 30 s timer before calling the SDK. The callback captures the attempt and owner
     * that finishPreparation checks.
     */
    private fun initializeSdk(restart: Boolean) {
        if (destroyed || activeCode.isBlank()) return
        val currentOwner = try {
            (owner?.takeIf(UUAI::isOrderOwner) ?: UUAI.acquireOrderOwner()).also { owner = it }
        } catch (t: Throwable) {
            AppLog.error("订单 AI owner 获取失败：${t.message}")
            deactivate()
            return
        }
        val attempt = preparationAttempt + 1L
        preparationAttempt = attempt
        preparing = true
        try {
            setCapabilityReady(false)
            // If the timer cannot be posted, preparation fails at once instead of waiting on an
            // SDK result with no timeout behind it.
            if (!schedulePreparationTimeout(currentOwner, attempt)) {
                finishPreparation(attempt, currentOwner, false)
                return
            }
            val callback = SdkInitCallback(this, attempt, currentOwner)
            // restart is true only when needsSdkRestart was set by a timed-out request or by going
            // to the background.
            if (restart) {
                UUAI.restartOrderSdk(activity, activeCode, currentOwner, callback)
            } else {
                UUAI.initOrderSdk(activity, activeCode, currentOwner, callback)
            }
        } catch (t: Throwable) {
            AppLog.error("订单 AI SDK 初始化失败：${t.message}")
            // If the failure cleanup itself throws, deactivate makes sure the owner is released
            // and preparing is cleared.
            runCatching { finishPreparation(attempt, currentOwner, false) }
                .onFailure {
                    AppLog.error("订单 AI SDK 初始化失败收尾异常：${it.message}")
                    deactivate()
                }
        }
    }

    private fun logRecognitionResult(request: OrderAiRecognitionRequest, reason: OrderAiResultReason) {
        logRecognitionResult(request.generation, request.requestId, reason)
    }

    private fun logRecognitionResult(generation: Long, requestId: Long, reason: OrderAiResultReason) {
        AppLog.info("ORDER_AI_RESULT request=$generation-$requestId reason=$reason")
    }

    /**
     * SDK init results are handled on the main thread. If posting fails, throws, or
     * finishPreparation throws, deactivate runs so preparing is not left set and the owner is
     * released.
     */
    private fun postPreparationResult(attempt: Long, preparedOwner: Long, ready: Boolean) {
        try {
            if (!mainHandler.post {
                    try {
                        finishPreparation(attempt, preparedOwner, ready)
                    } catch (t: Throwable) {
                        AppLog.error("订单 AI 初始化结果处理失败：${t.message}")
                        deactivate()
                    }
                }
            ) {
                AppLog.error("订单 AI 初始化结果投递失败")
                deactivate()
            }
        } catch (t: Throwable) {
            AppLog.error("订单 AI 初始化结果投递失败：${t.message}")
            deactivate()
        }
    }

    /**
     * Recovery happens only while the owner is still valid and the session agrees to begin SDK
     * recovery for this request. It then restarts the SDK with the same owner. finishPreparation
     * or the preparation timeout later closes the recovery through finishSdkRecovery.
     */
    private fun recoverTimedOutRequest(request: OrderAiRecognitionRequest) {
        val timedOutOwner = owner
        if (timedOutOwner != null && UUAI.isOrderOwner(timedOutOwner) &&
            session.beginSdkRecovery(request.generation, request.requestId)
        ) {
            needsSdkRestart = true
            initializeSdk(restart = true)
            refreshButtonState()
        }
    }

    /**
     * visible needs readiness, permanent input permission and an owner UUAI reports ready. running
     * also needs temporary permission, a valid weight and the session's running condition. For
     * example, ready and permitted with 0 kg on the scale gives visible true and running false.
     */
    private fun refreshButtonState() {
        if (destroyed) return
        runCatching {
            val currentOwner = owner
            val visible = capabilityReady && permanentlyInputAllowed &&
                currentOwner != null && UUAI.isOrderReady(currentOwner)
            val running = visible && temporarilyInputAllowed && validWeight && session.isRunningConditionMet()
            listener.onOrderAiButtonStateChanged(visible, running)
        }.onFailure {
            AppLog.error("订单 AI 按钮状态刷新失败：${it.message}")
        }
    }

    /**
     * Release failures are only logged, so teardown paths carry on.
     */
    private fun releaseOwnerSafely(currentOwner: Long) {
        try {
            UUAI.releaseOrderOwner(currentOwner)
        } catch (t: Throwable) {
            AppLog.error("订单 AI owner 释放失败：${t.message}")
        }
    }

    private fun safeDismissCandidateDialog() {
        val dialog = candidateDialog
        candidateDialog = null
        dialog?.let {
            runCatching { it.dismiss() }
                .onFailure { AppLog.error("订单 AI 候选弹框关闭失败：${it.message}") }
        }
    }

    /**
     * Replaces any earlier preparation timer. If it fires for the current attempt and owner, it
     * fails preparation the same way finishPreparation(false) does, without the UUAI owner check.
     * If posting returns false or throws, the field is cleared only when it still holds this task,
     * and false tells initializeSdk to fail.
     */
    private fun schedulePreparationTimeout(preparedOwner: Long, attempt: Long): Boolean {
        val oldTask = preparationTimeoutTask
        if (oldTask != null) mainHandler.removeCallbacks(oldTask)
        val task = Runnable {
            preparationTimeoutTask = null
            if (destroyed || attempt != preparationAttempt || owner != preparedOwner) return@Runnable
            preparing = false
            needsSdkRestart = false
            owner = null
            try {
                setCapabilityReady(false)
                session.finishSdkRecovery()
            } finally {
                releaseOwnerSafely(preparedOwner)
            }
        }
        preparationTimeoutTask = task
        return try {
            val posted = mainHandler.postDelayed(task, PREPARATION_TIMEOUT_MS)
            // The identity check keeps this from clearing a timer that replaced this one.
            if (!posted && preparationTimeoutTask === task) preparationTimeoutTask = null
            posted
        } catch (t: Throwable) {
            AppLog.error("订单 AI 初始化超时任务创建失败：${t.message}")
            if (preparationTimeoutTask === task) preparationTimeoutTask = null
            false
        }
    }

    /**
     * Refuses when the request is not the accepted one or when a timer is already pending. The
     * token is set before the task is posted, so a quick completeProductInput still matches.
     */
    private fun scheduleProductInputTimeout(request: OrderAiRecognitionRequest): Boolean {
        if (!session.isAcceptedRequest(request.generation, request.requestId) ||
            productInputTimeoutTask != null || productInputTimeoutToken != null
        ) return false
        productInputTimeoutToken = request.toToken()
        val task = Runnable {
            if (productInputTimeoutToken != request.toToken()) return@Runnable
            productInputTimeoutTask = null
            productInputTimeoutToken = null
            // After 15 s, if the token still matches, the accepted result is completed as not
            // consumed and logged as INPUT_DISABLED, and the candidate pause is lifted.
            if (destroyed || !session.completeAcceptedResult(request.generation, request.requestId, false)) return@Runnable
            logRecognitionResult(request, OrderAiResultReason.INPUT_DISABLED)
            session.resume(OrderAiPauseReason.CANDIDATE_DIALOG)
            refreshButtonState()
        }
        productInputTimeoutTask = task
        return try {
            mainHandler.postDelayed(task, PRODUCT_INPUT_TIMEOUT_MS).also { posted ->
                if (!posted) cancelProductInputTimeout(request.toToken())
            }
        } catch (t: Throwable) {
            AppLog.error("订单 AI 商品录入超时任务创建失败：${t.message}")
            cancelProductInputTimeout(request.toToken())
            false
        }
    }

    /**
     * Any earlier recognition timer is cleared without a token check, so only one recognition
     * timer is ever pending. After 10 s with the token still matching, it logs and attempts SDK
     * recovery.
     */
    private fun scheduleTimeout(request: OrderAiRecognitionRequest): Boolean {
        cancelRecognitionTimeout()
        timeoutToken = request.toToken()
        val task = Runnable {
            if (timeoutToken != request.toToken()) return@Runnable
            timeoutTask = null
            timeoutToken = null
            if (destroyed) return@Runnable
            AppLog.info(
                "ORDER_AI_PERF stage=sdk_timeout request=${request.generation}-${request.requestId} " +
                    "elapsedMs=$REQUEST_TIMEOUT_MS"
            )
            recoverTimedOutRequest(request)
        }
        timeoutTask = task
        return try {
            mainHandler.postDelayed(task, REQUEST_TIMEOUT_MS).also { posted ->
                if (!posted) cancelRecognitionTimeout(request)
            }
        } catch (t: Throwable) {
            AppLog.error("订单 AI 识别超时任务创建失败：${t.message}")
            cancelRecognitionTimeout(request)
            false
        }
    }

    /**
     * Every readiness change goes through here so the field, the session and the button state
     * always change together.
     */
    private fun setCapabilityReady(ready: Boolean) {
        capabilityReady = ready
        session.setReady(ready)
        refreshButtonState()
    }

    private fun OrderAiRecognitionRequest.toToken(): RequestToken = RequestToken(generation, requestId)

    /**
     * The listener reports whether the delivered barcode was used. This needs a live controller, a
     * pending input timer for this exact token (which the call cancels), and the session
     * completing the result. If the session refuses, the timer is already gone and nothing is
     * logged. consumed true logs SUCCESS; false logs PRODUCT_CLICK_REJECTED.
     */
    fun completeProductInput(generation: Long, requestId: Long, consumed: Boolean) {
        if (destroyed || !cancelProductInputTimeout(RequestToken(generation, requestId)) ||
            !session.completeAcceptedResult(generation, requestId, consumed)
        ) return
        logRecognitionResult(
            generation,
            requestId,
            if (consumed) OrderAiResultReason.SUCCESS else OrderAiResultReason.PRODUCT_CLICK_REJECTED
        )
        session.resume(OrderAiPauseReason.CANDIDATE_DIALOG)
        refreshButtonState()
    }

    /**
     * Runs only once. destroyed is set first so posted tasks exit, and the attempt bump makes the
     * prepare error callback ignore itself. Unlike deactivate, it stops the session and hides the
     * button directly, because refreshButtonState returns early once destroyed.
     */
    fun destroy() {
        if (destroyed) return
        destroyed = true
        val currentOwner = owner
        owner = null
        preparationAttempt += 1
        runCatching {
            cancelRecognitionTimeout()
            preparationTimeoutTask?.let { mainHandler.removeCallbacks(it) }
            preparationTimeoutTask = null
            cancelProductInputTimeout()
            safeDismissCandidateDialog()
            session.stop()
        }.onFailure { AppLog.error("订单 AI 销毁清理失败：${it.message}") }
        if (currentOwner != null) {
            runCatching { UUAI.cancelMatchingOnce(currentOwner) }
                .onFailure { AppLog.error("订单 AI 请求取消失败：${it.message}") }
            releaseOwnerSafely(currentOwner)
        }
        runCatching { listener.onOrderAiButtonStateChanged(false, false) }
            .onFailure { AppLog.error("订单 AI 按钮隐藏失败：${it.message}") }
    }

    /**
     * True only while the input timer for exactly this request is pending and the session still
     * holds it as accepted.
     */
    fun isAwaitingProductInput(generation: Long, requestId: Long): Boolean =
        !destroyed &&
            productInputTimeoutToken == RequestToken(generation, requestId) &&
            session.isAcceptedRequest(generation, requestId)

    /**
     * Pairs with resumeProductDialog under PRODUCT_DIALOG, a reason separate from the
     * CANDIDATE_DIALOG pause the controller manages itself.
     */
    fun pauseProductDialog() {
        if (destroyed) return
        session.pause(OrderAiPauseReason.PRODUCT_DIALOG)
        refreshButtonState()
    }

    /**
     * Any failed gate, a blank code, a plugin check failure or a code read failure deactivates. It
     * returns early when ready with a recognized owner and no restart pending. Once authorized it
     * goes straight to the SDK; otherwise the server lookup runs, tagged with a new attempt
     * number.
     */
    fun prepare() {
        if (destroyed || preparing) return
        if (!OrderAiPreparationGate.canPrepare(ErpVersionType.isYunFan(), FreshWeighConfig.isAIOpen)) {
            deactivate()
            return
        }
        val aiActiveCode = try {
            FreshWeighConfig.aiActiveCode
        } catch (t: Throwable) {
            AppLog.error("订单 AI 激活码读取失败：${t.message}")
            deactivate()
            return
        }
        val pluginInstalled = try {
            UUAI.isPluginInstalled(activity)
        } catch (t: Throwable) {
            AppLog.error("订单 AI 插件状态检查失败：${t.message}")
            false
        }
        if (aiActiveCode.isBlank() || !pluginInstalled) {
            deactivate()
            return
        }
        activeCode = aiActiveCode
        val currentOwner = owner
        if (capabilityReady && currentOwner != null && UUAI.isOrderOwner(currentOwner) && !needsSdkRestart) return
        if (authorized) {
            initializeSdk(needsSdkRestart)
            return
        }
        preparing = true
        val attempt = preparationAttempt + 1L
        preparationAttempt = attempt
        try {
            val posCode = AppSettings.getCashId()
            val storeId = app.defaults.AppHelper.getShopCode()
            val cash = CommonData.PostCash(CashNo = posCode, BranchId = storeId)
            val request = CommonRequest("Ma_pr_get_PosAIStatus", cash)
            GlobeUtil.api.commonService.getYYAIStatus(request.realUrl(), request).ktCallback(
                activity,
                { result ->
                    if (!destroyed && attempt == preparationAttempt) {
                        // Only the status value "1" authorizes; any other value, or a null result,
                        // deactivates.
                        if (result?.single?.PosAIStatus == "1") {
                            authorized = true
                            initializeSdk(false)
                        } else {
                            preparing = false
                            deactivate()
                        }
                    }
                },
                false,
                false,
                { _ ->
                    if (attempt == preparationAttempt) {
                        // The error callback checks only the attempt; destroy bumps the attempt,
                        // so late errors after destroy are ignored.
                        preparing = false
                        deactivate()
                    }
                }
            )
        } catch (t: Throwable) {
            AppLog.error("订单 AI 能力准备失败：${t.message}")
            preparing = false
            deactivate()
        }
    }

    /**
     * Returns whatever the session decides; a destroyed controller always returns false.
     */
    fun requestManualRecognition(): Boolean {
        if (destroyed) return false
        return session.requestManual()
    }

    fun resumeProductDialog() {
        if (destroyed) return
        session.resume(OrderAiPauseReason.PRODUCT_DIALOG)
        refreshButtonState()
    }

    /**
     * Going to the background cancels both timers, the dialog, the session's current request and
     * any SDK matching, and lifts the candidate pause, but keeps the owner. If a recognition was
     * still outstanding, pending preparation is invalidated and readiness dropped, so the next
     * prepare restarts the SDK when an owner is still held.
     */
    fun setForeground(foreground: Boolean) {
        if (destroyed) return
        session.setForeground(foreground)
        if (!foreground) {
            // This must be read before cancelRecognitionTimeout clears the token.
            val hadRecognitionTimeout = timeoutToken != null
            cancelRecognitionTimeout()
            cancelProductInputTimeout()
            safeDismissCandidateDialog()
            session.cancelCurrentRequest()
            session.resume(OrderAiPauseReason.CANDIDATE_DIALOG)
            try {
                owner?.let { UUAI.cancelMatchingOnce(it) }
            } catch (t: Throwable) {
                AppLog.error("订单 AI 后台请求取消失败：${t.message}")
            }
            // 识别请求仍在等待时切到后台，下次准备时需重启 SDK
            if (hadRecognitionTimeout) {
                preparationAttempt += 1L
                preparationTimeoutTask?.let { mainHandler.removeCallbacks(it) }
                preparationTimeoutTask = null
                needsSdkRestart = owner != null
                preparing = false
                setCapabilityReady(false)
                session.finishSdkRecovery()
            }
        }
        refreshButtonState()
    }

    /**
     * Both flags are stored locally for the button logic and also forwarded to the session.
     */
    fun updateInputState(permanentlyAllowed: Boolean, temporarilyAllowed: Boolean) {
        if (destroyed) return
        permanentlyInputAllowed = permanentlyAllowed
        temporarilyInputAllowed = temporarilyAllowed
        session.setPermanentlyInputAllowed(permanentlyAllowed)
        session.setTemporarilyInputAllowed(temporarilyAllowed)
        refreshButtonState()
    }

    /**
     * validWeight needs a finite, positive, stable reading. Finite readings, including zero or
     * negative ones, are still passed to the session, and only NaN or infinity clear it. For
     * example, 0.0 and stable is forwarded, but running stays false.
     */
    fun updateWeight(weightKg: Double, stable: Boolean) {
        if (destroyed) return
        validWeight = weightKg.isFinite() && weightKg > 0.0 && stable
        if (weightKg.isFinite()) {
            session.updateWeight(weightKg, stable)
        } else {
            session.clearWeight()
        }
        refreshButtonState()
    }

    /**
     * Holds the controller weakly, so a result arriving after it has been collected is dropped.
     * Both callbacks count as ready only if UUAI also reports the owner ready.
     */
    class SdkInitCallback(
        controller: OrderAiRecognitionController,
        private val attempt: Long,
        private val owner: Long
    ) : UUInitCallback {
        private val controllerRef = WeakReference(controller)

        override fun onActive(isActive: Boolean, message: String) {
            controllerRef.get()?.postPreparationResult(attempt, owner, isActive && UUAI.isOrderReady(owner))
        }

        override fun onInit() {
            controllerRef.get()?.postPreparationResult(attempt, owner, UUAI.isOrderReady(owner))
        }
    }

    /**
     * Delays in milliseconds: 30 s for SDK preparation, 10 s for a recognition response, and 15 s
     * for the listener to finish product input.
     */
    companion object {
        private const val PREPARATION_TIMEOUT_MS = 30_000L
        private const val REQUEST_TIMEOUT_MS = 10_000L
        private const val PRODUCT_INPUT_TIMEOUT_MS = 15_000L
    }
}
