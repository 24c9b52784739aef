/*
 * Holds purchase user and permission models, and converts permission checkboxes to and from a
 * three-character string of '1'/'0' flags. getPermissionGrantCode writes one flag per key in
 * PERMISSION_KEY order (look, add, check), and setPermissionChecked reads positions 0 to 2 back,
 * so both rely on that one order.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

import com.garsavel.merchantassistant.net.response.MiniUser
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PurchaseData {

    data class YouCaiUser(
        val createDate: String,
        val memo: String?,
        val nickName: String,
        val openId: String?,
        val roleId: String,
        val roleName: String,
        val status: Int,
        val unionId: String?,
        val updateDate: String?,
        val userId: Int,
        override val mobile: String,
        @SerializedName("UserName") override val userName: String,
        @SerializedName("UserNo") override val userNo: String
    ): Serializable, MiniUser


    data class PermissionSaveBean(
        var roleId: Int,
        val menuName: String,
        val menuCode: String,
        val btnGrantStr: String,
    )

    /**
     * isChecked is mutable so setPermissionChecked can update the beans in place.
     */
    data class PermissionBean(val name: String, val key: String, var isChecked: Boolean)

    companion object {

        /** 看 */
        const val P_LOOK = "P_LOOK"
        /** 新增 */
        const val P_ADD = "P_ADD"
        /** 审核 */
        const val P_CHECK = "P_CHECK"

        //key值顺序不能变！！！
        private val PERMISSION_KEY = arrayOf(
            P_LOOK,
            P_ADD,
            P_CHECK
        )

        /**
         * 按顺序转成二进制编码(看权限的权限码是0，新增为1...)
         */
        fun getPermissionGrantCode(permissions: List<PermissionBean>): String {
            var grantStr = ""
            PERMISSION_KEY.forEach { key ->
                val bean = permissions.firstOrNull { it.key == key }
                // A key with no bean, or an unchecked one, gives "0", and duplicates use the first
                // match. For example, LOOK checked, ADD unchecked and CHECK absent gives "100".
                val grant = if (bean?.isChecked == true) "1" else "0"
                grantStr += grant
            }
            return grantStr
        }

        /**
         * 根据二进制编码设置权限选中状态
         */
        fun setPermissionChecked(
            permissionStr: String?,
            permissions: List<PermissionBean>?,
        ) {
            permissions?.forEach {
                // A null permissionStr unchecks every bean, and a non-null one must have at least
                // three characters.
                if (it.key == P_LOOK) it.isChecked = permissionStr?.get(0) == '1'
                if (it.key == P_ADD) it.isChecked = permissionStr?.get(1) == '1'
                if (it.key == P_CHECK) it.isChecked = permissionStr?.get(2) == '1'
            }
        }
    }
}
