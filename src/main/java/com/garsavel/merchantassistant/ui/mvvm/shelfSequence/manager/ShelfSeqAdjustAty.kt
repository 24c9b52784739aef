/*
 * Lets the user scan shelf barcodes into an ordered list and, on leaving, offers to save that
 * order. Intent extras supply the branch, the shelf number and the flag, which are passed to both
 * the Compose screen and the scan handler. Each scanned barcode goes to the view model's
 * insertShelf, which grows uiState. Every exit, whether by back press or by the screen's finish
 * callback, goes through onFinish. onFinish reads uiState and either closes the screen or saves
 * the list first.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels

import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.view.ScanGoodsView

class ShelfSeqAdjustAty : Hilt_ShelfSeqAdjustAty() {

    private val vm by viewModels<ShelfSeqAdjustViewModel>()

    private lateinit var mScanGoodsView: ScanGoodsView

    private var branchInfo: BranchInfo? = null
    private var shelfNo: String? = null
    private var shelfFlag: String? = null

    override fun initData() {
        // Keys "branch", "intent_str" and "intent_type" must match the caller; any missing extra
        // leaves its field null.
        branchInfo = intent.getSerializableExtra("branch") as BranchInfo?
        shelfNo = intent.getStringExtra("intent_str")
        shelfFlag = intent.getStringExtra("intent_type")

        setContent {
            ShelfSeqAdjustScreen(
                branchInfo,
                shelfNo,
                shelfFlag,
                ::onFinish
            )
        }

        initScan()
        subscribeShowLoading(vm.showDialog)
        //拦截返回键
        onBackPressedDispatcher.addCallback {
            onFinish()
        }
    }

    private fun initScan() {
        mScanGoodsView = object : ScanGoodsView(this) {
            override fun beforeSearch(barcode: String) {
                //扫描检查货位是否存在
                vm.insertShelf(barcode, shelfFlag, branchInfo?.branchId)
            }

            override fun onResult(detail: DetailBean) {
            }
        }
        mScanGoodsView.setSearchLocal(false)
    }

    private fun onFinish() {
        //货位排序如果有变化则提醒是否保存
        val list = vm.uiState.value
        // Any scanned shelf triggers the prompt, because the list holds nothing else; with an
        // empty list the screen closes at once.
        if (list.isNotEmpty()) {
            val dialog = PromptDialog(this, "货位顺序没有保存，是否需要保存？")
            dialog.setBtn("否", "是").setCallBack(object : PromptDialog.CallBack {
                override fun btnCancel() {
                    finish()
                }

                override fun btnOk() {
                    //保存货位顺序
                    vm.updateShelfOrder(branchInfo?.branchId, shelfNo, vm.uiState.value.joinToString(","), shelfFlag) {
                        val bundle = Bundle()
                        bundle.putSerializable("intent_str", shelfNo)
                        val resultIntent = Intent()
                        resultIntent.putExtras(bundle)
                        // Result code 2 with shelfNo under "intent_str" is how the caller learns
                        // that a save happened; choosing "No" finishes with no result set.
                        setResult(2, resultIntent)
                        finish()
                    }
                }
            }).show()
        } else {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Key events are passed to the scan view first, then handled normally.
        mScanGoodsView.onKeyDown(event)
        return super.onKeyDown(keyCode, event)
    }
}
