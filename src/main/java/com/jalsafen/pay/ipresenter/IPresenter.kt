/*
 * Declares the presenter contract for the pay screen: pay-way adapter, pay parameters and camera
 * scanning setup, placing and querying orders, result reporting, and forwarding of lifecycle and
 * permission callbacks.
 */
package com.jalsafen.pay.ipresenter

import android.os.Bundle

import com.journeyapps.barcodescanner.DecoratedBarcodeView

internal interface IPresenter {

    fun initAdapter()

    fun getPayTypeName(): List<String>

    fun initPayParams(savedInstanceState: Bundle?)

    fun initCameraScan(zxingBarcodeScan: DecoratedBarcodeView?)

    /**
     * isAlPSelfDevice and showLoading default to false, so implementations must accept calls that
     * pass only the scanned code.
     */
    fun addOrderWithPay(scanCode: String, isAlPSelfDevice: Boolean = false, showLoading: Boolean = false)

    /**
     * 创建二维码请求
     */
    fun createQrCode()

    /**
     * 初始化出错了需要返回的数据
     */
    fun initErrBackMsg(code: String = "4004", msg: String = "")

    fun searchXddOrder(xddOrder: String, showLoading: Boolean = false)

    fun loadingStatus(show: Boolean = false)

    fun payFinish()
    fun xddPaySuccess(result: Any?)
    fun xddPayFailure(result: Any?)
    fun onDestroy()
    fun onSaveInstanceState(outState: Bundle)
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    )
}
