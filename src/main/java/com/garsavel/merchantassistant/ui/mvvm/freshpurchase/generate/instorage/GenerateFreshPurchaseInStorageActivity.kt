/*
 * Shows the purchase details for one sheet and wave, and lets the user generate the inbound
 * document once, after which the bottom action bar is hidden. initData reads SheetNo and the wave
 * from the intent, sets up the Compose head view and exception list, starts collecting the view
 * model's flows, and then calls loadData. Tapping tvBt goes through insertFreashPrBillPips
 * (fast-click and permission checks, then a confirmation prompt) to submit. After the request
 * succeeds, YuYun builds poll for the result, which comes back through generateSuccess; other
 * builds finish at once. Every success path calls setStatus(true), sets RESULT_OK and reloads all
 * data.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage

import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.databinding.ActivityGenerateFreshPurchaseInStorageBinding
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.request.GetGenerateFreshPurchaseRequest
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPipsRequest
import com.garsavel.merchantassistant.net.response.WaveBean
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ProcurementStorageActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost.FreshPurchaseCostDetailActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.GenerateDialogFactory
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.px
import com.garsavel.merchantassistant.util.ktExpand.refreshLastClickTime
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.util.CommonUtils.bindToLifecycle

/**
 * The superclass is the Hilt-generated base, so the class must stay annotated for viewModel
 * injection to work.
 */
@AndroidEntryPoint
class GenerateFreshPurchaseInStorageActivity :
    Hilt_GenerateFreshPurchaseInStorageActivity(){

    private val viewModel: GenerateFreshPurchaseInStorageViewModel by viewModels()

    private lateinit var binding: ActivityGenerateFreshPurchaseInStorageBinding

    /**
     * This is passed as is (possibly null) in the request objects, but passed as empty through
     * orEmpty to the head view, cost detail, cost loading and polling.
     */
    private var sheetNo: String? = ""
    private var waveNo: String? = null
    /**
     * This only mirrors the last value given to setStatus.
     */
    private var sheetDone: Boolean = false

    /**
     * This is lazy, so the dialog is created on the first generateSuccess event. Its callback
     * re-runs insertFreashPrBillPips, so it goes through the same checks and prompt again.
     */
    private val generateLoadingFactory by lazy {
        GenerateDialogFactory(this, "正在生成单据...") { insertFreashPrBillPips() }
    }

    override fun initData() {
        binding = ActivityGenerateFreshPurchaseInStorageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        subscribeShowLoading(viewModel.showDialog)

        binding.top.tvTitle.text = "采购入库明细"
        binding.top.ivBack.setOnClickListener {
            onBackClicked(it)
        }
        binding.headView.setContent {
            renderHeadView()
        }
        binding.exceptionList.setContent {
            GenerateFreshPurchaseInStorageExceptionList()
        }

        // These must be read before loadData at the end of initData, because every request built
        // there uses sheetNo and waveNo.
        sheetNo = intent.getSerializableExtra("SheetNo") as String?
        (intent.getSerializableExtra("selectWaveData") as WaveBean?)?.let {
            waveNo = it.WaveNo
        }

        // A successful insert state repeats generateSheetSuccess without the toast. A null state
        // or a failed state changes nothing.
        lifecycleScope.launch {
            viewModel.insertSheetState.collect { state ->
                if (state != null && state.success) {
                    setStatus(true)
                    setResult(RESULT_OK)
                    loadData()
                }
            }
        }

        launch {
            viewModel.generateSuccess.collect { event ->
                if (event == null) return@collect
                // "0" and "2" both show the loading dialog with the event's messages and differ
                // only in the boolean flag. "1" closes it and runs the success path. Any other
                // status is ignored.
                when (event.status) {
                    "0" -> {
                        generateLoadingFactory.showGenerateLoadingDialog(false, event.msgList)
                    }

                    "1" -> {
                        generateLoadingFactory.dismissGenerateLoadingDialog()
                        generateSheetSuccess()
                    }

                    "2" -> {
                        generateLoadingFactory.showGenerateLoadingDialog(true, event.msgList)
                    }

                    else -> {}
                }
            }
        }

        loadData()
    }

    private fun generateSheetSuccess() {
        showToast("单据生成成功")
        setStatus(true)
        setResult(RESULT_OK)
        loadData()
    }

    private fun onBackClicked(v: View) {
        // A rapid repeat tap is dropped rather than finishing twice.
        if (ButtonUtils.isLongFastClick()) {
            return
        }
        finish()
    }

    @Composable
    fun renderHeadView() {
        HeadView(
            sheetNo.orEmpty(),
            onSheetNosClick = { openProcurementStorage(it) },
            toFreshCostActivityClick = { openCostDetail() },
        )
    }

    /**
     * 采购入库明细
     */
    private fun openProcurementStorage(sheetNo: String) {
        ProcurementStorageActivity.start(this, sheetNo)
    }

    /**
     * 采购入库成本明细
     */
    private fun openCostDetail() {
        FreshPurchaseCostDetailActivity.startActivityForResult(
            this,
            sheetNo.orEmpty(),
            waveNo,
            false
        )
    }

    private fun insertFreashPrBillPips() {
        // This returns silently when the tap is too fast or checkExtOrder denies the action, so no
        // prompt appears.
        if (ButtonUtils.isLongFastClick() || !GrantUtils.getInstance()
                .checkExtOrder(OrderKind.SHENG_XIAN_CAI_PEI.orderName, "完成采购收货")
        ) {
            return
        }

        val dialog = PromptDialog(this, "是否生成采购入库单？")
            .setBtn("否", "是")
        dialog.setCallBack(object : PromptDialog.OkCallBack() {
            override fun btnOk() {
                binding.tvBt.refreshLastClickTime()
                submit()
            }
        })
        dialog.show()
    }

    /**
     * This starts three independent requests. Their results arrive through view model state, not
     * through return values.
     */
    fun loadData() {
        loadSheetState()
        loadOrderDetail()
        loadSubAmtCost()
    }

    private fun loadOrderDetail() {
        viewModel.getOrderDetail(
            GetGenerateFreshPurchaseRequest(
                sheetNo,
                io.reactivex.exceptions.UserSession.getOperId(),
                waveNo
            )
        )
    }

    private fun loadSheetState() {
        // A missing branchNo extra is sent as an empty string.
        viewModel.checkStatus(waveNo, intent.getStringExtra("branchNo") ?: "")
        lifecycleScope.launch {
            // Each emission updates both the bottom bar visibility and the scroll margin, so the
            // two stay consistent.
            viewModel.sheetState.collect { state ->
                setStatus(state.sheetDone)
                updateScrollViewMargin(state.sheetDone)
            }
        }
    }

    private fun loadSubAmtCost() {
        viewModel.loadSubAmtCost(sheetNo.orEmpty(), waveNo)
    }

    /**
     * When sheetDone is false, the bar is shown and the tvBt click handler is bound again. When it
     * is true, the bar is only hidden.
     */
    fun setStatus(sheetDone: Boolean) {
        this.sheetDone = sheetDone
        if (sheetDone) {
            binding.clBottom.visibility = View.GONE
        } else {
            binding.clBottom.visibility = View.VISIBLE
            binding.tvBt.click {
                insertFreashPrBillPips()
            }
        }
    }

    private fun submit() {
        // The request is tied to this activity's lifecycle, and ProgressSubscriber handles
        // progress display around it. The last request field is fixed at "0".
        bindToLifecycle(
            viewModel.insertFreshPrBillPipsNew(
                InsertFreashPrBillPipsRequest(
                    sheetNo,
                    io.reactivex.exceptions.UserSession.getOperId(),
                    waveNo,
                    "0"
                )
            ),
            this
        ).subscribe(ProgressSubscriber<Unit>(this,
            object : AbstractOnNextListener<Unit>() {

                override fun onNext(response: Unit) {
                    // On YuYun, completion is not known yet; pollingCheckGenerateSheet drives the
                    // generateSuccess events handled in initData.
                    if (ErpVersionType.isYuYun()) {
                        viewModel.pollingCheckGenerateSheet(
                            this@GenerateFreshPurchaseInStorageActivity,
                            sheetNo.orEmpty(),
                            waveNo
                        )
                    } else {
                        generateSheetSuccess()
                    }
                }

            }))
    }

    fun updateScrollViewMargin(isSheetDone: Boolean) {
        val params =
            binding.scrollView.layoutParams as ViewGroup.MarginLayoutParams
        // The bottom margin is 56 converted through px while the bar is visible, and 0 once the
        // sheet is done. The existing layoutParams object is changed in place.
        val marginBottom = if (isSheetDone) 0.px else 56.px
        params.setMargins(
            0, 0, 0, marginBottom
        )
    }
}
