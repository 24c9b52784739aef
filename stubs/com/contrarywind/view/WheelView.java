package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Android-PickerView's WheelView (com.contrarywind, not served here), with the settings
 * its callers make: text size, offset, colours, typeface, line spacing, cyclic scrolling and the
 * divider lines that frame the selected row. It shows a list of items, the current one in the centre row between
 * the dividers; dragging moves the current item row by row and tells the item-selected listener.
 */
public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    /** Told the index of the item that has come to the centre row. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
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
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Object> items = new ArrayList<>();
    private int currentItem;
    private float dragStartY;
    private OnItemSelectedListener onItemSelectedListener;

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
        // Any non-zero multiplier is taken as given here, whereas the library's WheelView keeps
        // the multiplier between 1.0 and 4.0.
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

    /** The items shown, one a row, by their toString(); the current item goes back to the first. */
    public void setItems(List<?> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        currentItem = 0;
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = items.isEmpty() ? 0 : Math.max(0, Math.min(currentItem, items.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** A drag of one row height moves one item; cyclic wheels wrap around at the ends. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = textSize * lineSpacingMultiplier;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragStartY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The selection jumps a whole row at a time while the finger moves, and the
                // listener is told at once, whereas the library's wheel scrolls smoothly, flings
                // after release and reports the item only when the wheel settles.
                int rows = (int) ((dragStartY - event.getY()) / itemHeight);
                if (rows != 0 && !items.isEmpty()) {
                    dragStartY -= rows * itemHeight;
                    int next = currentItem + rows;
                    next = cyclic ? Math.floorMod(next, items.size()) : Math.max(0, Math.min(next, items.size() - 1));
                    if (next != currentItem) {
                        currentItem = next;
                        invalidate();
                        if (onItemSelectedListener != null) {
                            onItemSelectedListener.onItemSelected(currentItem);
                        }
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = textSize * lineSpacingMultiplier;
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Paint.Align.CENTER);
        int visibleRows = (int) (getHeight() / itemHeight / 2) + 1;
        // Rows are drawn flat at even spacing, whereas the library draws them on a curved wheel
        // that narrows toward the top and bottom.
        for (int row = -visibleRows; row <= visibleRows && !items.isEmpty(); row++) {
            int index = currentItem + row;
            if (cyclic) {
                index = Math.floorMod(index, items.size());
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            textPaint.setColor(row == 0 ? textColorCenter : textColorOut);
            float baseline = getHeight() / 2f + row * itemHeight - (textPaint.ascent() + textPaint.descent()) / 2f;
            canvas.drawText(String.valueOf(items.get(index)), getWidth() / 2f + textXOffset, baseline, textPaint);
        }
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
