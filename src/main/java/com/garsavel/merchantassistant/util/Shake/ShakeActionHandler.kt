/*
 * Keeps one shared floating support button and its small close icon, and puts them on whichever
 * activity reports a shake. `init` must run first to build both views; `handleShake` then places
 * them on that activity's content view and starts a main-thread loop that keeps the close icon
 * pinned to the button's corner. `removeShakeViews`, or a tap on the close icon, stops that loop,
 * detaches both views and clears the fields, so `init` is needed again before another shake can
 * show anything. `getCurrentUIPath` separately works out a page path from annotations and
 * `IUiPath` on the activity and its deepest visible fragment.
 */
package com.garsavel.merchantassistant.util.Shake

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.bean.HomeAdBean
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ADWebAty
import com.garsavel.merchantassistant.ui.view.DragFloatActionButton
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.blankj.utilcode.util.SizeUtils

@SuppressLint("StaticFieldLeak")
object ShakeActionHandler {
    /**
     * Null until `init` runs and again after removal; while null, `handleShake` adds nothing.
     */
    private var floatButton: DragFloatActionButton? = null
    private var closeButton: ImageView? = null
    /**
     * Bound to the main looper, so the sync loop always touches views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The single active sync loop; it is removed before a new one starts, so loops never stack.
     */
    private var positionUpdateRunnable: Runnable? = null

    /**
     * 初始化摇一摇视图
     */
    fun init(context: Context) {
        // Both views are built together, so checking only the float button is enough to skip a
        // rebuild.
        if (floatButton == null) {
            floatButton = initFloatButton(context)
            closeButton = initCloseButton(context)
        }
    }

    /**
     * 处理摇一摇事件
     * @param activity 当前页面
     */
    fun handleShake(activity: Activity) {
        // 获取当前页面的根view
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        
        // 检查是否已经存在悬浮按钮
        val existingButton = rootView.findViewWithTag<DragFloatActionButton>("shake_button")
        // Found through the "shake_button" tag set in `initFloatButton`, so repeated shakes on the
        // same page never add a second copy.
        if (existingButton != null) {
            // 如果已存在，直接返回，不做任何清理，只防止重复添加
            return
        }

        // 更新悬浮按钮点击事件
        floatButton?.let { button ->
            // 设置按钮点击事件
            button.setOnClickListener { ADWebAty.startADActivity(HomeAdBean.ZNKF) }
        }
        // 不在这里重新创建，直接使用已经存在的实例

        // 清除旧的位置更新 Runnable
        positionUpdateRunnable?.let { handler.removeCallbacks(it) }

        // 设置并添加悬浮按钮
        floatButton?.let { button ->
            // 设置位置
            val displayMetrics = activity.resources.displayMetrics
            // Example at density 3 on a 1080×2340 screen: buttonSize is 216 and 10dp is 30, so x =
            // 1080 − 216 − 30 = 834; 55dp is 165, so y = 2340 − 216 − 165 = 1959.
            val screenWidth = displayMetrics.widthPixels
            val screenHeight = displayMetrics.heightPixels
            val buttonSize = SizeUtils.dp2px(72f)

            // 设置初始位置到右下角
            button.x = (screenWidth - buttonSize - SizeUtils.dp2px(10f)).toFloat()
            button.y = (screenHeight - buttonSize - SizeUtils.dp2px(55f)).toFloat()


            // 添加到根view
            rootView.addView(button)

            // 添加关闭按钮
            closeButton?.let { closeBtn ->
                // 设置初始位置
                updateCloseButtonPosition(button, closeBtn)
                // Added after the float button, so at equal elevation the close icon draws on top
                // of it.
                rootView.addView(closeBtn)

                // 开始位置同步
                startPositionSync(button, closeBtn)
            }
        }
    }

    /**
     * 移除所有摇一摇相关视图
     */
    fun removeShakeViews() {
        // 清理位置更新
        positionUpdateRunnable?.let {
            handler.removeCallbacks(it)
        }
        // Cleared so that a later `handleShake` cannot remove a runnable that belongs to views
        // already torn down.
        positionUpdateRunnable = null

        // 移除视图
        floatButton?.let { button ->
            (button.parent as? ViewGroup)?.removeView(button)
        }
        closeButton?.let { button ->
            (button.parent as? ViewGroup)?.removeView(button)
        }
        // Once these are null, `hasShakeViews` returns false and `init` will build fresh views
        // from whatever context it is given next.
        floatButton = null
        closeButton = null
    }

    /**
     * 检查是否存在摇一摇相关视图
     */
    fun hasShakeViews(): Boolean {
        // A non-null parent means the view is still attached to some layout.
        return floatButton?.parent != null || closeButton?.parent != null
    }

    // 初始化悬浮按钮
    private fun initFloatButton(context: Context): DragFloatActionButton {
        return DragFloatActionButton(context).apply {
            alpha = 1f
            // The transparent tint, together with no elevation, no ripple and no outline, leaves
            // only the drawable visible.
            backgroundTintMode = PorterDuff.Mode.SRC
            backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            elevation = 0f
            compatElevation = 0f
            rippleColor = Color.TRANSPARENT
            imageTintList = null
            outlineProvider = null

            // 设置其他属性
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageResource(R.drawable.smart_support)
            // Matches the 72dp `buttonSize` that `handleShake` uses to place the button, so the
            // corner maths lines up.
            customSize = SizeUtils.dp2px(72f)
            setMaxImageSize(SizeUtils.dp2px(72f))
            tag = "shake_button"
            isClickable = true
            isFocusable = true
        }
    }

    // 初始化关闭按钮
    private fun initCloseButton(context: Context): ImageView {
        return ImageView(context).apply {
            setImageResource(R.drawable.smart_support_remove)
            layoutParams = ViewGroup.LayoutParams(
                SizeUtils.dp2px(16f),
                SizeUtils.dp2px(16f)
            )
            setPadding(
                SizeUtils.dp2px(0.5f),
                SizeUtils.dp2px(0.5f),
                SizeUtils.dp2px(0.5f),
                SizeUtils.dp2px(0.5f)
            )
            tag = "shake_close_button"
            // 关闭按钮点击：停止位置同步并移除视图
            setOnClickListener {
                // 清理位置更新
                positionUpdateRunnable?.let { runnable ->
                    ShakeActionHandler.handler.removeCallbacks(runnable)
                }
                // Does the same teardown as `removeShakeViews`, but starts from the close icon
                // itself.
                positionUpdateRunnable = null

                // 移除视图
                (this@apply.parent as? ViewGroup)?.removeView(this@apply)
                floatButton?.let { button ->
                    (button.parent as? ViewGroup)?.removeView(button)
                }
                floatButton = null
                closeButton = null
            }
            isClickable = true
            isFocusable = true
        }
    }

    // 开始位置同步
    private fun startPositionSync(pathFab: DragFloatActionButton, closeButton: ImageView) {
        // Reposts itself every 16ms and reads the button's current x and y on each pass, so the
        // icon follows drags until `removeCallbacks` is called.
        positionUpdateRunnable = object : Runnable {
            override fun run() {
                updateCloseButtonPosition(pathFab, closeButton)
                handler.postDelayed(this, 16) // 约60FPS
            }
        }
        handler.post(positionUpdateRunnable!!)
    }

    // 更新关闭按钮位置
    internal fun updateCloseButtonPosition(pathFab: DragFloatActionButton, closeButton: ImageView) {
        closeButton.apply {
            // At density 3 with x = 834, y = 1959 and width 216: x = 834 + 216 − 36 = 1014 and y =
            // 1959 − 24 = 1935, which puts the 48px icon over the top-right corner.
            x = pathFab.x + pathFab.width - SizeUtils.dp2px(12f)
            y = pathFab.y-SizeUtils.dp2px(8f)
        }
    }

    /**
     * Checks in this order: an activity annotation equal to "main" wins; next a non-empty fragment
     * `getUiPath`; next the fragment's annotation, returned even if its value is empty; next a
     * non-empty activity `getUiPath`; last the activity annotation value, or null.
     */
    fun getCurrentUIPath(activity: Activity): String? {
        // 优先检查Activity的注解
        val activityUIPath = activity.javaClass.getAnnotation(UIPath::class.java)
        if (activityUIPath?.value == "main") {
            return "main"
        }

        // 检查当前可见Fragment
        getCurrentFragment(activity)?.let { fragment ->
            // 检查Fragment的getUiPath接口方法
            if (fragment is IUiPath) {
                val path = fragment.getUiPath()
                if (!path.isNullOrEmpty()) {
                    return path
                }
            }

            // 检查Fragment的注解
            fragment.javaClass.getAnnotation(UIPath::class.java)?.let { annotation ->
                return annotation.value
            }
        }

        // 检查Activity的getUiPath接口方法
        if (activity is IUiPath) {
            val path = activity.getUiPath()
            if (!path.isNullOrEmpty()) {
                return path
            }
        }

        // 返回Activity的注解值
        return activityUIPath?.value
    }

    /**
     * Returns null for activities that are not `AppCompatActivity`, and also when the list is
     * empty or any exception is thrown (its stack trace is printed).
     */
    private fun getCurrentFragment(activity: Activity): Fragment? {
        try {
            // 如果activity不是AppCompatActivity,返回null
            if (activity !is AppCompatActivity) {
                return null
            }

            val fragmentManager = activity.supportFragmentManager
            val fragments = fragmentManager.fragments
            if (!fragments.isNullOrEmpty()) {
                // Takes the last-added top-level fragment whether or not it is visible, then
                // searches downward from it.
                val lastFragment = fragments.last() as Fragment
                return findLastVisibleFragment(lastFragment)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    // 递归查找最后一个可见的Fragment
    private fun findLastVisibleFragment(fragment: Fragment): Fragment {
        // A visible fragment with no children is treated as the leaf and returned.
        if (fragment.isVisible && fragment.childFragmentManager.fragments.isNullOrEmpty()) {
            return fragment
        }
        val childFragments = fragment.childFragmentManager.fragments
        if (!childFragments.isNullOrEmpty()) {
            // Scans from the end so that the most recently added visible child wins.
            for (i in childFragments.size - 1 downTo 0) {
                val childFragment = childFragments[i] as Fragment
                if (childFragment.isVisible) {
                    return findLastVisibleFragment(childFragment)
                }
            }
        }
        // Reached when no child is visible, so the returned fragment may itself be invisible.
        return fragment
    }
}
