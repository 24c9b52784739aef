/*
 * Shows and edits the assistant data-backup setting: a switch that turns backup on or off, and a
 * row that opens an hour/minute picker for the backup time. Each switch change or picked time goes
 * to AssistantSyncViewModel. The three LiveData observers then store the result in SpHelper
 * preferences, refresh the views and show a toast. `time` is shared between the picker callback
 * that writes it and the updateData observer that saves and displays it. The back button posts an
 * "isClosed" fragment result before popping the page.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.garsavel.merchantassistant.base.BaseFragment
import com.garsavel.merchantassistant.databinding.ActivityAssistantSyncBinding
import com.garsavel.merchantassistant.ui.mvp.presenter.AssistantSyncViewModel
import com.garsavel.merchantassistant.util.ktExpand.click
import fenreren.picker.PickerBuilder
import app.config.AppSettings
import prefs.SpHelper

class AssistantSyncFragment : BaseFragment() {

    companion object {
        fun newInstance() = AssistantSyncFragment()
    }

    private var _binding: ActivityAssistantSyncBinding? = null
    /**
     * Non-null view of `_binding`. It throws if read before onCreateView or after onDestroyView.
     */
    private val binding: ActivityAssistantSyncBinding get() = _binding!!
    val viewModel: AssistantSyncViewModel by viewModels()
    /**
     * Assigned only in the picker callback, just before updateJobTimeInfoInterval is called.
     */
    private lateinit var time: String

    override fun initData() {
        initView()
    }

    fun initView() {
        // Restores the saved switch state, which defaults to off. This happens before the listener
        // below is attached in this call, so the restore itself does not trigger insert or delete.
        initView(SpHelper.getInstance("").preferences.getBoolean("PREF_IS_ASSISTANT_SYNC", false))
        binding.sbSync.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Turning the switch on creates the backup job. Turning it off deletes it. The
                // observers persist the flag only after the ViewModel reports back.
                viewModel.insertJobTimeInfo()
                return@setOnCheckedChangeListener
            }
            viewModel.delJobTimeInfo()
        }
        binding.llSyncTime.click {
            // The hours run from 21 through midnight to 04, so the picker offers only night-time
            // slots.
            val hours = arrayListOf("21时", "22时", "23时", "00时", "01时", "02时", "03时", "04时")
            // minutes 00..59, two digits each
            val minutes = ArrayList<String>()
            for (i in 0 until 60) {
                // Pads to two digits: 5 becomes "05分" and 12 becomes "12分".
                minutes.add("${if (i > 9) i else "0$i"}分")
            }
            // every hour offers the same minute list
            val minuteOptions = ArrayList<List<String>>()
            for (hour in hours) {
                minuteOptions.add(minutes)
            }
            val picker = PickerBuilder(requireContext()) { hourIndex, minuteIndex, _, _ ->
                time = "${hours[hourIndex].replace("时", "")}:${
                    minuteOptions[hourIndex][minuteIndex].replace("分", "")
                }:00"
                viewModel.updateJobTimeInfoInterval(time)
            }.build()
            picker.setPicker(hours, minuteOptions)
            picker.show()
        }
        binding.top.tvTitle.setText("数据备份")
        binding.top.ivBack.click {
            val childFragmentManager = requireParentFragment().childFragmentManager
            val bundle = Bundle()
            bundle.putBoolean("isClosed", true)
            // report the close to the parent, then leave this page
            childFragmentManager.setFragmentResult("requestKey", bundle)
            parentFragmentManager.popBackStack()
        }
    }

    fun observeData() {
        viewModel.insertData.observe(viewLifecycleOwner) {
            initView(true)
            SpHelper.getInstance("").putBoolean("PREF_IS_ASSISTANT_SYNC", true)
            showToast("已开启数据备份")
        }
        viewModel.updateData.observe(viewLifecycleOwner) {
            SpHelper.getInstance("").putString("PREF_ASSISTANT_SYNC_TIME", time)
            binding.tvSyncTime.text = time
            showToast("已修改备份时间")
        }
        viewModel.deleteData.observe(viewLifecycleOwner) {
            initView(false)
            SpHelper.getInstance("").putBoolean("PREF_IS_ASSISTANT_SYNC", false)
            showToast("已关闭数据备份")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ActivityAssistantSyncBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
    }

    /**
     * The time row is visible only while backup is enabled. Its text comes from AppSettings, not
     * from `time`.
     */
    private fun initView(isStarted: Boolean) {
        binding.sbSync.isChecked = isStarted
        binding.tvSyncTime.text = AppSettings.getAssistantSyncTime()
        binding.llSyncTime.visibility = if (isStarted) View.VISIBLE else View.GONE
    }

}
