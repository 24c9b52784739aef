package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode, not served here): the scan box drawn over the camera
 * preview, a centred square of the set width with the tip text under it. {@link #c} is the box in
 * view coordinates, {@link #m0} whether only the box is decoded.
 */
public class ScanBoxView extends View {

    public final Rect c = new Rect();
    public boolean m0;

    private int rectWidth;
    private String tipText = "";
    private boolean barcodeStyle;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScanBoxView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        rectWidth = (int) (200 * density);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * density);
        boxPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnlyDecodeScanBoxArea(boolean onlyDecodeScanBoxArea) {
        m0 = onlyDecodeScanBoxArea;
    }

    public void setRectWidth(int rectWidth) {
        this.rectWidth = rectWidth;
        computeRect(getWidth(), getHeight());
        invalidate();
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText == null ? "" : tipText;
        invalidate();
    }

    /** QR code style: a square box. */
    void setBarcodeStyle(boolean barcodeStyle) {
        this.barcodeStyle = barcodeStyle;
        computeRect(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeRect(w, h);
    }

    private void computeRect(int w, int h) {
        int width = Math.min(rectWidth, w);
        int height = barcodeStyle ? width / 2 : width;
        int left = (w - width) / 2;
        int top = (h - height) / 2;
        c.set(left, top, left + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(c, boxPaint);
        float y = c.bottom + textPaint.getTextSize() * 2;
        for (String line : tipText.split("\n")) {
            canvas.drawText(line, c.centerX(), y, textPaint);
            y += textPaint.getTextSize() * 1.5f;
        }
    }
}
