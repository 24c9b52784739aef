/*
 * Reads Mifare Classic cards through Android NFC and turns one sector's data into a card number.
 * The constructor stores the default adapter, pending intent and intent filters in static fields
 * for foreground dispatch, so each new instance overwrites what earlier ones set. readM1Card takes
 * the tag from an NFC intent and checks that it is Mifare Classic and that the password is not
 * blank. readCard then authenticates the sector, with key A derived from the password or else the
 * default key B, and reads each of its blocks. Every block's bytes go to hex and then each hex
 * pair back to a char, and the first three block strings go to the product's card parser. Any
 * failure along this path yields "".
 */
package com.garsavel.merchantassistant.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.text.TextUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.product.ProductFactory;

import java.io.IOException;

import logging.AppLog;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Nfc工具类
 */
public class NfcUtils {
    // 取卡的tag
    public static final String CART_TYPE_M1 = "android.nfc.tech.MifareClassic";
    /**
     * Null when the device has no NFC.
     */
    public static NfcAdapter mNfcAdapter;
    public static PendingIntent mPendingIntent;
    public static IntentFilter[] mIntentFilter;
    public static String[][] mTechList;
    private static final String TAG = "NfcCardTypeUtils";

    public NfcUtils(Activity activity) {
        // An adapter is returned even when NFC is switched off; that case is only logged.
        mNfcAdapter = NfcCheck(activity);
        NfcInit(activity);
    }

    public static NfcAdapter NfcCheck(Activity activity) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        if (adapter == null) {
            AppLog.debug(TAG, "该设备没有NFC功能");
            return null;
        }
        //检测NFC是否开启
        if (adapter.isEnabled() == false) {
            AppLog.debug(TAG, "没有开启NFC");
        }
        return adapter;
    }

    public static void NfcInit(Activity activity) {
        // SINGLE_TOP routes the tag intent back to the running activity instance, and FLAG_MUTABLE
        // lets the system add the tag extras to it.
        mPendingIntent = PendingIntent.getActivity(activity, 0,
                new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_MUTABLE);

        IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        IntentFilter tag = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
        try {
            ndef.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            e.printStackTrace();
        }
        mIntentFilter = new IntentFilter[]{ndef, tag};
        mTechList = null;
    }

    /**
     * Helper method for displaying naked bytes.
     * 以字符串方式显示儿原始字节。
     */
    private static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        // Null or empty input returns null rather than "".
        if (src == null || src.length <= 0) {
            return null;
        }
        char[] buffer = new char[2];
        for (byte b : src) {
            // Each byte becomes two lowercase hex digits, e.g. (byte)0xA5 (value -91) gives high
            // nibble 10 → 'a' and low nibble 5 → '5'; the mask removes the sign bits that >>>
            // leaves after promotion to int.
            buffer[0] = Character.forDigit((b >>> 4) & 0x0F, 16);
            buffer[1] = Character.forDigit(b & 0x0F, 16);
            stringBuilder.append(buffer);
        }
        return stringBuilder.toString();
    }

    /**
     * hext转string
     */
    public static String convertHexToString(String hex) {
        StringBuilder sb = new StringBuilder();

        // Each pair becomes one char with that code, e.g. "4142" → "AB". A trailing odd digit is
        // dropped, and non-hex pairs throw NumberFormatException.
        for (int i = 0; i < hex.length() - 1; i += 2) {
            String output = hex.substring(i, (i + 2));
            int decimal = Integer.parseInt(output, 16);
            sb.append((char) decimal);
        }
        return sb.toString();
    }

    /**
     * 给key赋值
     */
    private static byte[] getPsw(String pass) {
        byte[] psw;
        if (TextUtils.isEmpty(pass)) {
            psw = MifareClassic.KEY_DEFAULT;
        } else {
            // A 12-character password under isZhiHaiJing is decoded as hex into 6 bytes; any other
            // non-empty password uses its bytes in the platform charset.
            if (pass.length() == 12 && ErpVersionType.isZhiHaiJing()) {
                //智海净电子账号密码存放12个字节，为hex格式 所以需要转一次
                AppLog.debug("NfcCardTypeUtils getPsw_1");
                psw = ConvertUtils.hexString2Bytes(pass);
            } else {
                psw = pass.getBytes();
                AppLog.debug("NfcCardTypeUtils getPsw_1");
            }
        }
        return psw;
    }

    /**
     * 验证m1卡的密码
     */
    public static boolean m1Auth(MifareClassic classic, int sector, String pass) throws IOException {
        boolean b = classic.authenticateSectorWithKeyA(sector, getPsw(pass));
        AppLog.debug("NfcCardTypeUtils m1Auth_1 " + b);
        // The key B attempt in the log call and the one returned below are two separate
        // authentications, both with the default key.
        if (!b) {
            byte[] psw = MifareClassic.KEY_DEFAULT;
            AppLog.debug("NfcCardTypeUtils m1Auth_2 " + classic.authenticateSectorWithKeyB(sector, psw));
            //有些密钥为默认的密钥MifareClassic.KEY_DEFAULT,所以KeyTypeA验证失败就换KeyTypeB再验证一次
            return classic.authenticateSectorWithKeyB(sector, psw);
        }
        return b;
    }

    /**
     * 读卡
     *
     * @param intent act
     */
    public static String readM1Card(Intent intent, int sector, String pass) {
        if (intent == null) {
            return "";
        }
        Tag tag = NfcUtils.parseTag(intent);
        // StringUtils.isSpace rejects null, empty and whitespace-only passwords, so getPsw's
        // default-key branch is not reached from this path.
        if (!supportM1(tag) || StringUtils.isSpace(pass)) {
            return "";
        }
        AppLog.debug("读卡tag：" + tag);
        AppLog.debug("读卡扇区：" + sector);
        // readCard returns null on connect or auth failure; indexing that null throws inside the
        // try below and the method returns "".
        String[] readCard = NfcUtils.readCard(tag, sector, pass);
        try {
            String cardNo = ProductFactory.instance(Utils.getApp()).createIRFCardParse()
                    .parseRFCard(readCard[0], readCard[1], readCard[2]);
            AppLog.info("读卡成功，卡号：" + cardNo);
            return cardNo.trim();
        } catch (Exception e) {
            AppLog.debug("NfcCardTypeUtils readM1Card " + e.getMessage());
            return "";
        }
    }

    public static boolean supportM1(Tag tag) {
        if (tag != null) {
            String[] techList = tag.getTechList();
            for (String tech : techList) {
                if (CART_TYPE_M1.equals(tech)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static Tag parseTag(Intent intent) {
        if (intent != null) {
            return intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        } else {
            return null;
        }
    }

    public static String[] readCard(Tag tag, int mSector, String pssWord) {
        // Safe to call here because readM1Card has already checked supportM1; for a tag without
        // Mifare Classic this would return null.
        MifareClassic mif = MifareClassic.get(tag);
        String[] strArray = null;
        try {
            mif.connect();
            boolean authSuccess = m1Auth(mif, mSector, pssWord);
            if (authSuccess) {
                // 读取某一扇区的块数
                int blockNumber = mif.getBlockCountInSector(mSector);
                // 获取这个扇区某一块在整个M1卡中是第几块
                int mBlock = mif.sectorToBlock(mSector);
                strArray = new String[blockNumber];
                // 循环读取这个扇区每一块的数据
                for (int i = 0; i < blockNumber; i++) {
                    String msg = null;
                    byte[] info = mif.readBlock(mBlock);
                    String s = bytesToHexString(info);
                    // An empty read leaves that entry null.
                    if (s != null) {
                        msg = convertHexToString(s);
                        strArray[i] = msg;
                    }
                    AppLog.debug("第" + (i + 1) + "块 " + "原数据：" + s);
                    AppLog.debug("第" + (i + 1) + "块：" + msg);
                    mBlock++;
                }
            } else {
                // Thrown only to reach the shared catch below, which logs it and leaves strArray
                // null.
                throw new IOException("密码校验失败");
            }
        } catch (IOException e) {
            AppLog.debug("NfcCardTypeUtils readCard_1 " + e.getMessage());
        } finally {
            try {
                // Runs after success and after failure alike, so the tag connection is always
                // released.
                mif.close();
            } catch (IOException e) {
                AppLog.debug("NfcCardTypeUtils readCard_2 " + e.getMessage());
            }
        }
        // Null on any failure, otherwise one entry per block in the sector.
        return strArray;
    }
}
