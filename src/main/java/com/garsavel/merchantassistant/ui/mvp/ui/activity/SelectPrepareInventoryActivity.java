/*
 * Screen that lists pre-count sheets and returns the one the user taps to the activity that opened
 * it. The static startActivityForResult packs the caller's filters into intent extras, and
 * initData reads them back and sends them with the operator id in one request. Loaded sheets go
 * into a full list and into a second list that backs the adapter. The search box rebuilds the
 * second list from the full one on each keystroke. A tap returns the tapped sheet under the
 * "result" key with RESULT_OK and closes the screen.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.databinding.ActivitySelectPrepareInventoryBinding;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.GetPreCheckListsWhenStockTakingReq;
import com.garsavel.merchantassistant.net.response.SelectPrepareInventoryBean;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.ActivityResultCallback;
import com.garsavel.merchantassistant.util.ActivityResultUtil;
import com.garsavel.merchantassistant.util.GlobeUtil;

import java.util.ArrayList;
import java.util.List;

import binder.LifecycleBinder;
import io.reactivex.Observable;
import app.util.CommonUtils;

/** 选择 预盘单 */
public class SelectPrepareInventoryActivity extends BaseActivity {

  /**
   * Extra key for the boolean batch flag, which startActivityForResult always writes.
   */
  private static final String BATCH = "KEY_BATCH";

  /**
   * Extra key for the batch sheet number, which is written only when it is non-empty and read back
   * in initData.
   */
  private static final String BATCH_SHEET_NO = "KEY_BATCH_SHEET_NO";

  private BaseQuickAdapter<SelectPrepareInventoryBean, BaseViewHolder> adapter;
  /**
   * Every sheet returned by the server. It is used only as the source for search filtering.
   */
  private final List<SelectPrepareInventoryBean> mList = new ArrayList<>();
  /**
   * The filtered subset that the adapter displays, so adapter positions index this list and not
   * mList.
   */
  private final List<SelectPrepareInventoryBean> mCopyList = new ArrayList<>();

  private ActivitySelectPrepareInventoryBinding binding;

  @Override
  public void initData() {
    binding = ActivitySelectPrepareInventoryBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    binding.top.tvTitle.setText("选择预盘单");
    binding.top.edSearch.setHint(R.string.yuPanListHint);
    binding.top.ivBack.setOnClickListener(this::handleBackClick);
    // These keys must match the ones written in startActivityForResult. Extras that were skipped
    // there because they were empty come back as null here.
    String branch = getIntent().getStringExtra("branch");
    String sheetNo = getIntent().getStringExtra("SheetNo");
    String intentStr = getIntent().getStringExtra("intent_str");
    String reCheckFlag = getIntent().getStringExtra("ReCheckFlag");
    String deptNo = getIntent().getStringExtra("DeptNo");
    String batchSheetNo = getIntent().getStringExtra(BATCH_SHEET_NO);
    binding.rvList.setLayoutManager(new LinearLayoutManager(this));
    ((DefaultItemAnimator) binding.rvList.getItemAnimator()).setSupportsChangeAnimations(false);
    binding.rvList.setAdapter(
        adapter =
            new BaseQuickAdapter<SelectPrepareInventoryBean, BaseViewHolder>(
                R.layout.adp_select_prepare_inventory, mCopyList) {
              @Override
              public void convert(BaseViewHolder helper, SelectPrepareInventoryBean item) {
                helper.setText(R.id.tv_title, item.getBranchName());
                helper.setText(R.id.tv_sheet_no, item.getSheetNo());
                // setGone with true shows the view, so the memo row appears only when the memo is
                // not blank.
                helper
                    .setGone(R.id.tv_remark, CommonUtils.isNotBlank(item.getMemo()))
                    .setText(R.id.tv_remark, "备注：" + item.getMemo());
                // The shelf location row follows the same rule and stays hidden when the shelf
                // number is blank.
                helper
                    .setGone(R.id.tv_goods_location, CommonUtils.isNotBlank(item.getShelfNo()))
                    .setText(R.id.tv_goods_location, "货位：" + item.getShelfNo());
              }
            });
    adapter.setOnItemClickListener(this::handleItemClick);
    binding.top.edSearch.setVisibility(View.VISIBLE);
    binding.top.edSearch.addTextChangedListener(
        new KmTextWatcher() {
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            mCopyList.clear();
            for (SelectPrepareInventoryBean bean : mList) {
              // A sheet is kept if its branch name is null, the query is empty, or the query
              // occurs in its branch name, its sheet number or a non-empty shelf number. For
              // example, the query "A1" keeps sheet "PD-A1-003" whatever its branch name is.
              if (bean.getBranchName() == null
                  || s.length() == 0
                  || bean.getBranchName().contains(s)
                  || bean.getSheetNo().contains(s)
                  || (!TextUtils.isEmpty(bean.getShelfNo()) && bean.getShelfNo().contains(s))) {
                mCopyList.add(bean);
              }
            }
            // The list is rebuilt in place, so a full refresh is needed instead of ranged
            // notifications.
            adapter.notifyDataSetChanged();
          }
        });
    // Passes the current operator id with the intent filters; each one may be null.
    getData(io.reactivex.exceptions.UserSession.getOperId(), branch, sheetNo, intentStr, reCheckFlag, deptNo, batchSheetNo);
  }

  private void getData(String s, String branch, String sheetNo, String intentStr, String reCheckFlag, String deptNo, String batchSheetNo) {
    GetPreCheckListsWhenStockTakingReq req =
        new GetPreCheckListsWhenStockTakingReq(s, branch, sheetNo, intentStr, reCheckFlag,deptNo,batchSheetNo);
    Api api = GlobeUtil.api;
    Observable<List<SelectPrepareInventoryBean>> observable = api.getPreCheckListsWhenStockTaking(req);
    // Ties the request to this activity's auto-dispose scope. ProgressSubscriber then delivers the
    // resulting list to handleDataLoaded.
    LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable)
            .subscribe(new ProgressSubscriber<>(this, list -> handleDataLoaded(list)));
  }

  private void handleBackClick(View view) {
    finish();
  }

  /**
   * adapter.getData() is mCopyList, so the position selects from the filtered list shown on
   * screen.
   */
  private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
    Object tag = adapter.getData().get(position);
    if (tag instanceof SelectPrepareInventoryBean) {
      setResult((SelectPrepareInventoryBean) tag);
    }
  }

  /**
   * The caller reads the chosen sheet from the "result" extra as a Serializable.
   */
  private void setResult(SelectPrepareInventoryBean bean) {
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putSerializable("result", bean);
    intent.putExtras(bundle);
    setResult(RESULT_OK, intent);
    finish();
  }

  /**
   * A null or empty response leaves both lists unchanged.
   */
  private void handleDataLoaded(List beans) {
    if (beans == null || beans.isEmpty()) {
      return;
    }

    // The results go into both lists, and the ranged insert starting at 0 matches only because
    // both lists start out empty. For example, a first load of 3 sheets inserts rows 0 to 2.
    mList.addAll(beans);
    mCopyList.addAll(beans);
    adapter.notifyItemRangeInserted(0, beans.size());
  }

  /**
   * Each string extra is written only when non-empty, so the screen sees an empty string as null.
   * The result is sent to resultCallback under request code 101.
   */
  public static void startActivityForResult(
      Activity activity, String branchNo, String reCheckFlag, String sheetNo, String intentStr ,
          boolean isBatch,
          String deptNo,
          String batchSheetNo,
          ActivityResultCallback resultCallback) {
    final Intent intent = new Intent(activity, SelectPrepareInventoryActivity.class);
    if (!TextUtils.isEmpty(branchNo)) {
      intent.putExtra("branch", branchNo);
    }
    if (!TextUtils.isEmpty(reCheckFlag)) {
      intent.putExtra("ReCheckFlag", reCheckFlag);
    }
    if (!TextUtils.isEmpty(sheetNo)) {
      intent.putExtra("SheetNo", sheetNo);
    }
    if (!TextUtils.isEmpty(intentStr)) {
      intent.putExtra("intent_str", intentStr);
    }
    if (!TextUtils.isEmpty(deptNo)) {
      intent.putExtra("DeptNo", deptNo);
    }
    if (!TextUtils.isEmpty(batchSheetNo)) {
      intent.putExtra(BATCH_SHEET_NO, batchSheetNo);
    }
    intent.putExtra(BATCH, isBatch);

    new ActivityResultUtil(activity)
            .startForResult(
                    101,
                    intent,
                    resultCallback);
  }
}
