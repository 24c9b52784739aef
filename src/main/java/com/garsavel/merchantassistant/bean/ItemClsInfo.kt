/*
 * Item class node with parent, children and item count, inheriting request fields from RowBaseReq.
 */
package com.garsavel.merchantassistant.bean

import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.net.request.RowBaseReq

data class ItemClsInfo(
    var ItemClsNo: String? = null,
    var ItemClsParentNo: String? = null,
    var ItemClsName: String? = null,
    var ItemClsLevel: String? = null,
    var pageNum: Int = 0,
    var subItemCls: List<ItemCls>? = null,
    var hasParentCls: Boolean = false,
    var hasSubCls: Boolean = false,
    var itemCount: Int = 0,
) : RowBaseReq()
