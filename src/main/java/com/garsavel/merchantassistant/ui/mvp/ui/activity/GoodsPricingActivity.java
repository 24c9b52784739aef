/*
 * Lists price-adjustment sheets in tabs by review status and lets the user open, add or delete
 * them, with the base class and presenter doing the list and network work. onInitView reads an
 * optional customer from the intent extras, loads data through getData, and wires the add button,
 * the row adapter, the search callback and the draft callback. Every query goes through the shared
 * orderMasterReq field, which getData builds once and applySearchResult replaces. The presenter
 * answers through getData(List, Map) and deleteSheetback. Add, open and draft actions start
 * GoodsPricingDetailActivity with request code 1, and a returned result code of 100 reloads the
 * list.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.adapter.MasterAdapter;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.db.bean.ClientInfo;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.mvp.contract.IGoodsPricing;
import com.garsavel.merchantassistant.ui.mvp.presenter.GoodsPricingPresenter;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.Tools;
import com.garsavel.merchantassistant.util.annotation.UIPath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@UIPath("main-price_adjustment")
public class GoodsPricingActivity extends Hilt_GoodsPricingActivity<MasterBean, GoodsPricingPresenter> implements IGoodsPricing {

    /**
     * Customer from the "customer" extra; when present it narrows only the request that getData
     * builds on its first call.
     */
    private ClientInfo customer;

    @Override
    public int setSearchVisibility() {
        return isLandscape() ? View.GONE : View.VISIBLE;
    }

    @Override
    public String title() {
        return "商品调价";
    }

    @Override
    public String orderTitle1() {
        return "调价范围";
    }

    @Override
    public boolean showMemo() {
        return false;
    }

    @Override
    public boolean showAmt() {
        return false;
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.ZONG_HE_TIAO_JIA;
    }

    @Override
    public List<Tab> getTabs() {
        // List order is the tab display order: all, unreviewed, reviewed.
        List<Tab> tabs = new ArrayList<>();
        tabs.add(Tab.create(MasterBean.OrderStatus.QUANBU, "全部"));
        tabs.add(Tab.create(MasterBean.OrderStatus.WEISHENHE, "未审核"));
        tabs.add(Tab.create(MasterBean.OrderStatus.YISHENHE, "已审核"));
        return tabs;
    }

    @Override
    public Map<MasterBean.OrderStatus, Integer> getTabStatusImgIds() {
        // Badge images by sheet status; QUANBU has no image, and SHIXIAO has one even though no
        // tab filters on it.
        Map<MasterBean.OrderStatus,Integer> map = new HashMap<>();
        map.put(MasterBean.OrderStatus.WEISHENHE, R.mipmap.weishenhe);
        map.put(MasterBean.OrderStatus.YISHENHE, R.mipmap.yishenhe);
        map.put(MasterBean.OrderStatus.SHIXIAO, R.mipmap.yizuofei);
        return map;
    }

    @Override
    public void onInitView() {
        Bundle bundle = getIntent().getExtras();
        // Extras can be absent, in which case customer stays null and the query is not limited to
        // a customer.
        if (bundle != null) {
            customer = (ClientInfo) bundle.getSerializable("customer");
        }
        setPriceGrant(false);
        // Must come after the customer is read, because getData builds the request only once and
        // would never add the customer filter later.
        getData();
        findViewById(R.id.iv_right).setOnClickListener(this::onAddClick);
        setAdapter(createPricingAdapter());
        setOnSearchResultListener(this::applySearchResult);
        setOnDraftListener(this::startDraftDetail);
    }

    private void applySearchResult(SearchResultBean searchResultBean) {
        // A new request replaces the shared one, so the customer number set in getData is not
        // carried into searches, and later reloads through getData reuse these search dates.
        orderMasterReq = new OrderMasterReq();
        orderMasterReq.setBeginDate(searchResultBean.getStartDate());
        orderMasterReq.setEndDate(searchResultBean.getEndDate());
        orderMasterReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        mPresenter.getOrderData(orderMasterReq);
    }

    private void startDraftDetail() {
        // The hasDraft flag goes to the detail screen under request code 1, so its result also
        // reaches onActivityResult.
        Intent intent = new Intent(getActivity(), GoodsPricingDetailActivity.class);
        intent.putExtra("hasDraft", true);
        startActivityForResult(intent, 1);
    }

    private MasterAdapter<MasterBean,BaseViewHolder> createPricingAdapter() {
        MasterAdapter<MasterBean,BaseViewHolder> orderMasterAdapter = createAdapter();
        // The listener also captures the concrete MasterAdapter, because marking the selected row
        // needs it rather than the base adapter type.
        orderMasterAdapter.setOnItemChildClickListener((adapter1, view, position) ->
                onPricingItemChildClick(orderMasterAdapter, adapter1, view, position));
        return orderMasterAdapter;
    }

    private void onPricingItemChildClick(MasterAdapter<MasterBean, BaseViewHolder> adapter, BaseQuickAdapter adapter1, View view, int position) {
        // A null item for the position means the click is ignored.
        MasterBean masterBean = (MasterBean) adapter1.getItem(position);
        if (masterBean != null) {
            if (view.getId() == R.id.tv_delete) {
                PromptDialog pDialog = new PromptDialog(this, "确定删除？");
                pDialog.setCallBack(new PromptDialog.OkCallBack() {
                    @Override
                    public void btnOk() {
                        // Permission is checked only after the user confirms; a successful delete
                        // comes back through deleteSheetback, which reloads the list.
                        if (mPresenter.haveDeleteGrant()) {
                            mPresenter.deleteSheet(masterBean.getSheetNo());
                        } else {
                            GoodsPricingActivity.this.showToast("您没有删除此单据的权限，请在后台端配置！");
                        }
                    }
                });
                pDialog.show();
            } else if (view.getTag() == "tag_item_content") {
                // A second tap within 500 ms is dropped so the detail screen is not opened twice.
                if (ButtonUtils.isFastDoubleClick(500)) {
                    return;
                }
                // The row is marked in the adapter, then the detail screen gets type 1 together
                // with the sheet, whereas the add button sends type 0 and no sheet.
                adapter.setSelected(position);
                Intent intent = new Intent(this, GoodsPricingDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("wholeSaleOrderType", 1);
                bundle.putSerializable("masterBean", masterBean);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        }
    }

    private void onAddClick(View view) {
        if (ButtonUtils.isFastDoubleClick(500)) {
            return;
        }
        // Without the add permission no screen opens and only a toast is shown.
        if(mPresenter.haveAddGrant()){
            Intent intent = new Intent(GoodsPricingActivity.this, GoodsPricingDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("wholeSaleOrderType", 0);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        }else {
            showToast("您没有新增此单据的权限，请在后台端配置！");
        }
    }

    private void getData() {
        // Built once with default dates, the operator and the optional customer; later calls reuse
        // it, including any dates a search put there.
        if (orderMasterReq == null) {
            orderMasterReq = new OrderMasterReq();
            orderMasterReq.setBeginDate(Tools.getStartTime(7));
            orderMasterReq.setEndDate(Tools.getEndTime());
            orderMasterReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
            if (customer != null) {
                orderMasterReq.setCustNo(customer.getCustId());
            }
        }
        mPresenter.getOrderData(orderMasterReq);
    }


    @Override
    public void deleteSheetback() {
        getData();
    }

    @Override
    public void getData(List<MasterBean> datas, Map<MasterBean.OrderStatus,Integer> counts) {
        // Per-status counts feed the tab totals, then the rows replace the list contents.
        setOrderNum(counts);
        setData(datas);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 reloads, whatever the request code, so a detail screen that returns
        // another code leaves the list unchanged.
        if (resultCode == 100) {
            getData();
        }
    }
}
