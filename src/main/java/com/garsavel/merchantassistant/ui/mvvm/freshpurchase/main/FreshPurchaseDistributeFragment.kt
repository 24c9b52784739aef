/*
 * Loads the distribution rows for one item of a fresh purchase sheet, lets the user change each
 * row's spec and choose rows, then submits them. initData reads the arguments and prepares the
 * filter checkbox and adapter, then requests the rows through the activity-scoped
 * FreshPurchaseOrderViewModel. handlePsDetailLoaded stamps each row and stores it in originalData,
 * and refreshAdapterData filters that into adapterData plus the parallel branchCheckList. The
 * complete button posts the checked rows plus every hidden row, then reports a total to the host,
 * which is cast to CallFreshPurchaseActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import com.uber.autodispose.AutoDispose
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.lifecycle.ViewModelProvider

import com.chad.library.adapter.base.BaseQuickAdapter
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.FragmentFreshPurchaseDistributeBinding
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.request.GetProductSpecificationData
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq.PsDetail
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp.ItemListBean
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.dialog.MorePsSpecForRequestDialog
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import prefs.SpHelper
import app.util.CommonUtils

class FreshPurchaseDistributeFragment : Hilt_FreshPurchaseDistributeFragment() {
    private var binding: FragmentFreshPurchaseDistributeBinding? = null
    private val api: Api = GlobeUtil.api
    /**
     * Obtained from requireActivity(), so it is shared with the host activity and its other
     * fragments.
     */
    private lateinit var activityViewModel: FreshPurchaseOrderViewModel

    private var adapter: FreshPurchaseDistributeAdapter? = null
    /**
     * Holds every loaded row, including rows the list hides, and is the source each filter pass
     * rebuilds from.
     */
    val originalData = mutableListOf<PsDetail>()
    private val adapterData = mutableListOf<PsDetail>()

    private var sheetNo: String? = ""
    private var itemId: String? = ""
    private var freshPurcahseStatus: String? = ""

    private val branchCheckList = mutableListOf<Boolean>() //记录勾选行，id是adapterData和位置一一对应的

    override fun initData() {
        if (activity == null) return
        // Filter and adapter setup must come before the load, because refreshAdapterData reads the
        // checkbox and notifies the adapter.
        activityViewModel = ViewModelProvider(requireActivity()).get(FreshPurchaseOrderViewModel::class.java)
        initOnClick()

        arguments?.let { b ->
            sheetNo = b.getString("SheetNo")
            freshPurcahseStatus = b.getString("FreshPurchaseStatus")
            val bean = b.getSerializable("itemListBean") as ItemListBean?
            val id = if (bean != null) bean.itemId else ""
            itemId = id
        }

        // A status of "9" disables the complete button, so no update can be sent from this screen.
        if ("9" == freshPurcahseStatus) {
            binding!!.tvComplete.isEnabled = false
        }
        if (supportStock()) {
            binding!!.saleQty.text = "销量/库存"
        } else {
            binding!!.saleQty.text = "销量"
        }
        initFilterCheckBox()
        initAdapter()
        getFreashPrBillPsDetail(sheetNo, itemId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFreshPurchaseDistributeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        branchCheckList.clear()
        binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(sheetNo: String?, waveNo: String?, purchaseStatus: String?, itemListBean: ItemListBean?): FreshPurchaseDistributeFragment {
            val fragment = FreshPurchaseDistributeFragment()
            val bundle = Bundle()
            bundle.putString("SheetNo", sheetNo)
            bundle.putString("waveNo", waveNo)
            bundle.putString("FreshPurchaseStatus", purchaseStatus)
            bundle.putSerializable("itemListBean", itemListBean)

            fragment.arguments = bundle
            return fragment
        }
    }

    private fun getFreashPrBillPsDetail(sheetNo: String?, itemId: String?) {

        // Null sheetNo or itemId is sent as an empty string. The subscription is disposed by the
        // scope CommonUtils returns for this fragment.
        val observable = activityViewModel.getFreshPrBillPsDetail(sheetNo.orEmpty(), itemId.orEmpty())
        observable.`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this))).subscribe(
                ProgressSubscriber<List<PsDetail>>(activity) { list -> handlePsDetailLoaded(sheetNo, list) }
            )

    }

    /**
     * Returns null when the fragment has no arguments, and updateFreashPrBillBranchDetail then
     * leaves each row's WaveNo unchanged.
     */
    private fun getWaveNo(): String? {
        return if (arguments != null) {
            arguments!!.getString("waveNo")
        } else null
    }

    private fun initAdapter() {
        // The adapter gets the same branchCheckList instance, so the fragment must keep it
        // index-aligned with adapterData.
        adapter = FreshPurchaseDistributeAdapter(adapterData, branchCheckList, supportStock())
        adapter!!.setOnItemChildClickListener(this::onItemChildClick)
        adapter!!.bindToRecyclerView(binding!!.rvList)
    }

    private fun initFilterCheckBox() {
        binding!!.cbFilterZeroRequest.isChecked =
            SpHelper.getInstance("").preferences.getBoolean("fresh_purchase_filter_zero_request", false)
        binding!!.cbFilterZeroRequest.setOnCheckedChangeListener(this::onFilterZeroChanged)
    }

    private fun initOnClick() {
        binding!!.tvComplete.setOnClickListener(this::onCompleteClick)
        binding!!.tvCancel.setOnClickListener(this::onCancelClick)
    }

    /**
     * The dialog is seeded with this row's item id and name and an empty subno. The chosen spec
     * comes back through applySelectedSpec.
     */
    private fun selectItemSpec(pos: Int) {
        val bean = adapterData[pos]
        val itemName = bean.itemName
        val detailBean = DetailBean()
        detailBean.itemId = adapterData[pos].itemId
        detailBean.itemName = itemName
        detailBean.itemSubno = ""

        val dialog = MorePsSpecForRequestDialog(activity, detailBean)
        dialog.setCallBack { data -> applySelectedSpec(pos, bean, data) }
        dialog.show()
    }
    /**
     * Returns true at the first other row that has the same PsSpecNo and the same non-null
     * BranchNo as row pos, and shows a prompt with a 1-based row number. For example, a clash with
     * index 2 reports row 3. Rows with a null spec or branch are never counted as a clash.
     */
    private fun isSamePsSpec(pos: Int, bean: GetProductSpecificationData): Boolean {
        val psDetail = adapterData.get(pos)
        for (i in adapterData.indices) {
            val psDetail1 = adapterData.get(i)
            if (i != pos && bean.PsSpecNo != null && psDetail1.PsSpecNo != null) {
                    if (bean.PsSpecNo == psDetail1.PsSpecNo && psDetail?.BranchNo != null && psDetail1.BranchNo != null && psDetail?.BranchNo == psDetail1.BranchNo) {
                        val promptDialog = PromptDialog(activity, "第" + (i + 1) + "行存在相同规格(" + bean.PsUnitNo + ")！")
                        promptDialog.hideCancel()
                        promptDialog.setOkBtn("确认")
                        promptDialog.show()
                        return true
                    }
            }
        }
        return false
    }

    /**
     * A spec that duplicates another row's spec on the same branch is rejected before any field
     * changes. Only the tapped row is redrawn. OldPsSpecNo keeps the value captured at load.
     */
    private fun applySelectedSpec(pos: Int, psDetail: PsDetail, bean: GetProductSpecificationData) {
        if (isSamePsSpec(pos, bean)) return
        psDetail.PsSpecNo = bean.PsSpecNo
        psDetail.psSpec = bean.PsSpec
        psDetail.psUnitNo = bean.PsUnitNo
        psDetail.GoodsGrade = bean.GoodsGrade
        adapter!!.notifyItemChanged(pos)
    }

    private fun onFilterZeroChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Saves the choice under the same key initFilterCheckBox reads, so it lasts across
        // screens. Data is only rebuilt once rows exist.
        SpHelper.getInstance("").putBoolean("fresh_purchase_filter_zero_request", isChecked)
        if (originalData.isNotEmpty()) {
            refreshAdapterData()
        }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, pos: Int) {
        when (view.id) {
            R.id.tv_fresh_item_spec -> {
                selectItemSpec(pos)
            }
        }
    }

    private fun updateFreashPrBillBranchDetail() {
        val bean = UpdateFreashPrBillBranchDetailReq()
        val waveNo = getWaveNo()
        //只发送勾选了的
        val list = mutableListOf<PsDetail>()
        // If adapterData has more rows than there are check flags, branchCheckList[i] below would
        // go out of range, so the submit stops here.
        if (adapterData.size > branchCheckList.size) {
            showToast("数据异常请检查数据！")
            return
        }
        for (i in adapterData.indices) {
            val psDetail = adapterData[i]
            // Only rows that are both modifiable and checked are sent. A blank distributeQty goes
            // as null, and WaveNo is set only when the arguments carry a non-empty wave number.
            if (psDetail.canModify() && branchCheckList[i]) {
                psDetail.distributeQty = if (CommonUtils.isNotBlank(psDetail.distributeQty)) psDetail.distributeQty else null
                if (!TextUtils.isEmpty(waveNo)) {
                    psDetail.WaveNo = waveNo
                }
                list.add(psDetail)
            }
        }
        //总是提交被隐藏的记录
        val zeroFilterChecked = binding!!.cbFilterZeroRequest.isChecked
        for (psDetail in originalData) {
            if (shouldHideFromList(psDetail, zeroFilterChecked)) {
                list.add(psDetail)
            }
        }

        bean.setDetailList(list)
        val observable = api.updateFreashPrBillBranchDetail(bean)
        observable.`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this))).subscribe(ProgressSubscriber<Any>(activity) { resp -> handleUpdateResult(resp) })
    }

    private fun onCompleteClick(view: View?) {
        updateFreashPrBillBranchDetail()
    }

    private fun onCancelClick(view: View?) {
        if (activity != null) {
            (activity as CallFreshPurchaseActivity).cancelDistributeComplete()
        }
    }

    private fun handleUpdateResult(resp: Any?) {
        showToast("操作成功")
        if (activity != null) {
            // The total adds distributeQty over the visible rows only, as converted by
            // PriceNumberHelper.getQty2.
            requireActivity().setResult(Activity.RESULT_OK)
            var totalQty = 0.0
            for (psDetail in adapterData) {
                totalQty += PriceNumberHelper.getQty2(psDetail.distributeQty)
            }
            (activity as CallFreshPurchaseActivity).distributeComplete(totalQty)
        }
    }

    /**
     * Each row is tagged with the sheet number and the operator id. distributeQty starts as the
     * string form of getAdjustedQuantity(), and OldPsSpecNo records the spec the row arrived with.
     */
    private fun handlePsDetailLoaded(sheetNo: String?, list: List<PsDetail>) {
        for (psDetail in list) {
            psDetail.SheetNo = sheetNo
            psDetail.OperId = io.reactivex.exceptions.UserSession.getOperId()
            psDetail.distributeQty = psDetail.getAdjustedQuantity().toString()
            psDetail.OldPsSpecNo = psDetail.PsSpecNo
        }

        originalData.clear()
        // Rows are replaced, not appended, so a reload never duplicates entries.
        originalData.addAll(list)
        refreshAdapterData()
    }

    private fun refreshAdapterData() {
        val zeroFilterChecked = binding!!.cbFilterZeroRequest.isChecked
        adapterData.clear()
        // Both lists are cleared and refilled together, so branchCheckList[i] always belongs to
        // adapterData[i]. Modifiable rows start checked and the others start unchecked.
        branchCheckList.clear()
        for (psDetail in originalData) {
            if (!shouldHideFromList(psDetail, zeroFilterChecked)) {
                // The same PsDetail objects sit in both lists, so edits made in the list remain
                // after a filter toggle.
                adapterData.add(psDetail)
                branchCheckList.add(psDetail.canModify())
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    private fun shouldHideFromList(psDetail: PsDetail, zeroFilterChecked: Boolean): Boolean {
        // Rows with BranchNo "sykc" are hidden whatever the filter says. With the filter on, rows
        // whose final request qty parses to 0.0 are also hidden.
        if ("sykc" == psDetail.BranchNo) {
            return true
        }
        if (zeroFilterChecked && CommonUtils.parseDoubleSafe(psDetail.getFinalRequestQty()) == 0.0) {
            return true
        }
        return false
    }

    /**
     * The sales column shows stock as well when ErpVersionType reports either isYuShang or
     * isYunFan.
     */
    private fun supportStock(): Boolean = ErpVersionType.isYuShang() || ErpVersionType.isYunFan()

}
