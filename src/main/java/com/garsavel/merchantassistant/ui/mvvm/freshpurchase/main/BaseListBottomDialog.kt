/*
 * Base for a list dialog with a title, a close button and a divided RecyclerView. The dialog spans
 * the full screen width and wraps its content height. The parent layout's height is kept between
 * half and 80% of the display height from getSize. When CartPrefs.screenOrientation is true the
 * window is centered; otherwise it sits at the bottom. Subclasses provide the title and attach the
 * adapter.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.DialogListBaseBottomBinding
import com.garsavel.merchantassistant.util.Configure
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import com.library.base.base.BaseDialog
import app.config.CartPrefs
import com.garsavel.merchantassistant.app.MyApplication
import kotlin.math.roundToInt

abstract class BaseListBottomDialog(context: Context) : BaseDialog(context, R.style.bottomDialog) {
    val binding: DialogListBaseBottomBinding by lazy { inflateBinding() }
    override fun initData() {
        setContentView(binding.root)
        val clParent = binding.clParent
        val wm = MyApplication.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val point = Point()
        wm?.defaultDisplay?.getSize(point)
        // -1 when the window service is unavailable
        val height: Int = if (wm == null) -1 else point.y
        // For example, a display height of 2000 gives clParent a maximum of 1600 and a minimum of
        // 1000. These bounds govern the dialog's height because the window wraps its content.
        clParent.maxHeight = (height * 0.8).roundToInt()
        clParent.minHeight = (height * 0.5).roundToInt()
        binding.ivClose.click { dismiss() }
        binding.tvTitle.text = setTitle()
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                // The custom divider drawable is applied only when the lookup returns non-null.
                // Otherwise the default divider of DividerItemDecoration stays.
                getKMDrawable(com.garsavel.merchantassistant.R.drawable.divider_with_15_padding)?.let { setDrawable(it) }
            })
        binding.rvContent.setHasFixedSize(true)
        // The subclass adapter is attached after the layout manager and divider are configured.
        setAdapter(binding.rvContent)
        setCanceledOnTouchOutside(true)
    }

    override fun onStart() {
        super.onStart()
        window?.attributes?.apply {
            width = Configure.getScreenWidth() // 宽度为全屏宽度
            // The height wraps the content, so the clParent min and max bounds decide the actual
            // dialog height.
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        if (CartPrefs.screenOrientation) {
            window?.setGravity(Gravity.CENTER)
        } else {
            window?.setGravity(Gravity.BOTTOM)
        }
        window?.setWindowAnimations(R.style.dialog_anim)
    }


    abstract fun setTitle(): String

    abstract fun setAdapter(rv: RecyclerView)

    private fun inflateBinding() = DialogListBaseBottomBinding.inflate(layoutInflater)
}
