/*
 * Lets the user pick one region from a list that the caller passes in, with a search box that
 * filters the list as they type. initData reads the list from the "regionInfo" extra, binds it to
 * a RecyclerView adapter and installs the text listener. Keystrokes go into a subject created on
 * first use, are debounced, and reach filterRegionList on the main thread. filterRegionList swaps
 * the adapter's data between the full list and the shared searchItem buffer. Tapping a row returns
 * that region to the caller and closes the screen.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.databinding.AtyAreaBinding;
import com.garsavel.merchantassistant.db.bean.RegionInfo;
import com.garsavel.merchantassistant.ui.view.ClearEditText;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import io.reactivex.internal.functions.Functions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AreaActivity extends BaseActivity {

    private ClearEditText clearEditText;
    /**
     * Full list from the intent. It is never changed here, so an empty query can put it back as it
     * is.
     */
    private List<RegionInfo> regionInfoList;
    /**
     * One result buffer reused for every search. It is cleared before each non-empty query and
     * then handed to the adapter, so the adapter and this field share the same list.
     */
    private final List<RegionInfo> searchItem = new ArrayList<>();
    private io.reactivex.subjects.PublishSubject<String> subject;
    private BaseQuickAdapter<RegionInfo, BaseViewHolder> adapter;
    private AtyAreaBinding mBinding;


    private void initListener() {
        clearEditText.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The subject and its debounce pipeline are built on the first keystroke only.
                // Later keystrokes just emit into it, so a single subscription does the filtering.
                if (subject == null) {
                    subject = io.reactivex.subjects.PublishSubject.create();
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    // wait 400 ms after the last keystroke before filtering
                    subject.debounce(400L, unit)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(s -> filterRegionList(s),
                                    Functions.ON_ERROR_MISSING,
                                    Functions.EMPTY_ACTION);
                }
                // Each change emits the whole current text, and debounce keeps only the last value
                // within 400 ms; typing "abc" quickly filters once, for "abc".
                subject.onNext(charSequence.toString());
            }
        });
    }

    private void filterRegionList(String query) {
        // Blank or null text restores the unfiltered list instead of searching.
        if (CommonUtils.isNullOrBlank(query)) {
            adapter.setNewData(regionInfoList);
        } else {
            // Both loops below walk regionInfoList, so they need the caller to have supplied the
            // list.
            searchItem.clear();
            // getBytes uses the platform default charset, UTF-8 on Android, so any non-ASCII
            // character makes the byte count larger: "ab" gives 2 bytes for 2 chars, while "北京"
            // gives 6 bytes for 2 chars.
            int byteCount = query.getBytes().length;
            int charCount = query.length();
            // multi-byte input only matches region names, plain input also matches region ids
            if (byteCount != charCount) {
                for (int i = 0; i < regionInfoList.size(); i++) {
                    if (CommonUtils.isNotBlank(regionInfoList.get(i).getRegionName())) {
                        if (regionInfoList.get(i).getRegionName().contains(query)) {
                            searchItem.add(regionInfoList.get(i));
                        }
                    }
                }
            } else {
                for (int j = 0; j < regionInfoList.size(); j++) {
                    // The id match is trimmed and case-insensitive, while the name match is exact
                    // and case-sensitive; the query " A1" becomes "a1" and matches the id "a12".
                    if ((CommonUtils.isNotBlank(regionInfoList.get(j).getRegionId())
                            && regionInfoList.get(j).getRegionId().trim().toLowerCase().contains(query.trim().toLowerCase()))
                            || (CommonUtils.isNotBlank(regionInfoList.get(j).getRegionName())
                            && regionInfoList.get(j).getRegionName().contains(query))) {
                        searchItem.add(regionInfoList.get(j));
                    }
                }
            }
            adapter.setNewData(searchItem);
        }
    }

    @Override
    public void initData() {
        mBinding = AtyAreaBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        clearEditText = mBinding.top.edSearch;
        // Outside landscape, the search box keeps the visibility set by the layout.
        if (isLandscape()) {
            clearEditText.setVisibility(View.VISIBLE);
        }
        clearEditText.setHint(R.string.selectHint);
        // Callers must put a serializable List<RegionInfo> under "regionInfo", because
        // filterRegionList iterates it without a null check.
        regionInfoList = (List<RegionInfo>) getIntent().getSerializableExtra("regionInfo");

        (adapter = new BaseQuickAdapter<RegionInfo, BaseViewHolder>(R.layout.level_item, regionInfoList) {
            @Override
            public void convert(BaseViewHolder helper, RegionInfo item) {
                helper.setGone(R.id.tv_level_id, true);
                helper.setText(R.id.tv_level_id, item.getRegionId());
                helper.setText(R.id.tv_level_name, item.getRegionName());
            }
        }).setOnItemClickListener((adapter, view, position) -> {
            if (regionInfoList != null && regionInfoList.size() - 1 >= position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The region is read from adapter.getData(), so after a search this returns the
                // filtered item at the tapped position.
                bundle.putSerializable("regionInfo", (Serializable) adapter.getData().get(position));
                intent.putExtras(bundle);
                // Sends the chosen region back under "regionInfo" with result code 11, which is
                // the code the caller has to check for.
                AreaActivity.this.setResult(11, intent);
                finish();
            }
        });

        mBinding.rvList.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        mBinding.rvList.setAdapter(adapter);

        // The listener is attached only after the adapter exists, because filterRegionList calls
        // setNewData on it.
        initListener();
    }
}
