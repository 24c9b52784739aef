/*
 * Hosts the payment screen as an IPayView that PayPresenter drives and calls back into.
 * initPaySuccess stores the mode, type, channel and amount, then picks a scene from one of three
 * ViewStub layouts. Mode "0" waits for a device scan or shows a self-scan prompt. Mode "1" either
 * lists pay ways in a grid or asks the presenter to build a QR code. A scanned code reaches
 * onScanSuccess, which updates the status and hands the code to the presenter to place the order,
 * while lifecycle, permission and save-state events are forwarded to the presenter.
 */
package com.jalsafen.pay

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.PermissionUtils
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.jalsafen.pay.adapter.PayWayAdapter
import com.jalsafen.pay.ipresenter.IPresenter
import com.jalsafen.pay.iview.IPayView
import com.jalsafen.pay.presenter.PayPresenter
import com.jalsafen.pay.utils.ButtonUtils
import com.jalsafen.pay.utils.KmTool
import com.jalsafen.pay.utils.ScanGunKeyEventHelper

import logging.AppLog

class PayActivity : BaseActivity(), IPayView, ScanGunKeyEventHelper.OnScanSuccessListener {

    /**
     * Set once any of the three scene ViewStubs has been inflated; only the first init* call
     * inflates, and later calls just rebind views already in the layout.
     */
    private var isInflate = false
    /**
     * Created in initData and cleared in finishPay; every use goes through ?. so calls become
     * no-ops once it is null.
     */
    private var mPresenter: IPresenter? = null
    /**
     * lateinit: initData must run before onKeyUp or onDestroy use it, or they throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mScanGunKeyEventHelper: ScanGunKeyEventHelper
    private var money = ""                      //支付金额，单位分
    private var barCode = ""                    //用户主扫barCode
    private var payMode = "0"                   //支付方式，0：条码支付，1：二维码支付
    private var payType = "prompt"              //条码支付提示类型
    private var channel = ""                    //渠道



    /**
     * Builds the amount label from money in fen: "1234" gives 1234 * 0.01 = 12.34, formatted by
     * KmTool.doubleTrans, with "元" appended; money must parse as an Int or toInt throws.
     */
    private fun getMoneySpannableStr(): SpannableString {
        AppLog.log("money===>${money}")
        val moneyStr = "支付金额: " + KmTool.doubleTrans(money.toInt() * 0.01) + "元"
        AppLog.log("moneyStr===>$moneyStr")
        // The span starts at index 6, just past the six-character prefix "支付金额: ", and ends at
        // length - 1 so the trailing "元" keeps the default colour.
        val spannableString = SpannableString(moneyStr)
        //金额部分着色，flags为SPAN_EXCLUSIVE_EXCLUSIVE：在两端插入的文本不继承该颜色
        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.sao_colorbg)), 6, moneyStr.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * QR scene: starts a 300000 ms countdown and inflates vs_code_pay if nothing is inflated yet.
     * With payType "gridview" it asks the presenter for the pay-way list; otherwise it requests a
     * QR code, or reports error 4004 when channel is empty.
     */
    private fun initCodeView(){
        startCountDown(300000L)
        if (!isInflate) {
            val vsCodePay = findViewById<ViewStub>(R.id.vs_code_pay)
            vsCodePay?.inflate()
            isInflate = true
        }
        findViewById<TextView>(R.id.tv_qrcode_money)?.text = getMoneySpannableStr()
        findViewById<ImageView>(R.id.iv_qrcode_back)?.setOnClickListener {
            AppLog.log("iv_qrcode_back back")
            finishPayView()
        }
        if ("gridview" == payType) {
            findViewById<TextView>(R.id.tv_qrcode_status)?.text = resources.getString(R.string.select_pay_way)
            mPresenter?.initAdapter()
        } else {
            if (!TextUtils.isEmpty(channel)) {
                findViewById<ConstraintLayout>(R.id.cl_qrcode_status)?.visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.rv_pay_way)?.visibility = View.GONE
                mPresenter?.createQrCode()

            } else {
                mPresenter?.initErrBackMsg("4004", "支付参数异常(channel is not null)")
            }
        }
    }


    /**
     * Barcode scene. The listed SUNMI, MEIMA, Datawell and TZH-P10S models get a prompt to use
     * infrared scanning and start the 300000 ms countdown at once without opening the camera.
     */
    private fun initScanView() {
        if (!isInflate) {
            val vsScanPay = findViewById<ViewStub>(R.id.vs_scan_pay)
            vsScanPay?.inflate()
            isInflate = true
        }
        findViewById<TextView>(R.id.tv_scan_money)?.text = getMoneySpannableStr()
        findViewById<ImageView>(R.id.iv_scan_back)?.setOnClickListener {
            AppLog.log("iv_scan_back back")
            finishPayView()
        }
        when {
            // Matches on Build.MANUFACTURER and Build.MODEL; a device that fits no branch falls
            // through to the camera path.
            Build.MANUFACTURER == "SUNMI" &&
                    (Build.MODEL.startsWith("L2") || Build.MODEL == "P2_PRO") -> {
                //商米L2设备主扫
                findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scan).statusView.text = "请使用红外扫描识别支付条码"
                findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scan).statusView.textSize = resources.getDimension(R.dimen.sp_12)
                findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scan).statusView.setPadding(0, 0, 0, 35)
                startCountDown(300000L)
            }
            Build.MANUFACTURER == "MEIMA" && Build.MODEL.startsWith("A12") -> {
                //美码设备主扫
                findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scan).statusView.text = "请使用红外扫描识别支付条码"
                findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scan).statusView.textSize = resources.getDimension(R.dimen.sp_12)
                findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scan).statusView.setPadding(0, 0, 0, 35)
                startCountDown(300000L)
            }
            Build.MANUFACTURER == "Datawell" && Build.MODEL.startsWith("TP50") -> {
                //Datawell设备主扫
                findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scan).statusView.text = "请使用红外扫描识别支付条码"
                findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scan).statusView.textSize = resources.getDimension(R.dimen.sp_12)
                findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scan).statusView.setPadding(0, 0, 0, 35)
                startCountDown(300000L)
            }
            Build.MODEL.startsWith("TZH-P10S") -> {
                //TZH-P10S设备
                findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scan).statusView.text = "请使用红外扫描识别支付条码"
                findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scan).statusView.textSize = resources.getDimension(R.dimen.sp_12)
                findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scan).statusView.setPadding(0, 0, 0, 35)
                startCountDown(300000L)
            }
            else -> {
                //其他设备支持摄像头
                if (!KmTool.LAND) {//横屏不支持摄像头扫码
                    // The countdown and the presenter's camera setup start only in onGranted, so a
                    // denial, or landscape mode, leaves the scene with neither countdown nor
                    // camera.
                    PermissionUtils.permission(Manifest.permission.CAMERA)
                        .callback(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                startCountDown(300000L)
                                mPresenter?.initCameraScan(findViewById(R.id.zxing_barcode_scan))
                            }

                            override fun onDenied() {
                            }
                        })
                        .request()
                }
            }
        }
    }


    /**
     * Self-scan scene for prompt_alp and prompt_wx: starts the countdown with startCountDown's
     * default duration and shows the amount as "支付¥ " plus the formatted yuan value. It picks
     * ic_scancode when isAlp is true, otherwise wx_code.
     */
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    private fun initSelfView(isAlp: Boolean = false){
        startCountDown()
        if (!isInflate) {//初始化view
            val vsSelfScanPay = findViewById<ViewStub>(R.id.vs_self_scan_pay)
            vsSelfScanPay?.inflate()
            isInflate = true
        }
        findViewById<TextView>(R.id.tv_self_scan_money)?.text =
                "支付¥ " +
                        KmTool.doubleTrans(money.toInt() * 0.01)
        resources?.let {
            findViewById<ImageView>(R.id.iv_pay_icon)?.setImageDrawable(
                    it.getDrawable(if (isAlp) R.drawable.ic_scancode else R.drawable.wx_code))
        }
        findViewById<TextView>(R.id.tv_self_scan_back)?.setOnClickListener {
            AppLog.log("tv_self_scan_back back")
            finishPayView()
        }
    }



    /**
     * 初始化应用场景
     */
    private fun initViewStub() {
        //"0" == payMode:条码支付
        if ("0" == payMode) {
            // An unknown payType ends the flow through payFinish instead of showing a scene.
            when (payType) {
                "prompt_alp" -> initSelfView(true)  //支付宝自行主扫
                "prompt_wx" -> initSelfView()       // 自行主扫
                "prompt" -> initScanView()          // 调用收银机主扫
                else -> mPresenter?.payFinish()      // 未知类型
            }
            //"1" == payMode:二维码支付
        } else if ("1" == payMode) {
            initCodeView()
        } else {
            //支付参数异常
            mPresenter?.initErrBackMsg("4004", "支付参数异常(type is not null)")
        }
    }

    /**
     * 主扫场景切换
     *
     * @return boolean:是否支付宝
     */
    private fun showAtyViewStatus(): Boolean {
        // Returns true only for payMode "0" with payType "prompt_alp", which onScanSuccess passes
        // on as alipayIcon. "prompt_wx" shows loading but falls through to false, and any payMode
        // other than "0" switches the QR scene to its waiting state.
        when (payMode) {
            "0" -> when (payType) {
                "prompt_alp" -> {
                    showLoading()
                    return true
                }
                "prompt_wx" -> showLoading()
                "prompt" -> {
                    findViewById<TextView>(R.id.tv_scan_status)?.text = resources.getString(R.string.waiting_pay)
                    return false
                }
                else -> mPresenter?.payFinish()//未知类型
            }
            else -> {
                findViewById<TextView>(R.id.tv_qrcode_status)?.text = resources.getString(R.string.waiting_pay)
                findViewById<RecyclerView>(R.id.rv_pay_way)?.visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.cl_qrcode_status)?.visibility = View.VISIBLE
            }
        }
        return false
    }

    /**
     * Clears the scan tip and shows the creating-code status while a code is being generated.
     */
    override fun createPayCode() {
        findViewById<TextView>(R.id.tv_scan_tip)?.text = ""
        findViewById<TextView>(R.id.tv_qrcode_status)?.text = resources.getString(R.string.create_pay_code)
    }


    /**
     * Skipped when already finishing; nulling mPresenter first stops any later callback from
     * reaching the presenter.
     */
    override fun finishPay() {
        if (!isFinishing) {
            mPresenter = null
            finish()
        }
    }



    /**
     * Back buttons route here, leaving the end of the payment to the presenter's payFinish.
     */
    override fun finishPayView() {
        mPresenter?.payFinish()
    }


    override fun getResId(): Int {
        return R.layout.activity_pay
    }


    /**
     * mPresenter must be set before initView runs, or the parameter load there is skipped by ?.
     */
    override fun initData() {
        mPresenter = PayPresenter(this)
        mScanGunKeyEventHelper = ScanGunKeyEventHelper(this)
    }


    /**
     * Stores the parameters, then picks the scene. A non-empty barCode is paid at once through
     * onScanSuccess, before initViewStub builds the scene layout.
     */
    override fun initPaySuccess(
        type: String,
        payType: String,
        channel: String,
        money: String,
        barCode: String?
    ) {
        this.payMode = type//判断应用场景
        this.payType = payType
        this.channel = channel
        this.money = money
        //传入barCode时直接按扫码成功处理
        if (!TextUtils.isEmpty(barCode)) {
            AppLog.log("0步支付传入barCode===>$barCode")
            // isEmpty returned false, so barCode is non-null here and !! cannot throw.
            this.barCode = barCode!!
            onScanSuccess(barCode)
        }
        initViewStub()
    }


    /**
     * Passes savedInstanceState so the presenter can restore what onSaveInstanceState handed it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mPresenter?.initPayParams(savedInstanceState)
    }


    /**
     * mScanGunKeyEventHelper is lateinit, so this throws if initData never ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        mScanGunKeyEventHelper.onDestroy()
        mPresenter?.onDestroy()
    }



    /**
     * Every key-up event goes to the scan-gun helper, which was built with this activity as its
     * OnScanSuccessListener; the event then still gets default handling.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        //接收扫码枪返回
        mScanGunKeyEventHelper.analysisKeyEvent(event)
        return super.onKeyUp(keyCode, event)
    }



    /**
     * Results go only to the presenter; super is not called.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        mPresenter?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mPresenter?.onSaveInstanceState(outState)
    }



    /**
     * Reached from the scan-gun listener and from initPaySuccess. Repeats reported by
     * ButtonUtils.isFastDoubleClick(1000, 2000) are dropped so one code is not ordered twice.
     * Otherwise the status is updated, and its return value tells the presenter whether to show
     * the Alipay icon.
     */
    override fun onScanSuccess(barcode: String) {
        //防止重复点击
        if (ButtonUtils.isFastDoubleClick(1000, 2000)) return
        val alipayIcon = showAtyViewStatus()
        //发起支付
        mPresenter?.addOrderWithPay(barcode, alipayIcon)
    }



    override fun payViewOrientation(port: Boolean):Boolean {
        return changeAtyOrientation(port)
    }



    /**
     * Shows the waiting state, then has the presenter query the order; ignored while the activity
     * is finishing.
     */
    override fun searchXddOrder(xddOrder: String) {
        if (!isFinishing) {
            showAtyViewStatus()
            mPresenter?.searchXddOrder(xddOrder)
        }
    }



    /**
     * Lays the pay-way list out in four columns.
     */
    override fun setAdapter(payWayAdapter: PayWayAdapter) {
        findViewById<RecyclerView>(R.id.rv_pay_way)?.layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.rv_pay_way)?.adapter = payWayAdapter
    }



    /**
     * Switches the QR scene to its waiting state and hands payCode to KmTool.createImage to draw
     * into iv_qrcode; drawing is skipped if that view is absent.
     */
    override fun showPayCode(payCode: String) {
        findViewById<TextView>(R.id.tv_qrcode_status)?.text = resources.getString(R.string.waiting_pay)
        findViewById<TextView>(R.id.tv_scan_tip)?.text = resources.getString(R.string.scan_code)
        findViewById<RecyclerView>(R.id.rv_pay_way)?.visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.cl_qrcode_status)?.visibility = View.VISIBLE
        val ivQrcode = findViewById<ImageView>(R.id.iv_qrcode)
        ivQrcode?.let {
            KmTool.createImage(this, it, payCode)
        }
    }

    /**
     * Shows the remaining count with an "s" suffix, so 42 becomes "42s".
     */
    @SuppressLint("SetTextI18n")
    override fun showTimerCount(count: Long) {
        findViewById<TextView>(R.id.tv_exit_time)?.text = "${count}s"
    }


}
