/*
 * Routes every focus change on a view to a static handler picked by the integer kind, passing the
 * view and focus flag along. The untyped target and holder are cast to that handler's expected
 * types on each event.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout

import android.view.View
import android.widget.EditText

import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.ui.mvvm.mall.view.LevelListView
import com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.move.MoveGoodsByCardBoardAdapt
import com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.move.MoveGoodsByCardBoardAdapt.ConvertWatcher

import kotlin.jvm.internal.Ref

/**
 * Forwards focus changes to one of several handlers, chosen by [kind].
 */
class FocusChangeDispatcher(
    val kind: Int,
    val target: Any,
    val holder: Any,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Only 0 and 1 pick named handlers; any other value, including negatives, falls through to
        // the MoveGoodsByCardBoardAdapt handler.
        when (kind) {
            // The casts run on each focus event, so a target or holder of the wrong type for this
            // kind throws ClassCastException then, not at construction.
            0 -> GenerateDeliveryOutPriceAdapter.invokeFocusChange(
                target as GenerateDeliveryOutPriceAdapter,
                holder as BaseViewHolder,
                view,
                hasFocus
            )
            // For kind 1, target must be a Ref.ObjectRef and holder the LevelListView itself.
            1 -> LevelListView.onEtDetailFocusChange(
                target as Ref.ObjectRef<*>,
                holder as LevelListView,
                view,
                hasFocus
            )
            else -> MoveGoodsByCardBoardAdapt.invokeFocusChange(
                target as EditText,
                holder as ConvertWatcher,
                view,
                hasFocus
            )
        }
    }
}
