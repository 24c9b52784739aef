/*
 * RxJava observer base that ignores completion and writes any error to the log file through
 * ExceptionLogKt, so subclasses only implement onNext.
 */
package com.garsavel.merchantassistant.util;

import com.garsavel.merchantassistant.util.ktExpand.ExceptionLogKt;

import io.reactivex.observers.DisposableObserver;

/**
 * DisposableObserver 基类
 */
@Deprecated
public abstract class DisposableObserver1<T> extends DisposableObserver<T> {

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        ExceptionLogKt.logFile(e);
    }

    @Override
    public abstract void onNext(T t);
}
