/*
 * Downloads the client table from the server, using a stored version stamp to choose between a
 * full reload and an incremental fetch. download reads the stamp, sets it to "-1" when it is blank
 * or a full clear was requested, and asks the API for the rows that match that value. The single
 * onNext callback empties the local table on a "-1" fetch, upserts the returned rows and hands
 * them to resetRowVersion. Failures from the request, the callback chain or the subscription setup
 * all end in downloadFailed.
 */
package com.garsavel.merchantassistant.module.function.download;

import app.util.CommonUtils;
import com.garsavel.merchantassistant.db.bean.ClientInfo;
import com.garsavel.merchantassistant.db.bean.SystemStamp;
import com.garsavel.merchantassistant.module.function.download.helper.SystemStampHelper;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;

import java.util.List;

import io.reactivex.internal.observers.DisposableLambdaObserver;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 *   下载 客户信息 表格
 */
public class DownloadClientInfo extends AbstractDownload {

    /**
     * Key under which SystemStampHelper keeps this table's version stamp; the same key goes to
     * resetRowVersion, so the stamp that is read is the one that gets updated.
     */
    private static final String paramCode = "client";

    public DownloadClientInfo() {
        super();
    }
    public DownloadClientInfo(boolean clearAllData) {
        super(clearAllData);
    }

    @Override
    public void download() {
        try {
            SystemStamp stampBean = SystemStampHelper.getVersionStamp(paramCode);
            // A blank stamp and an explicit clear both end as "-1", which the onNext callback
            // treats as a full reload.
            if (CommonUtils.isNullOrBlank(stampBean.getParamValue())) {
                stampBean.setParamValue("-1");
            }
            if (isClearAllData()) {
                stampBean.setParamValue("-1");
            }
            Observable<List<ClientInfo>> customerList = getApi().getCustomerList(stampBean.getParamValue());
            // Passed to the observer below as the hook that runs on subscription; the 5 is
            // forwarded as is.
            DownloadSubscribeConsumer subscribeHook = new DownloadSubscribeConsumer(this, 5);
            ProgressSubscriber<List<ClientInfo>> subscriber = new ProgressSubscriber<>(new AbstractOnNextListener<List<ClientInfo>>() {
                                                    @Override
                                                    public void onNext(List<ClientInfo> o) {
                                                        // The callback reads the captured stampBean, so it
                                                        // sees the value set above; on "-1" the table is
                                                        // emptied before the insert, so rows no longer sent
                                                        // by the server are removed during a full download.
                                                        if ("-1".equals(stampBean.getParamValue())) {
                                                            getDbManager().getSession().getClientInfoDao().deleteAll();
                                                        }
                                                        if (o != null && !o.isEmpty()) {
                                                            getDbManager().getSession().getClientInfoDao().insertOrReplaceInTx(o);
                                                        }
                                                        // Runs even when the list is null or empty; the true
                                                        // flag is forwarded to resetRowVersion unchanged.
                                                        resetRowVersion(paramCode, o, true);
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        super.onError(e);
                                                        downloadFailed(e.getMessage());
                                                    }
                                                });
            try {
                // DisposableLambdaObserver calls the hook on subscription and the empty action on
                // dispose, and passes every event on to the progress subscriber.
                customerList.subscribe(new DisposableLambdaObserver<>(subscriber, subscribeHook, Functions.EMPTY_ACTION));
            } catch (NullPointerException e) {
                // A NullPointerException is rethrown as is, and the outer catch reports it.
                throw e;
            } catch (Throwable e) {
                // A fatal error is rethrown here and is not caught below, because the outer catch
                // only takes Exception; any other failure goes to the RxJava error handler and is
                // wrapped in a NullPointerException with the failure as its cause.
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(e);
                throw npe;
            }
        } catch (Exception e) {
            // Also catches failures from reading the stamp or building the request, so each of
            // them reports its message through downloadFailed.
            e.printStackTrace();
            downloadFailed(e.getMessage());
        }
    }

    /**
     * 获取表格的名称
     */
    @Override
    public String getTableName() {
        return "客户信息表";
    }
}
