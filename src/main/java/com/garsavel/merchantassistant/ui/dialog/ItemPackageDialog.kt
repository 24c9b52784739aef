/*
 * Lists the package options of one WholesaleGoods in a dialog and lets the user flip each option's
 * status between "1" and "0". On OK it returns the adapter's edited list together with the goods.
 * The status changes are written straight into the adapter's data entries. Cancel only dismisses.
 * The callback is optional and has to be set through setItemCallBack before OK is pressed; if it
 * is never set, OK simply closes the dialog.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseDialog
import com.garsavel.merchantassistant.databinding.DialogItemPackageBinding
import com.garsavel.merchantassistant.net.response.OtherPackageRespItem
import com.garsavel.merchantassistant.net.response.WholesaleGoods
import com.garsavel.merchantassistant.ui.adapter.ItemPackageAdapter
import com.garsavel.merchantassistant.util.Configure

class ItemPackageDialog(context: Context, private val list: List<OtherPackageRespItem>?, private val item: WholesaleGoods) :
    BaseDialog(context, R.style.itemPackageDialog) {

    private val itemPackageAdapter by lazy {
        ItemPackageAdapter()
    }

    private var itemCallBack: ItemCallBack? = null
    private lateinit var binding: DialogItemPackageBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogItemPackageBinding.inflate(layoutInflater)
        // The width is the screen width minus the dp80 dimension, and the height wraps its
        // content; for example, a 1080 px screen with dp80 resolving to 240 px gives an 840 px
        // wide dialog.
        val params =
            ViewGroup.LayoutParams(Configure.getScreenWidth() - context.resources.getDimensionPixelOffset(R.dimen.dp80), ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(binding.root, params)
        binding.recyList.layoutManager = LinearLayoutManager(context)
        binding.recyList.adapter = itemPackageAdapter
        binding.tvItemName.text = item.ItemName
        binding.tvItemNo.text = item.ItemSubno
        itemPackageAdapter.setNewData(list)
        // Any child click in a row toggles that row: "1" becomes "0", and any other value,
        // including null, becomes "1". Then notifyItemChanged redraws only that position.
        itemPackageAdapter.setOnItemChildClickListener { adapter, view, position ->
            if ("1" == itemPackageAdapter.data[position].status) {
                itemPackageAdapter.data[position].status="0"
            }else{
                itemPackageAdapter.data[position].status="1"
            }
            itemPackageAdapter.notifyItemChanged(position)
        }
        binding.bottomView.tvCancel.setOnClickListener {
            dismiss()
        }
        // Passes the adapter's data rather than the constructor list, so the receiver sees the
        // statuses as toggled.
        binding.bottomView.tvOk.setOnClickListener {
            itemCallBack?.let {
                it.otherPackageResp(itemPackageAdapter.data, item)
            }
            dismiss()
        }
    }

    fun setItemCallBack(itemCallBack: ItemCallBack) {
        this.itemCallBack = itemCallBack
    }

    interface ItemCallBack {
        fun otherPackageResp(otherPackageResp: MutableList<OtherPackageRespItem>, item: WholesaleGoods)
    }
}
