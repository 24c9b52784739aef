/*
 * Exception type for cross-dock picking failures, an IllegalStateException carrying only a
 * message.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

class CrossDockPickingContractException(message: String) : IllegalStateException(message)
