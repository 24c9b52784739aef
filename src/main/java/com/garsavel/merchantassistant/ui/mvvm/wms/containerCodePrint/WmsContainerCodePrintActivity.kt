/*
 * Screen for batch-printing container codes from a saved label template. At start it reads the
 * stored template id for its label type, fetches the template record and its file through the view
 * model, parses the file into a LabelProfile, lays the label elements out in a template view and
 * shows a bitmap preview. The print button checks the quantity, template and column match, waits
 * for a connected printer, asks the view model for that many codes and passes them to
 * WmsPrintUtil. templateId, labelProfile and the measured view size are shared between loading,
 * preview and printing, and drawing needs the view to be measured first.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.containerCodePrint

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityContainerCodePrintBinding
import com.garsavel.merchantassistant.module.function.label.ILabelView
import com.garsavel.merchantassistant.module.function.label.LabelFactory
import com.garsavel.merchantassistant.module.function.label.LabelProfile
import com.garsavel.merchantassistant.module.function.label.LabelProperty
import com.garsavel.merchantassistant.module.function.label.LabelUtil
import com.garsavel.merchantassistant.module.function.print.connect.DeviceType
import com.garsavel.merchantassistant.net.response.TemplateBean
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LabelSettingActivity
import com.garsavel.merchantassistant.ui.mvvm.wms.utils.WmsPrintUtil
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.Callback
import app.config.TemplatePrefs
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.blankj.utilcode.util.KeyboardUtils
import okhttp3.ResponseBody
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import java.io.BufferedInputStream
import java.util.concurrent.TimeUnit

/**
 * 批量打印托盘码
 */
@AndroidEntryPoint
class WmsContainerCodePrintActivity : Hilt_WmsContainerCodePrintActivity() {

    /**
     * Inflated on first access; initData sets its root as the content view before any other view
     * is touched.
     */
    private val mBinding by lazy { ActivityContainerCodePrintBinding.inflate(layoutInflater) }

    private val vm: WmsContainerCodePrintViewModel by viewModels()

    /**
     * Measured once by the layout listener in initTemplateView and used to scale the label's
     * millimetre size into the preview area.
     */
    private var templateViewWidth: Int = 0
    private var templateViewHeight: Int = 0
    /**
     * Read by protectMechanism to decide whether to wait before drawing.
     */
    private var templateViewInitDown: Boolean = false

    /**
     * Key for TemplatePrefs lookups, also passed to LabelSettingActivity as "intent_type".
     */
    private val labelType = "8"
    /**
     * Null or empty means no template is chosen: the empty view shows and printing opens label
     * settings instead.
     */
    private var templateId: String? = ""
    /**
     * Assigned inside downloadAttachment when the file is parsed; printing is refused while it is
     * null.
     */
    private var labelProfile: LabelProfile? = null

    /**
     * Last template record fetched, stored by doOnNext in the download chain.
     */
    private var template: TemplateBean? = null

    /**
     * Held so a new download can dispose the one still running.
     */
    private var downloadTemplateDisposable: Disposable? = null

    /**
     * Raw text of the quantity field, refreshed on every edit and parsed only when printing.
     */
    private var printNum: String? = null

    private var originalPrintData: List<Map<String, String>>? = null

    /**
     * Order matters: the layout listener is registered before any template is drawn, and
     * handlerEmptyView (called from initOnClick) reads the templateId that loadLabelType just set.
     */
    override fun initData() {
        setContentView(mBinding.root)
        mBinding.ivFinish.setOnClickListener {
            finish()
        }
        mBinding.tvPageTitle.text = "批量打印托盘码"
        initTemplateView()
        loadLabelType()
        initOnClick()


    }

    private fun initTemplateView() {
        mBinding.tpLayout.templateView.setDrag(false)
        // Removes itself after the first layout pass, so only the first measured size is kept even
        // if the view is resized later.
        mBinding.tpLayout.templateView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                templateViewWidth = mBinding.tpLayout.templateView.measuredWidth
                templateViewHeight = mBinding.tpLayout.templateView.measuredHeight
                mBinding.tpLayout.templateView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                templateViewInitDown = true
            }
        })
    }

    /**
     * With no stored id nothing is downloaded and templateId stays null, so the empty view is
     * shown.
     */
    private fun loadLabelType() {
        mBinding.tvTemplate.text = TemplatePrefs.getTemplateName(labelType)
        val id = TemplatePrefs.getTemplateId(labelType)
        templateId = id
        if (id != null) {
            downloadTemplateAndShow(Observable.just(id))
        }
    }

    private fun initOnClick() {
        handlerEmptyView()
        mBinding.tvTemplateSet.setOnClickListener { goLabelSetting() }
        mBinding.print.setOnClickListener {
            // Missing input is caught first; for example "0", "100000" or "abc" (toIntOrNull gives
            // null) then fail the next check.
            if (printNum.isNullOrEmpty()) {

                showToast("请输入打印数量")
                return@setOnClickListener
            }
            val num = printNum?.toIntOrNull()
            if (num == null || num == 0 || num > 99999) {
                showToast("请输入正确的打印数量")
                return@setOnClickListener
            }
            // Throttles repeated taps before any printer or network work starts.
            if (ButtonUtils.isLongFastClick()) {
                showToast("点击过于频繁，请稍后重试")
                return@setOnClickListener
            }

            // An id with a null profile means the template download has failed or not yet
            // finished.
            if (TextUtils.isEmpty(templateId)) {
                showToast("请先设置标签模板")
                goLabelSetting()
                return@setOnClickListener
            } else if (labelProfile == null) {
                showToast("下载标签模板失败")
                return@setOnClickListener
            }
            if (!originalPrintData.isNullOrEmpty()) {
                if (!LabelUtil.matchColumn(labelProfile, originalPrintData!![0])) {
                    showToast(getString(R.string.columnMatchFail))
                    return@setOnClickListener
                }
            }
            // Codes are requested only once a template-label printer is connected; an empty code
            // list stops before printing.
            WmsPrintUtil.printerConnected(this@WmsContainerCodePrintActivity, DeviceType.TEMPLATE_LABEL) {
                vm.getContainerCodeList(printNum.orEmpty()) { printData ->
                    if (printData.isEmpty()) {
                        showToast("打印数据为空")
                        return@getContainerCodeList
                    }
                    WmsPrintUtil.printContainerCode(
                        this@WmsContainerCodePrintActivity,
                        printData,
                        labelProfile
                    )
                }
            }
        }
        // Keeps printNum in step with the field so the click handler reads the latest text.
        mBinding.tvTextVelue1.addTextChangedListener(object :
            KmTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                printNum = s.toString()
            }
        })
        // Posted so the field is attached before focusing; the keyboard opens 400 ms later, and
        // AutoDispose drops that emission if the lifecycle ends first.
        mBinding.tvTextVelue1.post {
            mBinding.tvTextVelue1.requestFocus()
            Observable.just(mBinding.tvTextVelue1)
                .delay(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@WmsContainerCodePrintActivity)))
                .subscribe {
                    KeyboardUtils.showSoftInput(mBinding.tvTextVelue1)
                }
        }
    }

    private fun handlerEmptyView() {
        // Also called once from initOnClick, so it reflects the template id loaded at startup.
        mBinding.tvEmptyView.visibility = if (TextUtils.isEmpty(templateId)) View.VISIBLE else View.GONE
        mBinding.tvEmptyView.setOnClickListener {// 标签设置
            goLabelSetting()
        }

    }

    /**
     * Chain: filter on the current templateId field (not the emitted value), fetch the record,
     * store it, download and parse the file, wait for the view if needed, then switch to the main
     * thread to draw. doOnSubscribe saves the disposable that the next call disposes.
     */
    private fun downloadTemplateAndShow(templateIdObservable: Observable<String>) {
        // 重新获取模板时, 取消之前的下载
        downloadTemplateDisposable?.dispose()
        val autoDisposeConverter = AutoDispose.autoDisposable<LabelProfile>(AndroidLifecycleScopeProvider.from(this))
        templateIdObservable.filter { maps ->
            !TextUtils.isEmpty(
                templateId
            )
        }
            .flatMap { s ->
                vm.getAttachmentDetail(templateId.orEmpty())
            }
            .doOnNext { templateBean ->
                this@WmsContainerCodePrintActivity.template = templateBean
            }
            .flatMap { templateBean ->
                downloadAttachment(templateBean.fileUrl)
            }
            .flatMap { labelProfile ->
                // 为了保证在模板view中画图, 预估该方法执行完成时模板view已经初始化完成
                protectMechanism(labelProfile)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable: Disposable? ->
                this.downloadTemplateDisposable = disposable
            }
            .`as`(autoDisposeConverter).subscribe(
                ProgressSubscriber<LabelProfile>(object : OnSuccessListener<LabelProfile> {
                    // Draws from the labelProfile field, which downloadAttachment set to this same
                    // parsed profile.
                    override fun onNext(response: LabelProfile) {
                        labelProfile?.let {
                            addViewIntoTemplateView(it)
                        }
                    }
                })
            )
    }

    /**
     * Parses the response stream as label XML and, as a side effect, caches the result in
     * labelProfile before passing it on.
     */
    private fun downloadAttachment(url: String): Observable<LabelProfile> {
        return vm.downloadAttachment(url)
            .map { responseBody: ResponseBody ->
                LabelUtil.readLabelXml(BufferedInputStream(responseBody.byteStream()))
                    .also {  labelProfile = it }
            }
    }

    /**
     * Waits a single 200 ms on the computation scheduler if the view is not yet measured; the flag
     * is not checked again after the wait, so a view measured later still draws with zero size.
     */
    private fun protectMechanism(labelProfile: LabelProfile): Observable<LabelProfile> {
        return if (!templateViewInitDown) {
            return Observable.timer(200, TimeUnit.MILLISECONDS, Schedulers.computation())
                .flatMap {
                    Observable.just(labelProfile)
                }
        } else {
            Observable.just(labelProfile)
        }
    }

    private fun addViewIntoTemplateView(labelProfile: LabelProfile) {
        // Fits a label of labelWidthMM by labelHeightMM into the measured preview area, which sets
        // the size rate used for each element.
        mBinding.tpLayout.templateView.resolveWidthAndHeight(
            labelProfile.labelWidthMM.toFloat(),
            labelProfile.labelHeightMM.toFloat(), templateViewWidth.toFloat(), templateViewHeight.toFloat()
        )
        // Runs after the new elements are laid out, so the preview bitmap contains them.
        addLabelView(labelProfile, object : Callback<Boolean> {
            override fun callBack(t: Boolean) {
                mBinding.tvEmptyView.visibility = View.GONE
                mBinding.templatePreview.setImageBitmap(mBinding.tpLayout.templateView.bitmap)
            }
        })
    }

    /**
     * 向 TemplateView 中添加标签元素
     */
    private fun addLabelView(labelProfile: LabelProfile?, addViewDoneCallback: Callback<Boolean>) {
        // Clears elements from any earlier template; properties the factory cannot turn into a
        // view are skipped, and added views start unselected.
        if (labelProfile != null) {
            mBinding.tpLayout.templateView.removeAllViews()
            val props: List<LabelProperty?>? = labelProfile.properties
            if (props != null) {
                for (labelProperty in props) {
                    val view: ILabelView<*>? = LabelFactory.createLabel(
                        this,
                        mBinding.tpLayout.templateView.getSizeRate(), labelProperty
                    )
                    if (view != null) {
                        mBinding.tpLayout.templateView.addView(view)
                        view.setSelect(false)
                    }
                }
            }
            // One-shot listener: fires on the next layout pass after the children are added, then
            // removes itself so the callback runs only once.
            mBinding.tpLayout.templateView.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        addViewDoneCallback.callBack(true)
                        mBinding.tpLayout.templateView.viewTreeObserver
                            .removeOnGlobalLayoutListener(this)
                    }
                })
        }
    }

    /**
     * On RESULT_OK with a "templateBean" extra, updates the name and empty view, then starts a new
     * download that cancels any running one; a null id changes only the display.
     */
    private fun goLabelSetting() {
        val intent = Intent(getActivity(), LabelSettingActivity::class.java)
        intent.putExtra("intent_type", labelType)
        startActivityForResult(intent) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val templateBean = data.getSerializableExtra("templateBean") as TemplateBean?
                    if (templateBean != null) {
                        val id = templateBean.id
                        val name = templateBean.templateName
                        mBinding.tvEmptyView.visibility =
                            if (TextUtils.isEmpty(id)) View.VISIBLE else View.GONE
                        mBinding.tvTemplate.text = name
                        if (id != null) {
                            templateId = id
                            downloadTemplateAndShow(Observable.just(id))
                        }
                    }
                }
            }
        }
    }


}
