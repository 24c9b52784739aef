/*
 * Downloads the operator table for the current shop, incrementally from the version stamp stored
 * under paramCode. A blank stamp or a clear-all request sends "-1", and the local table is then
 * emptied before the reply is saved; otherwise reply rows are merged in with insertOrReplace. The
 * reply, empty or not, is then passed to resetRowVersion with paramCode.
 */
package com.garsavel.merchantassistant.module.function.download;

import app.util.CommonUtils;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.db.bean.SystemStamp;
import com.garsavel.merchantassistant.module.function.download.helper.SystemStampHelper;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;

import java.util.List;

/**
 * @description: 操作员信息表
 */
public class DownloadOperateInfo extends AbstractDownload {
    private static final String paramCode = "operator";

    public DownloadOperateInfo() {
    }

    public DownloadOperateInfo(boolean clearAllData) {
        super(clearAllData);
    }

    @Override
    public void download() {
        try {
            // Captured by the subscriber, whose onNext reads the value set here to decide between
            // a full and an incremental save.
            final SystemStamp stampBean = SystemStampHelper.getVersionStamp(paramCode);
            if (CommonUtils.isNullOrBlank(stampBean.getParamValue())) {
                stampBean.setParamValue("-1");
            }
            // A clear-all request overrides any stored stamp.
            if (isClearAllData())
                stampBean.setParamValue("-1");
            io.reactivex.Observable<List<Operator>> operatorObservable = getApi().getOperatorList(stampBean.getParamValue(), app.defaults.AppHelper.getShopCode());
            DownloadSubscribeConsumer subscribeAction = new DownloadSubscribeConsumer(this, 27);
            ProgressSubscriber<List<Operator>> subscriber = new ProgressSubscriber<>(new AbstractOnNextListener<List<Operator>>() {
                @Override
                public void onNext(List<Operator> result) {
                    // Runs on a full download even when the reply is empty.
                    if ("-1".equals(stampBean.getParamValue())) {
                        getDbManager().getSession().getOperatorDao().deleteAll();
                    }
                    if (result != null && !result.isEmpty()) {
                        // A row whose key already exists locally is overwritten.
                        getDbManager().getSession().getOperatorDao().insertOrReplaceInTx(result);//增加

                    }
                    // Called for null and empty replies as well.
                    resetRowVersion(paramCode, result, true);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    downloadFailed(e.getMessage());
                }
            });
            // 订阅失败时包装为 NullPointerException 抛出
            try {
                operatorObservable.subscribe(new io.reactivex.internal.observers.DisposableLambdaObserver<>(subscriber, subscribeAction, io.reactivex.internal.functions.Functions.EMPTY_ACTION));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                io.reactivex.plugins.RxJavaPlugins.onError(e);
                // The original throwable stays attached as the cause of this NullPointerException.
                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(e);
                throw npe;
            }


        } catch (Exception e) {
            // Any exception from building or subscribing the request is reported through
            // downloadFailed.
            e.printStackTrace();
            downloadFailed(e.getMessage());
        }
    }

    @Override
    public String getTableName() {
        return "操作员表";
    }
}
