package com.garsavel.merchantassistant.ui.mvvm.workOrder.model

import java.io.Serializable

/**
 *
 * @description: 配方单
 *
 */

data class BomBean(
    val BomNo: String,
    val BomName: String,
):Serializable
