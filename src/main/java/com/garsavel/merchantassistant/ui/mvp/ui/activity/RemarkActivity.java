/*
 * Lets the user type or view one remark and sends it back to the caller. Intent extras can replace
 * the title and hint, preset the text, set whether it can be edited and cap its length, which
 * defaults to 100. Confirming returns the trimmed text under REMARK, with RESULT_OK when the
 * screen is editable. The static startActivityForRemark launches the screen with request code 100
 * and passes the text to the callback only for an OK result that carries data.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.base.orderdetail.SpecifiedActivityForResultUtil;
import com.garsavel.merchantassistant.databinding.ActivityRemarkBinding;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;

import com.blankj.utilcode.util.KeyboardUtils;

public class RemarkActivity extends BaseActivity {
    private ActivityRemarkBinding mBinding;

    public static final String EDIT_ENABLE = "EditEnable";
    public static final String REMARK = "remark";
    public static final String MAX_LENGTH = "MaxLength";

    /**
     * This is set in initData and read again on confirm; it stays true when there is no intent.
     */
    private boolean editEnable = true;
    private String title = "备注";
    private String hintText = "请输入备注";
    @Override
    public void initData() {
        mBinding = ActivityRemarkBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        Intent intent = getIntent();
        if (null != intent) {
            // The title and hint are replaced only when intent_bool is true, and then both come
            // from intent_str and intent_str2.
            if (getIntent().getBooleanExtra("intent_bool", false)) {
                title = getIntent().getStringExtra("intent_str");
                hintText = getIntent().getStringExtra("intent_str2");
            }
            mBinding.top.tvTitle.setText(title);
            mBinding.etRemark.setHint(hintText);
            String remark = intent.getStringExtra(REMARK);
            // An empty or missing remark leaves the field blank, so the hint shows.
            if (!TextUtils.isEmpty(remark)) {
                mBinding.etRemark.setText(remark);
            }
            editEnable = intent.getBooleanExtra(EDIT_ENABLE,true);
            int maxLength = intent.getIntExtra(MAX_LENGTH,100);
            // setFilters swaps out the whole filter array, so the length cap is the only filter
            // left on the field.
            InputFilter.LengthFilter filter =new InputFilter.LengthFilter(maxLength);
            mBinding.etRemark.setFilters(new InputFilter[]{filter});

            mBinding.etRemark.setEnabled(editEnable);
            // The confirm control follows the same editable flag as the text field.
            mBinding.tvRemark.setEnabled(editEnable);
            if (editEnable) {
                // Focus is requested in a post so that it runs after the view is laid out. The
                // cursor then moves to the trimmed length, so "abc" puts it at 3.
                mBinding.etRemark.post(() -> {
                    mBinding.etRemark.setFocusable(true);
                    mBinding.etRemark.setFocusableInTouchMode(true);
                    mBinding.etRemark.requestFocus();
                    String content = AdapterHelpers.getTrimmedText(mBinding.etRemark);
                    if (!TextUtils.isEmpty(content)) {
                        mBinding.etRemark.setSelection(content.length());
                    }
                });
            }
        }
        initClick();
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the back press finishes the screen, which then returns
        // RESULT_CANCELED.
        KeyboardUtils.hideSoftInput(mBinding.etRemark);
        super.onBackPressed();
    }

    private void initClick() {
        mBinding.tvRemark.setOnClickListener(v -> onRemarkClickBody(v));
    }

    public static void startActivityForRemark(Activity context, String intentType, OnRemarkResult result) {
        // Request code 100 is passed to the helper, and its result is sent on to
        // deliverRemarkResult.
        SpecifiedActivityForResultUtil
                .startActivityForRemark(context, intentType, 100,
                        (requestCode, resultCode, data) -> deliverRemarkResult(result, requestCode, resultCode, data));
    }

    public interface OnRemarkResult {
        void onResult(String remark);
    }

    private static void deliverRemarkResult(OnRemarkResult remarkResult, int requestCode,
                                            int resultCode, Intent data) {
        // A cancelled result, missing data or a null callback means the callback is not run. Any
        // exception the callback throws is caught and printed.
        if (resultCode == RESULT_OK && data != null && remarkResult != null) {
            try {
                String remark = data.getStringExtra(REMARK);
                remarkResult.onResult(remark);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onRemarkClickBody(View v) {
        String remark = AdapterHelpers.getTrimmedText(mBinding.etRemark);
        // An empty remark is only rejected when editing is enabled.
        if (editEnable && TextUtils.isEmpty(remark)) {
            showToast("备注信息不能为空");
            return;
        }

        Intent intent = new Intent();
        intent.putExtra(REMARK, remark);
        // Editable screens return RESULT_OK; read-only ones return RESULT_CANCELED, which
        // deliverRemarkResult ignores.
        setResult(editEnable ? RESULT_OK : RESULT_CANCELED, intent);
        KeyboardUtils.hideSoftInput(mBinding.etRemark);
        finish();
    }
}
