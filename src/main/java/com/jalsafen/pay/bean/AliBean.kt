/*
 * Mutable holder for an order's payment request.
 */
package com.jalsafen.pay.bean

class AliBean {
    /**
     * Defaults to false until set.
     */
    var faceCodeFlag=false
    /**
     * Null until assigned, so readers must handle null.
     */
    var params: XddParamsBean? = null
    var money: String = ""
    var orderNum: String = ""
}
