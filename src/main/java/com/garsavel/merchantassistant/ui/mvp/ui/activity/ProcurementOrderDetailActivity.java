/*
 * Shows and edits one purchase order of sheet type "PO". onCreateView builds the header views for
 * a new manual order, a restored draft, or a loaded order, and the loaded order's audit status
 * decides whether it is editable. onInitView wires every listener. Lines come in from search, the
 * scanner or the shopping cart, pass supplier and franchise checks, get priced remotely when
 * ErpVersionType.isYunFan() or locally otherwise, and reach the ItemListManager, whose change
 * events refresh the save state. Saving, auditing and receiving go through the presenter, and
 * header changes are stored to the memento caretaker.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.uber.autodispose.AutoDispose;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import logging.AppLog;
import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.adapter.DetailAdapter;
import com.garsavel.merchantassistant.base.button.Button;
import com.garsavel.merchantassistant.base.button.IButton;
import com.garsavel.merchantassistant.base.create.CreateFrom;
import com.garsavel.merchantassistant.base.create.CreateType;
import com.garsavel.merchantassistant.base.create.LifeCycle;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.list.ItemListManager;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.base.product.type.yunfan.YunFanFactory;
import com.garsavel.merchantassistant.base.provider.LinerLayoutViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.OrderEditView;
import com.garsavel.merchantassistant.bean.ShopCartParam;
import com.garsavel.merchantassistant.bean.SupPriceBean;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.MarkDetail;
import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.db.helper.ItemHelper;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.module.function.download.DownloadSpecPrice;
import com.garsavel.merchantassistant.module.function.download.helper.DeltaUpdatesHelper;
import com.garsavel.merchantassistant.module.function.mark.MarkDetailHelper;
import com.garsavel.merchantassistant.module.function.momento.OrderMemento;
import com.garsavel.merchantassistant.module.function.print.PrinterUtils;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.request.PurchasePriceResp;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.utils.ApiResultUtils;
import com.garsavel.merchantassistant.ui.dialog.ProcurementOrderDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;
import com.garsavel.merchantassistant.ui.helper.OrderHelper;
import com.garsavel.merchantassistant.ui.helper.ShareHelper;
import com.garsavel.merchantassistant.ui.mvp.contract.ProcurementOrderDetailContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.ProcurementOrderDetailPresenter;
import com.garsavel.merchantassistant.ui.viewprovider.AuditView;
import com.garsavel.merchantassistant.ui.viewprovider.BranchView;
import com.garsavel.merchantassistant.ui.viewprovider.GoodsViewWithCart;
import com.garsavel.merchantassistant.ui.viewprovider.MyProvider;
import com.garsavel.merchantassistant.ui.viewprovider.SaveView;
import com.garsavel.merchantassistant.ui.viewprovider.ShareView;
import com.garsavel.merchantassistant.ui.viewprovider.SupInfoView;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.convert.ConvertHelper;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;
import com.garsavel.merchantassistant.util.theme.ThemeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Lines are DetailBean rows. The presenter does the remote lookups, saving and auditing, while
 * this class keeps the header views, the line list and the row marks in step with one another.
 */
public class ProcurementOrderDetailActivity extends Hilt_ProcurementOrderDetailActivity<DetailBean, ProcurementOrderDetailPresenter> implements ProcurementOrderDetailContract.View {
    /**
     * Fills each row's views in the adapter's onConvert; onInitView sets its sheet type to "PO"
     * and its price grant before the adapter is built.
     */
    private final ConvertHelper<DetailBean> convertHelper = new ConvertHelper<>(getActivity());
    private BranchView shopView;
    private SaveView saveView;
    private SupInfo supInfo;
    private AuditView auditView;
    /**
     * Created in onCreateView only for an audited order that is awaiting receipt or partly
     * received, and only when the forbid-in-more setting is off. It stays null in every other
     * case, so onInitView wires its click only when the button exists.
     */
    private IButton receiverView;
    private DetailAdapter<DetailBean, BaseViewHolder> detailAdapter;
    /**
     * Set by save(listener) and called by saveOrderBack after a save succeeds; it is null when the
     * save starts from the save button.
     */
    private SaveListener saveListener;
    /**
     * Created lazily by createMemento and replaced by restoreMemento. The DRAFT branch of
     * onCreateView reads "createFrom" and "list" from it, so a draft needs restoreMemento to have
     * run first; otherwise the outer catch logs the exception.
     */
    private OrderMemento orderMemento;
    private ProcurementOrderDialog procurementOrderDialog;
    //商品标记的读写
    private MarkDetailHelper markDetailHelper;
    /**
     * Holds one key per marked line: itemId and itemSubno joined with no separator, so item "A1"
     * with subno "01" gives "A101". setListWithInit compares against this format when it sets each
     * line's select flag.
     */
    private List<String> mRemarkList = new ArrayList<>();
    private GoodsViewWithCart goodsView;
    private SupInfoView sup;
    /**
     * Cleared for audited ("1") and voided ("9") orders. onConvert uses it to show or hide each
     * row's delete button.
     */
    private boolean canEditEnabled = true;
    /**
     * Taken from the "itemid" intent extra. setListWithInit uses it to find the row to refresh
     * after the detail list loads.
     */
    private String searchItemId = "";

    /**
     * Prepares a detail list from the server or a draft before display. For every line it
     * normalizes the item id and sets the package spec: 1.0 for multiple-package units, otherwise
     * the cgSpec value. It then derives the piece count and restores the mark flag. For example, a
     * line with actual quantity 24 and cgSpec 12 gets psSpec 12, and its piece count comes from
     * PriceNumberHelper.divQty(24, 12).
     */
    private void setListWithInit(List<DetailBean> addList) {
        int selectedPosition = -1;
        for (int i = 0; i < addList.size(); i++) {
            DetailBean bean = addList.get(i);
            bean.setItemId(CommonUtils.trimNullToEmpty(bean.getItemId()));
            if (DetailBeanHelper.isMultiplePackage(bean.getUnitFactor())) {
                bean.setPsSpec(1.0);
            } else {
                bean.setPsSpec(PriceNumberHelper.getQty2(bean.getCgSpec()));
            }
            bean.setPcs(PriceNumberHelper.divQty(bean.getActuralQty(), bean.getPsSpec()));
            // A line counts as marked only when its itemId+itemSubno key is in mRemarkList. The
            // list has to be filled before this runs, which is why the mark sync and the draft
            // restore both load it first.
            bean.setSelect(mRemarkList.contains(bean.getItemId() + bean.getItemSubno()));
            // The loop keeps going after a match, so if several lines carry the searched item id,
            // the last one's index is refreshed. If none match, the index stays -1.
            if (!TextUtils.isEmpty(searchItemId) && searchItemId.equals(bean.getItemId())) {
                selectedPosition = i;
            }
        }

        // The list is installed first and the cart parameters are set afterwards. The shopping
        // cart therefore starts from the lines as loaded, along with the current supplier and
        // branch.
        setList(addList);
        notifyItemChanged(selectedPosition);
        setShopCartParamShopCartBeans(addList);
        initShopCartParams();
    }

    /**
     * Flips one line's mark flag after the mark store confirms the change. It redraws only that
     * row, found by indexOf; a line no longer in the list is updated but not redrawn.
     */
    private void setMarkState(DetailBean item, boolean select) {
        item.setSelect(select);
        int position = getList().indexOf(item);
        if (position != -1) {
            detailAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Copies the chosen branch into the master bean, or blanks both fields when given null. It
     * then stores a fresh memento so that a draft restore brings back the new branch.
     */
    private void shopChanged(BranchInfo info) {
        if (info != null) {
            getMasterBean().setBranchId(info.getBranchId());
            getMasterBean().setBranchName(info.getBranchName());
        } else {
            getMasterBean().setBranchId("");
            getMasterBean().setBranchName("");
        }
        getOrderMementoCaretaker().store(createMemento());
    }

    /**
     * Adds a priced line to the list. When isScanNumSetting holds for the bean, the
     * ProcurementOrderDialog opens first, and the line added is the one the dialog returns;
     * cancelling the dialog adds nothing. Otherwise the piece count is recomputed from quantity
     * and psSpec, and the bean is added as it is.
     */
    private void addItem(DetailBean bean) {
        if (isScanNumSetting(bean)) {
            procurementOrderDialog = new ProcurementOrderDialog(this, bean, mPresenter.operGrant,
                    shopView.getBranchId(), sup.getSupId(), getOrderKind());
            procurementOrderDialog.setCallBack(result -> getItemListManager().addItem(result));
            procurementOrderDialog.show();
            return;
        }
        bean.setPcs(PriceNumberHelper.divQty(bean.getActuralQty(), bean.getPsSpec()));
        getItemListManager().addItem(bean);
    }

    /**
     * Enables saving only when a supplier and a branch are both set and the list holds at least
     * one line; any missing part switches the view to the no-goods state. The item-list listeners
     * call this after every insert, change or removal.
     */
    private void checkWhetherSaveState() {
        if (sup != null && CommonUtils.isNotBlank(sup.getSupId())) {
            if (shopView != null && CommonUtils.isNotBlank(shopView.getBranchId())
                    && getList() != null && !getList().isEmpty()) {
                setHasGoods();
                return;
            }
        }
        setHasNotGoods();
    }

    /**
     * Prices a batch of lines, from the shopping cart, before they are added. Under isYunFan one
     * presenter request covers the whole batch. Lines without a matching response keep their old
     * prices but are still added. Lines are added only from onNext.
     */
    private void initBatchPrice(List<DetailBean> items) {
        if (ErpVersionType.isYunFan()) {
            mPresenter.getBatchPrice(items, shopView.getBranchId(), new AbstractOnNextListener<List<PurchasePriceResp>>() {
                @Override
                public void onNext(List<PurchasePriceResp> list) {
                    HashMap<String, PurchasePriceResp> priceMap = new HashMap<>();
                    for (PurchasePriceResp resp : list) {
                        if (resp != null && CommonUtils.isNotBlank(resp.getItemId()) && CommonUtils.isNotBlank(resp.getItemSubno())) {
                            // Keys join itemId and itemSubno with a hyphen, so item "A1" subno
                            // "01" maps to "A1-01". Entries with a blank id or subno are skipped,
                            // and a repeated key keeps the later response.
                            priceMap.put(resp.getItemId() + "-" + resp.getItemSubno(), resp);
                        }
                    }
                    // For a matched line, the subtotal is recomputed from the new purchase price
                    // and the unchanged actual quantity, which keeps the line total consistent
                    // with the price just applied.
                    for (DetailBean bean : items) {
                        if (CommonUtils.isNotBlank(bean.getItemId()) && CommonUtils.isNotBlank(bean.getItemSubno())) {
                            PurchasePriceResp resp = priceMap.get(bean.getItemId() + "-" + bean.getItemSubno());
                            if (resp != null) {
                                bean.setActuralPrice(resp.getPurchasePrice());
                                bean.setRetailPrice(resp.getRetailPrice());
                                bean.setSubAmt(PriceNumberHelper.amt(bean.getActuralPrice(), bean.getActuralQty()));
                            }
                        }
                    }
                    getItemListManager().addItemList(items);
                }
            });
            return;
        }
        getItemListManager().addItemList(items);
    }

    /**
     * Prices one searched or scanned line and then hands it to addItem. Under isYunFan the
     * presenter result is searched for the first entry with the same item id and subno. Other
     * versions read the price synchronously from the local procurement model for this unit, branch
     * and supplier.
     */
    private void initPrice(DetailBean item) {
        if (ErpVersionType.isYunFan()) {
            mPresenter.getPrice(item, shopView.getBranchId(), new AbstractOnNextListener<List<PurchasePriceResp>>() {
                @Override
                public void onNext(List<PurchasePriceResp> list) {
                    for (PurchasePriceResp resp : list) {
                        if (CommonUtils.isNotBlank(item.getItemId()) && CommonUtils.isNotBlank(item.getItemSubno())
                                && item.getItemId().equals(resp.getItemId())
                                && item.getItemSubno().equals(resp.getItemSubno())) {
                            item.setActuralPrice(resp.getPurchasePrice());
                            item.setRetailPrice(resp.getRetailPrice());
                            item.setSubAmt(PriceNumberHelper.amt(item.getActuralPrice(), item.getActuralQty()));
                            addItem(item);
                            return;
                        }
                    }
                    // This is reached only when no response entry matched, so the line is not
                    // added and a toast reports the missing price.
                    showToast("取价异常，没有找到此商品价格");
                }
            });
            return;
        }
        Price price = ProductFactory.instance(this).createProcurementModel()
                .getPrice(item.getItemId(), item.getItemSubno(), item.getUnitNo(), shopView.getBranchId(), sup.getSupId());
        item.setActuralPrice(price.getPurchasePrice());
        item.setRetailPrice(price.getRetailPrice());
        item.setSubAmt(PriceNumberHelper.amt(item.getActuralPrice(), item.getActuralQty()));
        addItem(item);
    }

    @Override
    public void audit() {
        super.audit();
        AuditOrderReq auditOrderReq = new AuditOrderReq();
        auditOrderReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        auditOrderReq.setSheetNo(getMasterBean().getSheetNo());
        auditOrderReq.setSupNo(getMasterBean().getSupNo());
        auditOrderReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        auditOrderReq.setBranchId(getMasterBean().getBranchId());
        auditOrderReq.setBranchName(getMasterBean().getBranchName());
        auditOrderReq.setTotalAmt(String.valueOf(getMasterBean().getTotalAmt()));
        // The row count is sent as text; three lines give "3". The total is the master bean's
        // stored total, which save() rounds when it runs.
        auditOrderReq.setRowQty(String.valueOf(getList().size()));
        mPresenter.auditOrder(auditOrderReq, new AbstractOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult bean) {
                saveAuditOrder(bean);
                CheckErrorMsgHelper.get().clearError(getList());
                getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                CheckErrorMsgHelper.get().checkError(getActivity(), getList(), t, position -> {
                    scrollToPosition(position);
                    setSelected(position);
                    getAdapter().notifyItemChanged(position);
                });
            }
        });
    }

    @Override
    public void getOrderDetai(List<DetailBean> detailBeanList) {
        if (detailBeanList != null)
            setListWithInit(detailBeanList);
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.CAIGOUDINGDAN;
    }

    /**
     * Builds the overflow menu. The print entry is added only for audited orders, while the remark
     * and settings entries are always present. An ArrayMap is used, so the map holds one icon per
     * title.
     */
    @Override
    public Map<String, Integer> getPopupTitle() {
        ArrayMap<String, Integer> popupTitleMap = new ArrayMap<>();
        if ("1".equals(getOrderAudit())) {
            popupTitleMap.put("打印", R.mipmap.ic_print);//打印
        }

        popupTitleMap.put("备注", R.mipmap.ic_remark);//备注
        popupTitleMap.put("设置", R.mipmap.ic_setting);//设置

        return popupTitleMap;
    }

    @Override
    public String getTransNo() {
        return "PO";
    }

    @Override
    public boolean loadingShopCartItems() {
        return shopView != null && !CommonUtils.isNullOrBlank(shopView.getBranchId()) && !checkDepartment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dispatch is on resultCode, not requestCode; both picker screens are started with
        // request code 1. Result 5 carries a SupInfo under "sup", and result 2 carries a
        // BranchInfo under "branch". Any other result is ignored.
        switch (resultCode) {
            case 5: {
                Bundle bundle = data.getExtras();
                SupInfo info = (SupInfo) bundle.getSerializable("sup");
                if (info != null) {
                    sup.setSupInfo(info);
                }
            }
            break;

            case 2: {
                Bundle bundle = data.getExtras();
                BranchInfo branchInfo = (BranchInfo) bundle.getSerializable("branch");
                if (branchInfo != null) {
                    shopView.setBranchInfo(branchInfo);
                }
            }
            break;
        }
    }

    @Override
    public void onCreateView(CreateType type, MasterBean masterBean) {
        try {
            // The mark helper is bound to the activity lifecycle and must exist before either
            // restore path reads marks through it.
            markDetailHelper = new MarkDetailHelper(getLifecycle());
            setOrderEditView(new OrderEditView<>(ProcurementOrderDetailActivity.this));
            if (getIntent().hasExtra("itemid")) {
                searchItemId = getIntent().getStringExtra("itemid");
            }
            // New order: empty supplier and branch views. Sharing is built but not clickable.
            if (type == CreateType.MANUAL) {    // create new document
                setCreateFromManual();
                LinerLayoutViewProvider headerViewProvider = new LinerLayoutViewProvider(this);
                sup = new SupInfoView.Builder(this, "供应商").build();
                shopView = BranchView.newBuilder(this, "仓库")
                        .divider(isShowDepartment() || isLandscape())
                        .build();
                goodsView = GoodsViewWithCart.newBuilder(this).build();
                saveView = SaveView.newBuilder().buttonView(getSaveButton()).appContext(this).build();
                auditView = AuditView.newBuilder().buttonView(getAuditButton()).appContext(this).build();
                initShareView(false);
                setAuditView(auditView);
                setSaveView(saveView);
                headerViewProvider.addView(sup);
                headerViewProvider.addView(shopView);
                appendDepartmentView(headerViewProvider);
                headerViewProvider.addView(goodsView);
                setHeaderViewProvider(headerViewProvider);
                setNew();
            } else if (type == CreateType.DRAFT) {
                LinerLayoutViewProvider headerViewProvider = new LinerLayoutViewProvider(this);
                sup = new SupInfoView.Builder(this, "供应商").supInfo(new SupInfo(masterBean.getSupNo(), masterBean.getSupName())).build();
                shopView = BranchView.newBuilder(this, "仓库").branchInfo(new BranchInfo(masterBean.getBranchId(), masterBean.getBranchName()))
                        .divider(isShowDepartment() || isLandscape())
                        .build();
                goodsView = GoodsViewWithCart.newBuilder(this).build();
                saveView = SaveView.newBuilder().buttonView(getSaveButton()).appContext(this).build();
                auditView = AuditView.newBuilder().buttonView(getAuditButton()).appContext(this).build();
                initShareView(false);
                setAuditView(auditView);
                setSaveView(saveView);
                headerViewProvider.addView(sup);
                headerViewProvider.addView(shopView);
                appendDepartmentView(headerViewProvider);
                headerViewProvider.addView(goodsView);
                setHeaderViewProvider(headerViewProvider);
                setCreateFrom((CreateFrom) orderMemento.get("createFrom"));
                // restore the draft's marks and detail list
                new Handler().post(() -> {
                    mRemarkList = markDetailHelper.getMarkListBySheetNo(getMasterBean().getSheetNo());
                    List<DetailBean> list = (List<DetailBean>) orderMemento.get("list");
                    if (list != null) {
                        setListWithInit(list);
                        checkWhetherSaveState();
                    }
                });

                setNew();
            } else {
                LinerLayoutViewProvider headViewProvider = new LinerLayoutViewProvider(this);
                MyProvider myProvider;
                final String strStatus = getOrderAudit();
                // A status other than "0", "1" or "9" adds no header view, but the details are
                // still requested below.
                switch (strStatus) {
                    case "0":
                        //待审核
                        canEditEnabled = true;
                        setCreateFromNoAudit();
                        sup = new SupInfoView.Builder(this, "供应商").supInfo(new SupInfo(masterBean.getSupNo().trim(), masterBean.getSupName())).build();
                        shopView = BranchView.newBuilder(this, "仓库").branchInfo(new BranchInfo(masterBean.getBranchId().trim(), masterBean.getBranchName()))
                                .divider(isShowDepartment() || isLandscape())
                                .build();

                        goodsView = GoodsViewWithCart.newBuilder(this).build();
                        saveView = SaveView.newBuilder().buttonView(getSaveButton()).appContext(this).build();
                        auditView = AuditView.newBuilder().buttonView(getAuditButton()).appContext(this).build();
                        initShareView(true);
                        setAuditView(auditView);
                        setSaveView(saveView);
                        headViewProvider.addView(sup);
                        headViewProvider.addView(shopView);
                        appendDepartmentView(headViewProvider);
                        headViewProvider.addView(goodsView);
                        // Pending audit: the item relations for the order's branch are refreshed
                        // and the cart parameters are seeded, so that adding lines works straight
                        // away.
                        downItemSup(masterBean.getBranchId());
                        initShopCartParams();
                        setNew();
                        break;
                    // Audited: editing is off and a read-only summary shows the supplier, branch
                    // and department. A status image is chosen from the partial-receipt flag, the
                    // order status and the version, and a receive button is created only where
                    // goods can still be received.
                    case "1":
                        canEditEnabled = false;
                        //已审核
                        myProvider = MyProvider.newBuilder(this)
                                .title1("供应商").name1(masterBean.getSupName())
                                .title2("仓库").name2(masterBean.getBranchName())
                                .title3("部门").name3(masterBean.getItemDptName())
                                .build();
                        // Partly received: if the forbid-in-more setting is on, no further receipt
                        // is offered. The image then shows expired, voided or received, and the
                        // expired and voided images are used only under isYunFan.
                        if ("1".equals(masterBean.getPartStatus())) {
                            //部分收货
                            if (SysSettingHelper.getForbidInMore()) {
                                if ("4".equals(getOrderStatus())
                                        && ErpVersionType.isYunFan()) {//已过期
                                    myProvider.getImageView().setImageResource(R.mipmap.yiguoqi);
                                } else if ("9".equals(getOrderStatus())
                                        && ErpVersionType.isYunFan()) {//已作废
                                    myProvider.getImageView().setImageResource(R.mipmap.yizuofei);
                                } else {
                                    myProvider.getImageView().setImageResource(R.mipmap.yishouhuo);//已收货
                                }
                            } else {
                                myProvider.getImageView().setImageResource(R.drawable.bufenshouhuo);
                                // The receive button is always built, but it is attached to the
                                // delivery area only when the version is not isYuYun.
                                receiverView = Button.newBuilder(this)
                                        .text("收货")
                                        .backgroundColor(getResources().getColor(R.color.white))
                                        .textColor((Integer) ThemeUtil.INSTANCE.getCustomBackground(this, R.attr.theme_main_color))
                                        .build();

                                if (!ErpVersionType.isYuYun()) {
                                    setDeliveryView(receiverView);
                                }
                            }
                        } else {
                            // 0-待收货
                            if ("0".equals(getOrderStatus())) {
                                // Status "0" is pending receipt, so this is the second place the
                                // receive button is offered.
                                myProvider.getImageView().setImageResource(R.mipmap.daishouhuo);
                                receiverView = Button.newBuilder(this)
                                        .text("收货")
                                        .backgroundColor(getResources().getColor(R.color.white))
                                        .textColor((Integer) ThemeUtil.INSTANCE.getCustomBackground(this, R.attr.theme_main_color))
                                        .build();
                                if (!ErpVersionType.isYuYun()) {
                                    setDeliveryView(receiverView);
                                }
                            } else if ("4".equals(getOrderStatus())
                                    && ErpVersionType.isYunFan()) {//已过期
                                myProvider.getImageView().setImageResource(R.mipmap.yiguoqi);
                            } else if ("9".equals(getOrderStatus())
                                    && ErpVersionType.isYunFan()) {//已作废
                                myProvider.getImageView().setImageResource(R.mipmap.yitingyong);
                            } else {
                                myProvider.getImageView().setImageResource(R.mipmap.yishouhuo);//已收货
                            }
                        }

                        headViewProvider.addView(myProvider);
                        hideMoreMenu();
                        initShareView(true);
                        break;
                    // Voided: read-only, scanning is disabled, and the summary shows the voided
                    // image.
                    case "9":// 已作废
                        // 采购订单-订单状态，只读状态
                        canEditEnabled = false;
                        setScanAble(false);//取消扫描
                        myProvider = MyProvider.newBuilder(this)
                                .title1("供应商").name1(masterBean.getSupName())
                                .title2("仓库").name2(masterBean.getBranchName())
                                .title3("部门").name3(masterBean.getItemDptName())
                                .build();
                        myProvider.getImageView().setImageResource(R.mipmap.yizuofei);
                        headViewProvider.addView(myProvider);
                        initShareView(true);
                        break;
                }
                OrderDetaiReq req = new OrderDetaiReq();
                req.SheetNo = masterBean.getSheetNo();
                setHeaderViewProvider(headViewProvider);
                // Marks are synced for this sheet before the details are requested, so that
                // setListWithInit can flag the marked lines. The details are requested in both the
                // success and the error callback, which means a failed mark sync still loads the
                // order, just without marks.
                markDetailHelper.syncMarkListBySheetNo(getMasterBean().getSheetNo())
                        .as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                        .subscribe(list -> {
                            mRemarkList.addAll(list);
                            mPresenter.getOrderDetai(req);
                        }, throwable -> {
                            mPresenter.getOrderDetai(req);
                        });
            }

            // Under isYunFan the receive button is hidden even after it has been created.
            if (ErpVersionType.isYunFan()) {
                if (receiverView != null) {
                    receiverView.setVisibility(View.GONE);
                }
            }
            // The shopping cart parameters take the "PO" sheet type and the operator's price grant
            // on every path.
            setShopCartParamSheetType("PO");
            setShopCartParamPriceGrant(mPresenter.operGrant);
        } catch (Exception e) {
            AppLog.error(e.toString());
        }
    }

    /**
     * Registers the share button unless the version is isYuYun. Sharing sends this order's sheet
     * number along with a price grant flag derived from isPriceGrant(). It is clickable only for
     * loaded orders.
     */
    private void initShareView(boolean clickable) {
        if (!ErpVersionType.isYuYun()) {
            ShareView shareView = ShareView.newBuilder()
                    .buttonView(getShareButton())
                    .appContext(this)
                    .clickable(clickable)
                    .build();

            setShareView(shareView);
            shareView.setOnClickListener(v -> ShareHelper.newBuilder(getOrderKind()).build()
                    .share(getActivity(), getSheetNo(), ShareHelper.makePriceGrant(isPriceGrant(), 0)));
        }
    }

    /**
     * Copies only non-blank supplier and branch ids into the shopping cart parameters, so a blank
     * value never overwrites one set earlier.
     */
    private void initShopCartParams() {
        if (sup != null && CommonUtils.isNotBlank(sup.getSupId())) {
            setShopCartParamSup(sup.getSupId());
        }

        if (shopView != null && CommonUtils.isNotBlank(shopView.getBranchId())) {
            setShopCartParamBranch(shopView.getBranchId());
        }
    }

    /**
     * Refreshes the item relations for a branch through DeltaUpdatesHelper; a blank branch is
     * ignored. Versions other than isYunFan also pass a DownloadSpecPrice step.
     */
    private void downItemSup(String branchId) {
        if (CommonUtils.isNotBlank(branchId)) {
            if (ErpVersionType.isYunFan()) {
                new DeltaUpdatesHelper().syncItemRelation(this, branchId);
            } else {
                new DeltaUpdatesHelper().syncItemRelation(this, branchId, new DownloadSpecPrice());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getItemListManager().removeAllOnAddChangListener();
    }

    @Override
    public void onInitView() {
        setPriceGrant(mPresenter.operGrant);
        convertHelper.setSheetType(getTransNo());
        convertHelper.setPriceGrant(mPresenter.operGrant);
        // Each row inflates adp_detail_procurement as its root and puts the regular item layout
        // inside it at index 0. The inner view gets the "tag_item_content" tag and a generated id,
        // which convert uses to find it and color its background.
        detailAdapter = new DetailAdapter<DetailBean, BaseViewHolder>(R.layout.layout_detail_item1, getList()) {
            @Override
            public BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutId) {
                ViewGroup root = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_detail_procurement, parent, false);
                root.setFocusable(false);
                View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, root, false);
                itemView.setTag("tag_item_content");
                itemView.setId(View.generateViewId());
                root.addView(itemView, 0);
                return createBaseViewHolder(root);
            }

            @Override
            public void convert(BaseViewHolder helper, DetailBean item) {
                super.convert(helper, item);
                // A marked row is tinted unless it is the selected row, so the selection styling
                // takes priority over the mark.
                if (getSelected() != helper.getLayoutPosition() && item.isSelect()) {
                    //已标记的行高亮
                    helper.setBackgroundColor(helper.itemView.findViewWithTag("tag_item_content").getId(), mContext.getResources().getColor(R.color.color_e9));
                }
            }

            @Override
            public void onConvert(BaseViewHolder helper, DetailBean item) {
                //标记
                helper.setText(R.id.tvMark, item.isSelect() ? "取消标记" : "标记");
                // Under BaseRecyclerViewAdapterHelper, setGone shows the delete button when the
                // value is true and hides it when false, so only editable orders offer deletion.
                helper.setGone(R.id.tv_delete, canEditEnabled);
                //添加列表中的标记按钮的标记点击事件
                helper.addOnClickListener(R.id.tvMark);
                helper.itemView.setFocusable(false);
                if (isLandscape()) {
                    // In landscape the row number is the position plus one, so the first row shows
                    // "1".
                    helper.setText(R.id.tv_sort, String.valueOf((helper.getLayoutPosition() + 1)));
                }
                convertHelper.onConvert(helper, item);
            }
        };
        setAdapter(detailAdapter);

        setOnPopupTitleClickListener((view, title) -> {
            switch (title) {
                case "备注":
                    // A new remark marks the order as changed and stores a memento, so leaving
                    // asks to save and a draft restore keeps the remark.
                    startActivityForRemark(getRemark(), (String remark) -> {
                        setRemark(remark);
                        setContentChanged();
                        getOrderMementoCaretaker().store(createMemento());
                    });
                    return;
                case "打印":
                    toPrint();
                    return;
                // Opens the scan quantity settings with request code 201, passing KEY_SCAN_SETTING
                // under "ScanQuantityControl".
                case "设置": {
                    Bundle bundle = new Bundle();
                    bundle.putString("ScanQuantityControl", KEY_SCAN_SETTING);
                    startActivityForSetting(201, bundle, null);
                    return;
                }
                default:
                    return;
            }
        });

        // 暂停、预淘汰、淘汰状态的商品不能加入
        registerItemAddInterceptor(bean -> {
            // Returning true blocks the add. The lifecycle flag is mapped once here, and again
            // when building the toast that names the item and its state.
            LifeCycle cycle = LifeCycle.create(bean.getLifecycleFlag());
            boolean intercepted = cycle == LifeCycle.ZT || cycle == LifeCycle.YTT || cycle == LifeCycle.TT;
            if (intercepted) {
                showToastWithVibrator("【" + bean.getItemName() + "】状态为:"
                        + LifeCycle.create(bean.getLifecycleFlag()).toString());
            }
            return intercepted;
        });
        //明细变动时刷新保存按钮状态
        getItemListManager().addOnItemAddListener(new ItemListManager.onItemAddListener<DetailBean>() {
            @Override
            public void onPreItemAdd(DetailBean item) {

            }

            // Every change in the line list rechecks whether saving is allowed, so the save button
            // follows inserts, edits and removals.
            @Override
            public void onItemChanged(DetailBean item, int index) {
                checkWhetherSaveState();
            }

            @Override
            public void onItemInserted(DetailBean item, int index, boolean shift) {
                checkWhetherSaveState();
            }


            @Override
            public void onItemRemoved(DetailBean item, int index) {
                checkWhetherSaveState();
            }
        });

        if (sup != null) {
            // The supplier is locked once any line exists, because the lines were checked and
            // priced against that supplier. The picker is opened with supplier type "1" and sheet
            // type "PO".
            sup.setOnItemClickListener(v -> {
                if (!getList().isEmpty()) {
                    showToastWithVibrator("不能修改");
                    return;
                }
                Intent intent = new Intent(this, SupActivity.class);
                intent.putExtra("supType", "1");
                intent.putExtra("sheetType", getTransNo());
                startActivityForResult(intent, 1);
            });
            sup.setOnSupInfoChangeListener(info -> {
                getMasterBean().setSupNo(info.getSupId());
                getMasterBean().setSupName(info.getSupName());
                // A blank order man becomes an empty string. save() later replaces it with the
                // operator id.
                getMasterBean().setOrderMan(CommonUtils.isNotBlank(info.getOrderMan()) ? info.getOrderMan().trim() : "");
                setShopCartParamSup(info.getSupId());
                getOrderMementoCaretaker().store(createMemento());
            });
        }
        if (shopView != null) {
            // The branch is locked once lines exist, for the same reason as the supplier. The
            // picker asks for "PO" branches and returns its choice through onActivityResult.
            shopView.setOnItemClickListener(v -> {
                if (!getList().isEmpty()) {
                    showToastWithVibrator("不能修改");
                    return;
                }
                Intent intent = new Intent(this, BranchActivity.class);
                intent.putExtra("TITLE", "选择仓库");
                intent.putExtra("SheetType", "PO");
                intent.putExtra("ColumnType", "BranchId");
                startActivityForResult(intent, 1);
            });
            // A null branch is ignored. Otherwise the master bean and memento are updated, the
            // item relations for the new branch are refreshed, and the cart parameters follow.
            shopView.setOnBranchChangeListener(info -> {
                if (info != null) {
                    shopChanged(info);
                    downItemSup(info.getBranchId());
                    setShopCartParamBranch(info.getBranchId());
                }
            });
        }

        if (goodsView != null) {
            // Search needs a branch, and it stops silently when checkDepartment returns true.
            goodsView.setOnSearchClickListener(v -> {
                if (shopView != null && !CommonUtils.isNullOrBlank(shopView.getBranchId())) {
                    if (checkDepartment()) {
                        return;
                    }
                    startActivityForSearchGoods();
                    return;
                }
                showToastWithVibrator("请选仓库");
            });
            // The shopping cart needs a supplier first and then a branch, and each is prompted for
            // in that order. It receives the current lines, department and price grant, and its
            // result returns through the search callback with the ShoppingCart origin.
            goodsView.setOnShoppingCartClickListener(v -> {
                if (sup != null && !CommonUtils.isNullOrBlank(sup.getSupId())) {
                    if (shopView != null && !CommonUtils.isNullOrBlank(shopView.getBranchId())) {
                        if (checkDepartment()) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        ShopCartParam param = new ShopCartParam();
                        param.setSheetType("PO");
                        param.setBranch(shopView.getBranchId());
                        param.setSupNo(sup.getSupId());
                        param.setShopCartBeans(getList());
                        param.setDeptNo(getMasterBean().getItemDptNo());
                        param.setPriceGrant(mPresenter.operGrant);
                        bundle.putSerializable("param", param);
                        startActivityForShoppingCart(bundle);
                        return;
                    }
                    showToastWithVibrator("请选仓库");
                    return;
                }
                showToastWithVibrator("请选择供应商");
            });
        }

        if (receiverView != null) {
            receiverView.setOnClickListener(v -> {
                // Clicks within 1500 ms of the last one are ignored. A purchase receipt also needs
                // view rights on the CAIGOURUKU order kind.
                if (ButtonUtils.isFastDoubleClick(1500L)) {
                    return;
                }
                if (GrantUtils.getInstance().checkOrderView(OrderKind.CAIGOURUKU.getOrderName())) {
                    if (ErpVersionType.isYunDing()) {
                        receiveGoods();
                        return;
                    }
                    // Versions other than isYunDing first ask whether an unaudited purchase
                    // receipt already exists for this order, and checkUnauditedStorage decides
                    // from the answer.
                    mPresenter.checkProcurementStorageOrderStatus(getMasterBean().getSheetNo(), this::checkUnauditedStorage);
                    return;
                }
                showToast("您没有采购入库的权限，请在后台端配置！");
            });
        }

        if (saveView != null) {
            saveView.setOnClickListener(v -> save(null));
        }

        if (auditView != null) {
            auditView.setOnClickListener(v -> audit());
        }
        setOnItemClickListener((adapter, view, item, position) -> {
            // On audited or voided orders, only the mark button reacts; clicks anywhere else on a
            // row are ignored.
            if (view.getId() != R.id.tvMark
                    && (TextUtils.equals(getOrderAudit(), "1") || TextUtils.equals(getOrderAudit(), "9"))) {
                return;
            }
            // The click runs on a lifecycle-bound stream, so it is dropped once the activity scope
            // ends.
            Observable.just(item)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                    .subscribe(clicked -> {
                        if (view.getId() == R.id.tvMark) {
                            // Marking is stored per sheet, item and subno. The row changes only
                            // after the store reports success, so a failed write leaves it as it
                            // was.
                            if (item.isSelect()) {
                                markDetailHelper.deleteMarkByDetail(new MarkDetail(getMasterBean().getSheetNo(), clicked.getItemId(),
                                        clicked.getItemSubno()), result -> {
                                    if (result) {
                                        setMarkState(clicked, false);
                                    }
                                    return null;
                                });
                                return;
                            }
                            markDetailHelper.insertMarkDetail(new MarkDetail(getMasterBean().getSheetNo(), clicked.getItemId(),
                                    clicked.getItemSubno()), result -> {
                                if (result) {
                                    setMarkState(clicked, true);
                                }
                                return null;
                            });
                            return;
                        }
                        if (CreateFrom.NoAuditNew == getCreateFrom()) {
                            clicked.setFreshFlag(ItemHelper.getFreshFlag(clicked.getItemId()));
                        }
                        clicked.setFreshFlag(ItemHelper.getFreshFlag(clicked.getItemId()));
                        // Opens the line editor. Its callback copies the edited fields back onto
                        // the same bean and recomputes the subtotal from quantity and price, then
                        // changeItem fires onItemChanged, which rechecks the save state.
                        procurementOrderDialog = new ProcurementOrderDialog(this, clicked, mPresenter.operGrant,
                                shopView.getBranchId(), sup.getSupId(), getOrderKind());
                        procurementOrderDialog.setCallBack(changed -> {
                            clicked.setItemName(changed.getItemName());
                            clicked.setItemSubno(changed.getItemSubno());
                            clicked.setUnitNo(changed.getUnitNo());
                            clicked.setUnitFactor(changed.getUnitFactor());
                            clicked.setSalesPrice(changed.getSalesPrice());
                            clicked.setRetailPrice(changed.getRetailPrice());
                            clicked.setOriginalPrice(changed.getOriginalPrice());
                            clicked.setActuralQty(changed.getActuralQty());
                            clicked.setActuralPrice(changed.getActuralPrice());
                            clicked.setSubAmt(PriceNumberHelper.amt(changed.getActuralQty(), changed.getActuralPrice()));
                            clicked.setMemo(changed.getMemo());
                            clicked.setDiscount(changed.getDiscount());
                            clicked.setPcs(changed.getPcs());
                            clicked.setPsSpec(changed.getPsSpec());
                            clicked.setSupName(changed.getSupName());
                            clicked.setSupNo(changed.getSupNo());
                            getItemListManager().changeItem(clicked);
                        });
                        procurementOrderDialog.show();
                    }, throwable -> {
                    });
        });

        // Leaving with unsaved changes asks whether to save. "否" leaves without saving. "是" saves
        // and finishes only from the save listener, after a 500 ms delay on the main thread, so a
        // failed save keeps the screen open. An unchanged order finishes at once with result 100.
        setOnBackClickListener(() -> {
            if (isChanged()) {
                PromptDialog dialog = new PromptDialog(this, getString(R.string.order_exit_notice)).setBtn("否", "是");
                dialog.setCallBack(new PromptDialog.CallBack() {
                    @Override
                    public void btnCancel() {
                        finish();
                    }

                    @Override
                    public void btnOk() {
                        save(() -> Observable.just(1)
                                .delay(500, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(value -> {
                                    setResult(100);
                                    finish();
                                }));
                    }
                });
                dialog.show();
            } else {
                setResult(100);
                finish();
            }
            return true;
        });
        setOnEventListener(new BaseOrderDetailAty.OnEventListener() {
            @Override
            public boolean onScan() {
                // Only a pending-audit order needs a branch before scanning, and the method
                // returns true in that case when none is set. Otherwise the branch is passed on
                // for the item search and false is returned.
                if (Objects.equals(getOrderAudit(), "0")) {
                    if (shopView == null || CommonUtils.isNullOrBlank(shopView.getBranchId())) {
                        showToastWithVibrator("请选仓库");
                        return true;
                    }

                    setBranchIdForSearch(shopView.getBranchId());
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

        // The total piece count sums each line's pcs, passed through PriceNumberHelper.getQty2.
        setTotalPcsGet(bean -> PriceNumberHelper.getQty2(bean.getPcs()));

        // The merge strategy for repeated items is taken from the delivery model, not the
        // procurement model.
        getItemListManager().setItemMergeStrategy(ProductFactory.instance(this).createDeliveryModel().getItemMergeStrategy());
        // Handles items returned by search, the scanner or the shopping cart. A cart result
        // replaces the whole list and is priced as one batch. A search or scan adds one item,
        // which passes the franchise check, gets a supplier, is checked against the selected
        // supplier, and is priced by initPrice.
        setSearchItemCall((list, from) -> {
            if (list != null && !list.isEmpty()) {
                // Clearing the list first means the cart's selection becomes the new set of lines
                // instead of being added to the old ones.
                if (SearchItemFrom.ShoppingCart == from) {
                    getItemListManager().removeAllItem();
                } else if (SearchItemFrom.Scanner == from || SearchItemFrom.Manual == from) {
                    // Franchise stores may add only self-purchased items; only the last result,
                    // the one added below, is checked.
                    if (shopView != null && !DetailBeanHelper.isAllowFranchiseProcurement(shopView.getBranchId(),
                            list.get(list.size() - 1))) {
                        showToast("加盟店/加盟商只能录入自采商品");
                        return;
                    }
                }
                // After the reversal the last result comes first. For [a, b, c], the franchise
                // check looks at c, and list.get(0) below is also c, so the checked item is the
                // one added.
                Collections.reverse(list);
                // Cart lines take the selected supplier's number when one is chosen, then go to
                // initBatchPrice.
                if (SearchItemFrom.ShoppingCart == from) {
                    if (sup != null && CommonUtils.isNotBlank(sup.getSupId())) {
                        for (DetailBean bean : list) {
                            bean.setSupNo(sup.getSupId());
                        }
                    }
                    initBatchPrice(list);
                    return;
                }
                // The package spec comes from cgSpec, or is 1.0 for multiple-package units, so the
                // piece count works in addItem.
                DetailBean bean = list.get(0);
                if (DetailBeanHelper.isMultiplePackage(bean.getUnitFactor())) {
                    bean.setPsSpec(1.0);
                } else {
                    bean.setPsSpec(CommonUtils.toDouble(bean.getCgSpec()));
                }
                // With no supplier chosen, the presenter looks up the item's supplier for this
                // branch. The header takes that supplier, the item is stamped with it, and pricing
                // follows.
                if (CommonUtils.isNullOrBlank(sup.getSupId())) {
                    mPresenter.GetSup(bean, shopView.getBranchId(), (SupPriceBean supPrice) -> {
                        supInfo = new SupInfo();
                        supInfo.setSupId(supPrice.getSupId());
                        supInfo.setSupName(supPrice.getSupName());
                        supInfo.setOrderMan(supPrice.getOrderMan());
                        sup.setSupInfo(supInfo);
                        bean.setSupName(supPrice.getSupName());
                        bean.setSupNo(supPrice.getSupId());
                        initPrice(bean);
                    });
                    return;
                }
                // When the item's supplier differs from the selected one, it is rejected only if
                // it does not belong to that supplier, supplier control is on and the item-check
                // setting is on; in every other case the item is re-stamped with the selected
                // supplier. A null bean.getSupNo() is treated as an empty supplier number.
                if (!sup.getSupId().trim().equals(FilterBean.nullOfString(bean.getSupNo()).trim())) {
                    mPresenter.checkSupplier(bean.getItemId(), bean.getItemSubno(), shopView.getBranchId(),
                            sup.getSupId().trim(), belongs -> {
                                if (!belongs && ProductFactory.instance(this).createProcurementModel().supControl()) {
                                    if (SysSettingHelper.getPopiCheckItem()) {
                                        showToastWithVibrator("商品不属于选择的供应商!");
                                        return;
                                    }
                                    bean.setSupNo(sup.getSupId());
                                } else {
                                    bean.setSupNo(sup.getSupId());
                                }
                                initPrice(bean);
                            });
                    return;
                }
                // The item's supplier already matches the selected one, so it is priced directly.
                initPrice(bean);
            }
        });
    }

    /**
     * Saves the order. After the inherited save() runs, the listener is kept and
     * OrderHelper.deleteZeroNumGoods is applied to the list. An order with no lines left is
     * refused. Lines get consecutive flow ids starting at 1 along with the current sheet number,
     * the master bean gets the operator and the rounded total, and the presenter sends it all. Any
     * exception is shown and logged.
     */
    public void save(final SaveListener saveListener) {
        try {
            save();
            this.saveListener = saveListener;
            // This runs before the empty check, so an order whose lines are all removed here is
            // refused, not sent.
            OrderHelper.deleteZeroNumGoods(getItemListManager());

            if (getList().isEmpty()) {
                showToastWithVibrator("单据没有明细，不能保存");
                return;
            }

            notifyDataSetChanged();

            // Flow ids follow the current list order, so three lines are numbered "1", "2" and
            // "3".
            for (int i = 0; i < getList().size(); i++) {
                getList().get(i).setFlowId(FilterBean.intToString((i + 1)));
                getList().get(i).setSheetNo(getMasterBean().getSheetNo());
            }

            MasterReq req = new MasterReq();

            getMasterBean().setOperId(io.reactivex.exceptions.UserSession.getOperId());
            // The total is rounded with precision 2 before it is sent and stored on the master
            // bean.
            getMasterBean().setTotalAmt(CommonUtils.roundDouble(getTotalAmt(), 2));

            if (CommonUtils.isNullOrBlank(getMasterBean().getOrderMan())) {
                getMasterBean().setOrderMan(io.reactivex.exceptions.UserSession.getOperId());
            }

            req.setMaster(getMasterBean());
            req.setDetail(getList());
            // The second argument tells the presenter whether this is a NoAuditNew order. The
            // success and error handling mirror audit: success clears the line errors, and failure
            // selects the line the error points to.
            mPresenter.saveOrder(req, CreateFrom.NoAuditNew == getCreateFrom(), new AbstractOnNextListener<SaveRespBean>() {
                @Override
                public void onNext(SaveRespBean bean) {
                    saveOrderBack(bean);
                    CheckErrorMsgHelper.get().clearError(getList());
                    getAdapter().notifyDataSetChanged();
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    CheckErrorMsgHelper.get().checkError(getActivity(), getList(), t, position -> {
                        scrollToPosition(position);
                        setSelected(position);
                        getAdapter().notifyItemChanged(position);
                    });

                }

            });
        } catch (Exception e) {
            showToast(e.toString());
            AppLog.error(e.toString());
        }
    }

    @Override
    public void saveAuditOrder(HttpResult bean) {
        // Success requires the result check from ApiResultUtils.isSucceed100. The order then
        // becomes audited, the state is marked clean, the result is set to 100 and the view
        // switches to audited. Any other result shows the server message.
        if (ApiResultUtils.isSucceed100(bean)) {
            setOrderAudit("1");
            super.apiRequestState.setAuditSucceed(true);
            setChanged(false);
            showToast("审核成功");
            setResult(100);
            setAudited();
        } else
            showToastWithVibrator(bean.getMessage());

    }

    /**
     * 采购订单保存结果的返回方法
     */
    @Override
    public void saveOrderBack(SaveRespBean resp) {
        // A response without a sheet number counts as a failed save. On success, the lines take
        // the returned number and the detail ids from the relation list, the marks follow the
        // number, and a memento is stored before setSaved runs and the pending listener is called.
        if (resp != null && !TextUtils.isEmpty(resp.getSheetNo())) {
            showToast(ResourceUtilsKt.getKMString(R.string.save_success));
            super.apiRequestState.setSaveSucceed(true);
            setChanged(false);
            if (CommonUtils.isNullOrBlank(resp.getSheetNo())) {
                showToast("返回单据号空");
            } else {
                for (DetailBean detailBean : getList()) {
                    detailBean.setSheetNo(resp.getSheetNo());
                    //更新详情id
                    YunFanFactory.updateDetailId(resp.getRelationList(), detailBean);
                }
                //对备注单号进行更新
                if (!TextUtils.equals(getMasterBean().getSheetNo(), resp.getSheetNo())) {
                    // The old and new numbers are compared before the master bean takes the new
                    // one, so marks saved under a provisional number move to the server's number.
                    // The other order would make the two always equal, and the marks would be left
                    // behind.
                    markDetailHelper.updateSheetNo(getMasterBean().getSheetNo(), resp.getSheetNo(), null);
                }
                getMasterBean().setSheetNo(resp.getSheetNo());
                getOrderMementoCaretaker().store(createMemento());
            }
            setSaved();
            if (saveListener != null)
                saveListener.onSaveSucceed();
        } else {
            showToastWithVibrator("保存失败");
        }
    }

    @Override
    public String title() {
        return "采购订单";
    }

    @Override
    public void toPrint() {
        if ("1".equals(getOrderAudit())) {
            PrinterUtils.getInstance().WarehousingPrint(getActivity(), "采购订单", getMasterBean(), getList(), mPresenter.operGrant);
        } else {
            showToastWithVibrator("单据审核后才能打印");
        }
    }

    @Override
    public OrderMemento createMemento() {
        super.createMemento();
        if (orderMemento == null)
            orderMemento = new OrderMemento();
        orderMemento.put("masterBean", getMasterBean());
        orderMemento.put("createFrom", getCreateFrom());
        return orderMemento;
    }

    @Override
    public void restoreMemento(OrderMemento memento) {
        super.restoreMemento(memento);
        orderMemento = memento;
    }


    /**
     * 没有未审核的采购入库单时直接收货，否则提示前往该入库单
     *
     * @param orderNo 未审核的采购入库单号
     */
    private void checkUnauditedStorage(String orderNo) {
        // A blank order number means no unaudited receipt exists, so receiving goes ahead.
        // Otherwise a dialog shows the number and offers to open that receipt.
        if (CommonUtils.isNullOrBlank(orderNo)) {
            receiveGoods();
        } else {
            new PromptDialog(this, "订单存在未审核的采购入库单\r\n<font color='#2C61F7'>" + orderNo + "</font>", true).setCallBack(new PromptDialog.CallBack() {
                @Override
                public void btnCancel() {
                }

                @Override
                public void btnOk() {
                    jumpToProcurementStorageDetailPage(orderNo);
                }
            }).setBtn("知道了", "前往").show();
        }
    }

    /**
     * 查询采购入库单并跳转到其详情页
     *
     * @param orderNo 采购入库单号
     */
    private void jumpToProcurementStorageDetailPage(String orderNo) {
        // Fetches the receipt by number and opens it with wholeSaleOrderType 1. A null result only
        // shows a toast, and this screen finishes once the receipt opens.
        mPresenter.getProcurementStorageOrderBySheetNo(orderNo, bean -> {
            if (bean == null) {
                showToast("未查询到改采购入库单信息");
                return;
            }
            Intent intent = new Intent(this, ProcurementStorageDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("wholeSaleOrderType", 1);
            bundle.putSerializable("masterBean", bean);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        });
    }

    /**
     * Opens a new purchase receipt built from this order with wholeSaleOrderType 2 and "Original"
     * set to true, then finishes this screen.
     */
    private void receiveGoods() {
        Intent intent = new Intent(this, ProcurementStorageDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("wholeSaleOrderType", 2);
        bundle.putSerializable("masterBean", getMasterBean());
        bundle.putBoolean("Original", true);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }
}
