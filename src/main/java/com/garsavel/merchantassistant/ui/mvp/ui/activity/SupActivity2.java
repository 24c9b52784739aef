/*
 * Lists suppliers fetched from the server, filters them locally as the user types, and returns the
 * tapped one to the caller with RESULT_OK. initData reads the item, supplier, type and branch
 * extras, builds an adapter over the list field, then calls getSupInfo with a SupListFilter built
 * from those extras. The server response is passed through that filter on the io thread and copied
 * into list on the main thread. SupListFilter decides for each supplier whether it may be offered,
 * from the given supplier id, the item's supplier links in the local database and the procurement
 * model's supplier-control flag.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.uber.autodispose.AutoDispose;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.databinding.ActivitySupListBinding;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.BranchInfoDao;
import com.garsavel.merchantassistant.db.bean.ItemSup;
import com.garsavel.merchantassistant.db.bean.ItemSupDao;
import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.filter.Filter;
import com.library.base.base.BaseAdapter;
import app.util.CommonUtils;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

public class SupActivity2 extends BaseActivity {
    /**
     * Backing list handed to the adapter's constructor; getSupInfo replaces its contents and item
     * taps index into it by position.
     */
    private final List<SupInfo> list = new ArrayList<>();
    private BaseAdapter<SupInfo, BaseViewHolder> supAdp;
    private ActivitySupListBinding mBinding;
    /**
     * Snapshot used as the search source, taken from the adapter on the first text change that
     * finds it empty.
     */
    private List<SupInfo> dataCopy = new ArrayList<>();

    private void getSupInfo(String supType, String sheetType, Filter<SupInfo> filter) {
        // The request is tied to the scope CommonUtils.getAutoDisposeScope returns for this
        // activity and is delivered through a ProgressSubscriber.
        Observable<List<SupInfo>> observable = GlobeUtil.api.getSupData(supType, sheetType, "");
        observable
                .as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                .subscribe(new ProgressSubscriber<>(getActivity(), new AbstractOnNextListener<List<SupInfo>>() {

                    @Override
                    public void onNext(List<SupInfo> suds) {
                        Single<List<SupInfo>> single = Observable.fromIterable(suds)
                                .filter(supInfo -> filter == null || filter.filter(supInfo))
                                .toList()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                        single.subscribe(this::updateList);
                    }

                    private void updateList(List<SupInfo> supInfoList) {
                        // Clearing and refilling keeps the same list instance the adapter was
                        // built with.
                        list.clear();
                        list.addAll(supInfoList);
                        supAdp.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Returns the picked supplier under the keys sup, ID and NAME, then closes the screen.
     */
    private void setResult(SupInfo item) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("sup", item);
        bundle.putString("ID", item.getSupId());
        bundle.putString("NAME", item.getSupName());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initData() {
        mBinding = ActivitySupListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.edSearch.setHint("请输入供应商名称");
        String itemid = getIntent().getStringExtra("itemid");
        String supId = getIntent().getStringExtra("supId");
        String supType = getIntent().getStringExtra("supType");
        String sheetType = getIntent().getStringExtra("sheetType");
        String branch = getIntent().getStringExtra("branch");
        // Each row shows the supplier name and, in the second text view, the supplier id.
        supAdp = new BaseAdapter<SupInfo, BaseViewHolder>(R.layout.adp_sup_list, list) {
            @Override
            public void convert(BaseViewHolder helper, SupInfo item) {
                helper.setText(R.id.tv_clien_name, item.getSupName());
                helper.setText(R.id.tv_link_man, item.getSupId());
            }
        };
        supAdp.setOnItemClickListener((adapter, view, position) -> setResult(list.get(position)));
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        DefaultItemAnimator animator = (DefaultItemAnimator) mBinding.rvList.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        mBinding.rvList.setAdapter(supAdp);
        mBinding.edSearch.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                if (dataCopy.isEmpty()) {
                    dataCopy = new ArrayList<>(supAdp.getData());
                }
                // With no scheduler given, this filtering runs synchronously on the main thread
                // inside the text callback.
                Observable.fromIterable(dataCopy)
                        .filter(supInfo -> {
                            String keyword = cs.toString();
                            // multi-byte input matches the name only; otherwise id or pinyin
                            boolean matchesEnglish = keyword.getBytes().length == keyword.length();
                            if (matchesEnglish) {
                                // A numeric keyword such as "102" matches the supplier id or name.
                                // Other ASCII keywords match py_str in lower or upper case, or the
                                // name as typed.
                                if (FilterBean.isNumeric(keyword)) {
                                    return supInfo.getSupId().contains(keyword) || (supInfo.getSupName() != null && supInfo.getSupName().contains(keyword));
                                } else {
                                    String upperCase = keyword.toUpperCase();
                                    String lowerCase = keyword.toLowerCase();
                                    return (supInfo.getPy_str() != null && (supInfo.getPy_str().contains(lowerCase)
                                            || supInfo.getPy_str().contains(upperCase)))
                                            || (supInfo.getSupName() != null && supInfo.getSupName().contains(keyword));
                                }
                            } else {
                                // Here a supplier with no name, or an empty keyword, is always
                                // kept.
                                return supInfo.getSupName() == null || keyword.length() == 0 ||
                                        supInfo.getSupName().contains(keyword);
                            }
                        })
                        .toList()
                        .subscribe(supInfoList -> {
                            List<SupInfo> data = supAdp.getData();
                            data.clear();
                            data.addAll(supInfoList);
                            mBinding.rvList.getAdapter().notifyDataSetChanged();
                        });
            }
        });

        // Building the filter runs its database queries synchronously on the thread calling
        // initData, before the server request starts.
        getSupInfo(supType, sheetType, new SupListFilter(branch, itemid, supId));
    }

    /**
     * Keeps a supplier when no supplier id was given, when it equals that id after trimming, or
     * when the item's supplier links list it. Any other supplier is kept only while supplier
     * control is off.
     */
    public static class SupListFilter implements Filter<SupInfo> {
        private final String supNo;
        private final boolean supControl;
        private List<ItemSup> itemSupList;
        private List<BranchInfo> branchInfoList;

        public SupListFilter(String branch, String itemid, String supId) {
            this.supNo = supId;
            // Supplier control is read once here, so later changes do not affect an existing
            // filter.
            supControl = ProductFactory.instance(MyApplication.getContext())
                    .createProcurementModel()
                    .supControl();

            // With no item id, itemSupList stays null, so only supControl decides for suppliers
            // other than supNo.
            if (itemid != null) {
                QueryBuilder<ItemSup> builder = GlobeUtil.dbManager.getSession().getItemSupDao().queryBuilder();
                // Matches the stored item id either as given or trimmed.
                builder.whereOr(ItemSupDao.Properties.ItemId.eq(itemid),
                        ItemSupDao.Properties.ItemId.eq(itemid.trim()));
                if (ErpVersionType.isYuYun()) {
                    // look up the upper branch of this branch and use its supplier links
                    QueryBuilder<BranchInfo> builder1 = GlobeUtil.dbManager.getSession().getBranchInfoDao().queryBuilder();
                    QueryBuilder<BranchInfo> qb = builder1.where(BranchInfoDao.Properties.BranchId.eq(branch), new WhereCondition[0]);
                    // Only a branch record with this id and property '8' yields an upper branch;
                    // otherwise branch keeps the caller's value.
                    QueryBuilder<BranchInfo> queryBuilder = qb.where(BranchInfoDao.Properties.Property.eq('8'), new WhereCondition[0]);
                    Query<BranchInfo> builder3 = queryBuilder.build();
                    branchInfoList = builder3.list();
                    if (branchInfoList != null && !branchInfoList.isEmpty()) {
                        branch = branchInfoList.get(0).getUpbranchId();
                    }
                    // Narrows the item links to that branch, given or trimmed.
                    builder.whereOr(ItemSupDao.Properties.BranchId.eq(branch), ItemSupDao.Properties.BranchId.eq(CommonUtils.trimNullToEmpty(branch)));
                }
                // Separate where and whereOr calls on a greenDAO QueryBuilder are joined with AND,
                // so in YuYun mode a link must match both the item and the branch.
                itemSupList = builder.build().list();
            }
        }

        @Override
        public boolean filter(SupInfo info) {
            boolean isContain = false;
            // Example: with supNo "S01", a row with id "S01 " trims to "S01" and stays. A row
            // "S02" stays if any link has supId "S02"; if none does, it stays only when supControl
            // is false.
            if (this.supNo != null && info != null && !CommonUtils.trimNullToEmpty(this.supNo).equals(CommonUtils.trimNullToEmpty(info.getSupId()))) {
                if (itemSupList != null) {
                    // The loop scans every link without stopping at the first match; the result is
                    // the same either way.
                    for (ItemSup itemSup : itemSupList) {
                        if (CommonUtils.trimNullToEmpty(info.getSupId()).equals(CommonUtils.trimNullToEmpty(itemSup.getSupId()))) {
                            isContain = true;
                        }
                    }

                }
                if (!isContain && supControl) {
                    return false;
                }
            }

            return true;
        }
    }

}
