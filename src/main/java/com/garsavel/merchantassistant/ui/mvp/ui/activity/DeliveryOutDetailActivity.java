/*
 * Runs the detail screen for an outbound delivery order of kind OrderKind.PEISONGCHUKU with
 * transaction number "DS". onCreateView builds one of three header layouts (manual, draft or
 * existing order); for an existing order it first loads the source request lines through port
 * GetRequestInfo and then the order's own lines through port GetDeliveryInfo. Lines come in from
 * search, scanning, the shopping cart or a chosen original order. They are priced either by the
 * presenter's delivery-price call or by a local price lookup, then merged into the shared item
 * list by addItem. Each add, change or remove reported by the ItemListManager recalculates the
 * difference against the baseline lines held in mathDifferenceHelper and refreshes the save state.
 * Saving compares the lines with that baseline first and asks for confirmation when any line is
 * short or over.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.adapter.DetailAdapter;
import com.garsavel.merchantassistant.base.button.IButton;
import com.garsavel.merchantassistant.base.create.CreateFrom;
import com.garsavel.merchantassistant.base.create.CreateType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.list.ItemListManager;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.type.yunfan.YunFanFactory;
import com.garsavel.merchantassistant.base.product.type.yuyun.YuYunFactory;
import com.garsavel.merchantassistant.base.provider.LinerLayoutViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.OrderEditView;
import com.garsavel.merchantassistant.bean.ShopCartParam;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.Item;
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.db.helper.ItemHelper;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.module.function.download.helper.DownloadDeliveryHelper;
import com.garsavel.merchantassistant.module.function.download.helper.DownloadTemplateHelper;
import com.garsavel.merchantassistant.module.function.momento.OrderMemento;
import com.garsavel.merchantassistant.module.function.print.PrinterUtils;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.DeliveryPrice;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.dialog.DeliveryOutNewDialog;
import com.garsavel.merchantassistant.ui.dialog.ListCommunication;
import com.garsavel.merchantassistant.ui.dialog.MathDiffDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper;
import com.garsavel.merchantassistant.ui.helper.GetOrderDetailAPIHelper;
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper;
import com.garsavel.merchantassistant.ui.helper.MathDifferenceHelper2;
import com.garsavel.merchantassistant.ui.helper.ShareHelper;
import com.garsavel.merchantassistant.ui.mvp.model.DeliveryPriceDataSource;
import com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryOutDetailPresenter;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.adapter.DifferenceDetailAdapter;
import com.garsavel.merchantassistant.ui.viewprovider.AuditView;
import com.garsavel.merchantassistant.ui.viewprovider.BranchView;
import com.garsavel.merchantassistant.ui.viewprovider.GoodsViewWithCart;
import com.garsavel.merchantassistant.ui.viewprovider.MyProvider;
import com.garsavel.merchantassistant.ui.viewprovider.OriginalView;
import com.garsavel.merchantassistant.ui.viewprovider.PrintView;
import com.garsavel.merchantassistant.ui.viewprovider.SaveView;
import com.garsavel.merchantassistant.ui.viewprovider.ShareView;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.convert.Convert;
import com.garsavel.merchantassistant.util.convert.ConvertHelper;
import com.garsavel.merchantassistant.util.interceptor.ItemDeptInterceptorUtil;
import com.garsavel.merchantassistant.util.interceptor.TemplateInterceptor;
import com.garsavel.merchantassistant.util.interceptor.TemplateInterceptorHelper;
import com.garsavel.merchantassistant.util.ktExpand.CalcUtilKt;

import helper.ToStringBuilderHelper;

import io.reactivex.Observable;

import kotlin.Unit;

import org.json.JSONObject;

import retrofit2.HttpException;

import app.defaults.AppHelper;

import app.config.AppSettings;

import app.util.CommonUtils;
import binder.LifecycleBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The generic arguments bind the base order-detail screen to DetailBean lines and
 * DeliveryOutDetailPresenter, which supplies the save, audit and delivery-price calls used below.
 */
public class DeliveryOutDetailActivity extends Hilt_DeliveryOutDetailActivity<DetailBean, DeliveryOutDetailPresenter> {

    /**
     * Converts between packing spec, piece counts and unit text for every row and every loaded
     * line, so every conversion in this screen goes through this single instance.
     */
    private final DeliverySheetTypeHelper deliverySheetTypeHelper = DeliverySheetTypeHelper.getInstance(this);
    /**
     * Fills the common cells of each row; onInitView sets its sheet type and setPriceGrant sets
     * its price visibility before any row is bound.
     */
    private final ConvertHelper<DetailBean> convertHelper = new ConvertHelper<>(getActivity());
    /**
     * Row binder for the line list; it adds the delivery-specific quantity, request and price text
     * on top of what convertHelper writes.
     */
    private final DetailAdapter<DetailBean, BaseViewHolder> adapter = new DifferenceDetailAdapter(R.layout.layout_detail_item_delivery_out, getList()) {
        @Override
        public void onConvert(BaseViewHolder helper, DetailBean item) {
            convertHelper.onConvert(helper, item);
            // The sort number is the 1-based layout position, so row 0 shows "1".
            helper.setText(R.id.tv_sort, String.valueOf(helper.getLayoutPosition() + 1));

            // The selected row keeps whatever background the selection applies. Other rows get the
            // flat item_click colour when their actual quantity is zero or negative, and the
            // checkable selector otherwise.
            if (getSelected() != helper.getLayoutPosition()) {
                if (PriceNumberHelper.getQty2(item.getActuralQty()) <= 0) {
                    helper.setBackgroundColor(helper.itemView.findViewWithTag("tag_item_content").getId(), mContext.getResources().getColor(R.color.item_click));
                } else {
                    helper.setBackgroundRes(helper.itemView.findViewWithTag("tag_item_content").getId(), R.drawable.selector_order_list_item_check);
                }
            }

            // setGone shows the request-quantity label only when oldPcs is non-blank, does not
            // display as "0", and the master carries a voucher number, which means the order was
            // built from a source document.
            helper.setGone(R.id.tv_request_num, CommonUtils.isNotBlank(item.getOldPcs()) && !TextUtils.equals("0", PriceNumberHelper.displayQty(item.getOldPcs())) && CommonUtils.isNotBlank(getMasterBean().getVoucherNo()))
                    .setText(R.id.tv_request_num, "要货数量 " + PriceNumberHelper.displayQty(item.getOldPcs()));

            String itemSize = ItemSizeHelper.getDisplayItemSize(item, getTransNo());
            String acturalPrice = item.getActuralPrice();
            String psSpecText = deliverySheetTypeHelper.convertPcsUnit(item.getPsSpec(), item.getUnitNo());
            // outQty is the quantity shown after the price. It is the piece count unless
            // ErpVersionType.isYunFan() holds, in which case it is the actual quantity.
            // outQty_before always keeps the piece count.
            String outQty = item.getPcs();
            String outQty_before = item.getPcs();
            if (ErpVersionType.isYunFan()) {
                outQty = item.getActuralQty();
            }

            // A blank size is replaced by an empty string so the cell never shows stale text from
            // a recycled row.
            if (!CommonUtils.isNotBlank(itemSize)) {
                itemSize = "";
            }
            helper.setText(R.id.tv_item_size, itemSize);

            // With prices visible, piece-spec lines show price × actual quantity with its unit,
            // followed by the piece count. For example, price 2.5, actual quantity 12 and 3 pieces
            // show about "¥2.5 × 12个，3…" with a subtotal from 2.5 × 12 = 30. Other lines multiply
            // the price by the piece count for the subtotal.
            if (showPrice()) {
                if (deliverySheetTypeHelper.isPcs(item.getPsSpec())) {
                    helper.setText(R.id.tv_price_num, "¥" + PriceNumberHelper.displayPrice(acturalPrice) + " × " + PriceNumberHelper.displayQty(item.getActuralQty()) + item.getUnitNo() + "，" + PriceNumberHelper.displayQty(outQty_before) + psSpecText);
                    helper.setText(R.id.tv_subAmt, "¥" + CalcUtilKt.round2Zero(CalcUtilKt.mulS2D(acturalPrice, item.getActuralQty())));
                } else {
                    helper.setText(R.id.tv_price_num, "¥" + PriceNumberHelper.displayPrice(acturalPrice) + " × " + PriceNumberHelper.displayQty(outQty) + psSpecText);
                    helper.setText(R.id.tv_subAmt, "¥" + CalcUtilKt.round2Zero(CalcUtilKt.mulS2D(acturalPrice, outQty_before)));
                }
                helper.setVisible(R.id.tv_subAmt, true);
            } else {
                // Without prices the row shows the same quantity text without the price part, and
                // the subtotal cell is hidden.
                if (deliverySheetTypeHelper.isPcs(item.getPsSpec())) {
                    helper.setText(R.id.tv_price_num, PriceNumberHelper.displayQty(item.getActuralQty()) + item.getUnitNo() + "，" + PriceNumberHelper.displayQty(outQty_before) + psSpecText);
                } else {
                    helper.setText(R.id.tv_price_num, PriceNumberHelper.displayQty(outQty) + psSpecText);
                }
                helper.setVisible(R.id.tv_subAmt, false);
            }

        }
    };
    /**
     * Created together with the adapter in initBaseViews and read by setPriceGrant, so
     * setPriceGrant can only run after onCreateView has built it.
     */
    private OrderEditView<DetailBean, DeliveryOutDetailPresenter> orderEditViewV1;
    /**
     * The header view fields below are filled only by the layouts that build them. For example,
     * the audited layout builds no deliveryCenterView, goodsView, saveView or auditView, which is
     * why most uses check for null.
     */
    private OriginalView originalView;
    private BranchView shopView;
    private BranchView deliveryCenterView;
    private GoodsViewWithCart goodsView;
    private PrintView printView;
    private ShareView shareView;
    private SaveView saveView;
    private AuditView auditView;
    /**
     * Supplies the compared quantity (mathQty) to the difference helper for both the baseline
     * lines and the current lines.
     */
    private final Convert<DetailBean, String> mathQtyConvert = new Convert<DetailBean, String>() {
        @Override
        public String convert(DetailBean item) {
            return item.getMathQty();
        }
    };
    /**
     * Holds the source-document lines that the current lines are compared against. It stays null
     * when the order has no source document; then startToSave saves directly and
     * goodInOriginalList answers false.
     */
    private MathDifferenceHelper2<DetailBean> mathDifferenceHelper;
    /**
     * Port name passed to GetOrderDetailAPIHelper to fetch the lines of the source request
     * document.
     */
    private static final String GetRequestInfo = "GetRequestInfo";
    /**
     * Lets the line-edit dialog step to the previous or next line of the current list and scroll
     * to it.
     */
    private ListCommunication mListCommunication;

    /**
     * Price visibility depends on the receiving branch's info, so it is recomputed whenever the
     * shop changes.
     */
    private boolean showPrice() {
        return DeliverySheetTypeHelper.showPrice(getBranchInfo());
    }

    /**
     * Port name used to fetch the lines of this delivery order itself, both on load and before
     * printing.
     */
    private static final String GetDeliveryInfo = "GetDeliveryInfo";

    /**
     * A blank sheet number returns without any request. The request is bound to the activity's
     * auto-dispose scope so it ends with the screen.
     */
    private void getDeliveryInfo(String sheetNo) {
        if (TextUtils.isEmpty(sheetNo)) {
            return;
        }
        Observable<List<DetailBean>> observable = GetOrderDetailAPIHelper.newBuilder().appContext(this).port(GetDeliveryInfo).sheetNo(sheetNo).build().api();
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable).subscribe(new ProgressSubscriber<>(this, this::onDeliveryInfoLoaded));
    }

    /**
     * Piece counts are converted before the list is set so rows and totals see converted values.
     * An empty result still replaces the list, but skips the new-state, difference, audit-state
     * and cart-parameter steps.
     */
    private void onDeliveryInfoLoaded(List<DetailBean> list) {
        for (DetailBean item : list) {
            item.setPcs(deliverySheetTypeHelper.convertPcs(item.getPsSpec(), item.getActuralQty(), item.getPcs()));
            item.setOldPcs(deliverySheetTypeHelper.convertOldPcs(item.getPsSpec(), item.getOriginalQty(), item.getOldPcs()));
        }
        setList(list);
        if (!list.isEmpty()) {
            setNew();
            // mathDifferenceHelper may already be set by onRequestDetailLoaded, which runs before
            // this request when the order has a voucher number.
            configureDifferenceFilter(mathDifferenceHelper, mathQtyConvert);
            calculateDifference();
            // When the confirm setting applies to this master's allocate flag, the loaded order is
            // switched to the audited state.
            if (SysSettingHelper.isPsOrderConfirm(getMasterBean().getAllocateFlag())) {
                setAudited();
            }
            initShopCartParams();
        }
    }

    /**
     * Calls the base audit handling first, then sends the sheet number and the current operator id
     * to the presenter. A separate callback class handles the response.
     */
    @Override
    public void audit() {
        super.audit();
        Observable<HttpResult> observable = mPresenter.auditOrder(getMasterBean().getSheetNo(), io.reactivex.exceptions.UserSession.getOperId());
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable).subscribe(new ProgressSubscriber<>(getActivity(), true, false, new DeliveryOutDetailActivity$12(this)));

    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.PEISONGCHUKU;
    }

    /**
     * Wires all listeners after the header views exist. It depends on onCreateView having run
     * initBaseViews, because setPriceGrant dereferences orderEditViewV1.
     */
    @Override
    public void onInitView() {
        setPriceGrant();
        convertHelper.setSheetType(getSheetNo());
        setOnPopupTitleClickListener(this::onPopupTitleClick);

        // Lines added for the same goods are merged according to the delivery model's strategy
        // before they reach the list.
        getItemListManager().setItemMergeStrategy(ProductFactory.instance(this).createDeliveryModel().getItemMergeStrategy());
        getItemListManager().addOnItemAddListener(new ItemListManager.onItemAddListener<DetailBean>() {
            @Override
            public void onPreItemAdd(DetailBean item) {
            }

            // Each change keeps the difference markers and the save/audit enablement in step with
            // the list.
            @Override
            public void onItemChanged(DetailBean item, int position) {
                calculateDifference();
                checkWhetherSaveState();
            }

            @Override
            public void onItemInserted(DetailBean item, int position, boolean isAppend) {
                calculateDifference();
                checkWhetherSaveState();
            }

            @Override
            public void onItemRemoved(DetailBean item, int position) {
                calculateDifference();
                checkWhetherSaveState();
            }
        });

        // Each listener is attached only when the current layout built that view.
        if (originalView != null) {
            originalView.setOnItemClickListener(this::onOriginalViewClick);
        }

        if (shopView != null) {
            shopView.setOnItemClickListener(this::onShopViewClick);
            shopView.setOnBranchChangeListener(this::onShopChanged);
        }

        if (deliveryCenterView != null) {
            deliveryCenterView.setOnItemClickListener(this::onDeliveryCenterViewClick);
            deliveryCenterView.setOnBranchChangeListener(this::onDeliveryCenterChanged);
        }

        if (goodsView != null) {
            goodsView.setOnSearchClickListener(this::onGoodsSearchClick);
            goodsView.setOnShoppingCartClickListener(this::onShopCartClick);
        }

        if (shareView != null) {
            shareView.setOnClickListener(this::onShareViewClick);
        }
        if (saveView != null) {
            saveView.setOnClickListener(this::onSaveViewClick);
        }
        if (auditView != null) {
            auditView.setOnClickListener2(this::onAuditViewClick);
        }
        if (printView != null) {
            printView.setOnClickListener(this::onPrintViewClick);
        }

        setOnItemClickListener(this::onDetailItemClick);
        setOnBackClickListener(this::handleBackClick);

        // onScan returns true to block a scan. It blocks when a shop or delivery centre view
        // exists with no branch chosen, or when the department check fails. Otherwise it sets the
        // search branch from the shop view, or from the master's branchIdDb when there is no shop
        // view.
        setOnEventListener(new BaseOrderDetailAty.OnEventListener() {
            @Override
            public boolean onScan() {
                if (shopView != null && CommonUtils.isNullOrBlank(shopView.getBranchId())) {
                    showToastWithVibrator("请选择收货门店");
                    return true;
                }
                if (deliveryCenterView != null && CommonUtils.isNullOrBlank(deliveryCenterView.getBranchId())) {
                    showToastWithVibrator("请选择配送中心");
                    return true;
                }
                //部门校验
                if (checkDepartment()) {
                    return true;
                }
                if (shopView != null) {
                    setBranchIdForSearch(shopView.getBranchId());
                } else {
                    setBranchIdForSearch(getMasterBean().getBranchIdDb());
                }
                return false;
            }

            @Override
            public void onStartActivityForSearch() {
                if (shopView != null) {
                    setBranchIdForSearch(shopView.getBranchId());
                }
            }
        });
        setSearchItemCall(this::onSearchItems);
        setTotalPcsGet(DeliveryOutDetailActivity::getPcsQty);

        // next and pre return null at the list ends and for a line not in the list. With 3 lines,
        // next of index 1 gives index 2, and next of index 2 fails 2 <= 1 and gives null.
        mListCommunication = new ListCommunication() {
            @Override
            public DetailBean next(DetailBean detailBean) {
                int index = getList().indexOf(detailBean);
                if (index != -1 && index <= getList().size() - 2) {
                    return getList().get(index + 1);
                }
                return null;
            }

            @Override
            public DetailBean pre(DetailBean detailBean) {
                int index = getList().indexOf(detailBean);
                if (index > 0) {
                    return getList().get(index - 1);
                }
                return null;
            }

            @Override
            public void scrollTo(DetailBean detailBean) {
                scrollToPosition(getList().indexOf(detailBean));
            }
        };
    }

    /**
     * Only the two popup titles are handled: "备注" opens the memo editor and "设置" opens settings
     * with request code 201. Any other title is ignored.
     */
    private void onPopupTitleClick(View view, String title) {
        if (!title.equals("备注")) {
            if (!title.equals("设置")) {
                return;
            }
            startActivityForSetting(201, getOrderSettingBundle(), null);
            return;
        }
        toChangeMemo();
    }

    /**
     * Builds a fresh master from the chosen source order; a null result is ignored. The source's
     * branchIdDb becomes this order's branchId, shown in the delivery centre view, and its
     * branchId becomes branchIdDb, shown in the shop view. The sheet number is "DS" followed by
     * the current time converted by FilterBean.longToString.
     */
    private void onOriginalOrderSelected(int requestCode, MasterBean bean) {
        if (bean != null) {
            MasterBean master = new MasterBean();
            master.setVoucherNo(bean.getSheetNo());
            master.setSheetNo(getTransNo() + FilterBean.longToString(System.currentTimeMillis()));
            master.setItemDptNo(bean.getItemDptNo());
            master.setItemDptName(bean.getItemDptName());
            master.setBranchId(bean.getBranchIdDb());
            master.setBranchName(bean.getBranchNameDb());
            master.setBranchIdDb(bean.getBranchId());
            master.setBranchNameDb(bean.getBranchName());
            setCreateFromOriginal();
            setCreateType(CreateType.ORIGINAL);
            setMasterBean(master);
            originalView.setDetail(master.getVoucherNo());
            if (shopView != null) {
                shopView.setBranchInfo(new BranchInfo(master.getBranchIdDb(), master.getBranchNameDb()));
            }
            if (deliveryCenterView != null) {
                deliveryCenterView.setBranchInfo(new BranchInfo(master.getBranchId(), master.getBranchName()));
            }
            setDepartmentName(master.getItemDptName());
            // The source lines are fetched only after the branches are set, because
            // loadOriginalDetailFromCreate may need the delivery centre id.
            loadOriginalDetailFromCreate(master.getVoucherNo());
        }
    }

    /**
     * The source document can only be picked while the list is empty. When
     * ErpVersionType.isYunFan() holds, a delivery centre is required first. The picker receives
     * the centre as "branch" and the shop as "intent_str".
     */
    private void onOriginalViewClick(View view) {
        if (!getList().isEmpty()) {
            showToastWithVibrator("不能修改");
            return;
        }
        if (ErpVersionType.isYunFan() && CommonUtils.isNullOrBlank(deliveryCenterView.getBranchId())) {
            showToastWithVibrator("请选择配送中心");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putStringArray("METHOD", new String[]{"GetRequestOrilist"});
        bundle.putString("branch", deliveryCenterView.getBranchId());
        bundle.putString("intent_str", shopView.getBranchId());
        bundle.putBoolean("priceGrant", GrantUtils.getInstance().checkDeliveryPriceGrant());
        startActivityForOriginal(DeliveryOriginalOrderActivity.class.getName(), bundle, this::onOriginalOrderSelected);
    }

    /**
     * A shop equal to the delivery centre (compared after trimming) is rejected. Outside the
     * YunFan/YuYun variants, the delivery model may supply a matching centre for the shop's
     * logbranchId; the shop's template and the centre's delivery data are then downloaded and the
     * centre view is filled.
     */
    private void onShopSelected(int requestCode, BranchInfo info) {
        if (info.getBranchId().trim().equals(deliveryCenterView.getBranchId().trim())) {
            showToast("配送中心与收货门店不能相同");
            return;
        }
        shopView.setBranchInfo(info);
        if (!ErpVersionType.isYunFanOrYuYun()) {
            BranchInfo deliveryCenterOfRequestGoods = ProductFactory.instance(getActivity()).createDeliveryModel()
                    .getDeliveryCenterOfRequestGoods(info.getLogbranchId());
            if (deliveryCenterOfRequestGoods != null) {
                DownloadTemplateHelper.getInstance().download(info.getBranchId());
                deliveryCenterView.setBranchInfo(deliveryCenterOfRequestGoods);
                download(deliveryCenterOfRequestGoods.getBranchId());
            }
        }
    }

    /**
     * The shop is locked once lines exist. When ErpVersionType.isYuYun() holds, a centre must be
     * chosen first and the shop list is scoped to that centre's id; otherwise it is scoped to the
     * app's shop code. The request code is 101.
     */
    private void onShopViewClick(View view) {
        if (!getList().isEmpty()) {
            showToastWithVibrator("不能修改收货门店");
            return;
        }
        if (ErpVersionType.isYuYun() && CommonUtils.isNullOrBlank(deliveryCenterView.getBranchId())) {
            showToastWithVibrator("请选择配送中心");
            return;
        }
        startActivityForBranch(101, "选择门店", getTransNo(), "BranchIdDb",
                ErpVersionType.isYuYun() ? deliveryCenterView.getBranchId() : AppHelper.getShopCode(),
                ProductFactory.instance(getApplicationContext()).createDeliveryModel()
                        .getShopFilterOfDeliveryOut(AppHelper.getShopCode()), this::onShopSelected);
    }

    /**
     * A null branch is ignored. Otherwise the price grant is recomputed first, because showPrice
     * reads the shop's branch info. The master is updated before the memento snapshot so the
     * snapshot holds the new shop, and then the cart parameters follow.
     */
    private void onShopChanged(BranchInfo info) {
        if (info != null) {
            setPriceGrant();
            getMasterBean().setBranchIdDb(info.getBranchId());
            getMasterBean().setBranchNameDb(info.getBranchName());
            getOrderMementoCaretaker().store(createMemento());
            download(info.getBranchId());
            setShopCartParamBranch(shopView.getBranchId());
            setShopCartParamDeliveryPriceClass(shopView.getDeliveryPriceClass());
        }
    }

    /**
     * Rejects a centre equal to the shop. When ErpVersionType.isYuYun() holds and a voucher
     * exists, the source lines are fetched again, because that request is scoped by the centre id.
     */
    private void onDeliveryCenterSelected(int requestCode, BranchInfo info) {
        if (info.getBranchId().trim().equals(shopView.getBranchId().trim())) {
            showToast("配送中心与收货门店不能相同");
            return;
        }
        deliveryCenterView.setBranchInfo(info);
        download(info.getBranchId());
        if (ErpVersionType.isYuYun() && !CommonUtils.isNullOrBlank(getMasterBean().getVoucherNo())) {
            loadOriginalDetailFromCreate(getMasterBean().getVoucherNo());
        }
    }

    /**
     * The centre is locked once lines exist. The request code is 102, and when
     * ErpVersionType.isYuYun() holds the choice is scoped by YuYunFactory.getShopId of the
     * selected shop.
     */
    private void onDeliveryCenterViewClick(View view) {
        if (!getList().isEmpty()) {
            showToastWithVibrator("不能修改配送中心");
            return;
        }
        startActivityForBranch(102, "选择配送中心", getTransNo(), "BranchId",
                ErpVersionType.isYuYun() ? YuYunFactory.getShopId(shopView.getBranchId()) : AppHelper.getShopCode(),
                ProductFactory.instance(getApplicationContext()).createDeliveryModel()
                        .getDeliveryCenterFilterOfRequestGoods(), this::onDeliveryCenterSelected);
    }

    /**
     * A null centre is ignored. The centre id is used both as the cart's delivery centre and as
     * its branchDb.
     */
    private void onDeliveryCenterChanged(BranchInfo info) {
        if (info != null) {
            getMasterBean().setBranchId(info.getBranchId());
            getMasterBean().setBranchName(info.getBranchName());
            getOrderMementoCaretaker().store(createMemento());
            setShopCartParamDeliveryCenter(deliveryCenterView.getBranchId());
            setShopCartParamBranchDb(deliveryCenterView.getBranchId());
        }
    }

    /**
     * Search needs both branches and a passing department check, in that order, and stops at the
     * first failure with a toast.
     */
    private void onGoodsSearchClick(View view) {
        if (CommonUtils.isNullOrBlank(shopView.getBranchId())) {
            showToastWithVibrator("请选择收货门店");
            return;
        }
        if (CommonUtils.isNullOrBlank(deliveryCenterView.getBranchId())) {
            showToastWithVibrator("请选择配送中心");
            return;
        }
        if (checkDepartment()) {
            return;
        }
        startActivityForSearchGoods();
    }

    /**
     * After the same checks, the cart receives a reversed copy of the list, so the current list
     * itself is not reordered.
     */
    private void onShopCartClick(View view) {
        if (CommonUtils.isNullOrBlank(shopView.getBranchId())) {
            showToastWithVibrator("请选择收货门店");
            return;
        }
        if (CommonUtils.isNullOrBlank(deliveryCenterView.getBranchId())) {
            showToastWithVibrator("请选择配送中心");
            return;
        }
        if (checkDepartment()) {
            return;
        }
        Bundle bundle = new Bundle();
        ArrayList<DetailBean> list = new ArrayList<>(getList());
        Collections.reverse(list);
        bundle.putSerializable("param", getShopCartParam(list));
        startActivityForShoppingCart(bundle);
    }

    /**
     * Shares this sheet number; the price-grant flag is combined with the value 2 by
     * ShareHelper.makePriceGrant.
     */
    private void onShareViewClick(View view) {
        ShareHelper.newBuilder(getOrderKind()).build()
                .share(getActivity(), getSheetNo(), ShareHelper.makePriceGrant(isPriceGrant(), 2));
    }

    private void onSaveViewClick(View view) {
        startToSave(null);
    }

    /**
     * The prompt reuses the audit button's text, which getCustomAuditButton sets to "确认" or "审核".
     */
    private void onAuditViewClick(View view) {
        new PromptDialog(getActivity(), "是否要" + getAuditButton().getText() + "单据？")
                .setBtn("否", "是").setCallBack(new PromptDialog.OkCallBack() {
            @Override
            public void btnOk() {
                audit();
            }
        }).show();
    }

    /**
     * Copies the server's price and quantity onto local lines with the same non-blank flowId and
     * recomputes their subtotals. Only matched lines count toward the new total; for example,
     * matches at 2 × 3 and 1.5 × 4 give 12. The master total is replaced only when at least one
     * line matched, and printing happens either way.
     */
    private void onPrintDetailLoaded(List<DetailBean> list) {
        if (list != null) {
            double totalAmt = 0.0;
            boolean changed = false;
            for (DetailBean item : list) {
                for (DetailBean detailBean : getList()) {
                    if (CommonUtils.isNotBlank(item.getFlowId()) && item.getFlowId().equals(detailBean.getFlowId())) {
                        detailBean.setActuralPrice(item.getActuralPrice());
                        detailBean.setActuralQty(item.getActuralQty());
                        detailBean.setSubAmt(PriceNumberHelper.amt(detailBean.getActuralPrice(), detailBean.getActuralQty()));
                        totalAmt = PriceNumberHelper.getAmt2(detailBean.getSubAmt()) + totalAmt;
                        changed = true;
                        break;
                    }
                }
            }
            if (changed) {
                getMasterBean().setTotalAmt(totalAmt);
            }
            PrinterUtils.getInstance().DeliveryOutMaster(getActivity(), getMasterBean(), getList(), isPriceGrant());
        }
    }

    /**
     * When ErpVersionType.isYunFan() holds, the local lines are printed as they are. Otherwise the
     * order's lines are fetched again so printed prices and quantities come from the server.
     */
    private void onPrintViewClick(View view) {
        if (ErpVersionType.isYunFan()) {
            PrinterUtils.getInstance().DeliveryOutMaster(getActivity(), getMasterBean(), getList(), isPriceGrant());
            return;
        }
        Observable<List<DetailBean>> observable = GetOrderDetailAPIHelper.newBuilder().appContext(this).port(GetDeliveryInfo)
                .sheetNo(getMasterBean().getSheetNo()).build().api();
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable).subscribe(new ProgressSubscriber<>(getActivity(), this::onPrintDetailLoaded));
    }

    /**
     * Stores the fetched delivery price and flag on the line. Promotion fields are set only when a
     * promotion object came back, and then the edit dialog opens.
     */
    private void onItemDeliveryPriceLoaded(DetailBean bean, DeliveryPrice price) {
        bean.setYunfanDeliveryPrice(price.getDeliveryPrice());
        bean.setDeliveryNormalFlag(price.getDeliveryPriceFlag());
        if (price.getDeliveryPromotePriceVo() != null) {
            bean.setDeliverySpecialOffer(price.getDeliveryPromotePriceVo().getDeliverySpecialOffer());
            bean.setMinDeliveryQty(price.getDeliveryPromotePriceVo().getMinDeliveryQty());
        }
        showDeliveryOutDialog(bean);
    }

    /**
     * When ErpVersionType.isYunFan() holds, a line that has no delivery price yet and did not come
     * from a source document gets its price fetched first. Blank ids are sent when a branch view
     * is missing.
     */
    private void onDetailItemClick(RecyclerView.Adapter adapter, View view, DetailBean bean, int position) {
        if (ErpVersionType.isYunFan() && CommonUtils.isNullOrBlank(bean.getYunfanDeliveryPrice()) && !bean.isOriginal()) {
            Observable<DeliveryPrice> observable = DeliveryPriceDataSource.getYunFanDeliveryPrice(getTransNo(),
                    shopView == null ? "" : shopView.getBranchId(),
                    deliveryCenterView != null ? deliveryCenterView.getBranchId() : "", bean.getItemSubno(),
                    bean.getItemId());
            LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable)
                    .subscribe(new ProgressSubscriber<>(this, "获取价格...", true, true,
                            (DeliveryPrice price) -> onItemDeliveryPriceLoaded(bean, price)));
            return;
        }
        showDeliveryOutDialog(bean);
    }

    /**
     * With unsaved changes the user must confirm leaving. Otherwise result code 100 is set when a
     * save or an audit succeeded during this visit. Returning true marks the back press as
     * handled.
     */
    private boolean handleBackClick() {
        if (isChanged()) {
            PromptDialog dialog = new PromptDialog(this, getString(R.string.order_exit_notice)).setBtn("否", "是");
            dialog.setCallBack(new PromptDialog.OkCallBack() {
                @Override
                public void btnOk() {
                    finish();
                }
            });
            dialog.show();
        } else {
            if (apiRequestState.getSaveSucceed() || apiRequestState.getAuditSucceed()) {
                setResult(100);
            }
            finish();
        }
        return true;
    }

    /**
     * Items from the shopping cart replace the whole list, and that happens even when the returned
     * list is empty. Additions are refused when the order-detail request was made and did not
     * succeed.
     */
    private void onSearchItems(List<DetailBean> list, SearchItemFrom searchItemFrom) {
        if (SearchItemFrom.ShoppingCart == searchItemFrom) {
            getItemListManager().removeAllItem();
        }
        if (list != null && !list.isEmpty()) {
            if (apiRequestState.getInvokeOrderDetailRequest() && !apiRequestState.getLoadOrderDetailSucceed()) {
                showToast(getString(R.string.getOrderDetailFail));
                return;
            }
            // For manual and scanned additions, only the first item goes through the template
            // check, and only when a delivery centre is set. A true result from the interceptor
            // cancels the whole addition.
            if (SearchItemFrom.Manual == searchItemFrom || SearchItemFrom.Scanner == searchItemFrom) {
                TemplateInterceptorHelper<DetailBean> helper = new TemplateInterceptorHelper<>();
                if (deliveryCenterView != null && CommonUtils.isNotBlank(deliveryCenterView.getBranchId())) {
                    helper.registerInterceptor(new TemplateInterceptor<>(true, deliveryCenterView.getBranchId()));
                }
                if (helper.interceptor(list.get(0))) {
                    return;
                }
            }
            // On a source-based order, each item outside the source lines waits for its own
            // confirmation, while the items in the source are added right away one by one.
            if (isOriginal()) {
                for (DetailBean addBean : list) {
                    if (!goodInOriginalList(addBean)) {
                        new PromptDialog(getActivity(), "【" + addBean.getItemName() + "】不在原单中，是否添加？")
                                .setBtn("否", "是").setCallBack(new PromptDialog.OkCallBack() {
                            @Override
                            public void btnOk() {
                                setupAddBean(Collections.singletonList(addBean), searchItemFrom);
                            }
                        }).show();
                        continue;
                    }
                    setupAddBean(Collections.singletonList(addBean), searchItemFrom);
                }
            } else {
                setupAddBean(list, searchItemFrom);
            }
        }
    }

    @Override
    public String title() {
        return "配送出库";
    }

    /**
     * initBaseViews must come first because every layout and later listener depends on the adapter
     * and orderEditViewV1. The difference filter is enabled only for a non-empty approve flag
     * other than "1".
     */
    @Override
    public void onCreateView(CreateType selectedCreateType, MasterBean master) {
        initBaseViews();
        if (selectedCreateType == CreateType.MANUAL) {
            initManualCreateViews();
        } else if (selectedCreateType == CreateType.DRAFT) {
            initDraftViews(master);
        } else {
            initExistingOrderViews(master);
        }
        String approveFlag = master.getApproveFlag();
        if (!TextUtils.isEmpty(approveFlag) && !"1".equals(approveFlag)) {
            enableDifferenceFilter();
        }
        // The cart price-grant flag is set after the layout is built, because the layout may have
        // changed the price grant.
        setupVersionSpecificViews();
        setShopCartParamPriceGrant(isPriceGrant());
    }

    /**
     * The cart button stays only for the YuShang/ZhiYing, YuYun and WaXiao variants. When
     * ErpVersionType.isYuYun() holds, the share button is also hidden.
     */
    private void setupVersionSpecificViews() {
        if (!(ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isYuYun() || ErpVersionType.isWaXiao())) {
            if (goodsView != null) {
                goodsView.setCartBtnVisible(false);
            }
        }
        if (ErpVersionType.isYuYun()) {
            if (shareView != null) {
                //芋云配送开单页取消分享按钮
                shareView.getProvideContent().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a read-only header. Order status "0" shows one status image and any other status
     * shows another; the confirm flag on an unaudited order overrides both with the third image.
     * shopView is built but not added to the header; it only serves branch lookups such as
     * getBranchInfo.
     */
    private void initAuditedViews(MasterBean master, LinerLayoutViewProvider provider) {
        MyProvider contentProvider = MyProvider.newBuilder(this)
                .title1("收货门店").name1(master.getBranchNameDb())
                .title2("配送中心").name2(master.getBranchName())
                .title3("部门").name3(master.getItemDptName())
                .build();
        printView = PrintView.newBuilder().buttonView(getPrintButton()).appContext(this).clickable(true).build();
        setPrintView(printView);
        if ("0".equals(getOrderStatus())) {
            contentProvider.getImageView().setImageResource(R.mipmap.daishouhuo);
        } else {
            contentProvider.getImageView().setImageResource(R.mipmap.yishouhuo);
        }

        if (SysSettingHelper.isPsOrderConfirm(getMasterBean().getAllocateFlag()) && !isOrderAudit()) {
            contentProvider.getImageView().setImageResource(R.mipmap.yiqueren);
        }
        provider.addView(contentProvider);

        shareView = ShareView.newBuilder().buttonView(getShareButton()).appContext(this).clickable(true).build();

        shopView = BranchView.newBuilder(this, "收货门店").branchInfo(new BranchInfo(master.getBranchIdDb(), master.getBranchNameDb())).build();


        setShareView(shareView);

        setEditable(false);
    }

    /**
     * The button reads "确认" only outside the YunFan/YuYun variants and only when sorting or
     * rechecking is required. In every other case it reads "审核".
     */
    private IButton getCustomAuditButton() {
        IButton auditButton = getAuditButton();

        //非云帆、芋云且需分拣或复核时显示确认，否则显示审核
        boolean confirm = SysSettingHelper.isPsMustAllocate()
                || SysSettingHelper.isPsMustReCheck();
        auditButton.setText(!ErpVersionType.isYunFanOrYuYun()
                && confirm
                ? "确认" : "审核");
        return auditButton;
    }

    /**
     * Builds the editable header for a saved but unaudited order. When the confirm setting applies
     * to this master's allocate flag, editing is still turned off.
     */
    private void initUnauditedViews(MasterBean master, LinerLayoutViewProvider provider) {
        setCreateFromNoAudit();
        shopView = BranchView.newBuilder(this, "收货门店").branchInfo(new BranchInfo(master.getBranchIdDb(), master.getBranchNameDb())).build();
        deliveryCenterView = BranchView.newBuilder(this, "配送中心").divider(isShowDepartment() || isLandscape()).branchInfo(new BranchInfo(master.getBranchId(), master.getBranchName())).build();
        goodsView = GoodsViewWithCart.newBuilder(this).build();
        shareView = ShareView.newBuilder().buttonView(getShareButton()).appContext(this).build();
        printView = PrintView.newBuilder().buttonView(getPrintButton()).appContext(this).build();
        saveView = SaveView.newBuilder().buttonView(getSaveButton()).appContext(this).build();
        auditView = AuditView.newBuilder().buttonView(getCustomAuditButton()).appContext(this).build();
        setShareView(shareView);
        setPrintView(printView);
        setAuditView(auditView);
        setSaveView(saveView);

        provider.addView(shopView);
        provider.addView(deliveryCenterView);
        appendDepartmentView(provider);
        provider.addView(goodsView);

        if (SysSettingHelper.isPsOrderConfirm(master.getAllocateFlag())) {
            setEditable(false);
        }
    }

    /**
     * Reuses one memento object so earlier entries such as the saved list stay next to the
     * refreshed master and create-from values.
     */
    @Override
    public OrderMemento createMemento() {
        super.createMemento();
        if (orderMemento == null) {
            orderMemento = new OrderMemento();
        }
        orderMemento.put("masterBean", getMasterBean());
        orderMemento.put("createFrom", getCreateFrom());
        return orderMemento;
    }

    @Override
    public void restoreMemento(OrderMemento orderMemento) {
        // Keeps the restored memento, because initDraftViews reads its "createFrom" and "list"
        // entries.
        super.restoreMemento(orderMemento);
        this.orderMemento = orderMemento;
    }

    private OrderMemento orderMemento;

    /**
     * Requires orderMemento to be set by restoreMemento beforehand. The original-order header row
     * is added only for drafts whose create-from value is OriginalNew.
     */
    private void initDraftViews(MasterBean master) {
        LinerLayoutViewProvider provider = new LinerLayoutViewProvider(this);

        shopView = BranchView.newBuilder(this, "收货门店").branchInfo(new BranchInfo(master.getBranchIdDb(), master.getBranchNameDb())).build();
        deliveryCenterView = BranchView.newBuilder(this, "配送中心")
                .divider(isShowDepartment() || isLandscape())
                .branchInfo(new BranchInfo(master.getBranchId(), master.getBranchName())).build();
        goodsView = GoodsViewWithCart.newBuilder(this).build();
        shareView = ShareView.newBuilder().buttonView(getShareButton()).appContext(this).build();
        printView = PrintView.newBuilder().buttonView(getPrintButton()).appContext(this).build();
        saveView = SaveView.newBuilder().buttonView(getSaveButton()).appContext(this).build();
        auditView = AuditView.newBuilder().buttonView(getCustomAuditButton()).appContext(this).build();

        setShareView(shareView);
        setPrintView(printView);
        setAuditView(auditView);
        setSaveView(saveView);

        CreateFrom templateTempCreateFrom = (CreateFrom) orderMemento.get("createFrom");
        if (CreateFrom.OriginalNew == templateTempCreateFrom) {
            originalView = OriginalView.newBuilder().appContext(this).detail(master.getVoucherNo()).build();
            provider.addView(originalView);
        }
        provider.addView(shopView);
        provider.addView(deliveryCenterView);
        appendDepartmentView(provider);

        provider.addView(goodsView);
        setHeaderViewProvider(provider);

        setCreateFrom(templateTempCreateFrom);

        // With a voucher, the source lines load first so the difference baseline exists before the
        // draft list is restored.
        if (!TextUtils.isEmpty(master.getVoucherNo())) {
            Observable<List<DetailBean>> observable = loadOriginalDetail(master.getVoucherNo(), false);

            LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable).subscribe(new ProgressSubscriber<>(this, this::onDraftOriginalLoaded));
            return;
        }
        // The restore is posted to run after the current message on this thread, once the header
        // setup has finished.
        new Handler().post(this::restoreDraftList);
    }

    /**
     * Converts the source piece counts and copies them into mathQty, so the baseline compares
     * piece counts. The helper is built here before the draft list is restored.
     */
    private void onDraftOriginalLoaded(List<DetailBean> list) {
        for (DetailBean item : list) {
            item.setActuralQty(item.getActuralQty());
            item.setPcs(deliverySheetTypeHelper.convertPcsFromRequest(item.getPsSpec(), item.getActuralQty(), item.getPcs()));
            item.setMathQty(item.getPcs());
        }
        configureDifferenceFilter(mathDifferenceHelper = new MathDifferenceHelper2<>(list), mathQtyConvert);
        new Handler().post(this::restoreDraftListWithDifference);
    }

    /**
     * A draft saved without lines leaves the list unchanged, but the cart parameters and the
     * difference are still refreshed.
     */
    private void restoreDraftListWithDifference() {
        List<DetailBean> list = (List<DetailBean>) orderMemento.get("list");
        if (list != null) {
            setList(list);
            setNew();
            checkWhetherSaveState();
        }
        initShopCartParams();
        calculateDifference();
    }

    private void restoreDraftList() {
        List<DetailBean> list = (List<DetailBean>) orderMemento.get("list");
        if (list != null) {
            setList(list);
            setNew();
            checkWhetherSaveState();
        }
        initShopCartParams();
    }

    /**
     * Saving is enabled only with a shop, a delivery centre (not required when
     * ErpVersionType.isZhiHaiJingOrYunJing() holds) and at least one line.
     */
    private void checkWhetherSaveState() {
        if (shopView == null || !CommonUtils.isNotBlank(shopView.getBranchId())) {
            setHasNotGoods();
            return;
        }
        if (!ErpVersionType.isZhiHaiJingOrYunJing()) {
            if (deliveryCenterView == null || !CommonUtils.isNotBlank(deliveryCenterView.getBranchId())) {
                setHasNotGoods();
                return;
            }
        }

        if (getList() == null || getList().isEmpty()) {
            setHasNotGoods();
            return;
        }
        setHasGoods();
    }

    /**
     * When ErpVersionType.isYuYun() holds, a voucher containing a comma skips the baseline and
     * loads only the order's own lines. Otherwise the source lines load first and the own lines
     * load afterwards, so onDeliveryInfoLoaded finds the baseline ready.
     */
    private void loadOriginalAndOrderDetail(MasterBean master) {
        if (CommonUtils.isNotBlank(master.getVoucherNo())) {
            if (ErpVersionType.isYuYun() && master.getVoucherNo().contains(",")) {
                getDeliveryInfo(master.getSheetNo());
                return;
            }
            // An approve flag of "1" sets isYJFlag, which leaves the sheet type out of the source
            // request.
            boolean isYJFlag = "1".equals(master.getApproveFlag());
            Observable<List<DetailBean>> observable = loadOriginalDetail(master.getVoucherNo(), isYJFlag);

            LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable).subscribe(new ProgressSubscriber<>(this,
                    (List<DetailBean> list) -> onRequestDetailLoaded(master, list)));
        } else {
            getDeliveryInfo(master.getSheetNo());
        }
    }

    /**
     * Builds the baseline from converted piece counts before requesting the order's own lines, so
     * the ordering between the two requests is fixed.
     */
    private void onRequestDetailLoaded(MasterBean master, List<DetailBean> list) {
        for (DetailBean item : list) {
            item.setActuralQty(item.getActuralQty());
            item.setPcs(deliverySheetTypeHelper.convertPcsFromRequest(item.getPsSpec(), item.getActuralQty(), item.getPcs()));
            item.setMathQty(item.getPcs());
        }
        mathDifferenceHelper = new MathDifferenceHelper2<>(list);
        getDeliveryInfo(master.getSheetNo());
    }

    /**
     * Adds the delivery centre id only when ErpVersionType.isYuYun() holds and the centre view
     * exists.
     */
    private Observable<List<DetailBean>> loadOriginalDetail(String voucherNo, boolean isYJFlag) {
        GetOrderDetailAPIHelper.Builder builder = GetOrderDetailAPIHelper.newBuilder().appContext(this).port(GetRequestInfo).sheetNo(voucherNo);
        if (!isYJFlag) {
            builder.sheetType(getTransNo());
        }
        if (ErpVersionType.isYuYun()) {
            if (deliveryCenterView != null) {
                builder.branchIdDb(deliveryCenterView.getBranchId());
            }
        }
        return builder.build().api();
    }

    /**
     * Skips the request when there is no voucher or no centre view, and also when
     * ErpVersionType.isYuYun() holds and no centre is chosen yet. The YunFan/YuYun variants scope
     * the request by the centre id.
     */
    private void loadOriginalDetailFromCreate(String voucherNo) {
        if (!TextUtils.isEmpty(voucherNo) && deliveryCenterView != null && (!ErpVersionType.isYuYun() || !CommonUtils.isNullOrBlank(deliveryCenterView.getBranchId()))) {
            GetOrderDetailAPIHelper.Builder builder = GetOrderDetailAPIHelper.newBuilder().appContext(this).port(GetRequestInfo).sheetNo(voucherNo).sheetType(getTransNo());
            if (ErpVersionType.isYunFanOrYuYun()) {
                builder.branchIdDb(deliveryCenterView.getBranchId());
            }
            Observable<List<DetailBean>> observable = builder.build().api();
            LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable).subscribe(new ProgressSubscriber<>(this, this::onCreateOriginalLoaded));
        }
    }

    /**
     * Turns each source line into a new line: its detail id moves to sourceDetailId and is
     * cleared, and the flow id is kept as oldFlowId. originalQty, oldPcs and mathQty record the
     * source values before any zeroing, so the baseline keeps the requested amounts even when the
     * editable quantities are reset.
     */
    private void onCreateOriginalLoaded(List<DetailBean> list) {
        boolean clearFreshQty = AppSettings.isDeliveryUseOldOrderFreshNumber();
        for (DetailBean item : list) {
            item.setSourceDetailId(item.getDetailId());
            item.setDetailId(null);
            item.setOriginal(true);
            item.setOldFlowId(item.getFlowId());
            item.setActuralQty(item.getActuralQty());
            item.setPcs(deliverySheetTypeHelper.convertPcsFromRequest(item.getPsSpec(), item.getActuralQty(), item.getPcs()));
            item.setOriginalQty(item.getActuralQty());
            item.setOldPcs(item.getPcs());
            item.setMathQty(item.getPcs());
            // For WaXiao piece-spec lines, the unit is taken from the local goods record when that
            // record exists.
            if (ErpVersionType.isWaXiao() && deliverySheetTypeHelper.isPcs(item.getPsSpec())) {
                Item goods = ItemHelper.getItem(item.getItemId());
                if (goods != null) {
                    item.setUnitNo(goods.getUnitNo());
                }
            }
            // With the original-quantity setting on, every line starts at zero. Otherwise only
            // fresh lines are zeroed, and only when the fresh-number setting is on.
            if (isOriginalNumSetting()) {
                item.setActuralQty("0");
                item.setPcs("0");
                item.setSubAmt("0");
                continue;
            }
            if (clearFreshQty && deliverySheetTypeHelper.isFresh(item.getFreshFlag())) {
                item.setActuralQty("0");
                item.setPcs("0");
                item.setSubAmt("0");
            }
        }
        // The user picks the department before the lines are placed on the order.
        ItemDeptInterceptorUtil.toSelectItemDept(list, getTransNo(), this, (depts, selected) -> onItemDeptSelected((List<DetailBean>) depts, selected));
    }

    /**
     * On confirmation, the department comes from the lines, the list is set and a new baseline is
     * built from the same lines. Cancelling clears the source label on the original view.
     * Unit.INSTANCE satisfies the Kotlin callback's return type.
     */
    private Unit onItemDeptSelected(List<DetailBean> list, Boolean selected) {
        if (selected) {
            setMasterDeptNo(list);
            setList(list);
            if (!list.isEmpty()) {
                setNew();
            }
            configureDifferenceFilter(mathDifferenceHelper = new MathDifferenceHelper2<>(list), mathQtyConvert);
            calculateDifference();
        } else {
            originalView.setDetail("");
        }
        return Unit.INSTANCE;
    }

    private void initBaseViews() {
        setOrderEditView(orderEditViewV1 = new OrderEditView<>(this));
        setAdapter(adapter);
    }

    /**
     * Audit state "0" builds the editable layout, except for YuShang orders under the confirm
     * setting, which get the read-only layout and no scan button. State "1" is read-only. Any
     * other value leaves the header empty, but the lines still load.
     */
    private void initExistingOrderViews(MasterBean master) {
        LinerLayoutViewProvider provider = new LinerLayoutViewProvider(this);
        switch (getOrderAudit()) {
            case "0":
                if (ErpVersionType.isYuShang() && SysSettingHelper.isPsOrderConfirm(getMasterBean().getAllocateFlag())) {
                    initAuditedViews(master, provider);
                    setScanButtonVisibility(false);
                } else {
                    initUnauditedViews(master, provider);
                    // The editable path downloads delivery data for the centre and the template
                    // for the shop.
                    download(deliveryCenterView.getBranchId());
                    DownloadTemplateHelper.getInstance().download(shopView.getBranchId());
                }
                break;
            case "1":
                initAuditedViews(master, provider);
                break;
            default:
                break;
        }

        setHeaderViewProvider(provider);
        loadOriginalAndOrderDetail(master);
    }

    /**
     * A manual order starts with empty branch views and an original-order row. setNew marks it as
     * a new order.
     */
    private void initManualCreateViews() {
        setCreateFromManual();

        LinerLayoutViewProvider provider = new LinerLayoutViewProvider(this);

        originalView = OriginalView.newBuilder().appContext(this).build();
        shopView = BranchView.newBuilder(this, "收货门店").build();
        deliveryCenterView = BranchView.newBuilder(this, "配送中心").divider(isShowDepartment() || isLandscape()).build();
        goodsView = GoodsViewWithCart.newBuilder(this).build();
        shareView = ShareView.newBuilder().buttonView(getShareButton()).appContext(this).build();
        printView = PrintView.newBuilder().buttonView(getPrintButton()).appContext(this).build();
        saveView = SaveView.newBuilder().buttonView(getSaveButton()).appContext(this).build();
        auditView = AuditView.newBuilder().buttonView(getCustomAuditButton()).appContext(this).build();

        setShareView(shareView);
        setPrintView(printView);
        setAuditView(auditView);
        setSaveView(saveView);

        provider.addView(originalView);
        provider.addView(shopView);
        provider.addView(deliveryCenterView);
        appendDepartmentView(provider);
        provider.addView(goodsView);
        setHeaderViewProvider(provider);

        setNew();
    }

    /**
     * Branch values go to the cart parameters only when they are non-blank, so a missing branch
     * never overwrites an earlier value.
     */
    private void initShopCartParams() {
        setShopCartParamDeptNo(getMasterBean().getItemDptNo());
        setShopCartParamPriceGrant(isPriceGrant());
        if (shopView != null && CommonUtils.isNotBlank(shopView.getBranchId())) {
            setShopCartParamBranch(shopView.getBranchId());
            setShopCartParamDeliveryPriceClass(shopView.getDeliveryPriceClass());
        }
        if (deliveryCenterView != null && CommonUtils.isNotBlank(deliveryCenterView.getBranchId())) {
            setShopCartParamDeliveryCenter(deliveryCenterView.getBranchId());
            setShopCartParamBranchDb(deliveryCenterView.getBranchId());
        }
        setShopCartParamShopCartBeans(getList());
    }

    /**
     * Points the settings screen at the scan and original-quantity setting keys used by this order
     * type.
     */
    @Override
    public Bundle getOrderSettingBundle() {
        Bundle orderSettingBundle = new Bundle();
        orderSettingBundle.putString("ScanQuantityControl", KEY_SCAN_SETTING);
        orderSettingBundle.putString("OriginalQuantityControl", KEY_ORIGINAL_SETTING);
        return orderSettingBundle;
    }

    /**
     * The total-piece counter sums piece counts, not actual quantities.
     */
    private static double getPcsQty(DetailBean item) {
        return PriceNumberHelper.getQty2(item.getPcs());
    }

    /**
     * With a baseline, the current lines are compared with it first and the result decides whether
     * to save. Without one, the order is saved at once.
     */
    private void startToSave(SaveListener saveListener) {
        if (mathDifferenceHelper != null) {
            mathDifferenceHelper.math(getList(), mathQtyConvert,
                    (lessCount, moreCount, totalCount) -> onMathDifferenceResult(saveListener, lessCount, moreCount, totalCount));
        } else {
            realSave(saveListener);
        }
    }

    /**
     * The list is refreshed before deciding, so the rows reflect the latest comparison. It saves
     * only when no line is short or over; otherwise it shows the counts, for example 2 short, 1
     * over, 10 in total.
     */
    private void onMathDifferenceResult(SaveListener saveListener, int lessCount, int moreCount, int totalCount) {
        getItemListManager().notifyDateChanged();
        if (lessCount == 0 && moreCount == 0) {
            realSave(saveListener);
            return;
        }
        showMathDiffDialog(lessCount, moreCount, totalCount, saveListener);
    }

    /**
     * The check option shows only the differing lines and does not save; confirming saves despite
     * the differences.
     */
    private void showMathDiffDialog(int lessCount, int moreCount, int totalCount, SaveListener saveListener) {
        new MathDiffDialog(getActivity(), lessCount, moreCount, totalCount).setCallBack(new MathDiffDialog.CallBackAdapter() {
            @Override
            public void btnCheckDifference() {
                showDifferenceOnly();
            }

            @Override
            public void btnOk() {
                realSave(saveListener);
            }
        }).setBtn("否", "是").show();
    }

    /**
     * Gives code outside this class access to the private saveView.
     */
    static SaveView getSaveView(DeliveryOutDetailActivity activity) {
        return activity.saveView;
    }

    /**
     * An empty list does nothing. A list whose actual quantities add up to zero or less is refused
     * with a prompt. The total amount is rounded to 2 places before it is sent.
     */
    private void realSave(SaveListener saveListener) {
        if (getList().isEmpty()) return;
        double totalQty = 0;
        for (DetailBean item : getList()) {
            totalQty = ToStringBuilderHelper.addActuralQty(item, totalQty);
        }
        if (totalQty <= 0) {
            new PromptDialog(this, "商品数量不能全部为0").hideCancel().show();
            return;
        }
        saveView.setSaving(true);
        save();
        Observable<SaveRespBean> observable = mPresenter.saveOrder(getMasterBean(), getList(), getRemark(), CommonUtils.roundDouble(getTotalAmt(), 2));
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable).subscribe(new ProgressSubscriber<SaveRespBean>(getActivity(), "", true, false, false, new DeliveryOutDetailActivity$9(this, saveListener)));
    }

    /**
     * Fails with an exception when the counts differ, which makes the mapped observable emit an
     * error. Each price goes to the first line with the same sub-number and item id; prices
     * without a match are skipped.
     */
    private List<DetailBean> applyYunfanDeliveryPrice(List<DetailBean> list, List<DeliveryPrice> deliveryPrices) throws Exception {
        if (deliveryPrices.size() != list.size()) {
            throw new Exception("取价异常，返回商品数量异常");
        }

        Iterator<DeliveryPrice> iterator = deliveryPrices.iterator();
        while (iterator.hasNext()) {
            DeliveryPrice deliveryPrice = iterator.next();
            DetailBean detailBean = null;
            Iterator<DetailBean> iterator2 = list.iterator();
            while (true) {
                if (iterator2.hasNext()) {
                    DetailBean item = iterator2.next();
                    if (TextUtils.equals(deliveryPrice.getItemSubno(), item.getItemSubno()) && TextUtils.equals(deliveryPrice.getItemCode(), item.getItemId())) {
                        detailBean = item;
                        break;
                    }
                    continue;
                }
                break;
            }

            if (detailBean != null) {
                // Lines of the same goods already in the order are collected before pricing, so
                // their quantities and spec can be inherited.
                ArrayList<DetailBean> itemsOfList = new ArrayList<>();
                for (DetailBean productBean : getList()) {
                    if (same(productBean, detailBean)) {
                        itemsOfList.add(productBean);
                    }
                }

                YunFanFactory.setupDeliveryPrice(detailBean, deliveryPrice);
                Pair<String, String> pair = YunFanFactory.getDeliveryPrice(detailBean, detailBean.getActuralQty());
                detailBean.setActuralPrice(pair.first);
                detailBean.setDeliveryPriceFlag(pair.second);
                detailBean.setSubAmt(PriceNumberHelper.amt(detailBean.getActuralPrice(), detailBean.getActuralQty()));

                // A multiple-package line falls back to spec 1 unless an existing line of the same
                // goods supplies its spec. Piece counts are recalculated only when the spec is
                // positive.
                if (DetailBeanHelper.isMultiplePackage(detailBean)) {
                    detailBean.setPsSpec(1d);
                }

                if (!itemsOfList.isEmpty()) {
                    detailBean.setOriginalQty(itemsOfList.get(0).getOriginalQty());
                    detailBean.setOldPcs(itemsOfList.get(0).getOldPcs());
                    detailBean.setPsSpec(itemsOfList.get(0).getPsSpec());
                }

                if (PriceNumberHelper.getQty2(detailBean.getPsSpec()) > 0) {
                    ToStringBuilderHelper.updatePcsByPsSpec(detailBean, detailBean.getActuralQty());
                }
            }
        }

        return list;
    }

    /**
     * The dialog is shown before it is returned, so callers attach their callback to an already
     * visible dialog.
     */
    private DeliveryOutNewDialog getDeliveryOutNewDialog(DetailBean bean, boolean refreshInfo) {
        DeliveryOutNewDialog dialog = new DeliveryOutNewDialog(this, getTransNo(), getMasterBean(), bean, isPriceGrant(), deliveryCenterView == null ? "" : deliveryCenterView.getBranchId(), shopView == null ? "" : shopView.getBranchId(), shopView != null ? shopView.getDeliveryPriceClass() : "", isOriginal(), getList(), refreshInfo, mListCommunication);
        dialog.show();
        return dialog;
    }

    /**
     * Writes every edited field back to the line. changeItem runs only when the line is still in
     * the list, so it fires the list listeners that recalculate the difference. The memo is set
     * after that call.
     */
    private void showDeliveryOutDialog(DetailBean bean) {
        getDeliveryOutNewDialog(bean, false).setCallBack(new DeliveryOutNewDialog.CallBack() {
            @Override
            public void btnCancel() {
            }

            @Override
            public void btnOk(DetailBean bean, String itemSubno, String itemName, String unitNo, double unitFactor,
                              double psSpec, String acturalQty, String pcs, String acturalPrice, String retailPrice,
                              String yunfanDeliveryPrice, String deliverySpecialOffer, String minDeliveryQty,
                              boolean noRePrice, String deliveryPriceFlag, String memo) {
                bean.setUnitNo(unitNo);
                bean.setItemName(itemName);
                bean.setUnitFactor(unitFactor);
                bean.setPsSpec(psSpec);
                bean.setItemSubno(itemSubno);
                bean.setActuralQty(acturalQty);
                bean.setPcs(pcs);
                bean.setActuralPrice(acturalPrice);
                bean.setRetailPrice(retailPrice);
                bean.setSubAmt(PriceNumberHelper.amt(acturalPrice, acturalQty));
                bean.setNoRePrice(noRePrice);
                bean.setYunfanDeliveryPrice(yunfanDeliveryPrice);
                bean.setDeliverySpecialOffer(deliverySpecialOffer);
                bean.setMinDeliveryQty(minDeliveryQty);
                bean.setDeliveryPriceFlag(deliveryPriceFlag);
                if (getItemListManager().getList().contains(bean)) {
                    getItemListManager().changeItem(bean);
                }
                bean.setMemo(memo);
            }
        });
    }

    /**
     * A missing branch view is sent as an empty string.
     */
    private ShopCartParam getShopCartParam(List<DetailBean> list) {
        ShopCartParam shopCartParam = new ShopCartParam();
        shopCartParam.setSheetType(getTransNo());
        shopCartParam.setBranch(shopView != null ? shopView.getBranchId() : "");
        shopCartParam.setBranchDb(deliveryCenterView != null ? deliveryCenterView.getBranchId() : "");
        shopCartParam.setDeliveryCenter(deliveryCenterView != null ? deliveryCenterView.getBranchId() : "");
        shopCartParam.setDeliveryPriceClass(shopView != null ? shopView.getDeliveryPriceClass() : "");
        shopCartParam.setPriceGrant(isPriceGrant());
        shopCartParam.setShopCartBeans(list);
        return shopCartParam;
    }

    /**
     * Matches only by trimmed item id, so any unit or sub-number of the same goods counts as
     * present. Without a baseline it always answers false.
     */
    private boolean goodInOriginalList(DetailBean bean) {
        if (mathDifferenceHelper == null) {
            return false;
        }
        List<DetailBean> originalList = mathDifferenceHelper.getOriginalList();
        if (originalList != null && !originalList.isEmpty()) {
            for (int i = 0; i < originalList.size(); i++) {
                String itemId = bean.getItemId().trim();
                if (ToStringBuilderHelper.isSameItemId(originalList.get(i), itemId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Both pricing paths change the given beans in place, so startAdd uses the original list and
     * ignores the emitted result.
     */
    private void setupAddBean(List<DetailBean> list, SearchItemFrom from) {
        if (list == null) {
            return;
        }
        Observable<List<DetailBean>> observable;
        if (ErpVersionType.isYunFanOrYuYun()) {
            observable = setupYunfanDeliveryPrice(list);
        } else {
            observable = setupLocalPrice(list);
        }
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable)
                .subscribe(new ProgressSubscriber<>((List<DetailBean> result) -> startAdd(list, from)));
    }

    /**
     * With the scan-quantity setting on, for manual or scanned additions, only the first item
     * opens the dialog for its quantity and the rest are dropped. Otherwise each item is added in
     * order.
     */
    private void startAdd(List<DetailBean> list, SearchItemFrom from) {
        if (list != null && from != null && !list.isEmpty()) {
            if (isScanNumSetting(list.get(0)) && (SearchItemFrom.Manual == from || SearchItemFrom.Scanner == from)
                    && !list.isEmpty()) {
                getDeliveryOutNewDialog(list.get(0), true).setCallBack(new DeliveryOutNewDialog.CallBack() {
                    @Override
                    public void btnCancel() {
                    }

                    @Override
                    public void btnOk(DetailBean bean, String itemSubno, String itemName, String unitNo, double unitFactor,
                                      double psSpec, String acturalQty, String pcs, String acturalPrice, String retailPrice,
                                      String yunfanDeliveryPrice, String deliverySpecialOffer, String minDeliveryQty,
                                      boolean noRePrice, String deliveryPriceFlag, String memo) {
                        bean.setItemSubno(itemSubno);
                        bean.setItemName(itemName);
                        bean.setUnitNo(unitNo);
                        bean.setUnitFactor(unitFactor);
                        bean.setPsSpec(psSpec);
                        bean.setActuralQty(acturalQty);
                        bean.setPcs(pcs);
                        bean.setActuralPrice(acturalPrice);
                        bean.setRetailPrice(retailPrice);
                        bean.setSubAmt(PriceNumberHelper.amt(bean.getActuralPrice(), bean.getActuralQty()));
                        bean.setYunfanDeliveryPrice(yunfanDeliveryPrice);
                        bean.setDeliverySpecialOffer(deliverySpecialOffer);
                        bean.setMinDeliveryQty(minDeliveryQty);
                        bean.setNoRePrice(noRePrice);
                        bean.setDeliveryPriceFlag(deliveryPriceFlag);
                        bean.setMemo(memo);
                        addItem(bean);
                    }
                });
                return;
            }
            int size = list.size();
            for (int i = 0; i < size; i++) {
                addItem(list.get(i));
            }
        }
    }

    /**
     * Merges into the first line with the same item id, sub-number and unit factor. A zero
     * quantity or piece count counts as 1. For example, 6 actual and 2 pieces plus a zero-quantity
     * scan gives 7 and 3, and the spec becomes 7 / 3 = 2.33.
     */
    private void addItem(DetailBean bean) {
        List<DetailBean> sameItems = new ArrayList<>();
        for (DetailBean item : getList()) {
            if (same(bean, item)) {
                sameItems.add(item);
            }
        }
        if (!sameItems.isEmpty()) {
            DetailBean existing = sameItems.get(0);
            existing.setActuralQty(PriceNumberHelper.sumQty(existing.getActuralQty(),
                    PriceNumberHelper.getQty2(bean.getActuralQty()) == 0.0 ? "1" : bean.getActuralQty()));
            existing.setPcs(PriceNumberHelper.sumQty(existing.getPcs(),
                    PriceNumberHelper.getQty2(bean.getPcs()) != 0.0 ? bean.getPcs() : "1"));
            if (PriceNumberHelper.getQty2(existing.getPcs()) > 0.0) {
                existing.setPsSpec(CommonUtils.divideWithScale(PriceNumberHelper.getQty2(existing.getActuralQty()),
                        PriceNumberHelper.getQty2(existing.getPcs()), 2));
            }
            // When ErpVersionType.isYunFan() holds and repricing is allowed, the price is looked
            // up again for the merged quantity. Otherwise the new bean's price is used.
            if (ErpVersionType.isYunFan() && !bean.isNoRePrice()) {
                Pair<String, String> pair = YunFanFactory.getDeliveryPrice(bean, existing.getActuralQty());
                existing.setActuralPrice(pair.first);
                existing.setDeliveryPriceFlag(pair.second);
            } else {
                existing.setActuralPrice(bean.getActuralPrice());
            }
            existing.setSubAmt(PriceNumberHelper.amt(existing.getActuralPrice(), existing.getActuralQty()));
            getItemListManager().changeItem(existing);
            return;
        }
        getItemListManager().addItem(bean);
    }

    /**
     * The starting price is the item's delivery price. The local lookup is given the quantity of
     * the new item plus the quantity already on the order for the same goods; for example, 5 added
     * to 10 existing is priced at 15. A lookup of zero or less keeps the starting price.
     */
    private Observable<List<DetailBean>> setupLocalPrice(List<DetailBean> list) {

        Iterator<DetailBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            DetailBean detailBean = iterator.next();
            detailBean.setActuralPrice(detailBean.getDeliveryPrice());

            ArrayList<DetailBean> itemsOfList = new ArrayList<>();
            //计算商品数量
            double[] productQty = new double[]{0};
            for (DetailBean productBean : getList()) {
                if (same(detailBean, productBean)) {
                    itemsOfList.add(productBean);
                    productQty[0] = ToStringBuilderHelper.addActuralQty(productBean, productQty[0]);
                }
            }

            double price = DeliverySheetTypeHelper.getInstance(getActivity()).getDeliveryPrice(detailBean.getItemId(), detailBean.getItemSubno(), detailBean.getUnitNo(), detailBean.getUnitFactor(), PriceNumberHelper.getQty2(detailBean.getActuralQty()) + productQty[0], deliveryCenterView != null ? deliveryCenterView.getBranchId() : "", shopView != null ? shopView.getBranchId() : "", shopView != null ? shopView.getDeliveryPriceClass() : "");
            if (price > 0) {
                detailBean.setActuralPrice(PriceNumberHelper.getPrice(price));
            }
            detailBean.setSubAmt(PriceNumberHelper.amt(detailBean.getActuralPrice(), detailBean.getActuralQty()));
            if (DetailBeanHelper.isMultiplePackage(detailBean)) {
                detailBean.setPsSpec(1d);
            }
            if (!itemsOfList.isEmpty()) {
                detailBean.setOriginalQty(itemsOfList.get(0).getOriginalQty());
                detailBean.setOldPcs(itemsOfList.get(0).getOldPcs());
                detailBean.setPsSpec(itemsOfList.get(0).getPsSpec());
            }
            if (PriceNumberHelper.getQty2(detailBean.getPsSpec()) > 0) {
                ToStringBuilderHelper.updatePcsByPsSpec(detailBean, detailBean.getActuralQty());
            }
        }

        return Observable.just(list);
    }


    /**
     * The presenter call is mapped so its prices land on the same beans, and the list is emitted
     * only after applyYunfanDeliveryPrice succeeds.
     */
    private Observable<List<DetailBean>> setupYunfanDeliveryPrice(List<DetailBean> list) {
        Observable<List<DeliveryPrice>> deliveryPriceObservable = mPresenter.getItemDeliveryPrice(shopView == null ? "" : shopView.getBranchId(), deliveryCenterView != null ? deliveryCenterView.getBranchId() : "", list);

        return deliveryPriceObservable.map(deliveryPrices -> applyYunfanDeliveryPrice(list, deliveryPrices));
    }

    /**
     * Lines count as the same goods only when item id, sub-number and unit factor are all exactly
     * equal.
     */
    private boolean same(DetailBean productBean, DetailBean detailBean) {
        return productBean.getItemId().equals(detailBean.getItemId()) && productBean.getItemSubno().equals(detailBean.getItemSubno()) && productBean.getUnitFactor() == detailBean.getUnitFactor();
    }

    /**
     * One value drives the base screen, the edit view and the row binder, so all three agree on
     * whether prices are shown.
     */
    private void setPriceGrant() {
        boolean showPrice = showPrice();
        setPriceGrant(showPrice);
        orderEditViewV1.setShowPrice(showPrice);
        convertHelper.setPriceGrant(showPrice);
    }


    @Override
    public Map<String, Integer> getPopupTitle() {
        ArrayMap<String, Integer> popupTitles = new ArrayMap<>();
        popupTitles.put("备注", R.mipmap.ic_remark);
        popupTitles.put("设置", R.mipmap.ic_setting);
        return popupTitles;
    }

    @Override
    public String getTransNo() {
        return "DS";
    }

    /**
     * Cart items are not loaded for an unaudited order under the confirm setting, when either
     * branch is missing, or when the department check fails.
     */
    @Override
    public boolean loadingShopCartItems() {
        if (SysSettingHelper.isPsOrderConfirm(getMasterBean().getAllocateFlag()) && !isOrderAudit()) {
            return false;
        }
        if (shopView == null || CommonUtils.isNullOrBlank(shopView.getBranchId())) {
            return false;
        }
        if (deliveryCenterView == null || CommonUtils.isNullOrBlank(deliveryCenterView.getBranchId())) {
            return false;
        }
        if (checkDepartment()) {
            return false;
        }
        return true;
    }

    private void download(String branchId) {
        DownloadDeliveryHelper.getInstance().download(this, branchId);
    }

    /**
     * Without a shop view, the branch info is read from the database by the master's branchIdDb.
     */
    private BranchInfo getBranchInfo() {
        if (shopView != null) return shopView.getBranchInfo();

        return BranchInfoHelper.queryBranchInfo(getMasterBean().getBranchIdDb());
    }
}
