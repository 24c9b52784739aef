/*
 * RoleId defaults to null, while RoleNo, RoleName and the Details list must always be given.
 */
package com.garsavel.merchantassistant.net.request

data class InsertOperRoleRequest(
    val RoleId: String? = null,
    val RoleNo: String,
    val RoleName: String,
    val Details: List<InsertOperRoleRequestDetail>
) : RowBaseReq()
