/*
 * Holds the reusable Path, paints and colors for drawing a shadow. updateColors derives start,
 * middle and end colors from one base color by calling ColorUtil.withAlpha with 68, 20 and 0, and
 * it keeps colorPaint set to the start color. The constructor runs it with black.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ColorUtil;

public final class ShadowPaints {
    
    public static final float[] positions3;
    
    public static final float[] positions4;
    
    public final Path path;

    public int shadowStartColor;

    public int shadowMidColor;

    public int shadowEndColor;

    public static final int[] colors3;

    public static final int[] colors4;

    public final Paint clearPaint;
    public final Paint colorPaint;
    public final Paint blurPaint;
    public final Paint copyPaint;

    static {
        colors3 = new int[3];
        positions3 = new float[]{0.0f, 0.5f, 1.0f};
        colors4 = new int[4];
        // The four-stop table repeats 0, so its first two colors sit at the same position.
        positions4 = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
    }

    public ShadowPaints() {

        super();

        this.path = new Path();
        this.clearPaint = new Paint();
        this.colorPaint = new Paint();

        this.updateColors(Color.BLACK);

        // Color 0 is fully transparent black.
        this.clearPaint.setColor(0);

        // Flag 4 is Paint.DITHER_FLAG. copyPaint is copied from this paint after the fill style is
        // set, so both start with the same settings.
        Paint blurPaint = new Paint(4);
        blurPaint.setStyle(Paint.Style.FILL);

        this.blurPaint = blurPaint;

        this.copyPaint = new Paint(blurPaint);
    }

    public final void updateColors(int color) {

        this.shadowStartColor = ColorUtil.withAlpha(color, 68);
        this.shadowMidColor = ColorUtil.withAlpha(color, 20);
        this.shadowEndColor = ColorUtil.withAlpha(color, 0);

        this.colorPaint.setColor(this.shadowStartColor);
    }
}
