/*
 * Creates an inventory plan: the user picks a warehouse branch, then a range from a popup loaded
 * for that branch, then, if needed, the range's items, and saves. The choices are held in
 * curBranchId, curRange and curRangeItemList. Picking a new branch clears the range and items, and
 * picking a new range clears the items, so choices go in the order branch, range, items. Items
 * come either from the goods search, filtered for duplicates and by the edit interceptor, or from
 * RangeItemSelectActivity, depending on the range's ItemFlag. Each change re-evaluates the save
 * button, and saving checks the status through the view model before it stores the plan.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.orderdetail.OrderEditInterceptorFactory
import com.garsavel.merchantassistant.databinding.ActivityInventoryPlanBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.net.inventory.GetInventoryRangeItemResponse
import com.garsavel.merchantassistant.net.inventory.GetInventoryRangeListResponse
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BranchActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemAty
import com.garsavel.merchantassistant.ui.view.MaxHeightRecyclerView
import com.garsavel.merchantassistant.util.Callback
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.library.base.base.BaseVHAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InventoryPlanActivity : Hilt_InventoryPlanActivity() {
    private val binding by lazy { ActivityInventoryPlanBinding.inflate(layoutInflater) }

    private val viewModel: InventoryPlanViewModel by viewModels()

    /**
     * Set only from the branch picker result; while it is null, range selection, item selection
     * and saving are all blocked.
     */
    private var curBranchId: String? = null

    /**
     * The chosen range. An ItemList of "1" shows the item section and requires at least one item;
     * ItemFlag decides which item picker opens.
     */
    private var curRange: GetInventoryRangeListResponse? = null

    /**
     * Data for rangeItemListAdapter; each change to it here is followed by a notify call on the
     * adapter so the list on screen stays in step.
     */
    val curRangeItemList = ArrayList<GetInventoryRangeItemResponse>()
    private val rangeItemListAdapter = RangeItemListAdapter(curRangeItemList)

    /**
     * The same value goes to the interceptor factory and to the search screen's sheet type.
     */
    private fun getTransNo(): String = "PD"


    /**
     * Built when the activity is constructed, with this activity and the sheet type;
     * goodsIntercept consults it before adding a searched item.
     */
    private val interceptorFactory = OrderEditInterceptorFactory<DetailBean>(this, getTransNo())

    /**
     * 商品添加拦截
     * 重复商品
     */
    private fun goodsIntercept(entity: DetailBean) {
        // An entry counts as a duplicate when both RangeItem and RangeItemName match the entity's
        // itemId and itemName; the return inside apply leaves goodsIntercept, so nothing is added.
        curRangeItemList.takeIf { it.isNotEmpty() }?.firstOrNull {
            it.RangeItem == entity.itemId && it.RangeItemName == entity.itemName
        }?.apply {
            showToast("请勿添加重复商品")
            return
        }

        // The plain interceptor decides whether to go on at all; after that, only a true result
        // from the dialog variant's callback adds the converted item, refreshes the list and
        // re-evaluates the save button.
        if (itemAddInterceptor(entity)) {
            itemAddInterceptorWithDialog(entity, Callback {
                if (it) {
                    curRangeItemList.add(GetInventoryRangeItemResponse.convert(entity))
                    rangeItemListAdapter.notifyDataSetChanged()
                    saveBtnClickable()
                }
            })
        }
    }

    private fun itemAddInterceptor(t: DetailBean) = interceptorFactory.interceptor(t)

    private fun itemAddInterceptorWithDialog(t: DetailBean, callback: Callback<Boolean>) {
        interceptorFactory.interceptorWithDialog(t, callback)
    }

    /**
     * Repeats the three conditions of saveBtnClickable and shows a toast for the first one that
     * fails, before any network call.
     */
    private fun save() {
        if (curBranchId == null) {
            showToast("请选择仓库")
            return
        }

        if (curRange == null) {
            showToast("请选择盘点范围")
            return
        }

        // Example: a range with ItemList "1" and no items picked stops here; with any other
        // ItemList value an empty item list is accepted.
        if ("1" == curRange?.ItemList && curRangeItemList.isEmpty()) {
            showToast("请选择范围列表")
            return
        }

        launch {
            // The request is built once and used for both the status check and the save; the !!
            // relies on the null check above, a null OperRange is sent as an empty string, and the
            // remark is trimmed.
            val request = viewModel.createSaveInventoryPlanRequest(
                curBranchId!!,
                curRange?.OperRange ?: "",
                curRangeItemList,
                binding.etRemark.text.toString().trim()
            )

            val checkRsp = viewModel.checkInventoryStatus(request)
            // Only a Code of exactly "1" lets the save go on; any other value shows ErrMsg in a
            // prompt and stops without saving.
            if ("1" != checkRsp.Code) {
                showErrorMsgPrompt(checkRsp.ErrMsg ?: "")
                return@launch
            }

            val billNo = viewModel.saveInventoryPlan(request)

            showToast(getKMString(R.string.save_success))
            // Opens the detail screen for the new bill number with "0" and an empty callback, then
            // this screen returns RESULT_OK and finishes.
            InventoryBatchDetailActivity.startAty(
                this@InventoryPlanActivity,
                billNo,
                "0"
            ) {
            }


            //创建完成后，返回主页
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Works out whether the save button is enabled from the same rules save enforces: it starts as
     * true and any failing rule sets it to false.
     */
    private fun saveBtnClickable() {
        var result = true

        if (curBranchId == null) {
            result = false
        }
        if (curRange == null) {
            result = false
        }
        if ("1" == curRange?.ItemList && curRangeItemList.isEmpty()) {
            result = false
        }

        binding.btnSave.isEnabled = result
    }

    /**
     * A prompt with a single button; cancel is hidden and the first button label is empty.
     */
    fun showErrorMsgPrompt(msg: String) {
        return PromptDialog(this, msg)
            .hideCancel()
            .setBtn("", "知道了")
            .show()
    }

    //盘点范围弹窗
    private fun showInventoryRange(branchId: String) {
        // Loads the branch's ranges in a coroutine, then shows them as a dropdown under the range
        // field; the picked entry goes to switchRangeItemView.
        launch {
            showMorePopupWindow(binding.tvInventoryCls, viewModel.getRangeList(branchId)) {
                switchRangeItemView(it)
            }
        }
    }

    fun showMorePopupWindow(
        dropDownview: View,
        rangeList: List<GetInventoryRangeListResponse>,
        checkCallback: (GetInventoryRangeListResponse) -> Unit
    ) {
        // The popup is focusable, as wide as the range field and as tall as its content; tapping a
        // row passes that position's range to the callback and dismisses the popup.
        val view = LayoutInflater.from(this).inflate(R.layout.pop_window_inventory_range, null)
        val popupWindow = PopupWindow(view)
        popupWindow.isFocusable = true
        val width: Int = binding.tvInventoryCls.width
        popupWindow.width = width
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT

        val moreAdapter: BaseVHAdapter<GetInventoryRangeListResponse> =
            object : BaseVHAdapter<GetInventoryRangeListResponse>(
                R.layout.item_inventory_range,
                rangeList
            ) {
                override fun convert(helper: BaseViewHolder, item: GetInventoryRangeListResponse) {
                    helper.setText(R.id.tvRangeName, item.OperRangeName)
                }
            }
        moreAdapter.setOnItemClickListener { adapter, view, position ->
            checkCallback.invoke(rangeList[position])
            popupWindow.dismiss()
        }
        val rv = view.findViewById<MaxHeightRecyclerView>(R.id.rv)
        rv.adapter = moreAdapter
        //设置RecyclerView最大高度
        rv.setMaxHeight(600)

        // Anchored right below dropDownview, with no offset.
        popupWindow.showAsDropDown(dropDownview, 0, 0)
    }

    /**
     * Any selection, even the same range again, discards the items picked so far.
     */
    fun switchRangeItemView(selectRange: GetInventoryRangeListResponse) {
        curRange = selectRange
        binding.tvInventoryCls.text = selectRange.OperRangeName
        // The item section is shown only for ranges whose ItemList is "1".
        binding.clRangeList.visibility = if ("1" == selectRange.ItemList) View.VISIBLE else View.GONE
        curRangeItemList.clear()
        rangeItemListAdapter.clearAndNotify()

        saveBtnClickable()
    }

    private fun toItemSearchActivity() {
        // Sets the search screen to the PANDIANPICI order kind and the sheet type, plus the branch
        // when one is set; each item that comes back goes through goodsIntercept.
        val params = SearchItemAty.Params().apply {
            setOrderKind(OrderKind.PANDIANPICI)
            setSheetType(getTransNo())
            curBranchId?.let {
                setBranchNo(it)
            }
        }

        SearchItemAty.startActivityForSearchGoods(this.activity, params) {
            goodsIntercept(it)
        }
    }

    private fun toItemSelectActivity() {
        // The !! assume toRangeItemSelectPage has checked the branch and range. The current list
        // is handed over, and on RESULT_OK it is replaced in full by the list fetched from
        // RangeItemSelectActivity.
        RangeItemSelectActivity.startActivityForResult(
            this,
            curBranchId!!,
            curRange!!,
            curRangeItemList
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                RangeItemSelectActivity.getResultListAndClear {
                    curRangeItemList.clear()
                    curRangeItemList.addAll(it)
                    rangeItemListAdapter.clearAndNotify()
                    saveBtnClickable()
                }
            }
        }
    }

    private fun toRangeItemSelectPage() {
        if (curBranchId == null) {
            showToast("请选择仓库")
            return
        }
        if (curRange == null) {
            showToast("请选择盘点范围")
            return
        }


        // An ItemFlag of "1" opens the goods search for adding single items; any other value, null
        // included, opens the range item selection screen.
        when (curRange?.ItemFlag) {
            "1" -> toItemSearchActivity()
            else -> toItemSelectActivity()
        }
    }

    private fun toSelectBranchPage() {
        val intent = Intent(this, BranchActivity::class.java).apply {
            putExtra("TITLE", "选择仓库")
            putExtra("SheetType", "PQ")
            putExtra("ColumnType", "BranchId")
        }
        // The result carries a BranchInfo under "branch"; if that extra is missing or has another
        // type, nothing changes.
        startActivityForResult(intent) {
            (it.data?.getSerializableExtra("branch") as? BranchInfo)?.let { branch ->
                curBranchId = branch.branchId
                binding.tvBranchName.text = branch.branchName
                // A new branch makes the range and its items invalid, so they are reset and the
                // item section is hidden.
                binding.tvInventoryCls.text = ""
                binding.clRangeList.visibility = View.GONE
                curRange = null
                curRangeItemList.clear()
                rangeItemListAdapter.clearAndNotify()
                saveBtnClickable()
            }
        }
    }

    //盘点范围商品列表
    inner class RangeItemListAdapter(data: List<GetInventoryRangeItemResponse>) :
        BaseVHAdapter<GetInventoryRangeItemResponse>(R.layout.item_range_lis, data) {

        /**
         * Position of the highlighted row, -1 for none; clearAndNotify resets it whenever the list
         * is replaced.
         */
        private var curSelect = -1

        fun clearAndNotify() {
            curSelect = -1
            notifyDataSetChanged()
        }

        fun updateSelect(pos: Int) {
            curSelect = pos
            notifyDataSetChanged()
        }

        override fun convert(helper: BaseViewHolder, item: GetInventoryRangeItemResponse) {
            helper.setText(R.id.tvRangeDetail, item.RangeItemName)
                .addOnClickListener(R.id.ivClose, R.id.llContent)

            // The selected row gets the yellow background and the other rows get white; ivClose is
            // passed to setGone together with it.
            if (curSelect == helper.layoutPosition) {
                helper.setGone(R.id.ivClose, true)
                    .setBackgroundColor(
                        R.id.llContent,
                        getKMColor(R.color.bg_sort_group_yellow)
                    )
            } else {
                helper.setGone(R.id.ivClose, false)
                    .setBackgroundColor(R.id.llContent, getKMColor(R.color.white))
            }
        }
    }

    override fun initData() {
        // The save button is evaluated at once, and it starts disabled because nothing is selected
        // yet.
        setContentView(binding.root)

        subscribeShowLoading(viewModel.showDialog)

        saveBtnClickable()

        binding.apply {
            titleBar.ivBack.click {
                finish()
            }

            tvBranchName.click {
                toSelectBranchPage()
            }

            tvInventoryCls.click {
                // Choosing a range needs a branch first; without one, a toast asks for it.
                curBranchId?.let {
                    showInventoryRange(it)
                } ?: showToast("请先选择仓库")
            }

            ivRangeList.click { toRangeItemSelectPage() }

            rvRangeList.apply {
                rangeItemListAdapter.apply {
                    setOnItemChildClickListener { adapter, view, position ->
                        when (view.id) {
                            R.id.ivClose -> {
                                // Removes the item at the tapped position and notifies only that
                                // removal, then re-checks whether saving is allowed.
                                curRangeItemList.removeAt(position)
                                rangeItemListAdapter.notifyItemRemoved(position)
                                saveBtnClickable()
                            }
                            R.id.llContent -> {
                                // Tapping a row's content only highlights it.
                                updateSelect(position)
                            }
                        }
                    }
                }
                adapter = rangeItemListAdapter
            }

            btnSave.click {
                save()
            }
        }
    }
}
