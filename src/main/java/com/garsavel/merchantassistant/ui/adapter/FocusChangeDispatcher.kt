/*
 * Routes focus changes from many edit fields through one View.OnFocusChangeListener, picking a
 * static handler by the integer kind. Each instance keeps four untyped slots (target, extra, text,
 * watcher) whose real types differ per kind. They are cast only when focus changes, so a wrong
 * argument throws a ClassCastException at that moment rather than at construction. The handler
 * gets the slots plus the view and focus flag unchanged.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.dialog.DeliveryInDialog
import com.garsavel.merchantassistant.ui.dialog.DeliveryOutDialog
import com.garsavel.merchantassistant.ui.dialog.DeliveryOutNewDialog
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail
import com.garsavel.merchantassistant.ui.mvvm.sort.sowingByBoard.SowingGoodsByBoardAdapt
import com.garsavel.merchantassistant.ui.mvvm.sort.sowingByBoard.SowingGoodsByBoardWatcher
import com.garsavel.merchantassistant.ui.mvvm.sort.sowingGoods.SowingGoodsAdapt
import com.garsavel.merchantassistant.ui.mvvm.sort.sowingGoods.SowingGoodsWatcher
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.ui.view.NumTextWatcher
import com.garsavel.merchantassistant.util.EditTextWatcherUtil
import kotlin.jvm.internal.Ref

class FocusChangeDispatcher : View.OnFocusChangeListener {

    val kind: Int
    val target: Any
    val extra: Any
    val text: Any
    val watcher: Any

    /**
     * Typed form for adapter cases; extra comes before text here, the reverse of the general
     * constructor's order.
     */
    constructor(adapter: BaseQuickAdapter<*, *>, extra: Any, text: EditText, watcher: KmTextWatcher, kind: Int) {
        this.kind = kind
        this.target = adapter
        this.extra = extra
        this.text = text
        this.watcher = watcher
    }

    /**
     * General form for slots that are not an adapter, EditText and KmTextWatcher; arguments go
     * target, text, extra, watcher.
     */
    constructor(target: Any, text: Any, extra: Any, watcher: Any, kind: Int) {
        this.kind = kind
        this.target = target
        this.text = text
        this.extra = extra
        this.watcher = watcher
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Kind 0 is multi-package quantity, 1 procurement storage rows, 2 to 4 the three delivery
        // dialogs and 5 board sowing. Any other value falls to SowingGoodsAdapt.
        when (kind) {
            5 -> {
                SowingGoodsByBoardAdapt.handleEditFocusChange(target as SowingGoodsByBoardAdapt, extra as SortOrderDetail,text as EditText,
                    watcher as SowingGoodsByBoardWatcher, view, hasFocus)
            }

            1 -> {
                ProcurementStorageDetailItemAdapt.handleEditFocusChange(target as ProcurementStorageDetailItemAdapt, extra as BaseViewHolder, text as EditText, watcher as ProcurementStorageDetailItemWatcher, view, hasFocus)
            }

            0 -> {
                // For kind 0 the slots hold a Ref.ObjectRef (target), the EditText (text), the
                // adapter (extra) and a DetailBean (watcher).
                MultiPackageGoodsAdapter.onQtyFocusChanged(target as Ref.ObjectRef<*>, text as EditText, extra as MultiPackageGoodsAdapter, watcher as DetailBean, view, hasFocus)
            }

            2 -> {
                // For kinds 2 to 4 the text slot carries a NumTextWatcher and extra an
                // EditTextWatcherUtil, not a view.
                DeliveryInDialog.invokeNumFocusChange(target as DeliveryInDialog, text as NumTextWatcher, extra as EditTextWatcherUtil, watcher as KmTextWatcher, view, hasFocus)
            }

            3 -> {
                DeliveryOutDialog.onNumFocusChange(target as DeliveryOutDialog, text as NumTextWatcher, extra as EditTextWatcherUtil, watcher as KmTextWatcher, view, hasFocus)
            }
            4 -> {
                DeliveryOutNewDialog.onNumFocusChanged(target as DeliveryOutNewDialog,text as NumTextWatcher,extra as EditTextWatcherUtil, watcher as KmTextWatcher,  view,hasFocus)
            }
            else->{
                SowingGoodsAdapt.handleEditFocusChange(target as SowingGoodsAdapt, extra as BaseViewHolder, text as EditText, watcher as SowingGoodsWatcher, view, hasFocus)
            }
        }
    }
}
