/*
 * Represents an error reported by the service as a Throwable that can also cross a Parcel, pairing
 * an integer code with an optional reason text and cause. The named codes are grouped by hex
 * range, such as 0x11xx for printing and 0x13xx for payment. When no reason is set, getReason
 * looks up a text in Reasons by code. CREATOR rebuilds the code, reason and cause in the same
 * order writeToParcel wrote them.
 */
package com.newland.pospp.openapi.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 服务端反馈的错误信息
 */
public class NewlandError extends Throwable implements Parcelable{

    /**设备连接失败*/
    public static final int DEVICE_CONNECT_FAILED = 0x201;

    /**设备未连接*/
    public static final int CAPABILITY_DISCONNECTED = 0x100;

    /**设备未找到*/
    public static final int CAPABILITY_NOT_FOUND = 0x101;

    /**调用的capability方法未找到*/
    public static final int CAPABILITY_METHOD_NOT_FOUND = 0x102;

    /**capability不可用*/
    public static final int CAPABILITY_UNAVAILABLE = 0x103;

    /**调用的capability方法参数错误*/
    public static final int CAPABILITY_METHOD_PARAMS_ERROR = 0x104;

    /**不支持的设备*/
    public static final int DEVICE_UNSUPPORTED = 0x203;

    /**无匹配的外接设备*/
    public static final int ACCESSORY_NOT_FOUND = 0x12C;

    /**交易失败*/
    public static final int PAYMENT_FAILED = 0x1301;

    /**交易取消*/
    public static final int PAYMENT_CANCEL = 0x1302;

    /**交易已存在*/
    public static final int PAYMENT_REPEAT_REFERENCEID = 0x1303;

    /**交易无交易类型*/
    public static final int PAYMENT_NULL_TYPE = 0x1304;

    /**交易无交易流水号*/
    public static final int PAYMENT_NULL_REFNO = 0x1305;

    /**交易无授权码*/
    public static final int PAYMENT_NULL_APPROVALCODE = 0x1306;

    /**无交易*/
    public static final int PAYMENT_TRANS_NOT_FOUND = 0x1307;

    /**查询交易失败*/
    public static final int PAYMENT_QUERY_TRANS_FAILED = 0x1308;

    /**支付进行中*/
    public static final int PAYMENT_BUSY = 0x1309;





    /**无卡*/
    public static final int CARD_NOT_PRESENTED = 0x1001;

    /**读头错误*/
    public static final int CARD_READER_FAILURE = 0x1002;

    /**读头超时*/
    public static final int CARD_READER_TIMEOUT = 0x1003;

    /**取消读卡*/
    public static final int CARD_CANCELED = 0x1004;

    /**不支持的读头*/
    public static final int CARD_READER_UNSUPPORT = 0x1401;

    /**读头无法打开*/
    public static final int CARD_READER_CANNT_OPEN = 0x1402;

    /**刷卡错误*/
    public static final int CARD_READER_SWIPE_ERROR = 0x1403;

    /**刷卡超时*/
    public static final int CARD_READER_SWIPE_TIMEOUT = 0x1404;

    /**刷卡用户取消*/
    public static final int CARD_READER_USER_CANCEL = 0x1405;

    /**银联卡不支持*/
    public static final int CARD_READER_UNSUPPORT_UNIONPAY = 0x1406;



    /**开钱箱参数错误*/
    public static final int CASH_DRAWER_PARAMETER_ERROR = 0x1518;

    /**开钱箱失败*/
    public static final int CASH_DRAWER_OPEN_ERROR = 0x1519;



    /**打印失败*/
    public static final int PRINT_FAILED = 0x1101;

    /**打印连接失败*/
    public static final int PRINT_CONNECT_FAILED = 0x1102;

    /**打印解析错误*/
    public static final int PRINT_PARSE_FAILED = 0x1103;

    /**打印缺纸*/
    public static final int PRINT_OUTOF_PAPER = 0x1104;

    /**打印过热*/
    public static final int PRINT_HEAT_LIMITED = 0x1105;

    /**打印忙*/
    public static final int PRINT_BUSY = 0x1106;

    /**打印机未接入*/
    public static final int PRINTER_NOT_FIND = 0x1108;

    /**打印取消*/
    public static final int PRINT_USER_CANCEL = 0x1107;

    /**无连接的打印机*/
    public static final int NO_CONNECTED_PRINTER = 0x1109;

    /**打印发送失败*/
    public static final int PRINT_DATA_SEND_FAILED = 0x110A;

    /**打印机未准备*/
    public static final int PRINT_NOT_READY = 0x110B;


    /**扫码失败*/
    public static final int SCANNER_FAILED = 0X1201;

    /**扫码取消*/
    public static final int SCANNER_CANCELED = 0X1202;

    /**扫码超时*/
    public static final int SCANNER_TIMEOUT = 0X1203;

    /**不支持的扫描头*/
    public static final int SCANNER_UNSUPPORT = 0X1204;


    /**授权Token错误*/
    public static final int AUTHORIZATION_TOKEN_ERROR           = 0x1501;

    /**
     * Final, so the code set at construction can't change; only reason has a setter.
     */
    private final int code;
    /**
     * A null or empty value means there is no explicit text, and getReason() then derives one from
     * the code.
     */
    private String reason;

    /**
     * Sets neither reason nor cause, so getReason() resolves the text from the code alone.
     */
    public NewlandError(int code) {
        this.code = code;
    }

    public NewlandError(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    /**
     * The cause is passed to Throwable, so getCause() returns it and writeToParcel serializes it.
     */
    public NewlandError(int code, Throwable cause){
        super(cause);
        this.code = code;
    }

    public NewlandError(int code, String reason, Throwable cause){
        super(cause);
        this.code = code;
        this.reason = reason;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored reason when it is non-empty; for null or empty it calls getReason(null),
     * which looks up a simplified Chinese text for the code.
     */
    public String getReason() {
        if(TextUtils.isEmpty(reason)){
            return getReason(null);
        } else {
            return reason;
        }
    }

    /**
     * Ignores the stored reason entirely: with a Context the text comes from Reasons using that
     * context, and without one it comes from Reasons with Locale.SIMPLIFIED_CHINESE.
     */
    public String getReason(Context context) {
        if(context == null){
            return Reasons.getReason(code, Locale.SIMPLIFIED_CHINESE);
        } else {
            return Reasons.getReason(code, context);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the code, the reason and then the cause as a Serializable, and CREATOR reads
        // these three values in the same order.
        dest.writeInt(this.code);
        dest.writeString(this.reason);
        dest.writeSerializable(this.getCause());
    }

    public static final Creator<NewlandError> CREATOR = new Creator<NewlandError>() {
        @Override
        public NewlandError createFromParcel(Parcel source) {
            int code = source.readInt();
            String reason;
            Throwable cause;
            reason = source.readString();
            try {
                // The read sits in a try block, so a cause that can't be deserialized on this side
                // becomes null instead of failing the whole error, and the code and reason are
                // still kept.
                cause = (Throwable)source.readSerializable();
            } catch (Exception e) {
                e.printStackTrace();
                cause = null;
            }

            // Always uses the three-argument constructor, so a null cause is passed to Throwable
            // as null.
            return new NewlandError(code, reason, cause);
        }

        @Override
        public NewlandError[] newArray(int size) {
            return new NewlandError[size];
        }

    };

    /**
     * Returns this so a reason can be attached inline, as in new
     * NewlandError(PRINT_BUSY).setReason(text).
     */
    public NewlandError setReason(String reason) {
        this.reason = reason;
        return this;
    }
}
