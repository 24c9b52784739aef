/*
 * Shows a role-permission tree node's permissions as a flat list of rows with a check icon, and
 * lets the user toggle each one. The nested Bean.createList builds the rows by pairing the node's
 * permission keys with matching menu entries and appending any extra grant names. convert then
 * reads each row's state back from the node and writes a toggled state through it on click. An
 * optional callback is fired after each toggle so the host can react to the change.
 */
package com.garsavel.merchantassistant.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.request.GetOperRoleOperResponse
import com.garsavel.merchantassistant.ui.mvvm.rolepermissions.RolePermissionExpandableTreeItem
import com.garsavel.merchantassistant.util.ktExpand.click
import com.library.base.base.BaseAdapter

class RolePermissionsSetRightAdapter : BaseAdapter<RolePermissionsSetRightAdapter.Bean, BaseViewHolder>(R.layout.item_role_permission_detail){
    data class Bean(
        val node: RolePermissionExpandableTreeItem,
        val menu: GetOperRoleOperResponse
    ) {
        companion object {
            /**
             * Walks the node's permission keys in order and keeps only those with a menu whose
             * FOper equals the key, so unknown keys produce no row. Then each "/"-separated
             * segment of OperGrantName becomes an extra row whose response is built from that
             * segment passed twice. For example, "A/B" adds two rows after the matched ones.
             */
            fun createList(self: RolePermissionExpandableTreeItem, menus: List<GetOperRoleOperResponse>): List<Bean> {
                val list = mutableListOf<Bean>()
                for (key in self.value.keys) {
                    val menu = menus.find { it.FOper == key }
                    if (menu != null) {
                        list.add(Bean(self, menu))
                    }
                }
                val extra = self.value.OperGrantName
                if (!extra.isNullOrEmpty()) {
                    val arr = extra.split("/")
                    arr.forEach {
                        list.add(Bean(self, GetOperRoleOperResponse(it, it)))
                    }
                }
                return list
            }
        }
    }

    private var callback: (() -> Unit)? = null
    fun setPermissionCheckStateChangeCallback(callback: () -> Unit) {
        this.callback = callback
    }

    /**
     * A key present in the node's map gives the state directly; otherwise the extra-grant lookup
     * supplies it, which covers the rows added from OperGrantName.
     */
    public override fun convert(helper: BaseViewHolder, item: Bean) {
        val value = item.node.value
        val state = if (value.containsKey(item.menu.FOper)) {
            value[item.menu.FOper]
        } else {
            value.getExtraOperGrant(item.menu.FOper)
        }
        helper.setText(R.id.tvName, item.menu.FName.trim())
        helper.setImageResource(R.id.ivSelectState, if (state == "1") R.drawable.ic_success_rect_theme_svg else R.drawable.ic_success_rect_theme_svg_2)
        // The click flips the state captured at bind time ("1" becomes "0", anything else becomes
        // "1"). It stores the new state on the node and rebinds this row so the icon reflects it.
        helper.itemView.click {
            item.node.changeMenuState(item.menu, if (state == "1") "0" else "1")
            notifyItemChanged(helper.layoutPosition)
            callback?.invoke()
        }
    }
}
