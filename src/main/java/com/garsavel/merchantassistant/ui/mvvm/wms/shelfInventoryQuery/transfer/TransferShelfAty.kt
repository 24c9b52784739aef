/*
 * Runs a screen that moves a goods item's stock from an outgoing shelf to an incoming shelf in a
 * branch, returning RESULT_OK to the caller after a transfer. The caller passes the branch, goods
 * and outgoing shelf as intent extras, which are read lazily. The incoming shelf can be typed on
 * the Compose screen, picked in ShelfSelectAty, or scanned. Every path first goes through
 * viewModel.moveInQtyCheck.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityTransferShelfBinding
import com.garsavel.merchantassistant.net.request.ShelfItem
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchResponse
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.WMSStoreInfo
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.ShelfSelectAty
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.Callback
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

@AndroidEntryPoint
class TransferShelfAty : Hilt_TransferShelfAty() {
    companion object {
        const val BRANCH_INFO = "BRANCH_INFO"
        const val GOODS = "GOODS"
        const val OUT_SHELF = "OUT_SHELF"
        fun startAtyForResult(
            context: BaseActivity,
            branchInfo: WMSStoreInfo,
            goods: WMSGoodsShelfInventorySearchResponse,
            outShelf: ShelfItem,
            call: Callback<ActivityResult>
        ) {
            val intent = Intent(context, TransferShelfAty::class.java)
            intent.putExtra(BRANCH_INFO, branchInfo)
            intent.putExtra(GOODS, goods)
            // The cast selects the Serializable putExtra overload, which matches
            // getSerializableExtra on the receiving side.
            intent.putExtra(OUT_SHELF, outShelf as Serializable)
            context.startActivityForResult(intent, call)
        }
    }

    private val binding by lazy {
        ActivityTransferShelfBinding.inflate(layoutInflater)
    }
    private val viewModel: TransferShelfViewModel by viewModels()
    private val shelf by lazy { intent.getSerializableExtra(OUT_SHELF) as? ShelfItem }
    private val branchInfo by lazy { intent.getSerializableExtra(BRANCH_INFO) as? WMSStoreInfo }
    private val goods by lazy {
        // Unlike the other two extras, goods is read as a Parcelable, so callers must send it
        // through the Parcelable overload.
        intent.getParcelableExtra<WMSGoodsShelfInventorySearchResponse>(GOODS)
    }
    override fun initData() {
        subscribeShowLoading(viewModel.showDialog)
        setContentView(binding.root)
        binding.composeView.setContent {
            TransferShelfScreen(::inShelfClick) { transferShelf() }
        }
        intent.putExtra(BRANCH_INFO, branchInfo)
        intent.putExtra(GOODS, goods)
        intent.putExtra(OUT_SHELF, shelf as Serializable)
        // scanView is lateinit, so a key event reaching onKeyDown before this call would throw.
        initScan()
    }


    private lateinit var scanView: ScanGoodsView
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Each key goes to the scanner first, and default handling still runs, so keys are not
        // consumed here.
        scanView.onKeyDown(event)
        return super.onKeyDown(keyCode, event)
    }

    private fun inShelfClick() = viewModel.moveInQtyCheck {
        // If branchInfo is missing, no picker opens. The picked shelf number is passed to
        // toTransferShelf.
        branchInfo?.let { ShelfSelectAty.startActivityForResult(this, it) {
                shelfNo ->  toTransferShelf(shelfNo.shelfNo) {
            transferShelf(shelfNo.shelfNo)
        } } }
    }

    /**
     * 使用界面中填写的移入货位进行转移
     */
    private fun transferShelf() = viewModel.moveInQtyCheck {
        val inShelfNo = viewModel.uiState.value.moveInShelfName
        if (inShelfNo.isNullOrEmpty())  showToast("移入货位不能为空")
        else if (!TextUtils.isEmpty(inShelfNo) && branchInfo != null && goods != null && shelf != null) {
           launch {
               // The screen closes with RESULT_OK only when transferShelf1 returns true. On false
               // it stays open.
               if (viewModel.transferShelf1(inShelfNo, branchInfo!!, goods!!, shelf!!)) {
                   setResult(Activity.RESULT_OK)
                   finish()
               }
           }
        }
    }

    /**
     * Used for picked or scanned shelf numbers. An empty number or a missing extra does nothing.
     * After viewModel.transferShelf returns, the screen always sets RESULT_OK and finishes.
     */
    private fun transferShelf(inShelfNo: String) = viewModel.moveInQtyCheck {
        if (!TextUtils.isEmpty(inShelfNo) && branchInfo != null && goods != null && shelf != null) {
             launch {
            viewModel.transferShelf(inShelfNo, branchInfo!!, goods!!, shelf!!)
            setResult(Activity.RESULT_OK)
            finish()
        }

    }}

    private fun toTransferShelf(inShelfNo: String, openSys : () -> Unit){
        // When confirmation is required, the number is only stored in the UI state for the typed
        // path. Otherwise openSys runs the transfer at once.
        if (viewModel.scanNeedConfirmWMS){
            viewModel.upMoveInShelfNo(inShelfNo)
        } else openSys.invoke()
    }

    private fun initScan() {
        scanView = object : ScanGoodsView(this@TransferShelfAty) {
            // Lookup results are ignored. The raw barcode is treated as the incoming shelf number.
            override fun onResult(detail: DetailBean) {}
            override fun beforeSearch(barcode: String) {
                toTransferShelf(barcode){  transferShelf(barcode) }
            }
        }
        scanView.setSearchLocal(false)
    }

}
