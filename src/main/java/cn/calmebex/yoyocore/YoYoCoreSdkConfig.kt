/*
 * Holds the SDK settings and moves them across processes as a Parcel. Most fields are public
 * defaults that callers overwrite before passing the config on. The root path and the
 * match-learning flag are private and reached through accessor methods; the root path falls back
 * to a directory on external storage when it is unset. writeToParcel and the Parcel constructor
 * read and write 28 values in one fixed order that differs from the declaration order, so any new
 * field must be added at the same position in both.
 */
package cn.calmebex.yoyocore

import android.os.Environment
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import cn.calmebex.yoyocore.seald.ProductLineSealed

import java.io.File

class YoYoCoreSdkConfig() : Parcelable {

    var sdkDistinguishThreadNum = 2
    var webServerPort = 8000
    private var rootPath: String? = null
    var isLoadSoDynamically = false
    var isOnlyLoad3288 = false
    var distinguishSpeed = 0

    /**
     * 最小识别克数 默认最小克数20
     */
    var minimumIdentificationGram = 20

    /**
     * ai识别数量默认为5
     */
    var aiMatchingNumber = 5

    /**
     * 学习匹配规则默认开启
     */
    private var matchLearningReal = true

    /**
     * 产品类型
     */
    var productLine = ProductLineSealed.SDK.line

    /**
     * 是否是debug 模式 true 为debug
     */
    var isDebug = false

    /**
     * 可用商品 数量
     */
    var skuOutLimit = 0

    /**
     * 屏幕方向    默认横屏
     */
    var isScreenLandscape = true

    /**
     * 是否使用 全局代理
     */
    var isUseProxy = false

    /**
     * 默认全局代理的类型
     */
    var defaultProxyIp = "127.0.0.0"
    /**
     * The proxy port, account and password defaults are written to the parcel like the other
     * fields, even when isUseProxy is false.
     */
    var defaultProxyPort = 8080
    var defaultProxyAccount = "default"
    var defaultProxyPassword = "default"

    /**
     * 是否是演示模式
     */
    var isDemo = false

    /**
     * 是否下载商品图片
     */
    var isDownloadIcon = true

    /**
     * 是否匹配商品的图片在进行识别上传使用
     */
    var isMatchIcon = true

    /**
     * 是否开启自动同步数据
     */
    var isOpenAutoSync = false

    /**
     * 默认同步数据的时间
     */
    var defaultSyncTime = 5 * 60 * 1000L

    /**
     *是否显示扫码界面
     */
    var isOpenScanCodeActivation = true

    /**
     *是否需要 上传交易流水
     */
    var isNeedUploadTrans = true

    /**
     *是否初始化搜索库
     */
    var isInitSearchKey = true

    /**
     *是否开启合并结果
     */
    var isMergeResult = true

    /**
     *是否开启真实学习
     */
    var isRealLearningImageUpload = true

    /**
     * Reads each value in the exact order that writeToParcel writes it; for example,
     * defaultProxyPassword comes after the two icon flags, not next to defaultProxyAccount.
     */
    constructor(parcel: Parcel) : this() {
        isLoadSoDynamically = parcel.readByte() != 0.toByte()
        sdkDistinguishThreadNum = parcel.readInt()
        webServerPort = parcel.readInt()
        isOnlyLoad3288 = parcel.readByte() != 0.toByte()
        // rootPath keeps a null from the parcel, so the receiving side works out its own default
        // on the first getRootPath call.
        rootPath = parcel.readString()
        distinguishSpeed = parcel.readInt()
        minimumIdentificationGram = parcel.readInt()
        aiMatchingNumber = parcel.readInt()
        matchLearningReal = parcel.readByte() != 0.toByte()
        productLine = parcel.readInt()
        isDebug = parcel.readByte() != 0.toByte()
        skuOutLimit = parcel.readInt()
        isScreenLandscape = parcel.readByte() != 0.toByte()
        // A null proxy string read back becomes an empty string, not the field's declared default.
        defaultProxyIp = parcel.readString() ?: ""
        defaultProxyPort = parcel.readInt()
        defaultProxyAccount = parcel.readString() ?: ""
        isDownloadIcon = parcel.readByte() != 0.toByte()
        isMatchIcon = parcel.readByte() != 0.toByte()
        defaultProxyPassword = parcel.readString() ?: ""
        isUseProxy = parcel.readByte() != 0.toByte()
        defaultSyncTime = parcel.readLong()
        isDemo = parcel.readByte() != 0.toByte()
        isOpenAutoSync = parcel.readByte() != 0.toByte()
        isOpenScanCodeActivation = parcel.readByte() != 0.toByte()
        isNeedUploadTrans = parcel.readByte() != 0.toByte()
        isInitSearchKey = parcel.readByte() != 0.toByte()
        isMergeResult = parcel.readByte() != 0.toByte()
        isRealLearningImageUpload = parcel.readByte() != 0.toByte()
    }

    /**
     * 未设置时使用外部存储下的默认目录
     */
    fun getRootPath(): String? {
        // TextUtils.isEmpty is true for both null and "", so either state triggers the default
        // path.
        if (TextUtils.isEmpty(rootPath)) {
            try {
                // The result ends with a separator, for example the external storage path followed
                // by /Yoyo/sdk/.
                rootPath = (Environment.getExternalStorageDirectory().path
                        + File.separator + "Yoyo/sdk" + File.separator)
            } catch (e: Exception) {
                // Setting "" on failure does not stop retries, because the next call sees an empty
                // value and tries again.
                rootPath = ""
                e.printStackTrace()
            }
        }
        return rootPath
    }

    fun setRootPath(path: String) {
        // Any non-empty path is stored as given, with no check that it exists or ends with a
        // separator.
        if (path.isNotEmpty()) {
            rootPath = path
            return
        }
        // An empty path resets to the default directory; if that lookup throws, rootPath keeps its
        // previous value, unlike getRootPath, which sets it to "".
        try {
            rootPath = (Environment.getExternalStorageDirectory().path
                    + File.separator + "Yoyo/sdk" + File.separator)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The flag is exposed through this getter and setter pair instead of a property, so callers
     * never touch matchLearningReal directly.
     */
    fun isMatchLearningRealMapRule(): Boolean {
        return matchLearningReal
    }

    fun matchLearningRealMapRule(isOpen: Boolean) {
        this.matchLearningReal = isOpen
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreSdkConfig> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreSdkConfig {
            return YoYoCoreSdkConfig(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreSdkConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeToParcel writes the raw rootPath field, not getRootPath, so a default not yet worked
     * out is sent as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isLoadSoDynamically) 1 else 0)
        parcel.writeInt(sdkDistinguishThreadNum)
        parcel.writeInt(webServerPort)
        parcel.writeByte(if (isOnlyLoad3288) 1 else 0)
        parcel.writeString(rootPath)
        parcel.writeInt(distinguishSpeed)
        parcel.writeInt(minimumIdentificationGram)
        parcel.writeInt(aiMatchingNumber)
        parcel.writeByte(if (matchLearningReal) 1 else 0)
        parcel.writeInt(productLine)
        parcel.writeByte(if (isDebug) 1 else 0)
        parcel.writeInt(skuOutLimit)
        parcel.writeByte(if (isScreenLandscape) 1 else 0)
        parcel.writeString(defaultProxyIp)
        parcel.writeInt(defaultProxyPort)
        parcel.writeString(defaultProxyAccount)
        parcel.writeByte(if (isDownloadIcon) 1 else 0)
        parcel.writeByte(if (isMatchIcon) 1 else 0)
        parcel.writeString(defaultProxyPassword)
        parcel.writeByte(if (isUseProxy) 1 else 0)
        parcel.writeLong(defaultSyncTime)
        parcel.writeByte(if (isDemo) 1 else 0)
        parcel.writeByte(if (isOpenAutoSync) 1 else 0)
        parcel.writeByte(if (isOpenScanCodeActivation) 1 else 0)
        parcel.writeByte(if (isNeedUploadTrans) 1 else 0)
        parcel.writeByte(if (isInitSearchKey) 1 else 0)
        parcel.writeByte(if (isMergeResult) 1 else 0)
        parcel.writeByte(if (isRealLearningImageUpload) 1 else 0)
    }
}
