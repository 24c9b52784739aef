/*
 * Reads cards on Newland N910 terminals through the PBOC service, taking magnetic, IC and RF card
 * detection in one search. read stores the callback, fetches or resets the readers, then starts a
 * search that begins after a two-second delay. Detection and error events from the service either
 * report to the callback on the main thread or start a new search, so the reader keeps searching
 * until cancelled or until it stops on its own. cancelReadCard disposes the pending delayed start
 * and cancels the active check.
 */
package com.garsavel.merchantassistant.module.function.card;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.garsavel.device.devices.newland.ext.NewLandDeviceService;
import com.garsavel.merchantassistant.util.DisposableObserver1;
import com.newland.aidl.pboc.AidlCheckCardListener;
import com.newland.aidl.pboc.d_2;
import com.newland.aidl.pboc.f_2;

import java.util.concurrent.TimeUnit;

import logging.AppLog;

import io.reactivex.disposables.Disposable;

import errors.ToStringBuilderHelper;

import magcardreader.MagCardReader;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class NewLandN910Card implements ICard {
    /**
     * Set in read. fail and magCard use it, so read must run before either of them.
     */
    private ReadCardCall readCardCall;
    private f_2 emvCard;
    private MagCardReader magCardReader;
    /**
     * Holds only the most recent delayed search start. Each new search replaces it.
     */
    private Disposable disposable;

    /**
     * When true, the reader searches again after each magnetic card read.
     */
    private final boolean repeatRead;

    public NewLandN910Card(boolean isContinuation) {
        this.repeatRead = isContinuation;
    }

    /**
     * Static bridge so the onSubscribe lambda can store the disposable in the private field.
     */
    public static void callAssignDisposable(NewLandN910Card card, Disposable disposable) {
        card.assignDisposable(disposable);
    }

    /**
     * Logs the message and then delivers onError on the main thread, whichever thread reported the
     * failure.
     */
    private void fail(final String msg) {
        AppLog.log(msg);
        Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver1<Integer>() {
                    @Override
                    public void onNext(Integer s) {
                        readCardCall.onError(msg);
                    }
                });
    }

    /**
     * Fetches the readers only once. If a PBOC reader already exists, its current check is
     * cancelled so the new read starts fresh. Any exception is passed to fail.
     */
    private void initNewLandCard() {
        try {
            if (magCardReader == null) {
                magCardReader = NewLandDeviceService.getMagCardReader();
            }
            if (emvCard == null) {
                emvCard = NewLandDeviceService.getPBOC();
            } else {
                emvCard.cancelCheckCard();
            }
        } catch (Exception e) {
            e.printStackTrace();
            fail(e.getMessage());
        }
    }

    @Override
    public void read(ReadCardCall call) {
        this.readCardCall = call;
        initNewLandCard();
        // 开始寻卡
        emvSearchCard();
    }

    private void assignDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    /**
     * Disposes first so a delayed start that has not fired yet never begins, then cancels any
     * check already running.
     */
    @Override
    public void cancelReadCard() {
        if (disposable != null) {
            disposable.dispose();
        }

        if (emvCard != null) {
            try {
                emvCard.cancelCheckCard();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * EMV寻卡
     */
    public void emvSearchCard() {
        // Every search, including each restart, waits two seconds before it begins.
        Observable delayed = Observable.just(1).delay(2L, TimeUnit.SECONDS);
        io.reactivex.functions.Consumer<Disposable> onSubscribe = d -> callAssignDisposable(this, d);
        DisposableObserver1<Integer> observer = new DisposableObserver1<Integer>() {
            @Override
            public void onNext(Integer integer) {
                try {
                    if (emvCard != null) {
                        // Cancels any check still running before starting a new one with the same
                        // reader.
                        emvCard.cancelCheckCard();
                        // Enables magnetic, IC and RF detection with a timeout value of 30.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isSupportMagCard", true);
                        bundle.putBoolean("isSupportICCard", true);
                        bundle.putBoolean("isSupportRFCard", true);
                        bundle.putInt("TDKindex", -1);
                        bundle.putInt("timeout", 30);
                        bundle.putBoolean("isCheck", false);
                        ((d_2) emvCard).a(bundle, new AidlCheckCardListener() {
                            {
                                // Registers the listener as its own local binder interface, so the
                                // remote service can call back into it.
                                attachInterface(this, "com.newland.aidl.pboc.AidlCheckCardListener");
                            }

                            @Override
                            public void onFindMagCard(Bundle bundle) {
                                magCard(bundle);
                            }

                            @Override
                            public void onFindICCard() {
                            }

                            @Override
                            public void onFindRFCard() {
                                // RF cards are refused with an error, and then searching starts
                                // again.
                                fail("暂不支持此卡");
                                emvSearchCard();
                            }

                            @Override
                            public void onError(int errCode, String errMsg) throws RemoteException {
                                // Error -2 cancels the check and sends transaction 11 directly on
                                // the PBOC binder, then reads any remote exception. No new search
                                // starts after this.
                                if (errCode == -2) {
                                    emvCard.cancelCheckCard();
                                    d_2 pboc = (d_2) emvCard;
                                    Parcel data = Parcel.obtain();
                                    Parcel reply = Parcel.obtain();
                                    try {
                                        data.writeInterfaceToken("com.newland.aidl.pboc.AidlPBOC");
                                        pboc.a.transact(11, data, reply, 0);
                                        reply.readException();
                                    } finally {
                                        // Both parcels are recycled even if the transact call
                                        // throws.
                                        reply.recycle();
                                        data.recycle();
                                    }
                                } else {
                                    // Any other error is reported, and then searching starts
                                    // again.
                                    fail("刷卡失败");
                                    emvSearchCard();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onTimeout() {
                                // A timeout starts a new search with no error reported.
                                emvSearchCard();
                            }
                        });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    fail(ex.getMessage());
                }
            }
        };
        try {
            // The lambda observer passes the disposable to onSubscribe, which stores it so
            // cancelReadCard can stop the delayed start.
            delayed.subscribe(new io.reactivex.internal.observers.DisposableLambdaObserver<>(observer, onSubscribe, io.reactivex.internal.functions.Functions.EMPTY_ACTION));
        } catch (NullPointerException e) {
            // A NullPointerException is rethrown unchanged. Any other throwable is wrapped in a
            // NullPointerException by the helper.
            throw e;
        } catch (Throwable e) {
            throw ToStringBuilderHelper.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
    }

    /**
     * Uses TRACK2 if it is not empty, otherwise TRACK3, otherwise an empty string. The result is
     * delivered on the main thread. With a null bundle nothing is reported, though a repeat search
     * still starts.
     */
    private void magCard(Bundle bundle) {
        if (bundle != null) {
            AppLog.log("新大陆读磁卡成功");
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver1<Integer>() {
                        @Override
                        public void onNext(Integer s) {
                            String cardNo = "";
                            if (!TextUtils.isEmpty(bundle.getString("TRACK2"))) {
                                cardNo = bundle.getString("TRACK2");
                            } else if (!TextUtils.isEmpty(bundle.getString("TRACK3"))) {
                                cardNo = bundle.getString("TRACK3");
                            }
                            readCardCall.onMagCard(cardNo);
                        }
                    });
        }
        if (repeatRead) {
            emvSearchCard();
        }
    }
}
