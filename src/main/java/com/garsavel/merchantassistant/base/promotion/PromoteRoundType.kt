package com.garsavel.merchantassistant.base.promotion

/**
 * Title: PromoteRoundType
 *
 * Description: 四舍五入之类的数据
 */
enum class PromoteRoundType(val code : String, val desc : String){
    /***
     * 四舍五入到角
     */
    ROUND_JIAO("1","四舍五入到角"),

    /***
     * 四舍五入到元
     */
    ROUND_YUAN("2","四舍五入到元")

}
