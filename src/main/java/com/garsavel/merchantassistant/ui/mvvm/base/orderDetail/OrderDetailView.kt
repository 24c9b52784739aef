/*
 * Builds an order-detail screen from pieces. Each add method inflates a title bar, wraps a Compose
 * widget in a ComposeView, or sets up a RecyclerView, then hands the result to a section of the
 * base view: title bar, header items, memo, summary, toolbar, footer or lists. Most header widgets
 * read the shared entityState order head. Each one copies a single field into remembered state and
 * re-syncs it whenever a new entity is emitted, while a separate per-widget flow supplies its
 * enable and editedEnable flags. Footer bars pass button taps through permission checks and
 * confirm dialogs before calling the caller's click lambda. CartPrefs.screenOrientation chooses
 * between landscape and portrait variants throughout.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.LinearLayoutManager
import com.garsavel.device.util.DoubleUtils
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.CreateType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.provider.ScaleDataHolder
import com.garsavel.merchantassistant.bean.OrderHeadItem
import com.garsavel.merchantassistant.databinding.TitleBar1Binding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.bean.ClientInfo
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.response.WMSStoreInfo
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.DiscountTotal
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.DiscountTotalLand
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.FreshPurchaseBulkPurchaseButtonView
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.FreshPurchaseBulkPurchaseTotal
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.InventoryBottomBarView
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.LandMemo
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.LandOrderToolBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.LandSummary
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.Memo
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.OrderBottomBarView
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.OrderCenterBarView
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.OrderHeadSelectorView
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.OrderHeaderEditText
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.OrderHeaderReason
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.OrderHeaderSwitch
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.OrderHeaderTextView
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.OrderToolBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.PromotionBottomBarView
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.PromotionOriginalView
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.AddRecycleTitleView
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.StorageSummary
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.Summary
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.Yield
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.adapter.AbsListManager
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.dialog.MoreButtonDialog
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.AuditButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.MoreButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.SaveButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.HeaderItemState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderNavigationState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderToolState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.StorageSummaryState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.SummaryState
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.utils.OrderWeightUtil
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.SingleCheckSettingWidth
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.click
import app.config.CartPrefs
import kotlinx.coroutines.flow.StateFlow
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SPUtils

/**
 * Holds the activity, used to inflate views and show dialogs, and entityState, the order-head flow
 * that most header widgets observe. Enabled and editable flags come from separate flows passed
 * into each add method, so entity data and widget state change independently.
 */
class OrderDetailView(private val aty: AppCompatActivity, private val entityState: StateFlow<OrderHeadEntity>) : BaseOrderDetailView(aty){

    /**
     * Thin delegate that calls initItemSelectFragment in the base view under a public name.
     */
    fun initItemFragment() {
        initItemSelectFragment()
    }

    /**
     * Passes the scale reading unchanged to setWeightMsg.
     */
    fun refreshWeightMsg(scaleDataHolder: ScaleDataHolder) {
        setWeightMsg(scaleDataHolder)
    }

    /**
     * Passes the flag straight to setWeightOpLtVisible.
     */
    fun setWeightOpVisible(visibility: Boolean) {
        setWeightOpLtVisible(visibility)
    }

    /**
     * Title bar for order screens that may weigh goods. backClick and settingClick receive the
     * icon taps, and kind both decides whether the weight controls appear and is stored as
     * orderKind.
     */
    fun addTitle(title: String, backClick: () -> Unit, weightOp: Boolean = false,
                 kind: OrderKind? = null, settingClick: () -> Unit = {}) {
        val binding = TitleBar1Binding.inflate(aty.layoutInflater).apply {
            ivBack.click { backClick.invoke() }
            tvTitle.text = title
            tvRightTx.visibility = View.GONE
            // The settings icon is hidden in landscape (screenOrientation true) and shown
            // otherwise, so settingClick can only fire in portrait.
            ivRight.visibility = if(CartPrefs.screenOrientation) View.GONE else View.VISIBLE
            ivRight.setImageResource(R.drawable.ic_setting_white)
            ivRight.click { settingClick.invoke() }
            // The weight controls need both conditions. A false weightOp hides them even when
            // OrderWeightUtil.needGetWeight(kind) is true, and a kind that needs no weight hides
            // them even with weightOp true. A null kind is left to needGetWeight to judge.
            layoutOrderDetailWeightOp.layoutOrderDetailWeightOp.visibility = if(weightOp && OrderWeightUtil.needGetWeight(kind)) View.VISIBLE else View.GONE
            // weightOpLt is not a binding member, so this assignment keeps the weight-layout
            // binding on the enclosing object after the apply block ends.
            weightOpLt = layoutOrderDetailWeightOp
            // The tare switch starts from the stored "Land_Order_Tare_Weight" flag, which is false
            // when nothing has been stored. Each toggle writes the new value back immediately, so
            // the choice persists beyond this screen.
            layoutOrderDetailWeightOp.switchTareWeight.isChecked = SPUtils.getInstance("").getBoolean("Land_Order_Tare_Weight", false)
            layoutOrderDetailWeightOp.switchTareWeight.setOnCheckedChangeListener { _, isChecked ->
                SPUtils.getInstance("").put("Land_Order_Tare_Weight", isChecked)
            }
            // Also an assignment on the enclosing object. Because kind defaults to null, calling
            // without kind sets orderKind to null.
            orderKind = kind
        }
        // The bar is fully configured before addTitleBar receives its root view.
        addTitleBar(binding.root)
    }

    /**
     * Plain variant with only the back arrow and title. The right text and icon are both hidden,
     * and neither the weight controls nor orderKind are touched.
     */
    fun addTitle(title: String, backClick: () -> Unit)
    {
        val binding = TitleBar1Binding.inflate(aty.layoutInflater).apply {
            ivBack.click { backClick.invoke() }
            tvTitle.text = title
            tvRightTx.visibility = View.GONE
            ivRight.visibility = View.GONE
        }
        addTitleBar(binding.root)
    }

    /**
     * Department selector row whose label text is fixed in the code.
     */
    fun addItemDptView(
        state: StateFlow<HeaderItemState>,
        onClick: () -> Unit
    ) {
        // Checked once at call time. When the version is not YuYun or the department setting is
        // off, no view is created, and turning either flag on later does not add one.
        if (ErpVersionType.isYuYun() && SysSettingHelper.isShowDepartment){
            ComposeView(aty).apply {
                setContent {
                    // collectAsState makes the widget recompose whenever the per-widget flow emits
                    // new enable or editedEnable values.
                    val headerState = state.collectAsState().value
                    val entity = entityState.collectAsState()
                    // Seeds the shown department from the current entity, using an empty
                    // OrderHeadItem when itemDptInfo is null so that .name can be read without a
                    // null check. remember keeps this value across recompositions.
                    val itemDptInfo = remember { mutableStateOf(entity.value.itemDptInfo ?: OrderHeadItem()) }
                    // Keyed on the whole entity value, so the effect reruns on every new
                    // OrderHeadEntity and copies the field again. Without it, the remembered value
                    // would stay at the first entity seen. The copy lands after composition, so a
                    // change shows one recomposition later.
                    LaunchedEffect(entity.value) {
                        itemDptInfo.value = entity.value.itemDptInfo ?: OrderHeadItem()
                    }
                    // The positional false fills the same argument slot that addBranchView fills
                    // with showDriver and addBomView fills with whether a formula value exists.
                    OrderHeadSelectorView(
                        headerState.enable,
                        headerState.editedEnable,
                        "部门",
                        itemDptInfo.value.name,
                        false,
                        isLand = CartPrefs.screenOrientation,
                        onClick = onClick
                    )
                }
                addHeaderItem(this)
            }
        }
    }

    /**
     * Memo area that shows entity.memo, with null shown as an empty string. Its flow is a plain
     * Boolean used only as the enable flag, not a HeaderItemState.
     */
    fun addMemoView(state: StateFlow<Boolean>, onClick: () -> Unit = {}) {
        ComposeView(aty).apply {
            setContent {
                val enable = state.collectAsState().value
                val entity = entityState.collectAsState()
                val memo = remember { mutableStateOf(entity.value.memo ?: "") }
                LaunchedEffect(entity.value) {
                    memo.value = entity.value.memo ?: ""
                }
                // True selects LandMemo and false selects Memo, with the same enable, text and
                // onClick going to both.
                if (CartPrefs.screenOrientation) {
                    LandMemo(enable, memo.value, onClick = onClick)
                } else {
                    Memo(enable, memo.value, onClick = onClick)
                }
            }
            addMemo(this)
        }
    }

    /**
     * Main footer action bar. Both orientations apply the same save and audit rules, but only the
     * portrait branch handles MoreButton itself.
     */
    fun addNavigationView(orderKind: OrderKind, createType: CreateType, state: StateFlow<OrderNavigationState>, click: (IOrderButton) -> Unit = {}) {
        ComposeView(aty).apply {
            setContent {
                val navState = state.collectAsState().value
                if (CartPrefs.screenOrientation) {
                    // The landscape branch has no MoreButton case, so a MoreButton from
                    // OrderCenterBarView falls to else and reaches click directly.
                    OrderCenterBarView(navState) { button ->
                        when (button) {
                            is SaveButton -> {
                                // Save rule: with CreateType.MANUAL the tap passes with no
                                // permission check. For any other create type,
                                // checkSaveGrant(orderKind) must return true, otherwise click is
                                // not called for this tap.
                                if (createType == CreateType.MANUAL) {
                                    click(button)
                                } else if (OperatorGrantHelper.checkSaveGrant(orderKind)) {
                                    click(button)
                                }
                            }
                            is AuditButton -> {
                                // Audit needs checkAuditGrant(orderKind) first, then a confirm
                                // dialog. click(button) runs only from btnOk, so dismissing the
                                // dialog leaves nothing to undo.
                                if (OperatorGrantHelper.checkAuditGrant(orderKind)) {
                                    // The prompt embeds button.content and adds "单据" only when the
                                    // content is exactly "审核". So "审核" gives "是否审核单据？", while any
                                    // other content X gives "是否X？".
                                    PromptDialog(aty, "是否${button.content}${if (button.content == "审核") "单据" else ""}？")
                                        .setBtn("否", "是")
                                        .setCallBack(object : PromptDialog.OkCallBack() {
                                            override fun btnOk() {
                                                click(button)
                                            }
                                        }).show()
                                }
                            }
                            else -> click(button)
                        }
                    }
                } else {
                    // The portrait bar sits in a Column with 7.dp horizontal padding.
                    Column(modifier = Modifier.padding(horizontal = 7.dp)) {
                        OrderBottomBarView(navState) { button ->
                            when (button) {
                                is MoreButton -> {
                                    // The popup is anchored to the flFooter view, looked up from
                                    // contentView at tap time. It lists navState.moreButtons from
                                    // the current composition and forwards the chosen button to
                                    // click without any save or audit check.
                                    MoreButtonDialog.showMorePopWindow(
                                        aty,
                                        contentView.findViewById<View>(R.id.flFooter),
                                        navState.moreButtons
                                    ) { click(it) }
                                }
                                is SaveButton -> {
                                    if (createType == CreateType.MANUAL) {
                                        click(button)
                                    } else if (OperatorGrantHelper.checkSaveGrant(orderKind)) {
                                        click(button)
                                    }
                                }
                                is AuditButton -> {
                                    if (OperatorGrantHelper.checkAuditGrant(orderKind)) {
                                        PromptDialog(aty, "是否${button.content}${if (button.content == "审核") "单据" else ""}？")
                                            .setBtn("否", "是")
                                            .setCallBack(object : PromptDialog.OkCallBack() {
                                                override fun btnOk() {
                                                    click(button)
                                                }
                                            }).show()
                                    }
                                }
                                else -> click(button)
                            }
                        }
                    }
                }
            }
            addFooter(rootView)
        }
    }

    /**
     * Promotion footer. onCheckedChange, which may be null, is handed straight to
     * PromotionBottomBarView. Unlike addNavigationView, a denied permission here shows a toast
     * instead of silently doing nothing.
     */
    fun addPromotionNavigationView(orderKind: OrderKind, navState: StateFlow<OrderNavigationState>, onCheckedChange: ((Boolean) -> Unit)?, click: (IOrderButton) -> Unit = {}) {
        ComposeView(aty).apply {
            setContent {
                val navigation = navState.collectAsState().value
                Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 7.dp)) {
                    PromotionBottomBarView(navigation, onCheckedChange) { button ->
                        when (button) {
                            is MoreButton -> {
                                // Opening the more menu requires the save grant. Without it the
                                // user sees a toast and no popup appears.
                                if (OperatorGrantHelper.checkSaveGrant(orderKind)) {
                                    MoreButtonDialog.showMorePopWindow(
                                        aty,
                                        contentView.findViewById<View>(R.id.flFooter),
                                        navigation.moreButtons
                                    ) { click(it) }
                                } else {
                                    ToastUtils.showShort("您没有修改促销终止单权限")
                                }
                            }
                            is AuditButton -> {
                                if (OperatorGrantHelper.checkAuditGrant(orderKind)) {
                                    // This prompt always appends "单据", with no special case for
                                    // "审核" as in addNavigationView.
                                    PromptDialog(aty, "是否${button.content}单据？")
                                        .setBtn("否", "是")
                                        .setCallBack(object : PromptDialog.OkCallBack() {
                                            override fun btnOk() {
                                                click(button)
                                            }
                                        }).show()
                                } else {
                                    ToastUtils.showShort("您没有审核促销终止单权限")
                                }
                            }
                            else -> click(button)
                        }
                    }
                }
            }
            addFooter(rootView)
        }
    }

    /**
     * Reason row showing entity.reason, with null shown as empty. CartPrefs.screenOrientation is
     * passed positionally just before onClick.
     */
    fun addReasonView(state: StateFlow<HeaderItemState>, title: String, hint: String, onClick: () -> Unit = {}) {
        ComposeView(aty).apply {
            setContent {
                val headerState = state.collectAsState().value
                val entity = entityState.collectAsState()
                val reason = remember { mutableStateOf(entity.value.reason ?: "") }
                LaunchedEffect(entity.value) {
                    reason.value = entity.value.reason ?: ""
                }
                OrderHeaderReason(
                    headerState.enable,
                    headerState.editedEnable,
                    title,
                    reason.value,
                    hint,
                    CartPrefs.screenOrientation,
                    onClick
                )
            }
            addHeaderItem(this)
        }
    }

    /**
     * The same OrderHeaderReason row, bound to promotionName. No orientation flag is passed, so
     * the widget's default for that parameter applies, and onClick is passed as isClickable.
     */
    fun addPromotionNameView(state: StateFlow<HeaderItemState>, title: String, hint: String, onClick: () -> Unit = {}) {
        ComposeView(aty).apply {
            setContent {
                val headerState = state.collectAsState().value
                val entity = entityState.collectAsState()
                val promotionName = remember { mutableStateOf(entity.value.promotionName ?: "") }
                LaunchedEffect(entity.value) {
                    promotionName.value = entity.value.promotionName ?: ""
                }
                OrderHeaderReason(
                    headerState.enable,
                    headerState.editedEnable,
                    title,
                    promotionName.value,
                    hint,
                    isClickable = onClick
                )
            }
            addHeaderItem(this)
        }
    }

    /**
     * Original-order row for promotions. It shows originalInfo.name, falling back to an empty
     * OrderHeadItem when null, and passes two separate tap lambdas, originalOnClick and
     * selectOnClick, to PromotionOriginalView.
     */
    fun addPromotionOriginalView(state: StateFlow<HeaderItemState>, originalOnClick: () -> Unit, selectOnClick: () -> Unit) {
        ComposeView(aty).apply {
            setContent {
                val headerState = state.collectAsState().value
                val entity = entityState.collectAsState()
                val originalInfo = remember { mutableStateOf(entity.value.originalInfo ?: OrderHeadItem()) }
                LaunchedEffect(entity.value) {
                    originalInfo.value = entity.value.originalInfo ?: OrderHeadItem()
                }
                val enable = headerState.enable
                val editedEnable = headerState.editedEnable
                PromotionOriginalView(
                    "原单",
                    originalInfo.value.name,
                    enable,
                    editedEnable,
                    originalOnClick,
                    selectOnClick
                )
            }
            addHeaderItem(this)
        }
    }

    /**
     * Same as addPromotionNameView but bound to promotionDesc; again no orientation flag is
     * passed.
     */
    fun addPromotionDescView(state: StateFlow<HeaderItemState>, title: String, hint: String, onClick: () -> Unit = {}) {
        ComposeView(aty).apply {
            setContent {
                val headerState = state.collectAsState().value
                val entity = entityState.collectAsState()
                val promotionDesc = remember { mutableStateOf(entity.value.promotionDesc ?: "") }
                LaunchedEffect(entity.value) {
                    promotionDesc.value = entity.value.promotionDesc ?: ""
                }
                OrderHeaderReason(
                    headerState.enable,
                    headerState.editedEnable,
                    title,
                    promotionDesc.value,
                    hint,
                    isClickable = onClick
                )
            }
            addHeaderItem(this)
        }
    }

    /**
     * Submit footer for bulk fresh purchase. The tapped button's type is never inspected: every
     * tap checks checkAddGrant(orderKind), then asks for confirmation, and only confirmation calls
     * click. A denied grant shows a toast.
     */
    fun addFreshPurchaseBulkPurchaseButton(navState: StateFlow<OrderNavigationState>, click: (IOrderButton) -> Unit = {}, orderKind: OrderKind) {
        ComposeView(aty).apply {
            setContent {
                val navigation = navState.collectAsState().value
                Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 7.dp)) {
                    FreshPurchaseBulkPurchaseButtonView(navigation) { button ->
                        if (OperatorGrantHelper.checkAddGrant(orderKind)) {
                            PromptDialog(aty, "是否确认提交订货数据？")
                                .setBtn("否", "是")
                                .setCallBack(object : PromptDialog.OkCallBack() {
                                    override fun btnOk() {
                                        click(button)
                                    }
                                }).show()
                        } else {
                            ToastUtils.showShort("您没有采购订单新增权限")
                        }
                    }
                }
            }
            addFooter(rootView)
        }
    }

    /**
     * Inventory footer that feeds summary.term from summaryState alongside the navigation state,
     * so it recomposes when either flow emits. MoreButton opens the popup with no grant check,
     * audit is grant-checked and confirmed, and every other button, including save, goes straight
     * to click.
     */
    fun addWmsInventoryNavigationView(orderKind: OrderKind, summaryState: StateFlow<SummaryState>, navState: StateFlow<OrderNavigationState>, click: (IOrderButton) -> Unit = {}) {
        ComposeView(aty).apply {
            setContent {
                val navigation = navState.collectAsState().value
                val summary = summaryState.collectAsState().value
                Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 7.dp)) {
                    InventoryBottomBarView(summary.term, navigation) { button ->
                        when (button) {
                            is MoreButton -> {
                                MoreButtonDialog.showMorePopWindow(
                                    aty,
                                    contentView.findViewById<View>(R.id.flFooter),
                                    navigation.moreButtons
                                ) { click(it) }
                            }
                            is AuditButton -> {
                                // A denied audit grant does nothing here: there is no toast,
                                // unlike the promotion footer.
                                if (OperatorGrantHelper.checkAuditGrant(orderKind)) {
                                    PromptDialog(aty, "是否${button.content}单据？")
                                        .setBtn("否", "是")
                                        .setCallBack(object : PromptDialog.OkCallBack() {
                                            override fun btnOk() {
                                                click(button)
                                            }
                                        }).show()
                                }
                            }
                            else -> click(button)
                        }
                    }
                }
            }
            addFooter(rootView)
        }
    }

    /**
     * Total block showing summary.money and summary.disAmt under the given title, placed in the
     * summary area.
     */
    fun addFreshPurchaseBulkPurchaseTotal(title: String, state: StateFlow<SummaryState>){
        ComposeView(aty).apply {
            setContent {
                val summary = state.collectAsState().value
                FreshPurchaseBulkPurchaseTotal(title, summary.money, summary.disAmt)
            }
            addSummary(this)
        }
    }

    /**
     * Read-only location row. No click handler is passed, and locationInfo is a String with null
     * shown as empty.
     */
    fun addInventoryLocation(state: StateFlow<HeaderItemState>, title: String, hint: String) {
        ComposeView(aty).apply {
            setContent {
                val headerState = state.collectAsState().value
                val entity = entityState.collectAsState()
                val locationInfo = remember { mutableStateOf(entity.value.locationInfo ?: "") }
                LaunchedEffect(entity.value) {
                    locationInfo.value = entity.value.locationInfo ?: ""
                }
                OrderHeaderTextView(headerState.enable, title, locationInfo.value, hint)
            }
            addHeaderItem(this)
        }
    }

    /**
     * The same text row bound to batchInfo, with onClick forwarded so the row reacts to taps.
     */
    fun addInventoryRange(state: StateFlow<HeaderItemState>, title: String, hint: String, onClick: () -> Unit = {}) {
        ComposeView(aty).apply {
            setContent {
                val headerState = state.collectAsState().value
                val entity = entityState.collectAsState()
                val batchInfo = remember { mutableStateOf(entity.value.batchInfo ?: "") }
                LaunchedEffect(entity.value) {
                    batchInfo.value = entity.value.batchInfo ?: ""
                }
                OrderHeaderTextView(headerState.enable, title, batchInfo.value, hint, onClick)
            }
            addHeaderItem(this)
        }
    }

    /**
     * Branch selector bound to branchDBInfo, which is separate from the branchInfo read by
     * addBranchView. A null value falls back to an empty BranchInfo so branchName can be read.
     */
    fun addBranchDBView(title: String, state: StateFlow<HeaderItemState>, onClick: () -> Unit) {
        ComposeView(aty).apply {
           setContent {
               val headerState = state.collectAsState().value
               val entity = entityState.collectAsState()
               val branchDBInfo = remember { mutableStateOf(entity.value.branchDBInfo ?: BranchInfo()) }
               LaunchedEffect(entity.value) {
                   branchDBInfo.value = entity.value.branchDBInfo ?: BranchInfo()
               }
               OrderHeadSelectorView(
                   headerState.enable,
                   headerState.editedEnable,
                   title,
                   branchDBInfo.value.branchName,
                   isLand = CartPrefs.screenOrientation,
                   onClick = onClick
               )
           }
            addHeaderItem(this)
        }
    }

    /**
     * Supplier selector showing supInfo.supName, with null falling back to an empty SupInfo; the
     * label is fixed.
     */
    fun addSupView(state: StateFlow<HeaderItemState>, onClick: () -> Unit) {
        ComposeView(aty).apply {
            setContent {
                val headerState = state.collectAsState().value
                val entity = entityState.collectAsState()
                val supInfo = remember { mutableStateOf(entity.value.supInfo ?: SupInfo()) }
                LaunchedEffect(entity.value) {
                    supInfo.value = entity.value.supInfo ?: SupInfo()
                }
                OrderHeadSelectorView(
                    headerState.enable,
                    headerState.editedEnable,
                    "供应商",
                    supInfo.value.supName,
                    isLand = CartPrefs.screenOrientation,
                    onClick = onClick
                )
            }
            addHeaderItem(this)
        }
    }

    /**
     * Salesperson selector with a default title that callers may replace. It shows
     * salesManInfo.name, with an empty OrderHeadItem when null.
     */
    fun addSalesManView(title: String = "业务员", state: StateFlow<HeaderItemState>,
                        onClick: () -> Unit) {
        ComposeView(aty).apply {
            setContent {
                val headerState = state.collectAsState().value
                val entity = entityState.collectAsState()
                val salesManInfo = remember { mutableStateOf(entity.value.salesManInfo ?: OrderHeadItem()) }
                LaunchedEffect(entity.value) {
                    salesManInfo.value = entity.value.salesManInfo ?: OrderHeadItem()
                }
                OrderHeadSelectorView(
                    headerState.enable,
                    headerState.editedEnable,
                    title,
                    salesManInfo.value.name,
                    isLand = CartPrefs.screenOrientation,
                    onClick = onClick
                )
            }
            addHeaderItem(this)
        }
    }

    /**
     * Client selector showing clientInfo.custName, with an empty ClientInfo when null.
     */
    fun addClientView(state: StateFlow<HeaderItemState>, onClick: () -> Unit) {
        ComposeView(aty).apply {
            setContent {
                val headerState = state.collectAsState().value
                val entity = entityState.collectAsState()
                val clientInfo = remember { mutableStateOf(entity.value.clientInfo ?: ClientInfo()) }
                LaunchedEffect(entity.value) {
                    clientInfo.value = entity.value.clientInfo ?: ClientInfo()
                }
                OrderHeadSelectorView(
                    headerState.enable,
                    headerState.editedEnable,
                    "客户",
                    clientInfo.value.custName,
                    isLand = CartPrefs.screenOrientation,
                    onClick = onClick
                )
            }
            addHeaderItem(this)
        }
    }

    /**
     * Branch selector bound to branchInfo. showDriver defaults to true and goes into the
     * positional slot after the branch name.
     */
    fun addBranchView(title: String, state: StateFlow<HeaderItemState>, showDriver: Boolean = true, onClick: () -> Unit) {
        ComposeView(aty).apply {
            setContent {
                val headerState = state.collectAsState().value
                val entity = entityState.collectAsState()
                val branchInfo = remember { mutableStateOf(entity.value.branchInfo ?: BranchInfo()) }
                LaunchedEffect(entity.value) {
                    branchInfo.value = entity.value.branchInfo ?: BranchInfo()
                }
                OrderHeadSelectorView(
                    headerState.enable,
                    headerState.editedEnable,
                    title,
                    branchInfo.value.branchName,
                    showDriver,
                    isLand = CartPrefs.screenOrientation,
                    onClick = onClick
                )
            }
            addHeaderItem(this)
        }
    }

    /**
     * Switch row. The value given to the switch comes only from entity.recheckState and is
     * re-copied on every new entity, while checkChanged receives each toggle.
     */
    fun addSwitch(state: StateFlow<HeaderItemState>, title: String, checkChanged: (Boolean) -> Unit = {}) {
        ComposeView(aty).apply {
            setContent {
                val headerState = state.collectAsState().value
                val entity = entityState.collectAsState()
                val recheckState = remember { mutableStateOf(entity.value.recheckState) }
                LaunchedEffect(entity.value) {
                    recheckState.value = entity.value.recheckState
                }
                OrderHeaderSwitch(headerState.enable, title, recheckState.value, checkChanged)
            }
            addHeaderItem(this)
        }
    }

    /**
     * Original-order selector bound to originalInfo, the same entity field that
     * addPromotionOriginalView shows.
     */
    fun addOriginalView(state: StateFlow<HeaderItemState>, onClick: () -> Unit) {
        ComposeView(aty).apply {
            setContent {
                val headerState = state.collectAsState().value
                val entity = entityState.collectAsState()
                val originalInfo = remember { mutableStateOf(entity.value.originalInfo ?: OrderHeadItem()) }
                LaunchedEffect(entity.value) {
                    originalInfo.value = entity.value.originalInfo ?: OrderHeadItem()
                }
                OrderHeadSelectorView(
                    headerState.enable,
                    headerState.editedEnable,
                    "原单",
                    originalInfo.value.name,
                    isLand = CartPrefs.screenOrientation,
                    onClick = onClick
                )
            }
            addHeaderItem(this)
        }
    }

    /**
     * Editable field bound to entity.reason, the same field addReasonView shows, limited to 7
     * lines. onMemoChange returns a Boolean for each edit, true for every edit by default; how
     * that result is used is up to OrderHeaderEditText.
     */
    fun addEdittextView(state: StateFlow<HeaderItemState>, title: String, hint: String, onMemoChange: (String) -> Boolean = { true }) {
        ComposeView(aty).apply {
            setContent {
                val headerState = state.collectAsState().value
                val entity = entityState.collectAsState()
                val reason = remember { mutableStateOf(entity.value.reason ?: "") }
                LaunchedEffect(entity.value) {
                    reason.value = entity.value.reason ?: ""
                }
                OrderHeaderEditText(
                    headerState.enable,
                    title = title,
                    content = reason.value,
                    hint = hint,
                    maxLines = 7,
                    onValueChange = onMemoChange
                )
            }
            addHeaderItem(this)
        }
    }

    /**
     * Divider. In landscape it always draws a 0.5.dp line in divider_color_2 whatever the flow
     * holds; in portrait it draws HorizontalLine(15.dp) only while the flow is true. The
     * ComposeView is added in every case, even when it draws nothing.
     */
    fun addHorizontalLine(state: StateFlow<Boolean>) {
        ComposeView(aty).apply {
            setContent {
                if (state.collectAsState().value || CartPrefs.screenOrientation) {
                    if (CartPrefs.screenOrientation) {
                        HorizontalLine(
                            0.dp,
                            modifier = Modifier.height(0.5.dp),
                            color = colorResource(R.color.divider_color_2)
                        )
                    } else {
                        HorizontalLine(15.dp)
                    }
                }
            }
            addHeaderItem(this)
        }
    }

    /**
     * Single-choice row bound to discountMode, with null as empty. showText supplies the options,
     * and onClick receives the chosen string.
     */
    fun addRadioButtonView(state: StateFlow<HeaderItemState>, title: String, showText: List<String>, onClick: (String) -> Unit = {}) {
        ComposeView(aty).apply {
            setContent {
                val headerState = state.collectAsState().value
                val entity = entityState.collectAsState()
                val discountMode = remember { mutableStateOf(entity.value.discountMode ?: "") }
                LaunchedEffect(entity.value) {
                    discountMode.value = entity.value.discountMode ?: ""
                }
                SingleCheckSettingWidth(
                    headerState.enable,
                    title,
                    discountMode.value,
                    showText,
                    2,
                    CartPrefs.screenOrientation,
                    onClick
                )
            }
            addHeaderItem(this)
        }
    }

    /**
     * Yield figure computed from two summary flows, material and product, and added to the summary
     * area.
     */
    fun addYieldView(material: StateFlow<SummaryState>, product: StateFlow<SummaryState>) {
        ComposeView(aty).apply {
            setContent {
                val materialSummary = material.collectAsState().value
                val productSummary = product.collectAsState().value
                // The rate is product pieces over material pieces via divQty. For example, if
                // divQty gives 0.9 for 45 product over 50 material, Yield receives mulQty(0.9,
                // 100.0), which is 90. A zero material count is left to divQty.
                val yieldRate = remember { mutableStateOf(PriceNumberHelper.divQty(productSummary.piece, materialSummary.piece)) }
                // Keyed only on the two piece values, so emissions that change other summary
                // fields do not recompute the rate.
                LaunchedEffect(materialSummary.piece, productSummary.piece) {
                    yieldRate.value = PriceNumberHelper.divQty(productSummary.piece, materialSummary.piece)
                }
                Yield(PriceNumberHelper.mulQty(yieldRate.value, 100.0))
            }
            addSummary(this)
        }
    }

    /**
     * BOM formula selector whose text depends on the ERP version.
     */
    fun addBomView(
        state: StateFlow<HeaderItemState>,
        onClick: () -> Unit
    ){
        ComposeView(aty).apply {
            setContent {
                val headerState = state.collectAsState().value
                val entity = entityState.collectAsState()
                val bomInfo = remember { mutableStateOf(entity.value.bomInfo ?: OrderHeadItem()) }
                LaunchedEffect(entity.value) {
                    bomInfo.value = entity.value.bomInfo ?: OrderHeadItem()
                }
                val enable = headerState.enable
                val editedEnable = headerState.editedEnable
                // 云帆版本显示配方名称，其余显示配方值
                val content = if (ErpVersionType.isYunFan()) bomInfo.value.name else bomInfo.value.value
                // The positional flag after the content is true only when bomInfo.value is
                // non-empty, whichever text the version shows.
                OrderHeadSelectorView(
                    enable,
                    editedEnable,
                    "BOM配方",
                    content,
                    !bomInfo.value.value.isNullOrEmpty(),
                    isLand = CartPrefs.screenOrientation,
                    onClick = onClick
                )
            }
            addHeaderItem(this)
        }
    }

    /**
     * Driver selector showing driver.name, with showArrow passed as true by name.
     */
    fun addDriverView(state: StateFlow<HeaderItemState>,
                      onClick: () -> Unit
    ) {
        ComposeView(aty).apply {
            setContent {
                val headerState = state.collectAsState().value
                val entity = entityState.collectAsState()
                val driver = remember { mutableStateOf(entity.value.driver ?: OrderHeadItem()) }
                LaunchedEffect(entity.value) {
                    driver.value = entity.value.driver ?: OrderHeadItem()
                }
                OrderHeadSelectorView(
                    headerState.enable,
                    headerState.editedEnable,
                    "司机",
                    driver.value.name,
                    showArrow = true,
                    isLand = CartPrefs.screenOrientation,
                    onClick = onClick
                )
            }
            addHeaderItem(this)
        }
    }

    /**
     * Vehicle selector. Unlike the other OrderHeadItem rows, it shows car.value rather than name,
     * and it passes false positionally.
     */
    fun addCarView(state: StateFlow<HeaderItemState>,
                   onClick: () -> Unit
    ){
        ComposeView(aty).apply {
           setContent {
               val headerState = state.collectAsState().value
               val entity = entityState.collectAsState()
               val car = remember { mutableStateOf(entity.value.car ?: OrderHeadItem()) }
               LaunchedEffect(entity.value) {
                   car.value = entity.value.car ?: OrderHeadItem()
               }
               OrderHeadSelectorView(
                   headerState.enable,
                   headerState.editedEnable,
                   "车辆",
                   car.value.value,
                   false,
                   isLand = CartPrefs.screenOrientation,
                   onClick = onClick
               )
           }
            addHeaderItem(this)
        }
    }

    /**
     * Discount total from term, money and disAmt, using the landscape variant when
     * screenOrientation is true.
     */
    fun addDiscountTotal(state: StateFlow<SummaryState>){
        ComposeView(aty).apply {
            setContent {
                val summary = state.collectAsState().value
                if (CartPrefs.screenOrientation) {
                    DiscountTotalLand(summary.term, summary.money, summary.disAmt)
                } else {
                    DiscountTotal(summary.term, summary.money, summary.disAmt)
                }
            }
            addSummary(this)
        }
    }

    /**
     * Quantity and amount summary. priceGranted is a plain value fixed at call time, not a flow,
     * so a later change of permission is not reflected in this view.
     */
    fun addSummaryView(state: StateFlow<SummaryState>, priceGranted: Boolean) {
        ComposeView(aty).apply {
            setContent {
                val summary = state.collectAsState().value
                if (CartPrefs.screenOrientation) {
                    LandSummary(summary.term, summary.piece, summary.money, priceGranted)
                } else {
                    Summary(summary.term, summary.piece, summary.money, priceGranted)
                }
            }
            addSummary(this)
        }
    }

    /**
     * Storage summary showing the original, collected and actual quantities from its own flow.
     */
    fun addStorageSummaryView(state: StateFlow<StorageSummaryState>){
        ComposeView(aty).apply {
           setContent {
               val summary = state.collectAsState().value
               StorageSummary(summary.originalQty, summary.collectQty, summary.actualQty)
           }
            addSummary(this)
        }
    }

    /**
     * A resId of -1 returns with nothing added. In landscape the resource id goes to the Int
     * overload of addHeaderImage; in portrait the image is composed here.
     */
    fun addHeadImage(resId: Int) {
        if(resId == -1) return
        if(CartPrefs.screenOrientation){
            addHeaderImage(resId)
            return
        }
        ComposeView(aty).apply {
            setContent {
                // A fixed 60 by 50 dp image pinned to the top end with 15.dp end padding and an
                // empty content description.
                Box(modifier = Modifier.fillMaxWidth().padding(end = 15.dp)) {
                    Image(
                        painter = painterResource(resId),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.TopEnd).size(60.dp, 50.dp)
                    )
                }
            }
            addHeaderImage(this)
        }
    }

    /**
     * Default list title, placed through the toolbar slot.
     */
    fun addRecycleViewTitle() {
        val view = ComposeView(aty).apply {
            setContent {
                AddRecycleTitleView()
            }
        }
        addToolBar(view)
    }

    /**
     * Takes a caller-built view in place of the default AddRecycleTitleView.
     */
    fun addRecycleViewTitle(view: View) {
        // Same toolbar slot as the overload above, using the given view instead of
        // AddRecycleTitleView.
        addToolBar(view)
    }

    /**
     * Processing-quantity row that shows only after a BOM formula is chosen.
     */
    fun addBomQtyView(
        state: StateFlow<HeaderItemState>,
        onTextChange: (String) -> Boolean
    ){
        ComposeView(aty).apply {
            setContent {
                val entity = entityState.collectAsState()
                // bomInfo is read straight from the collected entity, so the row appears or
                // disappears as soon as the entity changes.
                val bomInfo = entity.value.bomInfo
                // 仅在已选择BOM配方时显示加工份数
                if (!bomInfo?.value.isNullOrEmpty()) {
                    // These calls sit inside the if. When the formula is cleared, the remembered
                    // count is dropped; choosing a formula again seeds it fresh from
                    // entity.bomQty, or 1 when that is null.
                    val headerState = state.collectAsState().value
                    val bomQty = remember { mutableIntStateOf(entity.value.bomQty ?: 1) }
                    LaunchedEffect(entity.value) {
                        bomQty.intValue = entity.value.bomQty ?: 1
                    }
                    // Shows bomQty as text with a numeric keyboard, and onTextChange receives each
                    // raw string.
                    OrderHeaderEditText(
                        headerState.enable,
                        title = "加工份数",
                        content = bomQty.intValue.toString(),
                        keyboardType = KeyboardType.Number,
                        onValueChange = onTextChange
                    )
                }
            }
            // The ComposeView is added even when no formula is chosen, in which case it draws
            // nothing.
            addHeaderItem(this)
        }
    }

    /**
     * Toolbar above the detail list. The optional summary supplies only money to the bar, and the
     * optional summary2 only sizes the top spacer.
     */
    fun addDetailToolView(title: String? = null, state: StateFlow<OrderToolState>,
                          summary: StateFlow<SummaryState>? = null,
                          summary2: StateFlow<SummaryState>? = null,
                          allowMulToolBar:Boolean = false,
                          ocrClick: () -> Unit = {},
                          shopCartClick: () -> Unit = {},
                          searchGoodsClick:  () -> Unit = {},
                          differenceClick: (View) -> Unit = {}){
        val view = ComposeView(aty).apply {
            setContent {
                val toolState = state.collectAsState().value
                val summaryValue = summary?.collectAsState()?.value
                val summary2Value = summary2?.collectAsState()?.value
                Column {
                    // The spacer is 44.dp when summary2 is given and its term, read through
                    // DoubleUtils.valueOf, is not above 0.0. A term of 0 gives 44.dp and a term of
                    // 3 gives 0.dp. Without summary2 the spacer is always 0.dp.
                    Spacer(
                        modifier = Modifier.height(
                            if (summary2Value != null && !(DoubleUtils.valueOf(summary2Value.term) > 0.0)) 44.dp else 0.dp
                        )
                    )
                    // The landscape toolbar takes only ocrClick and differenceClick; shopCartClick
                    // and searchGoodsClick are used only in portrait.
                    if (CartPrefs.screenOrientation) {
                        LandOrderToolBar(title, summaryValue?.money, ocrClick, differenceClick, toolState)
                    } else {
                        OrderToolBar(
                            title,
                            summaryValue?.money,
                            ocrClick,
                            shopCartClick,
                            searchGoodsClick,
                            differenceClick,
                            toolState
                        )
                    }
                }
            }
        }
        // allowMulToolBar is forwarded to addToolBar and defaults to false.
        addToolBar(view, allowMulToolBar)
    }

    /**
     * Prepares the main list: it sets a vertical LinearLayoutManager, makes the list non-focusable
     * and turns off nested scrolling before listManager takes it over together with nsv.
     */
    fun addDetailListView(listManager: AbsListManager) {
        aty.apply {
            // Inside aty.apply, this refers to the activity, so the qualified name makes the
            // context argument explicit; it is the same aty either way.
            body.layoutManager = LinearLayoutManager(this@OrderDetailView.aty)
            body.isFocusable = false
            body.isNestedScrollingEnabled = false
            // listManager receives body only after the layout manager and scroll flags are set.
            listManager.setRecyclerView(body, nsv)
        }
    }

    /**
     * Second list. Unlike the first, it is forced VISIBLE and handed to listManager2 without nsv.
     */
    fun addDetailListView2(listManager2: AbsListManager){
        aty.apply {
            body2.layoutManager = LinearLayoutManager(aty)
            body2.isFocusable = false
            body2.visibility = View.VISIBLE
            body2.isNestedScrollingEnabled = false
            listManager2.setRecyclerView(body2)
        }
    }

    /**
     * Warehouse store selector showing wmsBranchInfo.storeName, with an empty WMSStoreInfo when
     * null.
     */
    fun addWmsBranchView(title: String, state: StateFlow<HeaderItemState>, onClick: () -> Unit) {
        ComposeView(aty).apply {
            setContent {
                val headerState = state.collectAsState().value
                val entity = entityState.collectAsState()
                val wmsBranchInfo = remember { mutableStateOf(entity.value.wmsBranchInfo ?: WMSStoreInfo()) }
                LaunchedEffect(entity.value) {
                    wmsBranchInfo.value = entity.value.wmsBranchInfo ?: WMSStoreInfo()
                }
                OrderHeadSelectorView(
                    headerState.enable,
                    headerState.editedEnable,
                    title,
                    wmsBranchInfo.value.storeName,
                    isLand = CartPrefs.screenOrientation,
                    onClick = onClick
                )
            }
            addHeaderItem(this)
        }
    }
}
