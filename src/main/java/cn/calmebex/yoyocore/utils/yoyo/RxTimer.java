/*
 * Runs a repeating or one-shot delay on the RxJava computation scheduler and delivers each tick to
 * the Android main thread. Both modes store their subscription in one shared Disposable.
 * isAvailable gates every start, so only one timer runs per instance, and a start request made
 * while one is active is silently ignored. cancel disposes the current subscription and frees the
 * instance for the next start.
 */
package cn.calmebex.yoyocore.utils.yoyo;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

/**
 * 计时器
 *
 */
public class RxTimer {

    /**
     * Set in onSubscribe by whichever mode started last. It is shared by interval and timer, and
     * cancel, isAvailable and both start methods read it.
     */
    private Disposable mDisposable;

    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * 循环定时器
     */
    public void interval(long time, RxAction rxAction) {
        // Ignores the call while an earlier interval or timer is still running. An interval never
        // completes by itself, so it blocks later starts until cancel is called.
        if (isAvailable()) {
            // The first tick comes after time ms and then repeats every time ms. With time=500,
            // action gets 0 at 500 ms, 1 at 1000 ms, and so on.
            Observable.interval(time, time, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored during subscribe, before any tick, so cancel works from the
                        // moment the start method returns.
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

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        }
    }

    /**
     * True before the first start and after the stored subscription has been disposed.
     */
    public boolean isAvailable() {
        return mDisposable == null || mDisposable.isDisposed();
    }

    /**
     * 倒计时
     */
    public void timer(long time, RxAction rxAction) {
        if (isAvailable()) {
            // Emits the single value 0 once, after time ms, and then completes.
            Observable.timer(time, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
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
                        // Disposing on completion or error makes isAvailable true again, so the
                        // same instance can start another timer.
                        cancel();
                    }
                });
        }
    }

    public interface RxAction {

        public void action(long number);
    }

}
