/*
 * Message given as a resource id, an optional detail, and an event id defaulting to zero.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

data class CrossDockMessage(val resource: Int, val detail: String? = null, val eventId: Long = 0)
