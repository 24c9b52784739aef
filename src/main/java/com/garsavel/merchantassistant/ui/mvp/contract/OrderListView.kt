/*
 * Declares the view callbacks for an order list screen, including the delete-sheet result.
 */
package com.garsavel.merchantassistant.ui.mvp.contract

import androidx.fragment.app.FragmentActivity
import com.library.base.base.IView

interface OrderListView : IView {
    fun deleteSheetback()

    override fun getActivity(): FragmentActivity
}
