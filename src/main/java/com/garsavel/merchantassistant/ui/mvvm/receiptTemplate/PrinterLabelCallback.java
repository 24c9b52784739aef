package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate;

import com.garsavel.merchantassistant.module.function.label.ILabelView;
import com.garsavel.merchantassistant.module.function.label.LabelProperty;
import com.garsavel.merchantassistant.module.function.label.TextLabelDialog;

/** Lambda/método referenciado para callbacks de TextLabelDialog.CallBack.*/
public final class PrinterLabelCallback implements TextLabelDialog.CallBack {
    
    /** selector. */
    public final int selector;
    
    /** view. */
    public final ILabelView view;
    
    /**
     * Instantiates a new Printer label callback.
     *
     * @param view the view
     * @param selector the selector
     */
    public PrinterLabelCallback(final ILabelView view, final int selector) {
        this.selector = selector;
        this.view = view;
    }
    
    @Override
    public final void btnOk(final LabelProperty labelProperty) {
        // Selector 0 applies the property through the printer editor's handler and any other value
        // through the receipt editor's; both receive the same captured view.
        switch (selector) {
            case 0:
                PrinterEditActivity.applyLabelProperty(view, labelProperty);
                return;
            default:
                ReceiptEditActivity.applyLabelProperty(view, labelProperty);
                return;
        }
    }
}
