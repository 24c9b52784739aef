/*
 * Checks the bytes that setFontStyle appends to a Handle's target list. Turning on only the second
 * flag must yield ESC ! 0x80, and turning on only the last flag must yield ESC ! 0x08.
 */
package app.wrapper;

import static org.junit.Assert.assertEquals;

import com.gprinter.command.EscCommand.ENABLE;
import com.gprinter.command.EscCommand.FONT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The receipt's ESC/POS buffer that PrinterUtils fills: ESC ! n sets underline on bit 7 and bold on bit 3. */
@RunWith(RobolectricTestRunner.class)
public class HandleTest {

    @Test
    public void fontStyleSetsUnderlineAndBoldOnTheirOwnBits() {
        // Each style gets its own fresh Handle, so each byte list holds one command and can be
        // compared whole.
        Handle underline = new Handle(9);
        underline.setFontStyle(FONT.FONTA, ENABLE.ON, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF);
        Handle bold = new Handle(9);
        bold.setFontStyle(FONT.FONTA, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF, ENABLE.ON);
        // With FONTA and every other flag off, the mode byte carries nothing but the one bit that
        // was switched on.
        assertEquals(Arrays.asList((byte) 0x1B, (byte) 0x21, (byte) 0x80), underline.target);
        assertEquals(Arrays.asList((byte) 0x1B, (byte) 0x21, (byte) 0x08), bold.target);
    }
}
