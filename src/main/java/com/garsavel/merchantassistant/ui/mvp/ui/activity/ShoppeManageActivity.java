/*
 * Shows the counters fetched from the Api and lets the user filter them by name or number in the
 * search box. Users can also call a counter's phone or open an edit screen to add or change a
 * counter. initData builds the views and an adapter over mList, then getData loads the list. The
 * search watcher filters a snapshot held in dataCopy and writes the result back into mList, which
 * is the adapter's own data. Add and edit screens are started for a result, and a successful
 * return reloads the list; on the YunFan ERP version both screens first need a permission check.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.databinding.ActivityShoppeManageBinding;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.GetCounterListReq;
import com.garsavel.merchantassistant.net.response.ShoppeListResp;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.APPUtils;
import com.garsavel.merchantassistant.util.annotation.UIPath;

import app.util.CommonUtils;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 专柜管理
 */
@UIPath("main-counter_manage")
public class ShoppeManageActivity extends Hilt_ShoppeManageActivity {

    /**
     * Filled by injection (see ShoppeManageActivity_MembersInjector); getData uses it to request
     * the counter list.
     */
    @Inject
    public Api api;

    /**
     * Created in initData over mList, so adapter.getData() and mList are the same list and
     * changing one changes the other.
     */
    private BaseQuickAdapter<ShoppeListResp, BaseViewHolder> adapter;
    private ActivityShoppeManageBinding binding;
    /**
     * Source list for filtering. It stays empty until a text change and is copied from mList only
     * while empty. getData empties it so the next search copies the reloaded list.
     */
    private List<ShoppeListResp> dataCopy = new ArrayList<>();
    /**
     * Rows on screen: the full list after a load, or the matching subset after a search.
     */
    private final List<ShoppeListResp> mList = new ArrayList<>();


    /**
     * Requests all counters and delivers the result on the main thread, because onNext touches the
     * adapter. The subscription is tied to the activity's auto-dispose scope from CommonUtils.
     */
    private void getData() {
        GetCounterListReq getCounterListReq = new GetCounterListReq();
        io.reactivex.Observable<List<ShoppeListResp>> observable = api.getCounterList(getCounterListReq)
                .observeOn(AndroidSchedulers.mainThread());
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                .subscribe(new ProgressSubscriber<>(this, new AbstractOnNextListener<List<ShoppeListResp>>() {
                    @Override
                    public void onNext(List<ShoppeListResp> list) {
                        mList.clear();
                        dataCopy.clear();
                        // A null or empty response leaves the list empty rather than failing.
                        if (list != null && list.size() > 0) {
                            mList.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Opens the edit screen with the tapped counter under the extra key ShoppeListResp, using
     * request code 102 so onActivityResult reloads after a save.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // On YunFan the user must pass checkOrderSave for the OrderKind.ZHUAN_GUI_GUANLI function
        // name; otherwise the tap does nothing.
        if (ErpVersionType.isYunFan()) {
            if (GrantUtils.getInstance().checkOrderSave(OrderKind.ZHUAN_GUI_GUANLI.getFunctionName())){
                Intent intent = new Intent(getActivity(), ShoppeEditActivity.class);
                intent.putExtra("ShoppeListResp", (Serializable) adapter.getItem(position));
                startActivityForResult(intent, 102);
            }
        } else{
            Intent intent = new Intent(getActivity(), ShoppeEditActivity.class);
            intent.putExtra("ShoppeListResp", (Serializable) adapter.getItem(position));
            startActivityForResult(intent, 102);
        }
    }

    /**
     * Fired by the phone icon registered in convert. The position indexes mList, which is the
     * adapter's current list, so it matches the tapped row even after filtering.
     */
    private void onCallClick(BaseQuickAdapter adapter, View view, int position) {
        APPUtils.callPhone(this, mList.get(position).getCounterTel());
    }


    /**
     * Opens an empty edit screen with request code 101; on YunFan only when checkOrderAdd allows
     * it.
     */
    private void onAddClick(View v) {
        if (ErpVersionType.isYunFan()) {
            if (GrantUtils.getInstance().checkOrderAdd(OrderKind.ZHUAN_GUI_GUANLI.getFunctionName())){
                startActivityForResult(new Intent(this, ShoppeEditActivity.class), 101);
            }
        } else{
            startActivityForResult(new Intent(this, ShoppeEditActivity.class), 101);
        }
    }


    /**
     * Replaces the adapter's rows in place. Since those rows are mList, this clearing is why the
     * watcher filters a separate copy in dataCopy.
     */
    private void onFilterResult(List strings) {
        List data = adapter.getData();
        data.clear();
        data.addAll(strings);
        adapter.notifyDataSetChanged();
    }

    /**
     * Case-sensitive substring test on counter name or counter number; a null or empty query
     * matches every row. Example: query A1 keeps a counter numbered A10 and drops one named B2
     * numbered B20.
     */
    private static boolean matchesFilter(Editable t, ShoppeListResp code) {
        return t == null || t.length() == 0 || code.getCounterName().contains(t) || code.getCounterNo().contains(t);
    }

    @Override
    public void initData() {
        binding = ActivityShoppeManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The right-hand top icon serves as the add button (see onAddClick).
        binding.top.ivRight.setVisibility(View.VISIBLE);
        binding.top.tvTitle.setText("专柜管理");
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) binding.rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.rvList.setAdapter(adapter = new BaseQuickAdapter<ShoppeListResp, BaseViewHolder>(R.layout.adp_shoppe_manange, mList) {
            @Override
            public void convert(BaseViewHolder helper, ShoppeListResp item) {
                helper.setText(R.id.tv_name, item.getCounterName());
                // Manager and phone are joined by one space on a single line.
                helper.setText(R.id.tv_manage, item.getCounterManager() + " " + item.getCounterTel());
                // Registers the phone icon so its taps reach onCallClick instead of the row click.
                helper.addOnClickListener(R.id.iv_tel);
            }
        });
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onCallClick);


        binding.edSearch.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Keep a snapshot of the full list so that filtering always starts from all entries
                if (dataCopy.isEmpty()) {
                    // Copies instead of aliasing mList, because onFilterResult clears mList before
                    // refilling it.
                    dataCopy = new ArrayList<>(mList);
                }
                // No scheduler is set, so fromIterable, filter and toList run synchronously here
                // and onFilterResult updates the adapter before the watcher returns.
                io.reactivex.Observable source = Observable.fromIterable(dataCopy);
                source.filter(k -> ShoppeManageActivity.matchesFilter(s, (ShoppeListResp) k))
                        .toList().subscribe(new ConsumerSingleObserver<List<ShoppeListResp>>(
                                list -> onFilterResult(list), Functions.ON_ERROR_MISSING));
            }
        });

        binding.top.ivBack.setOnClickListener(this::onBackClick);
        binding.top.ivRight.setOnClickListener(this::onAddClick);
        // Loads only after the adapter exists, since onNext notifies it.
        getData();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both add (101) and edit (102) reload from the server on RESULT_OK; a cancelled return
        // keeps the current rows.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            getData();
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            getData();
        }
    }
}
