/*
 * Lets the user pick one or more roles from a list loaded through the view model and returns the
 * choice to the caller as an activity result. initData sets up the layout, the adapter and the
 * search box, and adds a confirm button when multi-select is on; it then asks the view model for
 * roles and starts observing. The observer fills roleList, restores earlier picks from a
 * comma-separated code string in the intent, and shows the full list, while the search watcher
 * only filters that cached list. In single-select mode a tap returns at once; in multi-select mode
 * taps toggle selectedRoles and the confirm button returns it.
 */
package com.garsavel.merchantassistant.ui.mvvm.userManager

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivityBranchInfoBinding
import com.garsavel.merchantassistant.net.request.GetOperRoleListResponse
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import dagger.hilt.android.AndroidEntryPoint
import com.blankj.utilcode.util.KeyboardUtils

@AndroidEntryPoint
class SelectRoleActivity : Hilt_SelectRoleActivity() {

    companion object{
        /**
         * Intent extra key for a comma-separated string of RoleNo values to preselect; it is read
         * in observeData each time roles arrive.
         */
        const val ROLE_CACHE = "role_cache"

        // 多选
        private val supportMul = ErpVersionType.isYuShang() || ErpVersionType.isXiaoWaSaas() || ErpVersionType.isYunFan()
    }

    /**
     * Created in initAdapter, which initData calls before the search watcher or the observer can
     * touch it.
     */
    private lateinit var roleAdapter: BaseQuickAdapter<GetOperRoleListResponse, BaseViewHolder>
    private val vBinding: ActivityBranchInfoBinding by lazy {
        ActivityBranchInfoBinding.inflate(layoutInflater)
    }
    private val vModel: UserManagerViewModel by viewModels()
    /**
     * Full list from the last load; search shows filtered copies of it, and an empty query puts
     * the whole list back.
     */
    private val roleList = arrayListOf<GetOperRoleListResponse>()

    // 已选中
    private val selectedRoles = arrayListOf<GetOperRoleListResponse>()

    override fun initData() {
        setContentView(vBinding.root)
        subscribeShowLoading(vModel.showDialog)
        initAdapter()

        // The confirm button appears only in multi-select mode, because single-select returns on
        // the first tap.
        if (supportMul){
            vBinding.top.tvRightTx.visibility = View.VISIBLE
            vBinding.top.tvRightTx.text = R.string.ok.getKMString()
            vBinding.top.tvRightTx.click {
                //多选保存
                finishPage(selectedRoles)
            }
        }

        vBinding.top.edSearch.hint = "角色编码/名称"
        vBinding.top.edSearch.addTextChangedListener(object : KmTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                // Matching is a case-sensitive substring test on code or name, so "01" matches
                // RoleNo "R0102"; a null field never matches.
                val searchText = s.toString()
                if (searchText.isEmpty()) {
                    roleAdapter.setNewData(roleList)
                    KeyboardUtils.hideSoftInput(activity)
                    return
                }

                val data = roleList.filter {
                    it.RoleNo?.contains(searchText) == true || it.RoleName?.contains(searchText) == true
                }
                roleAdapter.setNewData(data)
            }
        })

        with(vModel) {
            getRole()
        }
        observeData()
    }

    private fun finishPage(item: GetOperRoleListResponse) {
        finishPage(arrayListOf(item))
    }

    /**
     * Both paths return a list under "intent_role" with result code 1001, so a single pick is
     * wrapped and the caller handles one shape.
     */
    private fun finishPage(itemList: ArrayList<GetOperRoleListResponse>) {
        val intent = Intent()
        intent.putExtra("intent_role", itemList)
        setResult(1001, intent)
        finish()
    }

    private fun initAdapter() {
        vBinding.rvList.layoutManager = LinearLayoutManager(this)
        roleAdapter =
            object : BaseQuickAdapter<GetOperRoleListResponse, BaseViewHolder>(R.layout.adp_branch_setting) {
                override fun convert(helper: BaseViewHolder, item: GetOperRoleListResponse) {
                    // The code column shows only for YunFan; in multi-select mode the check
                    // image's visibility follows whether this RoleNo is in selectedRoles.
                    helper.setText(R.id.tv_code, item.RoleNo)
                        .setGone(R.id.tv_code, !ErpVersionType.isYunFan())
                        .setText(R.id.tv_name, item.RoleName)
                    if (supportMul){
                        helper.setGone(R.id.image,selectedRoles.any { role -> role.RoleNo == item.RoleNo })
                    }
                }
            }

        vBinding.rvList.adapter = roleAdapter

        roleAdapter.setOnItemClickListener { adapter, view, position ->
            val item = roleAdapter.getItem(position) ?: return@setOnItemClickListener
            if (supportMul) {
                // Selection is matched by RoleNo rather than by object, so roles restored from the
                // cache or reloaded still toggle; removeAll drops every entry with that code.
                if (selectedRoles.none { role -> role.RoleNo == item.RoleNo })
                    selectedRoles.add(item) else
                    selectedRoles.removeAll { role -> role.RoleNo == item.RoleNo }
                // Rebinds only this row so its check image reflects the new state.
                adapter.notifyItemChanged(position)
            } else
                finishPage(item)
        }
    }

    private fun observeData() {
        vModel.roleData.observe(this, Observer {
            (it as BaseData1<GetOperRoleListResponse>).list?.let { list ->
                roleList.clear()
                // Replaces rather than appends, so a repeated emission does not duplicate rows.
                roleList.addAll(list)
                // 回填选择角色
                intent.getStringExtra(ROLE_CACHE)?.let { codeStr ->
                    val map = list.associateBy { it.RoleNo }
                    selectedRoles.clear()
                    codeStr.split(",").forEach {
                        map[it]?.let { role -> selectedRoles.add(role) }
                    }
                }
                // Shows the full list even if a search is typed, until the text changes again.
                roleAdapter.setNewData(roleList)
            }
        })
    }
}
