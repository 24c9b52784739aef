/*
 * Lets the user edit the collection location code and count for one shelves-out sheet, and reports
 * the saved code to the caller. The caller opens the screen with startActivity, which passes the
 * sheet id, code, count and branch as extras. initData binds the Compose screen to the view model,
 * forwards scanned barcodes to it, and seeds its state from those extras. Saving validates the
 * view model state, sends it through the view model, and finishes with the code as the result.
 * Back navigation compares the state with the extras and asks whether to save.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem

import android.content.Intent
import android.view.KeyEvent
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.util.CommonUtils
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShelvesOutAssembleItemActivity : Hilt_ShelvesOutAssembleItemActivity() {
    private val vm: ShelvesOutAssembleItemViewModel by viewModels()


    /**
     * Defaults to 0 when the extra is absent, and toUpItemCollectCode refuses to save with a 0 id.
     */
    private val mSheetId: Long by lazy { intent.getLongExtra("intent_id", 0) }
    /**
     * Reads the value passed to startActivity as mLocationNum; mLocationCode below reads the code
     * under "intent_str2".
     */
    private val mLocationCodeNum by lazy { intent.getStringExtra("intent_str") }
    private val mLocationCode by lazy { intent.getStringExtra("intent_str2") }
    private val mBranchName by lazy { intent.getStringExtra("intent_branch") }
    private val mNeedFinish by lazy { intent.getBooleanExtra("intent_bool", false) }

    /**
     * Assigned in initData, so onKeyDown depends on initData having already run.
     */
    private lateinit var mScanGoodsView: ScanGoodsView

    companion object {

        /**
         * 出货出库
         */
        fun startActivity(mContext: BaseActivity, sheetId: Long, mLocationCode: String?, mLocationNum: String?,
                          mBranchName: String?, mNeedFinish: Boolean = false, onRefresh: (str: String) -> Unit) {
            val intent = Intent(mContext, ShelvesOutAssembleItemActivity::class.java)
            intent.putExtra("intent_id", sheetId)
            intent.putExtra("intent_str", mLocationNum)
            intent.putExtra("intent_str2", mLocationCode)
            intent.putExtra("intent_branch", mBranchName)
            intent.putExtra("intent_bool", mNeedFinish)
            // onRefresh runs only for request 10001 with RESULT_OK, so a plain back press never
            // triggers it; a result with no extra yields "".
            ActivityResultUtil(mContext).startForResult(10001, intent) { requestCode, resultCode, data ->
                if (requestCode == 10001 && resultCode == RESULT_OK) {
                    val str = data?.getStringExtra("intent_str") ?: ""
                    onRefresh(str)
                }
            }
        }
    }


    /**
     * Puts the saved code under "intent_str", which the startActivity callback reads and passes to
     * onRefresh.
     */
    private fun collectFinish(str: String) {
        val intent = Intent()
        intent.putExtra("intent_str", str)
        setResult(RESULT_OK, intent)
        this.finish()
    }


    //判断数据是否改变
    private fun judgeDataIsChange(): Boolean {
        val collectLocationCode = vm.uiState.value.collectLocationCode
        val collectLocationCodeNum = vm.uiState.value.collectLocationCodeNum
        // Compares the current code and count with the opening extras; null equals null, so a
        // missing extra that stays unset counts as unchanged.
        return mLocationCode != collectLocationCode || collectLocationCodeNum != mLocationCodeNum

    }


    private fun judgeNeedFinish(): Boolean {
        return !mNeedFinish
    }


    /*********************************** 是否保存 */
    private fun tipDataIsChange() {
        // "是" saves and finishes only if the save succeeds; "否" finishes without a result, so the
        // caller is not refreshed.
        PromptDialog(this, "修改没有保存，是否需要保存?").setBtn("否", "是")
            .setCallBack(object : PromptDialog.CallBack {
                override fun btnOk() {
                    toUpItemCollectCode()
                }

                override fun btnCancel() {
                    finish()
                }
            }).show()
    }


    /**
     * 集货位
     */
    private fun toUpItemCollectCode() {
        val textCode = vm.uiState.value.collectLocationCode
        // locationCodeNum normalises the count and turns empty text into null, which becomes ""
        // here and fails the blank check.
        val texNum = vm.uiState.value.locationCodeNum() ?: ""
        val parId = mSheetId
        if (CommonUtils.isNullOrBlank(textCode)) {
            showToast("集货位不能为空")
            return
        }
        if (mSheetId == 0L) {
            showToast("集货位不能为空")
            return
        }
        if (CommonUtils.isNullOrBlank(texNum)) {
            showToast("集货数不能为空")
            return
        }
        // Only negative counts are rejected, so 0 is accepted.
        if (PriceNumberHelper.getQty2(texNum) < 0) {
            showToast("集货数不能小于0")
            return
        }

        launch {
            run {
                val updateShelvesOutAssembleItemCode = vm.upDateShelvesOutAssembleItemCode(
                    textCode!!,
                    texNum,
                    parId.toString()
                )
                // On a failed update the screen stays open with the user's edits intact.
                if (updateShelvesOutAssembleItemCode) {
                    collectFinish(textCode)
                }
            }
        }

    }

    override fun initData() {
        setContent {
            // The save action in the Compose screen goes through the same validation as the save
            // prompt.
            ShelvesOnScreen(vm) { toUpItemCollectCode() }
        }
        mScanGoodsView = object : ScanGoodsView(this) {
            override fun beforeSearch(barcode: String) {
                // 查询商品
                val locationNumCode = mLocationCodeNum ?: ""
                val branchName = mBranchName ?: ""
                // A scanned barcode becomes the new code, paired with the original count and
                // branch from the extras.
                vm.upShelvesOutAssembleItemState(barcode, locationNumCode, branchName)
            }

            override fun onResult(detail: DetailBean) {}
        }.apply { setSearchLocal(false) }


        // 加载集货位码
        val locationCode = mLocationCode ?: ""
        val locationNum = mLocationCodeNum ?: ""
        // Seeds the view model through the same call that scans use, with the code and count from
        // the extras.
        vm.upShelvesOutAssembleItemState(locationCode, locationNum, mBranchName ?: "")
    }

    //返回时若数据有改变则提示保存
    override fun onBackPressed() {
        if (judgeDataIsChange()) {
            tipDataIsChange()
            return
        }
        super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Every key event goes to the scanner first, and the default key handling still runs
        // afterwards.
        mScanGoodsView.onKeyDown(event)
        return super.onKeyDown(keyCode, event)
    }

}
