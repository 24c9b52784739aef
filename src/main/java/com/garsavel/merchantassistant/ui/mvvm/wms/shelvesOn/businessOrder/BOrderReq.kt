/*
 * Paged request body: page number, rows per page and search filters.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder

class BOrderReq(val page: Int = 1, //第几页
                val rows: Int = 15, //每页几条
                val params: BOrderQueryParam = BOrderQueryParam())
