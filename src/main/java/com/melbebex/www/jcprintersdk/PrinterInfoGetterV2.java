/*
 * Answers a subset of printer-information queries by overriding some BasePrinterInfoGetter methods
 * and inheriting the rest. Each override sends one request through DataSend and decodes the reply
 * with DataCheck. Unusable replies map either to the string codes "-3", "-2" and "-1" or to the
 * support flag of a PrinterInfo. Screening differs per method: the hardware version only checks
 * for a missing head, while the serial number query checks the firmware version first and never
 * screens for busy.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.bean.PrinterInfo;
import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 查询打印机信息处理实现类
 */
public class PrinterInfoGetterV2 extends BasePrinterInfoGetter {
	public PrinterInfoGetterV2(int supportLevel) {
		super(supportLevel);
	}

	@Override
	public boolean isSupportSetMaterial() {
		return false;
	}

	@Override
	public String getPrinterBluetoothAddress(OutputStream outputStream, InputStream inputStream, Callback callBack) {
		byte[] srcDeviceCode = PrinterConstants.BLUETOOTH_ADDRESS_HEAD;
		byte[] returnDeviceData = DataSend.getPrinterBluetoothAddress(outputStream, inputStream, srcDeviceCode, 13, callBack,
				false);
		if (DataCheck.isContainData(returnDeviceData, PrinterConstants.NOT_SUPPORTED_RESPONSE)) {
			return "-3";
		}
		if (DataCheck.isContainData(returnDeviceData, PrinterConstants.BUSY_RESPONSE)) {
			return "-2";
		}
		byte[] containDeviceData = DataCheck.parseContainHeadData(returnDeviceData, srcDeviceCode);
		if (containDeviceData == null) {
			return "-1";
		}
		return DataCheck.checkPrinterMacAddress(containDeviceData);
	}

	@Override
	public String getPrinterHardWareVersion(OutputStream outputStream, InputStream inputStream, Callback callBack) {
		byte[] srcDeviceCode = PrinterConstants.HARDWARE_VERSION_HEAD;
		byte[] returnDeviceData = DataSend.printerHardWareVersionGetterInstructionSend(outputStream, inputStream, srcDeviceCode, 9, callBack,
				false);
		// Unlike getPrinterBluetoothAddress, this skips the busy and not-supported checks, so such
		// replies give "-1" only when the head is missing from them.
		byte[] containDeviceData = DataCheck.parseContainHeadData(returnDeviceData, srcDeviceCode);
		if (containDeviceData == null) {
			return "-1";
		}
		return DataCheck.checkPrinterHardWareVersion(containDeviceData, false);
	}

	@Override
	public PrinterInfo getPrinterInformation(OutputStream outputStream, InputStream inputStream, Callback callBack) {
		PrinterInfo printerInfo = new PrinterInfo();
		byte[] returnData = DataSend.getPrinterInformation(outputStream, inputStream, callBack, false);
		// Not-supported and busy replies return a bean whose only set value is the flag, -3 or -2.
		// Otherwise the bean created above is discarded and replaced by one parsed from the whole
		// reply.
		if (DataCheck.isContainData(returnData, PrinterConstants.NOT_SUPPORTED_RESPONSE)) {
			printerInfo.setIsSupportGetPrinterInfo(-3);
			return printerInfo;
		}
		if (DataCheck.isContainData(returnData, PrinterConstants.BUSY_RESPONSE)) {
			printerInfo.setIsSupportGetPrinterInfo(-2);
			return printerInfo;
		}
		printerInfo = DataCheck.checkPrinterInformation(returnData, false);
		return printerInfo;
	}

	@Override
	public String getPrinterSn(OutputStream outputStream, InputStream inputStream, Callback callBack) {
		// Firmware below 2.0 returns "-3" without sending, whereas BasicPrinterInfoGetter queries
		// and decodes in its alternate mode. At 2.0 and above, a busy reply is not checked for.
		if (JCPrinter.printerInfo.getPrinterSoftwareVersionNumber() < 2.0) {
			return "-3";
		}
		byte[] srcDeviceCode = PrinterConstants.SN_HEAD;
		byte[] returnDeviceData = DataSend.printerSnGetterInstructionSend(outputStream, inputStream, srcDeviceCode, callBack
				, false);
		if (DataCheck.isContainData(returnDeviceData, PrinterConstants.NOT_SUPPORTED_RESPONSE)) {
			return "-3";
		}
		byte[] containDeviceData = DataCheck.parseContainHeadData(returnDeviceData, srcDeviceCode);
		if (containDeviceData == null) {
			return "-1";
		}
		return DataCheck.checkPrinterSn(containDeviceData, false);
	}
}
