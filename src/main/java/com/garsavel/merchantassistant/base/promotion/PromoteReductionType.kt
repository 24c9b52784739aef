package com.garsavel.merchantassistant.base.promotion

/**
 * Title: PromoteReductionType
 *
 * Description: 促销，满减方式
 */
enum class PromoteReductionType(val code : String,val desc : String){
    /***
     * 阶梯满减
     */
    REDUCTION_LADDER("0","阶梯满减"),

    /***
     * 每满减
     */
    REDUCTION_EACH("1","每满减")

}
