package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.core.ScanBoxView;
import cn.bingoogolapple.qrcode.core.ScanResult;

/**
 * Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode, not served here): the scanner view that
 * decodes with zxing core (all formats, or for BarcodeType.CUSTOM exactly the hints given). When the
 * scan box alone is to be decoded, only the frame's part under the box is read.
 */
public class ZXingView extends QRCodeView {

    private MultiFormatReader reader;

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setupReader() {
        MultiFormatReader newReader = new MultiFormatReader();
        Map<DecodeHintType, Object> hints = mBarcodeType == BarcodeType.CUSTOM ? mHintMap : null;
        newReader.setHints(hints);
        reader = newReader;
    }

    @Override
    public ScanResult processData(byte[] data, int width, int height, boolean isRetry) {
        Rect area = boxArea(width, height);
        LuminanceSource source = area == null
                ? new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)
                : new PlanarYUVLuminanceSource(data, width, height, area.left, area.top, area.width(), area.height(), false);
        return decode(source);
    }

    @Override
    public ScanResult processBitmapData(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    private ScanResult decode(LuminanceSource source) {
        MultiFormatReader current = reader;
        try {
            // Each frame is binarized once, with HybridBinarizer, and a miss returns null at once,
            // unlike the library's ZXingView, which tries GlobalHistogramBinarizer first and falls
            // back to HybridBinarizer.
            Result result = current.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return new ScanResult(result.getText());
        } catch (ReaderException e) {
            return null;
        } finally {
            current.reset();
        }
    }

    /** The scan box mapped onto the frame, or null when the whole frame is read. */
    private Rect boxArea(int width, int height) {
        ScanBoxView box = getScanBoxView();
        if (!box.m0 || box.getVisibility() != View.VISIBLE || box.getWidth() == 0 || box.getHeight() == 0) {
            return null;
        }
        float sx = width * 1f / box.getWidth();
        float sy = height * 1f / box.getHeight();
        Rect rect = new Rect((int) (box.c.left * sx), (int) (box.c.top * sy), (int) (box.c.right * sx), (int) (box.c.bottom * sy));
        return rect.intersect(0, 0, width, height) ? rect : null;
    }
}
