/*
 * Code and value pair implementing MoreSelectDialog.MoreSelect, with value as the select value and
 * mSelected backing isSelected and setSelected.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

import com.garsavel.merchantassistant.ui.dialog.MoreSelectDialog

data class ExceptionTypeResult(
    val code: String, val value: String,
    var mSelected: Boolean = false
) : MoreSelectDialog.MoreSelect {
    override fun getSelectValue(): String {
        return value
    }

    override fun isSelected(): Boolean {
        return mSelected
    }

    override fun setSelected(selected: Boolean) {
        mSelected = selected
    }

    /**
     * Returns a separate instance, so later setSelected calls on either one leave the other
     * unchanged.
     */
    override fun clone(): ExceptionTypeResult {
        return this.copy()
    }

    fun copy(): ExceptionTypeResult {
        return ExceptionTypeResult(code, value, mSelected)
    }

}
