/*
 * Validates printer setting requests against fixed ranges, firmware numbers and a mode value, and
 * forwards accepted ones to DataSend as instructions over the given streams. Each method returns
 * the DataSend result, 0 for a request handled without sending, or -3 for an out-of-range or
 * unsupported request. Label type changes also raise a flag on the PrintManager2 singleton. That
 * flag is raised whether or not an instruction is sent, and even on some -3 outcomes. Version
 * checks read JCPrinter.v, so it must hold the connected printer's versions before setLabelType
 * runs.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;

public class PrinterInfoSetterImpl implements PrinterInfoSetter {

    /**
     * Protocol mode given at construction; 0 blocks the voice setters, and 2 or more lets
     * setLabelType send any type unchecked.
     */
    public int mode;
    /**
     * Both firmware sets are filled once, when the class loads, and are shared by every instance.
     */
    public final static HashSet<String> firmwareVersionsB;
    public final static HashSet<String> firmwareVersionsC;

    static {
        firmwareVersionsB = new HashSet<>();
        firmwareVersionsB.add("3.28");
        firmwareVersionsB.add("3.29");
        firmwareVersionsC = new HashSet<>();
        firmwareVersionsC.add("3.62");
        firmwareVersionsC.add("3.63");
        firmwareVersionsC.add("3.64");
    }

    public PrinterInfoSetterImpl(int mode) {
        this.mode = mode;
    }

    @Override
    public int setPrinterSpeed(int speed, OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Only speeds 1, 2 and 3 are sent; 0 or 4 returns -3 with nothing written.
        if (speed > 3 || speed < 1) {
            return -3;
        }
        return DataSend.printerSpeedSetterInstructionSend(speed, outputStream, inputStream, callback, true);
    }


    @Override
    public int setPrinterDensity(String firmwareVersionNo, int density, OutputStream outputStream, InputStream inputStream, Callback callback) {
        //固件版本3.0及以上浓度范围为【-2，3】，其它为【1，3】
        if (density > 3) {
            return -3;
        }

        // The firmware string must parse as a number, or Double.parseDouble throws
        // NumberFormatException. For example, "3.28" allows -2 to 3, while "2.5" allows only 1 to
        // 3.
        if (Double.parseDouble(firmwareVersionNo) >= (double) 3.0) {
            if (density < -2) {
                return -3;
            }
            return DataSend.printerDensitySetterInstructionSend(density, outputStream, inputStream, callback, true);
        } else {
            if (density < 1) {
                return -3;
            } else {
                return DataSend.printerDensitySetterInstructionSend(density, outputStream, inputStream, callback, true);
            }
        }

    }

    @Override
    public int setPrinterReset(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Unlike the other setters, this one passes false as the last DataSend argument.
        return DataSend.printerResetSetterInstructionSend(outputStream, inputStream, callback, false);
    }

    @Override
    public int setPrinterTime(int[] dateAndTime, OutputStream outputStream, InputStream inputStream) {
        return -3;
    }

    @Override
    public int setLabelMaterial(int materialType, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -3;
    }

    @Override
    public int setLabelType(int labelType, String firmware, OutputStream outputStream, InputStream inputStream, Callback callback) {
        // In mode 2 or above, the label type is sent without the 1-or-5 check below.
        if (mode >= 2) {
            int instructionSend = DataSend.printerLabelSetterInstructionSend(labelType, outputStream, inputStream, callback, true);
            PrintManager2.getInstance().setLabelTypeChanged(true);
            return instructionSend;
        }
        if (labelType != 1 && labelType != 5) {
            return -3;
        }
        // Type 5 is sent only when the hardware version is at least 2 and the software version
        // parses to at least 1.1. Otherwise the flag is still set and -3 is returned.
        if (labelType == 5) {
            if (JCPrinter.v.getPrinterHardwareVersionNumber() >= 2d) {
                if (Double.parseDouble(JCPrinter.v.getPrinterSoftwareVersion()) >= 1.0d) {
                    if (Double.parseDouble(JCPrinter.v.getPrinterSoftwareVersion()) >= 1.1d) {
                        int instructionSend = DataSend.printerLabelSetterInstructionSend(labelType, outputStream, inputStream, callback, true);
                        PrintManager2.getInstance().setLabelTypeChanged(true);
                        return instructionSend;
                    }
                }
                if (Double.parseDouble(JCPrinter.v.getPrinterSoftwareVersion()) >= 2.0d) {
                    if (Double.parseDouble(JCPrinter.v.getPrinterSoftwareVersion()) >= 2.1d) {
                        int instructionSend = DataSend.printerLabelSetterInstructionSend(labelType, outputStream, inputStream, callback, true);
                        PrintManager2.getInstance().setLabelTypeChanged(true);
                        return instructionSend;
                    }
                }

            }

            PrintManager2.getInstance().setLabelTypeChanged(true);
            return -3;
        }
        if (labelType == 1) {
            // On hardware below version 2, type 1 is accepted without sending anything and returns
            // 0.
            if (JCPrinter.v.getPrinterHardwareVersionNumber() < 2d) {
                PrintManager2.getInstance().setLabelTypeChanged(true);
                return 0;
            }
            if (JCPrinter.v.getPrinterHardwareVersionNumber() >= 2d) {
                int instructionSend = DataSend.printerLabelSetterInstructionSend(labelType, outputStream, inputStream, callback, true);
                PrintManager2.getInstance().setLabelTypeChanged(true);
                return instructionSend;
            }
        }
        return DataSend.printerLabelSetterInstructionSend(labelType, outputStream, inputStream, callback, true);
    }

    @Override
    public int setPrintMode(int printMode, OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Only print mode 1 is accepted, and nothing is sent for it.
        if (printMode == 1) {
            return 0;
        } else {
            return -3;
        }
    }

    @Override
    public int setPrinterAutoShutDownTime(int timeIndex, OutputStream outputStream, InputStream inputStream, Callback callback) {
        // The accepted shut-down index range is 1 to 4 inclusive.
        if (timeIndex > 4) {
            return -3;
        }
        if (timeIndex < 1) {
            return -3;
        }
        return DataSend.printerAutoShutDownTimeSetterInstructionSend(timeIndex, outputStream, inputStream, callback, true);
    }

    @Override
    public int setBluetoothVoice(int voiceIndex, OutputStream outputStream, InputStream inputStream) {
        if (mode == 0) {
            return -3;
        } else {
            return DataSend.setBluetoothVoiceSend(voiceIndex, outputStream, inputStream);
        }
    }

    @Override
    public int setDeviceVoice(int voiceIndex, OutputStream outputStream, InputStream inputStream) {
        if (mode == 0) {
            return -3;
        } else {
            return DataSend.setDeviceVoiceSend(voiceIndex, outputStream, inputStream);
        }
    }

    @Override
    public int setPositioningCalibration(int model, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -3;
    }

    @Override
    public int setVolumeLevel(int level, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -3;
    }

    @Override
    public int setPrinterLanguage(int language, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -3;
    }

    @Override
    public int setKeyFunction(int keyNumber, int keyFunctionNumber, OutputStream outputStream, InputStream inputStream) {
        return -3;
    }

    @Override
    public int setAntiLevel(int level, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -3;
    }

    @Override
    public int setBluetoothDistributionNetwork(String wifiName, String wifiPwd, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -3;
    }
}
