package com.garsavel.merchantassistant.net.response

/**
 * 采购申请 品种
 *
 * @param ItemClsNo String,类别编号
 * @param ItemClsName String,类别名称
 */
data class FreshPurchaseClsItem(
        val ItemClsNo: String,
        val ItemClsName: String,
        val ItemClsLevel: String,
        //上级类别编号
        val ItemClsParentNo: String? = "",
        val GatherType: String,
        val Memo: String
)
