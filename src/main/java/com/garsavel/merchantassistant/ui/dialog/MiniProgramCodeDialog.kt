/*
 * Shows a titled dialog that hosts a view passed in by the caller inside its scroll container,
 * with one confirm button. On tablets the window wraps its content. Elsewhere it spans the screen
 * width minus the dp80 dimension. okText is read only in onCreate, so changing it after creation
 * has no visible effect.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseDialog
import com.garsavel.merchantassistant.databinding.DialogMiniProgramCodeBinding
import com.garsavel.merchantassistant.util.Configure
import com.blankj.utilcode.util.DeviceUtils

/**
 * Description:小程序码弹窗
 */
class MiniProgramCodeDialog(activity: Activity, private val title: String, private val view: View, private var onOkClick: () -> Unit, var okText: String = "确定") : BaseDialog(activity, R.style.myDialogFloating) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogMiniProgramCodeBinding.inflate(layoutInflater)
        setContentView(binding.root, if (DeviceUtils.isTablet()) {
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            ViewGroup.LayoutParams(Configure.getScreenWidth() - context.resources.getDimensionPixelOffset(R.dimen.dp80), ViewGroup.LayoutParams.WRAP_CONTENT)
        })
        binding.tvTitle.text = title
        binding.tvOk.text = okText
        // Dismisses before running onOkClick, so the action runs after the dialog has closed.
        binding.tvOk.setOnClickListener {
            dismiss()
            onOkClick.invoke()
        }
        // Android throws if this view already has a parent, so pass a view that is not attached
        // elsewhere.
        binding.scvContent.addView(view)
    }
}
