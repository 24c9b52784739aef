/*
 * Holds the string codes that identify each business document (sheet) type. SheetTypeHelper
 * compares against literal copies of these values rather than these constants, so changing a value
 * here does not change what the helper matches, and both places must be edited together. Codes
 * vary in length, for example "POS", "CKCK", "SRSR", "WMS_PD" and "SHOP". "POS" also begins with
 * "PO", so only exact equality tells codes apart.
 */
package com.garsavel.merchantassistant.base.create

object SheetType {
    /**
     * 采购订单
     */
    const val TRANSNO_CAIGOUDINGDAN = "PO"

    /**
     * pos单
     */
    const val TRANSNO_RETAILORDER = "POS"

    /**
     * 需求单
     */
    const val TRANSNO_REQUESTGOOD = "YH"

    /**
     * 批发销售单
     */
    const val TRANSNO_PIFAXIAOSHOU = "SO"

    /**
     * 采购退货计划单
     */
    const val TRANSNO_TUIHUOJIHUA = "TH"

    /**
     * 盘点抬头
     */
    const val TRANSNO_PREPAREINVENTORY = "PR"

    /**
     * 价签打印
     */
    const val TRANSNO_PRICETAGPRINT = "QP"

    /**
     * No SheetTypeHelper predicate matches this code, or TRANSNO_YONGXU below.
     */
    const val TRANSNO_PROMOTION = "SP"

    const val TRANSNO_YONGXU = "YO"

    /**
     * 价签调整
     */
    const val TRANSNO_GOODSPRICING = "PA"

    /**
     * 快速盘点
     */
    const val TRANSNO_KUAISUPANDIAN = "PQ"

    /**
     * 有品商城
     */
    const val TRANSNO_YOUPISHANGCHENG = "MP"

    /**
     * 移库单
     */
    const val MOVE_STOREHOUSE = "IO"


    /************************ 云梵业务单据 start  */
    /**
     * 货位搬码
     */
    const val TRANSNO_GOODS_ARRANGE = "TM"

    /**
     * 采购入库单
     */
    const val TRANSNO_CAIGOURUKU = "PI"

    /**
     * 采购退货单
     */
    const val TRANSNO_CAIGOUTUIHUO = "RO"

    /**
     * 配送出库单
     */
    const val TRANSNO_DELIVERYOUT = "DS"

    /**
     * 配送退货入库单
     */
    const val TRANSNO_DELIVERYINRETURN = "IR"

    /**
     * 配送退货单
     */
    const val TRANSNO_DELIVERYRETURN = "DR"

    /**
     * 配送入库单
     */
    const val TRANSNO_DELIVERYIN = "ID"

    /**
     * 调拨申请单
     */
    const val TRANSNO_TRANSFERREQUEST = "TA"

    /**
     * 本部发货单
     */
    const val TRANSNO_TRANSFEROUT = "DB"

    /**
     * 调拨入库单
     */
    const val TRANSNO_TRANSFERIN = "IB"

    /**
     * 采购计划单
     */
    const val TRANSNO_CAIGOUJIHUA = "CA"

    /**
     * 报损单
     */
    const val TRANSNO_BREAKAG = "JO"

    /**
     * 领用单
     */
    const val TRANSNO_COLLARUSED = "KO"
    /**
     * This pair holds two distinct codes, and no SheetTypeHelper predicate matches either one.
     */
    const val TRANSNO_BRANCH_OUT_YUNFAN = "XT"
    const val TRANSNO_BRANCH_OUT = "CKCK"

    /**
     * 库存
     */
    const val TRANSNO_STOCK = "OO"

    /**
     * 上货工单
     */
    const val TRANSNO_WORK_ORDER = "SC"

    /**
     * 盘点
     */
    const val TRANSNO_INVENTORYENTRY = "PD"

    /**
     * 生鲜采购
     */
    const val TRANSNO_FRESH_PURCHASE = "CP"

    /**
     * 生鲜调价
     */
    const val TRANSNO_GOODSPRICING_FRESH = "TD"

    /**
     * 仓库限额管理
     */
    const val TRANSNO_KUCUN_LIMIT = "SRSR"

    /**
     * SheetTypeHelper.isWholeSaleSheet matches this code, TRANSNO_PIFATUIHUO below and
     * TRANSNO_PIFAXIAOSHOU.
     */
    const val TRANSNO_PIFADINGDAN = "SS"

    const val TRANSNO_PIFATUIHUO = "RI"

    /**
     * 货位快速盘点
     */
    const val TRANSNO_WMS_HUOWEIKUAISUPANDIAN = "LQ"

    /**
     * 货位盘点
     */
    const val TRANSNO_WMS_HUOWEIPANDIAN = "WMS_PD"

    /**
     * 收货
     */
    const val TRANSNO_WMS_SHOUHUO = "RS"

    /**
     * This code is separate from TRANSNO_PIFADINGDAN, and isWholeSaleSheet does not match it.
     */
    const val TRANSNO_PIFADINGDAN_YUNFAN = "SHOP"

    const val TRANSNO_CARGO_LOADING = "ZC"

    /**
     * 制配管理
     */
    const val TRANSNO_ZHIPEI = "DO"

    /**
     * No SheetTypeHelper predicate matches this code or TRANSNO_CARGO_LOADING.
     */
    const val TRANSNO_YUEKU = "ZO"

    /************************ 云梵业务单据 end  */
    /**
     * 生鲜采配
     */
    const val Fresh_Purchase = "Fresh_Purchase"

    /**
     * 商品管理
     */
    const val TRANSNO_GOOD_MANAGER = "GM"
}
