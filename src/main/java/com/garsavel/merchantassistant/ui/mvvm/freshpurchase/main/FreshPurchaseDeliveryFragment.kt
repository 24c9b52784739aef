/*
 * Shows one item of a fresh purchase sheet as two lists, a branch column (LeftAdapter) and an
 * editable row list (FreshPurchaseDeliveryAdapter), and both read the same mData list so a
 * position means the same row in each. Loading runs from getFreashPrBillPsDetail to showPsDetail,
 * which fills mTotalBranchData and then calls show with either every row or the rows of the saved
 * area (through loadArea). show filters the rows into mData and keeps deep copies in mOldData as
 * the unchanged baseline. Edits trigger updateDeliveryAndRemainNum to refresh the totals.
 * Submitting chains validators through ValidateCallback before the changed rows go to the
 * activity-scoped view model.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import com.uber.autodispose.AutoDispose
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.FragmentFreshPurchaseDeliveryBinding
import com.garsavel.merchantassistant.db.helper.OperationLogHelper
import com.garsavel.merchantassistant.net.request.GetProductSpecificationData
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq.PsDetail
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.adapter.FreshPurchaseDeliveryAdapter
import com.garsavel.merchantassistant.ui.dialog.InputTextDialog
import com.garsavel.merchantassistant.ui.dialog.MorePsSpecForRequestDialog
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper
import com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryAreaActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.utils.FreshPurchaseUtils
import com.garsavel.merchantassistant.ui.view.DividerItemDecoration
import com.garsavel.merchantassistant.util.Callback
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.ktExpand.stringOrChineseLength
import dagger.hilt.android.AndroidEntryPoint
import app.config.AppSettings
import app.settings.SysSettingUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.garsavel.merchantassistant.util.ToastUtils
import app.util.CommonUtils
import java.util.ArrayList

@AndroidEntryPoint
class FreshPurchaseDeliveryFragment : Hilt_FreshPurchaseDeliveryFragment() {

    /**
     * Scoped to this fragment, while activityViewModel is scoped to the host activity, so the unit
     * tare weight and the submit and refresh calls are shared with the activity.
     */
    private lateinit var freshPurchaseDeliveryViewModel: FreshPurchaseDeliveryViewModel
    private lateinit var activityViewModel: FreshPurchaseOrderViewModel
    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! access assumes the view
     * currently exists.
     */
    private var binding: FragmentFreshPurchaseDeliveryBinding? = null
    private lateinit var adapter: FreshPurchaseDeliveryAdapter
    private lateinit var leftAdapter: LeftAdapter
    private val freshPurchaseUtils = FreshPurchaseUtils()
    /**
     * Read from the arguments in initData, which later dereferences it with !! when computing
     * priceNumFlag.
     */
    private var itemListBean: GetFreashPrBillPurchaseBillResp.ItemListBean? = null
    /**
     * Screen Y of the last focused editable row, reported by the adapter's focus callback and
     * compared against in the global layout listener.
     */
    private var itemViewY: Int = 0
    /**
     * Taken from the first loaded row in showPsDetail and used by validateNum;
     * calculateInventoryCapacity uses its own locals that shadow this and purchaseQty.
     */
    private var stockQty = 0.0
    /**
     * Holds deliverQty of the first row in deliver-quantity mode and receiveQty otherwise.
     */
    private var purchaseQty = 0.0
    /**
     * Last computed layout-based scroll value, so the layout listener acts only when the scroll
     * container's height actually changes.
     */
    private var oldNsListScrollY: Int = 0

    /**
     * Every row returned for the item, before any area filtering. Totals and stock checks use this
     * list, while the screen shows mData.
     */
    @JvmField
    val mTotalBranchData: MutableList<PsDetail> = ArrayList()
    /**
     * The same instance is passed to both adapters, so clearing and refilling it here updates both
     * lists after a notify.
     */
    private val mData: MutableList<PsDetail> = ArrayList()
    /**
     * Deep copies (cloneDetail) of mData taken at load time. They are compared with mData to find
     * edits, to build the update list and to decide whether closing needs confirmation.
     */
    private val mOldData: MutableList<PsDetail> = ArrayList()

    private var sheetNo: String? = ""
    private var itemId: String? = ""
    private var waveNo: String? = null

    private var deliverySheetTypeHelper: DeliverySheetTypeHelper? = null

    /**
     * When true, initData fetches from the network. Afterwards it only recomputes totals from the
     * retained lists; setFirst lets the host reset it.
     */
    private var first = true
    private var freshPurcahseStatus = ""


    /** 计算剩余数量 */
    private fun calculateInventoryCapacity() {
        // Runs only when no area is saved, which is also when showPsDetail makes the remaining
        // views visible. Example: purchase 100, stock -5 (clamped to 0), rows with deliverQty 30
        // and 20 plus deliveryOutQty 10 give a remaining quantity of 100 - 60 = 40.
        if (TextUtils.isEmpty(AppSettings.getSavedAreaNo()) && mTotalBranchData.isNotEmpty()) {
            val firstItem = mTotalBranchData[0]

            // 采购数量
            val purchaseQty = CommonUtils.parseDoubleSafe(firstItem.transformPurchaseQty())

            // 库存数量，小于0按0计算
            val stockQty = Math.max(firstItem.stockQty, 0.0)

            // 所有门店的实配数量与已出库数量之和
            var totalDeliveryQty = 0.0
            // Unlike updateTotalDeliveryQty, this loop adds every row, including the one whose
            // BranchNo is "sykc".
            mTotalBranchData.forEach { detail ->
                totalDeliveryQty = CommonUtils.add2(CommonUtils.add2(totalDeliveryQty, detail.deliverQty), detail.deliveryOutQty?.toDouble() ?: 0.0)
            }

            var remainNum = CommonUtils.add2(purchaseQty, stockQty)
            remainNum = CommonUtils.subtract2(remainNum, totalDeliveryQty)
            // A negative result, such as 100 + 0 - 120, is displayed as 0 rather than a negative
            // quantity.
            remainNum = Math.max(0.0, remainNum)

            val remainNumStr = CommonUtils.toStrippedPlainString(remainNum)
            binding!!.tvRemainNumValue.text = remainNumStr
        }
    }

    /**
     * Renders the branch column over the fragment's mData and highlights at most one selected row.
     */
    class LeftAdapter(layoutResId: Int, data: MutableList<PsDetail>) :
        BaseQuickAdapter<PsDetail, BaseViewHolder>(layoutResId, data) {

        //选中pos
        private var selectedPos: Int = -1

        /**
         * 设置选中位置
         *
         * @param curPos 位置
         */
        fun setSelectedPos(curPos: Int) {
            // Redraws the previously selected row and then the new one, so the highlight moves
            // instead of being duplicated; selecting the current position again does nothing.
            if (selectedPos != curPos) {
                // 之前选中pos取消
                notifyItemChanged(selectedPos)
                // 当前pos选中
                selectedPos = curPos
                notifyItemChanged(selectedPos)
            }
        }

        override fun convert(helper: BaseViewHolder, item: PsDetail?) {
            val branchTxt = helper.getView<TextView>(R.id.tv_branch)
            branchTxt.text = item?.BranchName

            val branchName = item?.BranchName
            // A branch name longer than 10 by stringOrChineseLength gets 13sp only when the view
            // is visible; every other case uses 16sp.
            if (CommonUtils.isNotBlank(branchName) && branchName!!.stringOrChineseLength() > 10) {
                if (branchTxt.visibility == View.VISIBLE) {
                    branchTxt.textSize = 13f

                } else {
                    branchTxt.textSize = 16f
                }
            } else {
                branchTxt.textSize = 16f
            }

            // Rows that cannot be modified stay grey whatever the selection; the selection colour
            // applies only to modifiable rows.
            if (!item!!.canModify()) {
                helper.itemView.setBackgroundColor(getKMColor(R.color.disable_text_color))
            } else {
                if (selectedPos == helper.layoutPosition) {
                    helper.itemView.setBackgroundResource(R.color.item_select_bg)
                } else {
                    helper.itemView.setBackgroundColor(Color.WHITE)
                }
            }

            // In BaseViewHolder.setGone the flag true shows the view and false hides it, so the
            // spec label appears only in the isYuYun branch.
            if (ErpVersionType.isYuYun()) {//渝韵版本，需要显示规格
                helper.setGone(R.id.tv_fresh_item_spec, true)
                // A row without a spec number or unit returns before the click listener is added,
                // so its empty label cannot open the spec dialog.
                if (item.PsSpecNo == null || TextUtils.isEmpty(item.psUnitNo)) {
                    helper.setText(R.id.tv_fresh_item_spec, "")
                    helper.setGone(R.id.tv_fresh_item_spec, false)
                    return
                }
                // For example, psSpec "12", stockUnitNo "kg" and GoodsGrade "A" build "1*12kg,A",
                // with the number formatted by displayQty.
                val specText =
                    buildString {
                        append("1*")
                        append(PriceNumberHelper.displayQty(item.psSpec ?: ""))
                        append(item.stockUnitNo ?: "")
                    }
                val goodsGrade = if (!TextUtils.isEmpty(item.GoodsGrade)) {
                    specText + "," + (item.GoodsGrade ?: "")
                } else {
                    specText
                }
                helper.setText(R.id.tv_fresh_item_spec, goodsGrade)
                // Reported to the fragment's item child click listener in initData, which opens
                // selectItemSpec for this position.
                helper.addOnClickListener(R.id.tv_fresh_item_spec)
            } else {
                helper.setGone(R.id.tv_fresh_item_spec, false)
            }

        }
    }

    /**
     * Narrower cells with smaller margins are used when tare columns appear. initData shares the
     * returned object among three title views and the adapter, so changing it changes all of them.
     */
    private fun getLayoutParams(priceNumFlag: Boolean): LinearLayout.LayoutParams {
        val leftRight: Int
        val width: Int
        if (priceNumFlag) {
            leftRight = resources.getDimensionPixelOffset(R.dimen.dp5)
            width = resources.getDimensionPixelOffset(R.dimen.dp70)
        } else {
            leftRight = resources.getDimensionPixelOffset(R.dimen.dp8)
            width = resources.getDimensionPixelOffset(R.dimen.dp80)
        }
        val params = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMarginStart(leftRight)
        return params
    }


    /**
     * Builds both lists, wires the callbacks and loads or refreshes the data. Everything inside
     * activity?.run is skipped when the fragment has no activity.
     */
    override fun initData() {
        freshPurchaseDeliveryViewModel = ViewModelProvider(this)[FreshPurchaseDeliveryViewModel::class.java]
        activity?.run {
            activityViewModel = ViewModelProvider(this)[FreshPurchaseOrderViewModel::class.java]
            // Reads the values that newInstance stored under the companion keys.
            arguments?.run {
                sheetNo = arguments!!.getString(SHEET_NO_KEY)
                freshPurcahseStatus = arguments!!.getString(FRESH_PURCHASE_STATUS_KEY) ?: ""
                itemListBean = arguments!!.getSerializable(ITEM_LIST_BEAN_KEY) as GetFreashPrBillPurchaseBillResp.ItemListBean?
                itemId = if (itemListBean != null) itemListBean!!.itemId else ""
                waveNo = arguments!!.getString(WAVE_NO_KEY)
            }
            // For these two status values the complete button is disabled, so deliveryComplete
            // cannot be started from this screen.
            if ("4" == freshPurcahseStatus || "9" == freshPurcahseStatus) {
                binding!!.tvComplete.isEnabled = false
            }

            // One divider instance is added to both the branch list and the row list.
            val mDividerItemDecoration = DividerItemDecoration(
                activity,
                1,
                resources.getDrawable(R.drawable.shape_divider_new),
                1
            )
            binding!!.rvLeft.layoutManager = LinearLayoutManager(activity)
            binding!!.rvLeft.addItemDecoration(mDividerItemDecoration)
            leftAdapter = LeftAdapter(R.layout.adp_fresh_purchase_branch, mData)
            // Only the spec label produces a child click; see LeftAdapter.convert.
            leftAdapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.tv_fresh_item_spec) {
                    selectItemSpec(position)
                }
            }
            binding!!.rvLeft.adapter = leftAdapter
            // Binds the adapter to its RecyclerView so its position-based notify calls reach this
            // list.
            leftAdapter.bindToRecyclerView(binding!!.rvLeft)

            //双单位模式或商品开启双单位时显示皮重相关内容
            val priceNumFlag = AppSettings.isOpenDoubleUnit() || itemListBean!!.openDoubleUnit()

            // Tare columns are shown when double unit is on globally or for this item.
            binding!!.rvList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            binding!!.rvList.addItemDecoration(mDividerItemDecoration)

            val layoutParams = getLayoutParams(priceNumFlag)

            binding!!.listTitle.request.layoutParams = layoutParams
            binding!!.listTitle.delivery.layoutParams = layoutParams
            binding!!.listTitle.saleQty.layoutParams = layoutParams

            // Gets the current unit tare weight, the shared mData and a callback that recomputes
            // the totals whenever a quantity is edited.
            adapter = FreshPurchaseDeliveryAdapter(
                PriceNumberHelper.displayQty(activityViewModel.unitTareQty.value),
                mData,
                priceNumFlag,
                layoutParams,
                { updateDeliveryAndRemainNum() },
            )
            // Focusing an editable row selects and scrolls to the same position in the branch
            // column and records the row's Y for the layout listener.
            adapter.onFocusChange = object : FreshPurchaseDeliveryAdapter.OnFocusChange {
                override fun onFocusChange(pos: Int, viewY: Int) {
                    leftAdapter.setSelectedPos(pos)
                    binding!!.rvLeft.scrollToPosition(pos)
                    itemViewY = viewY
                }
            }
            // The adapter asks for the number column header to be shown, which can undo the hiding
            // done further down for a spec of 1.
            adapter.onNumVisibility = { showNumberTitle() }
            adapter.bindToRecyclerView(binding!!.rvList)

            // Must run after binding exists, because it registers listeners on nsList.
            initRecyclerViewScroll()

            /**
             * 渝韵版本隐藏切换配送区域的功能
             */
            if (!ErpVersionType.isYuYun()) {
                // Area selection returns through onActivityResult; in the isYuYun build the arrow
                // drawable is removed and no listener is set.
                binding!!.branch.setOnClickListener {
                    DeliveryAreaActivity.startActivityForResult(this@FreshPurchaseDeliveryFragment)
                }
            } else {
                binding!!.branch.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }

            //显示皮重、毛重
            if (priceNumFlag) {
                // The tare weight bar and the gross/total tare headers only appear in double-unit
                // mode.
                binding!!.llTareQty.visibility = View.VISIBLE
                updateUnitTareQty()
                binding!!.btnEditTareQty.setOnClickListener { editTareQty(it) }
                binding!!.listTitle.tvMz.visibility = View.VISIBLE
                binding!!.listTitle.tvTotalPz.visibility = View.VISIBLE
            } else {
                // Without tare columns, an item whose spec equals 1.0 hides the number column
                // header.
                if (itemListBean != null && !TextUtils.isEmpty(itemListBean!!.psSpec) && itemListBean!!.psSpec!!.toDouble() == 1.0) {
                    binding!!.listTitle.number.visibility = View.GONE
                }
            }

            //完成分拣
            binding!!.tvComplete.setOnClickListener { deliveryComplete() }
            // A recreated view keeps mData and mTotalBranchData as fragment fields, so only the
            // totals are recomputed instead of fetching again.
            if (first) {
                getFreashPrBillPsDetail(sheetNo, itemId)
                activityViewModel.getFreshPrBillPrDetail(sheetNo.orEmpty(), itemId.orEmpty())
                first = false
            } else {
                updateDeliveryAndRemainNum()
            }

            //记录进入页面日志
            val goodsName: String = itemListBean?.itemName ?: ""
            val goodsCode: String = itemListBean?.itemId ?: ""
            // Sets the delivery center used by the entry log written next.
            OperationLogHelper.setDeliveryCenter(AppSettings.getDeliveryCenter())
            OperationLogHelper.insertDetailOperationLog(
                "", goodsName, goodsCode, "",
                "进入生鲜采配-按商品分拣", "", "", "进入", ""
            )
        }
    }

    /**
     * When the scroll container's height changes, for example after the soft keyboard opens,
     * scrolls by the new height plus 92dp, but only if that value is still above the focused row's
     * Y. Example: a height of 600px plus 92dp is compared with itemViewY.
     */
    private fun initRecyclerViewScroll() {
        val viewTreeObserver = binding!!.nsList.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener {
            // The listener is never removed, so it re-checks binding to avoid touching a destroyed
            // view.
            binding?.run {
                val nsListHeight = nsList.height
                val scrollY = nsListHeight + resources.getDimensionPixelOffset(R.dimen.dp92)
                if (scrollY != oldNsListScrollY) {
                    Log.e("onGlobalLayout", scrollY.toString() + "")
                    if (scrollY < itemViewY) {
                        binding!!.nsList.scrollBy(0, scrollY)
                    }
                    oldNsListScrollY = scrollY
                }
            }
        }
        // The scroll listener only logs positions and does not change state.
        binding!!.nsList.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
                Log.e(
                    "onScrollChange",
                    "scrollX=$scrollX，scrollY$scrollY，oldScrollX$oldScrollX，oldScrollY$oldScrollY"
                )
            }
        )
    }


    /**
     * 输入单件皮重
     */
    private fun inputTareQtyDialog() {
        // Starts with the current unit tare weight; the callback passes the entered text to
        // saveTareQty.
        InputTextDialog(
            requireActivity(),
            "输入框",
            activityViewModel.unitTareQty.value,
            "请输入单件皮重"
        )
            .setInputDecimal(4, 3)
            .setWarnTip("注：此修改不影响已录入的分拣数据")
            .setCallback { saveTareQty(it) }
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 111 marks an area change, so the branch rows are reloaded and the activity
        // is told to refresh its list.
        if (resultCode == 111) {//修改地区
            reLoadBranch()
            activityViewModel.finishAndRefreshFreshPurchaseList(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false; the fragment manager attaches the root.
        binding = FragmentFreshPurchaseDeliveryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Clearing binding after the view dies is what the binding?. checks in the layout listener
     * rely on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Inflated with no parent, so root-dependent layout params of the empty view are not applied.
     */
    private fun getEmptyView(): View {
        val view =
            LayoutInflater.from(mActivity).inflate(R.layout.layout_no_goods_list_empty_view, null)
        (view.findViewById<View>(R.id.tv_no_list) as TextView).text = getKMString(R.string.empty_view_normal)
        return view
    }

    /**
     * 一键分拣
     */
    fun performOneClickSort() {
        //检查可修改的门店是否已经分配了数量
        val currentLocalTotalDeliverQty = getLocalCurrentTotalDeliverQty(mTotalBranchData)
        // Refuses when any modifiable branch other than "sykc" already has a quantity, counting
        // deliveryOutQty, across all loaded rows and not only the visible ones.
        if (currentLocalTotalDeliverQty > 0) {
            showToast(getKMString(R.string.one_click_sort_limit))
            return
        }
        var changeFlag = false
        for (psDetail in mData) {
            // Only modifiable rows other than the "sykc" row are filled.
            if (!psDetail.canModify()) continue
            if ("sykc" == psDetail.BranchNo) continue

            // A supplier quantity "8" sets deliverQty to 8; a blank or zero value falls back to
            // getAdjustedQuantity.
            val supplierDeliveryQty = CommonUtils.parseDoubleSafe(psDetail.SupDeliveryQty)
            if (supplierDeliveryQty > 0) {//供应商实配数量大于0，按供应商实配数量来
                psDetail.deliverQty = supplierDeliveryQty
            } else {//按调整后的数量来
                psDetail.deliverQty = psDetail.getAdjustedQuantity()
            }
            // Example: 3 pieces at a unit tare of 0.5 give TareQty 1.5, and with deliverQty 8 the
            // gross WeightQty becomes 9.5.
            psDetail.Pcs = psDetail.getFinalSupDeliveryPcs()
            psDetail.TareQty = PriceNumberHelper.mulQty(psDetail.Pcs, activityViewModel.unitTareQty.value)//件数乘以皮重
            psDetail.WeightQty = PriceNumberHelper.sumQty(psDetail.deliverQty, psDetail.TareQty)//净重加上总皮重
            OperationLogHelper.insertDetailOperationLog(
                psDetail.BranchName.orEmpty(), psDetail.itemName.orEmpty(), psDetail.itemId.orEmpty(),
                "一键分拣",
                "一键分拣，取重数量为: ${PriceNumberHelper.getQty(psDetail.WeightQty)}，皮重：${PriceNumberHelper.getQty(psDetail.TareQty)}",
                OperationLogHelper.getOperQtyStr(psDetail),
                psDetail.BranchNo.orEmpty(), "一键分拣", ""
            )
            changeFlag = true
        }
        // Nothing was eligible, so the rows stay as they were and the one-click flag is left
        // untouched.
        if (!changeFlag) {
            showToast(getKMString(R.string.no_one_click_sort_data))
            return
        }
        // Both redraws happen before the activity is told a one-click sort was performed; show
        // resets that flag on any reload.
        adapter.notifyDataSetChanged()
        updateDeliveryAndRemainNum()
        //标记执行过一键分拣
        activityViewModel.setOneClickSortPerformed(true)
    }


    /**
     * 可修改且非剩余库存的门店已分拣的数量（含已出库数量）
     */
    private fun getLocalCurrentTotalDeliverQty(list: List<PsDetail>): Double {
        // Sums deliverQty plus deliveryOutQty over modifiable rows other than "sykc"; a null
        // deliveryOutQty counts as 0.
        var deliverQty = 0.0
        for (psDetail in list) {
            if (!psDetail.canModify() || "sykc" == psDetail.BranchNo) continue
            deliverQty = CommonUtils.add2(deliverQty, psDetail.deliverQty)
            deliverQty = CommonUtils.add2(deliverQty, psDetail.deliveryOutQty?.toDouble() ?: 0.0)
        }
        return deliverQty
    }

    /**
     * 完成分拣
     */
    private fun deliveryComplete() {
        // Each validator continues only by calling its callback, and dialogs may defer that call.
        // The order is: the "sykc" stock check, then the total check, then the change check, then
        // the unpicked branch check, then submitUpdate.
        KeyboardUtils.hideSoftInput(requireActivity())
        validateSurplusStock {
            validateNum {
                if (freshPurchaseDeliveryViewModel.getSameList(mData, mOldData).isEmpty()) {
                    showToast("没有需要更新的门店实配数据")
                } else {
                    validateNotPurchaseBranch { submitUpdate() }
                }
            }
        }
    }

    /**
     * 获取地区下的门店列表并显示
     *
     * @param areaId
     */
    private fun loadArea(areaId: String?, list: List<PsDetail>) {
        // The area's rows replace mData through show, while mTotalBranchData keeps the full list
        // used for totals.
        val abs = freshPurchaseDeliveryViewModel.loadArea(areaId.orEmpty(), list)
        val scope = CommonUtils.getAutoDisposeScope(this)
        // The subscription is disposed with this fragment's lifecycle scope, so a late result does
        // not reach a destroyed view.
        abs.`as`(AutoDispose.autoDisposable(scope))
            .subscribe(
                ProgressSubscriber<List<PsDetail>>(mActivity) { data -> show(data) }
            )
    }

    /**
     * Also called from reLoadBranch after an area change; the result goes to showPsDetail with the
     * same sheetNo.
     */
    fun getFreashPrBillPsDetail(sheetNo: String?, itemId: String?) {
        val abs = activityViewModel.getFreshPrBillPsDetail(sheetNo.orEmpty(), itemId.orEmpty())
        abs.`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this))).subscribe(
            ProgressSubscriber<List<PsDetail>>(activity) { list -> showPsDetail(sheetNo, list) }
        )
    }

    /**
     * 门店明细加载完成，补全明细数据并刷新显示
     */
    private fun showPsDetail(sheetNo: String?, list: List<PsDetail>?) {
        // Falls back to the label "全部" when no area name is saved.
        var areaName = AppSettings.getSavedAreaName()
        if (TextUtils.isEmpty(areaName)) {
            areaName = "全部"
        }
        val areaId = AppSettings.getSavedAreaNo()
        binding!!.branch.text = areaName
        if (list != null) {
            for (psDetail in list) {
                // Stamps every row with the sheet, operator and item double-unit flag and records
                // the loaded spec number before any spec change.
                psDetail.OldPsSpecNo = psDetail.PsSpecNo
                psDetail.SheetNo = sheetNo
                psDetail.OperId = io.reactivex.exceptions.UserSession.getOperId()
                psDetail.doubleUnit = itemListBean?.doubleUnit
            }
            // The first row carries item-level values: unit tare weight, stock and the purchase
            // quantity for the current mode.
            if (list.isNotEmpty()) {
                val psDetail = list[0]
                if (!TextUtils.isEmpty(psDetail.UnitTareQty)) {
                    activityViewModel.updateUnitTareQty(psDetail.UnitTareQty.orEmpty())
                }
                updateUnitTareQty()
                updateTareQty()
                stockQty = PriceNumberHelper.getQty2(psDetail.stockQty)
                // In deliver-quantity mode the baseline is deliverQty, otherwise receiveQty.
                purchaseQty = if (AppSettings.isDeliverQtyMode()) psDetail.deliverQty else psDetail.receiveQty
                setDeliveryText(psDetail)
            }
            // mTotalBranchData is replaced before any area filtering, so it always holds the
            // complete load.
            mTotalBranchData.clear()
            mTotalBranchData.addAll(list)
            // areaName was defaulted above and is never empty here, so the branch depends only on
            // whether an area number is saved; the remaining figure is hidden for area views.
            if (!TextUtils.isEmpty(areaName) && !TextUtils.isEmpty(areaId)) {
                updateRemainNumView(View.INVISIBLE)
                loadArea(areaId, list)
                return
            }
            updateRemainNumView(View.VISIBLE)
            show(list)
        }
    }

    /**
     * 编辑默认皮重
     */
    private fun editTareQty(v: View?) {
        inputTareQtyDialog()
    }

    // 选择门店的规格
    private fun selectItemSpec(position: Int) {
        // Converts the requested quantity into spec units before the dialog opens. Example:
        // requestQty 24 with psSpec 12 gives 2.
        val psDetail = mData[position]
        val itemName = psDetail.itemName

        val detailBean = DetailBean()
        detailBean.itemId = psDetail.itemId
        detailBean.itemName = itemName
        detailBean.itemSubno = ""
        val deliverQty = PriceNumberHelper.divQty(psDetail.requestQty, psDetail.psSpec)
        val moreSpecDialog = MorePsSpecForRequestDialog(activity, detailBean)
        moreSpecDialog.setCallBack { translatePsSpec ->
            applySelectedSpecAction(position, psDetail, deliverQty, translatePsSpec)
        }
        moreSpecDialog.show()
    }

    private fun applySelectedSpecAction(
        position: Int,
        psDetail: PsDetail,
        deliverQty: String,
        translatePsSpec: GetProductSpecificationData,
    ) {
        // Another row of the same branch already uses this spec, so the row stays unchanged.
        if (isSamePsSpec(position, translatePsSpec)) return

        // 更新选中行规格数据
        psDetail.PsSpecNo = translatePsSpec.PsSpecNo
        psDetail.psSpec = translatePsSpec.PsSpec
        psDetail.psUnitNo = translatePsSpec.PsUnitNo
        psDetail.GoodsGrade = translatePsSpec.GoodsGrade
        // The spec count is multiplied by the new spec. Example: 2 units with a new psSpec of 6
        // give requestQty 12, which is copied into distributeQty.
        psDetail.requestQty = PriceNumberHelper.getQty2(PriceNumberHelper.mulQty(deliverQty, PriceNumberHelper.getQty2(psDetail.psSpec)))
        psDetail.distributeQty = PriceNumberHelper.getQty(psDetail.requestQty)

        // Both lists are redrawn at the same position because they share mData.
        adapter.notifyItemChanged(position)
        leftAdapter.notifyItemChanged(position)
    }

    /**
     * 同一门店的其他行已有选中的规格时提示，并禁止修改
     */
    private fun isSamePsSpec(position: Int, translatePsSpec: GetProductSpecificationData): Boolean {
        // Scans every other row for the same branch and the same spec number (both non-null) and
        // reports the first match using a 1-based row number.
        val psDetail = mData[position]
        mData.indices.forEach { index ->
            if (index != position) {
                val currentPsDetail = mData[index]
                if (translatePsSpec.PsSpecNo != null && currentPsDetail.PsSpecNo != null
                    && translatePsSpec.PsSpecNo == currentPsDetail.PsSpecNo && psDetail.BranchNo != null
                    && currentPsDetail.BranchNo != null && psDetail.BranchNo == currentPsDetail.BranchNo
                ) {
                    PromptDialog(activity, "第${index + 1}行存在相同规格(" + translatePsSpec.PsUnitNo + ")！")
                        .hideCancel().setOkBtn("确认").show()
                    return true
                }
            }

        }
        return false
    }


    /**
     * 按默认单件皮重更新列表
     */
    private fun updateTareQty() {
        // Applies the view model's unit tare weight to the adapter rows after a load.
        adapter.updateTareQty(PriceNumberHelper.getQty(activityViewModel.unitTareQty.value))
    }


    /**
     * 设置单件皮重
     *
     */
    private fun saveTareQty(tareQty: String): Boolean {
        //如果输入框的皮重值为空则提示并返回false
        if (CommonUtils.isNullOrBlank(tareQty)) {
            // A blank entry returns false and changes nothing.
            ToastUtils.showToast("请输入单件皮重")
            return false
        }
        //如果旧值与现在输入不同，更新皮重
        if (!tareQty.equals(activityViewModel.unitTareQty.value, ignoreCase = true)) {
            freshPurchaseUtils.updateFreshPrBillItemTareQty(tareQty, itemId.orEmpty())
        }
        activityViewModel.updateUnitTareQty(tareQty)
        //每次更新后更新数据和显示
        updateUnitTareQty()
        // The adapter receives the raw entered text, while updateTareQty passes it through getQty.
        adapter.updateTareQty(tareQty)
        return true
    }

    /**
     * 显示数量标题
     */
    private fun showNumberTitle() {
        // Called from the adapter through onNumVisibility.
        binding!!.listTitle.number.visibility = View.VISIBLE
    }

    /**
     * 显示默认单件皮重
     */
    private fun updateUnitTareQty() {
        // Reads the value stored by updateUnitTareQty in the view model, so it must run after that
        // update.
        binding!!.tvTareQty.text = "默认单件皮重：" + PriceNumberHelper.displayQty(activityViewModel.unitTareQty.value)
    }

    /**
     * 清单刷新
     */
    private fun show(list: List<PsDetail>) {
        // Rows are filtered by the view model's filterNoRequest before they become mData.
        val filterList = freshPurchaseDeliveryViewModel.filterNoRequest(list)
        mData.clear()
        mData.addAll(filterList)

        adapter.notifyDataSetChanged()
        leftAdapter.notifyDataSetChanged()

        // list数据源同步到备份集合
        mOldData.clear()
        // The baseline is taken after filtering, so edits are compared only for rows that are
        // shown.
        filterList.forEach {
            mOldData.add(it.cloneDetail())
        }

        // The empty view is set only when the filtered list is empty.
        if (filterList.isEmpty()) {
            adapter.setEmptyView(getEmptyView())
        }

        //数据已重新加载，取消一键分拣标记
        updateDeliveryAndRemainNum()
        // Any reload discards the one-click sort mark set by performOneClickSort.
        activityViewModel.setOneClickSortPerformed(false)

    }

    /**
     * 重新加载门店明细
     */
    private fun reLoadBranch() {
        // Does nothing when either key is null; empty strings still trigger a request.
        if (sheetNo == null) return
        if (itemId == null) return
        getFreashPrBillPsDetail(sheetNo, itemId)
    }


    /**
     * 更新标题显示
     */
    private fun setDeliveryText(psDetail: PsDetail) {
        // Example: stockUnitNo "kg" gives the header "净重(kg)"; a null unit leaves just "净重".
        val unitName = StringBuilder()
        if (psDetail.stockUnitNo != null) {
            unitName.append("(").append(psDetail.stockUnitNo).append(")")
        }
        val delivery = SpannableString("净重$unitName")
        binding!!.listTitle.delivery.text = delivery
    }


    /**
     * 提交分拣
     *
     */
    private fun submitUpdate() {
        // Sends the rows chosen by getUpdateList from mData against mOldData, with the wave number
        // from the arguments.
        activityViewModel.updateFreshPrBillBranchDetail(freshPurchaseDeliveryViewModel.getUpdateList(mData, mOldData), waveNo)
    }

    /**
     * 更新 已分拣数量、待分拣数量、剩余数量显示
     */
    private fun updateDeliveryAndRemainNum() {
        // Writes the picked total, the waiting total and, when no area is saved, the remaining
        // quantity.
        updateTotalDeliveryQty()

        val noManyList = ArrayList<PsDetail>()
        // The "sykc" row is excluded from the waiting total.
        mData.forEach {
            if ("sykc" != it.BranchNo) {
                noManyList.add(it)
            }
        }

        //可修改的门店实配数量为0且待送货数量大于0时，累计待送货数量
        var needStockNum = 0.0
        noManyList.forEach {
            if (it.canModify()) {
                val waitDeliveryQty = it.waitDeliveryQty
                val deliverQty = it.deliverQty
                // Example: a modifiable row with waitDeliveryQty 5 and deliverQty 0 adds 5; once
                // any quantity is entered, the row stops counting.
                if (waitDeliveryQty > 0 && deliverQty == 0.0) {
                    needStockNum = CommonUtils.add2(needStockNum, waitDeliveryQty)
                }
            }
        }

        binding!!.tvBeDeliveryValue.text = PriceNumberHelper.displayQty(needStockNum)
        calculateInventoryCapacity()
    }

    /**
     * 显示/隐藏剩余数量
      */
    private fun updateRemainNumView(status: Int) {
        // The label and value are shown or hidden together.
        binding!!.tvRemainNum.visibility = status
        binding!!.tvRemainNumValue.visibility = status
    }

    /**
     * 更新总门店分拣数量
     */
    private fun updateTotalDeliveryQty() {
         // Sums every row of mTotalBranchData except "sykc". When the spec is 1 or the build is
         // isYunFan it adds quantities, otherwise pieces. Example: spec 10 with Pcs "3" and
         // deliveryOutPcs 2 adds 5.
         var deliverQty = 0.00
         mTotalBranchData.forEach {
             if ("sykc" == it.BranchNo) return@forEach
             if (1.0 == CommonUtils.parseDoubleSafe(it.psSpec) || ErpVersionType.isYunFan()) {//规格为1 或者云帆版本按数量累计
                 deliverQty = CommonUtils.add2(deliverQty, it.deliverQty)
                 deliverQty = CommonUtils.add2(deliverQty, (it.deliveryOutQty ?: 0).toDouble())
             } else {
                 deliverQty = CommonUtils.add2(deliverQty, CommonUtils.parseDoubleSafe(it.Pcs))
                 deliverQty = CommonUtils.add2(deliverQty, (it.deliveryOutPcs ?: 0).toDouble())
             }
        }

        binding!!.tvHasDeliveryValue.text = CommonUtils.toStrippedPlainString(PriceNumberHelper.getQty2(deliverQty))
    }

    /**
     * 推算收货数量与采购数量差额过大的提示
     */
    private fun showReceiveQtyWarningDialog(cancelBtnStr: String, okBtnStr: String, callback: ValidateCallback?) {
        // The first argument follows "推算出收货数量" in the message and the second follows "采购数量". Only
        // the continue button runs the callback, and the dialog cannot be dismissed by back or
        // outside touch.
        PromptDialog(
            mActivity,
            "推算出收货数量" + cancelBtnStr + "与采购数量" + okBtnStr + "差额超过10%，是否继续提交？"
        ).setBtn("取消", "继续")
            .setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    callback?.complete()
                }
            })
            .setCancelable1(false)
            .show()
    }

    /**
     * 检查未拣货门店，提示后确认仍需继续的进行提交操作
     *
     */
    private fun validateNotPurchaseBranch(validateCallback: ValidateCallback) {
        // Created lazily from the activity on first use.
        if (deliverySheetTypeHelper == null) {
            deliverySheetTypeHelper = DeliverySheetTypeHelper.getInstance(mActivity)
        }
        // Stops at the first row with a negative net weight and focuses it without continuing.
        for (psDetail in mData) {
            if (psDetail.deliverQty < 0) {
                showToastWithVibrator("净重不能小于0，请查看")
                binding!!.rvLeft.scrollToPosition(mData.indexOf(psDetail))
                binding!!.rvList.scrollToPosition(mData.indexOf(psDetail))
                adapter.checkItemValue(mData.indexOf(psDetail))
                return
            }

            // A row counts as unpicked when its request, converted by convertInputFromActualQty
            // under the unit-factor setting or taken raw otherwise, is non-zero and deliverQty is
            // exactly 0.
            if (0.0 != CommonUtils.parseDoubleSafe(if (SysSettingUtil.isEnquiryControlUnitFactor()) {
                DeliverySheetTypeHelper.convertInputFromActualQty(
                    "YH",
                    PriceNumberHelper.getQty2(psDetail.psSpec),
                    PriceNumberHelper.getQty(psDetail.requestQty),
                    PriceNumberHelper.getQty2(psDetail.unitFactor)
                )
            } else {
                psDetail.requestQty.toString()
            }) && 0.0 == psDetail.deliverQty) {
                // The unpicked row is selected in both lists before asking; continuing submits,
                // cancelling leaves the selection shown.
                binding!!.rvLeft.scrollToPosition(mData.indexOf(psDetail))
                binding!!.rvList.scrollToPosition(mData.indexOf(psDetail))
                adapter.clearSelected()
                leftAdapter.setSelectedPos(mData.indexOf(psDetail))
                adapter.setSelectedPos(mData.indexOf(psDetail))
                PromptDialog(mActivity, "存在未拣货门店，是否继续？")
                    .setBtn("取消", "继续")
                    .setCallBack(object : PromptDialog.CallBack {
                        override fun btnCancel() {
                        }

                        override fun btnOk() {
                            validateCallback.complete()
                        }
                    }).show()
                return
            }
        }
        // No blocking row was found, so the selection is cleared and the chain proceeds.
        adapter.clearSelected()
        validateCallback.complete()
    }


    /**
     * 门店总实配数量大于库存与采购收货之和时，提示确认后再提交
     */
    private fun validateNum(validateCallback: ValidateCallback?) {
        // 库存小于0不计算
        var stockQty = this.stockQty
        // Negative stock counts as 0, matching calculateInventoryCapacity.
        if (stockQty < 0) {
            stockQty = 0.0
        }

        // 门店总实配数量=本地汇总实配数量+其他地区门店汇总实配数量
        val totalBranchActualDelivery = freshPurchaseDeliveryViewModel.getTotalBranchActualDelivery(mData, mTotalBranchData)
        // When the activity reports that receive equals distribution quantity, the check is
        // skipped. Otherwise, for example, stock -3 (clamped to 0), purchase 50 and a branch total
        // of 55 prompt for confirmation.
        if (activityViewModel.isReceiveQtyEqualPsQty()) {
            validateCallback?.complete()
        } else {
            if (totalBranchActualDelivery > stockQty + purchaseQty) {
                PromptDialog(mActivity, "实配数量大于库存与采购收货之和，要继续提交吗？")
                    .setBtn("取消", "继续")
                    .setCallBack(object : PromptDialog.CallBack {
                        override fun btnCancel() {
                            KeyboardUtils.hideSoftInput(requireActivity())
                        }

                        override fun btnOk() {
                            validateCallback?.complete()
                        }
                    })
                    .show()
            } else {
                validateCallback?.complete()
            }
        }
    }

    private fun validateSurplusStock(validateCallback: ValidateCallback?) {
        // A null callback or no shown rows ends the chain silently, so deliveryComplete then
        // submits nothing.
        if (validateCallback == null || mData.isEmpty())
            return

        //配送数量模式 配送时进行推算收货数量的提醒
        if (!AppSettings.isDeliverQtyMode()) {
            // This check only applies in deliver-quantity mode.
            validateCallback.complete()
            return
        }

        // -1 means no "sykc" row was found, so there is nothing to check.
        val surplusStockPos = FreshPurchaseDeliveryViewModel.findSurplusStockPosition(mTotalBranchData)
        if (surplusStockPos == -1) {
            validateCallback.complete()
            return
        }

        // The stock and purchase figures come from the "sykc" row itself.
        val psDetail = mTotalBranchData[surplusStockPos]
        // 获取当前总分拣量
        val globalDeliveryQty =  FreshPurchaseDeliveryViewModel.getTotalDeliveryQty(mTotalBranchData)

        // 库存小于0不计算
        var stockQty = psDetail.stockQty
        if (stockQty < 0) {
            stockQty = 0.0
        }

        val purchaseQty = psDetail.purchaseQty
        // A zero purchase quantity gives no 10% base, so the check is skipped.
        if (purchaseQty == 0.0) {
            validateCallback.complete()
            return
        }

        // 只有剩余库存有修改，才需要检测
        if (!surplusStockCheck()) {
            // Runs only when the "sykc" row's deliverQty differs from its baseline.
            validateCallback.complete()
            return
        }

        // Example: "sykc" deliverQty 10, total delivery 100 and stock 20 give 90. With purchase
        // 80, the difference 10 exceeds 10% of 80 (8), so the warning dialog appears.
        val totalLoss = psDetail.deliverQty + globalDeliveryQty - stockQty
        if (totalLoss < 0) {
            // A negative inferred receive quantity blocks submission outright and highlights the
            // "sykc" row.
            showToast("剩余库存输入错误，会导致收货数量<0，请重新输入")
            highlightRow(psDetail)
            return
        }

        // 如果推算收货数量与采购数的差额大于采购数的10% 则提示框确认提交
        if (Math.abs(totalLoss - purchaseQty) > Math.abs(purchaseQty) * 0.1) {
            highlightRow(psDetail)
            adapter.clearFocusFromAllEditText()
            showReceiveQtyWarningDialog(
                PriceNumberHelper.displayQty(totalLoss), PriceNumberHelper.displayQty(purchaseQty),
                callback = validateCallback
            )
        } else {
            validateCallback.complete()
        }
    }

    /**
     * Looks up the row by equality in mData; a row outside the visible list (index -1) is not
     * highlighted.
     */
    private fun highlightRow(psDetail: PsDetail) {
        // 定位列表元素
        val index = mData.indexOf(psDetail)
        if (index != -1) {
            leftAdapter.setSelectedPos(index)
            binding!!.rvLeft.scrollToPosition(index)
            adapter.checkItemValue(index)
            binding!!.rvList.scrollToPosition(index)
        }
    }

    /**
     * 检测剩余库存数据是否更新，是则需要触发检测
     */
    private fun surplusStockCheck(): Boolean {
        // Compares the first "sykc" row in mData with the first "sykc" row in mOldData; it returns
        // false if either is missing.
        mData.forEach {
            if ("sykc" == it.BranchNo) {
                mOldData.forEach { m ->
                    if ("sykc" == m.BranchNo) {
                        if (it.deliverQty != m.deliverQty) {
                            return true
                        }
                        return false
                    }
                }
            }
        }
        return false
    }

    /**
     * Runs the callback immediately when validateHaveNoChange finds no edits; otherwise only the
     * confirm button runs it.
     */
    fun canClose(callback: Callback<Unit>) {
        if (freshPurchaseDeliveryViewModel.validateHaveNoChange(mData, mOldData)) {
            callback.callBack(Unit)
            return
        }

        PromptDialog(requireActivity(), "有未保存的修改，确定要退出吗？").setBtn("取消", "确定")
            .setCallBack(object : PromptDialog.CallBack {
                override fun btnCancel() {
                }

                override fun btnOk() {
                    callback.callBack(Unit)
                }
            }).show()
    }

    /**
     * Lets the host force the next initData to fetch again or to skip fetching.
     */
    fun setFirst(first: Boolean) {
        this.first = first
    }

    companion object {
        const val PURCHASE = "purchase"
        const val STOCK = "stock"

        private const val ITEM_LIST_BEAN_KEY = "itemListBean"
        private const val FRESH_PURCHASE_STATUS_KEY = "FreshPurchaseStatus"
        private const val SHEET_NO_KEY = "SheetNo"
        private const val WAVE_NO_KEY = "waveNo"

        /**
         * Stores the four values under the keys that initData reads back; itemListBean travels as
         * a Serializable.
         */
        @JvmStatic
        fun newInstance(
            sheetNo: String?,
            freshPurcahseStatus: String?,
            itemListBean: GetFreashPrBillPurchaseBillResp.ItemListBean?,
            waveNo: String?,
        ): FreshPurchaseDeliveryFragment {
            val args = Bundle()
            args.putString(SHEET_NO_KEY, sheetNo)
            args.putString(FRESH_PURCHASE_STATUS_KEY, freshPurcahseStatus)
            args.putSerializable(ITEM_LIST_BEAN_KEY, itemListBean)
            args.putString(WAVE_NO_KEY, waveNo)
            val fragment = FreshPurchaseDeliveryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Declared as a fun interface so the validators can be chained with plain lambdas in
     * deliveryComplete.
     */
    fun interface ValidateCallback{
        fun complete()
    }

}
