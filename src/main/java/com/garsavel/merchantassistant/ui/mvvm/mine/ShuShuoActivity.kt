/*
 * Shows a feedback web page inside a WebView. initWebView sets up the view and installs a page
 * client that shows the progress bar while loading and fixes the text size afterwards. It then
 * posts a form built from the current shop, operator and device details. The inner chrome client
 * reports load progress and opens the system file picker. It keeps the page's upload callback in
 * mUploadMessage until onActivityResult answers it with a file URI or null. Back presses step
 * through the page history before closing the activity, except on the page whose original URL
 * equals redirectUrl.
 */
package com.garsavel.merchantassistant.ui.mvvm.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient


import app.defaults.AppHelper

import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityShuShuoBinding
import com.garsavel.merchantassistant.db.helper.OperatorHelper
import com.blankj.utilcode.util.UriUtils

import io.reactivex.exceptions.UserSession

import logging.AppLog

import java.io.File

class ShuShuoActivity : BaseActivity() {
    private val binding by lazy { ActivityShuShuoBinding.inflate(layoutInflater) }
    /**
     * Request code that links the picker started in onShowFileChooser to the branch in
     * onActivityResult; results with any other request code are not handled there.
     */
    private val FILECHOOSER_RESULTCODE = 1001
    /**
     * Compared case-sensitively against the current history entry's original URL in onBackPressed;
     * on that page Back closes the activity instead of going back in the page.
     */
    private val redirectUrl = "https://support.qq.com/embed/phone/YOUR_PRODUCT_ID"
    /**
     * Pending upload callback from the page, shared by the chrome client and onActivityResult; it
     * is cleared after each answer so it is never called twice.
     */
    private var mUploadMessage: ValueCallback<Array<Uri>>? = null
    override fun initData() {
        setContentView(binding.root)
        initWebView()
    }

    private fun initWebView() {
        binding.titleBar.tvTitle.text = "云帆说说"
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // ==================== 网页加载回调 ====================
        val webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE
                // 获取用户设定的字体缩放比例
                var fontScale = 1f
                try {
                    val cfg = Configuration()
                    // Reads the system-wide configuration through the ActivityManagerNative class
                    // by reflection; a missing class or method throws and is caught below, leaving
                    // fontScale at 1.
                    val activityManagerNativeClass = Class.forName("android.app.ActivityManagerNative")
                    val getDefault = activityManagerNativeClass.getMethod("getDefault")
                    val amn = getDefault.invoke(activityManagerNativeClass)
                    val getConfiguration = amn.javaClass.getMethod("getConfiguration")
                    cfg.updateFrom(getConfiguration.invoke(amn) as Configuration)
                    fontScale = cfg.fontScale
                    // JavaScript注入，固定网页字号
                } catch (e: Exception) {
                    // 反射异常时保持默认值
                }
                // With a system font scale of 1.5 the script sets the body's text size adjustment
                // to 150.0%; if reflection failed it becomes 100.0%.
                val tagJS = "document.getElementsByTagName('body')[0].style.webkitTextSizeAdjust='${fontScale * 100}%'"
                view!!.evaluateJavascript(tagJS, null)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // 网页加载时显示progressbar
                binding.progressBar.visibility = View.VISIBLE
            }
        }

        // ==================== Chrome代理（用于处理进度和文件选择器）====================
        val webChromeClient = XHSWebChromeClient()

        binding.webView.webViewClient = webViewClient
        binding.webView.webChromeClient = webChromeClient

        val nickname = UserSession.getOperName()
        // The three ids are joined with no separator to form the openid field.
        val openId = (AppHelper.getCustId() + AppHelper.getShopCode() + UserSession.getOperId())
        val hardware = Build.MANUFACTURER
        val phoneModel = Build.MODEL
        val phoneOsVersion = android.os.Build.VERSION.RELEASE
        val erpVersion = ErpVersionType.erpVersionName
        val customerName = AppHelper.getCustName()
        val operatorInfo = UserSession.getOperName() + OperatorHelper.getOperatorTel(UserSession.getOperId()) //操作员工姓名、电话
        val shopName = AppHelper.getShopName()
        val postUrl =
            "https://support.qq.com/products/YOUR_PRODUCT_ID"
        // Form-style body of key=value pairs joined by &; the values are inserted exactly as read
        // above, and toByteArray sends the string as UTF-8 in the POST.
        val combination =
            "nickname=$nickname&avatar=https://txc.qq.com/static/desktop/img/products/def-product-logo.png&openid=$openId&clientInfo=$hardware $phoneModel&os=Android&osVersion=$phoneOsVersion&customInfo=[店务通版本号：V6.2.0]、[线下：${erpVersion}]、[客户名称：${customerName}]、[操作员姓名、电话:${operatorInfo}]、[门店名称：$shopName]"
        binding.webView.postUrl(postUrl, combination.toByteArray())
    }

    inner class XHSWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Mirrors the WebView's 0 to 100 load progress on the bar that the page client shows
            // and hides.
            binding.progressBar.progress = newProgress
        }

        @SuppressLint("NewApi")
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // An older pending callback is answered with null before it is replaced, so the page
            // is not left waiting on a chooser that will never return.
            if (mUploadMessage != null) {
                mUploadMessage?.onReceiveValue(null)
            }
            AppLog.log("UPFILE", "file chooser params：$fileChooserParams")
            mUploadMessage = filePathCallback
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.type =
                if (fileChooserParams.acceptTypes == null || fileChooserParams.acceptTypes.size == 0 || TextUtils.isEmpty(fileChooserParams.acceptTypes[0])) {
                    "*/*"
                } else {
                    fileChooserParams.acceptTypes[0]
                }
            startActivityForResult(
                Intent.createChooser(i, "File Chooser"),
                FILECHOOSER_RESULTCODE
            )
            // Returning true tells the WebView this client has taken filePathCallback and will
            // answer it.
            return true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // With no pending callback there is nothing to answer, so the result is dropped.
            if (mUploadMessage == null) {
                return
            }
            // 选择文件的Uri
            var result: Uri? = null
            // intent 是否有效
            if (intent != null && resultCode == RESULT_OK) {
                // 取得返回的文件
                result = intent.data
            }
            // 计算我们选择的文件路径
            if (result == null) {
                // A cancelled pick or missing data still goes to the page as null, so the page can
                // open the chooser again.
                mUploadMessage?.onReceiveValue(null)
                mUploadMessage = null
                return
            }
            val path = UriUtils.uri2File(result)?.absolutePath
            if (TextUtils.isEmpty(path)) {
                // A content URI that UriUtils cannot turn into a path is treated as a cancelled
                // pick.
                mUploadMessage?.onReceiveValue(null)
                mUploadMessage = null
                return
            }
            // The picked content URI is replaced by a file URI built from the resolved absolute
            // path.
            val uri = Uri.fromFile(File(path))
            if (mUploadMessage != null) {
                mUploadMessage?.onReceiveValue(arrayOf(uri))
            }
            mUploadMessage = null
        }
    }

    override fun onBackPressed() {
        // 网页可后退且当前页不是重定向地址时，在网页内后退
        val currentItem = binding.webView.copyBackForwardList().currentItem
        val s = currentItem?.originalUrl
        // A null original URL never equals redirectUrl, so in that case the page goes back
        // whenever its history allows.
        if (binding.webView.canGoBack() && !s.equals(redirectUrl, ignoreCase = false)) {
            binding.webView.goBack()
            binding.webView.removeAllViews()
        } else {
            super.onBackPressed()
        }
    }
}
