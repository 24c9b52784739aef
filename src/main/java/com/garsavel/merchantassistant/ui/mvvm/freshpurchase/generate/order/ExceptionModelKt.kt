/*
 * Extension filters over GoodsBean lists that keep the beans matching one predicate each; the
 * three exception filters also sort so the largest deviation by absolute value comes first, while
 * the state filters keep the input order.
 */
@file:JvmName("ExceptionModelKt")

package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GoodsBean
import kotlin.math.absoluteValue

/**
 * The absolute value makes the sign irrelevant, so rates -8 and 5 come out as -8 then 5;
 * sortedByDescending is stable, so equal magnitudes keep their input order.
 */
internal fun List<GoodsBean>.filterPurchasePriceException(): List<GoodsBean> = filter { it.isPurchasePriceException() }
    .sortedByDescending { it.PriceRateDesc.absoluteValue }

internal fun List<GoodsBean>.filterNegativeInventoryException(): List<GoodsBean> = filter { it.isNegativeInventoryException() }
    .sortedByDescending { it.getNegativeInventoryCount().absoluteValue }

internal fun List<GoodsBean>.filterReceiveException(): List<GoodsBean> = filter { it.isReceiveException() }
    .sortedByDescending { it.getReceiveAndPurchaseQtyDisparity().absoluteValue }

internal fun List<GoodsBean>.filterAllPurchase(): List<GoodsBean> = filter { it.isPurchase() }

internal fun List<GoodsBean>.filterWaitPurchase(): List<GoodsBean> = filter { it.isWaitPurchaseState() }

internal fun List<GoodsBean>.filterPartPurchase(): List<GoodsBean> = filter { it.isPartPurchaseState() }

internal fun List<GoodsBean>.filterReceive(): List<GoodsBean> = filter { it.isReceived() }

internal fun List<GoodsBean>.filterWaitReceive(): List<GoodsBean> = filter { it.isWaitReceivedState() }
