/*
 * Shows a searchable pick list of code and name pairs loaded through a SelectDataApi passed in the
 * starting Intent, and returns the tapped entry to the caller. getData fills both mList, which the
 * adapter displays, and mCopyList, the full set that the search box filters into mList on each
 * text change. The entry whose trimmed code equals the incoming no extra is marked selected.
 * Tapping a row returns it as a Serializable, with its code and name as the ID and NAME extras,
 * under RESULT_OK.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.databinding.ActivitySelectDataBinding;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectDataActivity extends BaseActivity {
    private ActivitySelectDataBinding binding;
    private BaseQuickAdapter<SelectDataBean, BaseViewHolder> adapter;
    /**
     * Rows on screen; the adapter holds this same list, so filtering rewrites it in place.
     */
    private final List<SelectDataBean> mList = new ArrayList<>();
    /**
     * Full loaded set used as the filter source; getData only ever appends to it.
     */
    private final List<SelectDataBean> mCopyList = new ArrayList<>();
    /**
     * Code of the entry to mark as selected, taken from the no extra; null if the extra is absent.
     */
    private String no="";
    @Override
    public void initData() {
        binding = ActivitySelectDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        no = getIntent().getStringExtra("no");
        String title = getIntent().getStringExtra("TITLE");
        // The API arrives as a Serializable extra, so an implementation has to be serializable
        // along with any state it holds; if the extra is absent, getData loads nothing.
        selectDataApi = (SelectDataApi) getIntent().getSerializableExtra("SelectDataApi");
        binding.top.tvTitle.setText(title);

        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        // 关闭条目变更动画
        DefaultItemAnimator animator = (DefaultItemAnimator) binding.rvList.getItemAnimator();
        // The cast assumes the list still uses its default item animator.
        animator.setSupportsChangeAnimations(false);
        adapter = new BaseQuickAdapter<SelectDataBean, BaseViewHolder>(R.layout.adp_select_data,mList) {
            @Override
            public void convert(BaseViewHolder holder, SelectDataBean item) {
                holder.setText(R.id.tv_name,item.getNo()+"  "+ item.getName());
                // The check image's visibility follows the selected flag.
                holder.setGone(R.id.iv,item.isSelected());
            }
        };
        binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this::handleItemClick);

        ////输入
        binding.edSearch.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Rebuilds mList from mCopyList on every change: an entry stays if its code or
                // name contains the trimmed text, case-sensitively, so an empty box restores every
                // entry with a non-null code or name.
                mList.clear();
                for (SelectDataBean bean : mCopyList) {
                    if ((bean.no != null && bean.no.contains(s.toString().trim())) || (bean.name != null && bean.name.contains(s.toString().trim()))) {
                        mList.add(bean);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });


        binding.top.ivBack.setOnClickListener(this::handleBackClick);
        getData();
    }

    private SelectDataApi selectDataApi;
    private void getData() {
        if(selectDataApi  != null) {
            io.reactivex.Observable<List<SelectDataBean>> observable = selectDataApi.getData()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            com.uber.autodispose.ScopeProvider scope = CommonUtils.getAutoDisposeScope(this);
            observable.as(com.uber.autodispose.AutoDispose.autoDisposable(scope))
                    .subscribe(new ProgressSubscriber<>(this, new AbstractOnNextListener<List<SelectDataBean>>() {
                @Override
                public void onNext(List<SelectDataBean> list) {
                    // mCopyList receives the same entries as mList and so becomes the source for
                    // filtering.
                    mList.clear();
                    if (list != null && list.size() > 0) {
                        mList.addAll(list);
                        mCopyList.addAll(mList);
                    }

                    // Trims each code, then flags the one equal to no; e.g. a loaded code " 01 "
                    // becomes "01" and is selected when no is "01". mCopyList holds the same
                    // objects, so the trim and the flag carry into filtering.
                    for(SelectDataBean bean:mList){
                        if(CommonUtils.isNotBlank(bean.getNo()))
                        {
                            bean.setNo(bean.getNo().trim());
                        }
                        if(CommonUtils.isNotBlank(no) && no.equals(bean.getNo())){
                            bean.setSelected(true);
                        }
                    }

                    adapter.notifyDataSetChanged();
                }
            }));
        }
    }

    private void handleBackClick(View view) {
        finish();
    }

    private void handleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes the filtered mList, so the row that was tapped is returned even while a
        // search is active.
        setResult(mList.get(position));
    }

    /**
     * Puts the whole bean under SelectDataBean and its code and name under ID and NAME, then
     * finishes with RESULT_OK.
     */
    private void setResult(SelectDataBean bean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("SelectDataBean", bean);
        intent.putExtras(bundle);
        //注意					这里的intent名用  ID 和  NAME
        intent.putExtra("ID", bean.no);
        intent.putExtra("NAME", bean.name);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Code and name pair shown as one row; selected only controls the check image.
     */
    public static class SelectDataBean implements Serializable {
        private static final long serialVersionUID = -5936037619502943085L;
        private String no;
        private String name;
        private boolean selected;

        public SelectDataBean(String no, String name) {
            this.no = no;
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

    }

    /**
     * Serializable so it can travel in the Intent; the activity observes the returned Observable
     * on the main thread.
     */
    public interface SelectDataApi extends Serializable {
        io.reactivex.Observable<List<SelectDataBean>> getData();
    }
}
