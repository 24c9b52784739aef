/*
 * Shows a list of adjustment reasons fetched straight from the injected Api and returns the tapped
 * reason's name to the caller. The result is sent with result code REASON under the
 * ADJUSTMENT_REASON key, then the screen closes. No input is read from the starting intent.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.databinding.ActivityAdjustmentReasonListBinding;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.response.AdjustmentReason;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;

import io.reactivex.Observable;
import binder.LifecycleBinder;
import app.util.CommonUtils;

import java.util.List;

import javax.inject.Inject;

public class AdjustmentReasonListActivity extends Hilt_AdjustmentReasonListActivity {
    /**
     * Used as the result code in setResult, so callers compare resultCode against it.
     */
    public static final int REASON = 1000;
    /**
     * Extra key that carries the reason name back.
     */
    public static final String ADJUSTMENT_REASON = "AdjustmentReason";
    @Inject
    Api api;

    @Override
    public void initData() {
        ActivityAdjustmentReasonListBinding binding = ActivityAdjustmentReasonListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.top.tvTitle.setText("调整原因");
        binding.top.ivBack.setOnClickListener(view -> finish());
        BaseQuickAdapter<AdjustmentReason, BaseViewHolder> mAdapter = new BaseQuickAdapter<AdjustmentReason, BaseViewHolder>(R.layout.adp_adjustment) {
            @Override
            public void convert(BaseViewHolder baseViewHolder, AdjustmentReason adjustmentReason) {
                baseViewHolder.setText(R.id.tv_text, adjustmentReason.getName());
            }
        };
        // 将选中的调整原因回传
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // The tapped item comes from the adapter's current data, the same list shown by
            // convert.
            intent.putExtra(ADJUSTMENT_REASON, mAdapter.getData().get(position).getName());
            setResult(REASON, intent);
            finish();
        });
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) binding.rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.rvList.setAdapter(mAdapter);
        // Loaded once when the screen is built; there is no refresh.
        Observable<List<AdjustmentReason>> observable = api.getAdjustmentReasonList();
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable).subscribe(new ProgressSubscriber<>(this, (List<AdjustmentReason> list) -> {
            // A null list leaves the list empty.
            if (list != null) {
                mAdapter.setNewData(list);
            }
        }));
    }
}
