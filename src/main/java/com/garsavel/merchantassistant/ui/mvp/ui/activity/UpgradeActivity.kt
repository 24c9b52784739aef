/*
 * Shows an upgrade dialog for the version record passed in the intent and gets the new APK onto
 * the device. initData fills the texts from that record and sets the button label by whether the
 * APK already sits in XBossService.SAVE_DIR. Tapping the button runs start, which sends SUNMiUtils
 * or NewLandUtils machines to their store screens, installs a saved APK directly, or asks for
 * storage permission and then downloads. A download lands in TEMP_SAVE_DIR, is copied into
 * SAVE_DIR and is installed from there. The forceUpdate and dowloading flags, set in initData and
 * the download callbacks, decide whether cancel and back may close the dialog.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivityUpgradeBinding
import com.garsavel.merchantassistant.net.request.QueryUpgradeVersionResponseData
import com.garsavel.merchantassistant.net.service.XBossService
import com.garsavel.merchantassistant.util.DownloadUtil
import com.garsavel.merchantassistant.util.NewLandUtils
import com.garsavel.merchantassistant.util.SUNMiUtils
import com.garsavel.merchantassistant.util.ktExpand.round2Zero
import app.util.CommonUtils
import compat.PermissionHelper
import app.defaults.AppHelper
import ext.copyFileTo
import ext.copyFolderTo
import ext.install
import ext.logd
import java.io.File

class UpgradeActivity : Hilt_UpgradeActivity() {

    /**
     * Read lazily on first use; the !! makes the activity throw if it was started without the
     * UPGRADE_DATA extra, which the companion startActivity always supplies.
     */
    private val upgradeData by lazy {
        intent.getParcelableExtra<QueryUpgradeVersionResponseData>(UPGRADE_DATA)!!
    }
    private var forceUpdate = false // 是否强制更新
    private var dowloading = false // 是否正在下载
    val REQUEST_CODE = 100

    private lateinit var binding: ActivityUpgradeBinding

    override fun changeTheme() {
        setTheme(if (ErpVersionType.erpIsXiaoWa()) R.style.AppThemeXW else R.style.AppThemeDWT)
        // Applied after setTheme with force set to true, so the translucent dialog attributes
        // override the app theme chosen for the ERP type.
        theme.applyStyle(R.style.TranslucentThemeDialog, true)
    }


    override fun initData() {
        binding = ActivityUpgradeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The label depends on whether the APK is already saved: for example, an existing
        // DWT_V2.1.0.apk in SAVE_DIR for version 2.1.0 makes it read 安装 instead of 开始下载.
        updateBtn(checkLocalHaveApk())
        binding.tvProgress.text = ""
        binding.title.text = "新版本提示 V" + upgradeData.version
        // Appends to the text already set in the layout, so the layout's prefix stays in front of
        // the value; size and time below work the same way.
        binding.version.text = binding.version.text.toString() + "V" + upgradeData.version
        binding.content.text = upgradeData.remark
        binding.size.text =
            binding.size.text.toString() + upgradeData.size.round2Zero() + "M"
        binding.time.text = binding.time.text.toString() + upgradeData.updateTime

        // Only the exact value 1 forces the update; any other value leaves cancel visible.
        forceUpdate = upgradeData.forceUpdate == 1
        if (forceUpdate) {
            binding.cancel.visibility = View.GONE
            binding.v.visibility = View.GONE
        }

        binding.cancel.setOnClickListener {
            if (dowloading) {
                showToast("您正在下载最新版APP，待会儿再退出吧")
            } else {
                finish()
            }
        }
        binding.start.setOnClickListener { start() }
    }

    /**
     * Back never calls the default handler: while downloading it only shows a toast, and on a
     * forced update it closes every activity in the task and ends the process, so the app does not
     * go on running without updating.
     */
    override fun onBackPressed() {
        if (dowloading) {
            showToast("您正在下载最新版APP，待会儿再退出吧")
        } else if (forceUpdate) {
            finishAffinity()
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }


    // 该apk名字
    private fun apkName(): String {
        // Example: id 9999 and version 3.0 give YOYO_V3.0.apk, and any other id gives
        // DWT_V3.0.apk. The same name is used for the temp file, the saved file and the existence
        // check.
        return when {
            upgradeData.id == 9999 ->  "YOYO_V${upgradeData.version}.apk"
            else -> "DWT_V${upgradeData.version}.apk"
        }
    }

    /**
     * 本地保存目录中是否已有该apk
     */
    private fun checkLocalHaveApk(): Boolean {
        val apkPath = XBossService.SAVE_DIR + apkName()
        val file = File(apkPath)
        // File.exists can throw SecurityException when storage access is denied; that case counts
        // as no local APK, which sends start down the download path.
        return try {
            file.exists()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 下载apk
     */
    private fun downloadApk() {
        // With no fullUrl the method returns silently and leaves the button and flags unchanged.
        val url = upgradeData.fullUrl ?: return
        val saveFileName = apkName()
        DownloadUtil.download(
            url,
            XBossService.TEMP_SAVE_DIR,
            saveFileName,
            object : DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess() {
                    // 暂存路径
                    val tempDestFile = File(XBossService.TEMP_SAVE_DIR + saveFileName)
                    // 保存路径
                    val saveFile = File(XBossService.SAVE_DIR + saveFileName)

                    // The flag is cleared and the button enabled before the copy, so cancel and
                    // back work again even if the copy or install throws.
                    dowloading = false
                    updateBtn(success = true)
                    binding.start.isClickable = true
                    try {
                        when {
                            tempDestFile.isDirectory -> {
                                tempDestFile.copyFolderTo(saveFile)
                            }

                            else -> tempDestFile.copyFileTo(saveFile)
                        }
                        // The temp file is deleted only after the copy succeeds. Install runs on
                        // the copy in SAVE_DIR, so a later start finds it through
                        // checkLocalHaveApk.
                        tempDestFile.delete()
                        (XBossService.SAVE_DIR + saveFileName).install()
                        // For id 9999 the dialog closes once install is launched; otherwise it
                        // stays open showing 安装, so the user can tap install again.
                        if (upgradeData.id == 9999) {
                            this@UpgradeActivity.finish()
                        }
                    } catch (e: Exception) {
                        "DownloadUtil->parseResponse->拷贝文件报错了：${e.message}".logd()
                    }

                }

                override fun onDownloading(progress: Int) {
                    // Each progress update marks the download as running and disables start, so a
                    // second download cannot begin while this one runs.
                    dowloading = true
                    binding.start.isClickable = false
                    binding.start.setText("正在下载...")
                    binding.tvProgress.text = "下载进度：$progress%"
                }

                // The label is not reset here, so it keeps its 正在下载... text while the button
                // becomes tappable again.
                override fun onDownloadFailed() {
                    dowloading = false
                    showToast("下载失败，请稍后重试")
                    binding.start.isClickable = true
                }
            }
        )
    }

    // 请求存储权限
    private fun requestPermission() {
        PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .callback(object : PermissionUtils.SimpleCallback {
                @SuppressLint("NewApi")
                override fun onGranted() {
                    // On API 30 and above, all-files access is granted on a settings screen.
                    // startActivity does not wait for the user, so downloadApk runs right after
                    // that screen opens.
                    if (Build.VERSION.SDK_INT >= 30) {
                        val isExternalStorageManager = Environment.isExternalStorageManager()
                        if (!isExternalStorageManager) {
                            val intent = Intent()
                            intent.action = android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                            intent.addCategory("android.intent.category.DEFAULT")
                            intent.data = Uri.parse("package:$packageName")
                            startActivity(intent)
                        }
                    } else {
                        // Below API 30 the same two storage permissions are requested again
                        // through PermissionHelper with REQUEST_CODE.
                        PermissionHelper.requestPermissions(
                            this@UpgradeActivity, arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ), REQUEST_CODE
                        )
                    }
                    downloadApk()
                }

                override fun onDenied() {
                    showToast("没有存储权限，请打开设置-权限-允许读写存储权限")
                }
            }).request()
    }

    /**
     * 开始 “安装” 按钮点击事件
     */
    private fun start() {
        // 如果是商米设备，跳转商店更新
        if (SUNMiUtils.isPosFinanceMachine()) {
            // Store-managed devices never download here, because they return before the local APK
            // check.
            SUNMiUtils.startStoreActivity(activity, packageName)
            return
        }
        // 如果是新大陆设备，跳转商店更新
        if (NewLandUtils.isNEWLANDMachine()) {
            NewLandUtils.startStoreActivity(activity)
            return
        }

        // A saved APK skips both the permission request and the download.
        if (checkLocalHaveApk()) {
            (XBossService.SAVE_DIR + apkName()).install()
            if (upgradeData.id == 9999) {
                finish()
            }
        } else {
            requestPermission()
        }
    }

    // 商家编号为空且不是小娃SaaS版本
    private fun checkCustIdSetting() =
        CommonUtils.isNullOrBlank(AppHelper.getShopCode()) && !ErpVersionType.isXiaoWaSaas()

    /**
     * 更新按钮显示内容
     */
    private fun updateBtn(success: Boolean) {
        // Store devices always show 商店更新 whatever success is, which matches the store redirect in
        // start.
        binding.start.text =
            if (SUNMiUtils.isPosFinanceMachine() || NewLandUtils.isNEWLANDMachine()) "商店更新" else {
                if (success) "安装" else "开始下载"
            }
    }

    companion object {

        private const val UPGRADE_DATA = "upgradeData"

        /**
         * JvmStatic lets Java callers call this as UpgradeActivity.startActivity without going
         * through Companion.
         */
        @JvmStatic
        fun startActivity(activity: Activity, data: QueryUpgradeVersionResponseData) {
            val intent = Intent(activity, UpgradeActivity::class.java)
            intent.putExtra(UPGRADE_DATA, data)
            activity.startActivity(intent)
        }
    }

}
