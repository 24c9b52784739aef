// Stand-in for the Landi POS SDK (com.landicorp.android.eptapi.device.Printer): the built-in printer.
// No printer is here: it accepts what is sent (kept in its output, in order) and reports status 0 (normal).
package com.landicorp.android.eptapi.device;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.utils.QrCode;

import java.util.ArrayList;
import java.util.List;

public class Printer {
    private static final Printer INSTANCE = new Printer();
    private final List<Object> output = new ArrayList<>();
    private Format format = new Format();

    public static Printer getInstance() {
        return INSTANCE;
    }

    public int getStatus() throws RequestException {
        return 0;
    }

    /** Printable width in dots. */
    public int getValidWidth() {
        return 384;
    }

    /** What was sent so far: text lines, codes, images and feeds. */
    public List<Object> getOutput() {
        return output;
    }

    public void setFormat(Format format) throws RequestException {
        this.format = format;
    }

    public void printText(Alignment alignment, String text) throws RequestException {
        output.add(format + ":" + alignment + ":" + text);
    }

    public void printBarCode(String data) throws RequestException {
        output.add("BARCODE:" + data);
    }

    public void printQrCode(Alignment alignment, QrCode qrCode, int height) throws RequestException {
        // The height and the QR code's level are ignored in this stub, which records only the
        // alignment and the text; a real print sizes and encodes the code with them.
        output.add("QRCODE:" + alignment + ":" + qrCode.getData());
    }

    public void printImage(int offset, int width, int height, byte[] data) throws RequestException {
        // Offset, width and height are ignored here and only the image bytes are kept, whereas a
        // real printer places and sizes the image by them.
        output.add(data);
    }

    public void feedLine(int lines) throws RequestException {
        for (int i = 0; i < lines; i++) {
            output.add("\n");
        }
    }

    public enum Alignment {
        LEFT,
        CENTER,
        RIGHT
    }

    /** One step of a print job. */
    public interface Step {
        void doPrint(Printer printer) throws Exception;
    }

    /** A print job: its steps run in order on start(), then onFinish(0), or the error code. */
    public abstract static class Progress {
        private final List<Step> steps = new ArrayList<>();

        public void addStep(Step step) {
            steps.add(step);
        }

        public void start() throws RequestException {
            Printer printer = getInstance();
            int error = 0;
            try {
                doPrint(printer);
                for (Step step : steps) {
                    step.doPrint(printer);
                }
            } catch (Exception e) {
                error = 0xF2;
            }
            onFinish(error);
        }

        public abstract void doPrint(Printer printer) throws Exception;

        public abstract void onFinish(int error);

        public abstract void onCrash();
    }

    /** Font size and scale of text. */
    public static class Format {
        public static final String ASC_SC1x1 = "asc-1x1";
        public static final String ASC_SC2x2 = "asc-2x2";
        public static final String ASC_DOT16x8 = "asc-16x8";
        public static final String ASC_DOT24x12 = "asc-24x12";
        public static final String HZ_SC1x1 = "hz-1x1";
        public static final String HZ_SC2x2 = "hz-2x2";
        public static final String HZ_DOT16x16 = "hz-16x16";
        public static final String HZ_DOT24x24 = "hz-24x24";

        private String ascScale = ASC_SC1x1;
        private String ascSize = ASC_DOT24x12;
        private String hzScale = HZ_SC1x1;
        private String hzSize = HZ_DOT24x24;

        public void setAscScale(String scale) {
            ascScale = scale;
        }

        public void setAscSize(String size) {
            ascSize = size;
        }

        public void setHzScale(String scale) {
            hzScale = scale;
        }

        public void setHzSize(String size) {
            hzSize = size;
        }

        @Override
        public String toString() {
            return ascScale + "," + ascSize + "," + hzScale + "," + hzSize;
        }
    }
}
