/*
 * Shows one picking order's goods grouped by box code, lets the operator put picked quantities
 * into the current box, and saves, finishes or deletes boxes and prints box labels and receipts.
 * initData reads the SortOrder from the intent, sets up the buttons and asks the view model for
 * detail rows. The sortOrderDetail observer rebuilds goodsList, the headers and the adapter, then
 * chooses the current box. Clicks and scans go through onClickItem or handleOneClickPicking into
 * modifyNumber, which moves quantities between the unpicked header (null title) and currentHeader
 * and records flowIds to delete. saveRecheckDetail flattens every header's rows into comma-joined
 * parallel lists, and the save observer reloads the detail, which closes the loop; mBoxCode,
 * currentHeader and headerList must stay in step, and createHeader sets all three.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import android.animation.ObjectAnimator
import android.content.Intent
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garsavel.device.KMDeviceManager
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.databinding.ActivityOrderPickingOrderDetailBinding
import com.garsavel.merchantassistant.module.function.label.LabelProperty
import com.garsavel.merchantassistant.module.function.print.PrinterUtils
import com.garsavel.merchantassistant.module.function.print.connect.DeviceType
import com.garsavel.merchantassistant.module.function.print.connect.PrintDeviceUtils
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LabelSettingActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PrintSettingActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.BoxCodeInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.CheckCodeNoInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrder
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderRow
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.ReceiptPreview
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.TemplateCacheUtil
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.ktExpand.isNotEmpty
import com.garsavel.merchantassistant.util.ktExpand.round2Zero
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import dagger.hilt.android.AndroidEntryPoint
import ext.CommonExt
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import app.settings.SysSettingUtil
import logging.AppLog
import prefs.SpHelper
import toast.ToastUtils2
import java.util.ArrayList
import java.util.LinkedHashSet

/**
 * Picking-order detail screen; the view model does the network calls and the unpicked-quantity
 * math, while this activity keeps the grouped list and the pending edits in memory until they are
 * saved.
 */
@AndroidEntryPoint
class OrderPickingOrderDetailActivity : Hilt_OrderPickingOrderDetailActivity() {

    override fun needFocusable(): Boolean {
        return false
    }
    /**
     * Scoped to this activity by viewModels(), so its LiveData survives configuration changes
     * while the observers in observeData are tied to this instance.
     */
    internal val viewModel: OrderPickingViewModel by viewModels()
    /**
     * Read from the "intent_selected" extra in initData; it must be set before anything else runs,
     * because every request uses its PsSheetNo.
     */
    lateinit var mSortOrder: SortOrder
    /**
     * The element of mSortOrder.groupList at the "intent_int" index, which defaults to 0.
     */
    lateinit var mSortOrderRow: SortOrderRow
    /**
     * Set after a successful save or finish; onBackPressed then returns result code 400 to the
     * caller.
     */
    private var isRefreshList = false

    /**
     * Loaded detail rows sorted by codeNo in descending order; onBackPressed checks their isModify
     * flags to decide whether to prompt for saving.
     */
    private var goodsList = mutableListOf<SortOrderDetail>()
    /**
     * Header with a null title that holds rows without a codeNo; generateData creates it only
     * while mStatus is not "2".
     */
    internal var unCheckedHeader: ItemHeader? = null//未拣商品
    /**
     * Box that newly picked quantities go into; while it is null, saving is refused and picking
     * paths first create a FAKE_CODE box.
     */
    private var currentHeader: ItemHeader? = null//当前箱码
    /**
     * Filled by initBtn from the order or the row; canPrintBox passes it to the view model.
     */
    private var mRecheckType: String = ""//复核类型
    /**
     * Preference key read by isScanNumSetting, which defaults to true when the key is absent.
     */
    val mKeyScanSetting = "OrderPickingOrderDetailActivity" + "Scan"// 扫码设置
    /**
     * Title of the current box; addNewPickedItem stamps it on each new picked row, and
     * collapseCurrentHeader looks for a header with this title.
     */
    var mBoxCode: String? = null//当前箱码
    /**
     * "2" is the value orderFinish sets; while mStatus is "2", editing and one-click picking do
     * nothing and no unpicked header is built.
     */
    var mStatus = ""
    private var mSheetNo = ""

    /**
     * Gather id sent with reloads and with the finish request.
     */
    private var mGatherId = ""
    private var mGatherOperName = ""
    private lateinit var mScanGoodsView: ScanGoodsView
    /**
     * Prepared with an asset sound in initMediaPlayer and released in onDestroy.
     */
    val mediaPlayer = MediaPlayer()
    /**
     * Adapter position of the last edited row; the dialog callbacks convert their sub-item index
     * back into this adapter position.
     */
    var selectedPos = -1
    /**
     * First non-empty maxCodeNo among the loaded rows; it drives the choice of the current box and
     * the new-box checks in getPrintBoxCode.
     */
    private var mMaxCodeNo: String? = null

    /**
     * Flat list of headers (itemType 0) and detail rows (itemType 1); initAdapter replaces it on
     * every reload.
     */
    internal lateinit var multiItemAdapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>
    /**
     * Headers built by generateData and createHeader, cleared on each reload; getItemHeader
     * searches it, while getHeaderList reads the adapter instead.
     */
    val headerList = ArrayList<ItemHeader>()
    /**
     * FlowIds the save request asks to delete; the set keeps insertion order and ignores
     * duplicates, and checkDeleteFlowIds prunes it just before sending.
     */
    private val deleteFlowIds = LinkedHashSet<String>() //删除方案
    /**
     * Read once when the activity is constructed; it changes the done button's text and the finish
     * toast.
     */
    private val isSortByGroup = SysSettingUtil.isPsReCheckType() // 按组分拣时完成按钮显示为“完成”
    /**
     * Set by the delete-box path after its save; while it is true, the save observer skips the
     * success toast and the next reload triggers deleteMaxCode.
     */
    private var toDeleteBoxCode = false//删除箱码

    private lateinit var binding: ActivityOrderPickingOrderDetailBinding

    /**
     * Binds the layout first because every later step touches views. initBtn must run before
     * getData so that mStatus is already set when generateData reads it. LiveData delivers a value
     * that is already set to an observer once it becomes active, so registering the observers
     * after getData does not lose the first result.
     */
    override fun initData() {
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_order_picking_order_detail) as ActivityOrderPickingOrderDetailBinding
        subscribeShowLoading(viewModel.showDialog)
        mSortOrder = intent.getSerializableExtra("intent_selected") as SortOrder
        val mIndex = intent.getIntExtra("intent_int", 0)
        mSortOrderRow = mSortOrder.groupList[mIndex]
        // With no groups the order's own GatherId is used; otherwise the row's GatherId, or ""
        // when it is null.
        mGatherId = if (mSortOrder.groupList.isEmpty()) mSortOrder.GatherId else mSortOrderRow.GatherId ?: ""
        if (isSortByGroup) {
            binding.tvDone.text = "完成"
        }
        binding.top.ivRight.setImageResource(R.mipmap.more)
        binding.top.ivRight.visibility = View.VISIBLE
        binding.top.ivRight.click { showMoreMenuWindow() }
        binding.rowOrder.setLabelName("收货门店")
        binding.rowOrder.setLabelText(mSortOrder.BranchName)
        // For Status "0" the label shows the current session operator; for any other status it
        // shows the order's GatherOperName.
        binding.rowOperator.setLabelText(if (mSortOrder.Status == "0") io.reactivex.exceptions.UserSession.getOperName() else mSortOrder.GatherOperName)
        initBtn()
        initMediaPlayer()
        initScanGoodsView()
        getData()
        observeData()

    }

    /**
     * Opens the asset and prepares the player synchronously, so a missing asset fails here during
     * initData.
     */
    private fun initMediaPlayer() {
        val afd = assets.openFd("voice_scan_nothing.mp3")
        mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
        mediaPlayer.prepare()
    }

    /**
     * Local search is switched off, so scanned codes are not matched against local data by the
     * scan view.
     */
    private fun initScanGoodsView() {
        mScanGoodsView = OrderPickingScanGoodsView(this)
        mScanGoodsView.setSearchLocal(false)
    }

    /**
     * Takes sheet number, operator, recheck type and status from the order when it has no groups,
     * and from the selected row otherwise. Status "1" allows only done, status "2" disables both
     * buttons and hides printing, and any other status keeps the layout's defaults.
     */
    private fun initBtn() {
        if (mSortOrder.groupList.isEmpty()) {
            mSheetNo = mSortOrder.SheetNo
            mGatherOperName = mSortOrder.GatherOperName ?: ""
            mRecheckType = mSortOrder.RecheckType ?: ""
            mStatus = mSortOrder.Status ?: ""
        } else {
            mSheetNo = mSortOrderRow.SheetNo
            mGatherOperName = mSortOrderRow.GatherOperName ?: ""
            mRecheckType = mSortOrderRow.RecheckType ?: ""
            mStatus = mSortOrderRow.Status ?: ""
        }
        when (mStatus) {
            "1" -> {
                binding.tvSave.isEnabled = false
                binding.tvDone.isEnabled = true
            }

            "2" -> {
                binding.tvSave.isEnabled = false
                binding.tvDone.isEnabled = false
                binding.tvPrintCarton.visibility = View.GONE
                binding.tvPrintPlastic.visibility = View.GONE
            }
        }
        // Here the row's RecheckType is checked, not mRecheckType; when the view model refuses it,
        // both print buttons stay hidden for every status.
        if (!viewModel.canPrintBox(mSortOrderRow.RecheckType)) {
            binding.tvPrintCarton.visibility = View.GONE
            binding.tvPrintPlastic.visibility = View.GONE
        }
        // The carton button passes type "0" and the plastic button passes "1"; getPrintBoxCode
        // forwards that type to getBoxCode.
        binding.tvPrintCarton.click {
            getPrintBoxCode("0")
        }
        binding.tvPrintPlastic.click {
            getPrintBoxCode("1")
        }
        // Clearing the flag first makes the save observer show the success toast and re-enable
        // done.
        binding.tvSave.click {
            toDeleteBoxCode = false
            saveRecheckDetail(false)
        }
        // Needs the audit grant and then a confirmation; the result comes back through
        // mFinishSortOrder or mFinishSortError, and both can end in orderFinish.
        binding.tvDone.click {
            if (OperatorGrantHelper.checkAuditGrant(OrderKind.SORT_LIST_ORDER)) {
                PromptDialog(this, "是否确认完成分拣，确定后将不能修改拣货数量！")
                    .setCallBack(object : PromptDialog.OkCallBack() {
                        override fun btnCancel() {
                        }

                        override fun btnOk() {
                            viewModel.finishSortOrder(mSheetNo, mSortOrder.PsSheetNo, mGatherId)
                        }
                    }).show()
            }
        }
    }

    /**
     * Puts the screen into the finished state: it marks the caller for refresh, sets mStatus to
     * "2", disables both buttons, hides printing and rebinds every row. When box printing is on,
     * it also prints the receipt for the current box.
     */
    private fun orderFinish() {
        isRefreshList = true
        mStatus = "2"
        binding.tvSave.isEnabled = false
        binding.tvDone.isEnabled = false
        binding.tvPrintCarton.visibility = View.GONE
        binding.tvPrintPlastic.visibility = View.GONE
        multiItemAdapter.notifyDataSetChanged()
        if (canPrintBox()) {//完成后打印当前箱的小票
            printReceipt(currentHeader)
        }
    }

    /**
     * Searches the headers in the adapter for a sub-item with the same itemSubNo and codeNo and
     * returns the first one found, or null. It casts every sub-item to SortOrderDetail.
     */
    private fun findHeader(detail: SortOrderDetail): ItemHeader? {
        for (header in getHeaderList()) {
            header.subItems?.let {
                for (item in it) {
                    val temp = item as SortOrderDetail
                    if (detail.itemSubNo == temp.itemSubNo && detail.codeNo == temp.codeNo) {
                        return header
                    }
                }
            }
        }
        return null
    }

    /**
     * Returns the first adapter header with that title; a null title matches the unpicked header.
     */
    private fun findHeader(title: String?): ItemHeader? {
        return getHeaderList().firstOrNull { it.title == title }
    }

    /**
     * Takes the first non-empty maxCodeNo in list order. For example, rows with "", null and "B-2"
     * give "B-2"; a null list or a list of only empty values gives null.
     */
    private fun findMaxCodeNo(data: BaseData1<SortOrderDetail>): String? {
        return data.list?.map { it.maxCodeNo }?.firstOrNull { !TextUtils.isEmpty(it) }
    }

    /**
     * Works only while unpicked goods remain. If the current box is empty and mMaxCodeNo differs
     * from mBoxCode, an empty box already exists. If it is empty and mMaxCodeNo is set, the server
     * check decides. Otherwise a new code is requested. Example: mMaxCodeNo "A-3" equals mBoxCode
     * "A-3" and the box is empty, so checkMaxCode runs; the same codes with goods in the box
     * request a new code. With currentHeader null, the first test fails and the second passes
     * whenever mMaxCodeNo is set.
     */
    private fun getPrintBoxCode(type: String) {
        if (!unCheckedHeader?.subItems.isNullOrEmpty()) {
            //当最大箱码等于箱码，省略本地校验直接生成新箱码
            if (mMaxCodeNo != mBoxCode && currentHeader != null && currentHeader?.subItems.isNullOrEmpty()) {
                showToast("已存在空箱")
                return
            }
            if (!mMaxCodeNo.isNullOrEmpty() && currentHeader?.subItems.isNullOrEmpty()) {
                checkMaxCode(type)
                return
            }
            viewModel.getBoxCode(mSortOrder.PsSheetNo,type)
        } else {
            showToast("已无未拣商品")
        }
    }

    /**
     * Under ErpVersionType.isYunFan() it only reports that an empty box exists. Otherwise it asks
     * the server about mMaxCodeNo, which the caller has already checked is non-empty, and offers a
     * new box code only when CodeStatus is "1". Any other status, or a missing single, gives the
     * toast.
     */
    private fun checkMaxCode(type: String) {
        if(ErpVersionType.isYunFan()){
            showToast("已存在空箱")
            return
        }
        //校验最大箱码是否未封箱
        CommonExt.bindLifecycle(viewModel.checkMaxCode(mMaxCodeNo!!, mSortOrder.PsSheetNo), this)
            .subscribe(ProgressSubscriber<HttpResult<BaseData1<CheckCodeNoInfo>>>(this).ktCallback {
                val single: CheckCodeNoInfo? = data.single
                if (single?.CodeStatus == "1") {
                    val dialog = PromptDialog(activity, "存在未封箱的箱码${mMaxCodeNo}，是否打印新箱码？")
                    dialog.setCallBack(object : PromptDialog.OkCallBack() {
                        override fun btnCancel() {
                        }

                        override fun btnOk() {
                            viewModel.getBoxCode(mSortOrder.PsSheetNo, type)
                        }
                    })
                    dialog.show()
                } else {
                    showToast("已存在空箱")
                }
            })

    }

    /**
     * Uses mRecheckType from initBtn, unlike the button setup, which reads
     * mSortOrderRow.RecheckType.
     */
    internal fun canPrintBox(): Boolean {
        return viewModel.canPrintBox(mRecheckType)
    }

    /**
     * Needs the cached default label template of type "6"; without it the label settings screen
     * opens. It then checks the label printer and fills copies of the template properties by
     * column name. Example: for CodeNoNumber, box code "PS01-3" gives "3", "A-2-5" gives "2", and
     * a code without "-" keeps the template's data.
     */
    private fun printBox(boxCode: String?) {
        val template = TemplateCacheUtil("6").getDefaultLabelTemplate()
        if (template == null) {
            goLabelSetting()
            return
        }
        printerConnected(DeviceType.TEMPLATE_LABEL) { connected ->
            if (!connected) {
                ToastUtils2.show("请配置标签打印机")
                startActivity(Intent(activity, PrintSettingActivity::class.java))
            } else {
                val properties = ArrayList<LabelProperty>()
                for (property in template.properties) {
                    val copy = property.copy()
                    if (copy.column == "CodeNo") {
                        copy.data = boxCode
                    }
                    if (copy.column == "BranchNo") {
                        copy.data = mSortOrder.BranchNo
                    }
                    if (copy.column == "BranchName") {
                        copy.data = mSortOrder.BranchName
                    }
                    if (copy.column == "SheetNo") {
                        copy.data = mSortOrder.PsSheetNo
                    }
                    if (copy.column == "CodeNoNumber" && boxCode != null) {
                        val parts = boxCode.split("-")
                        if (parts.size > 1) {
                            copy.data = parts[1]
                        }
                    }
                    properties.add(copy)
                }
                // The template's property list is replaced in place with the filled copies before
                // the preview is drawn from it.
                template.properties.clear()
                template.properties.addAll(properties)
                val preview = ReceiptPreview(this)
                preview.createLabelPreview(template, template.sizeRate)
                // The preview bitmap is printed at the template's size, and the subscription is
                // disposed at ON_DESTROY; the observer ignores every print event.
                PrinterUtils.getInstance()
                    .printTemplate(this, preview.getBitmap(), template.labelWidthMM, template.labelHeightMM,
                        template.space, template.blackLine)
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(object : Observer<Boolean> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: Boolean) {
                        }

                        override fun onError(e: Throwable) {
                        }

                        override fun onComplete() {
                        }
                    })
            }
        }
    }

    /**
     * A null or empty box gives a toast instead of printing. Printing goes ahead when the receipt
     * printer is connected or when KMDeviceManager reports built-in print support; the toast
     * appears only when both checks fail.
     */
    private fun printReceipt(header: ItemHeader?) {
        if (header == null || header.subItems.isNullOrEmpty()) {
            showToast("暂无商品")
            return
        }
        printerConnected(DeviceType.TEMPLATE_RECEIPT) { connected ->
            if (!connected and !KMDeviceManager.supportPrint()) {
                ToastUtils2.show("请配置小票打印机")
            } else {
                PrinterUtils.getInstance().printOrderPickingBox(activity, header.title, mSortOrder, header.subItems)
            }
        }
    }

    /**
     * Registers every result handler; each one runs on the main thread through LiveData.
     */
    private fun observeData() {
        // Rebuilds everything from the server data. It resets the state, sorts, builds headers
        // through generateData (which fills headerList and unCheckedHeader) and only then picks
        // the current box, because findHeader reads the new adapter.
        viewModel.sortOrderDetail.observe(this@OrderPickingOrderDetailActivity) { data ->
            headerList.clear()
            mBoxCode = null
            mMaxCodeNo = findMaxCodeNo(data!!)
            unCheckedHeader = null
            currentHeader = null
            // compareValues treats null as smallest, so the descending sort puts rows without a
            // codeNo last, and grouped boxes appear in descending code order.
            data.list?.sortedByDescending { it.codeNo }?.let {
                val sorted = it.toMutableList()
                goodsList.clear()
                goodsList.addAll(sorted)
            }
            initAdapter(generateData())
            // With box printing, the current box is the header holding the row whose codeNo equals
            // mMaxCodeNo, and mBoxCode takes that row's maxCodeNo; without it, every pick goes
            // under the FAKE_CODE header.
            if (canPrintBox()) {
                if (!TextUtils.isEmpty(mMaxCodeNo)) {
                    val detail = goodsList.firstOrNull { it.codeNo == mMaxCodeNo }
                    if (detail != null) {
                        mBoxCode = detail.maxCodeNo
                        currentHeader = findHeader(detail)
                    }
                }
            } else {
                mBoxCode = FAKE_CODE
                currentHeader = findHeader(FAKE_CODE)
            }
            // When the latest box code has no rows yet, an empty header is added for it and
            // becomes current. Example: mMaxCodeNo "B-2" with no rows in B-2 gives a new empty B-2
            // header.
            if (mStatus != "2" && !mMaxCodeNo.isNullOrEmpty() && mMaxCodeNo != currentHeader?.title) {
                createHeader(mMaxCodeNo)
            }
            // Second step of the delete-box flow: after the save's reload, the server's latest box
            // code is deleted and the data is loaded again with the flag cleared.
            if (toDeleteBoxCode) {
                viewModel.deleteMaxCode(mSortOrder.PsSheetNo).observe(activity) {
                    toDeleteBoxCode = false
                    getDetail()
                }
            }
        }
        // Clearing isModify keeps onBackPressed from prompting again; the reload then replaces
        // every header and row.
        viewModel.mSaveSortOrderQty.observe(this@OrderPickingOrderDetailActivity) {
            if (!toDeleteBoxCode) {
                showToast(getKMString(R.string.save_success))
                binding.tvSave.isEnabled = false
                binding.tvDone.isEnabled = true
            }
            isRefreshList = true
            goodsList.forEach { it.isModify = false }
            getDetail()
        }
        // Lets the user retry after a failed save.
        viewModel.mSaveRecheckOrderError.observe(this@OrderPickingOrderDetailActivity) {
            binding.tvSave.isEnabled = true
        }
        viewModel.mFinishSortOrder.observe(this@OrderPickingOrderDetailActivity) {
            showToast(if (isSortByGroup) "已完成" else "已审核")
            orderFinish()
        }
        // A failed finish whose message contains "稽核" is marked successful on the result object
        // and treated as finished.
        viewModel.mFinishSortError.observe(this@OrderPickingOrderDetailActivity) { result ->
            if (!result.success && result.message.contains("稽核")) {
                result.success = true
                orderFinish()
            }
        }
        // The receipt is printed for the box being closed before createHeader replaces
        // currentHeader; in the other order it would target the new empty box and only show
        // "暂无商品". The new code becomes current and its label is printed when box printing is on.
        viewModel.mBoxCode.observe(this@OrderPickingOrderDetailActivity) { data ->
            printReceipt(currentHeader)
            val single: BoxCodeInfo? = data.single
            createHeader(single?.CodeNo)
            if (canPrintBox()) {
                printBox(mBoxCode)
            }
        }
    }
    /**
     * 点击商品，弹出拣货数量对话框或按扫码数量累加
     */
    internal fun onClickItem(pos: Int, isScan: Boolean, item: SortOrderDetail, qty: Double) {
        if (mStatus != "2") {
            selectedPos = pos

            if (item.codeNo == null || item.codeNo == mBoxCode || item.codeNo.isNullOrEmpty()) {
                if (canPrintBox() && mBoxCode.isNullOrEmpty()) {
                    showToast("请先打印箱码")
                    return
                }
                val headList = multiItemAdapter.data
                var headerPosition = -1
                for (i in headList.indices) {
                    val entity = headList[i]
                    if (entity.itemType == 0 && (entity as ItemHeader).title == item.codeNo) {
                        headerPosition = i
                        break
                    }
                }
                val itemHeader = getItemHeader(item.codeNo)
                val datas = itemHeader?.subItems ?: listOf()
                if (isScan && !isScanNumSetting()) {
                    val psQty = if (item.codeNo.isNullOrEmpty()) {
                        viewModel.getUnCheckMaxValue(item, headerList)
                    } else {
                        item.psQty.toDouble()
                    }
                    if (qty > psQty) {
                        OrderPickingDialog(activity, datas, pos - (headerPosition + 1),
                            { viewModel.getUnCheckMaxValue(it, getHeaderList()) },
                            { position, detail, num ->
                                selectedPos = position + (headerPosition + 1)
                                if (currentHeader == null) {
                                    createHeader(FAKE_CODE)
                                }
                                detail.isModify = true
                                modifyNumber(detail, num)
                                true
                            }
                        ).show()
                        showToast("大包装数量大于配送数量，请手动确认")
                    } else {
                        if (currentHeader == null) createHeader(FAKE_CODE)
                        item.isModify = true
                        modifyNumber(item, item.fjQty.toDouble() + qty)
                    }
                } else {
                    if (mSortOrderRow.Status != "2") {
                        OrderPickingDialog(activity, datas, pos - (headerPosition + 1),
                            { viewModel.getUnCheckMaxValue(it, getHeaderList()) },
                            { position, detail, num ->
                                selectedPos = position + (headerPosition + 1)
                                if (currentHeader == null) createHeader(FAKE_CODE)
                                detail.isModify = true
                                modifyNumber(detail, num)
                                true
                            }
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Defaults to true, so scans open the quantity dialog unless the setting has been turned off.
     */
    private fun isScanNumSetting(): Boolean {
        //默认配送箱数为是
        return SpHelper.getInstance("").preferences.getBoolean(mKeyScanSetting, true)
    }

    /**
     * Reads the headers from the adapter, so it reflects what the list currently holds; the view
     * model's unpicked-quantity math takes this list.
     */
    internal fun getHeaderList(): List<ItemHeader> {
        return multiItemAdapter.data.filterIsInstance<ItemHeader>()
    }

    /**
     * Returns the first header in headerList with that title; null matches the unpicked header.
     */
    internal fun getItemHeader(itemCode: String?): ItemHeader? {
        for (temp in headerList) {
            if (temp.title == itemCode) {
                return temp
            }
        }
        return null
    }

    /**
     * 创建列表头部
     */
    private fun createHeader(code: String?) {
        mBoxCode = code
        val header = ItemHeader(mBoxCode)
        headerList.add(header)
        currentHeader = header
        multiItemAdapter.expand(0)
        val pos = (multiItemAdapter.getItem(0) as ItemHeader).subItems?.size ?: 0
        multiItemAdapter.addData(pos + 1, currentHeader!!)
        multiItemAdapter.notifyDataSetChanged()
    }

    /**
     * The first load uses the row's SheetNo and GatherId; later reloads go through getDetail with
     * the values chosen in initBtn and initData.
     */
    private fun getData() {
        viewModel.getSortOrderDetail(mSortOrderRow.SheetNo,mSortOrder.PsSheetNo,mSortOrderRow.GatherId)
    }

    private fun getDetail() {
        viewModel.getSortOrderDetail(mSheetNo, mSortOrder.PsSheetNo, mGatherId)
    }

    /**
     * Turns empty codeNo values into null so that grouping and the null-title unpicked header
     * agree. The unpicked header comes first, and only while the order is not finished. Boxes
     * follow in the order their codes first appear, which is descending because of the sort: B-3,
     * then B-2. It returns only headers, appends each one to headerList without clearing it, and
     * rows appear only when a header is expanded.
     */
    private fun generateData(): List<MultiItemEntity> {
        val res = ArrayList<MultiItemEntity>()
        goodsList.forEach {
            if (it.codeNo.isNullOrEmpty()) {
                it.codeNo = null
            }
        }

        if (mStatus != "2") {
            unCheckedHeader = ItemHeader(null)//未拣
            res.add(unCheckedHeader!!)
            headerList.add(unCheckedHeader!!)
            goodsList.filter {
                it.codeNo.isNullOrEmpty()
            }.forEach { unCheckedHeader?.addSubItem(it) }
        }
        //生成头部header
        goodsList.filter {
            !it.codeNo.isNullOrEmpty()
        }
            .groupBy { it.codeNo }
            .forEach { (codeNo, list) ->
                var header = ItemHeader(codeNo)
                list.forEach {
                    header.addSubItem(it)
                }
                res.add(header)
                headerList.add(header)
            }
        //生成条目
        return res
    }

    /**
     * 更新商品的拣货数量
     */
    private fun modifyNumber(item: SortOrderDetail, fjQty: Double) {
        binding.tvSave.isEnabled = true
        binding.tvDone.isEnabled = false
        if (item.codeNo.isNullOrEmpty()) {
            handleUnpickedItem(item, fjQty)
        } else {
            if (fjQty == item.fjQty.toDouble()) return
            handlePickedItem(item, fjQty)
        }
        multiItemAdapter.notifyDataSetChanged()
    }
    /**
     * Moves fjQty from an unpicked row into the current box. When fjQty covers all that remains
     * unpicked, the row leaves the unpicked list. The quantity either merges into the same goods
     * already in the box or becomes a new boxed row. Example: 10 remain and 4 are picked, so the
     * row stays and a row of 4 is added to the box; all 10 picked removes it.
     */
    private fun handleUnpickedItem(item: SortOrderDetail, fjQty: Double) {
        val unPickedNum = viewModel.getGoodsUnPickNum(item, getHeaderList())
        val all = fjQty >= unPickedNum
        var existCurrent: SortOrderDetail? = null
        // find is used only for its side effect of storing the first match from
        // viewModel.findSame.
        currentHeader?.subItems?.find { it ->
            (it as SortOrderDetail).let {
                if (viewModel.findSame(it, item)) {
                    existCurrent = it
                    true
                } else false
            }
        }
        if (all) {
            removeFromUnpickedList(item, existCurrent != null)
        }
        if (existCurrent == null) {
            addNewPickedItem(item, fjQty)
        } else {
            updateExistingPickedItem(item, existCurrent!!, fjQty)
        }
    }

    /**
     * When the goods already sit in the box, the unpicked row's flowId is queued for deletion,
     * because its quantity merges into the existing row. The first matching detail row is then
     * removed from both the header and the adapter.
     */
    private fun removeFromUnpickedList(sourceItem: SortOrderDetail, isNeedDelete: Boolean) {
        if (!sourceItem.flowId.isNullOrEmpty() && isNeedDelete) {
            deleteFlowIds.add(sourceItem.flowId)
        }
        unCheckedHeader?.removeSubItem(sourceItem)
        var mRemovePos = -1
        for (i in multiItemAdapter.data.indices) {
            val multiItemEntity = multiItemAdapter.data[i]
            if (multiItemEntity.itemType == 1 && multiItemEntity is SortOrderDetail) {
                if (viewModel.findSame(multiItemEntity, sourceItem)) {
                    mRemovePos = i
                    break
                }
            }
        }
        if (mRemovePos > -1) {
            multiItemAdapter.remove(mRemovePos)
        }
    }

    /**
     * Adds fjQty to the boxed row, rounded. A boxed row without a flowId takes the source's flowId
     * once it reaches psQty, and that flowId is taken out of the deletion set. Example: 6 of psQty
     * 10 plus 4 gives 10, which is at least 10, so it takes over the flowId.
     */
    private fun updateExistingPickedItem(sourceItem: SortOrderDetail, sourceDetail: SortOrderDetail, fjQty: Double) {
        sourceDetail.isModify = true
        sourceDetail.fjQty = (sourceDetail.fjQty.toDouble() + fjQty).round2Zero()
        if (!sourceItem.flowId.isNullOrEmpty() && sourceDetail.flowId.isNullOrEmpty()) {
            if (CommonExt.toDoubleOrZero(sourceDetail.fjQty) >= CommonExt.toDoubleOrZero(sourceDetail.psQty)) {
                sourceDetail.flowId = sourceItem.flowId
                deleteFlowIds.remove(sourceDetail.flowId)
            }
        }
    }

    /**
     * Clones the source into the current box with mBoxCode and an empty sn. A partial pick, with
     * qty below the remaining unpicked amount the view model reports at this point, keeps the
     * source flowId only under ErpVersionType.isYunFan() and clears it otherwise. A full pick
     * keeps the source flowId.
     */
    private fun addNewPickedItem(sourceItem: SortOrderDetail, qty: Double) {
        val picked = sourceItem.clone()
        picked.fjQty = qty.round2Zero()
        picked.codeNo = mBoxCode//当前箱码
        picked.sn = ""
        if (qty < viewModel.getGoodsUnPickNum(sourceItem, getHeaderList())) {
            picked.flowId = if (ErpVersionType.isYunFan()) {
                sourceItem.flowId
            } else {
                ""
            }

        }
        currentHeader?.addSubItem(picked)
        collapseCurrentHeader()
    }

    /**
     * Sets a boxed row's quantity. Zero removes it from the box and queues its flowId. Then, when
     * no unpicked row exists for the same goods, a zero-quantity clone may be added. When one
     * exists and nothing remains unpicked, that row's flowId is queued and the row is removed.
     */
    private fun handlePickedItem(sourceItem: SortOrderDetail, fjQty: Double) {
        sourceItem.fjQty = fjQty.round2Zero()
        sourceItem.isModify = true
        if (fjQty == 0.0) {
            removeFromPickedList(sourceItem)
        }
        var existUnPick: SortOrderDetail? = null
        unCheckedHeader?.subItems?.find {
            (it as SortOrderDetail).let {
                if (viewModel.findSame(it, sourceItem)) {
                    existUnPick = it
                    true
                } else false
            }
        }
        if (existUnPick == null) {
            addToUnpickedListIfNeeded(sourceItem.clone(), fjQty)
        } else {
            existUnPick?.isModify = true
            if (viewModel.getGoodsUnPickNum(sourceItem, getHeaderList()) == 0.0) {
                if(sourceItem.flowId.isNotEmpty() && ErpVersionType.isYunFan()){
                    deleteFlowIds.add(existUnPick!!.flowId)
                }else{
                    deleteFlowIds.add(existUnPick!!.flowId)
                }
                unCheckedHeader?.removeSubItem(existUnPick)
                var removePos = multiItemAdapter.data.indexOf(existUnPick)
                if (removePos > -1) {
                    multiItemAdapter.remove(removePos)
                }
            }
        }
    }

    /**
     * Adds a row only when some quantity is still unpicked; the clone has no box and fjQty "0".
     * With qty 0 the boxed row was removed, so its flowId, already queued by removeFromPickedList,
     * is taken back out and reused by this clone. Otherwise the clone gets an empty flowId, since
     * the boxed row keeps it.
     */
    private fun addToUnpickedListIfNeeded(clone: SortOrderDetail, qty: Double) {
        val goodsUnPickNum = viewModel.getGoodsUnPickNum(clone, getHeaderList())
        if (goodsUnPickNum > 0) {
            clone.codeNo = null
            clone.fjQty = "0"
            clone.isModify = true
            if (qty == 0.0) {
                deleteFlowIds.remove(clone.flowId)
            } else {
                clone.flowId = ""
            }
            unCheckedHeader?.addSubItem(clone)
            multiItemAdapter.collapse(0)
        }
    }

    /**
     * Records the flowId before removal so that the save request can delete the server row, then
     * drops the row from the box and from the adapter.
     */
    private fun removeFromPickedList(sourceItem: SortOrderDetail) {
        deleteFlowIds.add(sourceItem.flowId)//数量为0，记录待删除的flowId
        currentHeader?.removeSubItem(sourceItem)
        var removePos = multiItemAdapter.data.indexOf(sourceItem)
        if (removePos > -1) {
            multiItemAdapter.remove(removePos)
        }
    }

    /**
     * A new adapter is built on every reload and receives this activity. Child clicks are routed
     * by view id, and header is null when the clicked entity is a row. Row clicks open editing
     * with the row's current fjQty, and header clicks toggle expansion.
     */
    private fun initAdapter(res: List<MultiItemEntity>) {
        //拣货详单
        multiItemAdapter = OrderPickingAdapter(res,this)
        multiItemAdapter.setOnItemChildClickListener { adapter, view, position ->
            val header = adapter.data[position] as? ItemHeader
            when (view.id) {
                R.id.tvOneClickPicking -> handleOneClickPicking(position, view)
                R.id.tv_print_box -> printBox(header?.title)
                R.id.tv_print_receipt -> printReceipt(header)
                R.id.tv_delete -> if (header != null) handleDeleteHeader(header, position)
            }
        }
        multiItemAdapter.setOnItemClickListener { adapter, _, position ->
            val entity = adapter.data[position]
            if (entity is ItemHeader) {
                if (entity.isExpanded) {
                    multiItemAdapter.collapse(position)
                } else {
                    multiItemAdapter.expand(position)
                }
            } else if (entity is SortOrderDetail) {
                onClickItem(position, false, entity, entity.fjQty.toDouble())
            }
        }
        multiItemAdapter.setEmptyView(EmptyViewFactory.create())
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = multiItemAdapter
        // The unpicked header at position 0 is expanded only when it has rows.
        if (unCheckedHeader != null && unCheckedHeader!!.subItems.isNullOrEmpty().not()) multiItemAdapter.expand(0)
    }

    private fun goLabelSetting() {
        showToast("请先设置默认箱码模板")
        Intent(activity, LabelSettingActivity::class.java).apply {
            putExtra("intent_type", "6")
            startActivity(this)
        }
    }

    /**
     * Every key event goes to the scan view first, and then the default key handling continues.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        mScanGoodsView.onKeyDown(event)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Any row in goodsList with isModify set triggers a prompt. OK clicks save, so the screen
     * stays open and reloads; cancel closes without saving. With nothing modified, 400 is returned
     * only when isRefreshList is set.
     */
    override fun onBackPressed() {
        val isModify = ArrayList<SortOrderDetail>()
        goodsList.filter { it.isModify }.forEach { isModify.add(it) }
        if (isModify.size > 0) {
            PromptDialog(this, "单据没有保存是否需要保存？")
                .setCallBack(object : PromptDialog.OkCallBack() {
                    override fun btnCancel() {
                        finish()
                    }

                    override fun btnOk() {
                        binding.tvSave.performClick()
                    }
                }).show()
        } else {
            if (isRefreshList) {
                setResult(400)
            }
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.stop()
        mediaPlayer.release()
    }

    /**
     * Scans only the rows present in the adapter data and returns true on the first row whose
     * flowId matches.
     */
    private fun existFlowId(oldFlowId: String): Boolean {
        if (multiItemAdapter.data.isNullOrEmpty()) {
            return false
        }
        multiItemAdapter.data.forEach {
            if (it is SortOrderDetail) {
                if (it.flowId == oldFlowId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 保存未拣、以及已经拣货的商品及箱码
     */
    private fun saveRecheckDetail(isDeleteBox: Boolean) {
        if (currentHeader == null) {
            showToastWithVibrator("请先拣货")
            return
        }
        if(!OperatorGrantHelper.checkSaveGrant(OrderKind.SORT_LIST_ORDER)){
            return
        }

        val fjQtys = ArrayList<String>()
        val flowIds = ArrayList<String>()
        val oldFlowIds = ArrayList<String>()
        val codeNos = ArrayList<String>()

        var hasToUpdateCount = 0.0
        val totalHeaders = multiItemAdapter.data.filterIsInstance<ItemHeader>()
        totalHeaders.forEach { temp ->
            temp.subItems?.let { subs ->
                subs.forEach {
                    val item = it as SortOrderDetail
                    item.codeNo = temp.title
                    hasToUpdateCount += item.fjQty.toDouble()
                    if ((ErpVersionType.isYunFan() || item.isModify)) {
                        // Under ErpVersionType.isYunFan() oldFlowId is used. When both ids are
                        // set, oldFlowId is used if some listed row still carries it as a flowId,
                        // otherwise flowId. In the remaining cases a non-empty flowId is used,
                        // falling back to oldFlowId.
                        val tempFlowId = if(ErpVersionType.isYunFan()){
                            item.oldFlowId
                        }else if (item.flowId.isNotEmpty() && item.oldFlowId.isNotEmpty()) {
                            if (existFlowId(item.oldFlowId)) item.oldFlowId else item.flowId
                        } else {
                            item.flowId.takeUnless { flowId -> flowId.isNullOrEmpty() } ?: item.oldFlowId
                        }
                        oldFlowIds.add(tempFlowId ?: "")
                        flowIds.add(item.flowId ?: "")
                        fjQtys.add(item.fjQty)
                        codeNos.add(item.codeNo ?: "")
                    }
                }
            }
        }

        // A total of zero blocks an ordinary save, but not a delete-box save or one under
        // ErpVersionType.isYunFan().
        if (!isDeleteBox && 0.0 == hasToUpdateCount && !ErpVersionType.isYunFan()) {
            showToastWithVibrator("请输入拣货数量")
            return
        }
        val fjQtyArr = fjQtys.joinToString(",")
        val flowIdArr = flowIds.joinToString(",")
        val oldFlowIdsArr = oldFlowIds.joinToString(",")
        val codeNoArr = codeNos.joinToString(",")
        checkDeleteFlowIds()
        AppLog.i("flowIds=$flowIdArr")
        AppLog.i("fjQtys=$fjQtyArr")
        AppLog.i("CodeNos=$codeNoArr")
        AppLog.i("oldFlowIds=$oldFlowIdsArr")
        AppLog.i("delFlowIds=${deleteFlowIds.joinToString(",")}")
        // A delete-box save disables the save button, while an ordinary save leaves it enabled;
        // the save observer then disables it on success.
        binding.tvSave.isEnabled = !isDeleteBox

        viewModel.saveSortOrderQty(mSortOrderRow.SheetNo, mSortOrderRow.GatherId,
            flowIdArr, fjQtyArr, codeNoArr, oldFlowIdsArr, deleteFlowIds.joinToString(","))

    }

    /**
     * flowId未变更的条目无需删除
     */
    private fun checkDeleteFlowIds() {
        val allItems = multiItemAdapter.data.filterIsInstance<SortOrderDetail>()
        val notUpdateItems = allItems.filter { it.flowId == it.oldFlowId }
        notUpdateItems.forEach {
            deleteFlowIds.remove(it.flowId)
        }
    }

    /**
     * 一键拣货
     */
    private fun handleOneClickPicking(position: Int, view: View) {
        if (mStatus != "2") {
            if (canPrintBox() && mBoxCode.isNullOrEmpty()) {
                showToast("请先打印箱码")
                return
            }
            showAnimator(view)
            selectedPos = position
            val detail = multiItemAdapter.getItem(position) as SortOrderDetail
            detail.isModify = true
            val unPickedQty = viewModel.getGoodsUnPickNum(detail, getHeaderList())
            if (currentHeader == null) {
                createHeader(FAKE_CODE)
            }
            modifyNumber(detail, unPickedQty)
        }
    }

    /**
     * 点击删除箱码
     */
    private fun handleDeleteHeader(header: ItemHeader,pos: Int) {
        if (ErpVersionType.isZhiHaiJingOrYunJing()) {
            removeMaxBoxCode(header,pos)
        } else {
            saveRecheckDetail(true)
            toDeleteBoxCode = true
        }
    }

    /**
     * Removes the header row at pos and its headerList entry. The first titled header left in
     * adapter order becomes the current box; when none is found, both the current box and mBoxCode
     * stay null.
     */
    private fun removeMaxBoxCode(itemHeader: ItemHeader, pos: Int) {
        multiItemAdapter.remove(pos)
        headerList.remove(itemHeader)
        currentHeader = null
        mBoxCode = null
        for (entity in multiItemAdapter.data) {
            if (entity is ItemHeader && !entity.title.isNullOrEmpty()) {
                currentHeader = entity
                mBoxCode = entity.title
                break
            }
        }
        multiItemAdapter.notifyDataSetChanged()
    }

    /**
     * Both axes pulse to 1.2 and back over 300 ms, started together.
     */
    private fun showAnimator(view: View) {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f, 1.0f)
        scaleX.duration = 300
        scaleY.duration = 300
        scaleX.start()
        scaleY.start()
    }

    /** 折叠当前箱码行 */
    private fun collapseCurrentHeader() {
        for (pos in multiItemAdapter.data.indices) {
            val entity = multiItemAdapter.data[pos]
            if (entity is ItemHeader && entity.title == mBoxCode) {
                multiItemAdapter.collapse(pos)
                break
            }
        }
    }
    /**
     * 检查打印机连接，结果交给回调
     */
    private fun printerConnected(type: DeviceType, call: (Boolean) -> Unit) {
        PrintDeviceUtils.isPrinterConnected(type)
            .compose(RxNetUtils.rxSchedulerHelper())
            .`as`(AutoDispose.autoDisposable(CommonExt.scopeOf(this)))
            .subscribe(ProgressSubscriber<Boolean>(this, true, true, object : OnSuccessListener<Boolean> {
                override fun onNext(t: Boolean) {
                    call(t)
                }
            }))
    }

    private fun showMoreMenuWindow() {
        OrderPickingMoreMenuWindow(this, binding.top.ivRight)
    }

    companion object {
        /**
         * Box title used when box printing is off, so picked rows still get a header and a codeNo
         * without a printed code.
         */
        const val FAKE_CODE = "000000000000000"
    }
}
