/*
 * Binds one row index so that invoking this action calls onToggle with that index.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

private class BranchToggleAction(
    private val onToggle: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() = toggle()

    fun toggle() {
        onToggle(index)
    }
}
