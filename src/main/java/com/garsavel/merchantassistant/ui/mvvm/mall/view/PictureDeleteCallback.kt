/*
 * Handles the picture-delete prompt. Cancel does nothing; OK clears the column's saved value,
 * hides the delete button while keeping its space, and puts the take-photo placeholder back in the
 * image view.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.view

import android.view.View

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.LayoutEditorSelectPictureBinding
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo

class PictureDeleteCallback(
    private val column: PromotionColumnInfo,
    private val binding: LayoutEditorSelectPictureBinding)
    : PromptDialog.CallBack {
    override fun btnCancel() {}
    override fun btnOk() {
        column.saveValue = ""
        binding.ivPicture.setImageURI(null)
        binding.btnDelete.visibility = View.INVISIBLE
        binding.ivPicture.setImageResource(R.mipmap.takepic)
    }
}
