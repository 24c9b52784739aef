/*
 * Shows a home advertisement either as a zoomable image or as a web page, depending on the
 * HomeAdBean subtype. newInstance stores the bean in the arguments, onCreate reads it back, and
 * onViewCreated calls initData, which chooses the display path. The web path enables JavaScript,
 * keeps navigation inside the WebView and moves fullscreen custom views onto the activity's decor
 * view. The view binding exists only between onCreateView and onDestroyView; onDestroyView tears
 * the WebView down before clearing it. The back button posts a result to the parent fragment's
 * child fragment manager and pops this fragment.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.fragment

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.base.BaseFragment
import com.garsavel.merchantassistant.bean.HomeAdBean
import com.garsavel.merchantassistant.databinding.ActivityAdWebviewBinding
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.click
import java.io.File
import logging.AppLog
import io.reactivex.exceptions.UserSession
import app.config.AuthInfo

/**
 * 加载首页图片文件
 */
@UIPath("none")
class ADWebFragment : BaseFragment() {
    private var _binding: ActivityAdWebviewBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Null when the arguments lack the bean or hold another type, because the read uses a safe
     * cast.
     */
    private var homeAdBean: HomeAdBean? = null

    companion object {
        private const val KEY_AD_URL = "adUrl"

        @JvmStatic
        fun newInstance(bean: HomeAdBean): ADWebFragment {
            val args = Bundle()
            // Keeping the bean in the arguments means it is restored when the system recreates the
            // fragment.
            args.putSerializable(KEY_AD_URL, bean)
            val fragment = ADWebFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            homeAdBean = it.getSerializable(KEY_AD_URL) as? HomeAdBean
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = ActivityAdWebviewBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onDestroyView() {
        // The WebView is stopped, detached and destroyed before _binding is cleared. Its clients
        // are first swapped for inert ones so this fragment's handlers get no further callbacks.
        // After this, reading binding throws until onCreateView runs again.
        super.onDestroyView()
        binding.webView.run {
            stopLoading()
            webViewClient = WebViewClient()
            webChromeClient = null
            (parent as? ViewGroup)?.removeView(this)
            destroy()
            _binding = null
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwarding the lifecycle makes the WebView pause and resume together with the fragment.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    /**
     * Page navigations are loaded into this same WebView rather than handed to another app.
     */
    private val webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
        ): Boolean {
            val url = request?.url.toString()
            view?.loadUrl(url)
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * 加载图片
     */
    private fun loadImg(url: String) {
        try {
            // Downloads the full-size original without disk caching and gives the file's URI to
            // the subsampling view, which can show very large images. The callback reads _binding
            // with a null check because the download may finish after the view is destroyed.
            Glide.with(requireContext()).download(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(object : SimpleTarget<File>() {
                    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                        val path: Uri = Uri.fromFile(resource)
                        _binding?.iv?.setImage(
                            ImageSource.uri(path),
                            ImageViewState(0F, PointF(0F, 0F), 0)
                        )
                    }
                })
        } catch (e: Exception) {
            // If the request cannot be started, the error is only printed and the image area stays
            // empty.
            e.printStackTrace()
        }
    }

    /**
     * 加载webView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebView(url: String) {
        try {
            binding.webView.settings.run {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            binding.webView.loadUrl(url)
            binding.webView.webViewClient = webViewClient
            binding.webView.webChromeClient = object : WebChromeClient() {
                // Holds the current custom view, such as page video shown fullscreen, so that it
                // can be replaced or hidden later.
                var fullscreen: View? = null
                override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                    binding.webView.visibility = View.GONE
                    // An earlier fullscreen view is removed first, so at most one is attached to
                    // the decor view.
                    if (fullscreen != null) {
                        (activity?.window?.decorView as? FrameLayout)?.removeView(fullscreen)
                    }
                    fullscreen = view
                    (activity?.window?.decorView as? FrameLayout)?.addView(
                        fullscreen,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                    fullscreen!!.visibility = View.VISIBLE
                    // Forces landscape unless the page URL contains "video.mp4".
                    if (!url.contains("video.mp4")) {
                        activity?.requestedOrientation =
                                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                }

                override fun onHideCustomView() {
                    // The fullscreen view is only hidden, not removed; the WebView returns and the
                    // system chooses the orientation again.
                    fullscreen!!.visibility = View.GONE
                    binding.webView.visibility = View.VISIBLE
                    activity?.requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 处理在线客服url 强制添加参数
     */
    private fun processSmartCustomerUrl(originalUrl: String): String {
        // Appends token, userId, platform and, when smartSupportKey is set, enterSource as query
        // parameters. An empty token or userId is replaced with a fixed value. For example, a URL
        // without a query, with token "abc" and userId "7", gains
        // "?token=abc&userId=7&platform=dwt". Parameters with the same names that are already
        // present are kept, so the URL then holds both. If building fails, the original URL is
        // returned.
        return try {
            val uriBuilder = Uri.parse(originalUrl).buildUpon()
            var token = AuthInfo.getToken()
            var userId = UserSession.getOperId()
            if ("" == token) token = "9001"
            if ("" == userId) userId = "9001"
            uriBuilder.appendQueryParameter("token", token)
            uriBuilder.appendQueryParameter("userId", userId)
            uriBuilder.appendQueryParameter("platform", "dwt")
            if (null != MyApplication.smartSupportKey && "" != MyApplication.smartSupportKey) {
                uriBuilder.appendQueryParameter("enterSource", MyApplication.smartSupportKey)
            }
            uriBuilder.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            originalUrl
        }
    }

    override fun initData() {
        binding.iv.run {
            setPanLimit(SubsamplingScaleImageView.PAN_LIMIT_INSIDE)
            setMinimumScaleType(2)
        }
        // Without a bean the screen shows neither image nor page, but the back button is still
        // wired.
        if (homeAdBean != null) {
            if (!TextUtils.isEmpty(homeAdBean?.title)) {
                binding.top.tvTitle.text = homeAdBean?.title
            }
            var adUrl = homeAdBean?.adUrl

            //处理在线客服url 强制添加参数
            val isZNKF = homeAdBean is HomeAdBean.ZNKF
            // Only ZNKF beans with a non-empty URL get the extra query parameters.
            if (isZNKF && !TextUtils.isEmpty(adUrl)) {
                adUrl = processSmartCustomerUrl(adUrl.toString())
            }
            // Logs the URL from the bean, not the one with parameters added.
            AppLog.log("ADWebFragment --> initData  url = ${homeAdBean?.adUrl}")
            if (!TextUtils.isEmpty(adUrl)) {
                // Only these four subtypes are shown as web pages; every other subtype loads adUrl
                // as an image.
                if (homeAdBean is HomeAdBean.FRESH_PURCHASE_LIFE || homeAdBean is HomeAdBean.FRESH_PURCHASE_BEST_PRACTICE || isZNKF || homeAdBean is HomeAdBean.XMYP2) {
                    binding.iv.visibility = View.GONE
                    binding.webView.visibility = View.VISIBLE
                    loadWebView(adUrl!!)
                } else {
                    loadImg(homeAdBean?.adUrl!!)
                }
            }
        }
        binding.top.ivBack.click {
            // requireParentFragment throws if this fragment is not hosted inside another fragment.
            // The result carries isClosed=true under "requestKey" before the back stack is popped.
            val f = requireParentFragment().childFragmentManager
            val boundle = Bundle()
            boundle.putBoolean("isClosed", true)
            f.setFragmentResult("requestKey", boundle)
            parentFragmentManager.popBackStack()
        }
    }
}
