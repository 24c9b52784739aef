package com.garsavel.merchantassistant.ui.mvvm.entity

import app.config.AppSettings

/**
 * RcMachine reads AppSettings.getEquipmentId() each time an instance is built, not once.
 */
data class PostSortOrderDetail(
        val SheetNo: String,
        val GatherId: String? = null,
        val PsSheetNo: String? = null,
        val RcMachine: String = AppSettings.getEquipmentId()
)
