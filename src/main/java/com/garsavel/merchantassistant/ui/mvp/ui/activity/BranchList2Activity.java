/*
 * Branch picker that loads branches for a sheet type from the API, narrows them with an optional
 * serializable filter, and lets the user search and tap one. dataCopy holds the filtered load
 * result, and list backs the adapter. A search rebuilds list from dataCopy. A tap returns the item
 * at that position in list with result code 2, using the same bundle keys as BranchActivity but no
 * REQUESTCODE extra.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.databinding.ActivityBranchInfoBinding;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.filter.Filter;

import binder.LifecycleBinder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonUtils;

/**
 * 查看选择分支流程
 */
public class BranchList2Activity extends BaseActivity {
    public static final String FILTER = "FILTER";
    private ActivityBranchInfoBinding mBinding;
    private BaseQuickAdapter<BranchInfo, BaseViewHolder> branchAdp;
    /**
     * Load result after the caller's filter; every search starts from here.
     */
    private final List<BranchInfo> dataCopy = new ArrayList<>();
    /**
     * The adapter's own backing list: it is passed to the adapter constructor, so its contents are
     * changed in place and followed by notifyDataSetChanged.
     */
    private final List<BranchInfo> list = new ArrayList<>();
    private String sheetType;

    /**
     * Overloads Activity.setResult: packs the branch and its id and name under "branch", "ID" and
     * "NAME", then returns result code 2 and finishes.
     */
    private void setResult(BranchInfo branchInfo) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("branch", branchInfo);
        bundle.putString("ID", branchInfo.getBranchId());
        bundle.putString("NAME", branchInfo.getBranchName());
        intent.putExtras(bundle);
        setResult(2, intent);
        finish();
    }

    /**
     * Fetches branches for sheetType with a progress subscriber. In onNext, items the filter
     * rejects are dropped (a null filter keeps all), and both lists are refilled with the rest.
     */
    public <T> void getBranchList2(Filter<T> filter) {
        Observable<List<BranchInfo>> observable = GlobeUtil.api.getBranchList2(sheetType);
        ProgressSubscriber<List<BranchInfo>> progressSubscriber = new ProgressSubscriber<>(getActivity(), new AbstractOnNextListener<List<BranchInfo>>() {
            @Override
            public void onNext(List<BranchInfo> branchInfoList) {
                Observable.fromIterable(branchInfoList)
                        .filter(branchInfo -> {
                            if (filter != null) {
                                // Raw cast, so the filter's element type is not checked and it
                                // must accept BranchInfo.
                                return ((Filter) filter).filter(branchInfo);
                            }
                            return true;
                        })
                        .toList()
                        .subscribe(handleSuccess -> {
                            dataCopy.clear();
                            dataCopy.addAll(handleSuccess);
                            BranchList2Activity.this.list.clear();
                            BranchList2Activity.this.list.addAll(handleSuccess);
                            branchAdp.notifyDataSetChanged();
                        });
            }
        });
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable)
                .subscribe(progressSubscriber);
    }

    @Override
    public void initData() {
        mBinding = ActivityBranchInfoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        String title = getIntent().getStringExtra("TITLE");
        // The key here is lower-case "sheetType", unlike BranchActivity's "SheetType"; the title
        // key is "TITLE".
        sheetType = getIntent().getStringExtra("sheetType");
        Filter<BranchInfo> filter = (Filter<BranchInfo>) getIntent().getSerializableExtra(FILTER);
        mBinding.top.tvTitle.setText(title);
        mBinding.top.edSearch.setHint(R.string.please_input_branch_name_or_id);
        if (isLandscape()) {
            mBinding.top.edSearch.setVisibility(View.VISIBLE);
        }
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the name in tv_clien_name and the id in tv_link_man.
        branchAdp = new BaseQuickAdapter<BranchInfo, BaseViewHolder>(R.layout.adp_branch, list) {
            @Override
            public void convert(BaseViewHolder baseViewHolder, BranchInfo branchInfo) {
                baseViewHolder.setText(R.id.tv_clien_name, branchInfo.getBranchName());
                baseViewHolder.setText(R.id.tv_link_man, branchInfo.getBranchId());
            }
        };
        mBinding.rvList.setAdapter(branchAdp);
        // position indexes list, the items currently shown after any search, not dataCopy.
        branchAdp.setOnItemClickListener((adapter, view, position) -> setResult(list.get(position)));
        mBinding.top.edSearch.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputStr = s.toString().trim();
                Observable.fromIterable(dataCopy)
                        .filter(branchInfo -> {
                            // An empty or all-space query (trimmed above) restores every loaded
                            // item.
                            if (TextUtils.isEmpty(inputStr)) {
                                return true;
                            } else {
                                String branchName = branchInfo.getBranchName();
                                String branchId = branchInfo.getBranchId();
                                // Name and id are compared trimmed, and blank values never match;
                                // for example, query "01" keeps a branch whose id is " 0012 ".
                                if (!TextUtils.isEmpty(branchName) && !TextUtils.isEmpty(branchName.trim()) && branchName.trim().contains(inputStr)) {
                                    return true;
                                }
                                return !TextUtils.isEmpty(branchId) && !TextUtils.isEmpty(branchId.trim()) && branchId.trim().contains(inputStr);
                            }
                        })
                        .toList()
                        .subscribe(handleSuccess -> {
                            list.clear();
                            list.addAll(handleSuccess);
                            branchAdp.notifyDataSetChanged();
                        });
            }
        });
        // Loads last, after branchAdp exists, because onNext calls branchAdp.notifyDataSetChanged.
        getBranchList2(filter);
    }

}
