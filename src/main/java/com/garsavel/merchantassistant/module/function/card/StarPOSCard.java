/*
 * Reads magnetic-stripe and contactless cards on a StarPOS terminal through its card service and
 * reports the results to a ReadCardCall. read stores the callback, binds the device service, and
 * obtains the EMV module binder once. emvSearchCard then waits two seconds, cancels any running
 * check and registers a listener. The listener restarts the search after errors, timeouts and
 * failed RF reads, and after successful reads only when repeatRead is set. On RF detection,
 * readNewLandRFCard lazily obtains the RF module, runs the key check for one sector and returns
 * three 16-byte blocks as strings, while results and errors are posted to the Android main thread.
 */
package com.garsavel.merchantassistant.module.function.card;

import android.os.IBinder;
import com.blankj.utilcode.util.LogUtils;
import android.os.IInterface;
import android.os.Parcel;

import com.garsavel.device.devices.newland.ext.StarPOSDeviceService;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.util.ByteUtil;
import com.garsavel.merchantassistant.util.DisposableObserver1;
import com.welvovan.cloudpos.aidl.emv.AidlPboc;
import com.welvovan.cloudpos.aidl.emv.d_2;

import cloudposservice.AidlDeviceService;
import cloudposservice.AidlDeviceServiceProxy;

import java.util.concurrent.TimeUnit;

import app.rfcard.RfCardInterface;
import app.rfcard.RfCardProxy;

import io.reactivex.Observable;

import magcard.MagCardInfo;

import io.reactivex.disposables.Disposable;

/**
 * read must run before the other paths report anything, because fail and the delivery observers
 * call readCardCall without a null check.
 */
public class StarPOSCard implements ICard {

    /**
     * Set on each read; every success and error callback is posted to this object on the main
     * thread.
     */
    private ReadCardCall readCardCall;
    /**
     * Holds only the subscription from the latest emvSearchCard call and is overwritten on each
     * restart, so cancelReadCard disposes just the pending two-second delay.
     */
    private Disposable disposable;
    /**
     * Obtained once through device-service transaction 9 and then reused; later reads only cancel
     * its current check before searching again.
     */
    private AidlPboc emvCard;

    //非接读卡器
    private RfCardInterface RFCard;


    /**
     * Passed to sectorToBlock; -1 disables RF reading so that every RF detection reports the
     * settings error.
     */
    private final int RFCardSectors;

    private final String RFCardKey;

    //是否需要循环扫描未读到卡牌
    private final boolean repeatRead;

    /**
     * With RFCardSectors of -1 or a key for which CommonUtils.isNullOrBlank is true, every RF card detection reports
     * the setting error.
     */
    public StarPOSCard(int RFCardSectors, String key, boolean repeatRead) {
        //非接读卡 扇区
        this.RFCardSectors = RFCardSectors;
        //非接          密钥
        this.RFCardKey = key;
        this.repeatRead = repeatRead;
    }

    /**
     * Bound lazily on the first read and kept for the later EMV and RF module lookups.
     */
    private AidlDeviceService mAidlDeviceService;

    /**
     * Makes sure the device service and EMV module exist, or cancels the running check when the
     * module is already held, so each read starts from a stopped check.
     */
    private void initNewLandCard() {
        try {
            if (mAidlDeviceService == null) {
                StarPOSDeviceService.getInstance().bindService(MyApplication.getApplication());
                mAidlDeviceService = StarPOSDeviceService.getInstance().getAidlDeviceService();
            }
            if (emvCard == null) {
                // 通过设备服务获取EMV模块的binder
                AidlDeviceServiceProxy deviceService = (AidlDeviceServiceProxy) mAidlDeviceService;
                // Raw binder call on the device service: the token names the interface,
                // transaction 9 replies with a binder, readException rethrows any error the
                // service reported, and the finally block recycles both parcels whatever happens.
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IBinder binder;
                try {
                    request.writeInterfaceToken("com.welvovan.cloudpos.aidl.AidlDeviceService");
                    deviceService.remote.transact(9, request, reply, 0);
                    reply.readException();
                    binder = reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
                // A null binder leaves emvCard null, so the delayed search callback skips the
                // check without reporting any error.
                if (binder == null) {
                    emvCard = null;
                } else {
                    // queryLocalInterface yields the object itself when it lives in this process;
                    // otherwise the binder is stored in field a of a new d_2.
                    IInterface local = binder.queryLocalInterface("com.welvovan.cloudpos.aidl.emv.AidlPboc");
                    if (local instanceof AidlPboc) {
                        emvCard = (AidlPboc) local;
                    } else {
                        d_2 proxy = new d_2();
                        proxy.a = binder;
                        emvCard = proxy;
                    }
                }
            } else {
                ((d_2) emvCard).cancelCheckCard();
            }
        } catch (Exception e) {
            // Setup exceptions are reported, but read still goes on to call emvSearchCard
            // afterwards.
            e.printStackTrace();
            fail(e.getMessage());
        }
    }

    /**
     * Initialisation runs first so that emvCard is set when the delayed callback fires two seconds
     * later.
     */
    @Override
    public void read(ReadCardCall readCardCall) {
        this.readCardCall = readCardCall;
        initNewLandCard();
        emvSearchCard();
    }

    /**
     * Stops in three separately guarded steps, so a failure in one does not skip the next: dispose
     * the pending delay, cancel the EMV check, then call isPresent on the RF module if one was
     * ever created. Errors are only printed and never reach readCardCall.
     */
    @Override
    public void cancelReadCard() {
        if (disposable != null) {
            disposable.dispose();
        }
        try {
            if (emvCard != null) {
                ((d_2) emvCard).cancelCheckCard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (RFCard != null) {
                ((RfCardProxy) RFCard).isPresent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call schedules one search attempt two seconds later on RxJava's default delay
     * scheduler; the listener callbacks call this method again to loop, until a callback stops the
     * loop or cancelReadCard disposes the delay.
     */
    public void emvSearchCard() {
        Observable delayed = Observable.just(1).delay(2L, TimeUnit.SECONDS);
        DisposableObserver1<Integer> observer = new DisposableObserver1<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        try {
                            AidlPboc card = emvCard;
                            if (card != null) {
                                ((d_2) card).cancelCheckCard();
                                card = emvCard;
                                StarPOSCheckCardListener cardListener = new StarPOSCheckCardListener() {

                                    //刷卡失败
                                    @Override
                                    public void onError(int errno) {
                                        // Reports the error and then searches again whatever
                                        // repeatRead says.
                                        fail("刷卡失败");
                                        emvSearchCard();
                                    }

                                    //不支持ic卡
                                    @Override
                                    public void onFindICCard() {

                                    }


                                    //检测到磁卡
                                    @Override
                                    public void onFindMagCard(MagCardInfo bundle) {

                                        String accountStr = "";

                                        // With a null bundle nothing is delivered, but the
                                        // repeatRead restart below still happens.
                                        if (bundle != null) {
                                            LogUtils.e("新大陆读磁卡成功");
                                            // track2 is used when CommonUtils.isNotBlank accepts it, otherwise track3.
                                            // If neither is accepted, an empty string is still
                                            // delivered.
                                            if (app.util.CommonUtils.isNotBlank(bundle.track2)) {
                                                accountStr = bundle.track2;
                                            } else if (app.util.CommonUtils.isNotBlank(bundle.track3)) {
                                                accountStr = bundle.track3;
                                            }
                                            String finalAccountStr = accountStr;
                                            // Posting to the main thread makes readCardCall run
                                            // there, whatever thread the listener was called on.
                                            Observable.just(1).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                                    .subscribe(new DisposableObserver1<Integer>() {
                                                        @Override
                                                        public void onNext(Integer integer) {
                                                            readCardCall.onMagCard(finalAccountStr);
                                                        }
                                                    });
                                        }
                                        if (repeatRead) {
                                            emvSearchCard();
                                        }
                                    }

                                    //检测到RF卡
                                    @Override
                                    public void onFindRFCard() {
                                        LogUtils.d("检到RF卡");
                                        String[] result = null;
                                        // Both settings must be usable before any RF access;
                                        // otherwise the error is reported and, with no restart
                                        // after it, the search stops.
                                        if (RFCardSectors != -1 && !app.util.CommonUtils.isNullOrBlank(RFCardKey)) {
                                            result = readNewLandRFCard(RFCardSectors, RFCardKey);
                                            if (result != null) {

                                                String[] finalResult = result;
                                                Observable.just(1).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                                        .subscribe(new DisposableObserver1<Integer>() {
                                                            @Override
                                                            public void onNext(Integer integer) {
                                                                // Elements 0 to 2 hold the sector's first block and
                                                                // the two blocks after it.
                                                                readCardCall.onRFCard(finalResult[0], finalResult[1], finalResult[2]);
                                                            }
                                                        });
                                                if (repeatRead) {
                                                    emvSearchCard();
                                                }
                                            } else { //失败
                                                // readNewLandRFCard has already reported its failure
                                                // through fail, so only a restart is needed, even
                                                // without repeatRead.
                                                emvSearchCard();
                                            }
                                        } else {
                                            fail("请设置卡扇区和密码");
                                        }
                                    }

                                    //超时
                                    @Override
                                    public void onTimeout() {
                                        // Timeouts restart the search silently, with no error
                                        // callback.
                                        emvSearchCard();
                                    }

                                    //检测到磁卡,刷卡失败
                                    @Override
                                    public void onSwipeCardFail() {
                                        // Unlike onError, no restart follows, so searching ends
                                        // until read is called again.
                                        fail("检到磁卡,刷卡失败");
                                    }

                                };
                                ((d_2) card).a(cardListener);
                            }
                        } catch (Exception e) {
                            // An exception while registering ends this attempt without a restart.
                            e.printStackTrace();
                            fail(e.getMessage());
                        }
                    }
                };
        try {
            // 订阅时保存Disposable，以便取消读卡时释放
            delayed.subscribe(new io.reactivex.internal.observers.DisposableLambdaObserver<>(observer,
                    subscription -> this.disposable = subscription, io.reactivex.internal.functions.Functions.EMPTY_ACTION));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw errors.ToStringBuilderHelper.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
    }

    /**
     * Logs msg and posts it to readCardCall.onError on the main thread; each caller decides on its
     * own whether to restart.
     */
    private void fail(String msg) {
        LogUtils.e(msg);
        Observable.just(1).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver1<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        readCardCall.onError(msg);
                    }
                });
    }

    /**
     * Returns three block strings on success, or null after reporting the cause through fail. The
     * RF module is obtained once through device-service transaction 5 and wrapped in the same way
     * as the EMV module. Transaction 1 then runs, transmitData must return 0 for the sector's
     * first block and key, and three consecutive blocks are read.
     */
    private String[] readNewLandRFCard(int sections, String psw) {
        String[] strData = null;
        try {
            if (RFCard == null) {
                // 通过设备服务获取非接读卡模块的binder
                AidlDeviceServiceProxy deviceService = (AidlDeviceServiceProxy) mAidlDeviceService;
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IBinder binder;
                try {
                    request.writeInterfaceToken("com.welvovan.cloudpos.aidl.AidlDeviceService");
                    deviceService.remote.transact(5, request, reply, 0);
                    reply.readException();
                    binder = reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
                if (binder == null) {
                    RFCard = null;
                } else {
                    IInterface local = binder.queryLocalInterface("com.welvovan.cloudpos.aidl.rfcard.AidlRFCard");
                    if (local instanceof RfCardInterface) {
                        RFCard = (RfCardInterface) local;
                    } else {
                        RfCardProxy proxy = new RfCardProxy();
                        proxy.remote = binder;
                        RFCard = proxy;
                    }
                }
            }
            // Covers a null binder from the service: the error is reported and null is returned,
            // which makes onFindRFCard restart the search.
            if (RFCard == null) {
                fail("未检到非接读卡设备实例");
                return null;
            }
            // isPresent() is the same call cancelReadCard makes on RFCard; here it runs on every read
            // before the open transaction.
            LogUtils.e("开始认证  块号:" + sections);

            ((RfCardProxy) RFCard).isPresent();
            RfCardProxy rfCardProxy = (RfCardProxy) RFCard;
            Parcel openRequest = Parcel.obtain();
            Parcel openReply = Parcel.obtain();
            try {
                openRequest.writeInterfaceToken("com.welvovan.cloudpos.aidl.rfcard.AidlRFCard");
                rfCardProxy.remote.transact(1, openRequest, openReply, 0);
                openReply.readException();
                // The int reply is read and discarded; only an exception from readException stops
                // the read here.
                openReply.readInt();
            } finally {
                openReply.recycle();
                openRequest.recycle();
            }
            //卡认证
            int block = sectorToBlock(sections);
            // key stays null for a blank password, though onFindRFCard only calls this method when
            // RFCardKey is not blank.
            byte[] key = null;
            if (!app.util.CommonUtils.isNullOrBlank(psw)) {
                // For these ERP versions the password always goes through stringToHexString,
                // whatever its length.
                if(ErpVersionType.isYuShangOrZhiYing()){
                    key = ByteUtil.hexStr2Bytes(CardUtils.stringToHexString(psw));
                }else{
                    // Outside the isYuShangOrZhiYing branch, a six-digit password goes through
                    // stringToHexString. Any other six characters are used as hex padded with
                    // "000000" to twelve characters. Every other length goes to
                    // hexStr2BytesForWaXiao. The key stays null when app.util.CommonUtils.isNullOrBlank(psw) is true.
                    if (psw.length() == 6) {
                        if (psw.matches("\\d+")) {
                            key = ByteUtil.hexStr2Bytes(CardUtils.stringToHexString(psw));
                        } else {
                            // Example: "A1B2C3" becomes the twelve-character "A1B2C3000000" before
                            // conversion.
                            key = ByteUtil.hexStr2Bytes(psw + "000000");
                        }
                    } else {
                        key = ByteUtil.hexStr2BytesForWaXiao(psw);
                    }
                }
            }
            RfCardProxy rfCardProxy2 = (RfCardProxy) RFCard;
            Parcel typeRequest = Parcel.obtain();
            Parcel typeReply = Parcel.obtain();
            // The int from transaction 7 is passed to readData, and the bytes it returns become
            // the third argument of transmitData.
            int response;
            try {
                typeRequest.writeInterfaceToken("com.welvovan.cloudpos.aidl.rfcard.AidlRFCard");
                rfCardProxy2.remote.transact(7, typeRequest, typeReply, 0);
                typeReply.readException();
                response = typeReply.readInt();
            } finally {
                typeReply.recycle();
                typeRequest.recycle();
            }
            byte[] data = ((RfCardProxy) RFCard).readData(response);
            int result = ((RfCardProxy) RFCard).transmitData((byte) block, key, data);
            LogUtils.e("新大陆RF卡认证result：" + result);
            // Any non-zero result is reported with its code appended and ends the read.
            if (result != 0) {
                fail("卡片认证失败" + result);
                return null;
            }
            // Fresh 16-byte buffers receive the blocks; data is reassigned here after its earlier
            // use in transmitData.
            data = new byte[16];
            byte[] data2 = new byte[16];
            byte[] data3 = new byte[16];
            //读块数据
            int result1 = ((RfCardProxy) RFCard).readBlock((byte) block, data);
            // The block number is narrowed to a byte before the addition, and the sum is narrowed
            // to a byte again.
            int result2 = ((RfCardProxy) RFCard).readBlock((byte) ((byte) block + 1), data2);
            int result3 = ((RfCardProxy) RFCard).readBlock((byte) ((byte) block + 2), data3);
            strData = new String[3];
            // Bytes are decoded with the platform default charset, including any zero bytes in the
            // block.
            strData[0] = new String(data);
            strData[1] = new String(data2);
            strData[2] = new String(data3);
            LogUtils.e("读块数据 result1：" + result1 + " str值：" + strData[0]);
            LogUtils.e("读块数据 result2：" + result2 + " str值：" + strData[1]);
            LogUtils.e("读块数据 result3：" + result3 + " str值：" + strData[2]);
            // The strings are built and logged before this check, but any non-zero status discards
            // them by returning null.
            if (result1 != 0 || result2 != 0 || result3 != 0) {
                fail("读块数据失败" + result1 + "," + result2 + "," + result3);
                return null;
            }
            return strData;
        } catch (Exception e) {
            e.printStackTrace();
            fail(e.getMessage());
            // strData is still null unless the exception came after it was allocated, so the
            // caller normally sees null and restarts.
            return strData;
        }
    }

    //扇区转块号
    private int sectorToBlock(int sector) {
        // Sectors below 32 span four blocks each, so sector 31 starts at block 124; from sector 32
        // on each spans sixteen, so sector 34 starts at (34-32)*16+128 = 160.
        if (sector < 32) {
            return sector * 4;
        } else {
            // 32扇区起每扇区16块，从第128块开始
            return (sector - 32) * 16 + 128;
        }
    }

    /**
     * 磁条卡自定义检测解析接口内部类
     */
    abstract class StarPOSCheckCardListener extends com.welvovan.cloudpos.aidl.emv.AidlCheckCardListener {

        {
            // Registers the listener as its own local interface under the check-card descriptor,
            // so queryLocalInterface in the same process returns this object instead of a proxy.
            attachInterface(this, "com.welvovan.cloudpos.aidl.emv.AidlCheckCardListener");
        }

        /**
         * Cancellation is ignored, so a check stopped by cancelCheckCard triggers no callback and
         * no restart.
         */
        @Override
        public void onCanceled() {

        }



        /**
         * IC card detection is ignored both here and in the listener built by emvSearchCard, so no
         * restart follows it.
         */
        @Override
        public void onFindICCard() {

        }

    }

}
