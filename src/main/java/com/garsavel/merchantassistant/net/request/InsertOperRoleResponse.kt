/*
 * Wraps one non-null RoleId string as a data class.
 */
package com.garsavel.merchantassistant.net.request

data class InsertOperRoleResponse(val RoleId: String)
