/*
 * Hosts a Compose screen for editing a list of branches and customers, and saves it through
 * FreshPurchaseRequestBranchSetViewModel. The screen's left toggle opens a multi-select picker for
 * branches or for customers; each result is turned into FreshPurchaseItemCls entries and handed to
 * viewModel.addBranch. Saving goes through viewModel.save: onSaveClick passes false, and the
 * back-prompt "是" button passes true. The saveState collector turns each emitted outcome into a
 * toast, and finishes the activity only when that state has finishAty set. Both the toolbar back
 * action and the system back key go through pressBack, so unsaved edits are never dropped without
 * asking.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet

import android.content.Context
import android.content.Intent

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.ext.showShortToast
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.bean.ClientInfo
import com.garsavel.merchantassistant.net.response.FreshPurchaseItemCls
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectBranchActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectCustomerActivity
import com.garsavel.merchantassistant.util.ktExpand.collectIn
import com.garsavel.merchantassistant.util.ktExpand.getKMString

class FreshPurchaseRequestBranchSetActivity : Hilt_FreshPurchaseRequestBranchSetActivity() {

    companion object {
        fun startActivity(mContext: Context) {
            mContext.startActivity(
                Intent(
                    mContext,
                    FreshPurchaseRequestBranchSetActivity::class.java
                )
            )
        }
    }

    private val viewModel by viewModels<FreshPurchaseRequestBranchSetViewModel>()

    /**
     * 监听
     */
    private fun collect() {

        // States flagged isInitial are skipped, so a toast appears only after a save has actually
        // reported an outcome.
        viewModel.saveState.collectIn(this, Lifecycle.State.CREATED) {
            if (!it.isInitial) {
                if (it.succeed) {
                    showShortToast(getKMString(R.string.save_success))
                    // A successful save closes the screen only when finishAty is set; a failed
                    // save shows its error message and always keeps the screen open.
                    if (it.finishAty) {
                        finish()
                    }
                } else {
                    showToast(it.errorMessage)
                }
            }
        }
    }


    override fun initData() {

        setContent {
            FreshPurchaseRequestBranchScreen(
                naviAction = ::pressBack,
                saveAction = ::onSaveClick,
                onLeftChecked = { isBranch ->
                    if (isBranch) {
                        selectBranch()
                    } else {
                        selectCustomer()
                    }
                }
            )
        }

        // Shows or hides the loading dialog according to the view model's showDialog stream.
        subscribeShowLoading(viewModel.showDialog)
        collect()

        // The callback is registered as enabled, so the system back key never finishes the
        // activity directly; it takes the same unsaved-changes check as the toolbar.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    pressBack()
                }
            }
        )
    }

    /**
     * 提交保存修改
     */
    private fun onSaveClick() {
        // When nothing was edited, no save request is sent; the user only gets a toast.
        if (viewModel.dataNoChanged()) {
            showToast("数据未修改")
        } else {
            viewModel.save(false)
        }
    }

    /**
     * 判断数据是否有更改。如果有更改则提示用户是否保存
     */
    private fun pressBack() {
        //先检测是否有数据编辑是未保存时，则需要提示用户是否保存数据
        if (viewModel.dataNoChanged()) {
            finish()
        } else {
            // "否" discards the edits and finishes at once, while "是" saves with true, so closing
            // waits for the saveState collector to see success.
            PromptDialog(this, "数据有变动，是否保存?")
                .setBtn("否", "是")
                .setCallBack(object : PromptDialog.CallBack {
                    override fun btnOk() {
                        viewModel.save(true)
                    }

                    override fun btnCancel() {
                        finish()
                    }
                })
                .show()
        }
    }

    private fun selectBranch() {
        val intent = Intent(this, SelectBranchActivity::class.java)
        intent.putExtra("intent_return_all_id", true)
        intent.putExtra("TITLE", title)
        intent.putExtra("sheetType", "DS")
        intent.putExtra("ColumnType", "BranchIdDb")
        BaseSelectActivity.startActivityForMultiple(
            this, intent, "0", "", true
        ) { result: List<BranchInfo> ->
            if (result.isNotEmpty()){
                val tempArrayList = ArrayList<FreshPurchaseItemCls>()
                for (branchInfo in result) {
                    // Each picked branch becomes an item tagged "2", whereas customers below are
                    // tagged "3"; for example, two picked branches produce two items tagged "2".
                    tempArrayList.add(
                        FreshPurchaseItemCls(
                            branchInfo.branchId,
                            branchInfo.branchName,
                            "2"
                        )
                    )
                }
                // The boolean tells addBranch which kind was picked: true here for branches, false
                // in selectCustomer.
                viewModel.addBranch(tempArrayList, true)
            }
        }
    }

    private fun selectCustomer() {
        val intent = Intent(this, SelectCustomerActivity::class.java)
        intent.putExtra("intent_return_all_id", true)
        BaseSelectActivity.startActivityForMultiple(
            this, intent, "0", ",", true
        ) { result: List<ClientInfo> ->

            if (result.isNotEmpty()){
                val tempArrayList = ArrayList<FreshPurchaseItemCls>()
                for (custInfo in result) {
                    tempArrayList.add(
                        FreshPurchaseItemCls(
                            custInfo.custId,
                            custInfo.custName,
                            "3"
                        )
                    )
                }
                viewModel.addBranch(tempArrayList, false)
            }
        }
    }
}
