/*
 * Builds TSPL text for a 40 by 30 mm label holding a single barcode and checks its SIZE, GAP or
 * BLINE, BARCODE and PRINT commands. It also round-trips a template through LabelUtil's XML writer
 * and reader. Finally, it feeds an empty byte array to the legacy template decoder.
 */
package com.garsavel.merchantassistant.module.function.label;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/** Job 113: a label template with its data, turned into the TSPL bytes that go to the label printer. */
@RunWith(RobolectricTestRunner.class)
public class TsplLabelCommandBuilderTest {

    /**
     * Every profile here is 40 by 30 mm, with a size rate of 8 that scales millimetres into the
     * dot values asserted below. The gap and blackLine arguments decide which paper-sensing
     * command appears.
     */
    private static LabelProfile profile(int gap, int blackLine, LabelProperty... properties) {
        LabelProfile profile = new LabelProfile();
        profile.setLabelWidthMM(40);
        profile.setLabelHeightMM(30);
        profile.setSpace(gap);
        profile.setBlackLine(blackLine);
        profile.setSizeRate(8f);
        List<LabelProperty> list = new ArrayList<>();
        for (LabelProperty property : properties) {
            list.add(property);
        }
        profile.setProperties(list);
        return profile;
    }

    /**
     * Origin (2, 3) and height 10 are in millimetres; no assertion checks the 30 mm width.
     */
    private static LabelProperty barcode(String data) {
        return LabelProperty.newBuilder().type(Type.barCode).originX(2f).originY(3f).width(30f).height(10f)
                .data(data).build();
    }

    private static String build(LabelProfile profile) {
        // The same profile is passed as both arguments. The output bytes are decoded as GB2312 so
        // the assertions can match plain text.
        return new String(new TsplLabelCommandBuilder().build(profile, profile), Charset.forName("GB2312"));
    }

    @Test
    public void buildsSizeGapBarcodeAndPrintCommands() {
        String tspl = build(profile(2, 0, barcode("6901234567890")));
        assertTrue(tspl, tspl.startsWith("SIZE 40 mm,30 mm\r\n"));
        assertTrue(tspl, tspl.contains("GAP 2 mm,0 mm\r\n"));
        assertFalse(tspl, tspl.contains("BLINE"));
        // 10 mm at 8 dots/mm, origin (2 mm, 3 mm) -> (16, 24) dots; quotes in the data are dropped.
        assertTrue(tspl, tspl.contains("BARCODE 16,24,\"128\",80,0,0,"));
        assertTrue(tspl, tspl.contains(",\"6901234567890\"\r\n"));
        // trim drops the trailing line break so the final command can be matched at the very end.
        assertTrue(tspl, tspl.trim().endsWith("PRINT 1,1"));
    }

    @Test
    public void blackLinePaperWithoutGapSendsBline() {
        String tspl = build(profile(0, 3, barcode("12\"34")));
        assertTrue(tspl, tspl.contains("BLINE 3 mm,0 mm\r\n"));
        assertFalse(tspl, tspl.contains("GAP "));
        assertTrue(tspl, tspl.contains(",\"1234\"\r\n"));
    }

    @Test
    public void emptyBarcodeIsLeftOut() {
        String tspl = build(profile(2, 0, barcode("")));
        assertFalse(tspl, tspl.contains("BARCODE"));
        // Splitting on PRINT and subtracting one counts its occurrences: exactly one PRINT remains
        // even when the only element is skipped.
        assertEquals(1, tspl.split("PRINT").length - 1);
    }

    @Test
    public void aSavedTemplateKeepsItsElementsAdaptiveSizeSwitch() {
        LabelProfile saved = profile(2, 0, barcode("6901234567890"));
        saved.setName("shelf");
        saved.setSize("40*30");
        saved.getProperties().get(0).setEnableAdapterWidthAndHeight(false);
        // The writer's output goes straight into the reader, so loaded holds only what the XML
        // carries, including the element's adaptive-size flag set to false.
        LabelProfile loaded = LabelUtil.readLabelXml(LabelUtil.writeLabelXml(saved));
        assertFalse(loaded.getProperties().get(0).isEnableAdapterWidthAndHeight());
    }

    @Test
    public void aCachedTemplateWithoutAStreamHeaderDecodesAsCorrupt() {
        // Zero bytes carry no stream header, so decode must return a Corrupt result rather than
        // throw.
        assertTrue(LegacyLabelTemplateDecoder.INSTANCE.decode(new byte[0]) instanceof LegacyLabelDecodeResult.Corrupt);
    }
}
