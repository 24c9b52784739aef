/*
 * Shows the help centre as a Compose screen inside a fragment. HelpCenterScreen receives a close
 * callback. That callback posts an "isClosed" result under "requestKey" on the parent fragment's
 * child manager, which is the key LocalSettingHostFragment listens for, and then pops this
 * fragment off the back stack.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.garsavel.merchantassistant.base.BaseFragment
import com.garsavel.merchantassistant.ui.mvvm.mine.HelpCenterScreen
import com.garsavel.merchantassistant.util.annotation.UIPath

@UIPath("my-help_center")
class HelpCenterFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = HelpCenterFragment()
    }

    override fun initData() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code with ComposeView, so no XML layout is inflated.
        return ComposeView(requireContext()).apply {
            setContent {
                HelpCenterScreen({
                    val childFragmentManager = requireParentFragment().childFragmentManager
                    val result = Bundle()
                    result.putBoolean("isClosed", true)
                    // report the close to the parent, then leave this page
                    childFragmentManager.setFragmentResult("requestKey", result)
                    // Popping happens after the result is posted, so the listener is notified
                    // whether or not this page is still shown.
                    parentFragmentManager.popBackStack()
                })
            }
        }
    }

}
