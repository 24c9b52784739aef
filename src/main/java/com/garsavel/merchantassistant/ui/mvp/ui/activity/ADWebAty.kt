/*
 * Shows a home advertisement from a serializable HomeAdBean passed in the launch intent, either as
 * a web page or as a zoomable downloaded image. initData chooses the mode by the bean's subtype:
 * the listed subtypes get a WebView with JavaScript enabled, and the rest get the image viewer.
 * For the ZNKF subtype the URL first receives token, userId, platform and an optional enterSource
 * query parameter. The WebView's chrome client swaps the page for a full-screen custom view in the
 * window's decor view and restores the page when that view is hidden.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.PointF
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.bean.HomeAdBean
import com.garsavel.merchantassistant.databinding.ActivityAdWebviewBinding
import com.garsavel.merchantassistant.util.annotation.UIPath
import app.config.AuthInfo
import io.reactivex.exceptions.UserSession
import logging.AppLog
import java.io.File

/**
 * des:  活动界面的实现
 */
@UIPath("none")
class ADWebAty : BaseActivity() {
  
  companion object {
    private const val KEY_AD_URL = "adUrl"
    
    /**
     * Starts from the application context, which is why FLAG_ACTIVITY_NEW_TASK is added; the bean
     * travels as a serializable extra under KEY_AD_URL.
     */
    @JvmStatic
    fun startADActivity(
      bean: HomeAdBean
    ) {
      val br = Intent(MyApplication.getContext(), ADWebAty::class.java)
      
      br.putExtra(KEY_AD_URL, bean)
      br.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      MyApplication.getContext().startActivity(br)
    }
  }
  
  private val mBinding: ActivityAdWebviewBinding by lazy {
    ActivityAdWebviewBinding.inflate(layoutInflater)
  }
  
  private fun loadImg(
    url: String
  ) {
    try {
      // Downloads the file at its original size without disk caching, then gives its local file
      // URI to the scale view at scale 0 and origin (0,0); exceptions thrown while building the
      // request are only printed.
      Glide.with(this).download(url)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        .into(object : SimpleTarget<File>() {
          override fun onResourceReady(
            resource: File,
            transition: Transition<in File>?
          ) {
            val uri = Uri.fromFile(resource)
            mBinding.iv.setImage(
              ImageSource.uri(uri),
              ImageViewState(0f, PointF(0f, 0f), 0)
            )
          }
        })
    } catch (exception: Exception) {
      exception.printStackTrace()
    }
  }
  
  private val webViewClient: WebViewClient = object : WebViewClient() {
    override fun shouldOverrideUrlLoading(
      webView: WebView?,
      request: WebResourceRequest?
    ): Boolean {
      // Every navigation is loaded again into the same WebView, so links keep opening inside this
      // screen.
      val loadingUrl = "${request?.url}"
      webView?.loadUrl(loadingUrl)
      return super.shouldOverrideUrlLoading(webView, request)
    }
  }
  
  private fun loadWebView(url: String?) {
    try {
      val webSetting = mBinding.webView.settings
      webSetting.javaScriptEnabled = true
      webSetting.domStorageEnabled = true
      mBinding.webView.loadUrl(url!!)
      mBinding.webView.webViewClient = webViewClient
      mBinding.webView.webChromeClient = object : WebChromeClient() {
        // Holds the view currently shown full screen; each onShowCustomView call replaces it.
        var fullscreen: View? = null
        override fun onHideCustomView() {
          fullscreen!!.visibility = View.GONE
          mBinding.webView.visibility = View.VISIBLE
          requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        
        override fun onShowCustomView(
          view: View,
          callback: CustomViewCallback
        ) {
          mBinding.webView.visibility = View.GONE
          // Any earlier full-screen view is removed from the decor view before the new one is
          // added, so only one stays attached.
          if (fullscreen != null) {
            (window.decorView as FrameLayout).removeView(fullscreen)
          }
          fullscreen = view
          (window.decorView as FrameLayout).addView(
            fullscreen, FrameLayout.LayoutParams(
              ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT
            )
          )
          fullscreen!!.visibility = View.VISIBLE
          // Landscape is forced only when the page URL does not contain "video.mp4";
          // onHideCustomView later resets the orientation to unspecified.
          if (!url.contains("video.mp4")) {
            requestedOrientation =
              ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
          }
        }
      }
    } catch (exception: Exception) {
      exception.printStackTrace()
    }
  }
  
  /**
   * Appends query parameters in a fixed order. For a URL without a query and with empty token and
   * user id, the result ends in "?token=9001&userId=9001&platform=dwt". enterSource is added only
   * when smartSupportKey is non-null and non-empty. If anything throws, the original URL is
   * returned unchanged.
   */
  private fun processSmartCustomerUrl(originalUrl: String): String {
    return try {
      val uri = Uri.parse(originalUrl)
      val uriBuilder = uri.buildUpon()
      var token = AuthInfo.getToken()
      var userId = UserSession.getOperId()
      if ("" == token) {
        token = "9001"
      }
      if ("" == userId) {
        userId = "9001"
      }
      uriBuilder.appendQueryParameter("token", token)
      uriBuilder.appendQueryParameter("userId", userId)
      uriBuilder.appendQueryParameter("platform", "dwt")
      if (null != MyApplication
          .smartSupportKey && "" != MyApplication.smartSupportKey
      ) {
        uriBuilder.appendQueryParameter("enterSource", MyApplication.smartSupportKey)
      }
      uriBuilder.toString()
    } catch (e: Exception) {
      e.printStackTrace()
      originalUrl
    }
  }
  
  override fun initData() {
    setContentView(mBinding.root)
    mBinding.iv.setPanLimit(1)
    mBinding.iv.setMinimumScaleType(2)
    // If the extra is missing or is not a HomeAdBean, nothing is loaded and the screen stays
    // empty.
    val homeAdBean = intent.getSerializableExtra(KEY_AD_URL) as? HomeAdBean
    homeAdBean?.apply {
      if (!TextUtils.isEmpty(title)) {
        mBinding.top.tvTitle.text = title
      }
      // A local copy, so the ZNKF rewrite leaves the bean untouched; the log and the image branch
      // still read the unmodified this.adUrl.
      var adUrl = adUrl
      val isZNKF = this is HomeAdBean.ZNKF
      if (isZNKF && !TextUtils.isEmpty(adUrl)) {
        adUrl = processSmartCustomerUrl(adUrl.toString())
      }
      AppLog.log("ADWebAty --> initData  url = ${this.adUrl}")
      // Nothing is loaded when the URL is empty.
      if (!TextUtils.isEmpty(adUrl)) {
        if (this is HomeAdBean.FRESH_PURCHASE_LIFE || this is HomeAdBean.FRESH_PURCHASE_BEST_PRACTICE
          || isZNKF ||
          this is HomeAdBean.XMYP2
        ) {
          mBinding.iv.visibility = View.GONE
          mBinding.webView.visibility = View.VISIBLE
          loadWebView(adUrl)
        } else {
          loadImg(this.adUrl!!)
        }
      }
    }
  }
}
