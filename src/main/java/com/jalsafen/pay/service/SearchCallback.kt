/*
 * Receives order lookup outcomes as nullable order beans, plus the polling attempt count.
 */
package com.jalsafen.pay.service

import com.jalsafen.pay.bean.XddOrderInfoBean

interface SearchCallback {

    fun onSuccess(bean: XddOrderInfoBean?)

    fun onFailure(bean: XddOrderInfoBean?)

    fun onCancel(bean: XddOrderInfoBean?)

    //补单时轮训次数
    fun onNum(num: Int)
}
