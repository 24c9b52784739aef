/*
 * Hosts the field-mapping editor. The view model's result flow is collected into the Compose
 * content, and that content's save, back and edit callbacks go back to the view model. Leaving
 * first checks vm.dataChange(), so unsaved edits raise a save prompt instead of closing the screen
 * at once.
 */
package com.garsavel.merchantassistant.ui.mvvm.fieldMapping

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FieldMappingAty : Hilt_FieldMappingAty() {

    val vm: FieldMappingViewModel by viewModels()

    private fun onBackClick() {
        // 检查当前更改
        if (vm.dataChange()) {
            showTipDialog()
        } else {
            finish()
        }
    }

    private fun showTipDialog() {
        // Answering "否" (no) discards the edits by finishing the activity, while "是" (yes) asks
        // the view model to save the columns.
        PromptDialog(this, "是否保存？").setBtn("否", "是").setCallBack(object : PromptDialog.OkCallBack() {
            override fun btnCancel() {
                finish()
            }

            override fun btnOk() {
                vm.saveColumns()
            }

        }).show()
    }

    override fun initData() {


        setContent {
            val value by vm.result.collectAsState()
            FieldMappingContent(value, { vm.saveColumns() }, { onBackClick() }, { columnNo, columnDesc ->
                vm.updateFiledMapping(columnNo, columnDesc)
            })
        }

    }
}
