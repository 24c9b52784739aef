/*
 * Holds one coupon record and the stores it lists, as an immutable Kotlin data class that Gson
 * fills from JSON by field name. The nested store type carries each store's id, name, address and
 * status.
 */
package com.garsavel.merchantassistant.net.youshu.bean

import com.google.gson.annotations.SerializedName

 /**
  * Only couponPrice is declared nullable here. couponId reads the JSON key couponId or its
  * alternate id, and when both appear Gson keeps whichever comes last in the object.
  */
 data class CouponResp(
    val applyStoresType: Int,
    val apportionType: Long,
    val storeVos: List<StoreVo>,
    val baseInfoType: Int,
    val buyingDate: String,
    val cardNumber: String,
    val canUse: Boolean,
    val couponCode: String,
    val couponDeductionMoney: Long,
    val couponDesc: String,
    val couponDiscountPrice: Long,
    @SerializedName(alternate = ["id"], value = "couponId")
    val couponId: Long,
    val couponName: String,
    val couponNum: Int,
    val couponPrice: Long?,
    val couponState: Int,
    val couponSubName: String,
    val couponType: Int,
    val couponType2: Int,
    val couponUserId: Long,
    val createDate: String,
    val discount: String,
    val exchangeSource: Int,
    val expireDate: String,
    val fixedBeginTerm: Int,
    val fixedTerm: Int,
    val getTime: String,
    val goodsCode: String,
    val goodsId: Long,
    val goodsName: String,
    val goodsType: Int,
    val goodsUpc: String,
    val lessCustomer: String,
    val logo: String,
    val merchantRate: Int,
    val overdueTips: String,
    val productUrl: String,
    val stockQty: Int,
    val storeId: Long,
    val takePart: Int,
    val thirdRate: Int,
    val unavailableMsg: String,
    val usableEndTime: String,
    val usableStartTime: String,
    val useScope: Int,
    val useType: Int,
    val userId: Long,
    val usingDate: String,
    val consumeCouponType: Int,
    val worker: Long
) {

    /**
     * One entry of storeVos. As a data class it takes equality from all four fields, so two
     * entries are equal only when address, status, storeId and storeName all match.
     */
    data class StoreVo(
        val address: String,
        val status: Int,
        val storeId: Long,
        val storeName: String
    )
}
