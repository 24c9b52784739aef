/*
 * Reads, deletes and fetches the per-table version stamps kept in the SystemStamp table, keyed by
 * ParamCode. getVersionStamp never returns null: a missing or failing lookup yields an unsaved
 * stamp with an empty value, which callers treat like "-1" as never downloaded. getRowVersionNew
 * asks the server for a stamp and maps a blank reply to "-1" before handing it to the listener.
 */
package com.garsavel.merchantassistant.module.function.download.helper;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.SystemStamp;
import com.garsavel.merchantassistant.db.bean.SystemStampDao;
import com.garsavel.merchantassistant.module.function.download.AbstractDownload;
import com.garsavel.merchantassistant.net.request.GetDownStampNewReq;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.ktExpand.ExceptionLogKt;

import org.greenrobot.greendao.AbstractDao;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class SystemStampHelper {

    /**
     * Taken from GlobeUtil when the class loads, so GlobeUtil.dbManager must be set before first
     * use.
     */
    private static final DBManager dbManager = GlobeUtil.dbManager;

    /**
     * Deletes every stamp, so every table counts as never downloaded.
     */
    public static void clearAllTableVersionStamp() {
        dbManager.getSession().getSystemStampDao().deleteAll();
    }

    public static void clearSpecTableVersionStamp(String key) {
        AbstractDao abstractDao = dbManager.getSession().getSystemStampDao();
        try {
            QueryBuilder queryBuilder = abstractDao.queryBuilder();
            // A null key is matched as empty. unique() throws if more than one row shares the
            // code; that case is only printed, and the rows stay in place.
            queryBuilder.where(SystemStampDao.Properties.ParamCode.eq(key == null ? "" : key), new WhereCondition[0]);
            SystemStamp systemStamp = (SystemStamp) queryBuilder.build().unique();
            if (systemStamp != null)
                abstractDao.delete(systemStamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getRowVersionNew(GetDownStampNewReq getDownStampNewReq,
                                        final AbstractDownload.OnVersionResultListener listener,
                                        final AbstractDownload.OnErrorListener onErrorListener) {
        GlobeUtil.api.getDownStampNew(getDownStampNewReq)
                .subscribe(new ProgressSubscriber<>(MyApplication.getContext(), false, new AbstractOnNextListener<String>() {
                    @Override
                    public void onNext(String s) {
                        if (listener != null) {
                            String stamp;
                            // A null or blank reply becomes "-1", the value used elsewhere in
                            // these helpers for data not yet downloaded.
                            if (CommonUtils.isNullOrBlank(s)) {
                                stamp = "-1";
                            } else {
                                stamp = s;
                            }
                            listener.onResult(stamp);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The superclass handles the error first; the listener then receives only
                        // the message, which may be null.
                        super.onError(e);
                        if (onErrorListener != null) {
                            onErrorListener.onError(e.getMessage());
                        }
                    }
                }));
    }

    public static SystemStamp getVersionStamp(String paramCode) {
        SystemStamp systemStamp = null;
        try {
            DBManager dbManager = GlobeUtil.dbManager;
            // Detaching cached stamps makes the query return the row as it is stored now, rather
            // than an object cached from an earlier read.
            dbManager.getSession().getSystemStampDao().detachAll();
            QueryBuilder queryBuilder = dbManager.getSession().getSystemStampDao().queryBuilder();
            queryBuilder.where(SystemStampDao.Properties.ParamCode.eq(paramCode == null ? "" : paramCode), new WhereCondition[0]);
            systemStamp = (SystemStamp) queryBuilder.build().unique();
        } catch (Exception e) {
            // Lookup errors, including more than one row for the code, are logged to file and fall
            // through to the default stamp.
            ExceptionLogKt.logFile(e);
        } finally {
            // The default stamp is not saved; it carries the requested code and an empty value.
            if (systemStamp == null) {
                systemStamp = new SystemStamp();
                systemStamp.setParamCode(paramCode);
                systemStamp.setParamValue("");
            }
        }
        return systemStamp;
    }

}
