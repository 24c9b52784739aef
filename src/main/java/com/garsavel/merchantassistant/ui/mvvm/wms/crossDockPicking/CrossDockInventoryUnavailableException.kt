/*
 * Exception carrying a typed reason, whose enum name becomes the message.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

internal class CrossDockInventoryUnavailableException(
    val reason: CrossDockInventoryUnavailableReason
) : IllegalStateException(reason.name)
