/*
 * Shows the sort groups fetched through the view model, lets the user search them, and opens an
 * editor to change a group or add one. initView registers the result launcher and requests the
 * list. The groupList LiveData then replaces both groupList and the adapter rows through
 * onGroupDataChanged. Row taps pass the group's GatherNo to SortGroupEditorActivity, and the
 * top-right button opens the editor for a new group. An editor result of 400 triggers a fresh
 * fetch, which flows back through the same observer.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.databinding.ActivitySortGroupBinding
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.SortGroupList
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import com.blankj.utilcode.util.KeyboardUtils

@UIPath("main-picking_group")
class SortGroupActivity : BaseVMActivity<SortViewModel, ActivitySortGroupBinding>() {
    private lateinit var groupAdapter: BaseQuickAdapter<SortGroupList, BaseViewHolder>
    /**
     * Holds the last loaded groups. It stays unassigned until the first groupList emission, and
     * each later emission replaces it whole.
     */
    private lateinit var groupList: List<SortGroupList>
    private lateinit var activityResult: ActivityResultLauncher<Intent>

    override fun initView() {
        vBinding.top.ivRight.visibility = View.VISIBLE
        vBinding.top.ivRight.setOnClickListener(this::onAddClick)
        initAdapter()
        vModel.getSortGroupList()
        // The launcher must be registered before the activity reaches STARTED. Both the row click
        // and the add button launch through it, and onActivityResult decides whether to reload.
        activityResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), this::onActivityResult
        )
        vBinding.etSearch.addTextChangedListener(object : KmTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Until onGroupDataChanged has assigned groupList there is nothing to filter.
                if (!this@SortGroupActivity::groupList.isInitialized) return
                if (s.toString().isEmpty()) {
                    groupAdapter.setNewData(groupList)
                    KeyboardUtils.hideSoftInput(getActivity())
                } else {
                    // Case-sensitive substring match on GatherNo or GatherName. The adapter gets
                    // the filtered result, while groupList keeps every group so clearing the text
                    // can restore them all.
                    groupAdapter.setNewData(groupList.filter {
                        it.GatherNo.contains(s.toString()) || it.GatherName.contains(s.toString())
                    })
                }
            }
        })
    }

    override fun observeData() {
        vModel.groupList.observe(this) {
            onGroupDataChanged(it)
        }
    }

    fun initAdapter() {
        groupAdapter = object :
            BaseQuickAdapter<SortGroupList, BaseViewHolder>(R.layout.item_sort_group) {
            override fun convert(helper: BaseViewHolder, item: SortGroupList) {
                helper.setText(R.id.tv_name, item.GatherName)
                helper.setText(R.id.tv_area, item.BranchName)
                val tvEntireFlag = helper.getView<TextView>(R.id.img_coupon_type)

                // An EntireFlag of "1" shows 整件 in the theme's main color on blue. Any other
                // value, including null, falls through to the yellow 散件 style.
                if ("1" == item.EntireFlag) {
                    tvEntireFlag.text = "整件"
                    val blueColor = ThemeUtil.getCustomBackground(mContext, R.attr.theme_main_color)
                    tvEntireFlag.setTextColor(blueColor as Int)
                tvEntireFlag.setBackgroundColor(resources.getColor(R.color.bg_sort_group_blue))
                } else {
                    tvEntireFlag.text = "散件"
                    tvEntireFlag.setTextColor(resources.getColor(R.color.text_sort_group_yellow))
                    tvEntireFlag.setBackgroundColor(resources.getColor(R.color.bg_sort_group_yellow))
                }
            }
        }.apply { setEmptyView(EmptyViewFactory.create("暂无分拣组")) }

        groupAdapter.setOnItemClickListener { _, _, position ->
            onGroupItemClick(position)
        }
        vBinding.rvList.layoutManager = LinearLayoutManager(this)
        vBinding.rvList.adapter = groupAdapter

    }


    private fun onGroupItemClick(position: Int) {
        val intent = Intent(getActivity(), SortGroupEditorActivity::class.java)
        val item = groupAdapter.getItem(position)
        // item is nullable, so the editor may receive a null intent_id. An existing group is
        // identified to the editor only by its GatherNo.
        intent.putExtra("intent_id", item?.GatherNo)
        activityResult.launch(intent)
    }

    private fun onAddClick(view: View?) {
        // Without the add grant for SORT_GROUP the tap does nothing. Otherwise the editor opens
        // for a new group, marked by the newSortGroup flag instead of an intent_id.
        if (OperatorGrantHelper.checkAddGrant(OrderKind.SORT_GROUP)) {
            val intent = Intent(getActivity(), SortGroupEditorActivity::class.java)
            intent.putExtra("newSortGroup", true)
            activityResult.launch(intent)
        }
    }

    private fun onActivityResult(result: ActivityResult) {
        // Only result code 400 refetches the list. Any other result, including a cancelled editor,
        // leaves the current rows and search filter untouched.
        if (result.resultCode == 400) {
            vModel.getSortGroupList()
        }
    }

    private fun onGroupDataChanged(data: BaseData1<SortGroupList>) {
        // Throws if the response carries a null list. Until this has run once, the search watcher
        // filters nothing.
        groupList = data.list!!
        groupAdapter.setNewData(groupList)
    }
}
