/*
 * Base for a centered list dialog with a title, a close button and a RecyclerView. Subclasses
 * supply the title and the adapter. initData builds the content, and onStart sizes the window to
 * 40% of screen width and half the real display height.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.DialogListBaseCenterBinding
import com.garsavel.merchantassistant.util.ktExpand.click
import com.library.base.base.BaseDialog
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.util.Configure

abstract class BaseLandscapeCenterDialog(context: Context) : BaseDialog(context, R.style.centerDialog) {
    /**
     * The binding is lazy, so it is first inflated when initData calls setContentView.
     */
    val binding: DialogListBaseCenterBinding by lazy { inflateBinding() }
    override fun initData() {
        setContentView(binding.root)
        binding.ivClose.click { dismiss() }
        binding.tvTitle.text = setTitle()
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.addItemDecoration(ItemSpaceDecoration(12))
        binding.rvContent.setHasFixedSize(true)
        // The subclass adapter is attached after the layout manager and spacing decoration are
        // set.
        setAdapter(binding.rvContent)
        setCanceledOnTouchOutside(true)
    }

    override fun onStart() {
        super.onStart()
        window?.attributes?.apply {
            // For example, a screen width of 1920 gives a dialog width of 768.
            width = (Configure.getScreenWidth() * 0.4).toInt()
            val wm = MyApplication.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            val point = Point()
            // getRealSize measures the full display, including system bars. For example, a real
            // height of 1080 gives a height of 540.
            wm?.defaultDisplay?.getRealSize(point)
            // -1 when the window service is unavailable
            val height1 = if (wm == null) -1 else point.y
            height = (height1 * 0.5).toInt() // 高度为屏幕的一半
        }
        window?.setGravity(Gravity.CENTER)
        // The same style that is used as the dialog theme is also applied as the window animation
        // style.
        window?.setWindowAnimations(R.style.centerDialog)
    }


    abstract fun setTitle(): String

    abstract fun setAdapter(rv: RecyclerView)

    private fun inflateBinding() = DialogListBaseCenterBinding.inflate(layoutInflater)
}
