/*
 * Sorts a sheet-type code into document groups by exact comparison with literal codes also
 * declared in SheetType. Each predicate stands alone, and because the literal comes first, a null
 * or unknown code simply gives false. Groups overlap: "JO" and "KO" match three predicates, and
 * "YH" matches both isDeliverySheet and isRequestGoodSheet.
 */
package com.garsavel.merchantassistant.base.create

object SheetTypeHelper {
    @JvmStatic
    fun isWholeSaleSheet(sheetType: String?): Boolean {
        // Matches TRANSNO_PIFADINGDAN, TRANSNO_PIFAXIAOSHOU and TRANSNO_PIFATUIHUO, but not
        // TRANSNO_PIFADINGDAN_YUNFAN ("SHOP").
        return "SS" == sheetType || "SO" == sheetType || "RI" == sheetType
    }

    /**
     * 采购计划单
     * 采购订单
     * 采购入库单
     * 采购退货单
     * 退货计划单
     */
    @JvmStatic
    fun isProcurementSheet(sheetType: String?): Boolean {
        return "CA" == sheetType || "PO" == sheetType || "PI" == sheetType || "RO" == sheetType || "TH" == sheetType
    }

    /**
     * 库存管理类单据
     */
    @JvmStatic
    fun isInventoryKeeperSheet(sheetType: String?): Boolean {
        return "PQ" == sheetType || "PD" == sheetType || "QP" == sheetType || "JO" == sheetType
                || "KO" == sheetType || "OO" == sheetType || "IO" == sheetType || "PR" == sheetType
                || "TM" == sheetType || "SC" == sheetType
    }

    /**
     * 除去价签调整、打印的其他单据
     */
    @JvmStatic
    fun isInventoryKeeperSheetWithoutPriceTag(sheetType: String?): Boolean {
        // This is a subset of isInventoryKeeperSheet that drops "PQ", "PD", "PR" and "SC" as well
        // as "QP"; "PA" belongs to neither group.
        return "JO" == sheetType || "KO" == sheetType || "OO" == sheetType || "IO" == sheetType || "TM" == sheetType
    }

    /**
     * 调拨单
     * 调拨入库单
     * 调拨申请单
     */
    @JvmStatic
    fun isTransferSheet(sheetType: String?): Boolean {
        return "DB" == sheetType || "IB" == sheetType || "TA" == sheetType
    }

    /**
     * 报损单、领用单
     */
    @JvmStatic
    fun isIBreakAndCollarusedSheet(sheetType: String?): Boolean {
        return "JO" == sheetType || "KO" == sheetType
    }

    /**
     * 需求单及配送类单据
     */
    @JvmStatic
    fun isDeliverySheet(sheetType: String?): Boolean {
        return "YH" == sheetType || "DS" == sheetType || "ID" == sheetType || "DR" == sheetType || "IR" == sheetType
    }

    /**
     * 需求单
     */
    @JvmStatic
    fun isRequestGoodSheet(sheetType: String?): Boolean {
        return "YH" == sheetType
    }

    /**
     * 生鲜采配单
     */
    @JvmStatic
    fun isFreshPurchaseSheet(sheetType: String?): Boolean {
        return "Fresh_Purchase" == sheetType
    }

    /**
     * 价签调整
     */
    @JvmStatic
    fun isGoodsPricingSheet(sheetType: String?): Boolean {
        return "PA" == sheetType
    }
}
