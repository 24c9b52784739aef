/*
 * The two swipe positions of a list row: closed or open.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods

internal enum class SwipeState { CLOSED, OPEN }
