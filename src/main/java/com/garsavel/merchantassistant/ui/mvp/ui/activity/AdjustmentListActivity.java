/*
 * Shows a list of adjustment types fetched through the presenter and returns the one tapped to the
 * caller. The request uses the order type passed in the ORDER_TYPE extra. The result is sent with
 * result code 14 and the sheet brief under the "Adjustment" key, then the screen closes.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.databinding.ActivityAdjustmentListBinding;
import com.garsavel.merchantassistant.net.request.GetStockSheetBriefListRequest;
import com.garsavel.merchantassistant.net.response.AdjustmentBean;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.presenter.AdjustmentListPresenter;

import io.reactivex.Observable;
import binder.LifecycleBinder;
import app.util.CommonUtils;

import java.util.List;

public class AdjustmentListActivity extends Hilt_AdjustmentListActivity<AdjustmentListPresenter> {

    /**
     * Intent extra key read when building the request; a missing extra sends null as the order
     * type.
     */
    public static final String ORDER_TYPE = "OrderType";

    @Override
    public void initData() {
        ActivityAdjustmentListBinding binding = ActivityAdjustmentListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.top.tvTitle.setText("调整类型");
        binding.top.ivBack.setOnClickListener(view -> finish());
        BaseQuickAdapter<AdjustmentBean, BaseViewHolder> mAdapter = new BaseQuickAdapter<AdjustmentBean, BaseViewHolder>(R.layout.adp_adjustment) {
            @Override
            public void convert(BaseViewHolder baseViewHolder, AdjustmentBean adjustmentBean) {
                // Each row shows only the sheet brief, which is also the value returned on tap.
                baseViewHolder.setText(R.id.tv_text, adjustmentBean.getSheetBrief());
            }
        };
        // 将选中的调整类型回传
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // Reads the tapped item from the adapter's current data, so it matches the list set by
            // setNewData.
            bundle.putString("Adjustment", mAdapter.getData().get(position).getSheetBrief());
            Intent intent = new Intent();
            intent.putExtras(bundle);
            // The caller must check result code 14, not RESULT_OK, to pick up the value.
            setResult(14, intent);
            finish();
        });
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) binding.rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.rvList.setAdapter(mAdapter);
        // Pairs the incoming order type with the fixed "OO" argument.
        GetStockSheetBriefListRequest request = new GetStockSheetBriefListRequest(getIntent().getStringExtra(ORDER_TYPE), "OO");
        Observable<List<AdjustmentBean>> observable = mPresenter.getAdjustmentData(request);
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable).subscribe(new ProgressSubscriber<>(this, (List<AdjustmentBean> list) -> {
            // A null list leaves the adapter empty; the user can still go back.
            if (list != null) {
                mAdapter.setNewData(list);
            }
        }));
    }
}
