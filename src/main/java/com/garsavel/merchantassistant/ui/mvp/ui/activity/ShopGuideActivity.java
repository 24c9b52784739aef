/*
 * Lets the user pick a clerk from the branch's clerk list and returns that choice to the caller.
 * getData loads the list for AppSettings' sale-out branch; onClerListLoaded trims clerk numbers
 * and marks the clerk passed in the intent as selected. A tap highlights the row and finishes with
 * that clerk as a RESULT_OK extra. In landscape a search box filters by name or number against a
 * snapshot of the loaded list, and currentSelectPos ties loading, filtering, tapping and row
 * drawing together.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.databinding.ActivityShopGuideBinding;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.response.ShopGuideResp;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.GlobeUtil;

import androidx.core.content.ContextCompat;
import app.util.CommonUtils;
import app.config.AppSettings;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import binder.LifecycleBinder;
import org.jetbrains.annotations.NotNull;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 导购员
 */
public class ShopGuideActivity extends BaseActivity {

    /**
     * Intent extra key; its string value is passed unchanged as the second argument of
     * api.getClerList.
     */
    public static final String SHOW_ALL = "showAll";
    private final Api api = GlobeUtil.api;
    private ActivityShopGuideBinding binding;
    private BaseQuickAdapter<ShopGuideResp, BaseViewHolder> adapter;
    private final List<ShopGuideResp> mList = new ArrayList<>();
    /**
     * Snapshot of the full list, taken on the first text change, so later searches filter all
     * clerks rather than the rows left by an earlier search.
     */
    private List<ShopGuideResp> dataCopy = new ArrayList<>();
    private String selectedPeopleNo = "";
    /**
     * 当前选中项的位置
     */
    private int currentSelectPos = -1;
    /**
     * Kept so the row highlighted before a tap can be redrawn without the highlight.
     */
    private int previousSelectPos = -1;

    @Override
    public void initData() {
        binding = ActivityShopGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Clerk number to preselect; it is compared with each trimmed clerk number in
        // onClerListLoaded.
        selectedPeopleNo = getIntent().getStringExtra("intent_key_selectedPeopleNo");
        binding.top.tvTitle.setText("营业员");
        binding.top.ivBack.setOnClickListener(l -> finish());
        // The search box is made visible only in landscape, but the text listener below is
        // attached in either orientation.
        if (isLandscape()) {
            binding.top.edSearch.setVisibility(View.VISIBLE);
        }
        binding.top.edSearch.setHint(R.string.selectHint);

        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) binding.rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new BaseQuickAdapter<ShopGuideResp, BaseViewHolder>(R.layout.adp_business_man, mList) {
            @Override
            public void convert(@NotNull BaseViewHolder holder, ShopGuideResp resp) {
                // A row is highlighted when its layout position equals currentSelectPos, so that
                // index must refer to the rows currently shown; this is why filtering resets it to
                // -1.
                int currentPos = holder.getLayoutPosition();
                boolean select = currentSelectPos == currentPos;
                holder.setText(R.id.tv_code, resp.getClerNo())
                    .setText(R.id.tv_name, resp.getClerName())
                    .setGone(R.id.image, resp.isSelected());

                if (select) {
                    holder.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(getApplicationContext(), R.color.item_select_bg));
                    holder.setVisible(R.id.image, true);
                } else {
                    holder.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(getApplicationContext(), R.color.white));
                    holder.setVisible(R.id.image, false);
                }
            }
        };
        binding.rvList.setAdapter(adapter);
        // Only the old and new highlighted rows are refreshed, each after a range check so that -1
        // or an out-of-range index is skipped; the activity then finishes with the tapped clerk.
        adapter.setOnItemClickListener((af, v, position) -> {
            previousSelectPos = currentSelectPos;
            currentSelectPos = position;
            if (previousSelectPos >= 0 && previousSelectPos < mList.size()) {
                af.notifyItemChanged(previousSelectPos);
            }
            if (currentSelectPos >= 0 && currentSelectPos < mList.size()) {
                af.notifyItemChanged(currentSelectPos);
            }
            setResult(mList.get(position));
        });

        binding.top.edSearch.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (dataCopy.isEmpty()) {
                    dataCopy = new ArrayList<>(mList);
                }
                Observable.fromIterable(dataCopy).filter((ShopGuideResp shopGuideResp) -> {
                    // An empty query keeps every clerk and restores the full snapshot; otherwise a
                    // clerk matches when the typed text occurs anywhere in its name or number,
                    // case-sensitively, so "01" matches number "1010".
                    if (s == null || s.length() == 0) {
                        return true;
                    }
                    return shopGuideResp.getClerName().contains(s) || shopGuideResp.getClerNo().contains(s);
                }).toList().subscribe(new ConsumerSingleObserver<>(list -> {
                    // The results replace the adapter's data in place and the selection is
                    // cleared, since old positions no longer point at the same clerks.
                    List<ShopGuideResp> data = adapter.getData();
                    data.clear();
                    data.addAll(list);
                    currentSelectPos = -1;
                    previousSelectPos = -1;
                    adapter.notifyDataSetChanged();
                }, Functions.ON_ERROR_MISSING));
            }
        });
        getData();
    }

    private void getData() {
        // The branch comes from AppSettings.getSaleOutBranchId(); the result is handled by
        // onClerListLoaded while a progress indicator shows.
        Observable<List<ShopGuideResp>> clerList = api.getClerList(AppSettings.getSaleOutBranchId(),
            getIntent().getStringExtra(SHOW_ALL));
        LifecycleBinder.bind(clerList, CommonUtils.getAutoDisposeScope(this), clerList)
            .subscribe(new ProgressSubscriber<>(this, this::onClerListLoaded));
    }

    private void onClerListLoaded(List<ShopGuideResp> list) {
        mList.clear();
        if (list != null && !list.isEmpty()) {
            mList.addAll(list);
        }
        // For example, number " 007 " is trimmed to "007" and, if selectedPeopleNo is "007", that
        // row becomes currentSelectPos and is flagged selected, while every other row's flag is
        // cleared; if several rows match, the last one sets currentSelectPos.
        for (int i = 0; i < mList.size(); i++) {
            ShopGuideResp resp = mList.get(i);
            if (CommonUtils.isNotEmpty(resp.getClerNo())) {
                resp.setClerNo(resp.getClerNo().trim());
            }
            // mark the previously chosen clerk as selected
            if (CommonUtils.isNotEmpty(selectedPeopleNo) && selectedPeopleNo.equals(resp.getClerNo())) {
                currentSelectPos = i;
                resp.setSelected(true);
            } else {
                resp.setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the clerk under the key "ShopGuideResp" with RESULT_OK and closes the screen; this
     * overload is told apart from Activity.setResult by its clerk parameter.
     */
    private void setResult(ShopGuideResp shopGuideResp) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ShopGuideResp", shopGuideResp);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
