/*
 * Lists the permissions of one menu node, each with an icon showing whether it is checked. A tap
 * flips the bean's isChecked in place, redraws that row and invokes the callback, which the
 * activity uses to refresh the left list and mark the screen as modified.
 */
package com.garsavel.merchantassistant.ui.mvvm.purchase

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.mvvm.entity.PurchaseData
import com.garsavel.merchantassistant.util.ktExpand.click

class PurchaseRolePermissionRightAdapter :
    BaseQuickAdapter<PurchaseData.PermissionBean, BaseViewHolder>(R.layout.item_role_permission_detail) {

    private var callback: (() -> Unit)? = null

    fun setCheckChangeCallback(callback: () -> Unit) {
        this.callback = callback
    }

    override fun convert(helper: BaseViewHolder, item: PurchaseData.PermissionBean) {
        helper.setText(R.id.tvName, item.name)
        helper.setImageResource(
            R.id.ivSelectState,
            if (item.isChecked) R.mipmap.ic_role_permission_total_select else R.mipmap.ic_role_permission_default
        )
        // The listener is rebound each time a row is drawn, so it always acts on the item
        // currently bound to that holder.
        helper.itemView.click { // 点击切换勾选状态
            item.isChecked = !item.isChecked
            notifyItemChanged(helper.layoutPosition)
            callback?.invoke()
        }
    }
}
