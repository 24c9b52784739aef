/*
 * Shows a list of shelf locations for one branch and shelf type, fetched from the server, and lets
 * the user pick one by tapping or by scanning its code. Callers open it through the companion's
 * launcher, which passes the currently selected shelf, type and branch as intent extras. loadData
 * reads those extras before it sends the request. Each fetched location is also kept in a local
 * list. A scanned code is then looked up in that list, and a match is returned to the caller as
 * the activity result.
 */
package com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent

import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GoodsLocation
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity
import com.garsavel.merchantassistant.ui.view.ScanGoodsView

import app.defaults.AppHelper
import app.util.bindToLifecycle

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * <pre>
 * @Description: 选择货位
 */
@AndroidEntryPoint
class SelectShelfActivity : Hilt_SelectShelfActivity<GoodsLocation>() {

    @Inject
    lateinit var api: Api

    /**
     * 已选中的货位编号
     */
    private val selectedShelfNo: String? by lazy { intent.getStringExtra(KEY_SELECTED_SHELF_NO) }
    private lateinit var scanView: ScanGoodsView
    /**
     * Holds the raw locations from the server, so a scanned code can be matched without another
     * request; it stays empty until the request completes.
     */
    private val list = ArrayList<GoodsLocation>()
    /**
     * Used when the launcher passes no type; a null extra leaves this value unchanged.
     */
    private var mShelfType = "1"
    private var mBranchId = AppHelper.getShopCode()

    override fun loadData() {
        setHintText("请输入货位名称/编码")
        scanView = object : ScanGoodsView(this) {
            // Looks for an exact match on shelfNo. For example, scanning "A01" returns the
            // location whose shelfNo is "A01" under result code 12002, while a code with no match
            // shows a toast and keeps the screen open.
            override fun beforeSearch(barcode: String) {
                //根据货位编号判断是否在列表中
                val select = list.find { it.shelfNo == barcode }
                if (select != null) {
                    val data = Intent().apply { putExtra("RESULT_NAME", select) }
                    setResult(12002, data)
                    finish()
                } else {
                    showToast("货位不存在")
                }
            }

            override fun onResult(detail: DetailBean) {}
        }
        scanView.setSearchLocal(false)
        intent.getStringExtra("intent_type")?.let {
            mShelfType = it
        }
        intent.getStringExtra("intent_str")?.let {
            mBranchId = it
        }
        // The extras must be read before this call, because the request uses mBranchId and
        // mShelfType as they stand at this point.
        api.getPreCheckShelfList(mBranchId, mShelfType)
            .map { oldList ->
                list.addAll(oldList)
                // 转换成适配器使用的对象，编号与已选中货位相同的标记为选中
                oldList.map { item ->
                    BaseSelectActivity.ItemSelectBean(item, item.shelfNo, item.shelfName, item.shelfNo == selectedShelfNo)
                }.toMutableList()
            }.bindToLifecycle(this)
            .subscribe(
                ProgressSubscriber<MutableList<BaseSelectActivity.ItemSelectBean<GoodsLocation>>>(this).ktCallback {
                    updateAdapter(this)
                }
            )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Each key event reaches the scan view first, so scanner input is captured, and then goes
        // to the normal key handling.
        scanView.onKeyDown(event)
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        private const val KEY_SELECTED_SHELF_NO = "KEY_SELECTED_SHELF_NO"

        /**
         * 启动一个货位选择界面
         */
        fun startActivityForResult(
            activity: Activity,
            selectedShelfNo: String?= null,
            type: String?=null,
            branchNo: String?=null,
            onSingleResult: (GoodsLocation) -> Unit
        ) {
            // Extras left as null reach loadData as null, which keeps the default type and shop
            // code.
            Intent(activity, SelectShelfActivity::class.java)
                .apply {
                    putExtra(KEY_SELECTED_SHELF_NO, selectedShelfNo)
                    putExtra("intent_type", type)
                    putExtra("intent_str",branchNo)
                }
                .let { BaseSelectActivity.startActivityForSingle(activity, it, onSingleResult) }
        }
    }
}
