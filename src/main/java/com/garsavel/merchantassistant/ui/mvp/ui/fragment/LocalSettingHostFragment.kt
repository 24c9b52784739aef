/*
 * Hosts the local settings page in the fl_local_setting_host container. It listens on its own
 * child fragment manager for an "isClosed" result under "requestKey". When a child reports
 * closing, it clicks the activity's rb_mine view to switch tabs. initData uses viewLifecycleOwner,
 * so it must run only after onCreateView has created the view.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseFragment
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.local.LocalSettingFragment

class LocalSettingHostFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = LocalSettingHostFragment()

    }

    override fun initData() {
        // when a child page reports it closed, switch back to the mine tab
        childFragmentManager.setFragmentResultListener("requestKey", viewLifecycleOwner) { _, bundle ->
            if (bundle.getBoolean("isClosed", false)) {
                // The safe call does nothing if the activity has no rb_mine view.
                requireActivity().findViewById<View>(R.id.rb_mine)?.performClick()
            }
        }
        // LocalSettingFragment is added only when the container is empty. Child fragments restored
        // after recreation are therefore not added a second time.
        if (childFragmentManager.findFragmentById(R.id.fl_local_setting_host) == null) {
            childFragmentManager.beginTransaction().apply {
                add(
                    R.id.fl_local_setting_host,
                    LocalSettingFragment.newInstance(),
                    LocalSettingFragment::class.java.simpleName
                )
                commit()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_local_setting_host, container, false)
    }

}
