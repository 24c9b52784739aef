/*
 * Static view helpers: visibility toggles, dp-to-pixel conversion with the system display density,
 * a rounded solid background whose color a mask bit can force to white, and drawable lookup
 * through ContextCompat or AppCompatResources.
 */
package app.util3;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

/**
 * View shortcuts used by the dialogs and pages: visibility, clicks, dp sizes, drawables.
 */
public final class ViewUtils {

    /** Bit of defaultsMask that says the color argument was left to its default (white). */
    private static final int DEFAULT_COLOR = 1 << 2;

    private ViewUtils() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        // GONE also frees the view's layout space, unlike INVISIBLE.
        view.setVisibility(View.GONE);
    }

    public static void setOnClickAction(View view, View.OnClickListener action) {
        view.setOnClickListener(action);
    }

    public static int dpPx(int dp) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 3 dp at
        // density 1.5 gives 4.5 + 0.5, so 5 px. Resources.getSystem() gives the system-wide
        // density, not one adjusted for a particular context.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static Integer dpToPxBoxed(int dp) {
        return dpPx(dp);
    }

    /**
     * Background with rounded corners of radius px for view. When defaultsMask has the color bit
     * set the color argument is ignored and the background is white.
     */
    public static Drawable createRoundedDrawable(View view, int radius, int color, int defaultsMask) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        // Only bit 4 is tested: a mask of 4 or 5 gives white, while a mask of 3 uses color.
        drawable.setColor((defaultsMask & DEFAULT_COLOR) != 0 ? Color.WHITE : color);
        return drawable;
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Drawable getAppCompatDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
