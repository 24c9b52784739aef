/*
 * Wraps a view supplied by the caller in a floating dialog with a title and one OK button. In
 * onCreate the layout is inflated and sized to the screen width minus dp80, with wrapped height.
 * The view is then added to the scroll container, and tapping OK dismisses before invoking
 * onOkClick.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseDialog
import com.garsavel.merchantassistant.databinding.DialogViewBinding
import com.garsavel.merchantassistant.util.Configure

class PromptViewDialog(
    activity: Activity,
    private val title: String,
    private val view: View,
    private var onOkClick: () -> Unit,
    var okText: String = "确定"
) : BaseDialog(activity, R.style.myDialogFloating) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogViewBinding.inflate(layoutInflater)
        setContentView(
            binding.root, ViewGroup.LayoutParams(
                Configure.getScreenWidth() - context.resources.getDimensionPixelOffset(R.dimen.dp80),
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        )

        binding.tvTitle.text = title
        // okText is applied only when the dialog is created, so changing it later does not update
        // the button.
        binding.tvOk.text = okText
        binding.tvOk.setOnClickListener {
            dismiss()
            onOkClick.invoke()
        }
        // The view must not already have a parent, or addView throws.
        binding.scvContent.addView(view)

    }


}
