/*
 * Models one node of a two-level expandable role permission tree. Building a parent from its menus
 * gives each menu a new permission list and wraps it as a child node. checkState derives a
 * tri-state checkbox value, and selectAll toggles the whole node from that value.
 */
package com.garsavel.merchantassistant.ui.mvvm.purchase

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garsavel.merchantassistant.ui.mvvm.entity.PurchaseData
import com.garsavel.merchantassistant.ui.mvvm.entity.RolePermissionMenuInfo

data class PurchaseRoleExpandableTreeItem(val value: RolePermissionMenuInfo, val permissionMenus: List<RolePermissionMenuInfo>?) :
        AbstractExpandableItem<PurchaseRoleExpandableTreeItem>(), MultiItemEntity {

    companion object {
        const val NO_CHECK = 0
        const val PART_CHECK = 1
        const val ALL_CHECK = 2
    }

    init {
        // Each menu's permissions are replaced. Every menu gets an unchecked P_LOOK, and two
        // specific menu names also get P_ADD or P_CHECK.
        permissionMenus?.forEach {
            val permissionList = java.util.ArrayList<PurchaseData.PermissionBean>()
            permissionList.add(PurchaseData.PermissionBean("查看", "P_LOOK", false))
            if (it.name == "自主补货") {
                permissionList.add(PurchaseData.PermissionBean("新增", "P_ADD", false))
            }
            if (it.name == "账款管理") {
                permissionList.add(PurchaseData.PermissionBean("对账", "P_CHECK", false))
            }
            it.permissions = permissionList
            addSubItem(PurchaseRoleExpandableTreeItem(it, null))
        }
    }

    override fun getItemType(): Int {
        return 1
    }

    override fun getLevel(): Int {
        // Only menus with pid 0 count as top level.
        return if (value.pid == 0) 1 else 2
    }

    /**
     * 返回多选框的选中状态
     */
    val checkState: Int
        get() = if (permissionMenus.isNullOrEmpty()) {
            // For a leaf, a null permission list falls through both tests to NO_CHECK. An empty
            // list passes all and gives ALL_CHECK. One checked permission out of two gives
            // PART_CHECK.
            if (value.permissions?.all { p -> p.isChecked } != true) {
                if (value.permissions?.none { p -> p.isChecked } != false) NO_CHECK else PART_CHECK
            } else {
                ALL_CHECK
            }
        } else {
            // A parent reads only each menu's isChecked flag, not the permissions inside the
            // menus.
            if (permissionMenus.all { p -> p.isChecked }) {
                ALL_CHECK
            } else {
                if (permissionMenus.none { p -> p.isChecked }) NO_CHECK else PART_CHECK
            }
        }

    /**
     * 选择所有子项
     */
    fun selectAll() {
        // The literals 1 and 2 match PART_CHECK and ALL_CHECK. Any checked box therefore clears
        // everything, and only a fully unchecked node checks all.
        if (checkState == 1 || checkState == 2) {
            _selectAll(false)
        } else {
            _selectAll(true)
        }
    }

    /**
     * 选择所有子项
     */
    private fun _selectAll(check: Boolean) {
        // Sets the node, every menu, each menu's permissions and the node's own permissions to the
        // same flag.
        value.isChecked = check
        permissionMenus?.forEach {
            it.isChecked = check
            it.permissions?.forEach { p ->
                p.isChecked = check
            }
        }
        value.permissions?.forEach {
            it.isChecked = check
        }
    }
}
