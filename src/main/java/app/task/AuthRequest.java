/*
 * Builds the binary body, URLs, headers and signed query values for an HTTPS authorization request
 * that the RequestBase machinery sends. getRequestBytes joins four sections in a fixed order: a
 * tagged header, length-prefixed device and platform info, a single flag byte, and compressed
 * key=value device parameters. Each builder catches its own failures and reports them through
 * ErrorReporter with a short tag. It then falls back to a small default or null, so a partial
 * failure mostly changes the payload rather than throwing. The fields set in the constructor are
 * read later by these builders and by the URL and header overrides.
 */
package app.task;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Build.VERSION;
import android.text.TextUtils;

import app.net.CommonUtils;
import app.report.ErrorReporter;

import com.amap.api.col.s.cy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public final class AuthRequest extends RequestBase {
  public final String authKey;
  public final String customHost;
  public final BindingFactory config;
  public final String hostName;
  public final String restHost;
  public Context context;

  /**
   * Only the application context is kept, so a passed Activity is not retained; a null context
   * leaves the field null. The constructor also marks the request as an auth request, forces HTTPS
   * and sets the FIX request mode on inherited fields.
   */
  public AuthRequest(Context context, BindingFactory sdkInfo, String authKey, String restHost, String customHost, String useHost) {
    if (context != null) {
      this.context = context.getApplicationContext();
    }
    this.config = sdkInfo;
    this.authRequest = true;
    this.authKey = authKey;
    this.restHost = restHost;
    this.customHost = customHost;
    this.hostName = useHost;
    this.setProtocol(cy.c.HTTPS);
    this.requestMode = cy.a.FIX;
  }

  // Magic tag followed by two single-byte fields.
  public static byte[] buildMagicHeader() {
    // Writes the tag text, then byte 1, then byte 0. On any write failure the result is null,
    // which later makes getRequestBytes fail and return null as well.
    ByteArrayOutputStream out = new ByteArrayOutputStream();

    byte[] headerBytes;
    try {
      out.write(TextCodec.toBytes("PANDORA$"));
      byte[] version = new byte[]{1};
      out.write(version);
      byte[] reserved = new byte[]{0};
      out.write(reserved);
      headerBytes = out.toByteArray();
    } catch (Throwable throwable) {
      ErrorReporter.report("bre", "gbh", throwable);
      headerBytes = null;
    } finally {
      try {
        out.close();
      } catch (Throwable closeError) {
        ErrorReporter.report("bre", "gbh", closeError);
      }

    }

    return headerBytes;
  }

  /**
   * Always yields the single byte 0: the success path writes it and the failure path returns a
   * zeroed one-byte array.
   */
  public static byte[] buildFlagBytes() {
    ByteArrayOutputStream out = new ByteArrayOutputStream();

    byte[] flagBytes;
    try {
      byte[] flag = new byte[]{0};
      out.write(flag);
      flagBytes = out.toByteArray();
    } catch (Throwable writeError) {
      ErrorReporter.report("bre", "grrd", writeError);
      flagBytes = new byte[1];
    } finally {
      try {
        out.close();
      } catch (Throwable closeError) {
        ErrorReporter.report("bre", "grrd", closeError);
      }

    }

    return flagBytes;
  }

  // Collects the device and SDK parameters as a "key=value&..." string, encoded to bytes.
  public final byte[] buildDeviceParams() {
    Context context = this.context;
    String deviceId = DeviceState.getDeviceId(context);
    // A non-empty device ID is reversed before encoding, so abc is encoded as cba; an empty or
    // null ID is stored unchanged.
    if (!TextUtils.isEmpty(deviceId)) {
      deviceId = ByteEncoder.encode((new StringBuilder(deviceId)).reverse().toString());
    }

    HashMap<String, String> infoMap = new HashMap<String, String>();
    String authKey = this.authKey;
    // A missing auth key is sent as an empty value rather than as the text null.
    if (TextUtils.isEmpty(authKey)) {
      authKey = "";
    }

    infoMap.put("authkey", authKey);
    infoMap.put("plattype", "android");
    BindingFactory sdkInfo = this.config;
    String sdkTag = sdkInfo.getProduct();
    infoMap.put("product", sdkTag);
    String lsdkVersion = sdkInfo.version;
    infoMap.put("version", lsdkVersion);
    infoMap.put("output", "json");
    int androidVersion = VERSION.SDK_INT;
    String androidversion = "" + androidVersion;
    infoMap.put("androidversion", androidversion);
    infoMap.put("deviceId", deviceId);
    String manufacturer = Build.MANUFACTURER;
    infoMap.put("manufacture", manufacturer);
    String cpu = "";
    // Before API 28 the ABI comes from ApplicationInfo's hidden primaryCpuAbi field via
    // reflection; a failure leaves cpu empty, so the CPU_ABI fallback below applies.
    if (VERSION.SDK_INT < 28) {
      try {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        Class clazzApp = Class.forName(ApplicationInfo.class.getName());
        Field primaryCpuAbi = clazzApp.getDeclaredField("primaryCpuAbi");
        primaryCpuAbi.setAccessible(true);
        cpu = (String) primaryCpuAbi.get(applicationInfo);
      } catch (Throwable throwable) {
        ErrorReporter.report("ut", "gct", throwable);
      }
    }

    // From API 28 the first entry of Build.SUPPORTED_ABIS is used, read through reflection, so any
    // reflection failure is reported and again falls back to CPU_ABI.
    if (VERSION.SDK_INT >= 28) {
      try {
        Field SUPPORTED_ABIS = Build.class.getDeclaredField("SUPPORTED_ABIS");
        String[] list = (String[]) SUPPORTED_ABIS.get((Object) null);
        if (list != null && list.length > 0) {
          cpu = list[0];
        }

        // A 64-bit primary ABI with a 32-bit native library folder means the app runs as 32-bit.
        if (!TextUtils.isEmpty(cpu) && Arrays.asList(TextCodec.abis64Bit).contains(cpu)) {
          String nativeLibraryDir = context.getApplicationInfo().nativeLibraryDir;
          if (!TextUtils.isEmpty(nativeLibraryDir)) {
            // Keeps only the last path segment, e.g. /data/app/x/lib/arm gives arm, to compare
            // against the known 32-bit folder names.
            nativeLibraryDir = nativeLibraryDir.substring(nativeLibraryDir.lastIndexOf(File.separator) + 1);
            if (Arrays.asList(TextCodec.libDirs32Bit).contains(nativeLibraryDir)) {
              Field SUPPORTED_ABIS_32 = Build.class.getDeclaredField("SUPPORTED_32_BIT_ABIS");
              list = (String[]) SUPPORTED_ABIS_32.get((Object) null);
              if (list != null && list.length > 0) {
                cpu = list[0];
              }
            }
          }
        }
      } catch (Throwable throwable) {
        ErrorReporter.report("ut", "gct_p", throwable);
      }
    }

    // CPU_ABI is the last resort when neither branch produced a value.
    cpu = TextUtils.isEmpty(cpu) ? Build.CPU_ABI : cpu;
    infoMap.put("abitype", cpu);
    String userInfo = sdkInfo.getExt();
    infoMap.put("ext", userInfo);

    String param = null;
    // The map always holds ten distinct keys here, so this branch runs and param is never null.
    // HashMap order is not fixed, so the order of pairs can differ between runs. Values are not
    // URL-encoded, and a null value is appended as the text null.
    if (infoMap.size() != 0) {
      StringBuffer buf = new StringBuffer();
      boolean isFirst = true;
      try {
        Iterator iterator = infoMap.entrySet().iterator();

        while(iterator.hasNext()) {
          Entry entry = (Entry) iterator.next();
          // The ampersand goes before every pair except the first, giving e.g.
          // output=json&plattype=android.
          if (!isFirst) {
            buf.append("&");
            buf.append((String) entry.getKey());
            buf.append("=");
            buf.append((String) entry.getValue());
          } else {
            buf.append((String) entry.getKey());
            buf.append("=");
            buf.append((String) entry.getValue());
            isFirst = false;
          }
        }
      } catch (Throwable throwable) {
        ErrorReporter.report("ut", "abP", throwable);
      }

      param = buf.toString();
    }

    return TextCodec.toBytes(param);
  }

  @Override
  public final byte[] getRequestBytes() {
    byte[] bytes = null;
    ByteArrayOutputStream bos = new ByteArrayOutputStream();

    // Sections must be written in this order; a null or failing section aborts the rest and the
    // method returns null.
    try {
      bos.write(buildMagicHeader());
      bos.write(buildInfoBytes());
      bos.write(buildFlagBytes());
      bos.write(buildCompressedParams());
      bytes = bos.toByteArray();
    } catch (Throwable writeError) {
      ErrorReporter.report("bre", "geb", writeError);
    } finally {
      try {
        bos.close();
      } catch (Throwable closeError) {
        ErrorReporter.report("bre", "geb", closeError);
      }

    }

    return bytes;
  }

  // Flag byte 1 with length-prefixed compressed parameters, or a single 0 byte when there are none.
  public final byte[] buildCompressedParams() {
    ByteArrayOutputStream out = new ByteArrayOutputStream();

    byte[] paramsBytes;
    try {
      byte[] params = this.buildDeviceParams();
      // With parameters present the layout is byte 1, the compressed length from toLengthBytes,
      // then the compressed bytes. Empty parameters give just byte 0, as does any failure.
      if (params != null && params.length != 0) {
        byte[] compressFlag = new byte[]{1};
        out.write(compressFlag);
        byte[] compressed = DetailActionHandler.compress(params);
        byte[] lenBytes = TextCodec.toLengthBytes(compressed.length);
        out.write(lenBytes);
        out.write(compressed);
        paramsBytes = out.toByteArray();
      } else {
        byte[] noCompressFlag = new byte[]{0};
        out.write(noCompressFlag);
        paramsBytes = out.toByteArray();
      }
    } catch (Throwable throwable) {
      ErrorReporter.report("bre", "gred", throwable);
      paramsBytes = new byte[]{0};
    } finally {
      try {
        out.close();
      } catch (Throwable e) {
        ErrorReporter.report("bre", "gred", e);
      }

    }

    return paramsBytes;
  }

  @Override
  public final String getRestUrl() {
    String host = "https://restsdk.amap.com/v3/iasdkauth";
    String restHost = this.restHost;

    // A non-empty restHost replaces only the authority, so scheme and path stay and just host and
    // port change; a parse failure keeps the default URL.
    try {
      if (!TextUtils.isEmpty(restHost)) {
        host = "https://restsdk.amap.com/v3/iasdkauth";
        host = Uri.parse(host).buildUpon().encodedAuthority(restHost).build().toString();
      }
    } catch (Throwable e) {
      ;
    }

    return host;
  }

  @Override
  public final String getDualStackUrl() {
    String host = "https://dualstack-arestapi.amap.com/v3/iasdkauth";
    String dualHost = this.customHost;

    // The same authority swap as getRestUrl, driven by customHost instead of restHost.
    try {
      if (!TextUtils.isEmpty(dualHost)) {
        host = "https://dualstack-arestapi.amap.com/v3/iasdkauth";
        host = Uri.parse(host).buildUpon().encodedAuthority(dualHost).build().toString();
      }
    } catch (Throwable e) {
      ;
    }

    return host;
  }

  @Override
  public final String getHost() {
    // Returns an empty string rather than null when no host override was given.
    String host = this.hostName;
    if (!TextUtils.isEmpty(host)) {
      return host;
    } else {
      return "";
    }
  }

  @Override
  public final Map getSignedParams() {
    // The timestamp is generated once and used both as ts and as input to scode, so the two agree.
    // The key comes from DeviceState, not from the authKey field.
    Context context = this.context;
    String key = DeviceState.getKey(context);
    String ts = SearchSdkUtil.generateTimestamp();
    String scode = SearchSdkUtil.buildCacheKey(context, ts, "key=" + key);
    HashMap<String, String> map = new HashMap<>();
    map.put("ts", ts);
    map.put("key", key);
    map.put("scode", scode);
    return map;
  }

  @Override
  public final Map getExtraHeaders() {
    // Returns null, not an empty map, when there is no host override, so callers must accept null.
    // Otherwise a single host header carries the override.
    String mHost = this.hostName;
    if (!TextUtils.isEmpty(mHost)) {
      HashMap<String, String> headers = new HashMap<String, String>();
      headers.put("host", mHost);
      return headers;
    }
    return null;
  }

  public final String getPlatformQuery() {
    // Yields e.g. platform=Android&sdkversion=9.0&product=x for SDK version 9.0 and product x.
    BindingFactory sdkInfo = this.config;
    String sdkVer = sdkInfo.getSdkVersion();
    return CommonUtils.concat4Text("platform=Android&sdkversion=", sdkVer, "&product=", sdkInfo.getProduct());
  }

  // Version byte, then length-prefixed device info, protocol version and platform query.
  public final byte[] buildInfoBytes() {
    byte[] bytes = null;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      byte[] ver = new byte[]{3};
      out.write(ver);

      Context context = this.context;
      BindingFactory sdkInfo = this.config;
      String product = sdkInfo != null ? sdkInfo.getProduct() : null;
      boolean isNavi;
      // Only the product string navi sets the flag passed to collectDeviceInfo; a null config
      // yields false.
      isNavi = "navi".equals(product);

      byte[] deviceInfoBytes = null;
      try {
        deviceInfoBytes = SearchSdkUtil.encryptRequestData(SearchSdkUtil.collectDeviceInfo(context, isNavi));
      } catch (Throwable e) {
        ErrorReporter.report("CI", "gz", e);
      }

      // If encryption failed, deviceInfoBytes is null and this line throws. The outer catch then
      // replaces the whole section with the single byte 0.
      byte[] deviceLenBytes = TextCodec.toLengthBytes(deviceInfoBytes.length);
      out.write(deviceLenBytes);
      out.write(deviceInfoBytes);
      // The fixed protocol string 3.0 is written length-prefixed, in the same way as the device
      // info.
      String sdkVer = "3.0";
      byte[] sdkVerBytes = TextCodec.toBytes(sdkVer);
      byte[] len;
      if (sdkVerBytes != null && sdkVerBytes.length > 0) {
        len = TextCodec.toLengthBytes(sdkVerBytes.length);
        out.write(len);
        out.write(sdkVerBytes);
      } else {
        // Two zero bytes fill the length position when the text produces no bytes.
        byte[] empty = new byte[]{0, 0};
        out.write(empty);
      }

      String query = getPlatformQuery();
      byte[] queryBytes = TextCodec.toBytes(query);
      if (queryBytes != null && queryBytes.length > 0) {
        len = TextCodec.toLengthBytes(queryBytes.length);
        out.write(len);
        out.write(queryBytes);
      } else {
        byte[] empty = new byte[]{0, 0};
        out.write(empty);
      }

      bytes = out.toByteArray();
    } catch (Throwable throwable) {
      ErrorReporter.report("bre", "gpd", throwable);
      bytes = new byte[]{0};
    } finally {
      try {
        out.close();
      } catch (Throwable throwable) {
        ErrorReporter.report("bre", "gred", throwable);
      }

    }

    return bytes;
  }
}
