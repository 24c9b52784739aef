/*
 * Runs the weigh-and-sort detail screen for one fresh purchase sheet. The mode comes from the
 * entry's itemType: 0 lists the branches that need one item, and 1 lists the items one branch
 * needs. Scale readings, list rows, totals and print jobs arrive from
 * FreshWeighPurchaseDetailViewModel as flows and LiveData; the activity binds them to views and
 * sends clicks back to it. Saving passes a chain of checks before the view model submits. Label
 * jobs go through a one-at-a-time queue that lays out the template view and renders it for the
 * built-in label printer or a USB printer. AI vision matches either select a row directly or open
 * a choice dialog.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail

import ValneVex.Printer.LabelPrinter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.hardware.usb.UsbDevice
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import cn.calmebex.yoyocore.YoYoCoreAIContentBean
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.device.devices.onePlusOne.OnePlusOneDevice
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ai.UUAI
import com.garsavel.merchantassistant.ai.UUMatchingCall
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.base.ext.showShortToast
import com.garsavel.merchantassistant.databinding.ActivityFreshWeighPurchaseDetailBinding
import com.garsavel.merchantassistant.db.bean.ClientInfo
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.db.helper.OperationLogHelper
import com.garsavel.merchantassistant.module.function.label.LabelFactory
import com.garsavel.merchantassistant.module.function.label.LabelProfile
import com.garsavel.merchantassistant.module.function.label.LabelProperty
import com.garsavel.merchantassistant.module.function.label.LabelUtil
import com.garsavel.merchantassistant.module.function.print.PrinterUtils
import com.garsavel.merchantassistant.module.function.print.usb.UsbPrinter
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPipsRequest
import com.garsavel.merchantassistant.net.request.InsertFreshPrBillCustomerItemReq
import com.garsavel.merchantassistant.net.request.MultipleGenerateInStorageRequest
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq.PsDetail
import com.garsavel.merchantassistant.net.response.BaseFreshPurchaseBean
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.dialog.AIResultSelectDialog
import com.garsavel.merchantassistant.ui.dialog.FreshWeighPurchaseItemSearchDialog
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryAreaActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighConfig
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.adapter.FreshWeighMainMultiItemEntity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.adapter.FreshWeighPurchaseDetailListAdapter
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog.FreshWeighTareWeightDialog
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog.PrintAuditOptionsDialog
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale.ScaleUtils
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighSettingRouteList
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseDeliveryViewModel
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.SelectSupplierCenterDialog
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectCustomerActivity
import com.garsavel.merchantassistant.ui.view.ReceiptPreview
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ScanKeyHelper
import com.garsavel.merchantassistant.util.StatusBarUtil
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.collectIn
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.ktExpand.logFile
import com.garsavel.merchantassistant.util.ktExpand.mulD2D
import com.garsavel.merchantassistant.util.ktExpand.round2Zero
import com.gprinter.command.EscCommand
import com.gprinter.command.LabelCommand
import logging.AppLog as Logger
import prefs.SpHelper
import app.config.AppSettings
import dagger.hilt.android.AndroidEntryPoint
import app.util.bindLifecycle
import app.util.CommonUtils
import calc.parseDoubleSafe
import imaging.ImageDithering
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Vector
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Implements UUMatchingCall so that onResume can register it with UUAI for vision match results
 * and onPause can unregister it; results reach the screen only while it is in the foreground.
 */
@AndroidEntryPoint
class FreshWeighPurchaseDetailActivity : Hilt_FreshWeighPurchaseDetailActivity(), UUMatchingCall {

    /**
     * Static state shared by every instance of the screen. The entry object travels through
     * tempEntity instead of the Intent. initBasicEntry takes it and sets it back to null, so each
     * launch must set it right before the activity starts.
     */
    companion object {
        /** 门店对应的配送中心机构编号 */
        private const val DELIVERYCENTER_BRANCHNO = "deliveryCenterBranchNo"
        private const val DELIVERYCENTER_BRANCHNAME = "deliveryCenterBranchName"

        /**
         * Lives in memory only and is never written to the Intent or the saved Bundle, so it lasts
         * only as long as the process. onSaveInstanceState copies the current entity back here for
         * a recreated instance to pick up.
         */
        private var tempEntity: FreshWeighMainMultiItemEntity? = null
        private const val REQUEST_CODE: Int = 101

        /**
         * Drops a pending entry, so no later initBasicEntry can pick up a stale entity left by an
         * earlier launch.
         */
        fun cleanTempEntity() {
            tempEntity = null
        }

        /**
         * Stores entity in tempEntity, then puts every other argument into the Intent as extras.
         * The nullable arguments are stored as null extras; the getters below read them back as
         * null, or as an empty string where they apply ?: "".
         */
        fun startActivityForResult(
            activity: Activity,
            sheetNo: String,
            freshPurchaseStatus: String,
            waveNo: String? = null,
            entity: FreshWeighMainMultiItemEntity,
            deliveryCenter: String? = null,
            deliveryCenterName: String? = null,
            clsNo: String? = null,
            colNo: String? = null,
            supNo: String? = null,
            callback: ActivityResultCallback
        ) {
            //页面数据通过静态变量传递，页面重建时会丢失
            tempEntity = entity
            val intent = Intent(activity, FreshWeighPurchaseDetailActivity::class.java)
            intent.putExtra("SheetNo", sheetNo)
            intent.putExtra("FreshPurchaseStatus", freshPurchaseStatus)
            intent.putExtra("waveNo", waveNo)
            intent.putExtra("collectClsByBranch", clsNo)
            intent.putExtra("collectNoByBranch", colNo)
            intent.putExtra("collectSupNoByBranch", supNo)
            intent.putExtra(DELIVERYCENTER_BRANCHNO, deliveryCenter)
            intent.putExtra(DELIVERYCENTER_BRANCHNAME, deliveryCenterName)
            // ActivityResultUtil sends the result for REQUEST_CODE to callback. This screen sets
            // RESULT_OK on several paths: saving, auditing, generating warehouse orders and some
            // back paths.
            ActivityResultUtil(activity).startForResult(REQUEST_CODE, intent, callback)
        }
    }

    private val mPresenter: FreshWeighPurchaseDetailViewModel by viewModels()

    private val binding: ActivityFreshWeighPurchaseDetailBinding by lazy {
        ActivityFreshWeighPurchaseDetailBinding.inflate(layoutInflater)
    }

    /**
     * Every getter reads the launch Intent again on each access instead of caching, so the values
     * always match the Intent the activity currently holds. sheetNo, the delivery center fields
     * and status fall back to "" when the extra is absent.
     */
    private val sheetNo: String
        get() = intent.getStringExtra("SheetNo") ?: ""
    private val waveNo: String?
        get() = intent.getStringExtra("waveNo")
    private val deliveryCenterBranchNo: String
        get() = intent.getStringExtra(DELIVERYCENTER_BRANCHNO) ?: ""
    private val deliveryCenterBranchName: String
        get() = intent.getStringExtra(DELIVERYCENTER_BRANCHNAME) ?: ""
    private val clsNo: String?
        get() = intent.getStringExtra("collectClsByBranch")
    private val colNo: String?
        get() = intent.getStringExtra("collectNoByBranch")
    private val supNo: String?
        get() = intent.getStringExtra("collectSupNoByBranch")
    private val status: String
        get() = intent.getStringExtra("FreshPurchaseStatus") ?: ""

    /**
     * Public read-only view of the delivery center number, for code outside this class that holds
     * a reference to the activity.
     */
    val freshDeliveryCenterBranchNo: String
        get() = deliveryCenterBranchNo

    private lateinit var scanKeyHelper: ScanKeyHelper

    /**
     * Stays null until the background thread in initAIWeigh assigns it. It is only ever set on
     * devices where OnePlusOneDevice.support() is true. Both print paths pick the built-in printer
     * whenever it is non-null and otherwise fall back to USB.
     */
    private var labelPrinter: LabelPrinter? = null
    /**
     * One slot shared by label and ticket printing. takeWeighPrint disposes the previous
     * subscription before starting a new one, and onDestroy disposes whatever is left.
     */
    private var printDispose: Disposable? = null
    private var entity: FreshWeighMainMultiItemEntity? = null
    private lateinit var listAdapter: FreshWeighPurchaseDetailListAdapter
    private var aiDialog: AIResultSelectDialog? = null
    private var mRunTask: Runnable? = null
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Guards dealAiMatchedResult so that a new match list is ignored while a match is being
     * handled or the choice dialog is open. It is cleared after a match, on cancel and when the
     * pan becomes empty.
     */
    private var aiDialogShowing = false

    /**
     * Read once when the activity object is built, so a change to the preference takes effect on
     * the next launch. "1" together with item mode enables the add-customer button in
     * initViewListener.
     */
    private val freshCollectItemAdd: String = if (SpHelper.getInstance("").preferences.getBoolean("FreshCollectItemAdd", false)) "1" else "0"

    /**
     * Set in onSaveInstanceState on this instance and checked once in initData. When set, it skips
     * loadData and is then reset.
     */
    private var isSaveInstanceState: Boolean = false
    /**
     * Set just before aiLearn hands off to UUAI.aiMark. It makes the next onResume reapply this
     * screen's custom density exactly once.
     */
    private var jumpYoYoAty = false

    // 标签模板区域的实际尺寸
    private var templateViewWidth: Int = 0
    private var templateViewHeight: Int = 0

    // 打印队列
    private val printQueue: ConcurrentLinkedQueue<FreshWeighPurchaseDetailViewModel.PrintBean> = ConcurrentLinkedQueue()
    private var isPrinting = false

    /**
     * Only adds a log line about restore state before the base onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.e("FreshWeighPurchaseDetailActivity -> onCreate 被调用! savedInstanceState: ${savedInstanceState != null}, tempEntity: $tempEntity, isChangingConfigurations: $isChangingConfigurations")
        super.onCreate(savedInstanceState)
    }

    /**
     * 界面初始化
     */
    override fun initData() {
        // 记录当前屏幕方向
        val orientation = resources.configuration.orientation
        val orientationString = when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> "竖屏"
            Configuration.ORIENTATION_LANDSCAPE -> "横屏"
            else -> "未知"
        }
        Logger.e("FreshWeighPurchaseDetailActivity -> 当前屏幕方向: $orientationString")

        Logger.i("FreshWeighPurchaseDetailActivity-->initData")
        setContentView(binding.root)

        initTitleBar()
        initAIWeigh()
        initBasicEntry()
        initViewListener()
        initAdapter()
        bindWeighState()
        observeViewModel()
        initPrint()
        // Set before the first loadData, in the same way switchDeliveryArea and
        // customerAddItemBack set it before they reload the list.
        mPresenter.refresh = true
        initScanner()
        recordEntryLog()

        // 页面重建后重进时跳过loadData
        if (isSaveInstanceState) {
            Logger.e("FreshWeighPurchaseDetailActivity -> 当前状态为重建重进initData")
            isSaveInstanceState = false // 重置标志
        } else {
            loadData()
        }
    }

    /**
     * The printer is created and connected on a plain thread, and labelPrinter is assigned from
     * that thread. A print that starts before the assignment finishes therefore takes the USB
     * path.
     */
    private fun initAIWeigh() {
        //壹佳一设备上初始化其标签打印机
        if (OnePlusOneDevice.Companion.support()) {
            Thread({
                labelPrinter = LabelPrinter.getInstance(this)
                Logger.e("壹佳一打印机初始化：" + labelPrinter!!.connectDevice())
            }
            ).start()
        }
    }

    /**
     * 记录进入页面的日志
     */
    private fun recordEntryLog() {

        // Hands the delivery center to OperationLogHelper before the entry log is written.
        OperationLogHelper.setDeliveryCenter(GetFreashPrBillPsBranchResp(deliveryCenterBranchNo, deliveryCenterBranchName))
        var itemCode: String? = ""
        var itemName: String? = ""
        var branchCode: String? = ""
        var branchName: String? = ""
        var type: String = ""
        // Item mode fills the item fields. Any other itemType, including a null entity, falls into
        // the branch fields, which then stay empty when entity is null.
        if (entity?.itemType == 0) {
            itemCode = entity?.goods?.itemId
            itemName = entity?.goods?.itemName
            type = "按商品分拣"
        } else {
            branchCode = entity?.branch?.BranchNo
            branchName = entity?.branch?.BranchName
            type = "按门店分拣"
        }

        OperationLogHelper.insertDetailOperationLog(branchName.orEmpty(), itemName.orEmpty(), itemCode.orEmpty(),
            operMemo = "$type，进入生鲜称分拣详情页面", spare_1 = branchCode.orEmpty(), operType = "进入")
    }

    /**
     * 绑定称重状态
     */
    private fun bindWeighState() {
        //称的状态提示
        mPresenter.weightState.collectIn(this) {
            binding.tvTare.isEnabled = TextUtils.isEmpty(it)
            binding.tvScaleState.text = it
        }

        //稳定状态
        mPresenter.stableState.collectIn(this) { state ->
            binding.tvStable.setCompoundDrawablesWithIntrinsicBounds(getDrawable(!state), null, null, null)
            // Weighing is allowed only when the reading is stable and the current weight text
            // parses above zero. For example, a stable "0.000" still leaves the button disabled.
            // weight.value is expected to be a String.
            binding.tvTakeWeigh.isEnabled = state && (mPresenter.weight.value as String).parseDoubleSafe() > 0.0
        }

        //秤盘为空时停止AI识别，否则开启
        mPresenter.scaleEmptyState.collectIn(this) { empty ->
            if (empty) {
                if (aiDialog != null) {
                    aiDialog!!.dismiss()
                }
                aiDialogShowing = false
                UUAI.stopHandler()
            } else {
                UUAI.startHandler(0L)
            }
        }

        //零位状态
        mPresenter.scaleState.collectIn(this) { state ->
            binding.tvZeroPosition.setCompoundDrawablesWithIntrinsicBounds(getDrawable(!state), null, null, null)
            binding.tvNetWeight.setCompoundDrawablesWithIntrinsicBounds(getDrawable(state), null, null, null)
        }

        //AI结果值监听
        mPresenter.aiMatchResult.collectIn(this) { list ->
            //秤盘上有物品时才处理
            if (list.isNotEmpty() && mPresenter.scaleEmptyState.value == false) {
                dealAiMatchedResult(list)
            }
        }
    }

    /**
     * 初始化页面入参
     */
    private fun initBasicEntry() {

        //从静态变量获取数据
        Logger.i("FreshWeighPurchaseDetailActivity-->initBasicEntry-->tempEntity.itemType=${tempEntity?.itemType}")
        this.entity = tempEntity
        tempEntity = null
        Logger.i("FreshWeighPurchaseDetailActivity-->initBasicEntry-->entity.itemType=${entity?.itemType}")

        // 检查entity是否有效
        if (entity == null) {
            Logger.e("FreshWeighPurchaseDetailActivity -> ⚠️ entity为null，可能是Activity重建导致tempEntity丢失")
            finish()
            return
        }

        mPresenter.WaveNo = waveNo
        mPresenter.SheetNo = sheetNo
        mPresenter.deliveryType = entity?.itemType ?: 0

        // Statuses "4" and "9" lock the save, one-click and add-customer buttons.
        // approveBranchBtnVisible also returns false for the same two statuses.
        if (status == "4" || status == "9") {
            binding.tvOneClickSort.isEnabled = false
            binding.tvDeliveryComplete.isEnabled = false
            binding.ivCustomerAdd.isEnabled = false
        }
    }

    /**
     * 数据监听
     */
    private fun observeViewModel() {
        //区域名称
        mPresenter.areaName.observe(this) {
            binding.tvNameHint.text = it
        }

        //待配送数
        mPresenter.beDeliveryNum.observe(this) {
            binding.tvBeDelivery.text = it
        }

        //商品的话，有一个剩余数量
        mPresenter.remainNum.observe(this) {
            binding.tvRemainAmount.text = it
        }

        //合计要货数
        mPresenter.totalWaitDeliveryQty.observe(this) {
            binding.tvTotalRequest.text = it
        }

        //合计总件数
        mPresenter.totalPcs.observe(this) {
            binding.tvTotalPcs.text = it
        }

        //合计实配数
        mPresenter.totalDeliveryQty.observe(this) {
            binding.tvTotalDelivery.text = it
            // 实配数更新后更新结余库存显示
            updateRemainStockView()
        }

        //总皮重
        mPresenter.tareWeight.observe(this) {
            binding.edTare.setText(it)
            binding.ivClearTare.isVisible = it.parseDoubleSafe() != 0.0
        }

        mPresenter.tareNum.observe(this) {
            binding.tvTareNum.text = PriceNumberHelper.displayQty(it)
            binding.tvTareNum.isVisible = it != 0.0
        }

        //称重
        mPresenter.weight.collectIn(this) {
            binding.tvWeight.text = it
        }

        //完成页面
        mPresenter.finishPage.observe(this) {
            if (it) {
                setResult(RESULT_OK)
                finish()
            } else {
                loadData()
            }
        }

        //当前列表的数据集监听
        mPresenter.adapterData.observe(this) {

            val branch = entity?.itemType == 1 //按门店分拣
            val approveOpen = AppSettings.isFreshFirstCreateDelivery()

            if (branch && approveOpen) {
                if (!approveBranchBtnVisible()) {
                    // 审核按钮已隐藏，禁用操作按钮
                    binding.tvDeliveryComplete.isEnabled = false
                    binding.tvOneClickSort.isEnabled = false
                }
            }
        }
    }

    /**
     * The view model builds the adapter, so list data and the selected row are driven from the
     * view model. This activity only attaches the adapter and mirrors the selection.
     */
    private fun initAdapter() {
        listAdapter = mPresenter.createAdapter(this)
        binding.rv.adapter = listAdapter

        // 当前选中数据更新：展示详情、同步选中状态并滚动
        mPresenter.curSelectData.observe(this) { item ->
            binding.tvTareWeight.text = item?.UnitTareQty?.round2Zero() ?: "0"
            binding.tvBranchName.text = item?.BranchName ?: ""
            binding.tvGoodsName.text = item?.itemName ?: ""
            showWaitDelivery(item)
            if (item != null) {
                val index = listAdapter.data.indexOf(item)
                if (index != -1) {
                    listAdapter.setSelectedPos(index)
                    Observable.timer(500L, TimeUnit.MILLISECONDS, Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .bindLifecycle(this)
                        .subscribe {
                            binding.rv.scrollToPosition(index)
                        }
                }
            } else {
                listAdapter.clearSelected()
            }
        }
    }

    /**
     * 显示要货数
     */
    private fun showWaitDelivery(item: PsDetail?) {
        if (item == null || item.BranchNo == "sykc") {
            binding.llWaitDelivery.isVisible = false
            return
        }
        binding.llWaitDelivery.isVisible = true
        if (item.getFinalRequestUnitNo() == "件") {
            binding.tvWaitDeliveryQty.text = if (item.deliverQty == 0.0) item.waitDeliveryQty.toString() else "--"
            binding.tvWaitDeliveryUnit.text = item.stockUnitNo
        } else {
            val deliverQty = item.deliverQty
            val waitDeliveryQ = if(ErpVersionType.isYunFan()) {
                mulD2D(item.waitDeliveryQty, item.unitFactor.parseDoubleSafe())
            } else {
                item.waitDeliveryQty
            }
            // Over-delivery never shows a negative remainder; anything at or above the target
            // displays "0".
            if (deliverQty >= waitDeliveryQ) {
                binding.tvWaitDeliveryQty.text = "0"
                binding.tvWaitDeliveryUnit.text = item.stockUnitNo
            } else {
                var stockUnitNo = item.stockUnitNo
                var waitDeliveryQty = CommonUtils.subtract2(waitDeliveryQ, deliverQty)
                //按配置换算为斤显示
                if(AppSettings.getWeightUnitMode() == "1" && AppSettings.isWeightUnit(item.stockUnitNo)){
                    waitDeliveryQty = mulD2D(waitDeliveryQty, 2.0)
                    stockUnitNo = "斤"
                }
                binding.tvWaitDeliveryQty.text = PriceNumberHelper.displayQty(waitDeliveryQty)
                binding.tvWaitDeliveryUnit.text = stockUnitNo
            }
        }
    }

    /**
     * Only input that ScanKeyHelper reports as coming from a scanner starts a search; typed
     * keyboard input is ignored. onKeyDown feeds every key event into this helper.
     */
    private fun initScanner() {
        this.scanKeyHelper = ScanKeyHelper.newBuilder()
            .editText(binding.etSearch)
            .OnScanSuccessListener(object : ScanKeyHelper.OnScanSuccessListener {
                override fun onScanSuccess(barcode: String, isScanner: Boolean) {
                    if (isScanner) {
                        // 仅在扫码模式下触发搜索
                        mPresenter.searchItem(barcode, this@FreshWeighPurchaseDetailActivity)
                    }
                }

                override fun onKeyBoard(barcode: String) {
                }
            })
            .build()
    }

    /**
     * 小票打印
     */
    private fun ticketPrint() {
        Logger.i("FreshWeighPurchaseDetailActivity-->ticketPrint()")
        if (!mPresenter.validateSame()) {
            showToast("请先点击【完成分拣】保存数据再打印")
            return
        }

        val branchNo = entity?.branch?.BranchNo.orEmpty()

        mPresenter.deliveryReceiptPrint(
            this,
            sheetNo,
            waveNo,
            branchNo
        )
    }

    /**
     * Sets up the template view and the two print streams. Label jobs are queued, while receipt
     * beans are rendered and printed at once.
     */
    @SuppressLint("AutoDispose", "CheckResult")
    private fun initPrint() {

        //禁止拖拽编辑
        binding.templateView.setDrag(false)
        //获取模板区域实际尺寸
        binding.templateView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                //模板规格容器的实际宽度及高度
                templateViewWidth = binding.templateView.getMeasuredWidth()
                templateViewHeight = binding.templateView.getMeasuredHeight()

                //移除
                binding.templateView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        //单品标签打印
        mPresenter.takeWeighPrint.observe(this) { printBean ->
            enqueuePrint(printBean!!)
        }

        //小票模板
        mPresenter.receiptPrint.observe(this) { ticketBean ->
            val ticketBitmap = getTicketBitmap(ticketBean!!)
            if (ticketBitmap != null) {
                ticketPrint(ticketBitmap)
            }
        }

        binding.tvPrint.click {
            showMoreFunctionsDialog()
        }
    }

    /**
     * 初始化标题
     */
    private fun initTitleBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarColor(this, R.color.fresh_weigh_title_bar_color)
            StatusBarUtil.setStatusBarTextColor(this, true)
        }

        binding.ivBack.click {
            backClick()
        }

        // 使用OnBackPressedCallback处理返回键
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backClick()
            }
        })
    }

    /**
     * With unsaved edits, a confirm dialog is shown and only OK finishes. Cancel keeps the screen
     * open. Without edits, the screen closes at once without setting a result here.
     */
    private fun backClick() {
        Logger.i("FreshWeighPurchaseDetailActivity-->backClick" )
        //存在未保存的数据
        if (!mPresenter.validateSame()) {
            com.garsavel.merchantassistant.ui.dialog.PromptDialog(this, "有未保存的修改，确定要退出吗？")
                .setBtn("取消", "确定")
                .setCallBack(object : com.garsavel.merchantassistant.ui.dialog.PromptDialog.CallBack {
                    override fun btnCancel() {
                    }

                    override fun btnOk() {
                        finish()
                    }
                }).show()
            return
        }

        finish()
    }

    /**
     * Wires every control to its view model action. The ones that depend on version or mode are
     * set up only when their condition holds, so a hidden or unwired control does nothing.
     */
    private fun initViewListener() {
        //皮重
        binding.clTareWight.click {
            mPresenter.addTareWeightSingle()
        }

        //分拣完成
        binding.tvDeliveryComplete.click {
            startValidate()
        }

        //切换配送区域
        if(!ErpVersionType.isYuYun()) {
            binding.tvNameHint.click {
                switchDeliveryArea()
            }
        } else {
            //该版本只显示不切换
            binding.tvNameHint.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }

        //修改皮重
        binding.edTare.click {
            showTareDialog()
        }

        binding.tvTakeWeigh.click {
            //称重
            mPresenter.takeWeigh(this)
        }

        //清零
        binding.btnResetZero.click {
            ScaleUtils.getScale().zero()
        }

        // AI学习按钮显隐：由功能开关控制
        binding.tvAILearn.isVisible = FreshWeighConfig.isAIOpen
        binding.tvAILearn.click {
            aiLearn()
        }

        //新增客户
        if(freshCollectItemAdd == "1" && entity?.itemType == 0){
            binding.ivCustomerAdd.isVisible = true
            binding.ivCustomerAdd.click {
                customerAddItem()
            }
        }

        // 初始化重量单位显示
        val weightUnit = mPresenter.freshPurchaseUtils.getWeightUnit()
        binding.tvWeightUnit.text = weightUnit
        binding.tvTareWeightHint.text = weightUnit
        binding.tvCartonWeightUnit.text = weightUnit
        binding.tvBasketWeightUnit.text = weightUnit

        // 初始化皮重单位显示
        binding.tvTareUnit.text = weightUnit

        // 观察箱、筐皮重数据变化
        mPresenter.cartonWeight.collectIn(this) {
            binding.tvCartonTitle.text = it
        }
        mPresenter.basketWeight.collectIn(this) {
            binding.tvBasketWeight.text = it
        }

        // 点击移除皮重
        binding.ivClearTare.click {
            mPresenter.clearTareWeight()
        }

        // 清空皮重按钮点击事件
        binding.tvClearTare.click {
            mPresenter.clearTare()
        }

        // 计算皮重按钮点击事件
        binding.tvTare.click {
            mPresenter.tare()
        }

        // 累加箱皮重
        binding.clCarton.click {
            mPresenter.addCartonWeight()
        }

        // 累加筐皮重
        binding.clBasket.click {
            mPresenter.addBasketWeight()
        }

        // 打开商品搜索弹框
        binding.tvSearchKeyboard.click {
            toSearchItemDialog()
        }

        //一键分拣按钮按版本控制显隐
        if(ErpVersionType.isYuShang() || ErpVersionType.isYunFan() || ErpVersionType.isZhiHaiJing()) {
            // 一键分拣按钮点击事件
            binding.tvOneClickSort.click {
                oneClickSort()
            }
        }else{
            binding.tvOneClickSort.isInvisible = true
        }
        initCheckFilter()
    }

    /**
     * 过滤复选框初始化
     */
    private fun initCheckFilter() {
        // 设置复选框文本（根据当前页面类型）
        if(entity?.itemType == 0) {
            // 按商品分拣：显示"过滤待配=0的机构"
            binding.checkFilter.text = "过滤待配=0的机构"
            binding.checkFilter.isChecked = FreshWeighConfig.isFilterNoDeliveryAndRequest
        } else {
            // 按门店分拣：显示"过滤待配=0的商品"
            binding.checkFilter.text = "过滤待配=0的商品"
            binding.checkFilter.isChecked = true
        }

        // 监听复选框选择事件
        binding.checkFilter.setOnCheckedChangeListener { _, isChecked ->
            Logger.i("FreshWeighPurchaseDetailActivity-->[过滤待配=0的商品]选择发生了变化-->isChecked=$isChecked" )

            if(entity?.itemType == 0) {
                // 按商品分拣：过滤待配=0的机构
                mPresenter.filterNoRequestBranch(this@FreshWeighPurchaseDetailActivity, isChecked)
                return@setOnCheckedChangeListener
            }
            val branchNo = entity?.branch?.BranchNo ?: ""
            mPresenter.filterNoRequestGoods(this@FreshWeighPurchaseDetailActivity, isChecked, branchNo) // 按门店分拣：过滤待配=0的商品
        }
    }

    /**
     * validateNum() returning true means some delivered quantity exceeds stock plus purchase, as
     * the dialog text says. The user may still continue, and both paths then run the same
     * validateSame chain.
     */
    private fun startValidate() {
        Logger.e("FreshWeighPurchaseDetailActivity-->startValidate()" )
        if (mPresenter.validateNum()) {
            PromptDialog(this, "实配数量大于库存与采购之和，要继续提交吗？")
                .setBtn("取消", "继续")
                .setCallBack(object : PromptDialog.OkCallBack() {
                    override fun btnOk() {
                        validateSame()

                    }
                })
                .show()
        } else {
            validateSame()
        }
    }

    /**
     * 结余库存验证：
     * - 按门店分拣（itemType==1）或未开启结余库存时直接 callback
     * - 收货数量 = 结余库存行实配 + 实配总和 - 库存；收货数量<0 提示错误，
     *   与采购数差额超过10% 弹确认框，其他直接 callback
     */
    private fun validateSurplusStock(callback: () -> Unit) {
        Logger.e("FreshWeighPurchaseDetailActivity-->validateSurplusStock()")

        if (entity?.itemType == 1) {
            callback()
            return
        }

        // In item mode an empty list stops the save with a toast, even when the surplus stock
        // setting is off. This check runs before that setting is read.
        val data = listAdapter.data
        if (data.isEmpty()) {
            showToast("列表数据为空，请检查")
            return
        }

        if (!AppSettings.isBySurplusStock()) {
            callback()
            return
        }

        val position = mPresenter.findSurplusStockPosition()
        val surplusStockBean = mPresenter.findSurplusStock()

        if (position == -1 || surplusStockBean == null) {
            showToast("没有找到结余库存")
            return
        }

        val totalDeliveryQty = FreshPurchaseDeliveryViewModel.getTotalDeliveryQty(data)
        // Negative stock is clamped to zero, so a stock of −3 adds 0 to the receive calculation.
        val stockQty = surplusStockBean.stockQty.let { if (it < 0.0) 0.0 else it }
        val purchaseQty = surplusStockBean.purchaseQty

        // 采购数为 0 直接放行
        if (purchaseQty == 0.0) {
            callback()
            return
        }

        if (!mPresenter.surplusStockCheck()) {
            callback()
            return
        }

        // Example: surplus row delivered 5, total delivered 120, stock 10 gives a receive quantity
        // of 5 + 120 − 10 = 115.
        val receiveQty = surplusStockBean.deliverQty + totalDeliveryQty - stockQty

        if (receiveQty < 0.0) {
            showToast("剩余库存输入错误，会导致收货数量<0，请重新输入")
            highlightRow(position)
            return
        }

        // 差额超过10% 弹确认框
        if (abs(receiveQty - purchaseQty) > abs(purchaseQty) * 0.1) {
            highlightRow(position)
            showReceiveQtyWarningDialog(
                PriceNumberHelper.displayQty(receiveQty),
                PriceNumberHelper.displayQty(purchaseQty),
                callback
            )
            return
        }
        callback()
    }

    /**
     * 高亮指定行并滚动到该行
     */
    private fun highlightRow(position: Int) {
        listAdapter.setSelectedPos(position)
        binding.rv.scrollToPosition(position)
    }

    /**
     * 显示"收货数量警告"弹窗，callback 为用户点击继续后的回调
     */
    private fun showReceiveQtyWarningDialog(
        displayQty: String,
        displayPurchase: String,
        callback: () -> Unit
    ) {
        PromptDialog(
            this,
            "推算出收货数量${displayQty}与采购数量${displayPurchase}差额超过10%，是否继续提交？"
        )
            .setBtn("取消", "继续")
            .setCallBack(object : PromptDialog.CallBack {
                override fun btnCancel() {
                }

                override fun btnOk() {
                    callback()
                }
            })
            .setCancelable1(false)
            .show()
    }

    /**
     * 列表验证
     */
    private fun validateSame() {
        Logger.e("FreshWeighPurchaseDetailActivity-->validateSame()" )

        // 先进行结余库存验证
        validateSurplusStock {
            // 结余库存验证通过后，继续原有验证
            if (mPresenter.validateSame()) {
                // 没有需要更新的门店实配数据
                Logger.e("FreshWeighPurchaseDetailActivity-->没有需要更新的门店实配数据" )
                showToast("没有需要更新的门店实配数据")
            } else {
                if (mPresenter.haveNotPurchaseBranch()) {
                    //有机构配送数为0
                    showExistNotDeliveryBranchPromptDialog()
                } else {
                    // The highlight is cleared and RESULT_OK is set before the request is sent, so
                    // the caller gets OK even if the screen is left before the request finishes.
                    listAdapter.clearSelected()
                    setResult(RESULT_OK)
                    mPresenter.updateFreashPrBillBranchDetail(
                        this,
                        waveNo,
                        entity?.branch?.BranchNo.orEmpty(),
                        entity?.branch?.CustFlag
                    )
                }
            }
        }
    }

    /**
     * 打印
     */
    @SuppressLint("AutoDispose", "CheckResult")
    private fun takeWeighPrint(labelProfile: LabelProfile) {
        Logger.i("FreshWeighPurchaseDetailActivity-->takeWeighPrint-->开始" )

        // 详细验证打印数据状态
        Logger.d("模板大小: ${labelProfile.labelWidthMM}x${labelProfile.labelHeightMM}")
        Logger.d("视图大小: ${binding.templateView.width}x${binding.templateView.height}")
        Logger.d("子视图数量: ${binding.templateView.childCount}")

        //验证打印数据
        if (!checkPrintReady()) {
            Logger.e("打印视图未准备就绪" )
            return
        }

        // Only one label print subscription is kept; starting a new one cancels an unfinished
        // earlier one.
        printDispose?.dispose()
        printDispose = null

        //有壹佳一打印机
        if (labelPrinter != null) {
            Observable.just(labelProfile)
                .map { profile ->
                    //按打印机分辨率缩放模板图片，宽度按8点对齐
                    val bitmap = binding.templateView.getBitmap()
                    val dotsPerMm = if (AppSettings.getResolution() >= 300) 12 else 8
                    // Rounds the dot width up to a multiple of 8. Example: a 45 mm label at 12
                    // dots/mm gives 540 dots, and (540 + 7) / 8 * 8 = 544. The height keeps the
                    // aspect ratio: a 600×400 bitmap becomes 544×362 with integer division.
                    val width = (profile.labelWidthMM * dotsPerMm + 7) / 8 * 8
                    val scaled = ImageDithering.scaleBitmap(width, bitmap.height * width / bitmap.width, bitmap)
                    // The original view bitmap is recycled once the scaled copy exists, and only
                    // the copy reaches printBitmap. Without subscribeOn, this work runs on the
                    // subscribing thread.
                    bitmap.recycle()
                    scaled
                }
                .doOnSubscribe {
                    printDispose = it
                    addDispose(it)
                }
                .subscribe({
                    printBitmap(it)
                }, {
                    it.logFile()
                    it.printStackTrace()
                })
            return
        }

        //获取bitmap，
        val bitmap = binding.templateView.getBitmap()

        val intent = Intent(this, FreshWeighScaleSettingActivity::class.java)
        intent.putExtra("startDestinationRoute", FreshWeighSettingRouteList.LabelPrinterSetting.route)

        getUsbDevice(intent, {
            mPresenter.labelPrinterUsb
        }, { usbDevice ->
            try {
                // iCord printers take the bitmap directly after connecting. Other printers get a
                // label command built from the profile's size, gap and black line, and the bitmap
                // is recycled once that command exists.
                if (UsbPrinter.isICordPrinter(usbDevice)) {
                    UsbPrinter.connectUsbDevice(this, usbDevice) { isConnected ->
                        if (isConnected) {
                            UsbPrinter.sendDataForICord(bitmap!!)
                        }
                    }
                } else {
                    val printData = PrinterUtils.getInstance().createBitmapCommand(
                        false, bitmap, labelProfile.labelWidthMM, labelProfile.labelHeightMM,
                        labelProfile.space, labelProfile.blackLine
                    )
                    bitmap.recycle()
                    realUsbPrinter(usbDevice, printData!!)
                }
            } catch (e: Exception) {
                e.logFile()
            }
        })
    }

    /**
     * 小票打印
     */
    @SuppressLint("AutoDispose", "CheckResult")
    private fun ticketPrint(bitmap: Bitmap) {
        Logger.i("ticketPrint -> 开始小票打印，bitmap尺寸: ${bitmap.width}x${bitmap.height}")

        //存在标签打印机时直接用标签打印机打印
        if (labelPrinter != null) {
            Observable.just(bitmap)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    printDispose = it
                    addDispose(it)
                }
                .subscribe({
                    printBitmap(it)
                }, {
                    it.logFile()
                    it.printStackTrace()
                })
            return
        }

        //无标签打印机，只能用USB打印机打印
        Observable.just(bitmap)
            .map {
                // ticketPrintCommand 0 builds a label-language job sized to the bitmap. Any other
                // value builds an ESC command with reset, raster image, cut and feed.
                if (FreshWeighConfig.ticketPrintCommand == 0) {
                    val command = LabelCommand()
                    //设置打印模板尺寸
                    val height = (it.height.toFloat() / it.width.toFloat() * 80f).toInt()
                    command.addSize(80, height - 10)
                    command.addGap(0)
                    //设置黑标
                    command.addUserCommand("BLINE 0 mm,0 mm\r\n")
                    //清空打印机缓冲区
                    command.addCls()
                    //打印bitmap
                    command.addBitmap(0, 384, it)
                    //打印模板
                    command.addUserCommand("PRINT 1\r\n")
                    return@map command.command
                } else {
                    val command = EscCommand()
                    command.addUserCommand(ByteArray(64))

                    //重置
                    command.addUserCommand(byteArrayOf(27, 64))

                    command.addRastBitImage(384, bitmap)

                    //切纸
                    command.addCutPaper()
                    //走纸
                    val data3 = byteArrayOf(27, 100, 0)
                    data3[2] = 3
                    command.addUserCommand(data3)

                    return@map command.command as Vector<Byte>
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                printDispose = it
                addDispose(it)
            }
            .subscribe({ printData ->
                val intent = Intent(this, FreshWeighScaleSettingActivity::class.java)
                intent.putExtra("startDestinationRoute", FreshWeighSettingRouteList.TicketPrinterSetting.route)
                getUsbDevice(intent, {
                    mPresenter.ticketPrinterUsb
                }, { usbDevice ->
                    realUsbPrinter(usbDevice, printData, bitmap)
                })
            }, {
                it.logFile()
                it.printStackTrace()
            })
    }

    /**
     * Hands the bitmap to the built-in printer through rxSchedulerHelper. Errors are only logged,
     * and nothing is returned to the caller.
     */
    @SuppressLint("CheckResult")
    private fun printBitmap(bitmap: Bitmap) {
        Observable.just(bitmap)
            .map { labelPrinter?.printBitmap(it) }
            .compose(RxNetUtils.rxSchedulerHelper())
            .subscribe({ }, { it.logFile() })
    }

    /**
     * 按小票模板填充数据并生成小票图片
     */
    private fun getTicketBitmap(ticketBean: FreshWeighPurchaseDetailViewModel.TicketPrintBean): Bitmap? {
        val profile = ticketBean.labelProfile
        val templateTicketData = ticketBean.dataBean
        //表头
        for (label in profile.topLabelList) {
            if (templateTicketData.topMap.containsKey(label.column)) {
                label.setData(templateTicketData.topMap[label.column])
            }
        }
        //底部
        for (label in profile.bottomLabelList) {
            if (templateTicketData.bottomMap.containsKey(label.column)) {
                label.setData(templateTicketData.bottomMap[label.column])
            }
        }
        //中间,表格根据行数增加
        val extandList: MutableList<LabelProperty> = ArrayList<LabelProperty>()
        for ((i, middleMap) in templateTicketData.detailMapList.withIndex()) {
            for (toMap in profile.middleLabelList) { //模板固定的标签
                val middleData = middleMap.toMutableMap()
                //复制新的，
                val newLabel = toMap.copy()
                if (middleData.containsKey(newLabel.column)) {
                    newLabel.setData(middleData[newLabel.column])
                }
                //设置y向下偏移
                newLabel.originY = newLabel.originY + profile.labelMiddleHeightMM * i
                extandList.add(newLabel)
            }
        }
        //重置表格的最终数据
        profile.middleLabelList.clear()
        profile.middleLabelList.addAll(extandList)

        //尺寸
        val preview = ReceiptPreview(this)
        // sizeRate must be set on the profile, and the row count tells the preview how many table
        // rows to size for.
        preview.createPreview(profile, profile.sizeRate!!.toFloat(), templateTicketData.detailMapList.size) //创建预览,表格对应几行
        return preview.getBitmap()
    }

    /**
     * 模板尺寸重新计算，并清空数据视图
     */
    private fun addLabelView(labelProfile: LabelProfile) {
        //还原画布尺寸
        binding.templateView.resolveWidthAndHeight(labelProfile.labelWidthMM.toFloat(), labelProfile.labelHeightMM.toFloat(), templateViewWidth.toFloat(), templateViewHeight.toFloat())
        //移除
        binding.templateView.removeAllViews()
        for (label in labelProfile.properties ?: emptyList()) {
            val markerLabel = LabelFactory.createLabel(
                this,
                binding.templateView.sizeRate,
                label
            )
            if (markerLabel != null) {
                binding.templateView.addView(markerLabel)
                markerLabel.setSelect(false)
            }
        }
    }

    /**
     * 检测打印视图是否准备就绪
     */
    private fun checkPrintReady(): Boolean {
        return binding.templateView.width != 0 && binding.templateView.height != 0 && binding.templateView.childCount != 0
    }

    /**
     * 找到已存在的USB设备，没有的话，弹出设置页面填写
     */
    private fun getUsbDevice(
        intent: Intent = Intent(this, FreshWeighScaleSettingActivity::class.java),
        getUsbDevice: () -> UsbDevice?,
        startPrint: (usbDevice: UsbDevice) -> Unit
    ) {
        if (getUsbDevice() == null) {
            showShortToast("未连接USB打印机，请先设置")
            startActivityForResult(intent) {
                val usbDevice = getUsbDevice()
                if (usbDevice != null) {
                    //USB设备已连接,可以连接打印
                    startPrint(usbDevice)
                } else {
                    showShortToast("未连接USB打印机，请先设置")
                }
            }
            return
        }

        startPrint(getUsbDevice()!!)
    }

    /**
     * 添加打印指令到打印队列
     */
    private fun enqueuePrint(printBean: FreshWeighPurchaseDetailViewModel.PrintBean) {
        printQueue.offer(printBean)
        processPrintQueue()
    }

    /**
     * 处理打印队列
     */
    @Synchronized
    private fun processPrintQueue() {
        Logger.d("processPrintQueue -> isPrinting: $isPrinting, queueSize: ${printQueue.size}")

        if (isPrinting || printQueue.isEmpty()) {
            return
        }

        isPrinting = true

        val printBean = printQueue.poll()
        if (printBean == null) {
            isPrinting = false
            Logger.e("获取打印数据失败")
            return
        }

        try {
            // 模板大小发生变化
            addLabelView(printBean.labelProfile)

            // 添加相关数据到视图
            Logger.i("processPrintQueue -> printBean.dataMap.size: ${printBean.dataMap.size}")
            LabelUtil.setTemplateViewColumn(binding.templateView, printBean.dataMap)

            // 延迟两次打印，确保布局已更新
            binding.templateView.post {
                binding.templateView.post {
                    if (checkPrintReady()) {
                        takeWeighPrint(printBean.labelProfile)
                    }
                    // 打印完成后触发下一个打印
                    isPrinting = false
                    processPrintQueue()
                }
            }
        } catch (e: Exception) {
            isPrinting = false
            e.printStackTrace()
        }
    }

    /**
     * Connects first and reports connection failure with a toast. iCord printers use the bitmap
     * only when one is passed, which the receipt path does. Otherwise the prepared command bytes
     * are sent, and send errors are only logged.
     */
    @SuppressLint("CheckResult")
    private fun realUsbPrinter(usbDevice: UsbDevice, data: Vector<Byte>, bitmap: Bitmap? = null) {
        UsbPrinter.connectUsbDevice(this, usbDevice) { isConnected ->
            Logger.i("FreshWeighPurchaseDetailActivity-->usbPrint-->realUsbPrinter-->isConnected:$isConnected|data:${data.size}" )
            Logger.i("FreshWeighPurchaseDetailActivity-->usbPrint-->realUsbPrinter-->usbDevice:${usbDevice}")
            // 已连接时直接打印
            if (isConnected) {
                if (UsbPrinter.isICordPrinter(usbDevice) && bitmap != null) {
                    val icordPrintSuccess: Boolean = UsbPrinter.sendDataForICord(bitmap)
                    Logger.i("FreshWeighPurchaseDetailActivity-->usbPrint-->realUsbPrinter-->icordPrintSuccess:$icordPrintSuccess" )
                    if (!icordPrintSuccess) {
                        showShortToast("USB打印机打印失败，请重试")
                    }
                } else {
                    UsbPrinter.sendData(data)
                        .subscribe({ }, { it.logFile() })
                }
            } else {
                showShortToast("USB打印机连接失败，请重试")
            }
        }
    }

    /**
     * 出现未拣货的机构或商品时确认是否继续提交
     */
    private fun showExistNotDeliveryBranchPromptDialog() {
        Logger.e("FreshWeighPurchaseDetailActivity-->showExistNotDeliveryBranchPromptDialog")
        val msg = when (entity?.itemType) {
            0 -> "存在未拣货门店，是否继续？"
            1 -> "存在未拣货商品，是否继续？"
            else -> ""
        }
        PromptDialog(this, msg)
            .setBtn("取消", "继续")
            .setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    setResult(RESULT_OK)
                    mPresenter.updateFreashPrBillBranchDetail(
                        this@FreshWeighPurchaseDetailActivity,
                        waveNo,
                        entity?.branch?.BranchNo.orEmpty(),
                        entity?.branch?.CustFlag
                    )
                }
            }).show()
    }

    /**
     * 弹出打印框
     */
    private fun showMoreFunctionsDialog() {
        Logger.i("FreshWeighPurchaseDetailActivity-->showMoreFunctionsDialog()" )

        // 获取当前的itemType和approveBtnVisible状态
        val currentItemType = entity?.itemType ?: 0
        val approveBtnVisible = (entity?.itemType == 1 && AppSettings.isFreshFirstCreateDelivery() && approveBranchBtnVisible())

        // 创建对话框
        val dialog = PrintAuditOptionsDialog(this, currentItemType, approveBtnVisible, shouldShowWarehouseOption())

        // 设置打印标签点击监听器
        dialog.setOnPrintLabelClickListener {
            mPresenter.deliveryLabelPrint(
                this
            )
        }

        // 设置打印小票点击监听器
        dialog.setOnPrintTicketClickListener {
            ticketPrint()
        }

        val message = if (isApprove()) "是否生成并审核单据？审核后不可修改数据" else "是否生成单据？"

        // 设置审核单据点击监听器
        dialog.setOnAuditOrderClickListener {
            val dialog1 = PromptDialog(this)
            dialog1.setPromptText(message)
            dialog1.setCallBack(object : PromptDialog.CallBack {
                override fun btnCancel() {
                }

                override fun btnOk() {
                    approveBranch()
                }
            })
            dialog1.setBtn("取消", "确认").show()

        }

        // 设置生成入库单点击监听器
        dialog.setOnWarehouseOrderClickListener {
            generateWarehouseOrder()
        }

        // 显示对话框
        dialog.show()
    }

    /**
     * 生成（并审核）当前门店的单据
     */
    private fun approveBranch() {
        if (!mPresenter.validateSame()) {
            showToast("请先点击【完成分拣】保存数据再审核")
            return
        }
        val branch = entity?.branch ?: return
        val req = InsertFreashPrBillPipsRequest(
            sheetNo, io.reactivex.exceptions.UserSession.getOperId(), waveNo, "1",
            branch.BranchNo, branch.CustFlag
        )

        mPresenter.approveBranch(req)
            .bindLifecycle(this)
            .subscribe(ProgressSubscriber<Any>(this).ktCallback {
                showToast(if (isApprove()) "审核成功！" else "生成成功！")
                setResult(RESULT_OK)
                finish()
            })
    }

    /**
     * Hidden for statuses "4" and "9", and hidden once the list's first row can no longer be
     * modified.
     */
    private fun approveBranchBtnVisible(): Boolean {
        if (status == "4" || status == "9") return false
        return !isBranchApprove()
    }

    /**
     * 列表首条数据不可修改时视为已审核
     */
    private fun isBranchApprove(): Boolean {
        val detail = listAdapter.data.firstOrNull() as PsDetail?
        return detail != null && !detail.canModify()
    }

    /**
     * Versions outside the three listed groups always count as approving. Those groups follow the
     * audit-generated setting.
     */
    private fun isApprove(): Boolean {
        if (!ErpVersionType.isYuShangOrZhiYing() && !ErpVersionType.isYunFan() && !ErpVersionType.isWaXiaoV10()) {
            return true
        }
        return AppSettings.isFreshAuditGenerated()
    }

    /**
     * 检查是否显示生成入库单选项
     * 仅云帆版本、开关开启、波次类型不含"1"且单据状态不为4、9时显示
     */
    private fun shouldShowWarehouseOption(): Boolean {
        if (ErpVersionType.isYunFan() && AppSettings.isFreshMoreTimesGenerateInbound()) {
            val collects = SpHelper.getInstance("").preferences.getString("FreshCollectWaveType", "111")
            if (!collects.contains("1") && status != "4" && status != "9") {
                return true
            }
        }
        return false
    }

    /**
     * The area cannot be changed while delivered quantities are unsaved. Only result code 111 from
     * the area screen reloads the list with refresh set.
     */
    private fun switchDeliveryArea() {
        if (mPresenter.hasDeliveryNum()) {
            showToast("存在未提交分拣的数据！")
            return
        }

        DeliveryAreaActivity.startActivityForResult(this) { _: Int, resultCode: Int, _: Intent? ->
            if (resultCode == 111) {
                mPresenter.refresh = true
                loadData()
            }
        }
    }

    /**
     * Sets the mode-specific titles and visibility, then asks the view model for the list. Any
     * itemType other than 0 or 1 loads nothing.
     */
    private fun loadData() {
        if (entity == null) {
            return
        }
        when (entity!!.itemType) {
            0 -> {//按商品
                binding.checkFilter.isChecked = FreshWeighConfig.isFilterNoDeliveryAndRequest
                binding.tvTitle.text = getKMString(com.garsavel.merchantassistant.R.string.goodsDelivery)
                binding.tvSearchKeyboard.isInvisible = true
                binding.tvNameHint.text = getKMString(com.garsavel.merchantassistant.R.string.branch_store)
                binding.groupShopContent.isVisible = true
                // The remaining amount is hidden, though it keeps its space, once an area has been
                // set.
                val remainVisibility = if (mPresenter.haveSetArea()) View.INVISIBLE else View.VISIBLE
                binding.tvRemainAmount.visibility = remainVisibility
                binding.tvRemainAmountTitle.visibility = remainVisibility
                binding.groupDetailContent.isVisible = false
                binding.tvTotalPcs.isVisible = false

                //加载商品对应门店数据
                val goodsId = entity!!.goods?.itemId ?: ""
                mPresenter.useGoodsLoadBranchList(
                    this@FreshWeighPurchaseDetailActivity,
                    sheetNo,
                    goodsId
                )
            }

            1 -> {//按门店
                binding.tvTitle.text = getKMString(com.garsavel.merchantassistant.R.string.branchDelivery)
                binding.tvSearchKeyboard.isVisible = true
                binding.tvNameHint.text = getKMString(com.garsavel.merchantassistant.R.string.goods)
                binding.tvTotalPcs.isVisible = false
                //加载门店对应商品数据
                val branchNo = entity!!.branch?.BranchNo ?: ""
                mPresenter.useBranchLoadGoodsList(
                    this@FreshWeighPurchaseDetailActivity,
                    sheetNo,
                    waveNo,
                    branchNo,
                    entity!!.branch?.CustFlag,
                    clsNo,
                    colNo,
                    supNo
                )
            }
        }
    }

    /**
     * 一键分拣：可操作的数据都还没有实配数时才执行
     */
    private fun oneClickSort() {
        val data = mPresenter.adapterData.value as ArrayList<PsDetail>?
        // 过滤出可操作的数据
        val oneClickSortData = data?.filter { it.BranchNo != "sykc" && it.canModify() } as ArrayList<PsDetail>?
        if (oneClickSortData != null && oneClickSortData.isNotEmpty()) {
            // 计算实配数的总和
            val totalDeliveryQty = oneClickSortData.sumOf { it.deliverQty }
            // 如果总和大于0，提示用户
            if (totalDeliveryQty > 0) {
                showToast(getKMString(R.string.one_click_sort_limit))
                return
            }
            // 执行一键分拣操作
            mPresenter.performOneClickSort()
        } else {
            // 没有可操作的数据
            showToast(getKMString(R.string.no_one_click_sort_data))
        }
    }

    /**
     * Returns one of two drawables; bindWeighState passes state or its negation to pick which
     * indicator lights.
     */
    private fun getDrawable(stable: Boolean): Drawable? {
        return if (stable) getKMDrawable(R.drawable.shape_fresh_weigh_stable_state_bright)
        else getKMDrawable(R.drawable.shape_fresh_weigh_zero_pos_state_bright)
    }

    /**
     * Looks for the first row whose trimmed itemId equals the recognised code and selects it
     * through the view model. Either way aiDialogShowing is cleared. Recognition stopped before
     * this call stays stopped until scaleEmptyState starts it again.
     */
    private fun dealAiMatchedBarcode(barcode: String) {
        //判断商品是否在列表中
        val data = listAdapter.data as MutableList<PsDetail>

        var index = -1

        for ((i, psDetail) in data.withIndex()) {
            val itemId = psDetail.itemId
            if (barcode == itemId?.trim()) {
                index = i
                break
            }
        }

        if (index > -1) {
            Logger.e("YYAI --> AI识别商品[$barcode]识别成功")
            //开启更新商品的显示
            mPresenter.itemClick(index)
            aiDialogShowing = false
        } else {
            Logger.e("YYAI --> AI识别商品[$barcode]不在当前商品列表")
            showToastWithVibrator("当前列表不存在此商品")
            aiDialogShowing = false
        }
    }

    /**
     * 智能AI识别对接，视觉对接
     */
    private fun dealAiMatchedResult(matchList: List<YoYoCoreAIContentBean>) {
        //当前是否有弹框
        if (aiDialogShowing) return

        if (matchList.size == 1) {
            //单个结果直接处理
            aiDialogShowing = true
            UUAI.stopHandler()

            val barcode = matchList.first().sku_code
            dealAiMatchedBarcode(barcode ?: "")
            return
        }

        //多个商品
        if (mRunTask != null) {
            mHandler.removeCallbacks(mRunTask!!)
        }

        mRunTask = Runnable {
            UUAI.stopHandler()

            Logger.e("YYAI --> 弹框商品弹框")
            aiDialogShowing = true

            if (aiDialog != null) {
                aiDialog!!.dismiss()
            }

            val dialog = AIResultSelectDialog(activity, matchList.toMutableList(), {
                Logger.e("YYAI --> 弹框取消")
                aiDialogShowing = false
            }, { skuCode ->
                dealAiMatchedBarcode(skuCode)
            }).apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
            aiDialog = dialog
            dialog.show()
        }

        mHandler.postDelayed(mRunTask!!, 50)
    }

    /**
     * 选择客户后为其添加当前商品
     */
    private fun customerAddItem() {
        //跳转到选择客户页面
        SelectCustomerActivity.startCustomerForFreshMultiple(
            this, sheetNo,
            entity?.goods?.itemId,
            "0",
            true,
            true
        ) { clientList: List<ClientInfo> ->
            customerAddItemBack(clientList)
        }
    }

    /**
     * 选择客户后的回调，提交给服务器
     */
    private fun customerAddItemBack(clientList: List<ClientInfo>) {
        if (clientList.isEmpty()) {
            showToast(getKMString(com.garsavel.merchantassistant.R.string.customer_choose))
            return
        }

        val listAdapter = mPresenter.adapterData.value

        val branchMap: MutableMap<String?, PsDetail?> = hashMapOf()

        //拿到列表已经存在的数据
        for (psAty in listAdapter ?: listOf<PsDetail>()) {
            if (psAty.CustFlag == "1") {
                branchMap[psAty.BranchNo] = psAty
            }
        }

        val localList: MutableList<PsDetail?> = ArrayList<PsDetail?>()
        for (client in clientList) {
            val toAdd = branchMap[client.custId]
            if(toAdd != null) localList.add(toAdd)
        }

        val localIds = localList.mapNotNull { it!!.BranchNo }.joinToString(",") { it }
        val netIds = clientList.mapNotNull { it.custId }.joinToString(",") { it }

        //防止添加重复客户
        if (netIds == localIds) {
            showToast(getKMString(R.string.customer_exist))
            return
        }

        val itemId = entity?.goods?.itemId //商品code
        val req = InsertFreshPrBillCustomerItemReq(sheetNo, netIds, itemId, io.reactivex.exceptions.UserSession.getOperId())
        mPresenter.customerAddItem(req)
            .bindLifecycle(this)
            .subscribe(ProgressSubscriber<Any>(this).ktCallback {
                entity?.goods?.itemId?.let { id ->
                    // 重新加载列表
                    mPresenter.refresh = true
                    mPresenter.useGoodsLoadBranchList(
                        this@FreshWeighPurchaseDetailActivity,
                        sheetNo,
                        id
                    )
                }
                showToast(getKMString(R.string.operator_success))
            })
    }

    /**
     * 跳转到AI学习页面
     */
    private fun aiLearn() {
        val aiBean = if (entity?.itemType == 1) {
            //按门店分拣
            listAdapter.data[listAdapter.selectPos] as BaseFreshPurchaseBean
        } else if (entity?.itemType == 0) {
            //按商品分拣
            entity?.goods
        } else {
            null
        }

        if (aiBean == null) return

        //跳转到学习页面
        jumpYoYoAty = true
        UUAI.aiMark(aiBean)
    }

    /**
     * AI识别结果匹配监听
     */
    override fun onEventAIMatching(tag: String, resultList: List<YoYoCoreAIContentBean>?) {
        //设置AI视觉识别结果
        mPresenter.updateAiMatchResult(resultList)
    }

    /**
     * Restores density after returning from AI learning, then registers for vision matches while
     * visible.
     */
    override fun onResume() {
        super.onResume()
        Logger.e("FreshWeighPurchaseDetailActivity -> onResume, jumpYoYoAty: $jumpYoYoAty")

        //更新当前页面的密度
        updateCustomDensity()

        //注册AI视觉监听
        UUAI.registerMatchCall(this)
    }

    /**
     * Unregisters, stops recognition and clears the stored result, so a stale match cannot fire
     * when the screen returns.
     */
    override fun onPause() {
        super.onPause()
        UUAI.unregisterMatchCall(this)
        UUAI.stopHandler()
        mPresenter.updateAiMatchResult(ArrayList())
    }

    /**
     * 从AI学习页返回后恢复本页的自定义密度
     */
    private fun updateCustomDensity() {
        if (jumpYoYoAty) {
            Logger.e("FreshWeighPurchaseDetailActivity -> 即将调用 setCustomDensity!")
            jumpYoYoAty = false
            //更新本页的自定义密度
            val application = MyApplication.getApplication()
            setCustomDensity(this@FreshWeighPurchaseDetailActivity, application)
            Logger.e("FreshWeighPurchaseDetailActivity -> setCustomDensity 调用完成!")
        }
    }

    /**
     * Logs the old and new configuration values, then reapplies the custom density for the new
     * configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.e("FreshWeighPurchaseDetailActivity -> onConfigurationChanged 被调用! 配置发生变化orientation: ${newConfig.orientation}, densityDpi: ${newConfig.densityDpi}, screenLayout: ${newConfig.screenLayout}")
        val configuration = resources.configuration
        Logger.e("=== Configuration Changed ===")
        Logger.e("ConfigChange Orientation: ${configuration.orientation} -> ${newConfig.orientation}")
        Logger.e("ConfigChange Screen Size: ${configuration.screenWidthDp}x${configuration.screenHeightDp} -> ${newConfig.screenWidthDp}x${newConfig.screenHeightDp}")
        Logger.e("ConfigChange Smallest Screen Size: ${configuration.smallestScreenWidthDp} -> ${newConfig.smallestScreenWidthDp}")
        Logger.e("ConfigChange UI Mode: ${configuration.uiMode} -> ${newConfig.uiMode}")
        Logger.e("ConfigChange Keyboard Hidden: ${configuration.keyboardHidden} -> ${newConfig.keyboardHidden}")
        Logger.e("ConfigChange Screen Layout: ${configuration.screenLayout} -> ${newConfig.screenLayout}")
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> Logger.e("DetailActivity -> 切换到竖屏")
            Configuration.ORIENTATION_LANDSCAPE -> Logger.e("DetailActivity -> 切换到横屏")
        }
        setCustomDensity(this, MyApplication.getApplication())
    }

    /**
     * Puts the current entity back into the static slot, so a recreated instance's initBasicEntry
     * finds it instead of finishing.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val entity = this.entity
        // 保存到静态变量，供重建后使用
        tempEntity = entity
        isSaveInstanceState = true
        Logger.e("FreshWeighPurchaseDetailActivity -> onSaveInstanceState 被调用! entity: ${entity?.itemType}, isFinishing: $isFinishing, isChangingConfigurations: $isChangingConfigurations, isDestroyed: $isDestroyed")
        super.onSaveInstanceState(outState)
    }

    /**
     * Moves focus to the search field before giving the key to ScanKeyHelper, so scanner input
     * keeps its target.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        Logger.i("onKeyDown -> keyCode: $keyCode")
        if (!binding.etSearch.hasFocus()) {
            binding.etSearch.requestFocus()
        }
        scanKeyHelper.onKeyEvent(event)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 销毁
     */
    override fun onDestroy() {
        super.onDestroy()

        labelPrinter?.close()

        printDispose?.dispose()
        printDispose = null

        Logger.e("FreshWeighPurchaseDetailActivity -> onDestroy called")
    }

    override fun needFocusable(): Boolean {
        return false
    }

    /**
     * 存在未提交的分拣数据时提示保存
     */
    override fun onBackPressed() {
        Logger.i("FreshWeighPurchaseDetailActivity-->onBackPressed()" )
        if (mPresenter.hasDeliveryNum()) {
            Logger.i("FreshWeighPurchaseDetailActivity-->弹出存在未提交分拣的数据弹框" )
            com.garsavel.merchantassistant.ui.dialog.PromptDialog(this, "存在未提交分拣的数据,是否保存？")
                .setBtn("否", "是")
                .setCallBack(object : com.garsavel.merchantassistant.ui.dialog.PromptDialog.OkCallBack() {
                    override fun btnOk() {
                        Logger.i("FreshWeighPurchaseDetailActivity-->弹出存在未提交分拣的数据弹框-->更新数据" )
                        mPresenter.updateFreashPrBillBranchDetail(
                            this@FreshWeighPurchaseDetailActivity,
                            waveNo,
                            entity?.branch?.BranchNo.orEmpty(),
                            entity?.branch?.CustFlag
                        )
                    }

                    override fun btnCancel() {
                        Logger.i("FreshWeighPurchaseDetailActivity-->弹出存在未提交分拣的数据弹框-->退出界面" )
                        finish()
                    }
                }).show()
            return
        }

        setResult(RESULT_OK)
        super.onBackPressed()
    }

    /**
     * 退出时记录未保存的操作日志
     */
    override fun finish() {
        super.finish()
        recordFinishLog()
    }

    /**
     * Writes a "返回未保存" entry only while cached operation logs exist, and then starts uploading the
     * cache.
     */
    private fun recordFinishLog() {
        //有缓存的操作日志时才记录
        if(OperationLogHelper.getCachedOperationLogs().isNotEmpty()){
            var branchCode: String? = ""
            var branchName: String? = ""
            var itemCode: String? = ""
            var itemName: String?= ""
            var type: String = ""

            // 判断进入列表的类型
            if (entity?.itemType == 0) {
                itemCode = entity?.goods?.itemId
                itemName = entity?.goods?.itemName
                type = "按商品分拣"
            } else {
                branchCode = entity?.branch?.BranchNo
                branchName = entity?.branch?.BranchName
                type = "按门店分拣"
            }

            // 添加返回未保存日志
            OperationLogHelper.insertDetailOperationLog(
                branchName.orEmpty(),
                itemName.orEmpty(),
                itemCode.orEmpty(),
                "",
                "$type，取消",
                "",
                branchCode.orEmpty(),
                "返回未保存"
            )

            OperationLogHelper.startUploadCacheAndDeleteTask()
        }

    }

    /**
     * Collects the item ids, fetches the suppliers that can receive an inbound order for them,
     * then opens the supplier picker with the result.
     */
    private fun generateWarehouseOrder() {
        // 检查商品列表
        val itemIds = getGenerateWarehouseOrderItemIds()
        if (itemIds.isEmpty()) {
            showToast("商品列表为空，请检查")
            return
        }

        // 调用供应商接口查询
        mPresenter.getMultipleGenerateInStorageSuppliers(sheetNo, waveNo, itemIds)
            .bindLifecycle(this)
            .subscribe(ProgressSubscriber<List<SupInfo>>(this).ktCallback {
                // 显示供应商选择弹框
                showSupplierSelectDialog(this)
            })
    }

    /**
     * 获取生成入库单的商品ID列表
     */
    private fun getGenerateWarehouseOrderItemIds(): String {
        return when (entity?.itemType) {
            0 -> entity?.goods?.itemId ?: ""
            1 -> mPresenter.totalData.joinToString(",") { it.itemId ?: "" }
            else -> ""
        }
    }

    /**
     * 显示供应商选择弹框
     */
    private fun showSupplierSelectDialog(inSupBeans: List<SupInfo>) {
        if (inSupBeans.isEmpty()) {
            showToast("供应商列表为空，请检查是否录入了采购数据")
            return
        }
        SelectSupplierCenterDialog(this, inSupBeans) { supplier ->
            handleSupplierSelected(supplier!!)
        }.show()
    }

    /**
     * 处理选中的供应商
     */
    private fun handleSupplierSelected(supplier: SupInfo) {
        PromptDialog(this)
            .setPromptText("是否给【${supplier.supName}】生成入库单？")
            .setBtn("取消", "生成")
            .setCallBack(object : PromptDialog.CallBack {
                override fun btnCancel() {
                }

                override fun btnOk() {
                    mPresenter.multipleGenerateInStorage(MultipleGenerateInStorageRequest(sheetNo, waveNo, supplier.supId))
                        .bindLifecycle(this@FreshWeighPurchaseDetailActivity)
                        .subscribe(ProgressSubscriber<Any>(this@FreshWeighPurchaseDetailActivity).ktCallback {
                            showToast("生成入库单据成功")
                            setResult(RESULT_OK)
                        })
                }
            })
            .show()
    }

    /**
     * 按商品分拣时显示结余库存
     */
    private fun updateRemainStockView() {
        if (entity?.itemType != 0 || mPresenter.totalData.isEmpty()) {
            return
        }

        val surplusStockBean: BaseFreshPurchaseBean = mPresenter.totalData[0] as PsDetail
        val stockQty = surplusStockBean.stockQty
        val stockUnitNo = surplusStockBean.stockUnitNo

        // 结余库存 = 库存数 - 总实配
        val remainStock = PriceNumberHelper.subQty(stockQty, mPresenter.totalBranchActualDelivery).parseDoubleSafe()

        if (remainStock > 0.0) {
            binding.tvRemainStock.text = PriceNumberHelper.displayQty(remainStock)
            binding.tvRemainStockUnitNo.text = stockUnitNo
            binding.llRemainStock.isVisible = true
        } else
            binding.llRemainStock.isVisible = false
    }

    /**
     * 修改皮重
     */
    private fun showTareDialog() {
        if (!mPresenter.curSelectDataCanModify()) {
            return
        }
        val detail = mPresenter.curSelectData.value
        val operQtyStr = OperationLogHelper.getOperQtyStr(detail)
        OperationLogHelper.insertDetailOperationLog(
            detail?.BranchName.orEmpty(),
            detail?.itemName.orEmpty(),
            detail?.itemId.orEmpty(),
            "",
            "修改皮重，修改前皮重为:${detail?.UnitTareQty}",
            operQtyStr,
            detail?.BranchNo.orEmpty()
        )
        if (detail == null) {
            showShortToast("请先选中修改项")
            return
        }
        FreshWeighTareWeightDialog(this, detail.UnitTareQty) { weight: String, num: String, totalWeight: String ->
            mPresenter.resetTareWeight(weight, num.toDouble(), totalWeight, entity?.itemType == 0)
        }.show()
    }

    /**
     * 打开商品搜索弹框
     */
    private fun toSearchItemDialog() {
        FreshWeighPurchaseItemSearchDialog<PsDetail>(this)
            .setData(listAdapter.data)
            .setOnItemClickCallback { toPositioningItem(it) }
            .show()
    }

    /**
     * 定位到搜索选中的数据并触发点击
     */
    private fun toPositioningItem(item: PsDetail) {
        val index = mPresenter.adapterData.value?.indexOfFirst {
            it.itemId == item.itemId && it.BranchNo == item.BranchNo &&
                it.WaveNo == item.WaveNo && it.itemName == item.itemName
        }
        if (index != null && index >= 0) {
            binding.rv.scrollToPosition(index)
            binding.rv.post { triggerItemClick(index) }
        }
    }

    /**
     * Clicks the row's content view, so selection goes through the same handler a finger tap uses.
     * A row that is not laid out is ignored.
     */
    private fun triggerItemClick(position: Int) {
        val holder = binding.rv.findViewHolderForAdapterPosition(position) ?: return
        (holder as BaseViewHolder).getView<View>(R.id.ll_content).performClick()
    }

}
