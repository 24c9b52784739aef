package com.garsavel.merchantassistant.ui.mvvm.entity

import java.io.Serializable

/**
 * 当前用户是否启用根据部门出该货功能
 * @property OperType String
 */
data class OperType(val OperType: String) : Serializable
