/*
 * Hosts the fresh-weigh settings Compose screen inside a fragment and reacts to AI activation
 * results delivered over EventBus. The ComposeView passes the activity, a new nav controller and
 * the fragment-scoped view model to FreshWeighSettingScreen, whose callback starts
 * UUAI.settingYYAI. initData registers for events and onDestroyView unregisters, so results arrive
 * only between those two calls.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.compose.rememberNavController
import com.garsavel.merchantassistant.ai.UUAI
import com.garsavel.merchantassistant.ai.UUAIEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class FreshWeighScaleSettingFragment : Hilt_FreshWeighScaleSettingFragment() {
    companion object {
        fun newInstance() = FreshWeighScaleSettingFragment()
    }

    private val viewModel: FreshWeighScaleSettingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            val act = requireActivity()
            val navController = rememberNavController()
            FreshWeighSettingScreen(act, navController, viewModel, false) {
                UUAI.settingYYAI()
            }
        }
    }

    override fun initData() {
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onAIOpenSubscribe(event: UUAIEvent) {
        // Status -1 is ignored and 0 turns the AI setting on. Any other value shows the error,
        // sets the YYAI status to "0", and turns the setting off only after that update completes.
        when (event.initStatus) {
            -1 -> Unit
            0 -> {
                showToast("设备激活成功，慧眼AI已开启")
                viewModel.updateAISetting(true)
            }
            else -> {
                showToast(event.errorMsg)
                viewModel.updateYYAIStatus("0") {
                    viewModel.updateAISetting(false)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
