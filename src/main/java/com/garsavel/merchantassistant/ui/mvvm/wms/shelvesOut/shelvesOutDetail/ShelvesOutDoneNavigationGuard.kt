/*
 * A latch: tryEnter succeeds once, and later calls return false until allowNextEntry clears it.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail

class ShelvesOutDoneNavigationGuard {

    private var entered = false

    fun allowNextEntry() {
        entered = false
    }

    fun tryEnter(): Boolean {
        if (entered) return false
        entered = true
        return true
    }
}
