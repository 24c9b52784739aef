/*
 * Holds two non-null strings, RoleId and Operators, and extends no base class.
 */
package com.garsavel.merchantassistant.net.request

data class InsertOperRoleOperatorRequest(val RoleId: String, val Operators: String)
