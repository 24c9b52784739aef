/*
 * Base activity that applies window, theme and screen-density setup before a subclass builds its
 * content, then offers shared helpers for loading dialogs, toasts, scanning, activity results and
 * coroutine calls. onCreate runs a fixed sequence: fullscreen flag, theme, super.onCreate, density
 * override, orientation choice, then the subclass's initData, title/back wiring and root focus.
 * The density override rewrites both the application's and the activity's DisplayMetrics, and a
 * ComponentCallbacks keeps the stored font ratio current until onDestroy unregisters it. Loading
 * state goes through a single ProgressDialogHandler per activity, shared by the showLoading
 * overloads, dismissLoading, subscribeShowLoading and launch.
 */
package com.garsavel.merchantassistant.base

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope

import app.config.AppSettings
import app.config.CartPrefs
import com.baidu.mobstat.StatService
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.bean.LoadingState
import com.garsavel.merchantassistant.net.ktExt.LaunchResult
import com.garsavel.merchantassistant.net.ktExt.launch
import com.garsavel.merchantassistant.net.progress.ProgressDialogHandler
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighConfig
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.Callback
import com.garsavel.merchantassistant.util.ScanUtils
import com.garsavel.merchantassistant.util.Shake.ShakeActionHandler
import com.garsavel.merchantassistant.util.StatusBarUtil
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import com.library.base.base.IView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.VibrateUtils

import kotlinx.coroutines.Job

/**
 * 基础Activity
 */
abstract class BaseActivity : AppCompatActivity(), IView {
    /**
     * Created lazily by the first showLoading call and then reused, so the cancel flags and delay
     * from that first call stay in force for the activity's lifetime.
     */
    var loadingDialog: ProgressDialogHandler? = null

    /**
     * Only one callback is held, so a second startActivityForResult before the first result
     * arrives replaces it and the earlier caller never hears back.
     */
    private var resultCallBacks: Callback<ActivityResult>? = null
    /**
     * Disposed in onDestroy, which ends every subscription registered through addDispose.
     */
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * Null disposables are ignored rather than added.
     */
    open fun addDispose(disposable: io.reactivex.disposables.Disposable?) {
        if (disposable != null) {
            compositeDisposable.add(disposable)
        }
    }


    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * The fullscreen flag and setTheme come before super.onCreate because a theme applied
     * afterwards does not style the views the activity inflates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (CartPrefs.screenOrientation) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        changeTheme()
        super.onCreate(savedInstanceState)

        Log.d("merchantassistant", "当前进入的Activity: " + this.javaClass.getName())
        // Density is overridden before initData so that any layout inflated there is measured
        // against the design width.
        setCustomDensity(this, MyApplication.getApplication())
        // The weighing mode forces landscape regardless of the stored preference or
        // needLandscapeAdaptation.
        if (FreshWeighConfig.isFreshWeight) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            if (needLandscapeAdaptation()) {
                if (CartPrefs.screenOrientation) {
                    configLandScape()
                } else {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    StatusBarUtil.setStatusBarColor(
                        this, ThemeUtil.getThemeCustomResId(
                            this, R.attr.theme_main_color
                        )
                    )
                    // In portrait the content is pushed down by the status bar height so it does
                    // not sit under the coloured status bar.
                    BarUtils.addMarginTopEqualStatusBarHeight(findViewById<View>(android.R.id.content))
                }
            }

        }
        // initBasicListener runs after initData because it looks up tv_title and iv_back, which it
        // finds only if the layout is already in place.
        initData()
        initBasicListener()


        // Giving the content root focus in touch mode keeps focus off the first EditText when the
        // screen opens.
        if (needFocusable()) {
            val rootView = getWindow().getDecorView()
                .findViewById<ViewGroup>(android.R.id.content)
            rootView?.setFocusable(true)
            rootView?.setFocusableInTouchMode(true)
            rootView?.requestFocus()
        }
    }

    /**
     * 横屏全屏配置
     */
    private fun configLandScape() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val window = getWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val decorView = window.getDecorView() as ViewGroup
        // 隐藏状态栏
        val statusBar = decorView.findViewWithTag<View>("TAG_STATUS_BAR")
        // A view tagged TAG_STATUS_BAR is hidden only if one exists in the decor view; otherwise
        // nothing happens.
        statusBar?.visibility = View.GONE
        (window.getDecorView()
            .findViewWithTag<View?>("TAG_OFFSET"))?.let { BarUtils.addMarginTopEqualStatusBarHeight(it) }
        //设置内容可以全屏
        val contentView = findViewById<ViewGroup>(android.R.id.content)
        // Replacing the content's layout params with MATCH_PARENT and zero margins drops any
        // earlier margins on the content view.
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.setMargins(0, 0, 0, 0)
        contentView?.layoutParams = params
    }

    /**
     * Subclasses return false to keep the default focus behaviour.
     */
    open fun needFocusable(): Boolean {
        return true
    }

    /**
     * Returning false skips both the landscape and portrait setup, leaving orientation and status
     * bar untouched.
     */
    open fun needLandscapeAdaptation(): Boolean {
        return true
    }

    /**
     * Reports the stored preference, not the device's current orientation.
     */
    fun isLandscape(): Boolean {
        return CartPrefs.screenOrientation
    }

    fun isPortrait(): Boolean {
        return isLandscape().not()
    }

    /**
     * 按ERP版本设置主题
     */
    open fun changeTheme() {
        // The theme depends only on the ERP version and is applied before super.onCreate.
        if (ErpVersionType.erpIsXiaoWa()) {
            setTheme(R.style.AppThemeXW)
        } else {
            setTheme(R.style.AppThemeDWT)
        }
    }

    /**
     * 初始化标题和返回键的默认监听
     */
    private fun initBasicListener() {
        val tvTitle = findViewById<TextView?>(R.id.tv_title)
        val ivBack = findViewById<ImageView?>(R.id.iv_back)
        if (tvTitle != null) {
            // The activity title is copied only when the layout left the title text empty, so text
            // set in XML or initData wins.
            if (tvTitle.text.toString().isEmpty() && this.getTitle().length > 0) {
                tvTitle.text = getTitle()
            }
        }
        // A default back action is added only when no click listener exists yet, so a subclass's
        // own handler is kept.
        if (ivBack != null && ivBack.hasOnClickListeners().not()) {
            ivBack.click {
                onBackPressed()
            }
        }
    }

    open fun showLoading(msg: String?, cancelable: Boolean, outsideCancelable: Boolean) {
        showLoading(msg, cancelable, outsideCancelable, false)
    }

    /**
     * With three arguments the three-parameter overload is chosen, so the default
     * immediately=false applies; showLoading() ends up here as ("", true, true, false).
     */
    open fun showLoading(msg: String?, cancelable: Boolean, outsideCancelable: Boolean, immediately: Boolean = false) {
        if (loadingDialog == null) {
            loadingDialog = ProgressDialogHandler(
                this,
                msg,
                cancelable,
                outsideCancelable
            ).also {
                // The delay is 100 ms when immediately is set, otherwise
                // setLoadingDialogDelayTime(), 1000 ms by default.
                it.setDelayTime(if (immediately) loadingDialogDelayImmediatelyTime else setLoadingDialogDelayTime())
            }
        }
        // Each call posts a message carrying msg to the handler, so later calls can change the
        // text while the handler is reused.
        loadingDialog?.obtainMessage(1, msg)?.run {
            this.sendToTarget()
        }
    }

    /**
     * cancelable defaults to true.
     */
    open fun showLoading(msg: String?, outsideCancelable: Boolean) {
        showLoading(msg, true, outsideCancelable)
    }

    open fun showLoading(msg: String?) {
        showLoading(msg, true)
    }

    open fun showLoading() {
        showLoading("")
    }

    /**
     * Subclasses override setLoadingDialogDelayTime to change the normal delay; the immediate
     * delay is fixed.
     */
    private val loadingDialogDelayImmediatelyTime = 100L
    open fun setLoadingDialogDelayTime(): Long {
        return 1000L
    }

    /**
     * Does nothing if showLoading was never called, since the handler is created only there.
     */
    open fun dismissLoading() {
        loadingDialog?.run {
            val msg = obtainMessage(2)
            msg?.run {
                sendToTarget()
            }
        }
    }

    /**
     * Null or empty text shows no toast.
     */
    open fun showToast(msg: CharSequence?) {
        if (msg == null || msg.isEmpty()) {
            return
        }
        ToastUtils.showShort(msg)
    }

    open fun startScan(listener: ScanUtils.OnScanResultListener?) {
        ScanUtils.getInstance().initScan(this, listener)
    }

    /**
     * Vibrates for 200 ms before the toast, and does neither for null or empty text.
     */
    open fun showToastWithVibrator(msg: CharSequence?) {
        if (msg == null || msg.isEmpty()) {
            return
        }
        VibrateUtils.vibrate(200L)
        ToastUtils.showShort(msg)
    }

    /**
     * Registered in a field initializer so it exists before the activity reaches STARTED, which
     * registerForActivityResult requires.
     */
    private val mLauncher = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        resultCallBacks?.callBack(it)
    }

    fun startActivityForResult(intent: Intent, call: Callback<ActivityResult>) {
        resultCallBacks = call
        mLauncher.launch(intent)
    }

    /**
     * Wraps the Callback form and passes the caller's requestCode back unchanged, since the
     * launcher itself has no request code.
     */
    @Deprecated("已过时")
    open fun startActivityForResult(intent: Intent, requestCode: Int, onResultCallback: ActivityResultCallback?) {
        this.startActivityForResult(intent, Callback { result ->
            onResultCallback?.onActivityResult(requestCode, result.resultCode, result.data)
        })
    }

    /**
     * Satisfies IView by returning this activity.
     */
    override fun getActivity(): FragmentActivity {
        return this
    }

    /**
     * Registered with the application by the first setCustomDensity call of each instance and
     * unregistered in onDestroy.
     */
    val callback: ComponentCallbacks = object : ComponentCallbacks {
        override fun onConfigurationChanged(newConfig: Configuration) {
            // Re-reads the application's scaledDensity so the next setCustomDensity call uses the
            // current font ratio.
            if (newConfig.fontScale > 0) {
                val fontScale = application.resources.displayMetrics.scaledDensity
                sNoncompatScaledDensity = fontScale
            }
        }

        override fun onLowMemory() {}
    }

    override fun onResume() {
        super.onResume()
        // Page statistics are sent only after first use, and onResume and onPause use the same
        // check so calls stay paired.
        if (!AppSettings.isFirstUse()) {
            StatService.onResume(this)
        }
        // The shake helper points at the resumed activity and is cleared in onPause, so at most
        // this one receives shakes.
        MyApplication.shakeHelper?.setCurrentActivity(this)
    }

    override fun onPause() {
        super.onPause()
        if (!AppSettings.isFirstUse()) {
            StatService.onPause(this)
        }
        MyApplication.shakeHelper?.setCurrentActivity(null)
        if (ShakeActionHandler.hasShakeViews()) {
            ShakeActionHandler.removeShakeViews()
        }
    }

    override fun onDestroy() {
        // The loading dialog is dismissed before super.onDestroy so it does not outlive its
        // window.
        dismissLoading()
        super.onDestroy()
        MyApplication.getApplication().unregisterComponentCallbacks(callback)
        compositeDisposable.dispose()
    }

    /**
     * 针对监听livedata 是否显示loading
     */
    fun subscribeShowLoading(loading: LiveData<LoadingState>) {
        // The observer is bound to this activity's lifecycle, so it stops with the activity;
        // show=true calls showLoading(msg), otherwise dismissLoading.
        loading.observe(this) { data ->
            if (data.show) {
                showLoading(data.msg)
            } else {
                dismissLoading()
            }
        }
    }

    /**
     * Zero means the original metrics have not been captured yet for this instance.
     */
    private var sNoncompatDensity = 0f

    private var sNoncompatScaledDensity = 0f

    fun setCustomDensity(activity: Activity, application: Application) {
        val appDisplayMetrics = application.resources.displayMetrics
        // The system density and scaledDensity are saved only on the first call, before they are
        // overwritten below.
        if (sNoncompatDensity == 0f) {
            sNoncompatDensity = appDisplayMetrics.density
            sNoncompatScaledDensity = appDisplayMetrics.scaledDensity
            application.registerComponentCallbacks(callback)
        }
        //获取宽度
        val displayWidth: Int = appDisplayMetrics.widthPixels
        // Example: 1080 px wide in portrait gives 1080 / 375 = 2.88; 1920 px in landscape gives
        // 1920 / 960 = 2.0.
        val targetDensity = displayWidth / getDesignWidthDP()
        val targetScaledDensity = targetDensity * (sNoncompatScaledDensity / sNoncompatDensity)
        // 160 is the baseline densityDpi for density 1.0, so 2.88 gives 460 after truncating
        // 460.8, and 2.0 gives 320.
        val targetDensityDpi = (160 * targetDensity).toInt()
        // Both the application's and the activity's metrics are set, so resources reached through
        // either context use the same scale.
        appDisplayMetrics.density = targetDensity
        appDisplayMetrics.scaledDensity = targetScaledDensity
        appDisplayMetrics.densityDpi = targetDensityDpi
        // Example: original density 3.0 with scaledDensity 3.3 keeps the 1.1 font ratio, so
        // targetScaledDensity is 2.88 × 1.1 = 3.168.
        val activityDisplayMetrics = activity.resources.displayMetrics
        activityDisplayMetrics.density = targetDensity
        activityDisplayMetrics.scaledDensity = targetScaledDensity
        activityDisplayMetrics.densityDpi = targetDensityDpi
    }

    /**
     * Design width in dp, chosen from the current configuration orientation rather than the stored
     * preference.
     */
    private fun getDesignWidthDP(): Float {
        return if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏dp
            960f
        } else {
            //竖屏dp
            375f
        }
    }


    /**
     * coroutine 简化调用
     *
     * @param showLoading 是否显示loading
     * @param loadingMsg 自定义loading 文案
     * @param showErrorToast 接口失败 是否自动弹出错误信息
     * @param errorBlock 接口错误回调
     * @param block 执行的挂起代码块
     */
    fun launch(
        showLoading: Boolean = false,
        showErrorToast: Boolean = true,
        loadingMsg: String = "",
        errorBlock: suspend (Throwable) -> Unit = {},
        block: (suspend () -> Unit)
    ): Job {
        // The job runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        return lifecycleScope.launch(block) {
            when (it) {
                is LaunchResult.BeforeLaunch -> {//开始请求
                    // The loading dialog is shown only when showLoading is set, and only that case
                    // dismisses it in OnComplete.
                    if (showLoading) {
                        showLoading(loadingMsg)
                    }
                }

                is LaunchResult.OnError -> {//请求异常
                    // A throwable with no message gives a null toast text; errorBlock is called
                    // either way.
                    if (showErrorToast) {
                        ToastUtils.showShort(it.throwable.message)
                    }
                    errorBlock(it.throwable)
                }

                is LaunchResult.OnComplete -> {//请求完成
                    if (showLoading) {
                        dismissLoading()
                    }
                }
            }
        }
    }
}
