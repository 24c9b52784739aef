/*
 * Open base class giving subclasses such as JSPayBean a mutable orderNo, initially empty.
 */
package com.jalsafen.pay.bean

open class OpenApiReqBean {
    var orderNo:String = ""
}
