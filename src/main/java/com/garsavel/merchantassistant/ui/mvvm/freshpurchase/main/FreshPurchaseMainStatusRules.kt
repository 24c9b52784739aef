/*
 * Turns a fresh-purchase status code and a few configuration flags into one
 * FreshPurchaseMainUiState for the main screen. resolve is the entry point. It works out status
 * visibility once and passes it to resolveStepStates for the order, receipt and report steps. It
 * also passes it to resolveDeliveryOutDisplay for the delivery-out step and its times label.
 * Finally it adds the enabled actions, which depend on the status alone. The object holds no
 * mutable state, so calls need no particular order.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

object FreshPurchaseMainStatusRules {
    /**
     * Status codes are compared by string equality, and null or any unlisted code matches none of
     * them.
     */
    private const val STATUS_NEW = "A"
    private const val STATUS_LIST_CREATED = "0"
    private const val STATUS_REGISTERED = "1"
    private const val STATUS_PURCHASE_ORDER_CREATED = "2"
    private const val STATUS_PURCHASE_RECEIPT_CREATED = "3"
    private const val STATUS_DELIVERY_OUT_CREATED = "4"
    private const val STATUS_PURCHASE_REPORT_CREATED = "9"

    /**
     * Buttons the screen may enable; resolveEnabledActions returns some or all of these.
     */
    enum class Action {
        GENERATE_PURCHASE_LIST,
        REGISTER_PURCHASE,
        GENERATE_PURCHASE_ORDER,
        GENERATE_PURCHASE_IN_STORAGE,
        GENERATE_DELIVERY_OUT,
        PURCHASE_REPORT
    }

    /**
     * JvmStatic lets Java callers call resolve directly on the class, and the trailing parameters
     * default to null or false so Kotlin callers may leave them out.
     */
    @JvmStatic
    fun resolve(
        status: String?,
        allowMoreTimesGenerateOrder: Boolean,
        psTimes: String?,
        deliveryTimesSupported: Boolean,
        purchaseOrderFlag: String? = null,
        purchaseInFlag: String? = null,
        isYunFan: Boolean = false
    ): FreshPurchaseMainUiState {
        val statusVisible = isStatusVisible(status)
        val stepStates = resolveStepStates(
            status = status,
            statusVisible = statusVisible,
            allowMoreTimesGenerateOrder = allowMoreTimesGenerateOrder,
            purchaseOrderFlag = purchaseOrderFlag,
            purchaseInFlag = purchaseInFlag,
            isYunFan = isYunFan
        )
        val deliveryOutDisplay = resolveDeliveryOutDisplay(
            status = status,
            statusVisible = statusVisible,
            allowMoreTimesGenerateOrder = allowMoreTimesGenerateOrder,
            psTimes = psTimes,
            deliveryTimesSupported = deliveryTimesSupported
        )
        // Delivery-out visibility comes from the display rules rather than straight from
        // statusVisible, while its done flag depends only on the status.
        val deliveryOut = FreshPurchaseMainStepState(
            visible = deliveryOutDisplay.visible,
            done = isDeliveryOutDone(status)
        )

        return FreshPurchaseMainUiState(
            status = status,
            purchaseOrder = stepStates.purchaseOrder,
            purchaseReceipt = stepStates.purchaseReceipt,
            deliveryOut = deliveryOut,
            purchaseReport = stepStates.purchaseReport,
            enabledActions = resolveEnabledActions(status),
            deliveryOutTimesText = deliveryOutDisplay.timesText
        )
    }

    private fun isStatusVisible(status: String?): Boolean {
        // Null, STATUS_NEW and any code outside VISIBLE_STATUSES all give false.
        return status != STATUS_NEW && status in VISIBLE_STATUSES
    }

    private fun isDeliveryOutDone(status: String?): Boolean {
        // Report-created also counts as delivery-out done, so status "9" gives true while "3"
        // gives false.
        return status == STATUS_DELIVERY_OUT_CREATED || status == STATUS_PURCHASE_REPORT_CREATED
    }

    private fun isPurchaseReportDone(status: String?): Boolean {
        return status == STATUS_PURCHASE_REPORT_CREATED
    }

    private fun resolveStepStates(
        status: String?,
        statusVisible: Boolean,
        allowMoreTimesGenerateOrder: Boolean,
        purchaseOrderFlag: String?,
        purchaseInFlag: String?,
        isYunFan: Boolean
    ): StepDisplayStates {
        // Order and receipt completion come from FreshPurchaseStatusRules, which also receives the
        // flag strings and isYunFan; receipt completion additionally uses
        // allowMoreTimesGenerateOrder.
        val purchaseOrder = FreshPurchaseMainStepState(
            visible = statusVisible,
            done = FreshPurchaseStatusRules.isPurchaseOrderDone(status, purchaseOrderFlag, isYunFan)
        )
        val purchaseReceipt = FreshPurchaseMainStepState(
            visible = statusVisible,
            done = FreshPurchaseStatusRules.isPurchaseReceiptDone(
                status,
                purchaseInFlag,
                isYunFan,
                allowMoreTimesGenerateOrder
            )
        )
        val purchaseReport = FreshPurchaseMainStepState(
            visible = statusVisible,
            done = isPurchaseReportDone(status)
        )

        return StepDisplayStates(
            purchaseOrder = purchaseOrder,
            purchaseReceipt = purchaseReceipt,
            purchaseReport = purchaseReport
        )
    }

    private fun resolveDeliveryOutDisplay(
        status: String?,
        statusVisible: Boolean,
        allowMoreTimesGenerateOrder: Boolean,
        psTimes: String?,
        deliveryTimesSupported: Boolean
    ): DeliveryOutDisplayState {
        val psTimesBlank = psTimes.isNullOrBlank()
        // Text that does not parse as a number, such as "x", becomes 0 and is handled like having
        // no count.
        val psTimesValue = psTimes?.trim()?.toIntOrNull() ?: 0
        // Example: with delivery times supported, psTimes " 3 " yields " 3 +", while "0" or "-1"
        // yields null.
        val timesText = if (deliveryTimesSupported && !psTimesBlank && psTimesValue > 0) {
            " $psTimesValue +"
        } else {
            null
        }
        // With repeated delivery-out allowed, the step is shown only while no delivery count is recorded yet
        val visible = when {
            // Report-created status overrides the count rules and falls back to status visibility.
            status == STATUS_PURCHASE_REPORT_CREATED ->
                statusVisible

            !deliveryTimesSupported || psTimesBlank ->
                statusVisible

            // Example: with delivery times supported and repeats allowed, psTimes "2" hides the
            // step, while "0" shows it even when statusVisible is false.
            allowMoreTimesGenerateOrder ->
                psTimesValue <= 0

            else ->
                statusVisible
        }

        return DeliveryOutDisplayState(
            visible = visible,
            timesText = timesText
        )
    }

    /**
     * Example: "0" enables every action except PURCHASE_REPORT, while "A", null or an unknown code
     * enables only GENERATE_PURCHASE_LIST.
     */
    private fun resolveEnabledActions(status: String?): Set<Action> {
        return when (status) {
            STATUS_LIST_CREATED -> ACTIONS_AFTER_LIST_CREATED
            STATUS_REGISTERED,
            STATUS_PURCHASE_ORDER_CREATED,
            STATUS_PURCHASE_RECEIPT_CREATED,
            STATUS_DELIVERY_OUT_CREATED,
            STATUS_PURCHASE_REPORT_CREATED -> ALL_ACTIONS

            else -> setOf(Action.GENERATE_PURCHASE_LIST)
        }
    }

    /**
     * These sets are initialized when the object loads, before any function can run, so declaring
     * them after the functions is fine.
     */
    private val VISIBLE_STATUSES = setOf(
        STATUS_LIST_CREATED,
        STATUS_REGISTERED,
        STATUS_PURCHASE_ORDER_CREATED,
        STATUS_PURCHASE_RECEIPT_CREATED,
        STATUS_DELIVERY_OUT_CREATED,
        STATUS_PURCHASE_REPORT_CREATED
    )

    private val ALL_ACTIONS = setOf(
        Action.GENERATE_PURCHASE_LIST,
        Action.REGISTER_PURCHASE,
        Action.GENERATE_PURCHASE_ORDER,
        Action.GENERATE_PURCHASE_IN_STORAGE,
        Action.GENERATE_DELIVERY_OUT,
        Action.PURCHASE_REPORT
    )

    private val ACTIONS_AFTER_LIST_CREATED = setOf(
        Action.GENERATE_PURCHASE_LIST,
        Action.REGISTER_PURCHASE,
        Action.GENERATE_PURCHASE_ORDER,
        Action.GENERATE_PURCHASE_IN_STORAGE,
        Action.GENERATE_DELIVERY_OUT
    )

    /**
     * Intermediate result of resolveDeliveryOutDisplay; timesText is null whenever no count label
     * should be shown.
     */
    data class DeliveryOutDisplayState(
        val visible: Boolean,
        val timesText: String?
    )

    /**
     * Groups the three steps whose visibility comes straight from statusVisible.
     */
    data class StepDisplayStates(
        val purchaseOrder: FreshPurchaseMainStepState,
        val purchaseReceipt: FreshPurchaseMainStepState,
        val purchaseReport: FreshPurchaseMainStepState
    )
}
