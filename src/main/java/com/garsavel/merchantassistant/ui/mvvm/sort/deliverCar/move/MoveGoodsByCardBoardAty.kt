/*
 * Lets the user move picked goods off one card board onto a new one. startAtyForResult copies each
 * goods row, turning its actual quantity into originalQty as the upper limit and resetting the
 * actual quantity to zero, and passes in the rows and the card board numbers already used. A
 * scanned card board number is checked against that local list first and then through the view
 * model before it fills tvCardBoard. On confirm the quantities are validated, the view model's
 * cardBoardMove runs, and the rows return through DataTransUtil to the onDone callback.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.move

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.garsavel.device.util.DoubleUtils
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityMoveGoodsByCardBoardBinding
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.detail.DeliverCarDetailViewModel
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.DataTransUtil
import com.garsavel.merchantassistant.util.ScanUtils
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.isNotEmpty
import dagger.hilt.android.AndroidEntryPoint
import app.util.CommonUtils

/**
 * 移出卡板
 */
@AndroidEntryPoint
class MoveGoodsByCardBoardAty : Hilt_MoveGoodsByCardBoardAty() {

    private val vBinding by lazy { ActivityMoveGoodsByCardBoardBinding.inflate(LayoutInflater.from(this)) }
    private val viewModel: DeliverCarDetailViewModel by viewModels()
    private lateinit var mScanGoodsView: ScanGoodsView
    private lateinit var goodsAdapter: MoveGoodsByCardBoardAdapt

    /**
     * Read lazily, so the extras are taken from the launching intent on first use.
     */
    private val sheetNo by lazy { intent.getStringExtra("SheetNo") }
    var branchId = ""
    private val cardBoardNos by lazy { intent.getStringArrayListExtra("list") }
    /**
     * Filled by startAtyForResult under "itemListBean"; the cast is unchecked, so a value of
     * another type under that key only fails when rows are used.
     */
    private val goodsDetail by lazy { DataTransUtil.get("itemListBean") as List<DetailBean>? }

    override fun initData() {
        setContentView(vBinding.root)
        vBinding.title.tvTitle.text =
            "移出卡板 ${goodsDetail?.get(0)?.cardBoardNo ?: ""}"
        vBinding.title.ivBack.click { onBackPressed() }
        initClick()
        initAdapter()
        initScanView()
        goodsDetail?.let {
            if (it.isNotEmpty()) {
                // Every row is expected to share one branch, so the first row's branchId is used
                // for the card board status check.
                branchId = it.first().branchId ?: ""
                goodsAdapter.setNewData(goodsDetail)
            }
        }
    }

    private fun initClick() {
        vBinding.tvCardBoard.click {
            // The card board field is filled through the scanner, and only after the status check
            // passes.
            ScanUtils.getInstance().initScan(this) {
                checkDeliverCardBoardStatus(it)
            }
        }
        vBinding.tvDone.click {
            checkDataBeforeSave()
        }
    }

    /**
     * Checks run in order: a target card board, then a positive total quantity, then no row above
     * its cap; the first failure shows a toast and stops the save.
     */
    private fun checkDataBeforeSave() {
        val cardBoardNo = vBinding.tvCardBoard.text.toString()
        if (cardBoardNo.isNotEmpty()) {
            val itemList = goodsAdapter.data
            // Quantities are summed as doubles, so rows of "0" and "2" give 2 and pass, while all
            // zeros ask the user to enter quantities.
            if (itemList.sumOf { DoubleUtils.valueOf(it.acturalQty) } > 0) {
                val overflowOriginQty = itemList.firstOrNull { DoubleUtils.valueOf(it.acturalQty) > DoubleUtils.valueOf(it.originalQty) }
                overflowOriginQty?.let {
                    showToast("移出数量不能大于拣货数量")
                    // Moves the adapter's selection to the first row whose quantity is too high,
                    // e.g. acturalQty "6" against originalQty "5".
                    goodsAdapter.selectPos = itemList.indexOf(it)
                    return
                }
                cardBoardMove(cardBoardNo)
            } else {
                showToast("请录入商品移出数量")
            }
        } else {
            showToast("请录入移入卡板号")
        }
    }

    private fun checkDeliverCardBoardStatus(newCardBoardNo: String) {
        launch {
            if (CommonUtils.isNullOrBlank(newCardBoardNo)) {
                return@launch
            }
            // a missing list of used card boards counts as the card board being used
            if (cardBoardNos?.contains(newCardBoardNo) != false) {
                showToast("卡板[$newCardBoardNo]已被使用，必须换新卡板")
                return@launch
            }
            // Only asked after the local list rules the number out, so a number known to be used
            // never reaches the view model.
            val isUsed = viewModel.checkDeliverCardBoardStatus(newCardBoardNo, branchId)
            if (isUsed) {
                showToast("卡板[$newCardBoardNo]已被使用，必须换新卡板")
            } else {
                vBinding.tvCardBoard.setText(newCardBoardNo)
            }
        }
    }

    /**
     * Only the first row's card board is sent as the source, so all rows are taken to sit on one
     * card board.
     */
    private fun cardBoardMove(newCardBoardNo: String) {
        launch {
            viewModel.cardBoardMove(
                sheetNo ?: "",
                goodsAdapter.data.first().cardBoardNo,
                newCardBoardNo,
                goodsAdapter.data.filter { DoubleUtils.valueOf(it.acturalQty) > 0 } as ArrayList<DetailBean>
            )
            val intent = Intent()
            // Unlike the request, the result holds every row, including those with zero quantity.
            DataTransUtil.put("list", goodsAdapter.data)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun initAdapter() {
        vBinding.rvGoods.layoutManager = LinearLayoutManager(this)
        goodsAdapter = MoveGoodsByCardBoardAdapt()
        // Tapping a row only changes the selection; quantities are edited inside the adapter.
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            goodsAdapter.selectPos = position
        }
        goodsAdapter.bindToRecyclerView(vBinding.rvGoods)
    }

    private fun initScanView() {
        // No goods lookup is done here: onResult is empty, and beforeSearch sends each scanned
        // barcode to the card board status check.
        mScanGoodsView = object : ScanGoodsView(this) {
            override fun onResult(detail: DetailBean) {
            }

            override fun beforeSearch(barcode: String) {
                checkDeliverCardBoardStatus(barcode)
            }
        }
        mScanGoodsView.scanBtnVisibility(View.GONE)
        mScanGoodsView.showNoResultToast(false)
        mScanGoodsView.setSearchLocal(false)
    }

    companion object {
        /**
         * @param cardBoardNos 已经使用过的卡板集合
         * @param goodsDetail 要移出的商品信息集合
         * @param onDone 确定的回调[商品集合]
         * */
        fun startAtyForResult(
            aty: BaseActivity,
            sheetNo: String,
            cardBoardNos: List<String>,
            goodsDetail: List<DetailBean>,
            onDone: (goodsList: List<DetailBean>) -> Unit
        ) {
            ActivityResultUtil(aty).startForResult(
                1,
                Intent(aty, MoveGoodsByCardBoardAty::class.java).apply {
                    putExtra("SheetNo", sheetNo)
                    putStringArrayListExtra("list", ArrayList(cardBoardNos))
                    // Copies are made so that editing quantities here does not change the caller's
                    // rows until the move is confirmed.
                    DataTransUtil.put("itemListBean", goodsDetail.map { item ->
                            DetailBean().also {
                                it.oldFlowId = item.oldFlowId
                                it.itemName = item.itemName
                                it.itemId = item.itemId
                                it.itemSubno = item.itemSubno
                                it.unitNo = item.unitNo
                                it.itemSize = item.itemSize
                                it.unitFactor = item.unitFactor
                                // The quantity already picked onto the old card board becomes the
                                // most that can be moved; with acturalQty "5", originalQty becomes
                                // "5" and acturalQty starts at "0".
                                it.originalQty = item.acturalQty
                                it.acturalQty = "0"
                                it.cardBoardNo = item.cardBoardNo
                                it.branchId = item.branchId
                                it.branchName = item.branchName
                            }
                        }
                    )
                }
            ) { _, resultCode, _ ->
                if (resultCode == Activity.RESULT_OK) {
                    (DataTransUtil.get("list") as List<DetailBean>?)?.let {
                        // Runs only on RESULT_OK and only when DataTransUtil still holds a list
                        // under "list".
                        onDone(it)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Any entered quantity or a filled card board field counts as a change; "是" goes through
        // the save checks, and "否" closes without saving.
        if (goodsAdapter.data.sumOf { DoubleUtils.valueOf(it.acturalQty) } > 0 || vBinding.tvCardBoard.text.isNotEmpty()) {
            PromptDialog(this, "数据有变动，是否保存?")
                .setBtn("否", "是").setCallBack(object : PromptDialog.CallBack {
                    override fun btnOk() {
                        checkDataBeforeSave()
                    }

                    override fun btnCancel() {
                        finish()
                    }
                }).show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Key events go to the scan view first so it can gather scanner input, then on to the
        // normal handling.
        mScanGoodsView.onKeyDown(event)
        return super.onKeyDown(keyCode, event)
    }
}
