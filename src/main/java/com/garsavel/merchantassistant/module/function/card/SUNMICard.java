/*
 * Reads swiped, contact and contactless cards through a Sunmi reader's ReadCardOptV2 and hands the
 * results to a ReadCardCall. read() stores the callback and calls checkCard(), which after a
 * 2-second delay powers the reader off, cancels any pending check and starts a new check for the
 * types in allType. The reader answers through mCheckCardCallback; each handler pulls out the card
 * data and posts it to readCardCall on the Android main thread. Mifare cards go through
 * readCard(), which unlocks a sector with m1Auth() and reads three of its blocks. Errors go
 * through fail(); some paths restart detection, and cancelReadCard() clears the callback and stops
 * the reader.
 */
package com.garsavel.merchantassistant.module.function.card;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import app.util.CommonUtils;

import com.garsavel.device.devices.sunmi.SunmiDevice;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.util.ByteUtil;
import com.garsavel.merchantassistant.util.DisposableObserver1;
import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2;
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;


import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import logging.AppLog;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public class SUNMICard implements ICard {

    /**
     * Bitwise OR of the four card types, so a single checkCard call watches for any of them; the
     * same mask is used for every cardOff.
     */
    public final static int allType = AidlConstants.CardType.MAGNETIC.getValue() |
            AidlConstants.CardType.MIFARE.getValue() |
            AidlConstants.CardType.SLE4442.getValue() |
            AidlConstants.CardType.SLE4428.getValue();

    /**
     * A value of -1 means no sector is set, and findRFCard then reports an error instead of
     * reading.
     */
    private final int RFCardSectors;
    /**
     * How this key text is turned into key bytes depends on the ErpVersionType branch taken in
     * m1Auth; a blank key counts as not set.
     */
    private final String RFCardKey;
    /**
     * When true, each successful swipe restarts detection so the next card is caught without
     * another read() call.
     */
    private final boolean repeatRead;
    private final ReadCardOptV2 mReadCardOptV2;
    /**
     * Null when no read is active or after cancelReadCard; every delivery checks it on the main
     * thread, so results that arrive after cancelling are dropped.
     */
    private ReadCardCall readCardCall;
    /**
     * Holds the subscription of the latest delayed checkCard so cancelReadCard can stop a restart
     * that has not fired yet.
     */
    private Disposable disposable;
    /**
     * Never reset in this code, so onError restarts detection only for the first five errors this
     * instance sees.
     */
    private int errorCount;

    public SUNMICard(int rfCardSectors, String rfCardKey, boolean repeatRead) {
        RFCardSectors = rfCardSectors;
        RFCardKey = rfCardKey;
        this.repeatRead = repeatRead;
        mReadCardOptV2 = SunmiDevice.getReadCardOptV2();
    }

    /**
     * The reader calls these methods itself; each result is moved to the main thread with
     * Observable.just(1).observeOn so that readCardCall is only used there.
     */
    private final CheckCardCallbackV2 mCheckCardCallback = new CheckCardCallbackV2.Stub() {
        @Override
        public void findMagCard(Bundle info) {
            //读取磁条卡
            String track1 = info.getString("TRACK1");
            String track2 = info.getString("TRACK2");
            String track3 = info.getString("TRACK3");
            AppLog.log("读取磁条卡成功");
            //结束操作
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver1<Integer>() {
                        @Override
                        public void onNext(Integer value) {
                            // Track 2 is preferred, then track 3. If both are blank, an empty
                            // string is delivered. Track 1 is not used.
                            String data = "";
                            if (CommonUtils.isNotBlank(track2)) {
                                data = track2;
                            } else if (CommonUtils.isNotBlank(track3)) {
                                data = track3;
                            }
                            if (readCardCall != null) {
                                readCardCall.onMagCard(data);
                            }
                        }
                    });
            // The restart is scheduled at once, while the delivery above is still waiting in the
            // main-thread queue.
            if (repeatRead) {
                //如果是重复读取则再启动一次
                checkCard();
            }
        }

        @Override
        public void findRFCard(String uuid) {
            //读取射频卡
            if (RFCardSectors != -1 && !CommonUtils.isNullOrBlank(RFCardKey)) {
                AppLog.log("开始认证  扇区:" + RFCardSectors);
                // Runs on the callback's thread and returns null when authentication fails or when
                // none of the three blocks could be read; in that case detection restarts, while a
                // successful read does not restart it.
                String[] strings = readCard(RFCardSectors, RFCardKey);
                //结束操作
                if (strings != null) {
                    Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DisposableObserver1<Integer>() {
                                @Override
                                public void onNext(Integer integer) {
                                    if (readCardCall != null) {
                                        // An entry is null when the read of that block failed.
                                        readCardCall.onRFCard(strings[0], strings[1], strings[2]);
                                    }
                                }
                            });
                } else {
                    checkCard();
                }
            } else {
                fail("请设置卡扇区和密码");
            }

        }

        // Only logs the ATR; nothing is delivered and detection is not restarted.
        @Override
        public void findICCard(String atr) {
            //读取IC
            AppLog.log("findICCard atr = " + atr);
        }

        @Override
        public void findICCardEx(Bundle info) throws RemoteException {
            //读取接触式IC卡

            int cardType = info.getInt("cardType");
            String atr = info.getString("atr");
            AppLog.log("findICCardEx cardType = " + cardType);
            AppLog.log("findICCardEx atr = " + atr);
            // Only SLE4442 cards have their data read; any other contact card delivers its ATR
            // string.
            if (cardType == AidlConstants.CardType.SLE4442.getValue()) {
                byte[] cmd = new byte[128];
                int result = mReadCardOptV2.sleReadData(0x1f, 0x37, cmd);
                AppLog.log("读取接触式IC卡,code:" + result);
                if (result < 0) {
                    //失败
                    fail("读卡失败，请重试！");
                    checkCard();
                } else {
                    // Data from 20 characters on has "%" removed and is cut to at most 20 characters.
                    // Shorter data keeps only the text before the first "%". Both paths then drop
                    // "*".
                    String data = new String(cmd).trim();
                    AppLog.log("未处理 data = " + data);
                    // Example: "12345%6789" is under 20 characters and becomes "12345";
                    // "1234*5678%901234567890%" becomes "1234*5678901234567890", is cut to
                    // "1234*567890123456789", and ends as "1234567890123456789".
                    if (data.length() >= 20) {
                        data = data.replace("%", "");
                        data = data.substring(0, Math.min(20, data.length())).replace("*", "").trim();
                    } else {
                        data = data.split("[%]")[0].replace("*", "").trim();
                    }
                    String finalData = data;
                    //结束操作
                    Observable.just(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DisposableObserver1<Integer>() {
                                @Override
                                public void onNext(Integer integer) {
                                    AppLog.log("处理后data = " + finalData);
                                    if (readCardCall != null) {
                                        readCardCall.onICCard(finalData);
                                    }
                                }
                            });
                }

            } else {
                //结束操作
                Observable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableObserver1<Integer>() {
                            @Override
                            public void onNext(Integer integer) {
                                if (readCardCall != null) {
                                    readCardCall.onICCard(atr);
                                }
                            }
                        });
            }

        }

        // Ignored; error handling and retries happen only in onError.
        @Override
        public void onErrorEx(Bundle info) {

        }

        @Override
        public void onError(int code, String message) {
            //错误返回
            fail("读卡失败 onError:" + message + " -- " + code);
            if (errorCount < 5) {
                checkCard();
            }
            errorCount++;
        }

        @Override
        public void findRFCardEx(Bundle info) {
        }
    };

    /**
     * Each call schedules a fresh start on the delay's scheduler and replaces the stored
     * disposable with the new subscription.
     */
    private void checkCard() {
        //读卡逻辑，延迟2秒后重新开始检卡
        Observable<Integer> observable = Observable.just(1)
                .delay(2, TimeUnit.SECONDS);
        DisposableObserver1<Integer> observer = new DisposableObserver1<Integer>() {
            @Override
            public void onNext(Integer integer) {
                try {
                    if (mReadCardOptV2 != null) {
                        // Powering the card off and cancelling first clears any detection still
                        // running before the new checkCard with timeout argument 120.
                        mReadCardOptV2.cardOff(allType);
                        mReadCardOptV2.cancelCheckCard();
                        mReadCardOptV2.checkCard(allType, mCheckCardCallback, 120);
                        AppLog.log("开始检卡");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLog.log(e.getMessage());
                    // The failure is reported but detection is not retried here.
                    fail("检卡失败");
                }
            }
        };
        // The onSubscribe hook stores the subscription in the disposable field, which is what lets
        // cancelReadCard dispose the pending start.
        observable.subscribe(new io.reactivex.internal.observers.DisposableLambdaObserver<>(observer, disposable1 -> disposable = disposable1, io.reactivex.internal.functions.Functions.EMPTY_ACTION));
    }

    /**
     * Sector to first block is sector times 4, so sector 2 reads blocks 8, 9 and 10; the fourth
     * block of the sector is never read.
     */
    private String[] readCard(int sectors, String psw) {
        //扇区转块
        int firstBlock = sectors * 4;
        //验证密码
        boolean m1Auth = m1Auth(firstBlock, psw);
        if (m1Auth) {
            //验证成功
            String[] strings = null;
            byte[] oneBlockData = new byte[128];//读取第一块数据
            int result = m1ReadBlock(firstBlock, oneBlockData);
            // A result from 0 to 16 is taken as a byte count; only those bytes are hex-encoded and
            // passed to CardUtils.hexStr2Str.
            if (result >= 0 && result <= 16) {
                String oneBlockText = ByteUtil.bytes2HexStr(Arrays.copyOf(oneBlockData, result));
                oneBlockText = CardUtils.hexStr2Str(oneBlockText);
                //第一块数据
                AppLog.log("第一块数据：" + oneBlockText);
                // The array is created only on the first successful block, so a null return means
                // no block could be read.
                strings = new String[3];
                strings[0] = oneBlockText;
            }
            byte[] twoBlockData = new byte[128];//读取第二块数据
            int result2 = m1ReadBlock(firstBlock + 1, twoBlockData);
            if (result2 >= 0 && result2 <= 16) {
                String twoBlockText = ByteUtil.bytes2HexStr(Arrays.copyOf(twoBlockData, result2));
                twoBlockText = CardUtils.hexStr2Str(twoBlockText);
                //第二块数据
                AppLog.log("第二块数据：" + twoBlockText);
                if (strings == null) {
                    strings = new String[3];
                }
                strings[1] = twoBlockText;
            }
            byte[] threeBlockData = new byte[128];//读取第三块数据
            int result3 = m1ReadBlock(firstBlock + 2, threeBlockData);
            if (result3 >= 0 && result3 <= 16) {
                String threeBlockText = ByteUtil.bytes2HexStr(Arrays.copyOf(threeBlockData, result3));
                threeBlockText = CardUtils.hexStr2Str(threeBlockText);
                //第三块数据
                AppLog.log("第三块数据：" + threeBlockText);
                if (strings == null) {
                    strings = new String[3];
                }
                strings[2] = threeBlockText;
            }
            return strings;

        } else {
            //验证失败
            fail("卡片认证失败 ");
            return null;
        }
    }

    private int m1ReadBlock(int num, byte[] data16) {
        // Returned when the remote call throws; the callers' 0 to 16 check treats it as a failed
        // read.
        int result = -123;
        try {
            result = mReadCardOptV2.mifareReadBlock(num, data16);
            AppLog.log("m1ReadBlock result:" + result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * mifareAuth returning 0 counts as success. Each variant tries key type 0 with its own key
     * forms, and anything that does not succeed falls back to key type 1 with the all-FF key. For
     * ZhiYing and "123456" the order is "313233343536", then "123456FFFFFF", then "123456" as it
     * stands.
     */
    private boolean m1Auth(int num, String psw) {
        // YuShang and YunFan first pass the key text through CardUtils.stringToHexString before
        // turning it into bytes.
        if (ErpVersionType.isYuShang() || ErpVersionType.isYunFan()) {
            //密码转十六进制后认证
            try {
                if (mReadCardOptV2.mifareAuth(0, num,
                        ByteUtil.hexStr2Bytes(CardUtils.stringToHexString(psw))) == 0) {
                    return true;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else if (ErpVersionType.isZhiYing()) {
            try {
                int psw6 = 6;
                //6位密码
                if (psw.length() == psw6) {
                    //每位前补3后认证
                    if (mReadCardOptV2.mifareAuth(0, num,
                            ByteUtil.hexStr2Bytes(add3(psw))) == 0) {
                        return true;
                    } else {
                        //后补FFFFFF后认证
                        if (mReadCardOptV2.mifareAuth(0, num,
                                ByteUtil.hexStr2Bytes(psw + "FFFFFF")) == 0) {
                            return true;
                        }
                    }
                }
                //原密码认证
                if (mReadCardOptV2.mifareAuth(0, num,
                        ByteUtil.hexStr2Bytes(psw)) == 0) {
                    return true;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Also reached for every other ERP version and whenever a variant's attempts failed or
        // threw.
        return defaultPswReadKeyB(num);
    }

    private boolean defaultPswReadKeyB(int num) {
        //默认密码认证
        try {
            return mReadCardOptV2.mifareAuth(1, num,
                    ByteUtil.hexStr2Bytes("FFFFFFFFFFFF")) == 0;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Puts "3" before each character, so "123456" becomes "313233343536"; null, empty or all-blank
     * text comes back unchanged.
     */
    public static String add3(String text) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            return text;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            stringBuilder.append("3").append(text.charAt(i));
        }
        return stringBuilder.toString();
    }

    /**
     * Logs at once and posts the message to the main thread; it never restarts detection itself.
     */
    private void fail(String msg) {
        AppLog.log(msg);
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver1<Integer>() {
            @Override
            public void onNext(Integer integer) {
                if (readCardCall != null) {
                    readCardCall.onError(msg);
                }
            }
        });
    }

    @Override
    public void cancelReadCard() {
        // Cleared first so any result already queued for the main thread finds no callback.
        if (readCardCall != null) {
            readCardCall = null;
        }
        if (mReadCardOptV2 != null) {
            try {
                if (disposable != null) {
                    // Stops a delayed restart that has not run yet, before the reader's own check
                    // is cancelled.
                    disposable.dispose();
                }
                mReadCardOptV2.cardOff(allType);
                mReadCardOptV2.cancelCheckCard();
                AppLog.log("取消读卡");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void read(ReadCardCall readCardCall) {
        // Replaces any earlier callback; detection begins only after the 2-second delay in
        // checkCard.
        this.readCardCall = readCardCall;
        checkCard();
    }

}
