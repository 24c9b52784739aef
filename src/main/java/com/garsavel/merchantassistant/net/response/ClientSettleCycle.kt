package com.garsavel.merchantassistant.net.response

/**
 * 供应商结算周期
 */
data class  ClientSettleCycle (val cycleKey :String,
                               val cycleName :String
)
