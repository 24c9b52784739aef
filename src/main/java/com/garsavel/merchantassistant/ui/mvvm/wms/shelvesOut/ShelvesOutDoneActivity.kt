/*
 * Shows the closing summary for a shelves-out sheet: it counts the passed goods by status, shows
 * the minutes since the draw time, and hands a result back to the screen that opened it. The
 * companion startActivity puts the sheet id, branch name, draw time and goods list into the intent
 * under fixed keys and registers a callback on request code 10001. The activity reads those extras
 * back lazily under the same keys. Result code 1 makes the callback run rePutOff, while RESULT_OK
 * carries an intent_bool flag that is passed to onFinish. Finishing the task first calls the WMS
 * finish endpoint inside a coroutine.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.view.View
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityShelvesOutDoneBinding
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.service.WmsService
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.ShelvesOutGoodsAty
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

@AndroidEntryPoint
class ShelvesOutDoneActivity : Hilt_ShelvesOutDoneActivity() {


    private val binding by lazy { ActivityShelvesOutDoneBinding.inflate(layoutInflater) }
    /**
     * Defaults to 0 when the id extra is missing, and is passed unchanged to both the finish
     * request and the goods screen.
     */
    private val mSheetId by lazy { intent.getLongExtra("intent_id", 0L) }
    private val mBranchName by lazy { intent.getStringExtra("intent_branch") }
    private val mDrawTime by lazy { intent.getStringExtra("intent_str") }
    private val mGoods by lazy { intent.getSerializableExtra("intent_pos_goods") as MutableList<ShelvesOutData.Detail> }

    /**
     * Falls back to store id 0 when no default store is set.
     */
    private val mStoreId by lazy { (WMSConfig.defaultStoreBean?.storeId ?: "0").toLong() }

    override fun initData() {
        setContentView(binding.root)
        // Gives whole minutes since the draw time: for example, 150000 ms elapsed gives 150000 /
        // 60 / 1000 = 2, so partial minutes are dropped. A null or empty draw time shows 0.
        val mDrawM = if (!mDrawTime.isNullOrEmpty()) {
            val l = System.currentTimeMillis() - DateUtil.dateToTimeStamp(mDrawTime!!)
            l / 60 / 1000
        } else 0L

        binding.tvBranch.text = ((mBranchName ?: "") + "机构")

        // While any goods are still waiting, the waiting count and its link replace the inline
        // time text. Otherwise only the inline time label is shown.
        if (getWaitItem() > 0) {
            binding.ltTime.visibility = View.VISIBLE
            binding.tvWaitCount.visibility = View.VISIBLE
            binding.tvWaitCountTip.visibility = View.VISIBLE
            binding.tvTime.visibility = View.GONE
            binding.tvWaitCount.text = "${getWaitItem()}" + "种商品"
            binding.tvWaitCount.paintFlags = binding.tvWaitCount.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.tvWaitCount.click {
                val goodsIntent = Intent(activity, ShelvesOutGoodsAty::class.java)
                goodsIntent.putExtra("intent_id", mSheetId)
                // Opens the goods list for this same sheet, with type 2.
                goodsIntent.putExtra("intent_type", 2)
                startActivity(goodsIntent)
            }
        } else {
            binding.ltTime.visibility = View.GONE
            binding.tvWaitCount.visibility = View.GONE
            binding.tvWaitCountTip.visibility = View.GONE
            binding.tvTime.visibility = View.VISIBLE
        }
        binding.tvCount.text = "${getFinishItem()}" + "种商品"
        binding.tvCount.paintFlags = binding.tvCount.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvCount.click {
            // Result code 1 makes the launcher's callback run rePutOff instead of onFinish.
            setResult(1)
            finish()
        }
        binding.tvTime.text = "，耗时：${mDrawM}分钟"

        binding.tvTime2.text = "耗时：${mDrawM}分钟"

        binding.tvGo.click {
            finishTask()
        }
        binding.tvCheck.click {
            // Leaves without finishing the task, so the launcher's onFinish receives false.
            finishActivity(false)
        }

    }


    /**
     * Counts goods whose status is "0", and returns 0 for a null or empty list.
     */
    private fun getWaitItem(): Int {
        val ls = mGoods
        var c = 0
        if (ls.isNullOrEmpty()) return 0
        ls.forEach {
            if (it.status == "0") c++
        }
        return c
    }

    /**
     * Counts goods with status "1" or "2". A good with any other status is counted by neither this
     * method nor getWaitItem.
     */
    private fun getFinishItem(): Int {
        val ls = mGoods
        var c = 0
        if (ls.isNullOrEmpty()) return 0
        ls.forEach {
            if (it.status == "2" || it.status == "1") c++
        }
        return c
    }

    /** 完成 */
    private fun finishTask() {
        // Runs in a coroutine. The result is set and the screen closed only after the finish
        // request call has returned.
        launch {
            val body = ShelvesOutData.UseTask(mStoreId, mSheetId)
            WmsService.service.finishTask(req = body).handlerResultValue()
            this.setResult(Activity.RESULT_OK)
            finishActivity(true)
        }
    }

    private fun finishActivity(needFinish: Boolean) {
        val data = Intent()
        data.apply {
            putExtra("intent_bool", needFinish)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Back is handled like a completed flow, so the launcher's onFinish receives true.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finishActivity(true)
    }

    companion object {

        fun startActivity(
            activity: Activity,
            sheetId: Long?,
            branchName: String?,
            drawTime: String?,
            mGoods: MutableList<ShelvesOutData.Detail>,
            onFinish: (Boolean) -> Unit = { needFinish -> },
            rePutOff: () -> Unit = {}
        ) {
            val intent = Intent(activity, ShelvesOutDoneActivity::class.java).apply {
                putExtra("intent_id", sheetId)
                putExtra("intent_branch", branchName)
                putExtra("intent_str", drawTime)
                putExtra("intent_pos_goods", mGoods as Serializable)
            }
            // Any other result code, including a cancel, runs neither callback.
            ActivityResultUtil(activity).startForResult(10001, intent) { requestCode, resultCode, data ->
                if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
                    // When the data intent or its extra is missing, the flag defaults to true.
                    onFinish(data?.getBooleanExtra("intent_bool", true) ?: true)
                } else if (requestCode == 10001 && resultCode == 1) {
                    rePutOff()
                }
            }
        }
    }

}
