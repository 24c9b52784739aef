/*
 * Base for downloads that each fill one local table, linked into a chain through next. start()
 * reports onStart and calls the subclass's download(). Both downloadSuccess() and downloadFailed()
 * then start the next link, so a failed table does not halt the ones after it. Subclasses fetch
 * rows with the shared static Api, write them through the DBManager, and call resetRowVersion(),
 * which stores the table's sync version in a SystemStamp before the outcome is reported. The
 * stored version is sent with the next request, and "-1" means a full download; stop() disposes
 * the request recorded through setDisposable and cuts the chain.
 */
package com.garsavel.merchantassistant.module.function.download;

import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.app.delegate.StethoAppDelegateKt;
import com.garsavel.merchantassistant.base.product.type.yunfan.YunFanFactory;
import com.garsavel.merchantassistant.base.product.type.yuyun.YuYunFactory;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.BaseDBBean;
import com.garsavel.merchantassistant.db.bean.SystemStamp;
import com.garsavel.merchantassistant.module.function.download.helper.SystemStampHelper;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.interceptor.HttpLoggingInterceptor;
import com.garsavel.merchantassistant.net.interceptor.RetryAndChangeUrlInterceptor;
import com.garsavel.merchantassistant.net.request.RowVersionReq;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.url.NetUrl;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.util.GlobeUtil;

import app.network.RequestInterceptor;
import app.util.CommonUtils;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.converter.gson.GsonConverterFactory;
import io.reactivex.disposables.Disposable;
import okhttp3.OkHttpClient;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;

// 一些静态数据的下载
public abstract class AbstractDownload {

    /**
     * Subscription of the request in flight; the subclasses set it in doOnSubscribe so stop() can
     * dispose it.
     */
    private Disposable disposable;

    /**
     * Set only by stop() and never cleared; read through isStop().
     */
    private boolean stop;

    /**
     * Outcome of the last finished run, written by downloadSuccess() or downloadFailed().
     */
    private boolean isSucceed;

    // true 时清空本地表并全部重新下载
    private boolean clearAllData;

    /**
     * Link started after this one finishes, whether it succeeded or failed; null ends the chain.
     */
    private AbstractDownload next;

    private OnDownloadListener onDownloadListener;

    // 本地表数据
    private final DBManager dbManager = GlobeUtil.dbManager;

    /**
     * Built once when the class loads and shared by every instance, so NetUrl.finalNetUrl() is
     * read only at that moment.
     */
    private static final Api api;

    static {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Connection attempts give up after 5 seconds, while reads and writes may each take up to
        // 60 seconds.
        clientBuilder.connectTimeout(5L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(60L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(60L, TimeUnit.SECONDS);
        // Application interceptors run in the order added, so the retry and URL interceptor wraps
        // the request and logging interceptors. The Flipper interceptor is a network interceptor
        // and sees each actual network call.
        clientBuilder.interceptors().add(new RetryAndChangeUrlInterceptor());
        clientBuilder.interceptors().add(new RequestInterceptor(0));
        clientBuilder.interceptors().add(new HttpLoggingInterceptor(2)); //http请求打印日志
        clientBuilder.addNetworkInterceptor(new FlipperOkhttpInterceptor(StethoAppDelegateKt.getNetWorkPlugin()));
        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(client);
        builder.baseUrl(NetUrl.finalNetUrl());
        builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        Retrofit retrofitClient = builder.build();
        api = new Api(retrofitClient);
    }

    public AbstractDownload() {
        this(false);
    }

    public AbstractDownload(boolean clearAllData) {
        this.clearAllData = clearAllData;
    }

    /**
     * 下载数据,子类实现，实现数据的下载，解析工作。
     */
    public abstract void download();

    // 获取提示
    private String getErrorTip(String msg) {
        // A null message, as from an exception without one, gets a default text that already
        // starts with the full-width colon expected after 失败.
        if (msg == null) {
            msg = "：服务器连接异常，请稍后重试！";
        }
        return msg;
    }

    private String getMsg() {
        return "下载" + getTableName();
    }

    // 表的中文名，用于进度提示
    public abstract String getTableName();

    /**
     * Finishes a download by recording the table's sync version. In YuYun mode the version comes
     * from the list itself: an empty list succeeds without touching the stamp, and a non-empty one
     * stores the row version of the item from getFromEnd(1, list), reporting success only when
     * hasFixHeader is true. Otherwise the version is asked of the server, but only when
     * hasFixHeader is true or the list is empty; with hasFixHeader false and rows present, nothing
     * is stored or reported here.
     */
    public <T extends BaseDBBean> void resetRowVersion(String stampName, List<T> list, boolean hasFixHeader) {
        if (ErpVersionType.isYuYun()) {
            if (list == null || list.isEmpty()) {
                downloadSuccess();
            } else {
                insertOrReplaceLocalSystemStamp(stampName, getYuYunRowVersion(list));
                if (hasFixHeader) {
                    downloadSuccess();
                }
            }
        } else {
            if (hasFixHeader || (list == null || list.isEmpty())) {
                // The server answer is saved and success reported asynchronously, after this
                // method has returned.
                syncItemStamp2(stampName, new OnVersionResultListener() {
                    @Override
                    public void onResult(String rowVersion) {
                        saveStampAndSucceed(stampName, rowVersion);
                    }
                }, new OnErrorListener() {
                    @Override
                    public void onError(String error) {
                        downloadFailed(error);
                    }
                });
            }
        }
    }

    // 保存同步版本并通知下载成功，itemprice 表的 -1 版本存为 0
    private void saveStampAndSucceed(String stampName, String lastSyncId) {
        // Example: stampName "itemprice" with answer "-1" stores "0", while any other table stores
        // "-1" as is, which the subclasses read as a request for a full download.
        if ("itemprice".equals(stampName) && "-1".equals(lastSyncId)) {
            lastSyncId = "0";
        }
        insertOrReplaceLocalSystemStamp(stampName, lastSyncId);
        downloadSuccess();
    }

    public boolean isStop() {
        return stop;
    }

    public Disposable getDisposable() {
        return disposable;
    }

    public boolean isSucceed() {
        return isSucceed;
    }

    public boolean hasNext() {
        return next != null;
    }

    public void setNext(AbstractDownload next) {
        this.next = next;
    }

    public AbstractDownload getNext() {
        return next;
    }

    public boolean isClearAllData() {
        return clearAllData;
    }

    public void setClearAllData(boolean clearAllData) {
        this.clearAllData = clearAllData;
    }

    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    /** The request just subscribed becomes the one that stop() disposes. */
    public void addDisposable(Disposable disposable) {
        setDisposable(disposable);
    }

    public void setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
    }

    /**
     * Marks failure and reports "下载" + table name + "失败" + the message, then still starts the next
     * link. Example: a null message for 收银员表 gives "下载收银员表失败：服务器连接异常，请稍后重试！".
     */
    public void downloadFailed(String msg) {
        isSucceed = false;
        if (onDownloadListener != null) {
            msg = getMsg() + "失败" + getErrorTip(msg);
            onDownloadListener.onFailed(this, msg);
        }
        if (hasNext()) {
            getNext().start();
        }
    }

    /**
     * Reached from resetRowVersion only after the stamp has been stored, so the next link starts
     * with this table's version already saved.
     */
    public void downloadSuccess() {
        isSucceed = true;
        if (onDownloadListener != null) {
            onDownloadListener.onSuccess(this, getMsg());
        }
        if (hasNext()) {
            getNext().start();
        }
    }

    /**
     * onStart is reported before download(), so listeners see the start even when download() fails
     * at once.
     */
    public void start() {
        if (onDownloadListener != null) {
            onDownloadListener.onStart(this, getMsg());
        }
        download();
    }

    /**
     * Disposing drops the pending callback, and clearing next keeps any later success or failure
     * from starting further links.
     */
    public void stop() {
        stop = true;
        if (disposable != null) {
            disposable.dispose();
        }
        setNext(null);
    }

    public void onProgress(String msg, int percent) {
        if (onDownloadListener != null) {
            onDownloadListener.onProgress(this, msg, percent);
        }
    }

    public Api getApi() {
        return api;
    }

    public DBManager getDbManager() {
        return dbManager;
    }

    /**
     * Maps a branch id to the form the active ERP variant uses; other variants get it unchanged.
     */
    public String getFinalBranchId(String branchId) {
        if (ErpVersionType.isYuYun()) {
            return YuYunFactory.getShopId(branchId);
        } else if (ErpVersionType.isYunFan()) {
            return YunFanFactory.getRealBranchId(branchId);
        }

        return branchId;
    }

    public void syncItemStamp2(String stampName, OnVersionResultListener onVersionResultListener, OnErrorListener errorListener) {
        rowVersion(stampName, onVersionResultListener, errorListener);
    }

    /**
     * A blank code is ignored, and a blank version is stored as "-1". The stamp object from
     * SystemStampHelper takes the new value and is written with insertOrReplace.
     */
    public void insertOrReplaceLocalSystemStamp(String paramCode, String version) {
        if (CommonUtils.isNotBlank(paramCode)) {
            if (CommonUtils.isNullOrBlank(version)) {
                version = "-1";
            }

            SystemStamp systemStamp = SystemStampHelper.getVersionStamp(paramCode);
            systemStamp.setParamValue(version);
            insertOrReplaceLocalSystemStamp(systemStamp);
        }
    }

    /**
     * Callers pass a non-empty list, as resetRowVersion checks this before calling.
     */
    public <T extends BaseDBBean> String getYuYunRowVersion(List<T> list) {
        BaseDBBean downloadCheckStamp = (BaseDBBean) AdapterHelpers.getFromEnd(1, list);
        return downloadCheckStamp.getRowVersion();
    }

    /**
     * Only in YuYun mode is the given version replaced by the list's own; a value of zero becomes
     * a fixed substitute, and a non-numeric one makes Integer.parseInt throw
     * NumberFormatException. Other modes return rowVersion unchanged.
     */
    public <T extends BaseDBBean> String getRowVersion(String rowVersion, List<T> list) {
        if (ErpVersionType.isYuYun()) {
            rowVersion = getYuYunRowVersion(list);
            if (Integer.parseInt(rowVersion) == 0) {
                rowVersion = "22011";
            }

        }

        return rowVersion;
    }

    public void insertOrReplaceLocalSystemStamp(SystemStamp systemStamp) {
        if (systemStamp != null) {
            dbManager.getSession().getSystemStampDao().insertOrReplace(systemStamp);
        }
    }

    /**
     * Asks the server for the table's current version and passes it to listener, turning a null or
     * blank answer into "-1". Errors go to onErrorListener with the exception message, which may
     * be null. This subscription does not go through setDisposable.
     */
    private void rowVersion(final String stampName, final OnVersionResultListener listener,
                            final OnErrorListener onErrorListener) {
        RowVersionReq rowVersionReq = new RowVersionReq();
        rowVersionReq.TableName = stampName;
        rowVersionReq.sig = "";
        api.requesRowVersion(stampName).subscribe(new ProgressSubscriber<String>(MyApplication.getContext(), false, new AbstractOnNextListener<String>() {

            @Override
            public void onNext(String o) {
                if (listener != null) {
                    String version = "-1";
                    if (!CommonUtils.isNullOrBlank(o)) {
                        version = o;
                    }
                    listener.onResult(version);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base handler runs first, then the error is handed on.
                super.onError(e);
                if (onErrorListener != null) {
                    onErrorListener.onError(e.getMessage());
                }
            }
        }));
    }

    public interface OnVersionResultListener {
        void onResult(String rowVersion);
    }

    public interface OnErrorListener {
        void onError(String msg);
    }

    /**
     * Progress callbacks for the caller; each one passes the download it came from.
     */
    public interface OnDownloadListener {
        void onStart(AbstractDownload download, String msg);

        void onProgress(AbstractDownload download, String msg, int totalNumber);

        void onSuccess(AbstractDownload download, String msg);

        void onFailed(AbstractDownload download, String msg);
    }

}
