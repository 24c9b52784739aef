package com.garsavel.merchantassistant.net.response

import com.garsavel.merchantassistant.net.request.ItemSubInfosItem
import java.io.Serializable

/**
 * @property categoryId String 品目ID
 * @property ItemBrand String 品牌
 * @property ItemClsId String 分类ID
 * @property ItemName String 商品名称
 * @property ItemSize String? 商品规格
 * @property Memo String 商品简介
 * @property PfPrice String? 商品批发价
 * @property ProductArea String? 商品产地
 * @property SalePrice String 商品零售价
 * @property Status String 商品状态
 * @property UnitFactor String 商品系数
 * @property UnitNo String? 商品单位
 * @property ItemPicUrl String? 商品图片
 * @property youPiItemId String 有品商品ID
 * @property isSaleStatus String 商品上下架状态
 * @property minOrdQua Int 最小起订量
 * @property onlineUnitFlag String 线上业务商品显示的单位
 * @property itemSubInfosItem List<ItemSubInfosItem>? 子类商品
 */
// 批发商城商品模型
data class WholesaleGoods(
    val ItemBrand: String = "",
    var ItemClsId: String = "",
    var ItemId: String = "",
    var ItemName: String = "",
    var ItemSize: String? = null,
    var ItemSubno: String = "",
    var Memo: String = "",

    // 新品标志
    val NewFlag: String = "",
    var PfPrice: String? = null,
    val ProductArea: String? = null,

    // 促销标志
    val PromoteFlag: String = "",

    val SalePrice: String = "",
    var Status: String = "",

    /** 商品系数 */
    val UnitFactor: String = "",

    var UnitNo: String? = null,
    var categoryId: String = "",
    var mainImg: String? = null,
    var otherImgs: String? = null,
    val ItemPicUrl: String? = null,
    val imgDomainName: String? = null,
    val youPiItemId: String,
    var isSaleStatus: String,
    var minOrdQua: Int = 0,
    var onlineMemo: String = "",
    var UnitFlag: String = "",
    val onlineUnitFlag: String = "",
    var itemSubInfosItem: List<ItemSubInfosItem>? = null,

    // 商品产期
    var ProductDate: String? = null,
    // 有效期
    val ValidDays: String? = null,
    // 商品标签
    var ProductLabel: String? = null,

    // 热卖状态
    var HotSaleState: String? = null,

    // 新品推荐状态
    var NewItemRecommend: String? = null,

    // 排名
    var Ranking: Int = 0,

    // 是否是鲜品
    var isFresh: Boolean = false,

    // 是否选中
    var isSelected: Boolean = false
) :
    Serializable {

    /** 取反操作热卖爆品和新品推荐 */
    fun reversalState(state: String?): String = if (state == "1") {
        "0"
    } else if (state == "0") {
        "1"
    } else {
        "0"
    }

    /** 热卖爆品文案 */
    fun hotSaleText(): String = if ("0".equals(HotSaleState)) {
        "热卖\n爆品"
    } else {
        "取消\n热卖"
    }

    /** 新品推荐文案 */
    fun newItemText(): String = if ("0".equals(NewItemRecommend)) {
        "新品\n推荐"
    } else {
        "取消\n推荐"
    }

    /**
     * Compile-time constants: callers copy these values in when built, so a changed value only
     * reaches code that is rebuilt.
     */
    companion object {
        /**
         * Same wording as newItemText() offers when NewItemRecommend is "0", without the line
         * break; keep the two in step if either changes.
         */
        const val NEW = "新品推荐"
        /**
         * Same wording as hotSaleText() offers when HotSaleState is "0", without the line break.
         * TYPE_HOT and TYPE_NEW below are separate short keys, not these labels.
         */
        const val HOT = "热卖爆品"

        /** 热卖爆品 */
        const val TYPE_HOT = "hot"

        /** 新品推荐 */
        const val TYPE_NEW = "new"
    }
}
