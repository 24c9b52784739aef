package com.garsavel.merchantassistant.ui.basicUiComponent.compose

/**
 * Status shown by a tag; each entry's doc gives its label.
 */
enum class TagStatus {
    /** 未审核 */
    Unaudited,

    /** 待发货 */
    PendingShip,

    /** 待收货 */
    PendingReceive,

    /** 已发货 */
    Shipped,

    /** 已收货 */
    Received,

    /** 已审核 */
    Audited
}
