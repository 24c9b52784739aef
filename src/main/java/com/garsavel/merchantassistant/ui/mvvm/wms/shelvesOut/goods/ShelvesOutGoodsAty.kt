/*
 * Opens the goods screen for one outbound sheet and reports back to the caller. startActivity
 * packs the sheet id, two flags and the list item into extras and waits on request code 10001.
 * initData reads the same keys, passes them to the view model, loads the tabs and shows the
 * Compose screen.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods

import android.app.Activity
import android.content.Intent

import androidx.activity.compose.setContent
import androidx.activity.viewModels

import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData
import com.garsavel.merchantassistant.util.ActivityResultUtil

import dagger.hilt.android.AndroidEntryPoint

import java.io.Serializable

@AndroidEntryPoint
class ShelvesOutGoodsAty : Hilt_ShelvesOutGoodsAty() {
    private val vm: ShelvesOutGoodsViewModel by viewModels()

    companion object {
        fun startActivity(
            mContext: BaseActivity, sheetId: Long, listItem: ShelvesOutData.ListItem?,
            enableSwipe: Boolean = false,
            isPutOff: Boolean = false,
            onRefresh: (String?) -> Unit = {}
        ) {
            val intent = Intent(mContext, ShelvesOutGoodsAty::class.java)
            intent.putExtra("intent_id", sheetId)
            intent.putExtra("intent_bool", enableSwipe)
            intent.putExtra("intent_bool2", isPutOff)
            intent.putExtra("DetailBean", listItem as Serializable)
            // Both rePutOff and onBackPressed set RESULT_OK, so onRefresh runs either way. Its id
            // is null after a plain back.
            ActivityResultUtil(mContext).startForResult(10001, intent) { requestCode, resultCode, data ->
                if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
                    val id = data?.getStringExtra("intent_id")
                    onRefresh.invoke(id)
                }
            }
        }
    }

    override fun initData() {
        val stringId = intent.getLongExtra("intent_id", 0)
        // startActivity never puts "intent_type", so launches through it start on tab index 0.
        val index = intent.getIntExtra("intent_type", 0)
        val bool = intent.getBooleanExtra("intent_bool", false)
        val bool2 = intent.getBooleanExtra("intent_bool2", false)
        val bean = intent.getSerializableExtra("DetailBean") as ShelvesOutData.ListItem
        vm.setEnableSwipe(bool)
        vm.setIsPutOff(bool2)
        vm.setListItem(bean)
        vm.toUpTabIndex(index)
        vm.getTabList(stringId)
        setContent {
            ShelvesOutGoodsScreen()
        }
    }

    /**
     * 重新下架：把明细 id 交回下架明细页，由它定位到该商品。
     */
    fun rePutOff(id: String) {
        // Uses the same "intent_id" key the startActivity callback reads, so this id reaches
        // onRefresh.
        setResult(Activity.RESULT_OK, Intent().putExtra("intent_id", id))
        finish()
    }

    override fun onBackPressed() {
        // The result must be set before super, which finishes the activity.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }
}
