/*
 * Edits one delivery area: its name, its memo and an ordered list that mixes branches (CustFlag
 * other than "1") with customers (CustFlag "1"). The presenter's branchList LiveData is the source
 * of the list. Each value it emits is copied into mAdapterData by handleFirstAreaList, and picker
 * results go through replaceEntries, which writes branchList rather than the adapter. Saving
 * passes the area number to the presenter, and a successful save sets the result and closes the
 * screen.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityDeliveryAreaEditBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.bean.ClientInfo
import com.garsavel.merchantassistant.net.response.GetBranchAreaDetailResponse
import com.garsavel.merchantassistant.net.response.GetBranchAreaListResponse
import com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryAreaEditPresenter
import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectBranchActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectCustomerActivity
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint

/**
 * 配送分区编辑: name, memo and the branches of one delivery area; a new area when no area is passed.
 */
@AndroidEntryPoint
class DeliveryAreaEditActivity : Hilt_DeliveryAreaEditActivity<DeliveryAreaEditPresenter>() {
    private lateinit var mBinding: ActivityDeliveryAreaEditBinding
    internal lateinit var mAdapter: BaseQuickAdapter<GetBranchAreaDetailResponse, BaseViewHolder>
    /**
     * Backing list given to the adapter; it is cleared and refilled in place, so the adapter keeps
     * the same list object.
     */
    internal val mAdapterData: MutableList<GetBranchAreaDetailResponse> = ArrayList()
    private var areaData: GetBranchAreaListResponse? = null

    override fun initData() {
        mBinding = ActivityDeliveryAreaEditBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // The name and memo fields are bound two-way to the presenter's areaName and areaMemo.
        mBinding.viewModel = mPresenter
        mBinding.lifecycleOwner = this
        // The safe cast gives null when the extra is missing or of another type, which selects
        // new-area mode and the 新增分区 title.
        areaData = intent.getSerializableExtra(DATA) as? GetBranchAreaListResponse
        mBinding.layoutTitle.tvTitle.text = if (areaData == null) "新增分区" else "编辑分区"
        handleAreaImageButton(this, mBinding.layoutTitle.ivBack)
        mBinding.layoutTitle.tvRightTx.also {
            it.text = "保存"
            it.visibility = View.VISIBLE
            handleAreaTextView(this, it)
        }
        mBinding.ivAddBranch.click {
            AlertDialog.Builder(this).setItems(arrayOf("机构", "客户")) { _, which ->
                if (which == 0) chooseBranch() else chooseClient()
            }.show()
        }

        mAdapter = object : BaseQuickAdapter<GetBranchAreaDetailResponse, BaseViewHolder>(R.layout.item_delivery_area_edit, mAdapterData) {
            protected override fun convert(helper: BaseViewHolder, item: GetBranchAreaDetailResponse) {
                // addOnClickListener routes delete-button taps to the item-child listener set
                // below.
                helper.setText(R.id.tv_branch_name, item.BranchName)
                    .addOnClickListener(R.id.btn_delete)
            }
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.btn_delete) {
                // The adapter position indexes mAdapterData, which handleFirstAreaList fills in
                // branchList order, and is passed to the presenter unchanged.
                mPresenter.removeBranch(position)
                mAdapter.notifyItemRemoved(position)
            }
        }
        mBinding.rvBranch.adapter = mAdapter

        // Each emission replaces the whole displayed list, including the list that replaceEntries
        // sets after a pick.
        mPresenter.branchList.observe(this) { handleFirstAreaList(this, it) }
        mPresenter.saveEditAreaSuccess.observe(this) { handleAreaFlag(this, it) }

        // Runs only in edit mode; a new area starts with an empty name, memo and list.
        areaData?.let {
            mPresenter.areaName.value = it.BranchAreaName
            mPresenter.areaMemo.value = it.Memo
            mPresenter.loadAreaBranchList(it)
        }
    }

    /**
     * Multi-select of branches; "param" = FROM makes the picker offer the remaining stock entry.
     */
    private fun chooseBranch() {
        val intent = Intent(this, SelectBranchActivity::class.java).putExtra("param", FROM)
        // Preselects the branch entries; for example B01 ("0"), C9 ("1") and B02 ("0") give
        // B01,B02, joined with the same "," separator that is passed next.
        val selected = mAdapterData.filter { it.CustFlag != "1" }.joinToString(",") { it.BranchNo }
        BaseSelectActivity.startActivityForMultiple<BranchInfo>(this, intent, selected, ",") { list ->
            handleSecondAreaList(this, list)
        }
    }

    /** Customers stand in the list beside the branches, with CustFlag "1". */
    private fun chooseClient() {
        val intent = Intent(this, SelectCustomerActivity::class.java).putExtra("param", FROM)
        // The same list gives C9 here.
        val selected = mAdapterData.filter { it.CustFlag == "1" }.joinToString(",") { it.BranchNo }
        BaseSelectActivity.startActivityForMultiple<ClientInfo>(this, intent, selected, ",") { list ->
            handleThirdAreaList(this, list)
        }
    }

    /** Replaces the entries of one kind (CustFlag) by the picked ones, in the picked order; kept entries stay as they were. */
    private fun replaceEntries(custFlag: String, picked: List<Pair<String, String>>) {
        // Keying by BranchNo lets a re-picked entry keep its existing object and fields.
        val old = mAdapterData.associateBy { it.BranchNo }
        // Entries of the other kind stay untouched; anything whose CustFlag is not "1" counts as a
        // branch.
        val others = mAdapterData.filter { (it.CustFlag == "1") != (custFlag == "1") }
        val entries = picked.map { (no, name) ->
            old[no] ?: GetBranchAreaDetailResponse(areaData?.BranchAreaNo, name, no, "", custFlag)
        }
        // Other-kind entries come first, then the picked ones, and OrderyBy is renumbered from 0;
        // for example B01, C9, B02 with branches B02 and B03 picked gives C9 "0", B02 "1", B03
        // "2", where B02 is the old entry and B03 is new.
        val result = (others + entries).mapIndexed { i, it -> it.copy(OrderyBy = i.toString()) }
        // Setting the LiveData triggers handleFirstAreaList, which refills the adapter.
        mPresenter.branchList.value = result.toMutableList()
    }

    private fun save() {
        // areaData is null for a new area, so the presenter receives a null area number.
        mPresenter.saveArea(areaData?.BranchAreaNo)
    }

    companion object {
        /**
         * startActivityForResult sends this code, and the caller sees it in onActivityResult.
         */
        private const val REQUEST_CODE = 112
        private const val DATA = "data"
        /** Passed as "param" to the branch and customer pickers. */
        const val FROM: String = "DeliveryAreaEditActivity"

        @JvmStatic
        @JvmOverloads
        fun startActivityForResult(activity: Activity, data: GetBranchAreaListResponse? = null) {
            val intent = Intent(activity, DeliveryAreaEditActivity::class.java).putExtra(DATA, data)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

        @JvmStatic
        fun handleAreaText(activity: DeliveryAreaEditActivity, name: String?): Any {
            // Compares first, because setText resets the cursor and fires text watchers even for
            // an equal string.
            if (activity.mBinding.etAreaName.text.toString() != name) activity.mBinding.etAreaName.setText(name)
            return Unit
        }

        @JvmStatic
        fun handleAreaImageButton(activity: DeliveryAreaEditActivity, back: ImageButton): Any {
            back.click { activity.finish() }
            return Unit
        }

        @JvmStatic
        fun handleAreaTextView(activity: DeliveryAreaEditActivity, saveView: TextView): Any {
            saveView.click { activity.save() }
            return Unit
        }

        /** After a save the area list reloads, since it only reloads for DeliveryAreaActivity.RESULT_CODE. */
        @JvmStatic
        fun handleAreaFlag(activity: DeliveryAreaEditActivity, success: Boolean?): Any {
            // A null or false value leaves the screen open with its edits.
            if (success == true) {
                activity.setResult(DeliveryAreaActivity.RESULT_CODE)
                activity.finish()
            }
            return Unit
        }

        @JvmStatic
        fun handleFirstAreaList(activity: DeliveryAreaEditActivity, list: List<GetBranchAreaDetailResponse>?): Any {
            activity.mAdapterData.clear()
            list?.let { activity.mAdapterData.addAll(it) }
            activity.mAdapter.notifyDataSetChanged()
            return Unit
        }

        @JvmStatic
        fun handleSecondAreaList(activity: DeliveryAreaEditActivity, list: List<Any>): Any {
            // filterIsInstance drops anything that is not a BranchInfo; each branch becomes a
            // branchId/branchName pair stored with CustFlag "0".
            activity.replaceEntries("0", list.filterIsInstance<BranchInfo>().map { it.branchId to it.branchName })
            return Unit
        }

        @JvmStatic
        fun handleThirdAreaList(activity: DeliveryAreaEditActivity, list: List<Any>): Any {
            // Customers map custId and custName the same way and are stored with CustFlag "1".
            activity.replaceEntries("1", list.filterIsInstance<ClientInfo>().map { it.custId to it.custName })
            return Unit
        }
    }
}
