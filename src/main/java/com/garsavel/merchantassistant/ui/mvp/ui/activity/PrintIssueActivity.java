/*
 * Shows the static printing FAQ page: initData inflates the binding, sets the title bar text and
 * wires the back arrow to finish the activity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.databinding.AtyPrintIssueBinding;

/**
 * 打印常见问题页面
 */
public class PrintIssueActivity extends BaseActivity {
    private AtyPrintIssueBinding binding;

    private void onIssueBackClick(View view) {
        finish();
    }

    @Override
    public void initData() {
        // The binding is inflated before setContentView and before any of its views are touched.
        binding = AtyPrintIssueBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.top.tvTitle.setText("打印常见问题");
        binding.top.ivBack.setOnClickListener(this::onIssueBackClick);
    }
}
