package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt

/**
 * 保存鲜货采购验货请求实体类
 *
 * @param SheetNo 	单号
 * @param SupNo 	供应商编号
 * @param ItemId 	商品ID
 * @param Pcs 	件数
 * @param ReceiveQty 	验收数量
 * @param TareQty 	皮重
 * @param OperId 	操作人
 * @param WaveNo 	波次号
 * @param AddType 添加类型
 * @param WeightQty 重量
 */
data class SaveFreshPurchaseReceiptRequest(
    val SheetNo: String,
    val SupNo: String,
    val ItemId: String,
    val Pcs: String,
    val ReceiveQty: Double,
    val TareQty: String,
    val OperId: String,
    val WaveNo: String?,
    val AddType: String,
    val WeightQty: String?= null,

    ) {
    /**
     * AddType takes one of these codes as a string, so compare it with these constants rather than
     * with numbers.
     */
    companion object{
        const val ADD_TYPE_0 = "0"
        const val ADD_TYPE_1 = "1"
    }

}
