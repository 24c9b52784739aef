package com.garsavel.merchantassistant.module.function.print;

import static org.junit.Assert.assertEquals;

import com.garsavel.merchantassistant.module.function.print.bean.RetailResModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.Charset;
import java.util.Collections;

/** A receipt's barcode line becomes an ESC/POS CODE128 command. */
@RunWith(RobolectricTestRunner.class)
public class PrinterUtilsTest {

    @Test
    public void aBarcodeKeepsEveryLetterOfItsText() {
        RetailResModel barcode = new RetailResModel.Builder().font("8").text("XS12").isBarcode(true).build();
        byte[] command = PrinterUtils.getInstance().setReceiptCommand(Collections.singletonList(barcode));
        int head = 0;
        while (!(command[head] == 0x1D && command[head + 1] == 0x6B && command[head + 2] == 0x49)) {
            head++;
        }
        String data = new String(command, head + 4, command[head + 3], Charset.forName("GB18030"));
        assertEquals("{CX{CS{C\u000c", data);
    }
}
