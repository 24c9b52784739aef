package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate;

/** Lambda/método referenciado para callbacks de función sin argumentos.*/
public final class ReceiptPrinterSupplier implements kotlin.jvm.functions.Function0 {
	
	/** selector. */
	public final int selector;
	
	/** printer. */
	public final ReceiptPrinter printer;
	
	/** number. */
	public final int number;
	
	/**
	 * Instantiates a new Receipt printer supplier.
	 *
	 * @param printer the printer
	 * @param number  the number
	 * @param selector the selector
	 */
	public ReceiptPrinterSupplier(final ReceiptPrinter printer, final int number, final int selector) {
		this.selector = selector;
		this.printer = printer;
		this.number = number;
	}
	
	@Override
	public final Object invoke() {
		// Selector 0 starts the ESC print path and every other value the device print path; both
		// receive the number captured at construction.
		switch (selector) {
			case 0:
				return ReceiptPrinter.invokeStartEscPrint(printer, number);
			default:
				return ReceiptPrinter.invokeDevicePrint(printer, number);
		}
	}
}
