/*
 * Builds the editable order screen for one fresh-purchase item: a list of order rows (supplier,
 * spec, pieces, weights, price), plus panels for supplier quotes, request lines and tare weight,
 * and submits the rows. The activity-scoped FreshPurchaseOrderViewModel publishes purchaseList,
 * requestList, supPriceList, receiveList and unitTareQty as LiveData. Observers here copy and
 * normalise that data into mData, which is the list the row adapter shows; once filled, it ends
 * with a footer row of dataItemType 1, and new rows go in just above it. Saving runs saveCheck,
 * then the row checks, then calculatePriceVariance, then an optional rise warning, then
 * insertFreashPrBillPrDetail, which finishes the host activity on success.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.FragmentFreshPurchaseOrderBinding
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.net.request.GetProductSpecificationData
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPiDetailReq.PiDetailBean
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPrDetailReq.PrDetailBean
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp.ItemListBean
import com.garsavel.merchantassistant.net.response.GetFreashPrBillStatusResp
import com.garsavel.merchantassistant.net.response.GetFreashRequestResponse
import com.garsavel.merchantassistant.net.response.SupPrice
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.adapter.FreshPurchaseOrderAdapter
import com.garsavel.merchantassistant.ui.adapter.FreshPurchaseOrderRequestAdapter
import com.garsavel.merchantassistant.ui.dialog.InputTextDialog
import com.garsavel.merchantassistant.ui.dialog.MorePsSpecForRequestDialog
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SupActivity2
import com.garsavel.merchantassistant.ui.mvvm.branchSupplier.BranchSupplierAty
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.utils.FreshPurchaseUtils
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.CalcDialogUtils
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.singleSelected
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import app.config.AppSettings
import app.util.CommonUtils
import com.garsavel.merchantassistant.base.ext.showShortToast
import com.garsavel.merchantassistant.util.KeyboardUtil
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.exceptions.UserSession
import app.util.bindToLifecycle
import java.text.DecimalFormat

/**
 * Expects its arguments from newInstance, and expects a host activity of type
 * CallFreshPurchaseActivity when the delivery button is pressed.
 */
@AndroidEntryPoint
class FreshPurchaseOrderFragment : Hilt_FreshPurchaseOrderFragment() {

    /**
     * Scoped to the host activity, so it holds the loaded detail, request, receipt and quote lists
     * and the unit tare quantity for any component of that activity.
     */
    private lateinit var mActivityViewModel: FreshPurchaseOrderViewModel
    /**
     * Scoped to this fragment; builds the stock and purchase labels and the submit request.
     */
    private lateinit var mFragmentViewModel: FreshPurchaseOrderFragmentViewModel

    /**
     * Non-null only between onCreateView and onDestroyView; mViewBinding throws outside that
     * window.
     */
    private var _binding: FragmentFreshPurchaseOrderBinding? = null
    private val mViewBinding get() = _binding!!

    private var sheetNo: String = ""
    private var branch: String = ""
    private var waveNo: String? = null
    private var itemId: String? = ""
    private var FreshPurchaseStatus: String = ""
    private var itemListBean: ItemListBean? = null
    private var lastPurchasePrice: String? = null
    /**
     * The adapter is constructed with this same list, so every change here must be followed by a
     * notify call; the footer row (dataItemType 1) is kept last and is skipped by the row checks.
     */
    private val mData: MutableList<PrDetailBean> = ArrayList()
    private lateinit var adapter: FreshPurchaseOrderAdapter
    private lateinit var requestAdapter: FreshPurchaseOrderRequestAdapter
    /**
     * Makes only the first initData call request the order detail.
     */
    private var first = true
    /**
     * Cleared when the quote panel is closed, so the panel stays hidden the next time
     * initSupPriceList runs.
     */
    private var isShowDetail = true
    /**
     * Set by getFreshPrBillPrDetail; while true, each requestList emission recomputes the total
     * request label.
     */
    private var isDistribute = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        FragmentFreshPurchaseOrderBinding.inflate(inflater, container, false).let {
            // Kept so onDestroyView can drop the binding.
            _binding = it
            it.root
        }

    companion object {
        @JvmStatic
        fun newInstance(
            sheetNo: String?,
            freshPurchaseStatus: String?,
            item: ItemListBean?,
            branch: String?,
            waveNo: String?,
            statusResp: GetFreashPrBillStatusResp?
        ): FreshPurchaseOrderFragment {
            // Keys must match the reads in initParams; the item is stored as a Serializable and
            // read back with a cast.
            val args = Bundle().apply {
                putString("SheetNo", sheetNo)
                putString("branch", branch)
                putString("waveNo", waveNo)
                putString("FreshPurchaseStatus", freshPurchaseStatus)
                putSerializable("itemListBean", item)
                putSerializable("statusResp", statusResp)
            }
            return FreshPurchaseOrderFragment().apply { arguments = args }
        }
    }

    /**
     * Order matters: params fill sheetNo and itemListBean before the views read them, the adapter
     * exists before any observer calls notify on it, and loadReceiveData fills receiveList, which
     * supDeletable reads.
     */
    override fun initData() {
        if (activity == null) return
        initViewModels()
        initParams()
        initViews()
        initAdapter()
        initClickListeners()
        initSupPriceList()
        initRequestOrderRecycleView()
        loadReceiveData()
        observeDetailList(sheetNo)
        // The detail request is sent once, with isDistribute false, so the request total label is
        // not recomputed on this first load.
        if (first) {
            getFreshPrBillPrDetail(false)
            first = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViewModels() {
        // Taking the view model from requireActivity gives the instance shared at activity scope;
        // the next line's model is private to this fragment.
        mActivityViewModel = ViewModelProvider(requireActivity()).get()
        mFragmentViewModel = ViewModelProvider(this).get()
    }

    /**
     * Without arguments the fields are reset and itemListBean stays null, which later skips the
     * item labels and makes addSupInfo do nothing.
     */
    private fun initParams() {
        arguments?.run {
            sheetNo = getString("SheetNo", "")
            waveNo = getString("waveNo")
            branch = getString("branch", "")
            FreshPurchaseStatus = getString("FreshPurchaseStatus", "")
            itemListBean = getSerializable("itemListBean") as ItemListBean?
            itemId = if (itemListBean != null) itemListBean!!.itemId else ""
            // With no item, lastPurchasePrice becomes an empty string, which
            // calculatePriceVariance parses as the previous price.
            lastPurchasePrice = if (itemListBean != null) itemListBean!!.LastPurchasePrice else ""
        } ?: run {
            sheetNo = ""
            waveNo = null
            branch = ""
            itemId = ""
        }
    }

    private fun initViews() {
        itemListBean?.let { _ ->
            initItemRelatedViews()
        }

        initTareQtyView()

        initButtonState()
    }

    /**
     * Called only when itemListBean is non-null, which is why the !! reads below do not throw.
     */
    private fun initItemRelatedViews() {
        mViewBinding.run {
            tvLastPrice.text =
                "${PriceNumberHelper.displayPrice(lastPurchasePrice)}/${itemListBean!!.stockUnitNo}"
            val requestQty: String =
                itemListBean!!.getFinalRequestQty() + itemListBean!!.getFinalRequestUnitNo()
            // For YuYun the label shows the piece count, then 件, a comma, the request quantity and
            // the stock unit; other versions show the final request quantity joined to its unit.
            val requestQtyText = if (ErpVersionType.isYuYun()) {
                PriceNumberHelper.displayQty(itemListBean!!.requestPcs) + "件," +
                        PriceNumberHelper.displayQty(itemListBean!!.requestQty) + "${itemListBean!!.stockUnitNo}"
            } else requestQty
            setRequestQty(requestQtyText)

            tvStockQty.text = mFragmentViewModel.getStockInfo(itemListBean!!)

            tvYPurchaseQty.text = mFragmentViewModel.getYPurchaseInfo(itemListBean!!)
        }
    }

    private fun initTareQtyView() {
        // The tare row shows if the item opens double units or the app-wide tare setting is on.
        val showTareQty =
            (itemListBean?.openDoubleUnit() ?: false) || AppSettings.isTareQtyEnabled()
        mViewBinding.llTareQty.visibility = if (showTareQty) View.VISIBLE else View.GONE

        if (showTareQty) {
            // Reads the current unitTareQty value from the activity model once; later edits update
            // the label directly.
            mViewBinding.tvTareQty.text = "默认单件皮重：" +
                    PriceNumberHelper.displayQty(mActivityViewModel.unitTareQty.value as String?)

            mViewBinding.btnEditTareQty.setOnClickListener {
                inputTareQtyDialog()
            }
        }
    }

    /**
     * On confirm, blank input shows a toast and returns false; otherwise the callback returns true
     * after saving a changed value and updating the label and the shared model.
     */
    private fun inputTareQtyDialog() {
        InputTextDialog(requireActivity(), "输入框", itemListBean!!.UnitTareQty, "请输入单件皮重")
            .setInputDecimal(4, 3)
            .setWarnTip("注：此修改不影响已录入的分拣数据")
            .setCallback {
                if (CommonUtils.isNullOrBlank(it)) {
                    showShortToast("请输入单件皮重")
                    return@setCallback false
                }
                // The case-insensitive comparison skips the save call when the value is unchanged,
                // but the label and the shared model are updated either way.
                if (!it.equals(itemListBean!!.UnitTareQty, true)) {
                    FreshPurchaseUtils().updateFreshPrBillItemTareQty(it, itemId.orEmpty())
                }
                mViewBinding.tvTareQty.text = "默认单件皮重：" + PriceNumberHelper.displayQty(it)
                mActivityViewModel.updateUnitTareQty(it)
                true
            }.show()
    }

    /**
     * Rows show two units when the item opens double units or the build is YuYun.
     */
    private fun initAdapter() {
        mViewBinding.run {
            val opendDoubleUnit: Boolean =
                (itemListBean != null && itemListBean!!.openDoubleUnit()) || ErpVersionType.isYuYun()
            rvList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = FreshPurchaseOrderAdapter(
                mData,
                opendDoubleUnit, mActivityViewModel.isManageIndustryAmt()
            )
            adapter.setShowCalcDialogListener { editText, callback ->
                CalcDialogUtils.bindShowCalcDialogListener(parentFragmentManager, editText, callback)
            }
            //点击
            adapter.setOnItemChildClickListener { _, view: View, position: Int ->
                if (view.id == R.id.iv_delete) {
                    // The row is removed only while every supplier holding a non-zero receipt
                    // still has an order row in the current list.
                    if (supDeletable(mData)) {
                        mData.removeAt(position)
                        adapter.notifyItemRemoved(position)
                    }
                } else if (view.id == R.id.tv_supplier) {
                    // Hides the keyboard using the row's price field before the supplier picker
                    // opens.
                    val targetView = adapter.getViewByPosition(rvList, position, R.id.tv_price)
                    targetView?.let { KeyboardUtil.hideSoftInput(it) }
                    selectSup(position)
                } else if (view.id == R.id.tvManageItemSpecDetail) {
                    selectItemSpec(position)
                } else if (view.id == R.id.col_header) {
                    // A header click adds an empty-supplier row with one piece above the footer.
                    addSupInfo("", "", false, null)
                }
            }
            rvList.adapter = adapter
        }
    }

    private fun initClickListeners() {
        // Casts the host to CallFreshPurchaseActivity to open its distribution view.
        mViewBinding.tvDelivery.setOnClickListener { v: View? ->
            if (activity != null) {
                (activity as CallFreshPurchaseActivity).showDistributeFragment()
            }
        }
        mViewBinding.tvPortionComplete.setOnClickListener {
            // The two buttons differ only in the status string, "1" or "2", that is passed through
            // to the submit request.
            saveCheck("1")
        }
        mViewBinding.tvComplete.setOnClickListener {
            saveCheck("2")
        }
    }

    private fun initButtonState() {
        // Both submit buttons are disabled for status 2, 3, 4 or 9, or when the item's
        // purchaseFlag is "1"; delivery is disabled only for status 9.
        val disableEvent = (FreshPurchaseStatus == "2"
                || FreshPurchaseStatus == "3"
                || FreshPurchaseStatus == "4"
                || FreshPurchaseStatus == "9"
                || (itemListBean?.let { it.purchaseFlag == "1" } ?: false))
        mViewBinding.run {
            tvPortionComplete.isEnabled = !disableEvent
            tvComplete.isEnabled = !disableEvent
            tvDelivery.isEnabled = "9" != FreshPurchaseStatus
        }
    }

    private fun initSupPriceList() {
        mViewBinding.clSupList.visibility = if (isShowDetail) View.VISIBLE else View.GONE
        // This local adapter shadows the field of the same name and only lists the quoted
        // suppliers, with each price formatted to two decimals.
        val adapter: BaseQuickAdapter<SupPrice, BaseViewHolder> = object :
            BaseQuickAdapter<SupPrice, BaseViewHolder>(R.layout.item_fresh_purchase_sup_list) {
            override fun convert(holder: BaseViewHolder, item: SupPrice) {
                holder.setText(R.id.tv_sup_name, item.SupName)
                    .setText(
                        R.id.tv_sup_price,
                        "报价：¥" + CommonUtils.formatDecimal(CommonUtils.parseDoubleSafe(item.Price), 2)
                    )
            }
        }
        mViewBinding.supList.adapter = adapter

        // Every emission replaces the quotes and shows the close icon only when the list is
        // non-empty.
        mActivityViewModel.supPriceList.observe(this) { list ->
            adapter.setNewData(list)
            mViewBinding.ivRequestPriceClose.visibility =
                if (list.isEmpty()) View.GONE else View.VISIBLE
            // Closing hides the quote panel and clears isShowDetail; the listener is set again on
            // each emission.
            mViewBinding.ivRequestPriceClose
                .setOnClickListener {
                    mViewBinding.clSupList.visibility = View.GONE
                    isShowDetail = false
                }
        }
    }

    private fun initRequestOrderRecycleView() {
        // The request panel exists only for YuYun; requestAdapter stays uninitialised otherwise.
        if (!ErpVersionType.isYuYun()) return
        mViewBinding.ltRequest.visibility = View.VISIBLE
        requestAdapter = FreshPurchaseOrderRequestAdapter()
        requestAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_add_item) {
                // The add icon turns a request line into order data, either by filling the first
                // row or by adding a new row.
                val reqData = requestAdapter.data[position] as GetFreashRequestResponse
                // 只有一行明细时，优先填充第一行
                if (ErpVersionType.isYuYun() && mData.size == 2) {
                    val firstData = mData[0]
                    if (TextUtils.isEmpty(firstData.TotalNetQty)
                        || TextUtils.isEmpty(firstData.NetQty)
                    ) {
                        setRequestData(firstData, reqData)
                        this@FreshPurchaseOrderFragment.adapter.notifyItemChanged(0)
                        mViewBinding.rvList.scrollToPosition(0)
                        return@setOnItemChildClickListener
                    } else {
                        // When the first row is already filled, a spec duplicate against the
                        // default supplier stops here, and isSamePsSpec has already shown its
                        // warning.
                        if (isSamePsSpec(-1, reqData.createProductSpecificationData(), null)) {
                            return@setOnItemChildClickListener
                        }
                    }
                }
                // With -1 as position, isSamePsSpec compares against the item's default supplier;
                // a new row is added only when no duplicate is found.
                if (!isSamePsSpec(-1, reqData.createProductSpecificationData(), null)) {
                    addSupInfo("", "", false, reqData)
                }
            }
        }
        mViewBinding.rvRequest.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mViewBinding.rvRequest.adapter = requestAdapter
        mActivityViewModel.requestList.observe(this) { list ->
            if (isDistribute) {
                // Sums the request quantities and pieces, e.g. requests of 2 pcs/10 and 1 pcs/5
                // give a label of 3 pieces and 15 stock units.
                var qty: Double = 0.0
                var pcsQty: Double = 0.0
                list.forEach {
                    qty += PriceNumberHelper.getQty2(it.RequestQty)
                    pcsQty += PriceNumberHelper.getQty2(it.Pcs)
                }
                setRequestQty(
                    "${PriceNumberHelper.displayQty(pcsQty)}件,${PriceNumberHelper.displayQty(qty)}${itemListBean!!.stockUnitNo}"
                )
            }
            requestAdapter.setNewData(list)
        }
    }

    private fun loadReceiveData() {
        // Fills receiveList in the activity model, which supDeletable reads before deleting or
        // saving.
        mActivityViewModel.getFreshPrBillPiDetail(sheetNo.orEmpty(), itemId.orEmpty())
    }

    /**
     * 重新获取订货明细
     * @param isDistribute true 订货列表刷新时重新汇总订货数量
     */
    fun getFreshPrBillPrDetail(isDistribute: Boolean) {
        // Stored before the request so the requestList observer can read it.
        this.isDistribute = isDistribute
        mActivityViewModel.getFreshPrBillPrDetail(sheetNo.orEmpty(), itemId.orEmpty())
    }

    //监听采购明细数据，刷新列表
    private fun observeDetailList(sheetNo: String?) {
        mActivityViewModel.purchaseList.observe(this) { list ->
            if (list.isNotEmpty()) {
                // Each detail is normalised in place before it is copied into mData.
                for (i in list.indices) {
                    val detail = list[i]
                    // A price is derived only for a positive net weight: without TotalNetQty, the
                    // total is Pcs × NetQty, e.g. Pcs 2 and NetQty 5 give 10, passed with SubAmt
                    // 60 to PriceNumberHelper.price; otherwise SubAmt and TotalNetQty are used.
                    if (PriceNumberHelper.getQty2(detail.NetQty) > 0.0) { //重量大于0,计算单价
                        if (TextUtils.isEmpty(detail.TotalNetQty)) { //总重数
                            val subAmt = CommonUtils.parseDoubleSafe(detail.SubAmt) //金额
                            val qty = CommonUtils.parseDoubleSafe(detail.Pcs) //件数
                            val netQty = CommonUtils.parseDoubleSafe(detail.NetQty) //重数
                            val totalQty = qty * netQty
                            // Skips the price when the product is zero, for example when Pcs is
                            // zero.
                            if (totalQty != 0.0) {
                                detail.Price = PriceNumberHelper.price(subAmt, totalQty)
                            }
                        } else {
                            detail.Price = PriceNumberHelper.price(detail.SubAmt, detail.TotalNetQty)
                        }
                    }
                    // Stamps every detail with the sheet number passed to observeDetailList.
                    detail.SheetNo = sheetNo
                    if (TextUtils.isEmpty(detail.OperId)) {
                        detail.OperId = UserSession.getOperId()
                    }
                    // Zero or negative weights, prices and amounts become empty strings so the
                    // fields show blank; this runs after the price step, which therefore used the
                    // raw values.
                    val weightQty = PriceNumberHelper.getQty2(detail.WeightQty)
                    detail.WeightQty = if (weightQty > 0) detail.WeightQty else ""
                    val tareQty = PriceNumberHelper.getQty2(detail.TareQty)
                    detail.TareQty = if (tareQty > 0) detail.TareQty else ""
                    val netQty = PriceNumberHelper.getQty2(detail.NetQty)
                    detail.NetQty = if (netQty > 0) detail.NetQty else ""
                    val pcs = PriceNumberHelper.getQty2(detail.Pcs)
                    // A non-positive piece count is replaced by "1", unlike the other fields,
                    // which become blank.
                    detail.Pcs = if (pcs > 0) detail.Pcs else "1"
                    val actualPrice = PriceNumberHelper.getPrice2(detail.ActuralPrice)
                    detail.ActuralPrice = if (actualPrice > 0) detail.ActuralPrice else ""
                    val subAmt = PriceNumberHelper.getPrice2(detail.SubAmt)
                    detail.SubAmt = if (subAmt > 0) detail.SubAmt else ""

                    // Copies the item's yPurchasePcs into each row; for YuYun, a missing default
                    // supplier on the item is taken from the detail, which later feeds
                    // setRequestData and isSamePsSpec.
                    if (itemListBean != null) {
                        detail.yPurchasePcs = itemListBean!!.yPurchasePcs
                        if (ErpVersionType.isYuYun()) {
                            itemListBean!!.SupId =
                                if (itemListBean!!.SupId == null) detail.SupNo else itemListBean!!.SupId
                            itemListBean!!.SupName =
                                if (itemListBean!!.SupName == null) detail.SupName else itemListBean!!.SupName
                        }
                    }
                }
                // Replaces the whole list, then appends the footer row that later inserts rely on.
                mData.clear()
                mData.addAll(list)
                //增加最后一行
                val fl = PrDetailBean()
                fl.dataItemType = 1
                mData.add(fl)
                adapter.notifyDataSetChanged()
            } else {
                if (itemListBean != null) {
                    mData.clear()
                    //增加最后一行
                    val fl = PrDetailBean()
                    fl.dataItemType = 1
                    mData.add(fl)

                    addSupInfo(itemListBean!!.SupId, itemListBean!!.SupName, true, null)
                }
            }
        }
    }

    private fun showPriceWarningDialog(lastPrice: String, upRatio: String?, prStatus: String) {
        // OK submits with the same status; cancel leaves the screen as it is.
        PromptDialog(
            mActivity,
            getFormattedLabelText(lastPrice, upRatio)
        )
            .setBtn("取消", "确认")
            .setCallBack(object : PromptDialog.CallBack {
                override fun btnCancel() {}
                override fun btnOk() {
                    insertFreashPrBillPrDetail(prStatus)
                }
            })
            .show()
    }

    /**
     * Builds the warning text and colours and enlarges only the ratio.
     */
    private fun getFormattedLabelText(price: String, upRatio: String?): Spanned {
        val prefix =
            "本次采购单价 " + price + "\n比上次进价 " + (if (itemListBean != null) itemListBean!!.LastPurchasePrice else "") + "\n上涨 "
        val text = prefix + upRatio + " ，\n是否确认？"
        val spannable = SpannableStringBuilder(text)
        // 高亮上涨比例
        val start = prefix.length
        val end = (prefix + upRatio).length
        spannable.setSpan(
            ForegroundColorSpan(ThemeUtil.getThemeCustomResId(mActivity, R.attr.theme_main_color).getKMColor()),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            RelativeSizeSpan(1.2f),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    //提交数据
    private fun insertFreashPrBillPrDetail(prStatus: String?) {
        // The fragment model builds the request from the status, sheet, wave, item and every row
        // in mData, footer included.
        val insertFreashPrBillPrDetail =
            mFragmentViewModel.insertFreashPrBillPrDetail(
                prStatus.orEmpty(),
                sheetNo,
                waveNo,
                itemListBean,
                mData
            )
        // Tied to this fragment's lifecycle; on success it shows a toast, sets RESULT_OK on the
        // host activity and finishes it.
        insertFreashPrBillPrDetail.bindToLifecycle(this)
            .subscribe(ProgressSubscriber(activity) {
                showToast("操作成功")
                if (activity != null) {
                    activity!!.setResult(Activity.RESULT_OK)
                    activity!!.finish()
                }
            })
    }

    // 保存前校验数据
    private fun saveCheck(prStatus: String) {
        // Checks run in order, and the first failure stops the save: YuYun row completeness, a
        // supplier on each row, suppliers with receipts still present, then the price rise check.
        if (ErpVersionType.isYuYun() && !checkCommitDataSuccess()) return

        if (!checkSupinfo()) return

        val supDeletable = supDeletable(mData)
        if (!supDeletable) {
            showToast("该供应商已存在收货数据，不能删除订货")
            return
        }

        calculatePriceVariance(prStatus)
    }

    /**
     * 校验每行明细是否已选择供应商
     */
    private fun checkSupinfo(): Boolean {
        // Footer rows are skipped by the dataItemType 0 condition; the first row without a
        // supplier is scrolled into view and reported with a 1-based number.
        for (i in mData.indices) {
            if (CommonUtils.isNullOrBlank(mData[i].SupNo) && mData[i].dataItemType == 0) {
                mViewBinding.rvList.scrollToPosition(i)
                showToastWithVibrator("第" + (i + 1) + "行，请选择供应商")
                return false
            }
        }
        return true
    }

    /**
     * 明细数据校验有效性
     */
    private fun checkCommitDataSuccess(): Boolean {
        // Walks the rows up to the footer; each row needs TotalNetQty, NetQty, Price and SubAmt,
        // and the first gap gives a toast and false.
        if (mData.isNotEmpty()) {
            for (i in mData.indices) {
                val prDetailBean = mData[i]
                if (prDetailBean.dataItemType == 1) {
                    break
                }
                if (TextUtils.isEmpty(prDetailBean.TotalNetQty)
                    || TextUtils.isEmpty(prDetailBean.NetQty)
                ) {
                    val tips = "请填写第" + (i + 1) + "行总重数据"
                    showToast(tips)
                    return false
                }
                if (TextUtils.isEmpty(prDetailBean.Price)) {
                    showToast("请填写第" + (i + 1) + "行单价数据")
                    return false
                }
                if (TextUtils.isEmpty(prDetailBean.SubAmt)) {
                    showToast("请填写第" + (i + 1) + "行金额数据")
                    return false
                }
            }
        }
        return true
    }

    /**
     * 计算价格上涨比例
     * @param prStatus 采购状态
     */
    private fun calculatePriceVariance(prStatus: String) {
        // The first row priced more than 10% above the last purchase price opens a single warning
        // and stops; e.g. a last price of 10 and a row of 11.5 give a ratio of 0.15, formatted as
        // "15%".
        for (bean: PrDetailBean in mData) {
            val price: Double = CommonUtils.parseDoubleSafe(bean.Price)
            val lastPrice: Double = CommonUtils.parseDoubleSafe(lastPurchasePrice)

            var ratio = 0.0
            // A last price of zero leaves the ratio at 0, so no warning can appear.
            if (lastPrice != 0.0) {
                //比较本次采购单价和最后一次采购单价，提示上涨信息,>10%
                ratio = (price - lastPrice) / lastPrice
            }
            if (ratio > 0.1) {
                val upRatio = DecimalFormat("##%").format(ratio)
                showPriceWarningDialog(PriceNumberHelper.displayPrice(bean.Price), upRatio, prStatus)
                return
            }
        }
        insertFreashPrBillPrDetail(prStatus)
    }

    /**
     * 用户选择供应商，更新界面数据
     * @param resultSup 要更新的数据
     * @param adapterPos Adpater的position
     */
    private fun dealSupInfo(resultSup: SupInfo?, adapterPos: Int) {
        // The position was captured before the picker opened, so it is checked against the current
        // list size.
        if (adapterPos >= 0 && adapterPos < mData.size) {
            val prDetailBean: PrDetailBean? = adapter.getItem(adapterPos)
            if (resultSup != null && prDetailBean != null) {
                //供应商重复则停止
                if (existSameSup(resultSup) && !ErpVersionType.isYuYun()) {
                    showToast("该供应商已存在，请重新选择")
                    return
                }
                //检验供应商和规格是否重复
                if (ErpVersionType.isYuYun()) {
                    // For YuYun, the row's current spec is compared with the other rows using the
                    // newly picked supplier.
                    val psData: GetProductSpecificationData =
                        GetProductSpecificationData().apply {
                            val item = prDetailBean
                            itemId = item.itemId
                            PsSpecNo = item.PsSpecNo
                            PsUnitNo = item.psUnitNo
                            GoodsGrade = item.GoodsGrade
                            PsSpec = item.psSpec
                        }
                    val sameSpec = isSamePsSpec(adapterPos, psData, resultSup.supId)
                    if (sameSpec) {
                        return
                    }
                }

                //更新供应商
                if (prDetailBean.SupNo != null
                    && !prDetailBean.SupNo.equals(resultSup.supId)
                ) {
                    prDetailBean.OldSupNo = prDetailBean.SupNo
                }
                prDetailBean.SupNo = resultSup.supId
                prDetailBean.SupName = resultSup.supName
                prDetailBean.OperId = UserSession.getOperId()
                // The notify call is posted to the list view's queue instead of running inside the
                // result callback.
                mViewBinding.rvList.post {
                    adapter.notifyItemChanged(
                        adapterPos
                    )
                }
            }
        }
    }

    /**
     * 供应商是否已存在
     *
     * @param supInfo SupInfo
     * @return true 存在
     */
    private fun existSameSup(supInfo: SupInfo): Boolean {
        // Compares trimmed ids; an empty picked id matches any row without a supplier, such as the
        // footer.
        val supId =
            if (TextUtils.isEmpty(supInfo.supId)) "" else supInfo.supId.trim { it <= ' ' }
        for (bb: PrDetailBean in mData) {
            if (supId
                == (if (TextUtils.isEmpty(bb.SupNo)) "" else bb.SupNo!!.trim { it <= ' ' })
            ) {
                return true
            }
        }
        return false
    }

    // 有收货数量的供应商必须仍在订货明细中
    private fun supDeletable(list: List<PrDetailBean>): Boolean {
        // Without loaded receipts, deletion is always allowed.
        val receiveList: List<PiDetailBean>? = mActivityViewModel.receiveList.value

        if (receiveList.isNullOrEmpty()) {
            return true
        }
        for (bb: PiDetailBean in receiveList) {
            // Receipts with an empty or zero net quantity are ignored.
            if (TextUtils.isEmpty(bb.netQty)) continue
            if (!TextUtils.isEmpty(bb.netQty)
                && CommonUtils.parseDoubleSafe(bb.netQty) == 0.0
            ) continue
            val receiveSupNo = if (TextUtils.isEmpty(bb.supNo)) "" else bb.supNo.trim { it <= ' ' }
            var same = "0"
            for (cc: PrDetailBean in list) {
                val prSupNo =
                    if (TextUtils.isEmpty(cc.SupNo)) "" else cc.SupNo!!.trim { it <= ' ' }
                // A receipt with a blank supplier number never matches, so it makes the result
                // false.
                if (!TextUtils.isEmpty(receiveSupNo) && receiveSupNo == prSupNo) {
                    same = "1"
                    break
                }
            }
            if ("0" == same) {
                return false
            }
        }
        return true
    }

    /**
     * The supplier comes from the item's default, and both total and per-piece net weight are set
     * to the request quantity.
     */
    private fun setRequestData(data: PrDetailBean, request: GetFreashRequestResponse) {
        data.SupNo = itemListBean!!.SupId
        data.SupName = itemListBean!!.SupName
        data.Pcs = request.Pcs
        data.PsSpecNo = request.PsSpecNo
        data.psSpec = request.PsSpec
        data.psUnitNo = request.PsUnitNo
        data.GoodsGrade = request.GoodsGrade
        data.TotalNetQty = request.RequestQty
        data.NetQty = request.RequestQty
    }

    private fun setRequestQty(requestQty: String?) {
        mViewBinding.tvRequestQty.text = requestQty
    }

    private fun addSupInfo(
        supNo: String?,
        supName: String?,
        isInit: Boolean,
        response: GetFreashRequestResponse?
    ) {
        // Does nothing without an item; each new row starts as a copy of the item's fields.
        if (itemListBean != null) {
            val prDetailBean = PrDetailBean.createPrDetailBeanFromItemListBean(itemListBean!!).apply {
                sheetNo = this@FreshPurchaseOrderFragment.sheetNo
                waveNo = this@FreshPurchaseOrderFragment.waveNo
                OperId = UserSession.getOperId()
                this.SupNo = supNo
                this.SupName = supName

                //订货数量默认为1
                this.Pcs = if (ErpVersionType.isWaXiaoV10() && mActivityViewModel.isReceiveQtyEqualPsQty()
                    && itemListBean!!.psSpec == "1"
                ) {
                    ""
                } else if (isInit) {
                    if (itemListBean != null && itemListBean!!.openDoubleUnit()) if (0.0 != itemListBean!!.yPurchasePcs) itemListBean!!.yPurchasePcs.toString() else "1" else "1"
                } else {
                    "1"
                }

                if (ErpVersionType.isYuYun() && response != null) {
                    setRequestData(this, response)
                }
            }
            //插入在最后的合计行上面
            mData.add(mData.size - 1, prDetailBean)

            // After the insert, the new row sits at size - 2.
            val index = mData.size - 2
            adapter.notifyItemInserted(index)
            mViewBinding.rvList.scrollToPosition(index)
        }
    }

    private fun selectSup(position: Int) {
        // YunFan builds pick from the branch supplier screen through singleSelected; other builds
        // use SupActivity2 with request code 100 and read the result's "sup" extra.
        if (ErpVersionType.isYunFan()) {
            val fragmentActivity = activity ?: return
            val intent = Intent(fragmentActivity, BranchSupplierAty::class.java).apply {
                putExtra("BRANCH_CODE", branch)
                putExtra("SHEET_TYPE", "CP")
                putExtra("ITEM_CODE", mData[position].itemId)
            }
            fragmentActivity.singleSelected(intent, "RESULT_ITEM")
            { data: SupInfo ->
                dealSupInfo(data, position)
            }
        } else {
            val intent = Intent(activity, SupActivity2::class.java).apply {
                putExtra("supType", "1")
                putExtra("sheetType", "PO")
                putExtra("itemid", mData[position].itemId)
                putExtra("supId", mData[position].SupNo)
                putExtra("SheetNo", sheetNo)
                putExtra("waveNo", waveNo)
                putExtra("branch", branch)
            }
            activity?.run {
                ActivityResultUtil(this@FreshPurchaseOrderFragment).apply {
                    // An empty result intent leaves the row unchanged.
                    startForResult(100, intent) { _, _, data ->
                        if (null != data) {
                            val resultSup = data.getSerializableExtra(
                                "sup"
                            ) as SupInfo?
                            //更新界面数据
                            dealSupInfo(resultSup, position)
                        }
                    }
                }
            }
        }
    }

    private fun selectItemSpec(position: Int) {
        // Opens the spec dialog for this row's item; the chosen spec is copied into the row only
        // when no other row holds it for the same supplier.
        val itemName = mData[position].itemName
        val item = DetailBean().apply {
            itemId = mData[position].itemId
            this.itemName = itemName
            itemSubno = ""
        }
        val morePsSpecForRequestDialog = MorePsSpecForRequestDialog(activity, item)
        morePsSpecForRequestDialog.setCallBack { psSpecData: GetProductSpecificationData ->
            if (isSamePsSpec(position, psSpecData, null)) return@setCallBack
            mData[position].PsSpecNo = psSpecData.PsSpecNo
            mData[position].psSpec = psSpecData.PsSpec
            mData[position].psUnitNo = psSpecData.PsUnitNo
            mData[position].GoodsGrade = psSpecData.GoodsGrade
            adapter.notifyItemChanged(position)
        }
        morePsSpecForRequestDialog.show()
    }

    private fun warmingTipDialog(tip: String) {
        // A single confirm button; it is used for the duplicate spec warnings.
        PromptDialog(activity, tip)
            .hideCancel()
            .setOkBtn("确认")
            .show()
    }

    private fun isSamePsSpec(
        position: Int,
        psSpecData: GetProductSpecificationData,
        selectSupNo: String?
    ): Boolean {
        // Rows at the given position are skipped; the first other row with the same trimmed spec
        // number decides the result.
        for (n in mData.indices) {
            val prDetailBean = mData[n]
            val psSpecNo =
                if (psSpecData.PsSpecNo == null) "" else psSpecData.PsSpecNo!!.trim { it <= ' ' }
            val psSpecNo2 =
                if (prDetailBean.PsSpecNo == null) "" else prDetailBean.PsSpecNo!!.trim { it <= ' ' }
            val supNo =
                if (prDetailBean.SupNo == null) "" else prDetailBean.SupNo!!.trim { it <= ' ' }
            if (n == position) continue
            if (psSpecNo == psSpecNo2) {
                //只比较采购默认规格
                if (position == -1) {
                    //采购默认供应商
                    val supNo2 =
                        if (itemListBean!!.SupId == null) "" else itemListBean!!.SupId!!.trim { it <= ' ' }
                    if (supNo2 != supNo) return false
                    val tip = ("第" + (n + 1) + "行存在相同规格(" + psSpecData.PsUnitNo + ")！")
                    warmingTipDialog(if (TextUtils.isEmpty(psSpecData.PsUnitNo)) "第" + (n + 1) + "行存在相同规格" else tip)
                    return true
                }
                //选择供应商
                val supNo2 = if (selectSupNo == null) {
                    if (mData[position].SupNo == null) "" else mData[position].SupNo!!.trim { it <= ' ' }
                } else selectSupNo

                if (supNo2 == supNo) {
                    // Shows which row is a duplicate, and adds the spec unit when the unit is not
                    // empty.
                    val tip = ("第" + (n + 1) + "行存在相同规格(" + psSpecData.PsUnitNo + ")！")
                    warmingTipDialog(if (TextUtils.isEmpty(psSpecData.PsUnitNo)) "第" + (n + 1) + "行存在相同规格" else tip)
                    return true
                }
            }
        }
        return false
    }
}
