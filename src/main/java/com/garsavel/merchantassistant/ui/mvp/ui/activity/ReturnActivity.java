/*
 * Lists retail sales that can be returned and starts the return of one of them. queryOrder
 * searches by order number and member number, refills the shared mList and redraws the adapter.
 * Tapping a row calls getDetail, which checks the bill's status and return time limit, fetches its
 * lines and opens SaleActivity. The list is searched again with the current inputs after a
 * matching activity result, after a member is chosen, and on each PayFailedEvent, which arrives
 * while the activity is registered with EventBus between initData and onDestroy.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.config.AppSettings;
import binder.LifecycleBinder;
import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.databinding.ActivityReturnBinding;
import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.db.bean.SysSettingDao;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.event.PayFailedEvent;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.GetReturnBillDetailReq;
import com.garsavel.merchantassistant.net.request.GetReturnBillReq;
import com.garsavel.merchantassistant.net.response.GetReturnBillDetailResp;
import com.garsavel.merchantassistant.net.response.GetReturnBillResp;
import com.garsavel.merchantassistant.net.response.VipInfoResp;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvvm.vip.VipQueryAty;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.annotation.UIPath;

import java.util.ArrayList;
import java.util.List;

/**
 * description :零售退货
 */
@UIPath("main-sales_return")
public class ReturnActivity extends BaseActivity {

    private BaseQuickAdapter<GetReturnBillResp, BaseViewHolder> adapter;
    /**
     * The adapter keeps this list by reference, so queryOrder clears and refills it in place
     * before calling notifyDataSetChanged.
     */
    private final List<GetReturnBillResp> mList = new ArrayList<>();
    private final Api api = GlobeUtil.api;
    private ActivityReturnBinding mBinding;


    /**
     * Status "2" stops with a toast, and a false result from SysSettingHelper.getRetailReturnLimit
     * for the bill's operation date stops without a message here. Otherwise the bill's lines are
     * fetched by sale-out branch and flow number. A non-null detail opens SaleActivity with the
     * lines, the flow number, the card number and the app sheet number.
     */
    private void getDetail(GetReturnBillResp bean) {
        if ("2".equals(bean.getStatus())) {
            showToast("此订单已退货");
            return;
        }
        if (!SysSettingHelper.getRetailReturnLimit(bean.getOperDate())) {
            return;
        }
        String flowNo = bean.getFlowNo();
        String cardNo = bean.getCardNo();
        Api api = this.api;
        GetReturnBillDetailReq.Builder builder = GetReturnBillDetailReq.newBuilder();
        io.reactivex.Observable<GetReturnBillDetailResp> observable = api.getReturnBillDetail(builder.BranchId(AppSettings.getSaleOutBranchId()).FlowNo(flowNo).build());
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable).subscribe(new ProgressSubscriber<GetReturnBillDetailResp>(this, detail -> {
            if (detail != null) {
                SaleActivity.startActivityForResult(this, flowNo, cardNo, detail, bean.getAppSheetNo());
            }
        }));

    }


    @Override
    public void initData() {
        mBinding = ActivityReturnBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; onPayFailed is the method marked for it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        mBinding.etOrderNo.requestFocus();


        org.greenrobot.greendao.query.QueryBuilder queryBuilder = app.db.ToStringBuilderHelper.sysSettingQueryBuilder(GlobeUtil.dbManager);
        // Only a Retail_ReturnItemBySheetId value of exactly "1" hides the return-by-goods entry;
        // a missing row, a blank value or "0" leaves it shown. unique() expects at most one
        // matching row.
        queryBuilder.where(SysSettingDao.Properties.SysVarId.eq("Retail_ReturnItemBySheetId"), new org.greenrobot.greendao.query.WhereCondition[0]);
        SysSetting setting = (SysSetting) queryBuilder.unique();
        boolean returnByWaybill = false;
        if (setting != null && CommonUtils.isNotBlank(setting.getSysVarValue())) {
            returnByWaybill = "1".equals(setting.getSysVarValue());
        }
        if (returnByWaybill) {
            mBinding.tvReturnByGoods.setVisibility(View.GONE);
            mBinding.vReturnByGoods.setVisibility(View.GONE);
        }
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) mBinding.rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new BaseQuickAdapter<GetReturnBillResp, BaseViewHolder>(R.layout.adp_return, mList) {

            @Override
            public void convert(BaseViewHolder helper, GetReturnBillResp item) {
                helper.setText(R.id.tv_name, item.getFlowNo());
                helper.setText(R.id.tv_date, item.getOperDate());
                helper.setText(R.id.tv_amt, item.getSaleMount());

                if ("1".equals(item.getStatus())) {
                    helper.setGone(R.id.tv_status, true);
                    helper.setText(R.id.tv_status, "部分退货");
                    helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_return_part_status);
                } else if ("2".equals(item.getStatus())) {
                    helper.setGone(R.id.tv_status, true);
                    helper.setText(R.id.tv_status, "已退货");
                    helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_return_status);
                } else {
                    helper.setGone(R.id.tv_status, false);
                    helper.setText(R.id.tv_status, "");
                    helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_return_status);
                }
                if (CommonUtils.isNotBlank(item.getVipName()) || CommonUtils.isNotBlank(item.getCardNo())) {
                    helper.setText(R.id.tv_vip_name, CommonUtils.isNotBlank(item.getVipName()) ? item.getVipName() : item.getCardNo());
                    helper.setGone(R.id.tv_vip_name, true);
                    helper.setGone(R.id.iv_vip, true);
                } else {
                    helper.setText(R.id.tv_vip_name, "");
                    helper.setGone(R.id.iv_vip, false);
                    helper.setGone(R.id.tv_vip_name, false);
                }
            }
        };
        mBinding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> getDetail(mList.get(position)));
        // The search key starts a query only for a non-empty trimmed order number; returning false
        // leaves the event to default handling. The member text is passed untrimmed and may be
        // empty.
        mBinding.etOrderNo.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(mBinding.etOrderNo.getText().toString().trim())) {
                queryOrder(mBinding.etOrderNo.getText().toString().trim(), mBinding.tvVipNo.getText().toString());
            }
            return false;
        });
        mBinding.etOrderNo.setOnKeyListener((v, keyCode, event) -> {
            // Enter is handled on key-up only, so one press runs one query. That up event is
            // consumed even when the field is empty, and other key events are passed on.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                //处理事件
                if (!TextUtils.isEmpty(mBinding.etOrderNo.getText().toString().trim())) {
                    queryOrder(mBinding.etOrderNo.getText().toString().trim(), mBinding.tvVipNo.getText().toString());
                }
                return true;
            }
            return false;
        });

        initClick();

    }

    private void initClick() {
        mBinding.tvVipNo.setOnClickListener(v -> queryVipInfo());
        mBinding.ivVipNo.setOnClickListener(v -> queryVipInfo());
        // Started without a request code, so finishing a return by goods does not refresh this
        // list.
        mBinding.tvReturnByGoods.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), SaleActivity.class);
            intent.putExtra("returnByGoods", true);
            startActivity(intent);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 with RESULT_OK re-runs the search with the current trimmed order number
        // and member text.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            queryOrder(mBinding.etOrderNo.getText().toString().trim(), mBinding.tvVipNo.getText().toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onPayFailed(PayFailedEvent event) {
        // Unlike the other callers, this refresh sends the order text untrimmed and also runs when
        // the text is empty.
        String vipNo = mBinding.tvVipNo.getText().toString();
        queryOrder(mBinding.etOrderNo.getText().toString(), vipNo);
    }

    private void queryOrder(String FlowNo, String vipNo) {
        Api api = this.api;
        GetReturnBillReq.Builder builder = GetReturnBillReq.newBuilder();
        // Results reach onNext on the main thread, where mList and the adapter are touched, and
        // the subscription ends with this activity's lifecycle scope.
        io.reactivex.Observable<List<GetReturnBillResp>> observable = api.getReturnBill(builder.BranchId(AppSettings.getSaleOutBranchId()).FlowNo(FlowNo).VipNo(vipNo).build()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this))).subscribe(new ProgressSubscriber<List<GetReturnBillResp>>(this, new AbstractOnNextListener<List<GetReturnBillResp>>() {
            @Override
            public void onNext(List<GetReturnBillResp> respList) {
                // Clearing first means a null or empty response empties the list and shows a
                // not-found toast. A bill with a null card number takes the searched member
                // number: searching member V01 turns a null card into V01, which getDetail then
                // passes to SaleActivity. Blank card numbers are left unchanged.
                mList.clear();
                if (respList == null || respList.isEmpty()) {
                    showToast("没有查询到此订单信息");
                } else {
                    mList.addAll(respList);
                    for (GetReturnBillResp resp : mList) {
                        if (resp.getCardNo() == null) {
                            resp.setCardNo(vipNo);
                        }

                    }
                }
                adapter.notifyDataSetChanged();
            }
        }));
    }

    private void queryVipInfo() {
        Intent intent;
        // Chooses VipQueryAty when ERP is supported and QueryVipActivity otherwise; the callback
        // reads a VipInfoResp from the "result" extra.
        if (config.YouShuConfig.isErpSupported()) {
            intent = new Intent(this, VipQueryAty.class);
        } else {
            intent = new Intent(this, QueryVipActivity.class);
        }
        startActivityForResult(intent, result -> {
            if (result != null) {
                Intent data = result.getData();
                if (data != null) {
                    VipInfoResp vipInfo = (VipInfoResp) data.getSerializableExtra("result");
                    if (vipInfo != null) {
                        // A chosen member sets the member text and re-searches at once, with the
                        // trimmed order number or an empty one. A null result, null data or
                        // missing extra changes nothing.
                        mBinding.tvVipNo.setText(vipInfo.getCardNo());
                        String orderNo = mBinding.etOrderNo.getText().toString();
                        queryOrder(CommonUtils.isNotBlank(orderNo) ? orderNo.trim() : "", vipInfo.getCardNo());
                    }
                }
            }
        });
    }
}
