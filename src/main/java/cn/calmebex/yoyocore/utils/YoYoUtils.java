/*
 * Static facade over YoYoCommonUtils that holds no state of its own. Every public method forwards
 * its arguments unchanged; the shorter init, initSync and getDeviceInfo overloads first fill
 * omitted arguments with null or false. Results take one of two shapes: a Reply returned from the
 * call, typed or wildcard, or a void return with any listener passed along. Several settings come
 * as get/set pairs, where the setter returns nothing for some and Reply<?> for others.
 */
package cn.calmebex.yoyocore.utils;

import android.app.Activity;

import cn.calmebex.yoyocore.IYoYoCoreAiListener;
import cn.calmebex.yoyocore.IYoYoDeviceInfoListener;
import cn.calmebex.yoyocore.IYoYoListener;
import cn.calmebex.yoyocore.IYoYoQrCodeListener;
import cn.calmebex.yoyocore.IYoYoSdkInitListener;
import cn.calmebex.yoyocore.IYoYoTryCodeListener;
import cn.calmebex.yoyocore.Reply;
import cn.calmebex.yoyocore.YoYoCoreAIMatchingRequest;
import cn.calmebex.yoyocore.YoYoCoreAIRawBean;
import cn.calmebex.yoyocore.YoYoCoreActivateRequest;
import cn.calmebex.yoyocore.YoYoCoreAiMarkRequest;
import cn.calmebex.yoyocore.YoYoCoreCameraAreaRequest;
import cn.calmebex.yoyocore.YoYoCoreConvertLog2LearnDataInfo;
import cn.calmebex.yoyocore.YoYoCoreDealLearnDataMapRuleRequest;
import cn.calmebex.yoyocore.YoYoCoreGetVersionReply;
import cn.calmebex.yoyocore.YoYoCoreGroupOptionRequest;
import cn.calmebex.yoyocore.YoYoCoreInitRequest;
import cn.calmebex.yoyocore.YoYoCoreItemInfo;
import cn.calmebex.yoyocore.YoYoCoreLearnModeRequest;
import cn.calmebex.yoyocore.YoYoCoreLogMatchBean;
import cn.calmebex.yoyocore.YoYoCoreOpenCameraMethodReplay;
import cn.calmebex.yoyocore.YoYoCoreScaleDataRequest;
import cn.calmebex.yoyocore.YoYoCoreSdkConfig;
import cn.calmebex.yoyocore.YoYoCoreShopInfoRequest;
import cn.calmebex.yoyocore.YoYoCoreStudyDataRequest;
import cn.calmebex.yoyocore.YoYoCoreUpdateSkuRequest;
import cn.calmebex.yoyocore.YoYoStreamReply;
import cn.calmebex.yoyocore.enums.SetStudyModeTypeEnum;
import cn.calmebex.yoyocore.enums.YoYoActivityTagEnum;
import cn.calmebex.yoyocore.utils.callback.IYoYoAIDLListener;
import cn.calmebex.yoyocore.utils.yoyo.YoYoCommonUtils;

import java.util.List;
import java.util.Map;

/**
 * @Description AIDL工具调用类
 */
public class YoYoUtils {

    /**
     * 建立链接yoyo视觉AIDL
     * @param context
     */
    public static void connectYoYoService(Activity context, IYoYoAIDLListener connectYoYoAIDLListener) {
        // Both the Activity and the listener pass through untouched, and nothing is returned.
        YoYoCommonUtils.connectYoYoService(context, connectYoYoAIDLListener);
    }

    /**
     * 销毁yoyo视觉AIDL
     */
    public static void unbindYoYoService(){
        // Counterpart of connectYoYoService; no handle is passed, so the caller need not keep
        // anything from the connect call.
        YoYoCommonUtils.unbindYoYoService();
    }

    /**
     * 启动yoyo视觉Activity
     * @param activityTagEnum
     * @return
     */
    public static Reply<String> startYoYoActivity(YoYoActivityTagEnum activityTagEnum) {
        // The tag picks SETTING or STUDY; the Reply<String> comes back exactly as YoYoCommonUtils
        // built it.
        return YoYoCommonUtils.startYoYoActivity(activityTagEnum);
    }

    /**
     * 启动yoyo视觉学习Activity
     * @param yoYoCoreItemInfo
     * @return
     */
    public static Reply<String> startYoYoLearnActivity(YoYoCoreItemInfo yoYoCoreItemInfo) {
        // Takes item info instead of a YoYoActivityTagEnum; the object is forwarded as is.
        return YoYoCommonUtils.startYoYoLearnActivity(yoYoCoreItemInfo);
    }

    /**
     * 初始化yoyo
     *
     * @param context        上下文
     * @param request        要传递的参数
     * @param listener       回调接口
     * @param sdkConfig      sdk初始化配置
     * @param initListener   初始化结果回调
     */
    public static void init(Activity context, YoYoCoreInitRequest request, IYoYoCoreAiListener listener, YoYoCoreSdkConfig sdkConfig, IYoYoSdkInitListener initListener) {
        // The only init overload that calls YoYoCommonUtils; the three shorter forms all end here,
        // so behaviour changes belong in this one.
        YoYoCommonUtils.init(context, request, listener, sdkConfig, initListener);
    }

    /**
     * 初始化yoyo同步
     *
     * @param request      要传递的参数
     * @param sdkConfig    sdk初始化配置
     * @param initListener 初始化结果回调
     */
    public static void initSync(YoYoCoreInitRequest request, YoYoCoreSdkConfig sdkConfig, IYoYoSdkInitListener initListener) {
        // End of the initSync chain; unlike init it takes no Activity and no IYoYoCoreAiListener.
        YoYoCommonUtils.initSync(request, sdkConfig, initListener);
    }

    /**
     * 初始化yoyo
     *
     * @param context  上下文
     * @param request  要传递的参数
     * @param listener 回调接口
     * @param config   sdk初始化配置
     */
    public static void init(Activity context, YoYoCoreInitRequest request, IYoYoCoreAiListener listener, YoYoCoreSdkConfig config) {
        // Fills initListener with null, e.g. init(a, r, l, c) becomes init(a, r, l, c, null).
        YoYoUtils.init(context, request, listener, config, null);
    }

    /**
     * 初始化yoyo同步
     *
     * @param request 要传递的参数
     * @param config  sdk初始化配置
     */
    public static void initSync(YoYoCoreInitRequest request, YoYoCoreSdkConfig config) {
        // Fills initListener with null before reaching the full initSync.
        YoYoUtils.initSync(request, config, null);
    }

    /**
     * 初始化yoyo
     *
     * @param context  上下文
     * @param request  要传递的参数
     * @param listener 回调接口
     */
    public static void init(Activity context, YoYoCoreInitRequest request, IYoYoCoreAiListener listener) {
        // Chains through the four-argument form: init(a, r, l) to init(a, r, l, null) to init(a,
        // r, l, null, null), so config and initListener are both null.
        YoYoUtils.init(context, request, listener, null);
    }

    /**
     * 初始化yoyo同步
     *
     * @param request 要传递的参数
     */
    public static void initSync(YoYoCoreInitRequest request) {
        // Jumps straight to the three-argument initSync, skipping the two-argument overload;
        // config and initListener are both null.
        YoYoUtils.initSync(request, null, null);
    }

    /**
     * 反初始化yoyo
     *
     * @return
     */
    public static Reply<?> unInit() {
        // Counterpart of the init and initSync overloads; returns Reply<?>, so no typed payload is
        // promised.
        return YoYoCommonUtils.unInit();
    }

    /**
     * 获取生效的学习版本数量
     *
     * @return
     */
    public static Reply<Integer> getAiMatchingNumber() {
        // Getter side of the setAiMatchingNumber pair, wrapped as Reply<Integer>.
        return YoYoCommonUtils.getAiMatchingNumber();
    }

    /**
     * 设置生效的学习版本数量
     *
     * @param bestShowNum
     */
    public static void setAiMatchingNumber(int bestShowNum) {
        // Void, so the caller gets no reply; read the value through getAiMatchingNumber. No range
        // check is made here.
        YoYoCommonUtils.setAiMatchingNumber(bestShowNum);
    }

    /**
     * 设置出框模式
     *
     * @param pattern
     */
    public static void setGroupOption(YoYoCoreGroupOptionRequest pattern) {
        // The whole request object is forwarded and nothing is returned.
        YoYoCommonUtils.setGroupOption(pattern);
    }

    /**
     * 设置使用匹配的识别报表映射规则
     *
     * @param isMatchRule
     */
    public static Reply<?> matchLearningRealMapRule(boolean isMatchRule) {
        // Setter side of the pair with getMatchLearningRealMapRule; unlike setAiMatchingNumber it
        // returns a Reply<?>.
        return YoYoCommonUtils.matchLearningRealMapRule(isMatchRule);
    }

    /**
     * 获取是否使用匹配的识别报表映射规则
     *
     * @return
     */
    public static Reply<Boolean> getMatchLearningRealMapRule() {
        // Boolean wrapped in a Reply, matching the flag taken by matchLearningRealMapRule.
        return YoYoCommonUtils.getMatchLearningRealMapRule();
    }

    /**
     * 获取出框的识别区域
     *
     * @return 出框的识别区域
     */
    public static Reply<YoYoCoreCameraAreaRequest> getCameraArea() {
        // Returns the same request type that setCameraArea accepts, so a value read here can be
        // edited and passed back.
        return YoYoCommonUtils.getCameraArea();
    }

    /**
     * 设置出框识别区域
     *
     * @param pattern
     */
    public static Reply<?> setCameraArea(YoYoCoreCameraAreaRequest pattern) {
        // Returns Reply<?>, whereas setCameraMode and setDistinguishSpeed return nothing.
        return YoYoCommonUtils.setCameraArea(pattern);
    }

    /**
     * 获取秤相机出现的模式
     *
     * @return
     */
    public static Reply<Integer> getCameraMode() {
        // Mode as a raw int, paired with setCameraMode.
        return YoYoCommonUtils.getCameraMode();
    }

    /**
     * 设置秤相机出现的模式
     *
     * @param pattern
     */
    public static void setCameraMode(int pattern) {
        // Any int passes through; no range check here.
        YoYoCommonUtils.setCameraMode(pattern);
    }

    /**
     * 获取识别速度
     *
     * @return
     */
    public static Reply<Integer> getDistinguishSpeed() {
        // Speed as a raw int, paired with setDistinguishSpeed.
        return YoYoCommonUtils.getDistinguishSpeed();
    }

    /**
     * 设置识别速度
     *
     * @param pattern
     */
    public static void setDistinguishSpeed(int pattern) {
        // Void and unchecked; read back with getDistinguishSpeed.
        YoYoCommonUtils.setDistinguishSpeed(pattern);
    }

    /**
     * 获取摄像头列表
     */
    public static Reply<Map<String, String>> getUsbCameraList() {
        // Camera list as a String-to-String map, unlike getUsbCameraConfigList which returns one
        // String.
        return YoYoCommonUtils.getUsbCameraList();
    }

    /**
     * 获取摄像头配置列表
     */
    public static Reply<String> getUsbCameraConfigList() {
        // Single String result; any parsing is left to the caller.
        return YoYoCommonUtils.getUsbCameraConfigList();
    }

    /**
     * 获取当前生效的摄像头
     *
     * @return 当前生效的摄像头
     */
    public static Reply<String> getUsbCamera() {
        // Getter paired with setUsbCamera, returning the name as a String.
        return YoYoCommonUtils.getUsbCamera();
    }

    /**
     * 选择生效的摄像头
     *
     * @param cameraName
     */
    public static void setUsbCamera(String cameraName) {
        // Name forwarded unchecked; null or unknown names are not filtered here.
        YoYoCommonUtils.setUsbCamera(cameraName);
    }

    /**
     * 更新sdk库的特征数据长度
     *
     * @param updateSkuRequest
     */
    public static Reply<Map<String, String>> updateSkuStatus(YoYoCoreUpdateSkuRequest updateSkuRequest) {
        // Returns a String-to-String map rather than a single status value.
        return YoYoCommonUtils.updateSkuStatus(updateSkuRequest);
    }

    /**
     * 设置学习数据
     */
    public static Reply<?> setStudyData(YoYoCoreStudyDataRequest request) {
        // Pairs with getStudyData and saveStudyData; each call here is independent, with no
        // ordering enforced by this class.
        return YoYoCommonUtils.setStudyData(request);
    }

    /**
     * 根据log文件生成学习文件
     */
    public static void createLearnedDataByLog(YoYoCoreConvertLog2LearnDataInfo request) {
        // Void, so the conversion result is not returned to the caller.
        YoYoCommonUtils.createLearnedDataByLog(request);
    }

    /**
     * 获取学习数据
     */
    public static Reply<YoYoStreamReply> getStudyData() {
        // Study data comes back as a YoYoStreamReply, the same type getCameraStream uses.
        return YoYoCommonUtils.getStudyData();
    }

    /**
     * 保存学习数据
     */
    public static Reply<?> saveStudyData() {
        // Takes no argument and returns Reply<?>.
        return YoYoCommonUtils.saveStudyData();
    }

    /**
     * 设置秤数据
     */
    public static Reply<?> setScaleData(YoYoCoreScaleDataRequest request) {
        // Request forwarded as is; returns Reply<?>.
        return YoYoCommonUtils.setScaleData(request);
    }

    /**
     * 设置最小识别重量
     */
    public static Reply<?> setMinimumIdentificationGram(int i) {
        // No range check here; a zero or negative gram value reaches YoYoCommonUtils unchanged.
        return YoYoCommonUtils.setMinimumIdentificationGram(i);
    }

    /**
     * ai标记
     */
    public static Reply<?> aiMark(YoYoCoreAiMarkRequest request) {
        // Request forwarded untouched; result is Reply<?>.
        return YoYoCommonUtils.aiMark(request);
    }

    /**
     * ai匹配
     */
    public static Reply<?> aiMatching(YoYoCoreAIMatchingRequest request) {
        // Same shape as aiMark: request in, Reply<?> out.
        return YoYoCommonUtils.aiMatching(request);
    }

    /**
     * 获取当前智能识别的方式
     *
     * @return 当前智能识别的方式
     */
    public static Reply<List<YoYoCoreOpenCameraMethodReplay>> getOpenCameraMethod() {
        // Returns a list of YoYoCoreOpenCameraMethodReplay, while getCurrentOpenCameraMethod
        // returns a single int.
        return YoYoCommonUtils.getOpenCameraMethod();
    }

    /**
     * 获取运行时的智能识别的方式
     *
     * @return 当前智能识别的方式
     */
    public static Reply<Integer> getCurrentOpenCameraMethod() {
        // Int value of the method currently in effect, paired with setCurrentOpenCameraMethod.
        return YoYoCommonUtils.getCurrentOpenCameraMethod();
    }

    /**
     * 设置当前智能识别的方式
     *
     * @param pattern 当前智能识别的方式
     */
    public static void setCurrentOpenCameraMethod(int pattern) {
        // Void, unchecked int; nothing here checks that it matches an entry from
        // getOpenCameraMethod.
        YoYoCommonUtils.setCurrentOpenCameraMethod(pattern);
    }

    /**
     * 获取相机buffer数据
     *
     * @return
     */
    public static Reply<YoYoStreamReply> getCameraStream() {
        // No-argument overload; the boolean form below calls its own counterpart rather than
        // wrapping this one.
        return YoYoCommonUtils.getCameraStream();
    }

    /**
     * 获取sdk版本
     */
    public static Reply<YoYoCoreGetVersionReply> getSDKVersion() {
        return YoYoCommonUtils.getSDKVersion();
    }


    /**
     * 获取实时上传数据frame
     *
     * @param request
     * @return
     */
    public static Reply<YoYoStreamReply> getCameraStream(boolean request) {
        // Boolean overload forwarded to its own YoYoCommonUtils method; same reply type as the
        // no-argument form.
        return YoYoCommonUtils.getCameraStream(request);
    }

    /**
     * 获取相机预览宽度
     *
     * @return
     */
    public static Reply<Integer> getPreviewWidth() {
        // Width and height need two calls: this one and getPreviewHeight.
        return YoYoCommonUtils.getPreviewWidth();
    }

    /**
     * 获取相机预览高度
     *
     * @return
     */
    public static Reply<Integer> getPreviewHeight() {
        return YoYoCommonUtils.getPreviewHeight();
    }

    /**
     * 根据sku去获取当前商品的有关信息
     *
     * @param skuList
     */
    public static Reply<Map<String, List<String>>> getGoodsIconList(List<String> skuList) {
        // List overload returning a map; the String overload below returns a flat List<String>.
        return YoYoCommonUtils.getGoodsIconList(skuList);
    }

    /**
     * 根据sku去获取当前商品的图标链接
     *
     * @param skuList
     */
    public static Reply<List<YoYoCoreItemInfo>> getGoodsUrlIconList(List<YoYoCoreItemInfo> skuList) {
        // Public name differs from the callee: getGoodsUrlIconList forwards to
        // getGoodsIconUrlList.
        return YoYoCommonUtils.getGoodsIconUrlList(skuList);
    }

    /**
     * 根据sku去获取当前商品的历史图片数据
     *
     * @param sku
     */
    public static Reply<List<String>> findHistoryImgBySku(String sku) {
        // Takes one sku yet calls findHistoryImgBySkuList, passing the String unchanged.
        return YoYoCommonUtils.findHistoryImgBySkuList(sku);
    }

    /**
     * 根据sku去获取当前商品的图标
     *
     * @param sku 根据sku去获取当前商品的图标
     * @return
     */
    public static Reply<List<String>> getGoodsIconList(String sku) {
        // Single-sku overload of getGoodsIconList.
        return YoYoCommonUtils.getGoodsIconList(sku);
    }

    /**
     * 更新sku至最新映射规则接口
     */
    public static Reply<Integer> skuSyncMapRule(int studyDataHandleType, List<YoYoCoreItemInfo> yoYoCoreItemInfoList) {
        // Handle type is a raw int, not a SetStudyModeTypeEnum; the list is forwarded unchanged.
        return YoYoCommonUtils.skuSyncMapRule(studyDataHandleType, yoYoCoreItemInfoList);
    }

    /**
     * 初始化激活
     */
    public static void initActivate(YoYoCoreActivateRequest request, IYoYoListener listener) {
        // Void; the IYoYoListener is handed on unchanged.
        YoYoCommonUtils.initActivate(request, listener);
    }

    /**
     * 添加导入导出的学习圈产品
     *
     * @param request
     */
    public static Reply<?> dealMapDataManager(SetStudyModeTypeEnum studyModeTypeEnum, String request) {
        // Mode is a SetStudyModeTypeEnum and the payload a raw String; no mapping to the enum code
        // happens here.
        return YoYoCommonUtils.dealMapDataManager(studyModeTypeEnum, request);
    }

    /**
     * 处理映射规则相关的接口
     *
     * @param request
     */
    public static Reply<?> dealLearnDataMapRule(YoYoCoreDealLearnDataMapRuleRequest request) {
        // Request forwarded as is; result is Reply<?>.
        return YoYoCommonUtils.dealLearnDataMapRule(request);
    }

    /**
     * yoyo是否激活成功
     *
     * @return
     */
    public static Reply<Boolean> isActivateStatus() {
        // Boolean Reply; createQrCodeActivate and initTryCodeActivate below report through
        // listeners instead.
        return YoYoCommonUtils.isActivateStatus();
    }

    /**
     * 试用绑定二维码
     *
     * @param iYoYoQrCodeListener
     */
    public static void createQrCodeActivate(YoYoCoreActivateRequest request, IYoYoQrCodeListener iYoYoQrCodeListener) {
        // Void; uses the same request type as initActivate but a QR-code listener.
        YoYoCommonUtils.createQrCodeActivate(request, iYoYoQrCodeListener);
    }

    /**
     * 试用绑定二维码码
     *
     * @param iYoYoTryCodeListener
     */
    public static void initTryCodeActivate(IYoYoTryCodeListener iYoYoTryCodeListener) {
        // No request argument, only the try-code listener.
        YoYoCommonUtils.initTryCodeActivate(iYoYoTryCodeListener);
    }

    /**
     * 及时反馈
     */
    public static void doInstantlyFeedBack(IYoYoListener iYoYoListener) {
        // Listener-only call with no request and no return value.
        YoYoCommonUtils.doInstantlyFeedBack(iYoYoListener);
    }

    /**
     * 获取是否开启了扫描码激活状态
     */
    public static Reply<Boolean> getOpenScanCodeActivationStatus() {
        return YoYoCommonUtils.getOpenScanCodeActivationStatus();
    }

    /**
     * 查询学习日志
     */
    public static Reply<List<YoYoCoreLogMatchBean>> queryLearnLogV2() {
        // No filter arguments; returns a list of YoYoCoreLogMatchBean.
        return YoYoCommonUtils.queryLearnLogV2();
    }

    /**
     * 商店信息相关
     */
    public static void editShopInfo(YoYoCoreShopInfoRequest request, IYoYoListener iYoYoListener) {
        // Void; request and IYoYoListener forwarded unchanged.
        YoYoCommonUtils.editShopInfo(request, iYoYoListener);
    }

    /**
     * 批量删除销售单元接口
     */
    public static Reply<?> deleteScaleDataBat(List<String> unitList) {
        // Batch form: the whole unit list goes in one call, and an empty list is forwarded without
        // a check.
        return YoYoCommonUtils.deleteScaleDataBat(unitList);
    }

    /**
     * 获取设备信息
     */
    public static void getDeviceInfo(IYoYoDeviceInfoListener iYoYoDeviceInfoListener) {
        // Defaults flag to false; use the two-argument overload to pass true.
        YoYoCommonUtils.getDeviceInfo(iYoYoDeviceInfoListener, false);
    }

    /**
     * 获取设备信息
     */
    public static void getDeviceInfo(IYoYoDeviceInfoListener iYoYoDeviceInfoListener, boolean flag) {
        // The flag reaches YoYoCommonUtils unchanged.
        YoYoCommonUtils.getDeviceInfo(iYoYoDeviceInfoListener, flag);
    }

    /**
     * 校正接口
     */
    public static Reply<?> updateSkuOutLimit(int limitTime) {
        // limitTime forwarded unchecked; result is Reply<?>.
        return YoYoCommonUtils.updateSkuOutLimit(limitTime);
    }

    /**
     * 设置是否答案接口
     */
    public static Reply<?> updateSkuLiveMark(int status) {
        // status is a raw int with no check here.
        return YoYoCommonUtils.updateSkuLiveMark(status);
    }

    /**
     * 多词条学习相关
     */
    public static Reply<List<YoYoCoreAIRawBean>> studyModeTakePhoto() {
        // Returns the YoYoCoreAIRawBean list type that studyModeMark takes as pathList.
        return YoYoCommonUtils.studyModeTakePhoto();
    }

    /**
     * 保存数据到特征数据库中
     */
    public static Reply<?> studyModeSaveStudyData(YoYoCoreLearnModeRequest request) {
        // Separate from saveStudyData: this one takes a YoYoCoreLearnModeRequest.
        return YoYoCommonUtils.studyModeSaveStudyData(request);
    }

    /**
     * 标记学习的图片
     */
    public static void studyModeMark(YoYoCoreItemInfo yoYoCoreItemInfo, List<YoYoCoreAIRawBean> pathList) {
        // Void; item info and raw-bean list are forwarded as is.
        YoYoCommonUtils.studyModeMark(yoYoCoreItemInfo, pathList);
    }

}
