/*
 * Lets the user pick one supplier of a branch. The intent extras build a GetBranchSupInfoReq for
 * the view model, and its supplierList LiveData fills allSuppliers. The search box then filters
 * that local copy into the adapter without sending a new request. The companion functions hold all
 * the logic and take the activity as a parameter. initData runs them in a fixed order: layout set,
 * list wired, observers registered, and only then the request sent.
 */
package com.garsavel.merchantassistant.ui.mvvm.branchSupplier

import android.content.Intent
import android.view.View
import android.widget.ImageButton

import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivitySupplierListBinding
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.net.request.GetBranchSupInfoReq
import com.garsavel.merchantassistant.util.ktExpand.click

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.Disposable

/**
 * 分店供应商: lists the suppliers of one branch for a sheet type and item (extras BRANCH_CODE,
 * SHEET_TYPE, ITEM_CODE); the tapped supplier goes back as the SupInfo extra RESULT_ITEM.
 */
@AndroidEntryPoint
class BranchSupplierAty : Hilt_BranchSupplierAty() {

    private val binding: ActivitySupplierListBinding by lazy {
        ActivitySupplierListBinding.inflate(layoutInflater)
    }

    private val viewModel: BranchSupplierViewModel by viewModels()

    /**
     * Every supplier loaded; the list shows those matching the keyword.
     */
    private val allSuppliers = mutableListOf<SupInfo>()

    private val adapter: BranchSupplierAdapter by lazy { createAdapter(this) }

    override fun initData() {
        // Setting the content view first makes the lazy binding inflate here, before any helper
        // reads its views.
        setContentView(binding.root)
        initView(this)
        setupListeners(this)
        loadData(this)
    }

    companion object {

        @JvmStatic
        fun initView(aty: BranchSupplierAty) {
            aty.binding.top.tvTitle.text = "选择供应商"
            aty.binding.top.ivRight.visibility = View.GONE
            aty.binding.top.imgSearch.visibility = View.GONE
            aty.binding.recycler.layoutManager = LinearLayoutManager(aty)
            aty.binding.recycler.adapter = aty.adapter
        }

        @JvmStatic
        fun createAdapter(aty: BranchSupplierAty): BranchSupplierAdapter {
            val adapter = BranchSupplierAdapter(mutableListOf())
            adapter.setOnItemClickListener { quickAdapter, view, position ->
                onSupplierItemClick(aty, quickAdapter, view, position)
            }
            return adapter
        }

        @JvmStatic
        fun setupListeners(aty: BranchSupplierAty) {
            aty.binding.top.ivBack.click { onBackClick(aty, it) }
            aty.binding.edSearch.doAfterTextChanged { onKeywordChanged(aty, it?.toString() ?: "") }
            // Registered before loadData starts the request, so the response reaches updateList.
            aty.viewModel.supplierList.observe(aty) { updateList(aty, it) }
            aty.subscribeShowLoading(aty.viewModel.showDialog)
        }

        @JvmStatic
        fun loadData(aty: BranchSupplierAty) {
            val intent = aty.intent
            // Missing extras are sent as empty strings, and the fourth request field is null on
            // every call here.
            aty.viewModel.loadData(
                GetBranchSupInfoReq(
                    intent.getStringExtra("SHEET_TYPE") ?: "",
                    intent.getStringExtra("BRANCH_CODE") ?: "",
                    intent.getStringExtra("ITEM_CODE") ?: "",
                    null
                )
            )
        }

        @JvmStatic
        fun updateList(aty: BranchSupplierAty, list: List<SupInfo>) {
            aty.allSuppliers.clear()
            aty.allSuppliers.addAll(list)
            // Reapplying the current box text keeps a keyword typed before the data arrived.
            // Clearing first lets a reload drop suppliers that are no longer returned.
            onKeywordChanged(aty, aty.binding.edSearch.text.toString())
        }

        /**
         * Shows the suppliers whose code or name contains the keyword; a blank keyword shows all.
         */
        @JvmStatic
        fun onKeywordChanged(aty: BranchSupplierAty, keyword: String) {
            val key = keyword.trim()
            val shown = aty.allSuppliers.filter {
                // Matching ignores case, and a null code or name counts as empty. Example: the
                // keyword " ab " trims to "ab", which matches a supplier named "Fab Foods" but not
                // one with code "S01" and name "Veg".
                key.isEmpty() || (it.supId ?: "").contains(key, true) || (it.supName ?: "").contains(key, true)
            }
            // The adapter gets a fresh list, so later changes to allSuppliers do not alter what is
            // shown until the next filter pass.
            aty.adapter.setNewData(shown.toMutableList())
        }

        @JvmStatic
        fun onSupplierItemClick(aty: BranchSupplierAty, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Anything at that position that is not a SupInfo ends the tap with no result set.
            val item = adapter.getItem(position) as? SupInfo ?: return
            aty.setResult(RESULT_OK, Intent().putExtra("RESULT_ITEM", item))
            aty.finish()
        }

        @JvmStatic
        fun onBackClick(aty: BranchSupplierAty, view: ImageButton) {
            aty.finish()
        }

        @JvmStatic
        fun addDisposable(aty: BranchSupplierAty, disposable: Disposable) {
            aty.addDispose(disposable)
        }
    }
}
