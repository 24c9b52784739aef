/*
 * Sends a file to WeChat's share screen with an ACTION_SEND intent aimed at one component. On
 * Android 7.0 and later the file is handed over as a content URI.
 */
package com.garsavel.merchantassistant.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

/**
 * 分享文件（如导出的 Excel）给微信好友
 */
object FileShareWeChartUtil {

    /**
     * Package and activity of the share screen. Setting the component sends the intent only there,
     * with no chooser.
     */
    private const val WECHAT_PACKAGE = "com.tencent.mm"
    private const val WECHAT_SHARE_UI = "com.tencent.mm.ui.tools.ShareImgUI"

    /**
     * Opens WeChat's share screen with the file. Returns false, after a toast, when the file is
     * missing or WeChat is not installed or cannot be started.
     */
    @JvmStatic
    fun shareWechatFriend(context: Context, file: File): Boolean {
        if (!file.exists()) {
            ToastUtils.showToast("文件不存在")
            return false
        }
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        } else {
            Uri.fromFile(file)
        }
        val intent = Intent(Intent.ACTION_SEND).apply {
            component = ComponentName(WECHAT_PACKAGE, WECHAT_SHARE_UI)
            type = "*/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            // The read grant lets WeChat open the content URI. NEW_TASK is needed when context is
            // not an activity.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            ToastUtils.showToast("该设备未安装微信，不能分享！")
            false
        }
    }
}
