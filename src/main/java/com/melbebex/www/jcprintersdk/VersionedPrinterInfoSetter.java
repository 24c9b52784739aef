/*
 * Checks requested printer settings against the printer level passed in and the version data in
 * JCPrinter.printerInfo, then sends the accepted ones through DataSend. A rejected or unsupported
 * request returns -3 without touching the streams. An accepted one returns DataSend's result,
 * except where the code returns 0 without sending anything. setLabelType also marks
 * PrintManager2's label type as updated when it sends the command, and when it settles type 1 or 5
 * without sending.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;

public class VersionedPrinterInfoSetter implements PrinterInfoSetter {
    public static final HashSet<String> hardwareVersionsA = new HashSet<>();
    public static final HashSet<String> hardwareVersionsB = new HashSet<>();
    /**
     * Level 0 rejects the voice settings; 2 or more lets setLabelType send any label type without
     * version checks.
     */
    public int printerLevel;

    static {
        hardwareVersionsA.add("3.28");
        hardwareVersionsA.add("3.29");

        hardwareVersionsB.add("3.62");
        hardwareVersionsB.add("3.63");
        hardwareVersionsB.add("3.64");
    }

    public VersionedPrinterInfoSetter(int printerLevel) {
        this.printerLevel = printerLevel;
    }

    @Override
    public int setLabelType(int labelType, String who, OutputStream mOutputStream, InputStream mInputStream, Callback mCallback) {
        // Level 2 and above skip every check below and forward the label type as given.
        if(printerLevel >= 2) {
            int result = DataSend.printerLabelSetterInstructionSend(labelType, mOutputStream, mInputStream, mCallback, true);
            PrintManager2.getInstance().setLabelTypeUpdated(true);
            return result;
        }
        // Lower levels accept only types 1 and 5. Any other type returns -3 without sending and
        // without setting the updated flag.
        if (labelType != 1 && labelType != 5) {
            return -3;
        }

        // Type 5 is sent only when the hardware version number is at least 2.0 and the software
        // version string parses to at least 1.1. E.g. hardware 2.0 with software "1.05" returns
        // -3, though the updated flag is still set. A non-numeric software string makes
        // Double.parseDouble throw NumberFormatException.
        if (labelType == 5) {
            if (JCPrinter.printerInfo.getPrinterHardwareVersionNumber() >= 2.0d) {
                if (Double.parseDouble(JCPrinter.printerInfo.getPrinterSoftwareVersion()) >= 1) {
                    if (Double.parseDouble(JCPrinter.printerInfo.getPrinterSoftwareVersion()) >= 1.1) {
                        int result = DataSend.printerLabelSetterInstructionSend(labelType, mOutputStream, mInputStream, mCallback, true);
                        PrintManager2.getInstance().setLabelTypeUpdated(true);
                        return result;
                    }
                } else if (Double.parseDouble(JCPrinter.printerInfo.getPrinterSoftwareVersion()) >= 2.0 && Double.parseDouble(JCPrinter.printerInfo.getPrinterSoftwareVersion()) >= 2.1) {
                    int result = DataSend.printerLabelSetterInstructionSend(labelType, mOutputStream, mInputStream, mCallback, true);
                    PrintManager2.getInstance().setLabelTypeUpdated(true);
                    return result;
                }
            }
            PrintManager2.getInstance().setLabelTypeUpdated(true);
            return -3;
        }
        // Type 1 on hardware below 2.0 is answered with 0 without any command; from 2.0 upward it
        // is sent.
        if (labelType == 1) {
            if (JCPrinter.printerInfo.getPrinterHardwareVersionNumber() < 2.0d) {
                PrintManager2.getInstance().setLabelTypeUpdated(true);
                return 0;
            } else if (JCPrinter.printerInfo.getPrinterHardwareVersionNumber() >= 2.0d) {
                int result = DataSend.printerLabelSetterInstructionSend(labelType, mOutputStream, mInputStream, mCallback, true);
                PrintManager2.getInstance().setLabelTypeUpdated(true);
                return result;
            }
        }
        return DataSend.printerLabelSetterInstructionSend(labelType, mOutputStream, mInputStream, mCallback, true);
    }

    @Override
    public int setPrinterSpeed(int printerSpeed, OutputStream mOutputStream, InputStream mInputStream, Callback mCallback) {
        // Speed must be 1 to 3.
        if (printerSpeed > 3 ||
                printerSpeed < 1) {
            return -3;
        }
        return DataSend.printerSpeedSetterInstructionSend(printerSpeed, mOutputStream, mInputStream, mCallback, true);
    }

    @Override
    public int setPrinterDensity(String devicePrinterSoftwareVersion, int printerDensity, OutputStream mOutputStream, InputStream mInputStream, Callback mCallback) {
        // Density may never exceed 3. The lower bound depends on the software version string: -2
        // from version 3 up, 1 below it. E.g. density 0 is sent for "3.1" but rejected with -3 for
        // "2.5".
        if (printerDensity > 3) {
            return -3;
        }
        if (Double.parseDouble(devicePrinterSoftwareVersion) >= 3) {
            if (printerDensity < -2) {
                return -3;
            }
            return DataSend.printerDensitySetterInstructionSend(printerDensity, mOutputStream, mInputStream, mCallback, true);
        } else if (printerDensity < 1) {
            return -3;
        }
        return DataSend.printerDensitySetterInstructionSend(printerDensity, mOutputStream, mInputStream, mCallback, true);
    }

    @Override
    public int setPositioningCalibration(int type, OutputStream mOutputStream, InputStream mInputStream, Callback mCallback) {
        // Software version numbers below 4 reject calibration; above that, only types 1 and 5 are
        // sent.
        if (JCPrinter.printerInfo.getPrinterSoftwareVersionNumber() < 4) {
            return -3;
        }
        if (type == 1 || type == 5) {
            return DataSend.printerLabelPositioningCalibrationSetterInstructionSend(type, mOutputStream, mInputStream, mCallback, false);
        }
        return -3;
    }

    /**
     * Unsupported here: returns -3 without any I/O, like the other methods in this class that only
     * return -3.
     */
    @Override
    public int setPrinterTime(int[] time, OutputStream mOutputStream, InputStream mInputStream) {
        return -3;
    }

    @Override
    public int setAntiLevel(int anti_level, OutputStream mOutputStream, InputStream mInputStream, Callback mCallback) {
        return -3;
    }

    @Override
    public int setKeyFunction(int key_type, int key_function, OutputStream mOutputStream, InputStream mInputStream) {
        return -3;
    }

    @Override
    public int setPrinterAutoShutDownTime(int shutdown_time, OutputStream mOutputStream, InputStream mInputStream, Callback mCallback) {
        // Shutdown time must be 1 to 4.
        if (shutdown_time > 4) {
            return -3;
        }
        if (shutdown_time < 1) {
            return -3;
        }
        return DataSend.printerAutoShutDownTimeSetterInstructionSend(shutdown_time, mOutputStream, mInputStream, mCallback, true);
    }

    @Override
    public int setPrinterLanguage(int device_language, OutputStream mOutputStream, InputStream mInputStream, Callback mCallback) {
        return -3;
    }

    @Override
    public int setLabelMaterial(int labelMaterial, OutputStream mOutputStream, InputStream mInputStream, Callback mCallback) {
        return -3;
    }

    @Override
    public int setVolumeLevel(int volume_level, OutputStream mOutputStream, InputStream mInputStream, Callback mCallback) {
        return -3;
    }

    @Override
    public int setBluetoothVoice(int voice, OutputStream mOutputStream, InputStream mInputStream) {
        // Level 0 printers reject both voice settings with -3.
        if(printerLevel == 0) {
            return -3;
        }
        return DataSend.setBluetoothVoiceSend(voice, mOutputStream, mInputStream);
    }

    @Override
    public int setDeviceVoice(int voice, OutputStream mOutputStream, InputStream mInputStream) {
        if(printerLevel == 0) {
            return -3;
        }
        return DataSend.setDeviceVoiceSend(voice, mOutputStream, mInputStream);
    }

    @Override
    public int setPrintMode(int printMode, OutputStream mOutputStream, InputStream mInputStream, Callback mCallback) {
        // Only mode 1 is accepted, and it is reported as 0 without sending anything;
        // LegacyPrinterInfoSetter accepts only mode 2 instead.
        if(printMode == 1) {
            return 0;
        }
        return -3;
    }

    @Override
    public int setPrinterReset(OutputStream mOutputStream, InputStream mInputStream, Callback mCallback) {
        return DataSend.printerResetSetterInstructionSend(mOutputStream, mInputStream, mCallback, false);
    }

    @Override
    public int setBluetoothDistributionNetwork(String wifiSsid, String wifiMac, OutputStream mOutputStream, InputStream mInputStream, Callback mCallback) {
        return -3;
    }
}
