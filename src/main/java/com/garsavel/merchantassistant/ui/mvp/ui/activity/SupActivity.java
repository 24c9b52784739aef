/*
 * Shows the supplier list in a RecyclerView whose adapter the presenter supplies through
 * setSupAdp, filters it locally as the user types, and returns a new supplier to the caller.
 * initData builds the view, wires the top bar and initialises the presenter. It then asks the
 * presenter for either the full supplier list or one item's supplier list, depending on the extras
 * the caller sent. The search box works on dataCopy, a snapshot of the adapter data, and rewrites
 * the adapter's list in place. An add button, shown only after version, grant and branch checks,
 * opens the supplier editor and hands the created supplier number to the presenter.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import app.defaults.AppHelper;
import android.content.Intent;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.databinding.ActivityBranchInfoBinding;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper;
import com.garsavel.merchantassistant.ui.adapter.SupAdp;
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper;
import com.garsavel.merchantassistant.ui.mvp.contract.SupContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.SupPresenter;
import com.garsavel.merchantassistant.ui.mvvm.purchase.SupEditorActivity;
import com.garsavel.merchantassistant.ui.view.ClearEditText;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.annotation.UIPath;
import com.garsavel.merchantassistant.util.filter.Filter;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;

import java.util.ArrayList;
import java.util.List;

@UIPath("main-supplier")
public class SupActivity extends Hilt_SupActivity<SupPresenter> implements SupContract.View {

    /**
     * Intent extra key holding an item id; it is read only when FROM_ACTIVITY names
     * GoodsEditMoreSupplierActivity.
     */
    public static final String ITEM_ID = "itemId";
    /**
     * Intent extra key holding a Class; when present it replaces the default full supplier load in
     * initData.
     */
    public static final String FROM_ACTIVITY = "fromActivity";
    private ActivityBranchInfoBinding binding;
    /**
     * Full, unfiltered copy of the adapter rows. It starts empty and is filled from the adapter on
     * the first text change that finds it empty, so a later keyword still sees rows hidden by an
     * earlier one.
     */
    private List<SupInfo> dataCopy = new ArrayList<>();

    private void filterData(String keyword) {
        List<SupInfo> filteredList = new ArrayList<>();
        for (SupInfo info : dataCopy) {
            // Id and name match as case-sensitive substrings, while either pinyin field matches
            // ignoring case, so keyword "ZS" matches a pinyin of "zsgy"; empty pinyin fields are
            // skipped.
            if (info.getSupId().contains(keyword) || info.getSupName().contains(keyword) ||
                    (!TextUtils.isEmpty(info.getPy_str()) && info.getPy_str().toLowerCase().contains(keyword.toLowerCase())) ||
                    (!TextUtils.isEmpty(info.getPyStr()) && info.getPyStr().toLowerCase().contains(keyword.toLowerCase()))) {
                filteredList.add(info);
            }
        }
        // The adapter's own list is rewritten in place rather than replaced, and the full notify
        // redraws every row.
        List<SupInfo> data = ((SupAdp) binding.rvList.getAdapter()).getData();
        data.clear();
        data.addAll(filteredList);
        binding.rvList.getAdapter().notifyDataSetChanged();
    }

    private void initTopBarView() {
        binding.top.tvTitle.setText(ResourceUtilsKt.getKMString(R.string.item_supplier));
        binding.top.ivBack.setOnClickListener(v -> {
            finish();
        });
        // The add button appears only when all four checks pass: not YuShang, the caller sent
        // intent_bool true, the supplier-management kind is shown, and showAddView allows the
        // current branch.
        if(!ErpVersionType.isYuShang() && getIntent().getBooleanExtra("intent_bool", false)) {
            if (OrderKind.GONGYINGSHANGGUANGLI.show()) {
                if (showAddView()) {
                    binding.top.ivRight.setVisibility(View.VISIBLE);
                    binding.top.ivRight.setOnClickListener(v -> {
                        // The add grant is checked on each click, not when the button is shown.
                        if (OperatorGrantHelper.checkAddGrant(OrderKind.GONGYINGSHANGGUANGLI)) {
                            Intent intent = new Intent(this, SupEditorActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("supType", 0);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, result -> {
                                // result code 5 carries the number of the supplier just created
                                if (result.getResultCode() == 5) {
                                    Intent data = result.getData();
                                    if (null != data) {
                                        String supNo = data.getStringExtra("intent_str");
                                        if (null != supNo) {
                                            // The new supplier number is looked up with the same
                                            // supType and sheetType this screen was opened with.
                                            mPresenter.getNewSupInfo(getIntent().getStringExtra("supType"),
                                                    getIntent().getStringExtra("sheetType"), supNo);
                                        }
                                    }
                                }
                            });
                        }

                    });
                }
            }
        }
    }

    /**
     * False when no branch record is found; otherwise true when StringUtils.isEmpty accepts the property or
     * the property is neither "3" nor "5".
     */
    private boolean showAddView() {
        String branchNo = AppHelper.getShopCode();
        BranchInfo branchInfo = BranchInfoHelper.queryBranchInfo(branchNo);
        if (branchInfo == null) {
            return false;
        }
        if (StringUtils.isEmpty(branchInfo.getProperty())
                || (!"3".equals(branchInfo.getProperty()) && !"5".equals(branchInfo.getProperty()))) {
            return true;
        }
        return false;
    }

    @Override
    public void getSupInfo(SupInfo item) {
        // A null supplier leaves the screen open after a long toast.
        if (item == null) {
            ToastUtils.showLong("未找到新增的供应商信息");
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("sup", item);
        bundle.putString("ID", item.getSupId());
        bundle.putString("NAME", item.getSupName());
        intent.putExtras(bundle);
        // Callers that set the RESULT_OK extra get RESULT_OK; all others get code 5, the same code
        // this screen's own add flow waits for from the editor.
        if (getIntent().getBooleanExtra("RESULT_OK", false)) {
            setResult(RESULT_OK, intent);
        } else {
            setResult(5, intent);
        }
        finish();
    }

    @Override
    public void initData() {
        binding = ActivityBranchInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ClearEditText edSearch = binding.top.edSearch;
        // In landscape the search box is forced visible; otherwise its visibility stays as the
        // layout sets it.
        if (isLandscape()) {
            edSearch.setVisibility(View.VISIBLE);
        }
        edSearch.setHint(R.string.supHint);
        // The binding must exist before the top bar is wired, and the presenter is initialised
        // before either load request below.
        initTopBarView();
        mPresenter.init();

        edSearch.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // The watcher casts the adapter to SupAdp, so it relies on setSupAdp having
                // installed one before the first keystroke.
                if (dataCopy.isEmpty()) {
                    dataCopy = new ArrayList<>(((SupAdp) binding.rvList.getAdapter()).getData());
                }

                // Surrounding spaces are trimmed, and a blank keyword restores every row from
                // dataCopy.
                String keyword = cs.toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    List<SupInfo> data = ((SupAdp) binding.rvList.getAdapter()).getData();
                    data.clear();
                    data.addAll(dataCopy);
                    binding.rvList.getAdapter().notifyDataSetChanged();
                } else {
                    filterData(keyword);
                }
            }
        });

        // With no FROM_ACTIVITY extra, a full load runs, narrowed by the optional FILTER extra.
        // GoodsEditMoreSupplierActivity with a non-empty item id loads that item's supplier list,
        // and any other class or an empty id loads nothing here.
        Class fromActivity = (Class) getIntent().getSerializableExtra(FROM_ACTIVITY);
        if (fromActivity == null) {
            Filter<SupInfo> filter = (Filter<SupInfo>) getIntent().getSerializableExtra("FILTER");
            mPresenter.getSupInfo(getIntent().getStringExtra("supType"),
                    getIntent().getStringExtra("sheetType"), filter);
        } else {
            if (GoodsEditMoreSupplierActivity.class.getName().equals(fromActivity.getName())) {
                String itemId = getIntent().getStringExtra(ITEM_ID);
                if (!TextUtils.isEmpty(itemId)) {
                    mPresenter.getMoreSupplierSupList(itemId);
                }
            }
        }
    }

    @Override
    public void setSupAdp(SupAdp supAdp) {
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        // RecyclerView's default animator is a DefaultItemAnimator; with change animations off,
        // updated rows redraw without a cross-fade.
        DefaultItemAnimator animator = (DefaultItemAnimator) binding.rvList.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        binding.rvList.setAdapter(supAdp);
    }
}
