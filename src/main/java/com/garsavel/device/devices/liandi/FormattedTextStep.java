/*
 * Print step that carries text with a font size and an alignment and prints it through
 * LianDiPrinter.printText when the printer runs it. All three values are fixed at construction.
 */
package com.garsavel.device.devices.liandi;

import com.garsavel.device.bean.AlignEnum;
import com.garsavel.device.bean.FontSizeEnum;
import com.landicorp.android.eptapi.device.Printer;

/*
 *  Receipt printer formatted text printing step
 */
public final class FormattedTextStep implements Printer.Step {

    public final FontSizeEnum fontSize;
    public final AlignEnum align;
    public final String text;


    public FormattedTextStep(String text, FontSizeEnum fontSize, AlignEnum align) {

        this.fontSize = fontSize;
        this.align = align;
        this.text = text;
    }

    /**
     * Copies the alignment and text to locals and passes all three values on unchanged.
     */
    @Override
    public final void doPrint(Printer printer) {
        AlignEnum align = this.align;
        String text = this.text;
        LianDiPrinter.printText(this.fontSize, align, text, printer);
    }


}
