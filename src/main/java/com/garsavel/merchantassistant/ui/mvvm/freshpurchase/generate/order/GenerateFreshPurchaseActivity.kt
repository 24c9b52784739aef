/*
 * Shows a fresh purchase sheet's details and lets the user turn it into a purchase order. initData
 * reads the sheet, wave and branch numbers from the intent, subscribes to the view model's state
 * flows, and then calls loadData. The sheetDone flag, set only through setStatus, decides whether
 * the bottom generate bar is shown, how much bottom margin the scroll view keeps, and whether the
 * cost detail screen opens as editable. Generating a sheet goes through a click throttle, a
 * permission check and a confirmation dialog, then takes one of two submit paths. Each path
 * reports back through a different view model stream.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order

import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.compose.material.Text
import androidx.lifecycle.asLiveData
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.databinding.ActivityGenerateFreshPurchaseBinding
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPrRequest
import com.garsavel.merchantassistant.net.response.WaveBean
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ProcurementOrderActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost.FreshPurchaseCostDetailActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.GenerateDialogFactory
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.px
import com.garsavel.merchantassistant.util.ktExpand.refreshLastClickTime
import dagger.hilt.android.AndroidEntryPoint
import app.util.bindToLifecycle
import logging.AppLog

/**
 * 采购订单明细页面，头部区域使用 Jetpack Compose 渲染。
 */
@AndroidEntryPoint
class GenerateFreshPurchaseActivity : Hilt_GenerateFreshPurchaseActivity() {

    private val viewModel: GenerateFreshPurchaseViewModel by viewModels()
    private lateinit var binding: ActivityGenerateFreshPurchaseBinding
    /**
     * Holds the last value applied by setStatus; it is passed inverted to the cost detail screen,
     * so editing is allowed only while the sheet is not done.
     */
    private var sheetDone = false

    /**
     * Created lazily on first use; its callback re-enters insertFreshPrBillPr, which repeats the
     * throttle, permission check and confirmation.
     */
    private val generateLoadingFactory by lazy {
        GenerateDialogFactory(this, "正在生成单据...") {
            insertFreshPrBillPr()
        }
    }

    /**
     * Assigned only from the intent in initData; as a lateinit property, any read before that
     * assignment throws.
     */
    private lateinit var sheetNo: String
    private var waveNo: String? = null
    private lateinit var branchNo: String

    companion object {
        /**
         * Extra key under which the cost detail screen returns the new subtotal amount, which is
         * forwarded to updateSubAmtCost.
         */
        private const val KEY_SUB_AMT = "KEY_SUB_AMT"
        private const val KEY_SHEET_NO = "SheetNo"
        private const val KEY_SELECT_WAVE_DATA = "selectWaveData"
        private const val KEY_BRANCH_NO = "branchNo"
    }

    override fun initData() {
        binding = ActivityGenerateFreshPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        subscribeShowLoading(viewModel.showDialog)

        // 标题栏
        binding.top.tvTitle.text = "采购订单明细"
        binding.top.ivBack.click { finish() }

        // 明细区域：用 Compose 渲染
        binding.headView.setContent {
            // The head view gets the sheet number, a callback that opens the procurement order
            // list for the sheet numbers it is given, and a lambda that opens the cost detail
            // screen.
            HeadView(sheetNo, ::toProcurementOrderList) {
                FreshPurchaseCostDetailActivity.startActivityForResult(
                    this@GenerateFreshPurchaseActivity, sheetNo, waveNo, !sheetDone
                ) { result: ActivityResult ->
                    if (result.resultCode == RESULT_OK) {
                        // Only a RESULT_OK result with a non-null extra updates the amount; a
                        // cancelled result or a missing extra leaves the current cost unchanged.
                        result.data?.getStringExtra(KEY_SUB_AMT)?.let { viewModel.updateSubAmtCost(it) }
                    }
                }
            }
        }
        binding.exceptionList.setContent {
            Text("")
        }

        // 获取入参
        intent.getStringExtra(KEY_SHEET_NO)?.let { sheetNo = it } ?: run {
            AppLog.print("采配清单单号为空，请检查代码")
            finish()
        }
        // The wave number is optional: it is null when the extra is absent or is not a WaveBean,
        // and that null is passed on to every load and insert call.
        waveNo = (intent.getSerializableExtra(KEY_SELECT_WAVE_DATA) as? WaveBean)?.WaveNo
        intent.getStringExtra(KEY_BRANCH_NO)?.let { branchNo = it }

        // 订阅 ViewModel 数据
        viewModel.sheetState.asLiveData().observe(this) { state ->
            setStatus(state.sheetDone)
            updateScrollViewMargin(state.sheetDone)
        }
        viewModel.insertSheetState.asLiveData().observe(this) { state ->
            if (state != null) {
                if (state.success) {
                    setStatus(true)
                    setResult(RESULT_OK)
                    loadData()
                } else {
                    showToast(state.errorMsg)
                }
            }
        }
        // Polling status codes: "0" and "2" show the loading dialog with the message list,
        // differing only in the boolean flag, and "1" closes it and runs the success path. Null or
        // any other code is ignored.
        launch(false) {
            viewModel.generateSuccess.collect { show ->
                when (show?.status) {
                    "0" -> generateLoadingFactory.showGenerateLoadingDialog(false, show.msgList)

                    "1" -> {
                        generateLoadingFactory.dismissGenerateLoadingDialog()
                        generateSheetSuccess()
                    }

                    "2" -> generateLoadingFactory.showGenerateLoadingDialog(true, show.msgList)
                }
            }
        }

        loadData()
    }

    private fun setStatus(done: Boolean) {
        sheetDone = done
        if (done) {
            binding.clBottom.visibility = View.GONE
        } else {
            binding.clBottom.visibility = View.VISIBLE
            // The click listener is re-bound every time the bar is shown.
            binding.tvBt.click { insertFreshPrBillPr() }
        }
    }

    private fun generateSheetSuccess() {
        showToast("单据生成成功")
        setStatus(true)
        setResult(RESULT_OK)
        loadData()
    }

    private fun insertFreshPrBillPr() {
        if (ButtonUtils.isLongFastClick())
            return
        // 验证下单权限
        val bool = GrantUtils.getInstance().checkExtOrder(OrderKind.SHENG_XIAN_CAI_PEI.orderName, "完成采购订货")
        if (!bool) {
            return
        }
        PromptDialog(this@GenerateFreshPurchaseActivity, "是否生成采购订单？")
            .setBtn("否", "是").apply {
                setCallBack(object : PromptDialog.OkCallBack() {
                    override fun btnOk() {
                        binding.tvBt.refreshLastClickTime()
                        submit()
                    }
                })
            }.show()
    }

    /**
     * Called once at startup and again after every successful generation to refresh the sheet
     * info, the goods and the subtotal cost.
     */
    private fun loadData() {
        viewModel.loadSheetInfo(branchNo, waveNo)
        viewModel.loadGoods(sheetNo, waveNo)
        viewModel.loadSubAmtCost(sheetNo, waveNo)
    }

    private fun submit() {
        // On this ERP version the insert is an Rx request that is followed by polling; on other
        // versions the view model inserts directly.
        if (ErpVersionType.isYuYun()) {
            viewModel.insertFreshPrBillPr(
                InsertFreashPrBillPrRequest(
                    sheetNo,
                    io.reactivex.exceptions.UserSession.getOperId(),
                    waveNo
                )
            )
                .bindToLifecycle(this)
                .subscribe(ProgressSubscriber(this, object : AbstractOnNextListener<Unit>() {
                    override fun onNext(result: Unit) {
                        // Polling starts only after the insert request succeeds, and its progress
                        // arrives through generateSuccess.
                        viewModel.pollingCheckGenerateSheet(this@GenerateFreshPurchaseActivity, sheetNo)
                    }
                }))
        } else {
            // The outcome of this path arrives through insertSheetState.
            viewModel.insertFreshPrBillPr(sheetNo, waveNo)
        }
    }

    private fun toProcurementOrderList(sheetNoList: String) {
        ProcurementOrderActivity.start(this@GenerateFreshPurchaseActivity, sheetNoList)
    }

    /**
     * Reserves bottom space for the generate bar only while the sheet is not done.
     */
    private fun updateScrollViewMargin(done: Boolean) {
        val params = binding.scrollView.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(
            0,
            0,
            0,
            if (done) {
                0.px
            } else {
                56.px
            }
        )
    }
}
