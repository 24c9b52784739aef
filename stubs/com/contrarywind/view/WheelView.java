package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for Android-PickerView's WheelView (com.contrarywind, not served here), with the settings
 * its callers make: text size, offset, colours, typeface, line spacing, cyclic scrolling and the
 * divider lines that frame the selected row. It draws the dividers around the centre row.
 */
public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    /** Whether a label is drawn at the centre row only. */
    public boolean g = true;

    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float textSize;
    private int textXOffset;
    private boolean cyclic = true;
    private Typeface typeface = Typeface.MONOSPACE;
    private int dividerColor;
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorOut;
    private int textColorCenter;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = 20 * context.getResources().getDisplayMetrics().scaledDensity;
        dividerPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        if (size > 0) {
            textSize = size * getContext().getResources().getDisplayMetrics().scaledDensity;
            invalidate();
        }
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        dividerPaint.setColor(dividerColor);
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType == null ? DividerType.FILL : dividerType;
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier != 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            invalidate();
        }
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = textSize * lineSpacingMultiplier;
        float top = (getHeight() - itemHeight) / 2f;
        float bottom = top + itemHeight;
        float centerX = getWidth() / 2f + textXOffset;
        switch (dividerType) {
            case CIRCLE:
                dividerPaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(centerX, getHeight() / 2f, itemHeight / 2f, dividerPaint);
                break;
            case WRAP:
                float half = Math.min(getWidth() / 2f, textSize * 2);
                canvas.drawLine(centerX - half, top, centerX + half, top, dividerPaint);
                canvas.drawLine(centerX - half, bottom, centerX + half, bottom, dividerPaint);
                break;
            default:
                canvas.drawLine(0, top, getWidth(), top, dividerPaint);
                canvas.drawLine(0, bottom, getWidth(), bottom, dividerPaint);
                break;
        }
    }
}
