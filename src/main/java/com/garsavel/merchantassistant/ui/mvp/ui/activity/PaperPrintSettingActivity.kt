/*
 * Turns network paper printing on or off and stores the printer IP and port under
 * SharedPreferences keys through SpHelper. The switch starts from IpcUtil.isPaperPrintEnabled(),
 * and when it is on the stored IP and port are filled in. Turning the switch off clears the stored
 * flag, IP and port at once. Turning it on only reveals the form. The enabled flag is written true
 * only after the save button passes validation and a background connection check succeeds.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.garsavel.merchantassistant.databinding.ActivityPaperPrintSettingBinding
import com.garsavel.merchantassistant.module.function.print.WifiPrinter
import com.garsavel.merchantassistant.util.ktExpand.click
import config.IpcUtil
import kotlin.concurrent.thread
import prefs.SpHelper

class PaperPrintSettingActivity : Hilt_PaperPrintSettingActivity() {
    /**
     * Inflated lazily on first access in initData, where setContentView attaches its root.
     */
    private val vBinding by lazy {
        ActivityPaperPrintSettingBinding.inflate(layoutInflater)
    }

    override fun initData() {
        setContentView(vBinding.root)
        vBinding.sbPrinter.isChecked = IpcUtil.isPaperPrintEnabled()
        // Save starts hidden and is shown, along with the settings block, only when printing is
        // already enabled.
        vBinding.btnSave.visibility = View.GONE
        if (vBinding.sbPrinter.isChecked) {
            vBinding.llSetting.visibility = View.VISIBLE
            vBinding.btnSave.visibility = View.VISIBLE
            vBinding.etPrinterIp.setText(SpHelper.getInstance("").preferences.getString("PaperPrint_ip", ""))
            vBinding.etPrinterPort.setText(SpHelper.getInstance("").preferences.getString("PaperPrint_port", ""))
        }
        vBinding.sbPrinter.setOnCheckedChangeListener { btn, isCheck -> onSwitchChanged(btn, isCheck) }
        vBinding.btnSave.click { onTestClick(it) }
    }

    private fun onSwitchChanged(btn: CompoundButton, isCheck: Boolean) {
        if (isCheck) {
            vBinding.llSetting.visibility = View.VISIBLE
            vBinding.btnSave.visibility = View.VISIBLE
        } else {
            vBinding.llSetting.visibility = View.GONE
            vBinding.btnSave.visibility = View.GONE
            // The edit fields keep their text, but the stored values are wiped.
            SpHelper.getInstance("").putBoolean("PaperPrint_open", false)
            SpHelper.getInstance("").putString("PaperPrint_port", "")
            SpHelper.getInstance("").putString("PaperPrint_ip", "")
        }
    }

    /**
     * Checks run in order, empty IP before empty port. Nothing is stored until testConnection
     * succeeds.
     */
    private fun onTestClick(it: TextView) {
        val ip = vBinding.etPrinterIp.text.toString()
        val port = vBinding.etPrinterPort.text.toString()
        when {
            ip.isEmpty() -> {
                showToastWithVibrator("请输入IP地址")
                return
            }

            port.isEmpty() -> {
                showToastWithVibrator("请输入端口号")
                return
            }

            else -> {
                // the connection check does network I/O, so it runs off the main thread
                thread { testConnection(ip, port) }
            }
        }
    }

    private fun testConnection(ip: String, port: String) {
        // A port that is not a number, such as "abc", becomes null and counts as a failed
        // connection without checkOpen being called.
        val portNum = port.toIntOrNull()
        val open = portNum != null && WifiPrinter.checkOpen(ip, portNum)
        if (open) {
            // The port is stored as the raw string that passed toIntOrNull.
            SpHelper.getInstance("").putString("PaperPrint_ip", ip)
            SpHelper.getInstance("").putString("PaperPrint_port", port)
            SpHelper.getInstance("").putBoolean("PaperPrint_open", true)
            showToastWithVibrator("连接成功，针式打印已开启")
        } else {
            showToastWithVibrator("连接失败，请检测配置")
        }
    }
}
