/*
 * Checks whether the label printer type chosen in FreshWeighConfig.labelPrintType has its
 * connection settings, and if not, shows a toast and opens the matching setting screen.
 * openLabelSettingIfMissing is the entry point. It picks one private check per print type. Each
 * check returns false when settings are present and true after starting an activity. Nothing is
 * checked unless CartPrefs.screenOrientation is true, and the Boolean lets a caller stop its print
 * flow once a setting screen was opened.
 */
package com.garsavel.merchantassistant.module.function.print

import android.app.Activity
import android.content.Intent
import app.config.CartPrefs
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PaperPrintSettingActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PrintBluetoothSettingActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighConfig
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighPrintType
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighSettingRouteList
import printerconfig.PrinterNetworkConfig
import prefs.SpHelper
import toast.ToastUtils2

internal object LandscapePrinterSettingNavigator {

    /**
     * Opens the setting screen of the configured label printer when it is not set up yet.
     * Returns true if a setting screen was opened.
     */
    @JvmStatic
    fun openLabelSettingIfMissing(activity: Activity): Boolean {
        // When CartPrefs.screenOrientation is false no printer setting is checked and no screen opens; the caller gets
        // false.
        if (!CartPrefs.screenOrientation) {
            return false
        }
        // CLOUD has no check here and returns false, so the caller goes on as if a cloud printer
        // were configured.
        return when (FreshWeighConfig.labelPrintType) {
            FreshWeighPrintType.BLUETOOTH -> openBluetoothSettingIfMissing(activity)
            FreshWeighPrintType.USB -> openUsbLabelSettingIfMissing(activity)
            FreshWeighPrintType.NETWORK -> openNetworkSettingIfMissing(activity)
            FreshWeighPrintType.CLOUD -> false
        }
    }

    private fun openBluetoothSettingIfMissing(activity: Activity): Boolean {
        // A stored value that is empty or only whitespace counts as no Bluetooth label printer
        // chosen.
        val label = SpHelper.getInstance("")
            .getString("KEY_PRINTER_LABEL")
        if (!label.isBlank()) {
            return false
        }
        ToastUtils2.show(activity.getString(R.string.print_notice))
        activity.startActivity(Intent(activity, PrintBluetoothSettingActivity::class.java))
        return true
    }

    private fun openNetworkSettingIfMissing(activity: Activity): Boolean {
        // All three must hold: the enabled flag, a non-blank IP and a non-blank port. For example,
        // enabled with an IP but a blank port still opens the setting screen.
        if (PrinterNetworkConfig.isEnabled() && PrinterNetworkConfig.getIp().isNotBlank() && PrinterNetworkConfig.getPort().isNotBlank()) {
            return false
        }
        ToastUtils2.show(activity.getString(R.string.print_network_config_first))
        // The extras adapt the generic PaperPrintSettingActivity for network printing: title,
        // enable text, success text and the toast for empty fields. The keys are literal strings
        // with no shared constant in this code.
        activity.startActivity(
            Intent(activity, PaperPrintSettingActivity::class.java)
                .putExtra(
                    "paper_print_extra_title",
                    activity.getString(R.string.print_network_setting_title)
                )
                .putExtra(
                    "paper_print_extra_enable_text",
                    activity.getString(R.string.print_network_enable_text)
                )
                .putExtra(
                    "paper_print_extra_success_text",
                    activity.getString(R.string.print_network_enable_success)
                )
                .putExtra(
                    "paper_print_extra_empty_toast",
                    activity.getString(R.string.print_network_config_first)
                )
        )
        return true
    }

    private fun openUsbLabelSettingIfMissing(activity: Activity): Boolean {
        // Only a null labelPrinterUsb opens the setting screen.
        if (FreshWeighConfig.labelPrinterUsb != null) {
            return false
        }
        ToastUtils2.showError(activity.getString(R.string.fresh_weigh_usb_label_not_connected))
        // Passes the label printer route under startDestinationRoute so the scale setting screen
        // can start on that page.
        activity.startActivity(
            Intent(activity, FreshWeighScaleSettingActivity::class.java)
                .putExtra("startDestinationRoute", FreshWeighSettingRouteList.LabelPrinterSetting.route)
        )
        return true
    }
}
