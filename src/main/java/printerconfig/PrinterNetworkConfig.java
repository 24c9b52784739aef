/*
 * The switch is read through IpcUtil, while the IP and port come straight from the default
 * SpHelper file as strings, "" when unset. The port is not parsed here.
 */
package printerconfig;

import config.IpcUtil;
import prefs.SpHelper;

/**
 * The network (paper) printer set on PaperPrintSettingActivity: its switch, IP and port, kept
 * under "PaperPrint_open", "PaperPrint_ip" and "PaperPrint_port".
 */
public final class PrinterNetworkConfig {

    private PrinterNetworkConfig() {
    }

    public static boolean isEnabled() {
        return IpcUtil.isPaperPrintEnabled();
    }

    public static String getIp() {
        return SpHelper.getInstance("").preferences.getString("PaperPrint_ip", "");
    }

    public static String getPort() {
        return SpHelper.getInstance("").preferences.getString("PaperPrint_port", "");
    }
}
