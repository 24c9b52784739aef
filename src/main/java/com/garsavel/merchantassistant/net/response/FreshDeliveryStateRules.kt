/*
 * Turns raw delivery-state codes into FreshDeliveryState values and progress counts. Codes are
 * read only when isYunFan is true. Otherwise, or for an unknown code, the caller's fallback lambda
 * is invoked and its result returned.
 */
package com.garsavel.merchantassistant.net.response

object FreshDeliveryStateRules {
    fun resolveBranchState(
        isYunFan: Boolean,
        deliveryState: String?,
        fallback: () -> FreshDeliveryState,
    ): FreshDeliveryState {
        return when {
            // Branch codes have two stages only, so "1" means DONE here, not PROCESSING as in
            // resolveGoodsState.
            isYunFan && deliveryState == "0" -> FreshDeliveryState.WAIT
            isYunFan && deliveryState == "1" -> FreshDeliveryState.DONE
            else -> fallback.invoke()
        }
    }

    fun resolveGoodsState(
        isYunFan: Boolean,
        deliveryState: String?,
        fallback: () -> FreshDeliveryState,
    ): FreshDeliveryState {
        return when {
            isYunFan && deliveryState == "0" -> FreshDeliveryState.WAIT
            isYunFan && deliveryState == "1" -> FreshDeliveryState.PROCESSING
            isYunFan && deliveryState == "2" -> FreshDeliveryState.DONE
            else -> fallback.invoke()
        }
    }

    /**
     * Any code outside 0/1/9 yields null. Example: ["1","0","9","1"] gives completed 2 and total
     * 3, because "9" is left out of the total.
     */
    fun detailProgressOrNull(states: List<String>?): FreshDeliveryProgress? {
        if (states.isNullOrEmpty() || states.any { !isValidDetailState(it) }) {
            return null
        }
        return FreshDeliveryProgress(
            completedCount = states.count { it == "1" },
            totalCount = states.count { it != "9" },
        )
    }

    fun isValidBranchState(deliveryState: String?): Boolean = deliveryState == "0" || deliveryState == "1"

    fun isValidGoodsState(deliveryState: String?): Boolean = deliveryState == "0" || deliveryState == "1" || deliveryState == "2"

    fun isValidDetailState(deliveryState: String?): Boolean = deliveryState == "0" || deliveryState == "1" || deliveryState == "9"
}
