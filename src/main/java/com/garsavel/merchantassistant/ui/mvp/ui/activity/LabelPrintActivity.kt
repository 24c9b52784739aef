/*
 * Shows a preview of a label template and prints one label per data row. Rows come in three kinds
 * chosen by the "intent_type" extra: goods rows for type "1" (or no type), sort rows for "2" and
 * discount rows for "3". start() loads the rows, builds the matching list adapter and, when a
 * template id is saved, pushes that id through downloadTemplateAndShow. That chain fetches the
 * template detail, downloads and parses its XML into a LabelProfile, then lays the label fields
 * into the template view. Printing first checks that a printer is connected. It then writes the
 * rows into the template view one at a time, and each layout pass triggers onGlobalLayout, which
 * renders the view to a bitmap and sends it to the printer. A successful send advances to the next
 * row until the iterator is exhausted. Goods reach the screen through a static list in the
 * companion object rather than through the Intent.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.usb.UsbDevice
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.device.devices.sunmi.SunmiDevice
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.databinding.ActivityLabelPrintBinding
import com.garsavel.merchantassistant.module.function.label.LabelFactory
import com.garsavel.merchantassistant.module.function.label.LabelProfile
import com.garsavel.merchantassistant.module.function.label.LabelUtil
import com.garsavel.merchantassistant.module.function.print.PrinterUtils
import com.garsavel.merchantassistant.module.function.print.connect.DeviceType
import com.garsavel.merchantassistant.module.function.print.connect.PrintDeviceUtils
import com.garsavel.merchantassistant.module.function.print.usb.UsbPrinter
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.TemplateBean
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.adapter.LabelPrintDiscountAdapter
import com.garsavel.merchantassistant.ui.adapter.LabelPrintGoodsListAdapter
import com.garsavel.merchantassistant.ui.mvp.presenter.LabelPrintPresenter
import com.garsavel.merchantassistant.ui.view.DividerItemDecoration
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.Callback
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import app.defaults.AppHelper
import app.util.CommonUtils
import app.config.TemplatePrefs
import logging.AppLog
import prefs.SpHelper
import toast.ToastUtils2
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import java.io.BufferedInputStream
import java.util.concurrent.TimeUnit

/**
 * The activity is itself a global layout listener. It registers only while printing, and each
 * layout pass after a row has been written prints that row and moves the loop forward.
 */
@AndroidEntryPoint
class LabelPrintActivity : Hilt_LabelPrintActivity(), ViewTreeObserver.OnGlobalLayoutListener {

    private lateinit var mPresenter: LabelPrintPresenter
    private lateinit var mBinding: ActivityLabelPrintBinding
    /**
     * Becomes true once the template view's first global layout has recorded its measured size.
     * protectMechanism reads it to decide whether to delay.
     */
    private var templateViewInitDown = false
    /**
     * The measured pixel size of the template view. addViewIntoTemplateView uses it as the box the
     * label's millimetre size is scaled into.
     */
    private var templateViewWidth: Int = 0
    private var templateViewHeight: Int = 0
    /**
     * Decides which loader, adapter, selection rule and print source are used: "1" goods, "2"
     * sort, "3" discount. An empty value follows the goods loader and adapter.
     */
    private var mType: String = ""

    private var discountAdapter: LabelPrintDiscountAdapter? = null // 优惠券打印数据
    private var goodsListAdapter: LabelPrintGoodsListAdapter? = null // 商品列表
    /**
     * The full goods list handed over at launch. goods holds the filtered subset shown and printed
     * for type "1", and both lists share the same DetailBean objects.
     */
    private val originalGoods: MutableList<DetailBean> = mutableListOf()

    private val goods: MutableList<DetailBean> = mutableListOf()
    /**
     * A copy of the latest loaded rows. The list is new, but the maps are the same objects the
     * adapters hold, so "isChecked" toggles made in the list are visible here.
     */
    private var originalPrintData: List<MutableMap<String, String>>? = null
    private var template: TemplateBean? = null
    /**
     * Stays null until a template XML has been downloaded and parsed. Both onPrintClick and print
     * refuse to proceed while it is null.
     */
    private var labelProfile: LabelProfile? = null
    private var templateId: String = ""
    /**
     * Each new template request disposes the previous one, so only the most recently chosen
     * template ends up drawn.
     */
    private var downloadTemplateDisposable: Disposable? = null
    /**
     * Holds the rows still waiting to be printed. Each layout pass consumes one row, and the loop
     * ends when it has no next element.
     */
    private var printMaps: MutableIterator<MutableMap<String, String>>? = null
    private var mSheetNo: String? = ""
    private var mPSSheetNo: String? = ""
    private var mGatherId: String? = ""
    private val usbPrinter: UsbPrinter = UsbPrinter
    /**
     * The running print subscription. print disposes it before sending another bitmap, so only one
     * send is in flight.
     */
    private var printDi: Disposable? = null

    companion object {
        /**
         * Carries the goods list from startActivity to the new instance without serializing it
         * into the Intent. It is drained on first read and cleared again in onDestroy.
         */
        private val detailBeanList: MutableList<DetailBean> = mutableListOf()

        @JvmStatic
        fun startActivity(activity: Activity, builder: Builder?) {
            val i = Intent(activity, LabelPrintActivity::class.java)
            builder?.let {
                builder.goods?.let {
                    setDetailBeanList(builder.goods!!)
                }
                builder.sheetNo?.let {
                    i.putExtra("SheetNo", builder.sheetNo)
                }
                builder.psSheetNo?.let {
                    i.putExtra("intent_str", builder.psSheetNo)
                }
                builder.id?.let {
                    i.putExtra("intent_id", builder.id)
                }
                builder.type?.let {
                    i.putExtra("intent_type", builder.type)
                }
                builder.branchNo?.let {
                    i.putExtra("branch", builder.branchNo)
                }
            }
            activity.startActivity(i)
        }

        /**
         * Returns a copy and empties the shared list, so the handoff is consumed once and a second
         * read yields an empty list.
         */
        private fun getDetailBeanList(): List<DetailBean> {
            val result = mutableListOf<DetailBean>()
            result.addAll(detailBeanList)
            detailBeanList.clear()
            return result
        }

        private fun setDetailBeanList(list: List<DetailBean>) {
            detailBeanList.clear()
            detailBeanList.addAll(list)
        }
    }


    /**
     * The order matters. The binding and presenter must exist first. The measure listener is added
     * before the first layout. Goods must be loaded before loadLabelType, whose setAllSelect(true)
     * marks them. start() runs last because it needs mType and templateId.
     */
    override fun initData() {
        mBinding = ActivityLabelPrintBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mPresenter = ViewModelProvider(this).get(LabelPrintPresenter::class.java)
        mBinding.ivFinish.setOnClickListener {
            onFinishClick(it)
        }
        mBinding.tvPageTitle.text = ""
        mSheetNo = intent.getStringExtra("SheetNo") //单据编号
        mPSSheetNo = intent.getStringExtra("intent_str")
        mGatherId = intent.getStringExtra("intent_id")
        initTemplateView()
        loadGoodsList()
        loadLabelType()
        initOnClick()
        start()
    }


    /**
     * The template id and name come from the preferences saved for this type. An empty id later
     * makes handlerEmptyView show the empty view that leads to template selection.
     */
    private fun loadLabelType() {
        mType = intent.getStringExtra("intent_type") ?: ""
        if (TextUtils.isEmpty(mType)) {
            mType = ""
            mBinding.filterGoodsGroup.visibility = View.GONE
        } else {
            mBinding.filterGoodsGroup.visibility = if ("1" == mType) View.VISIBLE else View.GONE
        }
        setAllSelect(true)
        mBinding.tvTemplate.text = TemplatePrefs.getTemplateName(mType)
        templateId = TemplatePrefs.getTemplateId(mType) ?: ""
    }


    /**
     * Copies the handed-over goods into both lists. Because the DetailBean objects are shared, the
     * quantity fix below also shows in goods.
     */
    private fun loadGoodsList() {
        originalGoods.clear()
        originalGoods.addAll(getDetailBeanList())
        goods.clear()
        goods.addAll(originalGoods)
        originalGoods.forEach {
            // A quantity of zero or below becomes "1" (for example "0" becomes "1"). This matches
            // the minus button, which never lowers a quantity under 1.
            if (PriceNumberHelper.getQty2(it.acturalQty) <= 0.0) {
                it.acturalQty = "1"
            }
        }
    }

    private fun handlerEmptyView() {
        mBinding.tvEmptyView.visibility = if (TextUtils.isEmpty(templateId)) View.VISIBLE else View.GONE
        mBinding.tvEmptyView.setOnClickListener {
            onEmptyViewClick(it)
        }
    }


    /**
     * Disables dragging so the view is preview only.
     */
    private fun initTemplateView() {
        mBinding.tpLayout.templateView.setDrag(false)
        // A one-shot listener that stores the measured size on the first layout, removes itself,
        // and sets the flag that protectMechanism checks.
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


    @SuppressLint("CheckResult")
    private fun initOnClick() {
        handlerEmptyView()
        mBinding.tvTemplateSet.setOnClickListener { goLabelSetting() }
        // All three filter checkboxes share this listener. Toggling any of them refilters the list
        // and may switch to another default template.
        val checkedListener = CompoundButton.OnCheckedChangeListener { _, _ -> filterGoodsList() }
        mBinding.cbNotSpecial.run {
            setOnCheckedChangeListener(checkedListener)
        }
        mBinding.cbSpecial.run {
            setOnCheckedChangeListener(checkedListener)
        }
        mBinding.cbVipPrice.run {
            setOnCheckedChangeListener(checkedListener)
        }
        mBinding.print.setOnClickListener { onPrintClick(it) }
    }

    /**
     * The rows are loaded and the adapter built on the main thread. When the template id is empty
     * the filter stops the chain, so the list still shows but no template is downloaded. Otherwise
     * the emission is replaced by templateId and fed into the download chain.
     */
    private fun start() {
        downloadTemplateAndShow(
            getPrintDataMap()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { onPrintDataLoaded(it) }
                .filter { isTemplateIdSset() }
                // 下载模板
                .map { templateId }
        )
    }

    private fun onPrintDataLoaded(list: List<MutableMap<String, String>>) {
        // Stored before setAllSelect because, for type "3", setAllSelect marks the rows in
        // originalPrintData as checked.
        originalPrintData = ArrayList(list)
        setAllSelect(true)
        if ("2" == mType) {
            initSortPrintAdapter(list)
            return
        }
        if ("3" == mType) {
            initDiscountAdapter(list)
            return
        }
        initGoodsListAdapter()
    }

    private fun getPrintDataMap(): Observable<List<MutableMap<String, String>>> {
        return when (mType) {
            "2" -> {
                getSortPrintData()
            }
            "3" -> {
                getDiscountCodePrintData()
            }
            else -> {
                getItemPrintData()
            }
        }
    }

    /**
     * Step order: filter out an empty id, fetch the template detail, store it (and merge the rows
     * for type "1"), download and parse the XML, wait if the view is not yet measured, switch to
     * the main thread, then draw. The disposable is captured at subscribe time so the next call
     * can cancel this one. AutoDispose also ends it with the activity's scope.
     */
    private fun downloadTemplateAndShow(sourceObservable: Observable<String>) {
        downloadTemplateDisposable?.dispose()
        sourceObservable
            .filter {
                isTemplateIdSset(it)
            }
            .flatMap {
                fetchAttachmentDetail(it)
            }
            .doOnNext {
                onTemplateLoaded(it)
            }
            .flatMap {
                attachmentForTemplate(it)
            }
            .flatMap {
                protectMechanism(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                downloadTemplateDisposable = it
            }
            .`as`<ObservableSubscribeProxy<LabelProfile>>(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
            .subscribe(
                ProgressSubscriber<LabelProfile>(this) { addViewIntoTemplateView(it) }
            )

    }

    /**
     * When the template view has not been measured yet, the profile is emitted 200 ms later on the
     * computation scheduler. Otherwise it passes through at once.
     */
    private fun protectMechanism(profile: LabelProfile): Observable<LabelProfile> {
        // 模板视图尚未测量完成时延迟后再继续
        return if (!templateViewInitDown) {
            Observable.timer(200, TimeUnit.MILLISECONDS, Schedulers.computation())
                .flatMap {
                    delayProfile(profile, it)
                }
        } else {
            Observable.just(profile)
        }
    }

    private fun fetchAttachmentDetail(it: String): ObservableSource<TemplateBean> {
        // Asks the presenter for the detail of the current templateId.
        return mPresenter.getAttachmentDetail(templateId)
    }

    /**
     * Parses the downloaded body as label XML. Storing the result in labelProfile here is what
     * later unlocks printing.
     */
    private fun readLabelProfile(body: ResponseBody): LabelProfile {
        val profile = LabelUtil.readLabelXml(BufferedInputStream(body.byteStream()))
        labelProfile = profile
        return profile // 附带文件内容信息的 xml 文件
    }

    /**
     * Keeps the template for printing. For type "1" the presenter also receives it along with the
     * loaded rows.
     */
    private fun onTemplateLoaded(it: TemplateBean) {
        template = it
        // 第一种标签类型处理标签数据
        if ("1" == mType) {
            mPresenter.handlerItemPrintData(template, originalPrintData)
        }
    }

    private fun attachmentForTemplate(it: TemplateBean): Observable<LabelProfile> {
        return downloadAttachment(it.fileUrl)
    }

    /**
     * 标签打印添加布局
     */
    private fun addViewIntoTemplateView(profile: LabelProfile) {
        // Fits the label's millimetre size into the measured view size, which sets the size rate
        // that LabelFactory uses when creating each field.
        mBinding.tpLayout.templateView.resolveWidthAndHeight(
            profile.labelWidthMM.toFloat(),
            profile.labelHeightMM.toFloat(),
            templateViewWidth.toFloat(),
            templateViewHeight.toFloat()
        )
        // 加上字段到模板中，用于显示
        addLabelView(profile, Callback<Boolean> { onAddViewDone(it) })
    }

    /**
     * Copies the template view's rendered bitmap into the preview image once the fields have been
     * laid out.
     */
    private fun onAddViewDone(b1: Boolean) {
        mBinding.tvEmptyView.visibility = View.GONE
        mBinding.templatePreview.setImageBitmap(mBinding.tpLayout.templateView.bitmap)
    }

    private fun isTemplateIdSset(it: String? = templateId): Boolean {
        return !TextUtils.isEmpty(templateId)
    }

    private fun delayProfile(profile: LabelProfile, interval: Long? = null): Observable<LabelProfile> {
        return Observable.just(profile)
    }

    /**
     * Old views are removed first so switching templates does not stack fields. A null from the
     * factory is skipped. The one-shot layout listener fires the callback only after the new
     * fields have been laid out, so the captured bitmap includes them. A null profile does nothing
     * and the callback never runs.
     */
    private fun addLabelView(profile: LabelProfile?, addViewDoneCallback: Callback<Boolean>?) {
        profile?.let {
            mBinding.tpLayout.templateView.removeAllViews()
            profile.properties?.let {
                for (innerLabelProperty in it) {

                    val labelView =
                        LabelFactory.createLabel(
                            this,
                            mBinding.tpLayout.templateView.getSizeRate(),
                            innerLabelProperty
                        )
                    if (labelView != null) {
                        mBinding.tpLayout.templateView.addView(labelView)
                        labelView.setSelect(false)
                    }
                }
            }
            mBinding.tpLayout.templateView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    addViewDoneCallback?.callBack(true)
                    mBinding.tpLayout.templateView.viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )
                }
            })
        }
    }


    /**
     * 1、条码打印
     * 2、分货打印
     * 3、折扣打印
     */
    // 1、条码打印
    private fun getItemPrintData(): Observable<List<MutableMap<String, String>>> {
        val shopCode = AppHelper.getShopCode()
        // The branch extra takes precedence, and an empty or missing value falls back to the shop
        // code.
        var branch: String? = intent.getStringExtra("branch")
        //如果传递分店编码，则赋值分店编码,否则使用shopcode
        if (TextUtils.isEmpty(branch)) {
            branch = shopCode
        }
        return mPresenter.getItemPrintData(originalGoods, mSheetNo, branch)
    }

    // 2、分货打印
    private fun getSortPrintData(): Observable<List<MutableMap<String, String>>> {
        // The compose step turns the presenter's response into the same list-of-maps stream that
        // the goods loader returns.
        return mPresenter.getSortPrintData(mSheetNo, mGatherId, mPSSheetNo)
            .compose(RxNetUtils.ioData1ListMap())
    }

    // 3、折扣打印
    private fun getDiscountCodePrintData(): Observable<List<MutableMap<String, String>>> {
        return mPresenter.getDiscountPrintData(mGatherId)
            .compose(RxNetUtils.ioData1ListMap())
    }

    /**
     * 下载附件
     */
    private fun downloadAttachment(url: String?): Observable<LabelProfile> {
        // Each downloaded body is parsed into a LabelProfile inside the map step.
        return mPresenter.downloadAttachment(url)
            .map { responseBody -> readLabelProfile(responseBody) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes any pending template download, and clearing the static list drops goods that
        // were handed over but never read.
        downloadTemplateDisposable?.run { dispose() }
        detailBeanList.clear()
    }

    /**
     * A fluent builder whose setters each return the same builder. Fields left null are skipped by
     * startActivity.
     */
    class Builder {
        internal var type: String? = null
        internal var goods: List<DetailBean>? = null //明细单
        internal var sheetNo: String? = null
        internal var psSheetNo: String? = null
        internal var id: String? = null
        internal var branchNo: String? = null //门店编号

        fun setType(type: String?): Builder {
            this.type = type
            return this
        }

        fun setGoods(goods: List<DetailBean>?): Builder {
            this.goods = goods
            return this
        }

        fun setSheetNo(sheetNo: String?): Builder {
            this.sheetNo = sheetNo
            return this
        }

        fun setPsSheetNo(psSheetNo: String?): Builder {
            this.psSheetNo = psSheetNo
            return this
        }


        fun setId(id: String?): Builder {
            this.id = id
            return this
        }

        fun setBranchNo(branchNo: String?): Builder {
            this.branchNo = branchNo
            return this
        }


    }


    // ================================== 处理点击 ===============================================
    /**
     * 跳转标签设置
     */
    private fun goLabelSetting() {
        // Passes the current type so the settings screen can offer templates for it. The chosen
        // template comes back through onLabelSettingResult.
        val intent = Intent(activity, LabelSettingActivity::class.java)
        intent.putExtra("intent_type", mType)
        startActivityForResult(intent) { result: ActivityResult ->
            onLabelSettingResult(result)
        }
    }

    /**
     * A non-OK result or missing data leaves everything unchanged. A returned template with a
     * non-null id becomes current and is downloaded. A null id only updates the visible name and
     * the empty view.
     */
    private fun onLabelSettingResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val templateBean = data.getSerializableExtra("templateBean") as TemplateBean?
                if (templateBean != null) {
                    val id = templateBean.id
                    val templateName = templateBean.templateName
                    mBinding.tvEmptyView.visibility =
                        if (TextUtils.isEmpty(id)) View.VISIBLE else View.GONE
                    mBinding.tvTemplate.text = templateName
                    if (id != null) {
                        templateId = id
                        downloadTemplateAndShow(Observable.just(id))
                    }
                } else {
                    // 若返回后未选择，则根据筛选条件取值
                    reloadDefaultTemplate(
                        mBinding.cbNotSpecial.isChecked,
                        mBinding.cbSpecial.isChecked,
                        mBinding.cbVipPrice.isChecked
                    )

                }
            }
        }
    }

    private fun onEmptyViewClick(it: View?) {
        goLabelSetting()
    }

    /**
     * Checks that a label printer is connected, with a progress dialog. The answer goes to
     * onPrepareResult, which starts printing only when it is true.
     */
    private fun preparePrint() {

        PrintDeviceUtils.isPrinterConnected(DeviceType.TEMPLATE_LABEL)
            .compose(RxNetUtils.rxSchedulerHelper())
            .`as`<ObservableSubscribeProxy<Boolean>>(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
            .subscribe(
                ProgressSubscriber<Boolean>(
                    this, true, true
                ) { result -> onPrepareResult(result) }
            )
    }

    /**
     * 返回按钮
     */
    private fun onFinishClick(view: View) {
        finish()
    }

    /**
     * 优惠券子Item点击事件
     */
    private fun onDiscountChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Flips "isChecked" between "1" and "0". A missing key counts as not "1", so the first tap
        // sets it to "1". The same map object is in originalPrintData, which is what
        // zipNeedPrintData reads.
        val printData = discountAdapter!!.data[position] as MutableMap<String, String>
        if (view.id == R.id.cl_index) {
            printData["isChecked"] = if ("1" == printData["isChecked"]) "0" else "1"
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * 商品列表的子 item 点击事件
     */
    private fun onGoodsChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val goods = goodsListAdapter!!.data[position] as DetailBean
        when (view.id) {
            // Each tap adds 1 to the label count, for example "3" becomes 4.
            R.id.iv_plus -> {
                goods.acturalQty = PriceNumberHelper.sumQty(goods.acturalQty, 1.0)
                adapter.notifyItemChanged(position)
            }

            R.id.iv_subtract -> {
                // Subtraction is allowed only from 2 upward. For example "2" becomes 1 while "1"
                // stays, so the count never drops below 1.
                if (PriceNumberHelper.getQty2(goods.acturalQty) >= 2.0) {
                    goods.acturalQty = PriceNumberHelper.subQty(goods.acturalQty, 1.0)
                    adapter.notifyItemChanged(position)
                }
            }

            R.id.lay_select_item_to -> {
                // Toggles whether this good takes part in printing. anyOneSelect reads this flag.
                goods.isSelect = !goods.isSelect
                adapter.notifyItemChanged(position)
            }
        }
    }


    // 第2种打印
    private fun initSortPrintAdapter(list: List<MutableMap<String, String>>) {
        // Sort rows are only displayed, with no selection or click handling, and all of them are
        // printed.
        mBinding.rv.adapter = object :
            BaseQuickAdapter<MutableMap<String, String>, BaseViewHolder>(R.layout.item_sort_print, list) {
            public override fun convert(holder: BaseViewHolder, map: MutableMap<String, String>) {
                holder.setText(R.id.tv_name, map["ItemName"])
                holder.setText(R.id.tv_barcode, map["ItemSubNo"])
            }
        }
    }

    // 第3种打印
    private fun initDiscountAdapter(printData: List<MutableMap<String, String>>) {
        // The adapter receives the loaded list itself, so its maps are the ones originalPrintData
        // refers to.
        discountAdapter = LabelPrintDiscountAdapter(printData)
        discountAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onDiscountChildClick(adapter, view, position)
        }
        // 设置空布局
        discountAdapter!!.setEmptyView(
            EmptyViewFactory.create(
                getKMString(R.string.empty_view_normal)
            )
        )
        mBinding.rv.adapter = discountAdapter
    }

    // 第1种打印
    private fun initGoodsListAdapter() {
        // The adapter is given the goods list that filterGoodsList later clears and refills before
        // calling setNewData.
        goodsListAdapter = LabelPrintGoodsListAdapter(goods)
        goodsListAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onGoodsChildClick(
                adapter,
                view,
                position
            )
        }
        goodsListAdapter!!.setEmptyView(
            EmptyViewFactory.create(
                getKMString(R.string.empty_view_normal)
            )
        )
        mBinding.rv.addItemDecoration(DividerItemDecoration(this, RecyclerView.VERTICAL))
        mBinding.rv.adapter = goodsListAdapter
    }

    private fun setPrintDisposable(dispose: Disposable?) {
        printDi = dispose
    }

    /**
     * Without a USB device the user is told to set up printing and is sent to the print settings
     * screen. With one, a connection is attempted and the outcome goes to onPrinterCheck.
     */
    private fun onUsbDeviceResult(device: UsbDevice?) {
        if (device == null) {
            ToastUtils2.showShort(MyApplication.getContext().getString(R.string.print_notice))
            startActivity(Intent(activity, PrintSettingActivity::class.java))
        } else {
            usbPrinter.connectUsbDevice(this, device) { connected: Boolean ->
                onPrinterCheck(connected)
            }
        }
    }

    /**
     * On a failed connection this asks for a device again, which leads back into
     * onUsbDeviceResult. On success it starts printing.
     */
    private fun onPrinterCheck(b1: Boolean) {
        if (!b1) {
            usbPrinter.getPrinter(this) { device: UsbDevice? ->
                onUsbDeviceResult(
                    device
                )
            }
            return
        }
        realPrint()

    }

    /**
     * Shows the loading dialog, builds the iterator of rows to print, and writes the first row.
     * The layout pass that follows starts the print loop.
     */
    private fun realPrint() {
        showLoading("", false)
        if ("1" != mType) {
            //将数据放到temp里面
            val needPrintList = zipNeedPrintData()
            this.printMaps = needPrintList.iterator()
            putDataToTempViewAndPrint()
        } else {
            // For type "1" the presenter builds the print rows from the filtered goods.
            val needPrint = mPresenter.createPrintListMap(goods)
            printMaps = needPrint.iterator()
            putDataToTempViewAndPrint()
        }
    }

    /**
     * For type "3" only rows whose "isChecked" is "1" are kept, so 5 rows with 2 checked give 2
     * labels. Other types keep every row.
     */
    private fun zipNeedPrintData(): MutableList<MutableMap<String, String>> {
        val result: MutableList<MutableMap<String, String>> = mutableListOf()
        if ("3" == mType) {
            originalPrintData!!.forEach {
                if ("1" == it["isChecked"]) {
                    result.add(it)
                }
            }
        } else {
            result.addAll(originalPrintData!!)
        }
        return result
    }

    /**
     * The listener is registered before the first row is written so that the layout caused by
     * filling the view reaches onGlobalLayout.
     */
    private fun putDataToTempViewAndPrint() {
        mBinding.tpLayout.templateView.viewTreeObserver.addOnGlobalLayoutListener(this)
        if (printMaps?.hasNext() == true) {
            LabelUtil.setTemplateViewColumn(mBinding.tpLayout.templateView, printMaps!!.next())
        }
    }

    /**
     * 打印按钮点击事件
     */
    private fun onPrintClick(view: View) {
        // The checks run in this order: rapid repeat taps, a missing template id (opens settings),
        // a missing parsed profile, the column match, and the selection. Only then are the rows
        // loaded again.
        if (ButtonUtils.isLongFastClick()) {
            showToast("点击过于频繁，请稍后重试")
            return
        }
        if (TextUtils.isEmpty(templateId)) {
            showToast("")
            goLabelSetting()
            return
        }
        if (labelProfile == null) {
            showToast("下载标签模板失败")
            return
        }
        originalPrintData?.let {
            // Only the first row's columns are compared with the profile, so all rows are assumed
            // to share the same keys.
            if (it.isNotEmpty() && !LabelUtil.matchColumn(labelProfile!!, it[0])) {
                showToast(getString(R.string.columnMatchFail))
                return
            }
        }
        if (!anyOneSelect()) {
            showToast("")
            return
        }
        getPrintDataMap()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ProgressSubscriber(this, "", 0L, true, true, object : AbstractOnNextListener<List<MutableMap<String, String>>>() {
                    override fun onNext(t: List<MutableMap<String, String>>) {
                        // Runs whenever a template is loaded, whatever the type, and then checks
                        // the printer.
                        template?.apply { mPresenter.handlerItemPrintData(template, t) } // 标签打印连接到模板上
                        preparePrint() // 准备打印
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                    }
                })
            )

    }

    /**
     * After a successful send, the next row is written, which triggers another layout and another
     * print. When no rows remain, the listener is removed and loading is dismissed, which ends the
     * loop.
     */
    private fun onPrintLayoutDone(b1: Boolean) {
        if (printMaps!!.hasNext()) {
            LabelUtil.setTemplateViewColumn(mBinding.tpLayout.templateView, printMaps!!.next())
        } else {
            mBinding.tpLayout.templateView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            dismissLoading()
        }
    }

    /**
     * A failed send stops the loop by removing the listener and dismissing loading. A successful
     * send continues through the callback into onPrintLayoutDone.
     */
    private fun onPrintFinished(callback: Callback<Boolean>, b1: Boolean) {
        if (!b1) {
            // The toast is shown only when the device's built-in label printing check reports no
            // support.
            if (!SunmiDevice.supportLabelPrint()) {
                ToastUtils2.showShort("")
            }
            mBinding.tpLayout.templateView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            dismissLoading()
        } else {
            callback.callBack(true)
        }
    }

    /**
     * Does nothing when there is no bitmap or no parsed profile. Otherwise it cancels any
     * unfinished send before starting this one.
     */
    private fun print(bitmap: Bitmap?, callback: Callback<Boolean>?) {
        if (bitmap != null && labelProfile != null) {
            if (printDi != null && !printDi!!.isDisposed) {
                printDi!!.dispose()
            }
            printTask(bitmap)
                .doOnSubscribe { setPrintDisposable(it) }
                .compose(RxNetUtils.rxSchedulerHelper())
                .`as`<ObservableSubscribeProxy<Boolean>>(
                    AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(
                        this
                    )
                    )
                )
                .subscribe(
                    { b1 ->
                        onPrintFinished(
                            callback!!,
                            b1
                        )
                    },
                    { error: Throwable -> onPrintError(error) }
                )
        }
    }

    /**
     * With a USB printer connected, the bitmap becomes a command built from the label's millimetre
     * size, gap and black-line settings, which is sent over USB. Otherwise PrinterUtils prints the
     * same bitmap with the same settings.
     */
    private fun printTask(bitmap: Bitmap): Observable<Boolean> {
        return if (usbPrinter.isDeviceConnected()) {
            PrinterUtils.getInstance().createBitmapCmdWithConfig(
                bitmap, labelProfile!!.labelWidthMM,
                labelProfile!!.labelHeightMM, labelProfile!!.space, labelProfile!!.blackLine
            ).let {
                usbPrinter.sendData(it)
            }
        } else {
            PrinterUtils.getInstance().printTemplate(this, bitmap, labelProfile!!.labelWidthMM,
                labelProfile!!.labelHeightMM, labelProfile!!.space, labelProfile!!.blackLine)
        }
    }

    /**
     * Shows the error message and ends the print loop the same way a failed send does.
     */
    private fun onPrintError(throwable: Throwable) {
        ToastUtils2.showShort("" + throwable.message + "")
        mBinding.tpLayout.templateView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        dismissLoading()
    }

    // 填充打印中的模板
    override fun onGlobalLayout() {
        AppLog.debug("调用到onGlobalLayout")
        print(
            mBinding.tpLayout.templateView.bitmap,
            Callback<Boolean> { b1 ->
                onPrintLayoutDone(
                    b1
                )
            }
        )
    }


    /**
     * 第1、第3种判断是否勾选了
     * 其他直接通过
     */
    private fun anyOneSelect(): Boolean {
        var result = false
        if ("1" == mType) {
            for (goods1 in goods) {
                if (goods1.isSelect) {
                    result = true
                    break
                }
            }
        } else if ("3" == mType) {
            discountAdapter?.let { adapter ->
                for (stringStringHashMap in adapter.data as List<Map<String, String>>) {
                    if ("1" == stringStringHashMap["isChecked"]) {
                        result = true
                        break
                    }
                }
            }
        } else {
            result = true
        }
        return result
    }

    /**
     * Type "1" marks every good in the filtered list. Type "3" sets "isChecked" on every loaded
     * row. Other types have no selection state.
     */
    private fun setAllSelect(selected: Boolean) {
        when (mType) {
            "1" -> {
                goods.forEach {
                    it.isSelect = selected
                }
            }
            "3" -> {
                originalPrintData?.forEach {
                    it["isChecked"] = if (selected) "1" else "0"
                }
            }
            else -> {}
        }
    }

    /**
     * Printing starts only when a printer is connected. Otherwise the user is warned.
     */
    private fun onPrepareResult(result: Boolean) {
        if (result) {
            realPrint()
        } else {
            ToastUtils2.showLong("")
        }
    }

    /**
     * 按筛选条件过滤列表，并重新加载默认模板
     */
    private fun filterGoodsList() {
        val cond1_1 = mBinding.cbNotSpecial.isChecked
        val cond1_2 = mBinding.cbSpecial.isChecked
        val cond1_3 = mBinding.cbVipPrice.isChecked
        if ("1" == mType) {
            // The LinkedHashSet keeps the original order and adds a good only once. For example, a
            // good with both special and VIP prices, with both of those boxes checked, appears
            // once.
            val resultFilter = LinkedHashSet<DetailBean>()
            originalGoods.forEach {
                it.isSelect = false
                val printDataMap = mPresenter.getPrintDataMap(it)
                // Goods for which the presenter returns no print map are dropped from the filtered
                // list.
                if (printDataMap != null) {
                    val cond2_1 = mPresenter.isHaveVipPrice(printDataMap)
                    val cond2_2 = mPresenter.haveSpecialPrice(printDataMap)
                    if (cond1_1 && !cond2_2 && !cond2_1) {
                        // cond2 == false and cond1 ==true
                        resultFilter.add(it)
                        it.isSelect = true
                    }
                    if (cond1_2 && cond2_2) {
                        resultFilter.add(it)
                        it.isSelect = true
                    }

                    if (cond1_3 && cond2_1) {
                        resultFilter.add(it)
                        it.isSelect = true
                    }
                }
            }
            goods.clear()
            goods.addAll(resultFilter)
            goodsListAdapter?.setNewData(goods)
        } else {

            val result = mutableListOf<MutableMap<String, String>>()
            // For the other types the same rules run on the loaded maps. The "isChecked" values
            // written here are what zipNeedPrintData and anyOneSelect read later.
            originalPrintData!!.forEach {
                it["isChecked"] = "0"
                val cond2_1 = mPresenter.isHaveVipPrice(it)
                val cond2_2 = mPresenter.haveSpecialPrice(it)
                if (cond1_1 && !cond2_2 && !cond2_1) {
                    // cond2 == false and cond1 ==true
                    it["isChecked"] = "1"
                    result.add(it)
                }

                if (cond1_2 && cond2_2) {
                    it["isChecked"] = "1"
                    result.add(it)
                }

                if (cond1_3 && cond2_1) {
                    it["isChecked"] = "1"
                    result.add(it)
                }
            }
            discountAdapter?.setNewData(result)
        }

        reloadDefaultTemplate(cond1_1, cond1_2, cond1_3)
    }

    /**
     * With exactly one box checked, that box's template applies: regular, special or VIP. With
     * none or several checked, the regular template applies, so special plus VIP (two boxes) gives
     * regular. A download happens only when the chosen id differs from the current one. An empty
     * id clears the template and shows the empty view.
     */
    private fun reloadDefaultTemplate(
        cond1_1: Boolean,
        cond1_2: Boolean,
        cond1_3: Boolean
    ) {
        var finalTemplateId = templateId
        var finalTemplateName = mBinding.tvTemplate.text.toString()
        val trueSize = listOf(cond1_1, cond1_2, cond1_3).filter { it }.size
        // 1、只要有一个条件筛选
        if (trueSize == 1) {
            if (cond1_1) {
                finalTemplateId = TemplatePrefs.getTemplateId(mType) ?: ""
                finalTemplateName = TemplatePrefs.getTemplateName(mType) ?: ""
            } else if (cond1_2) {
                finalTemplateId = TemplatePrefs.getSpecialTemplateId(mType)
                // The special template's name is read from preferences under a key suffixed with
                // the type.
                finalTemplateName = SpHelper.getInstance("").getString("KEY_TemplateName_special_$mType")
            } else if (cond1_3) {
                finalTemplateId = TemplatePrefs.getVipPriceTemplateId(mType)
                // The VIP-price template's name is read from preferences under a key suffixed with
                // the type.
                finalTemplateName = SpHelper.getInstance("").getString("KEY_TemplateName_VIP_PRICE_$mType")
            }
        } else {
        //    无 和 多个模板 则使用普通模板
            finalTemplateId = TemplatePrefs.getTemplateId(mType) ?: ""
            finalTemplateName = TemplatePrefs.getTemplateName(mType) ?: ""
        }
        // 如果存在模板
        if (!TextUtils.isEmpty(finalTemplateId)) {
            if (!TextUtils.equals(finalTemplateId, templateId)) {
                templateId = finalTemplateId
                mBinding.tvTemplate.text = finalTemplateName
                downloadTemplateAndShow(Observable.just(templateId)) // => 继续走流程
            }
        } else {
            // 没有选择模板
            templateId = ""
            mBinding.tvTemplate.text = ""
            handlerEmptyView()
        }
    }
}
