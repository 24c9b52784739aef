/*
 * Lists the operator's departments from the view model, narrows them as the user types, and
 * returns the tapped one to the caller. initView builds the adapter, hooks the search watcher and
 * then asks the view model for departments; observeData stores each non-null list in
 * departmentList and shows it. Filtering reads departmentList, while a tap reads whatever rows the
 * adapter currently holds.
 */
package com.garsavel.merchantassistant.ui.mvvm.userManager

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityBranchInfoBinding
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.ui.mvvm.entity.OperDepartment
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.blankj.utilcode.util.KeyboardUtils

/**
 * 选择部门
 */
class SelectDepartmentActivity :
    BaseVMActivity<UserManagerViewModel, ActivityBranchInfoBinding>() {

    /**
     * Full list from the last server response. The search filter always runs against this list,
     * not against the rows the adapter is showing. Empty until a reply holds a list.
     */
    private var departmentList: List<OperDepartment> = emptyList()
    /**
     * Created in initAdapter; the text watcher, the item click and the observer all use it, so
     * initAdapter runs first in initView.
     */
    private lateinit var departmentAdapter: BaseQuickAdapter<OperDepartment, BaseViewHolder>

    override fun initView() {
        initAdapter()

        vBinding.top.edSearch.run {
            hint = "部门编码/名称"
            addTextChangedListener(object : KmTextWatcher() {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Empty input restores the full list, otherwise filter by number or name
                    if (s.toString().isEmpty()) {
                        departmentAdapter.setNewData(departmentList)
                        // Hides the keyboard only when the box is cleared; a non-empty query
                        // leaves it open.
                        KeyboardUtils.hideSoftInput(activity)
                    } else {
                        val filters = mutableListOf<OperDepartment>()
                        departmentList.forEach {
                            val contains = s.toString().run {
                                // Plain case-sensitive substring test on either field: typing "01"
                                // keeps a department whose DeptNo is "A010" even if its name lacks
                                // "01".
                                it.DeptNo.contains(this) || it.DeptName.contains(this)
                            }
                            if (contains) {
                                filters.add(it)
                            }
                        }
                        departmentAdapter.setNewData(filters)
                    }
                }
            })
        }

        vModel.getOperatorDepartment()
    }

    fun initAdapter() {
        vBinding.rvList.layoutManager = LinearLayoutManager(this)
        departmentAdapter = object : BaseQuickAdapter<OperDepartment, BaseViewHolder>(R.layout.adp_branch) {
            override fun convert(helper: BaseViewHolder, item: OperDepartment) {
                helper.setText(R.id.tv_clien_name, item.DeptName)
                    .setText(R.id.tv_link_man, item.DeptNo)
            }
        }
        vBinding.rvList.adapter = departmentAdapter
        departmentAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            // The position indexes the rows on screen, so after filtering it still picks the
            // tapped, filtered item.
            intent.putExtra("intent_department", departmentAdapter.getItem(position))
            // Result code 1002 and the extra key intent_department are how the chosen
            // OperDepartment reaches the caller.
            setResult(1002, intent)
            finish()
        }
    }

    override fun observeData() {
        vModel.operDepartmentData.observe(this) { data ->
            val desk = (data as BaseData1<OperDepartment>).list
            // A reply with a null list is ignored, leaving the previous list and rows in place.
            if (desk != null) {
                departmentList = desk
                departmentAdapter.setNewData(desk)
            }
        }
    }
}
