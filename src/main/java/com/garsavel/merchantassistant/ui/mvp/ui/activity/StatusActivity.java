/*
 * Lists goods statuses loaded from StatusModel and returns the one the user taps to the caller.
 * initData builds the list, picks the status type from an intent extra and the ERP version, and
 * loads it. onItemSelect packs the tapped StatusBean into the result intent under result code 10
 * and closes the screen.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.bean.StatusBean;
import com.garsavel.merchantassistant.databinding.ActivityStatusBinding;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.model.StatusModel;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import app.util.CommonUtils;
import io.reactivex.Observable;
import binder.LifecycleBinder;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

/**
 * 商品状态
 */

public class StatusActivity extends Hilt_StatusActivity {

    /**
     * Reused as the result intent; only onItemSelect fills it.
     */
    private final Intent intent = new Intent();
    private ActivityStatusBinding binding;
    /**
     * 数据处理类
     */
    @Inject
    StatusModel model;

    private BaseQuickAdapter<StatusBean, BaseViewHolder> adapter;


    private void onDataLoaded(List strings) {
        adapter.setNewData(strings);
    }

    private void onBackClick(View v) {
        finish();
    }


    /**
     * Callers must check for result code 10, not RESULT_OK, and read the bean from the Status
     * extra.
     */
    private void onItemSelect(BaseQuickAdapter adapter, View view, int position) {
        Bundle b = new Bundle();
        b.putSerializable("Status", (Serializable) adapter.getData().get(position));
        intent.putExtras(b);
        setResult(10, intent);
        finish();
    }

    @Override
    public void initData() {
        binding = ActivityStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (!isLandscape()) {
            binding.top.edSearch.setVisibility(View.GONE);
        }
        binding.top.tvTitle.setText("商品状态");
        binding.top.ivBack.setOnClickListener(this::onBackClick);
        (adapter = new BaseQuickAdapter<StatusBean, BaseViewHolder>(R.layout.adp_item_status) {
            @Override
            public void convert(BaseViewHolder helper, StatusBean item) {
                helper.setText(R.id.tv_class_name, item.getStatusName());
                // Shows a 1-based row number taken from the item's position in the adapter data;
                // for example, the third status shows 3.
                helper.setText(R.id.tv_class_id, String.valueOf(getData().indexOf(item) + 1));
                // Row taps come through this child listener, and swiping is turned off below so
                // the swipe menu never opens.
                helper.addOnClickListener(R.id.clContent);
                SwipeMenuLayout viewById = helper.getView(R.id.swipe_menu_layout);
                viewById.setSwipeEnable(false);
            }
        }).setOnItemChildClickListener(this::onItemSelect);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) binding.rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.rvList.setAdapter(adapter);
        boolean intentBoolean = getIntent().getBooleanExtra("intent_bool", false);
        // Type argument: 1 when the caller passed intent_bool true, else 2 on YuYun, else 0. For
        // example, a YuYun build opened without the extra requests 2.
        Observable<List<StatusBean>> rx = model.getStatus(intentBoolean
                ? "1" : ErpVersionType.isYuYun() ? "2"
                : "0");
        // Binds the request to the activity's scope. ProgressSubscriber then hands the loaded list
        // to onDataLoaded, which replaces the adapter's rows.
        LifecycleBinder.bind(rx, CommonUtils.getAutoDisposeScope(this), rx)
                .subscribe(new ProgressSubscriber<>(this, this::onDataLoaded));
    }
}
