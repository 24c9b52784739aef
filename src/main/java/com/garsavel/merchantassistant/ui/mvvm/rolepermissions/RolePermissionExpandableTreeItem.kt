/*
 * Models one node of a role-permission tree shown in an expandable list. Each node wraps a role
 * record whose map entries hold permission flags keyed by operation code, and links to its parent
 * and children. Edits flow downward: changeMenuState and selectAll write "1" or "0" into this node
 * and, recursively, into every descendant. Check state flows upward: getCheckState collects a
 * state from each leaf, and each leaf's state is worked out from its entries that match
 * permissionMenus, together with its OperGrant string.
 */
package com.garsavel.merchantassistant.ui.mvvm.rolepermissions

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garsavel.merchantassistant.net.request.GetOperRoleInfoResponse
import com.garsavel.merchantassistant.net.request.GetOperRoleOperResponse

data class RolePermissionExpandableTreeItem(
    val value: GetOperRoleInfoResponse,
    private val permissionMenus: List<GetOperRoleOperResponse>,
) : AbstractExpandableItem<RolePermissionExpandableTreeItem>(), MultiItemEntity {
    var parent: RolePermissionExpandableTreeItem? = null
    var children: ArrayList<RolePermissionExpandableTreeItem>? = null

    companion object {
        const val NO_CHECK = 0  // 未选中状态
        const val PART_CHECK = 1  // 部分选中状态
        const val ALL_CHECK = 2  // 全选选中状态
    }

    override fun getItemType(): Int {
        return 1
    }

    override fun getLevel(): Int {
        return try {
            // A null FLevel, or one that fails to parse, falls back to level 1, so "2" gives 2 and
            // "x" gives 1.
            value.FLevel?.toInt() ?: 1
        } catch (e: Exception) {
            e.printStackTrace()
            1
        }
    }

    /**
     * 内存中树形结构修改权限
     */
    fun changeMenuState(
        menu: GetOperRoleOperResponse,
        value: String,
    ) {
        changeChildrenMenuState(this, menu, value)
    }

    /**
     * 循环遍历修改所有子权限
     */
    private fun changeChildrenMenuState(
        self: RolePermissionExpandableTreeItem,
        menu: GetOperRoleOperResponse,
        value: String,
    ) {
        // A key already in the map is set directly, and any other operation code goes to
        // updateExtraOperGrant.
        if (self.value.containsKey(menu.FOper)) {
            self.value[menu.FOper] = value
        } else {
            self.value.updateExtraOperGrant(menu.FOper, value)
        }
        if (self.haveChildren()) {
            self.children?.forEach {
                changeChildrenMenuState(
                    it,
                    menu,
                    value,
                )
            }
        }
    }

    fun haveChildren(): Boolean = !(children.isNullOrEmpty())

    /**
     * Only leaves contribute, because a node with children never reports its own entries. Leaf
     * states [ALL, ALL] give ALL_CHECK, [NO, NO] give NO_CHECK, and [ALL, NO] give PART_CHECK.
     */
    fun getCheckState(): Int {
        val allState = ArrayList<Int>()
        checkState(this, allState)
        val allCheck = allState.all { it == ALL_CHECK }
        val noCheck = allState.all { it == NO_CHECK }
        return when {
            allCheck -> ALL_CHECK
            noCheck -> NO_CHECK
            else -> PART_CHECK
        }
    }

    private fun checkState(
        node: RolePermissionExpandableTreeItem,
        checkList: MutableList<Int>,
    ) {
        if (!node.haveChildren()) {
            checkList.add(checkState(node.value))
        } else {
            node.children?.forEach { checkState(it, checkList) }
        }
    }

    private fun checkState(role: GetOperRoleInfoResponse): Int {
        var allCheck = true
        var noCheck = true
        val stateList = ArrayList<Boolean>()
        for (operation in role.entries) {
            val (key, value) = operation
            permissionMenus.firstOrNull { it.FOper == key }?.let {
                // Only entries whose key matches some menu's FOper are counted, and "1" counts as
                // checked.
                stateList.add(value == "1")
            }
            // These OperGrant tests ignore the current entry, so they only take effect if the role
            // has at least one entry. A '0' anywhere rules out ALL_CHECK, and a '1' rules out
            // NO_CHECK.
            if (allCheck && !role.OperGrantName.isNullOrEmpty() && role.OperGrant.contains("0")) {
                allCheck = false
            }
            if (noCheck && !role.OperGrantName.isNullOrEmpty() && role.OperGrant.contains("1")) {
                noCheck = false
            }
        }
        // An empty stateList passes both all and none. Since allCheck is tested first, a leaf with
        // no matching entries reports ALL_CHECK unless OperGrant blocks it.
        allCheck = stateList.all { it } && allCheck
        noCheck = stateList.none { it } && noCheck
        return when {
            allCheck -> ALL_CHECK
            noCheck -> NO_CHECK
            else -> PART_CHECK
        }
    }

    /**
     * 全选
     */
    fun selectAll() {
        // Acts as a toggle: a partly or fully checked subtree is cleared, and only a fully
        // unchecked one is selected.
        val checkState = getCheckState()
        if (checkState == PART_CHECK || checkState == ALL_CHECK) {
            _selectAll(this, false)
        } else {
            _selectAll(this, true)
        }
    }

    private fun _selectAll(
        node: RolePermissionExpandableTreeItem,
        check: Boolean,
    ) {
        node.value.entries.forEach { entry ->
            permissionMenus.forEach { menu ->
                if (menu.FOper == entry.key) {
                    node.value[entry.key] = if (check) "1" else "0"
                }
            }
            val extraOperGrantNames = node.value.extraOperGrantNames
            if (extraOperGrantNames.isNotEmpty()) {
                // One character is written per extra grant name, so three names with check=true
                // give "111". The step is skipped for a node whose map is empty.
                node.value.OperGrant = (if (check) "1" else "0").repeat(extraOperGrantNames.size)
            }
        }
        if (node.haveChildren()) {
            node.children?.forEach {
                _selectAll(it, check)
            }
        }
    }

}
