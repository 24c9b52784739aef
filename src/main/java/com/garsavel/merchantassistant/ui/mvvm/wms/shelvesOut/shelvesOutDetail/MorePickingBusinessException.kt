/*
 * Plain Exception subclass that carries only a message and no cause.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail

class MorePickingBusinessException(message: String) : Exception(message)
