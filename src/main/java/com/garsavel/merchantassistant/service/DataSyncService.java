/*
 * Downloads store data into the local database in the background and reports progress to at most
 * one listener. Each start command builds a new DownloadManager queue. The tasks in it depend on
 * the full or incremental flag, inventory-entry mode, ERP type and the promotion switch. Manager
 * events go through dispatchProgress into updateProgress, which records the state and posts an
 * Update to the handler. The handler then calls the listener that a bound client set with
 * bindListener. Errors build up until the next sync starts.
 */
package com.garsavel.merchantassistant.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.module.function.download.AbstractDownload;
import com.garsavel.merchantassistant.module.function.download.DownloadBranchInfo;
import com.garsavel.merchantassistant.module.function.download.DownloadCashierInfo;
import com.garsavel.merchantassistant.module.function.download.DownloadClientInfo;
import com.garsavel.merchantassistant.module.function.download.DownloadCookPrint;
import com.garsavel.merchantassistant.module.function.download.DownloadItem;
import com.garsavel.merchantassistant.module.function.download.DownloadItemBarcode;
import com.garsavel.merchantassistant.module.function.download.DownloadItemClsInfo;
import com.garsavel.merchantassistant.module.function.download.DownloadItemGrade;
import com.garsavel.merchantassistant.module.function.download.DownloadItemLifeCycle;
import com.garsavel.merchantassistant.module.function.download.DownloadItemPrice;
import com.garsavel.merchantassistant.module.function.download.DownloadItemPriceByBranch;
import com.garsavel.merchantassistant.module.function.download.DownloadItemUnit;
import com.garsavel.merchantassistant.module.function.download.DownloadItemUnitSubBarcode;
import com.garsavel.merchantassistant.module.function.download.DownloadManager;
import com.garsavel.merchantassistant.module.function.download.DownloadOperGrantInfo;
import com.garsavel.merchantassistant.module.function.download.DownloadOperateInfo;
import com.garsavel.merchantassistant.module.function.download.DownloadPosVipTypeDisc;
import com.garsavel.merchantassistant.module.function.download.DownloadSupplier;
import com.garsavel.merchantassistant.module.function.download.DownloadSystem;
import com.garsavel.merchantassistant.module.function.download.DownloadUnitItemPrice;
import com.garsavel.merchantassistant.module.function.download.DownloadVipType;
import com.garsavel.merchantassistant.module.function.download.helper.DeltaUpdatesHelper;
import com.garsavel.merchantassistant.module.function.download.helper.DownloadDeliveryHelper;
import com.garsavel.merchantassistant.module.function.download.helper.DownloadItemSupHelper;
import com.garsavel.merchantassistant.module.function.download.helper.DownloadTemplateHelper;
import com.garsavel.merchantassistant.module.function.download.helper.DownloadWholeHelper;
import com.garsavel.merchantassistant.module.function.download.promote.DownloadPromoteMaster;
import com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailActivity;
import com.garsavel.merchantassistant.util.GlobeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.blankj.utilcode.util.SPUtils;
import dispatch.DispatcherFactory;

public class DataSyncService extends Service {

    /**
     * Holds every non-blank error reported since the current sync began; only startSync clears it,
     * and bindListener replays it to late listeners.
     */
    private final List<String> errorMsgList = new ArrayList<>();
    private DownloadManager downloadManager;
    /**
     * Holds the last reported percentage; updateProgress treats 100 or more as completion.
     */
    private int progress;
    /**
     * Holds the message of the last report, which bindListener replays together with progress.
     */
    private String msg;
    /**
     * Passed to the price download tasks and kept when a restart comes with a null intent.
     */
    private boolean mLoginDownload;
    /**
     * Called on the handler's thread; while it is null, posted updates are dropped.
     */
    private DataSyncListener mListener;
    /**
     * Chooses full downloads and, on completion, decides whether the full-download done flag is
     * written.
     */
    private boolean mFullDownload;

    @Override
    public IBinder onBind(Intent intent) {
        // The binder's getService returns this instance, so the client can then call bindListener.
        return new DataSyncServiceBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.i("DataSyncService", "onStartCommand：" + "intent=" + intent + "|flags=" + flags + "|startId=" + startId);

        // A null intent keeps the flags from the previous start, so the same kind of sync runs
        // again.
        if (intent != null) {
            mFullDownload = intent.getBooleanExtra("FullDownload", false);
            mLoginDownload = intent.getBooleanExtra("LoginDownload", false);
        }

        // Each start command restarts the sync from the beginning instead of joining one in
        // progress.
        startSync(mFullDownload);

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Builds the task list anew on each call; fullType goes to each task to choose a full or
     * incremental download.
     */
    private void startSync(boolean fullType) {
        // Halts the previous queue before progress and errors are reset for the new one.
        if (downloadManager != null) {
            downloadManager.stop();
        }
        progress = 0;
        errorMsgList.clear();

        downloadManager = new DownloadManager();
        downloadManager.add(new DownloadSystem(fullType));
        downloadManager.add(new DownloadBranchInfo(fullType));
        downloadManager.add(new DownloadOperateInfo(fullType));
        downloadManager.add(new DownloadCashierInfo(fullType));
        downloadManager.add(new DownloadOperGrantInfo(fullType));
        /* 新建盘点单的时候不下载会员信息和会员类型数据 */
        if (!InventoryEntryDetailActivity.getInventoryModel()) {
            downloadManager.add(new DownloadClientInfo(fullType));
        }
        downloadManager.add(new DownloadSupplier(fullType));
        downloadManager.add(new DownloadItemClsInfo(fullType));
        downloadManager.add(new DownloadItem(fullType));
        downloadManager.add(new DownloadItemBarcode(fullType));
        downloadManager.add(new DownloadItemUnitSubBarcode(fullType));
        downloadManager.add(new DownloadItemUnit(fullType));

        // Item grade data is only queued for the YunFan ERP type.
        if (ErpVersionType.isYunFan()) {
            downloadManager.add(new DownloadItemGrade(fullType));
        }

        // In inventory mode, prices, promotions and cook-print data are all left out.
        if (!InventoryEntryDetailActivity.getInventoryModel()) {
            // When branch prices are available, DownloadItemPriceByBranch receives the manager
            // itself; otherwise a single DownloadItemPrice task is queued.
            if (DeltaUpdatesHelper.Companion.canUpdatePriceByBranch()) {
                DownloadItemPriceByBranch.updateForAlreadyDownloaded(downloadManager, fullType, mLoginDownload);
            } else {
                downloadManager.add(new DownloadItemPrice(fullType, mLoginDownload));
            }
            downloadManager.add(new DownloadUnitItemPrice(fullType));
            // The member-type, promotion and member discount tasks are queued together, and only
            // when promotions are enabled.
            if (DispatcherFactory.isPromoteEnabled()) {
                downloadManager.add(new DownloadVipType(fullType));
                downloadManager.add(new DownloadPromoteMaster(fullType));
                downloadManager.add(new DownloadPosVipTypeDisc(fullType));
            }
            downloadManager.add(new DownloadCookPrint(fullType));
        }

        // Life-cycle data is queued only for incremental syncs on the YuShang type, and this task
        // takes no full flag.
        if (!fullType && ErpVersionType.isYuShang()) {
            downloadManager.add(new DownloadItemLifeCycle());
        }

        // 单据模版
        DownloadTemplateHelper.getInstance().download(downloadManager, fullType);
        // 批发单的数据
        if (!InventoryEntryDetailActivity.getInventoryModel()) {
            // 批发客户
            DownloadWholeHelper.getInstance().download(downloadManager, fullType);
            // 配送
            DownloadDeliveryHelper.getInstance().download(downloadManager, fullType);
        }

        /*商品供方数据*/
        new DownloadItemSupHelper().download(downloadManager, fullType);

        // The listener is attached after every task is queued and before start; only onProgress is
        // acted on, and start notices are ignored.
        downloadManager.addProgressListener(new DownloadManager.OnProgressListener() {
            @Override
            public void onProgress(DownloadManager.OnProgressListener listener, AbstractDownload download, String process, String errorMsg, int downloadPro) {
                dispatchProgress(DataSyncService.this, process, errorMsg, downloadPro);
            }

            @Override
            public void onStart(DownloadManager.OnProgressListener listener, AbstractDownload download, String process) {

            }
        });
        downloadManager.start();
    }

    /**
     * Runs for each manager event: it records the message, percentage and any error, then posts a
     * copy so the listener runs on the handler's thread.
     */
    private void updateProgress(String xMsg, String xErrorMsg, int xDownloadPro) {
        if (CommonUtils.isNotBlank(xErrorMsg)) {
            errorMsgList.add(xErrorMsg);
        }
        progress = xDownloadPro;
        msg = xMsg;

        // The Update carries only this event's error as a one-item list, or a null list when the
        // error is blank; the full history stays in errorMsgList.
        Update update = new Update();
        update.msg = xMsg;
        if (CommonUtils.isNotBlank(xErrorMsg)) {
            update.errorMsgList = Collections.singletonList(xErrorMsg);
        }
        update.downLoadPro = xDownloadPro;

        Message message = handler.obtainMessage();
        // Code 100 is the only code the handler acts on.
        message.what = 100;
        message.obj = update;
        handler.sendMessage(message);

        /* 下载完成时清除数据库会话缓存，全量下载时记录完成标记 */
        if (xDownloadPro >= 100) {
            GlobeUtil.dbManager.getSession().clear();
            if (mFullDownload) {
                // The done flag is written only after a full sync, so an incremental finish leaves
                // it unchanged.
                SPUtils.getInstance("").put("DataFullDownloadOk", true);
            }
        }
    }

    /**
     * Replays the current state at once if a sync is partway done or any error has been collected.
     * For example, progress 100 with no errors replays nothing, while progress 0 with one error
     * replays it. A null listener throws when a replay is due.
     */
    public void bindListener(DataSyncListener listener) {
        mListener = listener;
        if ((progress > 0 && progress < 100) || !errorMsgList.isEmpty()) {
            mListener.onProgress(msg, errorMsgList, progress);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Unbinding only drops the listener; the download is not stopped here.
        mListener = null;
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // Stops the running queue and drops the reference when the service ends.
        if (downloadManager != null) {
            downloadManager.stop();
            downloadManager = null;
        }
        mListener = null;
        super.onDestroy();
    }

    public void clearListener() {
        mListener = null;
    }


    /**
     * On replay, errorMsgList holds every error so far; on a live update it holds only the latest
     * error, or is null.
     */
    public interface DataSyncListener {
        public void onProgress(String msg, List<String> errorMsgList, int downloadPro);
    }

    /**
     * Hands the client this instance directly, which works only for clients in the same process.
     */
    public final class DataSyncServiceBinder extends Binder {
        public DataSyncService getService() {
            return DataSyncService.this;
        }
    }

    /**
     * Built with the no-argument constructor, so it delivers on the looper of the thread that
     * created the service, which is the main thread for an Android service.
     */
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                Update update = (Update) msg.obj;
                // Reads the listener at delivery time, so an update queued before unbinding is
                // dropped once the listener is cleared.
                if (update != null && getListener(DataSyncService.this) != null) {
                    getListener(DataSyncService.this).onProgress(update.msg, update.errorMsgList, update.downLoadPro);
                }
            }
        }
    };

    /**
     * Static accessor the handler uses to read the current listener.
     */
    public static DataSyncListener getListener(DataSyncService service) {
        return service.mListener;
    }

    /**
     * Snapshot of one progress event carried in Message.obj; only this class can create one.
     */
    public static class Update {
        String msg;
        List<String> errorMsgList;
        int downLoadPro;

        private Update() {}
    }

    /**
     * The download manager's listener routes each event through here into updateProgress.
     */
    public static void dispatchProgress(DataSyncService service, String process, String errorMsg, int downloadPro) {
        service.updateProgress(process, errorMsg, downloadPro);
    }

}
