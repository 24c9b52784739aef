/*
 * A process-wide facade that binds to the recognition service app and forwards calls to its remote
 * IYoyo interface, wrapping the answers in Reply objects. connectYoYoService binds through a
 * weakly held Activity. The shared ServiceConnection then stores iYoyo, notifies the caller and
 * registers three listener stubs with the service. If the service drops without an unbind request,
 * the connection binds again. Every forwarding member first checks iYoyo: when it is null, the
 * call is skipped or an Unknown Reply carrying 服务未启动成功 is returned; when a remote call throws, the
 * member returns null or a fallback Reply. Calls only work after a connection exists, so callers
 * connect first, either directly or through the init overloads, which connect when needed before
 * running the remote init.
 */
package cn.calmebex.yoyocore.utils.yoyo

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder
import android.util.Log

import cn.calmebex.yoyocore.IYoYoCoreAiListener
import cn.calmebex.yoyocore.IYoYoDeviceInfoListener
import cn.calmebex.yoyocore.IYoYoListener
import cn.calmebex.yoyocore.IYoYoQrCodeListener
import cn.calmebex.yoyocore.IYoYoSdkInitListener
import cn.calmebex.yoyocore.IYoYoStringListener
import cn.calmebex.yoyocore.IYoYoTryCodeListener
import cn.calmebex.yoyocore.IYoyo
import cn.calmebex.yoyocore.IYoyoService
import cn.calmebex.yoyocore.Reply
import cn.calmebex.yoyocore.YoYoCoreAIMatchingRequest
import cn.calmebex.yoyocore.YoYoCoreAIRawBean
import cn.calmebex.yoyocore.YoYoCoreActivateRequest
import cn.calmebex.yoyocore.YoYoCoreAiMarkRequest
import cn.calmebex.yoyocore.YoYoCoreCameraAreaRequest
import cn.calmebex.yoyocore.YoYoCoreConvertLog2LearnDataInfo
import cn.calmebex.yoyocore.YoYoCoreDealLearnDataMapRuleRequest
import cn.calmebex.yoyocore.YoYoCoreDebugModeConstants
import cn.calmebex.yoyocore.YoYoCoreDownloadMapRequest
import cn.calmebex.yoyocore.YoYoCoreGetVersionReply
import cn.calmebex.yoyocore.YoYoCoreGroupOptionRequest
import cn.calmebex.yoyocore.YoYoCoreInitRequest
import cn.calmebex.yoyocore.YoYoCoreItemInfo
import cn.calmebex.yoyocore.YoYoCoreLearnModeRequest
import cn.calmebex.yoyocore.YoYoCoreLogMatchBean
import cn.calmebex.yoyocore.YoYoCoreOpenCameraMethodReplay
import cn.calmebex.yoyocore.YoYoCoreProxyRequest
import cn.calmebex.yoyocore.YoYoCoreScaleDataRequest
import cn.calmebex.yoyocore.YoYoCoreSdkConfig
import cn.calmebex.yoyocore.YoYoCoreShopInfoRequest
import cn.calmebex.yoyocore.YoYoCoreStudyDataRequest
import cn.calmebex.yoyocore.YoYoCoreUpdateSkuRequest
import cn.calmebex.yoyocore.YoYoReply
import cn.calmebex.yoyocore.YoYoStreamReply
import cn.calmebex.yoyocore.enums.SetStudyModeTypeEnum
import cn.calmebex.yoyocore.enums.YoYoActivityTagEnum
import cn.calmebex.yoyocore.seald.StudyDataAddSealed
import cn.calmebex.yoyocore.seald.StudyDataExportSealed
import cn.calmebex.yoyocore.utils.YoYoUtils
import cn.calmebex.yoyocore.utils.callback.IYoYoAIDLListener

import com.google.common.collect.Lists

import java.lang.ref.WeakReference

import toast.ToastUtils2

object YoYoCommonUtils {

    /**
     * Non-null only between onServiceConnected and onServiceDisconnected or an unbind. Every call below checks
     * it and answers "服务未启动成功" when it is null.
     */
    private var iYoyo: IYoyo? = null
    /**
     * Held weakly so this object does not keep an Activity alive. It is assigned only while null or
     * cleared, so a live stored Activity is kept and later callers' Activities are ignored.
     */
    private var activity: WeakReference<Activity?>? = null
    /**
     * Listener of the latest connectYoYoService call made while disconnected. It is notified by
     * serviceConnection on connect and disconnect, and is passed again as the callback when
     * onServiceDisconnected rebinds.
     */
    private var mIYoYoAIDLListener: IYoYoAIDLListener? = null
    /**
     * Buffer that collects search pages in getItemsBySearch and getWxItemsBySearch. It is copied
     * and cleared when a search reaches its last page.
     */
    private val dataList: MutableList<YoYoCoreItemInfo> = mutableListOf()
    /**
     * Set by unbindYoYoService and reset by connectYoYoService. While it is true,
     * onServiceDisconnected does not rebind.
     */
    private var isUnServiceConnect = false

    /**
     * Replaced on every getDeviceInfo call, so only the latest listener is held.
     */
    internal var mIYoYoDeviceInfoCallback: IYoYoDeviceInfoListener? = null
    /**
     * Written by doInstantlyFeedBack, editShopInfo and initActivate; each call overwrites the
     * listener stored by the previous one.
     */
    internal var mIYoYoCallback: IYoYoListener? = null
    /**
     * Written by both init overloads from their listener argument, even when that argument is
     * null.
     */
    internal var mIYoYoAiCallback: IYoYoCoreAiListener? = null

    private const val TAG = "YoYoCommonUtils"

    /**
     * One connection instance serves both bindService and unbindService, since Android matches an
     * unbind to the ServiceConnection object that was bound.
     */
    private var serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {

            // Turns the raw binder into the IYoyoService proxy; the IYoyo used by every other
            // member is then read from that proxy.
            val iyoyoService = IYoyoService.Stub.asInterface(service)
            try {
                Log.i(TAG, "服务连接成功")

                // Assigned before the caller is notified, so members invoked from onServiceConnect
                // already find a live iYoyo.
                iYoyo = iyoyoService.yoyoService

                // The caller hears of the connection before the listener stubs are registered. If
                // that registration throws, the exception is printed and iYoyo stays set.
                mIYoYoAIDLListener?.onServiceConnect()

                // Each stub is a new instance for each connection, registered again after every
                // reconnect.
                iYoyo?.addDeviceInfoListener(DeviceInfoListenerStub())
                iYoyo?.addListener(YoYoListenerStub())
                iYoyo?.addYoYoAiListener(AiListenerStub())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Android calls this when the service process is lost, not after this object's own
        // unbindService.
        override fun onServiceDisconnected(name: ComponentName) {
            Log.i(TAG, "服务断开")
            // Clearing iYoyo makes every later call answer 服务未启动成功 until a new connection arrives.
            iYoyo = null
            mIYoYoAIDLListener?.onServiceDisconnect()

            // Rebinds with the stored Activity and listener unless an unbind was requested. If the
            // weak reference has been cleared, null is passed and no bind happens.
            if (!isUnServiceConnect) {
                connectYoYoService(activity?.get(), mIYoYoAIDLListener)
            }
        }
    }

    /**
     * 获取设备信息
     */
    @JvmStatic
    fun getDeviceInfo(iYoYoDeviceInfoListener: IYoYoDeviceInfoListener, isScanCodeActivation: Boolean) {
        // The listener is stored before the null check, so it is kept even when the remote call is
        // skipped.
        mIYoYoDeviceInfoCallback = iYoYoDeviceInfoListener
        try {
            // This elvis pattern recurs in every void member: when iYoyo is null the remote call
            // is skipped and the log line runs instead. A remote method that returns a nullable
            // value which comes back null would also trigger the log.
            iYoyo?.getDeviceInfo(isScanCodeActivation)
                ?: Log.i(TAG, "getDeviceInfo: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 连接并启动识别服务
     */
    @JvmStatic
    fun connectYoYoService(context: Activity?, callback: IYoYoAIDLListener?) {
        // Already connected: the callback is notified at once, with no new bind, and it is not
        // stored for later events.
        if (iYoyo != null) {
            callback?.onServiceConnect()
        } else {
            // Turns auto-rebind back on after an earlier unbindYoYoService.
            isUnServiceConnect = false
            // Stored so that serviceConnection can notify it and reuse it on rebinds.
            mIYoYoAIDLListener = callback
            Log.i(TAG, "开始连接并启动服务")
            // Keeps the first Activity that is still alive; a new context replaces the reference
            // only once it is absent or cleared. Example: connect(A) and then connect(B) while A
            // lives binds through A; after A is collected, the same call binds through B.
            if (activity?.get() == null) {
                activity = WeakReference(context)
            }
            // The intent names only the service package, with no action or component.
            val it = Intent()
            it.setPackage("cn.calmebex.service")
            // The boolean result of bindService is ignored, so success is signalled only through
            // onServiceConnected. When no Activity is available, nothing is bound and the callback
            // is never called.
            activity?.get()?.bindService(it, serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * 取消服务连接
     */
    @JvmStatic
    fun unbindYoYoService() {
        // Not connected: the listener is told of a disconnect, and the flag and binding are left
        // untouched.
        if (null == iYoyo) {
            mIYoYoAIDLListener?.onServiceDisconnect()
        } else {
            // Set before unbinding so that a later onServiceDisconnected does not bind again.
            isUnServiceConnect = true
            if (activity != null) {
                // Unbinds through the stored Activity. If that Activity was collected, nothing is
                // unbound, but iYoyo is still cleared below.
                activity?.get()?.unbindService(serviceConnection)
            }
            // Cleared here because unbindService does not lead to onServiceDisconnected.
            iYoyo = null
        }
    }

    /**
     * 设置调试模式
     */
    @JvmStatic
    fun setDebugMode(req: YoYoCoreDebugModeConstants?) {
        try {
            iYoyo?.setDebugMode(req)
                ?: Log.i(TAG, "setDebugMode: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 创建二维码进行识别服务的激活
     */
    @JvmStatic
    fun createQrCodeActivate(req: YoYoCoreActivateRequest, iYoYoQrCodeListener: IYoYoQrCodeListener?) {
        try {
            iYoyo?.createQrCodeActivate(req, iYoYoQrCodeListener)
                ?: Log.i(TAG, "createQrCodeActivate: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 激活状态
     */
    @JvmStatic
    val isActivateStatus: Reply<Boolean>?
        get() {
            // The getters of this shape have three outcomes: Success carrying the remote value,
            // Unknown with 服务未启动成功 when unbound, or null when the remote call throws.
            return try {
                iYoyo?.let {
                    Reply(ReplyCode.Success, "Success", it.isActivateStatus)
                } ?: Reply<Boolean>(ReplyCode.Unknown, "服务未启动成功")
                    .apply { Log.i(TAG, "getIsActivateStatus: 服务未启动成功") }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * 初始化服务
     */
    @JvmStatic
    fun init(
        yoYoCoreInitRequest: YoYoCoreInitRequest?,
        iYoYoAiListener: IYoYoCoreAiListener?,
        yoyoCoreSdkConfig: YoYoCoreSdkConfig?,
        iYoYoSdkInitListener: IYoYoSdkInitListener?
    ) {
        // Stored immediately, before the service is checked or connected, so it is replaced even
        // if init never runs.
        mIYoYoAiCallback = iYoYoAiListener

        // Init is wrapped so that isInstallServer can run it at once when connected, or later from
        // its connection callback.
        val runnable = Runnable {
            try {
                Log.i(TAG, "初始化>>识别服务检测完成，进行初始化")
                // If iYoyo is still null when the runnable runs, the safe call skips init without
                // a log.
                iYoyo?.init(yoYoCoreInitRequest, yoyoCoreSdkConfig, iYoYoSdkInitListener)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Passes the config along, but isInstallServer only logs and connects; the config itself
        // is used only inside the runnable.
        isInstallServer(runnable, yoyoCoreSdkConfig)

    }

    /**
     * 批量添加商品信息
     */
    @JvmStatic
    fun addItemInfoAll(list: List<YoYoCoreItemInfo>) {
        try {
            // The whole list goes to the service in one call, unlike setScaleData, which splits
            // large lists.
            iYoyo?.addItemInfoAll(list)
                ?: Log.i(TAG, "addItemInfoAll: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * AI标注.
     */
    @JvmStatic
    fun aiMark(req: YoYoCoreAiMarkRequest?): Reply<*>? {
        return try {
            iYoyo?.let {
                // Only the code and message of the remote reply are copied, so the returned Reply
                // carries no data. A null remote reply yields a Reply with null code and message
                // rather than an Unknown one.
                val iyoCoreReply = it.aiMark(req)
                Reply<Any>(iyoCoreReply?.code, iyoCoreReply?.message)
            } ?: Reply<Any>(ReplyCode.Unknown, "服务未启动成功")
                .apply { Log.i(TAG, "aiMark: 服务未启动成功") }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * AI匹配
     */
    @JvmStatic
    fun aiMatching(req: YoYoCoreAIMatchingRequest?): Reply<*>? {
        return try {
            iYoyo?.let {
                // Wrapped the same way as aiMark: code and message only.
                val iyoCoreReply = it.aiMatching(req)
                Reply<Any>(iyoCoreReply?.code, iyoCoreReply?.message)
            } ?: Reply<Any>(ReplyCode.Unknown, "服务未启动成功")
                .apply { Log.i(TAG, "aiMatching: 服务未启动成功") }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    val cachePath: Reply<String>?
        /**
         * 获取缓存路径
         */
        get() = try {
            // The remote value is wrapped as Success whatever it is, including an empty or null
            // path.
            iYoyo?.let { Reply(ReplyCode.Success, "Success", it.cacheFilePath) } ?: Reply<String>(
                ReplyCode.Unknown, "服务未启动成功"
            ).apply { Log.i(TAG, "getCachePath: 服务未启动成功") }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    /**
     * 获取所有商品信息，以plu为键
     */
    @JvmStatic
    val allItemInfo: Reply<Map<String, YoYoCoreItemInfo>>?
        get() {
            return try {
                iYoyo?.let {
                    // A null remote list is treated as empty, which gives Success with an empty
                    // map.
                    val list = it.allItemInfo ?: emptyList()
                    val map = HashMap<String, YoYoCoreItemInfo>()
                    for (info in list) {
                        // Items are keyed by plu, so duplicates keep the later one. Example: two
                        // items with plu "1001" leave only the second in the map.
                        map[info.plu] = info
                    }
                    Reply<Map<String, YoYoCoreItemInfo>>(ReplyCode.Success, "Success", map)
                } ?: Reply<Map<String, YoYoCoreItemInfo>>(
                    ReplyCode.Unknown, "服务未启动成功"
                )
                    .apply { Log.i(TAG, "getAllItemInfo: 服务未启动成功") }
            } catch (e: Exception) {
                e.printStackTrace()
                // Unlike most getters here, a thrown exception is reported as Success with an
                // empty map, so callers cannot tell a failure from a store with no items.
                Reply<Map<String, YoYoCoreItemInfo>>(ReplyCode.Success, "Success", HashMap())
            }
        }

    @JvmStatic
    val aiMatchingNumber: Reply<Int>?
        /**
         * 获取AI匹配次数
         */
        get() {
            return try {
                iYoyo?.let { Reply(ReplyCode.Success, "Success", it.aiMatchingNumber) } ?: Reply<Int>(
                    ReplyCode.Unknown, "服务未启动成功"
                )
                    .apply { Log.i(TAG, "getAiMatchingNumber: 服务未启动成功") }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * 设置AI匹配次数
     */
    @JvmStatic
    fun setAiMatchingNumber(number: Int) {
        try {
            // Any range check on number is up to the service; it is forwarded unchanged.
            iYoyo?.setAiMatchingNumber(number) ?: Log.i(TAG, "setAiMatchingNumber: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置摄像头模式
     */
    @JvmStatic
    fun setCameraMode(mode: Int) {
        try {
            // The mode integer is forwarded unchanged, with no local validation.
            iYoyo?.setCameraMode(mode) ?: Log.i(TAG, "setCameraMode: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    val cameraMode: Reply<Int>?
        /**
         * 获取摄像头模式
         */
        get() {
            return try {
                iYoyo?.let {
                    // The remote mode is wrapped as Success without interpretation.
                    Reply(ReplyCode.Success, "Success", it.cameraMode)
                } ?: Reply<Int>(
                    ReplyCode.Unknown, "服务未启动成功"
                )
                    .apply { Log.i(TAG, "getCameraMode: 服务未启动成功") }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * 设置USB摄像头
     */
    @JvmStatic
    fun setUsbCamera(deviceName: String?) {
        try {
            // A null deviceName is forwarded as is.
            iYoyo?.setUsbCamera(deviceName) ?: Log.i(TAG, "setUsbCamera: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    val usbCamera: Reply<String>?
        /**
         * 获取USB摄像头
         */
        get() {
            return try {
                iYoyo?.let {
                    // Wrapped as Success even if the service returns null.
                    Reply(ReplyCode.Success, "Success", it.usbCamera)
                } ?: Reply<String>(
                    ReplyCode.Unknown, "服务未启动成功"
                )
                    .apply { Log.i(TAG, "getUsbCamera: 服务未启动成功") }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * Works without a connection, since it only asks the local PackageManager about the service
     * package.
     */
    @JvmStatic
    fun isInstall(context: Context): Boolean {
        try {
            // API 33 and later use the PackageInfoFlags overload; older versions use the
            // deprecated int-flags overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The result is discarded, so only existence matters. When the package is absent
                // the lookup throws NameNotFoundException, which leads to false. On API 30 and
                // later, package visibility rules can also hide a package that is installed.
                context.packageManager.getPackageInfo(
                    "cn.calmebex.service",
                    PackageManager.PackageInfoFlags.of(0L)
                )
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo("cn.calmebex.service", 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * 应用运行状态回调
     */
    interface OnAppRunningListener {
        fun isRunning(isInstall: Boolean, message: String?)
    }

    /**
     * Checks the connection, not installation. When connected, the runnable runs immediately on
     * the calling thread; otherwise YoYoUtils.connectYoYoService is asked to connect and the
     * runnable runs from its connect callback.
     */
    private fun isInstallServer(runnable: Runnable, yoyoCoreSdkConfig: YoYoCoreSdkConfig?) {
        Log.i(TAG, "初始化>>开始进行识别服务初始化")
        if (iYoyo != null) {
            Log.i(TAG, "初始化>>开始初始化")
            runnable.run()
            return
        }
        // Uses the Activity stored by an earlier connect, which may be null or already cleared.
        YoYoUtils.connectYoYoService(activity?.get(), object : IYoYoAIDLListener {
            override fun onServiceConnect() {
                Log.i(TAG, "初始化>>识别服务检测完成，进行初始化")
                runnable.run()
            }

            // A reported disconnect shows a toast and never runs the runnable, so the init
            // listener hears nothing.
            override fun onServiceDisconnect() {
                Log.i(TAG, "初始化>>连接失败")
                ToastUtils2.show("初始化服务连接失败，请检查")
            }
        })
    }

    /**
     * 获取商品图标列表
     */
    @JvmStatic
    fun getGoodsIconList(name: String): Reply<List<String>>? {
        return try {
            // Unlike most members, a failure here returns an Unknown Reply with 未知错误 instead of
            // null.
            iYoyo?.let { Reply<List<String>>(ReplyCode.Success, "Success", it.getGoodsIcons(name)) }
                ?: Reply<List<String>>(
                    ReplyCode.Unknown,
                    "服务未启动成功"
                ).apply { Log.i(TAG, "getGoodsIconList: 服务未启动成功") }
        } catch (e: Exception) {
            e.printStackTrace()
            Reply<List<String>>(ReplyCode.Unknown, "未知错误")
        }
    }

    /**
     * 批量获取商品图标列表
     */
    @JvmStatic
    fun getGoodsIconList(names: List<String>): Reply<Map<String, List<String>>>? {
        return try {
            iYoyo?.let {
                // A LinkedHashMap keeps entries in the order the remote map is iterated.
                val map: MutableMap<String, List<String>> = LinkedHashMap()
                // A null remote map is treated as empty, which gives Success with an empty map.
                val goodsIcons = it.getGoodsIconMaps(names) ?: emptyMap()
                // Keys and values are cast without checks. A key that is not a String or a value
                // that is not a List throws ClassCastException, which is reported as 未知错误. Element
                // types inside each list are not checked because of erasure.
                for ((key, value) in goodsIcons) {
                    @Suppress("UNCHECKED_CAST")
                    map[key as String] = value as List<String>
                }
                Reply<Map<String, List<String>>>(
                    ReplyCode.Success,
                    "Success",
                    map
                )
            } ?: Reply<Map<String, List<String>>>(
                ReplyCode.Unknown, "服务未启动成功"
            )
                .apply { Log.i(TAG, "getGoodsIconList: 服务未启动成功") }
        } catch (e: Exception) {
            e.printStackTrace()
            Reply<Map<String, List<String>>>(ReplyCode.Unknown, "未知错误")
        }
    }

    /**
     * 获取商品图标地址列表
     */
    @JvmStatic
    fun getGoodsIconUrlList(items: List<YoYoCoreItemInfo>): Reply<List<YoYoCoreItemInfo>>? {
        return try {
            iYoyo?.let {
                // A null remote list becomes an empty list inside a Success reply.
                Reply<List<YoYoCoreItemInfo>>(
                    ReplyCode.Success,
                    "Success",
                    it.getGoodsUrlIcons(items) ?: emptyList()
                )
            }
                ?: Reply<List<YoYoCoreItemInfo>>(
                    ReplyCode.Unknown, "服务未启动成功"
                )
                    .apply { Log.i(TAG, "getGoodsIconUrlList: 服务未启动成功") }
        } catch (e: Exception) {
            e.printStackTrace()
            Reply<List<YoYoCoreItemInfo>>(ReplyCode.Unknown, "未知错误")
        }
    }

    /**
     * 设置商品信息
     */
    @JvmStatic
    fun setScaleData(req: YoYoCoreScaleDataRequest): Reply<*>? {
        try {
            return iYoyo?.let {
                // A null data list is treated as empty and sent in a single call with a count of
                // 0.
                val list = req.data ?: ArrayList()
                // Holds the reply of the last successful remote call, which becomes the result.
                var ips: YoYoReply? = null
                var chunkFailed = false
                // Exactly 1000 items still go in one call; only 1001 or more are split.
                if (list.size > 1000) {
                    // 数据量过大时分批发送
                    val splitList = Lists.partition(list, 1000)
                    // Inside forEach, it refers to the chunk, not to the outer iYoyo.
                    splitList.forEach {
                        try {
                            // Each chunk gets a fresh request that copies only data, scaleType,
                            // uid and isChinese2Pinyin. Every chunk call passes list.size, the
                            // full count (2500 in the example), not the chunk size.
                            val request = YoYoCoreScaleDataRequest()
                            request.data = it
                            request.scaleType = req.scaleType
                            request.uid = req.uid
                            request.isChinese2Pinyin = req.isChinese2Pinyin
                            // ips is overwritten per chunk, so the caller sees only the reply of
                            // the last chunk. A chunk that throws is logged, the remaining chunks
                            // are still sent, and the caller gets an Unknown reply.
                            ips = iYoyo?.setScaleData(list.size, request)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            chunkFailed = true
                        }
                    }
                } else {
                    // Small lists send the caller's own request object unchanged.
                    ips = iYoyo?.setScaleData(list.size, req)
                }
                // Any failed chunk turns the whole result into Unknown 未知错误. Otherwise the code
                // and message of the last reply are returned, and these are null if that reply was
                // null.
                if (chunkFailed) Reply<Any>(ReplyCode.Unknown, "未知错误") else Reply<Any>(ips?.code, ips?.message)
            } ?: Reply<Any>(ReplyCode.Unknown, "服务未启动成功")
                .apply { Log.i(TAG, "setScaleData: 服务未启动成功") }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 修改商品信息
     */
    @JvmStatic
    fun updateItem(type: Int, itemInfo: YoYoCoreItemInfo) {
        try {
            // The type integer is forwarded unchanged.
            iYoyo?.updateItem(type, itemInfo) ?: Log.i(TAG, "updateItem: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 删除商品信息
     */
    @JvmStatic
    fun removeItem(itemInfos: List<YoYoCoreItemInfo>) {
        try {
            // The whole list goes to the service in one call.
            iYoyo?.removeItem(itemInfos) ?: Log.i(TAG, "removeItem: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 批量删除秤数据
     */
    @JvmStatic
    fun deleteScaleDataBat(list: List<String>): Reply<*>? {
        return try {
            iYoyo?.let {
                // The list of keys is sent as is; the result carries only code and message.
                val reply = it.deleteScaleDataBat(list)
                Reply<Any>(reply?.code, reply?.message)
            } ?: Reply<Any>(ReplyCode.Unknown, "服务未启动成功")
                .apply { Log.i(TAG, "deleteScaleDataBat: 服务未启动成功") }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 根据PLU获取商品信息
     */
    @JvmStatic
    fun findItemInfoByPlu(plu: String): Reply<YoYoCoreItemInfo>? {
        return try {
            iYoyo?.let {
                // There is no not-found branch, so whatever the service returns is wrapped as
                // Success.
                Reply(ReplyCode.Success, "Success", it.findItemInfoByPlu(plu))
            } ?: Reply<YoYoCoreItemInfo>(ReplyCode.Unknown, "服务未启动成功")
                .apply { Log.i(TAG, "findItemInfoByPlu: 服务未启动成功") }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 初始化服务（需传入Activity，会检查识别服务是否安装）
     */
    @JvmStatic
    fun init(
        activity: Activity,
        yoYoCoreInitRequest: YoYoCoreInitRequest?,
        iYoYoAiListener: IYoYoCoreAiListener?,
        yoyoCoreSdkConfig: YoYoCoreSdkConfig?,
        iYoYoSdkInitListener: IYoYoSdkInitListener?,
    ) {
        // Overwritten before the install and connection checks, so it is replaced even when init
        // fails.
        mIYoYoAiCallback = iYoYoAiListener

        // Unlike the other overload, this runnable logs and returns when iYoyo is null instead of
        // skipping silently.
        val runnable = Runnable {
            if (iYoyo == null) {
                Log.i(TAG, "初始化>>识别服务检测完成，iYoyo is null")
                return@Runnable
            }
            try {
                Log.i(TAG, "初始化>>识别服务检测完成，进行初始化")
                iYoyo?.init(yoYoCoreInitRequest, yoyoCoreSdkConfig, iYoYoSdkInitListener)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // When not connected, the package is first checked with isInstall. Only if it is present
        // does this connect using the given Activity.
        if (iYoyo == null) {
            if (isInstall(activity)) {
                connectYoYoService(activity, object : IYoYoAIDLListener {
                    // onServiceConnected sets iYoyo before this callback runs, so isInstallServer
                    // normally takes its connected branch and runs init at once.
                    override fun onServiceConnect() {
                        isInstallServer(runnable, yoyoCoreSdkConfig)
                    }

                    override fun onServiceDisconnect() {
                        Log.i(TAG, "初始化>>连接失败")
                        ToastUtils2.show("初始化服务连接失败，请检查")
                    }
                })
            } else {
                // Service missing: a toast is shown and no listener is told.
                ToastUtils2.show("初始化失败，识别服务未安装，请安装后重试")
            }
        } else {
            // Already connected: isInstallServer runs the init runnable directly.
            isInstallServer(runnable, yoyoCoreSdkConfig)
        }
    }

    /**
     * 同步初始化服务
     */
    @JvmStatic
    fun initSync(
        yoYoCoreInitRequest: YoYoCoreInitRequest?,
        _yoYoCoreSdkConfig: YoYoCoreSdkConfig?,
        _yoyoInitListener: IYoYoSdkInitListener?,
    ) {
        try {
            // Forwards with no connection attempt. When unbound it only logs, so _yoyoInitListener
            // is not called from here.
            iYoyo?.initSync(yoYoCoreInitRequest, _yoYoCoreSdkConfig, _yoyoInitListener)
                ?: Log.i(TAG, "initSync: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun dealMapDataManager(mode: SetStudyModeTypeEnum, dealSkuPath: String): Reply<*>? {
        return try {
            iYoyo?.let {
                // The enum is sent as its ordinal, so reordering SetStudyModeTypeEnum constants
                // changes the number the service receives.
                val fileReply = it.dealMapDataManager(mode.ordinal, dealSkuPath)
                Reply<Any>(fileReply?.code, fileReply?.message)
            } ?: Reply<Any>(ReplyCode.Unknown, "服务未启动成功")
                .apply { Log.i(TAG, "dealMapDataManager: 服务未启动成功") }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 通过日志生成学习数据
     */
    @JvmStatic
    fun createLearnedDataByLog(info: YoYoCoreConvertLog2LearnDataInfo?) {
        try {
            // A null info is forwarded as is.
            iYoyo?.createLearnedDataByLog(info) ?: Log.i(TAG, "createLearnedDataByLog: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun dealLearnDataMapRule(req: YoYoCoreDealLearnDataMapRuleRequest): Reply<*>? {
        return try {
            iYoyo?.let {
                // Only code and message of the remote reply are kept.
                val fileReply = it.dealLearnDataMapRule(req)
                Reply<Any>(fileReply?.code, fileReply?.message)
            } ?: Reply<Any>(ReplyCode.Unknown, "服务未启动成功")
                .apply { Log.i(TAG, "dealLearnDataMapRule: 服务未启动成功") }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun updateLocalDataSyncSo(list: List<YoYoCoreItemInfo>): Reply<Int>? {
        return try {
            // The remote Int is wrapped as Success whatever its value.
            iYoyo?.let { Reply(ReplyCode.Success, "Success", it.updateLocalDataSyncSo(list)) }
                ?: Reply<Int>(
                    ReplyCode.Unknown, "服务未启动成功"
                )
                    .apply { Log.i(TAG, "updateLocalDataSyncSo: 服务未启动成功") }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun skuSyncMapRule(totalSize: Int, data: List<YoYoCoreItemInfo>): Reply<Int>? {
        return try {
            iYoyo?.let {
                val create = it.skuSyncMapRule(totalSize, data)
                // Only a result of 0 counts as Success; any other number, or null, gives Unknown
                // with the number kept as data. Example: 0 gives Success/0, -1 gives Unknown/-1.
                if (create != null && create == 0) {
                    Reply<Int>(ReplyCode.Success, "Success", create)
                } else {
                    Reply<Int>(ReplyCode.Unknown, "Unknown", create)
                }
            } ?: Reply<Int>(ReplyCode.Unknown, "服务未启动成功")
                .apply { Log.i(TAG, "skuSyncMapRule: 服务未启动成功") }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun doInstantlyFeedBack(listener: IYoYoListener) {
        // Stored before the call, replacing the listener set by editShopInfo or initActivate.
        mIYoYoCallback = listener
        try {
            iYoyo?.doInstantlyFeedBack() ?: Log.i(TAG, "doInstantlyFeedBack: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun onSavePoint() {
        try {
            // Takes no arguments; the call is forwarded as is.
            iYoyo?.onSavePoint() ?: Log.i(TAG, "onSavePoint: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun getLocalImageUrl(imagePath: String?): Reply<String>? {
        return try {
            // A null imagePath is forwarded; the remote result is wrapped as Success.
            iYoyo?.let { Reply(ReplyCode.Success, "Success", it.getLocalImageUrl(imagePath)) }
                ?: Reply<String>(
                    ReplyCode.Unknown, "服务未启动成功"
                )
                    .apply { Log.i(TAG, "getLocalImageUrl: 服务未启动成功") }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 保存学习数据
     */
    @JvmStatic
    fun saveStudyData(): Reply<*>? {
        return try {
            iYoyo?.let {
                // Code and message only; a null remote reply gives null fields.
                val reply = it.saveStudyData()
                Reply<Any>(reply?.code, reply?.message)
            } ?: Reply<Any>(
                ReplyCode.Unknown,
                "服务未启动成功"
            )
                .apply { Log.i(TAG, "saveStudyData: 服务未启动成功") }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 设置分组选项
     */
    @JvmStatic
    fun setGroupOption(request: YoYoCoreGroupOptionRequest?) {
        try {
            // A null request is forwarded as is.
            iYoyo?.setGroupOption(request) ?: Log.i(TAG, "setGroupOption: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 加载七牛配置
     */
    @JvmStatic
    fun loadQiNiuConfig() {
        try {
            // Fire-and-forget: nothing is returned to the caller.
            iYoyo?.loadQiNiuConfig() ?: Log.i(TAG, "loadQiNiuConfig: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 开启或关闭实时学习映射规则
     */
    @JvmStatic
    fun matchLearningRealMapRule(isOpen: Boolean): Reply<*>? {
        return try {
            iYoyo?.let {
                // Code and message of the service reply are returned for both the open and close
                // requests.
                val create = it.matchLearningRealMapRule(isOpen)
                Reply<Any>(create?.code, create?.message)
            } ?: Reply<Any>(
                ReplyCode.Unknown,
                "服务未启动成功"
            )
                .apply { Log.i(TAG, "matchLearningRealMapRule: 服务未启动成功") }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 加载七牛配置（V2）
     */
    @JvmStatic
    fun loadQiNiuConfigV2() {
        try {
            // Separate remote method from loadQiNiuConfig; the two are forwarded independently.
            iYoyo?.loadQiNiuConfigV2() ?: Log.i(TAG, "loadQiNiuConfigV2: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    val mapRuleSoStatus: Reply<Boolean>?
        /**
         * 获取mapRule.so的状态
         */
        get() {
            return try {
                // The remote Boolean is wrapped as Success.
                iYoyo?.let { Reply(ReplyCode.Success, "Success", it.mapRuleSoStatus) } ?: Reply<Boolean>(
                    ReplyCode.Unknown, "服务未启动成功"
                )
                    .apply { Log.i(TAG, "getMapRuleSoStatus: 服务未启动成功") }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                null
            }
        }

    @JvmStatic
    val liteEngineSoStatus: Reply<Boolean>?
        /**
         * 获取liteEngine.so的状态
         */
        get() {
            return try {
                // Same shape as mapRuleSoStatus, reading a different remote property.
                iYoyo?.let { Reply(ReplyCode.Success, "Success", it.liteEngineSoStatus) } ?: Reply<Boolean>(
                    ReplyCode.Unknown, "服务未启动成功"
                )
                    .apply { Log.i(TAG, "getLiteEngineSoStatus: 服务未启动成功") }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                null
            }
        }

    @JvmStatic
    val matchLearningRealMapRule: Reply<Boolean>?
        /**
         * 获取实时学习映射规则是否开启
         */
        get() {
            return try {
                // Reads the current state, the counterpart of matchLearningRealMapRule(isOpen).
                iYoyo?.let {
                    Reply(ReplyCode.Success, "Success", it.matchLearningRealMapRule)
                } ?: Reply<Boolean>(
                    ReplyCode.Unknown, "服务未启动成功"
                )
                    .apply { Log.i(TAG, "getMatchLearningRealMapRule: 服务未启动成功") }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * 学习模式标注
     */
    @JvmStatic
    fun studyModeMark(yoYoCoreItemInfo: YoYoCoreItemInfo, map: List<YoYoCoreAIRawBean>) {
        try {
            // Both arguments are forwarded as given; nothing is returned.
            iYoyo?.studyModeMark(yoYoCoreItemInfo, map) ?: Log.i(TAG, "studyModeMark: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 学习模式下保存学习数据
     */
    @JvmStatic
    fun studyModeSaveStudyData(req: YoYoCoreLearnModeRequest): Reply<*>? {
        return try {
            iYoyo?.let {
                // Code and message only; no data is returned.
                val saveStudyReply = it.studyModeSaveStudyData(req)
                Reply<Any>(saveStudyReply?.code, saveStudyReply?.message)
            } ?: Reply<Any>(
                ReplyCode.Unknown,
                "服务未启动成功"
            )
                .apply { Log.i(TAG, "studyModeSaveStudyData: 服务未启动成功") }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 设置学习数据
     */
    @JvmStatic
    fun setStudyData(req: YoYoCoreStudyDataRequest?): Reply<*>? {
        return try {
            iYoyo?.let {
                // A null req is forwarded as is.
                val saveStudyReply = it.setStudyData(req)
                Reply<Any>(saveStudyReply?.code, saveStudyReply?.message)
            } ?: Reply<Any>(
                ReplyCode.Unknown,
                "服务未启动成功"
            )
                .apply { Log.i(TAG, "setStudyData: 服务未启动成功") }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 学习模式拍照
     */
    @JvmStatic
    fun studyModeTakePhoto(): Reply<List<YoYoCoreAIRawBean>>? {
        return try {
            iYoyo?.let {
                // The remote list is wrapped as Success even when it is null or empty.
                val takePhoto = it.studyModeTakePhoto()
                Reply<List<YoYoCoreAIRawBean>>(ReplyCode.Success, "Success", takePhoto)
            } ?: Reply<List<YoYoCoreAIRawBean>>(
                ReplyCode.Unknown,
                "服务未启动成功"
            )
                .apply { Log.i(TAG, "studyModeTakePhoto: 服务未启动成功") }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 释放资源
     */
    @JvmStatic
    fun unInit(): Reply<*>? {
        return try {
            iYoyo?.let {
                // Only tells the service to release; the binding and iYoyo stay in place, and
                // unbindYoYoService is separate.
                val unInitReply = it.unInit()
                Reply<Any>(unInitReply?.code, unInitReply?.message)
            } ?: Reply<Any>(
                ReplyCode.Unknown,
                "服务未启动成功"
            )
                .apply { Log.i(TAG, "unInit: 服务未启动成功") }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 设置代理信息
     */
    @JvmStatic
    fun setProxyInfo(request: YoYoCoreProxyRequest?) {
        try {
            // A null request is forwarded as is.
            iYoyo?.setProxyInfo(request) ?: Log.i(TAG, "setProxyInfo: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 下载模型文件
     */
    @JvmStatic
    fun downloadMapFile(url: String?, listener: IYoYoStringListener?) {
        try {
            // Results come back asynchronously through the listener, not as a return value.
            iYoyo?.downloadMapFile(url, listener) ?: Log.i(TAG, "downloadMapFile: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取模型文件的下载地址
     */
    @JvmStatic
    fun getDownloadMapFileUrl(listener: IYoYoStringListener?) {
        try {
            // The address is delivered through the listener.
            iYoyo?.getDownloadMapFileUrl(listener) ?: Log.i(TAG, "getDownloadMapFileUrl: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 下载Windows秤的本地模型数据
     */
    @JvmStatic
    fun downloadWinScaleLocalMap(
        ip: String?,
        port: Int,
        mode: Int,
        lastTimestamp: String?,
        listener: IYoYoStringListener?,
    ) {
        try {
            iYoyo?.let {
                // Builds the download request from the arguments. exportMode is not set here,
                // unlike the Android variant, and the mode argument goes into addMode.
                val request = YoYoCoreDownloadMapRequest()
                request.ip = ip
                request.port = port
                request.lastTimestamp = lastTimestamp
                request.addMode = mode
                it.downloadWinScaleLocalMap(request, listener)
            }
                ?: Log.i(TAG, "downloadWinScaleLocalMap: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 下载安卓秤的本地模型数据
     */
    @JvmStatic
    fun downloadAndroidScaleLocalMap(
        ip: String?,
        port: Int,
        exportMode: StudyDataExportSealed,
        lastTimestamp: String?,
        addMode: StudyDataAddSealed,
        listener: IYoYoStringListener?,
    ) {
        try {
            iYoyo?.let {
                val request = YoYoCoreDownloadMapRequest()
                request.ip = ip
                // The sealed arguments are reduced to their type values before sending.
                request.exportMode = exportMode.type
                request.port = port
                request.lastTimestamp = lastTimestamp
                request.addMode = addMode.type
                it.downloadAndroidScaleLocalMap(request, listener)
            }
                ?: Log.i(TAG, "downloadAndroidScaleLocalMap: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 店铺信息设置
     */
    @JvmStatic
    fun editShopInfo(req: YoYoCoreShopInfoRequest, iYoYoListener: IYoYoListener) {
        // Stored before the remote call, replacing any earlier IYoYoListener.
        mIYoYoCallback = iYoYoListener
        try {
            iYoyo?.editShopInfo(req) ?: Log.i(TAG, "editShopInfo: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    val SDKVersion: Reply<YoYoCoreGetVersionReply>?
        /**
         * 获取SDK版本号
         */
        get() {
            return try {
                // The version object is wrapped as Success without inspection.
                iYoyo?.let { Reply(ReplyCode.Success, "Success", it.sdkVersion) }
                    ?: Reply<YoYoCoreGetVersionReply>(
                        ReplyCode.Unknown, "服务未启动成功"
                    )
                        .apply { Log.i(TAG, "getSDKVersion: 服务未启动成功") }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                null
            }
        }

    @JvmStatic
    val weightUnit: Reply<Int>?
        /**
         * 获取重量单位
         */
        get() {
            return try {
                iYoyo?.let {
                    // Reads weightUnitInfo from the service and wraps it as Success.
                    Reply(ReplyCode.Success, "Success", it.weightUnitInfo)
                } ?: Reply<Int>(
                    ReplyCode.Unknown, "服务未启动成功"
                )
                    .apply { Log.i(TAG, "getWeightUnit: 服务未启动成功") }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                null
            }
        }

    @JvmStatic
    val nsdGroupName: Reply<String>?
        /**
         * 获取NSD分组名
         */
        get() {
            return try {
                iYoyo?.let {
                    // Reads nsdGroupNameInfo and wraps it as Success.
                    Reply(ReplyCode.Success, "Success", it.nsdGroupNameInfo)
                } ?: Reply<String>(
                    ReplyCode.Unknown, "服务未启动成功"
                )
                    .apply { Log.i(TAG, "getNsdGroupName: 服务未启动成功") }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                null
            }
        }

    @JvmStatic
    val debugModeJson: Reply<String>?
        /**
         * 获取调试模式信息（json）
         */
        get() {
            return try {
                iYoyo?.let {
                    // The JSON string is passed through unparsed.
                    Reply(ReplyCode.Success, "Success", it.debugModeJsonInfo)
                } ?: Reply<String>(
                    ReplyCode.Unknown, "服务未启动成功"
                )
                    .apply { Log.i(TAG, "getDebugModeJson: 服务未启动成功") }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * 更新商品状态
     */
    @JvmStatic
    fun updateSkuStatus(req: YoYoCoreUpdateSkuRequest): Reply<Map<String, String>>? {
        return try {
            iYoyo?.let {
                val reply = it.updateSkuStatus(req)
                // Typed as a map reply, but only code and message are copied; the data stays
                // unset.
                Reply<Map<String, String>>(reply?.code, reply?.message)
            } ?: Reply<Map<String, String>>(
                ReplyCode.Unknown,
                "服务未启动成功"
            )
                .apply { Log.i(TAG, "updateSkuStatus: 服务未启动成功") }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun updateSkuLiveMark(limit: Int): Reply<*>? {
        return try {
            iYoyo?.let {
                // limit is forwarded unchanged; code and message only.
                val skuLiveMarkReply = it.updateSkuLiveMark(limit)
                Reply<Any>(skuLiveMarkReply?.code, skuLiveMarkReply?.message)
            } ?: Reply<Any>(ReplyCode.Unknown, "服务未启动成功")
                .apply { Log.i(TAG, "updateSkuLiveMark: 服务未启动成功") }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun updateSkuOutLimit(limit: Int): Reply<*>? {
        return try {
            iYoyo?.let {
                val reply = it.updateSkuOutLimit(limit)
                // Same shape as updateSkuLiveMark, calling a different remote method.
                Reply<Any>(reply?.code, reply?.message)
            } ?: Reply<Any>(
                ReplyCode.Unknown,
                "服务未启动成功"
            )
                .apply { Log.i(TAG, "updateSkuOutLimit: 服务未启动成功") }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 打开学习页面
     */
    @JvmStatic
    fun startYoYoLearnActivity(itemInfo: YoYoCoreItemInfo): Reply<String> {
        return try {
            iYoyo?.let {
                // Success means only that the call did not throw; the service's own outcome is not
                // checked.
                iYoyo?.startYoYoLearnActivity(itemInfo)
                Reply<String>(ReplyCode.Success, "Success")
            } ?: Reply<String>(ReplyCode.Unknown, "服务未启动成功")
                .apply { Log.i(TAG, "startYoYoLearnActivity: 服务未启动成功") }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // Returns a non-null Reply on failure, unlike most members.
            Reply<String>(ReplyCode.Unknown, "未知错误")
        }
    }

    @JvmStatic
    fun startYoYoActivity(tag: YoYoActivityTagEnum): Reply<String> {
        return try {
            iYoyo?.let {
                // Only STUDY (sent as 0) and SETTING (sent as 1) reach the service. Any other tag
                // does nothing yet still returns Success.
                when (tag) {
                    YoYoActivityTagEnum.STUDY -> {
                        iYoyo?.startYoYoActivity(0)
                    }

                    YoYoActivityTagEnum.SETTING -> {
                        iYoyo?.startYoYoActivity(1)
                    }

                    else -> {}
                }
                Reply<String>(ReplyCode.Success, "Success")
            } ?: Reply<String>(ReplyCode.Unknown, "服务未启动成功")
                .apply { Log.i(TAG, "startYoYoActivity: 服务未启动成功") }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Reply<String>(ReplyCode.Unknown, "未知错误")
        }
    }

    @JvmStatic
    val usbCameraConfigList: Reply<String>?
        /**
         * 获取摄像头配置列表
         */
        get() {
            return try {
                iYoyo?.let {
                    val reply = it.usbCameraConfigList
                    // Unlike the other reply wrappers, code, message and data are all copied from
                    // the remote reply.
                    Reply<String>(reply?.code, reply?.message, reply?.data)
                } ?: Reply<String>(ReplyCode.Unknown, "服务未启动成功")
                    .apply { Log.i(TAG, "getUsbCameraConfigList: 服务未启动成功") }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                null
            }
        }

    @JvmStatic
    val usbCameraList: Reply<Map<String, String>>?
        /**
         * 获取USB摄像头列表
         */
        get() {
            return try {
                iYoyo?.let {
                    val reply = it.usbCameraList
                    // Copies code, message and data, as usual for this reply shape.
                    Reply<Map<String, String>>(reply?.code, reply?.message, reply?.data)
                } ?: Reply<Map<String, String>>(ReplyCode.Unknown, "服务未启动成功")
                    .apply { Log.i(TAG, "getUsbCameraList: 服务未启动成功") }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                null
            }
        }

    @JvmStatic
    fun downloadInitSo() {
        try {
            // Nothing is returned; progress and outcome are not reported here.
            iYoyo?.downloadInitSo() ?: Log.i(TAG, "downloadInitSo: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 根据sku获取历史图片
     */
    @JvmStatic
    fun findHistoryImgBySkuList(sku: String): Reply<List<String>>? {
        return try {
            iYoyo?.let {
                // A null remote list becomes an empty list inside a Success reply.
                val list = it.findHistoryImgBySkuList(sku) ?: ArrayList()
                Reply<List<String>>(ReplyCode.Success, "Success", list)
            } ?: Reply<List<String>>(ReplyCode.Unknown, "服务未启动成功")
                .apply { Log.i(TAG, "findHistoryImgBySkuList: 服务未启动成功") }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    val cameraArea: Reply<YoYoCoreCameraAreaRequest>?
        /**
         * 获取摄像头识别区域
         */
        get() {
            return try {
                iYoyo?.let {
                    // The area object is wrapped as Success unchanged.
                    Reply(ReplyCode.Success, "Success", it.cameraArea)
                } ?: Reply<YoYoCoreCameraAreaRequest>(ReplyCode.Unknown, "服务未启动成功")
                    .apply { Log.i(TAG, "getCameraArea: 服务未启动成功") }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * 设置摄像头识别区域
     */
    @JvmStatic
    fun setCameraArea(req: YoYoCoreCameraAreaRequest): Reply<*>? {
        return try {
            iYoyo?.let {
                // Code and message only.
                val reply = it.setCameraArea(req)
                Reply<Any>(reply?.code, reply?.message)
            } ?: Reply<Any>(ReplyCode.Unknown, "服务未启动成功")
                .apply { Log.i(TAG, "setCameraArea: 服务未启动成功") }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    val cameraStream: Reply<YoYoStreamReply>?
        /**
         * 获取摄像头画面数据
         */
        get() {
            return try {
                iYoyo?.let {
                    // Code and message come from a freshly built YoYoStreamReply, not from the
                    // service, so they are its default values. A null stream becomes an empty
                    // array.
                    val reply = YoYoStreamReply()
                    reply.stream = it.cameraStream ?: ByteArray(0)
                    Reply(reply.code, reply.message, reply)
                } ?: Reply<YoYoStreamReply>(ReplyCode.Unknown, "服务未启动成功")
                    .apply { Log.i(TAG, "getCameraStream: 服务未启动成功") }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * 获取摄像头画面数据，可选择是否为原图
     */
    @JvmStatic
    fun getCameraStream(isGetOriginalImage: Boolean): Reply<YoYoStreamReply>? {
        return try {
            iYoyo?.let {
                val reply = YoYoStreamReply()
                // Same as the cameraStream getter, but passes the original-image flag through
                // getCameraStream1.
                reply.stream = it.getCameraStream1(isGetOriginalImage) ?: ByteArray(0)
                Reply(reply.code, reply.message, reply)
            } ?: Reply<YoYoStreamReply>(ReplyCode.Unknown, "服务未启动成功")
                .apply { Log.i(TAG, "getCameraStream: 服务未启动成功") }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    val currentOpenCameraMethod: Reply<Int>?
        /**
         * 获取当前打开摄像头的方式
         */
        get() {
            return try {
                iYoyo?.let {
                    // The remote Int is wrapped as Success without interpretation.
                    Reply(ReplyCode.Success, "Success", it.currentOpenCameraMethod)
                } ?: Reply<Int>(ReplyCode.Unknown, "服务未启动成功")
                    .apply { Log.i(TAG, "getCurrentOpenCameraMethod: 服务未启动成功") }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * 设置打开摄像头的方式
     */
    @JvmStatic
    fun setCurrentOpenCameraMethod(cameraMethod: Int) {
        try {
            // cameraMethod is forwarded without local validation.
            iYoyo?.setCurrentOpenCameraMethod(cameraMethod)
                ?: Log.i(TAG, "setCurrentOpenCameraMethod: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    val distinguishSpeed: Reply<Int>?
        /**
         * 获取识别速度
         */
        get() {
            return try {
                iYoyo?.let {
                    // The remote speed is wrapped as Success.
                    Reply(ReplyCode.Success, "Success", it.distinguishSpeed)
                } ?: Reply<Int>(ReplyCode.Unknown, "服务未启动成功")
                    .apply { Log.i(TAG, "getDistinguishSpeed: 服务未启动成功") }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * 设置识别速度
     */
    @JvmStatic
    fun setDistinguishSpeed(speed: Int) {
        try {
            // speed is forwarded unchanged.
            iYoyo?.setDistinguishSpeed(speed) ?: Log.i(TAG, "setDistinguishSpeed: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 分页搜索商品，汇总全部结果后返回
     */
    @JvmStatic
    fun getItemsBySearch(key: String): Reply<List<YoYoCoreItemInfo>>? {
        // The connection is checked once, before the loop. If iYoyo becomes null mid-search, the
        // safe call yields an empty page, which ends the loop as if it were the last page.
        if (iYoyo == null) {
            Log.i(TAG, "getItemsBySearch: 服务未启动成功")
            return Reply(ReplyCode.Unknown, "服务未启动成功")
        }
        // Pages start at 0 and go up by one. Each page is appended to the shared dataList.
        var page = 0
        while (true) {
            try {
                // Example: 2300 matches arrive as pages of 1000, 1000 and 300, which means three
                // calls returning 2300 items. With exactly 2000 matches, a third call returns 0
                // items and ends the loop.
                val list = iYoyo?.getItemsBySearch(page, key) ?: emptyList()
                dataList.addAll(list)
                // 不足1000条时视为最后一页
                if (list.size < 1000) {
                    // The copy is taken before clearing, so the caller never gets the shared
                    // buffer itself.
                    val result = ArrayList(dataList)
                    dataList.clear()
                    return Reply<List<YoYoCoreItemInfo>>(ReplyCode.Success, "Success", result)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            page++
        }
    }

    /**
     * 分页搜索商品，汇总全部结果后返回
     */
    @JvmStatic
    fun getWxItemsBySearch(key: String): Reply<List<YoYoCoreItemInfo>>? {
        // Uses the same remote getItemsBySearch call, page rule and shared dataList as
        // getItemsBySearch.
        if (iYoyo == null) {
            Log.i(TAG, "getWxItemsBySearch: 服务未启动成功")
            return Reply(ReplyCode.Unknown, "服务未启动成功")
        }
        var page = 0
        while (true) {
            try {
                val list = iYoyo?.getItemsBySearch(page, key) ?: emptyList()
                dataList.addAll(list)
                // 不足1000条时视为最后一页
                if (list.size < 1000) {
                    // Copied before clearing, as in getItemsBySearch.
                    val result = ArrayList(dataList)
                    dataList.clear()
                    return Reply<List<YoYoCoreItemInfo>>(ReplyCode.Success, "Success", result)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            page++
        }
    }

    @JvmStatic
    val openCameraMethod: Reply<List<YoYoCoreOpenCameraMethodReplay>>?
        /**
         * 获取可用的打开摄像头方式
         */
        get() {
            return try {
                iYoyo?.let {
                    // The remote list is wrapped as Success even if it is null.
                    Reply<List<YoYoCoreOpenCameraMethodReplay>>(ReplyCode.Success, "Success", it.openCameraMethod)
                } ?: Reply<List<YoYoCoreOpenCameraMethodReplay>>(ReplyCode.Unknown, "服务未启动成功")
                    .apply { Log.i(TAG, "getOpenCameraMethod: 服务未启动成功") }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    @JvmStatic
    val openScanCodeActivationStatus: Reply<Boolean>?
        /**
         * 获取扫码激活是否开启
         */
        get() {
            return try {
                iYoyo?.let {
                    // The remote Boolean is wrapped as Success.
                    Reply(ReplyCode.Success, "Success", it.openScanCodeActivationStatus)
                } ?: Reply<Boolean>(ReplyCode.Unknown, "服务未启动成功")
                    .apply { Log.i(TAG, "getOpenScanCodeActivationStatus: 服务未启动成功") }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    @JvmStatic
    val previewHeight: Reply<Int>?
        /**
         * 获取预览高度
         */
        get() {
            return try {
                iYoyo?.let {
                    // Read from the service each time; nothing is cached here.
                    Reply(ReplyCode.Success, "Success", it.previewHeight)
                } ?: Reply<Int>(ReplyCode.Unknown, "服务未启动成功")
                    .apply { Log.i(TAG, "getPreviewHeight: 服务未启动成功") }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    @JvmStatic
    val previewWidth: Reply<Int>?
        /**
         * 获取预览宽度
         */
        get() {
            return try {
                iYoyo?.let {
                    // Read separately from previewHeight, so the two values can come from
                    // different moments.
                    Reply(ReplyCode.Success, "Success", it.previewWidth)
                } ?: Reply<Int>(ReplyCode.Unknown, "服务未启动成功")
                    .apply { Log.i(TAG, "getPreviewWidth: 服务未启动成功") }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    @JvmStatic
    val proxyInfo: Reply<YoYoCoreProxyRequest>?
        /**
         * 获取代理信息
         */
        get() {
            return try {
                iYoyo?.let {
                    // Counterpart of setProxyInfo; the object is wrapped as Success.
                    Reply(ReplyCode.Success, "Success", it.proxyInfo)
                } ?: Reply<YoYoCoreProxyRequest>(ReplyCode.Unknown, "服务未启动成功")
                    .apply { Log.i(TAG, "getProxyInfo: 服务未启动成功") }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    @JvmStatic
    val studyData: Reply<YoYoStreamReply>?
        /**
         * 获取学习数据
         */
        get() {
            return try {
                iYoyo?.let {
                    val reply = YoYoStreamReply()
                    // A null remote array becomes an empty one, and unlike cameraStream the code
                    // is set to Success explicitly.
                    reply.stream = it.studyData ?: ByteArray(0)
                    Reply(ReplyCode.Success, "Success", reply)
                } ?: Reply<YoYoStreamReply>(ReplyCode.Unknown, "服务未启动成功")
                    .apply { Log.i(TAG, "getStudyData: 服务未启动成功") }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * 激活设备
     */
    @JvmStatic
    fun initActivate(req: YoYoCoreActivateRequest, iYoYoListener: IYoYoListener) {
        // Stored before the call, replacing the listener set by doInstantlyFeedBack or
        // editShopInfo.
        mIYoYoCallback = iYoYoListener
        try {
            iYoyo?.initActivate(req) ?: Log.i(TAG, "initActivate: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 试用码激活
     */
    @JvmStatic
    fun initTryCodeActivate(listener: IYoYoTryCodeListener) {
        try {
            // The listener goes straight to the service and is not stored here.
            iYoyo?.initTryCodeActivate(listener) ?: Log.i(TAG, "initTryCodeActivate: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun logD(line: Int, msg: String?) {
        try {
            // Both line and msg are forwarded to the service for logging; when unbound only a
            // local log line is written.
            iYoyo?.logD(line, msg) ?: Log.i(TAG, "logD: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun logE(line: Int, msg: String?) {
        try {
            // Same as logD at the error level.
            iYoyo?.logE(line, msg) ?: Log.i(TAG, "logE: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun logI(line: Int, msg: String?) {
        try {
            // Same as logD at the info level.
            iYoyo?.logI(line, msg) ?: Log.i(TAG, "logI: 服务未启动成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 查询学习日志
     */
    @JvmStatic
    fun queryLearnLogV2(): Reply<List<YoYoCoreLogMatchBean>>? {
        return try {
            iYoyo?.let {
                // The remote list is wrapped as Success even if it is null.
                Reply<List<YoYoCoreLogMatchBean>>(ReplyCode.Success, "Success", it.queryLearnLogV2())
            } ?: Reply<List<YoYoCoreLogMatchBean>>(ReplyCode.Unknown, "服务未启动成功")
                .apply { Log.i(TAG, "queryLearnLogV2: 服务未启动成功") }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 设置最小识别克数
     */
    @JvmStatic
    fun setMinimumIdentificationGram(gram: Int): Reply<Any>? {
        return try {
            iYoyo?.let {
                // gram is forwarded unchanged; only code and message of the reply are returned.
                val reply = it.setMinimumIdentificationGram(gram)
                Reply<Any>(reply?.code, reply?.message)
            } ?: Reply<Any>(ReplyCode.Unknown, "服务未启动成功")
                .apply { Log.i(TAG, "setMinimumIdentificationGram: 服务未启动成功") }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
