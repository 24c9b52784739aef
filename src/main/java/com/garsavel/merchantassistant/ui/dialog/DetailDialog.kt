/*
 * Hosts a subclass's content binding inside a shared dialog frame and can step through a list of
 * DetailBean entries. onCreate inflates the frame, creates the subclass's ViewBinding by
 * reflection, then calls initView and initClick. Subclasses draw their content in initDetail and
 * supply onSure. Each confirm-style button runs onSure first and only moves to the previous or
 * next entry, or dismisses, when it emits true. currentBean and clonedDetailBean are replaced
 * together on every move. When CartPrefs.screenOrientation and listenerKeyboard() are both true, a
 * layout listener shrinks the dialog while the soft keyboard is open, and it is removed on detach.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.viewbinding.ViewBinding
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseDialog
import com.garsavel.merchantassistant.databinding.DialogDetailBinding
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.util.ktExpand.click
import app.config.CartPrefs
import io.reactivex.Observable
import java.lang.reflect.ParameterizedType

/**
 * 详情对话框基类
 *
 * 支持：
 * - 详情浏览（上一条/下一条导航）
 * - 软键盘适配（自动调整对话框大小）
 * - 确认操作由子类实现
 *
 * @param VB ViewBinding类型参数
 * @param context Android上下文
 * @param quickView 是否启用快速浏览模式（启用上一条/下一条导航）
 * @param currentBean 当前显示的详情数据
 * @param list 详情数据列表（用于浏览功能）
 */
abstract class DetailDialog<VB : ViewBinding>(
    context: Context,
    private val quickView: Boolean = false,
    currentBean: DetailBean,
    val list: List<DetailBean>?
) : BaseDialog(context, R.style.myDialog) {

    /** 当前显示的数据 */
    var currentBean: DetailBean = currentBean

    /** 克隆的详情数据（用于重置） */
    var clonedDetailBean: DetailBean? = currentBean.clone()

    /** 对话框专用布局绑定 */
    lateinit var rootBinding: DialogDetailBinding

    /** 内容布局绑定 */
    lateinit var binding: VB

    /** 详情操作回调 */
    var mCall: DetailCall? = null

    /** 对话框原始高度（用于软键盘适配） */
    private var dialogOriginalHeight: Int = 0

    /** 软键盘监听器 */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * 初始化详情内容（由子类实现）
     */
    abstract fun initDetail()

    /**
     * 确认操作（由子类实现）
     *
     * @return 操作结果Observable
     */
    abstract fun onSure(): Observable<Boolean>

    /**
     * 获取下一条详情数据
     *
     * @param detailBean 当前详情数据
     * @return 下一条数据，不存在时返回null
     */
    private fun hasNext(detailBean: DetailBean): DetailBean? {
        // With no list there is no neighbour. indexOf uses equals, so among equal beans the first
        // match sets the position. In a list of 3, only indexes 0 and 1 have a next entry; index 2
        // (the last) and -1 (not found) give null.
        val list = this.list ?: return null
        val index = list.indexOf(detailBean)
        return if (index in 0 until list.size - 1) list[index + 1] else null
    }

    /**
     * 获取上一条详情数据
     *
     * @param detailBean 当前详情数据
     * @return 上一条数据，不存在时返回null
     */
    private fun hasPre(detailBean: DetailBean): DetailBean? {
        val list = this.list ?: return null
        val index = list.indexOf(detailBean)
        // index > 0 excludes both the first entry and a bean that is not in the list (-1).
        return if (index > 0) list[index - 1] else null
    }

    /**
     * 初始化点击事件
     */
    private fun initClick() {
        rootBinding.ivClose.click { dismiss() }

        // 上一条按钮（非浏览模式下为取消按钮）
        rootBinding.tvPre.click {
            // Outside quickView mode, initView relabels this button, so its text decides whether
            // it cancels or confirms and steps back.
            if (rootBinding.tvPre.text.toString() == "取消") {
                dismiss()
            } else {
                // The move happens only after onSure emits true. False leaves the current entry in
                // place, and an error is shown as a toast.
                onSure().subscribe(
                        { isSuccess ->
                            if (isSuccess) {
                                initRootView(quickViewType = -1)
                                initDetail()
                            }
                        },
                        { throwable ->
                            this.showToast(throwable.message)
                        }
                )
            }
        }

        // 下一条按钮
        rootBinding.tvNext.click {
            onSure().subscribe(
                    { isSuccess ->
                        if (isSuccess) {
                            // Advances currentBean, then initDetail redraws the content for the
                            // new entry.
                            initRootView(quickViewType = 1)
                            initDetail()
                        }
                    },
                    { throwable ->
                        this.showToast(throwable.message)
                    }
            )
        }

        // 确定按钮
        rootBinding.tvOk.click {
            // The dialog closes on true. On false it stays open without any message.
            onSure().subscribe(
                    { isSuccess ->
                        if (isSuccess) dismiss()
                    },
                    { throwable ->
                        this.showToast(throwable.message)
                    }
            )
        }
    }

    /**
     * 初始化根视图（处理上一条/下一条导航）
     *
     * @param quickViewType 导航类型：-1=上一条，1=下一条，其他=刷新导航按钮状态
     */
    private fun initRootView(quickViewType: Int) {
        // Both neighbours are looked up relative to the entry shown before any move.
        val hasNextDetail = hasNext(currentBean)
        val hasPreDetail = hasPre(currentBean)
        when (quickViewType) {
            -1 -> hasPreDetail?.let { pre ->
                currentBean = pre
                // The clone is refreshed for the new entry, then the call with 0 recomputes the
                // button states for the new position.
                clonedDetailBean = pre.clone()
                initRootView(0)
            }
            // With no neighbour in the requested direction, let does nothing, so the bean, the
            // clone and the buttons all stay unchanged.
            1 -> hasNextDetail?.let { next ->
                currentBean = next
                clonedDetailBean = next.clone()
                initRootView(0)
            }
            else -> {
                // A button with no neighbour is disabled and dimmed to 0.3 alpha. For example, on
                // the first of three entries tvPre is disabled and tvNext is enabled.
                rootBinding.tvPre.isEnabled = hasPreDetail != null
                rootBinding.tvPre.alpha = if (hasPreDetail != null) 1f else 0.3f
                rootBinding.tvNext.isEnabled = hasNextDetail != null
                rootBinding.tvNext.alpha = if (hasNextDetail != null) 1f else 0.3f
            }
        }
    }

    /**
     * 初始化视图
     */
    open fun initView() {
        // Without quickView the next button is hidden and the previous button becomes a cancel
        // button. initClick detects this by the button's text.
        if (!this.quickView) {
            // 如果不是浏览模式，不显示下一条按钮
            rootBinding.tvNext.visibility = View.GONE
            rootBinding.tvPre.text = "取消"
        } else {
            initRootView(0)
        }
        initDetail()
        // The close icon is shown only in quickView mode.
        rootBinding.ivClose.visibility = if (this.quickView) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化对话框专用布局绑定
        rootBinding = DialogDetailBinding.inflate(layoutInflater)

        // 通过反射获取子类声明的ViewBinding类型
        val superClass = javaClass.genericSuperclass
        // This requires the direct superclass to be DetailDialog parameterised with a concrete
        // binding class, because the first type argument is cast to Class.
        val actualTypeArguments = (superClass as ParameterizedType).actualTypeArguments
        val vbClass = actualTypeArguments[0]

        // 初始化确定泛型类的ViewBinding视图对象
        val clazz = vbClass as Class<*>
        // Looks up the generated static inflate(LayoutInflater) method and invokes it with a null
        // receiver.
        val method = clazz.getMethod("inflate", LayoutInflater::class.java)
        binding = method.invoke(null, layoutInflater) as VB

        // 添加内容布局到容器
        (rootBinding.flContentHost ?: rootBinding.contentContainer)?.addView(binding.root)
                ?: rootBinding.llContainer.addView(binding.root, 0)

        // 设置对话框内容
        setContentView(rootBinding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        // initView runs only after both bindings exist, since it touches rootBinding and calls
        // initDetail.
        initView()
        initClick()

        // 初始化软键盘适配
        if (CartPrefs.screenOrientation && listenerKeyboard()) {
            initSoftKeyboard()
        }
    }

    /**
     * 初始化软键盘适配
     */
    private fun initSoftKeyboard() {
        // Keeps a second call from registering a duplicate listener.
        if (keyboardLayoutListener != null) {
            return // 已经初始化过了
        }

        keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            adjustLayoutForKeyboard()
        }

        // The listener fires on every global layout pass of the dialog root, so the height is
        // re-evaluated each time the keyboard opens or closes.
        rootBinding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
    }

    /**
     * 根据软键盘显示状态调整对话框高度
     */
    private fun adjustLayoutForKeyboard() {
        val rect = Rect()
        rootBinding.root.getWindowVisibleDisplayFrame(rect)

        val screenHeight = rootBinding.root.rootView.height
        // The keyboard height is the part of the root view below the visible frame. For example, a
        // 2000 px root view with a visible bottom of 1200 gives 800.
        val keypadHeight = screenHeight - rect.bottom

        // 记录原始高度
        if (dialogOriginalHeight == 0) {
            // The first measured height is kept as the ceiling for all later adjustments.
            dialogOriginalHeight = rootBinding.root.height
        }

        // 判断软键盘是否显示（阈值为屏幕高度的15%）
        val newHeight = if (keypadHeight > screenHeight * 0.15) {
            // With the keyboard counted as open (800 > 0.15 × 2000 = 300), the height becomes the
            // visible area: 2000 − 800 − rect.top.
            screenHeight - keypadHeight - rect.top
        } else {
            dialogOriginalHeight
        }

        // 调整布局高度
        val layoutParams = rootBinding.root.layoutParams
        // minOf keeps the dialog from ever growing past its original height.
        layoutParams.height = minOf(dialogOriginalHeight, newHeight)
        rootBinding.root.layoutParams = layoutParams
    }

    /**
     * 清理资源
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 移除软键盘监听器
        keyboardLayoutListener?.let {
            // Removing the listener on detach and clearing the field stops further layout
            // callbacks after the dialog leaves the window.
            rootBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(it)
            keyboardLayoutListener = null
        }
    }

    /**
     * 设置详情操作回调
     *
     * @param call 回调对象
     */
    fun setOnDetailCall(call: DetailCall) {
        // Replaces any earlier callback.
        mCall = call
    }
}
