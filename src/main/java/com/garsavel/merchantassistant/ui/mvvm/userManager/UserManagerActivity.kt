/*
 * Shows a searchable list of operators, lets the user filter it by status tab, and opens editor or
 * copy screens or deletes an operator through UserManagerViewModel. Data comes from
 * vModel.getList(): the listData observer fills dataList, and checkTab() then pushes a filtered
 * copy into the adapter. Deletion runs from a confirm dialog that records deletingOperNo before
 * calling deleteUser, and the deleteData observer then removes that entry locally. When an editor
 * or copy screen returns result code 400, the screen stores the returned OperNo and reloads, so
 * the list can scroll back to that operator.
 */
package com.garsavel.merchantassistant.ui.mvvm.userManager

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.base.orderlist.Tab
import com.garsavel.merchantassistant.base.orderlist.TabView
import com.garsavel.merchantassistant.databinding.ActivityTabSearchBinding
import com.garsavel.merchantassistant.db.helper.OperatorHelper
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.entity.UserManagerInfo
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import dagger.hilt.android.AndroidEntryPoint
import com.blankj.utilcode.util.KeyboardUtils
import app.util.CommonUtils.isNotBlank

@UIPath("main-user_manage")
@AndroidEntryPoint
class UserManagerActivity : Hilt_UserManagerActivity() {
    /**
     * Inflated lazily on first access; initData must call setContentView with vBinding.root before
     * the tab layout, list or search field are used.
     */
    private val vBinding: ActivityTabSearchBinding by lazy { ActivityTabSearchBinding.inflate(layoutInflater) }
    val vModel: UserManagerViewModel by viewModels()
    /**
     * Full unfiltered list from the last load; the adapter only ever holds a filtered copy, so
     * adapter positions index that copy.
     */
    private val dataList: MutableList<UserManagerInfo> = mutableListOf()
    lateinit var activityResult: ActivityResultLauncher<Intent>
    private var mTab: Tab = Tab.create(MasterBean.OrderStatus.QUANBU, "全部")
    /**
     * Adapter position of the highlighted row; -1 means no row is highlighted.
     */
    var selectedPos: Int = -1
    private lateinit var userAdapter: BaseQuickAdapter<UserManagerInfo, BaseViewHolder>
    /**
     * OperNo returned by the editor or copy screen, used by observeListData to find that row again
     * after reloading.
     */
    private var selectedOperId: String? = null
    private var deletingOperNo: String? = null
    private var mTabIndex = 1
    val addGrantInfo: String = getKMString(R.string.addGrantInfo)

    /**
     * Search text matches case-insensitively on name, OperNo, branch or role, and the tab filters
     * on OperStatus. A blank search or blank tab status drops that condition. For example, with
     * str "li" and tab status "1", a row passes only if one of those fields contains "li" and
     * OperStatus is "1". A null BranchName or RoleName gives null == true, which counts as no
     * match.
     */
    private fun filterByStr(list: UserManagerInfo, str: String): Boolean {
        val tabStatus = this.tabStatus
        if (isNotBlank(str) && isNotBlank(tabStatus)) {
            return (list.OperName.contains(str, true)
                    || list.OperNo.contains(str, true)
                    || list.BranchName?.contains(str, true) == true
                    || list.RoleName?.contains(str, true) == true)
                    && tabStatus == list.OperStatus
        } else if (isNotBlank(str)) {
            return list.OperName.contains(str, true)
                    || list.OperNo.contains(str, true)
                    || list.BranchName?.contains(str, true) == true
                    || list.RoleName?.contains(str, true) == true
        } else if (isNotBlank(tabStatus)) {
            return tabStatus == list.OperStatus
        }
        return true
    }

    /**
     * Rebuilds the visible list from the current search box text and tab. Search changes, tab
     * changes, reloads and deletes all go through this method.
     */
    private fun checkTab() {
        val list: MutableList<UserManagerInfo> = mutableListOf()
        dataList.forEach { if (filterByStr(it, vBinding.etSearch.text.toString())) list.add(it) }
        userAdapter.setNewData(list)
    }

    /**
     * The tab labelled 已启用 is WEISHENHE and maps to status "1", and 已停用 is YISHENHE and maps to
     * "0". The 全部 tab maps to "", so no status filter applies.
     */
    private val tabStatus: String
        get() = when (mTab.orderStatus) {
            MasterBean.OrderStatus.YISHENHE -> "0"
            MasterBean.OrderStatus.WEISHENHE -> "1"
            else -> ""
        }

    private fun initAdapter() {
        userAdapter = object : BaseQuickAdapter<UserManagerInfo, BaseViewHolder>(R.layout.item_user_manager) {
            override fun convert(helper: BaseViewHolder, item: UserManagerInfo) {
                // Highlights only the row whose position equals selectedPos; every other row gets
                // the normal selector background.
                if (helper.layoutPosition == selectedPos) {
                    helper.setBackgroundColor(R.id.cl_main, mContext.resources.getColor(R.color.item_focus))
                } else {
                    helper.setBackgroundRes(R.id.cl_main, R.drawable.selector_order_list_item_check)
                }
                helper.setText(R.id.tv_name, item.OperName)
                if (item.RoleName?.isNotEmpty() == true) {
                    // In this adapter, setGone's flag means visible: true shows the line and false
                    // hides it.
                    helper.setGone(R.id.tv_role, true)
                    helper.setText(R.id.tv_role, "所属角色：" + item.RoleName)
                } else {
                    helper.setGone(R.id.tv_role, false)
                }
                if (item.BranchName?.isNotEmpty() == true) {
                    helper.setGone(R.id.tv_branch, true)
                    helper.setText(R.id.tv_branch, "所属机构：" + item.BranchName)
                } else {
                    helper.setGone(R.id.tv_branch, false)
                }
                helper.getView<View>(R.id.tv_copy).click {
                    // Copying needs insert permission; the copy screen gets the row's OperNo under
                    // "intent_id", and its result goes to the activityResult launcher.
                    if (vModel.isInsertGrant) {
                        activityResult.launch(
                            Intent(this@UserManagerActivity.activity, UserCopyActivity::class.java).putExtra(
                                "intent_id",
                                item.OperNo
                            )
                        )
                    } else {
                        this@UserManagerActivity.showToast(addGrantInfo)
                    }
                }
                helper.getView<View>(R.id.btn_delete).click {
                    if (vModel.isDeleteGrant) {
                        val deleteInfo = getKMString(R.string.deleteInfo)
                        // The YunFan version shows a different confirmation text.
                        PromptDialog(this@UserManagerActivity.activity, if (ErpVersionType.isYunFan()) getKMString(R.string.deleteInfoYunFan) else deleteInfo)
                                .setCallBack(object : PromptDialog.OkCallBack() {
                                    override fun btnOk() {
                                        // Saved here so observeDeleteData can find which operator the
                                        // delete response refers to.
                                        selectedPos = helper.layoutPosition
                                        deletingOperNo = item.OperNo
                                        vModel.deleteUser(item.OperNo)
                                        // Closes the swiped-open menu so the row does not stay
                                        // open while the delete request runs.
                                        helper.getView<SwipeMenuLayout>(R.id.swipe_menu_layout).quickClose()
                                    }
                                })
                                .show()
                    } else {
                        this@UserManagerActivity.showToast("您没有删除权限！")
                    }
                }
                helper.getView<View>(R.id.cl_main).click {
                    val intent = Intent(this@UserManagerActivity.activity, UserEditorActivity::class.java)
                    intent.putExtra("intent_id", item.OperNo)
                    activityResult.launch(intent)
                    // Records the row before redrawing; notifyDataSetChanged is needed to repaint
                    // the old and new highlight.
                    selectedPos = helper.layoutPosition
                    notifyDataSetChanged()
                }
            }
        }
        vBinding.rvList.adapter = userAdapter
        userAdapter.setEmptyView(EmptyViewFactory.create())
        vBinding.rvList.layoutManager = LinearLayoutManager(this)
    }

    private fun initTab() {
        val tabs: MutableList<Tab> = mutableListOf()
        val allTab: Tab = Tab.create(MasterBean.OrderStatus.QUANBU, "全部")
        tabs.add(allTab)
        val waitTab: Tab = Tab.create(MasterBean.OrderStatus.WEISHENHE, "已启用")
        tabs.add(waitTab)
        val doneTab: Tab = Tab.create(MasterBean.OrderStatus.YISHENHE, "已停用")
        tabs.add(doneTab)
        for (tab in tabs) {
            vBinding.tabLayout.addStatusView(TabView.create(this, tab))
        }
        // The listener's parameters shadow the fields of the same names, so this. is needed to
        // store them before re-filtering.
        vBinding.tabLayout.setCheckListener { tab, mTab, mTabIndex ->
            this.mTabIndex = mTabIndex
            this.mTab = mTab
            checkTab()
        }
    }

    private fun observeData() {
        vModel.listData.observe(this) {
            // Each LiveData value is cast to BaseData1<UserManagerInfo>.
            observeListData(it as BaseData1<UserManagerInfo>)
        }
        vModel.deleteData.observe(this) {
            observeDeleteData(it as BaseData1<UserManagerInfo>)
        }
    }

    private fun observeListData(it: BaseData1<UserManagerInfo>) {
        dataList.clear()
        // it.list must be non-null here; the !! throws otherwise.
        dataList.addAll(it.list!!)
        userAdapter.setNewData(dataList)
        // The unfiltered list is set first, then replaced by the filtered copy, so the lookup
        // below runs on filtered positions.
        checkTab()
        // Remembers the position of the user that was just edited or copied
        userAdapter.data.filterIndexed { index, info ->
            if (!selectedOperId.isNullOrEmpty() && info.OperNo == selectedOperId) {
                selectedPos = index
                true
            } else {
                false
            }
        }
        // Only positions from 1 up to size - 1 are scrolled to; position 0 and -1 are skipped. For
        // example, if the edited operator is at index 3 of the filtered list, the list scrolls to
        // 3.
        if (selectedPos > 0 && selectedPos < userAdapter.data.size) {
            vBinding.rvList.scrollToPosition(selectedPos)
        }
    }

    private fun observeDeleteData(b: BaseData1<UserManagerInfo>) {
        // deletingOperNo is set in the delete confirmation before deleteUser is called, so later
        // search or row changes do not affect which operator is removed.
        val operNo: String? = deletingOperNo
        OperatorHelper.deleteOperator(operNo)
        // Removes only the first entry with a matching OperNo. The break is required, because
        // continuing the for-each after remove would throw ConcurrentModificationException.
        for (userManagerInfo in dataList) {
            if (operNo == userManagerInfo.OperNo) {
                dataList.remove(userManagerInfo)
                break
            }
        }
        // Re-filters so the removed row disappears under the current search and tab, then clears
        // the highlight, since positions have shifted.
        checkTab()
        selectedPos = -1
    }

    override fun initData() {
        setContentView(vBinding.root);
        subscribeShowLoading(vModel.showDialog)
        initTab()
        vBinding.top.ivRight.setVisibility(View.VISIBLE)
        // The top-right icon opens a blank editor; it also needs insert permission.
        vBinding.top.ivRight.click {
            if (vModel.isInsertGrant) {
                activityResult.launch(Intent(this, UserEditorActivity::class.java))
            } else {
                showToast(addGrantInfo)
            }
        }
        initAdapter()
        vModel.getList()
        // Only result code 400 triggers a reload; any other result leaves the list and highlight
        // untouched. The returned "intent_id" is what observeListData searches for.
        activityResult = registerForActivityResult(StartActivityForResult()) {
            if (it.resultCode == 400) {
                selectedPos = -1
                selectedOperId = it.data?.getStringExtra("intent_id")
                vModel.getList()
            }
        }
        // The ZhiYing version omits the branch from the hint, although filterByStr still matches
        // branch names.
        vBinding.etSearch.hint = if (ErpVersionType.isZhiYing()) "用户名称/角色" else "用户名称/所属机构/角色";
        vBinding.etSearch.addTextChangedListener(object : KmTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val list: MutableList<UserManagerInfo> = mutableListOf()
                // Filters with the new text directly rather than reading the field, and keeps the
                // current tab through filterByStr.
                dataList.forEach { if (filterByStr(it, s.toString())) list.add(it) }
                userAdapter.setNewData(list)
                // Clearing the search box also hides the soft keyboard.
                if (s.toString().isEmpty()) {
                    KeyboardUtils.hideSoftInput(this@UserManagerActivity.activity)
                }
            }
        })
        // Observers are attached after getList() is started; the LiveData still delivers the
        // latest value once this activity is observing.
        observeData()
    }
}
