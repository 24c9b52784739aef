/*
 * Builds the ERP server address from saved settings and supplies the request token, shop code,
 * device code and permission flags. getServerUrl reads service_address and port_number on every
 * call and caches nothing, so a changed setting applies to the next request. domainVerified is
 * shared state written through setDomainVerified and read straight from the field. post and
 * dispatch run work on the main thread through one Handler tied to the main looper.
 */
package app.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.defaults.AppHelper;
import prefs.SpHelper;

/**
 * ERP 服务地址与请求凭证。
 * 服务地址来自设置中保存的 service_address 与 port_number（基础设置、扫码配置和 PdaRestfulConfig 写入），
 * 不写死主机；直连检测结果 domainVerified 由 RetryAndChangeUrlInterceptor 维护。
 */
public final class AuthInfo {

    /**
     * 直连服务器是否已检测通过
     */
    public static volatile boolean domainVerified;

    /**
     * 退出登录时清除
     */
    public static boolean loggedIn;

    /**
     * The Handler is bound to the main looper rather than the caller's, so post works from any
     * thread, including threads with no Looper of their own.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * 厂商授权服务器授予本设备的权限（授权码、授权号、门店、充值与续费入口）。
     * 只有授权服务器的应答才能填写；其替身总是拒绝，所以这里不填，各项检查保持关闭。
     */
    private static volatile boolean granted;
    /**
     * No method here assigns authCode, authId or branchId, so their getters always return these
     * initial values.
     */
    private static volatile String authCode = "";
    private static volatile String authId = "";
    private static volatile String branchId = "";

    /**
     * 登录页对测试商家号关闭授权；没有代码读取此开关，授权检查照常进行。
     */
    private static volatile boolean authEnabled = true;

    private AuthInfo() {
    }

    /**
     * synchronized orders the writers, while readers use the volatile field directly without
     * taking the lock.
     */
    public static synchronized void setDomainVerified(boolean verified) {
        domainVerified = verified;
    }

    /**
     * 设置中的 ERP 服务地址：http://service_address:port_number/
     * 保存的地址已带协议时不再加 http://；未设置端口时不带端口。
     */
    public static String getServerUrl() {
        SpHelper sp = SpHelper.getInstance("");
        String address = sp.getString("service_address").trim();
        String port = sp.getString("port_number").trim();
        StringBuilder url = new StringBuilder();
        if (!address.startsWith("http://") && !address.startsWith("https://")) {
            url.append("http://");
        }
        url.append(address);
        // Every trailing slash is stripped before the port is added, so "host//" cannot turn into
        // "host//:8080".
        while (url.length() > 0 && url.charAt(url.length() - 1) == '/') {
            url.setLength(url.length() - 1);
        }
        if (!TextUtils.isEmpty(port)) {
            url.append(':').append(port);
        }
        // Exactly one '/' ends the result, so callers can join relative paths without adding their
        // own.
        return url.append('/').toString();
    }

    /**
     * 接口前缀。两种取法都指向设置中的服务器：直连失败时由 RetryAndChangeUrlInterceptor 换到中转地址，
     * 这里不替换。
     */
    public static String getBaseUrl(Boolean checkedDomain) {
        // The argument is never read, so true, false and null all return the same URL.
        return getServerUrl();
    }

    /**
     * 登录校验后保存的 accessToken
     */
    public static String getAccessToken() {
        return SpHelper.getInstance("").getString("accessToken");
    }

    public static String getToken() {
        return getAccessToken();
    }

    /**
     * token 头 custId#后缀 中的后缀：门店编号
     */
    public static String getTokenSuffix() {
        return AppHelper.getShopCode();
    }

    /**
     * 本机设备编号
     */
    public static String getDeviceCode() {
        return AppSettings.getEquipmentId();
    }

    /**
     * 请求前校验商家编号已取到（为 null 时抛出 NullPointerException）
     */
    public static void checkCustId(String custId) {
        java.util.Objects.requireNonNull(custId, "custId");
    }

    public static void setAuthEnabled(boolean enabled) {
        authEnabled = enabled;
    }

    public static String getAuthCode() {
        return authCode;
    }

    public static String getAuthId() {
        return authId;
    }

    public static String getBranchId() {
        return branchId;
    }

    /**
     * Every permission check below reads the one granted flag. Nothing in this class assigns it,
     * so it keeps its default false and all of these checks return false.
     */
    public static boolean isAuthorized() {
        return granted;
    }

    public static boolean isRechargeEnabled() {
        return granted;
    }

    public static boolean isRechargeSupported() {
        return granted;
    }

    public static boolean isSaleRechargeVisible() {
        return granted;
    }

    public static boolean isChargeXQ() {
        return granted;
    }

    public static boolean isOpenWei() {
        return granted;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds a positive value to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 在主线程执行
     */
    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /**
     * 在主线程执行；已在主线程时立即执行
     */
    public static void dispatch(Runnable runnable) {
        // On the main thread the runnable runs inline and has finished before dispatch returns,
        // whereas post always waits for a later turn of the message loop.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
