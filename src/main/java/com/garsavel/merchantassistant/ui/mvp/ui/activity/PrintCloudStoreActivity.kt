/*
 * Lets the user pick one store and returns it to the caller. It loads the branches granted to the
 * current operator from the local database helper, leaves out those whose property is "8", and
 * shows the rest in a list. Tapping a row records both its index and its object. A search box
 * refilters the list on every keystroke. The OK button returns the chosen BranchInfo under
 * "Branch" with RESULT_OK, and the back button returns RESULT_CANCELED. Callers start it through
 * the companion, which uses request code 100 and a result callback.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityBranchSettingBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.ktExpand.click
import com.library.base.base.BaseAdapter
import dagger.hilt.android.AndroidEntryPoint
import com.garsavel.merchantassistant.util.ActivityResultUtil
import io.reactivex.exceptions.UserSession
import javax.inject.Inject

@AndroidEntryPoint
class PrintCloudStoreActivity : Hilt_PrintCloudStoreActivity() {
    /**
     * This is the index of the selected row in the list currently shown, not in totalBranch, and
     * -1 means nothing is selected; it is kept in step with branch.
     */
    private var position = -1
    @Inject
    lateinit var api: Api
    private lateinit var adapter: BaseAdapter<BranchInfo, BaseViewHolder>
    private var branch: BranchInfo? = null
    /**
     * This holds the full unfiltered list; filtering builds new lists, so this one stays intact
     * and can be restored.
     */
    private val totalBranch: MutableList<BranchInfo> = ArrayList()
    private lateinit var binding: ActivityBranchSettingBinding

    override fun defaultStatusBar(): Boolean = true

    override fun initData() {
        binding = ActivityBranchSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.tvTitle.text = "选择门店"
        binding.title.ivBack.click {
            setResult(RESULT_CANCELED)
            finish()
        }
        if (isLandscape()) {
            binding.title.edSearch.visibility = View.VISIBLE
        }
        binding.title.edSearch.setHint(R.string.branchHint)
        // The button is enabled from the start, so selectedStore has to handle the case where
        // nothing is selected.
        setOkBtEnable(true)
        adapter = object : BaseAdapter<BranchInfo, BaseViewHolder>(R.layout.adp_branch_setting) {
            override fun convert(helper: BaseViewHolder, item: BranchInfo) {
                helper.setText(R.id.tv_code, item.branchId)
                    .setText(R.id.tv_name, item.branchName)
                    .setVisible(R.id.image, helper.layoutPosition == position)
                val tv_code = helper.getView<TextView>(R.id.tv_code)
                val tv_name = helper.getView<TextView>(R.id.tv_name)
                val b = helper.layoutPosition == position
                if (b) {
                    tv_code?.setTypeface(null, Typeface.BOLD)
                    tv_name?.setTypeface(null, Typeface.BOLD)
                } else {
                    tv_code?.setTypeface(null, Typeface.NORMAL)
                    tv_name?.setTypeface(null, Typeface.NORMAL)
                }
                // The highlight background is applied only in landscape; in portrait, the
                // selection shows only through bold text and the visible image.
                if (b && isLandscape()) {
                    helper.setBackgroundRes(R.id.clContent, R.color.item_select_bg)
                } else {
                    helper.setBackgroundRes(R.id.clContent, R.color.white)
                }
            }
        }
        // Rebinding every row is what clears the bold text and highlight from the previously
        // selected row.
        adapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                this@PrintCloudStoreActivity.position = position
                branch = adapter.data[position].apply {
                    adapter.notifyDataSetChanged()
                    setOkBtEnable(true)
                }
            }

        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter
        // Every text change refilters the list.
        binding.edSearch.addTextChangedListener(object : KmTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                filterBranch(s.toString())
            }
        })
        binding.tvOk.click {
            selectedStore()
        }
        getBranchListForSetting()
    }

    private fun filterBranch(content: String) {
        // A blank query restores the full list and finds the selection again by identity. If
        // branch is the third element, position becomes 2; if branch is null or not in the list,
        // indexOfFirst gives -1.
        if (TextUtils.isEmpty(content.trim())) {
            position = totalBranch.indexOfFirst { it === branch }
            adapter.setNewData(totalBranch)
            return
        }
        // A non-blank query clears the selection, since indices in the filtered list no longer
        // match.
        if (totalBranch.isEmpty()) return
        position = -1
        branch = null
        val newDatas: MutableList<BranchInfo> = ArrayList()
        for (branchData in totalBranch) {
            // The search is a case-sensitive substring match, checking branchId first and then
            // branchName, so each branch is added at most once. For example, the query " 01 " is
            // trimmed to "01" and matches an id of "1001".
            if (!TextUtils.isEmpty(branchData.branchId) &&
                branchData.branchId.contains(content.trim(), false)
            ) {
                newDatas.add(branchData)
            } else if (!TextUtils.isEmpty(branchData.branchName) &&
                branchData.branchName.contains(content.trim(), false)
            ) {
                newDatas.add(branchData)
            }
        }
        adapter.setNewData(newDatas)
    }

    private fun getBranchListForSetting() {
        // If the helper returns null, the current list is left as it is.
        val branch = BranchInfoHelper.findOperatorGrantBranchList(UserSession.getOperId())
        branch?.let {
            totalBranch.clear()
            totalBranch.addAll(branch.filter { it.property != "8" })
            adapter.setNewData(totalBranch)
        }
    }

    private fun selectedStore() {
        // This shows a toast instead of returning an empty result when no row is selected.
        if (branch == null) {
            showToast("请选择一个门店")
            return
        }
        val intent = Intent()
        // The caller reads the chosen BranchInfo from the "Branch" extra of the result intent.
        intent.putExtra("Branch", branch!!)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun setOkBtEnable(booleans: Boolean) {
        // The button is fully opaque when enabled and dimmed to 0.3 when disabled.
        if (booleans) binding.tvOk.alpha = 1f else binding.tvOk.alpha = 0.3f
        binding.tvOk.isEnabled = booleans
    }

    companion object {
        /**
         * This starts the screen with request code 100, and the result is delivered to the given
         * callback.
         */
        fun startActivityForResult(activity: Activity, callback: ActivityResultCallback) {
            ActivityResultUtil(activity).startForResult(100, Intent(activity, PrintCloudStoreActivity::class.java), callback)
        }
    }
}
