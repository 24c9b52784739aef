/*
 * Drives the delivery-return outbound order screen. Header views for the original voucher, return
 * shop, delivery center, department and goods are built according to the create type and the audit
 * state. Detail lines are loaded from the server, and the item list, master bean and shop-cart
 * parameters are kept in step. Items from search, scan or cart are priced through the presenter on
 * YunFan or locally otherwise, then merged by item id, sub number and unit. Save and audit go
 * through the presenter, with $6 and $7 handling the results. onInitView wires only the header
 * views that onCreateView actually built.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.CreateFrom;
import com.garsavel.merchantassistant.base.create.CreateType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.list.ItemListManager;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.provider.LinerLayoutViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.OrderEditView;
import com.garsavel.merchantassistant.bean.ShopCartParam;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.db.bean.SysSettingDao;
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.module.function.download.helper.DownloadDeliveryHelper;
import com.garsavel.merchantassistant.module.function.momento.OrderMemento;
import com.garsavel.merchantassistant.module.function.print.PrinterUtils;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.DeliveryPrice;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.dialog.DeliveryOutDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper;
import com.garsavel.merchantassistant.ui.helper.GetOrderDetailAPIHelper;
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper;
import com.garsavel.merchantassistant.ui.helper.ShareHelper;
import com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryReturnDetailPresenter;
import com.garsavel.merchantassistant.ui.viewprovider.AuditView;
import com.garsavel.merchantassistant.ui.viewprovider.BranchView;
import com.garsavel.merchantassistant.ui.viewprovider.GoodsViewWithCart;
import com.garsavel.merchantassistant.ui.viewprovider.MyProvider;
import com.garsavel.merchantassistant.ui.viewprovider.OriginalView;
import com.garsavel.merchantassistant.ui.viewprovider.PrintView;
import com.garsavel.merchantassistant.ui.viewprovider.SaveView;
import com.garsavel.merchantassistant.ui.viewprovider.ShareView;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.interceptor.ItemDeptInterceptorUtil;
import com.garsavel.merchantassistant.util.interceptor.TemplateInterceptor;
import com.garsavel.merchantassistant.util.interceptor.TemplateInterceptorHelper;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;
import app.util.CommonUtils;
import app.config.AppSettings;
import app.defaults.AppHelper;
import io.reactivex.Observable;
import helper.ToStringBuilderHelper;
import binder.LifecycleBinder;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 配退出库
 */
public class DeliveryReturnDetailActivity extends Hilt_DeliveryReturnDetailActivity<DetailBean, DeliveryReturnDetailPresenter> {
    /**
     * Port name for loading this order's lines. It is used on first load and on print refresh, and
     * for originals on every ERP version except isYuYun.
     */
    private static final String GetDeliveryReturnInfo = "GetDeliveryReturnInfo";
    /**
     * Built from this activity when the field is initialised. It converts piece counts, tests
     * fresh items and formats piece units for the rows.
     */
    private final DeliverySheetTypeHelper deliverySheetTypeHelper = DeliverySheetTypeHelper.getInstance(this);
    /**
     * Only built for manual orders, for drafts created from an original, and for unaudited orders
     * that came from an original; elsewhere it stays null.
     */
    private OriginalView originalView;
    /**
     * Null for voided and audited orders, where the header is a read-only MyProvider instead;
     * getBranchInfo then falls back to the database.
     */
    private BranchView shopView;
    private BranchView deliveryCenterView;
    private GoodsViewWithCart goodsView;

    private ShareView shareView;  // 分享控制器（右下角按钮）
    private SaveView saveView;  // 保存控制器（右下角按钮）
    private AuditView auditView;  // 审核控制器（右下角按钮）
    private PrintView printView;  // 打印控制器（右下角按钮）
    private OrderMemento orderMemento;
    private boolean deliveryReturningCheckVoucher;
    /**
     * Set to "1" for existing orders and after a successful save. createMemento stores it under
     * "intent_str".
     */
    private String storeMemoType;

    // 供保存回调访问
    public static SaveView getSaveView(DeliveryReturnDetailActivity activity) {
        return activity.saveView;
    }

    // 供保存回调访问
    public static void setStoreMemoTypeSaved(DeliveryReturnDetailActivity activity) {
        activity.storeMemoType = "1";
    }

    /**
     * Merges an incoming line into the first existing row with the same item id, sub number and
     * unit, or adds it as a new row. On a merge, the quantity and piece count are added and the
     * incoming price replaces the old one. psSpec is recomputed as quantity divided by pieces, and
     * the subtotal is recomputed as price times quantity.
     */
    private void addItem(DetailBean detailBean) {
        List<DetailBean> tempItems = new ArrayList<>();
        for (DetailBean item : getList()) {
            if (detailBean.getItemId().equals(item.getItemId()) &&
                    detailBean.getItemSubno().equals(item.getItemSubno()) &&
                    detailBean.getUnitNo().equals(item.getUnitNo())) {
                tempItems.add(item);
            }
        }
        if (tempItems.isEmpty()) {
            getItemListManager().addItem(detailBean);
            return;
        }

        // An incoming quantity or piece count that parses to 0 is counted as 1. For example, an
        // existing quantity of 2 plus an incoming 0 adds 1.
        tempItems.get(0).setActuralQty(PriceNumberHelper.sumQty(tempItems.get(0).getActuralQty(),
                PriceNumberHelper.getQty2(detailBean.getActuralQty()) == 0 ? "1" : detailBean.getActuralQty()));
        tempItems.get(0).setPcs(PriceNumberHelper.sumQty(tempItems.get(0).getPcs(),
                PriceNumberHelper.getQty2(detailBean.getPcs()) == 0 ? "1" : detailBean.getPcs()));
        // psSpec is recomputed only when pieces are positive, which avoids dividing by zero. For
        // example, quantity 10 over 4 pieces gives 2.5, kept to 2 decimals.
        if (PriceNumberHelper.getQty2(tempItems.get(0).getPcs()) > 0)
            tempItems.get(0).setPsSpec(CommonUtils.divideWithScale(PriceNumberHelper.getQty2(tempItems.get(0).getActuralQty()),
                    PriceNumberHelper.getQty2(tempItems.get(0).getPcs()), 2));
        tempItems.get(0).setActuralPrice(detailBean.getActuralPrice());
        tempItems.get(0).setSubAmt(PriceNumberHelper.amt(tempItems.get(0).getActuralPrice(), tempItems.get(0).getActuralQty()));

        // changeItem fires the list listeners set in onInitView, which re-evaluate whether saving
        // is allowed.
        getItemListManager().changeItem(tempItems.get(0));
    }

    /**
     * Returns true when input must be blocked: the DeliveryReturning_CheckVoucher setting is on
     * and the master bean has no original voucher number yet.
     */
    private boolean checkVoucherNo() {
        return deliveryReturningCheckVoucher && CommonUtils.isNullOrBlank(getMasterBean().getVoucherNo());
    }

    /**
     * Falls back to a database lookup by the master branch id when there is no shop view, as for
     * voided and audited orders.
     */
    private BranchInfo getBranchInfo() {
        if (shopView != null) {
            return shopView.getBranchInfo();
        }
        return BranchInfoHelper.queryBranchInfo(getMasterBean().getBranchId());
    }

    /**
     * Saving is allowed only when both the shop and the delivery center have non-blank branch ids
     * and the list has at least one row. Every list change and every memento restore calls this.
     */
    private void checkWhetherSaveState() {
        if (shopView != null && CommonUtils.isNotBlank(shopView.getBranchId()) && deliveryCenterView != null && CommonUtils.isNotBlank(deliveryCenterView.getBranchId()) && getList() != null && !getList().isEmpty()) {
            setHasGoods();
        } else {
            setHasNotGoods();
        }
    }

    //region---------------------------------------------------------------------
    private void getOrderDetail(String sheetNo) {
        final GetOrderDetailAPIHelper.Builder orderDetailBuilder  = GetOrderDetailAPIHelper.newBuilder();
        Observable<List<DetailBean>> observable = orderDetailBuilder.appContext(this).port(GetDeliveryReturnInfo)
                .sheetNo(sheetNo).build().api()
                ;
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable)
                .subscribe(new ProgressSubscriber<>(this, this::applyOrderDetail));
    }

    /**
     * Loads the lines of the chosen original voucher with sheet type "DR". The isYuYun version
     * reads them from the GetDeliveryReceivingInfo port. The result is handled by
     * applyOriginalList.
     */
    private void getOriginalDetail(String sheetNo) {
        Observable<List<DetailBean>> observable = GetOrderDetailAPIHelper.newBuilder().appContext(this).port(
                ErpVersionType.isYuYun()?"GetDeliveryReceivingInfo":GetDeliveryReturnInfo
        )
                .sheetNo(sheetNo).sheetType(getTransNo()).build().api();
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable)
                .subscribe(new ProgressSubscriber<>(this, this::applyOriginalList));
    }
    //endregion-------------------------------------------------------------------

    private void download(String branchId) {
        // Called with every newly chosen shop or delivery center, and for both branches when an
        // unaudited order opens.
        DownloadDeliveryHelper.getInstance().download(this, branchId);
    }

    private DeliveryOutDialog getDeliveryOutDialog(DetailBean detailBean, boolean isScan) {
        // Uses the original view's detail text, which holds the voucher number once an original is
        // chosen, or an empty string when there is no original view.
        String OriginalQuantityControl = originalView != null ? originalView.getDetail() : "";
        DeliveryOutDialog delDialog = new DeliveryOutDialog(this, OriginalQuantityControl,
                getTransNo(), detailBean, isPriceGrant(),
                deliveryCenterView != null ? deliveryCenterView.getBranchId() : "",
                shopView != null ? shopView.getBranchId() : "",
                shopView != null ? shopView.getDeliveryPriceClass() : "",
                isOriginal(),
                getList(), isScan);
        // The dialog is shown before it is returned, so callers attach their callback after it is
        // already visible.
        delDialog.show();

        return delDialog;
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.PEITUICHUKU;
    }

    @Override
    public Bundle getOrderSettingBundle() {
        Bundle bundle = new Bundle();
        // Tells the settings page which base-class keys hold the scan and original quantity
        // controls. The page is opened with request code 201 from the popup menu.
        bundle.putString("ScanQuantityControl", KEY_SCAN_SETTING);
        bundle.putString("OriginalQuantityControl", KEY_ORIGINAL_SETTING);
        return bundle;
    }

    @Override
    public String getTransNo() {
        // "DR" is also used as the sheet type for the cart and the branch pickers, and as the
        // prefix of sheet numbers built from originals.
        return "DR";
    }

    // 获取购物车参数
    private ShopCartParam getShopCartParam() {
        // Serialized into the shopping-cart bundle as a snapshot. A missing shop or delivery
        // center becomes an empty string.
        ShopCartParam param = new ShopCartParam();
        param.setSheetType("DR");
        param.setBranch(shopView != null ? shopView.getBranchId() : "");
        param.setDeliveryCenter(deliveryCenterView != null ? deliveryCenterView.getBranchId() : "");
        param.setDeliveryPriceClass(shopView != null ? shopView.getDeliveryPriceClass() : "");
        param.setPriceGrant(isPriceGrant());
        param.setShopCartBeans(getList());
        return param;
    }


    /**
     * 远帆方式获取价格
     */
    private Observable<List<DetailBean>> getYunfanPrice(List<DetailBean> beanList) {
        // Asks the presenter for delivery prices for the chosen shop and delivery center, using an
        // empty id when either view is null. The price list is then mapped onto the same bean list
        // by applyYunfanPrices.
        Observable<List<DeliveryPrice>> listObservable = mPresenter.getItemDeliveryPrice(
                shopView==null?"":shopView.getBranchId(),
                deliveryCenterView != null ? deliveryCenterView.getBranchId() : "",
                beanList);
        return listObservable.map(prices -> applyYunfanPrices(beanList, (List) prices));
    }


    /**
     * Formats each price, converts the piece count and forces psSpec to 1 for multiple-package
     * lines before replacing the list. A null list leaves both the list and the cart parameters
     * unchanged.
     */
    private void applyOrderDetail(List list) {
        if (list != null) {
            for (Object o : list) {
                DetailBean bean = ((DetailBean) o);
                bean.setActuralPrice(PriceNumberHelper.getPrice(bean.getActuralPrice())); // 格式化
                bean.setPcs(deliverySheetTypeHelper.convertPcs(bean.getPsSpec(), bean.getActuralQty(), bean.getPcs()));
                if (DetailBeanHelper.isMultiplePackage(bean))
                    bean.setPsSpec(1);
            }
            setList(list);
            // setNew runs only when at least one line came back, so an empty order keeps its
            // previous state flags.
            if (!list.isEmpty())
                setNew();

            initShopCartParams();
        }
    }

    /**
     * Kotlin callback from the item-department interceptor, returning null as its Unit result. On
     * success, the master department is taken from the data and the list is replaced. On failure,
     * the original view's voucher text is cleared so another original can be picked.
     */
    private Unit applyOriginalDetailResult(List data, Boolean isSuccess) {
        if (isSuccess) {
            setMasterDeptNo(data);
            setList(data);
            if (!data.isEmpty())
                setNew();
            initShopCartParams();
        } else {
            // 置空数据。
            originalView.setDetail("");
        }
        return null;
    }

    /**
     * Turns the lines of an original voucher into new lines for this order. On isYuYun, lines
     * whose quantity parses to 0 are dropped. Each line's detail id is moved into sourceDetailId
     * and cleared, its flow id is kept as oldFlowId, and its quantity is recorded as originalQty.
     * With the original-number setting on, quantity, pieces and subtotal start at "0"; for
     * example, a line with quantity 5 keeps originalQty 5 and actual 0.
     */
    private void applyOriginalList(List list) {
        if (list != null) {
            List<DetailBean> data = new ArrayList<>();
            if (ErpVersionType.isYuYun()) {
                for (DetailBean item : (List<DetailBean>) list) {
                    if (CommonUtils.parseDoubleSafe(item.getActuralQty()) != 0) {
                        data.add(item);
                    }
                }
            } else {
                data.addAll(list);
            }
            // Read once before the loop. Fresh items are zeroed only when the original-number
            // setting is off and this flag is on.
            boolean isOtherFreshItemInitZero = AppSettings.isDeliveryOtherFreshItemInitZero();
            for (DetailBean bean : data) {
                bean.setSourceDetailId(bean.getDetailId());
                bean.setDetailId(null);

                bean.setOriginal(true);
                bean.setActuralPrice(PriceNumberHelper.getPrice(bean.getActuralPrice()));
                bean.setPcs(deliverySheetTypeHelper.convertPcs(bean.getPsSpec(), bean.getActuralQty(), bean.getPcs()));
                bean.setOldFlowId(bean.getFlowId());
                bean.setOriginalQty(bean.getActuralQty());
                bean.setMemo("");
                if (DetailBeanHelper.isMultiplePackage(bean))
                    bean.setPsSpec(1);
                if (isOriginalNumSetting()) {
                    bean.setActuralQty("0");
                    bean.setPcs("0");
                    bean.setSubAmt("0");
                } else {
                    if (isOtherFreshItemInitZero && deliverySheetTypeHelper.isFresh(bean.getFreshFlag())) {
                        bean.setActuralQty("0");
                        bean.setPcs("0");
                        bean.setSubAmt("0");
                    }
                }
            }

            // 商品部门拦截器
            ItemDeptInterceptorUtil.INSTANCE.toSelectItemDept(data, getTransNo(), this, this::applyOriginalDetailResult);
        }
    }

    /**
     * Writes the returned delivery prices onto the requested beans and returns that same list
     * object. A size mismatch is rejected; for example, 3 requested beans with 2 prices raises the
     * pricing exception. Each price goes to the first bean with the same sub number whose item id
     * equals the price's item code, and prices with no matching bean are skipped.
     */
    private List applyYunfanPrices(List BranchList, List returnObjList) {
        try {
            List<DeliveryPrice> deliveryPrices = returnObjList;
            List<DetailBean> beanList = BranchList;
            if (deliveryPrices.size() != beanList.size())
                throw new Exception("取价异常，返回商品数量异常");
            for (DeliveryPrice deliveryPrice : deliveryPrices) {
                DetailBean item = null;
                Iterator<DetailBean> iterator = beanList.iterator();
                while (iterator.hasNext()) {
                    DetailBean detailBean = iterator.next();
                    if (TextUtils.equals(deliveryPrice.getItemSubno(), detailBean.getItemSubno())
                            && TextUtils.equals(deliveryPrice.getItemCode(), detailBean.getItemId())) {
                        item = detailBean;
                        break;
                    }
                }

                if (item != null) {
                    List<DetailBean> detailBeans = new ArrayList<>();
                    for (DetailBean listBean : getList()) {
                        if(same(listBean,item)){
                            detailBeans.add(listBean);
                        }
                    }


                    // The formatted price becomes both the YunFan delivery price and the actual
                    // price, and the subtotal is recalculated from it.
                    String price = PriceNumberHelper.getPrice(CommonUtils.parseDoubleSafe(deliveryPrice.getDeliveryPrice()));
                    item.setDeliveryNormalFlag(deliveryPrice.getDeliveryPriceFlag());
                    item.setYunfanDeliveryPrice(price);
                    item.setActuralPrice(price);
                    item.setSubAmt(PriceNumberHelper.amt(item.getActuralPrice(), item.getActuralQty()));
                    if (DetailBeanHelper.isMultiplePackage(item))
                        item.setPsSpec(1);
                    // When a row for the same item, sub number and unit is already in the list,
                    // its originalQty and psSpec are carried over. This replaces the psSpec of 1
                    // set just above for multiple-package items.
                    if(!detailBeans.isEmpty()){
                        item.setOriginalQty(detailBeans.get(0).getOriginalQty());
                        item.setPsSpec(detailBeans.get(0).getPsSpec());
                    }
                    if (PriceNumberHelper.getQty2(item.getPsSpec()) > 0) {
                        ToStringBuilderHelper.updatePcsByPsSpec(item, item.getActuralQty());
                    }
                }

            }

            return beanList;
        } catch (Throwable e) {
            // The exception is rethrown unchanged, so inside the map operator it reaches the
            // subscriber's onError.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * The same three-part key addItem uses to decide which rows merge.
     */
    private boolean same(DetailBean listBean, DetailBean item) {
        return listBean.getItemId().equals(item.getItemId()) &&
                listBean.getItemSubno().equals(item.getItemSubno()) &&
                listBean.getUnitNo().equals(item.getUnitNo());
    }

    /**
     * 获取本地价格
     */
    private Observable<List<DetailBean>> setLocalPrice(final List<DetailBean> beanList) {
        for (DetailBean item : beanList) {
            item.setActuralPrice(item.getDeliveryPrice());

            double oldQty = 0d;
            List<DetailBean> detailBeans = new ArrayList<>();
            for (DetailBean listBean : getList()) {
                if (item.getItemId().equals(listBean.getItemId()) &&
                        item.getItemSubno().equals(listBean.getItemSubno()) &&
                        item.getUnitNo().equals(listBean.getUnitNo())) {
                    detailBeans.add(listBean);
                    oldQty = ToStringBuilderHelper.addActuralQty(listBean, oldQty);
                }
            }

            String deliveryReceivingBranchId = shopView != null ? shopView.getBranchId() : "";
            String deliveryOutboundBranchId = deliveryCenterView != null ? deliveryCenterView.getBranchId() : "";

            String deliveryPriceClass = shopView != null ? shopView.getDeliveryPriceClass() : "";

            // The incoming quantity is added on top of the existing rows' total before the price
            // lookup.
            oldQty += PriceNumberHelper.getQty2(item.getActuralQty());

            double deliveryPrice = DeliverySheetTypeHelper.getInstance(getActivity()).getDeliveryPrice(
                    item.getItemId(), item.getItemSubno(), item.getUnitNo(), item.getUnitFactor(),
                    oldQty, deliveryOutboundBranchId, deliveryReceivingBranchId, deliveryPriceClass
            );

            // Only a positive looked-up price replaces the default, so a result of 0 keeps the
            // bean's own delivery price.
            if (deliveryPrice > 0)
                item.setActuralPrice(PriceNumberHelper.getPrice(deliveryPrice));

            item.setSubAmt(PriceNumberHelper.amt(item.getActuralPrice(), item.getActuralQty()));
            if (DetailBeanHelper.isMultiplePackage(item))
                item.setPsSpec(1);
            // As in the YunFan path, an existing matching row supplies originalQty and psSpec,
            // overriding the multiple-package value of 1.
            if(!detailBeans.isEmpty()){
                item.setOriginalQty(detailBeans.get(0).getOriginalQty());
                item.setPsSpec(detailBeans.get(0).getPsSpec());
            }
            if (PriceNumberHelper.getQty2(item.getPsSpec()) > 0) {
                ToStringBuilderHelper.updatePcsByPsSpec(item, item.getActuralQty());
            }
        }
        return Observable.just(beanList);
    }

    // 处理回退改变后事件
    private void restoreListFromMemento() {
        List list = (List) orderMemento.get("list");
        if (list != null) {
            setList(list);
            setNew();
            checkWhetherSaveState();
        }
        initShopCartParams();
    }

    private void handleSearchResult(List data, SearchItemFrom searchItemFrom) {
        // A cart result replaces all existing rows, and this clearing happens even when the
        // returned data is empty.
        if (SearchItemFrom.ShoppingCart == searchItemFrom) {
            getItemListManager().removeAllItem();
        }

        if (data == null || data.isEmpty())
            return;
        // Adding items is refused when the order's details were requested but failed to load, so
        // lines are never merged into an unknown list.
        if (apiRequestState.getInvokeOrderDetailRequest() && !apiRequestState.getLoadOrderDetailSucceed()) {
            showToast(getString(R.string.getOrderDetailFail));
            return;
        }

        // Manual and scanner results are passed through the template interceptor for the chosen
        // delivery center. Only the first item is checked, and a true result drops the whole
        // batch.
        if (SearchItemFrom.Manual == searchItemFrom || SearchItemFrom.Scanner == searchItemFrom) {
            TemplateInterceptorHelper<DetailBean> helper = new TemplateInterceptorHelper<>();

            if (deliveryCenterView != null && CommonUtils.isNotBlank(deliveryCenterView.getBranchId())) {
                helper.registerInterceptor(new TemplateInterceptor<>(true, deliveryCenterView.getBranchId()));
            }

            if (helper.interceptor((DetailBean) data.get(0))) // 拦截返回
                return;
        }

        setupAddBean(data, searchItemFrom);
    }

    /**
     * Fills the price and quantity text of a row. With price permission it shows "¥price × ",
     * followed by quantity and unit plus pieces when isPcs(psSpec) holds, or pieces alone
     * otherwise. Without permission the same quantity text is shown without the price.
     */
    private void bindDetailItem(BaseViewHolder helper, DetailBean item) {
        String styleCode = ItemSizeHelper.getDisplayItemSize(item, getTransNo());
        String price = item.getActuralPrice();

        String psUnit = deliverySheetTypeHelper.convertPcsUnit(item.getPsSpec(), item.getUnitNo());
        String pcs = item.getPcs();
        helper.setText(R.id.tv_item_size, CommonUtils.isNotBlank(styleCode) ? styleCode : "");
        if (isPriceGrant()) {  // 价格权限
            //region 有权限
            if (deliverySheetTypeHelper.isPcs(item.getPsSpec())) { // 重量
                helper.setText(R.id.tv_price_num, "¥" + PriceNumberHelper
                        .displayPrice(price) + " × " + PriceNumberHelper.displayQty(item.getActuralQty()) + item.getUnitNo() + "，" + PriceNumberHelper.displayQty(pcs) + psUnit);
            } else { // 件数
                helper.setText(R.id.tv_price_num, "¥" + PriceNumberHelper
                        .displayPrice(price) + " × " + PriceNumberHelper.displayQty(pcs) + psUnit);
            }
            //endregion 有权限
        } else {  //region 价格权限 无权限
            if (deliverySheetTypeHelper.isPcs(item.getPsSpec())) {
                helper.setText(R.id.tv_price_num, PriceNumberHelper.displayQty(item.getActuralQty()) + item.getUnitNo() + "，" + PriceNumberHelper.displayQty(pcs) + psUnit);
            } else {
                helper.setText(R.id.tv_price_num, PriceNumberHelper.displayQty(pcs) + psUnit);
            }
        } // endregion 价格权限 无权限
    }

    // 总件数按各行件数计算
    private static double computePcsQty(DetailBean temp) {
        double pcsQty = PriceNumberHelper.getQty2(temp.getPcs());
        return pcsQty;
    }

    //region 备注页

    private void handleRemarkChanged(String memo) {
        setRemark(memo);
        setContentChanged();

        getOrderMementoCaretaker().store(createMemento());
    }


    /**
     * Menu titles must match the keys produced by getPopupTitle exactly; any other title is
     * ignored. Settings opens with request code 201 and no result callback.
     */
    private void handlePopupItemSelected(View view, String title) {
        switch (title) {
            case "备注":
                // 备注
                startActivityForRemark(getRemark(), this::handleRemarkChanged);
                break;
            case "附件":
                toAttachment();
                break;
            case "设置":
                startActivityForSetting(201, getOrderSettingBundle(),null);
                break;
        }
    }

    /**
     * The original voucher can be picked only while the list is empty; otherwise a vibrating toast
     * blocks it.
     */
    private void handleOpenOriginal(View view) {
        if (!getList().isEmpty()) {
            showToastWithVibrator("不能修改");
            return;
        }
        openOriginalVoucher();
    }

    /**
     * Rejects a shop whose trimmed id equals the delivery center's. On every ERP version except
     * YunFan, the delivery center is then replaced by the one linked to the shop's logbranchId, or
     * reset to an empty BranchInfo when none exists. Data is downloaded for the new center first
     * and then for the shop.
     */
    private void handleShopBranchChanged(int requestCode, BranchInfo resultValue) {
        if (resultValue.getBranchId().trim().equals(deliveryCenterView.getBranchId().trim())) {
            showToast("配送中心与收货门店不能相同");
            return;
        }
        shopView.setBranchInfo(resultValue);
        // 按门店关联的配送中心自动带出
        if (!ErpVersionType.isYunFan()) {
            BranchInfo deliveryBranch = ProductFactory.instance(getActivity()).createDeliveryModel().getDeliveryCenterOfRequestGoods(resultValue.getLogbranchId());
            if (deliveryBranch != null) {
                deliveryCenterView.setBranchInfo(deliveryBranch);
                download(deliveryBranch.getBranchId());
            } else {
                deliveryCenterView.setBranchInfo(new BranchInfo());
            }
        }

        download(resultValue.getBranchId());
    }

    /**
     * Shop view change listener. Price permission is recomputed first because showPrice depends on
     * the shop's branch info. The shop is then written into the BranchIdDb fields, a memento is
     * stored, and the cart parameters are updated.
     */
    private void handleBranchIdDbChanged(BranchInfo resultValue) {
        if (resultValue != null) {
            setPriceGrant(); // 设置单据权限
            getMasterBean().setBranchIdDb(resultValue.getBranchId());
            getMasterBean().setBranchNameDb(resultValue.getBranchName());

            getOrderMementoCaretaker().store(createMemento());
            setShopCartParamBranch(shopView.getBranchId());
            setShopCartParamDeliveryPriceClass(shopView.getDeliveryPriceClass());
        }
    }

    /**
     * Delivery center change listener. The center is written into the master BranchId fields, a
     * memento is stored, and the center id is used as both the cart delivery center and the cart
     * BranchDb.
     */
    private void applyDeliveryCenterChosen(BranchInfo resultValue) {
        if (resultValue != null) {
            getMasterBean().setBranchId(resultValue.getBranchId());
            getMasterBean().setBranchName(resultValue.getBranchName());

            getOrderMementoCaretaker().store(createMemento());

            setShopCartParamDeliveryCenter(deliveryCenterView.getBranchId());
            setShopCartParamBranchDb(deliveryCenterView.getBranchId());
        }
    }

    /**
     * Starts a new order from the chosen original. Its voucher number is the original's sheet
     * number, and its sheet number is "DR" followed by FilterBean.longToString of the current
     * time. The original's BranchId and BranchIdDb are stored swapped, so the shop view shows the
     * original's BranchId and the delivery center its BranchIdDb. The original's lines are then
     * fetched.
     */
    private void handleOriginalVoucherSelected(int requestCode, MasterBean resultValue) {
        if (resultValue != null) {
            MasterBean masterBean = new MasterBean();
            masterBean.setVoucherNo(resultValue.getSheetNo()); // 原流水号
            masterBean.setSheetNo(getTransNo() + FilterBean.longToString(System.currentTimeMillis()));
            masterBean.setBranchId(resultValue.getBranchIdDb()); // 门店
            masterBean.setBranchName(resultValue.getBranchNameDb());
            masterBean.setBranchIdDb(resultValue.getBranchId());
            masterBean.setBranchNameDb(resultValue.getBranchName());
            masterBean.setItemDptNo(resultValue.getItemDptNo()); // 部门
            masterBean.setItemDptName(resultValue.getItemDptName());

            // 原单配货
            setCreateFromOriginal(); // 设置创建来源
            setCreateType(CreateType.ORIGINAL); // 设置创建类型
            setMasterBean(masterBean);
            originalView.setDetail(masterBean.getVoucherNo());
            // 门店
            if (shopView != null) {
                shopView.setBranchInfo(new BranchInfo(masterBean.getBranchIdDb(), masterBean.getBranchNameDb()));
            }

            // 配送中心
            if (deliveryCenterView != null) {
                deliveryCenterView.setBranchInfo(new BranchInfo(masterBean.getBranchId(), masterBean.getBranchName()));
            }

            setDepartmentName(masterBean.getItemDptName());

            getOriginalDetail(masterBean.getVoucherNo());
        } else {
            // With no original returned, the activity finishes.
            finish();
        }
    }

    /**
     * Pushes the department, list and price permission into the base cart parameters. Branch
     * values are pushed only when non-blank, so a blank view leaves the previous value in place.
     */
    private void initShopCartParams() {
        setShopCartParamDeptNo(getMasterBean().getItemDptNo());
        setShopCartParamShopCartBeans(getList());
        setShopCartParamPriceGrant(isPriceGrant());
        if (shopView != null && CommonUtils.isNotBlank(shopView.getBranchId())) {
            setShopCartParamBranch(shopView.getBranchId());
            setShopCartParamDeliveryPriceClass(shopView.getDeliveryPriceClass());
        }

        if (deliveryCenterView != null && CommonUtils.isNotBlank(deliveryCenterView.getBranchId())) {
            setShopCartParamDeliveryCenter(deliveryCenterView.getBranchId());
            setShopCartParamBranchDb(deliveryCenterView.getBranchId());
        }
    }

    /**
     * Applies freshly loaded lines before printing by matching them to current rows on a non-blank
     * flow id and copying price and quantity. Only matched rows are summed. For example, two
     * matches with subtotals 10 and 5 set the master total to 15 even if a third, unmatched row
     * exists.
     */
    private void applyPrintList(List data) {
        if (data != null) {
            boolean isChanged = false;// 结算数量是否有改变，如果有，重新计算总金额

            double totalAmt = 0.00;
            for (Object o : data) {
                DetailBean newDetail = (DetailBean) o;
                for (DetailBean oldDetail : getList()) {
                    if (CommonUtils.isNotBlank(newDetail.getFlowId()) && newDetail.getFlowId().equals(oldDetail.getFlowId())) {
                        oldDetail.setActuralPrice(newDetail.getActuralPrice());
                        oldDetail.setActuralQty(newDetail.getActuralQty());
                        oldDetail.setSubAmt(PriceNumberHelper.amt(oldDetail.getActuralPrice(), oldDetail.getActuralQty()));
                        totalAmt += PriceNumberHelper.getAmt2(oldDetail.getSubAmt());
                        isChanged = true;
                        break;
                    }
                }
            }

            // The master total is replaced only when at least one row matched, so a refresh that
            // matches nothing keeps the old total.
            if (isChanged) {
                getMasterBean().setTotalAmt(totalAmt);
            }

            PrinterUtils.getInstance().DeliveryReturnMaster(getActivity(),
                    getMasterBean(), getList(), isPriceGrant());
        }
    }

    /**
     * The priced result is not used because both pricing paths update and return the very list
     * passed in, so list already holds the prices.
     */
    private void applyAddBeanReady(List list, SearchItemFrom searchItemFrom, List mergeList) {
        startAdd(list, searchItemFrom);
    }

    /**
     * 保存单据
     */
    public void save(SaveListener listener) {
        saveView.setSaving(true);
        save();
        getMasterBean().setBranchId(shopView.getBranchId()); // 门店
        getMasterBean().setBranchName(shopView.getBranchName());
        getMasterBean().setBranchIdDb(deliveryCenterView.getBranchId()); // 配送中心
        getMasterBean().setBranchNameDb(deliveryCenterView.getBranchName());

        Observable<SaveRespBean> observable = mPresenter.saveOrder(getMasterBean(), getList(), getRemark(), CommonUtils.roundDouble(getTotalAmt(), 2));
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable)
                .subscribe(new ProgressSubscriber<>(getActivity(), "", true, false, false, new DeliveryReturnDetailActivity$6(this, listener)));
    }

    @Override
    public void audit() {
        super.audit();

        Observable<HttpResult> observable = mPresenter.auditOrder(getMasterBean().getSheetNo(), io.reactivex.exceptions.UserSession.getOperId());
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable)
                .subscribe(new ProgressSubscriber<>(getActivity(), true, false, new DeliveryReturnDetailActivity$7(this)));
    }

    private void handleSave(View view) {
        save(null);
    }

    private void handleAudit(View view) {
        audit();
    }

    //region 列表点击事件

    private void handleDetailItemClick(RecyclerView.Adapter adapter, View view, DetailBean item, int position) {
        showDeliveryReturnDialog(item);
    }

    /**
     * Edits the tapped row in place from the dialog values and recomputes its subtotal as price
     * times quantity. changeItem then refreshes the save state; cancel leaves the row unchanged.
     */
    private void showDeliveryReturnDialog(DetailBean item) {
        DeliveryOutDialog deliveryReturnDialog = getDeliveryOutDialog(item, false);
        deliveryReturnDialog.setCallBack(new DeliveryOutDialog.CallBack() {
            @Override
            public void btnCancel() {
            }

            @Override
            public void btnOk(String psCode, String psNane, String psUnit
                    , double ratio, double psSpec, String total, String pcsQty,
                              String price, String retailPrice, String memo) {
                // 赋值
                item.setItemSubno(psCode); // 独立编码
                item.setItemName(psNane); // 条码名称
                item.setUnitNo(psUnit); // 条码单位
                item.setUnitFactor(ratio); // 单位转换率

                item.setPsSpec(psSpec);  // 包装规格
                item.setActuralQty(total); // 重量
                item.setPcs(pcsQty); // 件数

                item.setActuralPrice(price); // 单价
                item.setRetailPrice(retailPrice);
                item.setSubAmt(PriceNumberHelper.amt(item.getActuralPrice(), item.getActuralQty())); // 小计金额

                item.setMemo(memo); // 备注
                getItemListManager().changeItem(item);
            }
        });
    }

    /**
     * With unsaved changes, the $2 prompt either saves and closes or closes without saving.
     * Otherwise the page closes at once, returning result code 100 if a save or an audit succeeded
     * earlier. Always returns true, so the base back handling is consumed.
     */
    private boolean handleBack() {
        if (isChanged()) {
            PromptDialog dialog = new PromptDialog(this, getString(R.string.order_exit_notice)).setBtn("否", "是");
            dialog.setCallBack(new DeliveryReturnDetailActivity$2(this));
            dialog.show();
        } else {
            if (apiRequestState.getSaveSucceed() || apiRequestState.getAuditSucceed()) {
                setResult(100);
            }
            finish();
        }
        return true;
    }

    //endregion

    //region 打开直接搜索商品
    private void handleSearchGoods(View view) {
        // 判断是否填入原流水号
        if (checkVoucherNo()) {
            showToastWithVibrator(ResourceUtilsKt.getKMString(R.string.inputVoucherNo));
            return;
        }
        // 配送门店
        if (CommonUtils.isNullOrBlank(shopView.getBranchId())) {
            showToastWithVibrator("请选择退货门店");
            return;
        }

        // 配送中心
        if (CommonUtils.isNullOrBlank(deliveryCenterView.getBranchId())) {
            showToastWithVibrator("请选择配送中心");
            return;
        }

        if (checkDepartment())
            return;

        startActivityForSearchGoods();
    }

    private void handleShoppingCart(View view) {
        // 配送门店
        if (CommonUtils.isNullOrBlank(shopView.getBranchId())) {
            showToastWithVibrator("请选择退货门店");
            return;
        }

        // 配送中心
        if (CommonUtils.isNullOrBlank(deliveryCenterView.getBranchId())) {
            showToastWithVibrator("请选择配送中心");
            return;
        }

        if (checkDepartment())
            return;

        // The cart page receives a serialized snapshot of the current list and branches.
        Bundle param = new Bundle();
        param.putSerializable("param", getShopCartParam());
        startActivityForShoppingCart(param);
    }


    private void handleShare(View view) {
        // Shares the current sheet number, with price visibility decided by the price permission.
        ShareHelper.newBuilder(getOrderKind()).build().share(getActivity(), getSheetNo(),
                ShareHelper.makePriceGrant(isPriceGrant(), 2));
    }

    private void handleRefreshDetail(View v) {
        // The print button reloads this order's lines and prints them through applyPrintList, so
        // the printout reflects the server's latest prices and quantities.
        final GetOrderDetailAPIHelper.Builder orderDetailBuilder  = GetOrderDetailAPIHelper.newBuilder();
        Observable<List<DetailBean>> observable = orderDetailBuilder.appContext(this).port(GetDeliveryReturnInfo)
                .sheetNo( getMasterBean().getSheetNo()).build().api()
        ;
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable)
                .subscribe(new ProgressSubscriber<>(getActivity(), this::applyPrintList));
    }
    //endregion-------------------------------------------------------------------


    @Override
    public boolean loadingShopCartItems() {
        // 配送门店
        if (shopView != null && CommonUtils.isNullOrBlank(shopView.getBranchId())) {
            return false;
        }

        // 配送中心
        if (deliveryCenterView != null && CommonUtils.isNullOrBlank(deliveryCenterView.getBranchId())) {
            return false;
        }

        // Returns false while a built shop or center has a blank branch id; a view that was never
        // built does not block loading. Otherwise the result is the inverse of checkDepartment.
        return !checkDepartment();
    }

    @Override
    public String title() {
        return "配退出库";
    }

    /**
     * Builds the header for the create type. Manual orders get empty editable views, including the
     * original picker, while drafts restore their branches from the master bean and memento.
     * Existing orders branch on the audit flag: "0" is editable, "9" is a voided read-only summary
     * with sharing only, and "1" is an audited read-only summary with print and share. Every
     * existing order then fetches its lines.
     */
    @Override
    public void onCreateView(CreateType createType, MasterBean masterBean) {
        setOrderEditView(new OrderEditView<>(this));
        org.greenrobot.greendao.query.QueryBuilder query = app.db.ToStringBuilderHelper.sysSettingQueryBuilder(GlobeUtil.dbManager);
        org.greenrobot.greendao.query.WhereCondition condition = SysSettingDao.Properties.SysVarId.eq("DeliveryReturning_CheckVoucher");
        org.greenrobot.greendao.query.WhereCondition[] moreConditions = new org.greenrobot.greendao.query.WhereCondition[0];
        query.where(condition, moreConditions);
        SysSetting sysSetting = (SysSetting) query.unique();
        // The check-voucher rule is on only when the setting exists and its value is exactly "1";
        // a missing or blank value turns it off.
        deliveryReturningCheckVoucher = sysSetting != null && CommonUtils.isNotBlank(sysSetting.getSysVarValue()) ? "1".equals(sysSetting.getSysVarValue()) : false;

        if (createType == CreateType.MANUAL) {
            setCreateFromManual();
            LinerLayoutViewProvider provider = new LinerLayoutViewProvider(this);

            // 添加原单配货
            originalView = OriginalView.newBuilder().appContext(this)
                    .build();

            // 退货门店
            shopView = BranchView.newBuilder(this, "退货门店")
                    .build();

            // 配送中心
            deliveryCenterView = BranchView.newBuilder(this, "配送中心")
                    .divider(ErpVersionType.isYuYun() || isLandscape()).build();

            // 商品号
            goodsView = GoodsViewWithCart.newBuilder(this).build();

            shareView = ShareView.newBuilder() // 分享控制器
                    .buttonView(getShareButton())
                    .appContext(this)
                    .build();

            printView = PrintView.newBuilder()
                    .buttonView(getPrintButton())
                    .appContext(this)
                    .build();

            saveView = SaveView.newBuilder()
                    .buttonView(getSaveButton())
                    .appContext(this)
                    .build();

            auditView = AuditView.newBuilder()
                    .buttonView(getAuditButton())
                    .appContext(this)
                    .build();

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

            // A new manual order starts in the new state even before it has any lines.
            setNew();
        } else if (createType == CreateType.DRAFT) {
            // Draft masters keep the shop in BranchIdDb and the center in BranchId, the layout
            // written by the branch listeners and by original selection.
            LinerLayoutViewProvider provider = new LinerLayoutViewProvider(this);

            // 退货门店
            shopView = BranchView.newBuilder(this, "退货门店")
                    .branchInfo(new BranchInfo(masterBean.getBranchIdDb(), masterBean.getBranchNameDb())).build();

            // 配送中心
            deliveryCenterView = BranchView.newBuilder(this, "配送中心")
                    .divider(ErpVersionType.isYuYun() || isLandscape())
                    .branchInfo(new BranchInfo(masterBean.getBranchId(), masterBean.getBranchName())).build();


            // 商品号
            goodsView = GoodsViewWithCart.newBuilder(this).build();

            shareView = ShareView.newBuilder() // 分享控制器
                    .buttonView(getShareButton())
                    .appContext(this)
                    .build();

            printView = PrintView.newBuilder()
                    .buttonView(getPrintButton())
                    .appContext(this)
                    .build();

            saveView = SaveView.newBuilder()
                    .buttonView(getSaveButton())
                    .appContext(this)
                    .build();

            auditView = AuditView.newBuilder()
                    .buttonView(getAuditButton())
                    .appContext(this)
                    .build();

            setShareView(shareView);
            setPrintView(printView);
            setAuditView(auditView);
            setSaveView(saveView);

            // Reads orderMemento, which must already have been set through restoreMemento before a
            // draft is built.
            CreateFrom createFrom = (CreateFrom) orderMemento.get("createFrom");
            if (CreateFrom.OriginalNew == createFrom) { // 如果从原单新建（新建失败回退有原单号）
                // 添加原单配货
                originalView = OriginalView.newBuilder().appContext(this)
                        .detail(masterBean.getVoucherNo())
                        .build();

                provider.addView(originalView);
            }

            provider.addView(shopView);
            provider.addView(deliveryCenterView);

            appendDepartmentView(provider);

            provider.addView(goodsView);

            setHeaderViewProvider(provider);

            setCreateFrom(createFrom);

            // Posting defers restoring the list until after this method returns and the header
            // provider is in place.
            Handler handler = new Handler();
            handler.post(this::restoreListFromMemento);
        } else {
            // Marks existing orders as stored so createMemento records "1".
            storeMemoType = "1";

            LinerLayoutViewProvider provider = new LinerLayoutViewProvider(this);
            // An audit value other than "0", "9" or "1" builds no header views, but the lines are
            // still fetched below.
            switch (getOrderAudit()) {
                case "0": // 未审核
                    setCreateFromNoAudit();
                    if (isOriginal()) {
                        // 添加原单配货
                        originalView = OriginalView.newBuilder().appContext(this)
                                .detail(masterBean.getVoucherNo())
                                .build();
                        provider.addView(originalView);
                    }

                    // 退货门店
                    shopView = BranchView.newBuilder(this, "退货门店")
                            .branchInfo(new BranchInfo(masterBean.getBranchId(), masterBean.getBranchName())).build();

                    // 配送中心
                    deliveryCenterView = BranchView.newBuilder(this, "配送中心")
                            .divider(ErpVersionType.isYuYun() || isLandscape())
                            .branchInfo(new BranchInfo(masterBean.getBranchIdDb(), masterBean.getBranchNameDb())).build();


                    // 商品号
                    goodsView = GoodsViewWithCart.newBuilder(this).build();

                    shareView = ShareView.newBuilder() // 分享控制器
                            .buttonView(getShareButton())
                            .appContext(this)
                            .build();

                    printView = PrintView.newBuilder()
                            .buttonView(getPrintButton())
                            .appContext(this)
                            .build();

                    saveView = SaveView.newBuilder()
                            .buttonView(getSaveButton())
                            .appContext(this)
                            .build();

                    auditView = AuditView.newBuilder()
                            .buttonView(getAuditButton())
                            .appContext(this)
                            .build();

                    setShareView(shareView);
                    setPrintView(printView);
                    setAuditView(auditView);
                    setSaveView(saveView);

                    provider.addView(shopView);
                    provider.addView(deliveryCenterView);

                    appendDepartmentView(provider);

                    provider.addView(goodsView);

                    // 下载门店和配送中心的固定金额
                    download(shopView.getBranchId());
                    download(deliveryCenterView.getBranchId());
                    break;
                case "9":
                    // Voided orders get a read-only summary with a stamp image, and only sharing
                    // remains clickable.
                    setEditable(false);

                    MyProvider customView = MyProvider.newBuilder(this).title1("退货门店")
                            .name1(masterBean.getBranchName()).title2("配送中心").name2(masterBean.getBranchNameDb())
                            .title3("部门").name3(masterBean.getItemDptName())
                            .build();
                    customView.getImageView().setImageResource(R.mipmap.yizuofei);
                    provider.addView(customView);

                    shareView = ShareView.newBuilder() // 分享控制器
                            .buttonView(getShareButton())
                            .appContext(this)
                            .clickable(true)
                            .build();

                    setShareView(shareView);
                    break;
                case "1":
                    MyProvider myProvider = MyProvider.newBuilder(this).title1("退货门店")
                            .name1(masterBean.getBranchName()).title2("配送中心").name2(masterBean.getBranchNameDb())
                            .title3("部门").name3(masterBean.getItemDptName())
                            .build();

                    // Status "0" shows the awaiting-receipt stamp; every other status shows the
                    // received stamp.
                    if ("0".equals(getOrderStatus())) { // 待收货
                        myProvider.getImageView().setImageResource(R.mipmap.daishouhuo);
                    } else {
                        myProvider.getImageView().setImageResource(R.mipmap.yishouhuo);
                    }
                    provider.addView(myProvider);
                    setEditable(false);

                    printView = PrintView.newBuilder()
                            .buttonView(getPrintButton())
                            .appContext(this)
                            .clickable(true)
                            .build();

                    shareView = ShareView.newBuilder() // 分享控制器
                            .buttonView(getShareButton())
                            .appContext(this)
                            .clickable(true)
                            .build();

                    setPrintView(printView);
                    setShareView(shareView);
                    break;
            }

            // 获取详情
            getOrderDetail(getMasterBean().getSheetNo());
            setHeaderViewProvider(provider);
        }

        // The cart button is shown only on isYuShangOrZhiYing; goodsView is null for voided and
        // audited orders.
        if (!ErpVersionType.isYuShangOrZhiYing()) {  // 隐藏购物车按钮
            if (goodsView != null)
                goodsView.setCartBtnVisible(false);
        }
    }


    @Override
    public Map<String, Integer> getPopupTitle() {
        // Remark and settings entries are always offered. The attachment entry needs ERP support
        // and is withheld from manual orders that are not audited.
        ArrayMap<String, Integer> data = new ArrayMap<>();
        data.put("备注", R.mipmap.ic_remark);

        data.put("设置", R.mipmap.ic_setting);
        if (!AttachmentActivity.erpSupport()) {
            // 对应Erp版本不支持附件则不提供附件菜单
        } else {
            // 未审核的自制单不提供附件菜单
            if(createType != CreateType.MANUAL || "1".equals(getOrderAudit())) {
                data.put("附件", R.mipmap.ic_attachment);
            }
        }
        return data;
    }

    @Override
    public OrderMemento createMemento() {
        // Reuses one OrderMemento object across calls, overwriting its master bean, create-from
        // and storeMemoType entries each time.
        super.createMemento();

        if (orderMemento == null) {
            orderMemento = new OrderMemento();
        }

        orderMemento.put("masterBean", getMasterBean());
        orderMemento.put("createFrom", getCreateFrom());
        orderMemento.put("intent_str",storeMemoType);

        return orderMemento;
    }

    @Override
    public void restoreMemento(OrderMemento mO) {
        super.restoreMemento(mO);

        // Keeps the restored memento so the draft branch of onCreateView and
        // restoreListFromMemento can read it.
        this.orderMemento = mO;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the list listeners registered in onInitView when the activity is destroyed.
        getItemListManager().removeAllOnAddChangListener();
    }

    @Override
    public void onInitView() {
        // Price permission is set before anything else because it depends on the shop view built
        // in onCreateView. The list listeners keep the save state in sync on every insert, change
        // or removal.
        setPriceGrant();

        //region 操作项单击事件
        setOnPopupTitleClickListener(this::handlePopupItemSelected);
        //endregion

        //region 商品列表变化监听
        getItemListManager().setItemMergeStrategy(ProductFactory.instance(this).createDeliveryModel().getItemMergeStrategy());
        getItemListManager().addOnItemAddListener(new ItemListManager.onItemAddListener<DetailBean>() {
            @Override
            public void onPreItemAdd(DetailBean item) {

            }

            @Override
            public void onItemChanged(DetailBean item, int changedIndex) {
                checkWhetherSaveState();
            }

            @Override
            public void onItemInserted(DetailBean item, int position, boolean isInsertedAtBegin) {
                checkWhetherSaveState();
            }

            @Override
            public void onItemRemoved(DetailBean item, int removeIndex) {
                checkWhetherSaveState();
            }
        });
        //endregion


        if (originalView != null) {
            originalView.setOnItemClickListener(this::handleOpenOriginal);
        }

        if (shopView != null) {
            shopView.setOnItemClickListener(this::handleSelectShop);
            shopView.setOnBranchChangeListener(this::handleBranchIdDbChanged);
        }

        if (deliveryCenterView != null) {
            deliveryCenterView.setOnItemClickListener(this::handleSelectDeliveryCenter);
            deliveryCenterView.setOnBranchChangeListener(this::applyDeliveryCenterChosen);
        }

        if (goodsView != null) {
            goodsView.setOnSearchClickListener(this::handleSearchGoods);
            goodsView.setOnShoppingCartClickListener(this::handleShoppingCart); // 购物车点击
        }

        if (shareView != null) {
            shareView.setOnClickListener(this::handleShare);
        }

        if (saveView != null) {
            saveView.setOnClickListener(this::handleSave);
        }

        if (auditView != null) {
            auditView.setOnClickListener(this::handleAudit);
        }

        if (printView != null) {
            printView.setOnClickListener(this::handleRefreshDetail);
        }

        setOnItemClickListener(this::handleDetailItemClick);

        setOnBackClickListener(this::handleBack);

        setOnEventListener(new BaseOrderDetailAty.OnEventListener() {
            @Override
            public boolean onScan() {
                // 判断是否填入原流水号
                if (checkVoucherNo()) {
                    showToastWithVibrator(ResourceUtilsKt.getKMString(R.string.inputVoucherNo));
                    return true;
                }
                // 配送门店
                if (shopView != null && CommonUtils.isNullOrBlank(shopView.getBranchId())) {
                    showToastWithVibrator("请选择退货门店");
                    return true;
                }
                // 配送中心
                if (deliveryCenterView != null && CommonUtils.isNullOrBlank(deliveryCenterView.getBranchId())) {
                    showToastWithVibrator("请选择配送中心");
                    return true;
                }
                // 否是选择部门权限
                if (checkDepartment())
                    return true;

                //region
                if (shopView != null) {
                    setBranchIdForSearch(shopView.getBranchId());
                }
                //endregion

                return false;
            }

            @Override
            public void onStartActivityForSearch() {
                //region
                if (shopView != null) {
                    setBranchIdForSearch(shopView.getBranchId());
                }
                //endregion
            }
        });

        //region ---------------------------------重写相关回调--------------------
        // 条码操作监听
        setSearchItemCall(this::handleSearchResult);

        // 转换器
        setAdapterConverter(this::bindDetailItem);

        // 重写计算总数量
        setTotalPcsGet(DeliveryReturnDetailActivity::computePcsQty);


        //endregion

        if (deliveryReturningCheckVoucher && createType == CreateType.MANUAL)
            openOriginalVoucher();
    }

    //region 原单配货操作
    private void openOriginalVoucher() {
        Bundle param = new Bundle();
        param.putStringArray("METHOD", new String[]{"GetDeliveryReceivingOrilist"});
        param.putBoolean("priceGrant", GrantUtils.getInstance().checkDeliveryPriceGrant());
        param.putBoolean("Original", deliveryReturningCheckVoucher);

        if (ErpVersionType.isYunFan()) {
            if (deliveryCenterView != null && CommonUtils.isNotBlank(deliveryCenterView.getBranchId())) {
                param.putSerializable("branch", deliveryCenterView.getBranchId());
            }
            if (shopView != null && CommonUtils.isNotBlank(shopView.getBranchId())) {
                param.putSerializable("intent_str", shopView.getBranchId());
            }
        }

        startActivityForOriginal(DeliveryOriginalOrderActivity.class.getName(), param, this::handleOriginalVoucherSelected);
    }

    //endregion 原单配货操作

    // 设置单据权限
    private void setPriceGrant() {
        // isYuYun never shows prices; every other version decides from the shop's branch info.
        setPriceGrant(ErpVersionType.isYuYun() ? false : showPrice());
    }


    //region 订单操作
    private void setupAddBean(List<DetailBean> data, SearchItemFrom searchItemFrom) {
        Observable<List<DetailBean>> observable = ErpVersionType.isYunFan() ? getYunfanPrice(data)
                : setLocalPrice(data);
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable)
                .subscribe(new ProgressSubscriber<>(
                        (List<DetailBean> result) -> applyAddBeanReady(data, searchItemFrom, result)));
    }

    /**
     * An empty list adds nothing. When the first item uses the scan-number setting and came from
     * manual entry or the scanner, only that item is edited in a dialog and added on confirm, and
     * the rest of the list is ignored. Otherwise every item goes through addItem.
     */
    private void startAdd(List<DetailBean> list, SearchItemFrom searchItemFrom) {
            if (!list.isEmpty()) {
                final DetailBean detailBean = list.get(0);
                if (isScanNumSetting(detailBean)
                        && (SearchItemFrom.Manual == searchItemFrom || SearchItemFrom.Scanner == searchItemFrom)
                        && !list.isEmpty()) { // 扫码设置，且是扫码录入
                    //region 弹窗操作
                    DeliveryOutDialog deliveryOutDialog = getDeliveryOutDialog(detailBean, true);
                    deliveryOutDialog.setCallBack(new DeliveryOutDialog.CallBack() {
                        @Override
                        public void btnCancel() {
                        }

                        @Override
                        public void btnOk(String psCode, String psNane, String psUnit
                                , double ratio, double psSpec, String total, String pcsQty,
                                          String price, String retailPrice, String memo) {

                            // 赋值
                            detailBean.setItemSubno(psCode); // 独立编码
                            detailBean.setItemName(psNane); // 条码名称
                            detailBean.setUnitNo(psUnit); // 条码单位
                            detailBean.setUnitFactor(ratio); // 单位转换率

                            detailBean.setPsSpec(psSpec); // 包装规格
                            detailBean.setActuralQty(total); // 重量
                            detailBean.setPcs(pcsQty); // 件数

                            detailBean.setActuralPrice(price); // 单价
                            detailBean.setRetailPrice(retailPrice);
                            detailBean.setSubAmt(PriceNumberHelper.amt(detailBean.getActuralPrice(), detailBean.getActuralQty())); // 小计金额

                            detailBean.setMemo(memo); // 备注
                            addItem(detailBean);
                        }
                    });
                    //endregion 弹窗操作
                    return;
                } else {
                    for (DetailBean detailBean1 : list) {
                        addItem(detailBean1);
                    }
                }
            }

    }

    //endregion 订单操作

    private boolean showPrice() {
        // 判断门店是否有权限使用价格
        return DeliverySheetTypeHelper.showPrice(getBranchInfo());
    }


    /**
     * Rejects a delivery center whose trimmed id equals the shop's, then shows it and downloads
     * its data.
     */
    private void handleDeliveryCenterChange(int request, final BranchInfo result) {
        //选择配送中心
        if (result.getBranchId().trim().equals(shopView.getBranchId().trim())) {
            showToast("配送中心与收货门店不能相同");
            return;
        }
        deliveryCenterView.setBranchInfo(result);
        download(result.getBranchId());
    }

    /**
     * The center is locked once the master has an original voucher number. YunFan and YuYun
     * require a shop first and filter the picker by it. Other versions need YunFan-or-ZhiHaiJing
     * or the alter setting to allow any change. The list must be empty; the picker uses request
     * code 102.
     */
    private void handleSelectDeliveryCenter(View v) {
        if (getMasterBean() != null && !TextUtils.isEmpty(getMasterBean().getVoucherNo()))
            return;

        if (ErpVersionType.isYunFanOrYuYun()) {
            if (shopView != null && CommonUtils.isNullOrBlank(shopView.getBranchId())) {
                showToastWithVibrator("请选择退货门店");
                return;
            }
        }

        if (!ErpVersionType.isYunFanOrZhiHaiJing() && !AppSettings.isEnquiryRequestAlterCores()) {
            showToastWithVibrator("不能更换配送中心");
            return;
        }

        if (!getList().isEmpty()) {
            showToastWithVibrator("不能修改配送中心");
            return;
        }

        startActivityForBranch(102, "选择配送中心", "DR",
                "BranchId", ErpVersionType.isYunFanOrYuYun()?shopView.getBranchId():""
                , ProductFactory.instance(getApplicationContext()).createDeliveryModel()
                        .getDeliveryCenterFilterOfRequestGoods(),
                this::handleDeliveryCenterChange);
    }

    /**
     * Blocked by the voucher rule or by a non-empty list. Otherwise the shop picker opens with
     * request code 101 and the key "BranchIdDb", filtered by the current shop code.
     */
    private void handleSelectShop(View v) {
        // 是否填入原流水号
        if (checkVoucherNo()) {
            showToastWithVibrator(ResourceUtilsKt.getKMString(R.string.inputVoucherNo));
            return;
        }

        if (!getList().isEmpty()) {
            showToastWithVibrator("不能修改退货门店");
            return;
        }

        startActivityForBranch(101, "选择门店", "DR",
                "BranchIdDb", ""
                , ProductFactory.instance(getApplicationContext()).createDeliveryModel()
                        .getShopFilterOfDeliveryOut(AppHelper.getShopCode()),
                this::handleShopBranchChanged);
    }





    @Override
    public void toAttachment() {
        // Opens the attachment page for the current master bean.
        AttachmentActivity.startAttachment(this, getMasterBean());
    }




    /**
     * The cast is unchecked and erased, so the original Throwable, checked or not, is thrown
     * unchanged. T is inferred as RuntimeException at the call site, so callers need no throws
     * clause. The method never returns normally; its return type only lets callers write throw so
     * the compiler sees the branch end.
     */
    private static  <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T{
        throw (T) e;
    }
}
