/*
 * Three delivery stages, ordered: waiting, processing, then done.
 */
package com.garsavel.merchantassistant.net.response

enum class FreshDeliveryState {
    WAIT,
    PROCESSING,
    DONE,
}
