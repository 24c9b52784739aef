/*
 * Screen that lists counters, marks the one matching the "no" extra, and returns the tapped
 * counter under the "ShoppeListResp" key. initData wires the list, the search watcher and the two
 * title-bar buttons, then loads data through getData into handleDataLoaded. The right button opens
 * ShoppeEditActivity, and a RESULT_OK from it triggers a reload. The static accessors at the end
 * let the separate watcher and observer classes read and replace this activity's adapter, mList
 * and dataCopy.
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
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.databinding.ActivitySelectShoppeBinding;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.GetCounterListReq;
import com.garsavel.merchantassistant.net.response.ShoppeListResp;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.util.GlobeUtil;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonUtils;

public class SelectShoppeActivity extends BaseActivity {
    private final Api api = GlobeUtil.api;
    private BaseQuickAdapter<ShoppeListResp, BaseViewHolder> adapter;
    /**
     * Backs the adapter, so search results replace its contents.
     */
    private final List<ShoppeListResp> mList = new ArrayList<>();
    /**
     * Counter number of the current choice. It is compared after trimming to mark that row as
     * selected.
     */
    private String no = "";
    /**
     * 区分搜索 原数据
     */
    private List<ShoppeListResp> dataCopy = new ArrayList<>();

    @Override
    public void initData() {
        ActivitySelectShoppeBinding binding = ActivitySelectShoppeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.top.ivRight.setVisibility(View.VISIBLE);
        // The extra may be absent and give null. The isNotBlank check in handleDataLoaded guards
        // the comparison against that.
        no = getIntent().getStringExtra("no");
        binding.top.tvTitle.setText("选择柜台");
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) binding.rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.rvList.setAdapter(
                adapter =
                        new BaseQuickAdapter<ShoppeListResp, BaseViewHolder>(R.layout.adp_select_shoppe, mList) {
                            @Override
                            public void convert(BaseViewHolder helper, ShoppeListResp item) {
                                helper.setText(
                                        R.id.tv_name, item.getCounterNo() + "  " + item.getCounterName());
                                // The check mark shows only for the row whose selected flag is
                                // set.
                                helper.setGone(R.id.iv, item.isSelected());
                            }
                        });
        adapter.setOnItemClickListener(this::handleItemClick);
        binding.edSearch.addTextChangedListener(new SelectShoppeActivity$2(this));
        binding.top.ivBack.setOnClickListener(this::onViewClicked);
        binding.top.ivRight.setOnClickListener(this::onViewClicked);
        getData();
    }

    /**
     * Results are observed on the main thread because handleDataLoaded changes the adapter's list.
     */
    private void getData() {
        api.getCounterList(new GetCounterListReq())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(this, list -> handleDataLoaded(list)));
    }

    /**
     * Replaces mList with the response, or empties it when the response is null or empty. It then
     * trims each counter number and flags the one equal to no. For example, with no "A01", the
     * counter " A01 " becomes "A01" and is selected.
     */
    private void handleDataLoaded(List beans) {
        mList.clear();
        if (beans != null && !beans.isEmpty()) {
            mList.addAll(beans);
        }

        for (ShoppeListResp item : mList) {
            if (CommonUtils.isNotBlank(item.getCounterNo())) {
                item.setCounterNo(item.getCounterNo().trim());
            }
            if (CommonUtils.isNotBlank(no) && no.equals(item.getCounterNo())) {
                item.setSelected(true);
            }
        }

        adapter.notifyDataSetChanged();
    }

    private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Indexes mList, which holds the filtered results after a search, so it matches the row on
        // screen.
        setResult(mList.get(position));
    }

    private void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_right) {

            // In the YunFan edition the editor opens only if the user may add in the
            // counter-management function. Other editions open it directly.
            if (ErpVersionType.isYunFan()) {
                if (GrantUtils.getInstance().checkOrderAdd(OrderKind.ZHUAN_GUI_GUANLI.getFunctionName())) {
                    Intent intent = new Intent(this, ShoppeEditActivity.class);
                    startActivityForResult(intent, 101);
                }
            } else {
                Intent intent = new Intent(this, ShoppeEditActivity.class);
                startActivityForResult(intent, 101);
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 matches the one used above to open the editor, and a successful edit
        // reloads the counter list.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            getData();
        }
    }

    private void setResult(ShoppeListResp tag) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads the chosen counter from the "ShoppeListResp" extra.
        bundle.putSerializable("ShoppeListResp", tag);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Accessors for the private fields, used by SelectShoppeActivity$2 and
     * SelectShoppeActivity$2$1.
     */
    public static BaseQuickAdapter<ShoppeListResp, BaseViewHolder> getAdapter(SelectShoppeActivity activity) {
        return activity.adapter;
    }

    public static List<ShoppeListResp> getDataCopy(SelectShoppeActivity activity) {
        return activity.dataCopy;
    }

    public static List<ShoppeListResp> getList(SelectShoppeActivity activity) {
        return activity.mList;
    }

    /**
     * Replaces the search snapshot with the list the watcher takes on the first edit.
     */
    public static void setDataCopy(SelectShoppeActivity activity, ArrayList<ShoppeListResp> dataCopy) {
        activity.dataCopy = dataCopy;
    }
}
