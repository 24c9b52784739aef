/*
 * Pairs a department number with its name, and is Serializable.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

import java.io.Serializable

data class OperDepartment(
        val DeptNo: String,
        val DeptName: String) : Serializable {}
