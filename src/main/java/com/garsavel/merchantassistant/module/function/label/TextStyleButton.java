/*
 * Check box that draws only its button drawable, centred at the drawable's intrinsic size, instead
 * of the default check box rendering.
 */
package com.garsavel.merchantassistant.module.function.label;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class TextStyleButton extends AppCompatCheckBox {
     Drawable buttonDrawable;
    public TextStyleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is never called, so no text or default button appears; a 100 px wide view
        // with a 24 px drawable gives start 38.
        int start= this.getWidth() / 2 - this.buttonDrawable.getIntrinsicWidth() / 2;
        int top = this.getHeight() / 2 - this.buttonDrawable.getIntrinsicHeight() / 2;
        this.buttonDrawable.setBounds(start,top, start + this.buttonDrawable.getIntrinsicWidth(),
                top + this.buttonDrawable.getIntrinsicHeight());
        this.buttonDrawable.draw(canvas);
    }

    @Override
    public void setButtonDrawable(Drawable drawable) {
        super.setButtonDrawable(drawable);
        // Kept so onDraw can draw it, which means a drawable must be set before the first draw.
        this.buttonDrawable=drawable;
    }

}
