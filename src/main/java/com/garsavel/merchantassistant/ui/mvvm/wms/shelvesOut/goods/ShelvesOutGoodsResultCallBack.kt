/*
 * On OK, closes ShelvesOutGoodsAty with RESULT_OK and returns id to the caller under the
 * "intent_id" extra.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods

import android.app.Activity
import android.content.Intent

import com.garsavel.merchantassistant.ui.dialog.PromptDialog

class ShelvesOutGoodsResultCallBack(
    private val id: String,
    private val context: ShelvesOutGoodsAty
) : PromptDialog.OkCallBack() {
    override fun btnOk() {
        val intent = Intent()
        intent.putExtra("intent_id", id)
        // The result has to be set before finish() so that the caller receives it.
        context.setResult(Activity.RESULT_OK, intent)
        context.finish()
    }
}
