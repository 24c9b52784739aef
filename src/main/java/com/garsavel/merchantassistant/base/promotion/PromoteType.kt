package com.garsavel.merchantassistant.base.promotion

/**
 * @Description 促销类型
 * <pre>
 *     <p>
 */
enum class PromoteType(val code: String, val desc: String) {
    /**
     * 指定商品特价
     */
    SPECIAL_PRICE_NORMAL("01", "指定商品特价"),

    /**
     * 买满数量特价
     */
    SPECIAL_PRICE_OVER_QTY("02", "买满数量特价"),

    /**
     * 买指定数量特价
     */
    SPECIAL_PRICE_QTY("03", "买指定数量特价"),

    /**
     * 逢倍数个特价
     */
    SPECIAL_PRICE_DOUBLE("04", "逢倍数个特价"),

    /**
     * 混合特价
     */
    SPECIAL_PRICE_MIX("06", "混合特价"),

    /**
     * 指定商品折扣
     */
    DISCOUNT_PRICE_NORMAL("07", "指定商品折扣"),

    /**
     * 指定类别/品牌/供应商折扣
     */
    DISCOUNT_PRICE_CATEGORY("08", "指定类别、品牌、供应商折扣"),

    /**
     * 满金额折扣
     */
    DISCOUNT_PRICE_FULL_AMT("11", "满金额折扣"),

    /**
     * 满一定数量全场折扣
     */
    DISCOUNT_PRICE_OVER_QTY_ALL("09", "满一定数量全场折扣"),

    /**
     * 满金额减现
     */
    REDUCTION_FULL_AMT("13", "满金额减现"),

    /**
     * 满数量减现
     */
    REDUCTION_FULL_QTY("14", "满数量减现"),

}
