/*
 * Runs the screen for one shelves-out sheet: it shows the Compose content, checks scanned barcodes
 * against the next pending detail, and reacts to view model state by opening follow-up pages. The
 * sheet id, draw time, branch name and list item come from intent extras written by startDetail. A
 * scan goes through beforeSearch to vm.updateBarcodeState. putOffState leads to shelvesOutFinish,
 * and warmPutOffState opens a confirm dialog that calls vm.putOffItem. allDeal toggles the scan
 * button and, after a batch put-off, finishes the sheet. initData must build the scan view and
 * media player before the collectors can use them.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail

import com.garsavel.merchantassistant.ui.adapter.postBaseEvent
import android.content.Intent
import android.media.MediaPlayer
import android.view.KeyEvent
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.event.BaseEvent
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSGoodsQtyHelper
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutDoneActivity
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.ShelvesOutAssembleItemActivity
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.ShelvesOutGoodsAty
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.Callback
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import androidx.activity.result.ActivityResult
import app.util.CommonUtils

@AndroidEntryPoint
class ShelvesOutDetailAty : Hilt_ShelvesOutDetailAty() {

    val vm: ShelvesOutDetailViewModel by viewModels()

    private lateinit var mScanGoodsView: ScanGoodsView

    /**
     * Falls back to 0 when the extra is missing; startDetail also writes 0L for a null sheet id.
     */
    private val mSheetId: Long by lazy { intent.getLongExtra("intent_id", 0) }

    /**
     * A null or empty value changes two paths: shelvesOutFinish uses the current time instead, and
     * onBackPressed posts an event.
     */
    private val mDrawTime: String? by lazy { intent.getStringExtra("intent_str") }

    private val mBranchName: String? by lazy { intent.getStringExtra("intent_branch") }

    private val mListItem: ShelvesOutData.ListItem? by lazy {
        // The cast yields null when the extra is absent.
        intent.getSerializableExtra("DetailBean") as ShelvesOutData.ListItem?
    }

    /**
     * Set only when the batch goods page opens and cleared by the allDeal collector, so each batch
     * opening triggers at most one automatic finish.
     */
    private var isFromBatchPutOff = false

    private val mediaPlayer = MediaPlayer()

    /**
     * 收集状态流
     */
    private fun collectStatus(toCollect: suspend () -> Unit) {
        // Unlike collectStatusOnLifecycle, the block is not wrapped in repeatOnLifecycle, so it is
        // not cancelled and restarted as the activity stops and starts.
        launch(false, false, block = toCollect)
    }

    /**
     * 在STARTED生命周期内收集状态流
     */
    private fun collectStatusOnLifecycle(toCollect: suspend () -> Unit) {
        launch(false, false) {
            // Collection is cancelled below STARTED and restarted on each return to STARTED, so
            // scan-button updates happen only while the screen is visible.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                toCollect()
            }
        }
    }

    private fun initMediaPlayer() {
        // prepare() is synchronous here, so the mediaPlayer.start() in beforeSearch plays the
        // error sound with no further setup.
        val fd = assets.openFd(
            "voice_scan_error.mp3"
        )
        mediaPlayer.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
        mediaPlayer.prepare()
    }

    private fun initScan() {
        mScanGoodsView = object :
            ScanGoodsView(this@ShelvesOutDetailAty) {
            override fun onResult(detail: DetailBean) {}
            override fun beforeSearch(barcode: String) {
                (vm.shelvesOutDetail.value as List<ShelvesOutData.Detail>).run {
                    // The size check passes for any negative position, so the next check catches
                    // it. For example, size 3 and nextPosition -1 means nothing is pending, so the
                    // activity finishes with RESULT_OK.
                    if (size > vm.nextPosition) {
                        if (vm.nextPosition < 0) {
                            setResult(RESULT_OK)
                            finish()
                            return
                        }
                        val shelvesOutData = get(vm.nextPosition)
                        //货号
                        val trim = WMSGoodsQtyHelper.queryGoodsTotalSubNo(shelvesOutData.itemId)
                        val barCodeSplitArr: List<String>
                        // The item's codes are split on the full-width comma, so "A1，A2" gives
                        // [A1, A2]. A barcode is accepted if it equals the location code or
                        // exactly matches one of these entries.
                        barCodeSplitArr = trim.split("，")
                        if (barcode != shelvesOutData.locationCode) {
                            val matched = barCodeSplitArr.firstOrNull { it == barcode }
                            // With no exact match, the user gets a toast, vibration and sound, and
                            // the barcode state is left unchanged.
                            if (matched.isNullOrEmpty()) {
                                showToastWithVibrator("商品条码错误")
                                mediaPlayer.start()
                                return
                            }
                        }
                        // Marks the scanned barcode on the current detail through the view model.
                        vm.updateBarcodeState(barcode, true)
                    }
                }
            }
        }.apply { setSearchLocal(false) }
    }

    /**
     * 跳转集货位商品下架页面
     */
    fun jumpToShelvesOutAssembleItem(
        mLocationCode: String?,
        mLocationNum: String?,
        mNeedFinish: Boolean = false,
        onRefresh: (String) -> Unit
    ) {
        // onRefresh is handed to the assemble page, which invokes it with a string result.
        ShelvesOutAssembleItemActivity.startActivity(
            this,
            mSheetId,
            mLocationCode,
            mLocationNum,
            mBranchName,
            mNeedFinish,
            onRefresh
        )
    }

    /**
     * 整单下架
     */
    fun shelvesOutFinish(item: ShelvesOutData.Detail) {
        // When no item has been put off at all, the activity simply closes.
        if (vm.judgeAllNotItemPutOff()) {
            finish()
            return
        }
        //开启集货位则进入下架集货位批量确认，否则进入下架完成页面
        if (SysSettingHelper.enableCollectManage && !vm.judgeAllItemNotPutOff()) {
            val collectLocationCode = item.collectLocationCode ?: ""
            // The count is fetched asynchronously, so the jump happens inside the callback. The
            // count is formatted by getQty2 and then getQty, and the page is told to finish only
            // when every item has been put off.
            vm.toGetShelvesOutAssembleItemCodeNum(mSheetId) { itemCodeNum ->
                jumpToShelvesOutAssembleItem(
                    collectLocationCode,
                    PriceNumberHelper.getQty(PriceNumberHelper.getQty2(itemCodeNum)),
                    vm.judgeAllItemPutOff()
                ) {
                    showToast("下架完成")
                    finish()
                }
            }
        } else {
            // 没有传入时间则取当前时间
            val mCurrentTime = if (mDrawTime.isNullOrEmpty()) {
                // The current millis are formatted through DateUtil as the finish time.
                DateUtil.timeStamp2Date(System.currentTimeMillis().toString())
            } else {
                mDrawTime!!
            }
            // The done page gets the detail list cast to ArrayList. Its first callback closes this
            // screen when finished, or otherwise reloads the next item to handle; its second
            // callback opens the batch goods page.
            ShelvesOutDoneActivity.startActivity(
                this,
                mSheetId,
                mBranchName,
                mCurrentTime,
                vm.shelvesOutDetail.value as ArrayList<ShelvesOutData.Detail>,
                { finished: Boolean ->
                    if (finished) {
                        finish()
                    } else {
                        vm.toFindDealItem()
                    }
                },
                { goToShelvesOutGoodsAty() }
            )
        }
    }

    fun warmAndToPutOff(tip: String?, qty: String) {
        // Cancel does nothing; OK puts off the given quantity.
        PromptDialog(this, tip)
            .setCallBack(object : PromptDialog.CallBack {
                override fun btnCancel() {}

                override fun btnOk() {
                    vm.putOffItem(qty)
                }
            }).show()
    }

    fun goToShelvesOutGoodsAty() {
        // 批量下架，查询商品明细。
        isFromBatchPutOff = true
        // 下架总计的商品明细
        ShelvesOutGoodsAty.startActivity(
            this,
            mSheetId,
            mListItem,
            true
        ) { itemId ->
            if (CommonUtils.isNotBlank(itemId)) {
                // A non-blank item id jumps to that item; a blank one reloads the whole sheet.
                vm.toFindDealItemByItemId(itemId ?: "")
            } else {
                vm.getDetail(mSheetId)
            }
        }
    }

    companion object {
        fun startDetail(
            activity: BaseActivity,
            sheetId: Long?,
            listItem: ShelvesOutData.ListItem,
            branchName: String?,
            drawTime: String?,
            storeId: Long,
            callback: Callback<ActivityResult>
        ) {
            // The result comes back through the callback; this activity sets RESULT_OK only in the
            // scan path.
            activity.startActivityForResult(
                Intent(activity, ShelvesOutDetailAty::class.java).apply {
                    putExtra("intent_id", sheetId ?: 0L)
                    putExtra("intent_branch", branchName)
                    putExtra("intent_str", drawTime)
                    putExtra("intent_str2", storeId)
                    putExtra("DetailBean", listItem as java.io.Serializable)
                }, callback
            )
        }
    }

    override fun initData() {
        //页面内容
        setContent { ShelvesOutDetailScreen(vm, mSheetId) }
        //初始化搜索框
        initScan()
        //初始化音频播放相关
        initMediaPlayer()
        //批量下架结果
        vm.itemFinishDeal.observe(this) {
            // A false value is ignored. On true, a BaseEvent is posted before finishing so that
            // subscribers can react.
            if (it) {
                showToast("商品已全部下架")
                EventBus.getDefault().post(BaseEvent())
                finish()
            }
        }
        //内单列表单个内单数据下架
        collectStatus {
            vm.putOffState.collect {
                if (it.item != null) {
                    // Emissions without an item are skipped.
                    shelvesOutFinish(it.item!!)
                }
            }
        }
        //下架提醒，确认后继续下架
        collectStatus {
            vm.warmPutOffState.collect {
                // The dialog opens only when both the tip and the quantity are non-blank.
                if (CommonUtils.isNotBlank(it.warmTips) && CommonUtils.isNotBlank(it.qty)) {
                    warmAndToPutOff(it.warmTips, it.qty)
                }
            }
        }
        //列表下架结果
        collectStatusOnLifecycle {
            vm.allDeal.collect { status ->
                mScanGoodsView.scanBtnVisibility(if (status.allDeal) View.GONE else View.VISIBLE)
                // Only a completion that follows goToShelvesOutGoodsAty finishes the sheet
                // automatically.
                if (status.allDeal && this.isFromBatchPutOff) {
                    this.isFromBatchPutOff = false
                    vm.currentDetail.value?.let { shelvesOutFinish(it) }
                }
            }
        }
    }

    override fun onBackPressed() {
        // The event is posted on back only when no draw time was passed in.
        if (mDrawTime.isNullOrEmpty()) {
            postBaseEvent(EventBus.getDefault())
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player prepared in initData is stopped, then its resources are released.
        mediaPlayer.stop()
        mediaPlayer.release()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Key events go to the scan view first, and the default handling's result is returned.
        mScanGoodsView.onKeyDown(event)
        return super.onKeyDown(keyCode, event)
    }
}
