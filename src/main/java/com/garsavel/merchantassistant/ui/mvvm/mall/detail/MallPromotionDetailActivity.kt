/*
 * Shows one mall promotion sheet so it can be edited, saved, approved and printed. initData reads
 * the launch extras and asks the view model for the column layout. initObserve receives the
 * result, and drawView turns it into optional scope buttons plus a MallMultipleCardLayout. Saving
 * flattens the card layout's rows into comma-joined fields, merges them with mEditorMap and sends
 * an insert request; approving sends only the type and sheet number. Shared state (mSheetNo,
 * mApproveFlag, buttonArea, mNowSelectScope, isShowSaveConfirm, isBackToList) controls which
 * buttons are enabled and how back navigation leaves. Any EventBus BaseEvent marks the sheet as
 * modified.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.detail

import app.defaults.AppHelper
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import androidx.core.content.ContextCompat
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.bean.ScopeBean
import com.garsavel.merchantassistant.bean.SearchBean
import com.garsavel.merchantassistant.databinding.ActivityPromotionDetailBinding
import com.garsavel.merchantassistant.databinding.ItemPromotionScopeBinding
import com.garsavel.merchantassistant.databinding.LayoutPromotionScopeBinding
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.event.BaseEvent
import com.garsavel.merchantassistant.net.request.ApprovePromotionRequest
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LabelPrintActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnRequest
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionDetailBean
import com.garsavel.merchantassistant.ui.mvvm.entity.SerializableMap
import com.garsavel.merchantassistant.ui.mvvm.mall.MallPromotionListActivity
import com.garsavel.merchantassistant.ui.mvvm.mall.view.MallMultipleCardLayout
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.collectIn
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import dagger.hilt.android.AndroidEntryPoint
import toast.ToastUtils2
import app.util.CommonUtils
import java.util.HashMap

@AndroidEntryPoint
class MallPromotionDetailActivity : Hilt_MallPromotionDetailActivity() {

    /**
     * Every request goes out by assigning vModel.requestFlow, and every response comes back
     * through vModel.result, which initObserve collects.
     */
    private val vModel: MallPromotionListViewModel by viewModels()

    // 促销类型
    private var mType = ""

    // 单号
    private var mSheetNo = ""

    // 审核标识 0 未审 1已审
    private var mApproveFlag: String? = null

    // 是否为新单据（审核标识为空）
    private var newData = false

    // 促销编辑map
    private lateinit var mEditorMap : MutableMap<String, String>

    // 审核权限
    private var mApproveAble = false

    // 绘制列表数据
    private val mPromotionDetailBean = mutableListOf<PromotionDetailBean>()

    // 选择范围button
    private val mScopeBtnList= mutableListOf<ItemPromotionScopeBinding>()

    // 选择范围按钮Id
    var buttonArea = ""

    // 选择范围按钮
    var mNowSelectScope = 0

    /**
     * Assigned at the start of initData, so it exists before any click handler or observer uses
     * it.
     */
    private lateinit var mBinding : ActivityPromotionDetailBinding

    /**
     * Created only in drawView, after column data has arrived. savePrePromotion therefore checks
     * isInitialized, while the scan callback and print use it directly.
     */
    private lateinit var multipleCardLayout: MallMultipleCardLayout

    // 是否返回
    private var isBackToList = false

    // 是否关闭
    private var isCloseActivity = false

    // 是否展示保存提醒
    private var isShowSaveConfirm= false

    // 扫码组件
    private lateinit var mScanGoodsView : ScanGoodsView

    /**
     * These keys are shared by startPromotionDetailActivity and initData, so the two sides must
     * stay in step.
     */
    companion object{
        private const val PROMOTION_TYPE = "PROMOTION_TYPE"
        private const val PROMOTION_TITLE = "PROMOTION_TITLE"
        private const val PROMOTION_SHEET_NO = "PROMOTION_SHEET_NO"
        private const val PROMOTION_EDITOR_MAP = "PROMOTION_EDITOR_MAP"
        private const val PROMOTION_APPROVE_FLAG = "PROMOTION_APPROVE_FLAG"
        private const val PROMOTION_APPROVE_ABLE = "PROMOTION_APPROVE_ABLE"
        private const val PROMOTION_GIFT_TYPE = "PROMOTION_GIFT_TYPE"
        @JvmStatic
        fun startPromotionDetailActivity(
            context: Context,
            type:String,
            title:String,
            sheetNo:String?,
            approveFlag:String?,
            approveAble:Boolean,
            giftType : String?,
            map: SerializableMap
        ){
            // sheetNo, approveFlag and giftType may be null here. A null approveFlag later marks
            // the sheet as new (newData).
            val intent = Intent(context, MallPromotionDetailActivity::class.java)
            intent.putExtra(PROMOTION_TYPE,type)
            intent.putExtra(PROMOTION_TITLE,title)
            intent.putExtra(PROMOTION_SHEET_NO,sheetNo)
            intent.putExtra(PROMOTION_EDITOR_MAP,map)
            intent.putExtra(PROMOTION_APPROVE_FLAG,approveFlag)
            intent.putExtra(PROMOTION_APPROVE_ABLE,approveAble)
            intent.putExtra(PROMOTION_GIFT_TYPE,giftType)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        mBinding = ActivityPromotionDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        EventBus.getDefault().register(this)
        // The type extra is required; the non-null assertion throws if a caller omits it.
        mType = intent.getStringExtra(PROMOTION_TYPE)!!
        intent.getStringExtra(PROMOTION_TITLE)?.let { setTitle(it) }
        intent.getStringExtra(PROMOTION_SHEET_NO)?.let { mSheetNo = it }
        intent.getStringExtra(PROMOTION_GIFT_TYPE)?.let { buttonArea = it }
        intent.getStringExtra(PROMOTION_APPROVE_FLAG)?.let { mApproveFlag = it }
        // An empty or absent approve flag means a new sheet. backToList uses this to decide
        // whether to add FLAG_ACTIVITY_SINGLE_TOP.
        newData = mApproveFlag.isNullOrEmpty()
        mApproveAble = intent.getBooleanExtra(PROMOTION_APPROVE_ABLE,false)
        (intent.getSerializableExtra(PROMOTION_EDITOR_MAP) as SerializableMap?)?.let { serializable ->
            mEditorMap = (serializable.map?: mutableMapOf()).toMutableMap()
            // mEditorMap is assigned only when the map extra is present. The promotion type is
            // copied into it so that every save sends it.
            mEditorMap["PromotionType"] = mType
        }
        // A blank gift type is sent as null, meaning no preselected scope; otherwise that scope id
        // asks for its own columns.
        loadColumnArea2(if (CommonUtils.isNullOrBlank(buttonArea)) null else buttonArea)
        initClick()
        initObserve()

    }

    private fun initClick(){
        // Scanned goods are handed to whichever card layout drawView created most recently.
        mScanGoodsView = object : ScanGoodsView(this){
            override fun onResult(detail: DetailBean) {
                multipleCardLayout.setScanDetailBean(detail)
            }
        }
        // 只选了一个门店时按该门店查询商品
        mScanGoodsView.searchCondition {
            // If BranchNos is "001", the search uses branch "001". If it is "001,002" or missing,
            // the current shop code is used instead.
            val list = mEditorMap["BranchNos"]?.split(",")
            val bean = SearchBean()
            bean.branchId = if (list != null && list.size == 1) list.first() else AppHelper.getShopCode()
            bean
        }

        mBinding.tvSave.click {  savePrePromotion() }
        mBinding.tvApprove.click {  approvePrePromotion() }
        mBinding.tvPrint.click { print() }

    }

    private fun initObserve() {
        // A single collector handles every result while the activity is at least CREATED.
        // dismissLoading runs after each one, including unhandled kinds.
        subscribeShowLoading(vModel.showDialog)
        vModel.result.collectIn(this, minActiveState = Lifecycle.State.CREATED){
            when (it) {
                is PromotionColumnResult.Failure -> showToast(it.message)
                is PromotionColumnResult.Logout -> ApiResultUtils.startLoginPage(it.message)
                is PromotionColumnResult.LoadColumnDetailSuccess -> {updateColumnData(it)}
                is PromotionColumnResult.InsertPromotionResult -> updateInsertStatus(it)
                is PromotionColumnResult.ApproveResult -> updateApproveStatus(it)
                else -> {}
            }
            dismissLoading()
        }
    }

    /**
     * On success the save and approve buttons are disabled and the flag becomes "1". isBackToList
     * is set so leaving reopens the list, and setViewDisEnable then shows print if any column
     * allows it. On failure, errorMessage goes to the card layout so it can mark the faulty entry.
     */
    private fun updateApproveStatus(result: PromotionColumnResult.ApproveResult){
        if(result.isApproved){
            showToast(result.sheetNo?:"审核成功")
            mBinding.tvSave.isEnabled = false
            mBinding.tvApprove.isEnabled = false
            mApproveFlag = "1"
            isBackToList = true
            setViewDisEnable()
        }else{
            multipleCardLayout.setErrorPosition(result.errorMessage)
        }
    }

    private fun updateInsertStatus(result: PromotionColumnResult.InsertPromotionResult){
        // 更新插入图片地址
        result.promotionPic?.let { mEditorMap["PromotionPic"] = it }
        // After a successful save, mSheetNo is set, so later saves check the update permission and
        // approval becomes possible. The Version is kept for the next save and the modified flag
        // is cleared. If the save came from the back-press dialog, the screen leaves. A success
        // without a sheet number changes nothing.
        if(result.isInserted){
            result.sheetNo?.let {
                mSheetNo = it
                mEditorMap["Version"] = result.version ?: ""
                mBinding.tvApprove.isEnabled = true
                ToastUtils2.show(R.string.save_success.getKMString())
                isShowSaveConfirm = false
                isBackToList = true
                if(isCloseActivity) backToList()
            }
        }else{
            multipleCardLayout.setErrorPosition(result.errorMessage)
        }
    }


    /**
     * The column list is replaced, not merged, and the whole form is rebuilt.
     */
    private fun updateColumnData(result: PromotionColumnResult.LoadColumnDetailSuccess){
        mPromotionDetailBean.clear()
        mPromotionDetailBean.addAll(result.list)
        drawView()
    }

    /**
     * Only CashReductionType is forwarded, as the ladder mode. drawView calls this before
     * addCardView so the cards are built with it.
     */
    private fun setParams(){
        when{
            mEditorMap.containsKey("CashReductionType") ->{
                mEditorMap["CashReductionType"]?.let { multipleCardLayout.setLadderJxModel(jxMode = it) }
            }
        }
    }
    /**
     * 绘制view
     */
    private fun drawView() {
        // drawView runs after every column load, including scope switches, so old views are
        // removed first.
        mBinding.llColumn.removeAllViews()
        // 首先查询是否需要区域
        val list = mPromotionDetailBean.filter { it.SelectItem == "Buttons" }
        // The scope bar is built only when exactly one column has SelectItem "Buttons".
        if (list.size == 1) {
            val bindingRoot = LayoutPromotionScopeBinding.inflate(LayoutInflater.from(this))
            val buttons = list[0].ButtonsDesc?.convertButtonsDesc()

            // Old bindings are cleared so that list indices match the buttons built in this pass.
            mScopeBtnList.clear()
            buttons?.onEachIndexed { index, scopeBean ->
                val itemPromotionScope = ItemPromotionScopeBinding.inflate(LayoutInflater.from(this))
                itemPromotionScope.btnScope.text = scopeBean.name

                itemPromotionScope.btnScope.click {
                    // 仅未保存的单据可切换范围，已填内容时需确认
                    if(CommonUtils.isNullOrBlank(mSheetNo) && mNowSelectScope  != index){
                        if (multipleCardLayout.isDetailDataEmpty) {
                            buttonArea = scopeBean.id
                            mNowSelectScope = index
                            loadColumnArea2(scopeBean.id)
                        } else {
                            PromptDialog(this, "切换将会清空已填入的内容，是否继续？")
                                .setBtn("否", "是")
                                .setCallBack(object : PromptDialog.CallBack {
                                    override fun btnCancel() {}

                                    override fun btnOk() {
                                        buttonArea = scopeBean.id
                                        mNowSelectScope = index
                                        loadColumnArea2(scopeBean.id)
                                    }
                                }).show()
                        }
                    }
                }
                mScopeBtnList.add(itemPromotionScope)
                bindingRoot.root.addView(itemPromotionScope.root)
            }

            buttons?.let {

                // This restores the selection from buttonArea. With buttons [A, B] and buttonArea
                // "B", mNowSelectScope becomes 1; if nothing matches, the previous index stays.
                if(!CommonUtils.isNullOrBlank(buttonArea)){
                    buttons.onEachIndexed { index, scopeBean ->
                        if(scopeBean.id == buttonArea) mNowSelectScope = index
                    }
                }
                // buttonArea is set to the selected button's id, so a blank area on first load
                // becomes the first button's id.
                buttonArea = buttons[mNowSelectScope].id
                checkScope(mNowSelectScope)
            }
            mBinding.llColumn.addView(bindingRoot.root)
        }
        // A new card layout is built on each draw. The scan button is shown only when the layout
        // reports canScan and the flag is neither "1" nor "9".
        multipleCardLayout = MallMultipleCardLayout(this,mType,mEditorMap) { canScan ->
            if (mApproveFlag != "1" && mApproveFlag != "9" && canScan) mScanGoodsView.scanBtnVisibility(View.VISIBLE)
            else mScanGoodsView.scanBtnVisibility(View.GONE)
        }
        setParams()
        multipleCardLayout.addCardView(mPromotionDetailBean)
        mBinding.llColumn.addView(multipleCardLayout)
        // This must run after the layout exists, because it passes the approve flag to the layout.
        setViewDisEnable()
    }

    /**
     * 解析范围按钮描述，格式为 id.name\id.name
     */
    private fun String.convertButtonsDesc(): List<ScopeBean> {
        // Example: "A.all\B.part" gives [ScopeBean("A","all"), ScopeBean("B","part")]. A blank
        // string gives an empty list.
        val list = arrayListOf<ScopeBean>()
        if (!CommonUtils.isNullOrBlank(this)) {
            for (s in split("\\")) {
                list.add(ScopeBean(s.split(".")[0], s.split(".")[1]))
            }
        }
        return list
    }

    /**
     * 禁用控件
     */
    private fun setViewDisEnable(){
        // Print is shown only for approved sheets where some column has PrintFlag "1". Save is
        // disabled for flags "1" and "9". Approve needs the flag to be exactly "0" plus
        // permission, so a new sheet (null flag) gets it only through updateInsertStatus.
        mBinding.tvPrint.visibility = if(mApproveFlag == "1" && mPromotionDetailBean.any { it.PrintFlag == "1"  }) View.VISIBLE else View.GONE
        mBinding.tvSave.isEnabled =  mApproveFlag != "1" && mApproveFlag != "9"
        mBinding.tvApprove.isEnabled = mApproveFlag == "0" && mApproveAble
        multipleCardLayout.setApproveFlag(mApproveFlag)
    }

    /**
     * 刷新选择范围
     */
    private fun checkScope(index : Int){
        // 刷新图标选择状态
        if(mScopeBtnList.isNotEmpty()) {
            // The selected index gets white text and the sel shape; every other button gets
            // color_3 and the nor shape.
            mScopeBtnList.onEachIndexed { checkIndex, itemPromotionScopeBinding ->
                if (checkIndex == index) {
                    itemPromotionScopeBinding.btnScope.setTextColor(ContextCompat.getColor(this, R.color.white))
                    itemPromotionScopeBinding.btnScope.setBackgroundResource(R.drawable.shape_promotion_scope_sel)
                } else {
                    itemPromotionScopeBinding.btnScope.setTextColor(ContextCompat.getColor(this, R.color.color_3))
                    itemPromotionScopeBinding.btnScope.setBackgroundResource(R.drawable.shape_promotion_scope_nor)
                }
            }
        }
    }

    //通过保存的sheetNo加载数据
    fun loadColumnArea2(buttonArea: String?) {
        // ColumnArea is always "2". The current mSheetNo is sent so a saved sheet's values come
        // back with the columns.
        vModel.requestFlow.value = IntentEvent.LoadPromotionColumnArea2(
            PromotionColumnRequest(PromotionType = mType, SheetNo = mSheetNo, ColumnArea = "2", ButtonArea = buttonArea)
        )
    }

    /**
     * All three permission checks use the mall promotion order kind: add for new sheets, save for
     * existing ones, audit for approval.
     */
    private fun isInsertGrant() = GrantUtils.getInstance().checkOrderAdd(OrderKind.SHANG_CHENG_CU_XIAO.orderName)

    private fun isAuditGrant() = GrantUtils.getInstance().checkOrderAudit(OrderKind.SHANG_CHENG_CU_XIAO.orderName)

    private fun isUpdateGrant() = GrantUtils.getInstance().checkOrderSave(OrderKind.SHANG_CHENG_CU_XIAO.orderName)

    /**
     * 预备促销保存
     */
    private fun savePrePromotion(){
        // Each guard returns silently, with no message: no layout yet, no add or save permission,
        // or no details for a type that needs them.
        if(!::multipleCardLayout.isInitialized) return
        if(mSheetNo.isEmpty() && !isInsertGrant()) return
        if(mSheetNo.isNotEmpty() && !isUpdateGrant()) return
        // Empty details are allowed only for the versions and types accepted by isNotHasDetail.
        if(multipleCardLayout.detailData.isEmpty() && !isNotHasDetail()) return
        val valueMapTemp = hashMapOf<String, String>()
        val splitMaps = mutableListOf<Map<String,String>>()
        // Each row map is flattened into valueMapTemp, with values of the same key joined by
        // commas across rows.
        multipleCardLayout.detailData.forEach { items ->
            items.forEach { map ->
                splitMaps.clear()
                // A ladder value such as "10-5,20-9" gives the pairs (10,5) and (20,9). Parts
                // without "-" are dropped.
                map["BuyQty,SpecPrice"]?.let { u ->
                    val tv = u.split(",")
                    val splitMap = tv.filter { f ->  f.contains("-")}
                    val antivibrations = splitMap.map { m-> m.split("-") }

                    antivibrations.forEach { v ->  splitMaps.add(mapOf(Pair("BuyQty",v[0]),Pair("SpecPrice",v[1])))   }
                }

                // With no ladder pairs, the row's fields are appended once. Otherwise each pair
                // appends BuyQty and SpecPrice and then repeats the row's other fields, keeping
                // the columns the same length. Example: {ItemNo:"A", ladder "10-5,20-9"} gives
                // BuyQty "10,20", SpecPrice "5,9" and ItemNo "A,A".
                if(splitMaps.isEmpty()){
                    joinValue(valueMapTemp,map)
                }else splitMaps.forEach { it1 ->
                    it1.forEach {k, v ->
                        if(valueMapTemp.containsKey(k)) valueMapTemp[k] = valueMapTemp[k] + ","
                        else valueMapTemp[k] = ""
                        valueMapTemp[k] = valueMapTemp[k] + v
                    }
                    joinValue(valueMapTemp,map)
                }
            }
        }
        // Detail fields go in first; editor-map entries are added afterwards and overwrite any key
        // with the same name.
        val mapTemp = HashMap<String,String>()
        mapTemp.putAll(valueMapTemp)

        mEditorMap["SheetNo"] = mSheetNo
        mEditorMap["OperId"] = io.reactivex.exceptions.UserSession.getOperId()
        if(!CommonUtils.isNullOrBlank(buttonArea)){
            mEditorMap["GiftType"] = buttonArea
        }
        // For this ERP version, Version is always sent, as an empty string when no save has
        // returned one.
        if(ErpVersionType.isYunFan()) mEditorMap["Version"] = mEditorMap["Version"] ?: ""
        val valueMap = HashMap<String,String>()
        valueMap.putAll(mEditorMap)
        // DmJson stays in mEditorMap but is left out of the request.
        if(valueMap.containsKey("DmJson")) valueMap.remove("DmJson")
        mapTemp.putAll(valueMap)

        insertPromotion(mapTemp)
    }

    private fun insertPromotion(params:HashMap<String,String>) {
        vModel.requestFlow.value = IntentEvent.InsertMallPromotion(params)
    }

    /**
     * Example: temp {ItemNo:"A"} plus map {ItemNo:"B"} gives "A,B". The first value of a key gets
     * no leading comma, and the combined ladder key is skipped.
     */
    private fun joinValue(valueMapTemp: HashMap<String, String>, map: Map<String, String>) {
        map.forEach { (t1, u1) ->
            if (t1 != "BuyQty,SpecPrice") {
                if (valueMapTemp.containsKey(t1)) valueMapTemp[t1] = valueMapTemp[t1].toString() + ","
                else valueMapTemp[t1] = ""
                valueMapTemp[t1] = valueMapTemp[t1] + u1
            }
        }
    }

    // 这些版本下的这些促销类型无明细也可保存
    private fun isNotHasDetail(): Boolean {
        // Types 39, 9, 26, 5 and 25 may be saved without details, but only under this version
        // check.
        return ErpVersionType.isXiaoWaOrSaas() && (mType == "39" || mType == "9" || mType == "26" || mType == "5" || mType == "25")
    }

    /**
     * 预备促销审核
     */
    private fun approvePrePromotion(){
        // Approval needs a saved sheet number. Without audit permission it returns silently.
        if(mSheetNo.isEmpty()) {
            ToastUtils2.show("请先保存")
            return
        }
        if(!isAuditGrant()) return
        val promptDialog = PromptDialog(this)
        promptDialog.setTitle("提示")
            .setPromptText("是否审核单据？")
            .setBtn("否", "是")
            .setCallBack(object : PromptDialog.CallBack {
                override fun btnCancel() {
                    promptDialog.dismiss()
                }

                override fun btnOk() {
                    // The request is sent before the dialog closes; its result arrives through
                    // updateApproveStatus.
                    approvePromotion()
                    promptDialog.dismiss()
                }
            })
        promptDialog.show()
    }

    private fun approvePromotion(){
        vModel.requestFlow.value = IntentEvent.ApproveMallPromotion(ApprovePromotionRequest(PromotionType = mType, SheetNo = mSheetNo))
    }

    /**
     * After a save or approval, the list is relaunched with CLEAR_TOP, which removes this screen.
     * For an existing sheet SINGLE_TOP is added too, so the existing list instance receives the
     * intent instead of being recreated. Otherwise the activity just finishes.
     */
    fun backToList(){
        if(isBackToList){
            val intent = Intent(activity,MallPromotionListActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if(!newData) intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }else{
            finish()
        }
    }

    override fun onBackPressed() {
        // The save prompt appears only when something changed and the sheet is neither "1" nor
        // "9". Choosing save sets isCloseActivity, so a successful insert then leaves; cancel
        // leaves without saving.
        if(isShowSaveConfirm && mApproveFlag != "1" && mApproveFlag != "9"){
            val dialog = PromptDialog(this, "是否保存？")
            dialog.setBtn("取消", "保存")
                .setCallBack(object : PromptDialog.CallBack {
                    override fun btnCancel() {
                        backToList()
                    }

                    override fun btnOk() {
                        isCloseActivity = true
                        mBinding.tvSave.performClick()
                    }

                }).show()
        }else{
            backToList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in initData so this screen no longer receives events after it
        // is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every key event is passed to the scan view before normal handling, and the event is not
        // consumed.
        mScanGoodsView.onKeyDown(event)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Any BaseEvent marks the sheet as modified. For a saved sheet it also disables approve until
     * the next successful save enables it again.
     */
    @Subscribe
    fun onModifyEvent(baseEvent: BaseEvent){
        isShowSaveConfirm = true

        if(mSheetNo.isNotEmpty() && mBinding.tvApprove.isEnabled) mBinding.tvApprove.isEnabled = false
    }

    /**
     * Print rows are copied into DetailBean objects using only item number, sub number and name.
     */
    private fun print() {
        val detailList = arrayListOf<DetailBean>()
       for(m in multipleCardLayout.getPrintData()){
           val detailBean = DetailBean()
           detailBean.itemId = m["ItemNo"]
           detailBean.itemSubno = m["ItemSubNo"]
           detailBean.itemName = m["ItemName"]
           detailList.add(detailBean)
       }
        LabelPrintActivity.startActivity(this, LabelPrintActivity.Builder().setGoods(detailList))
    }
}
