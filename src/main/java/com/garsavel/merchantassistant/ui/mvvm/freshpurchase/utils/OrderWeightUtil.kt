/*
 * Shares one scale reading stream across screens and decides whether an order kind or line item
 * needs weighing or a tare dialog. The first addCallback opens the scale and starts a coroutine
 * that collects the scale data holder. That coroutine passes each reading to every registered
 * listener on the main thread. Removing the last listener, or calling stopCollection, closes the
 * scale, stops collection, drops all listeners and cancels the coroutine. The weight and stability
 * getters read the holder's latest value synchronously.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.utils

import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.provider.ScaleDataHolder
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighConfig
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale.ScaleUtils
import app.config.CartPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.SpHelper

//  frsh 权重相关的
object OrderWeightUtil {
    private val scaleUtils by lazy { ScaleUtils }

    internal val weightCallbacks = mutableListOf<(ScaleDataHolder) -> Unit>()
    internal val scaleDataHolder = scaleUtils.scaleDataStatusModel.scaleDataHolder

    private var job: Job? = null

    // 提前返回的订单类型
    val EARLY_RETURN_ORDER_KINDS: Set<OrderKind> = HashSet(listOf(
        OrderKind.DIAO_BO_ZHUAN_RU_DAN, OrderKind.PEISONGSHOUHUO,
        OrderKind.PEITUISHOUHUO, OrderKind.PRICE_TAG_DISCOUNT, OrderKind.JIAQIANDAYIN,
        OrderKind.PI_FA_TUI_HUO, OrderKind.CAIGOUTUIHUO, OrderKind.PEISONGCHUKU,
        OrderKind.PEITUICHUKU, OrderKind.YUPAN, OrderKind.PICIPANDIAN,
        OrderKind.KUCUNDAN, OrderKind.YICHANG
    ))

    // 需要称重的订单类型
    val NEED_WEIGHT_ORDER_KINDS: Set<OrderKind> = HashSet(listOf(
        OrderKind.PI_FA_XIAO_SHOU_DAN, OrderKind.DIAO_BO_SHEN_QING
    ))

    // 不需要称重的订单类型
    val NOT_NEED_WEIGHT_ORDER_KINDS: Set<OrderKind> = HashSet(listOf(
        OrderKind.SHENGXIAN_TIAO_JIA, OrderKind.ZONG_HE_TIAO_JIA,
        OrderKind.JIAQIANDAYIN, OrderKind.YUPAN
    ))

    fun addCallback(callback: (ScaleDataHolder) -> Unit) {
        // Duplicates are found by equality, so registering the same lambda instance twice has no
        // effect. Only the change from zero to one listener starts the scale.
        val added = !weightCallbacks.contains(callback)
        if (added) {
            weightCallbacks.add(callback)
        }
        if (added && weightCallbacks.size == 1) {
            startCollection(callback)
        }
    }

    /**
     * 获取称重值
     */
    val weight: Double
        get() = weightDataHolder.weight

    val weightDataHolder: ScaleDataHolder
        get() = scaleDataHolder.value

    /**
     * 判断是否开启称重
     */
    val isOpenWeight: Boolean
        get() = CartPrefs.screenOrientation && FreshWeighConfig.scaleType != null

    /**
     * A null kind is in neither set, so both checks return false for it.
     */
    fun needGetWeight(orderKind: OrderKind?) = orderKind in NEED_WEIGHT_ORDER_KINDS

    fun notNeedGetWeight(orderKind: OrderKind?) = orderKind in NOT_NEED_WEIGHT_ORDER_KINDS

    fun notShowTareWeightDialogAndAddItem(detailBean: DetailBean): Boolean {
        val isFreshWeight = DetailBeanHelper.isFreshWeight(detailBean)
        // True only for fresh-weighed items with a positive live reading while weighing is
        // enabled. Unlike showTareWeightDialog, a stable reading is not required here.
        return isFreshWeight && isOpenWeight && weight > 0.00
    }

    fun removeCallback(callback: (ScaleDataHolder) -> Unit) {
        // Once the list is empty, the scale is shut down so the device is not left open with no
        // listeners.
        weightCallbacks.remove(callback)
        if (weightCallbacks.isEmpty()) {
            stopCollection()
        }
    }

    /**
     * 显示皮重弹窗的条件
     */
    fun showTareWeightDialog(detailBean: DetailBean): Boolean {
        val isFreshWeight = DetailBeanHelper.isFreshWeight(detailBean)
        if (isFreshWeight && isOpenWeight) {
            // Also needs the stored preference flag, which is false when absent, plus a stable
            // reading and a positive weight. For example, a stable 0.0 reading returns false.
            return SpHelper.getInstance("").preferences.getBoolean("Land_Order_Tare_Weight", false) &&
                weightIsStable() && weight > 0.00
        }
        return false
    }


    /**
     * 开始重量数据流收集
     */
    fun startCollection(weightDataCallback: (ScaleDataHolder) -> Unit) {
        // Open scale
        scaleUtils.getScale().open()
        scaleUtils.getScale().readWeight()

        // Register callback
        if (!weightCallbacks.contains(weightDataCallback)) {
            weightCallbacks.add(weightDataCallback)
        }

        // Start the data flow
        scaleUtils.scaleDataStatusModel.startCollecting()

        // Any earlier job reference is replaced. Each callback runs on Main, and its exception is
        // caught and printed, so one failing listener neither blocks the others nor ends
        // collection.
        job = GlobalScope.launch {
            scaleDataHolder.collect { holder ->
                withContext(Dispatchers.Main) {
                    weightCallbacks.forEach { callback ->
                        try {
                            callback.invoke(holder)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * 停止重量数据流收集
     */
    fun stopCollection() {
        scaleUtils.getScale().close()
        scaleUtils.scaleDataStatusModel.stopCollecting()
        // Because the list is cleared, a screen must call addCallback again after a stop to
        // receive readings.
        weightCallbacks.clear()
        job?.cancel(null)
    }

    fun weightIsStable(): Boolean {
        return weightDataHolder.isStable
    }
}
