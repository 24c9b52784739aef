package com.garsavel.merchantassistant.ui.mvp.contract

import androidx.fragment.app.FragmentActivity
import com.library.base.base.ActivityClickHandler

/**
 * View for order lists. deleteSheetback is the callback after a delete.
 */
interface OrderListView : ActivityClickHandler {
    fun deleteSheetback()

    override fun getActivity(): FragmentActivity
}
