/*
 * Shows the shelves inventory list in Compose, then checks for a saved draft under the key
 * "WMS_PD"; when the draft check calls back, it opens the detail screen flagged with hasDraft. A
 * RESULT_OK from that screen makes the view model reload the list.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.module.function.momento.DraftUtil
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.ShelvesInventoryDetailAty
import com.garsavel.merchantassistant.util.annotation.UIPath

@UIPath("main-location_count")
class ShelvesInventoryListAty : BaseActivity() {

    private val vm: ShelvesInventoryListViewModel by viewModels()

    override fun initData() {
        setContent { ShelvesInventoryListScreen() }
        initDraft()
    }

    /**
     * 加载上次草稿
     */
    private fun initDraft() {
        DraftUtil("WMS_PD").checkDraft(this) {
            openDetail()
        }
    }

    private fun openDetail() {
        val intent = Intent(this, ShelvesInventoryDetailAty::class.java).apply {
            putExtra("hasDraft", true)
        }
        startActivityForResult(intent) { result ->
            onDetailResult(result)
        }
    }

    private fun onDetailResult(result: ActivityResult) {
        // Only RESULT_OK is handled; a cancelled or any other result leaves the current list as it
        // is.
        when (result.resultCode) {
            RESULT_OK -> vm.refreshList()
        }
    }

}
