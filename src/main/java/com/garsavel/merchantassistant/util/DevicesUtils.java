/*
 * Gathers hardware identifiers for the running device: Android ID, telephony device ID and IMEI,
 * Wi-Fi MAC address and serial number. getDeviceSN is the main entry point. It tries model- and
 * vendor-specific sources first, then getSerial, then getAndroidId, then getMac, and finally a
 * random UUID. getMac picks one of three MAC readers by API level, and getSerial falls back to a
 * reflective system-property read. The methods keep no state, and several catch exceptions, print
 * the stack trace and return a default value instead of throwing.
 */
package com.garsavel.merchantassistant.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.device.DeviceManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.garsavel.device.KMDeviceManager;
import com.garsavel.device.devices.imin.IMinDevice;
import com.garsavel.device.devices.liandi.LianDiDevice;
import com.garsavel.merchantassistant.app.MyApplication;
import com.brivavio.misc.Misc;

import app.util.CommonUtils;
import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.Utils;

import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class DevicesUtils {

    /**
     * 获取ANDROID_ID（获取该ID不需要任何权限）
     */
    public static String getAndroidId(Context context) {
        // A null or blank value becomes "" so that getDeviceSN can test it with isNotBlank and
        // move on to the MAC fallback.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return CommonUtils.isNullOrBlank(androidId) ? "" : androidId;
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        String deviceId = "";
        try {
            // Without READ_PHONE_STATE the telephony call is skipped and "" is returned; any
            // exception from the call, such as a SecurityException, is caught and also yields "".
            if (ContextCompat.checkSelfPermission(
                    MyApplication.getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    deviceId = tm.getDeviceId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }


    /**
     * 获取设备唯一序列号
     * 优先级为：
     * 1、部分型号直接返回UUID或通过厂商接口读取设备ID
     * 2、SUNMI、联迪、iMin 设备通过 KMDeviceManager.INSTANCE.getDeviceId 读取，其余设备读取序列号
     * 3、序列号不等于unknown、不为空，则使用此序列号作为设备唯一值
     * 4、序列号获取为空或为unknown，则使用androidId
     * 5、androidId获取为空，则使用mac地址
     * 6、mac为空，则使用UUID作为唯一编号
     */
    public static String getDeviceSN(Context context) {
        String serialNumber = "";
        // One specific model and manufacturer pair gets a new random UUID, so the result differs
        // on every call on that device.
        if ("AndroidDev_413630".equalsIgnoreCase(Build.MODEL) && "alps".equalsIgnoreCase(Build.MANUFACTURER)) {
            return UUID.randomUUID().toString();
        } else if ("BRIVAVIO".equals(Build.MANUFACTURER)) {
            // BRIVAVIO devices return the vendor value directly, with no blank check and no fallback.
            Misc mMisc = new Misc();
            return mMisc.getSN();
        } else if ("KMD10".equals(Build.MODEL)) {
            // A blank vendor ID does not return here but falls through to the generic chain below,
            // where the manufacturer and device checks decide between KMDeviceManager and
            // getSerial.
            DeviceManager mDeviceManager = new DeviceManager();
            serialNumber = mDeviceManager.getDeviceId();
            if (CommonUtils.isNotBlank(serialNumber)) {
                return serialNumber;
            }
        } else if ("P200".equals(Build.MODEL)) {
            // This model returns the KMDeviceManager value directly, skipping the blank and
            // "unknown" checks applied further down.
            return KMDeviceManager.INSTANCE.getDeviceId();
        }
        // The three vendor checks all read the same KMDeviceManager ID; every other device uses
        // getSerial, which tries Build.SERIAL and then the ro.serialno property.
        if ("SUNMI".equals(Build.MANUFACTURER)) {
            serialNumber = KMDeviceManager.INSTANCE.getDeviceId();
        } else if (LianDiDevice.isLianDiDevice()) {
            serialNumber = KMDeviceManager.INSTANCE.getDeviceId();
        } else if (IMinDevice.isIMinDevice()) {
            serialNumber = KMDeviceManager.INSTANCE.getDeviceId();
        } else {
            serialNumber = getSerial();
        }
        //读取到的序列号可能为 unknown，此时视为无效
        if (CommonUtils.isNotBlank(serialNumber) && !"unknown".equalsIgnoreCase(serialNumber)) {
            return serialNumber;
        } else {
            // Fallback after an invalid serial: for example "UNKNOWN" fails the case-insensitive
            // check, so a non-blank Android ID is returned, and if that is blank the MAC address
            // is tried.
            String androidId = getAndroidId(context);
            if (CommonUtils.isNotBlank(androidId)) {
                return androidId;
            } else {
                String mac = getMac(context);
                if (CommonUtils.isNotBlank(mac)) {
                    return mac;
                } else {
                    // The UUID is not stored, so a device with no serial, Android ID or MAC gets a
                    // different value on each call.
                    androidId = UUID.randomUUID().toString();
                    return androidId;
                }
            }
        }
    }

    public static String getIMEI() {
        try {
            String imeiStr = "";
            // getImei exists only from API 26, so older devices and devices without
            // READ_PHONE_STATE get ""; exceptions are caught and also give "".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (ContextCompat.checkSelfPermission(
                        MyApplication.getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    TelephonyManager tm = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
                    if (tm != null) {
                        imeiStr = tm.getImei();
                    }
                }
            }
            return imeiStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getMac(Context context) {
        String macAddress = "";
        // The reader is chosen by API level: below 23 the Wi-Fi connection info, at exactly 23 the
        // wlan0 sysfs file, and from 24 on the wlan0 network interface.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            macAddress = getMacDefault(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            macAddress = getMacAddress();
        } else {
            macAddress = getMacFromHardware();
        }
        return macAddress;
    }

    @SuppressLint("HardwareIds")
    public static String getMacDefault(Context context) {
        String mac = "";
        if (context == null) {
            return mac;
        }
        try {

            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            if (null != info) {
                mac = info.getMacAddress();
                if (!TextUtils.isEmpty(mac)) {
                    // A fixed English locale keeps the hex letters from changing under
                    // locale-specific case rules.
                    mac = mac.toUpperCase(Locale.ENGLISH);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mac;
    }

    public static String getMacAddress() {
        String line = "";
        try {
            // Runs a shell cat of the wlan0 address file and returns its first line, trimmed; if
            // the command fails or prints nothing, "" is returned.
            Process proc = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
            InputStreamReader is = new InputStreamReader(proc.getInputStream());
            LineNumberReader br = new LineNumberReader(is);

            // The loop returns on the first non-null line, so it ends either after one line of
            // output or when readLine reaches the end of the stream.
            while (line != null) {
                line = br.readLine();
                if (line != null) {
                    return line.trim();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getMacFromHardware() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the interface named wlan0 is considered; if none exists, the loop ends and
                // "" is returned.
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two upper-case hex digits plus a colon, and Formatter
                    // treats a negative byte as unsigned, so -1 prints as FF; six bytes give
                    // "0A:1B:2C:3D:4E:FF:" before trimming.
                    res1.append(String.format("%02X:", b));
                }

                // Cuts the trailing colon, leaving 17 characters for a six-byte address; an empty
                // array leaves nothing to trim and returns "".
                if (!TextUtils.isEmpty(res1)) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressWarnings({"TryWithIdenticalCatches", "JavaReflectionInvocation"})
    public static String getNormalDeviceSN() {
        String serial = "";
        try {
            // SystemProperties is not in the public SDK, so the ro.serialno property is read
            // through reflection; a failure or an empty value gives "".
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            serial = (String) get.invoke(c, "ro.serialno");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TextUtils.isEmpty(serial) ? "" : serial;
    }

    @SuppressLint("MissingPermission, HardwareIds")
    public static String getSerial() {
        // Build.SERIAL is used when non-empty; otherwise getSerial2 reads the ro.serialno
        // property.
        String serial = Build.SERIAL;
        return TextUtils.isEmpty(serial) ? getSerial2() : serial;
    }

    public static String getSerial2() {
        // Unlike getNormalDeviceSN, this returns null rather than "" when reflection fails, and
        // otherwise returns the property value unchanged.
        String serial = null;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            serial = (String) get.invoke(clazz, "ro.serialno");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serial;
    }

    /**
     * 判断是否为红外设备
     */
    public static boolean isInfraredDevice() {
        // True only for one manufacturer and model pair, both matched exactly and
        // case-sensitively.
        return ("SUNMI".equals(Build.MANUFACTURER) && "L2s".equals(Build.MODEL));
    }
}
