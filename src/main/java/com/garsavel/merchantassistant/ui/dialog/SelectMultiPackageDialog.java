/*
 * Shows one item's unit rows (the DetailBeans ShopCartHelper returns for the item and sheet type)
 * for editing, and hands the edited rows back on confirm. When ErpVersionType.isYuYun() is true,
 * init first fetches the item's product specifications and copies the default spec onto
 * non-multi-package rows. Otherwise it goes straight on. Both paths build the
 * MultiPackageGoodsAdapter and call setBean. setBean copies quantities already in the cart,
 * applies local or API prices, forces spec 1 for some sheet types, and fills the adapter. The OK
 * button passes the adapter's data to the callback and dismisses.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.bean.ShopCartParam;
import com.garsavel.merchantassistant.databinding.DialogInputMultipackageBinding;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.request.GetProductSpecificationData;
import com.garsavel.merchantassistant.net.request.GetProductSpecificationReq;
import com.garsavel.merchantassistant.net.response.BaseData1;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.adapter.MultiPackageGoodsAdapter;
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper;
import com.garsavel.merchantassistant.ui.helper.ShopCartHelper;
import com.garsavel.merchantassistant.util.Configure;
import com.garsavel.merchantassistant.util.GlobeUtil;

import app.util.CommonUtils;
import app.config.AppSettings;

import java.util.List;

public class SelectMultiPackageDialog extends BaseDialog {

    /**
     * Cart rows already added. Rows matching by item id and sub number prefill the quantities
     * shown here.
     */
    private final List<DetailBean> addedList;
    private final Context context;
    private DialogInputMultipackageBinding mBinding;
    private Callback<List<DetailBean>> callback;
    /**
     * Null until init builds it, or, on the spec-request path, until the response arrives.
     * onConfirmClick checks it for that reason.
     */
    private MultiPackageGoodsAdapter adapter;
    private final DetailBean detailBean;
    private final double stockQty;
    private final ShopCartParam param;
    private final String sheetType;
    private ShopCartHelper shopCartHelper;
    /**
     * Read from AppSettings in init, before setBean needs it for the wholesale check.
     */
    private String psFactorNoUseUnitNum;
    private final DeliverySheetTypeHelper deliverySheetTypeHelper;

    public SelectMultiPackageDialog(Context context, List<DetailBean> addedList, DetailBean detailBean, double stockQty, ShopCartParam param) {
        super(context, R.style.myDialogFloating);
        this.context = context;
        this.addedList = addedList;
        this.detailBean = detailBean;
        this.stockQty = stockQty;
        this.param = param;
        this.sheetType = param.getSheetType();
        this.deliverySheetTypeHelper = DeliverySheetTypeHelper.getInstance(context);
    }

    /**
     * Builds the "ma_pr_get_product_specification" request for this item at the param's branch.
     */
    private CommonRequest<GetProductSpecificationReq> getGetProductSpecificationReqCommonRequest() {
        String branch = param.getBranch();
        GetProductSpecificationReq requestData = new GetProductSpecificationReq();
        requestData.setItemId(detailBean.getItemId());
        requestData.setBranchNo(branch);
        return new CommonRequest<>("ma_pr_get_product_specification", requestData);
    }


    private void init() {
        // Gives the item-name view focus when the dialog opens.
        mBinding.tvItemName.setFocusable(true);
        mBinding.tvItemName.requestFocus();
        mBinding.tvItemName.setFocusableInTouchMode(true);
        mBinding.tvItemName.setText(detailBean.getItemName());
        psFactorNoUseUnitNum = AppSettings.getPsFactorNoUseUnitNum();
        // Must exist before setBean runs, since setBean uses it for every price decision.
        shopCartHelper = new ShopCartHelper(context);
        List<DetailBean> list = shopCartHelper.getListFromItemUnit(detailBean.getItemId(), param.getSheetType());
        // The request runs through RxNetUtils.ioMainMap and is auto-disposed with the activity's
        // scope. This requires context to be a BaseActivity, because it is cast.
        if (ErpVersionType.isYuYun()) {
            CommonRequest<GetProductSpecificationReq> request = getGetProductSpecificationReqCommonRequest();
            // 请求绑定到页面生命周期
            GlobeUtil.api.getFreshPurchaseService()
                            .getProductSpecificationListByRx(request.realUrl(), request)
                            .compose(RxNetUtils.ioMainMap()).as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope((BaseActivity) context)))
                    .subscribe(new ProgressSubscriber<>((BaseData1<GetProductSpecificationData> data) -> onSpecificationLoaded(list, data)));
        } else {
            // Without the spec request the adapter is built and filled at once.
            adapter = new MultiPackageGoodsAdapter(list, context, param.getProperty(),
                    param.getSheetType(), param.getPriceGrant(), stockQty);
            mBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
            mBinding.rvList.setAdapter(adapter);
            setBean(list);
        }
        // Set on both paths. A tap before the spec response arrives finds adapter null, so it only
        // dismisses.
        mBinding.tvOk.setOnClickListener(v -> onConfirmClick(v));
    }

    private Boolean isPsFactorNoUseUnitNum() {
        return deliverySheetTypeHelper.isPsFactorNoUseUnitNum(psFactorNoUseUnitNum);
    }

    /**
     * For each spec flagged default, every row whose unit factor is not multi-package gets that
     * psSpec (parsed with parseDoubleSafe) and psSpecNo. If several specs are default, the last
     * one wins. A null or empty result leaves the rows unchanged, but the adapter is still built.
     */
    private void onSpecificationLoaded(List<DetailBean> list, BaseData1<GetProductSpecificationData> data) {
        List<GetProductSpecificationData> result = data.getList();
        //取默认规格，赋值给非多包装商品
        if (result != null && !result.isEmpty()) {
            for (GetProductSpecificationData getProductSpecificationData : result) {
                if (getProductSpecificationData.getIsDefault()) {
                    for (DetailBean bean : list) {
                        if (!DetailBeanHelper.isMultiplePackage(bean.getUnitFactor())) {
                            bean.setPsSpec(CommonUtils.parseDoubleSafe(getProductSpecificationData.getPsSpec()));
                            bean.setPsSpecNo(getProductSpecificationData.getPsSpecNo());
                        }
                    }
                }
            }
        }
        adapter = new MultiPackageGoodsAdapter(list, context, param.getProperty(),
                param.getSheetType(), param.getPriceGrant(), stockQty);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvList.setAdapter(adapter);
        setBean(list);
    }

    private void onConfirmClick(View v) {
        if (callback != null && adapter != null)
            callback.confirm(adapter.getData());
        dismiss();
    }

    /**
     * Passed to the delivery price request and run after it completes, so the rows are shown with
     * the fetched prices.
     */
    private void replaceAdapterDataForDelivery(List<DetailBean> list) {
        adapter.setNewData(list);
    }

    /**
     * Passed to the unit price request and run after it completes.
     */
    private void replaceAdapterDataForUnits(List<DetailBean> list) {
        adapter.setNewData(list);
    }

    /**
     * Steps run in order: cart quantities, local prices, spec defaults, then either an async price
     * request or a direct adapter fill. A null list skips everything after the quantity copy.
     */
    private void setBean(List<DetailBean> list) {
        setBeanActualQty(list, addedList);
        if (list != null) {
            // When both flags are true, only the delivery price request runs, because
            // getPriceByApi is tested first below.
            boolean getPriceByApi = shopCartHelper.isGetPriceByApi(sheetType);//true获取价格取自接口
            boolean unitsPriceByApi = shopCartHelper.getUnitsPriceByApi(sheetType);
            for (DetailBean detailBean : list) {
                // 两种价格都不取自接口时，使用本地价格
                if (!getPriceByApi && !unitsPriceByApi) {
                    shopCartHelper.setDetailBeanPrice(detailBean, param);
                }
                // On requirement-order sheets a multi-package row gets spec 1, and continue skips
                // the wholesale check for that row.
                if (DeliverySheetTypeHelper.isMustReqOrder(sheetType) && DetailBeanHelper.isMultiplePackage(detailBean)) {     //要货单中的多包装商品,默认规格=1
                    detailBean.setPsSpec(1.0);
                    continue;
                }
                // On wholesale sheets, spec 1 is applied only when the distribution factor is
                // configured not to use the unit number.
                if (DeliverySheetTypeHelper.isWholeSaleSheet(sheetType)) { //批发单据且配送系数不使用单位编号时,默认规格=1
                    if (isPsFactorNoUseUnitNum()) {
                        detailBean.setPsSpec(1.0);
                    }
                }
            }
            if (getPriceByApi) {
                shopCartHelper.setDeliveryPriceByApi(list, param.getBranch(),
                        param.getDeliveryCenter(),
                        param.getSheetType(), () -> replaceAdapterDataForDelivery(list));
            } else if (unitsPriceByApi) {
                shopCartHelper.setShopCartPriceByApi(list, sheetType,
                        detailBean.getSupNo(), param, () -> replaceAdapterDataForUnits(list));
            } else {
                // Neither API applies, so the locally priced rows are shown at once.
                adapter.setNewData(list);
            }

        }
    }


    /**
     * Every list row whose trimmed item id and sub number equal a cart row's takes that cart row's
     * actual quantity and pcs. Null ids compare as empty strings. If several cart rows match one
     * list row, the last match wins.
     */
    private void setBeanActualQty(List<DetailBean> list, List<DetailBean> addedList) {
        //用购物车中已添加商品的数量覆盖对应规格
        if (list != null && addedList != null) {
            for (DetailBean cartBean : addedList) {
                for (DetailBean bean : list) {
                    if (CommonUtils.trimNullToEmpty(cartBean.getItemId()).equals(CommonUtils.trimNullToEmpty(bean.getItemId()))
                            && CommonUtils.trimNullToEmpty(cartBean.getItemSubno()).equals(CommonUtils.trimNullToEmpty(bean.getItemSubno()))) {
                        bean.setActuralQty(cartBean.getActuralQty());
                        bean.setPcs(cartBean.getPcs());
                    }
                }
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogInputMultipackageBinding.inflate(getLayoutInflater());
        // Width is screen width minus the dp60 dimension, and height is half the screen. For
        // example, 1080 px wide minus a 180 px offset gives 900.
        setContentView(mBinding.getRoot(), new ViewGroup.LayoutParams(Configure.getScreenWidth() -
                getContext().getResources().getDimensionPixelOffset(R.dimen.dp60), Configure
                .getScreenHeight() / 2));
        init();
    }

    /**
     * Returns this so it can be chained before show.
     */
    public SelectMultiPackageDialog setCallback(Callback<List<DetailBean>> callback) {
        this.callback = callback;
        return this;
    }

}
