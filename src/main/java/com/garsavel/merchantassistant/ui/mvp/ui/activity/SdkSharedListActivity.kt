/*
 * Displays a remote page listing shared SDKs in a WebView, with a loading layout until a page
 * finishes. WebView setup is posted to the main looper, so it runs after initData returns.
 * onPageFinished then swaps the loading layout for the WebView. Back navigation walks the WebView
 * history before closing the page. The WebView is destroyed together with the activity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.AtySdkSharedListBinding

class SdkSharedListActivity : BaseActivity() {

    private lateinit var binding: AtySdkSharedListBinding
    /**
     * Bound to the main looper, so the posted setup runs on the UI thread as WebView calls
     * require.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun needLandscapeAdaptation(): Boolean = true

    override fun initData() {
        binding = AtySdkSharedListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.top.tvTitle.text = getString(R.string.title_sdk_shared_list)
        binding.top.ivBack.setOnClickListener { onBackClick(this, it) }

        // 加载完成前显示加载指示器，隐藏WebView
        binding.loadingLayout.visibility = View.VISIBLE
        // GONE rather than INVISIBLE, so the WebView takes no layout space until onPageFinished
        // reveals it.
        binding.webView.visibility = View.GONE

        // 通过主线程消息队列稍后初始化WebView
        mainHandler.post {
            runSetupWebView(this@SdkSharedListActivity)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.apply {
            // 基本WebView设置
            settings.apply {
                javaScriptEnabled = true  // 启用JavaScript
                domStorageEnabled = true  // 启用DOM存储
                useWideViewPort = true  // 使用宽视图端口
                loadWithOverviewMode = true  // 加载概览模式
                setSupportZoom(true)  // 支持缩放
                builtInZoomControls = true  // 启用内置缩放
                displayZoomControls = false  // 不显示缩放按钮
                textZoom = 100  // 文本缩放比例
            }
            // Together with textZoom 100 here and again after loading, this keeps the page at its
            // own scale and text size.
            setInitialScale(100)

            // 设置WebView客户端
            webViewClient = object : WebViewClient() {
                // Can fire again after in-page navigation; repeating the same visibility changes
                // has no further effect.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // 页面加载完成后，再次应用文本缩放
                    view?.settings?.textZoom = 100

                    // 隐藏加载指示器，显示WebView
                    binding.loadingLayout.visibility = android.view.View.GONE
                    binding.webView.visibility = android.view.View.VISIBLE
                }
            }

            // 加载URL
            loadUrl("https://privacy.vendor.example/app/sdklist.html")
        }
    }

    override fun onBackPressed() {
        // System back steps through pages visited inside the WebView first and finishes only when
        // no history is left. The toolbar arrow always finishes directly.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView's resources after the activity's own teardown.
        binding.webView.destroy()
    }

    companion object {
        private fun onBackClick(activity: SdkSharedListActivity, view: android.view.View) = activity.finish()

        private fun runSetupWebView(activity: SdkSharedListActivity) = activity.setupWebView()
    }
}
