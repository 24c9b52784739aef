/*
 * Draws a 20 by 20 grid of light lines over the layout's own drawing, with the tenth row line and
 * tenth column line darker and thicker as a center mark.
 */
package com.garsavel.merchantassistant.module.function.label;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.garsavel.merchantassistant.R;

public class LabelLinearLayout extends LinearLayout {
    private final Paint paint = new Paint();

    public LabelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float lineSpacing = 0f;
        for (int i = 0; i < 20; i++) {
            // 计算格子平分后的高度
            float rowHeight = (float) getHeight() / (float) 20;
            // The row height is the same on every pass, and it is rounded up to a whole pixel when
            // it is not an even integer; a height of 410 gives 20.5, so each step is 21.
            if (rowHeight % 2 != 0f) {
                lineSpacing += ((int) rowHeight) + 1;
            } else {
                lineSpacing += (int) rowHeight;
            }
            float strokeWidth;
            // Index 9 is the tenth line, the middle of 20: it gets #CCCCCC and the dp2 dimension,
            // while every other line gets #E5E5E5 and dp1.
            if (i == 9) {
                paint.setColor(Color.parseColor("#CCCCCC"));
                strokeWidth = getContext()
                        .getResources()
                        .getDimension(R.dimen.dp2);
            } else {
                paint.setColor(Color.parseColor("#E5E5E5"));
                strokeWidth = getContext()
                        .getResources()
                        .getDimension(R.dimen.dp1);
            }
            // strokeWidth only shifts where the line starts; the paint's own stroke width is never
            // set.
            canvas.drawLine(0, lineSpacing - (int) strokeWidth, getWidth(), lineSpacing, paint);
        }
        lineSpacing = 0f;
        for (int i = 0; i < 20; i++) {
            // Integer division: a width of 410 steps by 20, so the last line lands at 400, 10 px
            // short of the right edge.
            lineSpacing += getWidth() / 20;
            float strokeWidth;
            if (i == 9) {
                paint.setColor(Color.parseColor("#CCCCCC"));
                strokeWidth = getContext()
                        .getResources()
                        .getDimension(R.dimen.dp2);
            } else {
                paint.setColor(Color.parseColor("#E5E5E5"));
                strokeWidth = getContext()
                        .getResources()
                        .getDimension(R.dimen.dp1);
            }
            canvas.drawLine(lineSpacing - (int) strokeWidth, 0, lineSpacing, getHeight(), paint);
        }
    }
}
