/*
 * Gives fragments shared setup and helpers: attaching flags the fragment as initialised, and once
 * its view exists it caches the host activity and then calls the subclass's initData, so mActivity
 * is ready from initData onward. Toast helpers and a launch wrapper on the fragment's
 * lifecycleScope report coroutine errors by toast and pass them to an optional callback.
 */
package com.garsavel.merchantassistant.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garsavel.merchantassistant.net.ktExt.LaunchResult
import com.garsavel.merchantassistant.net.ktExt.launch
import com.library.base.base.IView
import kotlinx.coroutines.Job
import com.blankj.utilcode.util.VibrateUtils
import toast.ToastUtils2

abstract class BaseFragment : Fragment() , IView {

    /**
     * Assigned only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mActivity: Activity

    /**
     * Evaluated per instance from the runtime class, so it holds the concrete subclass name.
     */
    val TAG: String = javaClass.simpleName

    /**
     * 记录fragment是否初始化完成
     */
    var isInit = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attach comes before onViewCreated, so this is true before any view exists.
        isInit = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("merchantassistant", "当前进入的Fragment: ${this.javaClass.name}")
        // Must run before initData so subclasses can use mActivity there.
        mActivity = requireActivity()
        initData()

    }

    abstract fun initData()

    fun showToast(msg: String?){
        ToastUtils2.show(msg)
    }

    fun showToastWithVibrator(msg: String?) {
        // A null or empty message neither shows a toast nor vibrates; otherwise it vibrates for
        // 200 ms.
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg)
            VibrateUtils.vibrate(200L)
        }
    }

    fun showToast(resId: Int) {
        ToastUtils2.showRes(resId)
    }

    /**
     * launch协程扩展
     * @param showLoading Boolean 是否显示加载框, 默认false
     * @param loadingMsg String 加载框文字, 默认空
     * @param errorBlock 错误回调 默认 {}
     * @param showErrorToast 是否展示错误信息的toast, 默认true
     * @param block suspend () -> Unit
     */
    fun launch(
        showLoading: Boolean = false,
        showErrorToast: Boolean = true,
        loadingMsg: String = "",
        errorBlock: suspend (Throwable) -> Unit = {},
        block: suspend () -> Unit,
    ): Job = lifecycleScope.launch(block) {
        // With showErrorToast off, errorBlock still receives the throwable.
        when (it) {
            is LaunchResult.OnError -> {
                if (showErrorToast) {
                    ToastUtils2.showMessage(it.throwable.message)
                }
                errorBlock(it.throwable)
            }
            LaunchResult.BeforeLaunch, LaunchResult.OnComplete -> {}
        }
    }
}
