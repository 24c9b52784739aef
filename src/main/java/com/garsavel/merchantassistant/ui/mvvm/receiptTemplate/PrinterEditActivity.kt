/*
 * Provides an editor for a receipt print template that has three areas: header, detail and footer,
 * selected by selectedAreaPos values 0, 1 and 2. initView loads a ReceiptTemplate, either from a
 * bundled asset JSON chosen by type or from the "path" extra, and normalises the paper size.
 * resetTemplate then redraws the current area's labels once the TemplateView has been measured.
 * The toolbar handlers in the companion object add, nudge, copy, rotate, edit and delete labels by
 * changing the TemplateView and the area's label list together. Saving uploads local images one at
 * a time, then the template JSON, then a TemplateBean record, and may store the template as the
 * cached default.
 */
package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate

import android.content.Intent
import app.defaults.AppHelper
import android.graphics.Bitmap
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivityPrinterEditBinding
import com.garsavel.merchantassistant.module.function.label.ILabelView
import com.garsavel.merchantassistant.module.function.label.LabelFactory
import com.garsavel.merchantassistant.module.function.label.LabelProperty
import com.garsavel.merchantassistant.module.function.label.LabelUtil
import com.garsavel.merchantassistant.module.function.label.TemplateView
import com.garsavel.merchantassistant.module.function.label.TextLabelDialog
import com.garsavel.merchantassistant.module.function.label.Type
import com.garsavel.merchantassistant.module.function.pictureupload.PictureSelectHelper
import com.garsavel.merchantassistant.net.response.ItemPrintColumnBean
import com.garsavel.merchantassistant.net.response.TemplateBean
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.dialog.ItemSelectDialog
import com.garsavel.merchantassistant.ui.mvvm.entity.ReceiptColumnData
import com.garsavel.merchantassistant.ui.mvvm.entity.ReceiptTemplate
import com.garsavel.merchantassistant.util.FileUploadHelper
import com.garsavel.merchantassistant.util.TemplateCacheUtil
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.ktExpand.click
import logging.AppLog
import com.blankj.utilcode.util.KeyboardUtils
import app.util.bindToLifecycle

import java.io.FileNotFoundException
import java.io.InputStream

/**
 * Each toolbar handler is a companion function that receives the activity explicitly, so it can
 * reach private members such as vModel, columnBeans and directHandler.
 */
class PrinterEditActivity : Hilt_PrinterEditActivity() {

    /**
     * Inflated on first access; initView installs its root as the content view before any other
     * view work.
     */
    val vBinding by lazy { ActivityPrinterEditBinding.inflate(layoutInflater) }
    private val vModel by viewModels<ReceiptViewModel>()
    /**
     * Assigned only in initView; reading it earlier, including through selectedList or
     * templateHeight, throws UninitializedPropertyAccessException.
     */
    lateinit var labelProfile: ReceiptTemplate
    /**
     * Assigned in initOnClick; the "图片" type choice calls pickImage on it.
     */
    lateinit var pictureSelectHelper: PictureSelectHelper
    /**
     * Scale factor read back from the TemplateView after each layout pass in resetTemplate and
     * passed to every label factory and dialog; it stays 1.0 until the first layout completes, and
     * save stores it in the template.
     */
    var sizeRate = 1.0f
    /**
     * Set after a successful save; the back callback then returns result code 400 to the caller.
     */
    var isRefreshList = false
    /**
     * Field definitions for the three areas, delivered by the view model's columnData after
     * getReceiptPrintColumn; null until then.
     */
    private var columnBeans: ReceiptColumnData? = null
    /**
     * Null for a new template; its id decides whether saving needs the add or the update grant and
     * is sent as the record id.
     */
    var mTemplateBean: TemplateBean? = null
    /**
     * Fixed row height in mm for detail-area labels: it is used for rendering and the field
     * dialog, and on save every middle label's heightMM is overwritten with it.
     */
    val middleHeight = 8.0f
    /**
     * 0 = header, 1 = detail, 2 = footer, set from the index of the name picked in showAreaPicker;
     * selectedList, columnField and templateHeight all derive from it.
     */
    var selectedAreaPos = 0
    /**
     * Parsed from the size string in initView; save refuses a template whose three area heights
     * add up to more than this.
     */
    private var totalHeightMM = 140 // 纸张高度
    private var runnable: Runnable? = null


    /**
     * Returns the live list inside labelProfile, so adding or removing here edits the template
     * directly; any value other than 1 or 2 falls back to the header list.
     */
    val selectedList: MutableList<LabelProperty>
        get() = when (selectedAreaPos) {
            1 -> labelProfile.middleLabelList
            2 -> labelProfile.bottomLabelList
            else -> labelProfile.topLabelList
        }

    /**
     * Null until column data arrives; any area value other than 0 or 1 reads DATA_3.
     */
    val columnField: List<ItemPrintColumnBean>?
        get() = when (selectedAreaPos) {
            0 -> columnBeans?.DATA_1
            1 -> columnBeans?.DATA_2
            else -> columnBeans?.DATA_3
        }

    /**
     * The detail area always reports middleHeight, whatever labelMiddleHeightMM holds.
     */
    private val templateHeight
        get() = when (selectedAreaPos) {
            1 -> middleHeight
            2 -> labelProfile.labelBottomHeightMM.toFloat()
            else -> labelProfile.labelTopHeightMM.toFloat()
        }


    val templateView: TemplateView
        get() = vBinding.templateView

    /**
     * Must run after labelProfile is set. The picture helper's callback adds the chosen image to
     * whichever area is selected when the picture arrives.
     */
    private fun initOnClick() {
        pictureSelectHelper = PictureSelectHelper.newBuilder()
            .activity(activity)
            .build()
            .setOnPictureSelectedListener { uri, bitmap -> addImageLabel(this, uri, bitmap) }
        // These strings must match the when branches in showItemTypePicker exactly, or picking one
        // does nothing.
        val list = arrayListOf("文本", "字段", "线条", "图片")

        vBinding.tvAdd.click { showItemTypePicker(this, list, it) }
        vBinding.templateView.setOnClickListener { setTemplateBorderBlue(this, it) }
        vBinding.tvLabelArea.click { showAreaPicker(this, it) }
        vBinding.tvLabelHeight.click { pickLabelHeight(this, it) }
        vBinding.tvQuit.click { onQuitClick(this, it) }
        vBinding.tvSave.click { onSaveClick(this, it) }
        vBinding.linMove.setOnClickListener { toggleDirectionPanel(this, it) }
        vBinding.imgMoveLeft.setOnClickListener { onMoveLeftClick(this, it) }
        vBinding.imgMoveRight.setOnClickListener { onMoveRightClick(this, it) }
        vBinding.imgMoveUp.setOnClickListener { onMoveUpClick(this, it) }
        vBinding.imgMoveDown.setOnClickListener { onMoveDownClick(this, it) }
        // The arrows get both a touch listener, for hold-to-repeat, and a click listener, for one
        // step; onMoveTouch returns false so both fire.
        vBinding.imgMoveLeft.setOnTouchListener(mOnTouchListener)
        vBinding.imgMoveRight.setOnTouchListener(mOnTouchListener)
        vBinding.imgMoveUp.setOnTouchListener(mOnTouchListener)
        vBinding.imgMoveDown.setOnTouchListener(mOnTouchListener)
        vBinding.linCopy.setOnClickListener { onCopyClick(this, it) }
        vBinding.linRotate.setOnClickListener { rotateSelectedLabel(this, it) }
        vBinding.linProperty.setOnClickListener { editSelectedLabel(this, it) }
        vBinding.linDelete.setOnClickListener { onDeleteClick(this, it) }
    }

    /**
     * A property initialised at construction, so it already exists when initOnClick attaches it.
     */
    private val mOnTouchListener = View.OnTouchListener { view, event -> onMoveTouch(this, view, event) }

    /**
     * Created during construction, so it posts to the main looper;
     * removeCallbacksAndMessages(null) in onMoveTouch clears everything queued on it.
     */
    private val directHandler = android.os.Handler()


    /**
     * Order matters: the template must be loaded and its size parsed before resetTemplate renders
     * it, and initOnClick runs after that.
     */
    private fun initView() {
        setContentView(vBinding.root)
        subscribeShowLoading(vModel.showDialog)
        KeyboardUtils.fixAndroidBug5497(this);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // With FLAG_FULLSCREEN set, llIndex is pushed down by the system bar top inset so it is
        // not drawn under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(vBinding.llIndex) { view, insets -> applyInsetsTopMargin(view, insets) }
        vBinding.tvPreview.click { openPreview(this, it) }
        // An empty "path" means a new template built from an asset; otherwise an existing template
        // is read through LabelUtil.readLabelJson(String).
        val stringExtra = intent.getStringExtra("path")
        if (stringExtra.isNullOrEmpty()) {
            // Both extras are required for a new template; the !! throws NullPointerException if
            // either is missing.
            val name = intent.getStringExtra("NAME")!!
            val tempType = intent.getStringExtra("intent_type")!!
            var inputStream: InputStream
            try {
                // If no asset exists for this type, the SO template is loaded instead, so the name
                // and TempType come from the extras and the layout comes from SO.
                inputStream = assets.open(getTemplateFile(tempType))
            } catch (e: FileNotFoundException) {
                inputStream = assets.open("template/tp_printer_so.json")
            }
            labelProfile = LabelUtil.readLabelJson(inputStream)
            labelProfile.name = name
            labelProfile.TempType = tempType
        } else {
            // Only present when editing; its id makes later saves updates.
            val serializableExtra = intent.getSerializableExtra("templateBean")
            if (serializableExtra != null) {
                mTemplateBean = serializableExtra as TemplateBean
            }
            labelProfile = LabelUtil.readLabelJson(stringExtra)
        }

        // A value without "mm" is treated as a bare width: "80" with intent_str2 "60" becomes
        // "80mm*60mm", "80" alone becomes "80mm*140mm", and a missing value becomes "210mm*140mm".
        // A value already containing "mm" is kept as given.
        var size = intent.getStringExtra("intent_str")
        val size2 = intent.getStringExtra("intent_str2")
        if (size.isNullOrEmpty()) {
            size = "210mm*140mm"
        } else if (!size.contains("mm")) {
            size = if (!size2.isNullOrEmpty()) {
                "${size}mm*${size2}mm"
            } else {
                "${size}mm*140mm"
            }
        }
        labelProfile.size = size
        // second part of "<width>mm*<height>mm" without the trailing "mm"
        val heightText = labelProfile.size.split("*")[1]
        // Example: "210mm*140mm" splits to "140mm", the slice keeps indices 0 until 3, giving
        // "140", so totalHeightMM = 140. A height part that does not end in two characters after
        // the digits makes toInt throw.
        totalHeightMM = heightText.slice(0 until heightText.length - 2).toInt()
        // The width is set to 210 mm whatever width the size string names; barcode, QR, divider
        // and image default sizes derive from it.
        labelProfile.labelWidthMM = 210
        resetTemplate()
        initOnClick()
        // The result reaches columnBeans through the observer registered in observeData.
        vModel.getReceiptPrintColumn(labelProfile.TempType)
    }

    /**
     * Example: type "SO" on a Yunfan build gives "template/tp_printer_so_yf.json", otherwise
     * "template/tp_printer_so.json"; other types follow the second pattern with the type
     * lowercased.
     */
    private fun getTemplateFile(type: String): String {
        if ("SO" == type && ErpVersionType.isYunFan()) {
            return "template/tp_printer_${type.lowercase()}_yf.json"
        }
        return "template/tp_printer_${type.lowercase()}.json"
    }

    /**
     * Registered after initView has sent the request; LiveData hands a late observer the latest
     * value, so a fast response is still received.
     */
    private fun observeData() {
        vModel.columnData.observe(this) { updateColumnData(this, it) }
    }

    override fun needLandscapeAdaptation(): Boolean {
        return false
    }

    override fun initData() {
        initView()
        observeData()
        // Also reached from onQuitClick through onBackPressed; result 400 is only set after at
        // least one successful save.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isRefreshList) {
                    setResult(400)
                }
                finish()
            }
        })
    }

    /**
     * Ignores a null property or one with empty data. Barcode and QR sizes are overwritten from
     * the template width: with 210 mm, a barcode becomes 105 × 52.5 mm and a QR code 70 × 70 mm. A
     * type outside these five branches creates no view but is still added to the area's list.
     */
    fun addLabel(labelProperty: LabelProperty?) {
        if (labelProperty != null && !labelProperty.data.isNullOrEmpty()) {
            var labelView: ILabelView<*>? = null
            when (labelProperty.type) {
                Type.text -> {
                    // Detail-area text labels get middleHeight as the last argument; other areas
                    // pass 0.
                    labelView = LabelFactory.createTextLabel(activity, sizeRate, labelProperty, if (selectedAreaPos == 1) middleHeight else 0f)
                    labelView.setSelect(true)
                }

                Type.barCode -> {
                    labelProperty.widthMM = labelProfile.labelWidthMM / 2.0f
                    labelProperty.heightMM = labelProfile.labelWidthMM / 4.0f
                    labelView = LabelFactory.createBarcodeLabel(activity, sizeRate, labelProperty)
                    labelView.setSelect(true)
                }

                Type.QRCode -> {
                    labelProperty.widthMM = labelProfile.labelWidthMM / 3.0f
                    labelProperty.heightMM = labelProfile.labelWidthMM / 3.0f
                    labelView = LabelFactory.createQRCodeLabel(activity, sizeRate, labelProperty)
                    labelView.setSelect(true)
                }

                Type.Image -> {
                    labelView = LabelFactory.createImageLabel(activity, sizeRate, labelProperty)
                    labelView.setSelect(true)
                }

                Type.Divider -> {
                    labelView = LabelFactory.createDividerLabel(activity, sizeRate, labelProperty)
                    labelView.setSelect(true)
                }

                else -> {}
            }
            labelView?.let {
                vBinding.templateView.addView(it.view)
            }
            // The property joins the current area's list, so it is kept in the template and
            // redrawn by resetTemplate.
            selectedList.add(labelProperty)
        }
    }

    /**
     * Moves the selected label one pixel and clamps it inside the TemplateView. Example: template
     * width 600, label width 100 and x 500 moving right gives 501, 101 + 500 exceeds 600, so x
     * stays 500. onLocationChange then reports the new position, which feeds updateLabelBounds.
     */
    fun clickMoveImg(view: View) {
        val selectedLabel = templateView.selectedLabel
        if (selectedLabel == null) {
            showToast("请选择需要移动的内容")
            return
        }
        val labelView = selectedLabel.view
        when (view.id) {
            vBinding.imgMoveLeft.id -> {
                val x = labelView.x - 1
                labelView.x = if (x < 0f) 0f else x
            }

            vBinding.imgMoveRight.id -> {
                val x = labelView.x + 1
                labelView.x = if (labelView.width + x > templateView.width) (templateView.width - labelView.width).toFloat() else x
            }

            vBinding.imgMoveUp.id -> {
                val y = labelView.y - 1
                labelView.y = if (y < 0f) 0f else y
            }

            vBinding.imgMoveDown.id -> {
                val y = labelView.y + 1
                labelView.y = if (labelView.height + y > templateView.height) (templateView.height - labelView.height).toFloat() else y
            }
        }
        // Without this call the TemplateView would not learn the new position, and the coordinate
        // readouts would not change.
        templateView.onLocationChange(labelView, labelView.x.toInt(), labelView.y.toInt())
    }

    /**
     * Called on start and after every area or height change. Rendering waits for the next global
     * layout so measuredWidth is known.
     */
    fun resetTemplate() {
        vBinding.tvLabelHeight.text = "高度：${templateHeight}"
        if (selectedAreaPos == 1) vBinding.tvLabelHeight.visibility = View.GONE
        else vBinding.tvLabelHeight.visibility = View.VISIBLE
        vBinding.templateView
            .viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val viewWidth = vBinding.templateView.measuredWidth
                        // Removed on its first run, so each reset redraws exactly once and
                        // listeners from earlier resets do not pile up.
                        vBinding.templateView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // The TemplateView works out its own scale from the mm size and pixel
                        // width; sizeRate is then copied from it so labels created later use the
                        // same scale.
                        vBinding.templateView.resetReceiptWidthAndHeight(labelProfile.labelWidthMM.toFloat(), templateHeight.toFloat(), viewWidth.toFloat())
                        sizeRate = vBinding.templateView.sizeRate
                        val labels = if (selectedAreaPos == 1)
                            LabelFactory.createRowLabels(activity, sizeRate, selectedList, middleHeight)
                        else
                            LabelFactory.createLabels(activity, sizeRate, selectedList)
                        // Views from the previously shown area are discarded, but their properties
                        // stay in labelProfile's other lists.
                        vBinding.templateView.removeAllViews()
                        for (labelView in labels) {
                            vBinding.templateView.addView(labelView)
                        }
                    }
                })
        vBinding.templateView.requestLayout()
        // Registered again on every reset, replacing the previous listener.
        vBinding.templateView.setOnSelectedViewLocationListener { left, top, right, bottom ->
            updateLabelBounds(this, left, top, right, bottom)
        }
    }

    /**
     * The height check counts labelMiddleHeightMM, although the detail area is drawn with
     * middleHeight. Example: 30 + 10 + 20 = 60 passes against 140.
     */
    private fun save() {
        if (labelProfile.labelTopHeightMM + labelProfile.labelBottomHeightMM + labelProfile.labelMiddleHeightMM
            > totalHeightMM
        ) {
            showToast("模板高度大于当前设置的纸张高度")
            return
        }
        val uploadFileList = ArrayList<LabelProperty>()
        // Image labels whose data lacks "http" are treated as local files and uploaded; only the
        // header and footer lists are searched.
        uploadFileList.addAll(labelProfile.topLabelList.plus(labelProfile.bottomLabelList).filter {
            it.type == Type.Image && !it.data.contains("http")
        })
        println(uploadFileList.toString())
        val list = ArrayList<io.reactivex.Observable<String>>()
        for (p in uploadFileList) {
            list.add(FileUploadHelper().uploadReceipt(p.data, true))
        }
        // concat subscribes to one upload at a time in list order, so onNext results match
        // uploadFileList by index. An empty list completes at once and goes straight to
        // onComplete.
        io.reactivex.Observable.concat(list)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .bindToLifecycle(this)
            .subscribe(object : io.reactivex.observers.DisposableObserver<String>() {
                // Index into uploadFileList of the next image whose URL arrives.
                var uploadPos = 0
                // An upload error is logged and reported to the user; the template is not saved.
                override fun onError(e: Throwable) {
                    AppLog.d("upload receipt image error = $e")
                    showToast("图片上传失败，模板未保存")
                }

                // Runs only after every image upload succeeded. Each label then holds a URL, so
                // the serialised JSON contains no local paths.
                override fun onComplete() {
                    labelProfile.sizeRate = sizeRate.toString()
                    for (l in labelProfile.middleLabelList) {
                        l.heightMM = middleHeight
                    }
                    val json = LabelUtil.writeLabelJson(labelProfile)
                    val uploadHelper = FileUploadHelper()
                    uploadHelper.uploadReceipt(json, false)
                        .compose(RxNetUtils.rxSchedulerHelper())
                        .subscribe(ProgressSubscriber<String>(activity).ktCallback {
                            // Inside ktCallback the receiver is the upload result string, passed
                            // on as the template file URL.
                            saveTemplateBean(this@PrinterEditActivity, this)
                        })
                }

                override fun onNext(url: String) {
                    // Replaces the local path in the shared LabelProperty, so the label inside
                    // labelProfile now refers to the uploaded URL.
                    uploadFileList[uploadPos].data = url
                    AppLog.d("upload receipt image url = $url")
                    uploadPos++
                }

                // Builds the save record; id is null for a new template, which the server answers
                // with a fresh id.
                private fun saveTemplateBean(activity: PrinterEditActivity, url: String) {
                    val templateSaveRequest = TemplateBean().apply {
                        custId = AppHelper.getCustId()
                        fileUrl = url
                        id = mTemplateBean?.id
                        size = labelProfile.size
                        templateName = labelProfile.name
                        space = 0
                        blackLine = 0
                        width = labelProfile.labelWidthMM
                        height = 0
                        tempType = labelProfile.TempType
                    }
                    vModel.api.editAttachment(templateSaveRequest).subscribe(ProgressSubscriber<String>(activity.activity).ktCallback {
                        markTemplateSaved(templateSaveRequest, activity, this)
                    })
                }

                // Storing the returned id in mTemplateBean turns later saves into updates checked
                // against the update grant. The template becomes the cached default if none is
                // stored yet or if it already was the default.
                private fun markTemplateSaved(templateSaveRequest: TemplateBean, activity: PrinterEditActivity, id: String) {
                    templateSaveRequest.id = id
                    activity.mTemplateBean = templateSaveRequest
                    activity.isRefreshList = true
                    activity.showToast(R.string.save_success.getKMString())
                    val cacheUtil = TemplateCacheUtil(templateSaveRequest.tempType, true)
                    val defaultId = cacheUtil.getDefaultTemplateId()
                    if (defaultId.isNullOrEmpty() || templateSaveRequest.id == defaultId) {
                        activity.setDefaultTemplate()
                    }
                }
            })
    }

    /**
     * Needs mTemplateBean to be non-null, which markTemplateSaved ensures before calling it.
     * Clears the type's cache, then records this template's cache name and content as the default.
     */
    fun setDefaultTemplate() {
        val templateCacheUtil = TemplateCacheUtil(labelProfile.TempType, true)
        templateCacheUtil.clear()
        val id = TemplateCacheUtil.getCacheName(mTemplateBean!!)
        templateCacheUtil.setDefaultName(id)
        templateCacheUtil.setDefaultTemplate(id, labelProfile)
    }

    companion object {
        @JvmStatic
        fun showAreaPicker(activity: PrinterEditActivity, view: TextView) {

            // List order gives the area index: 票头 → 0, 明细 → 1, 票尾 → 2.
            val leftData = arrayListOf("票头", "明细", "票尾")
            val adapterData = leftData.associateWith { it }
            ItemSelectDialog<String>(activity, "选择区域", adapterData, object : ItemSelectDialog.OnItemSelectCall<String> {
                override fun onItemSelected(t: String) {
                    activity.vBinding.tvLabelArea.text = "区域：$t"
                    activity.selectedAreaPos = leftData.indexOf(t)
                    activity.resetTemplate()
                }
            }).show()
        }

        @JvmStatic
        fun pickLabelHeight(activity: PrinterEditActivity, textView: TextView) {
            val list: MutableList<String> = ArrayList()
            // Offers 20 heights from 5 to 100 mm in steps of 5.
            for (i in 5..100 step 5) {
                list.add(i.toString())
            }
            val adapterData =  list.associateWith { it }
            ItemSelectDialog<String>(activity, "选择高度", adapterData, object : ItemSelectDialog.OnItemSelectCall<String> {
                override fun onItemSelected(t: String ) {
                    // Case 1 can only be reached through this dialog, and resetTemplate hides the
                    // height button in the detail area.
                    when (activity.selectedAreaPos) {
                        0 -> activity.labelProfile.labelTopHeightMM = t.toInt()
                        1 -> activity.labelProfile.labelMiddleHeightMM = t.toInt()
                        2 -> activity.labelProfile.labelBottomHeightMM = t.toInt()
                    }
                    activity.resetTemplate()
                }
            }).show()
        }


        @JvmStatic
        fun addLabelCallback(activity: PrinterEditActivity, labelProperty: LabelProperty){
            activity.addLabel(labelProperty)
        }

        /**
         * In the detail area the type menu is skipped and the field dialog opens directly with
         * that area's columns.
         */
        @JvmStatic
        fun showItemTypePicker(activity: PrinterEditActivity, types:ArrayList<String>, view: TextView) {
                if (activity.selectedAreaPos == 1) {
                    TextLabelDialog.newBuilder(activity.activity)
                        .itemPrintColumnBeans(activity.columnField)
                        .sizeRate(activity.sizeRate)
                        .labelWidthMM(80f)
                        .labelHeightMM(activity.middleHeight)
                        .isColumn(true)
                        .callBack { addLabelCallback(activity, it) }
                        .build()
                        .show()
                    return
                }
                val adapterData = types.associateWith { it }
                ItemSelectDialog<String>(activity, "选择类型", adapterData, object : ItemSelectDialog.OnItemSelectCall<String> {
                    override fun onItemSelected(t: String) {
                        when (t) {
                            "文本" -> {
                                TextLabelDialog.newBuilder(activity.activity)
                                    .labelWidthMM(80f)
                                    .labelHeightMM(10f)
                                    .sizeRate(activity.sizeRate)
                                    .callBack { activity.addLabel(it) }
                                    .build()
                                    .show()
                            }

                            "字段" -> {
                                TextLabelDialog.newBuilder(activity.activity)
                                    .itemPrintColumnBeans(activity.columnField)
                                    .sizeRate(activity.sizeRate)
                                    .labelWidthMM(80f)
                                    .labelHeightMM(activity.middleHeight)
                                    .isColumn(true)
                                    .callBack { activity.addLabel(it) }
                                    .build()
                                    .show()
                            }

                            "线条" -> {
                                // Dividers skip addLabel and its empty-data check and are added
                                // straight to the view and the list; with a 210 mm width one is
                                // 200 × 5 mm.
                                val labelProperty = LabelProperty.newBuilder().type(Type.Divider).build()
                                labelProperty.widthMM = activity.labelProfile.labelWidthMM - 10f
                                labelProperty.heightMM = 5f
                                val labelView = LabelFactory.createDividerLabel(activity.activity, activity.sizeRate, labelProperty)
                                labelView.setSelect(true)
                                activity.templateView.addView(labelView.view)
                                activity.selectedList.add(labelProperty)
                            }

                            "图片" -> {
                                // Returns at once; the picked image arrives later through the
                                // helper's listener and addImageLabel.
                                activity.pictureSelectHelper.pickImage()
                            }
                        }
                    }
                }).show()

        }

        /**
         * Stores uri.path as data, so save sees a non-http value and uploads the file. With a 210
         * mm width the image starts at 52.5 × 52.5 mm.
         */
        @JvmStatic
        fun addImageLabel(activity: PrinterEditActivity, uri: Uri, bitmap: Bitmap) {
            val labelProperty = LabelProperty.newBuilder().type(Type.Image).data(uri.path).build()
            labelProperty.widthMM = activity.labelProfile.labelWidthMM / 4f
            labelProperty.heightMM = activity.labelProfile.labelWidthMM / 4f
            val labelView = LabelFactory.createImageLabel(activity.activity, activity.sizeRate, labelProperty)
            labelView.setSelect(true)
            activity.templateView.addView(labelView.view)
            activity.selectedList.add(labelProperty)
        }

        @JvmStatic
        fun onQuitClick(activity: PrinterEditActivity, tvQuit: View) {
            activity.onBackPressed()
        }

        @JvmStatic
        fun onSaveClick(activity: PrinterEditActivity, tvSave: View) {
            // A template without an id needs the add grant; one with an id needs the update grant.
            val hasPermission = if (activity.mTemplateBean?.id.isNullOrEmpty()) {
                activity.vModel.hasAddNewLabelGrant()
            } else {
                activity.vModel.hasUpdateLabelGrant()
            }
            if (!hasPermission) {
                activity.showToast(if (activity.mTemplateBean?.id.isNullOrEmpty()) "您没有权限，无法新增" else "您没有权限，无法修改")
                return
            }
            activity.save()
        }

        /**
         * Passes the current scale and the in-memory template, including unsaved changes, to the
         * preview.
         */
        @JvmStatic
        fun openPreview(activity: PrinterEditActivity, tvPreview: View) {
            val intent = Intent(activity.activity, PrinterPreviewActivity::class.java)
            intent.putExtra("intent_int", activity.sizeRate)
            intent.putExtra("templateBean", activity.labelProfile)
            activity.startActivity(intent)
        }


        @JvmStatic
        fun onMoveLeftClick(activity: PrinterEditActivity, imgMoveLeft: View) {
            activity.clickMoveImg(imgMoveLeft)
        }

        @JvmStatic
        fun onMoveTouch(activity: PrinterEditActivity, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Holding an arrow repeats the one-pixel step: first after 500 ms, then every 50
                // ms until ACTION_UP or ACTION_CANCEL removes the callback. Returning false lets the
                // click listener still fire, so a tap moves exactly one step.
                val moveRunnable: Runnable = object : Runnable {
                    override fun run() {
                        activity.clickMoveImg(view)
                        activity.directHandler.postDelayed(this, 50)
                    }
                }
                // Each ACTION_DOWN replaces the stored runnable, and ACTION_UP or ACTION_CANCEL
                // cancels every pending repeat.
                activity.runnable = moveRunnable
                activity.directHandler.postDelayed(activity.runnable!!, 500)
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                // Clears every pending callback on directHandler, including a repeat whose first
                // 500 ms delay has not passed yet.
                activity.directHandler.removeCallbacksAndMessages(null)
            }

            return false
        }


        @JvmStatic
        fun onMoveRightClick(activity: PrinterEditActivity, imgMoveRight: View) {
            activity.clickMoveImg(imgMoveRight)
        }


        @JvmStatic
        fun onMoveUpClick(activity: PrinterEditActivity, view: View) {
            activity.clickMoveImg(view)
        }


        @JvmStatic
        fun onMoveDownClick(activity: PrinterEditActivity, imgMoveDown: View) {
            activity.clickMoveImg(imgMoveDown)
        }


        /**
         * The property is removed from the area list before the TemplateView drops the view,
         * keeping the saved template in step with the screen.
         */
        @JvmStatic
        fun onDeleteClick(activity: PrinterEditActivity, iv: View) {
            if (activity.templateView.selectedLabel == null) {
                activity.showToast("请选择需要删除的内容")
                return
            }
            activity.selectedList.remove(activity.templateView.selectedLabel?.labelProperty)
            activity.templateView.delete()
        }


        /**
         * copyLabel may return null, in which case nothing is added to the area list.
         */
        @JvmStatic
        fun onCopyClick(activity: PrinterEditActivity, linMove: View) {
            if (activity.templateView.selectedLabel == null) {
                activity.showToast("请选择需要复制的内容")
                return
            }
            val labelProperty = activity.vBinding.templateView.copyLabel()
            if (labelProperty != null) {
                activity.selectedList.add(labelProperty)
            }
        }


        @JvmStatic
        fun toggleDirectionPanel(activity: PrinterEditActivity, relativeOut: View) {
            // Uses isShown, so the panel counts as hidden whenever it or an ancestor is not
            // visible.
            activity.vBinding.rlDirection.visibility = if (activity.vBinding.rlDirection.isShown) View.GONE else View.VISIBLE
        }


        @JvmStatic
        fun rotateSelectedLabel(activity: PrinterEditActivity, linRotate: View) {
            if (activity.templateView.selectedLabel == null) {
                activity.showToast("请选择需要旋转的内容")
                return
            }
            activity.vBinding.templateView.rotate()
        }


        /**
         * The callback only replaces the property on the selected view; applyLabelProperty does
         * not change the area list.
         */
        @JvmStatic
        fun editSelectedLabel(activity: PrinterEditActivity, linProperty: View) {
            if (activity.templateView.selectedLabel == null) {
                activity.showToast("请选择需要修改属性的内容")
                return
            }
            activity.templateView.selectedLabel?.let { selectedLabel ->
                if (selectedLabel.labelProperty != null) {
                    TextLabelDialog.newBuilder(activity.activity)
                        .itemPrintColumnBeans(activity.columnField)
                        .isColumn(!selectedLabel.labelProperty.column.isNullOrEmpty())
                        .sizeRate(activity.sizeRate)
                        .labelWidthMM(activity.labelProfile.labelWidthMM.toFloat())
                        .labelHeightMM(activity.labelProfile.labelWidthMM.toFloat())
                        .labelProperty(selectedLabel.labelProperty)
                        .callBack { applyLabelProperty(selectedLabel, it) }
                        .build()
                        .show()
                }
            }
        }

        @JvmStatic
        fun applyLabelProperty(selectedLabel: ILabelView<*>, labelProperty: LabelProperty) {
            selectedLabel.labelProperty = labelProperty
        }

        @JvmStatic
        fun applyInsetsTopMargin(linear: View, bars: WindowInsetsCompat): WindowInsetsCompat {
            val defaultTopMargin = bars.getInsets(WindowInsetsCompat.Type.systemBars()).top
            (linear.layoutParams as FrameLayout.LayoutParams).topMargin = defaultTopMargin
            return bars
        }

        @JvmStatic
        fun updateColumnData(activity: PrinterEditActivity, data: ReceiptColumnData) {
            // Replaces all three areas' column data; columnField reads it lazily on the next
            // dialog.
            activity.columnBeans = data
        }

        @JvmStatic
        fun setTemplateBorderBlue(activity: PrinterEditActivity, templateView: View) {
            activity.vBinding.templateView.setBackgroundResource(R.drawable.shape_border_blue)
        }

        @JvmStatic
        fun updateLabelBounds(activity: PrinterEditActivity, left: Float, top: Float, right: Float, bottom: Float) {
            // All-zero bounds mean nothing is selected. Otherwise the scroll view is flagged as
            // holding a selection and the template is clicked, which sets the blue border.
            activity.vBinding.scrollView.isSelectedView = left != 0f || top != 0f || right != 0f || bottom != 0f
            if (activity.vBinding.scrollView.isSelectedView) {
                activity.vBinding.templateView.performClick()
            }
            // The values are shown as received, formatted to one decimal.
            activity.vBinding.tvX.text = "X：" + LabelUtil.doubleFormat1d((left).toDouble())
            activity.vBinding.tvY.text = "Y：" + LabelUtil.doubleFormat1d((top).toDouble())
            activity.vBinding.tvWidth.text = "宽：" + LabelUtil.doubleFormat1d((right).toDouble())
            activity.vBinding.tvHeight.text = "高：" + LabelUtil.doubleFormat1d((bottom).toDouble())
            val selectedView = activity.templateView.selectedLabel
            // Image and divider labels hide the property button, since editSelectedLabel opens the
            // text and field dialog.
            if (selectedView != null && (selectedView.labelProperty.type == Type.Image || selectedView.labelProperty.type == Type.Divider)) {
                activity.vBinding.linProperty.visibility = View.GONE
            } else {
                activity.vBinding.linProperty.visibility = View.VISIBLE
            }
        }

    }

}
