/*
 * Runs a data sync screen: it starts DataSyncService with download flags, binds to it, and
 * registers a listener so the service's progress and error messages reach updateProgress. Progress
 * below 100 shows a percentage and rotating icons, and 100 stops them and lists any failures. If
 * there are no failures, the screen closes itself one second later with RESULT_OK. A sync can be
 * started by the intent sign, by connecting in full-download mode, or by taps. Each start arms a
 * five-minute timer that offers to leave the screen if the sync is not done. isSyncDone, errorList
 * and the timer Disposable are shared across these paths.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.databinding.AtySyncBinding;
import com.garsavel.merchantassistant.service.DataSyncService;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.util.DateUtil;
import com.garsavel.merchantassistant.util.NetWorkUtils;
import com.garsavel.merchantassistant.util.ToastUtils;
import com.garsavel.merchantassistant.util.annotation.UIPath;
import app.util.CommonUtils;
import app.util3.ViewUtils;
import logging.AppLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@UIPath("none")
public class DataSyncAty extends BaseActivity {
    /**
     * Request code matched in onActivityResult; a RESULT_OK for it is passed on to this screen's
     * caller before closing.
     */
    public static final int request_code_100 = 100;
    /**
     * Intent extra key; any non-empty value makes initData start a sync at once.
     */
    public static final String SYNC_SIGN = "SYNC_SIGN";
    /**
     * Read from the intent and forwarded unchanged to the service with each start.
     */
    private boolean loginDownload;

    /**
     * Requires binding to be inflated. The error list stays invisible until the first batch of
     * errors arrives, and each icon gets its own Animation so hasStarted can be checked per view.
     */
    private void initView() {
        binding.titleBar.tvTitle.setText("同步数据");
        errorAdapter = new ArrayAdapter<>(this, R.layout.adp_data_sync_error_item, errorList);
        binding.lvSyncResult.setAdapter(errorAdapter);
        binding.lvSyncResult.setVisibility(View.INVISIBLE);

        Drawable drawable = ViewUtils.getAppCompatDrawable(this, R.drawable.ic_download_circle_theme_new_svg);
        binding.imgDownloadCircle.setImageDrawable(drawable);

        rotate0 = AnimationUtils.loadAnimation(this, R.anim.rotate_loading);
        rotate0.setInterpolator(new LinearInterpolator());
        rotate1 = AnimationUtils.loadAnimation(this, R.anim.rotate_loading);
        rotate1.setInterpolator(new LinearInterpolator());

        binding.tvProcess.setText("0%");
    }

    private void onClick() {
        binding.titleBar.ivBack.setOnClickListener(v -> finish());
        binding.tvProcess.setOnClickListener(v -> startSync());
        binding.card1.setOnClickListener(v -> downloadLatest());
        binding.card2.setOnClickListener(v -> downloadAll());
    }

    /**
     * startActivity stores the key itself as the value, so screens opened through it return true
     * here.
     */
    private boolean getSyncSign() {
        Intent intent = getIntent();
        String SYNC_SIGN = intent.getStringExtra(DataSyncAty.SYNC_SIGN);
        if (TextUtils.isEmpty(SYNC_SIGN)) {
            return false;
        } else {
            return true;
        }

    }

    private void downloadAll() {
        fullDownload = true;
        startSync();
    }

    private void downloadLatest() {
        fullDownload = false;
        startSync();
    }

    /**
     * The network check returns before any state changes, so an offline tap leaves earlier errors
     * and isSyncDone untouched. Otherwise old errors are cleared, and isSyncDone=false makes
     * finish warn until progress reaches 100.
     */
    private void startSync() {
        if (!NetWorkUtils.isNetworkConnected(DataSyncAty.this)) {
            showToast(getString(R.string.no_network));
            return;
        }
        binding.colSelectDownload.setVisibility(View.GONE);
        errorList.clear();
        errorAdapter.notifyDataSetChanged();
        isSyncDone = false;
        Intent intent = new Intent(DataSyncAty.this, DataSyncService.class);
        intent.putExtra("FullDownload", fullDownload);
        intent.putExtra("LoginDownload", loginDownload);
        startService(intent);

        // Restarts the five-minute timeout for this run.
        countdownFinish();
    }

    @Override
    public void initData() {
        // The binding must exist before initView and onClick, which both use its views.
        binding = AtySyncBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fullDownload = getIntent().getBooleanExtra("FullDownload", false);
        loginDownload = getIntent().getBooleanExtra("LoginDownload", false);
        initView();
        onClick();

        Intent intent = new Intent(this, DataSyncService.class);
        // BIND_AUTO_CREATE creates the service if needed; progress only reaches this screen after
        // onServiceConnected registers the listener.
        bindService(intent, conn, BIND_AUTO_CREATE);

        boolean sign = getSyncSign();
        if (sign) {
            startSync();
        }
    }

    private void startAnimation() {
        // hasStarted stops repeated progress callbacks from restarting the rotation from zero.
        if (!rotate0.hasStarted()) {
            binding.imgDownloadCircle.startAnimation(rotate0);
        }

        if (!rotate1.hasStarted()) {
            binding.imgDownloadBkg.setImageResource(R.mipmap.ic_download_start);
            binding.imgDownloadBkg.startAnimation(rotate1);
        }
    }

    private void endAnimation() {
        binding.imgDownloadBkg.clearAnimation();
        binding.imgDownloadBkg.setImageResource(R.mipmap.ic_download_stop);
        binding.imgDownloadCircle.clearAnimation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen through finish, so the unfinished-sync toast also applies to the
        // hardware key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // isSyncDone is true before any sync, so leaving an idle screen shows no toast.
        if (!isSyncDone) {
            ToastUtils.showToast(getString(R.string.data_sync_exit_toast));
        }

        super.finish();
    }

    private void updateProgress(String msg, List<String> errorList, int progress) {
        // Service callbacks can arrive after the screen is gone; touching views then is skipped.
        if (isDestroyed()) {
            return;
        }
        binding.tvMsg.setText(msg);
        binding.colSelectDownload.setVisibility(View.GONE);

        // Error batches accumulate across calls until the next startSync clears them.
        if (errorList != null) {
            DataSyncAty.this.errorList.addAll(errorList);
            binding.lvSyncResult.setVisibility(View.VISIBLE);
            errorAdapter.notifyDataSetChanged();
        }
        // For example, 40 shows "40%" and locks the button. At 100 with 3 collected errors, the
        // message reports 3 and the screen stays open. With none, it closes after one second.
        if (progress < 100) {
            binding.tvProcess.setText(progress + "%");
            binding.tvProcess.setClickable(false);
            startAnimation();
        } else {
            isSyncDone = true;
            binding.tvProcess.setText("同步");
            binding.tvProcess.setClickable(true);
            endAnimation();

            if (DataSyncAty.this.errorList.size() > 0) {
                binding.tvMsg.setText("共" + DataSyncAty.this.errorList.size() + "条数据表同步失败，同步时间:" + DateUtil.getDateToTimeMillis(DateUtil.FORMAT_HMS));
            } else {
                AdapterHelpers.setConcatenatedText("数据同步成功，同步时间:", DateUtil.getDateToTimeMillis(DateUtil.FORMAT_HMS), binding.tvMsg);

                // 等待1秒关闭页面
                Observable.timer(1, TimeUnit.SECONDS, Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                        .subscribe(aLong -> {
                            // The timer is bound to the AutoDispose scope, so it does not call
                            // finish once that scope ends.
                            setResult(RESULT_OK);
                            finish();
                        });
            }
        }
    }

    /**
     * 开启倒计时，超时仍未同步完成则弹出窗口
     */
    private void countdownFinish() {
        // Disposing the previous timer keeps only one timeout pending when sync is restarted.
        if (subscribe != null) {
            subscribe.dispose();
        }

        // Emits once after five minutes on the main thread; handleCountdownTick then checks
        // whether the sync has finished.
        subscribe = Observable.just(1)
                .delay(5, TimeUnit.MINUTES)  // 5分钟同步完成
                .observeOn(AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                .subscribe(this::handleCountdownTick, DataSyncAty::onCountdownError);
    }

    /**
     * Static so the timer chain holds no extra reference to the activity; failures are only
     * printed and logged.
     */
    private static void onCountdownError(Throwable e) {
        e.printStackTrace();
        AppLog.error(e.getMessage());
    }

    /**
     * The emitted value is ignored; only isSyncDone decides whether to prompt.
     */
    private void handleCountdownTick(Integer integer) {
        if (!isSyncDone) {
            showFinishTipsDialog();
        }
    }

    private void showFinishTipsDialog() {
        // OK only closes this screen; nothing here stops the started service.
        Dialog dialog = new PromptDialog(DataSyncAty.this, "等待时间过长，进入后台下载？")
                .setCallBack(new PromptDialog.OkCallBack() {
            @Override
            public void btnOk() {
                DataSyncAty.this.finish();
            }
        });
        // Outside touches cannot dismiss the dialog; it can close only through its buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Inner class so its callbacks can reach updateProgress, fullDownload and startSync of this
     * activity.
     */
    public class DataSyncServiceConnection implements ServiceConnection {
        private DataSyncService syncService;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Assumes the service returns its own binder type; any other IBinder throws
            // ClassCastException.
            DataSyncService.DataSyncServiceBinder binder = (DataSyncService.DataSyncServiceBinder) service;
            syncService = binder.getService();
            if (syncService != null) {
                syncService.bindListener((msg, errorList, progress) -> updateProgress(msg, errorList, progress));
            }
            // Full-download mode starts syncing as soon as the listener is attached, so early
            // progress is not missed.
            if (fullDownload) {
                startSync();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Drops the listener so the service stops calling back into this activity.
            if (syncService != null) {
                syncService.clearListener();
                syncService = null;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and non-OK results are ignored.
        if (DataSyncAty.request_code_100 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels a pending timeout before the activity goes away.
        if (subscribe != null) {
            subscribe.dispose();
        }

        // Unbinds only after a successful connection; if onServiceConnected never ran,
        // unbindService is not called.
        if (conn != null && conn.syncService != null) {
            conn.syncService.clearListener();
            unbindService(conn);
        }
        super.onDestroy();
    }

    /**
     * Always sets SYNC_SIGN, so the opened screen starts syncing immediately; LoginDownload is not
     * set and reads as false.
     */
    public static void startActivity(Activity activity, boolean fullDownload) {
        Intent intent = new Intent(activity, DataSyncAty.class);
        intent.putExtra("FullDownload", fullDownload);
        intent.putExtra(DataSyncAty.SYNC_SIGN, DataSyncAty.SYNC_SIGN);
        activity.startActivity(intent);
    }

    private AtySyncBinding binding;

    private Disposable subscribe;

    private boolean isSyncDone = true; // 用于判断同步是否完成

    private boolean fullDownload; // 判断全量下载还是增量下载
    private Animation rotate0;
    private Animation rotate1;
    private BaseAdapter errorAdapter;
    /**
     * The adapter holds this same list, so it is final and changed only in place, followed by
     * notifyDataSetChanged.
     */
    private final List<String> errorList = new ArrayList<>(); // 错误信息
    private final DataSyncServiceConnection conn = new DataSyncServiceConnection();
}
