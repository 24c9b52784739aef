/*
 * Clears a column's chosen picture when the user confirms the prompt dialog. Cancelling leaves the
 * picture as it is.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.view

import android.view.View
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.LayoutEditorSelectPictureBinding
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo

class PictureDialogCallBack(
    private val column: PromotionColumnInfo,
    private val binding: LayoutEditorSelectPictureBinding
) : PromptDialog.CallBack {

    override fun btnOk() {
        column.saveValue = ""
        // Drops the current image first, then shows the placeholder picture.
        binding.ivPicture.setImageURI(null)
        binding.btnDelete.visibility = View.INVISIBLE
        binding.ivPicture.setImageResource(R.mipmap.takepic)
    }

    override fun btnCancel() {}
}
