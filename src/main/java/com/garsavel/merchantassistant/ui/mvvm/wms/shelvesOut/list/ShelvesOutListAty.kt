/*
 * Hosts the Compose screen that lists unshelving tasks and turns the view model's state into
 * navigation between screens. initData loads the list first and asks for unfinished tasks only
 * after that load completes. Two coroutines then collect the view model's navigation events and
 * its unfinished-task list. Each navigation event is handled once and then reset to None. Search
 * and select screens return through startActivityForResult callbacks that reload the list with the
 * chosen filters.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BranchList2Activity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.OrderSearchActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectGatherManAty
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShelvesOutDetailAty
import com.garsavel.merchantassistant.util.Tools
import com.garsavel.merchantassistant.util.annotation.UIPath
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@UIPath("main-unshelving")
@AndroidEntryPoint
class ShelvesOutListAty : Hilt_ShelvesOutListAty() {

    private val vm: ShelvesOutListViewModel by viewModels()

    companion object {
        // These keys carry the pick type to and from the search screen when it runs in
        // pick-type-only mode from searchUnShelved.
        const val EXTRA_PICK_TYPE_INITIAL_VALUE = "pickTypeInitialValue"
        const val EXTRA_PICK_TYPE_ONLY_MODE = "extra_pick_type_only_mode"
        const val EXTRA_RESULT_PICK_TYPE = "pickType"
    }

    override fun initData() {
        // checkUseOut runs in the completion callback so that the lookup by sheetId below can find
        // the task in an already loaded list.
        vm.getList(onComplete = {
            vm.checkUseOut()
        })
        setContent { ShelvesOutListScreen() }
        launch(false) {
            vm.navigationEvent.collect { event ->
                when (event) {
                    is ShelvesOutNavigationEvent.ToDetail -> {
                        val sheetId = event.data.sheetId
                        // Null name or time becomes an empty string before it is passed to the
                        // detail screen.
                        val businessName = event.data.businessName ?: ""
                        val drawTime = event.data.drawTime ?: ""
                        val storeId = event.data.storeId

                        // When the detail screen reports back, getList is called with no arguments
                        // to refresh the list.
                        ShelvesOutDetailAty.startDetail(
                            activity = this@ShelvesOutListAty,
                            sheetId = sheetId,
                            listItem = event.data,
                            branchName = businessName,
                            drawTime = drawTime,
                            storeId = storeId,
                            callback = { _ ->
                                vm.getList()
                            }
                        )
                        // This sets the event back to None so the same navigation is not acted on
                        // again.
                        vm.resetNavigation()
                    }

                    is ShelvesOutNavigationEvent.ToSearch -> {
                        // A search event always opens the finished-task search, whichever tab is
                        // showing.
                        searchFinished()
                        vm.resetNavigation()
                    }

                    is ShelvesOutNavigationEvent.ToBusiness -> {
                        startBusinessSelectActivity()
                        vm.resetNavigation()
                    }

                    ShelvesOutNavigationEvent.None -> {
                        // Do nothing
                    }
                }
            }
        }
        launch(false) {
            // collectLatest drops handling of an older list once a newer one arrives. The dialog
            // appears only for a non-empty list and only while getShowCheckOut is true.
            vm.checkOutUse.collectLatest { checkOutUseList ->
                if (checkOutUseList.isNotEmpty() && vm.getShowCheckOut()) {
                    // 按单据ID在当前列表中查找对应任务，找不到则使用未完成任务本身
                    val currentTask = vm.shelvesOutList.value.firstOrNull {
                        it.sheetId == checkOutUseList[0].sheetId
                    } ?: checkOutUseList[0]

                    // Only the first unfinished task is offered, even when several are returned.
                    showUnFinishTaskTipsDialog(currentTask)
                }
            }
        }
    }


    fun openSearch(tabIndex: Int) {
        // Tab 0 opens the unshelved search. Every other index opens the finished search.
        if (tabIndex == 0) {
            searchUnShelved()
        } else {
            searchFinished()
        }
    }

    fun searchFinished() {
        val i: Intent = Intent(this, OrderSearchActivity::class.java)

        // DataMap sets up the store filter, chosen through BranchList2Activity. DataMap3 sets up
        // the picker filter, chosen through SelectGatherManAty.
        val showPayType: HashMap<String, String> = hashMapOf("key" to "门店")
        showPayType.put("className", BranchList2Activity::class.java.name)
        showPayType.put("TITLE", "门店")
        i.putExtra("DataMap", showPayType)

        val showPickMan: HashMap<String, String> = HashMap<String, String>()
        showPickMan.put("key3", "分拣员")
        showPickMan.put("className3", SelectGatherManAty::class.java.name)
        i.putExtra("DataMap3", showPickMan)

        startActivityForResult(i) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // Missing dates fall back to Tools.getStartTime(7) and Tools.getEndTime(). Missing
                // IDs become empty strings.
                val startDate = data?.getStringExtra("startDate") ?: Tools.getStartTime(7)
                val endDate = data?.getStringExtra("endDate") ?: Tools.getEndTime()
                val id = data?.getStringExtra("ID") ?: ""
                val id3 = data?.getStringExtra("ID3") ?: ""
                // The store ID goes in the first argument and the picker ID in the last.
                vm.getList(ShelvesOutData.GetList(id, startDate, endDate, "1", null, id3))
            }
        }
    }

    private fun searchUnShelved() {
        val intent = Intent(this, OrderSearchActivity::class.java).apply {
            putExtra(EXTRA_PICK_TYPE_ONLY_MODE, true)
            val pickType = vm.currentSearchParams.value.pickType
            // The current pick type is sent so the search screen opens with it preselected. Null
            // is sent as an empty string.
            putExtra(EXTRA_PICK_TYPE_INITIAL_VALUE, pickType ?: "")
        }
        startActivityForResult(intent) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // An empty result is turned back into null, so "no pick type" reaches getList as
                // null rather than "".
                val pickType = result.data?.getStringExtra(EXTRA_RESULT_PICK_TYPE)
                    ?.takeIf { it.isNotEmpty() }
                // Only pickType is set, and every other search parameter keeps its default.
                vm.getList(ShelvesOutData.GetList(pickType = pickType))
            }
        }
    }

    /**
     * Pressing OK opens the task's detail screen. Dismissing the dialog does nothing further.
     */
    fun showUnFinishTaskTipsDialog(currentTask: ShelvesOutData.ListItem) {
        val tipsDialog = PromptDialog(this, "您有未完成的任务，是否继续？")
        tipsDialog.setCallBack(object : PromptDialog.OkCallBack() {
            override fun btnOk() {
                ShelvesOutDetailAty.startDetail(
                    activity = this@ShelvesOutListAty,
                    sheetId = currentTask.sheetId,
                    listItem = currentTask,
                    branchName = currentTask.businessName,
                    drawTime = currentTask.drawTime,
                    storeId = currentTask.storeId,
                    callback = { _ ->
                        vm.getList()
                    }
                )
            }
        })
        tipsDialog.show()
    }

    // 打开商户选择页，返回后处理所选商户
    fun startBusinessSelectActivity() {
        val businessList = vm.getBusinessListData()
        // With no businesses the select screen is never opened, and the user gets a vibrating
        // toast instead.
        if (businessList.isEmpty()) {
            showToastWithVibrator("无可用商户数据")
            return
        }

        val intent = BusinessSelectActivity.getStartIntent(
            this,
            businessList
        )
        startActivityForResult(intent) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing extra or one of another type yields null through the as? cast, and
                // then no selection is applied.
                val item = result.data?.getSerializableExtra("extra_selected_business")
                    as? BusinessSelectActivity.BusinessItem
                if (item != null) {
                    vm.handleBusinessSelected(item)
                }
            }
        }
    }
}
