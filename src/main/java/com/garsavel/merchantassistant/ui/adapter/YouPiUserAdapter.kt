/*
 * Lists authorised mobile numbers with one highlighted selected row; a delete icon, after
 * confirmation, reports the numbers of all other rows.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.YouPiUserRep
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import app.config.CartPrefs

class YouPiUserAdapter(private val activity:Activity, private val onDeleted: (String) -> Unit) : BaseQuickAdapter<YouPiUserRep, BaseViewHolder>(R.layout.item_youpi_user) {

    companion object{

        /**
         * On OK, joins the mobile of every row except the one at this holder's current position,
         * each followed by a comma, and passes it to onDeleted. Rows A, B, C with B removed give
         * "A,C,"; a single row gives an empty string.
         */
        private fun onUnbindClick(adapter:YouPiUserAdapter,item:YouPiUserRep, helper:BaseViewHolder,view: View){
            PromptDialog(adapter.activity,"解除${item.mobile}授权？").apply {
                setCallBack(object : PromptDialog.OkCallBack() {
                    override fun btnOk() {
                        var mobiles = ""
                        adapter.data.forEachIndexed { index, youPiUserRep ->
                            if (index != helper.layoutPosition) {
                                mobiles = "$mobiles${youPiUserRep.mobile},"
                            }
                        }
                        adapter.onDeleted(mobiles)
                    }
                })
            }.show()
        }

    }

    // 更新选中的item位置，并刷新新旧两个位置
    var selectPos = -1
        set(value) {
            // Refreshes only the previous and new rows; -1 means no selection, and positions
            // beyond data are skipped.
            val pre = field
            field = value
            if (pre != -1 && pre < data.size) {
                this@YouPiUserAdapter.notifyItemChanged(pre)
            }
            if (field != -1 && field < data.size) {
                this@YouPiUserAdapter.notifyItemChanged(field)
            }
        }

    override fun convert(helper: BaseViewHolder, item: YouPiUserRep) {

        if (selectPos == helper.layoutPosition) {
            helper.itemView.setBackgroundResource(R.drawable.border_gray_bottom_selected)
        } else if (CartPrefs.screenOrientation){
            helper.itemView.setBackgroundResource(R.drawable.border_gray_top_fixed)
        } else{
            helper.itemView.setBackgroundResource(R.drawable.border_gray_bottom)
        }

        helper.setText(R.id.tv_mobile, item.mobile)

        helper.getView<ImageView>(R.id.img_delete).setOnClickListener { onUnbindClick(this, item, helper, it) }
    }
}
