/*
 * Hosts a Compose list of setting categories and shows the chosen category's detail fragment in a
 * frame within the same layout. A selection goes through onCategorySelected, which picks a
 * fragment factory and hands it to navigateToFragment. That method may first ask the current
 * detail fragment, if it is an UnsavedChangesHandler with pending changes, whether to save. On
 * non-tablets the frame stays hidden until a detail is shown, and it is hidden again when a child
 * posts the requestKey close result.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseFragment
import com.garsavel.merchantassistant.databinding.FragmentSettingCategoryBinding
import com.garsavel.merchantassistant.ui.dialog.HintMsgDialog
import com.garsavel.merchantassistant.ui.mvvm.setting.common.UnsavedChangesHandler
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.SettingDetailFragment
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.local.LocalSettingFragment
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.sys.NewSysSettingFragment
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.youcai.YCSettingFragment
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi.YPSettingFragment
import com.garsavel.merchantassistant.ui.mvvm.setting.model.LocalSettingCategoryEnum
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingCategory
import app.config.CartPrefs
import com.blankj.utilcode.util.DeviceUtils

class SettingCategoryFragment : BaseFragment() {
    private lateinit var binding: FragmentSettingCategoryBinding
    /**
     * Set true while a navigation or its save prompt is pending, and cleared only inside
     * navigateAction after the commit; while it is true, navigateToFragment skips the
     * unsaved-changes check.
     */
    private var isNavigating = false // 防止重复点击

    companion object {
        @JvmStatic
        fun newInstance() = SettingCategoryFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSettingCategoryBinding.inflate(inflater, container, false)
        binding.apply {
            // The callbacks route a close request to closeFragment and each tapped category to
            // onCategorySelected.
            settingCategoryComposeView.setContent {
                SettingCategoriesScreen(
                    CartPrefs.screenOrientation,
                    { closeFragment() },
                    { onCategorySelected(it) },
                )
            }

            // An empty listener makes the frame clickable, so touches on it are consumed instead
            // of reaching views beneath it.
            settingCategoryFrameLayout.setOnClickListener { }
            // On phones the detail frame starts hidden; navigateToFragment shows it, and the
            // isClosed result hides it again.
            if (!DeviceUtils.isTablet()) {
                settingCategoryFrameLayout.visibility = View.GONE
            }
        }
        return binding.root
    }

    override fun initData() {
        // Counterpart of closeFragment: a child that posts isClosed=true under requestKey to this
        // fragment's childFragmentManager hides the frame on non-tablets, while a false or missing
        // flag changes nothing.
        childFragmentManager.setFragmentResultListener("requestKey", viewLifecycleOwner) { _, bundle ->
            if (bundle.getBoolean("isClosed", false)) {
                if (!DeviceUtils.isTablet()) {
                    binding.settingCategoryFrameLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 用于根据设置的fragment将不同的界面呈现出来
     */
    private fun navigateToFragment(
        addToBackStack: Boolean = false,
        fragmentFactory: () -> BaseFragment,
    ) {
        if (!DeviceUtils.isTablet()) {
            binding.settingCategoryFrameLayout.visibility = View.VISIBLE
        }

        // The fragment is built inside the action, so no instance is created while the prompt is
        // open; replace drops the previous detail fragment, and the back-stack name is its class
        // name.
        val navigateAction: () -> Unit = {
            val fragment = fragmentFactory()
            childFragmentManager.beginTransaction().apply {
                replace(R.id.settingCategoryFrameLayout, fragment)
                if (addToBackStack) {
                    addToBackStack(fragment.javaClass.simpleName)
                }
            }.commit()
            isNavigating = false
        }

        // The prompt applies only when CartPrefs.screenOrientation is true, no navigation is
        // pending, and the frame's current fragment is an UnsavedChangesHandler with unsaved
        // changes; in every other case navigation runs at once.
        if (CartPrefs.screenOrientation && !isNavigating) {
            val transformFragment =
                childFragmentManager.findFragmentById(R.id.settingCategoryFrameLayout) as? UnsavedChangesHandler
            if (transformFragment != null && transformFragment.hasUnsavedChanges()) {
                isNavigating = true
                // Cancel discards the changes and navigates, confirm navigates only once
                // requestSave invokes its callback, and setCancel(false) keeps the dialog from
                // being dismissed without a choice.
                HintMsgDialog(requireContext())
                    .setMsg("是否保存修改？")
                    .setNegativeButton("取消")
                    .setPositiveButton("确认")
                    .setNegativeLister { navigateAction() }
                    .setPositiveLister { transformFragment.requestSave { navigateAction() } }
                    .setCancel(false)
                    .show()
                // Returning here leaves isNavigating true until a dialog button leads to
                // navigateAction.
                return
            }
        }
        isNavigating = true
        navigateAction()
    }

    private fun onCategorySelected(settingCategory: SettingCategory) {
        // Static categories are matched by id against four LocalSettingCategoryEnum entries, and a
        // static id matching none of them does nothing; every other category opens a
        // SettingDetailFragment. Each call passes false, so nothing is added to the back stack.
        if (settingCategory.static()) {
            when (settingCategory.id) {
                LocalSettingCategoryEnum.LocalSetting.id -> navigateToFragment(false) { createLocalSettingFragment() }
                LocalSettingCategoryEnum.SystemSetting.id -> navigateToFragment(false) { createSystemSettingFragment(settingCategory) }
                LocalSettingCategoryEnum.YouPiSetting.id -> navigateToFragment(false) { createYouPiFragment() }
                LocalSettingCategoryEnum.YouCaiSetting.id -> navigateToFragment(false) { createYouCaiSettingFragment() }
            }
        } else {
            navigateToFragment(false) { createSettingDetailFragment(settingCategory) }
        }
    }

    private fun createLocalSettingFragment(): BaseFragment = LocalSettingFragment.newInstance()
    private fun createSystemSettingFragment(settingCategory: SettingCategory): BaseFragment = NewSysSettingFragment.newInstance(settingCategory)
    private fun createYouPiFragment(): BaseFragment {
        return YPSettingFragment.newInstance()
    }

    private fun createYouCaiSettingFragment(): BaseFragment = YCSettingFragment.newInstance()
    private fun createSettingDetailFragment(settingCategory: SettingCategory): BaseFragment = SettingDetailFragment.newInstance(settingCategory)

    private fun closeFragment() {
        // This local name shadows the fragment's own childFragmentManager, so the result goes to
        // the parent fragment's children, as initData expects; requireParentFragment throws if
        // there is no parent fragment.
        val childFragmentManager = requireParentFragment().childFragmentManager
        val result = Bundle().apply { putBoolean("isClosed", true) }
        childFragmentManager.setFragmentResult("requestKey", result)
        // popBackStack runs asynchronously and only removes something if parentFragmentManager
        // holds a back-stack entry.
        parentFragmentManager.popBackStack()
    }
}
