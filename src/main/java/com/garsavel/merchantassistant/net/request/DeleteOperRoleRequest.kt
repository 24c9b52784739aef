/*
 * Request carrying a RoleId and an OperId, both non-null strings.
 */
package com.garsavel.merchantassistant.net.request

data class DeleteOperRoleRequest (
    val RoleId: String,
    val OperId: String
)
