/*
 * Downloads the permission table for the current shop in one request and replaces the local table
 * with it. Any non-null reply, even an empty list, clears the table first, while a null reply
 * leaves it untouched. Success is reported after any reply, and errors from the request or the
 * subscription report failure.
 */
package com.garsavel.merchantassistant.module.function.download;

import com.garsavel.merchantassistant.db.bean.OperGrant;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;

import java.util.List;

/**
 * @description: 权限表
 */
public class DownloadOperGrantInfo extends AbstractDownload {

    public DownloadOperGrantInfo() {
    }

    public DownloadOperGrantInfo(boolean clearAllData) {
        super(clearAllData);
    }

    @Override
    public void download() {
        try {
            // No version stamp is sent, so every run is a full download for the shop code from
            // AppHelper.
            io.reactivex.Observable<List<OperGrant>> operGrantObservable = getApi().getOperGrant(app.defaults.AppHelper.getShopCode());
            DownloadSubscribeConsumer subscribeAction = new DownloadSubscribeConsumer(this, 26);
            ProgressSubscriber<List<OperGrant>> subscriber = new ProgressSubscriber<List<OperGrant>>(new AbstractOnNextListener<List<OperGrant>>() {
                @Override
                public void onNext(List<OperGrant> result) {
                    if (result != null) {
                        // Clearing first means permissions missing from the reply do not remain
                        // locally.
                        getDbManager().getSession().getOperGrantDao().deleteAll();
                        getDbManager().getSession().getOperGrantDao().insertOrReplaceInTx(result);
                    }
                    downloadSuccess();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    downloadFailed(e.getMessage());
                }
            });
            // 订阅失败时包装为 NullPointerException 抛出
            try {
                // A throwable during subscribe leaves as a NullPointerException carrying the
                // original cause, which the outer catch reports through downloadFailed.
                operGrantObservable.subscribe(new io.reactivex.internal.observers.DisposableLambdaObserver<>(subscriber, subscribeAction, io.reactivex.internal.functions.Functions.EMPTY_ACTION));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                io.reactivex.plugins.RxJavaPlugins.onError(e);
                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(e);
                throw npe;
            }

        } catch (Exception e) {
            e.printStackTrace();
            downloadFailed(e.getMessage());
        }
    }

    @Override
    public String getTableName() {
        return "权限表";
    }
}
