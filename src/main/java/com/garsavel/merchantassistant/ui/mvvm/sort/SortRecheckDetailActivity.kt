/*
 * Screen where an operator rechecks sorted goods for one sort order and packs them into boxes
 * identified by box codes. Details load through the view model into goodsList and are grouped by
 * codeNo into ItemHeader groups: a not-rechecked group with a null title first, then one group per
 * box. SortRecheckAdapter shows the groups, and mBoxCode/currentHeader name the box that new
 * quantities go into. Taps and scans go through onClickItem and modifyNumber, which move
 * quantities between the not-rechecked group and the current box. saveRecheckDetail flattens every
 * group into comma-joined strings, and the LiveData observers in observeData handle reload, save,
 * audit and box-code results.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garsavel.device.KMDeviceManager
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.databinding.ActivitySortRecheckDetailBinding
import com.garsavel.merchantassistant.db.bean.Item
import com.garsavel.merchantassistant.db.bean.ItemDao
import com.garsavel.merchantassistant.module.function.label.LabelProperty
import com.garsavel.merchantassistant.module.function.print.PrinterUtils
import com.garsavel.merchantassistant.module.function.print.connect.DeviceType
import com.garsavel.merchantassistant.module.function.print.connect.PrintDeviceUtils
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.dialog.RecheckGoodsDialog
import com.garsavel.merchantassistant.ui.dialog.TurnoverBoxItemSelectDialog
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LabelSettingActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PrintSettingActivity
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.BoxCodeInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.CheckCodeNoInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.RecheckOrderDetail
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrder
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderRow
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.ReceiptPreview
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.TemplateCacheUtil
import com.garsavel.merchantassistant.util.ktExpand.round2Zero
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.isNotEmpty
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import app.util.bindLifecycle
import app.util.CommonUtils.isNullOrBlank
import io.reactivex.exceptions.UserSession
import io.reactivex.observers.DisposableObserver
import app.settings.SysSettingUtil
import prefs.SpHelper
import toast.ToastUtils2
import java.io.IOException

/**
 * View types shared with SortRecheckAdapter. ItemHeader reports the header value.
 */
const val TYPE_ITEM_HEADER = 0
const val TYPE_ITEM_GOODS = 1

/**
 * 分拣复核--复核详情
 *
 */
class SortRecheckDetailActivity : BaseVMActivity<SortViewModel, ActivitySortRecheckDetailBinding>() {

    /**
     * The order passed in under "intent_selected". It is set in initView and read by the adapter,
     * save and print code.
     */
    lateinit var mSortOrder: SortOrder
    private lateinit var mScanGoodsView: ScanGoodsView
    /**
     * Adapter position of the last tapped or scanned row. modifyNumber removes the row at this
     * position.
     */
    private var selectedPos = -1
    /**
     * Every detail row from the last load; only the reload observer clears and refills it. Its
     * rows are the same objects placed under the headers, so their isModify flags drive the
     * unsaved-changes prompt in onBackPressed.
     */
    private var goodsList: MutableList<RecheckOrderDetail> = ArrayList()
    private var mRecheckType: String = ""
    /**
     * Status of the order or selected group. "1" and "2" change which buttons are enabled, and
     * orderFinish sets it to "2".
     */
    var mStatus: String = ""
    private var mGatherId: String = ""
    private var mGatherOperName: String = ""
    private var mSheetNo = ""
    private var currentHeader: ItemHeader? = null
    /**
     * Box code taken from the loaded rows' maxCodeNo: the last non-empty value seen while
     * generateData groups them.
     */
    private var mMaxCodeNo: String? = null
    /**
     * Box code that new rechecked quantities go into. It is null until a box header exists.
     */
    var mBoxCode: String? = null
    lateinit var multiItemAdapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>
    /**
     * Headers built since the last reload, plus any created or removed afterwards. The
     * unchecked-quantity sums and getItemHeader read this list rather than the adapter.
     */
    private val headerList: ArrayList<ItemHeader> = arrayListOf()
    /**
     * The not-rechecked group, with a null title. While the status is not "2" and there are rows,
     * generateData puts it at position 0.
     */
    var unCheckedHeader: ItemHeader? = null

    /**
     * Turnover-box item chosen before a plastic box code is requested. When the code arrives, the
     * item is saved into that box and this is cleared.
     */
    private var itemTemp: Item? = null

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Title of the box used when goods are rechecked before any box header exists. The adapter
     * labels this box as rechecked.
     */
    val mCheckedCode = "000000000000000"

    /**
     * 是否分拣按组复核
     */
    private val isSortByGroup: Boolean = SysSettingUtil.isPsReCheckType()

    /**
     * 商品主单是否需要刷新
     */
    private var isRefreshList = false

    /**
     * Expandable group header whose title is a box code, or null for the not-rechecked group. As a
     * data class, equality and hashing use only title, so two headers with the same title are
     * equal whatever their sub-items.
     */
    data class ItemHeader(
        val title: String?,
    ) : AbstractExpandableItem<RecheckOrderDetail>(), MultiItemEntity {
        override fun getLevel(): Int = 0
        override fun getItemType(): Int = 0
    }

    /**
     * Raised for a delete-box save. The next detail reload then deletes the max box code on the
     * server and reloads again. While it is set, the save-success toast and button swap are
     * skipped.
     */
    var toDeleteBoxCode = false

    /**
     * sn values of rows removed locally. They are sent as removedSnStr with the next save and
     * cleared after a save that doesn't finish the screen.
     */
    private val removedSns = arrayListOf<String>()

    /**
     * Preferences key of the scan-quantity setting. The more menu also passes it to the settings
     * screen.
     */
    val mKeyScanSetting = "SortRecheckDetailActivityScan"

    /**
     * Defaults to SORT_RECHECK when the intent carries no OrderKind.
     */
    private val orderKind: OrderKind by lazy {
        intent.getSerializableExtra("OrderKind") as OrderKind? ?: OrderKind.SORT_RECHECK
    }

    /**
     * WMS rechecks use OrderKind.WMS_RECHECK.show() as the permission check. Every other kind
     * checks the operator's SORT_RECHECK grant, and checkAuditGrant below follows the same split.
     */
    private fun checkSaveGrant(): Boolean = when (orderKind) {
        OrderKind.WMS_RECHECK -> OrderKind.WMS_RECHECK.show()
        else -> OperatorGrantHelper.checkSaveGrant(OrderKind.SORT_RECHECK)
    }

    private fun checkAuditGrant(): Boolean = when (orderKind) {
        OrderKind.WMS_RECHECK -> OrderKind.WMS_RECHECK.show()
        else -> OperatorGrantHelper.checkAuditGrant(OrderKind.SORT_RECHECK)
    }

    /**
     * The scan view is created and the detail load is started before the click handlers are bound.
     */
    override fun initView() {
        vBinding.top.ivRight.setImageResource(R.mipmap.more)
        vBinding.top.ivRight.visibility = View.VISIBLE
        vBinding.top.ivRight.setOnClickListener {
            SortRecheckMoreMenuWindow(this, getActivity(), vBinding.top.ivRight)
        }

        mSortOrder = intent.getSerializableExtra("intent_selected") as SortOrder
        val index = intent.getIntExtra("intent_int", 0)
        val sortOrder = mSortOrder
        vBinding.tvReceiveBranch.text = "收货门店：${sortOrder.BranchName}"
        vBinding.tvRecheckName.setText(
            "复核员：".plus(
                if (sortOrder.RcCheckOperName.isNullOrEmpty()) {
                    UserSession.getOperName()
                } else {
                    sortOrder.RcCheckOperName
                }
            )
        )
        // Without groups the order's own fields are used. Otherwise the group row at "intent_int"
        // (default 0) supplies the sheet number, sorter, recheck type, status and, below, the
        // gather id.
        if (sortOrder.groupList.isEmpty()) {
            mSheetNo = sortOrder.SheetNo
            mGatherOperName = sortOrder.GatherOperName ?: ""
            mRecheckType = sortOrder.RecheckType ?: ""
            mStatus = sortOrder.Status ?: ""
        } else {
            mSheetNo = (sortOrder.groupList[index] as SortOrderRow).SheetNo
            mGatherOperName = (sortOrder.groupList[index] as SortOrderRow).GatherOperName ?: ""
            mRecheckType = (sortOrder.groupList[index] as SortOrderRow).RecheckType ?: ""
            mStatus = (sortOrder.groupList[index] as SortOrderRow).Status ?: ""
        }
        vBinding.tvSortName.setText("分拣员：".plus(mGatherOperName))
        // Status "1": Save stays off until something changes and Done is on. Status "2": both are
        // off and box printing is hidden.
        if (mStatus == "1") {
            vBinding.tvSave.isEnabled = false
            vBinding.tvDone.isEnabled = true
        } else if (mStatus == "2") {
            vBinding.tvSave.isEnabled = false
            vBinding.tvDone.isEnabled = false
            vBinding.tvPrintCarton.visibility = View.GONE
            vBinding.tvPrintPlastic.visibility = View.GONE
        }
        mGatherId = if (sortOrder.groupList.isEmpty()) {
            sortOrder.GatherId
        } else {
            (sortOrder.groupList[index] as SortOrderRow).GatherId ?: ""
        }

        if (isSortByGroup) { // 分拣按组复核的时候，底部显示按钮修改为“完成”
            vBinding.tvDone.text = "完成"
        }

        // The scan view receives every key event through onKeyDown.
        mScanGoodsView = SortRecheckScanView(this)
        mScanGoodsView.setSearchLocal(false)
        getDetail()
        initOnClick()
    }

    override fun needFocusable(): Boolean = false

    /**
     * Each detail load resets all box state and builds a new adapter from the rows.
     */
    override fun observeData() {
        vModel.mSortRecheckDetail.observe(this) { data ->
            goodsList.clear()
            headerList.clear()
            // Box state is cleared before initAdapter so generateData can choose the first box as
            // current and record the max code afresh.
            mBoxCode = null
            mMaxCodeNo = null
            unCheckedHeader = null
            currentHeader = null
            // data.list must be non-null; a null list throws here.
            goodsList.addAll(data.list!!.toList())
            initAdapter()
            // If the max box code is not the current box, a header for it is added and made
            // current. Example: loaded boxes A-1 and A-2 with maxCodeNo A-3 make A-1 current
            // first, then a new empty A-3 becomes the current box.
            if (mStatus != "2") {
                if (!mMaxCodeNo.isNullOrEmpty()) {
                    if (mMaxCodeNo != currentHeader?.title) {
                        createHeader(mMaxCodeNo)
                    }
                }
            }
            // After a delete-box save, the max box code is deleted on the server. When that call
            // reports back, the flag is cleared and the detail reloads.
            if (toDeleteBoxCode) {
                vModel.deleteMaxCode(
                    mSortOrder.PsSheetNo,
                    mSortOrder.SheetNo,
                    mMaxCodeNo
                ).observe(getActivity()) {
                    toDeleteBoxCode = false
                    getDetail()
                }
            }
        }
        // isFinish is true only for the save started from the back-press prompt, and it closes the
        // screen. Any other save reloads the list, which also marks the caller for refresh, and
        // clears removedSns.
        vModel.mSaveRecheckOrder.observe(this) { isFinish ->
            if (!toDeleteBoxCode) {
                showToast(R.string.save_success.getKMString())
                vBinding.tvSave.isEnabled = false
                vBinding.tvDone.isEnabled = true
            }
            goodsList.forEach { it.isModify = false }
            if (isFinish) {
                finish()
            } else {
                isRefreshList = true
                getDetail()
                removedSns.clear()
            }
        }
        // A failed save enables Save again so the user can retry.
        vModel.mSaveRecheckOrderError.observe(this) {
            vBinding.tvSave.isEnabled = true
        }
        vModel.mFinishRecheckOrder.observe(this) {
            showToast(if (isSortByGroup) "已完成" else "已审核")
            orderFinish()
        }
        // An audit error whose message contains "稽核" is treated as success, and the order is
        // finished anyway.
        vModel.mFinishRecheckError.observe(this) { result ->
            if (!result.success && result.message.contains("稽核")) {
                result.success = true
                orderFinish()
            }
        }
        // The receipt for the box that was current is printed first; an empty box only shows the
        // no-goods toast. Then a header for the new code becomes current. If a turnover-box item
        // was chosen, it is saved into the new box. Otherwise the box label prints when allowed.
        vModel.mBoxCode.observe(this) { data ->
            // 打印小标,再刷新列表
            printReceipt(currentHeader)
            val codeNo = (data.single as BoxCodeInfo?)?.CodeNo
            createHeader(codeNo)
            if (itemTemp != null && codeNo != null) {
                vModel.saveTurnoverBoxDetail(
                    mSortOrder.SheetNo,
                    itemTemp!!.itemId,
                    codeNo
                )
                itemTemp = null
            } else {
                if (canPrintBox()) {
                    printBox(mBoxCode)
                }
            }
        }
        // The turnover-box row returned by the server is placed into the current box, then the box
        // label prints if allowed.
        vModel.mTurnoverBoxItem.observe(this) { data ->
            addTurnoverBoxItemToRecheck(data.single as RecheckOrderDetail)
            if (canPrintBox()) {
                printBox(mBoxCode)
            }
        }
    }

    /**
     * Requests a new box code of type "0" (carton) or "1" (plastic basket), as wired in
     * initOnClick. It stops when nothing is left to recheck, or when the current box is empty and
     * differs from the max code. With a known max code, an empty or missing current box goes to
     * checkMaxCode instead.
     */
    private fun getPrintBoxCode(type: String) {
        if (unCheckedHeader?.subItems.isNullOrEmpty()) {
            showToast("已无待复核商品")
            return
        }
        if (mMaxCodeNo != mBoxCode) {
            currentHeader?.let {
                if (currentHeader?.subItems.isNullOrEmpty()) {
                    showToast("已存在空箱")
                    return
                }
            }
        }
        if (!mMaxCodeNo.isNullOrEmpty()) {
            if (currentHeader?.subItems.isNullOrEmpty()) {
                checkMaxCode(type)
                return
            }
        }
        // For plastic baskets under isYunFan, turnover-box items are read from the local database.
        // With none, the code is requested directly. With one, that item is chosen automatically.
        // With several, a picker opens and the code is requested only after a choice.
        if (type == "1" && ErpVersionType.isYunFan()) {
            itemTemp = null
            val items: List<Item> = try {
                GlobeUtil.dbManager.run {
                    // detachAll clears the DAO's cached entities so the query reads current rows.
                    session.itemDao.detachAll()
                    session.itemDao.queryBuilder()
                        .where(ItemDao.Properties.TurnoverBoxFlag.eq("1"))
                        .list()
                }
            } catch (e: Exception) {
                // A query failure is treated as having no turnover-box items.
                e.printStackTrace()
                emptyList()
            }
            when {
                items.isEmpty() -> {
                    vModel.getBoxCode(mSortOrder.PsSheetNo, type)
                }
                items.size == 1 -> {
                    itemTemp = items[0]
                    vModel.getBoxCode(mSortOrder.PsSheetNo, type)
                }
                else -> {
                    TurnoverBoxItemSelectDialog(this@SortRecheckDetailActivity, items).run {
                        setCallBack(object : TurnoverBoxItemSelectDialog.CallBack {
                            override fun cancel() {}
                            override fun select(item: Item) {
                                itemTemp = item
                                vModel.getBoxCode(mSortOrder.PsSheetNo, type)
                            }
                        })
                        show()
                    }
                }
            }
        } else {
            vModel.getBoxCode(mSortOrder.PsSheetNo, type)
        }
    }

    /**
     * 检查最大code 是否可用
     */
    private fun checkMaxCode(type: String) {
        // Under isYunFan an existing empty box always blocks a new code. Otherwise the server
        // reports on mMaxCodeNo. CodeStatus "1" shows a confirmation whose OK calls
        // getPrintBoxCode with the same type, and any other status blocks.
        if (ErpVersionType.isYunFan()) {
            showToast("已存在空箱")
            return
        }
        // mMaxCodeNo is non-null here because getPrintBoxCode calls this only after checking that
        // it is not empty.
        vModel.checkMaxCode(mMaxCodeNo!!, mSortOrder.PsSheetNo).observe(this) { data ->
            val check = data.single as CheckCodeNoInfo?
            if (check?.CodeStatus == "1") {
                PromptDialog(
                    getActivity(),
                    "存在未封箱的箱码$mMaxCodeNo，是否打印新箱码？",
                ).run {
                    setCallBack(object : PromptDialog.CallBack {
                        override fun btnOk() {
                            getPrintBoxCode(type)
                        }

                        override fun btnCancel() {}
                    })
                    show()
                }
            } else {
                showToast("已存在空箱")
            }
        }

    }

    /**
     * A new adapter is created on every load instead of updating the old one. The not-rechecked
     * group at position 0 opens when it has rows.
     */
    private fun initAdapter() {
        val data = generateData()
        multiItemAdapter = SortRecheckAdapter(this, data).apply {
            setEmptyView(EmptyViewFactory.create())
        }
        vBinding.rvList.layoutManager = LinearLayoutManager(this)
        vBinding.rvList.adapter = multiItemAdapter
        unCheckedHeader?.run {
            if (!subItems.isNullOrEmpty()) {
                multiItemAdapter.expand(0)
            }
        }
    }

    /**
     * 生成分组数据
     */
    private fun generateData(): ArrayList<MultiItemEntity> {
        // Groups goodsList by codeNo into headers, in the order each code is first seen. Example:
        // codes [null, A-1, null, A-2] give the headers null, A-1 and A-2. A-1, the first
        // non-empty title, becomes mBoxCode and currentHeader. Each row object is shared with its
        // header, not copied.
        val res: ArrayList<MultiItemEntity> = arrayListOf()
        // Empty codes become null so that "" rows and null rows land in the same group.
        goodsList.forEach {
            if (it.codeNo.isNullOrEmpty())
                it.codeNo = null
        }
        val group = goodsList.groupBy { it.codeNo }

        group.forEach { (title, list) ->
            val header = ItemHeader(title).also {
                headerList.add(it)
            }

            if (title.isNullOrEmpty()) {
                unCheckedHeader = header
            } else {
                if (mBoxCode.isNullOrEmpty() && title.isNotEmpty()) {
                    mBoxCode = title
                    currentHeader = header
                }
            }

            list.forEach { subItem ->
                if (!subItem.maxCodeNo.isNullOrEmpty()) {
                    mMaxCodeNo = subItem.maxCodeNo
                }
                header.addSubItem(subItem)
            }
            res.add(header)
        }

        // 找出 title.isNullOrEmpty() 的索引
        val nullIndex = res.indexOfFirst { it is ItemHeader && it.title.isNullOrEmpty() }
        // The not-rechecked group is moved to the front if it is not there already.
        if (nullIndex > 0) {
            // 将 title.isNullOrEmpty() 的项移动到索引为 0 的位置
            val nullHeader = res.removeAt(nullIndex)
            res.add(0, nullHeader)
        }

        // While the status is not "2", an empty not-rechecked group is inserted at the front when
        // every row has a code. Position 0 is then always that group. With no rows at all, nothing
        // is added.
        if ((mStatus != "2") && res.isNotEmpty()) {
            val h = res[0] as ItemHeader
            if (!h.title.isNullOrEmpty()) {
                val header = ItemHeader(null).also {
                    headerList.add(it)
                }
                unCheckedHeader = header
                res.add(0, header)
            }
        }

        return res
    }

    /**
     * 点击事件
     */
    private fun initOnClick() {
        // The box-print buttons are hidden when canPrintBox is false. Otherwise carton requests
        // type "0" and plastic type "1".
        if (!canPrintBox()) {
            vBinding.tvPrintCarton.visibility = View.GONE
            vBinding.tvPrintPlastic.visibility = View.GONE
        } else {
            vBinding.tvPrintCarton.click { getPrintBoxCode("0") }
            // 打印塑料筐箱号
            vBinding.tvPrintPlastic.click { getPrintBoxCode("1") }
        }
        // 保存
        vBinding.tvSave.click {
            // A plain save must not trigger the delete-box follow-up.
            toDeleteBoxCode = false
            saveRecheckDetail()
        }
        vBinding.tvDone.click { toDone() }
    }

    /**
     * 箱贴、塑料筐箱号复核打印权限
     */
    fun canPrintBox(): Boolean {
        // mRecheckType "1" uses isWholePrintBoxCode, and any other value uses isPrintBoxCode.
        return if (mRecheckType == "1") SysSettingUtil.isWholePrintBoxCode() else SysSettingUtil.isPrintBoxCode()
    }

    /**
     * Prints a box label from the default template of type "6"; goLabelSetting opens label setup
     * when no default exists. Each property is filled by column: CodeNo gets the box code, the
     * branch fields and SheetNo come from the order, and CodeNoNumber takes the second
     * dash-separated part. Example: "B12-003" gives "003", and a code without a dash leaves that
     * property as it was.
     */
    fun printBox(boxCode: String?) {
        TemplateCacheUtil("6").getDefaultLabelTemplate()?.let { profile ->
            printerConnected(DeviceType.TEMPLATE_LABEL) { isSuccess ->
                if (!isSuccess) {
                    ToastUtils2.show("请配置标签打印机")
                    startActivity(Intent(getActivity(), PrintSettingActivity::class.java))
                } else {
                    val properties = arrayListOf<LabelProperty>()
                    profile.properties.forEach {
                        // Each property is copied, and the template's list is then replaced by the
                        // filled copies.
                        val item = it.copy()
                        if (item.column == "CodeNo") {
                            item.data = boxCode
                        }
                        if (item.column == "BranchNo")
                            item.data = mSortOrder.BranchNo
                        if (item.column == "BranchName")
                            item.data = mSortOrder.BranchName
                        if (item.column == "SheetNo")
                            item.data = mSortOrder.PsSheetNo
                        if (item.column == "CodeNoNumber" && boxCode != null) {
                            val contents = boxCode.split("-")
                            if (contents.size > 1) item.data = contents[1]
                        }
                        properties.add(item)
                    }
                    profile.properties.run {
                        clear()
                        addAll(properties)
                    }

                    // The filled template is drawn to a bitmap at its size rate and sent with its
                    // label width, height, gap and black-line setting.
                    val mBitmap = ReceiptPreview(this).let {
                        it.createLabelPreview(profile, profile.sizeRate)
                        it.getBitmap()
                    }
                    // AutoDispose ties the print stream to ON_DESTROY, so it is disposed when the
                    // screen is destroyed.
                    PrinterUtils.getInstance().printTemplate(
                        this,
                        mBitmap,
                        profile.labelWidthMM,
                        profile.labelHeightMM,
                        profile.space,
                        profile.blackLine
                    ).let { mFlowable ->
                        mFlowable.`as`(
                            AutoDispose.autoDisposable(
                                AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)
                            )
                        ).subscribe(object : DisposableObserver<Boolean>() {
                            override fun onNext(result: Boolean) {//成功
                            }

                            override fun onError(t: Throwable) {
                            }

                            override fun onComplete() {
                            }
                        })
                    }
                }
            }
        } ?: goLabelSetting()
    }

    private fun goLabelSetting() {
        showToast("请先设置默认箱码模板")
        val intent = Intent(getActivity(), LabelSettingActivity::class.java)
        intent.putExtra("intent_type", "6")
        startActivity(intent)
    }

    /**
     * 打印小票
     */
    fun printReceipt(header: ItemHeader?) {
        // A null or empty group prints nothing and shows a no-goods toast.
        if (header == null || header.subItems.isNullOrEmpty()) {
            showToast("暂无商品")
            return
        }

        printerConnected(DeviceType.TEMPLATE_RECEIPT) { isSuccess ->
            if (!isSuccess and !KMDeviceManager.supportPrint()) {
                ToastUtils2.show("请配置小票打印机")
            } else {
                mSortOrder.RcCheckOperName = UserSession.getOperName()
                PrinterUtils.getInstance().printSortRecheckedBox(
                    getActivity(),
                    header.title,
                    mSortOrder,
                    header.subItems
                )
            }
        }
    }

    private fun printerConnected(type: DeviceType, call: (Boolean) -> Unit) {
        // Checks the printer of the given type with a progress subscriber bound to this screen's
        // lifecycle, then passes the Boolean to call.
        PrintDeviceUtils.isPrinterConnected(type)
            .compose(RxNetUtils.rxSchedulerHelper())
            .bindLifecycle(this)
            .subscribe(ProgressSubscriber(this, true, true, object : OnSuccessListener<Boolean> {
                override fun onNext(t: Boolean) {
                    call(t)
                }
            }))
    }

    /**
     * 获取复核商品数据
     */
    private fun getDetail() {
        // The result arrives in the mSortRecheckDetail observer, which rebuilds the list.
        vModel.getRecheckDetail(mSheetNo, mGatherId, mSortOrder.PsSheetNo)
    }

    /**
     * psQty 减去各箱中相同商品的复核数量，最小为 0
     */
    private fun getUnCheckMaxValue(detail: RecheckOrderDetail): Double =
        headerList.mapNotNull { header ->
            header.subItems?.filter {
                // Rows match by itemSubNo, and under isYunFan also by itemId. RcQty is summed over
                // every header in headerList, including the not-rechecked group. Example: psQty 10
                // with the item at RcQty 3 in one box and 4 in another leaves 3. A total of 12
                // gives 0.
                if (ErpVersionType.isYunFan())
                    it.itemId == detail.itemId && it.itemSubNo == detail.itemSubNo
                else
                    it.itemSubNo == detail.itemSubNo
            }?.sumOf { it.RcQty.toDouble() }
        }.sum().let { res ->
            val r = detail.psQty.toDouble() - res
            if (r < 0) 0.0 else r
        }

    /**
     * 未复核数量：fjQty 减去各箱中相同商品的复核数量，最小为 0
     */
    fun getGoodsUnCheckNumByHeader(detail: RecheckOrderDetail): Double =
        headerList.mapNotNull { header ->
            header.subItems?.filter {
                // Same sum as getUnCheckMaxValue, but taken from fjQty. Example: fjQty 5 with 2
                // already boxed leaves 3.
                if (ErpVersionType.isYunFan())
                    it.itemId == detail.itemId && it.itemSubNo == detail.itemSubNo
                else
                    it.itemSubNo == detail.itemSubNo
            }?.sumOf { it.RcQty.toDouble() }
        }.sum().let {
            val res = detail.fjQty.toDouble() - it
            if (res < 0) 0.0 else res
        }

    private fun findItemPositionInAdapter(item: RecheckOrderDetail): Int {
        // Compares with ==, so a match depends on RecheckOrderDetail's equals. Returns -1 when no
        // row matches.
        val items = multiItemAdapter.data
        items.forEachIndexed { index, recheckOrderDetail ->
            if (recheckOrderDetail == item) {
                return index
            }
        }
        return -1
    }

    private fun createHeader(code: String?) {
        // Makes a new box header current. Item 0 must be an ItemHeader (the not-rechecked group).
        // It is expanded so its children are in the adapter, and the new box goes right after
        // them. Example: with 4 not-rechecked rows, the box is inserted at index 5.
        mBoxCode = code
        val header = ItemHeader(code)
        headerList.add(header)
        currentHeader = header
        multiItemAdapter.expand(0)
        // 新箱放在未复核分组及其展开的子项之后
        val index = ((multiItemAdapter.getItem(0) as ItemHeader).subItems?.size ?: 0) + 1
        multiItemAdapter.addData(index, currentHeader!!)
        multiItemAdapter.notifyDataSetChanged()
    }

    private fun addTurnoverBoxItemToRecheck(item: RecheckOrderDetail) {
        // Moves one unit of the last not-rechecked row with the same itemId into the current box.
        // If at most one unit was still unboxed, that row leaves the group and its sn is recorded.
        // A copy with RcQty 1 and the new codeNo is added to the box. With no matching row, the
        // server's row itself is added. Either way Save turns on and Done off.
        val unCheckedItem = unCheckedHeader?.subItems?.lastOrNull { it.itemId == item.itemId }
        if (unCheckedItem != null) {
            if (getGoodsUnCheckNumByHeader(unCheckedItem) <= 1.0) {
                unCheckedItem.sn.takeIf { !it.isNullOrEmpty() }?.let { removedSns.add(unCheckedItem.sn!!) }
                unCheckedHeader?.removeSubItem(unCheckedItem)
                val position = findItemPositionInAdapter(unCheckedItem)
                if (position > -1) {
                    multiItemAdapter.remove(position)
                }
            }
            if (currentHeader == null) {
                createHeader(item.codeNo)
            }
            val cloned = unCheckedItem.clone()
            cloned.RcQty = "1"
            cloned.codeNo = item.codeNo
            currentHeader?.addSubItem(cloned)
            multiItemAdapter.notifyDataSetChanged()
        } else {
            if (currentHeader == null) {
                createHeader(mCheckedCode)
            }
            currentHeader?.addSubItem(item)
            multiItemAdapter.notifyDataSetChanged()
        }
        vBinding.tvSave.isEnabled = true
        vBinding.tvDone.isEnabled = false
    }

    /**
     * Scan-quantity setting, which is true when it was never set.
     */
    private fun isScanNumSetting(): Boolean =
        SpHelper.getInstance("").preferences.getBoolean(mKeyScanSetting, true)

    /**
     * Entry point for both taps and scans. The row is selected first. Rows in a box other than the
     * current one, and any row once the status is "2", stop there. When box printing is on, a box
     * must already exist.
     */
    fun onClickItem(pos: Int, isScan: Boolean, item: RecheckOrderDetail, qty: Double) {
        vModel.setListSelect(multiItemAdapter.data, item)
        multiItemAdapter.notifyDataSetChanged()
        selectedPos = pos
        if ((!item.codeNo.isNullOrEmpty() && mBoxCode != item.codeNo) || mStatus == "2") {
            return
        }
        if (canPrintBox()) {
            if (mBoxCode.isNullOrEmpty()) {
                showToast("请先打印箱码")
                return
            }
        }
        // The cap is psQty for a row that is already in a box. For a not-rechecked row, it is what
        // remains of psQty after all boxes, e.g. psQty 10 with 6 boxed gives 4.
        val maxValue = if (!item.codeNo.isNullOrEmpty()) {
            item.psQty.toDouble()
        } else {
            getUnCheckMaxValue(item)
        }
        // A scan with the scan-quantity setting off adds 1.0 at once. If 1.0 exceeds the cap, the
        // dialog opens at 1.0 for manual entry instead. Taps, and scans with the setting on, open
        // the dialog prefilled with qty.
        if (isScan && !isScanNumSetting()) {
            var scanQty = qty
            if (!isScanNumSetting()) {
                scanQty = 1.0
            }
            if (scanQty > maxValue) {
                RecheckGoodsDialog(getActivity(), item, 1.0, maxValue) { inputNum ->
                    // 判断currentHeader是否存在
                    if (currentHeader == null) {
                        createHeader(mCheckedCode)
                    }
                    modifyNumber(item, inputNum)
                }.show()
                showToast("大包装数量大于未复核数量，请手动确认")
                return
            }
            // Without a current box, goods go into an mCheckedCode box, so modifyNumber always has
            // a target.
            if (currentHeader == null) {
                createHeader(mCheckedCode)
            }
            // This direct-scan path is the only place here that marks a row modified for the
            // unsaved-changes prompt.
            item.isModify = true
            modifyNumber(item, scanQty)
            return
        }
        RecheckGoodsDialog(getActivity(), item, qty, maxValue) { inputNum ->
            // 判断currentHeader是否存在
            if (currentHeader == null) {
                createHeader(mCheckedCode)
            }
            modifyNumber(item, inputNum)
        }.show()
    }

    /**
     * Applies a new quantity to one row. Any change turns Save on and Done off until the next
     * save.
     */
    private fun modifyNumber(item: RecheckOrderDetail, inputNum: Double) {
        vBinding.tvSave.isEnabled = true
        vBinding.tvDone.isEnabled = false

        // Rows already in a box have their RcQty replaced. Rows from the not-rechecked group are
        // added to the current box.
        val isBox = !item.codeNo.isNullOrEmpty()
        if (isBox) { // 扫描箱贴，或筐内数量修改
            // Nothing changes when the box quantity is the same as before.
            if (inputNum != item.RcQty.toDouble()) { // 输入数量
                item.RcQty = inputNum.round2Zero() // 扫描或输入的 箱/筐 复核数量
                val cloned = item.clone()
                // Zero takes the row out of the box, records its sn for the server, and removes
                // the adapter row at selectedPos.
                if (inputNum == 0.0) { // 箱内数量为0，删除
                    item.sn.takeIf { !it.isNullOrEmpty() }?.let { removedSns.add(item.sn!!) }
                    currentHeader?.removeSubItem(item)
                    multiItemAdapter.remove(selectedPos)
                }
                // 在 unCheckedHeader 中找出与 item 相同的对象
                val unCheckedItem =
                    unCheckedHeader?.subItems?.find { findSame(it, item) }
                val fjQty =
                    if (cloned.fjQty.isNotEmpty()) cloned.fjQty.toFloat() else 0F
                // With no matching not-rechecked row, a zero-quantity copy is put back into that
                // group if some fjQty is still unboxed or the item has no fjQty. Example: fjQty 5
                // with the box cut from 5 to 3 leaves 2 unboxed, so a copy appears in the
                // not-rechecked group.
                if (unCheckedItem == null) { // 不存在，按箱移入 unCheckedHeader()
                    if (getGoodsUnCheckNumByHeader(cloned) > 0 || fjQty == 0F) {
                        cloned.codeNo = null
                        cloned.sn = ""
                        cloned.RcQty = "0"
                        unCheckedHeader?.addSubItem(cloned)
                        multiItemAdapter.collapse(0)
                    }
                } else { // 存在，移除
                    // With a matching not-rechecked row, that row is removed only once nothing
                    // remains unboxed. For an item without fjQty, a zero-quantity copy takes its
                    // place.
                    if (getGoodsUnCheckNumByHeader(cloned) <= 0) { // 仅无未复核数量时，才移除
                        unCheckedItem.sn.takeIf { !it.isNullOrEmpty() }
                            ?.let { removedSns.add(unCheckedItem.sn!!) }
                        unCheckedHeader?.removeSubItem(unCheckedItem)
                        multiItemAdapter.remove(multiItemAdapter.data.indexOf(unCheckedItem))
                        if (fjQty == 0F) {
                            cloned.codeNo = null
                            cloned.sn = ""
                            cloned.RcQty = "0"
                            unCheckedHeader?.addSubItem(cloned)
                            multiItemAdapter.collapse(0)
                        }
                    }
                }
                multiItemAdapter.notifyDataSetChanged()
            }
        } else { // 未分拣商品，创建箱贴写入 currentHeader()
            // When the amount covers everything still unboxed, the row leaves the not-rechecked
            // group. Example: with 3 left, input 3 removes the row, while input 2 keeps it with 1
            // left.
            if (inputNum >= getGoodsUnCheckNumByHeader(item)) { // 单箱扫描或输入数量大于或等于商品未复核数量时，移除
                item.sn.takeIf { !it.isNullOrEmpty() }?.let { removedSns.add(item.sn!!) }
                unCheckedHeader?.removeSubItem(item)
                multiItemAdapter.remove(selectedPos)
            }

            // 在 currentHeader 中找出与 item 相同的对象
            var itemInCurrentHeader =
                currentHeader?.subItems?.firstOrNull { findSame(it, item) }

            // A new box row is a copy with the entered RcQty, the current box code and an empty
            // sn. An existing box row has the amount added and is taken out so it can be put back
            // at the top. Example: 2 boxed plus input 3 gives 5.
            if (itemInCurrentHeader == null) {
                itemInCurrentHeader = item.clone()
                itemInCurrentHeader.RcQty = inputNum.round2Zero()
                itemInCurrentHeader.codeNo = mBoxCode
                itemInCurrentHeader.sn = ""
            } else {
                itemInCurrentHeader.RcQty =
                    (itemInCurrentHeader.RcQty.toDouble() + inputNum).round2Zero()
                currentHeader?.removeSubItem(itemInCurrentHeader)
            }
            // The box row becomes the selection and goes to the top of the current box. The list
            // then closes the not-rechecked group and reopens the current box.
            vModel.setListSelect(multiItemAdapter.data, itemInCurrentHeader!!)
            currentHeader?.addSubItem(0, itemInCurrentHeader)
            openRecheckListAndUpSelectPos()
            multiItemAdapter.notifyDataSetChanged()
        }
    }

    private fun openRecheckListAndUpSelectPos() {
        // Finds the header with a blank title and the current box's header by title, where a
        // missing header gives -1. Both are collapsed without animation and the box is reopened,
        // so its rows appear in their new order.
        val position =
            multiItemAdapter.data.withIndex().find { it.value is ItemHeader && isNullOrBlank((it.value as ItemHeader).title) }?.index
                ?: -1
        multiItemAdapter.collapse(position, false)
        val openPos =
            multiItemAdapter.data.withIndex().find { it.value is ItemHeader && (it.value as ItemHeader).title == mBoxCode }?.index
                ?: -1
        multiItemAdapter.collapse(openPos,false)
        multiItemAdapter.expand(openPos)
    }

    /**
     * Same matching rule as the unchecked-quantity sums: itemSubNo, and itemId as well under
     * isYunFan.
     */
    private fun findSame(sourceItem: RecheckOrderDetail, targetItem: RecheckOrderDetail): Boolean =
        if (ErpVersionType.isYunFan()) {
            (sourceItem.itemSubNo == targetItem.itemSubNo) && (sourceItem.itemId == targetItem.itemId)
        } else {
            (sourceItem.itemSubNo == targetItem.itemSubNo)
        }

    fun getItemHeader(itemCode: String?): ItemHeader? {
        // Returns the first header in headerList with that title. A null code finds the
        // not-rechecked group.
        headerList.forEach {
            if (it.title == itemCode)
                return it
        }
        return null
    }

    fun removeMaxBoxCode(itemHeader: ItemHeader, pos: Int) {
        // Removes the header at pos from the adapter and headerList; the delete action only
        // appears for empty boxes, so no child rows follow it. headerList.remove matches by title
        // because ItemHeader is a data class. The first remaining header with a title becomes
        // current, or none does.
        multiItemAdapter.remove(pos)
        headerList.remove(itemHeader)
        currentHeader = null
        mBoxCode = null
        for (entity in multiItemAdapter.data) {
            if (entity !is ItemHeader) {
                continue
            }
            if (!entity.title.isNullOrEmpty()) {
                currentHeader = entity
                mBoxCode = entity.title
                break
            }
        }
        multiItemAdapter.notifyDataSetChanged()
    }

    fun scrollToPosition(multiIndex: Int, pos: Int) {
        // Selects goods row pos under the header at adapter index multiIndex and clears every
        // other selection. It then opens that header and scrolls to the row.
        with(multiItemAdapter) {
            data.forEachIndexed { boxIdx, multiItemEntity ->
                (multiItemEntity as? ItemHeader)?.subItems?.forEachIndexed { goodsIdx, recheckOrderDetail ->
                    recheckOrderDetail.isSelect =
                        boxIdx == multiIndex && goodsIdx == pos
                }
            }
        }
        multiItemAdapter.notifyDataSetChanged()

        val first = multiItemAdapter.getItem(0) as? ItemHeader
        //第一个header
        if (first != null) {
            val manager = vBinding.rvList.layoutManager as LinearLayoutManager
            // An open first group shifts the indices of everything after it. It is closed, and
            // multiIndex is reduced by its child count. Example: 3 open children, box at 6, row 1
            // expands the box at 3 and scrolls to 5.
            if (first.isExpanded) {
                multiItemAdapter.collapse(0)
                multiItemAdapter.expand(multiIndex - first.subItems.size)
                manager.scrollToPosition(
                    multiIndex - first.subItems.size + pos + 1
                )
            } else {
                // With the first group closed, the header is opened where it is and the view ends
                // at multiIndex + pos + 1, the row itself.
                multiItemAdapter.expand(multiIndex)
                manager.scrollToPosition(
                    pos
                )
                manager.scrollToPosition(
                    multiIndex + pos + 1
                )
            }
        }
    }

    private fun orderFinish() {
        // Locks the screen as finished: status "2", both buttons off, box printing hidden, and
        // isRefreshList set so the caller refreshes. When box printing is on, the current box's
        // receipt prints.
        isRefreshList = true
        mStatus = "2"
        vBinding.tvSave.isEnabled = false
        vBinding.tvDone.isEnabled = false
        vBinding.tvPrintCarton.visibility = View.GONE
        vBinding.tvPrintPlastic.visibility = View.GONE
        multiItemAdapter.notifyDataSetChanged()
        if (canPrintBox()) {
            printReceipt(currentHeader)
        }
    }

    /**
     * Sends every row of every header as parallel comma-joined strings, one entry per row in
     * adapter order. Example: rows (A-1, RcQty 2) and (null, RcQty 0) give rcQtyStr "2,0" and
     * codeNoStr "A-1,". isDeleteBox keeps Save disabled and skips the negative-total check. finish
     * closes the screen after success.
     */
    fun saveRecheckDetail(isDeleteBox: Boolean = false, finish: Boolean = false) {
        // No current box means nothing was rechecked, so nothing is sent.
        if (currentHeader == null) {
            showToastWithVibrator("请复核商品")
            return
        }
        if (!checkSaveGrant()) {
            return
        }
        var removedSnStr = ""
        for (sn in removedSns) {
            if (removedSnStr.isNotEmpty()) {
                removedSnStr += ","
            }
            removedSnStr += sn
        }
        var fjQtyStr = ""
        var psQtyStr = ""
        var rcQtyStr = ""
        var snStr = ""
        var codeNoStr = ""
        var rcQtySum = 0.0
        var sheetNoStr = ""
        var itemSubNoStr = ""
        var itemIdStr = ""
        // Rows are collected through each header's subItems. Collapsed groups are therefore
        // included, and expanded child rows, which are not headers, aren't counted twice. Each
        // row's codeNo is set to its header's title, so not-rechecked rows send an empty code.
        for (entity in multiItemAdapter.data) {
            if (entity is ItemHeader) {
                val subItems = entity.subItems ?: continue
                for (detail in subItems) {
                    detail.codeNo = entity.title
                    val separator = if (sheetNoStr.length == 0) "" else ","
                    sheetNoStr = sheetNoStr + separator + detail.sheetNo
                    itemIdStr = itemIdStr + separator + detail.itemId.trim()
                    itemSubNoStr = itemSubNoStr + separator + detail.itemSubNo.trim()
                    psQtyStr = psQtyStr + separator + detail.psQty
                    fjQtyStr = fjQtyStr + separator + detail.fjQty
                    rcQtyStr = rcQtyStr + separator + detail.RcQty
                    rcQtySum = detail.RcQty.toDouble() + rcQtySum
                    snStr = snStr + separator + (detail.sn ?: "")
                    codeNoStr = codeNoStr + separator + (detail.codeNo ?: "")
                }
            }
        }
        // Empty strings mean there were no rows at all.
        if (fjQtyStr.length == 0 || rcQtyStr.length == 0) {
            showToastWithVibrator(getString(R.string.toast_modify_first))
            return
        }
        if (!isDeleteBox && rcQtySum < 0.0) {
            showToastWithVibrator("请输入正确的复核数量")
            return
        }
        vBinding.tvSave.isEnabled = !isDeleteBox
        vModel.saveRecheckOrderQty(
            sheetNoStr,
            mSortOrder.PsSheetNo,
            itemIdStr,
            itemSubNoStr,
            psQtyStr,
            rcQtyStr,
            mSheetNo,
            mGatherId,
            snStr,
            codeNoStr,
            removedSnStr,
            finish
        )
    }

    /**
     * Sends each distinct sheetNo from goodsList once, comma-joined, after the audit grant check.
     */
    private fun toAudit() {
        if (!checkAuditGrant()) {
            return
        }
        var sheetNos = ""
        for (detail in goodsList) {
            if (sheetNos.contains(detail.sheetNo)) {
                continue
            }
            if (sheetNos.isNotEmpty()) {
                sheetNos += ","
            }
            sheetNos += detail.sheetNo
        }
        vModel.finishRecheckOrder(sheetNos, mSortOrder.PsSheetNo, mSheetNo, mGatherId)
    }

    private fun toDone() {
        // Asks for confirmation when the view model reports rows still unchecked. Otherwise it
        // audits directly.
        if (vModel.whetherHasUnCheckItem(unCheckedHeader)) {
            tipDialog("存在未复核商品，确认审核？", { toAudit() }, {})
            return
        }
        toAudit()
    }

    /**
     * Releases any earlier player, then plays an asset sound: "voice_scan_nothing.mp3" for type 0
     * and the other file for any other value. The scan view uses 0 when a barcode matched nothing.
     */
    fun playMp3(type: Int) {
        releaseMediaPlayer()
        val player = MediaPlayer()
        try {
            val descriptor: AssetFileDescriptor =
                assets.openFd(if (type == 0) "voice_scan_nothing.mp3" else "voice_over_reCheck_qty.mp3")
            player.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
            player.prepare()
            player.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        mediaPlayer = player
    }

    private fun releaseMediaPlayer() {
        mediaPlayer?.let {
            it.stop()
            it.release()
        }
        mediaPlayer = null
    }

    /**
     * 显示二次确认弹框
     */
    private fun tipDialog(title: String, callBack: () -> Unit, cancelCallBack: () -> Unit) {
        PromptDialog(this, title).run {
            setCallBack(object : PromptDialog.CallBack {
                override fun btnOk() {
                    callBack()
                }

                override fun btnCancel() {
                    cancelCallBack()
                }

            })
            show()
        }
    }

    override fun onBackPressed() {
        // Unsaved changes offer two choices: save, which closes the screen after success, or close
        // without saving.
        if (goodsList.any { it.isModify }) {
            tipDialog("单据没有保存是否需要保存？", {
                toDeleteBoxCode = false
                saveRecheckDetail(finish = true)
            }, {
                finish()
            })
            return
        }
        // Result code 400 is set only when a save or completion raised isRefreshList.
        if (isRefreshList) {
            setResult(400)
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Every key event goes to the scan view first, and normal key handling still runs
        // afterwards.
        mScanGoodsView.onKeyDown(event)
        return super.onKeyDown(keyCode, event)
    }
}
