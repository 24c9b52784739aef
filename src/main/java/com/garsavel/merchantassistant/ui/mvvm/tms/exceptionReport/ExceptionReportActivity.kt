/*
 * Builds a form for reporting a delivery exception against a task passed in the launching intent,
 * then submits it through ExceptionReportViewModel. initData stacks header views for the task
 * title, exception type, description, severity, time and location into one layout, and sets up a
 * picture grid whose backing list always ends with an add tile. Each header's callback writes into
 * a private field, and reportException checks those fields before building an
 * UploadExceptionRequest. Pictures go up through the view model as they are picked, and any still
 * listed are deleted on success and again in onDestroy.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.exceptionReport

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.viewModels

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.base.provider.ItemClickHeaderView
import com.garsavel.merchantassistant.base.provider.ItemInputHeaderView
import com.garsavel.merchantassistant.base.provider.ItemSingleSelectHeaderView
import com.garsavel.merchantassistant.base.provider.ItemTitleHeaderView
import com.garsavel.merchantassistant.bean.AttachmentData
import com.garsavel.merchantassistant.databinding.ActivityExceptionReportBinding
import com.garsavel.merchantassistant.ui.dialog.ImagePreviewDialog
import com.garsavel.merchantassistant.ui.dialog.MoreSelectDialog
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.dialog.SetDateDialog
import com.garsavel.merchantassistant.ui.mvvm.locationSelect.LocationInfo
import com.garsavel.merchantassistant.ui.mvvm.locationSelect.LocationSelectActivity
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.ExceptionTypeResult
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.ImgUrl
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.UploadExceptionRequest
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.GlideUtils
import com.garsavel.merchantassistant.util.MapUtils
import com.garsavel.merchantassistant.util.ktExpand.dp

import java.io.Serializable

import logging.AppLog

class ExceptionReportActivity : BaseActivity() {
    /**
     * Inflated lazily on first access; initData adds every header view to it before passing its
     * root to setContentView.
     */
    private val binding: ActivityExceptionReportBinding by lazy {
        ActivityExceptionReportBinding.inflate(layoutInflater)
    }
    private val viewModel: ExceptionReportViewModel by viewModels()
    private lateinit var multiItemAdapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>
    /**
     * Lazy, so it reads taskModel, and through it the intent, only when first used.
     */
    private val id: String by lazy {
        readTaskId()
    }
    private val detailId: String by lazy {
        readDetailId()
    }

    //图片
    private var picMultiItemEntity: MutableList<MultiItemEntity>? = null

    //纬度,经度
    private var position: String? = null

    //地点
    private var location: String? = null

    //异常类型
    private var exceptionType: String? = null

    //异常名称
    private var exceptionTypeName: String? = null

    //紧急程度
    private var exceptionSeverity: Int = 1

    //描述
    private var memo: String? = null

    //上报时间
    private var incidentTime: String? = null

    // 已加载的异常类型列表
    private var exceptionTypeList: List<ExceptionTypeResult>? = null
    /**
     * The cast in readTaskModel throws if the intent has no TASK_MODEL extra, so this screen must
     * be started with one, as startActivity in the companion does.
     */
    private val taskModel: TaskModel by lazy {
        readTaskModel()
    }
    private lateinit var itemTitleHeaderView: ItemTitleHeaderView
    private lateinit var itemTimeHeaderView: ItemClickHeaderView
    private lateinit var itemSingleSelectHeaderView: ItemSingleSelectHeaderView
    private lateinit var itemInputHeaderView: ItemInputHeaderView
    private lateinit var itemClickHeaderView: ItemClickHeaderView
    private lateinit var itemLocationHeaderView: ItemClickHeaderView

    /**
     * 初始化数据
     */
    override fun initData() {
        // Fills the title row with the task name and the current route name, and shows the divider
        // between them only when the route name is not empty.
        itemTitleHeaderView = ItemTitleHeaderView.Companion.Builder(this)
            .setTitle("当前任务")
            .setValue(taskModel.taskName)
            .setShowValueHint(false)
            .setValue2(taskModel.currentRuteName)
            .setShowValueHint2(false)
            .setShowCenterLine(taskModel.currentRuteName.isNotEmpty())
            .setTip(false)
            .build()
        binding.llContent.addView(itemTitleHeaderView.contentView)

        // A spacer 10 dp high that separates the task title from the input rows.
        val blackView =
            View(this).apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dp)
            }
        binding.llContent.addView(blackView)
        itemClickHeaderView = ItemClickHeaderView.Companion.Builder(this)
            .setTitle("异常类型")
            .setValue("")
            .setTip(true)
            .setOnClickListener(::onExceptionTypeClick)
            .build()
        binding.llContent.addView(itemClickHeaderView.contentView)
        itemInputHeaderView = ItemInputHeaderView.Companion.Builder(this)
            .setTitle("异常描述")
            .setValue("")
            .setMaxLength(500)
            .setTip(true)
            .setOnTextChangeListener(::onMemoChanged)
            .build()
        binding.llContent.addView(itemInputHeaderView.contentView)
        itemSingleSelectHeaderView = ItemSingleSelectHeaderView.Companion.Builder(this)
            .setTitle("紧急程度")
            .setValue(getSelectValues())
            .setTip(false)
            .setSelectIndex(getSelectIndex())
            .setOnCheckedChangeListener(::onExceptionSeverityChanged)
            .build()
        binding.llContent.addView(itemSingleSelectHeaderView.contentView)
        // Starts the incident time as now, in the same yyyy-MM-dd HH:mm form the time picker
        // returns, so the field is already filled when the form opens.
        incidentTime = DateUtil.getCurDateStr("yyyy-MM-dd HH:mm")
        itemTimeHeaderView =
            ItemClickHeaderView.Companion.Builder(this).setTitle("发生时间").setValue(incidentTime ?: "")
                .setOnClickListener(::onReportTimeClick).setTip(false).setRightIconShow(true).build()
        binding.llContent.addView(itemTimeHeaderView.contentView)
        itemLocationHeaderView = ItemClickHeaderView.Companion.Builder(this).setTitle("所在位置").setValue("")
            .setTip(false).setOnClickListener(::onLocationClick).setRightIcon(R.drawable.ic_location_svg)
            .build()
        // Must run after itemLocationHeaderView is built, because its callback writes the resolved
        // address into that view, and reading a lateinit field that is not yet set throws.
        getCurrentLocation()
        binding.llContent.addView(itemLocationHeaderView.contentView)
        setContentView(binding.root)

        /**
         * 两个按钮点击事件
         */
        binding.layoutBottomTwoButton.tvCancel.setOnClickListener(::onExitClick)
        // Submitting checks the required fields first, so a tap with missing input only shows a
        // toast.
        binding.layoutBottomTwoButton.tvConfirm.setOnClickListener { reportException() }
        //初始化图片数据等
        initAdapter()
        //更新文件个数
        setUpLoadFileCount()
    }

    /**
     * Selector order matters: index 0 to 3 maps to values "1" to "4", and reportException reads
     * the value by the stored index.
     */
    private fun getSelectValues() = arrayListOf<ItemSingleSelectHeaderView.Companion.ItemModel>(
        SelectModel("1", "低"),
        SelectModel("2", "中"),
        SelectModel("3", "高"),
        SelectModel("4", "紧急")
    )

    /**
     * exceptionSeverity holds the index reported by the selector, not a SelectModel value; the
     * value at that index is sent at submit.
     */
    private fun getSelectIndex(): Int = exceptionSeverity

    /**
     * 初始化图片
     */
    private fun initAdapter() {
        // The adapter is built over the list returned by getPicDataList, and addAndRefreshData
        // relies on that shared list when it inserts and then calls notifyDataSetChanged.
        multiItemAdapter = object : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(getPicDataList()) {
            init {
                addItemType(TYPE_ITEM_PIC, R.layout.adapter_pic_select_item)
                addItemType(TYPE_ITEM_ADD, R.layout.adapter_pic_add_item)
            }


            // Registers clicks on both the thumbnail and its delete icon, so onPicItemChildClick
            // gets them, and loads the thumbnail from the local fileUri.
            private fun initPic(helper: BaseViewHolder, item: PictureModel) {
                helper.addOnClickListener(R.id.ivPictureSelect, R.id.ivDelete)
                GlideUtils.loadImg(
                    this@ExceptionReportActivity,
                    item.fileUri,
                    helper.getView<ImageView>(R.id.ivPictureSelect)
                )
            }

            private fun initAdd(helper: BaseViewHolder) {
                helper.addOnClickListener(R.id.ivPictureAdd)
            }

            override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
                when (helper.itemViewType) {
                    TYPE_ITEM_PIC -> initPic(
                        helper,
                        item as PictureModel
                    )

                    TYPE_ITEM_ADD -> initAdd(helper)
                }
            }
        }.apply {
            setOnItemChildClickListener(::onPicItemChildClick)
        }
        binding.rvPic.adapter = multiItemAdapter
    }

    /**
     * 自定义列表item点击事件处理
     */
    private fun onPicItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.ivPictureAdd -> {
                val currentList = picMultiItemEntity.orEmpty()
                // The add tile is always the last entry, so with two pictures the list size is 3
                // and this gives 2; a seventh pick is refused once six are listed.
                val selectUrlSize = currentList.size - 1 //多出一个添加的item
                if (selectUrlSize >= MAX_FILE_COUNT) {
                    showToast("最多上传${MAX_FILE_COUNT}张图片")
                    return
                }
                // Uploads go under the child task id when there is one, otherwise under the task
                // id.
                val finalId = if (detailId.isEmpty()) id else detailId
                viewModel.updateImg(finalId, this, this::onPicPathReady)
            }
            R.id.ivPictureSelect -> {
                // Pictures always come before the add tile, so the adapter position of a tapped
                // thumbnail is also its index in this list of URIs.
                val list: List<String>? = picMultiItemEntity?.mapNotNull { item ->
                    if (item is PictureModel) item.fileUri else null
                }
                if (list != null) {
                    ImagePreviewDialog(this, list.toMutableList(), position).show()
                }
            }

            R.id.ivDelete -> {
                val item = multiItemAdapter.getItem(position)
                if (item is PictureModel) {
                    // Deletes the uploaded copy through the view model before the item leaves the
                    // list, because after removal its fileUri is no longer reachable.
                    viewModel.deleteImg(item.fileUri)
                }
                multiItemAdapter.remove(position)
                setUpLoadFileCount()
            }
        }
    }

    /**
     * 获取图片list实例,没有对最大个数进行限制
     */
    private fun getPicDataList(): MutableList<MultiItemEntity> {
        // Creates the list once with the add tile in it; later calls return the same instance.
        if (picMultiItemEntity == null) {
            picMultiItemEntity = mutableListOf(PicAdd())
        }
        return picMultiItemEntity!!
    }

    /**
     * 上传图片回调处理
     */
    private fun onPicPathReady(info: AttachmentData.Info, path: String) {
        addAndRefreshData(info, path)
    }


    /**
     * 返回键点击处理
     */
    override fun onBackPressed() {
        exitTip()
    }

    override fun onDestroy() {
        delAllPic()
        super.onDestroy()
    }

    private fun onExitClick(view: View) {
        exitTip()
    }

    /**
     * 退出提示
     */
    private fun exitTip() {
        PromptDialog(this, "是否退出上报异常?")
            .setBtn("否", "是").apply {
                setCallBack(object : PromptDialog.OkCallBack() {
                    override fun btnOk() {
                        finish()
                    }
                })
            }.show()
    }

    /**
     * 查看当前位置
     */
    private fun getCurrentLocation() {
        // Fills the location on open, so the form can be submitted without the user picking a
        // place.
        MapUtils.getCurrentLocation(this, { locationInfo ->
            val address = locationInfo.address
            location = address
            itemLocationHeaderView.setValue(address)
            // Stored as "latitude,longitude" and sent as the request's position.
            position = "${locationInfo.latitude},${locationInfo.longitude}"
        })
    }

    /**
     * 点击所在位置
     */
    private fun onLocationClick(view: ItemClickHeaderView) {
        toSelectLocation()
    }

    private fun onExceptionTypeClick(view: ItemClickHeaderView) {
        toSelectExceptionType()
    }

    private fun onMemoChanged(it: String) {
        memo = it
    }

    private fun onExceptionSeverityChanged(view: ItemSingleSelectHeaderView, index: Int) {
        // Keeps the selector index, not the severity value; see getSelectIndex.
        exceptionSeverity = index
    }

    private fun onReportTimeClick(it: ItemClickHeaderView) {
        setReportTime()
    }

    /**
     * 提交上报异常
     */
    private fun reportException() {
        // Checks run in form order and stop at the first missing field, so only one toast shows
        // per tap; pictures and position are optional.
        if (exceptionType.isNullOrEmpty() || exceptionTypeName.isNullOrEmpty()) {
            showToast("请选择异常类型")
            return
        }
        if (memo.isNullOrEmpty()) {
            showToast("请填写异常描述")
            return
        }
        if (incidentTime.isNullOrEmpty()) {
            showToast("请选择发生时间")
            return
        }
        if (location.isNullOrEmpty()) {
            showToast("请选择所在位置")
            return
        }
        val request = UploadExceptionRequest().apply {
            this.id = this@ExceptionReportActivity.id
            this.detailId = this@ExceptionReportActivity.detailId
            exceptionType = this@ExceptionReportActivity.exceptionType.orEmpty()
            exceptionTypeName = this@ExceptionReportActivity.exceptionTypeName.orEmpty()
            // Converts the stored index to the value sent; with the default index 1 this sends
            // "2".
            exceptionSeverity = this@ExceptionReportActivity.getSelectValues()[this@ExceptionReportActivity.exceptionSeverity].value
            // The picker gives minutes only, so a fixed ":01" seconds part is appended before
            // sending.
            incidentTime = (this@ExceptionReportActivity.incidentTime.orEmpty()) + ":01"
            location = this@ExceptionReportActivity.location.orEmpty()
            position = this@ExceptionReportActivity.position.orEmpty()
            operId = io.reactivex.exceptions.UserSession.getOperId()
            memo = this@ExceptionReportActivity.memo.orEmpty()
            // Sends the server path of each picture, never its local URI; with no pictures the
            // list is empty.
            imgUrl =
                picMultiItemEntity?.filterIsInstance<PictureModel>()?.map { ImgUrl(it.fileUrl) } ?: emptyList()
        }
        viewModel.uploadException(request, ::onReportSuccess)
    }

    private fun onReportSuccess() {
        showToast("上报成功")
        // Deletes every picture still in the grid and then closes the screen.
        delAllPic()
        finish()
    }

    /**
     * 读取任务ID
     */
    private fun readTaskId(): String {
        return taskModel.taskId
    }

    /**
     * 读取子任务ID
     */
    private fun readDetailId(): String {
        return taskModel.childTaskId
    }

    /**
     * 选择异常发生时间
     */
    private fun setReportTime() {
        SetDateDialog(this).setIsSetHm(true).setTime(DateUtil.getCurDateStr("yyyy-MM-dd HH:mm"))
            .setCallBack(::onReportTimePicked).show()
    }

    private fun onReportTimePicked(dateStr: String) {
        // 和当前时间比较，若大于当前时间则提示
        val now = DateUtil.getCurDateStr("yyyy-MM-dd HH:mm")!!
        // Both strings use the same fixed-width yyyy-MM-dd HH:mm form, so comparing them as
        // strings orders them by time. A later pick is rejected and the previous value stays.
        if (dateStr.compareTo(now) > 0) {
            showToast("选择的时间不能大于当前时间")
        } else {
            itemTimeHeaderView.setValue(dateStr)
            incidentTime = dateStr
        }
    }

    private fun addAndRefreshData(info: AttachmentData.Info, fileUri: String) {
        // Makes sure the list exists even if this callback arrives before initAdapter has built
        // it.
        if (picMultiItemEntity == null) {
            picMultiItemEntity = getPicDataList()
        }
        picMultiItemEntity?.let { list ->
            val fileUrl = info.Details?.firstOrNull()?.FileServerPath.orEmpty()
            val item = PictureModel(fileUri, fileUrl)
            // Inserts just before the add tile, so the tile stays last and the counts elsewhere
            // stay right.
            list.add(list.size - 1, item)
            multiItemAdapter.notifyDataSetChanged()
            setUpLoadFileCount()
        }
    }

    //刷新文件数标识
    private fun setUpLoadFileCount() {
        // Subtracts the add tile; before the list exists this gives -1.
        val count = (picMultiItemEntity?.size ?: 0) - 1
        binding.tvPicPage.text = "$count/$MAX_FILE_COUNT"
    }

    private fun toSelectExceptionType() {
        // On the first tap the list is fetched and the callback opens the dialog. The let below
        // does nothing while the list is still null, so the dialog opens only once per tap.
        if (exceptionTypeList == null) {
            viewModel.getInitExceptionTypeList(this::onExceptionTypeListLoaded)
        }
        exceptionTypeList?.let(::showExceptionTypeDialog)
    }

    private fun onExceptionTypeListLoaded(list: List<ExceptionTypeResult>) {
        exceptionTypeList = list
        showExceptionTypeDialog(list)
    }

    /**
     * 选择异常类型
     */
    fun showExceptionTypeDialog(selectList: List<ExceptionTypeResult>) {
        MoreSelectDialog(this, selectList).setOnMapClickCallback(::onExceptionTypesSelected).show()
    }

    /**
     * An empty selection clears both fields, so a later submit is stopped with the "请选择异常类型"
     * toast.
     */
    private fun onExceptionTypesSelected(selectList: List<*>) {
        if (selectList.isEmpty()) {
            exceptionType = null
            exceptionTypeName = null
            itemClickHeaderView.setValue("")
        } else {
            // Joins the chosen codes with commas and adds none after the last one, so types with
            // codes A and B give "A,B"; names are joined the same way just below.
            val typeCodes = selectList.foldIndexed("") { index, acc, select ->
                select as ExceptionTypeResult
                val symbol = if (index == selectList.size - 1) "" else ","
                acc + select.code + symbol
            }
            val typeNames = selectList.foldIndexed("") { index, acc, select ->
                select as ExceptionTypeResult
                acc + select.value + if (index == selectList.size - 1) "" else ","
            }
            exceptionType = typeCodes
            exceptionTypeName = typeNames
            itemClickHeaderView.setValue(typeNames)
        }
    }

    private fun readTaskModel(): TaskModel {
        val model = intent.getSerializableExtra(TASK_MODEL) as TaskModel
        return model
    }


    private fun toSelectLocation() {
        LocationSelectActivity.startActivity(this, ::onLocationSelected)
    }

    private fun onLocationSelected(info: LocationInfo?) {
        // With a null result the location becomes empty, which blocks submit until a location is
        // set again.
        itemLocationHeaderView.setValue(info?.locationName.orEmpty())
        location = info?.locationName.orEmpty()
        val latitude = info?.latitude
        val longitude = info?.longitude
        position = "${latitude},${longitude}"
    }

    /**
     * 删除图片
     *
     */
    fun delAllPic() {
        // The catch also covers onDestroy running before initAdapter has set multiItemAdapter; any
        // failure is only logged.
        try {
            multiItemAdapter.data.forEach { item ->
                if (item is PictureModel) {
                    viewModel.deleteImg(item.fileUri)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.log("删除图片异常:${e.message}")
        }
    }

    companion object {
        const val TAG = "ExceptionReportActivity"
        const val REQUEST_CODE_EXCEPTION_REPORT = 1000

        const val TASK_MODEL = "taskModel"
        const val TYPE_ITEM_PIC = 0
        const val TYPE_ITEM_ADD = 1
        const val MAX_FILE_COUNT = 6
        fun startActivity(activity: BaseActivity, taskModel: TaskModel) {
            val intent = Intent(activity, ExceptionReportActivity::class.java)
            intent.putExtra(TASK_MODEL, taskModel)
            // Launched for a result under REQUEST_CODE_EXCEPTION_REPORT, but the callback ignores
            // whatever comes back.
            ActivityResultUtil(activity).startForResult(REQUEST_CODE_EXCEPTION_REPORT, intent) { _, _, _ -> }
        }
    }

    /**
     * 提供个添加图片item的类
     */
    data class PicAdd(val info: Int = 0) : MultiItemEntity {
        /**
         * The add tile carries no picture; its type selects the add layout in the adapter.
         */
        override fun getItemType(): Int = TYPE_ITEM_ADD
    }

    /**
     * fileUri is the local path used to show and delete the picture; fileUrl is the server path
     * sent with the report.
     */
    data class PictureModel(val fileUri: String, val fileUrl: String) : MultiItemEntity {
        override fun getItemType(): Int = TYPE_ITEM_PIC
    }

    /**
     * Adapts a value and label pair to the selector's item model: title returns name, value
     * returns valve.
     */
    data class SelectModel(val valve: String, val name: String) : ItemSingleSelectHeaderView.Companion.ItemModel {
        override val title: String
            get() = name
        override val value: String
            get() = valve
    }

    /**
     * Serializable so it can travel as an intent extra; this screen reads only taskId, taskName,
     * childTaskId and currentRuteName.
     */
    data class TaskModel(
        val taskId: String,
        val taskName: String,
        val childTaskId: String,
        val childTaskName: String,
        val currentRute: String,
        val currentRuteName: String
    ) :
        Serializable

}
