/*
 * Hosts the quick shelf inventory list. On init it sets the screen content, then checks for a
 * draft under "LQ". If that check's callback fires, it opens the detail activity with hasDraft
 * set. When the detail returns RESULT_OK, the list view model refreshes.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import com.garsavel.merchantassistant.module.function.momento.DraftUtil
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.detail.ShelvesQuickInventoryDetailAty
import com.garsavel.merchantassistant.util.annotation.UIPath
import dagger.hilt.android.AndroidEntryPoint

@UIPath("main-quick_location")
@AndroidEntryPoint
class ShelvesQuickInventoryListAty: Hilt_ShelvesQuickInventoryListAty() {
  private val vm by viewModels<ShelvesQuickInventoryListViewModel>()

  override fun initData() {
    setContent(content = ComposableSingletonsShelvesQuickInventoryListAtyKt.lambda475200461)
    // setContent runs first, so the list screen is already in place before the draft callback can
    // start the detail.
    DraftUtil("LQ").checkDraft(
        this
    ) { launchDetail() }
  }

  private fun launchDetail(){
    val intent = Intent(this, ShelvesQuickInventoryDetailAty::class.java)
    // Tells the detail screen to resume from the saved draft.
    intent.putExtra("hasDraft", true)
    startActivityForResult(intent) { onDetailResult(it) }
  }

  private fun onDetailResult(result: ActivityResult){
    if (result.resultCode == RESULT_OK) {
      // Any other result code, such as a cancel, leaves the list unrefreshed.
      vm.refreshList(null)
    }
  }
}
