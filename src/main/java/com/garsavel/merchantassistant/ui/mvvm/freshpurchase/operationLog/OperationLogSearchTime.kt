/*
 * Date-range display text plus a counter that makes repeated identical ranges compare unequal.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog

import com.garsavel.merchantassistant.util.DateUtil

data
class OperationLogSearchTime(
    var date:String = DateUtil.getCurDateStrWithoutMill() + " ～ " + DateUtil.getCurDateStrWithoutMill(),
    //用来防止同样的搜索条件 导致文字未改变 flow不发射的问题 +1 就发射
    var trigger:Int = 0
)
