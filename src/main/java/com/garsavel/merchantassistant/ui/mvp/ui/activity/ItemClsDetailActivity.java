/*
 * Edits an item category's name, or creates a child category under a given category, and hands the
 * saved category back to the caller. The caller passes an ItemCls under "cls_info_detail" and an
 * int "clientType". A value of 1 loads that category for renaming and looks up its parent in the
 * local greenDAO database to show a readable parent label. Any other value treats the passed
 * category's number as the parent of a new category. Saving goes through the presenter's
 * UpdateItemClsInfo, and the presenter later calls updateSupInfo, which returns the category with
 * result code 6 and closes the screen.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.databinding.ActivityItemClsDetailBinding;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.ItemCls;
import com.garsavel.merchantassistant.db.bean.ItemClsDao;
import com.garsavel.merchantassistant.net.response.ItemClsRespBean;
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper;
import com.garsavel.merchantassistant.ui.mvp.contract.ItemClsDetailContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.ItemClsDetailPresenter;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;

import org.greenrobot.greendao.Property;

import app.util.CommonUtils;
import logging.AppLog;
import com.blankj.utilcode.util.KeyboardUtils;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class ItemClsDetailActivity extends Hilt_ItemClsDetailActivity<ItemClsDetailPresenter> implements ItemClsDetailContract.View {

    private ActivityItemClsDetailBinding mBinding;
    private Intent intent;
    /**
     * Extras of the launching intent. clientType is read from them again on every save, so the
     * edit-or-add mode chosen at launch holds for the whole screen.
     */
    private Bundle bundle;
    /**
     * The category sent to the presenter. In add mode it is replaced by a fresh ItemCls on each
     * save, so updateSupInfo returns whichever object was sent last.
     */
    private ItemCls itemCls;
    /**
     * Used only for the parent-name lookup in initData.
     */
    @Inject DBManager mDBManager;

    @Override
    public void initData() {
        mBinding = ActivityItemClsDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.top.tvTitle.setText("编辑类别");
        mBinding.top.tvRightTx.setVisibility(View.VISIBLE);
        mBinding.top.tvRightTx.setText("保存");

        mBinding.top.ivBack.setOnClickListener(this::handleCancel);
        mBinding.top.tvRightTx.setOnClickListener(this::handleSave);


        intent = getIntent();
        bundle = intent.getExtras();
        if (bundle.getSerializable("cls_info_detail") != null) {
            itemCls = (ItemCls) bundle.getSerializable("cls_info_detail");

            // clientType 1 is edit mode: the parent label, the category number and the current
            // name are filled in. Otherwise the passed category's own number goes into the parent
            // field, and the save path reads that text back as the new category's parent number.
            if (1 == bundle.getInt("clientType")) {

                //绑定父类名
                try{
                    QueryBuilder queryBuilder = mDBManager.getNewSession().getItemClsDao().queryBuilder();
                    Property property = ItemClsDao.Properties.ItemClsNo;
                    String itemClsParentNo = itemCls.getItemClsParentNo();
                    // A null parent number is passed to eq as "" rather than as null.
                    WhereCondition condition = property.eq(itemClsParentNo == null ? "" : itemClsParentNo);
                    WhereCondition[] moreConditions = new WhereCondition[0];
                    queryBuilder.where(condition, moreConditions);
                    // greenDAO's unique() returns null when no row matches and throws when more
                    // than one does. The catch below turns such a failure into a toast and a log
                    // entry and leaves the parent label unset.
                    ItemCls parentItemCls = (ItemCls) queryBuilder.build().unique();
                    if(parentItemCls != null){
                        // The label reads "[number]name", e.g. number 01 with name Drinks shows
                        // "[01]Drinks". With no parent row, the raw parent number is shown
                        // instead.
                        mBinding.tvParentName.setText("[" + parentItemCls.getItemClsNo() + "]" + parentItemCls.getItemClsName());
                    }else{
                        mBinding.tvParentName.setText(itemCls.getItemClsParentNo());
                    }
                }catch (Exception e){
                    showToastWithVibrator(e.toString());
                    AppLog.error(e.toString());
                }

                mBinding.tvClsNo.setText(itemCls.getItemClsNo());
                mBinding.etClsName.setText(itemCls.getItemClsName());
            } else {
                mBinding.tvParentName.setText(itemCls.getItemClsNo());

            }
        }

        // The keyboard is requested at once for the name field, then requested again 400 ms later
        // from a Timer thread through InputMethodManager.
        KeyboardUtils.showSoftInput(mBinding.etClsName);
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) mBinding.etClsName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mBinding.etClsName, 0);
            }}, 400);

        // In landscape the save text in the top bar is hidden and the bottom tvSave button takes
        // its place. Both buttons lead to the same save handling.
        if (isLandscape()) {
            mBinding.top.tvRightTx.setVisibility(View.GONE);
            mBinding.tvSave.setVisibility(View.VISIBLE);
        }
        // Back, the top save text and tvSave are all routed through onClick, which drops rapid
        // repeat taps before acting.
        mBinding.top.ivBack.setOnClickListener(this::onClick);
        mBinding.top.tvRightTx.setOnClickListener(this::onClick);
        mBinding.tvSave.setOnClickListener(this::onClick);
    }

    private void handleCancel(View view) {
        finish();
    }

    private void handleSave(View view) {
        // 检查保存权限
        if (!OperatorGrantHelper.checkSaveGrant(OrderKind.SHANG_PING_LEI_BIE, "商品类别")) {
            return;
        }
        if (CommonUtils.isNullOrBlank(mBinding.etClsName.getText().toString().trim())) {
            showToast("请输入类别名称!");
            return;
        }
        if (1 == bundle.getInt("clientType")) {
            itemCls.setItemClsName(mBinding.etClsName.getText().toString().trim());
        } else {
            itemCls = new ItemCls();
            itemCls.setItemClsParentNo(mBinding.tvParentName.getText().toString().trim());
            itemCls.setItemClsName(mBinding.etClsName.getText().toString().trim());
        }
        mPresenter.UpdateItemClsInfo(itemCls);
    }

    @Override
    public void updateSupInfo(ItemClsRespBean itemClsRespBean) {
        // Presenter callback after a successful save.
        showToast(ResourceUtilsKt.getKMString(R.string.save_success));
        // The number from the response is copied only when it is non-blank, so a response without
        // a number keeps the category's existing number.
        if (CommonUtils.isNotBlank(itemClsRespBean.getItemClsNo())) {
            itemCls.setItemClsNo(itemClsRespBean.getItemClsNo());
        }
        intent = new Intent();
        // A local bundle shadows the field, so the launch extras stay untouched.
        Bundle bundle = new Bundle();
        bundle.putSerializable("cls_info_detail", itemCls);
        intent.putExtras(bundle);
        // Result code 6 carries the saved category under "cls_info_detail", the same key the
        // screen was launched with.
        setResult(6, intent);
        finish();
    }

    private void onClick(View v) {
        //防止快速点击
        if (ButtonUtils.isFastDoubleClick(700)) {

        } else {
            if (v.getId() == R.id.iv_back) {
                finish();
            } else if (v.getId() == R.id.tv_right_tx || v.getId() == R.id.tvSave) {
                // 检查保存权限
                if (!OperatorGrantHelper.checkSaveGrant(OrderKind.SHANG_PING_LEI_BIE)) {
                    return;
                }
                // The name is trimmed before the check, so a name of only spaces is rejected with
                // a toast and nothing is sent.
                if (CommonUtils.isNullOrBlank(mBinding.etClsName.getText().toString().trim())) {
                    showToast("请输入类别名称!");
                    return;
                }
                // Edit mode only renames the loaded category. Add mode builds a new ItemCls whose
                // parent number is the trimmed text of the parent field and whose number is left
                // for the server's response to fill.
                if (1 == bundle.getInt("clientType")) {
                    itemCls.setItemClsName(mBinding.etClsName.getText().toString().trim());
                } else {
                    itemCls = new ItemCls();
                    itemCls.setItemClsParentNo(mBinding.tvParentName.getText().toString().trim());
                    itemCls.setItemClsName(mBinding.etClsName.getText().toString().trim());
                }
                mPresenter.UpdateItemClsInfo(itemCls);
            }
        }
    }


}
