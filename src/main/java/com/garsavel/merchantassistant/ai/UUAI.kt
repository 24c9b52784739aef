/*
 * Keeps one copy of the SDK's state for the whole process and moves it through start, init,
 * activation and matching. start() records scope, code and callback and then calls YoYoUtils.init.
 * The init signals from aiListener and sdkInitListener reach onInitDone, which either declares the
 * SDK ready or requests activation; the activation answer, from activateListener or aiListener,
 * ends in onActivated. Matching results come back through aiListener and go to the one pending
 * order request, or otherwise to every registered UUMatchingCall. The order methods take an owner
 * token from OrderAiSdkOwnership, and for a token that is no longer current they do nothing or
 * return false.
 */
package com.garsavel.merchantassistant.ai

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import cn.calmebex.yoyocore.IYoYoCoreAiListener
import cn.calmebex.yoyocore.IYoYoListener
import cn.calmebex.yoyocore.IYoYoSdkInitListener
import cn.calmebex.yoyocore.YoYoCoreAIContentBean
import cn.calmebex.yoyocore.YoYoCoreAIMatchingRequest
import cn.calmebex.yoyocore.YoYoCoreActivateInfo
import cn.calmebex.yoyocore.YoYoCoreActivateRequest
import cn.calmebex.yoyocore.YoYoCoreInitRequest
import cn.calmebex.yoyocore.YoYoCoreItemInfo
import cn.calmebex.yoyocore.YoYoCoreSdkConfig
import cn.calmebex.yoyocore.YoYoErrorReplay
import cn.calmebex.yoyocore.YoYoMatchingReply
import cn.calmebex.yoyocore.YoYoReply
import cn.calmebex.yoyocore.enums.RecognitionModelEnum
import cn.calmebex.yoyocore.enums.WeightStableEnum
import cn.calmebex.yoyocore.enums.YoYoActivityTagEnum
import cn.calmebex.yoyocore.utils.YoYoUtils
import cn.calmebex.yoyocore.utils.yoyo.ReplyCode
import cn.calmebex.yoyocore.utils.yoyo.YoYoCommonUtils
import com.garsavel.merchantassistant.net.response.BaseFreshPurchaseBean
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale.ScaleUtils
import logging.AppLog
import toast.ToastUtils2
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.math.roundToInt

/**
 * The app's wrapper of the YoYo vision SDK (cn.calmebex.yoyocore, reached through [YoYoUtils]).
 * The fresh-weigh screens start it for their catalog, register for every matching result and let it
 * match the scale's load in a loop; an order screen acquires an owner, starts it for order
 * recognition and asks for one matching at a time.
 */
object UUAI {
    /**
     * Pause between two matchings of the loop, and also the default delay before the first one.
     */
    private const val MATCHING_INTERVAL_MS = 1000L

    /**
     * Bound to the main looper, so matchingTask, and with it every looped matching request, runs
     * on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Copy-on-write, so a screen can register or unregister from inside onEventAIMatching while
     * the dispatch loop is running; a call added twice is kept only once.
     */
    private val matchCalls = CopyOnWriteArraySet<UUMatchingCall>()
    /**
     * Holds the order screens' owner tokens and the claim on the single pending request; every
     * order entry point checks its token here first.
     */
    private val ownership = OrderAiSdkOwnership()

    /** Scope the SDK was last started for; null while it is not started. */
    @Volatile
    private var scope: UUAICatalogScope? = null

    /** True once the SDK reported its init and the device is activated. */
    @Volatile
    private var ready = false

    /**
     * Set by start and cleared once the outcome is reported, so a callback hears at most once per
     * start; while it is null, late init or activation events from the SDK are ignored.
     */
    @Volatile
    private var initCallback: UUInitCallback? = null
    /**
     * The code of the last start. It is kept because activation happens later, in an SDK callback
     * through onInitDone, and needs the code again.
     */
    private var activeCode = ""

    /** The one pending order matching and its owner. */
    @Volatile
    private var onceCall: UUMatchingCall? = null
    /**
     * The owner whose claim put onceCall in place; the dispatch completes the claim under this
     * owner, so a result that arrives after the owner changed is not taken as the order's.
     */
    private var onceOwner = 0L

    /**
     * Sends one matching and then schedules itself again, so once posted it repeats every
     * MATCHING_INTERVAL_MS until stopHandler or releaseUU removes it.
     */
    private val matchingTask = object : Runnable {
        override fun run() {
            matching()
            // Rescheduled after every run whatever the SDK answered; the reply of aiMatching is
            // not read here.
            handler.postDelayed(this, MATCHING_INTERVAL_MS)
        }
    }

    private val aiListener = object : IYoYoCoreAiListener.Stub() {
        override fun onEventAIMatching(reply: YoYoMatchingReply?) {
            val data = reply?.data
            // A missing reply or missing data still reaches the receivers, as an empty tag and a
            // null list.
            val tag = data?.matchingTag ?: ""
            val resultList = data?.resultList
            val call = onceCall
            // A pending order request takes the result; otherwise every registered screen gets it.
            if (call != null && ownership.completeRequest(onceOwner)) {
                // Cleared before the call, so the receiver may start a new matchingOnce from
                // inside its callback.
                onceCall = null
                call.onEventAIMatching(tag, resultList)
                return
            }
            // Reached during the fresh-weigh loop, and also when no claim could be completed for
            // onceOwner; in that case a pending onceCall stays set and the result goes to the
            // registered screens.
            for (matchCall in matchCalls) {
                matchCall.onEventAIMatching(tag, resultList)
            }
        }

        override fun onEventActive(reply: YoYoReply?) {
            // A null reply counts as a failed activation with an empty message.
            onActivated(reply?.code == ReplyCode.Success, reply?.message ?: "")
        }

        override fun onEventInit(reply: YoYoReply?) {
            // Any other code is dropped, and initCallback keeps waiting for another signal.
            if (reply?.code == ReplyCode.Success) onInitDone()
        }
    }

    private val sdkInitListener = object : IYoYoSdkInitListener.Stub() {
        // Nothing happens on this signal; only onResInitSuccess leads on to activation.
        override fun onSOInitSuccess(reply: YoYoReply?) {
        }

        override fun onResInitSuccess() {
            // Both this and a successful onEventInit call onInitDone. Once the first of them has
            // made the SDK ready, the second finds no callback and stops.
            onInitDone()
        }
    }

    private val activateListener = object : IYoYoListener.Stub() {
        override fun onEventSuccess(reply: YoYoReply?) {
            onActivated(true, reply?.message ?: "")
        }

        override fun onEventFailure(reply: YoYoErrorReplay?) {
            onActivated(false, reply?.message ?: "")
        }
    }

    /**
     * After the init the device must be activated: an activated device is ready at once, any other
     * is activated with the code the user entered, and the SDK's answer decides.
     */
    private fun onInitDone() {
        // Returns at once when no start is waiting, for example after releaseUU or after the
        // outcome was already reported.
        val callback = initCallback ?: return
        // Anything other than a true data value, a null reply included, means the device is not
        // activated.
        if (YoYoUtils.isActivateStatus()?.data == true) {
            // ready is set before the callback runs, so isOrderReady can already pass inside
            // onInit.
            ready = true
            initCallback = null
            callback.onInit()
        } else {
            // The activation answer may come through activateListener or through
            // aiListener.onEventActive; whichever arrives first reaches onActivated while the
            // callback is still set.
            YoYoUtils.initActivate(YoYoCoreActivateRequest(YoYoCoreActivateInfo(cdKey = activeCode)), activateListener)
        }
    }

    private fun onActivated(isActive: Boolean, message: String) {
        val callback = initCallback ?: return
        // Cleared before the callback runs, so a start made from inside onActive keeps its own
        // callback.
        initCallback = null
        // A failed activation leaves ready false, and isOrderReady false with it.
        ready = isActive
        callback.onActive(isActive, message)
    }

    private fun start(activity: Activity, code: String, catalogScope: UUAICatalogScope, callback: UUInitCallback) {
        AppLog.log("YYAI --> init scope=$catalogScope")
        // All state is set before init is called, so even an SDK signal delivered during init sees
        // the new scope, code and callback.
        scope = catalogScope
        // Reset so that no order request gets through between a restart and its new outcome.
        ready = false
        activeCode = code
        initCallback = callback
        // The same listener objects are passed on every start, so answers from an earlier start
        // still arrive at the current handlers.
        YoYoUtils.init(activity, YoYoCoreInitRequest(code, null), aiListener, YoYoCoreSdkConfig(), sdkInitListener)
    }

    /** Starts the SDK for the fresh-weigh screens. */
    fun initSdk(activity: Activity, activeCode: String, callback: UUInitCallback) {
        // No owner check: the fresh-weigh start replaces whatever the SDK was started for, and its
        // scope keeps isOrderReady false.
        start(activity, activeCode, UUAICatalogScope.FRESH_WEIGHT_ONLY, callback)
    }

    /** A matching of the scale's load: its weight in grams and whether it has settled. */
    private fun scaleRequest() = YoYoCoreAIMatchingRequest(
        (ScaleUtils.weight.value * 1000).roundToInt(),
        if (ScaleUtils.stable.value) WeightStableEnum.Stable else WeightStableEnum.Unstable,
        RecognitionModelEnum.Normal
    )

    /** Asks the SDK once to recognise what lies on the scale now. */
    fun matching() {
        // The reply is not read; the recognised goods arrive later through aiListener.
        YoYoUtils.aiMatching(scaleRequest())
    }

    /** Matches the scale's load again and again, the first time after [delayMs]. */
    fun startHandler(delayMs: Long = MATCHING_INTERVAL_MS) {
        // Removing first means a second call moves the next run instead of starting a second loop.
        handler.removeCallbacks(matchingTask)
        handler.postDelayed(matchingTask, delayMs)
    }

    fun stopHandler() {
        // Removes only the scheduled run; a request already sent still delivers its result to the
        // registered calls.
        handler.removeCallbacks(matchingTask)
    }

    /**
     * Results reach the call until it is unregistered, and the set holds a strong reference to it
     * until then.
     */
    fun registerMatchCall(call: UUMatchingCall) {
        matchCalls.add(call)
    }

    fun unregisterMatchCall(call: UUMatchingCall) {
        matchCalls.remove(call)
    }

    /** Opens the SDK's learning screen for the goods of [bean]. */
    fun aiMark(bean: BaseFreshPurchaseBean) {
        // Only plu and itemName are filled from the bean; every other field of the item keeps its
        // default.
        val itemInfo = YoYoCoreItemInfo()
        itemInfo.plu = bean.itemId
        itemInfo.itemName = bean.itemName
        YoYoUtils.startYoYoLearnActivity(itemInfo)
    }

    /** Stops the SDK and lets go of its service. */
    fun releaseUU() {
        // The loop is stopped before the SDK is uninitialised, so no further matching is posted
        // after the teardown.
        stopHandler()
        ready = false
        scope = null
        // Clearing the callback means a late init or activation signal is ignored.
        initCallback = null
        YoYoUtils.unInit()
        // unInit is sent before the service is unbound.
        YoYoUtils.unbindYoYoService()
    }

    fun isPluginInstalled(context: Context): Boolean = YoYoCommonUtils.isInstall(context)

    /** Runs [onInstalled] when the recognition service is installed, else says that it is not. */
    fun checkInstall(context: Context, onInstalled: () -> Unit) {
        if (isPluginInstalled(context)) {
            onInstalled()
        } else {
            // Only the toast appears; onInstalled is not called.
            ToastUtils2.show("识别服务未安装，请安装后重试")
        }
    }

    /** Opens the SDK's settings screen. */
    fun settingYYAI() {
        YoYoUtils.startYoYoActivity(YoYoActivityTagEnum.SETTING)
    }

    /** The first icon of each result's goods, in the order of [contentList]; "" where it has none. */
    fun getImage(contentList: List<YoYoCoreAIContentBean>): List<String> {
        // One lookup covers all results. A result without sku_code is asked for as "", and a
        // missing reply or missing data yields an empty map, which makes every entry "".
        val icons = YoYoUtils.getGoodsIconList(contentList.map { it.sku_code ?: "" })?.data ?: emptyMap()
        // The output has the same length and order as contentList, and results with the same code
        // get the same icon.
        return contentList.map { icons[it.sku_code ?: ""]?.firstOrNull() ?: "" }
    }

    fun acquireOrderOwner(): Long = ownership.acquire()

    fun isOrderOwner(owner: Long): Boolean = ownership.isCurrent(owner)

    /**
     * All three must hold: the start completed, it was an order start, and owner still holds the
     * SDK.
     */
    fun isOrderReady(owner: Long): Boolean =
        ready && scope == UUAICatalogScope.ORDER_RECOGNITION && ownership.isCurrent(owner)

    /** Gives the SDK up for [owner]: its pending request is dropped and the SDK stopped. */
    fun releaseOrderOwner(owner: Long) {
        // The pending request goes first, before the token is given up.
        cancelMatchingOnce(owner)
        // The SDK is stopped only when this release succeeded and the SDK was started for orders;
        // a fresh-weigh start made since then keeps running.
        if (ownership.release(owner) && scope == UUAICatalogScope.ORDER_RECOGNITION) {
            ready = false
            scope = null
            initCallback = null
            YoYoUtils.unInit()
        }
    }

    fun initOrderSdk(activity: Activity, activeCode: String, owner: Long, callback: UUInitCallback) {
        // A stale owner is ignored: nothing starts and the callback is never called.
        if (!ownership.isCurrent(owner)) return
        start(activity, activeCode, UUAICatalogScope.ORDER_RECOGNITION, callback)
    }

    fun restartOrderSdk(activity: Activity, activeCode: String, owner: Long, callback: UUInitCallback) {
        if (!ownership.isCurrent(owner)) return
        // Drops this owner's pending request, stops the SDK and starts it again; unlike
        // releaseOrderOwner, the token stays held.
        cancelMatchingOnce(owner)
        YoYoUtils.unInit()
        start(activity, activeCode, UUAICatalogScope.ORDER_RECOGNITION, callback)
    }

    /**
     * Sends one matching for [owner]; [call] gets its result. False when the SDK is not ready for
     * this owner, another request is pending, or the SDK refused the request.
     */
    fun matchingOnce(owner: Long, call: UUMatchingCall): Boolean {
        // claimRequest fails while another request is pending, so two order requests never
        // overlap.
        if (!isOrderReady(owner) || !ownership.claimRequest(owner)) return false
        // Recorded before the request goes out, so a result that comes back quickly already finds
        // its receiver.
        onceOwner = owner
        onceCall = call
        // A null reply counts as refused; the claim is then given back and onceCall cleared.
        if (YoYoUtils.aiMatching(scaleRequest())?.code != ReplyCode.Success) {
            cancelMatchingOnce(owner)
            return false
        }
        return true
    }

    fun cancelMatchingOnce(owner: Long) {
        // onceCall is cleared only when this owner's claim was the one completed; another owner's
        // pending request stays.
        if (ownership.completeRequest(owner)) onceCall = null
    }

    /** The recognised code as the order compares it, or null when [owner] no longer holds the SDK. */
    fun normalizeOrderBarcode(owner: Long, code: String?): String? {
        // A stale owner gets null even for a valid code.
        if (!ownership.isCurrent(owner)) return null
        return OrderAiProductIdentity.normalizeBarcode(code)
    }
}
