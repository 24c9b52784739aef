/*
 * Lets the user pick an operator from a list fetched from the API and returns it to the caller as
 * an activity result. startActivityForBusiness launches the screen, optionally with an operator id
 * to mark as selected, and forwards the chosen Operator to an OnBusinessResult callback. initData
 * builds the list and the search box, then getData loads the operators and fills mList. Unless
 * ErpVersionType.isYunFan() is true, getData drops operators whose grant does not start with "1".
 * Typing filters a snapshot of the full list by name or id, and tapping a row finishes the screen
 * with that operator.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.app.Activity;
import com.blankj.utilcode.util.ToastUtils;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.databinding.ActivityBusinessBinding;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.ActivityResultUtil;
import com.garsavel.merchantassistant.util.GlobeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BusinessActivity extends BaseActivity {
    /**
     * Handed to the adapter as its data list when the adapter is created.
     */
    private final List<Operator> mList = new ArrayList<>();//数据源
    private BaseQuickAdapter<Operator, BaseViewHolder> adapter;
    private EditText clearEditText;
    private Api api;
    private String mBusinessNo;
    /**
     * Snapshot of the loaded operators, taken on the first search, so later searches filter the
     * full list rather than the already filtered rows.
     */
    private List<Operator> dataCopy = new ArrayList<>();

    public static final int REQUEST_CODE_BUSINESS = 1106;

    public static void startActivityForBusiness(Activity activity, OnBusinessResult result) {
        startActivityForBusiness(activity, null, result);
    }

    public static void startActivityForBusiness(Activity activity, String ID, OnBusinessResult result) {
        Intent intent = new Intent(activity, BusinessActivity.class);
        if (ID != null) {
            intent.putExtra("intent_id", ID);
        }
        // The callback acts only on this request code with RESULT_OK. A cancelled pick does
        // nothing, and a result without an operator extra shows a toast instead.
        new ActivityResultUtil(activity).startForResult(REQUEST_CODE_BUSINESS, intent, (requestCode, resultCode, data) -> {
            if (requestCode == REQUEST_CODE_BUSINESS && resultCode == RESULT_OK) {
                Operator operator = (Operator) data.getSerializableExtra("operator");
                if (operator != null) {
                    result.onOperatorResult(operator);
                    return;
                }
                ToastUtils.showLong("没有业务员数据");
            }
        });
    }

    @Override
    public void initData() {


        ActivityBusinessBinding binding = ActivityBusinessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        clearEditText = binding.top.edSearch;
        // The search box is made visible only in landscape; in portrait it keeps the visibility
        // set by the layout.
        if (isLandscape()) {
            clearEditText.setVisibility(View.VISIBLE);
        }
        clearEditText.setHint(R.string.selectHint);
        api = GlobeUtil.api;
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) binding.rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new BaseQuickAdapter<Operator, BaseViewHolder>(R.layout.adp_business_man, mList) {
            @Override
            public void convert(BaseViewHolder helper, Operator item) {
                // A row shows the check image when its trimmed operator id equals the trimmed
                // preselected id; a missing id is treated as empty.
                String businessNo = mBusinessNo == null ? "" : mBusinessNo;
                helper.setText(R.id.tv_code, item.getOperId());
                helper.setText(R.id.tv_name, item.getOperName());
                helper.setVisible(R.id.image, businessNo.trim().equals(item.getOperId().trim()));
            }
        };
        binding.rvList.setAdapter(adapter);
        // The position indexes mList, the list given to the adapter, so the operator of the tapped
        // row is returned.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            setResult(mList.get(position));
        });
        //输入框内容改变
        clearEditText.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String content = charSequence.toString().trim();
                filterOperators(content);

            }
        });
        // Read before getData, so rows bound after loading can compare against it.
        mBusinessNo = getIntent().getStringExtra("intent_id");
        getData();
    }

    /**
     * Filters the snapshot with matchesOperator and collects the matches; no scheduler is
     * involved, so the chain runs on the calling thread.
     */
    private List searchOperators(String searchText) {
        if (dataCopy.isEmpty()) {
            dataCopy = new ArrayList<>(mList);
        }
        io.reactivex.Observable source = io.reactivex.Observable.fromIterable(dataCopy);
        io.reactivex.Single single = source.filter(e -> matchesOperator(searchText, (Operator) e)).toList();
        // Waits synchronously for the filtered list; on interrupt the upstream is disposed and the
        // exception is rethrown.
        return (List) single.blockingGet();
    }

    private static boolean matchesOperator(String searchText, Operator e) {
        // Blank text matches every operator; otherwise a case-sensitive substring of the name or
        // id matches, e.g. "01" matches id "1001".
        return app.util.CommonUtils.isNullOrBlank(searchText)
                || e.getOperName().contains(searchText)
                || e.getOperId().contains(searchText);
    }

    private void updateAdapterData(List filteredData) {
        // The adapter's list is cleared and refilled in place, then fully redrawn.
        List<Operator> data = adapter.getData();
        data.clear();
        data.addAll(filteredData);
        adapter.notifyDataSetChanged();
    }

    private void filterOperators(String searchText) {
        // Each keystroke builds a new one-item stream that is debounced by 500 ms, mapped through
        // searchOperators and applied to the adapter; the empty error consumer ignores any error.
        io.reactivex.Observable observable = io.reactivex.Observable.just(searchText);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        io.reactivex.Observable debounced = observable.debounce(500L, unit);
        debounced.map(s -> searchOperators((String) s))
                .subscribe(d -> updateAdapterData((List) d), t -> {
                }, io.reactivex.internal.functions.Functions.EMPTY_ACTION);
    }

    private void getData() {
        // Requests operators with "-1" and the current shop code. Filtering runs in map before
        // results move to the main thread, and the subscription is disposed with the activity's
        // scope.
        io.reactivex.Observable<List<Operator>> feed = api.getOperatorManList("-1", app.defaults.AppHelper.getShopCode());
        io.reactivex.Observable<List<Operator>> d = feed.map(operators -> getFilteredOperators(operators))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        com.uber.autodispose.ScopeProvider scope = app.util.CommonUtils.getAutoDisposeScope(this);
        d.as(com.uber.autodispose.AutoDispose.autoDisposable(scope)).subscribe(new ProgressSubscriber(this, new AbstractOnNextListener<List<Operator>>() {
            @Override
            public void onNext(List<Operator> result) {
                // The list is cleared first, so a null or empty response leaves it empty.
                mList.clear();
                if (result != null && !result.isEmpty()) {
                    mList.addAll(result);
                }
                adapter.notifyDataSetChanged();
            }
        }));
    }

    /**
     * Returns a new list, never null. When ErpVersionType.isYunFan() is true every operator is
     * kept; otherwise only operators whose grant string is non-empty and starts with "1" are kept,
     * e.g. grants "10", "", "01" keep just the first.
     */
    private List<Operator> getFilteredOperators(List<Operator> operators) {
        List<Operator> mList = new ArrayList<>();
        if (operators != null && !operators.isEmpty()) {
            if (ErpVersionType.isYunFan()) {
                mList.addAll(operators);
            } else {
                for (Operator op : operators) {
                    if (!op.getOperGrant().isEmpty()) {
                        if ("1".equals(op.getOperGrant().substring(0, 1))) {
                            mList.add(op);
                        }
                    }
                }
            }
        }
        return mList;
    }


    /**
     * Returns the operator both serialized and as ID and NAME strings, sets RESULT_OK and closes
     * the screen; startActivityForBusiness reads only the operator extra.
     */
    private void setResult(Operator operator) {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("operator", operator);
        bundle.putString("ID", operator.getOperId());
        bundle.putString("NAME", operator.getOperName());
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Receives the operator picked on this screen; it is called only when the result carries one.
     */
    public interface OnBusinessResult {
        void onOperatorResult(Operator operator);
    }
}
