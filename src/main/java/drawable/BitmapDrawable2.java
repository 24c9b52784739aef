/*
 * Draws a bitmap at the canvas origin with its own Paint, and reports the caller-set width and
 * height as both its intrinsic and minimum size. Alpha and color filter go to that Paint, so paint
 * must be set before they are called. A null or recycled bitmap draws nothing.
 */
package drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public final class BitmapDrawable2 extends Drawable {
    public Bitmap bitmap;
    public int height;
    public Paint paint;
    public int width;

    @Override
    public void draw(Canvas canvas) {
        if (this.bitmap != null) {
            if (!this.bitmap.isRecycled()) {
                canvas.drawBitmap(this.bitmap, 0, 0, this.paint);
            }
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return this.height;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.width;
    }

    @Override
    public int getMinimumHeight() {
        return this.height;
    }

    @Override
    public int getMinimumWidth() {
        return this.width;
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, so the drawable is never treated as opaque.
        return -3;
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        this.paint.setColorFilter(filter);
    }
}
