/*
 * Mutable payment request holder; params starts null, and every string field starts empty.
 */
package com.jalsafen.pay.bean

class FastBean {
    var params: XddParamsBean? = null
        set(value) {
            field = value
        }
    var money:String= ""
    var third_no = ""
    var scan_code = ""
    var goods_tag = ""
}
