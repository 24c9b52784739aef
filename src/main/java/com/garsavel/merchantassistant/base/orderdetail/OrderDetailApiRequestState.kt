/*
 * Holds the outcome flags of the order's save, audit, discard and load requests, and whether the
 * detail request was made. Each flag is backed by a MutableLiveData that starts at false. Every
 * setter writes both a private plain flag and the LiveData value, while getters read only the
 * LiveData and treat null as false. Because the setters assign LiveData.value, they must run on
 * the main thread.
 */
package com.garsavel.merchantassistant.base.orderdetail

import androidx.lifecycle.MutableLiveData

/**
 * 订单详情接口请求结果保存
 */
class OrderDetailApiRequestState {

    /**
     * Starts at false, so the matching getter returns false before any result is set.
     */
    private val _saveSucceed = MutableLiveData(false)

    private val _auditSucceed = MutableLiveData(false)

    private val _discardSucceed = MutableLiveData(false)

    private val _loadOrderDetailSucceed = MutableLiveData(false)

    private val _invokeOrderDetailRequest = MutableLiveData(false)

    /**
     * 保存单据是否成功
     */
    var saveSucceed: Boolean
        set(value) {
            saveSucceedFlag = value
            _saveSucceed.value = value
        }
        get() = _saveSucceed.value ?: false

    /**
     * 审核单据是否成功
     */
    var auditSucceed: Boolean
        set(value) {
            auditSucceedFlag = value
            _auditSucceed.value = value
        }
        get() = _auditSucceed.value ?: false

    /**
     * 作废单据是否成功
     */
    var discardSucceed: Boolean
        set(value) {
            discardSucceedFlag = value
            _discardSucceed.value = value
        }
        get() = _discardSucceed.value ?: false

    /**
     * 加载单据数据是否成功
     */
    var loadOrderDetailSucceed: Boolean
        set(value) {
            loadOrderDetailSucceedFlag = value
            _loadOrderDetailSucceed.value = value
        }
        get() = _loadOrderDetailSucceed.value ?: false

    /**
     * 是否调用过订单详情接口
     */
    var invokeOrderDetailRequest: Boolean
        set(value) {
            invokeOrderDetailRequestFlag = value
            _invokeOrderDetailRequest.value = value
        }
        get() = _invokeOrderDetailRequest.value ?: false



    private var saveSucceedFlag = false

    private var auditSucceedFlag = false

    private var discardSucceedFlag = false

    private var loadOrderDetailSucceedFlag = false

    private var invokeOrderDetailRequestFlag = false

}
