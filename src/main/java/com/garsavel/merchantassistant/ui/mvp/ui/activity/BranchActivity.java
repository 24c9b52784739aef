/*
 * Lets the user pick one branch or customer from a searchable list and returns it to the caller as
 * an activity result. The static launchers pack the query parameters into Intent extras, and
 * initData reads them back and asks the presenter to load the list. initData also wires a search
 * box that filters the presenter's original list into the adapter. The presenter installs the
 * adapter through setBranchAdp and reports the tapped item through getBranchItem, which sends
 * result code 2 and finishes.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.databinding.ActivityBranchInfoBinding;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.ui.adapter.BranchAdp;
import com.garsavel.merchantassistant.ui.mvp.contract.BranchContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.BranchPresenter;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.ActivityResultCallback;
import com.garsavel.merchantassistant.util.filter.Filter;

import dagger.hilt.android.AndroidEntryPoint;

import com.garsavel.merchantassistant.util.ActivityResultUtil;

import io.reactivex.Observable;

import java.io.Serializable;

import app.util.CommonUtils;

@AndroidEntryPoint
public class BranchActivity extends Hilt_BranchActivity<BranchPresenter> implements BranchContract.View {
    /**
     * Intent extra keys written by the static launchers and read back in initData.
     */
    public static final String TITLE = "TITLE";
    public static final String FILTER = "FILTER";
    public static final String REQUESTCODE = "REQUESTCODE";
    public static final String SHEETTYPE = "SheetType";
    public static final String COLUMNTYPE = "ColumnType";
    public static final String DELIVERYFLAG = "DeliveryFlag";
    public static final String BRANCHNO = "BranchNo";
    public static final String CUSTOMERNO = "CustomerNo";
    private ActivityBranchInfoBinding binding;

    /**
     * Starts with the fixed request code 1004 for ActivityResultUtil. The caller's requestCode
     * travels only as the REQUESTCODE extra and is echoed back in getBranchItem, so the callback
     * can tell pickers apart.
     */
    public static void startActivityForBranch(Activity activity, int requestCode, String title, String sheetType, String columnType, String branchNo, String deliveryFlag, Filter filter, ActivityResultCallback resultCallback) {
        Intent intent = new Intent(activity, BranchActivity.class).putExtra(TITLE, title);
        intent.putExtra(REQUESTCODE, requestCode);
        intent.putExtra(SHEETTYPE, sheetType);
        intent.putExtra(COLUMNTYPE, columnType);
        intent.putExtra(DELIVERYFLAG, deliveryFlag);
        intent.putExtra(BRANCHNO, branchNo);
        if (filter != null) {
            // The filter must also implement Serializable, or this cast throws ClassCastException;
            // a null filter leaves FILTER absent, and initData then reads null.
            intent.putExtra(FILTER, (Serializable) filter);
        }

        new ActivityResultUtil(activity).startForResult(1004, intent, resultCallback);
    }

    public static void startActivityForResult(Activity activity, String title, String sheetType, String columnType, int requestCode,
                                              ActivityResultCallback resultCallback) {
        // Short form that passes an empty source sheet number and an empty intent_str.
        startActivityForResult(activity, title, sheetType, columnType, requestCode, resultCallback, "", "");
    }

    /**
     * Uses the caller's requestCode as the real request code and writes no REQUESTCODE,
     * DELIVERYFLAG or BRANCHNO extras, so those read back as null and getBranchItem echoes -1.
     */
    public static void startActivityForResult(Activity activity, String title, String sheetType, String columnType, int requestCode,
                                              ActivityResultCallback resultCallback, String sourceSheetNo,String intent_str) {
        Intent intent = new Intent(activity, BranchActivity.class).putExtra(TITLE, title);
        intent.putExtra(SHEETTYPE, sheetType);
        intent.putExtra(COLUMNTYPE, columnType);
        intent.putExtra("intent_str", intent_str);
        intent.putExtra("sourceSheetNo", sourceSheetNo);
        new ActivityResultUtil(activity).startForResult(requestCode, intent, resultCallback);
    }


    @Override
    public void getBranchItem(BranchInfo branchInfo) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("branch", branchInfo);
        bundle.putString("ID", branchInfo.getBranchId());
        bundle.putString("NAME", branchInfo.getBranchName());
        intent.putExtras(bundle);
        // Echoes the launcher's code, or -1 when the activity was started without REQUESTCODE.
        intent.putExtra(REQUESTCODE, getIntent().getIntExtra(REQUESTCODE, -1));
        setResult(2, intent);
        finish();
    }

    @Override
    public void initData() {
        binding = ActivityBranchInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String title = getIntent().getStringExtra(TITLE);
        Filter filter = (Filter) getIntent().getSerializableExtra(FILTER);
        String sheetType = getIntent().getStringExtra(SHEETTYPE);
        String columnType = getIntent().getStringExtra(COLUMNTYPE);
        String deliveryFlag = getIntent().getStringExtra(DELIVERYFLAG);
        String branchNo = getIntent().getStringExtra(BRANCHNO);
        String customerNo = getIntent().getStringExtra(CUSTOMERNO);


        String intent_str = getIntent().getStringExtra("intent_str");
        String sourceSheetNo = getIntent().getStringExtra("sourceSheetNo");

        // Outside YunFan the customer number is always sent as empty; in YunFan a null or blank
        // one becomes "-1".
        if (!ErpVersionType.isYunFan()) {
            customerNo = "";
        } else if (ErpVersionType.isYunFan() && CommonUtils.isNullOrBlank(customerNo)) {
            customerNo = "-1";
        }

        binding.top.tvTitle.setText(title);
        binding.top.edSearch.setHint(R.string.please_input_branch_name_or_id);
        // The same screen doubles as a customer picker, and a title equal to this literal swaps in
        // the customer search hint.
        if ("选择客户".equals(title)) {
            binding.top.edSearch.setHint(R.string.please_input_customer_name_or_id);
        }

        // In landscape the search box is forced visible; otherwise its visibility stays as the
        // layout sets it.
        if (isLandscape()) {
            binding.top.edSearch.setVisibility(View.VISIBLE);
        }
        // init runs before the query. The adapter must be installed through setBranchAdp before
        // any text change, because the watcher casts and uses rvList's adapter.
        mPresenter.init();
        mPresenter.getBranchListQuery(filter, sheetType, columnType, deliveryFlag, branchNo, customerNo, sourceSheetNo, intent_str);
        binding.top.edSearch.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputString = s.toString().trim();
                // Each keystroke filters the presenter's full original list rather than the
                // current view, so deleting characters widens the results again.
                Observable.fromIterable(mPresenter.getOriginalBranchList())
                        .filter(branchInfo -> {
                            // A byte count that differs from the char count means the query holds
                            // a character that takes more than one byte in the default charset.
                            // For example, a two-character Chinese query is six bytes in UTF-8, so
                            // it takes this name-only path.
                            if (inputString.getBytes().length != inputString.length()) {
                                //非纯英文逻辑
                                if (branchInfo.getBranchName() != null && inputString.length() != 0) {
                                    //输入的name
                                    String name = inputString;
                                    return branchInfo.getBranchName().contains(name);
                                }
                                // Items with no name are kept when the query is non-ASCII.
                                return true;
                            } else {
                                //输入的id
                                String id = inputString;
                                // ASCII-only queries, including the empty one (zero bytes, zero
                                // chars), match on id or name. For example, "01" keeps id "0012",
                                // and an empty query keeps every item because contains("") is
                                // true.
                                return branchInfo.getBranchId().contains(id) || (branchInfo.getBranchName() != null && branchInfo.getBranchName().contains(inputString));
                            }
                        })
                        .toList()
                        .subscribe(list -> ((BranchAdp) binding.rvList.getAdapter()).setNewData(list), Throwable::printStackTrace);

            }
        });
        binding.top.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public void setBranchAdp(BranchAdp branchAdp) {
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) binding.rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.rvList.setAdapter(branchAdp);
    }
}
