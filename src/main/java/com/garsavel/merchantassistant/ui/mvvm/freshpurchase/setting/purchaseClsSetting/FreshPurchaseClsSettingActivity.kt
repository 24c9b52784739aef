/*
 * Hosts a Compose screen that edits two lists of item categories, a fresh list and a normal list,
 * held by a Hilt view model. initData draws the screen from viewModel.uiState, collects
 * viewModel.saveState and routes system back through pressBack. Adding a category opens
 * ItemClassTreeActivity, and its result becomes a FreshPurchaseItemCls that is passed to
 * viewModel.addCls. Leaving with unsaved changes asks first. Each save outcome comes back through
 * saveState to onSaveStateChanged, which shows a toast and may finish the activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.ext.showShortToast
import com.garsavel.merchantassistant.net.response.FreshPurchaseItemCls
import com.garsavel.merchantassistant.net.response.ItemClsBean
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ItemClassTreeActivity
import com.garsavel.merchantassistant.util.Callback
import com.garsavel.merchantassistant.util.ktExpand.collectIn
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import colors.ComposeColorHelper
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar

class FreshPurchaseClsSettingActivity() : Hilt_FreshPurchaseClsSettingActivity() {

  /**
   * viewModels() creates the view model lazily on first access, scoped to this activity.
   */
  private val viewModel: FreshPurchaseClsSettingViewModel by viewModels()

  override fun initData() {
    // collectAsState recomposes on each new uiState. The title bar's save goes to onSaveRequested,
    // and the per-section add callbacks, passed as switchFolding, go to addCls, with true for the
    // fresh section.
    setContent {
      val value by viewModel.uiState.collectAsState()
      ContentView(viewModel, value, ::pressBack, { onSaveRequested(this) }, ::addCls)
    }
    subscribeShowLoading(viewModel.showDialog)
    collect()
    // The callback is created enabled, so system back always runs pressBack rather than finishing
    // the activity directly. It is tied to this activity's lifecycle.
    onBackPressedDispatcher.addCallback(
        this,
        object : OnBackPressedCallback(true) {
          override fun handleOnBackPressed() {
            this@FreshPurchaseClsSettingActivity.pressBack()
          }
        })
  }

  private fun collect() {
    // Each emitted FreshPurchaseClsSaveState goes to onSaveStateChanged, with
    // Lifecycle.State.CREATED as the state passed to collectIn.
    viewModel.saveState.collectIn(this, Lifecycle.State.CREATED, { onSaveStateChanged(this, it) })
  }

  internal fun addCls(isFresh: Boolean) {
    val intent = Intent(this, ItemClassTreeActivity::class.java)
    intent.putExtra("intent_bool", true)
    // isFresh is captured in the result callback, so the chosen category lands in the list whose
    // add button was pressed.
    startActivityForResult(intent, Callback { onItemClsResult(this, isFresh, it) })
  }

  private fun pressBack() {
    // With no edits, back finishes at once and shows no prompt.
    if (viewModel.dataNoChanged()) {
      finish()
      return
    }
    // "否" finishes and drops the edits. "是" calls save(true), while the title-bar button calls
    // save(false). onSaveStateChanged finishes the activity only when the reported state has
    // finishAty set.
    PromptDialog(this, "是否保存?")
        .setBtn("否", "是")
        .setCallBack(
            object : PromptDialog.CallBack {
              override fun btnCancel() {
                finish()
              }

              override fun btnOk() {
                viewModel.save(true)
              }
            })
        .show()
  }

  companion object {
    @JvmStatic
    fun onSaveStateChanged(
        activity: FreshPurchaseClsSettingActivity,
        state: FreshPurchaseClsSaveState,
    ): Unit {
      // States flagged isInitial do nothing. A success toasts and finishes only if finishAty is
      // set. A failure shows errorMessage and never finishes.
      if (!state.isInitial) {
        if (state.succeed) {
          showShortToast(getKMString(R.string.save_success))
          if (state.finishAty) {
            activity.finish()
          }
        } else {
          activity.showToast(state.errorMessage)
        }
      }
      return Unit
    }

    @JvmStatic
    fun onItemClsResult(
        activity: FreshPurchaseClsSettingActivity,
        isFresh: Boolean,
        result: androidx.activity.result.ActivityResult,
    ) {
      // A result with no data or no "class" extra adds nothing. An extra of any type other than
      // ItemClsBean throws ClassCastException at the cast below.
      result.data?.let {
        val intent: Intent = it
        val key = "class"
        intent.getSerializableExtra(key)?.let { data ->
          val clsBean: ItemClsBean = data as ItemClsBean
          val viewModel: FreshPurchaseClsSettingViewModel =
              activity.viewModel
          val clsNo = clsBean.ItemClsNo
          val clsName = clsBean.ItemClsName
          // The type code is "0" for the fresh list and "1" for the normal list. For example,
          // isFresh = true with ItemClsNo "01" adds FreshPurchaseItemCls("01", name, "0").
          val clsType = if (isFresh) "0" else "1"
          viewModel.addCls(FreshPurchaseItemCls(clsNo, clsName, clsType))
        }
      }
    }

    @JvmStatic
    fun onSaveRequested(activity: FreshPurchaseClsSettingActivity): Unit {
      // Passes false, unlike the back-prompt path, so finishing depends on the finishAty value
      // reported for this save.
      activity.viewModel.save(false)
      return Unit
    }
  }
}

/**
 * Every parameter has a default, so it can be called with no arguments and then uses
 * hiltViewModel() and the sample lists. The first section shows copyFreshClsItems and the second
 * shows copyNormalClsItems. Deleting an item calls deleteClsItem with true or false for the
 * matching section.
 */
@Composable
internal fun ContentView(
    viewModel: FreshPurchaseClsSettingViewModel = hiltViewModel(),
    currentState: FreshPurchaseClsState = FreshPurchaseClsState(mockDetailCls, copMockDetailCls, mockDetailCls, copMockDetailCls),
    onBack : () -> Unit = {

    },

    onSaveClsData : () -> Unit = {

    },

    switchFolding : (normal : Boolean) -> Unit = {}) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ComposeColorHelper.color(R.color.color_F4F4F4))
    ) {
        // The right-hand text acts as the save button and calls onSaveClsData.
        BaseTitleBar(
            title = "采配商品",
            rightText = "保存",
            onBack = onBack,
            onRightClick = onSaveClsData
        )

        // Three list items in order: the fresh section, a 10 dp spacer, then the normal section.
        LazyColumn {
            item {
                Column {
                    FreshPurchaseClsSettingScreen(
                        title = "以下类别的计重\\计件商品才参与生鲜采配",
                        initItems = currentState.copyFreshClsItems,
                        callback = {
                            switchFolding.invoke(true)
                        },
                        itemCloseAction = {
                            viewModel.deleteClsItem(it, true)
                        },
                    )
                }
            }
            item {
                Spacer(Modifier.height(10.dp))
            }
            item {
                Column {
                    FreshPurchaseClsSettingScreen(
                        title = "以下类别的非计重\\计件商品也参与生鲜采配",
                        initItems = currentState.copyNormalClsItems,
                        callback = {
                            switchFolding.invoke(false)
                        },
                        itemCloseAction = {
                            viewModel.deleteClsItem(it, false)
                        },
                    )
                }
            }
        }

    }

}


/**
 * Calls ContentView with every default, so it renders the sample categories.
 */
@Composable
private fun GreetingPreview() {
    ContentView()
}


// Sample categories used for the default state of ContentView.
val mockDetailCls: MutableList<FreshPurchaseItemCls> by lazy {
    // Thirteen sample entries, built on first access.
    mutableListOf(
        FreshPurchaseItemCls(ItemClsNo = "01", ItemClsName = "进口水果进口水果"),
        FreshPurchaseItemCls(ItemClsNo = "010203", ItemClsName = "国产水果国产水果"),
        FreshPurchaseItemCls(ItemClsNo = "03", ItemClsName = "天国水果天国水果"),
        FreshPurchaseItemCls(ItemClsNo = "04", ItemClsName = "超级好吃水果超级好吃水果"),
        FreshPurchaseItemCls(ItemClsNo = "05", ItemClsName = "超级好吃水果"),
        FreshPurchaseItemCls(ItemClsNo = "06", ItemClsName = "超级好吃水果"),
        FreshPurchaseItemCls(ItemClsNo = "07", ItemClsName = "超级好吃水果"),
        FreshPurchaseItemCls(ItemClsNo = "08", ItemClsName = "超级好吃水果"),
        FreshPurchaseItemCls(ItemClsNo = "09", ItemClsName = "超级好吃水果"),
        FreshPurchaseItemCls(ItemClsNo = "10", ItemClsName = "超级好吃水果"),
        FreshPurchaseItemCls(ItemClsNo = "11", ItemClsName = "超级好吃水果"),
        FreshPurchaseItemCls(ItemClsNo = "12", ItemClsName = "超级好吃水果"),
        FreshPurchaseItemCls(ItemClsNo = "13", ItemClsName = "超级好吃水果"),
    )
}
/**
 * Holds the same thirteen entries as mockDetailCls but in a separate list instance, so changing
 * one list leaves the other as it was. The default state passes mockDetailCls as its first and
 * third arguments and this list as its second and fourth.
 */
val copMockDetailCls: MutableList<FreshPurchaseItemCls> by lazy {
    mutableListOf(
        FreshPurchaseItemCls(ItemClsNo = "01", ItemClsName = "进口水果进口水果"),
        FreshPurchaseItemCls(ItemClsNo = "010203", ItemClsName = "国产水果国产水果"),
        FreshPurchaseItemCls(ItemClsNo = "03", ItemClsName = "天国水果天国水果"),
        FreshPurchaseItemCls(ItemClsNo = "04", ItemClsName = "超级好吃水果超级好吃水果"),
        FreshPurchaseItemCls(ItemClsNo = "05", ItemClsName = "超级好吃水果"),
        FreshPurchaseItemCls(ItemClsNo = "06", ItemClsName = "超级好吃水果"),
        FreshPurchaseItemCls(ItemClsNo = "07", ItemClsName = "超级好吃水果"),
        FreshPurchaseItemCls(ItemClsNo = "08", ItemClsName = "超级好吃水果"),
        FreshPurchaseItemCls(ItemClsNo = "09", ItemClsName = "超级好吃水果"),
        FreshPurchaseItemCls(ItemClsNo = "10", ItemClsName = "超级好吃水果"),
        FreshPurchaseItemCls(ItemClsNo = "11", ItemClsName = "超级好吃水果"),
        FreshPurchaseItemCls(ItemClsNo = "12", ItemClsName = "超级好吃水果"),
        FreshPurchaseItemCls(ItemClsNo = "13", ItemClsName = "超级好吃水果"),
    )

}
