package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate;

import com.garsavel.merchantassistant.net.httpResult.YunShangApiHttpResult;

/** Lambda/método referenciado para callbacks de función de un argumento.*/
public final class ReceiptPrinterFunction implements kotlin.jvm.functions.Function1 {
	
	/** selector. */
	public final int selector;
	
	/** printer. */
	public final ReceiptPrinter printer;
	
	/**
	 * Instantiates a new Receipt printer function.
	 *
	 * @param printer the printer
	 * @param selector the selector
	 */
	public ReceiptPrinterFunction(final ReceiptPrinter printer, final int selector) {
		this.selector = selector;
		this.printer = printer;
	}
	
	@Override
	public final Object invoke(final Object o) {
		// Selector 0, and any value other than 1 or 2, expects an Integer. Selector 1 expects a
		// Boolean and 2 the cloud API result; any other type throws at the cast.
		switch (selector) {
			case 0:
				return ReceiptPrinter.invokeEscPrint(printer, (Integer) o);
			case 1:
				return ReceiptPrinter.invokeCloudPrintResult(printer, (Boolean) o);
			case 2:
				return ReceiptPrinter.handleCloudPrintResult(printer, (YunShangApiHttpResult) o);
			default:
				return ReceiptPrinter.invokeLocalPrint(printer, (Integer) o);
		}
	}
}
