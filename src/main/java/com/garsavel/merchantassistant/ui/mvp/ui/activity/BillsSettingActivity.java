/*
 * Shows bill settings as switches, using SharedPreferences keys that the caller passes in as
 * intent extras; a missing key hides or skips that switch. Each bind method reads the stored value
 * under its key, shows the row, and writes every toggle straight back to preferences. Values read
 * at startup are kept in the m-prefixed fields. onBackPressed runs goBack, which compares those
 * fields with the stored values and, if any tracked setting changed, reports result code 4 with
 * the caller's REQUESTCODE echoed back.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.databinding.ActivityBillsSettingBinding;
import com.garsavel.merchantassistant.ui.mvvm.fieldMapping.FieldMappingAty;
import app.config.AppSettings;
import prefs.SpHelper;

public class BillsSettingActivity extends BaseActivity {

    /**
     * Preference keys from the caller; a null or empty key means that setting is not offered.
     */
    private String gotopaycontrol;
    private String scanquantitycontrol;
    private String originalquantitycontrol;
    private String freshScaleCodePrintControl;

    /**
     * Values captured when the screen opened. They start as true so that a setting not offered
     * compares equal to the true value goBack uses for it.
     */
    private boolean mScanGoods = true;
    private boolean mGoodsNum = true;
    private boolean mFreshScaleCodePrint = true;
    /**
     * Extra key that is read from the incoming intent and copied into the result, defaulting to -1
     * when absent.
     */
    public static final String REQUESTCODE = "REQUESTCODE";
    private ActivityBillsSettingBinding binding;


    @Override
    public void initData() {
        binding = ActivityBillsSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // With no intent nothing is bound, and all keys stay null.
        if (intent == null) return;
        gotopaycontrol = intent.getStringExtra("GoToPayControl");
        scanquantitycontrol = intent.getStringExtra("ScanQuantityControl");
        originalquantitycontrol = intent.getStringExtra("OriginalQuantityControl");
        freshScaleCodePrintControl = intent.getStringExtra("FreshScaleCodePrintControl");
        String sheetType = intent.getStringExtra("sheetType");


        bindOriginalQuantitySetting();
        bindGotoPaySetting();
        bindScanQuantitySetting();
        bindFieldMapping(sheetType);
        bindFreshScaleCodePrint();

    }

    private void bindFieldMapping(String sheetType) {
        // Field mapping is offered only when a sheet type was passed and the build is not YuYun;
        // otherwise the row keeps the visibility from its layout.
        if (!TextUtils.isEmpty(sheetType) && !ErpVersionType.isYuYun()){
            binding.tvFieldMapping.setVisibility(View.VISIBLE);
            binding.tvFieldMapping.setOnClickListener(v -> startActivity(new Intent(BillsSettingActivity.this, FieldMappingAty.class)));
        }
    }


    private void bindFreshScaleCodePrint() {
        if (TextUtils.isEmpty(freshScaleCodePrintControl)) {
            binding.rlFreshScaleCodePrint.setVisibility(View.GONE);
            return;
        }
        binding.rlFreshScaleCodePrint.setVisibility(View.VISIBLE);
        // On this screen, a key that was never stored reads as off.
        mFreshScaleCodePrint = SpHelper.getInstance("").preferences.getBoolean(freshScaleCodePrintControl, false);
        binding.sbFreshScaleCodePrint.setChecked(mFreshScaleCodePrint);
        binding.sbFreshScaleCodePrint.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SpHelper.getInstance("").putBoolean(freshScaleCodePrintControl, isChecked);
        });
    }

    private void bindGotoPaySetting() {
        // This row is never hidden here. goBack does not compare its key, so toggling it alone
        // sets no result.
        if (!TextUtils.isEmpty(gotopaycontrol) && !ErpVersionType.isYuYun()) {
            binding.rlGotopay.setVisibility(View.VISIBLE);
            boolean goToPay = SpHelper.getInstance("").preferences.getBoolean(gotopaycontrol, true);
            binding.sbGotopay.setChecked(goToPay);
            binding.sbGotopay.setOnCheckedChangeListener((buttonView, isChecked) -> SpHelper.getInstance("").putBoolean(gotopaycontrol, isChecked));

        }
    }

    private void bindScanQuantitySetting() {
        if (TextUtils.isEmpty(scanquantitycontrol)) {
            binding.rlScanGoods.setVisibility(View.GONE);
            return;
        }
        // The value is read before the visibility check, so goBack has the starting value even
        // when the row ends up hidden.
        mScanGoods = SpHelper.getInstance("").preferences.getBoolean(scanquantitycontrol, getScanQuantityDefault());
        boolean visible = true;
        // Only the transfer-in scan key depends on quantity editing: when that setting is locked
        // ("0"), the row is hidden.
        if (isTransferInScanSetting()) {
            visible = !isTransferInQtyLocked();
        }
        if (!visible) {
            binding.rlScanGoods.setVisibility(View.GONE);
            return;
        }

        binding.rlScanGoods.setVisibility(View.VISIBLE);
        binding.sbScanGoods.setChecked(mScanGoods);
        binding.sbScanGoods.setOnCheckedChangeListener((buttonView, isChecked) -> SpHelper.getInstance("").putBoolean(scanquantitycontrol, isChecked));


    }

    private void bindOriginalQuantitySetting() {
        if (TextUtils.isEmpty(originalquantitycontrol)) {
            binding.rlGoodsNum.setVisibility(View.GONE);
            return;
        }
        mGoodsNum = SpHelper.getInstance("").preferences.getBoolean(originalquantitycontrol, getOriginalQuantityDefault());

        // The transfer-in original-quantity row is hidden on YunFan builds or when quantity
        // editing is locked.
        if (isTransferInOriginalSetting()) {
            if (ErpVersionType.isYunFan() || isTransferInQtyLocked()) {
                binding.rlGoodsNum.setVisibility(View.GONE);
                return;
            }
        }

        binding.rlGoodsNum.setVisibility(View.VISIBLE);
        binding.sbGoodsNum.setChecked(mGoodsNum);
        binding.sbGoodsNum.setOnCheckedChangeListener((buttonView, isChecked) -> SpHelper.getInstance("").putBoolean(originalquantitycontrol, isChecked));

    }

    /**
     * Defaults to off for the four listed keys and to on for any other key;
     * "TransferInDetailActivityOriginal" gives false. Callers check that the key is non-empty
     * first, since equals is called on it.
     */
    private boolean getOriginalQuantityDefault() {
        return !(originalquantitycontrol.equals("DeliveryInDetailActivityOriginal") ||
                originalquantitycontrol.equals("DeliveryReturnInDetailActivityOriginal") ||
                originalquantitycontrol.equals("TransferInDetailActivityOriginal") ||
                originalquantitycontrol.equals("WholeSaleOrderDetailAtyOriginal")
        );
    }

    /**
     * Defaults to off only for the transfer-in scan key.
     */
    private boolean getScanQuantityDefault() {
        return !TextUtils.equals("TransferInDetailActivityScan", scanquantitycontrol);
    }


    private boolean isTransferInScanSetting() {
        return TextUtils.equals("TransferInDetailActivityScan", scanquantitycontrol);
    }

    private boolean isTransferInOriginalSetting() {
        return TextUtils.equals("TransferInDetailActivityOriginal", originalquantitycontrol);
    }

    private boolean isTransferInQtyLocked() {
        // Locked means the setting equals "0"; any other value, null included, counts as unlocked.
        return "0".equals(AppSettings.getDoQtyAllowModify());
    }

    /**
     * An empty scan or fresh key leaves its value at true, which matches the field's starting
     * true, so a setting that was not offered never counts as changed. The original-quantity value
     * is compared only when its key exists. Turning scan off and back on leaves the stored value
     * true, equal to mScanGoods, so no result is set.
     */
    private void goBack() {
        Intent intent = new Intent();
        intent.putExtra(REQUESTCODE, getIntent().getIntExtra(REQUESTCODE, -1));

        boolean isChanged = false;
        boolean scanQuantity = true;
        if (!TextUtils.isEmpty(scanquantitycontrol)) {
            scanQuantity = SpHelper.getInstance("").preferences.getBoolean(scanquantitycontrol, getScanQuantityDefault());
        }
        boolean freshScaleCodePrint = true;
        if (!TextUtils.isEmpty(freshScaleCodePrintControl)) {
            freshScaleCodePrint = SpHelper.getInstance("").preferences.getBoolean(freshScaleCodePrintControl, true);
        }
        if (!TextUtils.isEmpty(originalquantitycontrol)) {
            boolean originalQuantity = SpHelper.getInstance("").preferences.getBoolean(originalquantitycontrol, getOriginalQuantityDefault());
            if (scanQuantity != mScanGoods || originalQuantity != mGoodsNum || freshScaleCodePrint != mFreshScaleCodePrint)
                isChanged = true;
        } else {
            if (scanQuantity != mScanGoods || freshScaleCodePrint != mFreshScaleCodePrint)
                isChanged = true;
        }

        // Result code 4 is set only when something changed; the intent carries the echoed
        // REQUESTCODE either way.
        if (isChanged) setResult(4, intent);
    }

    @Override
    public void onBackPressed() {
        // goBack runs first so the result is in place before the default back handling finishes
        // the activity.
        goBack();
        super.onBackPressed();
    }
}
