/*
 * Runs an editor for receipt print templates that are split into a top, a middle and a bottom
 * section, each shown under its own tab. A template is loaded either from a bundled asset chosen
 * by sheet type or from a saved JSON file. The user adds text, column, image and divider labels
 * and moves, copies, rotates or deletes them. Three fields pick which view, label list and height
 * every action works on: labelProfile, mTabIndex and isSelectedFiledTemplateView. Saving uploads
 * local images first, then the template JSON, then the template record.
 */
package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.SeekBar
import androidx.activity.viewModels
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.orderlist.Tab
import com.garsavel.merchantassistant.base.orderlist.TabView
import com.garsavel.merchantassistant.base.orderlist.TabViewLayout
import com.garsavel.merchantassistant.databinding.ActivityReceiptEditBinding
import com.garsavel.merchantassistant.module.function.label.ILabelView
import com.garsavel.merchantassistant.module.function.label.LabelFactory
import com.garsavel.merchantassistant.module.function.label.LabelProperty
import com.garsavel.merchantassistant.module.function.label.LabelUtil
import com.garsavel.merchantassistant.module.function.label.TextLabelDialog
import com.garsavel.merchantassistant.module.function.label.Type
import com.garsavel.merchantassistant.module.function.pictureupload.PictureSelectHelper
import com.garsavel.merchantassistant.net.response.ItemPrintColumnBean
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.response.TemplateBean
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LabelPrintSettingActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.ReceiptColumnData
import com.garsavel.merchantassistant.ui.mvvm.entity.ReceiptTemplate
import com.garsavel.merchantassistant.util.FileUploadHelper
import com.garsavel.merchantassistant.util.TemplateCacheUtil
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import app.util.CommonUtils
import app.defaults.AppHelper
import io.reactivex.Observable
import com.blankj.utilcode.util.SizeUtils
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.AppLog
import java.util.ArrayList

class ReceiptEditActivity : Hilt_ReceiptEditActivity() {
    /**
     * Inflated lazily on first access; initData sets it as the content view before any listener or
     * layout code reads the views.
     */
    private val vBinding by lazy { ActivityReceiptEditBinding.inflate(layoutInflater) }
    private val vModel: ReceiptViewModel by viewModels()
    /**
     * Assigned in initView before initTab and initOnClick run, because their listeners and
     * resetTemplate read it; any earlier access throws.
     */
    private lateinit var labelProfile: ReceiptTemplate

    /**
     * 比例尺
     */
    private var sizeRate = 1.0f
    /**
     * Server record of the template being edited. A null bean or an empty id means it was never
     * saved, so the save button checks the add grant instead of the update grant, and the
     * default-template button refuses. It is replaced after each successful save.
     */
    private var mTemplateBean: TemplateBean? = null

    /**
     * Set only after a successful save; onBackPressed then sets a result code before finishing.
     */
    private var isRefreshList = false
    /**
     * Offset in millimetres between SeekBar progress and section height: progress 0 means 5 mm, so
     * progress is always written as height minus 5.
     */
    private val minHeight = 5
    /**
     * Filled asynchronously by observeData; until the response arrives, getColumnField returns
     * null.
     */
    private var columnBeans: ReceiptColumnData? = null //字段列表数据
    /**
     * 0 is the top section, 1 the middle section and 2 the bottom section; only the tab check
     * listener writes it.
     */
    private var mTabIndex = 0
    /**
     * Only consulted when mTabIndex is 1. It routes views, lists and heights to the field sub-view
     * instead of the middle view.
     */
    private var isSelectedFiledTemplateView = false
    private lateinit var pictureSelectHelper: PictureSelectHelper
    /**
     * Ignores null input or blank data. Otherwise it builds the view for the label type, adds it
     * to the active templateView, and adds the property to the list that getSelectedList picks
     * from the same state, so the view and the saved model stay in step.
     */
    private fun addLabel(labelProperty: LabelProperty?) {
        if (labelProperty != null && CommonUtils.isNotBlank(labelProperty.data)) {
            var view: ILabelView<*>? = null
            when (labelProperty.type) {
                Type.text -> {
                    view = LabelFactory.createTextLabel(activity, sizeRate, labelProperty)
                    view.setSelect(true)
                }

                Type.barCode -> {
                    // Barcode size follows the template width: an 80 mm wide template gives a 40 x
                    // 20 mm barcode.
                    labelProperty.widthMM = labelProfile.labelWidthMM / 2f
                    labelProperty.heightMM = labelProfile.labelWidthMM / 4f
                    view = LabelFactory.createBarcodeLabel(activity, sizeRate, labelProperty)
                    view.setSelect(true)
                }

                Type.QRCode -> {
                    // QR codes are square at a third of the width: 80 mm gives about 26.7 x 26.7
                    // mm.
                    labelProperty.widthMM = labelProfile.labelWidthMM / 3f
                    labelProperty.heightMM = labelProfile.labelWidthMM / 3f
                    view = LabelFactory.createQRCodeLabel(activity, sizeRate, labelProperty)
                    view.setSelect(true)
                }

                Type.Image -> {
                    view = LabelFactory.createImageLabel(activity, sizeRate, labelProperty)
                    view.setSelect(true)
                }
                Type.Divider -> {
                    view = LabelFactory.createDividerLabel(activity, sizeRate, labelProperty)
                    view.setSelect(true)
                }
            }
            if (view != null) {
                templateView.addView(view.view)
            }
            getSelectedList().add(labelProperty)
        }
    }

    /**
     * Evaluated on every access, so it follows the current tab. The field view is returned only on
     * the middle tab while the field part is selected.
     */
    private val templateView
        get() = if (mTabIndex == 1 && isSelectedFiledTemplateView) vBinding.fieldTempView else vBinding.templateView

    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * main looper and may touch views.
     */
    private val directHandler = Handler()

    /**
     * 处理按钮电击和长按
     */
    private var runnable: Runnable? = null

    /**
     * Implements press-and-hold: ACTION_DOWN schedules a runnable that waits 500 ms, then moves
     * the label one step and re-posts itself every 50 ms. Up or cancel removes every pending
     * callback. Holding for 1 s therefore gives the tap step plus about 11 repeated steps.
     */
    private val mOnTouchListener = View.OnTouchListener { view, motionEvent ->
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            //延长500时间，发送消息，模拟长按事件。
            runnable = object : Runnable {
                override fun run() {
                    clickMoveImg(view!!)
                    directHandler.postDelayed(this, 50)
                }
            }
            directHandler.postDelayed(runnable!!, 500)
        } else if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
            //手指抬起时，将事件消除。
            directHandler.removeCallbacksAndMessages(null)
        }
        // Returning false leaves the event unconsumed, so the click listener still fires and a
        // short tap moves the label once.
        false
    }

    /**
     * Moves the selected label one pixel in the direction of the pressed arrow, matched by view
     * id, and clamps it inside templateView. Example: container 300 px wide, label 100 px wide at
     * x = 200; a right step gives 201, which is clamped back to 200. It then reports the truncated
     * integer position through onLocationChange.
     */
    private fun clickMoveImg(v: View) {
        val selectLabel = templateView.selectedLabel
        if (selectLabel == null) {
            showToast("请选择需要移动的内容")
            return
        }
        val view = selectLabel.view
        if (v.id == vBinding.imgMoveLeft.id) {
            var x: Float = view.x - 1
            if (x < 0) {
                x = 0f
            }
            view.x = x
        } else if (v.id == vBinding.imgMoveRight.id) {
            var x: Float = view.x + 1
            if (x + view.width > templateView.width) {
                x = (templateView.width - view.width).toFloat()
            }
            view.x = x
        } else if (v.id == vBinding.imgMoveUp.id) {
            var y: Float = view.y - 1
            if (y < 0) {
                y = 0f
            }
            view.y = y
        } else if (v.id == vBinding.imgMoveDown.id) {
            var y: Float = view.y + 1
            if (y + view.height > templateView.height) {
                y = (templateView.height - view.height).toFloat()
            }
            view.y = y
        }
        templateView.onLocationChange(view, view.x.toInt(), view.y.toInt())
    }

    // 这些单据类型有单独的定制模板
    private fun customTemplate(sheetType: String): Boolean {
        // Only these seven sheet types have separate template variants; any other type always uses
        // the common asset.
        return when (sheetType) {
            "DR", "DS", "ID", "IR", "RI",
            "SO", "SS" -> true

            else -> false
        }
    }

    /**
     * Builds the asset path from the lowercased sheet type. For example, "SO" gives
     * template/tp_receipt_so_yf.json when isYunFan is true and the type is in customTemplate, and
     * template/tp_receipt_so.json otherwise. If an exception is thrown while building the path,
     * the POS template path is returned instead.
     */
    private fun getTemplateJsonFile(sheetType: String): String {
        return try {
            return if (ErpVersionType.isYunFan() && customTemplate(sheetType)) {
                "template/tp_receipt_${sheetType.lowercase()}_yf.json"
            } else {
                "template/tp_receipt_${sheetType.lowercase()}.json"
            }
        } catch (e: Exception) {
            "template/tp_receipt_pos.json"
        }
    }

    /**
     * Column choices per tab; DATA_3 covers the bottom tab and any other index.
     */
    private fun getColumnField(): List<ItemPrintColumnBean>? {
        return when (mTabIndex) {
            0 -> columnBeans?.DATA_1
            1 -> columnBeans?.DATA_2
            else -> columnBeans?.DATA_3
        }
    }

    /**
     * Passing false ignores the field sub-view, so tab 1 yields the middle list. resetTemplate
     * relies on this because it always renders the main templateView.
     */
    private fun getSelectedList(isCheckFieldPart: Boolean = true): MutableList<LabelProperty> {
        return when (mTabIndex) {
            1 -> if (isCheckFieldPart && isSelectedFiledTemplateView) labelProfile.fieldLabelList else labelProfile.middleLabelList
            2 -> labelProfile.bottomLabelList
            else -> labelProfile.topLabelList
        }
    }

    /**
     * Section height in millimetres, selected the same way as getSelectedList so that the height
     * and the list always describe the same view.
     */
    private fun getTemplateHeight(isCheckFieldPart: Boolean = true): Float {
        return when (mTabIndex) {
            1 -> if (isCheckFieldPart && isSelectedFiledTemplateView) labelProfile.labelFieldHeightMM.toFloat() else labelProfile.labelMiddleHeightMM.toFloat()
            2 -> labelProfile.labelBottomHeightMM.toFloat()
            else -> labelProfile.labelTopHeightMM.toFloat()
        }
    }

    private fun initOnClick() {
        // A picked image becomes a square label a quarter of the template width wide, for example
        // 20 x 20 mm for an 80 mm template. Its data is the local URI path, which save later
        // detects because it does not start with "http".
        pictureSelectHelper = PictureSelectHelper.newBuilder()
            .activity(activity)
            .build().setOnPictureSelectedListener { uri: Uri, _: Bitmap? ->
                val labelProperty = LabelProperty.newBuilder().type(Type.Image).data(uri.path)
                    .build()
                labelProperty.widthMM = labelProfile.labelWidthMM / 4f
                labelProperty.heightMM = labelProfile.labelWidthMM / 4f
                val view = LabelFactory.createImageLabel(activity, sizeRate, labelProperty)
                view.setSelect(true)
                templateView.addView(view.view)
                getSelectedList().add(labelProperty)
            }
        // Selecting the field sub-view highlights it, shows its height on the bar and hides the
        // column-insert button.
        vBinding.fieldTempView.setOnClickListener {
            isSelectedFiledTemplateView = true
            vBinding.templateView.background = null
            vBinding.fieldTempView.setBackgroundResource(R.drawable.shape_border_blue)
            vBinding.heightBar.progress = labelProfile.labelFieldHeightMM - minHeight
            vBinding.tvBarHeight.text = labelProfile.labelFieldHeightMM.toString()
            vBinding.linColumn.visibility = View.GONE
        }
        // isSelectedFiledTemplateView is already false here, so getTemplateHeight() and
        // getTemplateHeight(false) return the same height.
        vBinding.templateView.setOnClickListener {
            isSelectedFiledTemplateView = false
            vBinding.templateView.setBackgroundResource(R.drawable.shape_border_blue)
            vBinding.fieldTempView.background = null
            vBinding.heightBar.progress = getTemplateHeight().toInt() - minHeight
            vBinding.tvBarHeight.text = getTemplateHeight(false).toInt().toString()
            vBinding.linColumn.visibility = View.VISIBLE
        }
        vBinding.heightBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // True only while the user drags. Progress set by code during tab switches or view
            // selection therefore neither rewrites heights nor re-renders.
            var isStarted = false
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                if (isStarted) {
                    // Same offset as minHeight: progress 25 gives 30 mm.
                    val height = i + 5
                    vBinding.tvBarHeight.text = height.toString()
                    when (mTabIndex) {
                        // Every drag step writes the new height into the profile and rebuilds the
                        // section, so the view and the saved height stay equal.
                        0 -> {                                labelProfile.labelTopHeightMM = height
                            resetTemplate()
                        }

                        1 -> {
                            if (isSelectedFiledTemplateView) {
                                labelProfile.labelFieldHeightMM = height
                                resetFieldTemplate()
                            } else {
                                labelProfile.labelMiddleHeightMM = height
                                resetTemplate()
                            }
                        }

                        2 -> {
                            labelProfile.labelBottomHeightMM = height
                            resetTemplate()
                        }
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isStarted = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isStarted = false
            }
        })
        // Tapping either the insert panel or the operate panel hides the direction pad.
        vBinding.rlInsert.click {
            if (vBinding.rlDirection.isShown) {
                vBinding.rlDirection.visibility = View.GONE
            }
        }
        vBinding.rlOperate.click {
            if (vBinding.rlDirection.isShown) {
                vBinding.rlDirection.visibility = View.GONE
            }
        }
        vBinding.titleBar.ivRight.click {
            val intent = Intent(activity, LabelPrintSettingActivity::class.java)
            startActivity(intent)
        }
        vBinding.tvPrint.visibility = View.GONE
        vBinding.line2.visibility = View.GONE
        vBinding.tvPrint.visibility = View.GONE

        // An existing record needs the update grant; a new one needs the add grant.
        vBinding.tvSave.click { v ->
            if (mTemplateBean != null && !mTemplateBean?.id.isNullOrEmpty()) {
                if (vModel.hasUpdateLabelGrant()) {
                    save()
                } else {
                    showToast("您没有权限，无法修改")
                }
            } else {
                if (vModel.hasAddNewLabelGrant()) {
                    save()
                } else {
                    showToast("您没有权限，无法新增")
                }
            }
        }
        vBinding.linText.click { v ->
            TextLabelDialog.newBuilder(activity)
                .labelWidthMM(labelProfile.labelWidthMM.toFloat())
                .labelHeightMM(labelProfile.labelWidthMM.toFloat())
                .sizeRate(sizeRate)
                .enableAdapterWidthAndHeight(false)
                .callBack { labelProperty: LabelProperty? -> addLabel(labelProperty) }.build().show()
        }
        // getColumnField may still be null if the column request has not answered yet.
        vBinding.linColumn.click { v ->
            TextLabelDialog.newBuilder(activity)
                .itemPrintColumnBeans(getColumnField())
                .sizeRate(sizeRate)
                .labelWidthMM(labelProfile.labelWidthMM.toFloat())
                .labelHeightMM(labelProfile.labelWidthMM.toFloat())
                .enableAdapterWidthAndHeight(false)
                .isColumn(true)
                .callBack { labelProperty: LabelProperty? -> addLabel(labelProperty) }.build().show()
        }
        vBinding.linImage.click { v -> pictureSelectHelper.pickImage() }
        vBinding.linDivider.click { v ->
            val labelProperty = LabelProperty.newBuilder().type(Type.Divider).build()
            // Dividers span the template width minus 10 mm and are 5 mm high: 80 mm gives 70 x 5
            // mm.
            labelProperty.widthMM = labelProfile.labelWidthMM - 10f
            labelProperty.heightMM = 5f
            val view = LabelFactory.createDividerLabel(activity, sizeRate, labelProperty)
            view.setSelect(true)
            templateView.addView(view.view)
            getSelectedList().add(labelProperty)
        }

        vBinding.linMove.setOnClickListener { v ->
            vBinding.rlDirection.visibility = if (vBinding.rlDirection.isShown) View.GONE else View.VISIBLE
        }
        // Taps give single steps; the touch listener set below adds the repeat while held.
        vBinding.imgMoveLeft.setOnClickListener { clickMoveImg(it) }
        vBinding.imgMoveRight.setOnClickListener { clickMoveImg(it) }
        vBinding.imgMoveUp.setOnClickListener { clickMoveImg(it) }
        vBinding.imgMoveDown.setOnClickListener { clickMoveImg(it) }
        vBinding.imgMoveLeft.setOnTouchListener(mOnTouchListener)
        vBinding.imgMoveRight.setOnTouchListener(mOnTouchListener)
        vBinding.imgMoveUp.setOnTouchListener(mOnTouchListener)
        vBinding.imgMoveDown.setOnTouchListener(mOnTouchListener)
        vBinding.linCopy.setOnClickListener { v ->
            if (templateView.selectedLabel == null) {
                showToast("请选择需要复制的内容")
                return@setOnClickListener
            }
            // Only a non-null copy is added, so the list matches what copyLabel placed on the
            // view.
            val labelProperty = templateView.copyLabel()
            if (labelProperty != null) {
                getSelectedList().add(labelProperty)
            }
        }
        vBinding.linRotate.setOnClickListener { v ->
            if (templateView.selectedLabel == null) {
                showToast("请选择需要旋转的内容")
                return@setOnClickListener
            }
            templateView.rotate()
        }
        // Image and divider labels have this button hidden by the location listener in
        // resetTemplate. The dialog opens in column mode when the selected label has a column, and
        // its result replaces the label's property.
        vBinding.linProperty.setOnClickListener { v ->
            if (templateView.selectedLabel == null) {
                showToast("请选择需要修改属性的内容")
                return@setOnClickListener
            }
            val selectedLabel = templateView.selectedLabel
            if (selectedLabel != null && selectedLabel.labelProperty != null) {
                TextLabelDialog.newBuilder(activity)
                    .itemPrintColumnBeans(getColumnField())
                    .isColumn(CommonUtils.isNotBlank(selectedLabel.labelProperty.column))
                    .sizeRate(sizeRate)
                    .labelWidthMM(labelProfile.labelWidthMM.toFloat())
                    .labelHeightMM(labelProfile.labelWidthMM.toFloat())
                    .labelProperty(selectedLabel.labelProperty)
                    .callBack { labelProperty: LabelProperty -> selectedLabel.labelProperty = labelProperty }
                    .build()
                    .show()
            }
        }
        vBinding.linDelete.setOnClickListener { v ->
            if (templateView.selectedLabel == null) {
                showToast("请选择需要删除的内容")
                return@setOnClickListener
            }
            // The property is read while the label is still selected, and the view is deleted
            // afterwards.
            getSelectedList().remove(templateView.selectedLabel.labelProperty)
            templateView.delete()
        }
        vBinding.tvDefaultTemplate.click { v ->
            if (!mTemplateBean?.id.isNullOrEmpty()) {
                showToast("已设置默认模板")
                setDefaultTemplate()
            } else {
                showToast("请先保存")
            }
        }
    }

    /**
     * Builds the three section tabs; the OrderStatus constants are used only as tab identifiers.
     */
    private fun initTab() {
        val team: MutableList<Tab> = ArrayList()
        team.add(Tab.create(MasterBean.OrderStatus.QUANBU, "票头"))
        team.add(Tab.create(MasterBean.OrderStatus.WEISHENHE, "明细"))
        team.add(Tab.create(MasterBean.OrderStatus.YISHENHE, "票尾"))
        //添加状体
        for (status in team) {
            val tabView = TabView.create(this, status)
            tabView.setTextPadding(SizeUtils.dp2px(10f))
            vBinding.tabLayout.addStatusView(tabView)
        }
        // The lambda parameter shadows the field, hence the this-qualified assignment. On the
        // middle tab the bar allows 5–30 mm (max 25 + 5) and the field view is shown and rendered.
        // The other tabs allow 5–300 mm (max 295 + 5). Afterwards the main view is rebuilt and the
        // bar and label show the active height.
        vBinding.tabLayout.setCheckListener { layout: TabViewLayout, tab: Tab, mTabIndex: Int ->
            this.mTabIndex = mTabIndex
            if (mTabIndex == 1) {
                vBinding.heightBar.max = 25
                vBinding.linImage.visibility = View.GONE
                vBinding.fieldTempView.visibility = View.VISIBLE
                resetFieldTemplate()
            } else {
                vBinding.heightBar.max = 295
                vBinding.linImage.visibility = View.VISIBLE
                vBinding.fieldTempView.visibility = View.GONE
            }
            resetTemplate()
            vBinding.tvBarHeight.text = getTemplateHeight().toInt().toString()
            vBinding.heightBar.progress = getTemplateHeight().toInt() - minHeight
        }
        // Selects the top tab at start-up.
        vBinding.tabLayout.checkedTab(0)
    }

    /**
     * Without a path, a new template is read from the asset for intent_type and named from NAME;
     * both extras are required by the !! operators. With a path, the saved JSON at that path is
     * loaded, together with its server record if one was passed.
     */
    private fun initView() {
        vBinding.titleBar.tvRightTx.text = "预览"
        vBinding.titleBar.tvRightTx.click { v ->
            val intent = Intent(activity, ReceiptPreviewActivity::class.java)
            // The preview receives the current scale and the whole profile, including unsaved
            // edits.
            intent.putExtra("intent_int", sizeRate)
            intent.putExtra("templateBean", labelProfile)
            startActivity(intent)
        }
        val path = intent.getStringExtra("path")
        if (path == null || path.isEmpty()) {
            val NAME = intent.getStringExtra("NAME")!!
            val sheetType = intent.getStringExtra("intent_type")!!
            val templateInput = assets.open(getTemplateJsonFile(sheetType))
            labelProfile = LabelUtil.readLabelJson(templateInput)
            labelProfile.name = NAME
            labelProfile.TempType = sheetType
        } else {
            if (intent.getSerializableExtra("templateBean") != null) mTemplateBean =
                intent.getSerializableExtra("templateBean") as TemplateBean
            labelProfile = LabelUtil.readLabelJson(path)
        }
        initTab()
        initOnClick()
        // The column list arrives later through vModel.columnData, which observeData stores.
        vModel.getReceiptPrintColumn(labelProfile.TempType)
    }

    /**
     * The content view must be set before initView, because initView reads views through vBinding
     * and registers listeners on them.
     */
    override fun initData() {
        setContentView(vBinding.root)
        subscribeShowLoading(vModel.showDialog)
        initView()
        observeData()
    }

    /**
     * 回显小票明细字段
     */
    private fun observeData() {
        vModel.columnData.observe(this, {
            columnBeans = it
        })
    }

    /**
     * 明细模板重置View的宽高
     */
    private fun resetFieldTemplate() {
        // Does nothing outside the middle tab. It waits for the next layout pass to get the
        // measured width and removes its listener so it runs once. It then sizes the field view
        // from millimetres and rebuilds every label view from fieldLabelList using the sizeRate
        // last taken from the main view.
        if (mTabIndex == 1) {
            vBinding.fieldTempView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val rate = vBinding.fieldTempView.measuredWidth
                    vBinding.fieldTempView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    vBinding.fieldTempView.resetReceiptWidthAndHeight(labelProfile.labelWidthMM.toFloat(), labelProfile.labelFieldHeightMM.toFloat(), rate.toFloat())
                    val labelViews = LabelFactory.createLabels(
                        activity, sizeRate, labelProfile.fieldLabelList)
                    vBinding.fieldTempView.removeAllViews()
                    for (labelView in labelViews) {
                        vBinding.fieldTempView.addView(labelView)
                    }
                }
            })
            // All four values zero means nothing is selected. Otherwise performClick runs this
            // view's click listener, which marks the field part as selected, and the other view's
            // selection is cleared so that only one label is active.
            vBinding.fieldTempView.setOnSelectedViewLocationListener { x: Float, y: Float, width: Float, height: Float ->
                vBinding.scrollView.isSelectedView = (x != 0f || y != 0f || width != 0f || height != 0f)
                if (vBinding.scrollView.isSelectedView) {
                    vBinding.fieldTempView.performClick()
                    vBinding.templateView.clearSelectedView()
                }
                vBinding.tvX.text = LabelUtil.doubleFormat1d(x.toDouble())
                    .toString()
                vBinding.tvY.text = LabelUtil.doubleFormat1d(y.toDouble())
                    .toString()
                vBinding.tvWidth.text = LabelUtil.doubleFormat1d(width.toDouble())
                    .toString()
                vBinding.tvHeight.text = LabelUtil.doubleFormat1d(height.toDouble())
                    .toString()
            }
        }
    }

    /**
     * 非明细模板重置View的宽高
     */
    private fun resetTemplate() {
        // Same one-shot layout approach as resetFieldTemplate, but it also refreshes sizeRate from
        // the main view. It uses getSelectedList(false), so on tab 1 the middle list is drawn even
        // when the field part is selected.
        vBinding.templateView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rate = vBinding.templateView.measuredWidth
                vBinding.templateView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                vBinding.templateView.resetReceiptWidthAndHeight(labelProfile.labelWidthMM.toFloat(), getTemplateHeight(false).toFloat(), rate.toFloat())
                sizeRate = vBinding.templateView.sizeRate
                val labelViews = LabelFactory.createLabels(
                    activity, sizeRate, getSelectedList(false))
                vBinding.templateView.removeAllViews()
                for (labelView in labelViews) {
                    vBinding.templateView.addView(labelView)
                }
            }
        })
        // Forces a layout pass, so the global layout listener fires even when nothing else
        // changed.
        vBinding.templateView.requestLayout()
        vBinding.templateView.setOnSelectedViewLocationListener { x: Float, y: Float, width: Float, height: Float ->
            vBinding.scrollView.isSelectedView = (x != 0f || y != 0f || width != 0f || height != 0f)
            if (vBinding.scrollView.isSelectedView) {
                vBinding.templateView.performClick()
                vBinding.fieldTempView.clearSelectedView()
            }
            vBinding.tvX.text = LabelUtil
                .doubleFormat1d(x.toDouble())
                .toString()
            vBinding.tvY.text = LabelUtil
                .doubleFormat1d(y.toDouble())
                .toString()
            vBinding.tvWidth.text = LabelUtil
                .doubleFormat1d(width.toDouble())
                .toString()
            vBinding.tvHeight.text = LabelUtil
                .doubleFormat1d(height.toDouble())
                .toString()
            val selectedLabel = templateView.selectedLabel
            // Image and divider labels have no editable properties, so the property button is
            // hidden for them.
            if (selectedLabel != null && (selectedLabel.labelProperty.type == Type.Image || selectedLabel.labelProperty.type == Type.Divider)) {
                vBinding.linProperty.visibility = View.GONE
            } else {
                vBinding.linProperty.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Collects image labels from the top and bottom lists whose data is not yet an http URL and
     * uploads them in order. Observable.concat keeps results in submission order, so the nth
     * onNext URL replaces the nth label's local path. With no images, the empty concat completes
     * at once and goes straight to saving. An upload error stops the chain and the template is not
     * saved.
     */
    private fun save() {
        val imageLabels: MutableList<LabelProperty> = ArrayList()
        val labelProperties: MutableList<LabelProperty> = ArrayList()
        labelProperties.addAll(labelProfile.topLabelList)
        labelProperties.addAll(labelProfile.bottomLabelList)
        for (labelProperty in labelProperties) {
            if (labelProperty.type == Type.Image) {
                val data = labelProperty.data
                if (!data.startsWith("http")) {
                    imageLabels.add(labelProperty)
                }
            }
        }
        val images: MutableList<Observable<String>> = ArrayList()
        for (labelProperty in imageLabels) {
            images.add(FileUploadHelper().uploadReceipt(labelProperty.data, true))
        }
        CommonUtils.bindToLifecycle(
            Observable.concat(images)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            this
        )
            .subscribe(object : DisposableObserver<String>() {
                var uploadPos = 0
                override fun onError(e: Throwable) {
                    AppLog.log("upload receipt image error = $e")
                    showToast("图片上传失败，模板未保存")
                }

                override fun onNext(s: String) {
                    // uploadPos indexes imageLabels in the same order the uploads were queued.
                    imageLabels[uploadPos].data = s
                    AppLog.log("upload receipt image url = $s")
                    uploadPos++
                }

                override fun onComplete() {
                    // The scale is stored as a string inside the profile before it is serialised.
                    labelProfile.sizeRate = sizeRate.toString()
                    val json = LabelUtil.writeLabelJson(labelProfile)
                    FileUploadHelper()
                        .uploadReceipt(json, false)
                        .compose(RxNetUtils.rxSchedulerHelper())
                        .subscribe(ProgressSubscriber<String>(activity).ktCallback {
                            val fileUrl: String = this
                            val templateBean = TemplateBean()
                            templateBean.custId = AppHelper.getCustId()
                            templateBean.fileUrl = fileUrl
                            // Reusing the existing id makes the call an update of that record; a
                            // null id is sent for a new template.
                            templateBean.id = mTemplateBean?.id
                            templateBean.size = labelProfile.size
                            templateBean.templateName = labelProfile.name
                            templateBean.space = 0
                            templateBean.blackLine = 0
                            templateBean.width = labelProfile.labelWidthMM
                            templateBean.height = 0
                            templateBean.tempType = labelProfile.TempType
                            // The returned id becomes the template's id. The default cache for
                            // this type is rewritten when no default is cached yet or when this
                            // template already is the default, so the cache holds the latest
                            // content.
                            vModel.api.editAttachment(templateBean)
                                .subscribe(ProgressSubscriber<String>(activity).ktCallback {
                                        val id: String = this
                                        templateBean.id = id
                                        mTemplateBean = templateBean
                                        isRefreshList = true
                                        showToast(getKMString(R.string.save_success))
                                        val tempType = templateBean.tempType
                                        val cacheUtil = TemplateCacheUtil(tempType)
                                        val cacheId = cacheUtil.getDefaultTemplateId()
                                        if (cacheId.isNullOrEmpty() || templateBean.id == cacheId) {
                                            setDefaultTemplate()
                                        }
                                    })
                        })
                }
            })
    }

    /**
     * Clears the cache for this template type, then stores the name derived from the record
     * together with the current profile. Both callers reach it only after the record has an id.
     */
    private fun setDefaultTemplate() {
        val tempType = labelProfile.TempType
        val templateCacheUtil = TemplateCacheUtil(tempType)
        templateCacheUtil.clear()
        val defaultName = TemplateCacheUtil.getCacheName(
            mTemplateBean!!
        )
        templateCacheUtil.setDefaultName(defaultName)
        templateCacheUtil.setDefaultTemplate(defaultName, labelProfile)
    }

    override fun onBackPressed() {
        if (isRefreshList) {
            // Reports this result code only when a save succeeded during the session.
            setResult(400)
        }
        finish()
    }

}
