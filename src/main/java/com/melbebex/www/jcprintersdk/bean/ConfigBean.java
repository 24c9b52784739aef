/*
 * Collects a printer's capability settings one field at a time, as printConfig is called with a
 * configuration type code and that setting's raw bytes. Each call updates only the field for that
 * code and logs the value; a code with no branch leaves the bean unchanged. Most flag fields are
 * '0'/'1' strings built by getBinaryString and then reversed, so character i is bit i; numeric
 * fields come from one or two bytes. toString reports everything collected, or a failure text when
 * the pause-time setting (code 0x15) was never received.
 */
package com.melbebex.www.jcprintersdk.bean;

import android.text.TextUtils;

import com.melbebex.www.jcprintersdk.PrintLog;
import com.melbebex.www.jcprintersdk.util.ByteUtil;

import java.util.TreeMap;

/**
 * 配置信息
 */
public class ConfigBean {
    /**
     * String flag fields such as this one hold eight '0'/'1' characters in which index 0 is the
     * lowest bit of the reported byte; for example, byte 0x05 is stored as "10100000".
     */
    public String language;             //        打印语言
    public String printerModel;         //        打印模式
    public String superRfid;            //         超高频rfid
    public int printerDpi;              //        打印头DPI 实际值等于得到的数据高字节*256+低字节
    public String rfidSupport;          //          支持的rfid
    /**
     * Set by type 0x06 with the first byte at index 0 (maximum) and the second at index 1
     * (minimum); it stays null until that type arrives, which is why toString checks it.
     */
    public int[] electric;             //         最大电量
    //最小电量
    public int[] density;           //         最大浓度
                                        //         最小浓度
    public int[] speed;                //         最大速度
                                        //         最小速度
    public String lableType;            //          支持的纸张类型
    public int printerWidth;            //          打印头宽度
    public int printerHeight;           //         最大打印高度
    public int cutHeight;               //         标签高度与缝隙
    public int printerPosition;         //         打印头位置
    public String voiceSupport;         //          打印机音量
    public String styleSupport;         //          打印主机
    public String supportProtocol;      //         支持的协议
    /**
     * Index 0 is the maximum and index 1 the minimum from type 0x11; it is null until that type is
     * received.
     */
    public int[] supportAutoClose;     //         最大关机时间
                                        //         最小关机时间
    public String slicer;               //         切刀功能

    public int[] slicerHigh;           //         最大切刀深度
                                        //         最小切刀深度
    public String printerControl;       //         打印控制
    public String supportGetPauseTime; //         暂停时间
    public int testPageMaxTime;        //          测纸功能
    public String currentTime;          //          时间功能
    /**
     * Maps each key id to its 32-character function bit string; it is null until type 0x18
     * arrives, and toString then prints "null".
     */
    public TreeMap<Integer, String> keyBeans; //按键功能
    public String supportColor;         //         支持的打印颜色
    public String speedQuality;         //          速度/质量模式
    public String pipeCalibration;      //         是否支持走管长度校准
    /**
     * Starts as eight zeros so it reads as no bits set when the printer never sends type 0x1D.
     */
    public String partSupport = "00000000";          //部分重传

    /**
     * Stays 0 unless type 0x1E reports a value.
     */
    public int maxCompress = 0;      //最大压缩行

    public ConfigBean() {
    }

    /**
     * Gives the eight bits of b, most significant first and zero-padded. Adding 0x100 to the
     * unsigned value forces a ninth leading 1, which substring(1) then drops. For b = 5, 0x105 is
     * "100000101", giving "00000101"; for b = -1, 0x1FF gives "11111111".
     */
    public static String getBinaryString(byte b) {
        return Integer.toBinaryString((b & 0xFF) + 0x100).substring(1);
    }

    /**
     * Writes the field selected by configType into configBean, reading from the start of b. b must
     * hold as many bytes as that type reads (one, two, four, or five per key for 0x18), or an
     * ArrayIndexOutOfBoundsException is thrown. A type with no branch, such as 0x19, changes
     * nothing.
     */
    public static void printConfig(ConfigBean configBean, int configType, byte[] b) {


        if (configType == 0x01) {
            configBean.language = new StringBuffer(getBinaryString(b[0])).reverse().toString();
            PrintLog.log("ConfigBean", "printConfig", "打印机语言   " + configBean.language);
        } else if (configType == 0x02) {
            configBean.printerModel = new StringBuffer(getBinaryString(b[0])).reverse().toString();
            PrintLog.log("ConfigBean", "printConfig", "打印模式   " + configBean.printerModel);
        } else if (configType == 0x03) {
            configBean.superRfid = new StringBuffer(getBinaryString(b[0])).reverse().toString();
            PrintLog.log("ConfigBean", "printConfig", "超高频rfid：" + configBean.superRfid);
        } else if (configType == 0x04) {
            // The two bytes combine high byte first: b = {0x01, 0x2C} gives 1*256 + 44 = 300.
            int byte2int = ByteUtil.byte2int(b[0]) * 256;
            configBean.printerDpi = byte2int + ByteUtil.byte2int(b[1]);
            PrintLog.log("ConfigBean", "printConfig", "打印头DPI：" + configBean.printerDpi);
        } else if (configType == 0x05) {
            configBean.rfidSupport = new StringBuffer(getBinaryString(b[0])).reverse().toString();
            PrintLog.log("ConfigBean", "printConfig", "支持的rfid：" + configBean.rfidSupport);
        } else if (configType == 0x06) {
            // Index 0 takes the first byte (maximum) and index 1 the second (minimum), the order
            // that toString and the log line rely on.
            configBean.electric = new int[]{ByteUtil.byte2int(b[0]), ByteUtil.byte2int(b[1])};
            PrintLog.log("ConfigBean", "printConfig", "最大电量：" + configBean.electric[0] + "" + "最小电量：" + configBean.electric[1]);
        } else if (configType == 0x07) {
            configBean.density = new int[]{ByteUtil.byte2int(b[0]), ByteUtil.byte2int(b[1])};
            PrintLog.log("ConfigBean", "printConfig", "最大浓度：" + configBean.density[0] + "" + "最小浓度：" + configBean.density[1]);
        } else if (configType == 0x08) {
            configBean.speed = new int[]{ByteUtil.byte2int(b[0]), ByteUtil.byte2int(b[1])};
            PrintLog.log("ConfigBean", "printConfig", "最大速度：" + configBean.speed[0] + "" + "最小速度：" + configBean.speed[1]);
        } else if (configType == 0x09) {
            // The four bytes are joined b[0] first and then reversed, so indexes 0-7 are the bits
            // of b[3] lowest first and indexes 24-31 those of b[0]; index i is bit i of the
            // big-endian value b[0..3].
            configBean.lableType = new StringBuffer(getBinaryString(b[0]) + getBinaryString(b[1]) + getBinaryString(b[2]) + getBinaryString(b[3])).reverse().toString();
            PrintLog.log("ConfigBean", "printConfig", "支持的纸张类型：" + configBean.lableType);
        } else if (configType == 0x0A) {
            // Uses the same high-byte-first pairing as the DPI.
            int byte2int = ByteUtil.byte2int(b[0]) * 256;
            configBean.printerWidth = byte2int + ByteUtil.byte2int(b[1]);
            PrintLog.log("ConfigBean", "printConfig", "打印头宽度：" + configBean.printerWidth);
        } else if (configType == 0x0B) {
            int byte2int = ByteUtil.byte2int(b[0]) * 256;
            configBean.printerHeight = byte2int + ByteUtil.byte2int(b[1]);
            PrintLog.log("ConfigBean", "printConfig", "最大打印高度：" + configBean.printerHeight);
        } else if (configType == 0x0C) {
            configBean.cutHeight = ByteUtil.byte2int(b[0]);
            PrintLog.log("ConfigBean", "printConfig", "标签高度与缝隙：" + configBean.cutHeight);
        } else if (configType == 0x0D) {
            configBean.printerPosition = ByteUtil.byte2int(b[0]);
            PrintLog.log("ConfigBean", "printConfig", "打印头位置：" + configBean.printerPosition);
        } else if (configType == 0x0E) {
            configBean.voiceSupport = new StringBuffer(getBinaryString(b[0])).reverse().toString();
            PrintLog.log("ConfigBean", "printConfig", "打印机音量：" + configBean.voiceSupport);
        } else if (configType == 0x0F) {
            configBean.styleSupport = new StringBuffer(getBinaryString(b[0])).reverse().toString();
            PrintLog.log("ConfigBean", "printConfig", "打印主机：" + configBean.styleSupport);
        } else if (configType == 0x10) {
            configBean.supportProtocol = new StringBuffer(getBinaryString(b[0])).reverse().toString();
            PrintLog.log("ConfigBean", "printConfig", "打印协议：" + configBean.supportProtocol);
        } else if (configType == 0x11) {
            configBean.supportAutoClose = new int[]{ByteUtil.byte2int(b[0]), ByteUtil.byte2int(b[1])};
            PrintLog.log("ConfigBean", "printConfig", "最大关机时间：" + configBean.supportAutoClose[0] + "" + "最小关机时间：" + configBean.supportAutoClose[1]);
        } else if (configType == 0x12) {
            configBean.slicer = new StringBuffer(getBinaryString(b[0])).reverse().toString();
            PrintLog.log("ConfigBean", "printConfig", "切刀功能：" + configBean.slicer);
        } else if (configType == 0x13) {
            // Stores the raw Java bytes without byte2int, so a byte above 0x7F comes out negative;
            // 0xFF is stored as -1.
            configBean.slicerHigh = new int[]{b[0], b[1]};
            PrintLog.log("ConfigBean", "printConfig", "最大切刀深度：" + configBean.slicerHigh[0] + "" + "最小切刀深度：" + configBean.slicerHigh[1]);
        } else if (configType == 0x14) {
            configBean.printerControl = new StringBuffer(getBinaryString(b[0])).reverse().toString();
            PrintLog.log("ConfigBean", "printConfig", "打印控制：" + configBean.printerControl);
        } else if (configType == 0x15) {
            configBean.supportGetPauseTime = new StringBuffer(getBinaryString(b[0])).reverse().toString();
            PrintLog.log("ConfigBean", "printConfig", "暂停时间：" + configBean.supportGetPauseTime);
        } else if (configType == 0x16) {
            configBean.testPageMaxTime = ByteUtil.byte2int(b[0]);
            PrintLog.log("ConfigBean", "printConfig", "测纸功能：" + configBean.testPageMaxTime);
        } else if (configType == 0x17) {
            configBean.currentTime = new StringBuffer(getBinaryString(b[0])).reverse().toString();
            PrintLog.log("ConfigBean", "printConfig", "实时时间功能：" + configBean.currentTime);
        } else if (configType == 0x18) {

            // A fresh map replaces any earlier one, so keys from a previous 0x18 message do not
            // carry over.
            configBean.keyBeans = new TreeMap<>();
            // Built only for the log line.
            String keyString = "";

            // 每个按键占5字节：按键id + 4字节功能位
            for (int i = 0; i < b.length / 5; i++) {
                // Integer division drops any trailing bytes: a 12-byte payload yields two keys and
                // ignores the last two bytes.
                int offset = i * 5;
                // The id stays a signed byte, so the int cast at put turns 0x80 into key -128, and
                // a repeated id overwrites the earlier entry.
                byte keyId = b[offset];

                keyString += keyId + ",";
                // The four function bytes are joined last to first and then reversed, so indexes
                // 0-7 are the bits of b[offset+1] lowest first; bytes 01 00 00 00 give "1"
                // followed by 31 zeros.
                String key = new StringBuffer(getBinaryString(b[offset + 4]) + getBinaryString(b[offset + 3]) + getBinaryString(b[offset + 2]) + getBinaryString(b[offset + 1])).reverse().toString();
                keyString += key + "&";
                configBean.keyBeans.put((int) keyId, key);
            }
            PrintLog.log("ConfigBean", "printConfig", "按键功能：" + keyString);
        } else if (configType == 0x1A) {
            configBean.supportColor = new StringBuffer(getBinaryString(b[0])).reverse().toString();
            PrintLog.log("ConfigBean", "printConfig", "打印颜色：" + configBean.supportColor);
        } else if (configType == 0x1B) {
            configBean.speedQuality = new StringBuffer(getBinaryString(b[0])).reverse().toString();
            PrintLog.log("ConfigBean", "printConfig", "速度/质量模式：" + configBean.speedQuality);
        } else if (configType == 0x1C) {
            configBean.pipeCalibration = new StringBuffer(getBinaryString(b[0])).reverse().toString();
            PrintLog.log("ConfigBean", "printConfig", "走管长度校准：" + configBean.pipeCalibration);
        } else if (configType == 0x1D) {
            // This is the only place the eight-zero default is replaced.
            configBean.partSupport = new StringBuffer(getBinaryString(b[0])).reverse().toString();
            PrintLog.log("ConfigBean", "printConfig", "是否支持部分重传：" + configBean.partSupport);
        } else if (configType == 0x1E) {
            // Uses the same high-byte-first pairing: {0x00, 0x40} gives 64 rows.
            int byte2int = ByteUtil.byte2int(b[0]) * 256;
            configBean.maxCompress = byte2int + ByteUtil.byte2int(b[1]);
            PrintLog.log("ConfigBean", "printConfig", "最大压缩行：" + configBean.maxCompress);
        }
    }

    @Override
    public String toString() {
        // The pause-time flag marks that configuration was read: if it is null or empty, the text
        // "获取失败" is returned and no other field is shown.
        if (TextUtils.isEmpty(supportGetPauseTime)) {
            return "获取失败";
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("打印机语言   " + language + "\n");
        stringBuffer.append("打印模式   " + printerModel + "\n");
        stringBuffer.append("超高频rfid：" + superRfid + "\n");
        stringBuffer.append("打印头DPI：" + printerDpi + "\n");
        stringBuffer.append("支持的rfid：" + rfidSupport + "\n");

        // Array fields are set only when their type arrives, so each is null-checked; an unset
        // String field prints as "null" and an unset int as 0.
        if (electric != null)
            stringBuffer.append("最大电量：" + electric[0] + "" + "最小电量：" + electric[1] + "\n");
        if (density != null)
            stringBuffer.append("最大浓度：" + density[0] + "" + "最小浓度：" + density[1] + "\n");
        if (speed != null)
            stringBuffer.append("最大速度：" + speed[0] + "" + "最小速度：" + speed[1] + "\n");

        stringBuffer.append("纸张类型：" + lableType + "\n");
        stringBuffer.append("打印头宽度：" + printerWidth + "\n");
        stringBuffer.append("最大打印高度：" + printerHeight + "\n");
        stringBuffer.append("标签高度与缝隙：" + cutHeight + "\n");
        stringBuffer.append("打印头位置：" + printerPosition + "\n");
        stringBuffer.append("打印机音量：" + voiceSupport + "\n");
        stringBuffer.append("打印主机：" + styleSupport + "\n");
        stringBuffer.append("打印协议：" + supportProtocol + "\n");
        if (supportAutoClose != null)
            stringBuffer.append("最大关机时间：" + supportAutoClose[0] + "" + "最小关机时间：" + supportAutoClose[1] + "\n");

        stringBuffer.append("切刀功能：" + slicer + "\n");
        if (slicerHigh != null)
            stringBuffer.append("最大切刀深度：" + slicerHigh[0] + "" + "最小切刀深度：" + slicerHigh[1] + "\n");
        stringBuffer.append("打印控制：" + printerControl + "\n");
        stringBuffer.append("暂停时间：" + supportGetPauseTime + "\n");
        stringBuffer.append("测纸功能：" + testPageMaxTime + "\n");
        stringBuffer.append("实时时间功能：" + currentTime + "\n");
        // TreeMap prints entries in ascending key-id order as {id=bits, ...}.
        stringBuffer.append("按键功能：" + keyBeans + "\n");
        stringBuffer.append("打印颜色：" + supportColor + "\n");

        stringBuffer.append("速度/质量模式：" + speedQuality + "\n");
        stringBuffer.append("走管长度校准：" + pipeCalibration + "\n");
        stringBuffer.append("是否支持部分重传：" + partSupport + "\n");
        stringBuffer.append("最大压缩行：" + maxCompress + "\n");
        return stringBuffer.toString();
    }
}
