/*
 * Shows the account and settings menu screen: the shop and operator names, sync cards and rows
 * that either start activities or swap a detail fragment into fragment_container. On tablets the
 * menu stays beside the container, the chosen row is highlighted and print settings open at start.
 * On phones the container replaces the scrolled menu and the bottom bar is hidden until a child
 * posts isClosed under "requestKey". ErpVersionType checks in onCreateView and initData hide rows
 * per variant. Each resume asks the server for an upgrade version, and logout runs through
 * MyPresenter before returning to the login screen.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.commit
import androidx.fragment.app.viewModels

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseFragment
import com.garsavel.merchantassistant.bean.HomeAdBean
import com.garsavel.merchantassistant.databinding.FragmentMyBinding
import com.garsavel.merchantassistant.db.helper.OperatorHelper
import com.garsavel.merchantassistant.module.business.takeaway.WaiMaiLoopService
import com.garsavel.merchantassistant.module.function.download.helper.DownloadPrintTemplateHelper
import com.garsavel.merchantassistant.net.request.QueryUpgradeVersionRequest
import com.garsavel.merchantassistant.net.request.QueryUpgradeVersionResponse
import com.garsavel.merchantassistant.net.service.XBossService
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.service.DataSyncService
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.presenter.MyPresenter
import com.garsavel.merchantassistant.ui.mvp.ui.activity.DataSyncAty
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LabelSettingActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LoginActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.MainActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SystemSettingActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingFragment
import com.garsavel.merchantassistant.ui.mvvm.mine.ShuShuoActivity
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptTemplateActivity
import com.garsavel.merchantassistant.ui.mvvm.setting.category.SettingCategoryFragment
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.local.LocalSettingFragment
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import com.garsavel.merchantassistant.util.permission.KmPermissionUtils
import com.garsavel.merchantassistant.util.wx.WxShareUtils

import app.defaults.AppHelper
import binder.LifecycleBinder
import app.util.CommonUtils
import app.config.AppSettings

import dagger.hilt.android.AndroidEntryPoint

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SizeUtils
import prefs.SpHelper

/**
 * Hilt injection lets viewModels() below supply MyPresenter, which serves the logout request and
 * the system-setting permission check.
 */
@AndroidEntryPoint
class MyFragment : Hilt_MyFragment() {
    private val viewModel: MyPresenter by viewModels()
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMyBinding

    override fun initData() {
        binding.tvShopName.text = AppHelper.getShopName()
        binding.tvUserName.text = io.reactivex.exceptions.UserSession.getOperName()
        // When erpIsXiaoWa() holds, the header texts switch to main_text_color and the label and
        // share rows are hidden.
        if (ErpVersionType.erpIsXiaoWa()) {
            binding.tvShopName.setTextColor(getKMColor(R.color.main_text_color))
            binding.tvUserName.setTextColor(getKMColor(R.color.main_text_color))
            binding.viewLabel.visibility = View.GONE
            binding.tvShareApp.visibility = View.GONE
            binding.viewShareApp.visibility = View.GONE
        }
        setOnClickListeners()
        // The refresh-token row is made visible only outside YunFan and only when
        // PREF_IS_ASSISTANT_SYNC_OPENED is true; otherwise it keeps its layout visibility.
        if (!ErpVersionType.isYunFan()) {
            if (SpHelper.getInstance("").preferences.getBoolean("PREF_IS_ASSISTANT_SYNC_OPENED", false)) {
                binding.tvRefreshToken.visibility = View.VISIBLE
            }
        }

        // YunFan drops the full-sync card; on tablets the remaining card gets a fixed 305dp width,
        // and the cast assumes its parent is a LinearLayout.
        if (ErpVersionType.isYunFan()) {
            binding.clSyncAllData.visibility = View.GONE
            if (DeviceUtils.isTablet()) {
                val params = binding.clSyncNewData.layoutParams as LinearLayout.LayoutParams
                params.width = SizeUtils.dp2px(305.0f)
                binding.clSyncNewData.layoutParams = params
            }
        }
        // Bound to viewLifecycleOwner so the listener goes away with the view; tablets ignore the
        // signal because their menu is never hidden.
        childFragmentManager.setFragmentResultListener("requestKey", viewLifecycleOwner) { _, bundle ->
            if (bundle.getBoolean("isClosed", false) && !DeviceUtils.isTablet()) {
                showNestScrollView()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentMyBinding.inflate(inflater, container, false)
        // The receipt-template row stays only for YuShangOrZhiYing, WaXiaoV10 or YunFan.
        if (!ErpVersionType.isYuShangOrZhiYing() && !ErpVersionType.isWaXiaoV10() && !ErpVersionType.isYunFan()) {
            binding.tvReceipt.visibility = View.GONE
        }

        if (ErpVersionType.isYunFan()) {
            binding.tvModifyPwd.visibility = View.GONE
            binding.lineModifyPwd.visibility = View.GONE
        }
        // Phones start with the container GONE so only the menu is shown until a row is tapped.
        if (!DeviceUtils.isTablet()) {
            binding.fragmentContainer.visibility = View.GONE
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the badge is refreshed after returning from any other screen.
        checkUpgrade()
    }

    private fun checkUpgrade() {
        val observable = XBossService.create().queryUpgrade(XBossService.DOMAIN + "queryUpgradeVersion", QueryUpgradeVersionRequest()).compose(RxNetUtils.ioMain())
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable).subscribe(
            ProgressSubscriber(
                activity,
                false,
                false,
                object : AbstractOnNextListener<QueryUpgradeVersionResponse>() {
                    override fun onNext(response: QueryUpgradeVersionResponse) {
                        // Both success and code 0 are required; a null data leaves the badge as it
                        // was.
                        if (response.success && response.code == 0) {
                            response.data?.let { data ->
                                if ("6.2.0" != data.version) {
                                    binding.tvNew.visibility = View.VISIBLE
                                    binding.tvNewVersion.visibility = View.VISIBLE
                                    binding.tvNewVersion.text = String.format("V%s", data.version)
                                } else {
                                    binding.tvNew.visibility = View.GONE
                                    binding.tvNewVersion.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            )
        )
    }

    //登出
    private fun logout() {
        // Only the success callback acts; nothing changes locally if userOffline fails.
        val observable = viewModel.userOffline()
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable)
            .subscribe(ProgressSubscriber<String>(activity, true).ktCallback {
                // The logout flag is set before the background services are stopped and the login
                // screen is opened.
                AppSettings.setLogout(true)
                activity?.stopService(Intent(activity, WaiMaiLoopService::class.java))
                activity?.stopService(Intent(activity, DataSyncService::class.java))
                safeStartActivity(Intent(activity, LoginActivity::class.java))
                // Finishing the host activity takes it off the stack, so Back from the login
                // screen does not return here.
                activity?.finish()
            })
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tablets open print settings at start with tvPrint highlighted, so the detail pane is
        // never empty.
        if (DeviceUtils.isTablet()) {
            navigateToFragment(false, binding.tvPrint) { PrintSettingFragment.newInstance() }
        }
    }

    private fun safeStartActivity(intent: Intent) {
        val activity = activity
        // Fragment.startActivity throws when the fragment is detached, and launching from a
        // finishing or destroyed activity is skipped as well.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            startActivity(intent)
        }
    }

    private fun setNavigateBarVisible(visible: Boolean) {
        // On phones the host is cast to MainActivity, so this fragment must be hosted there.
        if (DeviceUtils.isTablet()) return
        (requireActivity() as MainActivity).setBottomViewVisible(visible)
    }

    /**
     * Clears the highlight from eight fixed rows, then draws shape_edit_my behind the chosen one.
     */
    private fun setSelectedMenu(menuItem: View) {
        binding.tvPrint.background = null
        binding.tvAbout.background = null
        binding.tvRefreshToken.background = null
        binding.tvModifyPwd.background = null
        binding.tvSmartCustomer.background = null
        binding.tvShareApp.background = null
        binding.tvHelpCenter.background = null
        binding.tvFresh.background = null
        menuItem.background = getKMDrawable(R.drawable.shape_edit_my)
    }

    /**
     * Returns true only for a super admin, who also gets the disclaimer; the caller then navigates
     * at once, so the disclaimer opens over the new fragment.
     */
    private fun showPermissionDialog(): Boolean {
        if (OperatorHelper.isSuperAdmin()) {
            showDisclaimerDialog()
            return true
        }
        // For other users the dialog cannot be cancelled, and OK pops the activity's back stack;
        // false then blocks navigation.
        PromptDialog(requireContext(), "当前登录用户权限不足，请联系管理员操作。").apply {
            setTitle("权限不足")
            hideCancel()
            setCancelable1(false)
            setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            })
        }.show()
        return false
    }

    private fun showDisclaimerDialog() {
        val spannableStringBuilder =
            SpannableStringBuilder("因最近勒索病毒猖狂，很多客户的数据库遭到攻击，所以店务通提供了对erp基础数据进行备份的功能，该功能只是对erp基础资料的备份，用于客户数据库还原，不会作为其它用途。\n")
        // The span covers the whole appended line (0 to length), and EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either edge unstyled.
        val forcolorSpan = SpannableString("\n确定即代表同意免责声明").apply {
            setSpan(ForegroundColorSpan(Color.parseColor("#FF0000")), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        spannableStringBuilder.append(forcolorSpan)
        PromptDialog(requireContext(), "").apply {
            setTitle("免责声明")
            setCallBack(object : PromptDialog.CallBack {
                override fun btnOk() {
                }

                override fun btnCancel() {
                    // Declining the disclaimer pops the activity's back stack; accepting does
                    // nothing.
                    requireActivity().supportFragmentManager.popBackStack()
                }
            })
            show()
            // The styled text is assigned after show(), replacing the empty message passed to the
            // constructor.
            promptTextView.text = spannableStringBuilder
        }
    }

    /**
     * syncAllData chooses a full sync (true) or a sync of new data only (false); with no host
     * activity nothing happens.
     */
    private fun performSyncOperation(syncAllData: Boolean) {
        activity?.let {
            // Print templates are downloaded only when storage permission is granted, but
            // DataSyncAty opens either way.
            KmPermissionUtils.externalStoragePermission(it, true) { granted: Boolean ->
                if (granted) {
                    DownloadPrintTemplateHelper.instance.download()
                }
                DataSyncAty.startActivity(it, syncAllData)
            }
        }
    }

    /**
     * Tablets only change the highlight; phones hide the menu and show the container. The
     * fragment's simple class name names any back-stack entry.
     */
    private fun navigateToFragment(addToBackStack: Boolean = false, menuItem: View, fragmentFactory: () -> BaseFragment) {
        val isPad = DeviceUtils.isTablet()
        if (isPad) {
            setSelectedMenu(menuItem)
        } else {
            // The container stays INVISIBLE during the swap and is made VISIBLE in a posted
            // runnable after the replace.
            binding.fragmentContainer.visibility = View.INVISIBLE
            binding.llNestScrollView.visibility = View.GONE
        }
        val fragment = fragmentFactory()
        childFragmentManager.commit {
            replace(R.id.fragment_container, fragment)
            if (!isPad) binding.fragmentContainer.post {
                // The view may be gone before the runnable runs, so the binding is touched only
                // while it exists.
                if (view != null) {
                    binding.fragmentContainer.visibility = View.VISIBLE
                }
            }
            if (addToBackStack) addToBackStack(fragment.javaClass.simpleName)
            // Runs while the transaction is being built, not when it is committed; on tablets it
            // does nothing.
            setNavigateBarVisible(false)
        }
    }

    /**
     * Undoes the phone path of navigateToFragment: the menu returns, the container hides and the
     * bottom bar shows.
     */
    private fun showNestScrollView() {
        binding.fragmentContainer.visibility = View.GONE
        binding.llNestScrollView.visibility = View.VISIBLE
        setNavigateBarVisible(true)
    }

    private fun setOnClickListeners() {
        //退出登录
        binding.tvExit.click {
            logout()
        }


        binding.tvRefreshToken.click {
            // Navigation happens only when the permission check returned true.
            if (showPermissionDialog()) {
                navigateToFragment(false, it) { AssistantSyncFragment.newInstance() }
            }
        }
        binding.clSyncNewData.click {
            performSyncOperation(false)
        }
        binding.clSyncAllData.click {
            performSyncOperation(true)
        }
        binding.tvLabel.click {
            safeStartActivity(Intent(activity, LabelSettingActivity::class.java))
        }
        binding.tvHelpCenter.click {
            navigateToFragment(false, it) { HelpCenterFragment.newInstance() }
        }
        // Password, smart-customer and fresh-weigh screens go on the back stack; the other
        // fragment rows replace the pane without an entry.
        binding.tvModifyPwd.click {
            navigateToFragment(true, it) { ModifyPwdFragment.newInstance() }
        }
        binding.tvPrint.click {
            navigateToFragment(false, it) { PrintSettingFragment.newInstance() }
        }
        binding.tvSmartCustomer.click {
            navigateToFragment(true, it) { ADWebFragment.newInstance(HomeAdBean.ZNKF) }
        }
        binding.tvFresh.click {
            navigateToFragment(true, it) { FreshWeighScaleSettingFragment.newInstance() }
        }
        binding.tvSysSet.click {
            // These variants get the full settings list when permitted, else local settings only;
            // other variants open SystemSettingActivity.
            if (ErpVersionType.isYuShang() || ErpVersionType.isXiaoWaSaas() || ErpVersionType.isYunFan()) {
                if (viewModel.haveSystemSettingPermission()) {
                    navigateToFragment(false, it) { SettingCategoryFragment.newInstance() }
                } else if (activity != null) {
                    navigateToFragment(false, it) { LocalSettingFragment.newInstance() }
                }
            } else {
                safeStartActivity(Intent(activity, SystemSettingActivity::class.java))
            }
        }
        binding.tvShuoshuo.click {
            safeStartActivity(Intent(activity, ShuShuoActivity::class.java))
        }
        //分享APP
        binding.tvShareApp.click {
            // Shares a web link to WeChat with a fixed title and description.
            WxShareUtils.wxShareToUrl(
                requireActivity(),
                "店务通",
                "店务通，用在手机、专业手持设备的一款APP软件，能与ERP系统（御商、蛙笑、智海鲸 ……）结合，实现配送中心、门店、加盟店的移动化运营管理",
                "https://a.app.qq.com/o/simple.jsp?pkgname=com.garsavel.merchantassistant&fromcase=40003#"
            )
        }
        binding.tvAbout.click {
            navigateToFragment(false, it) { AboutFragment.newInstance() }
        }
        binding.tvReceipt.click {
            safeStartActivity(Intent(activity, ReceiptTemplateActivity::class.java))
        }
    }

    /**
     * A factory with no arguments; the fragment needs no Bundle.
     */
    companion object {
        @JvmStatic
        fun newInstance(): MyFragment {
            return MyFragment()
        }
    }
}
