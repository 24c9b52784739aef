/*
 * Hub page for printer settings that opens the Bluetooth, cloud and paper print setup screens and
 * shows whether each is on. initData builds the view, hides the cloud and paper entries for ERP
 * versions outside the checked set, and registers a listener with BluetoothUtils so the Bluetooth
 * label follows state changes. onDestroy removes that listener. onResume refreshes all three
 * status labels each time the page returns to the front, so changes made in the sub-screens it
 * opens show up.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.databinding.ActivityPrintSettingBinding;
import com.garsavel.merchantassistant.module.function.print.bluePrint.BluetoothUtils;
import com.garsavel.merchantassistant.module.function.print.bluePrint.IBluetStateListener;
import com.garsavel.merchantassistant.util.annotation.UIPath;

import java.util.List;

import app.util.CollectionUtils;
import config.IpcUtil;

/**
 * 打印设置页
 * 1、蓝牙设置
 * 2、云打印设置
 */
@UIPath("my-printer_setup")
public class PrintSettingActivity extends BaseActivity {
    private ActivityPrintSettingBinding mBinding;

    // 监听蓝牙状态变化
    private final IBluetStateListener listener = new IBluetStateListener() {
        @Override
        public void onBluetoothState(boolean state) {
            mBinding.tvPrintBluetStatus.setText(state ? "开启" : "关闭");
        }
    };

    /**
     * From API level 31 Bluetooth access needs the runtime permissions BLUETOOTH_CONNECT and
     * BLUETOOTH_SCAN, so the Bluetooth page opens only once both are granted; older versions open
     * it directly.
     */
    private void onBluetoothSettingClick(View view) {
        if (Build.VERSION.SDK_INT >= 31) {
            if (PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)) {
                startActivity(new Intent(this, PrintBluetoothSettingActivity.class));
            } else {
                PermissionUtils.permission(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onDenied(List<String> permissions, List<String> doNotAskAgainPermissions) {
                        showToast("相关蓝牙权限未授予");
                    }

                    @Override
                    public void onGranted(List<String> permissions) {
                        // Opens the page only when two permissions are reported granted; a shorter
                        // list shows a toast asking for the rest instead.
                        if (permissions.size() == 2) {
                            startActivity(new Intent(PrintSettingActivity.this, PrintBluetoothSettingActivity.class));
                        } else {
                            showToast("请授予相关蓝牙权限！");
                        }
                    }
                }).request();

            }
        } else {
            startActivity(new Intent(this, PrintBluetoothSettingActivity.class));
        }
    }

    private void onCloudSettingClick(View view) {
        startActivity(new Intent(this, PrintCloudSettingActivity.class));
    }

    private void onPaperSettingClick(View view) {
        startActivity(new Intent(this, PaperPrintSettingActivity.class));
    }

    @Override
    public void initData() {
        mBinding = ActivityPrintSettingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // 云打印隐藏
        if (!ErpVersionType.isYuShangOrZhiYing()
                && !ErpVersionType.isWaXiaoV10()
                && !ErpVersionType.isXiaoWaOrSaas()
                && !ErpVersionType.isYunFan()) {
            mBinding.printCloud.setVisibility(View.GONE);
        }
        // The same four checks decide the paper print entry; only their order differs, which does
        // not change the result.
        if (!ErpVersionType.isYuShangOrZhiYing()
                && !ErpVersionType.isWaXiaoV10()
                && !ErpVersionType.isYunFan()
                && !ErpVersionType.isXiaoWaOrSaas()
        ) {
            mBinding.clOpenPaperPrint.setVisibility(View.GONE);
        }
        mBinding.clOpenBluePrint.setOnClickListener(this::onBluetoothSettingClick);
        mBinding.printCloud.setOnClickListener(this::onCloudSettingClick);
        mBinding.clOpenPaperPrint.setOnClickListener(this::onPaperSettingClick);
        // 注册蓝牙状态监听
        BluetoothUtils.INSTANCE.registerStateListener(listener);
        // Runs after the four-check block, so this version check hides the cloud entry even when
        // an earlier check left it visible.
        if (ErpVersionType.isXiaoWaSaas()) {
            mBinding.printCloud.setVisibility(View.GONE);
        }

        // In landscape the shared title bar is shown and the inline title text is hidden.
        if (isLandscape()) {
            mBinding.top.titleBarRoot.setVisibility(View.VISIBLE);
            mBinding.titleText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters so the shared BluetoothUtils.INSTANCE stops holding this listener and,
        // through it, the activity's binding.
        super.onDestroy();
        BluetoothUtils.INSTANCE.unregisterStateListener(listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the current state on every resume rather than relying on the listener alone, which
        // also covers the first display and changes made while the page was hidden.
        mBinding.tvPrintBluetStatus.setText(BluetoothUtils.INSTANCE.isBluetoothEnabled(this) ? "开启" : "关闭");
        mBinding.tvPrintCloudStatus.setText(CollectionUtils.isCloudPrintOpen() ? "开启" : "关闭");
        mBinding.tvPrintPaperStatus.setText(IpcUtil.isPaperPrintEnabled() ? "开启" : "关闭");
    }
}
