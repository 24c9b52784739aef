/*
 * Drives the screen for creating, viewing and editing a pre-inventory order, whose rows are
 * DetailBean items held in one ListManager. onCreateView builds the header for one of three cases:
 * a new manual order, a draft restored from an OrderMemento, or an existing order fetched from the
 * server, which is read-only when its audit flag is "1". onInitView then wires the views to
 * handlers. Items from search or scan go through handleSearchResult, itemBack and an optional
 * entry dialog into addItem, which merges or appends rows. Saving numbers the rows, sends them
 * through the presenter, stores a memento on success and re-enables the shelf-update button, which
 * every list change disables again.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.adapter.DetailAdapter;
import com.garsavel.merchantassistant.base.button.ButtonFactory;
import com.garsavel.merchantassistant.base.create.CreateFrom;
import com.garsavel.merchantassistant.base.create.CreateType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.list.ListChangeListener;
import com.garsavel.merchantassistant.base.list.ListManager;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.product.type.yunfan.YunFanFactory;
import com.garsavel.merchantassistant.base.provider.LinerLayoutViewProvider;
import com.garsavel.merchantassistant.base.provider.MyViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.OrderEditView;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.module.function.download.helper.DeltaUpdatesHelper;
import com.garsavel.merchantassistant.module.function.momento.OrderMemento;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GoodsLocation;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.dialog.InputTextDialog;
import com.garsavel.merchantassistant.ui.dialog.PrepareInventoryEntryDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;
import com.garsavel.merchantassistant.ui.helper.GetOrderDetailAPIHelper;
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper;
import com.garsavel.merchantassistant.ui.helper.OperationStatusHelper;
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper;
import com.garsavel.merchantassistant.ui.helper.ShareHelper;
import com.garsavel.merchantassistant.ui.mvp.presenter.PrepareInventoryDetailPresenter;
import com.garsavel.merchantassistant.ui.viewprovider.BranchView;
import com.garsavel.merchantassistant.ui.viewprovider.ButtonView;
import com.garsavel.merchantassistant.ui.viewprovider.GoodsLocationView;
import com.garsavel.merchantassistant.ui.viewprovider.GoodsViewWithCart;
import com.garsavel.merchantassistant.ui.viewprovider.SaveView;
import com.garsavel.merchantassistant.ui.viewprovider.ShareView;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.interceptor.InventoryEntryPropertyInterceptor;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;
import com.garsavel.merchantassistant.util.ktExpand.StringsKt;

import app.config.SettingsHolder;
import app.util.CommonUtils;
import binder.LifecycleBinder;
import viewtree.ViewTreeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Rows are DetailBean and server calls go through the PrepareInventoryDetailPresenter held in
 * mPresenter; the view fields below stay null in the audited read-only case, so every use of them
 * is guarded.
 */
public class PrepareInventoryDetailActivity extends Hilt_PrepareInventoryDetailActivity<DetailBean, PrepareInventoryDetailPresenter> {
    /**
     * Stays null for audited orders, where a MyViewProvider is used as the header instead.
     */
    private LinerLayoutViewProvider headerViewProvider;
    private BranchView shopView;
    private GoodsLocationView<GoodsLocation> goodsLocationView;
    /**
     * Built only when neither ErpVersionType.isWaXiaoOrZhiHaiJing nor isYunFanOrYuYun matches;
     * otherwise it stays null and setUpdateGoodsLocationViewEnable does nothing.
     */
    private ButtonView updateGoodsLocationView;
    private SaveView saveView;
    private ShareView shareView;
    private GoodsViewWithCart goodsView;
    /**
     * Set by restoreMemento before a DRAFT is built, or created lazily by createMemento; the draft
     * path reads "createFrom" and "list" from it.
     */
    private OrderMemento orderMemento;

    /**
     * Configured in onCreateView and registered in onInitView as a list listener, so it sees every
     * add, remove, change and clear.
     */
    private final OperationStatusHelper<DetailBean> statusHelper = new OperationStatusHelper<>();
    private final ListManager<DetailBean> listManager = new ListManager<>();
    /**
     * True when a row arrives from search or scan, false after editItem; addItem uses it to choose
     * between summing quantities and overwriting them.
     */
    private boolean addFlag = false;

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.YUPAN;
    }

    @Override
    public Map<String, Integer> getPopupTitle() {
        // Keys must match the case labels in handlePopupMenu; ArrayMap does not keep insertion
        // order.
        Map<String, Integer> hashMap = new ArrayMap<>();
        hashMap.put("备注", R.mipmap.ic_remark);
        // The settings entry is offered only where rows can be modified.
        if (isModifyEnable()) {
            hashMap.put("设置", R.mipmap.ic_setting);
        }
        return hashMap;
    }

    @Override
    public String getTransNo() {
        // Also passed to startActivityForBranch when picking a warehouse.
        return "PR";
    }

    @Override
    public boolean loadingShopCartItems() {
        // True when there is no branch view (audited order) or a branch is chosen; false only
        // while the branch view exists with a blank id.
        return shopView == null || !CommonUtils.isNullOrBlank(shopView.getBranchId());
    }

    private void getOrderDetail(String sheetNo) {
        // Fetches the order's rows from the "GetPreCheckDetail" port for the given sheet number.
        io.reactivex.Observable<List<DetailBean>> api = GetOrderDetailAPIHelper.newBuilder().appContext(this).port("GetPreCheckDetail").sheetNo(sheetNo).build().api2();
        // Bound to the activity's auto-dispose scope so the subscription ends with the lifecycle;
        // each emitted list goes to applyOrderDetail.
        LifecycleBinder.bind(api, CommonUtils.getAutoDisposeScope(this), api).subscribe(new ProgressSubscriber<>(this, this::applyOrderDetail));
    }

    @Override
    public void onCreateView(CreateType createType, MasterBean masterBean) {
        OrderEditView<DetailBean, PrepareInventoryDetailPresenter> orderEditView = new OrderEditView<>(this);
        setOrderEditView(orderEditView);
        orderEditView.setTotalNumVisibility(View.GONE);
        // detailAdapter is a field initialised during construction, so it already exists here.
        setAdapter(detailAdapter);
        if (createType == CreateType.MANUAL) {
            setCreateFromManual();
            headerViewProvider = new LinerLayoutViewProvider(this);
            shopView = BranchView.newBuilder(this, "仓库").build();
            // A new order starts on the configured default warehouse when there is one, and the
            // master bean gets the same id and name so save sees them.
            BranchInfo branchInfo = SettingsHolder.settings.getDefaultWarehouse();
            if (branchInfo != null) {
                shopView.setBranchInfo(new BranchInfo(branchInfo.getBranchId(), branchInfo.getBranchName()));
                masterBean.setBranchId(branchInfo.getBranchId());
                masterBean.setBranchName(branchInfo.getBranchName());
            }
            goodsView = GoodsViewWithCart.newBuilder(this).cartBtnVisible(false).build();
            saveView = SaveView.newBuilder().buttonView(getSaveButton()).appContext(this).build();
            setSaveView(saveView);
            shareView = ShareView.newBuilder().buttonView(getShareButton()).appContext(this).build();
            // The shelf-update button and the shelf view use different version checks, so some
            // versions get the shelf view without the button and others get the button without the
            // view.
            if (!ErpVersionType.isWaXiaoOrZhiHaiJing() && !ErpVersionType.isYunFanOrYuYun()) {
                updateGoodsLocationView = ButtonView.newBuilder().buttonView(ButtonFactory.createButton(this, "更新陈列")).appContext(this).build();
                setAuditView(updateGoodsLocationView);
            }
            headerViewProvider.addView(shopView);
            if (!ErpVersionType.isYunFanOrYuYun() && !ErpVersionType.isYunJing()) {
                // The free-text entry on the shelf view is hidden for the WaXiao/ZhiHaiJing
                // versions.
                goodsLocationView = GoodsLocationView.<GoodsLocation>newBuilder(this, "货位").setEtVisible(!ErpVersionType.isWaXiaoOrZhiHaiJing()).build();
                headerViewProvider.addView(goodsLocationView);
            }
            // Must run after the branch and shelf views are added, because it picks the divider
            // target from which of them exist and appends the department view after them.
            initDepartmentView();
            headerViewProvider.addView(goodsView);
            setHeaderViewProvider(headerViewProvider);
            statusHelper.setSaveView(saveView).setGoodsView(goodsView).setActivityView(this).addHeadView(shopView).newForManual();
        } else if (createType == CreateType.DRAFT) {
            headerViewProvider = new LinerLayoutViewProvider(this);
            shopView = BranchView.newBuilder(this, "仓库").branchInfo(new BranchInfo(masterBean.getBranchId(), masterBean.getBranchName())).build();
            goodsView = GoodsViewWithCart.newBuilder(this).cartBtnVisible(false).build();
            shareView = ShareView.newBuilder().buttonView(getShareButton()).appContext(this).build();
            saveView = SaveView.newBuilder().buttonView(getSaveButton()).appContext(this).build();
            if (!ErpVersionType.isWaXiaoOrZhiHaiJing() && !ErpVersionType.isYunFanOrYuYun()) {
                updateGoodsLocationView = ButtonView.newBuilder().buttonView(ButtonFactory.createButton(this, "更新陈列")).appContext(this).build();
                setAuditView(updateGoodsLocationView);
            }
            setSaveView(saveView);
            headerViewProvider.addView(shopView);
            // Item prices are synced for the order's branch before rows are shown.
            new DeltaUpdatesHelper().syncItemPrice(this, masterBean.getBranchId());
            if (!ErpVersionType.isYunFanOrYuYun() && !ErpVersionType.isYunJing()) {
                goodsLocationView = GoodsLocationView.<GoodsLocation>newBuilder(this, "货位")
                        .bean(new GoodsLocation(masterBean.getShelfNo(),masterBean.getShelfName()))
                        .detail(masterBean.getShelfNo())
                        .setEtVisible(!ErpVersionType.isWaXiaoOrZhiHaiJing())
                        .build();
                headerViewProvider.addView(goodsLocationView);
            }
            initDepartmentView();
            headerViewProvider.addView(goodsView);
            setHeaderViewProvider(headerViewProvider);
            setCreateFrom((CreateFrom) orderMemento.get("createFrom"));
            statusHelper.setSaveView(saveView).setGoodsView(goodsView).setActivityView(this).addHeadView(shopView);
            // Posted to the main looper so the list is restored only after the code in the current
            // message, including the setup that follows this method, has run.
            new Handler().post(() -> loadListFromMemento());
        } else {
            // Audit flag "1" means a read-only header; none of the editable views are built, so
            // their fields stay null and onInitView attaches no handlers to them.
            if ("1".equals(getOrderAudit())) {
                setEditable(false);
                MyViewProvider provider = new MyViewProvider(this);
                provider.getTvTextName1().setText("仓库");
                provider.getTextValue1().setText(masterBean.getBranchName());
                provider.getImageView().setImageResource(R.mipmap.yishenhe);
                provider.getTvTextName2().setVisibility(View.GONE);
                provider.getTextValue2().setVisibility(View.GONE);
                setHeaderViewProvider(provider);
            } else {
                headerViewProvider = new LinerLayoutViewProvider(this);
                setCreateFromNoAudit();
                shopView = BranchView.newBuilder(this, "仓库").branchInfo(new BranchInfo(masterBean.getBranchId(), masterBean.getBranchName())).build();
                goodsView = GoodsViewWithCart.newBuilder(this).cartBtnVisible(false).build();
                shareView = ShareView.newBuilder().buttonView(getShareButton()).appContext(this).build();
                saveView = SaveView.newBuilder().buttonView(getSaveButton()).appContext(this).build();
                if (!ErpVersionType.isWaXiaoOrZhiHaiJing() && !ErpVersionType.isYunFanOrYuYun()) {
                    updateGoodsLocationView = ButtonView.newBuilder().buttonView(ButtonFactory.createButton(this, "更新陈列")).appContext(this).build();
                    setAuditView(updateGoodsLocationView);
                }
                setSaveView(saveView);
                headerViewProvider.addView(shopView);
                new DeltaUpdatesHelper().syncItemPrice(this, masterBean.getBranchId());
                if (!ErpVersionType.isYunFanOrYuYun() && !ErpVersionType.isYunJing()) {
                    goodsLocationView = GoodsLocationView.<GoodsLocation>newBuilder(this, "货位")
                            .bean(new GoodsLocation(masterBean.getShelfNo(),masterBean.getShelfName()))
                            .detail(masterBean.getShelfNo())
                            .setEtVisible(!ErpVersionType.isWaXiaoOrZhiHaiJing())
                            .build();
                    headerViewProvider.addView(goodsLocationView);
                }
                initDepartmentView();
                headerViewProvider.addView(goodsView);
                setHeaderViewProvider(headerViewProvider);
                statusHelper.setSaveView(saveView).setGoodsView(goodsView).setActivityView(this).addHeadView(shopView);
            }
            // Rows are fetched for existing orders whether audited or not.
            getOrderDetail(masterBean.getSheetNo());
        }
    }

    @Override
    public void onInitView() {
        setPriceGrant();
        // The manager starts with an empty list, and the same list is handed to the base class, so
        // both see the same rows.
        listManager.setList(new ArrayList<>());
        listManager.addOnListChangeListener(statusHelper);
        setListManager(listManager);
        setList(listManager.getList());
        setOnPopupTitleClickListener(this::handlePopupMenu);
        // Any list change disables the shelf-update button; only a successful save or a non-empty
        // detail load enables it again.
        listManager.addOnListChangeListener(new ListChangeListener<DetailBean>() {
            @Override
            public void itemAdded(DetailBean bean, int position) {
                setUpdateGoodsLocationViewEnable(false);
            }

            @Override
            public void itemRemoved(DetailBean bean, int position) {
                setUpdateGoodsLocationViewEnable(false);
            }

            @Override
            public void itemChanged(DetailBean bean, int position) {
                setUpdateGoodsLocationViewEnable(false);
            }

            @Override
            public void itemCleared() {
                setUpdateGoodsLocationViewEnable(false);
            }
        });


        if (shopView != null) {
            shopView.setOnItemClickListener(this::selectBranch);
            shopView.setOnBranchChangeListener(this::applyBranchChange);
        }
        if (goodsLocationView != null) {
            goodsLocationView.setOnItemClickListener(this::openGoodsLocationPicker);
            goodsLocationView.setEditListener(this::showGoodsLocationInput);
        }
        if (goodsView != null) {
            goodsView.setOnSearchClickListener(this::checkBranchAndSearch);
        }
        if (shareView != null) {
            shareView.setOnClickListener(this::shareOrder);
        }
        if (saveView != null) {
            saveView.setOnClickListener(this::saveFromButton);
        }
        if (updateGoodsLocationView != null) {
            updateGoodsLocationView.setOnClickListener(this::updateGoodsLocationShelf);
        }
        setOnBackClickListener(this::handleExit);
        // onScan returns true in the blocking cases (no branch chosen, or checkDepartment reports
        // true) and false otherwise; the checks run only while the audit flag is "0".
        setOnEventListener(new BaseOrderDetailAty.OnEventListener() {
            @Override
            public boolean onScan() {
                if (Objects.equals(getOrderAudit(), "0")) {
                    if (CommonUtils.isNullOrBlank(getBranchId())) {
                        showToastWithVibrator("请先选择仓库");
                        return true;
                    } else if (checkDepartment()) {
                        return true;
                    } else {
                        if (shopView != null) {
                            // The search runs against the currently chosen branch.
                            setBranchIdForSearch(shopView.getBranchId());
                        }
                    }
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
        setOnItemClickListener(this::editItem);
        setSearchItemCall(this::handleSearchResult);
        // The static converter writes the unit code into the price/number cell of each row.
        setAdapterConverter(PrepareInventoryDetailActivity::bindUnitNo);
        // Every item added passes through this interceptor first.
        registerItemAddInterceptor(new InventoryEntryPropertyInterceptor<>(this, true));
    }

    @Override
    public String title() {
        return "预盘单";
    }

    /**
     * Binds name, sub-number and size, and shows the initial and recheck counts only when present,
     * each followed directly by its unit code.
     */
    private final DetailAdapter<DetailBean, BaseViewHolder> detailAdapter = new DetailAdapter<DetailBean, BaseViewHolder>(R.layout.item_prepare_inventory, getList()) {
        @Override
        public void onConvert(BaseViewHolder helper, DetailBean bean) {

            helper.setText(R.id.tv_name, bean.getItemName());
            helper.setText(R.id.tv_item_subno, bean.getItemSubno());
            String itemSize = ItemSizeHelper.getDisplayItemSize(bean);
            // A blank size is shown as an empty string.
            helper.setText(R.id.tv_item_size, !CommonUtils.isNotBlank(itemSize) ? "" : itemSize);
            if (!TextUtils.isEmpty(bean.getInitiallyQty())) {
                helper.setText(R.id.tv_pre_num, "初盘：" + PriceNumberHelper.displayQty(bean.getInitiallyQty()) + bean.getUnitNo());
                helper.setGone(R.id.tv_pre_num, true);
            } else {
                helper.setGone(R.id.tv_pre_num, false);
            }
            if (!TextUtils.isEmpty(bean.getReplayQty())) {
                helper.setText(R.id.tv_recheck_num, "复盘：" + PriceNumberHelper.displayQty(bean.getReplayQty()) + bean.getUnitNo());
                helper.setGone(R.id.tv_recheck_num, true);
            } else {
                helper.setGone(R.id.tv_recheck_num, false);
            }
            if (PrepareInventoryDetailActivity.this.isLandscape()) {
                // Landscape rows show a 1-based position: the first row (position 0) shows "1".
                helper.setText(R.id.tv_sort, String.valueOf(helper.getLayoutPosition() + 1));
            }
        }
    };

    private static void bindUnitNo(BaseViewHolder helper, DetailBean bean) {
        helper.setText(R.id.tv_price_num, bean.getUnitNo());
    }

    @Override
    public OrderMemento createMemento() {
        // The base class runs first; an existing memento is reused so entries put there earlier
        // stay alongside the master bean and creation source.
        super.createMemento();
        if (orderMemento == null) {
            orderMemento = new OrderMemento();
        }
        orderMemento.put("masterBean", getMasterBean());
        orderMemento.put("createFrom", getCreateFrom());
        return orderMemento;
    }

    @Override
    public void restoreMemento(OrderMemento memento) {
        super.restoreMemento(memento);
        // The reference is kept because the DRAFT branch of onCreateView reads from it.
        this.orderMemento = memento;
    }

    private void loadListFromMemento() {
        // Unchecked cast of the stored list; when no list was stored the current empty list stays
        // and save is not enabled, but cart parameters are set up anyway.
        List<DetailBean> list = (List<DetailBean>) orderMemento.get("list");
        if (list != null) {
            listManager.setList(list);
            setList(listManager.getList());
            setSaveViewEnable(true);
        }
        initShopCartParams();
    }

    private void initDepartmentView() {
        // Either a department view is appended, or a divider is set on the shelf view, or, in
        // portrait only, on the branch view.
        if (isShowDepartment()) {
            appendDepartmentView(this.headerViewProvider);
        } else if (this.goodsLocationView != null) {
            this.goodsLocationView.setDivider(isLandscape());
        } else if (this.shopView != null && !isLandscape()) {
            // This branch runs only in portrait, so it always passes false.
            this.shopView.setDivider(isLandscape());
        }
    }

    private boolean isModifyEnable(){
      // Gates the settings menu entry, the entry dialog in itemBack and row editing in editItem.
      return   ErpVersionType.isYunFanOrZhiHaiJing() || ErpVersionType.isYuYun();
    }

    private void setPriceGrant() {
        setPriceGrant(false);
    }

    /**
     * Called after the list is loaded (from memento or server), so the cart gets the current rows,
     * department, price grant and, when chosen, the branch.
     */
    private void initShopCartParams() {
        setShopCartParamDeptNo(getMasterBean().getItemDptNo());
        setShopCartParamShopCartBeans(getList());
        setShopCartParamPriceGrant(isPriceGrant());
        if (shopView != null && CommonUtils.isNotBlank(shopView.getBranchId())) {
            setShopCartParamBranch(shopView.getBranchId());
        }
    }

    private void saveFromButton(View view) {
        save(null);
    }

    private void save(SaveListener listener) {
        // Ignores rapid repeat taps.
        if (ButtonUtils.isShortFastClick()) {
            return;
        }
        // The branch check is skipped when there is no branch view.
        if (shopView != null && CommonUtils.isNullOrBlank(shopView.getBranchId())) {
            showToastWithVibrator("请选择仓库");
            return;
        }
        // An empty list is never sent.
        if (listManager.isEmpty()) {
            showToastWithVibrator("商品不能为空");
            return;
        }
        List<DetailBean> list = listManager.getList();
        // Flow ids are 1-based and follow list order: three rows get "1", "2" and "3"; each row
        // also gets the master bean's sheet number.
        for (int i = 1; i <= list.size(); i++) {
            DetailBean detailBean = list.get(i - 1);
            detailBean.setFlowId("" + i);
            detailBean.setSheetNo(getMasterBean().getSheetNo());
        }
        save();
        // The total amount is formatted with getAmt2 before it is sent with the master bean, rows
        // and remark.
        io.reactivex.Observable<SaveRespBean> obervable = mPresenter.saveOrder(getMasterBean(), listManager.getList(), getRemark(), PriceNumberHelper.getAmt2(getTotalAmt()));
        LifecycleBinder.bind(obervable, CommonUtils.getAutoDisposeScope(this), obervable).subscribe(new ProgressSubscriber<>(getActivity(), true, false, new AbstractOnNextListener<SaveRespBean>() {
            @Override
            public void onNext(SaveRespBean bean) {
                // Success requires a response with a non-empty sheet number; anything else only
                // shows a failure toast.
                if (bean != null && !TextUtils.isEmpty(bean.getSheetNo())) {
                    showToast(ResourceUtilsKt.getKMString(R.string.save_success));
                    apiRequestState.setSaveSucceed(true);
                    setChanged(false);
                    // The returned sheet number is stored so later saves and sharing use it.
                    getMasterBean().setSheetNo(bean.SheetNo);
                    for (DetailBean detail:listManager) {
                        // Row ids are updated from the response's relation list before the memento
                        // is stored.
                        YunFanFactory.updateDetailId(bean.getRelationList(),detail);
                    }
                    getOrderMementoCaretaker().store(createMemento());
                    statusHelper.saved();
                    // The list now matches what was saved, so the shelf update can run.
                    setUpdateGoodsLocationViewEnable(true);
                    CheckErrorMsgHelper.get().clearError(listManager.getList());
                    getAdapter().notifyDataSetChanged();
                    // A listener is passed only from the exit prompt, to finish once saving
                    // succeeds.
                    if (listener != null) {
                        listener.onSaveSucceed();
                    }
                } else {
                    showToast("保存失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base handler runs first, then the error is matched to a row.
                super.onError(e);
                // Jump to and highlight the row the error refers to
                CheckErrorMsgHelper.get().checkError(getActivity(), listManager.getList(), e, position -> {
                    scrollToPosition(position);
                    setSelected(position);
                    getAdapter().notifyItemChanged(position);
                });
            }
        }));
    }

    /**
     * A null location is ignored; otherwise the master bean, the view, the memento and the save
     * button are updated.
     */
    private void setGoodsLocation(GoodsLocation bean) {
        if (bean != null) {
            (getMasterBean()).setShelfNo(bean.getShelfNo());
            (getMasterBean()).setShelfName(bean.getShelfName());
            if (goodsLocationView != null) {
                goodsLocationView.setBean(bean);
                // The view shows the shelf number when it is not blank, else the name; text typed
                // in becomes the shelf number, so it is shown.
                goodsLocationView.setDetail(CommonUtils.isNotBlank(getGoodsLocationId()) ? getGoodsLocationId() : getGoodsLocationName());
            }
            getOrderMementoCaretaker().store(createMemento());
            setSaveViewEnable(true);
        }
    }

    private void clearGoodsLocation() {
        // Used when the branch changes, because the shelf belonged to the old branch.
        getMasterBean().setShelfNo(null);
        getMasterBean().setShelfName(null);
        if (goodsLocationView != null) {
            goodsLocationView.setBean(null);
            goodsLocationView.setDetail("");
        }
        getOrderMementoCaretaker().store(createMemento());
        setSaveViewEnable(true);
    }

    private void setSaveViewEnable(boolean canClick) {
        if (saveView != null) {
            saveView.setClickable(canClick);
        }
    }

    private void setUpdateGoodsLocationViewEnable(boolean canClick) {
        // Null for versions where the button is not built.
        if (updateGoodsLocationView != null) {
            if (canClick) {
                updateGoodsLocationView.setCanClick();
            } else {
                updateGoodsLocationView.setCanNotClick();
            }
        }
    }

    private String getBranchId() {
        // Returns an empty string when there is no branch view, which the branch checks treat as
        // not chosen.
        return shopView != null ? shopView.getBranchId() : "";
    }

    private String getGoodsLocationId() {
        return goodsLocationView == null || goodsLocationView.getBean() == null ? null : goodsLocationView.getBean().getShelfNo();
    }

    private String getGoodsLocationName() {
        return goodsLocationView == null || goodsLocationView.getBean() == null ? null : goodsLocationView.getBean().getShelfName();
    }

    /**
     * Rows match on item id, sub-number and unit code; only the first match is updated.
     */
    private void addItem(DetailBean bean) {
        List<DetailBean> detailBeans = new ArrayList<>();
        for (DetailBean detail : getList()) {
            if (bean.getItemId().equals(detail.getItemId()) && bean.getItemSubno().equals(detail.getItemSubno()) && bean.getUnitNo().equals(detail.getUnitNo())) {
                detailBeans.add(detail);
            }
        }
        if (!detailBeans.isEmpty()) {
            // Merge mode: from search (addFlag true) quantities are added with sumQty, where a new
            // quantity that getQty2 reads as 0 is passed as "0"; from editing they are
            // overwritten.
            if (ViewTreeUtils.isMergeQuantity()) {
                if (addFlag) {
                    detailBeans.get(0).setActuralQty(PriceNumberHelper.sumQty(detailBeans.get(0).getActuralQty(), PriceNumberHelper.getQty2(bean.getActuralQty()) == 0 ? "0" : bean.getActuralQty()));
                    // Initial and recheck counts are summed only when either side already has one,
                    // so rows without them keep null.
                    if (detailBeans.get(0).getInitiallyQty() != null || bean.getInitiallyQty() != null) {
                        detailBeans.get(0).setInitiallyQty(PriceNumberHelper.sumQty(detailBeans.get(0).getInitiallyQty(), PriceNumberHelper.getQty2(bean.getInitiallyQty()) == 0 ? "0" : bean.getInitiallyQty()));
                    }
                    if (detailBeans.get(0).getReplayQty() != null || bean.getReplayQty() != null) {
                        detailBeans.get(0).setReplayQty(PriceNumberHelper.sumQty(detailBeans.get(0).getReplayQty(), PriceNumberHelper.getQty2(bean.getReplayQty()) == 0 ? "0" : bean.getReplayQty()));
                    }
                } else {
                    detailBeans.get(0).setActuralQty(bean.getActuralQty());
                    detailBeans.get(0).setInitiallyQty(bean.getInitiallyQty());
                    detailBeans.get(0).setReplayQty(bean.getReplayQty());
                }
                // Prices come from the new bean and the subtotal is recomputed from the resulting
                // price and actual quantity.
                detailBeans.get(0).setActuralPrice(bean.getActuralPrice());
                detailBeans.get(0).setDeliveryPrice(bean.getDeliveryPrice());
                detailBeans.get(0).setSubAmt(PriceNumberHelper.amt(detailBeans.get(0).getActuralPrice(), detailBeans.get(0).getActuralQty()));
                listManager.change(detailBeans.get(0));
            } else {
                // Without merging, a searched item that already exists is warned about and still
                // appended as its own row, while an edit copies only the initial and recheck
                // counts.
                if (addFlag) {
                    showToastWithVibrator(bean.getItemName() + "在列表中已存在");
                    listManager.addToLast(bean);
                }else {
                    detailBeans.get(0).setInitiallyQty(bean.getInitiallyQty());
                    detailBeans.get(0).setReplayQty(bean.getReplayQty());
                    listManager.change(detailBeans.get(0));
                }
            }
        } else {
            // No match appends a new row.
            listManager.addToLast(bean);
        }
        notifyDataSetChanged();
    }

    private void showGoodsLocationInput(View view) {
        // The dialog is prefilled with the shelf name when present, else the shelf number.
        new InputTextDialog(getActivity(),
                "货位",
                CommonUtils.isNotBlank(getGoodsLocationName()) ? getGoodsLocationName() : getGoodsLocationId(),
                "")
                .setCallback(this::validateGoodsLocation).setInputType(InputType.TYPE_CLASS_TEXT).show();
    }

    /**
     * Blank input is accepted without changing anything; input longer than 10 by StringsKt.length
     * is rejected with false, so 10 characters pass and 11 do not.
     */
    private Boolean validateGoodsLocation(String value) {
        if (CommonUtils.isNotBlank(value)) {
            if (StringsKt.length(value) <= 10) {
                setGoodsLocation(new GoodsLocation(value, ""));
            } else {
                showToast("货位名称过长，请重新输入");
                return false;
            }
        }
        return true;
    }

    private void checkBranchAndSearch(View view) {
        // Search needs a chosen branch and a passing department check.
        if (CommonUtils.isNullOrBlank(getBranchId())) {
            showToastWithVibrator("请先选择仓库");
        } else if (!checkDepartment()) {
            startActivityForSearchGoods();
        }
    }

    private void shareOrder(View view) {
        // Shares the current sheet number with the price-grant setting passed through
        // makePriceGrant with 2.
        ShareHelper.newBuilder(getOrderKind()).build().share(getActivity(),getSheetNo(), ShareHelper.makePriceGrant(isPriceGrant(), 2));
    }

    private void applyOrderDetail(List<DetailBean> data) {
        for (DetailBean detail : data) {
            // Each fetched price is normalised with getPrice before the rows are shown.
            detail.setActuralPrice(PriceNumberHelper.getPrice(detail.getActuralPrice()));
        }
        listManager.setList(data);
        setList(listManager.getList());
        // An empty result keeps the status helper and the shelf-update button as they are.
        if (!data.isEmpty()) {
            statusHelper.newForDetail();
            setUpdateGoodsLocationViewEnable(true);
        }
        initShopCartParams();
    }

    private void applyRemark(String remark) {
        setRemark(remark);
        // The remark is stored in the memento right away and save is enabled.
        getOrderMementoCaretaker().store(createMemento());
        setSaveViewEnable(true);
    }

    /**
     * The picker result updates the view, re-syncs item prices for the new branch and
     * drops the shelf, which belonged to the old branch.
     */
    private void onBranchChanged(int position, BranchInfo info) {
        shopView.setBranchInfo(info);
        new DeltaUpdatesHelper().syncItemPrice(this, info.getBranchId());
        clearGoodsLocation();
    }

    /**
     * The view's change listener updates the master bean, the memento and the cart branch. A null result
     * changes nothing.
     */
    private void applyBranchChange(BranchInfo bean) {
        if (bean != null) {
            (getMasterBean()).setBranchId(bean.getBranchId());
            (getMasterBean()).setBranchName(bean.getBranchName());
            getOrderMementoCaretaker().store(createMemento());
            // The cart branch is read back from the view after the bean is updated.
            setShopCartParamBranch(shopView.getBranchId());
        }
    }

    private void applyGoodsLocationResult(int resultCode, int requestCode, Intent data) {
        // A missing intent or missing "SelectDataBean" extra leaves the shelf unchanged.
        if (data != null) {
            SelectDataActivity.SelectDataBean result = (SelectDataActivity.SelectDataBean) data.getSerializableExtra("SelectDataBean");
            if (result != null) {
                setGoodsLocation(new GoodsLocation(result.getNo(), result.getName()));
            }
        }
    }

    private void openGoodsLocationPicker(View view) {
        // Shelves are listed per branch, so a branch must be chosen first.
        if (CommonUtils.isNullOrBlank(getBranchId())) {
            showToastWithVibrator("请选择仓库");
        } else {
            Intent intent = new Intent(getActivity(), SelectDataActivity.class);
            // The current shelf number is passed as "no", and the lookup API carries the branch
            // id; the result returns under request code 102.
            intent.putExtra("no", getGoodsLocationId());
            intent.putExtra("TITLE", "货位");
            intent.putExtra("SelectDataApi", new SelectGoodsLocationApi(getBranchId()));
            startActivityForResult(intent, 102, this::applyGoodsLocationResult);
        }
    }

    private void updateGoodsLocationShelf(View view) {
        // The shelf update needs a shelf on the master bean and no pending save; saveView is
        // non-null here because the button exists only where a save view was built.
        if (CommonUtils.isNullOrBlank(getMasterBean().getShelfNo())) {
            showToastWithVibrator("请先选择货位");
        } else if (saveView.getSaveViewStatus()) {
            showToastWithVibrator("请先保存数据");
        } else {
            io.reactivex.Observable<String> obervable = mPresenter.updatePreCheckShelf(getSheetNo());
            LifecycleBinder.bind(obervable, CommonUtils.getAutoDisposeScope(this), obervable).subscribe(new ProgressSubscriber<>(getActivity(), this::onGoodsLocationUpdated));
        }
    }

    /**
     * The returned string is not used; only a success toast is shown.
     */
    private void onGoodsLocationUpdated(String result) {
        showToast("更新成功");
    }

    private void selectBranch(View view) {
        // The branch cannot change once rows exist; otherwise the branch picker opens with request
        // code 101 and onBranchChanged receives the choice.
        if (!listManager.isEmpty()) {
            showToastWithVibrator("已有商品不能修改机构");
        } else {
            startActivityForBranch(101, "选择机构", getTransNo(), null, null, null, this::onBranchChanged);
        }
    }

    /**
     * With unsaved changes a prompt offers to save: confirming saves if the save grant passes and
     * exits with result 100 after success, declining finishes without saving. Without changes it
     * finishes, returning 100 if a save, audit or discard succeeded. It returns true in every
     * case.
     */
    private boolean handleExit() {
        if (isChanged()) {
            PromptDialog dialog = new PromptDialog(getActivity(), getString(R.string.order_exit_notice)).setBtn("否", "是");
            dialog.setCallBack(new PromptDialog.CallBack() {
                @Override
                public void btnOk() {
                    // If the grant check fails, nothing happens and the screen stays open.
                    if (OperatorGrantHelper.checkSaveGrant(getOrderKind())) {
                        save(new SaveListener() {
                            @Override
                            public void onSaveSucceed() {
                                exitAfterSave();
                            }
                        });
                    }
                }

                @Override
                public void btnCancel() {
                    finish();
                }
            });
            dialog.show();
        } else {
            if (apiRequestState.getSaveSucceed() || apiRequestState.getAuditSucceed() || apiRequestState.getDiscardSucceed()) {
                setResult(100);
            }
            finish();
        }
        return true;
    }

    private void exitAfterSave() {
        setResult(100);
        finish();
    }

    /**
     * Sends the item through the entry dialog only when rows can be modified, the item uses
     * scan-number settings and it came from manual entry or the scanner; otherwise it goes
     * straight to addItem with addFlag still set by handleSearchResult.
     */
    private void itemBack(DetailBean dtl, SearchItemFrom fromType) {
        // 手输或扫码时，支持候选框录入
        if (isModifyEnable() && isScanNumSetting(dtl) && (SearchItemFrom.Manual == fromType || SearchItemFrom.Scanner == fromType)) {
            PrepareInventoryEntryDialog dialog = new PrepareInventoryEntryDialog(getContext(), dtl, getBranchId());
            dialog.setCallBack(this::addItem);
            dialog.show();
            return;
        }
        addItem(dtl);
    }


    /**
     * Overwrites the tapped row in place, then notifies list listeners through change.
     */
    private void applyEntryToBean(DetailBean bean, DetailBean newBean) {
        bean.setItemSubno(newBean.getItemSubno());
        bean.setActuralQty(newBean.getActuralQty());
        bean.setInitiallyQty(newBean.getInitiallyQty());
        bean.setReplayQty(newBean.getReplayQty());
        bean.setUnitNo(newBean.getUnitNo());
        bean.setRetailPrice(newBean.getRetailPrice());
        listManager.change(bean);
    }

    private void editItem(RecyclerView.Adapter adapter, View view, DetailBean item, int position) {
        if (isModifyEnable()) {
            // Reset so a later merge overwrites rather than sums; the edit itself goes through
            // applyEntryToBean, not addItem.
            addFlag = false;
            PrepareInventoryEntryDialog dialog = new PrepareInventoryEntryDialog(getContext(), item, getBranchId());
            dialog.setCallBack(newBean -> applyEntryToBean(item, newBean));
            dialog.show();
        }
    }

    private void handleSearchResult(List searchItemBeans, SearchItemFrom fromType) {
        // Only the first search result is used.
        if (searchItemBeans != null && !searchItemBeans.isEmpty()) {
            DetailBean bean = (DetailBean) searchItemBeans.get(0);
            // Adding is refused when the detail request was made but did not load, so rows are not
            // mixed into an incomplete order.
            if (apiRequestState.getInvokeOrderDetailRequest() && !apiRequestState.getLoadOrderDetailSucceed()) {
                showToast(getString(R.string.getOrderDetailFail));
            } else {
                addFlag = true;
                itemBack(bean, fromType);
            }
        }
    }

    private void handlePopupMenu(View anchor, String item) {
        // Labels not matched by either case are ignored.
        switch (item) {
            case "备注":
                startActivityForRemark(getRemark(), this::applyRemark);
                return;
            case "设置":
                Bundle bundle = new Bundle();
                // Opens settings with request code 201, passing KEY_SCAN_SETTING under
                // "ScanQuantityControl".
                bundle.putString("ScanQuantityControl", KEY_SCAN_SETTING);
                startActivityForSetting(201, bundle, null);
                return;
        }
    }

    /**
     * Serializable so it can travel in the picker intent; it holds only the branch id used to
     * fetch that branch's shelves.
     */
    public static class SelectGoodsLocationApi implements SelectDataActivity.SelectDataApi, Serializable {
        /**
         * A fixed id keeps the serialized form compatible.
         */
        private static final long serialVersionUID = 6432228548792232462L;
        private final String branchId;

        public SelectGoodsLocationApi(String branchId) {
            this.branchId = branchId;
        }

        @Override
        public io.reactivex.Observable<List<SelectDataActivity.SelectDataBean>> getData() {
            // Passes the branch id and "0" to getPreCheckShelfList. Each emitted list becomes
            // SelectDataBeans of shelf number and name, and a null list gives an empty one.
            // Because the inner Observable is just one value, the flatMap acts as a map.
            return GlobeUtil.api.getPreCheckShelfList(branchId, "0").flatMap(list -> {
                ArrayList<SelectDataActivity.SelectDataBean> beans = new ArrayList<>();
                if (list != null) {
                    for (GoodsLocation location : list) {
                        beans.add(new SelectDataActivity.SelectDataBean(location.getShelfNo(), location.getShelfName()));
                    }
                }
                return io.reactivex.Observable.just(beans);
            }, Integer.MAX_VALUE);
        }
    }


}
