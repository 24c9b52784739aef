/*
 * Holds shared ViewModel plumbing: a loading state exposed as read-only LiveData for the view to
 * observe, a CompositeDisposable for RxJava subscriptions that is disposed when the ViewModel is
 * cleared, and a launch wrapper on viewModelScope that posts loading on BeforeLaunch, hides it on
 * OnComplete, and on OnError toasts the message and calls errorBlock.
 */
package com.garsavel.merchantassistant.base

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garsavel.merchantassistant.bean.LoadingState
import com.garsavel.merchantassistant.net.ktExt.LaunchResult
import com.garsavel.merchantassistant.net.ktExt.launch
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import toast.ToastUtils2

/**
 * ViewModel基类
 */
abstract class BaseViewModel : ViewModel() {

    val composable = CompositeDisposable()
    val _showDialog: MutableLiveData<LoadingState> = MutableLiveData()
    val showDialog: LiveData<LoadingState> = _showDialog

    fun dismissLoading() {
        // postValue works from any thread; pending values are delivered later on the main thread
        // and only the last one survives.
        _showDialog.postValue(LoadingState(false, ""))
    }

    /**
     * launch协程扩展
     * @param showLoading Boolean 是否显示加载框, 默认true
     * @param loadingMsg String 加载框文字, 默认空
     * @param showErrorToast Boolean 是否展示错误信息的toast, 默认true
     * @param errorBlock suspend ((Throwable) -> Unit) 错误回调 默认 {}
     * @param block suspend () -> Unit
     */
    fun launch(
        showLoading: Boolean = true,
        showErrorToast: Boolean = true,
        loadingMsg: String = "",
        errorBlock: suspend (Throwable) -> Unit = {},
        block: suspend () -> Unit,
    ): Job = viewModelScope.launch(block) {
        // A bare launch { ... } posts a shown state with empty text, then a hidden one; if both
        // post before delivery, observers may see only the hidden state.
        when (it) {
            is LaunchResult.BeforeLaunch -> {
                if (showLoading) {
                    _showDialog.postValue(LoadingState(true, loadingMsg))
                }
            }
            is LaunchResult.OnComplete -> {
                if (showLoading) {
                    _showDialog.postValue(LoadingState(false, ""))
                }
            }
            is LaunchResult.OnError -> {
                // Disabling the toast leaves errorBlock still called.
                if (showErrorToast) {
                    ToastUtils2.showMessage(it.throwable.message)
                }
                errorBlock(it.throwable)
            }
        }
    }

    /**
     * 显示loading
     */
    fun showLoading() {
        _showDialog.postValue(LoadingState(true, ""))
    }

    public override fun onCleared() {
        // Disposes every subscription added so far; anything added afterwards is disposed at once.
        composable.dispose()
    }

    open fun showToast(msg: String) {
        // Empty messages are skipped; open so subclasses can change how toasts show.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils2.showMessage(msg)
        }
    }
}
