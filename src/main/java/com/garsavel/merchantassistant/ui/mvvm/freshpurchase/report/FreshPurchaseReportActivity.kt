/*
 * Shows the fresh-purchase allocation report for one sheet number taken from the launching intent,
 * and lets the user either finish and audit it or export it to Excel. On start the activity loads
 * the report through the presenter and fills two row-aligned lists: item names on the left and
 * quantities on the right, scrolled in lockstep. Bill-count links open order lists of each kind.
 * Finishing runs debounce, permission check, wave-status query, confirmation, `done`, and then the
 * presenter's `generateSuccess` flow. Exporting runs confirmation, storage permission,
 * purchase-bill fetch, report-date lookup, Excel write on the io scheduler, and then sharing.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PermissionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.databinding.ActivityFreshPurchaseReportBinding
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.request.OrderDetaiReq
import com.garsavel.merchantassistant.net.response.FreashPrBillCpReportRespNew
import com.garsavel.merchantassistant.net.response.FreshPrBillCPrePort
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp
import com.garsavel.merchantassistant.net.response.GetFreashPrBillWaveStatusResponse
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.dialog.WaveStatusHintDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryOutActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ProcurementOrderActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ProcurementStorageActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.TransferOutActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.WholeSaleSalesActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.GenerateDialogFactory
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail.FreshPurchaseItemDetailActivity
import com.garsavel.merchantassistant.ui.view.itemDecoration.LinearDividerItemDecoration
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.ExcelUtil
import com.garsavel.merchantassistant.util.FileShareWeChartUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import com.garsavel.merchantassistant.util.ktExpand.stringOrChineseLength
import app.util.bindToLifecycle
import app.util.CommonUtils
import app.config.AppSettings
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * 生鲜采配报告展示
 */
@AndroidEntryPoint
class FreshPurchaseReportActivity : Hilt_FreshPurchaseReportActivity() {
    /**
     * Read from the "SheetNo" extra in `initData`, defaulting to an empty string. Item detail,
     * status update and export all reuse this value.
     */
    private lateinit var SheetNo: String
    /**
     * Tab index used by `updateSelected`: 0 shows the exception view and 1 shows the goods list.
     * Any other value hides both.
     */
    private var selected: Int = 0
    private val mPresenter: FreshPurchaseReportPresenter by viewModels()
    private lateinit var binding: ActivityFreshPurchaseReportBinding

    private lateinit var adapterLeft: BaseQuickAdapter<FreashPrBillCpReportRespNew.PurchaseDelivery, BaseViewHolder>
    private lateinit var adapterRight: BaseQuickAdapter<FreashPrBillCpReportRespNew.PurchaseDelivery, BaseViewHolder>
    /**
     * Stays null until `getOrderDetail` receives a response. `toOrderList` does nothing while it
     * is null, so links clicked before loading do not navigate.
     */
    private var mDetailBeans: FreashPrBillCpReportRespNew? = null

    /**
     * Both branches below make the bottom bar visible. Only the button's label and action differ
     * by status.
     */
    override fun initData() {
        binding = ActivityFreshPurchaseReportBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        binding.top.tvTitle.text = "采配详情"
        binding.top.ivBack.click { onBackClick(it) }
        //仅 ZhiHaiJing/YunJing 版本显示成本
        binding.tvTitleCost.visibility = if (ErpVersionType.isZhiHaiJingOrYunJing()) View.VISIBLE else View.GONE
        // Status "9" wires the button straight to export. Any other value keeps the layout's label
        // and wires it to the finish-and-audit flow.
        if ("9" == intent.getSerializableExtra("FreshPurchaseStatus") as String?) {
            binding.clBottom.visibility = View.VISIBLE
            binding.tvBt.text = "导出Excel"
            binding.tvBt.click { onExportClick(it) }
        } else {
            binding.clBottom.visibility = View.VISIBLE
            binding.tvBt.click { onCompleteClick(it) }
        }

        // A non-blank "Status" extra switches the title to the report heading and removes the
        // right list's padding.
        if (CommonUtils.isNotBlank(intent.getSerializableExtra("Status") as String?)) {
            binding.top.tvTitle.text = "采配报告"
            binding.rvList.setPadding(0,0,0,0)
        }
        // 圆角背景
        val drawable = ShapeDrawable()
        // Eight radii of 16 give each of the four corners the same x and y radius, so the header
        // card is rounded all round.
        val color = getKMColor(R.color.white)
        drawable.shape = RoundRectShape(
            floatArrayOf(
                16f,
                16f,
                16f,
                16f,
                16f,
                16f,
                16f,
                16f
            ), null, null
        )
        drawable.paint.color = color
        binding.clHead.background = drawable

        // The adapters must exist before `loadOrderDetail` runs, because its response handler
        // calls `setNewData` on both.
        initStorageItemList()
        initClick()

        // Compose：异常Tab内容
        binding.cvException.setContent {
            // The exception tab is drawn by this composable. `updateSelected` toggles the
            // visibility of its host view.
            FreshPurchaseReportExceptionList()
        }

        // The extra may be missing, so the value falls back to an empty string. With an empty
        // value no detail request is made.
        SheetNo = intent.getSerializableExtra("SheetNo") as String? ?: ""
        if (CommonUtils.isNotBlank(SheetNo)) {
            loadOrderDetail(SheetNo)
        }

        //审核状态
        launch {
            // A null emission is skipped. Status "0" shows the loading dialog in its false state
            // and "2" in its true state, both with the returned messages. "1" completes the audit.
            // Other statuses are ignored.
            mPresenter.generateSuccess.collect {
                if (it == null) return@collect
                when (it.status) {
                    "0" -> {
                        generateLoadingFactory.showGenerateLoadingDialog(false, it.msgList)
                    }
                    "2" -> {
                        generateLoadingFactory.showGenerateLoadingDialog(true, it.msgList)
                    }
                    "1" ->  {
                        updateSuccess()
                    }
                }
            }
        }
    }

    /**
     * Built on first access. The dialog's callback re-enters `complete()`, which restarts the
     * finish flow from its wave-status check.
     */
    internal val generateLoadingFactory by lazy {
        GenerateDialogFactory(this, "正在审核单据...") {
            complete()
        }
    }

    /**
     * 审核更新成功
     */
    internal fun updateSuccess() {
        // After a successful audit the button is rewired from finish to export. `RESULT_OK` lets
        // the launching screen see that the sheet changed.
        generateLoadingFactory.dismissGenerateLoadingDialog()
        showToast("审核完成！")
        binding.clBottom.visibility = View.VISIBLE
        binding.tvBt.text = "导出Excel"
        binding.tvBt.click { onExportButtonClick(it) }
        setResult(RESULT_OK)
    }

    private fun onExportButtonClick(view: TextView) {
        showExportConfirmDialog()
    }

    private fun updateSelected(temp: Int) {
        selected = temp
        // The underline, text style and content area of both tabs are all derived from the one
        // index, so they cannot disagree.
        binding.lineTvException.visibility = if (selected == 0) View.VISIBLE else View.GONE
        binding.lineTvGoods.visibility = if (selected == 1) View.VISIBLE else View.GONE
        textViewCheck(selected == 0,binding.tvException)
        textViewCheck(selected == 1,binding.tvGood)

        binding.cvException.visibility = if (selected == 0) View.VISIBLE else View.GONE //异常
        binding.clV2.visibility = if (selected == 1) View.VISIBLE else View.GONE        //商品清单
        binding.llTableTop.visibility = if (selected == 1) View.VISIBLE else View.GONE  //表头
    }

    private fun textViewCheck(check: Boolean, textView: TextView) {
        // The selected tab gets the main text colour in bold. The other tab gets the secondary
        // colour in normal weight.
        textView.setTextColor(if (check) getKMColor(R.color.main_text_color) else getKMColor(R.color.secondary_text))
        textView.setTypeface(null, if (check) Typeface.BOLD else Typeface.NORMAL)
    }

    /**
     * 单据跳转及异常/商品清单切换
     */
    private fun initClick() {
        //采购订单
        binding.tvV8.click { onPurchaseOrderClick(it) }
        //采购入库
        binding.tvV9.click { onInStorageClick(it) }
        // In fresh mode the storage link is disabled here, and `getOrderDetail` also hides its
        // arrow.
        binding.tvV9.isEnabled = !AppSettings.isFreshMode()
        //配送/调拨出库
        binding.tvV10.click { onDeliveryOutClick(it) }
        //批发销售
        binding.tvV11.click { onWholesaleClick(it) }

        //默认选中异常
        updateSelected(0)

        //异常
        binding.tvException.click { onExceptionTabClick(it) }

        //商品清单
        binding.tvGood.click { onGoodsTabClick(it) }

    }

    private fun onPurchaseOrderClick(view: TextView) {
        // The count is read from the first entry of the presenter's `sheetDetails`, while
        // `toOrderList` takes sheet numbers from `mDetailBeans`. A zero count leaves the click
        // without effect.
        val count =  mPresenter.sheetDetails.purchaseList[0].BillCount
        if (count > 0) {
            toOrderList(OrderKind.CAIGOUDINGDAN)
        }
    }

    private fun onInStorageClick(view: TextView) {
        val count =  mPresenter.sheetDetails.inStorageList[0].BillCount
        if (count > 0) {
            toOrderList(OrderKind.CAIGOURUKU)
        }
    }

    private fun  onDeliveryOutClick(view: TextView) {
        // Both version branches open a list built from `deliveryList[0].SheetNos`. ZhiYing shows
        // it as transfer-out and other versions as delivery-out.
        val count =   mPresenter.sheetDetails.deliveryList[0].BillCount
        if (count> 0) {
            if (ErpVersionType.isZhiYing()) {
                toOrderList(OrderKind.DIAO_BO_DAN)
            } else {
                toOrderList(OrderKind.PEISONGCHUKU)
            }
        }
    }

    private fun onWholesaleClick(view: TextView) {
        // The wholesale list may be null or empty, so the count falls back to 0 and nothing opens.
        val count = mPresenter.sheetDetails.wholesaleList?.get(0)?.BillCount ?: 0
        if (count > 0) {
            toOrderList(OrderKind.PI_FA_XIAO_SHOU_DAN)
        }
    }

    private fun onExceptionTabClick(view: TextView) {
        updateSelected(0)
    }

    private fun onGoodsTabClick(view: TextView) {
        updateSelected(1)
    }

    /**
     * Each order kind maps to its own screen, which receives the first entry's sheet numbers.
     * Kinds without a case are ignored.
     */
    private fun toOrderList(orderKind: OrderKind) {
        if (mDetailBeans == null) return
        when (orderKind) {
            OrderKind.CAIGOUDINGDAN -> {
                ProcurementOrderActivity.start(this, mDetailBeans!!.purchaseList[0].SheetNos)
            }
            OrderKind.CAIGOURUKU -> {
                ProcurementStorageActivity.start(this, mDetailBeans!!.inStorageList[0].SheetNos)
            }
            OrderKind.PEISONGCHUKU -> {
                DeliveryOutActivity.start(this, mDetailBeans!!.deliveryList[0].SheetNos)
            }
            OrderKind.DIAO_BO_DAN -> {
                TransferOutActivity.start(this, mDetailBeans!!.deliveryList[0].SheetNos)
            }
            OrderKind.PI_FA_XIAO_SHOU_DAN -> {
                // The wholesale sheet numbers can be null here and are passed on as they are.
                val sheetNos = mDetailBeans!!.wholesaleList?.get(0)?.SheetNos
                WholeSaleSalesActivity.start(this, sheetNos)
            }
            else -> {}
        }
    }

    private fun onBackClick(button: ImageButton) {
        finish()
    }

    private fun onExportClick(view: TextView) {
        showExportConfirmDialog()
    }

    private fun onCompleteClick(view: TextView) {
        complete()
    }

    private fun initStorageItemList() {
        adapterLeft = object : BaseQuickAdapter<FreashPrBillCpReportRespNew.PurchaseDelivery, BaseViewHolder>(R.layout.generate_fresh_purchase_in_storage_item_title) {
            override fun convert(helper: BaseViewHolder, item: FreashPrBillCpReportRespNew.PurchaseDelivery) {
                // Names longer than 14 by `stringOrChineseLength` drop to 14sp so they fit in the
                // row. Shorter or blank names use 16sp. The size is set on every bind because
                // recycled views keep their old size.
                if (CommonUtils.isNotBlank(item.itemName) && item.itemName.stringOrChineseLength() > 14) {
                    (helper.getView(R.id.tv_name) as TextView).textSize = 14f
                } else {
                    (helper.getView(R.id.tv_name) as TextView).textSize = 16f
                }
                helper.setText(R.id.tv_name, item.itemName)
            }
        }
        adapterLeft.setOnItemClickListener { adapter, view, position ->
            onLeftItemClick(adapter,view,position)
        }
        binding.rvLeft.adapter = adapterLeft

        // Each right-hand row shows five quantities in the item's stock unit, plus a cost cell. A
        // missing unit becomes an empty suffix, leaving only the number.
        adapterRight = object : BaseQuickAdapter<FreashPrBillCpReportRespNew.PurchaseDelivery, BaseViewHolder>(R.layout.generate_fresh_purchase_in_storage_item_new) {

            override fun convert(helper: BaseViewHolder, item: FreashPrBillCpReportRespNew.PurchaseDelivery) {
                val stockUnitNo = item.stockUnitNo ?: ""
                setQtyAndUnitNo(
                    helper, R.id.tv_dinghuo, PriceNumberHelper.displayPrice(item.purchaseQty), stockUnitNo
                )
                setQtyAndUnitNo(
                    helper, R.id.tv_ruku, PriceNumberHelper.displayPrice(item.receiveQty), stockUnitNo
                )
                setQtyAndUnitNo(
                    helper, R.id.tv_peichu, PriceNumberHelper.displayPrice(item.deliverQty), stockUnitNo
                )
                setQtyAndUnitNo(
                    helper, R.id.tv_cairuca, PriceNumberHelper.displayPrice(item.yPurchaseQty), stockUnitNo
                )
                setQtyAndUnitNo(
                    helper, R.id.tv_rupeicha, PriceNumberHelper.displayPrice(item.YDeliverQty), stockUnitNo
                )
                // The cost cell uses the same ZhiHaiJing/YunJing check that shows the cost column
                // header in `initData`.
                helper.setText(R.id.tv_cost, PriceNumberHelper.displayPrice(item.Expense))
                    .setGone(R.id.tv_cost, ErpVersionType.isZhiHaiJingOrYunJing())
            }

            // The quantity text keeps normal style and the unit suffix is drawn at 0.75 size in
            // the explanatory colour. For example, "12.5" plus "kg" gives spans over indices 4 to
            // 6. An empty unit gives a zero-length span.
            private fun setQtyAndUnitNo(helper: BaseViewHolder, resId: Int, firstPartString: String, unitNo: String) {
                val spannableString = SpannableString(firstPartString + unitNo)
                val sizeSpan = RelativeSizeSpan(0.75f)
                val colorSpan = ForegroundColorSpan(getKMColor(R.color.explanatory_text))
                spannableString.setSpan(sizeSpan, firstPartString.length, (firstPartString + unitNo).length, SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(colorSpan, firstPartString.length, (firstPartString + unitNo).length, SPAN_EXCLUSIVE_EXCLUSIVE)
                helper.getView<TextView>(resId).text = spannableString
            }
        }
        adapterRight.setOnItemClickListener { adapter, view, position ->
            onRightItemClick(adapter, view, position)
        }
        binding.rvList.adapter = adapterRight

        //绘制分割线
        getKMDrawable(R.drawable.divider_no_padding)?.run {
            // The divider is added only when the drawable resolves, and both lists get the same
            // decoration so their row heights match.
            binding.rvLeft.addItemDecoration( LinearDividerItemDecoration( DividerItemDecoration.VERTICAL, this))
            binding.rvList.addItemDecoration( LinearDividerItemDecoration( DividerItemDecoration.VERTICAL, this))
        }

        // 左右两个列表同步滚动
        val list = arrayListOf<RecyclerView.OnScrollListener>()
        // `list[0]` is attached to `rvLeft` and mirrors its scroll onto `rvList`. It detaches
        // `list[1]` during `scrollBy`, so the mirrored scroll does not echo back to the left list.
        list.add(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                binding.rvList.removeOnScrollListener(list[1])
                binding.rvList.scrollBy(dx, dy)
                binding.rvList.addOnScrollListener(list[1])
            }
        })
        // `list[1]` is the reverse of `list[0]`. It mirrors `rvList` onto `rvLeft` and detaches
        // `list[0]` for the same reason. Both listeners are created before either is attached,
        // because each refers to the other by index.
        list.add(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                binding.rvLeft.removeOnScrollListener(list[0])
                binding.rvLeft.scrollBy(dx, dy)
                binding.rvLeft.addOnScrollListener(list[0])
            }
        })
        binding.rvLeft.addOnScrollListener(list[0])
        binding.rvList.addOnScrollListener(list[1])
        binding.scrollView.setFling(true)
        binding.scrollView1.setFling(true)
        // The two scroll views are registered with each other, pairing the outer containers in the
        // same way the inner lists are paired.
        binding.scrollView.setObservableScrollView(binding.scrollView1)
        binding.scrollView1.setObservableScrollView(binding.scrollView)
    }

    private fun onLeftItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Both lists hold the same data, so a row index identifies the same item on either side.
        // Rows with a null `itemId` do not open detail.
        adapterLeft.data[i].itemId?.let {
            FreshPurchaseItemDetailActivity.startActivity(this, SheetNo, it)
        }
    }
    private fun onRightItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        adapterRight.data[i].itemId?.let {
            FreshPurchaseItemDetailActivity.startActivity(this, SheetNo, it)
        }
    }

    private fun loadOrderDetail(sheetNO: String) {
        val params = OrderDetaiReq()
        params.sheet_no = sheetNO
        // The request is bound to the activity's lifecycle. `ProgressSubscriber` hands a
        // successful response to `getOrderDetail`.
        mPresenter.getOrderDetail(params).bindToLifecycle(this)
            .subscribe(ProgressSubscriber(this, object : AbstractOnNextListener<FreashPrBillCpReportRespNew>() {
            override fun onNext(response: FreashPrBillCpReportRespNew) {
                getOrderDetail(response)
            }
        }))
    }

    private fun getOrderDetail(detailBeans: FreashPrBillCpReportRespNew?) {
        detailBeans?.run {
            mDetailBeans = this
            // An empty `purchaseDeliveryList` leaves both adapters with their previous data.
            // Otherwise the same list instance is given to both adapters, which keeps the rows
            // aligned.
            if (detailBeans.purchaseDeliveryList.isNotEmpty()) {
                val dataList = detailBeans.purchaseDeliveryList as ArrayList<FreashPrBillCpReportRespNew.PurchaseDelivery>
                adapterLeft.setNewData(dataList)
                adapterRight.setNewData(dataList)
            }
            // Each link shows its bill count, and the arrow is dropped when the count is 0. The
            // arrow signals whether the link leads anywhere.
            setBoldText(binding.tvV8, "采购订单 ", detailBeans.purchaseList[0].BillCount)
            hideArrowRightImage(binding.tvV8, detailBeans.purchaseList[0].BillCount == 0)
            val text = if (AppSettings.isFreshMode()) "生鲜入库 " else "采购入库 "
            setBoldText(binding.tvV9, text, detailBeans.inStorageList[0].BillCount)
            //生鲜模式下链接置灰
            hideArrowRightImage(binding.tvV9, detailBeans.inStorageList[0].BillCount == 0 || AppSettings.isFreshMode())
            val text1 = if (ErpVersionType.isZhiYing()) "调拨出库 " else "配送出库 "
            setBoldText(binding.tvV10, text1, detailBeans.deliveryList[0].BillCount)
            hideArrowRightImage(binding.tvV10, detailBeans.deliveryList[0].BillCount == 0)
            val listDetail = detailBeans.wholesaleList

            // The wholesale link is made visible only when wholesale data exists. It is never
            // hidden again here.
            if (!listDetail.isNullOrEmpty()) {
                binding.tvV11.visibility = View.VISIBLE
                setBoldText(binding.tvV11, "批发销售 ", listDetail[0].BillCount)
                hideArrowRightImage(binding.tvV11, listDetail[0].BillCount == 0)
            }
            // Only the first `purchaseDeliveryInfo` entry is read. If either the operator or the
            // date is null, the text is left unchanged.
            val prOperDate = detailBeans.purchaseDeliveryInfo[0].OperDate
            val prOperName = detailBeans.purchaseDeliveryInfo[0].PrOperName
            if (prOperName != null && prOperDate != null) {
                // A 19-character value in the form yyyy-MM-dd HH:mm:ss loses its last three
                // characters and shows yyyy-MM-dd HH:mm. Other lengths are shown as given.
                val operDate = if (prOperDate.length == 19) prOperDate.substring(0, prOperDate.length - 3) else prOperDate
                if (prOperName.isBlank()) {
                    binding.tvTime.text = "于 $operDate 开始采购，生成单据："
                } else {
                    binding.tvTime.text = "于 $operDate 开始采购，由${prOperName.trim()}完成，生成单据："
                }
            }
        }
    }

    /**
     * Only the count is bold. For "采购订单 " with 3, the text is "采购订单 3 张" and the bold span covers
     * index 5 to 6, the digit alone.
     */
    private fun setBoldText(textView: TextView, firstPartStr: String, sheetCount: Int) {
        val string: String = firstPartStr + sheetCount +" 张"
        val sp = SpannableString(string)
        sp.setSpan(
            StyleSpan(Typeface.BOLD),
            firstPartStr.length,
            (firstPartStr + sheetCount).length,
            SPAN_INCLUSIVE_EXCLUSIVE
        )
        textView.text = sp
    }

    /**
     * @param hide  是否隐藏箭头
     */
    private fun hideArrowRightImage(view: TextView, hide: Boolean) {
        if (hide) {
            // `setCompoundDrawables` draws nothing unless the drawable has bounds, so the arrow
            // gets its intrinsic size first. If the drawable fails to resolve, the view is left as
            // it was.
            view.setCompoundDrawables(null, null, null, null)
        } else {
            val drawable = getKMDrawable(R.drawable.ic_arrow_right)
            drawable?.run {
                setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                view.setCompoundDrawables(null, null, this, null)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Accessing the lazy property here also creates the factory if it was never used.
        generateLoadingFactory.release()
    }

    @SuppressLint("CheckResult")
    private fun requestStoragePermissionAndExport() {
        // Both read and write storage are requested together. Only a grant continues to the data
        // fetch, and a denial just shows a toast.
        val granted: PermissionUtils =
            PermissionUtils.permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        granted.callback(object : PermissionUtils.SimpleCallback {
            override fun onDenied() {
                showToast("请给与店务通APP读写文件权限再导出采配报告")
            }

            override fun onGranted() {
                fetchPurchaseDataAndExport();
            }
        })
        granted.request()
    }

    private fun fetchPurchaseDataAndExport() {
        // The purchase-bill result is delivered on the main thread and bound to the lifecycle
        // before it feeds the Excel export.
        mPresenter.getPurchaseBillForExport(SheetNo)
            .observeOn(AndroidSchedulers.mainThread())
            .bindToLifecycle(this)
            .subscribe(ProgressSubscriber(this) { data ->
                onPurchaseBillReady(data)
            })
    }

    /**
     * 数据获取成功后生成excel
     */
    private fun onPurchaseBillReady(data: GetFreashPrBillPurchaseBillResp) {
        doExportExcel(data)
    }

    private fun showExportConfirmDialog() {
        // Taps within 1000 ms of the previous one are dropped, so the confirm dialog cannot open
        // twice.
        if (ButtonUtils.isFastDoubleClick(1000)) {
            return
        }
        val dialog = PromptDialog(this, "是否要导出采配报告excel？").setBtn("取消", "导出")
        dialog.setCallBack(object : PromptDialog.CallBack {
            override fun btnOk() {
                requestStoragePermissionAndExport()
            }

            override fun btnCancel() {}
        })
        dialog.show()
    }

    private fun done() {
        // Asks the presenter to change the sheet's status, passing the activity and the stored
        // sheet number.
        mPresenter.updateStatus(this, SheetNo)
    }

    /**
     * 结束采配：先查询各波次单据的生成状态
     */
    private fun complete() {

        // Finishing needs both a debounce pass and the "结束采配" extended grant. Without the grant,
        // nothing happens.
        if (ButtonUtils.isFastDoubleClick(1000)) return
        val granted = GrantUtils.getInstance()
            .checkExtOrder(OrderKind.SHENG_XIAN_CAI_PEI.orderName, "结束采配")
        if (granted) {
            // Unlike `initData`, the sheet number is read again from the intent, and an empty
            // value stops the flow here.
            val sheetNo = intent.getStringExtra("SheetNo")
            if (TextUtils.isEmpty(sheetNo)) return
            mPresenter.loadWaveStatus(sheetNo!!).bindToLifecycle(this)
                .subscribe(ProgressSubscriber(this, object : AbstractOnNextListener<List<GetFreashPrBillWaveStatusResponse>>() {
                        override fun onNext(response: List<GetFreashPrBillWaveStatusResponse>) {
                            if (response.isNotEmpty()) {
                                // 以最后一个波次的状态为准
                                var state = true
                                // The flag is overwritten on each pass. For example, waves [all
                                // generated, one pending, all generated] end as true and go
                                // straight to confirmation.
                                for (responseBean in response) {
                                    state = "已生成" == responseBean.DeliverStatus
                                        && "已生成" == responseBean.PurchaseStatus
                                        && "已生成" == responseBean.ReceiveStatus
                                }
                                if (state) {
                                    showConfirmDialog()
                                } else {
                                    showWaveStatusDialog(response)
                                }
                            } else {
                                // With no wave data there is nothing to warn about, so
                                // confirmation is shown directly.
                                showConfirmDialog()
                            }
                        }
                    }))
        }
    }
    private fun showConfirmDialog() {
        // Answering "是" calls `done()`. "否" simply closes the dialog.
        val dialog = PromptDialog(this, "将审核所有采购订单、入库、配送出库单，是否继续？").setBtn("否", "是")
        dialog.setCallBack(object : PromptDialog.CallBack {
            override fun btnCancel() {}
            override fun btnOk() {
                done()
            }
        })
        dialog.show()
    }

    private fun doExportExcel(data: GetFreashPrBillPurchaseBillResp) {
        mPresenter.getReportInfoBySheetNo(SheetNo)
            .flatMap { reportInfo: FreshPrBillCPrePort ->
                val operDate = reportInfo.OperDate
                // `substringAfter` drops the text up to the first "-" and keeps the whole string
                // when there is none. For example, yyyy-MM-dd HH:mm becomes MM-dd HH:mm.
                val startDate = operDate.substringAfter("-", operDate)
                val operDate1 = reportInfo.OperDate1
                val endDate = operDate1.substringAfter("-", operDate1)
                // 同一天只显示结束时间，否则显示完整起止时间
                val dateRange = if (startDate.isEmpty() || endDate.isEmpty()) {
                    SheetNo
                } else if (startDate.substringBefore(" ") == endDate.substringBefore(" ")) {
                    startDate + "~" + endDate.substringAfter(" ", endDate)
                } else {
                    startDate + "~" + endDate
                }
                val fileTitle = "店务通采配报告($dateRange)"
                // Colons are replaced with "-" only in the file name. The title written inside the
                // workbook keeps them.
                val willExportName = fileTitle.replace(":", "-")
                val filePath = ExcelUtil.EXCEL_PATH + "/" + willExportName + ".xlsx"
                // The Excel write runs inside the chain on the io scheduler. Success is judged
                // only by whether the file exists afterwards, and a missing file becomes an error.
                Observable.create<String> { emitter ->
                    ExcelUtil.exportFreshPurchaseReportExcel(filePath, fileTitle, data)
                    if (File(filePath).exists()) {
                        emitter.onNext(willExportName)
                        emitter.onComplete()
                    } else {
                        emitter.onError(Exception("Excel文件创建失败"))
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .bindToLifecycle(this)
            .subscribe(ProgressSubscriber(this, "正在导出...", true) { willExportName: String ->
                shareExportedExcel(
                    willExportName
                )
            })
    }

    private fun shareExportedExcel(willExportName: String) {
        // The file path is rebuilt from `EXCEL_PATH` and the emitted name, so it matches the path
        // written in `doExportExcel`.
        showToast("导出完毕，地址为：\n内部存储设备/$willExportName.xlsx")
        FileShareWeChartUtil.shareWechatFriend(this, File(ExcelUtil.EXCEL_PATH + "/" + willExportName + ".xlsx"))
    }

    private fun showWaveStatusDialog(waveStatus: List<GetFreashPrBillWaveStatusResponse>) {
        // The dialog gets a mutable copy of the wave list. Its confirm callback still leads to
        // `done()`, so the user may finish even though some waves are not generated.
        WaveStatusHintDialog(this, waveStatus.toMutableList()) {
            onWaveStatusDone()
        }.show()
    }

    private fun onWaveStatusDone() {
        done()
    }
}
