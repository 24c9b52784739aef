/*
 * Shows the branch list loaded into the view model's branch-archive LiveData. A search box filters
 * that list by branch name or id. Tapping a row opens the detail screen for that branch. initView
 * wires the adapter, the row click and the search watcher, then asks the view model to load;
 * observeData pushes every loaded result into the adapter. The adapter's selectPos marks the
 * highlighted row, and both a new result and any change to the search text reset it to -1.
 */
package com.garsavel.merchantassistant.ui.mvvm.branchArchive

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityRolePermissionsBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.ui.mvp.presenter.ClientInfoViewModel
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.library.base.base.BaseAdapter

@UIPath("main-branch_archive")
class BranchArchiveListActivity :
    BaseVMActivity<ClientInfoViewModel, ActivityRolePermissionsBinding>() {
    private val branchListAdapter: BranchArchiveListAdapter = BranchArchiveListAdapter()

    override fun initView() {
        // The search field is made visible only in landscape; otherwise its visibility stays as
        // the layout set it.
        with(vBinding.titleBar.edSearch) {
            if (isLandscape()) {
                visibility = View.VISIBLE
            }
            hint = getKMString(R.string.branchHint)
        }
        branchListAdapter.apply {
            setOnItemClickListener { adapter, view, position ->
                forwardItemClick(this@BranchArchiveListActivity, adapter, view, position)
            }
        }
        vBinding.rvRoleList.apply {
            adapter = branchListAdapter
        }
        vBinding.titleBar.edSearch.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // The highlight is cleared before the data is swapped, because the old index
                    // would point at a different branch in the new list. The setter redraws the
                    // old row while the old data is still in place.
                    branchListAdapter.selectPos = -1
                    // Null, empty or whitespace-only text restores the full loaded list. Before
                    // the first load that value is null, so the adapter gets null.
                    if (s == null || s.isEmpty() || s.trim().isEmpty()) {
                        branchListAdapter.setNewData(vModel.getMBranchArchiveListData()?.value?.list)
                    } else {
                        // If nothing has been loaded yet, let is skipped and the adapter keeps
                        // whatever it shows.
                        vModel.getMBranchArchiveListData()?.value?.list?.let { it ->
                            val list = arrayListOf<BranchInfo>()
                            it.forEach {
                                // This is a case-sensitive substring match on either field. For
                                // example, typing "01" keeps a branch whose id is "B01" even when
                                // its name lacks "01".
                                if (it.branchName.contains(s, false) ||
                                    it.branchId.contains(s, false)
                                ) {
                                    list.add(it)
                                }
                            }
                            branchListAdapter.setNewData(list)
                        }
                    }
                }

            })

        }
        // This only starts the request. The rows appear when the LiveData observed in observeData
        // emits.
        vModel.getBranchArchiveList()
    }

    override fun observeData() {
        vModel.getMBranchArchiveListData()?.observe(this) {
            forwardObserveData(this, it)
        }
    }

    //点击某一项
    private fun forwardItemClick(
        activity: BranchArchiveListActivity,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val branchInfo = activity.branchListAdapter.getItem(position)
        // A null item skips both the highlight and the navigation.
        branchInfo?.also {
            activity.branchListAdapter.selectPos = position
            // The detail screen gets the full loaded list, not the adapter's filtered data, or an
            // empty list if nothing is loaded.
            val list = activity.vModel.getMBranchArchiveListData()?.value?.list ?: emptyList()
            BranchArchiveDetailActivity.startAty(activity, it, list)
        }
    }
    //请求列表数据监听
    private fun forwardObserveData(activity: BranchArchiveListActivity, it: BaseData1<BranchInfo>?) {
        // Positions from the previous list are meaningless for new data, so the highlight is
        // dropped first.
        activity.branchListAdapter.selectPos = -1
        activity.branchListAdapter.setNewData(it?.list)
    }

    //分店列表数据
    inner class BranchArchiveListAdapter :
        BaseAdapter<BranchInfo, BaseViewHolder>(R.layout.item_branch_archive) {

        /**
         * This is the adapter position of the highlighted row, with -1 meaning none. The setter
         * redraws only the old row and the new row, each only if it is not -1 and is below
         * data.size. For example, moving from 2 to 5 in ten rows redraws rows 2 and 5.
         */
        var selectPos = -1
            @SuppressLint("NotifyDataSetChanged")
            set(value) {
                val temporary = selectPos
                field = value
                if (-1 != temporary && temporary < data.size)
                    notifyItemChanged(temporary)
                if (-1 != value && value < data.size)
                    notifyItemChanged(value)
            }


        override fun convert(helper: BaseViewHolder, item: BranchInfo) {
            val tvBranchName = helper.getView<TextView>(R.id.tv_branch_name)
            val tvBranchCode = helper.getView<TextView>(R.id.tv_branch_code)
            // The selected row is the one whose layoutPosition equals selectPos. It gets bold text
            // in the main text color.
            if (selectPos == helper.layoutPosition) {
                tvBranchName?.paint?.isFakeBoldText = true
                tvBranchName?.setTextColor(getKMColor(R.color.main_text_color))
                tvBranchCode?.paint?.isFakeBoldText = true
                tvBranchCode?.setTextColor(getKMColor(R.color.main_text_color))
            } else {
                tvBranchName?.paint?.isFakeBoldText = false
                tvBranchCode?.paint?.isFakeBoldText = false
            }
            helper.setText(R.id.tv_branch_name, item.branchName)
                .setText(R.id.tv_branch_code, item.branchId)
                .setBackgroundRes(
                    R.id.cl, if (selectPos == helper.layoutPosition) {
                        R.color.item_select_bg
                    } else {
                        R.drawable.selector_order_list_item_check
                    }
                )
        }

    }
}
