/*
 * Collects a name and a layout choice for a new template and forwards them to the matching editor
 * screen. initData inflates the binding, reads the "intent_type" extra, registers the result
 * launcher and wires the clicks. onConfirmClick later launches through that launcher. Choosing the
 * receipt radio button hides the width and height rows, and choosing A4 shows them. The confirm
 * button checks the add grant and a non-blank name before it builds the intent, and it forwards
 * the type extra unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate

import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.garsavel.merchantassistant.databinding.ActivityReceiptAddBinding
import com.garsavel.merchantassistant.ui.mvp.model.ReceiptSettingModel
import com.garsavel.merchantassistant.util.ktExpand.click
import app.util.CommonUtils
import com.garsavel.merchantassistant.ui.adapter.getTrimmedText
import javax.inject.Inject

class ReceiptAddActivity : Hilt_ReceiptAddActivity() {
    private val vBinding: ActivityReceiptAddBinding by lazy { ActivityReceiptAddBinding.inflate(layoutInflater) }
    private lateinit var mTempType: String
    private lateinit var activityResult: ActivityResultLauncher<Intent>
    @Inject
    lateinit var receiptSettingModel: ReceiptSettingModel
    public override fun initData() {
        val view = vBinding.getRoot()
        setContentView(view)

        // The !! makes startup throw when the "intent_type" extra is missing. The value is kept
        // for the type-row check here and is forwarded to the editor later.
        mTempType = getIntent().getStringExtra("intent_type")!!

        // Close this screen as well when the editor finishes with result 400
        activityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 400) {
                setResult(400)
                this@ReceiptAddActivity.finish()
            }
        }

        val tempType = mTempType
        // The type row is made visible only for "SO" and "PI". For any other value its visibility
        // stays as the layout declares it.
        if ("SO" == tempType) {
            vBinding.clType.setVisibility(View.VISIBLE)
        } else if ("PI" == tempType) {
            vBinding.clType.setVisibility(View.VISIBLE)
        }

        vBinding.rbReceipt.click {
            hideSizeFields()
        }

        vBinding.rbA4.click {
            showSizeFields()
        }

        vBinding.ok.click {
            onConfirmClick()
        }
    }

    /**
     * Rows already visible are left untouched, so repeated A4 clicks change nothing.
     */
    private fun showSizeFields() {
        if (vBinding.clWidth.getVisibility() != View.VISIBLE) {
            vBinding.clWidth.setVisibility(View.VISIBLE)
        }
        if (vBinding.clHeight.getVisibility() != View.VISIBLE) {
            vBinding.clHeight.setVisibility(View.VISIBLE)
        }
    }

    /**
     * This mirrors showSizeFields and uses GONE, so the hidden rows also give up their layout
     * space.
     */
    private fun hideSizeFields() {
        if (vBinding.clWidth.getVisibility() == View.VISIBLE) {
            vBinding.clWidth.setVisibility(View.GONE)
        }
        if (vBinding.clHeight.getVisibility() == View.VISIBLE) {
            vBinding.clHeight.setVisibility(View.GONE)
        }
    }

    private fun onConfirmClick() {
        // The grant is checked before the name, so a user without the add grant sees only the
        // permission message, even when the name is empty.
        if (!receiptSettingModel.addReceiptGrant()) {
            showToast("您没有权限，无法新增")
            return
        }
        val name = getTrimmedText(vBinding.etName)
        if (CommonUtils.isNullOrBlank(name)) {
            showToast("请输入名称")
            return
        }

        // A checked receipt button leads to the receipt editor, which gets no size extras. Any
        // other state, A4 included, leads to the printer editor, which gets width and height
        // extras.
        val intent = if (vBinding.rbReceipt.isChecked()) {
            Intent(this, ReceiptEditActivity::class.java)
        } else {
            Intent(this, PrinterEditActivity::class.java).apply {
                val widthStr = getTrimmedText(vBinding.etWidth)
                val heightStr = getTrimmedText(vBinding.etHeight)
                // Empty fields fall back to defaults: an empty width with a height of "300" sends
                // "210" and "300". The values travel as strings and are not parsed here.
                val width = widthStr.ifEmpty { "210" }
                val height = heightStr.ifEmpty { "140" }
                putExtra("intent_str", width)
                putExtra("intent_str2", height)
            }
        }

        intent.putExtra("NAME", name)
        intent.putExtra("intent_type", mTempType)
        // Launching through activityResult means a 400 result from either editor also closes this
        // screen.
        activityResult.launch(intent)
    }
}
