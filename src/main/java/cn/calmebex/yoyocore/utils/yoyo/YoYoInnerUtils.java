/*
 * Gives other packages a static entry point to YoYoCommonUtils. Every method forwards its
 * arguments unchanged to the YoYoCommonUtils method of the same name. Synchronous queries return
 * that method's Reply as is. The download methods return nothing and report back only through the
 * IYoYoStringListener they pass along. No state is kept here, and no call order is enforced. Any
 * setup a call depends on, such as loading configuration before downloading, must be arranged by
 * the caller.
 */
package cn.calmebex.yoyocore.utils.yoyo;

import cn.calmebex.yoyocore.IYoYoStringListener;
import cn.calmebex.yoyocore.Reply;
import cn.calmebex.yoyocore.YoYoCoreDebugModeConstants;
import cn.calmebex.yoyocore.YoYoCoreItemInfo;
import cn.calmebex.yoyocore.YoYoCoreProxyRequest;
import cn.calmebex.yoyocore.seald.StudyDataAddSealed;
import cn.calmebex.yoyocore.seald.StudyDataExportSealed;

import java.util.List;
import java.util.Map;

public class YoYoInnerUtils {

    /**
     * 保存本机图片补充点
     */
    public static void onSavePoint() {
        // Takes no arguments and returns nothing, so the caller gets no confirmation that the
        // points were saved.
        YoYoCommonUtils.onSavePoint();
    }

    /**
     * 设置debug模式
     */
    public static void setDebugMode(YoYoCoreDebugModeConstants yoYoCoreDebugModeConstants) {
        YoYoCommonUtils.setDebugMode(yoYoCoreDebugModeConstants);
    }

    /**
     * 获取最新的map参数
     */
    public static void downloadMapFile(String fileName, IYoYoStringListener iYoYoStringListener) {
        // The result arrives through the listener, not as a return value, so the caller must not
        // expect it when this returns.
        YoYoCommonUtils.downloadMapFile(fileName, iYoYoStringListener);
    }

    /**
     * The address is delivered through the listener and not returned.
     */
    public static void getDownloadMapFileUrl(IYoYoStringListener iYoYoStringListener) {
        YoYoCommonUtils.getDownloadMapFileUrl(iYoYoStringListener);
    }

    /**
     * 获取当前debug状态的json
     */
    public static Reply<String> getDebugModeJson() {
        // Returns YoYoCommonUtils' Reply object directly, with no copy or check here.
        return YoYoCommonUtils.getDebugModeJson();
    }

    /**
     * 获取指定plu的商品信息
     */
    public static Reply<YoYoCoreItemInfo> findItemInfoByPlu(String plu) {
        return YoYoCommonUtils.findItemInfoByPlu(plu);
    }

    /**
     * 获取当前所有的商品信息
     */
    public static Reply<Map<String, YoYoCoreItemInfo>> getAllItemInfo() {
        return YoYoCommonUtils.getAllItemInfo();
    }

    /**
     * 批量删除商品信息
     */
    public static void removeItem(List<YoYoCoreItemInfo> itemList) {
        // The list is passed as given. This wrapper neither checks it for null or empty nor
        // removes duplicates.
        YoYoCommonUtils.removeItem(itemList);
    }

    /**
     * 批量添加商品信息
     */
    public static void addItemInfoAll(List<YoYoCoreItemInfo> itemList) {
        // Like removeItem, it forwards the list unchecked and reports no result to the caller.
        YoYoCommonUtils.addItemInfoAll(itemList);
    }

    /**
     * 获取商品列表
     */
    public static Reply<List<YoYoCoreItemInfo>> getItemsBySearch(String search) {
        return YoYoCommonUtils.getItemsBySearch(search);
    }

    /**
     * 获取图片本地路径
     */
    public static Reply<String> getLocalImageUrl(String webUrl) {
        return YoYoCommonUtils.getLocalImageUrl(webUrl);
    }

    /**
     * 日志操作
     */
    public static void logI(int tag, String message) {
        // The tag is an int and is passed through together with the message. The three log methods
        // differ only in the YoYoCommonUtils level method they call.
        YoYoCommonUtils.logI(tag, message);
    }

    public static void logD(int tag, String message) {
        YoYoCommonUtils.logD(tag, message);
    }

    public static void logE(int tag, String message) {
        YoYoCommonUtils.logE(tag, message);
    }

    /**
     * 获取当前单位
     */
    public static Reply<Integer> getWeightUnit() {
        return YoYoCommonUtils.getWeightUnit();
    }

    /**
     * 直接下载地图文件
     */
    public static void downloadWinScaleLocalMap(String modelVersion, int modelId, int keyCount, String authInfo, IYoYoStringListener iYoYoStringListener) {
        // All model details and the auth info go through untouched. The outcome is reported only
        // through the listener.
        YoYoCommonUtils.downloadWinScaleLocalMap(modelVersion, modelId, keyCount, authInfo, iYoYoStringListener);
    }

    /**
     * 直接下载地图文件
     */
    public static void downloadAndroidScaleLocalMap(String sn, int scaleType, StudyDataExportSealed exportSealed, String authInfo, StudyDataAddSealed addSealed, IYoYoStringListener iYoYoStringListener) {
        // Forwards both sealed study-data objects and the scale details unchanged. The result
        // comes back through the listener.
        YoYoCommonUtils.downloadAndroidScaleLocalMap(sn, scaleType, exportSealed, authInfo, addSealed, iYoYoStringListener);
    }

    /**
     * 获取本机缓存路径
     */
    public static Reply<String> getCachePath() {
        return YoYoCommonUtils.getCachePath();
    }

    /**
     * Returns nothing. The V2 variant further down is a separate forward, and neither one calls
     * the other.
     */
    public static void loadQiNiuConfig() {
        YoYoCommonUtils.loadQiNiuConfig();
    }

    /**
     * 入库
     */
    public static Reply<Integer> updateLocalDataSyncSo(List<YoYoCoreItemInfo> itemList) {
        // Unlike addItemInfoAll, this returns a Reply carrying an Integer, so the caller can
        // inspect the outcome.
        return YoYoCommonUtils.updateLocalDataSyncSo(itemList);
    }

    public static Reply<Boolean> getMapRuleSoStatus() {
        return YoYoCommonUtils.getMapRuleSoStatus();
    }

    /**
     * 设置代理信息
     */
    public static void setProxyInfo(YoYoCoreProxyRequest yoYoCoreProxyRequest) {
        YoYoCommonUtils.setProxyInfo(yoYoCoreProxyRequest);
    }

    /**
     * 获取当前代理信息
     */
    public static Reply<YoYoCoreProxyRequest> getProxyInfo() {
        return YoYoCommonUtils.getProxyInfo();
    }

    /**
     * Plain pass-through with no arguments.
     */
    public static Reply<String> getNsdGroupName() {
        return YoYoCommonUtils.getNsdGroupName();
    }

    /**
     * The search text, though named plu, is forwarded as is to the Wx search.
     */
    public static Reply<List<YoYoCoreItemInfo>> getWxItemsBySearch(String plu) {
        return YoYoCommonUtils.getWxItemsBySearch(plu);
    }

    public static Reply<Boolean> getLiteEngineSoStatus() {
        return YoYoCommonUtils.getLiteEngineSoStatus();
    }

    /**
     * 同步视觉図资源到安卓称
     */
    public static void downloadInitSo() {
        YoYoCommonUtils.downloadInitSo();
    }

    /**
     * Neither the index nor the item is checked here. Both go straight to
     * YoYoCommonUtils.updateItem.
     */
    public static void updateItem(int index, YoYoCoreItemInfo yoYoCoreItemInfo) {
        YoYoCommonUtils.updateItem(index, yoYoCoreItemInfo);
    }

    /**
     * Independent of loadQiNiuConfig. Calling one does not trigger the other.
     */
    public static void loadQiNiuConfigV2() {
        YoYoCommonUtils.loadQiNiuConfigV2();
    }
}
