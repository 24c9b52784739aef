/*
 * Dialog that lists delivery-centre branches through a DeliveryCenterAdapter and preselects the
 * entry whose branchNo matches selected. Tapping a row only moves the selection. Nothing is
 * returned until OK hands the chosen entry to the callback and dismisses. The window size depends
 * on CartPrefs.screenOrientation.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.DialogSelectDeliveryCenterBinding
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp
import com.garsavel.merchantassistant.util.Configure
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.dp
import com.library.base.base.BaseDialog
import app.config.CartPrefs
import com.blankj.utilcode.util.Utils

class SelectDeliveryCenterDialog(
    context: Context,
    private val selected: GetFreashPrBillPsBranchResp? = null,
    private val dataList: List<GetFreashPrBillPsBranchResp>,
    private val callback: (GetFreashPrBillPsBranchResp) -> Unit
) : BaseDialog(context, R.style.myDialogFloating) {

    private val binding: DialogSelectDeliveryCenterBinding by lazy {
        DialogSelectDeliveryCenterBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // When the flag is true, the dialog is 480dp wide and its content height is held between
        // 50% and 80% of the display height. Otherwise it is half the screen width with wrapped
        // height.
        if (CartPrefs.screenOrientation) {
            setContentView(
                binding.root,
                ViewGroup.LayoutParams(
                    480.dp,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            val view = binding.clParent
            val clParent = (if (view is ConstraintLayout) view else null)
            if (clParent != null) {
                val mWindowManager =
                    Utils.getApp().getSystemService("window") as WindowManager?
                var height = -1
                // If no WindowManager is available, height stays -1, so the bounds become
                // Math.round(-0.8) = -1 and Math.round(-0.5) = 0.
                if (mWindowManager != null) {
                    val point = Point()
                    mWindowManager.getDefaultDisplay().getSize(point)
                    height = point.y
                }
                // Example: a display 1920 px tall gives 1536.0 for the maximum and 960.0 for the
                // minimum before rounding.
                clParent.setMaxHeight(
                    Math.round(
                        (0.8 * height.toDouble())
                    ).toInt()
                )
                clParent.setMinHeight(
                    Math.round(
                        (height.toDouble() * 0.5)
                    ).toInt()
                )
            }
        } else {
            setContentView(
                binding.root,
                ViewGroup.LayoutParams(
                    Configure.getScreenWidth() / 2,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }

        val adapter = DeliveryCenterAdapter(R.layout.item_delivery_center, dataList)
        adapter.setOnItemClickListener { quickAdapter, view, position ->
            onItemClick(adapter, quickAdapter, view, position)
        }
        binding.rv.adapter = adapter

        // Matching is by branchNo, not object identity. If several entries share it, each match
        // updates the selection and the last one processed stays selected.
        selected?.let {
            dataList.forEach { d ->
                if (it.branchNo == d.branchNo) {
                    adapter.updateSelectPos(dataList.indexOf(d))
                }
            }
        }

        binding.tvOk.click {
            onOkClick(adapter, it)
        }

    }

    /**
     * Only the position is used; the other parameters are ignored.
     */
    private fun onItemClick(
        it: DeliveryCenterAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        it.updateSelectPos(position)
    }

    private fun onOkClick(it: DeliveryCenterAdapter, view: TextView) {
        // With no selection (selectPos -1), OK does nothing and the dialog stays open.
        if (it.selectPos < 0) return
        // selectPos indexes dataList, the same list the adapter was built from.
        callback.invoke(dataList[it.selectPos])
        dismiss()
    }
}
