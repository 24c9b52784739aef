/*
 * Schedules a one-shot delay or a repeating period on RxJava's computation scheduler and hands
 * each emission to an RxAction on the Android main thread. timer and interval both keep their
 * subscription in the single mDisposable field. isAvailable lets a new schedule start only when no
 * handle is held or the held one is disposed, so calls made one after another on one instance run
 * one schedule at a time. An interval keeps firing until cancel is called, while a timer disposes
 * its own handle once it completes.
 */
package cn.calmebex.yoyouicore.utils;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

/**
 * 计时器 不保证线程安全
 */


public class RxTimer {

    private Disposable mDisposable;

    /**
     * Does nothing when nothing was scheduled or the handle is already disposed.
     */
    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    public void interval(long milliseconds, final RxAction rxAction){
        // A second call while a schedule is live is silently ignored.
        if(isAvailable()){
            // The first tick comes after one full period, not at once: interval(1000, a) calls a
            // with 0 at about 1 s, then 1 at 2 s, and so on.
            Observable.interval(milliseconds,milliseconds, TimeUnit.MILLISECONDS,Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The handle is stored before any onNext, so isAvailable reports false
                            // from here until cancel.
                            mDisposable=d;
                        }

                        @Override
                        public void onNext(Long number) {
                            if (rxAction!=null){
                                rxAction.action(number);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * milliseconds毫秒后执行next操作
     */
    public void timer(long milliseconds, final RxAction rxAction) {
        if (isAvailable()) {
            // Emits a single 0 after the delay, then completes.
            Observable.timer(milliseconds,TimeUnit.MILLISECONDS,Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            if (rxAction != null) {
                                rxAction.action(aLong);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            cancel();
                        }

                        @Override
                        public void onComplete() {
                            // Disposing on completion makes isAvailable true again, so the same
                            // instance can schedule another timer.
                            cancel();
                        }
                    });
        }
    }

    public boolean isAvailable() {
        // A null handle means nothing was ever started; otherwise the instance is free only once
        // its last schedule was disposed.
        if (mDisposable == null) return true;
        return mDisposable.isDisposed();
    }

    public interface RxAction {
        /**
         * number is the emission index, which starts at 0 for both timer and interval.
         */
        void action(long number);
    }
}
