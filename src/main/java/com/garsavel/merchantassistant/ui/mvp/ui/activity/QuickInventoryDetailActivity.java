/*
 * Drives the quick stocktaking order screen. It builds editable header rows (warehouse, optional
 * department, goods entry) for a new, draft or unaudited order, and a read-only header for audited
 * and voided ones. The detail rows live in one ListManager that is shared with the base activity's
 * list and with a status helper. Items from scanning, manual search or the shopping cart arrive in
 * itemBack, are priced for the chosen warehouse and merged by item id and sub-number. Saving
 * validates the rows, may collapse multi-package rows, posts the request, then stamps the returned
 * sheet number on the rows and the draft memento; auditing posts a separate request and locks the
 * screen.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.config.AppSettings;
import app.defaults.AppHelper;
import io.reactivex.Observable;
import dagger.hilt.android.AndroidEntryPoint;
import logging.AppLog;
import helper.ToStringBuilderHelper;
import binder.LifecycleBinder;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.CreateFrom;
import com.garsavel.merchantassistant.base.create.CreateType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.list.ListManager;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.type.yunfan.YunFanFactory;
import com.garsavel.merchantassistant.base.provider.LinerLayoutViewProvider;
import com.garsavel.merchantassistant.base.provider.MyViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.OrderEditView;
import com.garsavel.merchantassistant.bean.ShopCartParam;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.Item;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.db.helper.ItemHelper;
import com.garsavel.merchantassistant.module.function.download.helper.DeltaUpdatesHelper;
import com.garsavel.merchantassistant.module.function.momento.OrderMemento;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.GetDptListResponse;
import com.garsavel.merchantassistant.net.request.MasterInventoryReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.InventoryBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.ApiResultUtils;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.dialog.QuickInventoryDialog;
import com.garsavel.merchantassistant.ui.dialog.SaveDraftDialog;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;
import com.garsavel.merchantassistant.ui.helper.GetOrderDetailAPIHelper;
import com.garsavel.merchantassistant.ui.helper.OperationStatusHelper;
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper;
import com.garsavel.merchantassistant.ui.mvp.presenter.QuickInventoryDetailPresenter;
import com.garsavel.merchantassistant.ui.viewprovider.AuditView;
import com.garsavel.merchantassistant.ui.viewprovider.BranchView;
import com.garsavel.merchantassistant.ui.viewprovider.GoodsViewWithCart;
import com.garsavel.merchantassistant.ui.viewprovider.HeaderView;
import com.garsavel.merchantassistant.ui.viewprovider.SaveView;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.interceptor.InventoryEntryPropertyInterceptor;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 快速盘点单详情
 */
@AndroidEntryPoint
public class QuickInventoryDetailActivity
        extends Hilt_QuickInventoryDetailActivity<DetailBean, QuickInventoryDetailPresenter> {

    /**
     * Header providers; branchView, departmentView and goodsView are never built for audited or
     * voided orders, and auditView and saveView are not created there either, so every use checks
     * for null.
     */
    private BranchView branchView;
    private HeaderView<GetDptListResponse> departmentView;
    private GoodsViewWithCart goodsView;
    private AuditView auditView;
    private SaveView saveView;

    /**
     * Run by orderBackSaveSheetNo once a save returns a sheet number; set for each save in
     * insertOrder, and null for a plain save click.
     */
    private SaveListener saveListener;

    /**
     * Set by restoreMemento before a draft is rebuilt, or created on first use by createMemento;
     * the DRAFT branch of onCreateView and restoreListFromMemento read createFrom and the list
     * from it.
     */
    private OrderMemento orderMemento;

    /**
     * Item id and quantity decoded from a 32-character scan by dealScanResult; itemBack applies
     * quality to the first result only when its item id equals itemId.
     */
    private String itemId = "";
    private String quality = "1";

    /**
     * Registered in onInitView as a change listener on listManager, and switched by this class
     * between manual, saved, detail and audited states.
     */
    private final OperationStatusHelper<DetailBean> statusHelper = new OperationStatusHelper<>();
    private final ListManager<DetailBean> listManager = new ListManager<>();

    /**
     * Merges a priced row into the list. A row with the same item id and sub-number gets the
     * incoming quantity added through sumQty, takes the incoming actual and retail prices, has its
     * subtotal recomputed and is reported as changed; otherwise the incoming row is stamped with
     * the current sheet number and appended as a new row.
     */
    private void addItem(DetailBean searchItem) {
        DetailBean item = null;

        for (DetailBean bean : listManager.getList()) {
            if (searchItem.getItemId().equals(bean.getItemId()) && searchItem.getItemSubno().equals(bean.getItemSubno())) {
                item = bean;
                break;
            }
        }

        if (item != null) {
            item.setActuralQty(PriceNumberHelper.sumQty(item.getActuralQty(), searchItem.getActuralQty()));
            item.setActuralPrice(searchItem.getActuralPrice());
            item.setRetailPrice(searchItem.getRetailPrice());
            ToStringBuilderHelper.updateSubAmt(item, item.getActuralPrice());

            listManager.change(item);

        } else {
            searchItem.setSheetNo(getMasterBean().getSheetNo());
            listManager.add(searchItem);
        }
    }

    /**
     * 创建查看头部
     */
    private void createAudioViews(MasterBean masterBean, int imageLayout) {

        // Audited and voided orders are view-only, so editing is switched off before the two-value
        // header with its status image is installed.
        setEditable(false);

        MyViewProvider audioView = new MyViewProvider(this);

        audioView.getTvTextName1().setText("单号");
        audioView.getTvTextName2().setText("仓库");
        audioView.getTextValue1().setText(masterBean.getSheetNo());
        audioView.getTextValue2().setText(masterBean.getBranchName());
        audioView.getImageView().setImageResource(imageLayout);

        setHeaderViewProvider(audioView);
    }

    /**
     * 创建头部布局
     */
    private void createSameViews(LinerLayoutViewProvider moreView) {

        // The audit and save buttons are wrapped first so statusHelper can later be given these
        // views.
        auditView = AuditView.newBuilder().buttonView(getAuditButton()).appContext(this).build();
        setAuditView(auditView);

        saveView = SaveView.newBuilder().buttonView(getSaveButton()).appContext(this).build();
        setSaveView(saveView);

        // Rows are added in the order warehouse, department, goods; the divider setting goes on
        // the department row when it exists, otherwise on the warehouse row.
        if (moreView != null) {

            if (branchView != null) {
                moreView.addView(branchView);
            }

            if (departmentView != null) {
                moreView.addView(departmentView);
            }

            if (departmentView != null) {
                departmentView.setDivider(isLandscape());
            } else if (branchView != null) {
                branchView.setDivider(isLandscape());
            }

            if (goodsView != null) {
                moreView.addView(goodsView);
            }

            setHeaderViewProvider(moreView);
        }
    }

    /**
     * 部门变化
     */
    private void departmentChanged(GetDptListResponse dept) {
        // A null department clears the number and name on the master; in both cases the new state
        // is stored as a draft memento.
        if (dept != null) {
            getMasterBean().setItemDptNo(dept.getItemDptNo());
            getMasterBean().setItemDptName(dept.getItemDptName());
            departmentView.setDetail(dept.getItemDptName());
        } else {
            getMasterBean().setItemDptNo("");
            getMasterBean().setItemDptName("");
        }
        getOrderMementoCaretaker().store(createMemento());
    }

    /**
     * 仓库ID
     */
    private String getBranchId() {
        // Empty when there is no warehouse row; callers treat a blank id as no warehouse chosen
        // and block search, cart and scanning with a toast.
        if (branchView == null) {
            return "";
        }
        return branchView.getBranchId();
    }

    /**
     * 初始化部门View
     */
    private void initDepartmentView(GetDptListResponse dept) {
        // The department row exists only when isShowDepartment() holds; otherwise departmentView
        // stays null and every later use of it is skipped.
        if (isShowDepartment()) {
            departmentView = HeaderView.<GetDptListResponse>newBuilder(this, "部门")
                    .divider(isShowDepartment() || isLandscape())
                    .bean(dept)
                    .detail(dept != null ? dept.getItemDptName() : "")
                    .build();
        }
    }

    /**
     * Build the parameters required for the shopping cart
     */
    private void initShopCartParams() {
        // Cart parameters carry the department, the current rows and the price grant; the branch
        // is set only when the warehouse id is not blank.
        setShopCartParamDeptNo(getMasterBean().getItemDptNo());
        setShopCartParamShopCartBeans(getList());
        setShopCartParamPriceGrant(isPriceGrant());
        if (branchView != null && CommonUtils.isNotBlank(branchView.getBranchId())) {
            setShopCartParamBranch(branchView.getBranchId());
        }
    }

    /**
     * 保存单据
     */
    private void insertOrder(SaveListener listener) {

        // Runs the inherited no-argument save() first; the listener is kept in a field because the
        // server reply arrives later in orderBackSaveSheetNo.
        save();

        saveListener = listener;

        // The master total is refreshed so it matches the rows sent in the same request.
        getMasterBean().setTotalAmt(getTotalAmt());

        MasterInventoryReq request = new MasterInventoryReq();
        request.setMaster(getMasterBean());
        request.setDetail(mapInventoryBeans());

        // For a new order on the unaudited path, a missing save grant ends here and no request is
        // sent; other create sources skip this check.
        if (CreateFrom.NoAuditNew == getCreateFrom() && !OperatorGrantHelper.checkSaveGrant(OrderKind.KUAISUPANDIAN)) {
            return;
        }
        // Bound to this activity's auto-dispose scope; errors go to onSaveOrderFail, which points
        // at the failing row, and replies go to onSaveOrderSuccess.
        Observable<SaveRespBean> observable =
                mPresenter.saveOrder3(request);

                LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable)
                        .subscribe(new ProgressSubscriber<SaveRespBean>(
                                this,
                                "保存单据中...",
                                true, false, false,
                                new AbstractOnNextListener<SaveRespBean>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        onSaveOrderFail(e);
                                    }

                                    @Override
                                    public void onNext(SaveRespBean saveRespBean) {
                                        onSaveOrderSuccess(saveRespBean);
                                    }
                                }));
    }

    /**
     * Handles items returned by search, scan or the shopping cart; null or empty data does
     * nothing. If the order detail request was made but did not succeed, adding is refused so new
     * rows are not mixed into an incomplete list.
     */
    private void itemBack(List<DetailBean> data, SearchItemFrom from) {
        if (data != null && !data.isEmpty()) {

            if (apiRequestState.getInvokeOrderDetailRequest() && !apiRequestState.getLoadOrderDetailSucceed()) {
                showToast(getString(R.string.getOrderDetailFail));
                return;
            }

            // A scan decoded by dealScanResult carries its own quantity; it is applied only to the
            // first result and only when that item id equals the decoded id.
            if (SearchItemFrom.Manual == from || SearchItemFrom.Scanner == from) {
                if (!TextUtils.isEmpty(itemId)) {
                    if (TextUtils.equals(data.get(0).getItemId(), itemId)) {
                        data.get(0).setActuralQty(quality);
                    }
                }
            }

            // The cart returns the whole selection, so existing rows are dropped and the list is
            // rebuilt from the cart data instead of merging with it.
            if (SearchItemFrom.ShoppingCart == from) {
                // 先清空list
                listManager.clear();
            }

            // 倒序显示
            Collections.reverse(data);

            if (SearchItemFrom.ShoppingCart == from) { // 从购物车返回

                // Each cart row is priced for the current warehouse and passed through addItem, so
                // rows with the same item id and sub-number in the cart data become one row.
                for (DetailBean searchItem : data) {
                    setSizeAndPrice(searchItem);
                    addItem(searchItem);
                }

            } else {

                // Search and scan use only the first result. With the scan-quantity setting on,
                // the dialog collects sub-number, unit, quantity and price and adds through
                // onQuickInventoryConfirm; otherwise non-weighed items get quantity 1 and weighed
                // items keep the quantity they arrived with.
                DetailBean searchItem = data.get(0);

                if (isScanNumSetting(searchItem)) {
                    showQuickInventoryDialog(searchItem);
                } else {
                    if (!searchItem.isLandOrderWeight()) {
                        searchItem.setActuralQty("1");
                    }
                    setSizeAndPrice(searchItem);
                    addItem(searchItem);
                }
            }
        }
    }

    /**
     * Fetches the existing detail rows for this sheet number from the GetFaststocktakingInfo port;
     * the progress subscriber hands them to onOrderDetailLoaded.
     */
    private void loadOrderDetail(MasterBean masterBean) {
        Observable<List<DetailBean>> observable =
                GetOrderDetailAPIHelper.newBuilder()
                        .appContext(this)
                        .port("GetFaststocktakingInfo")
                        .sheetNo(masterBean.getSheetNo())
                        .build()
                        .api();

                LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable)
                        .subscribe(new ProgressSubscriber<List<DetailBean>>(
                                this,
                                this::onOrderDetailLoaded
                        ));
    }

    /**
     * Copies each row field by field into the request shape, in list order; the row's retail price
     * is sent as the sale price.
     */
    private List<InventoryBean> mapInventoryBeans() {
        List<DetailBean> list = listManager.getList();
        List<InventoryBean> result = new ArrayList<>();

        for (DetailBean bean : list) {
            InventoryBean inventoryBean = new InventoryBean();
            inventoryBean.setFlowId(bean.getFlowId());
            inventoryBean.setSheetNo(bean.getSheetNo());
            inventoryBean.setItemId(bean.getItemId());
            inventoryBean.setItemSubno(bean.getItemSubno());
            inventoryBean.setUnitNo(bean.getUnitNo());
            inventoryBean.setActuralQty(bean.getActuralQty());
            inventoryBean.setItemName(bean.getItemName());
            inventoryBean.setActuralPrice(bean.getActuralPrice());
            inventoryBean.setSalePrice(bean.getRetailPrice());
            inventoryBean.setCheckDate(bean.getCheckDate());
            inventoryBean.setItemSize(bean.getItemSize());
            inventoryBean.setUnitFactor(bean.getUnitFactor());
            result.add(inventoryBean);
        }

        return result;
    }

    /**
     * Builds the list that save posts when one item appears on several rows with different
     * sub-numbers. A row with no such sibling is kept as it is. A sibling row that is a multiple
     * package is replaced by a new row built from the item's local record, with the quantity
     * converted by multiPackagingQty using the unit factor and the price looked up for the current
     * warehouse; if the record is missing, the row is dropped. Each kept row is then merged into
     * an earlier result row for which sameItem holds.
     */
    private List<DetailBean> mergeMultiPackage() {
        List<DetailBean> result = new ArrayList<>();

        for (int i = 0, count = listManager.getList().size(); i < count; i++) {

            DetailBean bean = listManager.getList().get(i);

            boolean found = false;
            boolean doAdd = true;

            // Only the first row with the same item id and a different sub-number matters, hence
            // the break; the row itself never counts as a sibling because its sub-number is equal.
            for (int k = 0, count2 = listManager.getList().size(); k < count2; k++) {
                DetailBean bean2 = listManager.getList().get(k);
                // 过滤同一条记录、过滤单品不同规格
                if (bean.getItemId().equals(bean2.getItemId()) && !bean.getItemSubno().equals(bean2.getItemSubno())) {
                    found = true;
                    if (DetailBeanHelper.isMultiplePackage(bean)) {
                        Item item = ItemHelper.getItem(bean.getItemId());

                        if (item != null) {
                            String actureQty = PriceNumberHelper.multiPackagingQty(bean.getActuralQty(), bean.getUnitFactor());
                            bean = DetailBeanHelper.asDetailBean(item);
                            bean.setActuralQty(actureQty);
                            bean.setRetailPrice(
                                    ProductFactory.instance(getContext()).createProcurementModel().getPrice(
                                            item.getItemId(),
                                            item.getBarcode(),
                                            item.getUnitNo(),
                                            getBranchId(), "").getRetailPrice()
                            );
                            // The converted row's actual price is its retail price at this
                            // warehouse, and the subtotal is recomputed from that price.
                            bean.setActuralPrice(bean.getRetailPrice());
                            ToStringBuilderHelper.updateSubAmt(bean, bean.getActuralPrice());
                        } else {
                            doAdd = false;
                        }
                    }
                    break;
                }
            }

            // New rows go to the front of result with flowId equal to the result size at that
            // moment, so ids count up 0, 1, 2 while the order runs opposite to the list.
            if (!found) {
                // 没有同商品的其他规格，直接加入
                bean.setFlowId(FilterBean.intToString(result.size()));
                bean.setSheetNo(getMasterBean().getSheetNo());
                result.add(0, bean);
            } else if (doAdd) {
                DetailBean item = null;

                for (DetailBean bean2 : result) {
                    if (sameItem(bean2, bean)) {
                        item = bean2;
                        break;
                    }
                }

                // A match takes the summed quantity, gets its subtotal from its own actual price
                // and is moved to the front. Example: rows A (single unit) and B (package) of one
                // item; A enters result first, B is converted, and if sameItem matches it with A
                // the quantities combine, leaving one row where the list had two.
                if (item != null) {
                    item.setActuralQty(PriceNumberHelper.sumQty(item.getActuralQty(), bean.getActuralQty()));
                    item.setSubAmt(PriceNumberHelper.amt(item.getActuralPrice(), item.getActuralQty()));
                    result.remove(item);
                    result.add(0, item);
                } else {
                    bean.setFlowId(FilterBean.intToString(result.size()));
                    bean.setSheetNo(getMasterBean().getSheetNo());
                    result.add(0, bean);
                }
            }
        }
        return result;
    }

    /**
     * Clicks within 500 ms of the previous one are ignored; the row is taken from listManager by
     * position and edited in place through the dialog.
     */
    private void onItemClick(RecyclerView.Adapter adapter, View view, DetailBean item, int pos) {

        if (ButtonUtils.isFastDoubleClick(500L)) {
            return;
        }

        DetailBean bean = listManager.get(pos);
        QuickInventoryDialog dialog = new QuickInventoryDialog(this, bean, getBranchId());
        dialog.setCallBack((barcode, unitNo, actualQty, retailPrice) ->
                updateListItem(pos, barcode, unitNo, actualQty, retailPrice));
        dialog.show();

    }

    /**
     * Writes the dialog values to the row at pos, recomputes the subtotal from the row's actual
     * price rather than the new retail price, notifies that position and updates the stored draft
     * row. pos must still point at the same row when the dialog returns.
     */
    private void updateListItem(int pos, String barcode, String unitNo,
                                String actualQty, String retailPrice) {
        listManager.get(pos).setItemSubno(barcode);
        listManager.get(pos).setUnitNo(unitNo);
        listManager.get(pos).setActuralQty(actualQty);
        listManager.get(pos).setRetailPrice(retailPrice);
        listManager.get(pos).setSubAmt(PriceNumberHelper.amt(listManager.get(pos).getActuralPrice(), listManager.get(pos).getActuralQty()));
        listManager.change(pos);
        getOrderMementoCaretaker().update(listManager.get(pos));
    }

    /**
     * Only a 32-character code that also passes the ERP version check and the customer id
     * comparison is decoded; every other code is returned by dealScanResult unchanged.
     */
    private boolean needDealScanResult(String scanResult) {
        return scanResult.length() == 32 && ErpVersionType.isYunDing() && "1156133".equals(AppHelper.getCustId());
    }

    /**
     * Back handler that returns true on every path and closes the screen itself with finish().
     * Unsaved changes with at least one row open the draft dialog; otherwise the screen closes at
     * once.
     */
    private boolean confirmExit() {

        if (isChanged() && !listManager.isEmpty()) {
            SaveDraftDialog dialog = new SaveDraftDialog(this);
            // When the screen was opened from a draft, the cancel button reads delete draft, and
            // cancelling removes that draft.
            if (!TextUtils.isEmpty(getDraftKey())) {
                dialog.setCancelText("删草稿");
            }
            dialog.setCallBack(new SaveDraftDialog.DraftCallBack() {
                @Override
                public void onCancel() {
                    if (!TextUtils.isEmpty(getDraftKey())) {
                        getOrderMementoCaretaker().deleteManual(getDraftKey());
                    }
                }

                @Override
                public void onConfirm() {
                    // Confirm saves and, only after the server returns a sheet number, deletes the
                    // draft and closes; a second tap within one second is ignored.
                    if (ButtonUtils.isFastDoubleClick(1000L)) {
                        return;
                    }
                    save(new SaveListener() {
                        @Override
                        public void onSaveSucceed() {

                            if (!TextUtils.isEmpty(getDraftKey())) {
                                getOrderMementoCaretaker().deleteManual(getDraftKey());
                            }

                            finish();
                        }
                    });
                }

                @Override
                public void onDraft() {
                    // Stores the master memento and the current rows under the draft key, then
                    // closes.
                    getOrderMementoCaretaker().storeManual(createMemento(), getDraftKey(), listManager.getList());
                    finish();
                }
            });
            dialog.show();
        } else {
            finish();
        }

        return true;
    }

    @Override
    public String dealScanResult(String code) {

        // Each scan starts by clearing the decoded id and quantity so itemBack never sees values
        // from an earlier code.
        itemId = "";
        quality = "0.00";

        if (needDealScanResult(code)) {
            // Characters 15 to 20 are used as the local item id, and characters 21 to 24 are
            // divided by 100 to two decimals for the quantity; for example a segment 0150 gives
            // 1.5 before getQty formats it. A known id returns the item's barcode for the lookup;
            // an unknown id shows a toast, resets the state and returns an empty string.
            itemId = code.substring(15, 21);
            String resume = code.substring(21, 25);
            Item item = ItemHelper.getItem(itemId);
            if (item != null) {
                quality = PriceNumberHelper.getQty(CommonUtils.divideWithScale(CommonUtils.parseDoubleSafe(code.substring(21, 25)), 100.0, 2));
                AppLog.info("截取的商品条码：" + itemId + "，商品编码：" + item.getBarcode() + ", 重量：" + resume);
                return item.getBarcode();
            } else {
                showToast("未查找到" + itemId + "编码商品");
                itemId = "";
                quality = "0.00";
                return "";
            }
        }

        return code;
    }

    /**
     * Memo edits enable the save button and are stored in the draft memento immediately.
     */
    private void onMemoChanged(String memo) {
        setSaveViewEnable(true);
        getMasterBean().setMemo(memo);
        getOrderMementoCaretaker().store(createMemento());
    }

    private void onRemarkOrSettingClick(View v, String title) {

        // The scan-quantity setting opens only while the order is unaudited, with request code 201
        // and KEY_SCAN_SETTING; the remark editor opens in every state. The titles must match the
        // keys in getPopupTitle.
        if ("0".equals(getOrderAudit())) {
            if ("设置".equals(title)) {
                Bundle bundle = new Bundle();
                bundle.putString("ScanQuantityControl", KEY_SCAN_SETTING);
                startActivityForSetting(201, bundle, null);
            }
        }

        if ("备注".equals(title)) {
            startActivityForRemark(getMasterBean().getMemo(), this::onMemoChanged);
        }
    }

    /**
     * The warehouse is locked once rows exist, because setSizeAndPrice priced each row for the
     * current warehouse; the picker's choice comes back in onActivityResult with result code 2.
     */
    private void onBranchClick(View v) {
        if (!listManager.isEmpty()) {
            showToastWithVibrator("不能修改仓库");
            return;
        }
        Intent intent = new Intent(this, BranchActivity.class);
        intent.putExtra("TITLE","选择仓库");
        intent.putExtra("SheetType","PQ");
        intent.putExtra("ColumnType","BranchId");
        startActivityForResult(intent, 1);
    }

    /**
     * Only a non-null newData extra updates the department row and the department number used for
     * search.
     */
    private void onDepartmentResult(int reqCode, int resultCode, Intent data) {
        if (data != null) {
            GetDptListResponse newDprtBean = data.getParcelableExtra("newData");
            if (newDprtBean != null) {
                departmentView.setBean(newDprtBean);
                setDeptNoForSearch(newDprtBean.getItemDptNo());
            }
        }
    }

    /**
     * The department cannot change once rows exist, the same rule as for the warehouse.
     */
    private void onDepartmentClick(View v) {
        if (!getList().isEmpty()) {
            showToastWithVibrator("不能修改");
            return;
        }
        SelectDepartmentActivity.startActivityForResult(
                getActivity(),
                getMasterBean().getItemDptNo(),
                this::onDepartmentResult
        );
    }

    /**
     * A null selection is ignored here, so this listener never reaches the clearing branch of
     * departmentChanged.
     */
    private void onDepartmentSelected(GetDptListResponse item) {
        if (item != null) {
            departmentChanged(item);
        }
    }

    /**
     * 搜索商品
     */
    private void onSearchGoodsClick(View v) {
        // A warehouse is required first, because found items are priced per warehouse.
        if (CommonUtils.isNullOrBlank(getBranchId())) {
            showToastWithVibrator("请先选择仓库");
            return;
        }
        startActivityForSearchGoods();
    }

    /**
     * 购物车
     */
    private void onShoppingCartClick(View v) {
        if (CommonUtils.isNullOrBlank(getBranchId())) {
            showToastWithVibrator("请先选择仓库");
            return;
        }
        // The cart gets sheet type PQ, the current warehouse, price grant on, multi-unit hidden
        // and the current rows; the returned selection replaces the list in itemBack.
        Bundle bundle = new Bundle();
        ShopCartParam param = new ShopCartParam();
        param.setSheetType("PQ");
        param.setBranch(branchView.getBranchId());
        param.setPriceGrant(true);
        param.setDeptNo(getMasterBean().getItemDptNo());
        param.setShopCartBeans(listManager.getList());
        param.setHiddenMultiUnit(true);
        bundle.putSerializable("param", param);
        startActivityForShoppingCart(bundle);
    }

    /**
     * 审核
     */
    private void onAuditClick(View v) {
        audit();
    }

    /**
     * 保存
     */
    private void onSaveClick(View v) {
        save(null);
    }

    /**
     * saveView is null on read-only orders, so the call is guarded.
     */
    private void setSaveViewEnable(boolean enable) {
        if (saveView != null) {
            saveView.setClickable(enable);
        }
    }

    /**
     * Item size is copied from the local item table when the item is found there; the retail price
     * is looked up by item id, sub-number, unit and warehouse, with an empty warehouse id when
     * there is no warehouse row.
     */
    private void setSizeAndPrice(DetailBean searchItem) {
        Item item = ItemHelper.getItem(searchItem.getItemId());
        if (item != null) {
            searchItem.setItemSize(item.getItemSize());
        }
        searchItem.setRetailPrice(
                ProductFactory.instance(getContext()).createProcurementModel().getPrice(
                        searchItem.getItemId(),
                        searchItem.getItemSubno(),
                        searchItem.getUnitNo(),
                        branchView != null ? branchView.getBranchId() : "", "").getRetailPrice()
        );
    }

    /**
     * The dialog edits the scanned item before it is added; nothing is added until its callback
     * runs onQuickInventoryConfirm.
     */
    private void showQuickInventoryDialog(DetailBean item) {

        QuickInventoryDialog dialog = new QuickInventoryDialog(this, item, getBranchId());
        dialog.setCallBack((barcode, unitNo, actualQty, retailPrice) ->
                onQuickInventoryConfirm(item, barcode, unitNo, actualQty, retailPrice));
        dialog.show();
    }

    /**
     * Given to CheckErrorMsgHelper so a save or audit error scrolls to, selects and redraws the
     * failing row.
     */
    private void scrollToFailedItem(int index) {
        scrollToPosition(index);
        setSelected(index);
        getAdapter().notifyItemChanged(index);
    }

    /**
     * Applies the dialog values and recomputes the subtotal, then goes through addItem, which may
     * fold the item into an existing row with the same item id and sub-number.
     */
    private void onQuickInventoryConfirm(DetailBean item, String barcode, String unitNo,
                                         String actualQty, String retailPrice) {
        item.setItemSubno(barcode);
        item.setUnitNo(unitNo);
        item.setActuralQty(actualQty);
        item.setRetailPrice(retailPrice);
        ToStringBuilderHelper.updateSubAmt(item, item.getActuralPrice());

        addItem(item);
    }

    /**
     * 订单详情返回
     */
    private void onOrderDetailLoaded(List<DetailBean> detailBeans) {

        // pcs is seeded from each loaded quantity; the loaded rows then become the shared list,
        // the status helper switches to detail mode and the cart parameters are rebuilt from these
        // rows.
        if (detailBeans != null && !detailBeans.isEmpty()) {
            for (DetailBean bean : detailBeans) {
                bean.setPcs(bean.getActuralQty());
            }
        }

        listManager.setList(detailBeans);
        setList(listManager.getList());
        statusHelper.newForDetail();

        initShopCartParams();
    }

    /**
     * Passes the rows and the error to CheckErrorMsgHelper, which reports the failure and calls
     * back with the index of the failing row.
     */
    private void onSaveOrderFail(Throwable e) {
        CheckErrorMsgHelper.get().checkError(getActivity(), listManager.getList(), e,
                this::scrollToFailedItem);
    }

    /**
     * Audit failures use the same row-marking path as save failures.
     */
    private void onAuditOrderFail(Throwable e) {
        onSaveOrderFail(e);
    }

    /**
     * Result code 100 tells the caller the order changed; the audit flag becomes 1, the change
     * flag is cleared and the landscape fragment is disabled.
     */
    private void onAuditOrderSuccess() {
        showToast("审核成功");
        setResult(100);
        setOrderAudit("1");
        setChanged(false);
        statusHelper.audited();
        setLandFragmentUnEnable();
    }

    /**
     * The row list saved with the draft replaces the current one; without it the list stays empty.
     * Cart parameters are rebuilt either way.
     */
    private void restoreListFromMemento() {

        List<DetailBean> beans = (List<DetailBean>) orderMemento.get("list");
        if (beans != null) {
            listManager.setList(beans);
            setList(listManager.getList());
            setSaveViewEnable(true);
        }

        initShopCartParams();
    }

    /**
     * Rows get the new sheet number first; then the draft is removed, loading is dismissed and
     * error marks are cleared before a full redraw.
     */
    private void onSaveOrderSuccess(SaveRespBean bean) {
        orderBackSaveSheetNo(bean.SheetNo, bean.getRelationList());
        if (!TextUtils.isEmpty(getDraftKey())) {
            getOrderMementoCaretaker().deleteManual(getDraftKey());
        }
        dismissLoading();
        CheckErrorMsgHelper.get().clearError(listManager.getList());
        getAdapter().notifyDataSetChanged();
    }

    /**
     * A blank sheet number counts as failure: toast and log, the change flag stays set and
     * saveListener is not called. Otherwise every row and the master take the number, row detail
     * ids are updated from the relation list, the state becomes saved and the draft memento is
     * refreshed before the listener runs.
     */
    private void orderBackSaveSheetNo(String sheetNo, List<SaveRespBean.RelationItem> relationItems) {
        if (CommonUtils.isNullOrBlank(sheetNo)) {
            showToastWithVibrator("返回单据号空");
            AppLog.error("快速盘点单 " + getMasterBean().getSheetNo() + "返回单据号空");
        } else {
            for (int i = 0; i < listManager.size(); i++) {
                listManager.get(i).setSheetNo(sheetNo);
                YunFanFactory.updateDetailId(relationItems, listManager.get(i));
            }
            getMasterBean().setSheetNo(sheetNo);

            setChanged(false);
            statusHelper.saved();

            getOrderMementoCaretaker().update(listManager.getList());
            getOrderMementoCaretaker().store(createMemento());
            setResult(100);
            showToast(ResourceUtilsKt.getKMString(R.string.save_success));

            if (saveListener != null) {
                saveListener.onSaveSucceed();
            }
        }
    }

    /**
     * Checks run in order: rows present, then a warehouse chosen when a warehouse row exists. If
     * mergeMultiPackage returns a different row count because rows were merged or dropped, the
     * user is told and the list is replaced by the merged rows before posting; otherwise the list
     * is posted unchanged.
     */
    private void save(SaveListener listener) {

        if (listManager.isEmpty()) {
            showToastWithVibrator("单据没有明细，不能保存");
            return;
        }

        if (branchView != null && TextUtils.isEmpty(branchView.getBranchId())) {
            showToastWithVibrator("请选择仓库");
            return;
        }

        final List<DetailBean> mergeList = mergeMultiPackage();

        if (mergeList.size() != listManager.getList().size()) {
            new PromptDialog(this, "相同商品存在多行，将合并成小包装商品")
                    .hideCancel()
                    .setOkBtn("知道了")
                    .setCallBack(new PromptDialog.OkCallBack() {
                        @Override
                        public void btnOk() {
                            QuickInventoryDetailActivity.this.listManager.clear();
                            QuickInventoryDetailActivity.this.listManager.addAll(mergeList);
                            getAdapter().notifyDataSetChanged();
                            insertOrder(listener);
                        }
                    })
                    .show();
        } else {
            insertOrder(listener);
        }

    }

    /**
     * Rows are the same item when the item ids match and the main barcodes match, with the
     * sub-number used in place of a blank main barcode. Example: same id, blank main barcodes,
     * sub-numbers X and X gives true; X and Y gives false.
     */
    private boolean sameItem(DetailBean bean1, DetailBean bean2) {
        if (!bean1.getItemId().equals(bean2.getItemId())) { // 同一条记录、同一种单品、同一种小包装
            return false;
        }

        String val1 = CommonUtils.isNullOrBlank(bean1.getItemMainBarcode()) ?
                bean1.getItemSubno() : bean1.getItemMainBarcode();

        String val2 = CommonUtils.isNullOrBlank(bean2.getItemMainBarcode()) ?
                bean2.getItemSubno() : bean2.getItemMainBarcode();

        return val1.equals(val2);
    }

    @Override
    public void onActivityResult(int req, int res, Intent data) {
        // Result code 2 carries the warehouse picked in onBranchClick under the branch extra; it
        // updates the row, the master and the draft, syncs item prices for that warehouse and
        // points the cart at it.
        super.onActivityResult(req, res, data);

        if(res==2){
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                BranchInfo bean = (BranchInfo) bundle.getSerializable("branch");
                if (bean != null) {
                    branchView.setBranchInfo(bean);
                    getMasterBean().setBranchId(bean.getBranchId());
                    getMasterBean().setBranchName(bean.getBranchName());
                    getOrderMementoCaretaker().store(createMemento());
                    new DeltaUpdatesHelper().syncItemPrice(this, bean.getBranchId());
                    setShopCartParamBranch(branchView.getBranchId());
                }
            }
        }
    }

    @Override
    public void onCreateView(CreateType createType, MasterBean resultBean) {

        // Builds the header by create type. MANUAL gets editable rows and the default warehouse if
        // one is set. DRAFT rebuilds the rows from the master and restores createFrom and the row
        // list from the memento. Any other type is a server order: audit state 0 stays editable,
        // states 9 and 1 get the read-only header with the voided or audited image, and the
        // details are loaded from the server in every one of these cases.
        setOrderEditView(new OrderEditView<>(this));

        LinerLayoutViewProvider moreView = new LinerLayoutViewProvider(this);

        if (createType == CreateType.MANUAL) {
            setCreateFromManual();

            branchView = BranchView.newBuilder(this, "仓库").divider(true).build();

            initDepartmentView(null);

            goodsView = GoodsViewWithCart.newBuilder(this).build();

            // The default warehouse is copied into both the view and the master, so saving sees it
            // without a trip through the picker.
            BranchInfo curBranch = AppSettings.getDefaultWarehouse();

            if (curBranch != null) {
                branchView.setBranchInfo(new BranchInfo(curBranch.getBranchId(), curBranch.getBranchName()));
                resultBean.setBranchId(curBranch.getBranchId());
                resultBean.setBranchName(curBranch.getBranchName());
            }

            createSameViews(moreView);

            statusHelper
                    .setSaveView(saveView)
                    .setAuditView(auditView)
                    .setGoodsView(goodsView)
                    .setActivityView(this)
                    .addHeadView(branchView)
                    .newForManual();

        } else if (createType == CreateType.DRAFT) {

            branchView = BranchView.newBuilder(this, "仓库").branchInfo(
                    new BranchInfo(resultBean.getBranchId(), resultBean.getBranchName())
            ).divider(true).build();

            initDepartmentView(new GetDptListResponse(resultBean.getItemDptNo(), resultBean.getItemDeptName()));
            goodsView = GoodsViewWithCart.newBuilder(this).build();

            createSameViews(moreView);

            // Requires restoreMemento to have set orderMemento before this runs.
            setCreateFrom((CreateFrom) orderMemento.get("createFrom"));

            statusHelper
                    .setSaveView(saveView)
                    .setAuditView(auditView)
                    .setGoodsView(goodsView)
                    .setActivityView(this)
                    .addHeadView(branchView);
            // 同步
            new DeltaUpdatesHelper().syncItemPrice(this, resultBean.getBranchId());
            // 恢复 list
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // Runs later as a message on this thread's looper; onInitView replaces the
                    // list with an empty one, so an inline restore would be undone if onInitView
                    // runs after this method.
                    restoreListFromMemento();
                }
            });

        } else {

            // Audit state 0 is an unaudited server order that stays editable, and item prices are
            // synced for its warehouse.
            switch (getOrderAudit()) {
                case "0":
                    setCreateFromNoAudit();

                    branchView = BranchView.newBuilder(this, "仓库").branchInfo(
                            new BranchInfo(resultBean.getBranchId(), resultBean.getBranchName())
                    ).divider(true).build();

                    initDepartmentView(new GetDptListResponse(resultBean.getItemDptNo(), resultBean.getItemDeptName()));
                    goodsView = GoodsViewWithCart.newBuilder(this).build();

                    createSameViews(moreView);

                    statusHelper
                            .setSaveView(saveView)
                            .setAuditView(auditView)
                            .setGoodsView(goodsView)
                            .setActivityView(this)
                            .addHeadView(branchView);
                    // 同步
                    new DeltaUpdatesHelper().syncItemPrice(this, resultBean.getBranchId());

                    break;

                case "9":
                    createAudioViews(resultBean, R.mipmap.yizuofei);
                    break;

                case "1":
                    createAudioViews(resultBean, R.mipmap.yishenhe);
                    break;

                default:
                    break;
            }

            loadOrderDetail(resultBean);
        }
    }

    @Override
    public void onInitView() {

        // Price grant starts off, and the list manager is reset to an empty list and wired to
        // statusHelper and the base list before the listeners are attached; each header listener
        // is attached only if its view was built.
        setPriceGrant(false);

        listManager.setList(new ArrayList<>());
        listManager.addOnListChangeListener(statusHelper);
        setListManager(listManager);

        setList(listManager.getList());

        if (branchView != null) {
            branchView.setOnItemClickListener(this::onBranchClick);
        }

        if (departmentView != null) {
            departmentView.setOnItemClickListener(this::onDepartmentClick);
            departmentView.setOnBranchChangeListener(this::onDepartmentSelected);
        }

        if (goodsView != null) {
            goodsView.setOnSearchClickListener(this::onSearchGoodsClick);
            goodsView.setOnShoppingCartClickListener(this::onShoppingCartClick);
        }

        if (auditView != null) {
            auditView.setOnClickListener(this::onAuditClick);
        }

        if (saveView != null) {
            saveView.setOnClickListener(this::onSaveClick);
        }

        setOnEventListener(new BaseOrderDetailAty.OnEventListener() {
            @Override
            public boolean onScan() {
                if (Objects.equals(getOrderAudit(), "0")) {
                    if (CommonUtils.isNullOrBlank(getBranchId())) {
                        showToastWithVibrator("请先选择仓库");
                        return true;
                    } else {
                        if (branchView != null) {
                            setBranchIdForSearch(branchView.getBranchId());
                        }
                    }
                }
                return false;
            }

            @Override
            public void onStartActivityForSearch() {
                if (branchView != null) {
                    setBranchIdForSearch(branchView.getBranchId());
                }
            }
        });
        setOnItemClickListener(this::onItemClick);
        setOnBackClickListener(this::confirmExit);
        setOnPopupTitleClickListener(this::onRemarkOrSettingClick);
        // Search, scan and cart results all arrive in itemBack.
        setSearchItemCall(this::itemBack);

        registerItemAddInterceptor(new InventoryEntryPropertyInterceptor<>(this, true));
    }

    /**
     * 审核
     */
    @Override
    public void audit() {
        // Calls the base audit first; without the audit grant no request is sent. A reply that is
        // not a 100 success is turned into an error carrying the server message, so it follows the
        // same row-marking path as a failed call.
        super.audit();
        AuditOrderReq request = new AuditOrderReq();
        request.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        request.setSheetNo(getMasterBean().getSheetNo());

        if (OperatorGrantHelper.checkAuditGrant(OrderKind.KUAISUPANDIAN)) {
            Observable<HttpResult> observable = mPresenter.auditOrder(request);

                    LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable)
                            .subscribe(new ProgressSubscriber<HttpResult>(
                                    this,
                                    "单据审核中...",
                                    true, false,
                                    new AbstractOnNextListener<HttpResult>() {
                                        @Override
                                        public void onError(Throwable e) {
                                            onAuditOrderFail(e);
                                        }

                                        @Override
                                        public void onNext(HttpResult httpResult) {
                                            if (ApiResultUtils.isSucceed100(httpResult)) {
                                                onAuditOrderSuccess();
                                            } else {
                                                onAuditOrderFail(new Throwable(httpResult.getMessage()));
                                            }
                                        }
                                    }));
        }
    }


    @Override
    public OrderKind getOrderKind() {
        return OrderKind.KUAISUPANDIAN;
    }

    /**
     * PQ is also the sheet type passed to the warehouse picker and to the cart.
     */
    @Override
    public String getTransNo() {
        return "PQ";
    }

    @Override
    public Map<String, Integer> getPopupTitle() {
        // Keys must equal the titles tested in onRemarkOrSettingClick.
        Map<String, Integer> result = new ArrayMap<>();
        result.put("备注", R.mipmap.ic_remark);
        result.put("设置", R.mipmap.ic_setting);
        return result;
    }

    @Override
    public boolean loadingShopCartItems() {
        // False for an audited order or a blank warehouse id; true otherwise, including when there
        // is no warehouse row.
        if (isOrderAudit()) {
            return false;
        } else if (branchView != null && CommonUtils.isNullOrBlank(branchView.getBranchId())) {
            return false;
        }
        return true;
    }

    @Override
    public String title() {
        return "快速盘点";
    }

    @Override
    public OrderMemento createMemento() {
        // One memento object is reused and its masterBean and createFrom entries are overwritten;
        // the rows are passed separately to storeManual in confirmExit.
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
        super.restoreMemento(orderMemento);
        // Keeps the memento so the DRAFT branch of onCreateView and restoreListFromMemento can
        // read it.
        this.orderMemento = orderMemento;
    }
}
