/*
 * Holds version, print-head and RFID-support details for a printer, with -1 meaning not yet read
 * and -3 used by the shared NO_SUPPORT_PRINTER_INFO instance. refreshData returns an instance to
 * its initial values, setData copies every field from another instance, and the Number getters
 * parse the version strings as doubles.
 */
package com.melbebex.www.jcprintersdk.bean;

public class PrinterInfo {
    /**
     * This instance is created before the static block sets its values to -3 and false. final
     * fixes only the reference, so the public setters can still change this shared instance.
     */
    public static final PrinterInfo NO_SUPPORT_PRINTER_INFO = new PrinterInfo();

    static {
        NO_SUPPORT_PRINTER_INFO.setPrinterSoftwareVersion("-3");
        NO_SUPPORT_PRINTER_INFO.setPrinterHardwareVersion("-3");
        NO_SUPPORT_PRINTER_INFO.setPrintHeadAlignment(-3);
        NO_SUPPORT_PRINTER_INFO.setPrintingAccuracy(-3);
        NO_SUPPORT_PRINTER_INFO.setPrinterHeadWidth(-3);
        NO_SUPPORT_PRINTER_INFO.setPrinterSupportWriteRfid(false);
        NO_SUPPORT_PRINTER_INFO.setSupportRfid(false);
        NO_SUPPORT_PRINTER_INFO.setIsSupportGetPrinterInfo(-3);
    }

    //打印机软件版本
    private String printerSoftwareVersion = "-1";
    //打印机硬件版本
    private String printerHardwareVersion = "-1";
    //打印头宽度
    private int printerHeadWidth = -1;
    //打印机精度
    private int printingAccuracy = -1;
    //打印头对齐
    private int printHeadAlignment = -1;
    //是否支持rfid功能
    private boolean isSupportRfid = false;
    //是否支持获取打印参数
    private int isSupportGetPrinterInfo = -3;
    //是否支持写入rfid功能
    private boolean isPrinterSupportWriteRfid = false;

    /**
     * Restores every field to the same values as the field initializers, including -3 for
     * isSupportGetPrinterInfo, so a reused instance matches a new one.
     */
    public void refreshData() {
        this.printerSoftwareVersion = "-1";
        this.printerHardwareVersion = "-1";
        this.printerHeadWidth = -1;
        this.printingAccuracy = -1;
        this.printHeadAlignment = -1;
        this.isSupportRfid = false;
        this.isSupportGetPrinterInfo = -3;
        this.isPrinterSupportWriteRfid = false;
    }

    /**
     * Copies all eight fields from printerInfo, sharing its String references; a null argument
     * throws NullPointerException.
     */
    public void setData(PrinterInfo printerInfo) {
        this.printerSoftwareVersion = printerInfo.getPrinterSoftwareVersion();
        this.printerHardwareVersion = printerInfo.getPrinterHardwareVersion();
        this.printerHeadWidth = printerInfo.getPrinterHeadWidth();
        this.printingAccuracy = printerInfo.getPrintingAccuracy();
        this.printHeadAlignment = printerInfo.getPrintHeadAlignment();
        this.isSupportRfid = printerInfo.isSupportRfid;
        this.isSupportGetPrinterInfo = printerInfo.isSupportGetPrinterInfo;
        this.isPrinterSupportWriteRfid = printerInfo.isPrinterSupportWriteRfid;
    }

    public String getPrinterSoftwareVersion() {
        return printerSoftwareVersion;
    }

    /**
     * Parses the stored text: the defaults "-1" and "-3" give -1.0 and -3.0, text that is not a
     * single number, such as "1.2.3", throws NumberFormatException, and null throws
     * NullPointerException.
     */
    public double getPrinterSoftwareVersionNumber() {
        return Double.parseDouble(printerSoftwareVersion);
    }


    public void setPrinterSoftwareVersion(String printerSoftwareVersion) {
        this.printerSoftwareVersion = printerSoftwareVersion;
    }

    public String getPrinterHardwareVersion() {
        return printerHardwareVersion;
    }

    /**
     * Follows the same parsing rules as the software version number.
     */
    public double getPrinterHardwareVersionNumber() {
        return Double.parseDouble(printerHardwareVersion);
    }

    public void setPrinterHardwareVersion(String printerHardwareVersion) {
        this.printerHardwareVersion = printerHardwareVersion;
    }

    public int getPrinterHeadWidth() {
        return printerHeadWidth;
    }

    public void setPrinterHeadWidth(int printerHeadWidth) {
        this.printerHeadWidth = printerHeadWidth;
    }

    public int getPrintingAccuracy() {
        return printingAccuracy;
    }

    public void setPrintingAccuracy(int printingAccuracy) {
        this.printingAccuracy = printingAccuracy;
    }

    public int getPrintHeadAlignment() {
        return printHeadAlignment;
    }

    public void setPrintHeadAlignment(int printHeadAlignment) {
        this.printHeadAlignment = printHeadAlignment;
    }

    public boolean isSupportRfid() {
        return isSupportRfid;
    }

    public void setSupportRfid(boolean supportRfid) {
        isSupportRfid = supportRfid;
    }

    /**
     * This value is an int rather than a boolean: -3 is both the default and the sentinel's value,
     * and any other value comes from callers.
     */
    public int getIsSupportGetPrinterInfo() {
        return isSupportGetPrinterInfo;
    }

    public void setIsSupportGetPrinterInfo(int isSupportGetPrinterInfo) {
        this.isSupportGetPrinterInfo = isSupportGetPrinterInfo;
    }

    public boolean isPrinterSupportWriteRfid() {
        return isPrinterSupportWriteRfid;
    }

    public void setPrinterSupportWriteRfid(boolean printerSupportWriteRfid) {
        isPrinterSupportWriteRfid = printerSupportWriteRfid;
    }

    @Override
    public String toString() {
        return "PrinterInfo{" +
                "printerSoftwareVersion='" + printerSoftwareVersion + '\'' +
                ", printerHardwareVersion='" + printerHardwareVersion + '\'' +
                ", printerHeadWidth=" + printerHeadWidth +
                ", printingAccuracy=" + printingAccuracy +
                ", printHeadAlignment=" + printHeadAlignment +
                ", isSupportRfid=" + isSupportRfid +
                ", isSupportGetPrinterInfo=" + isSupportGetPrinterInfo +
                ", isPrinterSupportWriteRfid=" + isPrinterSupportWriteRfid +
                '}';
    }
}
