/*
 * Defers a fragment's setup until it first resumes while not hidden: onResume runs lazyInit once
 * per created view, guarded by a flag that onDestroyView clears, and then reports visible, while
 * onPause reports hidden.
 */
package cn.calmebex.yoyouicore.ui.mvvm.setting

import androidx.annotation.LayoutRes
import cn.calmebex.yoyobase.AppFragment
import cn.calmebex.yoyocore.utils.log.logI

abstract class LazyFragment(@LayoutRes layoutId: Int) : AppFragment(layoutId) {
    private var isFragmentLoaded = false

    override fun onDestroyView() {
        super.onDestroyView()
        isFragmentLoaded = false
    }

    override fun onPause() {
        super.onPause()
        onVisibilityChanged(visible = false)
    }

    override fun onResume() {
        super.onResume()
        // Runs before the visibility callback, so lazyInit work is already done when
        // onVisibilityChanged(true) arrives.
        if (!isFragmentLoaded && !isHidden) {
            logI(" --> onResume" + this.javaClass.simpleName)
            lazyInit()
            isFragmentLoaded = true
        }
        onVisibilityChanged(visible = true)
    }

    /**
     * 每次视图创建后，首次在未隐藏状态下 onResume 时调用一次
     */
    abstract fun lazyInit()

    /**
     * 当前 Fragment 状态变化时被调用
     */
    open fun onVisibilityChanged(visible: Boolean) {
        logI(javaClass.simpleName + ">>onVisibilityChanged = " + visible)
    }
}
