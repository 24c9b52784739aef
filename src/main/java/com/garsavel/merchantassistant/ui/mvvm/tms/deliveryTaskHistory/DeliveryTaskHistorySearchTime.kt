/*
 * Holds a search date range, defaulting to the current date string on both sides of ～, plus an
 * integer trigger.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTaskHistory

import com.garsavel.merchantassistant.util.DateUtil

data class DeliveryTaskHistorySearchTime(var date:String = "${DateUtil.getCurDateStrWithoutMill()} ～ ${DateUtil.getCurDateStrWithoutMill()}",var trigger:Int = 0)
