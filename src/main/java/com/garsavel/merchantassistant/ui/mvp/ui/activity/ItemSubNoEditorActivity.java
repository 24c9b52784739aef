/*
 * Dialog-style screen that collects an item sub number and returns it to the caller as the
 * "ItemSubNo" extra with result code 13. The value can come from the text field through the OK
 * button, from a camera scan started by the scan icon through ScanUtils, or from scanner key
 * events that onKeyDown feeds into ScanKeyHelper. Every path trims the value and ignores blank
 * input. The initial text comes from the "ItemUnitBean" extra, and when
 * CartPrefs.screenOrientation is set the buttons are restyled and onStart sizes the window to 480
 * dp wide and centers it.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.databinding.ActivityItemSubNoEditorBinding;
import com.garsavel.merchantassistant.util.DialogStyleHelper;
import com.garsavel.merchantassistant.util.ScanKeyHelper;
import com.garsavel.merchantassistant.util.ScanUtils;
import com.garsavel.merchantassistant.util.ktExpand.ConvertKt;
import com.garsavel.merchantassistant.util.theme.ThemeUtil;

import app.util.CommonUtils;
import app.config.CartPrefs;

public class ItemSubNoEditorActivity extends BaseActivity {

    private ActivityItemSubNoEditorBinding mBinding;
    private ScanKeyHelper scanKeyHelper;

    /**
     * One listener instance is kept so each scan started from the icon reports to
     * handleScanResult.
     */
    private final ScanUtils.OnScanResultListener onScanResultListener = this::handleScanResult;

    private void handleCancel(View v) {
        finish();
    }

    private void handleSave(View v) {
        // Empty or all-space input does nothing and keeps the dialog open, so no result is set.
        if (mBinding.etItemSubNo.getText().toString().trim().length() > 0) {
            Intent intent = new Intent();
            intent.putExtra("ItemSubNo", mBinding.etItemSubNo.getText().toString().trim());
            setResult(13, intent);
            finish();
        }
    }

    private void handleScan(View v) {
        ScanUtils.getInstance().initScan(getActivity(), onScanResultListener);
    }
    
    private void handleScanResult(String result) {
        if (CommonUtils.isNotBlank(result)) {
            Intent intent = new Intent();
            intent.putExtra("ItemSubNo", result.trim());
            setResult(13, intent);
            finish();
        }
    }

    @Override
    public void changeTheme() {
        int theme = R.style.AppThemeDWT;
        if(ErpVersionType.erpIsXiaoWa()){
            theme = R.style.AppThemeXW;
        }
        setTheme(theme);
        getTheme().applyStyle(R.style.TranslucentThemeDialog,true);
    }

    public void initClick() {
        mBinding.tvCancel.setOnClickListener(this::handleCancel);
        mBinding.tvOk.setOnClickListener(this::handleSave);
        mBinding.iv1.setOnClickListener(this::handleScan);
    }
    @Override
    public void initData() {
        mBinding = ActivityItemSubNoEditorBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        String ItemUnitBean = getIntent().getStringExtra("ItemUnitBean");
        if (CommonUtils.isNotBlank(ItemUnitBean)) {
            mBinding.etItemSubNo.setText(ItemUnitBean);
        }
        // The helper watches the sub-number field for scanner input. Only a scan it reports as
        // complete with a non-blank barcode closes the dialog with that barcode, and keyboard-only
        // content is ignored.
        scanKeyHelper = ScanKeyHelper.newBuilder()
                .editText(mBinding.etItemSubNo)
                .icClear(false)
                .OnScanSuccessListener(new ScanKeyHelper.OnScanSuccessListener() {
                    @Override
                    public void onScanSuccess(String barcode, boolean complete) {
                        if (complete && CommonUtils.isNotBlank(barcode)) {
                            Intent intent = new Intent();
                            intent.putExtra("ItemSubNo", barcode.trim());
                            setResult(13, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onKeyBoard(String content) {
                    }
                })
                .build();

        // The landscape restyle runs before the click handlers are attached and only changes look
        // and size, not behaviour.
        if(CartPrefs.screenOrientation){
            setupLandscapeStyle();
        }
        initClick();
    }
    /**
     * 横屏样式
     */
    private void setupLandscapeStyle() {
        // The dialog background is applied to the root's first child, so nothing happens when the
        // root has no children.
        ViewGroup rootView = (ViewGroup) mBinding.getRoot();
        // 获取根部局
        if(rootView.getChildCount()>0){
            ViewGroup rootContainerView= ((ViewGroup) rootView.getChildAt(0));
            if (rootContainerView!=null){
                // 应用横屏背景样式
                DialogStyleHelper.applyLandDialogBgStyle(rootContainerView);
            }
        }
        int themeMainColor = getResources().getColor(ThemeUtil.INSTANCE.getThemeCustomResId(this, R.attr.theme_main_color));
        // Both buttons get a height of 40 dp, and the gap between them is 12 dp.
        int bottomBtnHeight = ConvertKt.getDp(40);
        int bottomDividerHWidth = ConvertKt.getDp(12);
        // 底部按钮样式
        // 取消按钮
        ViewGroup.MarginLayoutParams tvCancelLayoutParams = (ViewGroup.MarginLayoutParams) mBinding.tvCancel.getLayoutParams();
        tvCancelLayoutParams.height = bottomBtnHeight;
        mBinding.tvCancel.setLayoutParams(tvCancelLayoutParams);
        // Cancel is drawn as an outlined button in the theme's main color, while OK gets white
        // text on the filled selector.
        mBinding.tvCancel.setTextSize(16);
        mBinding.tvCancel.setTextColor(themeMainColor);
        mBinding.tvCancel.setBackgroundResource(R.drawable.selector_btn_outer_8);
        // 确定按钮
        ViewGroup.MarginLayoutParams tvOkLayoutParams= (ViewGroup.MarginLayoutParams) mBinding.tvOk.getLayoutParams();
        tvOkLayoutParams.height = bottomBtnHeight;
        mBinding.tvOk.setLayoutParams(tvOkLayoutParams);
        mBinding.tvOk.setTextSize(16);
        mBinding.tvOk.setTextColor(getResources().getColor(R.color.white));
        mBinding.tvOk.setBackgroundResource(R.drawable.selector_btn_8);
        // 底部按钮见 分割线
        // 纵向中间分割线-全部隐藏
        View vDV1 = mBinding.vDV1;
        // INVISIBLE rather than GONE, so the divider keeps its slot in the layout.
        vDV1.setVisibility(View.INVISIBLE);
        View v2 = mBinding.v2;
        // v2 becomes a transparent 12 dp spacer as tall as the buttons, separating them without a
        // visible line.
        ViewGroup.LayoutParams tvVerticalDividerLayoutParams = v2.getLayoutParams();
        tvVerticalDividerLayoutParams.width = bottomDividerHWidth;
        tvVerticalDividerLayoutParams.height = bottomBtnHeight;
        v2.setLayoutParams(tvVerticalDividerLayoutParams);
        v2.setBackgroundColor(Color.TRANSPARENT);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        if(CartPrefs.screenOrientation){
            // 是横屏
            int width = (int) (getResources().getDisplayMetrics().density * 480.0F + 0.5F);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = width; // 设置窗口宽度
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;  // 高度自适应
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);  // 居中显示
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key event is offered to the scan helper first, and normal key handling still runs
        // afterwards.
        scanKeyHelper.onKeyEvent(event);
        return super.onKeyDown(keyCode,event);
    }
}
