/*
 * Wraps RxJava network calls. Each public factory returns an ObservableTransformer that delegates
 * to a raw-typed transformXxx method, which unpacks the result with map or flatMap and usually
 * passes through applySchedulers for io work and main-thread delivery. ApiResultUtils decides
 * success, logout and failure. checkResult is the common gate for HttpResult, while the Weixi,
 * ExtInfo and YouShu variants have their own checks. Failures surface as stream errors, and a
 * logout also opens the login page before the error is sent.
 */
package com.garsavel.merchantassistant.net.utils;

import com.garsavel.merchantassistant.net.exception.CodeException;
import com.garsavel.merchantassistant.net.exception.CodeException2;
import com.garsavel.merchantassistant.net.exception.LoginExpiredException;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.httpResult.HttpResultExtInfo;
import com.garsavel.merchantassistant.net.httpResult.HttpResultWeixi;
import com.garsavel.merchantassistant.net.httpResult.HttpYSResult;
import com.garsavel.merchantassistant.net.response.BaseData1;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx 网络请求的线程切换与返回结果的拆包
 * ioMain: 请求在 io 线程，结果回到主线程；ioToIo: 结果留在 io 线程。
 * xxxMap: 成功时取出 Data，失败时以 CodeException 结束（注销时 LoginExpiredException，并跳转登录页）。
 */
public class RxNetUtils {

    /**
     * 线程切换：io 线程请求，主线程接收
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        // Same transformer as ioMain; both only apply applySchedulers.
        return RxNetUtils::applySchedulers;
    }

    public static <T> ObservableTransformer<T, T> ioMain() {
        return RxNetUtils::applySchedulers;
    }

    public static <T> ObservableTransformer<T, T> ioToIo() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    /**
     * 返回 HttpResult 的 Data
     */
    public static <T> ObservableTransformer<HttpResult<T>, T> ioMainMap() {
        return upstream -> transformResult(upstream);
    }

    /**
     * 在 io 线程拆包，结果也留在 io 线程
     */
    public static <T> ObservableTransformer<HttpResult<T>, T> ioToIoMap() {
        // flatMap with createData lets a successful result whose Data is null complete without any
        // item instead of failing.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .flatMap(result -> RxNetUtils.<T>unwrapResult(result))
                .observeOn(Schedulers.io());
    }

    /**
     * 拆包后的结果留在发出请求的线程上
     */
    public static <T> ObservableTransformer<HttpResult<T>, T> ioMainMapThreadResp() {
        // Differs from ioMainMap only by leaving out observeOn.
        return upstream -> transformResponse(upstream);
    }

    /**
     * 成功时原样返回整个结果
     */
    public static <T> ObservableTransformer<T, T> ioMainWithSucceedStatus() {
        return upstream -> transformHttpResult(upstream);
    }

    /**
     * 返回 Data 中 DATA_1 的列表（没有列表时为空列表）
     */
    public static <T> ObservableTransformer<HttpResult<BaseData1<T>>, List<T>> ioData1ListMap() {
        // A failed result ends the stream with an error; a missing Data or list becomes an empty
        // ArrayList rather than null.
        return upstream -> transformData(upstream);
    }

    /**
     * 返回 Data 中 DATA_1 的唯一对象
     */
    public static <T> ObservableTransformer<HttpResult<BaseData1<T>>, T> ioData1SingleMap() {
        // A successful result without a single object still fails, with CodeException.
        return upstream -> transformBody(upstream);
    }

    /**
     * 返回 HttpResultWeixi 的 data
     */
    public static <T, EXT> ObservableTransformer<HttpResultWeixi<T, EXT>, T> ioMainMapWeixin() {
        // Uses map, and RxJava's map rejects null, so a successful result with null data ends with
        // an error instead of completing empty as ioMainMap does.
        return upstream -> transformWeixiData(upstream);
    }

    /**
     * HttpResultWeixi 转换为 HttpResult
     */
    public static <T, EXT> ObservableTransformer<HttpResultWeixi<T, EXT>, HttpResult<T>> rxWeixinToHttpResult() {
        // No success check here: any failure is carried inside the built HttpResult, for a later
        // checkResult.
        return upstream -> transformWeixiResult(upstream);
    }

    /**
     * HttpResultWeixi 转换为 HttpResult，extInfo 作为 Data
     */
    public static <T, EXT> ObservableTransformer<HttpResultWeixi<T, EXT>, HttpResult<EXT>> rxExtInfoToData() {
        return upstream -> transformHttpBody(upstream);
    }

    /**
     * 返回 HttpResultExtInfo 的 ExtInfo
     */
    public static <T> ObservableTransformer<HttpResultExtInfo<T>, T> ioMainMapToExtInfo() {
        // The flatMap sits upstream of the scheduler switch, so unwrapExtInfo runs on the io
        // thread.
        return upstream -> applySchedulers(upstream.flatMap(result -> RxNetUtils.<T>unwrapExtInfo(result)));
    }

    /**
     * 有数的返回结果
     */
    public static <T> ObservableTransformer<HttpYSResult<T>, T> youShuIoMainMap() {
        return upstream -> transformYsResult(upstream);
    }

    /**
     * 发出一个数据后结束；数据为空时只结束
     */
    public static <T> Observable<T> createData(final T t) {
        // The emitter runs on each subscription; a null value gives only onComplete, so
        // subscribers see no onNext.
        return Observable.create(emitter -> {
            try {
                if (t != null) {
                    emitter.onNext(t);
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    // ---- 各转换器的实现 ----

    public static <T> Observable<T> applySchedulers(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Raw types let one implementation serve every element type. The casts inside the lambdas
     * throw ClassCastException, which ends the stream with an error, when an item is of another
     * type.
     */
    public static ObservableSource transformDefault(Observable upstream) {
        return applySchedulers(upstream);
    }

    public static ObservableSource composeDefault(Observable upstream) {
        return applySchedulers(upstream);
    }

    public static ObservableSource transformResult(Observable upstream) {
        return applySchedulers(upstream.flatMap(result -> unwrapResult((HttpResult) result)));
    }

    public static ObservableSource composeResult(Observable upstream) {
        return transformResult(upstream);
    }

    public static ObservableSource transformResponse(Observable upstream) {
        return upstream.subscribeOn(Schedulers.io()).flatMap(RxNetUtils::mapResponse);
    }

    public static ObservableSource transformHttpResult(Observable upstream) {
        return applySchedulers(upstream.map(RxNetUtils::mapValue));
    }

    public static ObservableSource transformData(Observable upstream) {
        return applySchedulers(upstream.map(result -> mapData(result)));
    }

    public static ObservableSource composeData(Observable upstream) {
        return transformData(upstream);
    }

    public static ObservableSource transformBody(Observable upstream) {
        return applySchedulers(upstream.map(result -> mapHttpData((HttpResult) result)));
    }

    public static ObservableSource transformWeixiData(Observable upstream) {
        return applySchedulers(upstream.map(result -> mapWeixiData((HttpResultWeixi) result)));
    }

    public static ObservableSource transformWeixiResult(Observable upstream) {
        return applySchedulers(upstream.map(result -> mapWeixiResult((HttpResultWeixi) result)));
    }

    public static ObservableSource transformHttpBody(Observable upstream) {
        return applySchedulers(upstream.map(result -> mapWeixiBody((HttpResultWeixi) result)));
    }

    public static ObservableSource transformYsResult(Observable upstream) {
        return applySchedulers(upstream.map(result -> mapYsResult((HttpYSResult) result)));
    }

    /**
     * 成功时发出 Data，注销时跳转登录页并以 LoginExpiredException 结束，其它失败以 CodeException 结束
     */
    public static <T> Observable<T> unwrapResult(HttpResult<T> result) {
        try {
            // Any exception from checkResult is returned as an error Observable, so flatMap
            // callers always receive a source rather than a thrown exception.
            return createData(checkResult(result).getData());
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    public static <T> Observable<T> unwrapExtInfo(HttpResultExtInfo<T> result) {
        // Success is judged on the success flag together with statusNo.
        if (result != null && ApiResultUtils.isSucceeded(result.getSuccess(), result.getStatusNo())) {
            return createData(result.getExtInfo());
        }
        // On logout the login page also opens, but the error stays CodeException2, unlike the
        // LoginExpiredException that checkResult throws.
        if (result != null && ApiResultUtils.isLogout(result.getStatusNo())) {
            ApiResultUtils.startLoginPage(result.getMessage());
        }
        return Observable.error(new CodeException2(result));
    }

    public static Observable mapResponse(Object result) {
        return unwrapResult((HttpResult) result);
    }

    /**
     * 成功时返回结果本身
     */
    public static <T> HttpResult<T> checkResult(HttpResult<T> result) throws Exception {
        // Success is tested before logout, so a result counted as both passes; a null result skips
        // both tests and gives CodeException.
        if (result != null && ApiResultUtils.isSucceeded(result)) {
            return result;
        }
        if (result != null && ApiResultUtils.isLogout(result)) {
            ApiResultUtils.startLoginPage(result.getMessage());
            throw new LoginExpiredException(result);
        }
        throw new CodeException(result);
    }

    /**
     * HttpResult 须成功；其它类型的结果原样返回
     */
    public static Object mapValue(Object result) throws Exception {
        if (result instanceof HttpResult) {
            // Items that are not HttpResult pass through unchanged, so only HttpResult failures
            // end the stream.
            return checkResult((HttpResult) result);
        }
        return result;
    }

    public static Object mapData(Object result) throws Exception {
        // Data must be a BaseData1, otherwise the cast throws.
        BaseData1 data = (BaseData1) checkResult((HttpResult) result).getData();
        List list = data == null ? null : data.getList();
        return list == null ? new ArrayList<>() : list;
    }

    public static Object mapHttpResult(HttpResult result) throws Exception {
        return checkResult(result);
    }

    public static Object mapHttpData(HttpResult result) throws Exception {
        BaseData1 data = (BaseData1) checkResult(result).getData();
        Object single = data == null ? null : data.getSingle();
        if (single == null) {
            throw new CodeException(result);
        }
        return single;
    }

    public static Object mapHttpBody(HttpResult result) throws Exception {
        return checkResult(result).getData();
    }

    public static Object mapWeixiData(HttpResultWeixi result) throws Exception {
        if (HttpResultWeixi.isSucceed(result)) {
            return result.getData();
        }
        throw weixiError(result);
    }

    public static Object mapWeixiResult(HttpResultWeixi result) {
        return toHttpResult(result, result.getData());
    }

    public static Object mapWeixiBody(HttpResultWeixi result) {
        return toHttpResult(result, result.getExtInfo());
    }

    /**
     * Unpacking and error handling are left to HttpYSResult.handleResult.
     */
    public static Object mapYsResult(HttpYSResult result) {
        return result.handleResult();
    }

    private static Exception weixiError(HttpResultWeixi result) {
        // Logout is checked first; the login page opens with no message and the exception carries
        // no result.
        if (result != null && ApiResultUtils.isLogout(result.getStatusNo())) {
            ApiResultUtils.startLoginPage(null);
            return new LoginExpiredException(null);
        }
        if (result == null) {
            // The cast selects the CodeException constructor that takes an HttpResult rather than
            // the one taking a String.
            return new CodeException((HttpResult) null);
        }
        // The message prefers errMsg and falls back to msg.
        return new CodeException(result.getErrMsg() != null ? result.getErrMsg() : result.getMsg());
    }

    /**
     * 状态码 code 放在 StatusNo 中，成功（"0000"）时 ApiResultUtils.isSucceededWeixin 成立
     */
    private static <D> HttpResult<D> toHttpResult(HttpResultWeixi weixi, D data) {
        HttpResult<D> result = new HttpResult<>();
        // Code "0000" gives success even when isOk is false, and code "9" with isOk true also
        // succeeds, with statusNo "9". A null code falls back to the statusNo of the Weixi result.
        boolean ok = "0000".equals(weixi.getCode());
        result.setSuccess(ok || weixi.isOk());
        result.setStatusNo(weixi.getCode() != null ? weixi.getCode() : weixi.getStatusNo());
        result.setMessage(weixi.getErrMsg() != null ? weixi.getErrMsg() : weixi.getMsg());
        result.setData(data);
        return result;
    }
}
