/*
 * Declares the calls the app can make on the recognition service, plus a binder Stub that ties an
 * in-process implementation to the interface's descriptor. Every call declares RemoteException, so
 * callers wrap each one even when the object is local. Results come back either as return values
 * (YoYoReply and the other reply types, lists, numbers, byte arrays) or later through the listener
 * objects passed in, such as IYoYoListener or IYoYoStringListener. Stub.asInterface is the only
 * route from an IBinder back to an IYoyo, and it yields an object only for a binder made by a Stub
 * in this process.
 */
package cn.calmebex.yoyocore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

/**
 * Interface of the YoYo recognition service (the app "cn.calmebex.service"), handed out by
 * IYoyoService.getYoyoService. It holds the calls that YoYoCommonUtils makes.
 *
 * Stands in for the service's own AIDL interface: the service runs in its own process and its
 * transaction layout is not known here, so Stub.asInterface answers only for an implementation in
 * this process; a binder from another process gives null, which the callers treat as "service not
 * started".
 */
public interface IYoyo extends IInterface {

    void addDeviceInfoListener(IYoYoDeviceInfoListener listener) throws RemoteException;

    void addListener(IYoYoListener listener) throws RemoteException;

    void addYoYoAiListener(IYoYoCoreAiListener listener) throws RemoteException;

    void getDeviceInfo(boolean isScanCodeActivation) throws RemoteException;

    void setDebugMode(YoYoCoreDebugModeConstants req) throws RemoteException;

    void createQrCodeActivate(YoYoCoreActivateRequest req, IYoYoQrCodeListener listener) throws RemoteException;

    boolean isActivateStatus() throws RemoteException;

    void init(YoYoCoreInitRequest req, YoYoCoreSdkConfig config, IYoYoSdkInitListener listener) throws RemoteException;

    void initSync(YoYoCoreInitRequest req, YoYoCoreSdkConfig config, IYoYoSdkInitListener listener) throws RemoteException;

    void addItemInfoAll(List<YoYoCoreItemInfo> list) throws RemoteException;

    YoYoReply aiMark(YoYoCoreAiMarkRequest req) throws RemoteException;

    YoYoReply aiMatching(YoYoCoreAIMatchingRequest req) throws RemoteException;

    String getCacheFilePath() throws RemoteException;

    List<YoYoCoreItemInfo> getAllItemInfo() throws RemoteException;

    int getAiMatchingNumber() throws RemoteException;

    void setAiMatchingNumber(int number) throws RemoteException;

    int getCameraMode() throws RemoteException;

    void setCameraMode(int mode) throws RemoteException;

    String getUsbCamera() throws RemoteException;

    void setUsbCamera(String deviceName) throws RemoteException;

    List<String> getGoodsIcons(String name) throws RemoteException;

    Map<Object, Object> getGoodsIconMaps(List<String> names) throws RemoteException;

    List<YoYoCoreItemInfo> getGoodsUrlIcons(List<YoYoCoreItemInfo> items) throws RemoteException;

    YoYoReply setScaleData(int totalSize, YoYoCoreScaleDataRequest req) throws RemoteException;

    void updateItem(int type, YoYoCoreItemInfo itemInfo) throws RemoteException;

    void removeItem(List<YoYoCoreItemInfo> itemInfos) throws RemoteException;

    YoYoReply deleteScaleDataBat(List<String> list) throws RemoteException;

    YoYoCoreItemInfo findItemInfoByPlu(String plu) throws RemoteException;

    YoYoReply dealMapDataManager(int mode, String dealSkuPath) throws RemoteException;

    void createLearnedDataByLog(YoYoCoreConvertLog2LearnDataInfo info) throws RemoteException;

    YoYoReply dealLearnDataMapRule(YoYoCoreDealLearnDataMapRuleRequest req) throws RemoteException;

    int updateLocalDataSyncSo(List<YoYoCoreItemInfo> list) throws RemoteException;

    int skuSyncMapRule(int totalSize, List<YoYoCoreItemInfo> data) throws RemoteException;

    void doInstantlyFeedBack() throws RemoteException;

    void onSavePoint() throws RemoteException;

    String getLocalImageUrl(String imagePath) throws RemoteException;

    YoYoReply saveStudyData() throws RemoteException;

    void setGroupOption(YoYoCoreGroupOptionRequest request) throws RemoteException;

    void loadQiNiuConfig() throws RemoteException;

    void loadQiNiuConfigV2() throws RemoteException;

    YoYoReply matchLearningRealMapRule(boolean isOpen) throws RemoteException;

    boolean getMatchLearningRealMapRule() throws RemoteException;

    boolean getMapRuleSoStatus() throws RemoteException;

    boolean getLiteEngineSoStatus() throws RemoteException;

    void studyModeMark(YoYoCoreItemInfo itemInfo, List<YoYoCoreAIRawBean> list) throws RemoteException;

    YoYoReply studyModeSaveStudyData(YoYoCoreLearnModeRequest req) throws RemoteException;

    YoYoReply setStudyData(YoYoCoreStudyDataRequest req) throws RemoteException;

    List<YoYoCoreAIRawBean> studyModeTakePhoto() throws RemoteException;

    YoYoReply unInit() throws RemoteException;

    YoYoCoreProxyRequest getProxyInfo() throws RemoteException;

    void setProxyInfo(YoYoCoreProxyRequest request) throws RemoteException;

    void downloadMapFile(String url, IYoYoStringListener listener) throws RemoteException;

    void getDownloadMapFileUrl(IYoYoStringListener listener) throws RemoteException;

    void downloadWinScaleLocalMap(YoYoCoreDownloadMapRequest request, IYoYoStringListener listener) throws RemoteException;

    void downloadAndroidScaleLocalMap(YoYoCoreDownloadMapRequest request, IYoYoStringListener listener) throws RemoteException;

    void editShopInfo(YoYoCoreShopInfoRequest req) throws RemoteException;

    YoYoCoreGetVersionReply getSdkVersion() throws RemoteException;

    int getWeightUnitInfo() throws RemoteException;

    String getNsdGroupNameInfo() throws RemoteException;

    String getDebugModeJsonInfo() throws RemoteException;

    YoYoReply updateSkuStatus(YoYoCoreUpdateSkuRequest req) throws RemoteException;

    YoYoReply updateSkuLiveMark(int limit) throws RemoteException;

    YoYoReply updateSkuOutLimit(int limit) throws RemoteException;

    void startYoYoLearnActivity(YoYoCoreItemInfo itemInfo) throws RemoteException;

    void startYoYoActivity(int tag) throws RemoteException;

    YoYoStringReply getUsbCameraConfigList() throws RemoteException;

    YoYoCoreCameraListReply getUsbCameraList() throws RemoteException;

    void downloadInitSo() throws RemoteException;

    List<String> findHistoryImgBySkuList(String sku) throws RemoteException;

    YoYoCoreCameraAreaRequest getCameraArea() throws RemoteException;

    YoYoReply setCameraArea(YoYoCoreCameraAreaRequest req) throws RemoteException;

    byte[] getCameraStream() throws RemoteException;

    byte[] getCameraStream1(boolean isGetOriginalImage) throws RemoteException;

    int getCurrentOpenCameraMethod() throws RemoteException;

    void setCurrentOpenCameraMethod(int cameraMethod) throws RemoteException;

    int getDistinguishSpeed() throws RemoteException;

    void setDistinguishSpeed(int speed) throws RemoteException;

    List<YoYoCoreItemInfo> getItemsBySearch(int page, String key) throws RemoteException;

    List<YoYoCoreOpenCameraMethodReplay> getOpenCameraMethod() throws RemoteException;

    boolean getOpenScanCodeActivationStatus() throws RemoteException;

    int getPreviewHeight() throws RemoteException;

    int getPreviewWidth() throws RemoteException;

    byte[] getStudyData() throws RemoteException;

    void initActivate(YoYoCoreActivateRequest req) throws RemoteException;

    void initTryCodeActivate(IYoYoTryCodeListener listener) throws RemoteException;

    void logD(int line, String msg) throws RemoteException;

    void logE(int line, String msg) throws RemoteException;

    void logI(int line, String msg) throws RemoteException;

    List<YoYoCoreLogMatchBean> queryLearnLogV2() throws RemoteException;

    YoYoReply setMinimumIdentificationGram(int gram) throws RemoteException;

    /**
     * Abstract, so an implementation still has to supply every call above; the stub adds only the
     * binder plumbing that lets the object be found again from its IBinder.
     */
    abstract class Stub extends Binder implements IYoyo {
        /**
         * Key under which the constructor registers the object and under which asInterface looks
         * it up; both must use this one string, or the lookup finds nothing.
         */
        private static final String DESCRIPTOR = "cn.calmebex.yoyocore.IYoyo";

        /**
         * Public no-argument constructor: a subclass made anywhere in the app is attached as soon
         * as it is constructed, before any caller can look it up.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR; that registration is what makes
            // queryLocalInterface on this same binder return it.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a binder into an IYoyo without sending any transaction: a Stub from this process
         * comes back as itself, and every other binder gives null.
         */
        public static IYoyo asInterface(IBinder binder) {
            if (binder == null) {
                // A null binder is passed on as null rather than raising an error.
                return null;
            }
            // queryLocalInterface answers only for an interface attached in this process under the
            // same descriptor; a proxy for another process returns null here.
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof check also turns away an object attached under this descriptor that
            // does not implement IYoyo, so a wrong registration gives null instead of a
            // ClassCastException.
            return iin instanceof IYoyo ? (IYoyo) iin : null;
        }

        /**
         * The stub is its own binder, which is what IInterface expects of a local object.
         */
        public IBinder asBinder() {
            return this;
        }
    }
}
