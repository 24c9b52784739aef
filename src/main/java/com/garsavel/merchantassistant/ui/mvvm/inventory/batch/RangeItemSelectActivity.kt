/*
 * Lets the user pick several range items for one inventory range and branch, with items already in
 * a caller-supplied cache pre-checked. The caller calls startActivityForResult, which fills the
 * static cacheList and passes the branch id and range as extras. initData loads the items through
 * inventoryRepository and rebuilds checkList so each flag sits at the same index as its item. Row
 * taps and the title button change flags; OK copies the checked items into the static resultList,
 * which the caller reads once through getResultListAndClear.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch

import android.app.Activity
import android.content.Intent
import app.util.CommonUtils
import androidx.activity.result.ActivityResult
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityRangeItemSelectBinding
import com.garsavel.merchantassistant.net.inventory.GetInventoryRangeItemResponse
import com.garsavel.merchantassistant.net.inventory.GetInventoryRangeListResponse
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.util.Callback
import com.garsavel.merchantassistant.util.ktExpand.click
import com.library.base.base.BaseVHAdapter
import javax.inject.Inject

class RangeItemSelectActivity : Hilt_RangeItemSelectActivity() {
    @Inject
    lateinit var inventoryRepository: InventoryRepository

    private val binding by lazy {
        ActivityRangeItemSelectBinding.inflate(layoutInflater)
    }

    /**
     * Parallel to totalData: flag i belongs to item i, so both lists are rebuilt together in
     * loadRangeItemList.
     */
    private val checkList = ArrayList<Boolean>()
    private val totalData: MutableList<GetInventoryRangeItemResponse> = ArrayList()
    /**
     * The adapter holds these exact list objects, so they are only changed in place (clear,
     * addAll, set) and never reassigned, or the adapter would stop seeing updates.
     */
    private val adapter = MyAdapter(totalData, checkList)
    override fun initData() {
        setContentView(binding.root)
        binding.titleBar.ivBack.click { finish() }
        binding.titleBar.tvRightTx.click {
            // If every flag is true, all become false; otherwise all become true. On an empty list
            // all() is true and the loop does nothing.
            val b = checkList.all { it }
            for (i in checkList.indices) {
                checkList[i] = !b
            }
            adapter.notifyDataSetChanged()
            updateTitleRightTv()
        }
        // Flips one flag and redraws just that row.
        adapter.setOnItemClickListener { _, _, position ->
            checkList[position] = !checkList[position]
            adapter.notifyItemChanged(position)
            updateTitleRightTv()
        }
        binding.rvList.adapter = adapter
        binding.tvOk.click {
            // Collects the checked items in list order.
            val selectList = ArrayList<GetInventoryRangeItemResponse>()
            for (i in checkList.indices) {
                if (checkList[i]) {
                    val get = adapter.data[i]
                    selectList.add(get)
                }
            }
            // The selection goes back through the static resultList rather than the result Intent,
            // so the caller must read it with getResultListAndClear after RESULT_OK.
            resultList.clear()
            resultList.addAll(selectList)
            setResult(Activity.RESULT_OK)
            finish()

        }
        // Items load only when both the range and the branch id extras are present; otherwise the
        // list stays empty.
        intent.getParcelableExtra<GetInventoryRangeListResponse>(RANGE)?.let { range ->
            val branchId = intent.getStringExtra(BRANCH_ID)
            if (branchId != null) loadRangeItemList(range, branchId)
        }
    }

    private fun loadRangeItemList(range: GetInventoryRangeListResponse, branchId: String) {
        CommonUtils.bindToLifecycle(inventoryRepository.getRangeItemList(range.OperRange, branchId), this)
            .subscribe(ProgressSubscriber<List<GetInventoryRangeItemResponse>>(this).ktCallback {
                totalData.clear()
                totalData.addAll(this)
                checkList.clear()
                // Starts every item unchecked so the indexes line up with totalData.
                totalData.forEach { _ ->
                    checkList.add(false)
                }
                // Items whose RangeItem equals that of any cached entry start checked, so a
                // selection passed in as rangeItemListCache shows again.
                totalData.forEach { m1 ->
                    cacheList.forEach { m2 ->
                        if (m1.RangeItem == m2.RangeItem) {
                            checkList[totalData.indexOf(m1)] = true
                        }
                    }
                }
                adapter.notifyDataSetChanged()
                updateTitleRightTv()
            })
    }

    private fun updateTitleRightTv() {
        // Shows 取消全部 ("cancel all") when every flag is set, else 选择全部 ("select all").
        binding.titleBar.tvRightTx.text = if (checkList.all { it }) "取消全部" else "选择全部"
    }

    inner class MyAdapter(
        data: List<GetInventoryRangeItemResponse>,
        private val checkList: List<Boolean>
    ) : BaseVHAdapter<GetInventoryRangeItemResponse>(R.layout.item_range_item_select, data) {
        /**
         * The R.id.image visibility follows the shared checkList flag at this row's
         * layoutPosition.
         */
        public override fun convert(helper: BaseViewHolder, item: GetInventoryRangeItemResponse) {
            helper.setText(R.id.tv_name, item.RangeItemName)
                .setGone(R.id.image, checkList[helper.layoutPosition])
        }
    }

    companion object {
        private const val BRANCH_ID: String = "BRANCH_ID"
        private const val RANGE: String = "RANGE_LIST"
        /**
         * Companion lists outlive any one activity instance and are shared by all of them.
         */
        private val resultList: MutableList<GetInventoryRangeItemResponse> = ArrayList()
        private val cacheList: MutableList<GetInventoryRangeItemResponse> = ArrayList()

        fun startActivityForResult(
            aty: BaseActivity,
            branchId: String,
            range: GetInventoryRangeListResponse,
            rangeItemListCache: ArrayList<GetInventoryRangeItemResponse>? = null,
            callback: Callback<ActivityResult>,
        ) {
            val intent = Intent(aty, RangeItemSelectActivity::class.java)
                .putExtra(BRANCH_ID, branchId)
                .putExtra(RANGE, range)
            // A null cache leaves cacheList as it is, which is empty after a previous instance's
            // onDestroy.
            if (rangeItemListCache != null) {
                cacheList.clear()
                cacheList.addAll(rangeItemListCache)
            }
            aty.startActivityForResult(intent, callback)
        }

        /**
         * The callback receives the live resultList, which is cleared right after, so a caller
         * that keeps it must copy it first.
         */
        fun getResultListAndClear(callback: (List<GetInventoryRangeItemResponse>) -> Unit) {
            callback.invoke(resultList)
            resultList.clear()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing here stops the next launch without a cache from pre-checking an old selection.
        cacheList.clear()
    }
}
