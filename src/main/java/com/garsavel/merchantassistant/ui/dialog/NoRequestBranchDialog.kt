/*
 * Shows a floating dialog listing branches, each row giving the branch number and then its name,
 * with OK and Cancel buttons at the bottom. The content size is worked out from the screen when
 * the dialog is created. Both buttons report to an optional CallBack set through setCallBack and
 * then dismiss, so the dialog still closes when no callback is set.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseDialog
import com.garsavel.merchantassistant.databinding.DialogNoRequestBranchBinding
import com.garsavel.merchantassistant.net.response.GetFreashPrBillBranchListBean
import com.garsavel.merchantassistant.util.Configure

@Suppress("unused")
class NoRequestBranchDialog(context: Context, private val list: List<GetFreashPrBillBranchListBean>) :
    BaseDialog(context, R.style.myDialogFloating) {

    private var callBack: CallBack? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogNoRequestBranchBinding.inflate(layoutInflater)
        // Width is nine tenths of the screen and height 2.8 fifths, with integer division first: a
        // 1080 by 1920 screen gives 1080/10*9 = 972 and 1920/5 = 384, times 2.8 = 1075.2,
        // truncated to 1075.
        this.setContentView(
            binding.root, ViewGroup.LayoutParams(
                Configure.getScreenWidth() / 10 * 9, (Configure.getScreenHeight() / 5 * 2.8).toInt()
            )
        )
        val adp = object :
            BaseQuickAdapter<GetFreashPrBillBranchListBean, BaseViewHolder>(R.layout.adp_no_request_branch, list) {
            override fun convert(helper: BaseViewHolder, bean: GetFreashPrBillBranchListBean) {
                helper.setText(R.id.tv_name, "${bean.BranchNo} ${bean.BranchName}")
            }
        }
        binding.lvItem.layoutManager = LinearLayoutManager(context)
        binding.lvItem.adapter = adp

        binding.bottom.tvOk.setOnClickListener(this::onClick)
        binding.bottom.tvCancel.setOnClickListener(this::onClick)
    }

    /**
     * Returns the dialog itself so the call can be chained.
     */
    fun setCallBack(callBack: CallBack): NoRequestBranchDialog {
        this.callBack = callBack
        return this
    }

    /**
     * Shared handler for both bottom buttons, told apart by view id; the callback runs before
     * dismiss.
     */
    private fun onClick(view: View) {
        when (view.id) {
            R.id.tv_cancel -> {
                callBack?.cancel()
                dismiss()
            }

            R.id.tv_ok -> {
                callBack?.ok()
                dismiss()
            }
        }
    }

    interface CallBack {
        fun cancel()
        fun ok()
    }
}
