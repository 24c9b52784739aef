/*
 * A picker screen that lists source orders of one of four kinds, chosen by the integer extra
 * "OriginalOrder", and returns the chosen one. initData reads the extras, sets up the presenter
 * and calls loadData. loadData builds the request and calls the presenter endpoint for that kind.
 * The presenter answers with setOriginalOrderAdp, which attaches the list and only then wires up
 * keyword search. A pick returns the bean with result 3, while back returns result 100 with an
 * empty intent.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.databinding.ActivityOriginalOrderBinding;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.adapter.OriginalOrderAdp;
import com.garsavel.merchantassistant.ui.mvp.contract.OriginalOrderContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.OriginalOrderPresenter;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.Tools;
import dagger.hilt.android.AndroidEntryPoint;
import app.defaults.AppHelper;
import prefs.SpHelper;
import app.util.CommonUtils;

@AndroidEntryPoint
public class OriginalOrderActivity extends Hilt_OriginalOrderActivity<OriginalOrderPresenter> implements OriginalOrderContract.View {

    private ActivityOriginalOrderBinding binding;

    /**
     * This extra key is read again on every loadData; if it is absent, the receive branch number
     * is null.
     */
    public static final String KEY_ReceiveBranchNo = "key_ReceiveBranchNo";

    private Intent intent;
    /**
     * Only values 1 to 4 load anything; any other value leaves the list empty.
     */
    private int originalOrder;
    private String mBranchNo;
    private String mOriginalValue;

    @Override
    public void initData() {
        binding = ActivityOriginalOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.top.tvTitle.setText("选择原单");

        // If the extras are missing, bundle is null and the exception is shown as a toast. The
        // back icon listener and the first load are then skipped.
        try {
            intent = getIntent();
            Bundle bundle = getIntent().getExtras();
            originalOrder = bundle.getInt("OriginalOrder");
            mBranchNo = bundle.getString("OriginalBranch");
            // priceGrant defaults to true when the extra is absent.
            boolean priceGrant = bundle.getBoolean("priceGrant", true);

            mPresenter.init(originalOrder, priceGrant);
            mOriginalValue = bundle.getString("OriginalValue1");

            // The filter checkbox appears only for kind 1 on the listed ERP versions. Its state is
            // stored under "isFilterSaleOrder" with a default of true, and each toggle reloads the
            // list.
            if (1 == originalOrder && (ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isWaXiao() || ErpVersionType.isZhiHaiJingOrYunJing() || ErpVersionType.isXiaoWaSaas())) {
                binding.llFilter.setVisibility(View.VISIBLE);
                binding.cb.setChecked(SpHelper.getInstance("").preferences.getBoolean("isFilterSaleOrder", true));

                binding.cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    SpHelper.getInstance("").put("isFilterSaleOrder", isChecked);
                    loadData();
                });
            }

            binding.top.ivBack.setOnClickListener(view -> {
                setResult(100, intent = new Intent());
                finish();
            });
            loadData();
        } catch (Exception e) {
            e.printStackTrace();
            showToast(e.toString());
        }
    }

    private void loadData() {
        if (CommonUtils.isNullOrBlank(mBranchNo)) {
            // The fallback branch is cached in mBranchNo, so later reloads reuse it: the shop code
            // if it is not blank, otherwise "".
            mBranchNo = !CommonUtils.isNullOrBlank(AppHelper.getShopCode()) ? AppHelper.getShopCode() : "";
        }
        OrderMasterReq orderMasterReq = new OrderMasterReq();
        orderMasterReq.setBeginDate(Tools.getStartTime(30));
        orderMasterReq.setBegin_date(Tools.getStartTime(30));
        orderMasterReq.setEndDate(Tools.getEndTime());
        orderMasterReq.setEnd_date(Tools.getEndTime());
        orderMasterReq.setBranchNo(mBranchNo);
        orderMasterReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        orderMasterReq.setReceiveBranchNo(getIntent().getStringExtra(KEY_ReceiveBranchNo));

        // The search box is made visible only in landscape; its hint is then changed for supplier
        // kinds 3 and 4.
        if (isLandscape()) binding.top.edSearch.setVisibility(View.VISIBLE);
        binding.top.edSearch.setHint("单号后4位/客户名称");
        // Kinds 1 and 2 filter by customer and kinds 3 and 4 by supplier; a blank passed value
        // becomes "-1".
        if (1 == originalOrder) {
            if (CommonUtils.isNotBlank(mOriginalValue)) {
                orderMasterReq.setCustNo(mOriginalValue);
            } else {
                orderMasterReq.setCustNo("-1");
            }

            // The filter row's visibility acts as the flag here, since it is visible only when
            // initData showed it; the checkbox is then sent as "1" or "0".
            if (binding.llFilter.getVisibility() == View.VISIBLE) {
                orderMasterReq.setSaleImportSaleOrder(binding.cb.isChecked() ? "1" : "0");
                mPresenter.getOriginalOrderCommon("ma_pr_get_sales_order_orilist", orderMasterReq);
            } else {
                mPresenter.getOriginalOrder("GetSalesOrderOriList", orderMasterReq);
            }
        } else if (2 == originalOrder) {
            if (CommonUtils.isNotBlank(mOriginalValue)) {
                orderMasterReq.setCustNo(mOriginalValue);
            } else {
                orderMasterReq.setCustNo("-1");
            }
            mPresenter.getOriginalOrder("GetSalesOriList", orderMasterReq);
        } else if (3 == originalOrder) {
            if (CommonUtils.isNotBlank(mOriginalValue)) {
                orderMasterReq.setSupNo(mOriginalValue);
            } else {
                orderMasterReq.setSupNo("-1");
            }
            binding.top.edSearch.setHint("单号后4位/供应商名称/编码");
            mPresenter.getOriginalOrder("GetPurchaseOrderOrilist", orderMasterReq);
        } else if (4 == originalOrder) {
            if (CommonUtils.isNotBlank(mOriginalValue)) {
                orderMasterReq.setSupNo(mOriginalValue);
            } else {
                orderMasterReq.setSupNo("-1");
            }
            binding.top.edSearch.setHint("单号后4位/供应商名称");
            mPresenter.getOriginalOrder("GetReceivingNoteOrilist", orderMasterReq);
        }
    }

    private void initListener() {
        binding.top.edSearch.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-blank text searches within the current kind; blank or whitespace-only text
                // clears the search.
                if (!CommonUtils.isNullOrBlank(s.toString())) {
                    mPresenter.searchClientByKeyword(s.toString(), originalOrder);
                } else {
                    mPresenter.clearSearchClient();
                }
            }
        });
    }

    @Override
    public void getMasterBean(MasterBean masterBean) {
        intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("masterBean", masterBean);
        intent.putExtras(bundle);
        // Result code 3 marks a pick, as opposed to 100 for back; the bean travels under
        // "masterBean".
        setResult(3, intent);
        finish();
    }

    @Override
    public void setOriginalOrderAdp(OriginalOrderAdp adapter) {
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        // The cast assumes the RecyclerView still has its DefaultItemAnimator. Turning off change
        // animations stops item updates from cross-fading.
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) binding.rvList.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        binding.rvList.setAdapter(adapter);
        // Search is wired only after an adapter exists, so typing before the first load has no
        // effect.
        initListener();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(100, intent = new Intent());
            finish();
        }
        return false;
    }
}
