/*
 * A common request with an extra IsExecLongTime field, "1" by default.
 */
package com.garsavel.merchantassistant.net

class LongTimeCommonRequest<P : Any>(ProName: String, params: P) : CommonRequest<P>(ProName,params){
    var IsExecLongTime: String = "1"

}
