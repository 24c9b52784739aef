/*
 * Shows a Compose settings detail screen for one SettingCategory that arrives in the fragment
 * arguments and is handed to the view model's saved state. Two view-model flows are collected: a
 * finish signal that closes the page, and a changed flag cached for the UnsavedChangesHandler
 * checks. Closing sends a result to the parent fragment and then pops the back stack, while saving
 * is handed to the view model. On destroy, for one ERP version type, it starts a system-settings
 * download.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.module.function.download.helper.DownLoadSysSettingHelper
import com.garsavel.merchantassistant.ui.mvvm.setting.common.UnsavedChangesHandler
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingCategory
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class SettingDetailFragment : Hilt_SettingDetailFragment(), UnsavedChangesHandler {

    internal val viewModel: SettingDetailViewModel by viewModels()
    /**
     * Holds the latest itemsChanged value so hasUnsavedChanges can answer at once; it stays false
     * until the flow first emits.
     */
    private var hasUnsavedChangesCache = false

    companion object {
        @JvmStatic
        fun newInstance(category: SettingCategory): SettingDetailFragment {
            val fragment = SettingDetailFragment()
            val bundle = Bundle().apply {
                // initData reads the category back under this same key, so the two strings must
                // match.
                putParcelable("KEY_SETTING_CATEGORY", category)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData() {
        // Copies the category into the view model's SavedStateHandle; if arguments are missing,
        // null is stored.
        viewModel.savedStateHandle["KEY_SETTING_CATEGORY"] = arguments?.getParcelable<SettingCategory>("KEY_SETTING_CATEGORY")


        // 监听页面关闭事件
        launch {
            // 收集关闭页面事件
            launch(false) {
                viewModel.finishPage.collect { shouldFinish ->
                    if (shouldFinish) {
                        closeFragment()
                    }
                }
            }

            // 收集设置项变更状态
            launch(false) {
                viewModel.itemsChanged.collectLatest { hasChanged ->
                    hasUnsavedChangesCache = hasChanged
                }
            }
        }
    }

    /**
     * 统一关闭页面入口
     */
    internal fun closeFragment() {
        // 通知父 Fragment 页面已关闭
        requireParentFragment().childFragmentManager.setFragmentResult("requestKey", Bundle().apply {
            putBoolean("isClosed", true)
        })
        // The result under "requestKey" is posted before the pop, so the parent's listener sees
        // isClosed=true; requireParentFragment throws if this fragment has no parent fragment.
        parentFragmentManager.popBackStack()
    }

    /**
     * 提供未保存更改的判断能力，满足 UnsavedChangesHandler 的接口协议
     */
    override fun hasUnsavedChanges(): Boolean = hasUnsavedChangesCache

    /**
     * 提供执行保存动作的能力，满足 UnsavedChangesHandler 的接口协议
     */
    override fun requestSave(onSaved: () -> Unit) {
        // onSaved runs only when the view model calls back, so a caller waiting to leave waits for
        // the save.
        viewModel.saveChanges(false) {
            onSaved.invoke()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The screen's close action uses the same path as the finishPage event.
                SettingDetailScreen {
                    closeFragment()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destroy, including recreation after a configuration change, not only
        // when the page is closed.
        if (ErpVersionType.isYunFan()) {
            // 拉取系统设置
            DownLoadSysSettingHelper.instance.download()
        }
    }
}
