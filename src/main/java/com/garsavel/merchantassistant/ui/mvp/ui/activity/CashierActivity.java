/*
 * Shows a list of cashiers loaded from the server and returns the one the user taps to the caller
 * as a serializable "Cashier" extra with RESULT_OK, then finishes. initData picks a row layout and
 * binder by orientation, wires the click handler and only then starts the request, whose result
 * setCashierList writes into mList, the list handed to the adapter. In landscape a search field
 * gets a CashierSearchWatcher, which reads and replaces mList, dataCopy and the adapter data
 * through the static accessors. selectedPosition is shared by the click handler and both row
 * binders to mark the picked row.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.databinding.ActivityCashierBinding;
import com.garsavel.merchantassistant.db.bean.PosCashier;
import com.garsavel.merchantassistant.net.request.GetOperBatchsumCashierListReq;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.util.GlobeUtil;

import java.util.ArrayList;
import java.util.List;

import app.defaults.AppHelper;
import io.reactivex.Observable;
import binder.LifecycleBinder;
import app.util.CommonUtils;

public class CashierActivity extends BaseActivity {

    /**
     * Intent extra key for an optional title; a null or empty value keeps the layout's own title
     * text.
     */
    public static final String TITLE = "title";

    /**
     * Intent extra key whose string is passed unchanged as the third request argument, null when
     * the caller omits it.
     */
    public static final String SHOW_ALL = "showAll";


    /**
     * List given to the adapter at construction; setCashierList clears and refills it, and the
     * click handler reads the chosen cashier from it by position.
     */
    private final List<PosCashier> mList = new ArrayList<>();

    private BaseQuickAdapter<PosCashier, BaseViewHolder> adapter;

    private ActivityCashierBinding mBinding;

    /**
     * Snapshot of mList taken by CashierSearchWatcher while this list is empty, so every filter
     * pass starts from the full set and deleting typed characters brings rows back.
     */
    private List<PosCashier> dataCopy = new ArrayList<>();

    /**
     * Row index of the last tap, -1 while nothing has been tapped; both row binders compare it
     * with the holder's layout position.
     */
    private int selectedPosition = -1;

    // Accessors used by CashierSearchWatcher
    public static BaseQuickAdapter getAdapter(CashierActivity activity) {
        return activity.adapter;
    }

    public static List getDataCopy(CashierActivity activity) {
        return activity.dataCopy;
    }

    public static List getList(CashierActivity activity) {
        return activity.mList;
    }

    /**
     * Replaces the reference, so later getDataCopy calls return this new list rather than the old
     * one.
     */
    public static void setDataCopy(CashierActivity activity, ArrayList dataCopy) {
        activity.dataCopy = dataCopy;
    }

    @Override
    public void initData() {
        mBinding = ActivityCashierBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        String title = getIntent().getStringExtra(TITLE);
        if (!TextUtils.isEmpty(title)) {
            mBinding.top.tvTitle.setText(title);
        }

        // The search field is hidden in portrait and only made visible again in the landscape
        // branch below.
        if(!isLandscape()) {
            mBinding.top.edSearch.setVisibility(View.GONE);
        }
        // Looked up by id rather than through the binding, and may be null, which the landscape
        // branch checks before use.
        EditText editText = findViewById(R.id.ed_search);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) mBinding.rvList.getItemAnimator();
        // Without change animations, the notifyItemChanged calls on the old and new rows rebind in
        // place instead of cross-fading; the cast assumes the RecyclerView's default animator is
        // installed.
        defaultItemAnimator.setSupportsChangeAnimations(false);
        if (isLandscape()) {
            this.adapter = new BaseQuickAdapter<PosCashier, BaseViewHolder>(R.layout.adp_business_man, mList) {
                @Override
                public void convert(BaseViewHolder holder, PosCashier item) {
                    holder.setText(R.id.tv_name, item.getCashierId() + "  " + item.getCashierName())
                            .setGone(R.id.image, selectedPosition == holder.getLayoutPosition());
                    if (isLandscape()) {
                        // Puts 34 spaces between id and name, e.g. id "001" and name "Ann" give
                        // "001", 34 spaces, then "Ann", replacing the two-space text set above.
                        StringBuilder stringBuilder = new StringBuilder(34);
                        for (int i = 0; i < 34; i++){
                            stringBuilder.append(" ");
                        }
                        String space = stringBuilder.toString();
                        holder.setText(R.id.tv_name, item.getCashierId() + space + item.getCashierName());
                    }
                }
            };
            mBinding.rvList.setAdapter(adapter);
            if (editText != null) {
                editText.setVisibility(View.VISIBLE);
                editText.setHint("请输入名称/编码");
                editText.addTextChangedListener(new CashierSearchWatcher(this));
            }
        } else {
            this.adapter = new BaseQuickAdapter<PosCashier, BaseViewHolder>(R.layout.adp_cashier, mList) {
                @Override
                public void convert(BaseViewHolder helper, PosCashier item) {
                    helper.setText(R.id.tv_name, item.getCashierId() + "  " + item.getCashierName());
                    // Portrait marks the selected row by background color; every rebind resets the
                    // rest to white, so reused holders lose a stale highlight.
                    if (selectedPosition == helper.getLayoutPosition()) {
                        helper.itemView.setBackgroundColor(getResources().getColor(R.color.item_select_bg));
                    } else {
                        helper.itemView.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }
            };
            mBinding.rvList.setAdapter(adapter);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rebinds only the previous and new rows, e.g. previous 2 and tap 5 refresh rows 2
                // and 5; the range checks skip -1 on the first tap and any index past the list
                // size.
                int lastSelectedPosition = selectedPosition;
                selectedPosition = position;
                if (lastSelectedPosition >= 0 && lastSelectedPosition < mList.size()) {
                    adapter.notifyItemChanged(lastSelectedPosition);
                }
                if (selectedPosition >= 0 && selectedPosition < mList.size()) {
                    adapter.notifyItemChanged(selectedPosition);
                }

                setResult(mList.get(position));
            }
        });
        // Started last because setCashierList calls adapter.notifyDataSetChanged, so the adapter
        // must already exist.
        getOperBatchsumCashierList();
    }

    private void getOperBatchsumCashierList() {
        // The request carries the shop code, the session's operator id and the SHOW_ALL extra.
        GetOperBatchsumCashierListReq request = new GetOperBatchsumCashierListReq(AppHelper.getShopCode(), io.reactivex.exceptions.UserSession.getOperId(), getIntent().getStringExtra(SHOW_ALL));
        Observable<List<PosCashier>> flowable = GlobeUtil.api.getOperBatchsumCashierList(request);
        // The subscription is tied to this activity's auto-dispose scope, and the
        // ProgressSubscriber hands each result to setCashierList.
        LifecycleBinder.bind(flowable, CommonUtils.getAutoDisposeScope(this),
                flowable).subscribe(new ProgressSubscriber<>(this,
                result -> setCashierList(result)));
    }

    /**
     * A null or empty result leaves the list empty, and the refresh still runs so rows from an
     * earlier load disappear.
     */
    private void setCashierList(List<PosCashier> result) {
        mList.clear();
        if (result != null && result.size() > 0) {
            mList.addAll(result);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Caller reads the cashier under the key "Cashier"; finish follows at once, so one tap both
     * selects and closes.
     */
    private void setResult(PosCashier posCashier) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Cashier", posCashier);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
