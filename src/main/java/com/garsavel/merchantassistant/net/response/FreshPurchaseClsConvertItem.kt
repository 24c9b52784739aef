package com.garsavel.merchantassistant.net.response

/**
 *
 * @param GatherType String,分类类型
 * @param Memo String,备注
 */
data class FreshPurchaseClsConvertItem(
        val ItemClsNo: String,//类别编号
        val ItemClsName: String,//类别名称
        val ItemClsParentNo: String,//上级类别编号
        var expanded:Boolean,
        val GatherType: String,//分类类型
        val Memo: String,
        var items:MutableList<FreshPurchaseClsConvertItem>
)
