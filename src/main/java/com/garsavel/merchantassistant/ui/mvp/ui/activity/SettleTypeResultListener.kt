/*
 * Applies a settlement type chosen in SelectSettlePayActivity to the client editor. It clears the
 * cycle field and resets settleDay to "0" before storing the new type, then shows or hides the
 * cycle views from the type's flags.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.view.View
import com.garsavel.merchantassistant.net.response.ClientSettleType
import com.garsavel.merchantassistant.ui.mvvm.client_settle.pay.SelectSettlePayActivity

internal class SettleTypeResultListener(
    private val activity: ClientEditorActivity
) : SelectSettlePayActivity.OnSettleTypeResult {

    override fun onSettleTypeResult(clientType: ClientSettleType) {
        this.activity.vBinding.etSettleCycle.setText("")
        this.activity.clientData.settleDay = "0"
        this.activity.clientData.settleType = clientType.SettleType
        this.activity.vBinding.tvSettleCycle.setText(clientType.SettleDayName)
        // The four cycle views share one rule: they are visible only when ShowSettleDay is exactly
        // "1", and any other value, including null, hides them.
        this.activity.vBinding.tvSettleCycle.visibility = if (clientType.ShowSettleDay == "1") View.VISIBLE else View.GONE
        this.activity.vBinding.etSettleCycle.visibility = if (clientType.ShowSettleDay == "1") View.VISIBLE else View.GONE
        this.activity.vBinding.tvV18.visibility = if (clientType.ShowSettleDay == "1") View.VISIBLE else View.GONE
        this.activity.vBinding.lineSettlementCycle.visibility = if (clientType.ShowSettleDay == "1") View.VISIBLE else View.GONE
        // The cycle dropdown follows a separate rule and is shown only for SettleType "3".
        this.activity.vBinding.tvCycleDrop.visibility = if (clientType.SettleType == "3") View.VISIBLE else View.GONE
        val editText = this.activity.vBinding.etSettleCycle
        // This reads the type stored above, so it must come after that assignment. Type "2" gets
        // the 1-31 hint and every other type gets 1-99; for example, type "3" gets 1-99.
        val isMonth = this.activity.clientData.settleType == "2"
        val str = if (isMonth) "请输入1-31之间的数字" else "请输入1-99之间的数字"
        editText.hint = str

        this.activity.vBinding.tvSettlementDrop.setText(clientType.SettleTypeName)

    }
}
