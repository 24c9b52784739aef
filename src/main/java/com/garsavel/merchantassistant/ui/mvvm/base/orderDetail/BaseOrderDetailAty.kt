/*
 * Abstract base activity for order detail screens that keeps the order header in masterBean,
 * mirrors the detail list into a draft, and routes added or scanned goods through weighing,
 * department and interceptor checks. A lazily created OrderDetailController supplies the UI state,
 * view and both list managers, and calls applyOrderHeadEntity whenever header fields change.
 * initData runs the setup in a fixed order: list-change wiring, shopping cart, master bean and
 * draft restore, item clicks, the subclass view, then the scan view. Goods arrive from the
 * landscape shop cart through dealItem or from the scanner, both end in searchItemResult, and
 * subclasses receive accepted goods in onScanResult.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.activity.addCallback
import app.defaults.AppHelper
import app.util.CommonUtils
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.base.create.CreateType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.orderdetail.OrderEditInterceptorFactory
import com.garsavel.merchantassistant.bean.ShopCartParam
import com.garsavel.merchantassistant.db.bean.DraftMasterDao
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.module.function.momento.DraftUtil
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.DetailBeanDao
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.ui.dialog.FilterPopupWindow
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.adapter.AbsListManager
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.adapter.ChangeType
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighConfig
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog.FreshWeighTareWeightDialog
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.utils.OrderWeightUtil
import com.garsavel.merchantassistant.ui.mvvm.shopCart.OnDetailBeanOperationListener
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.FilterBean
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import logging.AppLog
import utils.ByteArrayUtil
import prefs.SpHelper
import app.config.AppSettings

/**
 * 提供了扫描视图的绑定、草稿功能
 */
abstract class BaseOrderDetailAty : BaseActivity() {

    /**
     * Order header: replaced by the intent extra in initMasterBean or by the restored draft in
     * restoreDraft, and only writable inside this class.
     */
    var masterBean = MasterBean(); private set
    var mScanGoodsView: ScanGoodsView? = null
    /**
     * Receives every list change from initData and every header update from applyOrderHeadEntity;
     * its draft is deleted in finish and when the screen opens without the hasDraft extra.
     */
    val draftUtil: DraftUtil = DraftUtil(transNo)
    /**
     * Stays MANUAL unless initMasterBean finds an Original, reference or sheet-list extra, or
     * restoreDraft loads a draft.
     */
    var createType = CreateType.MANUAL
    /**
     * Created on first use by initShopCartParam, then changed one field at a time by the
     * setShopCartParam* methods.
     */
    private var shopCartParam: ShopCartParam? = null
    /**
     * Built on the first showDifferenceFilterPopup call and reused afterwards.
     */
    private var filterPopupWindow: FilterPopupWindow? = null

    // fields
    val controller: OrderDetailController by lazy {
        // The lambda forwards every header change from the controller to applyOrderHeadEntity.
        createController()
    }
    /**
     * This property and the three below only forward to the controller, so touching any of them
     * first creates the controller.
     */
    val uiState: BaseOrderDetailState by lazy {
        buildUiState()
    }
    val orderView: OrderDetailView by lazy {
        buildOrderView()
    }
    val listManager: AbsListManager by lazy {
        buildListManager()
    }
    val listManager2: AbsListManager by lazy {
        buildListManager2()
    }
    /**
     * Its checks run in searchItemResult; the department it compares against is set through
     * setInterceptorItemDept.
     */
    val interceptorFactory = OrderEditInterceptorFactory<DetailBean>(getActivity(), transNo)


    private fun createController(
    ): OrderDetailController {
        return OrderDetailController(this, transNo, orderKind) { entity ->
            applyOrderHeadEntity(entity)
        }
    }

    private fun buildUiState(): BaseOrderDetailState {
        return controller.uiState
    }

    private fun buildOrderView(): OrderDetailView {
        return controller.orderView
    }

    private fun buildListManager(): AbsListManager {
        return controller.listManager
    }

    private fun buildListManager2(): AbsListManager {
        return controller.listManager2
    }

    abstract val transNo: String

    abstract val orderKind: OrderKind

    // keys
    val KEY_ORIGINAL_SETTING = javaClass.simpleName + "Original"

    /**
     * Puts a weighed amount on an item and hands it to searchItemResult. The weight becomes the
     * actual quantity, subAmt comes from actual price and that quantity, and pcs is replaced only
     * when PriceNumberHelper.divQty of quantity and spec gives a non-empty, non-zero result.
     */
    private fun addFreshItem(
        detailBean: DetailBean,
        finallyWeight: Double,
        num: String,
        needConvertTakeWeightMode: Boolean
    ) {
        var mFinallyWeight = finallyWeight
        // The tare dialog path passes false because it has already converted the weight;
        // converting again would double it twice.
        if (needConvertTakeWeightMode) {
            mFinallyWeight = convertTakeWeightModeWeight(mFinallyWeight)
        }
        detailBean.setActuralQty(PriceNumberHelper.getQty(mFinallyWeight))
        val divQty = PriceNumberHelper.divQty(detailBean.getActuralQty(), detailBean.getPsSpec())
        if (divQty != null && !TextUtils.isEmpty(divQty)) {
            if (CommonUtils.parseDoubleSafe(divQty) != 0.0) {
                detailBean.setPcs(divQty)
            }
        }
        val subAmt = PriceNumberHelper.amt(detailBean.getActuralPrice(), detailBean.getActuralQty())
        detailBean.setSubAmt(subAmt)
        detailBean.setNeedWeight(true)
        searchItemResult(detailBean)
    }

    /**
     * When the take-weight mode setting is "1" the weight is doubled, so 1.2 becomes 2.4; any
     * other value returns the weight unchanged.
     */
    private fun convertTakeWeightModeWeight(weight: Double): Double {
        var temp = weight
        if (AppSettings.getTakeWeightMode() == "1") {
            temp = weight * 2
        }
        return temp
    }

    /**
     * Entry point for goods added or updated from the shop cart. It picks one of three paths: tare
     * dialog, direct weighing, or no weighing.
     */
    private fun dealItem(detailBean: DetailBean) {
        // A missing pcs defaults to "1" and is then replaced by the quantity-to-spec quotient when
        // that quotient is non-zero.
        if (null == detailBean.getPcs()) {
            detailBean.setPcs("1")
            val divQty = PriceNumberHelper.divQty(detailBean.getActuralQty(), detailBean.getPsSpec())
            if (divQty != null && !TextUtils.isEmpty(divQty)) {
                if (CommonUtils.parseDoubleSafe(divQty) != 0.0) {
                    detailBean.setPcs(divQty)
                }
            }
        }
        // The scale reading is taken once here; the dialog callback uses this value, not a later
        // reading.
        val weight = OrderWeightUtil.weight
        if (OrderWeightUtil.showTareWeightDialog(detailBean) && OrderWeightUtil.needGetWeight(
                orderKind
            )
        ) {
            detailBean.setLandOrderWeight(true)
            // Net quantity is the converted weight minus the tare. For example, a weight of 2.0
            // with mode "1" becomes 4.0, and a tare of 0.5 leaves 3.5. A negative result only
            // shows a toast and the item is not added.
            val dialog = FreshWeighTareWeightDialog(
                this,
                "0.0"
            ) { _, pcs, tareWeight ->
                val tareQty = convertTakeWeightModeWeight(weight) - PriceNumberHelper.getQty2(tareWeight)
                if (tareQty < 0) {
                    showToast("商品总皮重不能大于当前称重重量")
                } else {
                    addFreshItem(detailBean, tareQty, pcs!!, false)
                }
            }
            dialog.setTitle(detailBean.getItemName())
            dialog.setNeedJudgeZero(false)
            dialog.show()
        } else if (OrderWeightUtil.notShowTareWeightDialogAndAddItem(detailBean) && OrderWeightUtil.needGetWeight(
                orderKind
            )
        ) {
            // The raw reading is passed with conversion requested, so addFreshItem applies the
            // take-weight mode itself.
            detailBean.setLandOrderWeight(true)
            val pcs = detailBean.getPcs()
            addFreshItem(detailBean, weight, pcs, true)
        } else {
            // Items that need no weighing keep their own quantity and go straight to the search.
            detailBean.setLandOrderWeight(false)
            detailBean.setNeedWeight(false)
            searchItemResult(detailBean)
        }
    }

    /**
     * The three launch-source checks are tested in this order by initMasterBean, so an Original
     * flag wins over reference and both win over a plain masterBean extra.
     */
    private fun fromOriginal(): Boolean {
        return intent.getBooleanExtra("Original", false)
    }

    private fun fromReference(): Boolean {
        return intent.getBooleanExtra("reference", false)
    }

    private fun fromSheetList(): Boolean {
        return getMasterBeanFromIntent() != null
    }

    /**
     * Subclasses return true to let landLoadingItems load shop cart items; the default never
     * loads.
     */
    open fun loadingShopCartItems(): Boolean {
        return false
    }

    /**
     * Supplies the current detail list as the default shop cart contents.
     */
    private fun getList(): MutableList<DetailBean> {
        val list = listManager.getList()
        return list.ifEmpty {
            listManager.getList()
        }
    }

    /**
     * Returns null when the extra is absent or is not a MasterBean.
     */
    private fun getMasterBeanFromIntent(): MasterBean? {
        var masterBean: MasterBean? = null
        val serializableExtra = intent.getSerializableExtra("masterBean")
        if (serializableExtra is MasterBean) {
            masterBean = serializableExtra
        }
        return masterBean
    }

    /**
     * Both list managers report clicks and deletes to overridable hooks.
     */
    private fun initAdapterClick() {
        controller.setItemClickCall(object : ItemViewClickCall {
            override fun itemClick(position: Int) {
                this@BaseOrderDetailAty.detailItemClick(position)
            }

            override fun itemDelete(position: Int) {
                this@BaseOrderDetailAty.detailItemDelete(position)
                // After a delete from the first list, the interceptor department is recomputed
                // from whatever lines remain; with none left it becomes a null pair.
                setInterceptorItemDept(mutableListOf())
            }
        })
        controller.setItemClickCall2(object : ItemViewClickCall {
            override fun itemClick(position: Int) {
                this@BaseOrderDetailAty.detailItemClick2(position)
            }

            override fun itemDelete(position: Int) {
                this@BaseOrderDetailAty.detailItemDelete2(position)
            }
        })
    }

    /**
     * Removals are ignored; additions and updates both go through dealItem.
     */
    private val onDetailBeanListener: OnDetailBeanOperationListener =
        object : OnDetailBeanOperationListener {
            override fun onDetailBeanAdded(detailBean: DetailBean) {
                dealItem(detailBean)
            }

            override fun onDetailBeanRemoved(detailBean: DetailBean) {
            }

            override fun onDetailBeanUpdated(detailBean: DetailBean) {
                dealItem(detailBean)
            }
        }

    /**
     * For an Original order, the old sheet number becomes the voucher number and a fresh sheet
     * number and unapproved flag are set. A reference order also gets a new number and an
     * unapproved flag, and a sheet-list order keeps its bean untouched. A new order only gets a
     * sheet number.
     */
    private fun initMasterBean() {
        when {
            fromOriginal() -> {
                val masterBeanFromIntent = getMasterBeanFromIntent()
                masterBeanFromIntent?.let {
                    masterBean = it
                    masterBean.setVoucherNo(masterBean.getSheetNo())
                }
                masterBean.setApproveFlag("0")
                masterBean.setSheetNo(createSheetNo())
                createType = CreateType.ORIGINAL
            }

            fromReference() -> {
                val masterBeanFromIntent = getMasterBeanFromIntent()
                masterBeanFromIntent?.let {
                    masterBean = it
                }
                masterBean.setApproveFlag("0")
                masterBean.setSheetNo(createSheetNo())
                createType = CreateType.REFERENCE
            }

            fromSheetList() -> {
                val masterBeanFromIntent = getMasterBeanFromIntent()
                masterBeanFromIntent?.let {
                    masterBean = it
                }
                createType = CreateType.DETAIL
            }

            else -> {
                masterBean.setSheetNo(createSheetNo())
            }
        }
        // A blank sheet type falls back to transNo.
        if (masterBean.getSheetType().isNullOrEmpty()) {
            masterBean.setSheetType(transNo)
        }
        // Runs last so that a restored draft overrides the bean and createType chosen above.
        restoreDraft()
    }

    private fun initShopCartParam() {
        if (shopCartParam == null) {
            shopCartParam = setDefaultShopCartParam()
        }
    }

    /**
     * Landscape only. The coroutine keeps collecting tool state; once a state arrives with enable
     * false, search is switched off and loading stopped, and nothing here turns them back on.
     */
    private fun initShoppingCart() {
        if (isLandscape()) {
            orderView.shopCartFragment?.setOperationListener(onDetailBeanListener)
            launch {
                uiState.orderToolState.collect { toolState ->
                    if (!toolState.enable) {
                        orderView.shopCartFragment?.apply {
                            setSearchEnabled(false)
                            setFragmentNotLoadingItems(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Order kinds in the set on the BaseOrderDetailAty of the base.orderdetail package only get
     * the search parameter and an enabled flag that is false while audited. Other kinds load items
     * only when loadingShopCartItems is true and a parameter exists.
     */
    private fun landLoadingItems() {
        val shopCartFragment = orderView.shopCartFragment
        if (com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty.EARLY_RETURN_ORDER_KINDS.contains(orderKind)) {
            shopCartFragment?.setSearchEnabled(!isOrderAudit())
            shopCartParam?.let {
                shopCartFragment?.setSearchParam(it)
            }
            return
        }
        shopCartFragment?.run {
            if (loadingShopCartItems()) {
                shopCartParam?.let {
                    setParmAndLoadItems(it, "", "", !isOrderAudit(), this@BaseOrderDetailAty)
                }
            }
        }
    }

    /**
     * Does nothing when there is no shop cart fragment.
     */
    private fun refreshShopCartItems(items: List<DetailBean>) {
        orderView.shopCartFragment?.refreshDetails(items.toMutableList()) ?: return
    }

    /**
     * On an approved order, except WMS_SHOU_HUO, a scan only locates an existing line and shows a
     * toast when none matches. Otherwise the department is updated first so the interceptors see
     * it, and onScanResult is reached only when interceptor returns true and the dialog callback
     * then reports a pass.
     */
    private fun searchItemResult(detail: DetailBean) {
        val tempList = mutableListOf<DetailBean>()
        if ("1" == masterBean.getApproveFlag() && orderKind != OrderKind.WMS_SHOU_HUO) {
            searchItemByScan(detail).takeIf { !it }
                ?.also { showToast("未找到该商品") }
        } else {
            tempList.add(detail)
            setInterceptorItemDept(tempList)
            if (interceptorFactory.interceptor(detail)) {
                interceptorFactory.interceptorWithDialog(detail) { isPass ->
                    if (isPass) {
                        onScanResult(detail)
                    }
                }
            }
        }
    }

    /**
     * The header department is only overwritten when the forced department order setting is on for
     * transNo.
     */
    private fun setMasterDeptNo(deptItem: Pair<String?, String?>) {
        if (SysSettingHelper.isForceDptOrder(transNo)) {
            masterBean.setItemDptNo(deptItem.first)
            masterBean.setItemDptName(deptItem.second)
        }
    }

    /**
     * This setter and the three below share one pattern: ensure the parameter exists, change one
     * field, then reload shop cart items.
     */
    private fun setShopCartParamBranch(branch: String?) {
        initShopCartParam()
        shopCartParam?.apply {
            this.branch = branch
        }
        landLoadingItems()
    }

    private fun setShopCartParamCustomer(customer: String?) {
        initShopCartParam()
        shopCartParam?.apply {
            this.customer = customer
        }
        landLoadingItems()
    }

    private fun setShopCartParamDeptNo(deptNo: String?) {
        initShopCartParam()
        shopCartParam?.apply {
            this.deptNo = deptNo
        }
        landLoadingItems()
    }

    private fun setShopCartParamSup(supNo: String?) {
        initShopCartParam()
        shopCartParam?.apply {
            this.supNo = supNo
        }
        landLoadingItems()
    }

    /**
     * Copied into the default shop cart parameter.
     */
    open val priceGrant: Boolean
        get() = true

    /**
     * Ignored unless the order is unapproved and not allocated, the same rule needScanView uses.
     * Each non-null field is copied into masterBean, and every field that touches the shop cart
     * triggers its own reload. When both branch entries are present, the DB branch is applied last
     * and its id stays in the parameter.
     */
    private fun applyOrderHeadEntity(orderHeadEntity: OrderHeadEntity) {
        if (!("0" == masterBean.getApproveFlag() && "1" != masterBean.getAllocateFlag())) {
            return
        }
        orderHeadEntity.originalInfo?.let {
            masterBean.setVoucherNo(it.value)
        }
        orderHeadEntity.branchInfo?.let {
            masterBean.setBranchId(it.branchId)
            masterBean.setBranchName(it.branchName)
            setShopCartParamBranch(it.branchId)
        }
        orderHeadEntity.branchDBInfo?.let {
            masterBean.setBranchIdDb(it.branchId)
            masterBean.setBranchNameDb(it.branchName)
            setShopCartParamBranch(it.branchId)
        }
        orderHeadEntity.clientInfo?.let {
            masterBean.setCustNo(it.custId)
            masterBean.setCustName(it.custName)
            setShopCartParamCustomer(it.custId)
        }
        orderHeadEntity.salesManInfo?.let {
            masterBean.setOrderMan(it.value)
            masterBean.setOrderManName(it.name)
        }
        orderHeadEntity.supInfo?.let {
            masterBean.setSupNo(it.supId)
            masterBean.setSupName(it.supName)
            setShopCartParamSup(it.supId)
        }
        orderHeadEntity.itemDptInfo?.let {
            // The two ERP variants store the department through different setter pairs.
            if (ErpVersionType.isYuYun()) {
                masterBean.setItemDeptNo(it.value)
                masterBean.setItemDeptName(it.name)
            } else {
                masterBean.setItemDptNo(it.value)
                masterBean.setItemDptName(it.name)
            }
            setShopCartParamDeptNo(it.value)
        }
        orderHeadEntity.memo?.let {
            masterBean.setMemo(it)
        }
        // The whole header is saved to the draft as JSON after every accepted change.
        draftUtil.updateOrderHeader(ByteArrayUtil.toJson(masterBean))
    }

    /**
     * The key is the concrete class's simple name plus "Original". The default is true for every
     * class except the three named ones.
     */
    fun isOriginalNumSetting(): Boolean {
        return SpHelper.getInstance("").preferences.getBoolean(
            KEY_ORIGINAL_SETTING,
            KEY_ORIGINAL_SETTING != "DeliveryInDetailActivityOriginal" &&
                    KEY_ORIGINAL_SETTING != "DeliveryReturnInDetailActivityOriginal" &&
                    KEY_ORIGINAL_SETTING != "WholeSaleOrderDetailAtyOriginal"
        )
    }

    /**
     * The scan view is only offered while the order is unapproved and not allocated.
     */
    open fun needScanView(): Boolean {
        return "0" == masterBean.getApproveFlag() && "1" != masterBean.getAllocateFlag()
    }

    /**
     * 重写该方法提供特定的处理
     */
    open fun listChanged(type: ChangeType, target: DetailBean?) {}

    /**
     * Each list change is first passed to the subclass hook, then saved to the draft and mirrored
     * into the shop cart. needScanView is checked after initMasterBean, so the approve flag from
     * an intent or a restored draft decides it.
     */
    override fun initData() {
        controller.setItemChangeCall(object : IListChange<DetailBean> {
            override fun listChanged(type: ChangeType, target: DetailBean?) {
                this@BaseOrderDetailAty.listChanged(type, target)
                when (type) {
                    // A full list replacement stores the whole list rather than a single item.
                    ChangeType.ItemList -> {
                        draftUtil.insertGoodList(listManager.getList())
                    }

                    ChangeType.ItemInserted -> {
                        draftUtil.insertGoodItem(target)
                    }

                    ChangeType.ItemChanged -> {
                        draftUtil.updateGoodItem(target)
                    }

                    ChangeType.ItemRemoved -> {
                        draftUtil.removeGoodItem(target)
                    }
                }
                refreshShopCartItems(listManager.getList())
            }
        })
        initShoppingCart()
        initMasterBean()
        initAdapterClick()
        initView()
        if (needScanView()) {
            initScanView()
        }
        // This enabled callback takes every back press, so backPressed must close the screen
        // itself if a subclass wants that.
        onBackPressedDispatcher.addCallback {
            backPressed()
        }
    }

    /**
     * A barcode goes to onScanBarcodeResult before its lookup, and the resolved item follows the
     * same searchItemResult path as shop cart goods.
     */
    open fun initScanView() {
        mScanGoodsView = object : ScanGoodsView(this) {
            override fun beforeSearch(barcode: String) {
                onScanBarcodeResult(barcode)
            }

            override fun onResult(detail: DetailBean) {
                searchItemResult(detail)
            }
        }
        mScanGoodsView?.let { onScanInit(it) }
    }

    abstract fun initView()

    open fun onScanResult(result: DetailBean) {}

    open fun onScanInit(scanGoodsView: ScanGoodsView) {}

    open fun onScanBarcodeResult(barcode: String) {}

    open fun backPressed() {}

    public override fun onDestroy() {
        super.onDestroy()
        // Stops the scale weight collection that dealItem reads from.
        OrderWeightUtil.stopCollection()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Every key event is offered to the scan view first; whether the event is consumed is
        // still decided by super.
        mScanGoodsView?.onKeyDown(event)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 恢复备份的草稿单
     */
    open fun restoreDraft() {
        // Only with the hasDraft extra are the draft header rows with this sheet type and the
        // detail rows with this OrderKind loaded. detachAll drops cached entities so the queries
        // return stored rows. Both lists must be non-empty. The rows are then deleted and the last
        // header and all details are used. Any error is logged and the screen continues without
        // the draft.
        if (intent.getBooleanExtra("hasDraft", false)) {
            try {
                val globalDbManager = GlobeUtil.dbManager
                globalDbManager.getSession().getDraftMasterDao().detachAll()
                globalDbManager.getSession().getDetailBeanDao().detachAll()
                val draftMasterList = globalDbManager.getSession().getDraftMasterDao().queryBuilder()
                    .where(DraftMasterDao.Properties.SheetType.eq(transNo)).list()
                val detailBeanList =
                    globalDbManager.getSession().getDetailBeanDao().queryBuilder().where(
                        DetailBeanDao.Properties.OrderKind.eq(transNo)
                    ).list()
                if (draftMasterList.isNotEmpty() && detailBeanList.isNotEmpty()) {
                    val linkedList = mutableListOf<Long>()
                    draftMasterList.forEach { linkedList.add(it.id) }
                    globalDbManager.getSession().getDraftMasterDao().deleteByKeyInTx(linkedList)
                    globalDbManager.getSQLiteDatabase()
                        .execSQL("delete from DetailBean where OrderKind=?", arrayOf(transNo))
                    val masterBean = ByteArrayUtil.fromJson(
                        MasterBean::class.java,
                        draftMasterList.last().masterContent
                    ) as MasterBean
                    createType = CreateType.DRAFT
                    this.masterBean = masterBean
                    // Sets a copy of the loaded details as the first list.
                    listManager.setList(ArrayList(detailBeanList))
                }
            } catch (e: Throwable) {
                AppLog.log("草稿机制报错了-->DraftUtil-->restoreDraft() ${e.message}")
            }
            // Returning here skips deleteDraft, which otherwise clears any leftover draft when no
            // restore was asked for.
            return
        }
        draftUtil.deleteDraft()
    }

    open fun detailItemClick(position: Int) {}

    open fun detailItemDelete(position: Int) {}

    open fun detailItemClick2(position: Int) {}

    open fun detailItemDelete2(position: Int) {}

    /**
     * itemCode and itemIndex form a cursor so repeated scans of one item step through its lines.
     */
    private var itemCode = ""

    private var itemIndex = -1

    /**
     * Cycles through the lines with the scanned item id. With [A,B,A,C], the first scan of A
     * selects index 0, the next selects 2, and the third resets and selects 0 again. A match in
     * the last position stores -1, so the next scan restarts from the top. Scanning another id
     * resets the cursor, and no match returns false.
     */
    open fun searchItemByScan(detailBean: DetailBean): Boolean {
        val items = controller.listManager.getList()
        val itemId = detailBean.getItemId()
        if (CommonUtils.isNullOrBlank(itemCode)) {
            itemCode = itemId
        } else if (itemCode != itemId) {
            itemCode = itemId
            itemIndex = -1
        }
        var lastItemCodeIndex = -1
        for (index in items.indices) {
            if (items[index].itemId == itemCode) {
                lastItemCodeIndex = index
            }
        }
        if (itemIndex == lastItemCodeIndex) {
            itemIndex = -1
        }
        for (index in items.indices) {
            if (items[index].itemId == itemCode && index > itemIndex) {
                itemIndex = if (index != (items.size - 1)) index else -1
                controller.listManager.notifyItemChanged(index)
                return true
            }
        }
        return false
    }

    /**
     * 创建单据号
     */
    open fun createSheetNo(): String {
        // The number is transNo followed by the current time converted by FilterBean.longToString.
        return transNo + FilterBean.longToString(System.currentTimeMillis())
    }

    override fun finish() {
        super.finish()
        // Leaving the screen normally discards the draft.
        draftUtil.deleteDraft()
    }

    open fun isOrderAudit(): Boolean {
        return masterBean.getApproveFlag() == "1"
    }

    /**
     * True only in landscape with a scale type configured.
     */
    fun isOpenWeight(): Boolean {
        return isLandscape() && FreshWeighConfig.scaleType != null
    }

    /**
     * The default branch is the shop code, the other location fields are empty, and the cart
     * starts from the current detail list.
     */
    fun setDefaultShopCartParam(): ShopCartParam {
        val shopCartParam = ShopCartParam()
        shopCartParam.sheetType = transNo
        shopCartParam.branch = AppHelper.getShopCode()
        shopCartParam.branchDb = ""
        shopCartParam.deliveryCenter = ""
        shopCartParam.deliveryPriceClass = ""
        shopCartParam.shopCartBeans = getList()
        shopCartParam.orderKind = orderKind
        shopCartParam.priceGrant = priceGrant
        return shopCartParam
    }

    fun setInterceptorItemDept(list: List<DetailBean>) {
        // 已有商品时取首个商品的部门，否则取传入列表首个商品的部门
        var itemDept: Pair<String?, String?> = Pair(null, null);
        val originItems = controller.listManager.getList()
        if (!originItems.isEmpty()) {
            itemDept = Pair(
                originItems.first()
                    .itemDeptno, originItems.first().itemDeptName
            )
        } else {
            if (list.isNotEmpty()) {
                itemDept = Pair(list.first().getItemDeptno(), list.first().getItemDeptName())
            }
        }
        // The chosen department goes to both interceptor fields and, when forced for transNo, into
        // the header.
        interceptorFactory.changeInterceptorItemDept(itemDept.first)
        interceptorFactory.changeInterceptorItemDeptName(itemDept.second)
        setMasterDeptNo(itemDept)
    }

    /**
     * 对添加商品的拦截校验生效
     * @param showDialog true表示带有弹窗提示 false不带弹窗提示
     * @param interceptor -> true 表示可以继续生效或者校验通过 ，false表示拦截
     */

    fun addItemInterceptor(
        showDialog: Boolean,
        interceptor: (DetailBean) -> Boolean,
    ) {
        // Checks registered with the dialog variant are run by interceptorWithDialog in
        // searchItemResult; the other variant goes to registerArrayInterceptor.
        if (showDialog) {
            interceptorFactory.registerInterceptorWithDialog { bean ->
                interceptor.invoke(bean)
            }
        } else {
            interceptorFactory.registerArrayInterceptor { bean ->
                interceptor.invoke(bean)
            }
        }
    }

    fun setShopCartFragmentItemClickAble(able: Boolean) {
        orderView.shopCartFragment?.setSearchEnabled(able)
    }

    /**
     * Shows the popup with offsets 20 and -50.
     */
    fun showDifferenceFilterPopup(anchor: View) {
        showDifferenceFilterPopup(anchor, 20, -50)
    }

    fun showDifferenceFilterPopup(
        anchor: View,
        xOff: Int = 20,
        yOff: Int = -50
    ) {
        // Does nothing while the controller has the difference filter switched off.
        if (!controller.isDifferenceFilterEnabled) {
            return
        }
        if (filterPopupWindow == null) {
            filterPopupWindow = FilterPopupWindow(this).apply {
                setOnFilterSelectedListener(object : FilterPopupWindow.OnFilterSelectedListener {
                    override fun onFilterSelected(showDifferenceOnly: Boolean) {
                        controller.switchDifferenceFilter(showDifferenceOnly)
                    }

                })

            }
        }
        // The checked option is synced with the controller on every show, since the popup instance
        // is reused.
        filterPopupWindow?.setCurrentFilter(controller.isShowingDifferenceOnly)
        filterPopupWindow?.showAsDropDownWithOffset(anchor, xOff, yOff)
    }

}
