/*
 * Shows the app's About page, fills in app and assistant version info, and wires taps to web
 * pages, phone calls, the permission screen and update checks. The binding is inflated in
 * onCreateView, and onViewCreated then runs initData, which adapts the layout to the ERP edition
 * and registers the listeners. initData also starts both version queries silently, so they only
 * mark rows as having an update. A tap reruns the same query with its flag set, which lets it open
 * the upgrade screen or a dialog. Network results come back through AutoDispose-scoped
 * ProgressSubscribers and write straight into the binding.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseFragment
import com.garsavel.merchantassistant.databinding.AtyAboutBinding
import com.garsavel.merchantassistant.net.httpResult.YunShangApiHttpResult
import com.garsavel.merchantassistant.net.request.QueryUpgradeVersionRequest
import com.garsavel.merchantassistant.net.request.QueryUpgradeVersionResponse
import com.garsavel.merchantassistant.net.response.AssistantResp
import com.garsavel.merchantassistant.net.service.XBossService
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.UpgradeActivity
import com.garsavel.merchantassistant.ui.mvvm.permission.PermissionAty
import com.garsavel.merchantassistant.util.APPUtils
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.click

import com.uber.autodispose.AutoDispose


import app.defaults.AppHelper

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import app.text.ComposeUtils

import toast.ToastUtils2

import app.util.CommonUtils

/**
 * Fragment for the About page; all of its state is the view binding, and each server reply is
 * handled in a callback that writes to that binding.
 */
@UIPath("my-about_us")
class AboutFragment : BaseFragment() {

    /**
     * Set in onCreateView; any access before then, including from a callback, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding:AtyAboutBinding


    companion object {

        /**
         * Plain factory with no arguments, so the fragment carries no arguments bundle.
         */
        @JvmStatic
        fun newInstance(): AboutFragment {
            return AboutFragment()
        }

    }

    private fun jumpPermissionPage() {
        val intent = Intent(requireContext(), PermissionAty::class.java)
        startActivity(intent)
    }

    private fun callPhone(phoneNum: String) {
        // Casts the context to Activity, so this only works while the fragment is hosted by an
        // Activity context.
        APPUtils.callPhone(requireContext() as Activity, phoneNum)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AtyAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun initData() {
        // Both the label text and the comparison in checkUpdate use the fixed string "6.2.0" for
        // the app version.
        binding.tvNewVersion.text = String.format("V%s", "6.2.0")
        dealXiaoWaView()

        // Passing false makes both checks silent on page load: they may reveal the update markers
        // but never open a screen, dialog or toast.
        checkUpdate(false)
        checkAssistantUpdate(false)
        setOnClick()

        binding.ivBack.click{
            // tell the parent fragment that this page has been closed
            val bundle = Bundle()
            // The parent reads the "isClosed" flag under the key "requestKey", so both strings
            // must match the parent's listener.
            bundle.putBoolean("isClosed", true)
            // Results go to the parent's child manager, which is the manager holding this
            // fragment; requireParentFragment throws if the fragment is not nested in another
            // fragment.
            requireParentFragment().childFragmentManager.setFragmentResult("requestKey", bundle)
            parentFragmentManager.popBackStack()
        }
    }

    private fun dealXiaoWaView() {
        // The XiaoWa edition hides the whole assistant section (label, version, check button, new
        // marker, divider) and swaps in its own logo.
        if (ErpVersionType.erpIsXiaoWa()) {
            binding.tvLoginTitle2.text = "小蛙SaaS"
            binding.textView8.visibility = TextView.GONE
            binding.tvNewVersionAssistant.visibility = TextView.GONE
            binding.tvCheckUpdateAssistant.visibility = TextView.GONE
            binding.tvNewAssistant.visibility = TextView.GONE
            binding.vV5.visibility = View.GONE
            binding.ivLoge.setImageResource(R.drawable.ic_xiaowa_app_logo)
        } else {
            binding.tvLoginTitle2.text = "店务通"
        }
    }


    private fun setOnClick(){
        binding.tvWebsite.click{
            intentWeb("http://www.vendor.example/")
        }
        binding.tvTelView.click{
            callPhone("400-000-0000")

        }
        binding.tvTel.click{
            callPhone("400-000-0000")
        }
        // Safe call: tvPermission is nullable in the binding, which happens when the view exists
        // in only some layout variants.
        binding.tvPermission?.setOnClickListener {
            jumpPermissionPage()
        }

        binding.ivBack.click{
            parentFragmentManager.popBackStack()
        }

        binding.tvProtocol.click{
            // The XiaoWa SaaS edition uses its own host for the agreement and privacy pages; all
            // other editions share the mall host.
            intentWeb(when{
                ErpVersionType.isXiaoWaSaas() -> "http://saas.vendor.example:7998/dwtapi/UserAgreement.html"
                else  -> "https://mp.vendor.example/Mall/UserAgreement.html"
            })

        }

        binding.tvPrivacy.click{
            intentWeb(when{
                ErpVersionType.isXiaoWaSaas() -> "http://saas.vendor.example:7998/dwtapi/PrivacyPolicy.html"
                else  -> "https://mp.vendor.example/Mall/PrivacyPolicy.html"
            })
        }
        // YunFan builds get no manual update checks, and the assistant section is hidden just as
        // in dealXiaoWaView.
        if (!ErpVersionType.isYunFan()){
            binding.tvCheckUpdate.click{
                checkUpdate(true)
            }
            binding.tvCheckUpdateAssistant.click{
                checkAssistantUpdate(true)
            }

        }else{
            binding.tvNewVersionAssistant.visibility = TextView.GONE
            binding.tvNewAssistant.visibility = TextView.GONE
            binding.tvCheckUpdateAssistant.visibility = TextView.GONE
            binding.textView8.visibility = TextView.GONE
            binding.vV5.visibility = View.GONE
        }

    }


    /**
     * openUpgradeAty separates the silent load-time call from a user tap; only a tap may open
     * UpgradeActivity or show a toast.
     */
    private fun checkUpdate(openUpgradeAty: Boolean) {
        val request = QueryUpgradeVersionRequest()
        val call = XBossService.create()
                .queryUpgrade(
                        ComposeUtils.concatStrings(XBossService.DOMAIN, "queryUpgradeVersion"),
                        request
                )
                .compose(RxNetUtils.ioMain())
        call.`as`(
                AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this))
        ).subscribe(ProgressSubscriber<QueryUpgradeVersionResponse>(requireContext(), false, false, object : AbstractOnNextListener<QueryUpgradeVersionResponse>() {
            override fun onNext(response: QueryUpgradeVersionResponse) {
                // A response counts only if success is true, code is 0 and data is present;
                // otherwise a tap toasts the server msg and a silent call does nothing.
                if (response.success && response.code == 0 && response.data != null) {
                    // Any mismatch with the built-in version counts as an update, including an
                    // older server version, because the strings are compared for equality, not by
                    // order.
                    if ("6.2.0" != response.data.version) {
                        binding.tvNew.visibility = TextView.VISIBLE
                        binding.tvNewVersion.visibility = TextView.VISIBLE
                        if (openUpgradeAty) {
                            UpgradeActivity.startActivity(requireActivity(), response.data)
                        }
                    } else {
                        if (openUpgradeAty) {
                            showToast("当前已是最新版本！")
                        }
                    }
                } else if (openUpgradeAty) {

                    showToast(response.msg)
                }
            }
        }))
    }

    /**
     * showDialog plays the same role as openUpgradeAty: false only refreshes the version label and
     * marker.
     */
    private fun checkAssistantUpdate(showDialog: Boolean) {
        val service = GlobeUtil.api
        val call = service.checkAssistantVersion(
                AppHelper.getCustId(), AppHelper.getShopCode()
        )
        call.`as`(
                AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this))
        ).subscribe(ProgressSubscriber<AssistantResp>(requireContext(), false, false, object : AbstractOnNextListener<AssistantResp>() {
            override fun onNext(response: AssistantResp) {
                // An empty current version makes the whole reply a no-op, so a manual tap shows
                // nothing in that case.
                if (!TextUtils.isEmpty(response.CurrVersion)) {
                    AdapterHelpers.setConcatenatedText("V", response.CurrVersion, binding.tvNewVersionAssistant)
                    // compareVersion returns true only when newVersion ranks above CurrVersion, so
                    // the marker and dialog appear just for real upgrades.
                    if (compareVersion(response.CurrVersion,response.newVersion)) {
                        binding.tvNewAssistant.visibility = TextView.VISIBLE
                        if (showDialog) {
                            val update = PromptDialog(requireContext(), app.net.CommonUtils.concat4Text("当前助手版本：", response.CurrVersion, "\n助手最新版本：", response.newVersion),false)
                            update.setTitle("是否通知助手升级？")
                            update.setBtn("取消", "确认")
                            update.setCallBack(object : PromptDialog.CallBack {

                                override fun btnOk() {
                                    // The confirm button sends the new version's id as text to
                                    // updateAssistant; cancel only closes the dialog.
                                    updateAssistant(response.newVerionId.toString())
                                }

                                override fun btnCancel() {

                                }
                            })
                            update.show()
                        }
                    }else{
                        if (showDialog) {
                            val promptDialog =
                                    PromptDialog(requireContext(), "当前助手已是最新版本！")
                            promptDialog.hideCancel()
                            promptDialog.show()
                        }
                    }
                }
            }
        }))
    }

    /**
     * Asks the server to upgrade the assistant to versionId; the schedulers are set here because
     * this call is not composed with RxNetUtils.ioMain.
     */
    private fun updateAssistant(versionId: String) {
        val service = GlobeUtil.api
        val call = service.updateAssistant(
                AppHelper.getCustId(), AppHelper.getShopCode(), versionId
        ).subscribeOn(
                Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())

        call.`as`(
                AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this))
        ).subscribe(ProgressSubscriber<YunShangApiHttpResult<Long?>>(requireContext(), false, true, object : AbstractOnNextListener<YunShangApiHttpResult<Long?>>() {
            override fun onNext(longYunShangApiHttpResult: YunShangApiHttpResult<Long?>) {
                if (longYunShangApiHttpResult.success()) {
                    // INVISIBLE hides the marker but keeps its space, unlike the GONE used by the
                    // edition checks, so the layout does not shift.
                    binding.tvNewAssistant.visibility = TextView.INVISIBLE
                    val promptDialog = PromptDialog(requireContext(), "助手将在1~2分钟内升级成功，请勿重复操作！")
                    promptDialog.hideCancel()
                    promptDialog.show()
                } else {
                    // Prefers the Message field and falls back to msg when Message is null or
                    // empty.
                    val msg = if (!TextUtils.isEmpty(longYunShangApiHttpResult.Message)) {
                        longYunShangApiHttpResult.Message
                    } else {
                        longYunShangApiHttpResult.msg
                    }
                    ToastUtils2.show(msg)
                }
            }
        }))
    }

    /**
     * Returns true when newVersion is greater, comparing dot-separated parts as numbers; null
     * input or identical strings give false.
     */
    private fun compareVersion(currentVersion: String?, newVersion: String?): Boolean {
        if (currentVersion == null || newVersion == null) {
            return false
        }
        if (TextUtils.equals(currentVersion, newVersion)) return false
        //当前版本.为分割符
        val multiCurrentVersion =
                currentVersion.split("\\.".toRegex()).toTypedArray()
        val multiNewVersion =
                newVersion.split("\\.".toRegex()).toTypedArray()
        // Only the shared leading parts are compared pairwise; any extra parts are handled after
        // the loop.
        val minLength = if (multiCurrentVersion.size > multiNewVersion.size) {
            multiNewVersion.size
        } else {
            multiCurrentVersion.size
        }
        var sum = 0.0
        //用于判断相等的字段
        var flag = 0
        // Stops at the first differing part and keeps currentPart minus newPart in sum, e.g. "1.2"
        // vs "1.3" gives 0 equal, then 2-3=-1, so the result is true.
        for (i in 0 until minLength) {
            if (CommonUtils.parseDoubleSafe(multiCurrentVersion[i]) - CommonUtils.parseDoubleSafe(multiNewVersion[i]) == 0.0) {
                //当前版本与最新版本不存在新的版本   但是存在需要判断
                flag++
                continue
            }
            sum = CommonUtils.parseDoubleSafe(multiCurrentVersion[i]) - CommonUtils.parseDoubleSafe(multiNewVersion[i])
            break
        }
        // All shared parts are equal, so the longer string decides; e.g. "1.2" vs "1.2.1" reaches
        // index 2 of the new version, sees 1 > 0 and returns true.
        if (flag == minLength && sum == 0.0) {
            //如果存在mult是数组  后面的数大于0  说明是新版本  更新
            for (i in flag until multiCurrentVersion.size) {
                // A nonzero extra part on the current side means the current version is already
                // ahead, e.g. "1.2.1" vs "1.2" gives false.
                if (CommonUtils.parseDoubleSafe(multiCurrentVersion[i]) > 0) {
                    return false
                }
            }
            for (i in flag until multiNewVersion.size) {
                if (CommonUtils.parseDoubleSafe(multiNewVersion[i]) > 0) {
                    return true
                }
            }
            //后面的数都等于0  不更新
            return false
        }
        // Reached only after a differing part; a negative difference means the current part was
        // smaller.
        return sum < 0
    }

    private fun intentWeb(url: String) {
        try {
            val intent = Intent()
            val content_url = Uri.parse(url)
            intent.data = content_url
            intent.action = Intent.ACTION_VIEW
            // Throws ActivityNotFoundException when no installed app can handle a VIEW intent for
            // the URL, which the catch below turns into a toast.
            startActivity(intent)
        } catch (e: Exception) {
            showToast("请下载第三方浏览器")
            e.printStackTrace()
        }
    }
}
