/*
 * Schedules delivery-price downloads and, for by-branch ERP versions, follows them with per-class
 * price downloads chosen from local database rows. download(DownloadManager, boolean) queues work
 * on the caller's manager. Once a DownloadBranchInfo there succeeds, it can wipe the delivery
 * tables and then runs a silent class-price pass on a fresh manager. download(IView, String)
 * fetches branch info itself and, on success, starts spec, item and class-price downloads with a
 * progress dialog. That dialog is created on the main thread only when isNotDownloaded finds
 * missing stamps or classes.
 */
package com.garsavel.merchantassistant.module.function.download.helper;

import android.os.Handler;
import android.os.Looper;

import app.defaults.AppHelper;
import io.reactivex.Observable;
import app.util.CommonUtils;

import io.reactivex.internal.functions.Functions;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.AlreadyDownloadDeliveryPriceClass;
import com.garsavel.merchantassistant.db.bean.AlreadyDownloadDeliveryPriceClassDao;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.BranchInfoDao;
import com.garsavel.merchantassistant.db.bean.DeliverySpecPriceSystemStamp;
import com.garsavel.merchantassistant.db.bean.DeliverySpecPriceSystemStampDao;
import com.garsavel.merchantassistant.db.bean.ItemDeliveryPriceSystemStamp;
import com.garsavel.merchantassistant.db.bean.ItemDeliveryPriceSystemStampDao;
import com.garsavel.merchantassistant.module.function.download.AbstractDownload;
import com.garsavel.merchantassistant.module.function.download.DownloadBranchInfo;
import com.garsavel.merchantassistant.module.function.download.DownloadDeliverySpecPrice;
import com.garsavel.merchantassistant.module.function.download.DownloadDeliverySpecPriceNew;
import com.garsavel.merchantassistant.module.function.download.DownloadItemDeliveryClassPrice;
import com.garsavel.merchantassistant.module.function.download.DownloadItemDeliveryClassPriceNew;
import com.garsavel.merchantassistant.module.function.download.DownloadItemDeliveryPrice;
import com.garsavel.merchantassistant.module.function.download.DownloadItemDeliveryPriceNew;
import com.garsavel.merchantassistant.module.function.download.DownloadManager;
import com.garsavel.merchantassistant.ui.dialog.DownLoadDialog;
import com.garsavel.merchantassistant.util.DisposableObserver1;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.library.base.base.IView;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DownloadDeliveryHelper {
    /**
     * Assigned only in showDownloadDialog while still null, so one helper shows at most one
     * dialog; the progress listeners read it.
     */
    private DownLoadDialog dialog;
    private final DBManager dbManager = GlobeUtil.dbManager;
    /**
     * Main-looper handler used only to start a non-silent download 500 ms late.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Deletes every row from the six delivery price, stamp and downloaded-class tables. Its only
     * caller is the by-branch listener when clearAllData is set.
     */
    private void clear() {
        dbManager.getSession().getItemDeliveryClassPriceDao().deleteAll();
        dbManager.getSession().getAlreadyDownloadDeliveryPriceClassDao().deleteAll();
        dbManager.getSession().getDeliverySpecPriceSystemStampDao().deleteAll();
        dbManager.getSession().getDeliverySpecPriceDao().deleteAll();
        dbManager.getSession().getItemDeliveryPriceSystemStampDao().deleteAll();
        dbManager.getSession().getItemDeliveryPriceDao().deleteAll();
    }

    /**
     * Both download methods branch on this to choose between the per-branch New downloads and the
     * older path.
     */
    private boolean downloadByBranch() {
        return ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isYunFan() || ErpVersionType.isYunDing();
    }

    /**
     * Queues class-price downloads for branch branchId. Classes already recorded download from the
     * branch's stored stamp; the others use stamp "-1". When silent there is no dialog wiring, and
     * start runs at once.
     */
    private void downloadItemDeliveryClassPrice(IView iView, DownloadManager downloadManager, String branchId, boolean silent) {
        // branches of this shop that have a delivery price class set
        QueryBuilder branchQuery = dbManager.getSession().getBranchInfoDao().queryBuilder();
        // A null branchId is queried as "". Rows whose class is null, "" or "0" are excluded, so
        // only branches with a real class are considered.
        branchQuery.where(BranchInfoDao.Properties.BranchId.eq(branchId == null ? "" : branchId),
                new WhereCondition[]{BranchInfoDao.Properties.DeliveryPriceClass.isNotNull(),
                        BranchInfoDao.Properties.DeliveryPriceClass.notEq(""),
                        BranchInfoDao.Properties.DeliveryPriceClass.notEq("0")});
        List<BranchInfo> branchInfoList = branchQuery.build().list();
        // Every recorded class is loaded, not just this branch's, and each branch is matched
        // against the whole list.
        List<AlreadyDownloadDeliveryPriceClass> alreadyDownloadDeliveryPriceClasses = dbManager.getSession().getAlreadyDownloadDeliveryPriceClassDao().queryBuilder().list();
        String itemNewClass = "";
        String itemNewStamp = "";

        // With no matching branch nothing is queued and both strings stay "". The manager still
        // starts below with whatever the caller added.
        if (branchInfoList != null && !branchInfoList.isEmpty()) {
            List<String> itemOldClass = new ArrayList<>();
            List<String> item2NewClass = new ArrayList<>();
            if (alreadyDownloadDeliveryPriceClasses != null && !alreadyDownloadDeliveryPriceClasses.isEmpty()) {
                // The ListIterator allows matched branches to be removed during the scan, so
                // afterwards branchInfoList holds only classes never recorded. Example: classes A
                // and B with A recorded give item2NewClass [A] and leave the branch with B.
                ListIterator<BranchInfo> iterator = branchInfoList.listIterator();
                while (iterator.hasNext()) {
                    BranchInfo branchInfo = iterator.next();
                    for (AlreadyDownloadDeliveryPriceClass downloadedClass : alreadyDownloadDeliveryPriceClasses) {
                        String value = branchInfo.getDeliveryPriceClass();
                        if (value == null) {
                            value = "";
                        }
                        if (value.equals(downloadedClass.getPriceClass())) {
                            item2NewClass.add(branchInfo.getDeliveryPriceClass());
                            iterator.remove();
                        }
                    }
                }
                if (!branchInfoList.isEmpty()) {
                    for (BranchInfo branchInfo : branchInfoList) {
                        itemOldClass.add(branchInfo.getDeliveryPriceClass());
                    }
                }
            } else {
                for (BranchInfo branchInfo : branchInfoList) {
                    itemOldClass.add(branchInfo.getDeliveryPriceClass());
                }
            }

            // Classes are joined with commas, for example "A,C". The stamp is the one stored for
            // this branch under the key "deliveryclassprice".
            if (!item2NewClass.isEmpty()) {
                StringBuilder joined = new StringBuilder();
                for (String priceClass : item2NewClass) {
                    if (joined.length() > 0) {
                        joined.append(",");
                    }
                    joined.append(priceClassForAdd(priceClass));
                }
                String knownClasses = joined.toString();
                itemNewStamp = BranchSyncStampDbHelper.getStamp(branchId, "deliveryclassprice");
                downloadManager.add(new DownloadItemDeliveryClassPriceNew(branchId, knownClasses, itemNewStamp));
            }

            // In the example above this queues one download for "B" with stamp "-1".
            if (!itemOldClass.isEmpty()) {
                StringBuilder joined = new StringBuilder();
                for (String priceClass : itemOldClass) {
                    if (joined.length() > 0) {
                        joined.append(",");
                    }
                    joined.append(priceClassForDownload(priceClass));
                }
                // itemNewClass keeps this joined list for the dialog check. It stays "" when every
                // class was already recorded.
                itemNewClass = joined.toString();
                itemNewStamp = "-1";
                downloadManager.add(new DownloadItemDeliveryClassPriceNew(branchId, itemNewClass, itemNewStamp));
            }
        }

        if (!silent) {
            // A lambda may capture only effectively final locals, and itemNewClass is reassigned
            // above, so a final copy is needed.
            String dialogClass = itemNewClass;
            // observeOn(mainThread) moves dialog creation onto the main thread. The emitted 1
            // serves only as a trigger, and errors go to RxJava's default error consumer.
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(obj -> showDownloadDialogIfNeeded(this, branchId, dialogClass, iView, downloadManager, obj), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION);
            // Each update hops to the main thread and is dropped unless the dialog exists and is
            // showing. That also covers the case where showDownloadDialog decided no dialog was
            // needed.
            downloadManager.addProgressListener(new DownloadManager.OnProgressListener() {
                @Override
                public void onStart(DownloadManager.OnProgressListener listener, AbstractDownload abstractDownload, String msg) {
                    Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver1<Integer>() {
                        @Override
                        public void onNext(Integer integer) {
                            if (null != DownloadDeliveryHelper.getDialog(DownloadDeliveryHelper.this)
                                    && DownloadDeliveryHelper.getDialog(DownloadDeliveryHelper.this).isShowing()) {
                                DownloadDeliveryHelper.getDialog(DownloadDeliveryHelper.this).setMsg(msg);
                            }
                        }
                    });
                }

                @Override
                public void onProgress(DownloadManager.OnProgressListener listener, AbstractDownload abstractDownload, String msg, String errorMsg, final int progress) {
                    Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver1<Integer>() {
                        @Override
                        public void onNext(Integer integer) {
                            if (null != DownloadDeliveryHelper.getDialog(DownloadDeliveryHelper.this)
                                    && DownloadDeliveryHelper.getDialog(DownloadDeliveryHelper.this).isShowing()) {
                                DownloadDeliveryHelper.getDialog(DownloadDeliveryHelper.this).setMsg(msg);
                                DownloadDeliveryHelper.getDialog(DownloadDeliveryHelper.this).setErrorMsg(errorMsg);
                                DownloadDeliveryHelper.getDialog(DownloadDeliveryHelper.this).setProgress(progress);
                            }
                        }
                    });
                }
            });
        }

        if (!silent) {
            // start is posted 500 ms later on the main looper, after the dialog task queued above.
            // This method returns before any download begins.
            handler.postDelayed(
                    downloadManager::start, 500);
            return;
        }
        // Silent callers, like the listener in download(DownloadManager, boolean), start at once
        // on the calling thread with no dialog or listener.
        downloadManager.start();
    }

    public static DownloadDeliveryHelper getInstance() {
        return new DownloadDeliveryHelper();
    }

    private void showDownloadDialog(String branchId, String priceClass, IView iView, DownloadManager downloadManager, Integer b) {
        // The dialog is built only when data is missing, no dialog exists yet, and the activity is
        // present and not destroyed. Otherwise downloads run with no UI.
        if (isNotDownloaded(branchId, priceClass) && (dialog == null && iView.getActivity() != null && !iView.getActivity().isDestroyed())) {
            dialog = new DownLoadDialog(iView.getActivity());
            // Touching outside does not dismiss the dialog, so the user leaves through cancel,
            // which stops the manager, or retry, which starts the same manager again.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dialog.setCallBack(new DownLoadDialog.CallBack() {
                @Override
                public void success() {
                }

                @Override
                public void cancel() {
                    downloadManager.stop();
                }

                @Override
                public void retry() {
                    downloadManager.start();
                }
            });
        }
    }

    /**
     * Returns the class unchanged; each class-list join passes its classes through this or
     * priceClassForAdd.
     */
    private static String priceClassForDownload(String priceClass) {
        return priceClass;
    }

    private static String priceClassForAdd(String priceClass) {
        return priceClass;
    }

    /**
     * YunFan and YuYun versions return before queueing anything. By-branch versions queue the New
     * spec and item downloads for the shop code and defer class prices to a listener. Any other
     * version queues the three older downloads with clearAllData passed along.
     */
    public void download(DownloadManager downloadManager, boolean clearAllData) {
        if (ErpVersionType.isYunFanOrYuYun()) {
            return;
        }
        if (downloadByBranch()) {
            final String branchId = AppHelper.getShopCode();
            downloadManager.add(new DownloadDeliverySpecPriceNew(branchId, clearAllData));
            downloadManager.add(new DownloadItemDeliveryPriceNew(branchId, clearAllData));
            downloadManager.addProgressListener(new DownloadManager.OnProgressListener() {
                @Override
                public void onStart(DownloadManager.OnProgressListener listener, AbstractDownload abstractDownload, String msg) {
                }

                @Override
                public void onProgress(DownloadManager.OnProgressListener listener, AbstractDownload abstractDownload, String msg, String errorMsg, int progress) {
                    // Progress from any other download, or from a branch-info download that has
                    // not succeeded, is ignored.
                    if (!(abstractDownload instanceof DownloadBranchInfo) || !abstractDownload.isSucceed()) {
                        return;
                    }
                    // After clearing, no class is recorded, so the pass below downloads every
                    // class with stamp "-1".
                    if (clearAllData) {
                        DownloadDeliveryHelper.clearDeliveryData(DownloadDeliveryHelper.this);
                    }
                    // detachAll drops greenDAO's cached BranchInfo entities, so the class query
                    // reads current database rows instead of cached objects.
                    DownloadDeliveryHelper.getDbManager(DownloadDeliveryHelper.this).getSession().getBranchInfoDao().detachAll();
                    // The pass runs silently on a new manager with no view, so no dialog appears
                    // and start happens at once.
                    DownloadDeliveryHelper.downloadClassPriceFor(DownloadDeliveryHelper.this, null, new DownloadManager(), branchId, true);
                }
            });
            return;
        }
        downloadManager.add(new DownloadDeliverySpecPrice(clearAllData));
        downloadManager.add(new DownloadItemDeliveryPrice(clearAllData));
        downloadManager.add(new DownloadItemDeliveryClassPrice(clearAllData));
    }

    /**
     * Returns true when the branch has no spec-price stamp or no item-price stamp, or when either
     * first stamp value is blank. With both stamps set, it is true only for a non-blank class that
     * has no downloaded-class record. Example: stamps set and class "B" unrecorded gives true,
     * while class "" gives false. Null arguments are queried as "".
     */
    public boolean isNotDownloaded(String branchId, String priceClass) {
        QueryBuilder specStampQuery = this.dbManager.getSession()
                .getDeliverySpecPriceSystemStampDao().queryBuilder();
        specStampQuery.where(DeliverySpecPriceSystemStampDao.Properties.BranchId.eq(branchId == null ? "" : branchId), new WhereCondition[0]);
        List<DeliverySpecPriceSystemStamp> specStamps = specStampQuery.list();
        QueryBuilder itemStampQuery = this.dbManager.getSession()
                .getItemDeliveryPriceSystemStampDao().queryBuilder();
        itemStampQuery.where(ItemDeliveryPriceSystemStampDao.Properties.BranchId.eq(branchId == null ? "" : branchId), new WhereCondition[0]);
        List<ItemDeliveryPriceSystemStamp> itemStamps = itemStampQuery.list();
        QueryBuilder downloadedClassQuery = this.dbManager.getSession()
                .getAlreadyDownloadDeliveryPriceClassDao().queryBuilder();
        downloadedClassQuery.where(AlreadyDownloadDeliveryPriceClassDao.Properties.PriceClass.eq(priceClass != null ? priceClass : ""), new WhereCondition[0]);
        List<AlreadyDownloadDeliveryPriceClass> downloadedClasses = downloadedClassQuery.list();
        if (!specStamps.isEmpty()) {
            if (CommonUtils.isNullOrBlank(specStamps.get(0).getParamValue())) {
                return true;
            }
        } else {
            return true;
        }
        if (itemStamps.isEmpty()) {
            return true;
        }
        if (CommonUtils.isNullOrBlank(itemStamps.get(0).getParamValue())) {
            return true;
        }
        return CommonUtils.isNotBlank(priceClass) && downloadedClasses.isEmpty();
    }

    /**
     * Does nothing for a blank branchId. Outside downloadByBranch versions only the item-relation sync
     * runs.
     */
    public void download(final IView iView, String branchId) {
        if (CommonUtils.isNotBlank(branchId)) {
            // The item-relation sync runs for any non-blank id, before the by-branch check and
            // with the id untrimmed.
            new DeltaUpdatesHelper().syncItemRelation(iView.getActivity(), branchId);
            final String trimmedBranchId = CommonUtils.trimNullToEmpty(branchId);
            if (downloadByBranch()) {
                // Branch info downloads first on its own. The delivery downloads start only from
                // its onSuccess, so a failure queues nothing.
                DownloadBranchInfo downloadBranchInfo = new DownloadBranchInfo(false);
                downloadBranchInfo.setOnDownloadListener(new AbstractDownload.OnDownloadListener() {
                    @Override
                    public void onStart(AbstractDownload abstractDownload, String msg) {
                    }

                    @Override
                    public void onSuccess(AbstractDownload abstractDownload, String msg) {
                        DownloadDeliveryHelper.getDbManager(DownloadDeliveryHelper.this).getSession().getBranchInfoDao().detachAll();
                        // YunFan passes downloadByBranch, but stops here after branch info only.
                        if (ErpVersionType.isYunFan()) {
                            return;
                        }
                        // The fresh manager gets the New spec and item downloads with clearAllData
                        // false. The non-silent class pass then adds its downloads, the dialog,
                        // the progress listener and the delayed start.
                        DownloadManager downloadManager = new DownloadManager();
                        downloadManager.add(new DownloadDeliverySpecPriceNew(trimmedBranchId, false));
                        downloadManager.add(new DownloadItemDeliveryPriceNew(trimmedBranchId, false));
                        DownloadDeliveryHelper.downloadClassPriceFor(DownloadDeliveryHelper.this, iView, downloadManager, trimmedBranchId, false);
                    }

                    @Override
                    public void onFailed(AbstractDownload abstractDownload, String msg) {

                    }

                    @Override
                    public void onProgress(AbstractDownload abstractDownload, String msg, int progress) {

                    }
                });
                downloadBranchInfo.start();
            }
        }
    }

    /**
     * Lets lambdas reach the private method. The checks that decide whether a dialog is needed
     * live in showDownloadDialog.
     */
    public static void showDownloadDialogIfNeeded(DownloadDeliveryHelper downloadDeliveryHelper, String branchId, String priceClass, IView iView, DownloadManager downloadManager, Integer integer) {
        downloadDeliveryHelper.showDownloadDialog(branchId, priceClass, iView, downloadManager, integer);
    }

    public static void clearDeliveryData(DownloadDeliveryHelper deliverySpecPriceNewHelper) {
        deliverySpecPriceNewHelper.clear();
    }

    public static void downloadClassPriceFor(DownloadDeliveryHelper deliverySpecPriceNewHelper, IView iView, DownloadManager downloadManager, String branchId, boolean silent) {
        deliverySpecPriceNewHelper.downloadItemDeliveryClassPrice(iView, downloadManager, branchId, silent);
    }

    public static DBManager getDbManager(DownloadDeliveryHelper deliverySpecPriceNewHelper) {
        return deliverySpecPriceNewHelper.dbManager;
    }

    public static DownLoadDialog getDialog(DownloadDeliveryHelper deliverySpecPriceNewHelper) {
        return deliverySpecPriceNewHelper.dialog;
    }
}
