/*
 * Shows the inventory batches fetched through InventoryBatchSelectPresenter and lets the user
 * narrow them with the search field. Each row shows the branch, sheet number, date and a range
 * description. Tapping a row opens InventoryEntryDetailActivity with that batch. When that screen
 * returns, this one passes the same result code to its own caller and closes. The adapter's data
 * switches between the full beanList and the filtered searchBeanList as the search text changes.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityBranchInfoBinding
import com.garsavel.merchantassistant.net.response.InventoryBatchBean
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.FilterBean
import com.uber.autodispose.AutoDispose
import java.io.Serializable

/**
 * @description 库存盘点-选择批次
 */
open class InventoryBatchSelectActivity : Hilt_InventoryBatchSelectActivity() {
    private lateinit var binding: ActivityBranchInfoBinding
    /**
     * beanList holds every fetched batch; searchBeanList is reused for each filter pass, and
     * setNewData points the adapter at one or the other.
     */
    private val beanList = ArrayList<InventoryBatchBean>()
    private val searchBeanList = arrayListOf<InventoryBatchBean>()

    /**
     * 适配器
     */
    private lateinit var adapter: BaseQuickAdapter<InventoryBatchBean, BaseViewHolder>

    private lateinit var mPresenter: InventoryBatchSelectPresenter

    override fun initData() {
        binding = ActivityBranchInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The presenter is scoped to this activity's viewModelStore through the default factory.
        mPresenter = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[InventoryBatchSelectPresenter::class.java]

        binding.top.tvTitle.text = "选择盘点批次"
        binding.top.ivBack.setOnClickListener { finish() }
        binding.top.edSearch.hint = "单号后4位/盘点门店名称"

        adapter = object :
            BaseQuickAdapter<InventoryBatchBean, BaseViewHolder>(
                R.layout.adp_original_order,
                beanList
            ) {
            @SuppressLint("SetTextI18n")
            override fun convert(holder: BaseViewHolder, item: InventoryBatchBean) {
                holder.setText(R.id.tv_title, item.branchName)
                    .setText(R.id.tv_sheet_no, item.sheetNo)
                    .setText(R.id.tv_time, item.operDate)
                // Produces for example "盘点范围：X" or "盘点范围：X 包括：Y", where X is the range name (null
                // shown as empty) and Y is operRangeCheckCls.
                var result = StringBuilder()
                    .append("盘点范围：")
                    .append(CommonUtils.trimNullToEmpty(item.operRangeName))

                val operRangeCheckCls = item.operRangeCheckCls
                if (CommonUtils.isNotBlank(operRangeCheckCls)) {
                    result
                        .append(" ")
                        .append("包括：")
                        .append(operRangeCheckCls)
                }
                holder.setText(R.id.tv_range, result.toString())
            }
        }
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter

        // Returns early when ButtonUtils.isFastDoubleClick(500) reports a repeat tap.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (ButtonUtils.isFastDoubleClick(500)) return@setOnItemClickListener
            val intent = Intent(this, InventoryEntryDetailActivity::class.java)
            val bundle = Bundle()
            // The detail screen receives the batch under "InventoryBatch" with "reference" set to
            // true.
            bundle.putSerializable("InventoryBatch", adapter.getItem(position) as Serializable)
            bundle.putBoolean("reference", true)
            intent.putExtras(bundle)
            // Whatever result code the detail screen returns is forwarded unchanged, and this list
            // closes in every case.
            startActivityForResult(intent, 1) { _, resultCode, _ ->
                setResult(resultCode)
                finish()
            }
        }

        initListener()
        // Batches are fetched once when the screen starts; the subscription is auto-disposed with
        // this activity's scope.
        val inventoryBatch = mPresenter.getInventoryBatch("")
        inventoryBatch
            .`as`(AutoDispose.autoDisposable<List<InventoryBatchBean>>(CommonUtils.getAutoDisposeScope(this)))
            .subscribe(ProgressSubscriber<List<InventoryBatchBean>>(this) { getInventoryBatch(it) })

    }

    private fun getInventoryBatch(data: List<InventoryBatchBean>?) {
        data?.let {
            // Replaces the full list in place.
            beanList.clear()
            beanList.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 构建搜索条件
     */
    private fun initListener() {
        binding.top.edSearch.addTextChangedListener(object : KmTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Any non-blank text filters; blank text restores the full beanList and empties
                // the filtered list.
                if (!CommonUtils.isNullOrBlank(s.toString())) {
                    searchClientByKeyword(s.toString())
                } else {
                    adapter.setNewData(beanList)
                    searchBeanList.clear()
                }
            }
        })
    }

    /**
     * 根据关键词筛选盘点批次
     *
     * @param filter 筛选字符
     */
    fun searchClientByKeyword(filter: String) {
        var b = false
        searchBeanList.clear()
        try {
            // toByteArray uses UTF-8, so the byte count equals the char count only when every
            // character is ASCII.
            val length: Int = filter.toByteArray().size
            val length1: Int = filter.length
            b = length == length1
            if (b) {
                // ASCII input filters only when FilterBean.isNumeric accepts it. For example,
                // "0123" keeps batches whose sheetNo or branchName contains "0123", while ASCII
                // input that isNumeric rejects leaves the result empty.
                if (FilterBean.isNumeric(filter)) {
                    for (i in 0 until beanList.size) {
                        if (!TextUtils.isEmpty(beanList[i].sheetNo) && beanList[i].sheetNo.contains(
                                filter
                            )
                            || !TextUtils.isEmpty(beanList[i].branchName) && beanList[i].branchName.contains(
                                filter
                            )
                        ) {
                            searchBeanList.add(beanList[i])
                        }
                    }
                }
            } else {
                // Non-ASCII input such as "店" (3 bytes, 1 char) matches on branchName only.
                for (i in 0 until beanList.size) {
                    if (beanList[i].branchName.contains(filter)) searchBeanList.add(beanList[i])
                }
            }
        } catch (e: Exception) {
            // On an exception the error text is shown in a toast, and whatever was matched so far
            // is still displayed below.
            showToastWithVibrator(e.toString())
        }
        // The adapter now shows searchBeanList until the text changes again.
        adapter.setNewData(searchBeanList)
    }
}
