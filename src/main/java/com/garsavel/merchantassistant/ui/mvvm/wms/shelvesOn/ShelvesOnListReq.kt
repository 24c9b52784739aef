/*
 * Paged list request whose defaults ask for page 1 with 50 rows.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn

data class ShelvesOnListReq(
    val page: Int = 1,
    val rows: Int = 50,
    val params: ShelvesOnParam = ShelvesOnParam()
)
