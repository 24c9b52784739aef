/*
 * Gathers device and app details and builds JSON statistics entries for a search SDK. It also
 * packs data into a compressed, partly encrypted byte payload and writes and uploads an on-disk
 * cache. collectDeviceInfo fills an f1_2, and encryptRequestData serializes that object's fields
 * in a fixed order. recordRequestStats and recordResponseStats turn request data into JSON text
 * and hand a StatsRecord to submitRecord, which runs a StatsTask on Logger2's executor.
 * writeToCache stores bytes through writeCacheEntry, and uploadCachedData reads them back with
 * readCachedData, posts them, and removes them once the server accepts them. State is shared
 * through the static statsRecorder and many cached fields on DeviceState, which collectDeviceInfo
 * fills on first use and reuses on later calls.
 */
package app.task;

import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import core.HttpClient;
import app.core.Visibility;

import com.amap.api.col.s.bh;
import com.amap.api.col.s.cy$a;
import com.amap.api.col.s.cy$c;
import com.amap.api.mapcore2d.f1_2;

import sdk.SdkInfoBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Vector;
import java.util.concurrent.ExecutorService;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

public abstract class SearchSdkUtil {
    /**
     * Created by the first recordResponseStats call and reused by every later one, so all response
     * entries are added to the same record; recordRequestStats never touches it.
     */
    public static StatsRecord statsRecorder;
    /**
     * Set once by the static initializer to two package names; getSdkConfig gives the builder a
     * copy rather than this array.
     */
    public static final String[] sdkPackages;

    /**
     * Takes the current milliseconds as a string and replaces its second-to-last digit with "1" or
     * "0", depending on DeviceState.isFlagSet. If anything throws, the unmodified string is logged
     * and returned, or null if the failure came before it was assigned.
     */
    public static String generateTimestamp() {
        String timestamp = null;
        try {
            timestamp = String.valueOf(System.currentTimeMillis());
            String flag = !DeviceState.isFlagSet() ? "0" : "1";
            int length = timestamp.length();
            // For example, "1234567890123" keeps "12345678901", adds the flag "1" and then the
            // last digit "3", giving "1234567890113".
            return timestamp.substring(0, length - 2) + flag + timestamp.substring(length - 1);
        } catch (Throwable e) {
            Visibility.logToS6("CI", "TS", e);
            return timestamp;
        }
    }

    /**
     * Joins the app key, str without its last three characters and str2 with colons, then passes
     * the result through ByteEncoder.encode. For example, str "1234567890113" and str2 "x" give
     * "<appKey>:1234567890:x" before encoding. A null str, or one shorter than three characters,
     * makes substring throw, and the method returns null.
     */
    public static String buildCacheKey(Context context, String str, String str2) {
        try {
            String appKey = DeviceState.getAppKey(context);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(appKey);
            stringBuilder.append(":");
            stringBuilder.append(str.substring(0, str.length() - 3));
            stringBuilder.append(":");
            stringBuilder.append(str2);
            return ByteEncoder.encode(stringBuilder.toString());
        } catch (Throwable e) {
            Visibility.logToS6("CI", "Sco", e);
            return null;
        }
    }

    /**
     * Splits res at its first "?" into a path and a parameter string and writes both, with the
     * cache flag, into a JSON-shaped string. For example, "/place/text?keywords=cafe" and true
     * give {"RequestPath":"/place/text","RequestParm":"keywords=cafe","IsCacheRequest":true}.
     */
    public static String buildRequestEntity(String res, boolean cache) {
        try {
            StringBuilder url;
            url = new StringBuilder();
            String param = "";
            int start = res.indexOf("?");
            int end = res.length();
            // A "?" at index 0 gives start 0, so nothing is split: the whole string, "?" included,
            // becomes the path and the parameter stays empty.
            if (start > 0) {
                String url2 = res.substring(0, start);
                start++;
                // A trailing "?" leaves start equal to the length, so the parameter stays "" while
                // the path still loses the "?".
                if (start < end) {
                    param = res.substring(start);
                }
                res = url2;
            }
            url.append("{\"RequestPath\":\"");
            url.append(res);
            url.append("\",\"RequestParm\":\"");
            url.append(param);
            url.append("\",\"IsCacheRequest\":");
            // The boolean is appended bare, as true or false, so it is a JSON literal and not a
            // string.
            url.append(cache);
            url.append("}");
            return url.toString();
        } catch (Throwable e) {
            ByteEncoder.logError("StatisticsUtil", "generateNetWorkResponseStatisticsEntity", e);
        }
        return null;
    }

    /**
     * Produces {"RequestPath":"...","ResponseTime":N,"Success":true|false}, with the number and
     * the boolean unquoted. A null requestUrl is appended as the text "null" rather than failing.
     */
    public static String buildResponseEntity(String requestUrl, boolean hit, long useTime) {
        try {
            StringBuilder url = new StringBuilder();
            url.append("{\"RequestPath\":\"");
            url.append(requestUrl);
            url.append("\",\"ResponseTime\":");
            url.append(useTime);
            url.append(",\"Success\":");
            url.append(hit);
            url.append("}");
            return url.toString();
        } catch (Throwable e) {
            ByteEncoder.logError("StatisticsUtil", "generateNetWorkResponseStatisticsEntity", e);
        }
        return null;
    }

    /**
     * Turns the text from DeviceState.decodeBytes into an X.509-encoded public key, using the
     * algorithm name returned by TextCodec.decode. Three failures are rethrown as plain Exceptions
     * with fixed messages: an unknown algorithm, a malformed key spec, and a null byte array
     * (X509EncodedKeySpec throws NullPointerException on null). Every other exception propagates
     * unchanged.
     */
    public static PublicKey parsePublicKey(String publicKey) throws Exception {
        try {
            byte[] buffer = DeviceState.decodeBytes(publicKey);
            return KeyFactory.getInstance(TextCodec.decode("EUlNB")).generatePublic(new X509EncodedKeySpec(buffer));
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("公钥非法");
        } catch (NullPointerException e) {
            throw new Exception("公钥数据为空");
        }
    }

    public static BindingFactory getSdkConfig(boolean enabled) {
        try {
            // The same version text appears here and in the StatsRecord constructors below, so a
            // version change has to be made in all of these places.
            SdkInfoBuilder builder = new SdkInfoBuilder("sea", "7.9.0", "AMAP SDK Android Search 7.9.0");
            String[] packages = sdkPackages;
            // The clone gives the builder its own array, so changes made through
            // builder.packageNames cannot alter the static sdkPackages.
            builder.packageNames = (String[]) packages.clone();
            builder.enabled = enabled;
            builder.coreVersion = "7.9.0";
            return builder.build();
        } catch (bh e) {
            ByteEncoder.logError("ConfigableConst", "getSDKInfo", e);
            return null;
        }
    }

    /**
     * Builds a response entity and adds it to the shared statsRecorder, creating that record on
     * first use. The record is then queued through submitRecord. Note the argument order:
     * isCacheHit is stored in the "Success" field and requestTime in "ResponseTime".
     */
    public static void recordResponseStats(Context context, String requestUrl, long requestTime, boolean isCacheHit) {
        try {
            String packageEntity = buildResponseEntity(requestUrl, isCacheHit, requestTime);
            // A null or empty entity, which buildResponseEntity returns only after an exception,
            // is dropped without recording anything.
            if (packageEntity != null && packageEntity.length() > 0) {
                if (statsRecorder == null) {
                    statsRecorder = new StatsRecord(context, "sea", "7.9.0", "O002");
                }
                statsRecorder.add(packageEntity);
                // Each call queues its own task, even though every task carries the same shared
                // record.
                submitRecord(statsRecorder, context);
                return;
            }
            return;
        } catch (Throwable e) {
            ByteEncoder.logError("StatisticsUtil", "recordResponseAction", e);
            return;
        }
    }

    /**
     * Unlike recordResponseStats, this builds a fresh StatsRecord tagged "O006" on every call, so
     * request entries never share a record. Any failure is logged under the name
     * "recordResponseAction".
     */
    public static void recordRequestStats(Context context, String res, boolean cache) {
        try {
            String response = buildRequestEntity(res, cache);
            if (response != null && response.length() > 0) {
                StatsRecord record = new StatsRecord(context, "sea", "7.9.0", "O006");
                record.add(response);
                submitRecord(record, context);
                return;
            }
            return;
        } catch (Throwable e) {
            ByteEncoder.logError("StatisticsUtil", "recordResponseAction", e);
            return;
        }
    }

    /**
     * Holds the class lock while it queues a type-2 StatsTask carrying the whole list. A null list
     * is ignored and an empty list returns at once. If the size check itself throws, the list is
     * still submitted.
     */
    public static synchronized void submitStatsList(Context context, ArrayList recordList) {
        if (recordList != null) {
            try {
                if (recordList.size() == 0) {
                    return;
                }
            } catch (Throwable ignored) {
            }
            ExecutorService executorService = Logger2.getExecutor();
            StatsTask task = new StatsTask(context, 2);
            // The task keeps a reference to the caller's list, so the caller should not change
            // that list after this call.
            task.records = recordList;
            executorService.submit(task);
        }
    }

    /**
     * Gets a config from DeviceState and configures it with fixed arguments. It falls back to
     * PayloadEncoder(0) when no encoder is set, then stores data under a freshly generated key.
     * Failures from the write are logged and not rethrown.
     */
    public static void writeToCache(Context context, byte[] data) {
        CacheConfig config = DeviceState.createCacheConfig();
        Vector records = RecordStore.records;
        DeviceState.configure(context, config, "e", 307200, "2");
        if (config.encoder == null) {
            config.encoder = new PayloadEncoder(0);
        }
        // The key is a random number from 0 to 99 followed by System.nanoTime(), for example "42"
        // + "987654321" = "42987654321". This keeps two writes within the same nanosecond from
        // sharing a key unless the random prefixes also match.
        String key = Integer.toString(new Random().nextInt(100)) + Long.toString(System.nanoTime());
        try {
            writeCacheEntry(key, data, config);
        } catch (Throwable throwable) {
            Logger2.log("stm", "wts", throwable);
        }

    }

    /**
     * Writes one field as a one-byte length followed by its bytes, through TextCodec.writeField.
     * Null and "" both count as empty, per TextUtils.isEmpty, and produce a zero length with no
     * bytes.
     */
    public static void writeLengthPrefixed(ByteArrayOutputStream out, String data) {
        if (TextUtils.isEmpty(data)) {
            TextCodec.writeField(out, (byte) 0, new byte[]{});
        } else {
            // The length is measured with the platform's default-charset getBytes, but the content
            // comes from TextCodec.toBytes. Anything over 255 bytes gets the marker byte -1 (0xFF)
            // instead of its length. Lengths from 128 to 255 become negative Java bytes but keep
            // their unsigned bit pattern; for example, 200 is stored as -56, which is 0xC8.
            TextCodec.writeField(
                    out, data.getBytes().length > 255
                            ? (byte) -1
                            : (byte) data.getBytes().length, TextCodec.toBytes(data));
        }
    }

    /**
     * Writes one encoded entry into the ModelMapper cache in config.cacheDir under key, unless a
     * file named key + ".0" already exists. It commits the edit, then trims and flushes the cache
     * under its lock. The output stream and the cache are always closed afterwards, even when a
     * step throws.
     */
    public static void writeCacheEntry(String key, byte[] data, CacheConfig config) throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        ModelMapper cache = null;
        OutputStream fileOutputStream = null;
        try {
            boolean fileExist;
            try {
                fileExist = new File(config.cacheDir, key + ".0").exists();
            } catch (Throwable e) {
                Logger2.log("leg", "fet", e);
                fileExist = false;
            }
            // An existing key is never overwritten; the call returns without opening the cache.
            if(fileExist)
                return ;
            // The directory is created first so that ModelMapper.open has a place to open.
            File writeDirectory = new File(config.cacheDir);
            if (!writeDirectory.exists()) {
                writeDirectory.mkdirs();
            }
            cache = ModelMapper.open(writeDirectory, config.appVersion);
            int maxFile = config.maxCount;
            int max;
            // maxCount is clamped to the range 10 to 10000 before it becomes maxEntries: 5 becomes
            // 10, 20000 becomes 10000, and 500 stays 500.
            if (maxFile < 10) { max = 10; }
            else if (maxFile > 10000) { max = 10000;}
            else {max = maxFile; }
            cache.maxEntries = max;
            // The data is encoded before the editor is opened, so an encoder failure leaves no
            // edit open.
            byte[] inputBuffer = config.encoder.encode(data);
            androidx.compose.foundation.lazy.layout.c1_2 editor = cache.edit(key);
            fileOutputStream = editor.c();
            fileOutputStream.write(inputBuffer);
            ModelMapper dlru = (ModelMapper)editor.e;
            // When editor.b is set, the edit is committed with false and the entry's key is
            // removed straight away; otherwise it is committed with true.
            if (editor.b) {
                ModelMapper.commit(dlru, editor, false);
                dlru.remove(((CacheEntry) editor.c_2).key);
            } else {
                ModelMapper.commit(dlru, editor, true);
            }
            // trim and flush run while holding the cache's monitor, and a null writer is reported
            // as a closed cache instead of a NullPointerException.
            synchronized (cache) {
                if (cache.writer == null) {
                    throw new IllegalStateException("cache is closed");
                } else {
                    cache.trim();
                    cache.writer.flush();
                }
            }
        } finally {
            // Errors from closing are only printed, so an exception from the body above still
            // reaches the caller of writeCacheEntry.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            if (cache != null) {
                try {
                    cache.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads cached entries up to the rule's limit and posts them in one upload. On a reply whose
     * "code" is 1, it records the byte count and removes what was sent. Any other reply leaves the
     * cache untouched for a later attempt.
     */
    public static void uploadCachedData(CacheConfig config) {
        ModelMapper dlru = null;
        try {
            // Nothing is read unless config.rule.isAvailable(); reserve() is called before the
            // cache is opened.
            if (config.rule.isAvailable()) {
                config.rule.reserve();
                dlru = ModelMapper.open(new File(config.cacheDir), config.appVersion);
                ArrayList<String> keys = new ArrayList<>();
                // readCachedData fills keys with exactly the entries whose bytes ended up in
                // reqParam, which is what makes the later selective removal correct.
                byte[] reqParam = readCachedData(dlru, config, keys);
                if (reqParam != null && reqParam.length != 0) {
                    LogUpload upload = new LogUpload();
                    upload.logType = "1";
                    // The upload gets its own copy of the payload, so reqParam.length still
                    // matches what the rule is charged.
                    upload.body = (byte[]) reqParam.clone();
                    upload.logType = config.logType;
                    upload.requestType = cy$app.text.SINGLE;
                    upload.setProtocol(cy$c.HTTP);
                    // Creates the shared HttpClient on first use.
                    if (HttpClient.instance == null) {
                        HttpClient.instance = new HttpClient();
                    }
                    String resultStr = new String( HttpClient.execute(upload).data);
                    boolean isUploadSuccess = false;
                    JSONObject object = new JSONObject(resultStr);
                    // A reply without "code", or with any other value, counts as failure; non-JSON
                    // text makes the JSONObject constructor throw, and that is handled by the
                    // outer catch.
                    if (object.has("code") && object.getInt("code") == 1) {
                        isUploadSuccess = true;
                    }

                    if (isUploadSuccess) {
                        if(config.rule!= null)
                            config.rule.addBytes(reqParam.length);

                        // With a limit below Integer.MAX_VALUE, only the keys just uploaded are
                        // removed. Entries past the limit stay for the next run. Otherwise the
                        // cache is closed and its whole directory deleted.
                        if (config.rule.getLimit() < Integer.MAX_VALUE) {
                            try {
                                for (String key : keys) {
                                    dlru.remove(key);
                                }
                                dlru.close();
                                return;
                            } catch (Throwable e) {
                                Logger2.log("ofm", "dlo", e);
                                return;
                            }
                        }
                        try {
                            dlru.close();
                            ModelMapper.delete(dlru.directory);
                            return;
                        } catch (Throwable e) {
                            Logger2.log("ofm", "dlo", e);
                            return;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // A failure anywhere above is only logged. If the logging itself throws, the cache is
            // closed and that error is rethrown.
            try {
                Logger2.log("leg", "uts", e);
            } catch (Throwable logError) {
                if (dlru != null) {
                    try {
                        dlru.close();
                    } catch (Throwable closeError) {
                        closeError.printStackTrace();
                    }
                }
                throw logError;
            }
        }
        // Reached when nothing was read, when the upload was rejected, or after a logged failure;
        // the success paths have already closed the cache and returned.
        if (dlru != null) {
            try {
                dlru.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the class lock while it queues a type-1 StatsTask for recorder on Logger2's executor,
     * without checking recorder for null.
     */
    public static synchronized void submitRecord(StatsRecord recorder, Context context) {
        ExecutorService executor = Logger2.getExecutor();
        StatsTask task = new StatsTask(context, 1);
        task.recorder = recorder;
        executor.submit(task);
    }

    /**
     * Serializes 25 length-prefixed fields of request and compresses them with TextCodec.compress.
     * It then encrypts with the public key from TextCodec.getPublicKey, using the cipher named by
     * TextCodec.decode. Any failure returns null.
     */
    public static byte[] encryptRequestData(f1_2 request) {
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            // The field order is fixed and nothing labels the fields, so whatever reads this
            // payload depends on this exact sequence.
            writeLengthPrefixed(out, request.a);
            writeLengthPrefixed(out, request.b);
            writeLengthPrefixed(out, request.c);
            writeLengthPrefixed(out, request.d);
            writeLengthPrefixed(out, request.e);
            writeLengthPrefixed(out, request.f);
            writeLengthPrefixed(out, request.g);
            writeLengthPrefixed(out, request.h);
            writeLengthPrefixed(out, request.i);
            writeLengthPrefixed(out, request.j);
            writeLengthPrefixed(out, request.k);
            writeLengthPrefixed(out, request.l);
            writeLengthPrefixed(out, request.m);
            writeLengthPrefixed(out, request.n);
            writeLengthPrefixed(out, request.o);
            writeLengthPrefixed(out, request.p);
            writeLengthPrefixed(out, request.q);
            writeLengthPrefixed(out, request.r);
            writeLengthPrefixed(out, request.s);
            writeLengthPrefixed(out, request.t);
            // The three nulls are written as zero-length fields, which keeps u and v at positions
            // 24 and 25 after the twenty fields a to t.
            writeLengthPrefixed(out, null);
            writeLengthPrefixed(out, null);
            writeLengthPrefixed(out, null);
            writeLengthPrefixed(out, request.u);
            writeLengthPrefixed(out, request.v);
            byte[] gZipBytes = out.toByteArray();
            try {
                // If compression throws, an empty array is encrypted instead of aborting.
                gZipBytes = TextCodec.compress(gZipBytes);
            } catch (Throwable e) {
                Visibility.logToS6("ut", "gZp", e);
                gZipBytes = new byte[0];
            }

            PublicKey publicKey = TextCodec.getPublicKey();
            byte[] bytes;
            int blockSize = 117;
            // Payloads longer than 117 bytes have only their first 117 bytes encrypted.
            if (gZipBytes.length > blockSize) {
                // only the first block is encrypted, the rest is appended as is
                byte[] head = new byte[blockSize];
                System.arraycopy(gZipBytes, 0, head, 0, head.length);
                char[] chars = CharTable.chars;
                Cipher instance = Cipher.getInstance(TextCodec.decode("CUlNBL0VDQi9QS0NTMVBhZGRpbmc"));
                instance.init(Cipher.ENCRYPT_MODE, publicKey);
                byte[] encrypted = instance.doFinal(head);
                // For a 300-byte compressed payload the result is 311 bytes: 128 bytes of cipher
                // output at offset 0, then the remaining 183 plaintext bytes from offset 128.
                byte[] combined = new byte[gZipBytes.length + 11];
                System.arraycopy(encrypted, 0, combined, 0, 128);
                System.arraycopy(gZipBytes, 117, combined, 128, gZipBytes.length - 117);
                bytes = combined;
            } else {
                char[] chars = CharTable.chars;
                Cipher instance2 = Cipher.getInstance(TextCodec.decode("CUlNBL0VDQi9QS0NTMVBhZGRpbmc"));
                instance2.init(Cipher.ENCRYPT_MODE, publicKey);
                // Payloads of 117 bytes or fewer are encrypted whole.
                bytes = instance2.doFinal(gZipBytes);
            }
            return bytes;
        } catch (Throwable e) {
            Visibility.logToS6("CI", "gzx", e);
            return null;
        } finally {
            // The stream is closed on every path, including the null return.
            if (out != null) {
                try {
                    out.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Collects cached payloads in directory order into config.queue until the running total would
     * pass config.rule.getLimit(), and adds each accepted key to list. It then folds the queue
     * into one array.
     */
    public static byte[] readCachedData(ModelMapper cache, CacheConfig config, ArrayList<String> list) {
        try {
            File cacheDir = cache.directory;
            if (cacheDir != null && cacheDir.exists()) {
                int size = 0;
                // Only names containing ".0" are read, and the key is the text before the first
                // dot, so "42987654321.0" gives "42987654321".
                for (String filePath : cacheDir.list()) {
                    if (filePath.contains(".0")) {
                        String key = filePath.split("\\.")[0];
                        byte[] compressedPayload = DeviceState.readCacheEntry(cache, key);
                        size += compressedPayload.length;
                        // With a limit of 1000 and entries of 400, 500 and 300 bytes, the total
                        // reaches 1200 on the third entry and the loop stops. Only the first two
                        // keys and payloads are kept. The overflowing entry is counted in size but
                        // not queued.
                        if (size > config.rule.getLimit()) {
                            break;
                        }
                        list.add(key);
                        config.queue.f(compressedPayload);
                    }
                }

                if (size > 0) {
                    // fold the queued payloads node by node into one array
                    androidx.compose.ui.platform.a_2 node = config.queue;
                    while (true) {
                        byte[] merged = node.e((byte[]) node.c);
                        node = (androidx.compose.ui.platform.a_2) node.b;
                        if (node == null) {
                            return merged;
                        }
                        node.c = merged;
                    }
                }
                // null means the directory exists but no entry was read.
                return null;
            }
        } catch (Throwable e) {
            Logger2.log("leg", "gCo", e);
        }
        // An empty array is returned when the directory is null or missing, or when anything above
        // throws.
        return new byte[0];
    }

    static {
        // These are the only two names copied into the SDK config's package list.
        String[] packages = new String[2];
        packages[0] = "com.amap.api.services";
        packages[1] = "com.amap.api.search.admic";
        sdkPackages = packages;
    }

    /**
     * Fills a new f1_2 with device, app, network, Wi-Fi and telephony details. Each lookup falls
     * back to "" or -1 on failure, and several values are cached on DeviceState for later calls.
     * Field v is built as a chain of "key=value" parts joined by "|".
     */
    public static f1_2 collectDeviceInfo(Context context, boolean includeOaid)
    {
        f1_2 info = new f1_2();
        info.a = DeviceState.getDeviceId(context);
        info.b = DeviceState.getSubscriberId(context);
        String macAddress = DeviceState.getMacAddress(context);
        String str = "";
        // A null MAC address is replaced by "", so that field is never null.
        if (macAddress == null) {
            macAddress = str;
        }
        info.c = macAddress;
        info.d = DeviceState.getAppPackage(context);
        info.e = Build.MODEL;
        info.f = Build.MANUFACTURER;
        info.g = Build.DEVICE;
        info.h = DeviceState.getAppVersionName(context);
        info.i = DeviceState.getAppName(context);
        info.j = String.valueOf(VERSION.SDK_INT);
        // If the lookup throws, str still holds "" from its declaration, so the field gets "".
        try {
            str = DeviceState.getNetworkTypeName(context);
        } catch (Throwable ignored) {
        }

        info.k = str;
        try {
            // The screen size is computed once and then served from DeviceState.cachedScreenSize.
            if (DeviceState.cachedScreenSize != null && !"".equals(DeviceState.cachedScreenSize)) {
                str = DeviceState.cachedScreenSize;
            } else {
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager windowMgr = (WindowManager) context.getSystemService("window");
                if (windowMgr == null) {
                    str = "";
                } else {
                    windowMgr.getDefaultDisplay().getMetrics(dm);
                    // The smaller dimension always comes first, so 1080 by 2340 gives "1080*2340"
                    // in either orientation.
                    if (dm.heightPixels > dm.widthPixels) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(dm.widthPixels);
                        stringBuilder.append("*");
                        stringBuilder.append(dm.heightPixels);
                        str = stringBuilder.toString();
                    } else {
                        StringBuilder stringBuilder2 = new StringBuilder();
                        stringBuilder2.append(dm.heightPixels);
                        stringBuilder2.append("*");
                        stringBuilder2.append(dm.widthPixels);
                        str = stringBuilder2.toString();
                    }
                    DeviceState.cachedScreenSize = str;
                }
            }
        } catch (Throwable e) {
            // On failure the cached value is used, which may be null if it was never computed.
            str = DeviceState.cachedScreenSize;
        }
        info.l = str;
        // If getConnectionType throws, the field becomes "-1".
        int intRet = -1;
        try {
            intRet = DeviceState.getConnectionType(context);
        } catch (Throwable ignored) {
        }
        StringBuilder builder = new StringBuilder();
        builder.append(intRet);
        String connectionType = builder.toString();
        info.m = connectionType;
        try {
            // The telephony network type is read only when the permission check passes and a
            // TelephonyManager is available; otherwise the field is "-1".
            if (DeviceState.hasPermission(context, TextCodec.decode("WYW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfUEhPTkVfU1RBVEU="))) {
                TelephonyManager telephonyManager = DeviceState.getTelephonyManager(context);
                if (telephonyManager != null) {
                    intRet = telephonyManager.getNetworkType();
                } else {
                    intRet = -1;
                }
            } else {
                intRet = -1;
            }
        } catch (Throwable e) {
            intRet = -1;
        }
        StringBuilder builder2 = new StringBuilder();
        builder2.append(intRet);
        String networkType = builder2.toString();
        info.n = networkType;
        str = "";
        try {
            str = DeviceState.getOperatorName(context);
        } catch (Throwable ignored) {
        }
        info.o = str;
        try {
            TelephonyManager tm = DeviceState.getTelephonyManager(context);
            if (tm != null) {
                String networkOperator = tm.getNetworkOperator();
                // getNetworkOperator returns MCC plus MNC, so dropping the first three characters
                // keeps the MNC: "310260" gives "260". Strings of three characters or fewer give
                // "".
                str = (TextUtils.isEmpty(networkOperator) || networkOperator.length() < 3) ? "" : networkOperator.substring(3);
            } else {
                str = "";
            }
        } catch (Throwable e) {
            str = "";
        }
        info.p = str;
        StringBuilder scanBuilder = new StringBuilder();
        try {
            if (context != null && DeviceState.hasPermission(context, TextCodec.decode("WYW5kcm9pZC5wZXJtaXNzaW9uLkFDQ0VTU19XSUZJX1NUQVRF"))) {
                WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
                if (wifiManager != null && wifiManager.isWifiEnabled()) {
                    List<ScanResult> scanResults = wifiManager.getScanResults();
                    if (scanResults != null && scanResults.size() != 0) {
                        int size = scanResults.size();
                        // sort by signal level, lowest first
                        for (int pass = 0; pass < size - 1; pass++) {
                            for (int index = 1; index < size - pass; index++) {
                                if (scanResults.get(index - 1).level > scanResults.get(index).level) {
                                    ScanResult result = scanResults.get(index - 1);
                                    scanResults.set(index - 1, scanResults.get(index));
                                    scanResults.set(index, result);
                                }
                            }
                        }
                        boolean first = true;
                        // At most the first seven BSSIDs are kept, joined by ";" with no trailing
                        // separator.
                        for (int index = 0; index < scanResults.size() && index < 7; index++) {
                            ScanResult result = scanResults.get(index);
                            if (first) {
                                first = false;
                            } else {
                                scanBuilder.append(";");
                            }
                            scanBuilder.append(result.BSSID);
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        info.q = scanBuilder.toString();
        if (context != null) {
            try {
                if (DeviceState.hasPermission(context, TextCodec.decode("WYW5kcm9pZC5wZXJtaXNzaW9uLkFDQ0VTU19XSUZJX1NUQVRF"))) {
                    WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
                    if (wifiManager != null && wifiManager.isWifiEnabled()) {
                        // The BSSID of the current connection, or "" when permission is missing,
                        // Wi-Fi is off or the lookup throws.
                        str = wifiManager.getConnectionInfo().getBSSID();
                    } else {
                        str = "";
                    }
                } else {
                    str = "";
                }
            } catch (Throwable e) {
                str = "";
            }
        } else {
            str = "";
        }
        info.r = str;
        // Both of these fields are always set to "".
        String[] reserved = {"", ""};
        info.s = reserved[0];
        info.t = reserved[1];
        String deviceToken = DeviceState.getDeviceToken(context);
        if (!TextUtils.isEmpty(deviceToken)) {
            str = deviceToken;
        } else {
            str = "";
        }
        info.u = str;
        // Every later value is appended to v as "|name=value", in a fixed order that readers of v
        // depend on.
        StringBuilder sb = new StringBuilder();
        sb.append("aid=");
        sb.append(DeviceState.getAndroidId(context));
        String sb2 = sb.toString();
        info.v = sb2;
        // This evaluates as (includeOaid && KeyHolder.oaidEnabled) || KeyHolder.oaidFallback, so
        // the fallback flag alone is enough. An empty OAID is skipped.
        if (includeOaid && KeyHolder.oaidEnabled || KeyHolder.oaidFallback) {
            String oaid = DeviceState.getOaid(context);
            if (!TextUtils.isEmpty(oaid)) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(sb2);
                sb3.append("|oaid=");
                sb3.append(oaid);
                sb2 = sb3.toString();
                info.v = sb2;
            }
        }
        // The multi-SIM values are read only below API 29; from 29 on, str is "" and nothing is
        // appended.
        if (VERSION.SDK_INT < 29) {
            try {
                if (!TextUtils.isEmpty(DeviceState.cachedMultiImeis)) {
                    str = DeviceState.cachedMultiImeis;
                } else {
                    TelephonyManager telephonyManager2 = DeviceState.getTelephonyManager(context);
                    // -1 marks a SIM count that has not been read yet; a failed or missing
                    // reflective call caches 0, so later calls skip the loop.
                    if (DeviceState.cachedSimCount == -1) {
                        Method m = TextCodec.findMethod(TelephonyManager.class, "UZ2V0UGhvbmVDb3VudA=");
                        if (m != null) {
                            try {
                                DeviceState.cachedSimCount = (Integer) m.invoke(telephonyManager2, new Object[0]);
                            } catch (Throwable e) {
                                DeviceState.cachedSimCount = 0;
                            }
                        } else {
                            DeviceState.cachedSimCount = 0;
                        }
                    }
                    Method m = TextCodec.findMethod(TelephonyManager.class, "MZ2V0SW1laQ=", Integer.TYPE);
                    if (m != null) {
                        StringBuilder imei = new StringBuilder();
                        try {
                            // Each value is followed by a comma and the last comma is removed, so
                            // two values "A" and "B" give "A,B".
                            for (int i = 0; i < DeviceState.cachedSimCount; i++) {
                                imei.append((String) m.invoke(telephonyManager2, new Object[]{Integer.valueOf(i)}));
                                imei.append(",");
                            }
                        } catch (Throwable ignored) {
                        }
                        String imeis = imei.toString();
                        if (imeis.length() != 0) {
                            imeis = imeis.substring(0, imeis.length() - 1);
                            DeviceState.cachedMultiImeis = imeis;
                        } else {
                            // An empty result resets the cached count to 0, so later calls skip
                            // the loop instead of trying again.
                            DeviceState.cachedSimCount = 0;
                        }
                        str = imeis;
                    } else {
                        DeviceState.cachedSimCount = 0;
                        str = "";
                    }
                }
            } catch (Throwable e) {
                str = "";
            }
        } else {
            str = "";
        }
        if (!TextUtils.isEmpty(str)) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append(info.v);
            sb4.append("|multiImeis=");
            sb4.append(str);
            info.v = sb4.toString();
        }
        if (VERSION.SDK_INT < 29) {
            try {
                // The MEID is read only when nothing is cached, permission is granted and the API
                // is 26 or higher; every other path reuses DeviceState.cachedMeid.
                if (DeviceState.cachedMeid == null || "".equals(DeviceState.cachedMeid)) {
                    if (!DeviceState.hasPermission(context, TextCodec.decode("WYW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfUEhPTkVfU1RBVEU="))) {
                        str = DeviceState.cachedMeid;
                    } else {
                        TelephonyManager tm = (DeviceState.getTelephonyManager(context));
                        if (tm == null) {
                            str = "";
                        } else {
                            if (VERSION.SDK_INT >= 26) {
                                Method m = TextCodec.findMethod(tm.getClass(), "QZ2V0TWVpZA==");
                                if (m != null) {
                                    str = (String) m.invoke(tm, new Object[0]);
                                    DeviceState.cachedMeid = str;
                                }
                                // A null result is cached as "", so later calls also find an empty
                                // value.
                                if (DeviceState.cachedMeid == null) {
                                    str = "";
                                    DeviceState.cachedMeid = str;
                                }
                            }
                            str = DeviceState.cachedMeid;
                        }
                    }
                } else {
                    str = DeviceState.cachedMeid;
                }
            } catch (Throwable e) {
                str = DeviceState.cachedMeid;
            }
        }
        if (!TextUtils.isEmpty(str)) {
            StringBuilder sb5 = new StringBuilder();
            sb5.append(info.v);
            sb5.append("|meid=");
            sb5.append(str);
            info.v = sb5.toString();
        }
        StringBuilder sb6 = new StringBuilder();
        sb6.append(info.v);
        sb6.append("|serial=");
        // From API 29 the serial is always empty, and a cached serial is preferred over a new
        // read.
        if (VERSION.SDK_INT >= 29) {
            info.v = sb6.append("").toString();
        } else if (!TextUtils.isEmpty(DeviceState.cachedSerial)) {
            info.v = sb6.append(DeviceState.cachedSerial).toString();
        } else if (!DeviceState.hasPermission(context, TextCodec.decode("WYW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfUEhPTkVfU1RBVEU="))) {
            info.v = sb6.append("").toString();
        } else if (VERSION.SDK_INT >= 26) {
            try {
                Method m = TextCodec.findMethod(Build.class, "MZ2V0U2VyaWFs");
                String serial = (String) m.invoke(Build.class, new Object[0]);
                StringBuilder sb7 = new StringBuilder();
                sb7.append(info.v);
                sb7.append("|serial=");
                sb7.append(serial);
                info.v = sb7.toString();
            } catch (Throwable e) {
                StringBuilder sb8 = new StringBuilder();
                sb8.append(info.v);
                sb8.append("|serial=");
                sb8.append(DeviceState.cachedSerial == null ? "" : DeviceState.cachedSerial);
                info.v = sb8.toString();
            }
        } else {
            // Below API 26 the serial comes from Build.SERIAL and is cached even when it is empty.
            try {
                DeviceState.cachedSerial = Build.SERIAL;
            } catch (Throwable ignored) {
            }
            StringBuilder sb9 = new StringBuilder();
            sb9.append(info.v);
            sb9.append("|serial=");
            sb9.append(DeviceState.cachedSerial == null ? "" : DeviceState.cachedSerial);
            info.v = sb9.toString();
        }
        String adiuExtras = "";
        try {
            if (TextUtils.isEmpty("") && DeviceState.adiuSource != null) {
                String extras = SearchDialogClickListener.extras;
                adiuExtras = null;
            }
        } catch (Throwable ignored) {
        }
        if (!TextUtils.isEmpty(adiuExtras)) {
            StringBuilder sb10 = new StringBuilder();
            sb10.append(info.v);
            sb10.append("|adiuExtras=");
            sb10.append(adiuExtras);
            info.v = sb10.toString();
        }
        StringBuilder sb11 = new StringBuilder();
        sb11.append(info.v);
        sb11.append("|storage=");
        long j = 0;
        // Storage is the total in MB of the external storage plus the root partition, each divided
        // separately. For example, 65536 MB plus 4096 MB gives 69632. A failed read leaves the
        // cache at 0, so it is retried on the next call.
        if (DeviceState.cachedStorage == 0) {
            try {
                StatFs statFs = new StatFs(Environment.getRootDirectory().getAbsolutePath());
                StatFs statFs2 = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
                DeviceState.cachedStorage = ((((statFs2.getBlockCountLong() * statFs2.getBlockSizeLong()) / 1048576) + ((statFs.getBlockCountLong() * statFs.getBlockSizeLong()) / 1048576)));
            } catch (Throwable ignored) {
            }
            j = DeviceState.cachedStorage;
        } else {
            j = DeviceState.cachedStorage;
        }
        sb11.append(j);
        String sb12 = sb11.toString();
        info.v = sb12;
        StringBuilder sb13 = new StringBuilder();
        sb13.append(sb12);
        sb13.append("|ram=");
        // RAM in MB is computed as totalMem / 1024 / 1024, so 4294967296 bytes gives 4096. A
        // missing ActivityManager yields 0, which is not cached.
        if (DeviceState.cachedRam != 0) {
            intRet = DeviceState.cachedRam;
        } else {
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            if (activityManager != null) {
                MemoryInfo mi = new MemoryInfo();
                activityManager.getMemoryInfo(mi);
                intRet = (int) (mi.totalMem / 1024) / 1024;
                DeviceState.cachedRam = intRet;
            } else {
                intRet = 0;
            }
        }
        sb13.append(intRet);
        String sb14 = sb13.toString();
        info.v = sb14;
        StringBuilder sb15 = new StringBuilder();
        sb15.append(sb14);
        sb15.append("|arch=");
        // The os.arch property is read once and then served from DeviceState.cachedArch.
        if (!TextUtils.isEmpty(DeviceState.cachedArch)) {
            str = DeviceState.cachedArch;
        } else {
            str = System.getProperty("os.arch");
            DeviceState.cachedArch = str;
        }
        sb15.append(str);
        info.v = sb15.toString();
        return info;
    }}
