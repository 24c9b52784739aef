/*
 * Shows a non-cancelable progress dialog that lists status messages under a title. Once
 * showButtons(true) is called, it swaps the progress bar for retry and cancel buttons and changes
 * the title to a finished text. Each button runs its callback and then dismisses the dialog.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.DialogGenerateLoadingBinding
import com.garsavel.merchantassistant.util.ktExpand.click
import com.library.base.base.BaseDialog
import com.library.base.base.BaseVHAdapter
import com.blankj.utilcode.util.ScreenUtils

class GenerateLoadingDialog(
    context: Context,
    private val titleText: String,
    private val retryClick: () -> Unit = {},
    private val cancelClick: () -> Unit = {}
) : BaseDialog(context, R.style.myDialogFloating) {

    private val binding by lazy { DialogGenerateLoadingBinding.inflate(layoutInflater) }

    override fun initData() {
        // The width is four fifths of the screen, computed with integer division; for example,
        // 1080 px gives 1080 / 5 * 4 = 864.
        setContentView(binding.root, ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() / 5 * 4, ViewGroup.LayoutParams.WRAP_CONTENT))

        setCancelable(false) // 不能手动取消弹窗

        binding.rv.adapter = adapter

        binding.tvTitle.text = titleText

        binding.tvOk.text = "重试"

        binding.tvOk.click {
            retryClick.invoke()
            dismiss()
        }
        binding.tvCancel.click {
            cancelClick.invoke()
            dismiss()
        }
    }

    fun showButtons(show: Boolean) {
        // Only the exact approve-sheet title, which matches TEXT_APPROVE_SHEET in
        // GenerateDialogFactory, gets the review-finished text. Every other title gets the
        // generated text.
        binding.tvTitle.text = if (!show) {
            titleText
        } else {
            when (titleText) {
                "正在审核单据..." -> "审核完毕"
                else -> "生成完毕"
            }
        }
        binding.clButtons.visibility = if (show) View.VISIBLE else View.GONE
        binding.progressBar.visibility = if (!show) View.VISIBLE else View.GONE
    }

    fun showMsgList(messages: List<String>) {
        binding.progressBar.visibility = View.VISIBLE
        adapter.setNewData(messages)
        // Jumps to the newest message, which is the last one in the list.
        binding.rv.scrollToPosition(messages.lastIndex)
    }

    inner class Adapter : BaseVHAdapter<String>(R.layout.item_generate_dialog_msg_list) {
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.tvMsg, item)
        }
    }

    private val adapter = Adapter()
}
