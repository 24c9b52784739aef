/*
 * Shows a searchable list of ItemClsBean classes and returns the tapped one to the caller.
 * initData chooses which presenter load to run from the intent extras, and the results arrive in
 * setGetItemClass, which replaces all adapter rows. Typing in the search box asks the presenter to
 * search, or to clear the search when the text is blank. A tap puts the chosen bean in the result
 * under "class" with result code 8 and closes the screen.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.databinding.ActivityItemClassBinding;
import com.garsavel.merchantassistant.net.response.ItemClsBean;
import com.garsavel.merchantassistant.ui.mvp.contract.ItemClassContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.ItemClassPresenter;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import dagger.hilt.android.AndroidEntryPoint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@AndroidEntryPoint
public class ItemClassActivity extends Hilt_ItemClassActivity<ItemClassPresenter> implements ItemClassContract.View {
    /**
     * Intent extra key whose value is read as an item number and passed to getInfo when no SheetNo
     * is given and OrderType is not "goods".
     */
    public final static String CHECK_OPER_PERMISSION = "KEY_CHECK_OPER_PERMISSION";
    private BaseQuickAdapter<ItemClsBean, BaseViewHolder> adapter;
    private ActivityItemClassBinding mBinding;

    private void initListener() {
        mBinding.edSearch.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank or whitespace-only text clears the search instead of searching for it.
                if (!CommonUtils.isNullOrBlank(s.toString())) {
                    mPresenter.searchClientByKeyword(s.toString());
                } else {
                    mPresenter.clearSearchClient();
                }
            }
        });
    }

    @Override
    public void initData() {
        // The binding and adapter are created here, so both are null until initData runs;
        // initListener must be called after this point.
        mBinding = ActivityItemClassBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        (adapter = new BaseQuickAdapter<ItemClsBean, BaseViewHolder>(R.layout.adp_item_class, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, ItemClsBean item) {
                helper.setText(R.id.tv_class_name, item.getItemClsName());
                // A null or empty class number is shown as "-".
                helper.setText(R.id.tv_class_id, TextUtils.isEmpty(item.getItemClsNo()) ? "-" : item.getItemClsNo());
            }
        }).setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The cast requires ItemClsBean to be Serializable, and the caller receives the bean
            // with result code 8.
            bundle.putSerializable("class", (Serializable) adapter.getData().get(position));
            intent.putExtras(bundle);
            setResult(8, intent);
            finish();
        });
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) mBinding.rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        mBinding.rvList.setAdapter(adapter);

        String orderNo = getIntent().getStringExtra("SheetNo");
        // One of three loads runs. With a SheetNo, the classes for that sheet and its waveNo are
        // loaded. Without one, getInfoEnd runs when OrderType is "goods", and otherwise getInfo
        // runs with the CHECK_OPER_PERMISSION value, which may be null.
        if (TextUtils.isEmpty(orderNo)) {
            if ("goods".equals(getIntent().getStringExtra("OrderType"))) {
                mPresenter.getInfoEnd();
            } else {
                String itemNo = getIntent().getStringExtra(CHECK_OPER_PERMISSION);
                mPresenter.getInfo(itemNo);
            }
        } else {
            String waveNo = getIntent().getStringExtra("waveNo");
            mPresenter.getItemClsList(orderNo, waveNo);
        }


        initListener();
    }

    @Override
    public void setGetItemClass(List<ItemClsBean> itemClsB) {
        adapter.setNewData(itemClsB);
    }
}
