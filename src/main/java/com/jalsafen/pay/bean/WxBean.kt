/*
 * Mutable holder for a payment amount, order number and openId, plus two flags.
 */
package com.jalsafen.pay.bean

class WxBean {
    var money:String =""
    var orderNum:String =""
    var openId:String =""
    var xddParamsBean: XddParamsBean? = null
    var faceCodeFlag:Boolean = false
    var linkingFlag = 1
}
