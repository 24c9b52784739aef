/*
 * Lets the user adjust label printing options and keeps each choice both on screen and in stored
 * preferences. initData inflates the layout, fills the rotation, density, resolution, offset and
 * compressed-print views from stored values, and then wires the click handlers. Each handler opens
 * a dialog or another screen, and the selection callback writes the value through SpHelper and
 * updates the matching view. Compressed printing is also mirrored in the static
 * TemplatePrefs.zipPrint flag, which switchZipPrint reads to decide whether to turn it on behind a
 * confirmation prompt or turn it off at once.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.view.View;

import prefs.SpHelper;
import app.config.AppSettings;
import app.config.TemplatePrefs;
import app.text.ComposeUtils;
import app.util.CommonUtils;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.databinding.AtyLabelPrintSettingBinding;
import com.garsavel.merchantassistant.ui.dialog.BottomSelectorDialog;
import com.garsavel.merchantassistant.ui.dialog.InputReferenceDialog;
import com.garsavel.merchantassistant.ui.dialog.InputTextDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class LabelPrintSettingActivity extends BaseActivity {
    /**
     * Set in initData before any listener is attached, so every handler below may use it.
     */
    private AtyLabelPrintSettingBinding mBinding;

    /**
     * Builds the confirmation text for enabling compressed printing from the explanation plus a
     * closing question. The alignment spans use fixed character offsets into msg, so editing the
     * prefix text shifts which characters each alignment covers.
     */
    private Spanned getFormattedLabelText() {
        String prefix = "该功能只支持佳博（GP-1134T等型号）打印机，不支持压缩打印机型可能会出现打印异常等情况！如遇不能打印等问题请咨询佳博厂商或星河技术。\n\n";
        String msg = prefix + "确认是否继续开启?";
        SpannableStringBuilder style = new SpannableStringBuilder(msg);
        // 说明正文左对齐，末尾的确认提问居中
        style.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, 69, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 73, msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    private void initClick() {
        mBinding.connection.setOnClickListener(this::handlePrintSettingClick);
        mBinding.colDensity.setOnClickListener(this::handleDensityClick);
        mBinding.printIssue.setOnClickListener(this::handlePrintIssueClick);
        mBinding.llRotation.setOnClickListener(this::showRotationDialog);
        mBinding.colResolution.setOnClickListener(this::showResolutionDialog);
        mBinding.colReference.setOnClickListener(this::showReferenceInputDialog);
        mBinding.switchZipPrint.setOnClickListener(this::handleZipPrintClick);
    }

    private void handlePrintSettingClick(View v) {
        startActivity(new Intent(getActivity(), PrintSettingActivity.class));
    }

    private void handleDensityClick(View v) {
        showPrintDensity();
    }

    private void handlePrintIssueClick(View v) {
        startActivity(new Intent(getActivity(), PrintIssueActivity.class));
    }

    /**
     * Offers four rotation labels; each ends in a single degree sign, which handleRotationSelected
     * relies on when it strips the last character.
     */
    private void showRotationDialog(View v) {
        List<String> rotationChoices = new ArrayList<>();
        rotationChoices.add("0°");
        rotationChoices.add("90°");
        rotationChoices.add("180°");
        rotationChoices.add("270°");

        new BottomSelectorDialog<String>(getActivity(), rotationChoices)
                .setOnSelectedListener(sel -> handleRotationSelected(sel))
                .show();
    }

    private void handleRotationSelected(String choice) {
        // Drops the trailing degree sign before parsing, e.g. "270°" becomes "270" and then 270.
        int angle = CommonUtils.parseIntSafe(choice.substring(0, choice.length() - 1));
        // SpHelper.putInt takes the value first and the key second here; initData reads the same
        // "rotation" key back with a default of 0.
        SpHelper.getInstance("globalSharedPreferences").putInt(angle, "rotation");
        mBinding.tvRotation.setText(choice);
    }

    private void showResolutionDialog(View v) {
        List<String> resolutionChoices = new ArrayList<>();
        resolutionChoices.add("200");
        resolutionChoices.add("300");

        new BottomSelectorDialog<String>(getActivity(), resolutionChoices)
                .setOnSelectedListener(sel -> handleResolutionSelected(sel))
                .show();
    }

    /**
     * The choice is a bare number such as "300": it is stored as 300, and the label shows
     * "300dpi".
     */
    private void handleResolutionSelected(String choice) {
        int dpi = CommonUtils.parseIntSafe(choice);
        SpHelper.getInstance("globalSharedPreferences").putInt(dpi, "resolution");
        mBinding.tvResolution.setText(choice + "dpi");
    }

    private void showReferenceInputDialog(View v) {
        new InputReferenceDialog(getActivity(), "位置偏移")
                .setCallback(this::handleReferenceInput)
                .show();
    }

    /**
     * Expects "x|y" text, splits it on the literal bar (escaped because split takes a regex) and
     * stores each part as a float. It returns true for any input, whereas handleDensityInput
     * returns false when it rejects a value.
     */
    private boolean handleReferenceInput(String val) {
        if (CommonUtils.isNotBlank(val)) {
            setTvReference(val);
            String[] parts = val.split("\\|");
            float x = CommonUtils.parseFloatSafe(parts[0]);
            // Writes through the underlying SharedPreferences editor with apply, so the save runs
            // asynchronously.
            SpHelper.getInstance("globalSharedPreferences").preferences.edit().putFloat("XReference", x).apply();
            float y = CommonUtils.parseFloatSafe(parts[1]);
            SpHelper.getInstance("globalSharedPreferences").preferences.edit().putFloat("YReference", y).apply();
        }
        return true;
    }

    private void handleZipPrintClick(View v) {
        switchZipPrint();
    }

    @Override
    public void initData() {
        mBinding = AtyLabelPrintSettingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Views are filled from stored values before initClick, so no handler runs against a
        // half-initialised screen.
        mBinding.switchZipPrint.setChecked(TemplatePrefs.zipPrint);
        mBinding.tvRotation.setText(SpHelper.getInstance("globalSharedPreferences").preferences.getInt("rotation", 0) + "°");
        mBinding.etDensity.setText(String.valueOf(AppSettings.getDensity()));
        mBinding.tvResolution.setText(AppSettings.getResolution() + "dpi");
        // Joins the two offsets with "|" into the same "x|y" form that the offset dialog produces,
        // so one formatter serves both paths.
        setTvReference(AppSettings.getXReference() + "|" + AppSettings.getYReference());

        initClick();
    }

    /**
     * Renders "x|y" as horizontal and vertical offsets in millimetres, each passed through
     * formatFourDecimals, then trims the result; blank input leaves the view unchanged.
     */
    private void setTvReference(String ref) {
        if (CommonUtils.isNotBlank(ref)) {
            String[] parts = ref.split("\\|");
            String horizontal = parts[0];
            String vertical = parts[1];
            StringBuilder sb = ComposeUtils.concat("水平： " + CommonUtils.formatFourDecimals(CommonUtils.parseFloatSafe(horizontal)) + "mm", " 垂直： ");
            String referenceText = sb.append(CommonUtils.formatFourDecimals(CommonUtils.parseFloatSafe(vertical))).append("mm").toString();
            mBinding.tvReference.setText(referenceText.trim());
        }
    }

    private void showPrintDensity() {
        new InputTextDialog(getActivity(), "打印浓度", String.valueOf(AppSettings.getDensity()), "")
                .setCallback(this::handleDensityInput)
                .show();
    }

    /**
     * Accepts only whole numbers from 0 to 15 inclusive: "8" is saved under "density" and shown,
     * while "16" or "-1" triggers the range toast and returns false.
     */
    private Boolean handleDensityInput(String content) {
        if (CommonUtils.isNotBlank(content) && CommonUtils.parseIntSafe(content) >= 0 && CommonUtils.parseIntSafe(content) <= 15) {
            SpHelper.getInstance("globalSharedPreferences").putInt(CommonUtils.parseIntSafe(content), "density");
            mBinding.etDensity.setText(content);
            return true;
        } else {
            showToast("可设置浓度最小值为0，最大值为15");
            return false;
        }
    }

    private void switchZipPrint() {
        // The switch has already toggled by the time the click arrives, so the decision uses the
        // stored flag rather than the switch state.
        if (!TemplatePrefs.zipPrint) {
            new PromptDialog(this, getFormattedLabelText())
                    .setBtn("否", "是")
                    .setCallBack(new PromptDialog.CallBack() {
                        @Override
                        public void btnCancel() {
                            // Declining puts the switch back to unchecked, which undoes the toggle
                            // caused by the click.
                            mBinding.switchZipPrint.setChecked(false);
                        }

                        @Override
                        public void btnOk() {
                            // This uses SpHelper.getInstance("") rather than the
                            // "globalSharedPreferences" instance used elsewhere here. The static
                            // flag is updated alongside so that the next click sees the new state.
                            SpHelper.getInstance("").putBoolean("KEY_ZipPrint", true);
                            TemplatePrefs.zipPrint = true;
                        }
                    })
                    .show();
        } else {
            // Turning the option off needs no confirmation and takes effect immediately.
            SpHelper.getInstance("").putBoolean("KEY_ZipPrint", false);
            TemplatePrefs.zipPrint = false;
        }
    }
}
