/*
 * Checks whether the companion service package is installed and version-compatible, and if not,
 * downloads and installs its APK before reporting back. serviceExist stores the context, builds
 * the version request and calls checkUpdate, which saves an IInstallListener and runs onCheck.
 * onCheck either compares the installed version offline or queries the server through the shared
 * OkHttp client. A needed download goes through DownloadManager, whose status callback checks the
 * MD5, launches the system installer and then polls until the package appears. Every outcome ends
 * in one IInstallListener call, and when a latch exists serviceExist blocks on it until that call
 * counts it down.
 */
package cn.calmebex.yoyocore.model

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.FileProvider
import cn.calmebex.yoyobase.App
import cn.calmebex.yoyocore.Global
import cn.calmebex.yoyocore.common.NotificationHelper
import cn.calmebex.yoyocore.download.DownloadManager
import cn.calmebex.yoyocore.download.DownloadTask
import cn.calmebex.yoyocore.download.Md5Util
import cn.calmebex.yoyocore.utils.yoyo.ReplyCode
import cn.calmebex.yoyocore.utils.yoyo.YoYoCommonUtils
import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import utils.FileUtils
import toast.ToastUtils2

/**
 * Registers itself as both the status listener and the progress listener of each download task it
 * creates, so one instance carries a whole check, download and install run.
 */
class AppUpdateModel : DownloadTask.DownloadStatusListener, DownloadTask.DownloadProgressListener {

    /**
     * Created right after a download is queued and used to show its progress; it is cancelled when
     * the task reports a status.
     */
    private var notificationHelper: NotificationHelper? = null
    private var async: Boolean = false
    /**
     * Returned by serviceExist; only checkOver writes it, so it stays null unless a failure was
     * reported while a latch existed.
     */
    private var resultCode: ReplyCode? = null
    private lateinit var context: Context
    private var runnable: Runnable? = null
    /**
     * Non-null only when serviceExist is called with async true; counted down once, by either the
     * success branch or checkOver.
     */
    private var countDownLatch: CountDownLatch? = null
    /**
     * Set by checkUpdate; the many callback!! calls need it set before onCheck runs.
     */
    private var callback: IInstallListener? = null
    /**
     * Counts consecutive network failures of the version request; onResponse resets it to 0.
     */
    private var retryCount: Int = 0
    private var downloadRetryCount: Int = 0
    /**
     * MD5 taken from the server's version data and compared with the downloaded file's MD5 before
     * installing.
     */
    private var apkMd5: String = ""
    /**
     * Last cloud_url chosen for download, reused when a download with a mismatched hash is fetched
     * again.
     */
    private var apkUrl: String = ""

    companion object {
        private const val TAG = "AppModel"
        private const val SDK_VERSION = "3.8.5.7-client"
        private const val SDK_PACKAGE_NAME = "cn.calmebex.service"

        /**
         * Shared by all instances; both timeouts are 10 seconds, and every request passes through
         * intercept.
         */
        private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addInterceptor { chain -> intercept(chain) }
            .build()

        // 为每个请求附加SDK版本和系统标识请求头
        @JvmStatic
        fun intercept(chain: Interceptor.Chain): Response {
            val builder = chain.request().newBuilder()
            builder.addHeader("sdk-version", SDK_VERSION.split("-")[0])
            builder.addHeader("system_name", "0")
            val newRequest: Request = builder.build()
            return chain.proceed(newRequest)
        }

        /**
         * Lives in the companion, so all instances share it and the most recent initOkHttpRequest
         * call decides which URL onCheck queries; it must be set before onCheck runs or the
         * lateinit access throws.
         */
        private lateinit var request: Request

        /**
         * 查看app是否安装
         */
        @JvmStatic
        fun isInstall(context: Context): Boolean {

            // Android 13 (TIRAMISU) and later take a PackageInfoFlags object, while older versions
            // take an int flag; getPackageInfo throws NameNotFoundException for an absent package,
            // which the catch turns into false.
            return try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.packageManager.getPackageInfo(
                        SDK_PACKAGE_NAME,
                        PackageManager.PackageInfoFlags.of(0L)
                    )
                } else {
                    context.packageManager.getPackageInfo(SDK_PACKAGE_NAME, 0)
                }
                // Reached only when the lookup did not throw, so the package exists.
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    /**
     * 初始化>> serviceExist 检验失败，resultCode
     */
    private fun checkOver(code: ReplyCode) {
        Log.i(TAG, "初始化>> 检查失败，请稍后再试")
        // Records the failure code before releasing the waiting serviceExist call, so the code is
        // already set when that call returns it.
        resultCode = code
        countDownLatch?.countDown()

    }

    /**
     * 初始化>> serviceExist 检验API服务是否安装完成
     */
    private fun checkServiceExist() {
        // Polls once a second with no upper bound until the package shows up, blocking whichever
        // thread called it; since it runs after the installer activity starts, it waits for the
        // user to finish installing.
        while (true) {
            try {
                if (!isInstall(context)) {
                    Thread.sleep(1000)
                    Log.i(TAG, "初始化>>serviceExist >> 等待SDK安装")
                } else {
                    Log.i(TAG, "初始化>>serviceExist >> 应用已安装,等待打开应用")
                    break
                }
            } catch (e: InterruptedException) {
                Log.e(TAG, "初始化>>serviceExist >> 等待SDK安装", e)
                // Catching InterruptedException cleared the interrupt flag, so it is restored
                // before failure is reported.
                Thread.currentThread().interrupt()
                callback!!.onInstall(false, "由图识别服务安装失败，请稍后再试")
                return
            }
        }
        callback!!.onInstall(true, "")
    }

    /**
     * 初始化>> serviceExist 回调接口
     */
    fun interface IInstallListener {
        fun onInstall(isInstall: Boolean, msg: String)
    }

    /**
     * Every network retry also comes through here, saving the same listener again before checking.
     */
    private fun checkUpdate(callback: IInstallListener) {
        this.callback = callback
        onCheck()
    }

    private fun download(apkUrl: String) {
        // The APK always goes to the same path, app.apk under the app's external "download"
        // directory.
        val filePath = context.getExternalFilesDir("download")!!.path + "/app.apk"
        ToastUtils2.showMessage("开始下载")
        Log.i(TAG, "初始化>>serviceExist >> 开始下载 >> download url:$apkUrl")
        DownloadManager.getInstance().init(context, null)
        val task: DownloadTask = DownloadManager.getInstance().createTask(apkUrl, true)
        // This instance receives the status and progress callbacks; onStatusChange detaches them
        // again.
        task.addStatusListeners(this)
        task.setProgressListener(this)
        task.setSavePath(filePath)
        DownloadManager.getInstance().execute(task)
        // Created after execute, so progress reported before this line is skipped by the null
        // check in onProgress.
        notificationHelper = NotificationHelper(context)

    }

    /**
     * Same lookup as isInstall, but it returns the PackageInfo, or null on any exception, so
     * callers can read versionName.
     */
    private fun getPackageInfo(context: Context, packageName: String): PackageInfo? {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0L)
                )
            } else {
                context.packageManager.getPackageInfo(packageName, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun initOkHttpRequest(isTestEnv: Boolean) {
        val global = Global.newInstance(isTestEnv)
        // The base URL comes from Global.newInstance(isTestEnv); the request is a plain GET with
        // no body.
        val url = global.baseUrl + "/api/v2/app/version/sdk/latest"
        request = Request.Builder()
            .method(
                "GET",
                null
            )
            .url(url)
            .build()
    }

    /**
     * 初始化>> serviceExist 安装apk
     * @param apkPath apk文件地址
     */
    private fun internalInstall(apkPath: String, packageName: String) {
        Log.i(TAG, "初始化>> 开始安装")
        setPermission(apkPath)
        val apkFile: File
        val intent: Intent
        apkFile = File(apkPath)
        intent = Intent(Intent.ACTION_VIEW)
        // Starting an activity from a non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val contentUri: Uri = FileProvider.getUriForFile(
                context,
                "$packageName.provider",
                apkFile
            )
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(
                Uri.fromFile(apkFile),
                "application/vnd.android.package-archive"
            )
        }
        context.startActivity(intent)
        // Blocks until the service package is installed, then reports success through the
        // callback.
        checkServiceExist()
    }

    private fun onCheck() {
        // Connectivity is read from App.appContext rather than the stored context; with no active
        // network, the offline branch runs.
        val connectivityManager =
            App.appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        val isConnected =
            activeNetwork != null && activeNetwork.isConnectedOrConnecting
        if (!isConnected) {
            // Offline, nothing can be downloaded, so only the installed package is judged.
            if (!isInstall(context)) {
                callback!!.onInstall(false, "服务未安装，请进行下载安装")
                return
            }
            val packageInfo = getPackageInfo(context, SDK_PACKAGE_NAME)
            if (packageInfo == null) {
                callback!!.onInstall(false, "服务信息获取失败，稍后再试")
                return
            }
            val serverVersion = packageInfo.versionName!!.split("-")[0].split(".")
            val clientVersion = SDK_VERSION.split("-")[0].split(".")
            if (serverVersion.size > 0 && clientVersion.size > 0) {
                for (i in 0..1) {
                    if (clientVersion[i].toInt() != serverVersion[i].toInt()) {
                        Log.i(
                            TAG,
                            "初始化>>serverVersion = $serverVersion, clientVersion $clientVersion"
                        )
                        callback!!.onInstall(false, "版本号不匹配，请进行版本更新")
                        return
                    }
                }
                callback!!.onInstall(true, "")
            }
            return
        } else {
            // enqueue runs the callbacks on an OkHttp worker thread, so everything triggered from
            // them, including download and installer polling, starts there.
            okHttpClient.newCall(request).enqueue(object : Callback {

                override fun onFailure(call: Call, e: IOException) {
                    // retryCount goes 0→1→2→3→4 over the first four failures, and each of those
                    // re-runs the check; the fifth consecutive failure reports failure.
                    if (retryCount > 3) {
                        callback!!.onInstall(false, "由图识别服务安装失败，请稍后再试")

                    } else {
                        retryCount++
                        checkUpdate(callback!!)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    // Any response, even a rejected one, starts the failure count over.
                    retryCount = 0
                    try {
                        // Both the HTTP status and the JSON "code" field must be 200 to go on.
                        if (response.code == 200) {
                            response.body?.let {
                                val responseString: String = it.string()
                                Log.i(TAG, "初始化>>获取版本更新信息 -> $responseString")
                                val resObject = JSONObject(responseString)
                                val code: Int = resObject.optInt("code", -1)
                                if (code == 200) {
                                    // "data" is read as a string and parsed again, so a nested
                                    // object works; a missing field gives "" and a JSONException,
                                    // which is caught below.
                                    val data = JSONObject(resObject.optString("data", ""))
                                    val appType: Int =
                                        data.optInt("app_type")
                                    // Saved before any download starts, so onStatusChange has it
                                    // for verification.
                                    apkMd5 = data.optString("md5", "")
                                    // Only app_type 0 is processed; any other value reports
                                    // failure.
                                    if (appType == 0) {
                                        val cloudVersion = data.optString("version_code", "")
                                        val packageInfo = getPackageInfo(context, SDK_PACKAGE_NAME)
                                        // A package that is not installed, or installed but
                                        // unreadable, leads to a fresh download.
                                        if (!isInstall(context)) {
                                            val cloudUrl = data.optString("cloud_url", "")
                                            apkUrl = cloudUrl
                                            Log.i(
                                                TAG,
                                                "初始化>>获取版本更新信息>>下载的文件url -> $apkUrl"
                                            )
                                            download(apkUrl)
                                            return
                                        }
                                        if (packageInfo == null) {
                                            val cloudUrl = data.optString("cloud_url", "")
                                            apkUrl = cloudUrl
                                            Log.i(
                                                TAG,
                                                "初始化>>获取版本更新信息>>下载的文件url -> $apkUrl"
                                            )
                                            download(apkUrl)
                                            return
                                        }
                                        val cloudVersionArray =
                                            cloudVersion.split(".")
                                        val localVersionArray =
                                            packageInfo.versionName!!.split("-")[0].split(".")
                                        if (cloudVersionArray.isNullOrEmpty() || localVersionArray.isNullOrEmpty()) {
                                            Log.i(TAG, "初始化>>获取版本更新信息>>版本信息获取失败，请稍后再试")
                                            return
                                        }
                                        for (i in 0..3) {
                                            if (cloudVersionArray[i].toInt() > localVersionArray[i]
                                                    .toInt()
                                            ) {
                                                val cloudUrl = data.optString("cloud_url", "")
                                                apkUrl = cloudUrl
                                                Log.i(
                                                    TAG, "初始化>>" +
                                                            "cloudVersion = " + cloudVersion
                                                            + ", localVersion " + packageInfo.versionName!!.split(
                                                        "-"
                                                    )[0]
                                                            + ">>下载的文件url -> " + apkUrl
                                                )
                                                download(apkUrl)
                                                return
                                            } else if (cloudVersionArray[i].toInt() < localVersionArray[i]
                                                    .toInt()
                                            ) {
                                                break
                                            }
                                        }
                                        Log.i(
                                            TAG,
                                            "初始化>>cloudVersion = " + cloudVersion
                                                    + ", localVersion " + packageInfo.versionName!!.split(
                                                "-"
                                            )[0]
                                                    + ">>版本匹配，不需要更新"
                                        )
                                        // Reached when all four parts are equal or the cloud
                                        // version is lower.
                                        callback!!.onInstall(true, "")
                                    } else {
                                        Log.i(
                                            TAG,
                                            "初始化>>获取版本更新信息>>文件类型不正确 app_type -> $appType"
                                        )
                                        callback!!.onInstall(false, "由图识别服务安装失败，请稍后再试")
                                    }
                                } else {
                                    // The server's msg is both shown as an error toast and passed
                                    // to the listener.
                                    ToastUtils2.showError(resObject.optString("msg", ""))
                                    callback!!.onInstall(false, resObject.optString("msg", ""))
                                }
                            }
                        } else {
                            callback!!.onInstall(false, "由图识别服务安装失败，请稍后再试")
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        callback!!.onInstall(false, "由图识别服务安装失败，请稍后再试")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        callback!!.onInstall(false, "由图识别服务安装失败，请稍后再试")
                    }
                }
            })
        }
    }

    private fun setPermission(filePath: String) {
        val runtime = Runtime.getRuntime()
        try {
            runtime.exec("chmod 777 \$filePath")
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Tries the provider authority of the running app's package first, then the fixed package
     * "cn.calmebex.yoyocore"; exceptions from the second try are only logged, so no callback
     * reports them.
     */
    fun install(filePath: String) {
        try {
            internalInstall(filePath, context.packageName)
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
            try {
                internalInstall(filePath, "cn.calmebex.yoyocore")
            } catch (e2: Exception) {
                Log.e(TAG, e.message, e2)
            }
        }
    }

    /**
     * 初始化>> serviceExist 下载进度回调
     */
    override fun onProgress(task: DownloadTask?, progress: Int, totalSizeBytes: Long) {
        // Updates are dropped until download has created the helper.
        notificationHelper?.let {
            Log.i(TAG, "初始化>> serviceExist >> progress $progress")
            it.updateNotification(progress)
        }
    }

    /**
     * 初始化>> serviceExist 下载状态回调
     */
    override fun onStatusChange(task: DownloadTask, status: DownloadTask.DownloadStatus) {
        Log.i(TAG, "初始化>>serviceExist >> onStatusChange $status")
        // Listeners are detached on every status, so one task reports at most once to this
        // instance; a re-download registers them again through download.
        task.setProgressListener(null)
        task.removeStatusListeners(this)
        notificationHelper?.let {
            notificationHelper!!.cancel()
        }
        // Any other status only detaches the listeners and cancels the notification.
        if (status == DownloadTask.DownloadStatus.Success) {
            val md5 = Md5Util.get(File(task.savePath))
            Log.i(TAG, "初始化>> 下载完成,准备安装 md5 -> $md5 , apkMd5 -> $apkMd5")
            // A matching MD5 leads to install; a mismatch deletes the file and downloads apkUrl
            // again, as many times as the hashes differ.
            if (md5 == apkMd5) {
                ToastUtils2.showMessage("下载完成,准备安装")
                install(task.savePath)
            } else {
                //删除当前文件重新下载
                val file = FileUtils.getFileByPath(task.savePath)
                // This local shadows the status parameter and only records, for the log, whether
                // deletion worked: true if the path was a deleted directory, was already gone, or
                // was a deleted file.
                var status = false
                if (file != null) {
                    if (file.isDirectory) {
                        status = FileUtils.deleteDir(file)
                    } else if (!file.exists() || file.isFile && file.delete()) {
                        status = true
                    }
                }
                Log.i(
                    TAG,
                    "初始化>> apk path -> " + task.savePath
                )
                Log.i(TAG, "初始化>> 文件下载错误,删除文件，准备重新下载， status -> $status")
                download(apkUrl)
            }
        }
    }

    /**
     * ai识别服务是否已安装，在安装情况下所需操作
     * @param context 上下文
     * @param async 是否需要异步回调；false-需要
     * true-不需要
     */
    fun serviceExist(
        context: Context?,
        runnable: Runnable?,
        isTestEnv: Boolean,
        async: Boolean,
        listener: YoYoCommonUtils.OnAppRunningListener?
    ): ReplyCode? {
        // A null context fails at once with ErrServiceConnect.
        if (context == null) {
            Log.i(TAG, "初始化>>服务启动失败")
            return ReplyCode.ErrServiceConnect
        }
        this.context = context
        this.runnable = runnable
        // Must run before checkUpdate, since onCheck sends the request built here.
        initOkHttpRequest(isTestEnv)
        // Created before checkUpdate, so a callback arriving early from another thread already
        // finds the latch.
        countDownLatch = if (async) CountDownLatch(1) else null
        // Success counts down the latch directly; failure goes through checkOver when a latch
        // exists, so resultCode gets set, and otherwise reaches the listener.
        checkUpdate { isInstall: Boolean, message: String ->
            if (isInstall) {
                Log.i(TAG, "初始化>>安装成功")
                listener!!.isRunning(true, message)
                countDownLatch?.countDown()
            } else {
                Log.i(TAG, "初始化>>安装失败")
                if (async) {
                    checkOver(ReplyCode.ErrServiceInstall)
                } else {
                    listener!!.isRunning(false, message)
                }
            }


        }
        // With async true, the calling thread waits until the whole check, download and install
        // finish, including the unbounded install polling.
        if (async) {
            Log.i(TAG, "初始化>>开始同步初始化")
            try {
                countDownLatch!!.await()
            } catch (e: InterruptedException) {
                throw RuntimeException(e)
            }
        } else {
            Log.i(TAG, "初始化>>开始异步初始化")
        }
        // After a wait, null means success and ErrServiceInstall means failure; without a wait,
        // the value is whatever an earlier run left, which is null on a fresh instance.
        return resultCode
    }

}
