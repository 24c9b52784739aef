/*
 * Shows the delivery-out lines of a fresh-purchase sheet and wave, one row per branch or customer,
 * and lets the user finish sorting to generate the sheet, edit a row, print or share. On startup
 * it reads the sheet number and wave from the intent, then requests the sheet status and the row
 * list through the view model; the status decides whether the screen is locked as done. Print and
 * share marks are stored in the local mark table under the key sheetNo + waveNo and BranchNo +
 * CustFlag, then copied back onto the rows. The nested Adapter draws each row and shows action
 * buttons only on the selected row.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import approve.ApproveConfig
import android.content.Intent
import com.blankj.utilcode.util.PermissionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.databinding.ActivityGenerateDeliveryOutBinding
import com.garsavel.merchantassistant.db.bean.MarkDetail
import com.garsavel.merchantassistant.db.bean.MarkDetailDao
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.module.function.mark.MarkDetailHelper
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPipsRequest
import com.garsavel.merchantassistant.net.response.GetFreashPrBilPsorderResponse1DATA2
import com.garsavel.merchantassistant.net.response.GetFreashPrBillStatusResp
import com.garsavel.merchantassistant.net.response.WaveBean
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.adapter.TextHelper
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryOutActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.TransferOutActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.GenerateDialogFactory
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.PurchaseSheet
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.ItemBottomDialog
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectBranchActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectCustomerActivity
import com.garsavel.merchantassistant.ui.view.itemDecoration.LinearDividerItemDecoration
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.ExcelUtil
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.ktExpand.refreshLastClickTime
import logging.AppLog
import com.garsavel.merchantassistant.util.ktExpand.dp
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.bindLifecycle

@SuppressLint("NotifyDataSetChanged")
@AndroidEntryPoint
class GenerateDeliveryOutActivity : Hilt_GenerateDeliveryOutActivity() {
    companion object {
        @JvmStatic
        fun startActivity(activity: Activity, deliveryCenterBranchNo: String, sheetNo: String?, wave: WaveBean?, atyResult: ActivityResultCallback?) {
            val intent = Intent(activity, GenerateDeliveryOutActivity::class.java).putExtra("SheetNo", sheetNo)
            intent.putExtra("branchNo", deliveryCenterBranchNo)
            intent.putExtra("selectWaveData", wave)
            if (atyResult != null) {
                ActivityResultUtil(activity).startForResult(104, intent, atyResult)
            } else {
                activity.startActivity(intent)
            }
        }
    }

    internal val viewModel: GenerateDeliveryOutViewModel by viewModels()
    lateinit var binding: ActivityGenerateDeliveryOutBinding
    /**
     * The same list instance is handed to the adapter, so rows are refreshed by changing this list
     * in place and then notifying the adapter. The print and share flags are written onto these
     * items.
     */
    val data = arrayListOf<GetFreashPrBilPsorderResponse1DATA2>()
    val adapter = Adapter(data)
    /**
     * Holds the status code from the latest status load and is passed on to the detail screen.
     */
    private var sheetState: String? = null
    private val sheetName = "配送出库"

    /**
     * Set from the detail screen's result extra and read only in finish().
     */
    private var approveSheet: Boolean = false
    private var startDate: String? = null
    private var endDate: String? = null
    val markDetailHelper = MarkDetailHelper(lifecycle)

    /**
     * Null when no wave extra was passed. It is still concatenated into mark keys, so Kotlin
     * renders it as "null": sheet "A1" with no wave gives key "A1null".
     */
    internal var waveNo: String? = null

    var sheetNo: String? = null
    var purchaseSheet: PurchaseSheet? = null

    //定位到指定门店和客户
    var targetScrollBranchNo: String? = null
    /**
     * Both must be set for scroll2Target to act; they are cleared once a scroll attempt runs.
     */
    var targetScrollCustFlag: String? = null

    /**
     * Built on first use with complete() as its callback, so the dialog's action goes through the
     * same guarded confirmation flow as the bottom button.
     */
    internal val generateLoadingFactory by lazy {
        GenerateDialogFactory(
            this,
            "正在生成单据..."
        ) {
            complete()
        }
    }

    /**
     * If either target is missing, it returns early without clearing the other target, so a
     * half-set target stays pending for a later call.
     */
    internal fun scroll2Target() {
        val target1 = targetScrollBranchNo
        if (target1.isNullOrEmpty()) {
            return
        }

        val target2 = targetScrollCustFlag
        if (target2.isNullOrEmpty()) {
            return
        }
        var targetIndex = -1
        // return@run leaves the forEachIndexed at the first matching row, so the first match wins
        // when BranchNo and CustFlag repeat.
        run {
            data.forEachIndexed { index, item ->
                if (item.BranchNo == targetScrollBranchNo && item.CustFlag == targetScrollCustFlag) {
                    targetIndex = index
                    return@run
                }
            }
        }

        if (targetIndex != -1) {
            // With more than seven rows the app bar is collapsed to give the list room, so the
            // target row can scroll into view.
            if (data.size > 7) {
                binding.appBar.setExpanded(false)
            }
            adapter.selectedPos = targetIndex
            binding.rvList.scrollToPosition(targetIndex)
        }

        // Clearing makes each target apply once, so later list reloads do not jump back to it.
        targetScrollBranchNo = null
        targetScrollCustFlag = null
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // The binding must be inflated before any of the steps below, since they all use its
        // views.
        binding = ActivityGenerateDeliveryOutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        subscribeShowLoading(viewModel.showDialog)

        //初始化header
        binding.top.run {
            ivBack.click {
                finish()
            }
            tvTitle.text = "" + sheetName + "明细"
        }

        binding.top.tvRightTx.text = "打印"
        val bg = ShapeDrawable().apply {
            // Eight radii cover the x and y radius of each of the four corners, giving 16px
            // rounded corners on the white card.
            shape = RoundRectShape(floatArrayOf(16f, 16f, 16f, 16f, 16f, 16f, 16f, 16f), null, null)
            paint.color = getKMColor(R.color.white)
        }
        binding.clV1.background = bg

        // A null extra gives a null sheet number. Later requests pass it as is or turn it into an
        // empty string.
        sheetNo = intent.getSerializableExtra("SheetNo") as String?

        val waveData = intent.getSerializableExtra("selectWaveData")
        if (waveData != null) {
            val temp = waveData as WaveBean
            waveNo = temp.WaveNo
        }


        // The adapter is set up before the loads start, so their results land in a list that is
        // already attached.
        initAdapter()

        // The status request and the list request run independently, and their responses may
        // arrive in either order.
        loadFreshPurchaseStatus()

        loadFreshPurchasePsOrderList()



        // Only on this ERP version does the bottom button text get the sheet name highlighted.
        if (ErpVersionType.isZhiYing()) {
            TextHelper.setHighlightText(
                "完成配送分拣，生成",
                sheetName,
                binding.tvBt
            )
        }

        binding.tvBt.click {
            complete()
        }

        //订阅生成监听
        launch(false) {
            viewModel.generateSuccess.collect {
                generateSheetSuccess()
            }
        }
    }

    private fun initAdapter() {
        // Both the old and the new selected row change how they look, so the whole list is
        // redrawn.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectedPos = position
            adapter.notifyDataSetChanged()
        }
        // Child clicks are dispatched by view id. Quantity and price open the detail screen in
        // different modes, while print and share act only on the tapped row.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvNumber -> startGenerateDeliveryOutDeliveryActivity(false, data[position])
                R.id.tvPrice -> startGenerateDeliveryOutDeliveryActivity(true, data[position])
                R.id.tvPrint -> loadDataAndPrint(listOf(data[position]))
                R.id.tvShare -> share(listOf(data[position]))
            }
        }

        getKMDrawable(R.drawable.divider_no_padding)?.let {
            binding.rvList.addItemDecoration(
                LinearDividerItemDecoration(
                    DividerItemDecoration.VERTICAL,
                    it
                )
            )
        }


        // The first tap on the header action only shows the checkboxes. A later tap, with
        // checkboxes visible, prints the checked rows.
        binding.top.tvRightTx.click {
            if (data.size > 0) {
                if (adapter.getIsShowCheckBox()) {
                    print()
                } else {
                    adapter.updateIsShowCheckBox(true)
                    showToast("请选择门店/客户")
                }
            } else {
                showToast("单据明细为空")
            }
        }
        binding.rvList.adapter = adapter

    }

    /**
     * Opens the generated sheet in the transfer-out screen on ZhiYing and in the delivery-out
     * screen on every other version.
     */
    internal fun toAty(sheet: PurchaseSheet) {
        if (ErpVersionType.isZhiYing()) {
            TransferOutActivity.start(
                this,
                sheet.SheetNos
            )
            return
        }
        DeliveryOutActivity.start(
            this,
            sheet.SheetNos
        )
    }

    /**
     * Stops when the button was tapped too quickly or the user lacks the right to complete sorting
     * for this order kind. Otherwise it asks for confirmation before submitting.
     */
    private fun complete() {
        if (ButtonUtils.isLongFastClick() || !GrantUtils.getInstance()
                .checkExtOrder(
                    OrderKind.SHENG_XIAN_CAI_PEI.getOrderName(),
                    "完成配送分拣"
                )
        ) {
            return
        }

        val promptDialog =
            PromptDialog(this, "是否生成${sheetName}单？")
                .setBtn("否", "是")
        promptDialog.setCallBack(object : PromptDialog.OkCallBack() {
            override fun btnOk() {
                binding.tvBt.refreshLastClickTime()
                submit()
            }
        })
        promptDialog.show()
    }

    // 提交生成单据
    private fun submit() {
        // Sends the sheet number, the operator id, the wave and the flag "1". On YunFan and YuYun
        // the call's success does not mean the sheet exists yet, so the view model polls for it;
        // every other version treats success as done.
        viewModel.insertFreashPrBillPips(
            InsertFreashPrBillPipsRequest(
                sheetNo,
                io.reactivex.exceptions.UserSession.getOperId(), waveNo, "1"
            )
        ).bindLifecycle(this)
            .subscribe(
                ProgressSubscriber(
                    this,
                    object : AbstractOnNextListener<Unit>() {
                        override fun onNext(result: Unit) {
                            if (!ErpVersionType.isYunFan() && !ErpVersionType.isYuYun()) {
                                generateSheetSuccess()
                            } else {
                                // An empty string is passed when the sheet number is null.
                                viewModel.pollingCheckGenerateSheet(
                                    this@GenerateDeliveryOutActivity,
                                    sheetNo ?: "",
                                    waveNo
                                )
                            }
                        }
                    })
            )
    }

    /**
     * Locks the screen as done: it shows the state stamp, hides the bottom bar and marks the
     * adapter as done. RESULT_OK tells a caller started for a result to refresh, and the status
     * and list are then reloaded from the server.
     */
    internal fun generateSheetSuccess() {
        showToast("单据生成成功")

        binding.ivState.visibility = View.VISIBLE
        adapter.isDone = true
        binding.clBottom.visibility = View.GONE
        setResult(Activity.RESULT_OK)


        //更新单据状态
        loadFreshPurchaseStatus()
        //更新页面信息
        loadFreshPurchasePsOrderList()
    }

    /**
     * Writes one mark per row on the IO dispatcher, with insertOrReplace so that repeated prints
     * or shares of a row never add duplicates. It then switches back to the main thread to refresh
     * the flags. For example, BranchNo "001" with CustFlag "0" is stored as item id "0010".
     */
    internal fun updateStateRecordAndPrintState(printData: List<GetFreashPrBilPsorderResponse1DATA2>, isShare: Boolean = false) {
        launch {
            withContext(Dispatchers.IO) {
                val business = if (isShare) "采配清单商品分享" else "采配清单配送标签打印"
                printData.forEach {
                    GlobeUtil.dbManager.session.markDetailDao.insertOrReplace(MarkDetail(null, sheetNo + waveNo, it.BranchNo + it.CustFlag, null, business))
                }
                withContext(Dispatchers.Main) {
                    updatePrintState()
                }
            }
        }
    }

    /**
     * Fetches the full print content for the chosen rows and hands it to realPrint on the main
     * thread. A failure only shows a toast and writes a log line.
     */
    private fun loadDataAndPrint(result: List<GetFreashPrBilPsorderResponse1DATA2>) {
        viewModel.loadPrintData(
            sheetNo ?: "",
            waveNo,
            result.toMutableList()
        ).observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                realPrint(it)
            }, {
                showToast("打印失败，请重新尝试")
                AppLog.log("生鲜采配-生成配送出库单批量打印失败: $it")
            })
    }

    /**
     * Runs the mark query on the calling thread and checks every row against every mark. Flags are
     * only ever set to true here, never cleared.
     */
    internal fun updatePrintState() {

        // 查询本单据的分享、打印标记
        val list = GlobeUtil.dbManager.session.markDetailDao.queryBuilder().where(
            MarkDetailDao.Properties.SheetNo.eq(
                sheetNo + waveNo
            )
        ).list()
        //遍历配送单列表并更新
        data.forEach { item ->
            list.forEach {
                if (it.itemId == item.BranchNo + item.CustFlag) {
                    if ("采配清单商品分享" == it.business) {
                        item.shared = true
                    }
                    if ("采配清单配送标签打印" == it.business) {
                        item.printed = true
                    }
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Reloads the rows for the current sheet and wave under a progress dialog. The response is
     * handled by PsOrderListListener.
     */
    internal fun loadFreshPurchasePsOrderList() {
        viewModel.getFreashPrBillPsorderList(
            sheetNo,
            waveNo
        ).bindLifecycle(this)
            .subscribe(
                ProgressSubscriber(this, PsOrderListListener(this))
            )
    }

    /**
     * Statuses "9" and "4" lock the screen as finished and disable adding branches. Any other
     * status reopens editing, so a reload can move the screen either way.
     */
    private fun loadFreshPurchaseStatus() {
        viewModel.getFreshPrBillStatus(
            intent.getStringExtra("branchNo") ?: "",
            waveNo
        ).bindLifecycle(this)
            .subscribe(
                ProgressSubscriber(
                    this,
                    object : AbstractOnNextListener<GetFreashPrBillStatusResp>() {
                        override fun onNext(result: GetFreashPrBillStatusResp) {
                            sheetState = result.status
                            startDate = result.startDate
                            endDate = result.endDate

                            if (result.status == "9" || result.status == "4") {
                                binding.clBottom.visibility = View.GONE
                                binding.ivState.visibility = View.VISIBLE
                                adapter.isDone = true
                                initOnAddBranchClick(false)
                            } else {
                                binding.clBottom.visibility = View.VISIBLE;
                                binding.ivState.visibility = View.GONE
                                adapter.isDone = false
                                initOnAddBranchClick(true)
                            }
                        }
                    })
            )
    }

    /**
     * Adding is offered only while the sheet is open, on these ERP versions, and when logged into
     * a head office or distribution center. Otherwise the add icon is hidden and the name label
     * stops responding.
     */
    private fun initOnAddBranchClick(isShown: Boolean) {
        //判断是否可以添加门店，只有配送中心或者总公司可以添加
        val isTrue = ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isYunFan()
        if (isShown && isTrue && BranchInfoHelper.loginBranchIsHeadOrCenterBranch()) {
            val list = arrayListOf("添加门店", "添加客户")
            val clickFunc: () -> Unit = {
                ItemBottomDialog(
                    this,
                    "选择添加类型",
                    list.associateWith { it },
                    null
                ) { title ->
                    if (title == "添加门店") {
                        // The branch picker confirms with a title built from its BranchName
                        // placeholder and then adds a bill for the chosen branch inside a
                        // coroutine launched from this activity.
                        SelectBranchActivity.startBranchQueryForSingleWithDialog(
                            this,
                            title,
                            "DS",
                            false,
                            "确认强配门店[BranchName]？",
                            "BranchName"
                        ) { branch ->
                            launch {
                                addBranchBill(this@GenerateDeliveryOutActivity, branch)
                            }
                        }
                    } else {
                        // Same flow for customers, using the CustName placeholder in the confirm
                        // title.
                        SelectCustomerActivity.startCustomerForSingleWithDialog(
                            this,
                            dialogTitle = "确认强配客户[CustName]？",
                            dialogTitleKey = "CustName"
                        ) { client ->
                            launch {
                                addClientBill(this@GenerateDeliveryOutActivity, client)
                            }
                        }
                    }
                }.show()
            }
            binding.ivAddBranch.visibility = View.VISIBLE

            binding.ivAddBranch.click { clickFunc.invoke() }
            binding.tvBranchName.click { clickFunc.invoke() }
        } else {
            binding.ivAddBranch.visibility = View.GONE
            // Only the label's listener is removed. The icon is hidden, so its listener cannot
            // fire.
            binding.tvBranchName.setOnClickListener(null)
        }
    }

    /**
     * On RESULT_OK the rows are always reloaded. The approval flag and the status are refreshed
     * only when the result carried an intent.
     */
    private fun startGenerateDeliveryOutDeliveryActivity(isPrice: Boolean = false, item: GetFreashPrBilPsorderResponse1DATA2) {
        GenerateDeliveryOutDetailActivity.startActivity(
            this,
            sheetNo,
            waveNo,
            item.BranchNo,
            item.BranchName,
            item.CustFlag,
            sheetState,
            isPrice
        ) { _, resultCode, intent ->
            if (resultCode == Activity.RESULT_OK) {
                loadFreshPurchasePsOrderList()
                if (intent != null) {
                    approveSheet = intent.getBooleanExtra("approveSheet", false)
                    loadFreshPurchaseStatus()
                }
            }
        }
    }

    /**
     * -1 is Activity.RESULT_OK. It is set here only when the detail screen reported approveSheet
     * and delivery needs approval on these versions.
     */
    override fun finish() {
        if ((ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isYunFan())
            && approveSheet && ApproveConfig.deliveryNeedApprove()) {
            setResult(-1)
        }
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading the lazy property here builds the dialog factory if it was never used, so that
        // it can be released.
        generateLoadingFactory.release()
    }

    /**
     * Prints only the rows whose checkbox is ticked, and shows a toast when none are.
     */
    private fun print() {
        val printData = data.filter {
            it.selected
        }
        if (printData.isEmpty()) {
            showToast("未选中门店/客户")
        } else {
            loadDataAndPrint(printData)
        }
    }

    /**
     * The first row's CustFlag picks the title for the whole file, with "1" giving the sales
     * title. The name is the title, the first branch name in parentheses, then an opening
     * parenthesis with today's date as yyyy-MM-dd; fileName adds the closing parenthesis.
     */
    internal fun createExcel(data: List<GetFreashPrBilPsorderResponse1DATA2>) {
        if (data.isEmpty()) return
        val first = data.first()//通过第一个匹配出是配送单还是销售单
        val titleName = if (first.CustFlag == "1") "批发销售单" else "配送出库单"
        val name =
            "$titleName(${first.BranchName})(${(SimpleDateFormat("yyyy-MM-dd")).format(
                Date(System.currentTimeMillis())
            )}"
        val fileName = "$name)"
        val filePath = ExcelUtil.EXCEL_PATH + "/$fileName.xlsx"
        launch {
            //写文字到excel
            exportExcelAndShare(
                filePath,
                StringBuilder(fileName),
                data,
                this@GenerateDeliveryOutActivity
            )
        }
    }

    /**
     * The Excel file is built only after both storage permissions are granted. A denial does
     * nothing, so the user gets no message.
     */
    private fun share(result: List<GetFreashPrBilPsorderResponse1DATA2>) {
        val permissionUtils = PermissionUtils.permission(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
        permissionUtils.callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                createExcel(result)
            }

            override fun onDenied() {
            }
        })
        permissionUtils.request()

    }

    /**
     * Delegates to the two-argument realPrint inside a coroutine started by this activity.
     */
    private fun realPrint(printData: List<GetFreashPrBilPsorderResponse1DATA2>) {
        launch {
            realPrint(printData.toMutableList(), this@GenerateDeliveryOutActivity)
        }
    }

    /**
     * Binds each row. Selection, checkbox visibility and the done state live here and decide which
     * actions a row offers.
     */
    class Adapter(data: MutableList<GetFreashPrBilPsorderResponse1DATA2>) : BaseQuickAdapter<GetFreashPrBilPsorderResponse1DATA2, BaseViewHolder>(
        R.layout.item_generate_delivery_out, data
    ) {

        /**
         * Only the selected row shows labels that depend on this flag, so only that row is
         * refreshed.
         */
        var isDone = false
            set(value) {
                field = value
                notifyItemChanged(selectedPos)
            }
        private var isShowCheckBox = false
        /**
         * Starts at 0, so the first row shows its action buttons before any tap.
         */
        var selectedPos: Int = 0
        /**
         * Read once when the adapter is created, so a later change to the config is not seen by
         * this adapter.
         */
        private val allBranchApprove = ApproveConfig.allBranchApprove()

        fun getIsShowCheckBox(): Boolean = isShowCheckBox

        fun updateIsShowCheckBox(value: Boolean) {
            if (isShowCheckBox != value) {
                isShowCheckBox = value
                notifyDataSetChanged()
            }
        }

        override fun convert(helper: BaseViewHolder, item: GetFreashPrBilPsorderResponse1DATA2) {

            // In this adapter library, setGone(id, true) makes the view VISIBLE and false makes it
            // GONE.
            helper.setGone(R.id.ivCheckBox, isShowCheckBox)
            // Without the checkbox the name is indented by 12dp; with it there is no left padding,
            // since the checkbox takes that space.
            helper.getView<TextView>(R.id.tvBranchName).setPadding(
                if (isShowCheckBox) 0 else 12f.dp, 13.5f.dp, 0, 13.5f.dp
            )
            helper.setImageResource(
                R.id.ivCheckBox,
                if (item.selected) R.mipmap.ic_role_permission_total_select else R.mipmap.ic_role_permission_default
            )
            // The flag lives on the data item, so the check survives view recycling. Only this row
            // is redrawn.
            helper.getView<ImageView>(R.id.ivCheckBox).click {
                item.selected = !item.selected
                notifyItemChanged(helper.layoutPosition)
            }

            //用标签显示审核状态值
            if (ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isYunFan() || ErpVersionType.isWaXiao()) {
                var flag = when (item.PsFlag) {
                    "1" -> {
                        "已审核"
                    }
                    "2" -> {
                        "已生成单据"
                    }
                    else -> {
                        ""
                    }
                }

                helper.getView<TextView>(R.id.tvPsFlag).run {
                    if (flag == "") {
                        visibility = View.GONE
                    } else {
                        text = flag
                        visibility = View.VISIBLE
                    }
                }
            } else {
                helper.setGone(R.id.tvPsFlag, item.PsFlag == "1")
            }

            helper.setGone(R.id.tvPrinted, item.printed)
            helper.setGone(R.id.tvShared, item.shared)
            helper.setText(R.id.tvBranchName, item.BranchName)
                .setText(
                    R.id.tvRequestNum,
                    PriceNumberHelper.displayPrice(item.RequestItemQty)
                )
                .setText(
                    R.id.tvDeliveryNum,
                    PriceNumberHelper.displayPrice(item.DeliverItemQty)
                )

            // Registers child clicks so the activity's dispatcher receives them. The action views
            // are hidden on rows that are not selected.
            helper.addOnClickListener(
                R.id.tvPrice, R.id.tvNumber, R.id.tvPrint, R.id.tvShare
            )

            // Views are recycled, so unselected rows must be reset explicitly or they would keep
            // the highlight and buttons of a selected row.
            if (selectedPos == helper.layoutPosition) {
                handlePriceAndNumberVisibility(helper, item)
                setSelectedState(helper, item)
            } else {
                resetItemBackground(helper)
            }
        }

        /**
         * Quantity, print and share always show on the selected row, but price has layered rules.
         * Example: on a version other than WaXiao with the purchasing-price grant, a row with
         * CustFlag "1" shows price only with the wholesale-price grant, and a required delivery
         * approval can still hide it at the end.
         */
        private fun handlePriceAndNumberVisibility(helper: BaseViewHolder, item: GetFreashPrBilPsorderResponse1DATA2) {
            helper.setGone(R.id.tvNumber, true)
            helper.setGone(R.id.tvPrint, true)
            helper.addOnClickListener(R.id.tvPrint)
            helper.setGone(R.id.tvShare, true)
            helper.addOnClickListener(R.id.tvShare)

            // On YunFan and YuYun price is never shown, and the approval check below is skipped.
            if (ErpVersionType.isYunFan() || ErpVersionType.isYuYun()) {
                helper.setGone(R.id.tvPrice, false)
                return
            }

            val isCustFlag = item.CustFlag == "1"
            if (!ErpVersionType.isWaXiao() && GrantUtils.getInstance().checkPurchasingPriceGrant()) {
                if (isCustFlag) {
                    helper.setGone(R.id.tvPrice, GrantUtils.getInstance().checkWholesalePriceGrant())
                } else {
                    // Non-customer rows show price only with the delivery-price grant and never on
                    // ZhiYing.
                    if (ErpVersionType.isZhiYing() || !GrantUtils.getInstance().checkDeliveryPriceGrant()) {
                        helper.setGone(R.id.tvPrice, false)
                    } else {
                        helper.setGone(R.id.tvPrice, true)
                    }
                }
            } else {
                helper.setGone(R.id.tvPrice, false)
            }

            // This runs last, so when delivery approval is required it hides price whatever the
            // grant checks decided.
            if ((ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isYunFan())
                && ApproveConfig.deliveryNeedApprove())
            {
                helper.setGone(R.id.tvPrice, false)
            }
        }

        /**
         * A done sheet, or a branch already approved under all-branch approval, gets view-only
         * labels; otherwise the buttons read as modify actions.
         */
        private fun setSelectedState(helper: BaseViewHolder, item: GetFreashPrBilPsorderResponse1DATA2) {
            helper.itemView.setBackgroundResource(R.color.item_select_bg)
            if (isDone || (allBranchApprove && item.PsFlag == "1")) {
                helper.setText(R.id.tvPrice, getKMString(R.string.view_price))
                helper.setText(R.id.tvNumber, getKMString(R.string.view_quantity))
            } else {
                helper.setText(R.id.tvPrice, getKMString(R.string.modify_price))
                helper.setText(R.id.tvNumber, getKMString(R.string.modify_quantity))
            }

            helper.setText(R.id.tvPrint, getKMString(R.string.print))
            helper.setText(R.id.tvShare, getKMString(R.string.share))
        }

        /**
         * Hides all four actions and restores a white background, because this holder may earlier
         * have shown a selected row.
         */
        private fun resetItemBackground(helper: BaseViewHolder) {
            helper.setGone(R.id.tvPrice, false)
            helper.setGone(R.id.tvNumber, false)
            helper.setGone(R.id.tvPrint, false)
            helper.setGone(R.id.tvShare, false)
            helper.itemView.setBackgroundColor(Color.WHITE)
        }
    }
}
