/*
 * Full-screen camera scanner that returns the first decoded code to its caller. initData builds
 * the view, limits decoding to a square scan box and sets the accepted formats. The camera runs
 * between onStart and onStop. A successful decode beeps, puts the text in the "result" extra with
 * RESULT_OK and finishes. Brightness callbacks add or remove a low-light tip, and the light button
 * toggles the flashlight.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.util.TypedValue;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.google.zxing.client.android.BeepManager;
import com.garsavel.merchantassistant.util.Configure;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

/**
 * 二维码
 */
public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {
    private ZXingView mZXingView;
    private BeepManager beepManager;
    private ImageView ivLight;
    /**
     * Flashlight state used by toggleLight. It starts false, so the first tap turns the light on.
     */
    private boolean lightOn;


    /**
     * Switches to custom decoding limited to QR and six 1D formats, with TRY_HARDER and UTF-8
     * text. Codes in any other format are not reported.
     */
    private void initZXingView() {
        mZXingView.changeToScanQRCodeStyle();

        EnumMap<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> supportFormats = new ArrayList<>();
        supportFormats.add(BarcodeFormat.QR_CODE);
        supportFormats.add(BarcodeFormat.UPC_A);
        supportFormats.add(BarcodeFormat.EAN_8);
        supportFormats.add(BarcodeFormat.EAN_13);
        supportFormats.add(BarcodeFormat.CODE_93);
        supportFormats.add(BarcodeFormat.CODE_128);
        supportFormats.add(BarcodeFormat.ITF);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, supportFormats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        mZXingView.setType(BarcodeType.CUSTOM, hints);
    }

    @Override
    public void initData() {
        setContentView(R.layout.activity_capture);
        ivLight = findViewById(R.id.iv_light);
        mZXingView = findViewById(R.id.zxingview);
        mZXingView.setDelegate(this);
        mZXingView.getScanBoxView().setOnlyDecodeScanBoxArea(true);
        // The scan box side is screen width minus 80 dp. For example, a screen 1080 px wide at
        // density 3 gives 1080 − 240 = 840 px.
        int sideLength = Configure.getScreenWidth() - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
        mZXingView.getScanBoxView().setRectWidth(sideLength);


        beepManager = new BeepManager(this);

        ImageButton imgBack = findViewById(R.id.img_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("扫码");
        imgBack.setOnClickListener(v -> finish());


        ivLight.setOnClickListener(v -> toggleLight());

        initZXingView();
    }


    @Override
    public void onStart() {
        super.onStart();
        // The camera starts here and stops in onStop, so it is released whenever the screen is
        // hidden.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Finishing is posted with runOnUiThread so the activity calls run on the UI thread.
        runOnUiThread(() -> finishWithResult(result));
    }

    private void finishWithResult(String result) {
        // A failing beep or vibration is only logged, so the result is still returned.
        try {
            beepManager.playBeepSoundAndVibrate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.putExtra("result", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        runOnUiThread(() -> updateLowLightTip(isDark));
    }

    /**
     * The low-light sentence is appended only when it is absent, so repeated dark callbacks add it
     * once. When light returns, it is cut off together with anything after it.
     */
    private void updateLowLightTip(boolean isDark) {
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                tipText = tipText + ambientBrightnessTip;
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    /**
     * Nothing happens here when the camera cannot be opened; the screen stays open.
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    /**
     * Flips lightOn and keeps the flashlight and its icon in step with it.
     */
    private void toggleLight() {
        if (!lightOn){
            lightOn = true;
            mZXingView.openFlashlight();
            ivLight.setImageResource(R.mipmap.light_on);
        }else {
            lightOn = false;
            mZXingView.closeFlashlight();
            ivLight.setImageResource(R.mipmap.light_off);
        }

    }

}
