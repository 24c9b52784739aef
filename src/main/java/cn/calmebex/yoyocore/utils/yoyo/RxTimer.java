package cn.calmebex.yoyocore.utils.yoyo;

import ch.f_2;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import sg.l_2;

import ug.b_2;

/**
 * 计时器
 *
 */
public class RxTimer {

    /**
     * At most one live subscription per instance; a new interval or timer is ignored while this
     * one is still running.
     */
    private b_2 mDisposable;

    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * 循环定时器
     */
    public void interval(long time, RxAction rxAction) {
        // Does nothing while an earlier timer from this instance is live; call cancel() first to
        // restart.
        if (isAvailable()) {
            // The same time is passed twice, in milliseconds.
            Observable.n(time, time, TimeUnit.MILLISECONDS, f_2.b)
                .p(tg.b_2.a())
                .a(new l_2<Long>() {

                    @Override
                    public void onSubscribe(b_2 d) {
                        // Kept so cancel() and isAvailable() can see this subscription.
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
     * True when nothing was started yet or the last subscription was disposed.
     */
    public boolean isAvailable() {
        return mDisposable == null || mDisposable.isDisposed();
    }

    /**
     * 倒计时
     */
    public void timer(long time, RxAction rxAction) {
        if (isAvailable()) {
            Observable.u(time, TimeUnit.MILLISECONDS, f_2.b)
                .p(tg.b_2.a())
                .a(new l_2<Long>() {

                    @Override
                    public void onSubscribe(b_2 d) {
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
                        // Disposing on finish makes isAvailable() true again, so the next timer()
                        // call can start.
                        cancel();
                    }

                    @Override
                    public void onComplete() {
                        cancel();
                    }
                });
        }
    }

    public interface RxAction {

        public void action(long number);
    }

}
