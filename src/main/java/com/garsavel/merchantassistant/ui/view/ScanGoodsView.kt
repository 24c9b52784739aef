/*
 * Attaches barcode scanning and product lookup to an activity's content view. Scans arrive in two
 * ways. A floating button starts ScanUtils with a callback. Hardware key events forwarded through
 * onKeyDown reach a ScanKeyHelper bound to a hidden EditText. Either path checks isScanEnable,
 * runs beforeSearch, and calls itemSearch only while isSearchLocal is true. The search takes its
 * SearchBean from the searchBean lambda and subscribes to the ProductFactory query. One hit goes
 * straight to onResult, several open a picker, and none or an error show a toast or dialog.
 * Lifecycle callbacks toggle shouldRequestFocus, so the hidden field reclaims focus only while the
 * page is resumed.
 */
package com.garsavel.merchantassistant.ui.view

import android.graphics.Color
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.garsavel.merchantassistant.base.product.ProductFactory
import com.garsavel.merchantassistant.bean.SearchBean
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.dialog.SelectGoodsDialog
import com.garsavel.merchantassistant.util.ScanKeyHelper
import com.garsavel.merchantassistant.util.ScanUtils
import com.garsavel.merchantassistant.util.ktExpand.px
import androidx.appcompat.app.AppCompatActivity

/**
 * 扫码查询商品布局 带搜索框
 * 主界面扫码需要监听KeyCode
 * onKeyDown {
 *    ScanGoodsView?.onKeyDown(it)
 * }
 */
abstract class ScanGoodsView(private val activity: AppCompatActivity) :
    androidx.lifecycle.DefaultLifecycleObserver {
    /**
     * Hidden input field handed to ScanKeyHelper; it is kept focused but never raises the soft
     * keyboard.
     */
    private var editText: EditText
    private var scanKeyHelper: ScanKeyHelper

    //搜索商品时 是否需要在本地系统搜索商品
    private var isSearchLocal = true

    //查询不到商品 是否提示Toast
    private var showNoResultToast = true

    //查询不到商品 是否提示Dialog
    private var showNoResultDialog = true

    //能否扫码枪扫描
    private var checkScanAble: () -> Boolean = { true }

    //开始搜索前执行的
    private var onBeforeSearch: (String) -> Unit = {}

    //没有查到结果的处理
    private var onNoResult: (String) -> Unit = {}

    //查询商品商品的条件
    private var searchBean: () -> SearchBean = {
        SearchBean().apply {
            branchId = app.defaults.AppHelper.getShopCode()
        }
    }

    //搜索查询结果 查到单个商品的回调
    abstract fun onResult(ds: DetailBean)

    //是否需要请求焦点
    private var shouldRequestFocus = true

    /**
     * Floating button created by addScanBtnInPage; callers change its visibility only through
     * scanBtnVisibility.
     */
    private var scanBtn: DragFloatActionButton

    init {
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
        // A tap starts a ScanUtils scan and an empty result is dropped; when isSearchLocal is
        // false only beforeSearch runs, so the lookup is left to that callback.
        scanBtn = activity.addScanBtnInPage {
            if (isScanEnable()) {
                ScanUtils.getInstance().initScan(activity) { result: String ->
                    if (!TextUtils.isEmpty(result)) {
                        beforeSearch(result)
                        if (isSearchLocal) {
                            itemSearch(result)
                        }
                    }
                }
            }
        }
        // The field sits 50dp below the top, the same band as the white TextView added next.
        editText = EditText(activity).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = SizeUtils.dp2px(50f)
            }
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            background = null
            isSingleLine = true
            isFocusable = true
            isClickable = true
            setOnClickListener { }
            // Focus is requested repeatedly without user action, so focusing must not pop up the
            // soft keyboard.
            showSoftInputOnFocus = false
        }
        // Inserting at index 0 draws the field beneath the page's own views; the TextView inserted
        // at 0 afterwards ends up beneath the field.
        contentView.addView(editText, 0)
        contentView.addView(TextView(activity).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                50.px
            ).apply {
                topMargin = SizeUtils.dp2px(50f)
            }
            setBackgroundColor(Color.WHITE)
        }, 0)
        // Hardware key events reach this helper only through onKeyDown, so the host activity must
        // forward them; successful scans pass the same enable, beforeSearch and isSearchLocal
        // checks as the button path.
        scanKeyHelper = ScanKeyHelper.newBuilder()
            .editText(editText)
            .OnScanSuccessListener(object : ScanKeyHelper.OnScanSuccessListener {
                // Plain keyboard input is ignored; only onScanSuccess can start a search.
                override fun onKeyBoard(barcode: String) {

                }

                override fun onScanSuccess(barcode: String, scaner: Boolean) {
                    LogUtils.e("ScanGoodsView-->当前扫码内容=$barcode，scanner=$scaner")
                    if (shouldRequestFocus && !editText.isFocused) editText.requestFocus()
                    if (isScanEnable()) {
                        beforeSearch(barcode)
                        if (isSearchLocal) {
                            itemSearch(barcode)
                        }
                    }
                }
            })
            .build()
        // Listens for soft keyboard height changes on the activity's window.
        KeyboardUtils.registerSoftInputChangedListener(activity.window) { height ->
            // 高度为0时重新获取焦点
            if (height == 0 && shouldRequestFocus && !editText.isFocused) {
                editText.requestFocus()
            }
        }
        // Registered last because adding an observer to an already resumed activity replays
        // onResume at once, and onResume touches editText.
        activity.lifecycle.addObserver(this)
    }

    /**
     * Subclasses may override this; by default it defers to the lambda from setCheckScanAble,
     * which allows scanning unless replaced.
     */
    open fun isScanEnable(): Boolean {
        return checkScanAble()
    }

    open fun beforeSearch(barcode: String) {
        onBeforeSearch(barcode)
    }

    /**
     * Routes a single chosen match to the abstract onResult and an empty result to the onNoResult
     * lambda.
     */
    fun itemSearch(searchKey: String) {
        searchItem(
            searchKey,
            onResult = ::onResult,
            onResultEmpty = { onNoResult(it) }
        )
    }

    override fun onResume(owner: androidx.lifecycle.LifecycleOwner) {
        shouldRequestFocus = true
        if (!editText.isFocused) editText.requestFocus()
    }

    /**
     * While paused, neither scans nor the keyboard closing pull focus into the field.
     */
    override fun onPause(owner: androidx.lifecycle.LifecycleOwner) {
        shouldRequestFocus = false
    }

    fun onKeyDown(keyEvent: KeyEvent?) {
        scanKeyHelper.onKeyEvent(keyEvent)
    }

    fun scanBtnVisibility(visibility: Int) {
        scanBtn.visibility = visibility
    }

    fun setCheckScanAble(scanAble: () -> Boolean) {
        this.checkScanAble = scanAble
    }

    fun setOnBeforeSearch(beforeSearch: (String) -> Unit) {
        this.onBeforeSearch = beforeSearch
    }

    fun setOnNoResult(noResult: (String) -> Unit) {
        this.onNoResult = noResult
    }

    /**
     * With false, both scan paths stop after beforeSearch and no product query is made.
     */
    fun setSearchLocal(isSearch: Boolean) {
        this.isSearchLocal = isSearch
    }

    fun showNoResultToast(show: Boolean) {
        this.showNoResultToast = show
    }

    fun showNoResultDialog(show: Boolean) {
        this.showNoResultDialog = show
    }

    /**
     * Replaces the lambda that searchItem calls to build each query.
     */
    open fun searchCondition(searchBeanCall: () -> SearchBean) {
        this.searchBean = searchBeanCall
    }

    open fun searchCondition(): SearchBean {
        return SearchBean().apply {
            branchId = app.defaults.AppHelper.getShopCode()
        }
    }

    fun searchItem(
        searchKey: String,
        onResult: (DetailBean) -> Unit, onResultEmpty: ((String) -> Unit?)? = null
    ) {
        // The condition comes from searchBean on each call and key is overwritten with the scanned
        // text, so the lambda only supplies the other filters, by default branchId.
        val condition = searchBean()
        condition.key = searchKey
        val produceItemSearch =
            ProductFactory.instance(activity)
                .createItemSearch()
                .search(condition)
        // The subscription is disposed at ON_DESTROY, so a late response does not call back into a
        // destroyed page.
        val disposeConverter = com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(
            activity.lifecycle,
            Lifecycle.Event.ON_DESTROY
        )
        produceItemSearch.`as`(com.uber.autodispose.AutoDispose.autoDisposable(disposeConverter))
            .subscribe(
                { list ->
                    if (list.isNotEmpty()) {
                        // Example: one match calls onResult directly, while three matches open
                        // SelectGoodsDialog and onResult runs only for the item the user confirms.
                        if (list.size == 1) {
                            onResult(list[0])
                        } else {
                            SelectGoodsDialog(activity, list).setCallBack(object :
                                SelectGoodsDialog.CallBack<DetailBean> {
                                override fun ok(detailBean: DetailBean) {
                                    onResult(detailBean)
                                }

                                // Cancelling the picker ends the search without calling onResult
                                // or onNoResult.
                                override fun cancel() {

                                }
                            }).show()
                        }
                    } else {
                        // The toast takes precedence: with both flags true only the toast appears,
                        // and with both false nothing is shown, yet onResultEmpty still runs
                        // below.
                        if (showNoResultToast) {
                            ToastUtils.showLong("【$searchKey】未查询到相关商品")
                        } else if (showNoResultDialog) {
                            PromptDialog(activity, "【$searchKey】未查找到相关商品").hideCancel()
                                .show()
                        }
                        onResultEmpty?.invoke(searchKey)
                    }
                }, { throwable ->
                    run {
                        // Errors never reach onResultEmpty; they are logged and shown under the
                        // same toast-before-dialog rule.
                        throwable.printStackTrace()
                        if (showNoResultToast) {
                            ToastUtils.showLong(throwable.message)
                        } else if (showNoResultDialog) {
                            PromptDialog(
                                activity,
                                "【$searchKey】未查找到相关商品：${throwable.message}"
                            )
                                .hideCancel().show()
                        }
                    }
                }, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            )
    }
}
