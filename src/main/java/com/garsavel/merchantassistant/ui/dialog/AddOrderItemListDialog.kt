/*
 * Shows a read-only list of items, each row showing its ItemId and ItemName, in a dialog whose OK
 * button only dismisses it.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseDialog
import com.garsavel.merchantassistant.databinding.DialogAddOrderItemListBinding
import com.garsavel.merchantassistant.net.response.GetfreashPrBillAddNewRequestBillResponse
import com.garsavel.merchantassistant.util.Configure
import com.garsavel.merchantassistant.util.ktExpand.click

class AddOrderItemListDialog(context: Context, private val itemList: List<GetfreashPrBillAddNewRequestBillResponse>) : BaseDialog(context, R.style.myDialogFloating) {

    private lateinit var binding: DialogAddOrderItemListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAddOrderItemListBinding.inflate(layoutInflater)
        // Integer division happens first. On a 1080 x 1920 screen the width is 1080/10*9 = 972,
        // and the height is 1920/5 = 384 times 2.8, which truncates to 1075 px.
        setContentView(binding.root, ViewGroup.LayoutParams(Configure.getScreenWidth() / 10 * 9, (Configure.getScreenHeight() / 5 * 2.8).toInt()))

        binding.rvWaveList.adapter =
            object : BaseQuickAdapter<GetfreashPrBillAddNewRequestBillResponse, BaseViewHolder>(R.layout.adp_no_request_branch, itemList) {
                override fun convert(helper: BaseViewHolder, item: GetfreashPrBillAddNewRequestBillResponse) {
                    // Id and name are separated by two spaces, and a null value prints as "null"
                    // through the string template.
                    helper.setText(R.id.tv_name, "${item.ItemId}  ${item.ItemName}")
                }
            }

        binding.tvOk.click {
            dismiss()
        }
    }
}
