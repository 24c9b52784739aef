/*
 * Serializable list row for an employee: number, name, branch name, role name and status.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

import java.io.Serializable

data class UserManagerInfo(
    val OperNo: String,
    val OperName: String,
    val BranchName: String?,
    val RoleName: String?,
    val OperStatus: String
) : Serializable
