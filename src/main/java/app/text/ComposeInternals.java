/*
 * Static helpers that fill in default arguments for Compose drawing, lazy-list and layout calls,
 * then forward them to the underlying scope or canvas methods. Most take an int bit mask, where
 * each set bit swaps one given argument for a fixed default. The rest read item offsets from a
 * lazy list's current layout, read a value inside a snapshot, or register a new value with the
 * Composer. No state is kept between calls.
 */
package app.text;

import app.drawing.h_2;
import android.util.Log;
import androidx.compose.animation.core.b1_2;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.l1_2;
import androidx.compose.foundation.layout.u_2;
import androidx.compose.foundation.layout.v;
import androidx.compose.foundation.lazy.a0_2;
import androidx.compose.foundation.lazy.i_2;
import androidx.compose.foundation.lazy.j_2;
import androidx.compose.foundation.lazy.layout.m0;
import androidx.compose.foundation.lazy.layout.z0_2;
import androidx.compose.foundation.lazy.t_2;
import androidx.compose.foundation.lazy.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.h0_2;
import androidx.compose.ui.graphics.m_2;
import androidx.compose.ui.graphics.s_2;
import androidx.compose.ui.graphics.y_2;
import androidx.compose.ui.Modifier;
import core.SnapshotController;
import drawing.DrawDefaults;
import app.drawing.Strokes;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.task.ExecutorManager;
import validation.Preconditions;

/**
 * Compose drawing and lazy-list calls with default arguments that R8 merged into ComposeUtils.
 * Nothing in the app calls them, and they call minified Compose internals that the served Compose
 * libraries do not hold under these names, so this class stays out of the build.
 */
public abstract class ComposeInternals {

    /**
     * h0 receives the position before b registers the block under key, in that order.
     */
    public static void setAndBind(int position, Composer composer, int key, Function2 block) {
        composer.h0(position);
        composer.b(key, block);
    }

    /**
     * Appends the text from s_2.j(value), then the suffix.
     */
    public static void describeLabelToBuilder(long value, String suffix, StringBuilder builder) {
        builder.append((Object) s_2.j(value));
        builder.append(suffix);
    }

    /**
     * Reads the lazy list's measure result inside the current snapshot, then asks p for the item
     * at index, using the result's j, the provider's d, and an l1_2 built from index and that
     * result.
     */
    public static m0 getItemProvider(ExecutorManager manager, int index) {
        a0_2 drawable = (a0_2) manager.provider;
        androidx.compose.runtime.snapshots.g handle = SnapshotController.getCurrentSnapshot();
        Function1 result = null;
        // handle may be null; then result stays null and null is passed to restore.
        if (handle != null) {
            result = handle.e();
        }
        androidx.compose.runtime.snapshots.g mutableSnapshot = SnapshotController.makeCurrent(handle);
        androidx.compose.foundation.lazy.s_2 encoded;
        try {
            encoded = (androidx.compose.foundation.lazy.s_2) drawable.f.getValue();
        } finally {
            // Runs in finally, so the previous snapshot is put back even if getValue throws.
            SnapshotController.restore(handle, mutableSnapshot, result);
        }
        return drawable.p.a(index, encoded.j, drawable.d, new l1_2(index, encoded));
    }

    /**
     * The weight is always the constant 1.0, passed with true.
     */
    public static Modifier setModifierWeight(u_2 scope, Modifier modifier) {
        ((v) scope).getClass();
        // 1.0f is always above zero, so the precondition message is never raised.
        if (!(1.0f > 0.0)) {
            Preconditions.check("invalid weight; must be greater than zero");
        }
        return modifier.h(new LayoutWeightElement(1.0f, true));
    }

    /**
     * True when other is at least the source's d(). For example, d() of 300 with other 300 gives
     * true, and other 299 gives false.
     */
    public static boolean containsAll(androidx.compose.animation.core.f_2 animationSource, long other) {
        return other >= animationSource.d();
    }

    public static int getOffset(x_2 lazyItemOffsets, int index) {
        androidx.compose.foundation.lazy.s_2 measureResult = lazyItemOffsets.b.h();
        // Returns 0 when no items are laid out.
        if (measureResult.k.isEmpty()) {
            return 0;
        }
        // b() and c() give the first and last visible item indices, and any index in that range
        // counts as visible.
        int first = lazyItemOffsets.b();
        int last = lazyItemOffsets.c();
        if (index > last || first > index) {
            // Outside the visible range: estimate from the average item size
            int averageSize = androidx.compose.foundation.lazy.q_2.d(measureResult);
            int distance = index - lazyItemOffsets.b();
            // With index 20, first 5, average size 40 and scroll offset 15, the estimate is 15 *
            // 40 - 15 = 585.
            int estimated = distance * averageSize;
            int scrollOffset = lazyItemOffsets.b.e.c.r();
            return estimated - scrollOffset;
        }
        // An index inside the range but absent from the list returns 0.
        for (Object obj : measureResult.k) {
            t_2 info = (t_2) obj;
            boolean matches = info.a == index;
            if (matches) {
                if (info != null) {
                    // The first entry whose a equals index supplies its l as the offset.
                    return info.l;
                }
                return 0;
            }
        }
        return 0;
    }

    /**
     * Bit 4 of i replaces center with drawScope.e0(), and bit 16 replaces strokes with
     * DrawDefaults.DEFAULT.
     */
    public static void drawCircleDefaults(a1.e_2 drawScope, long color, float f, long center, Strokes strokes, int i) {
        // color and f always pass through unchanged. For example, i of 20 sets both bits, so the
        // call draws at drawScope.e0() with the default strokes.
        drawScope.S(color, f, (i & 4) != 0 ? drawScope.e0() : center, (i & 16) != 0 ? DrawDefaults.DEFAULT : strokes);
    }

    /**
     * Bit 16 uses pin in place of dstSize, bit 32 forces alpha 1.0, and bit 512 forces blend mode
     * 1. The second argument is always 0L.
     */
    public static void drawImageDefaults(a1.e_2 drawScope, androidx.compose.ui.graphics.g imageBitmap, long pin, long dstSize, float alpha, m_2 colorFilter, int blendMode, int pixel) {
        // For example, pixel 48 sets bits 16 and 32, so pin is passed for both of those arguments
        // and alpha becomes 1.0, while the blend mode stays as given.
        drawScope.K(imageBitmap, 0L, pin, (pixel & 16) != 0 ? pin : dstSize, (pixel & 32) != 0 ? 1.0f : alpha, colorFilter, (pixel & 512) != 0 ? 1 : blendMode);
    }

    /**
     * The parameter named blendMode is the mask here. Bit 4 forces alpha 1.0, bit 8 uses the
     * default style, and bit 32 passes 3 instead of 0.
     */
    public static void drawPathDefaults(a1.e_2 drawScope, h0_2 path, y_2 brush, float alpha, h_2 style, int blendMode) {
        drawScope.T(path, brush, (blendMode & 4) != 0 ? 1.0f : alpha, (blendMode & 8) != 0 ? DrawDefaults.DEFAULT : style, (blendMode & 32) != 0 ? 3 : 0);
    }

    public static void drawLineDefaults(a1.e_2 drawScope, long color, long start, int i) {
        // Subtracting packed (0.0, 0.0) leaves drawScope.f() unchanged, so bit 4 uses it as given.
        long end = (i & 4) != 0 ? subtractPacked(drawScope.f(), 0L) : start;
        // Bit 64 picks 3 and otherwise 0 is passed. The start point is always 0L and the strokes
        // are always the defaults.
        int blendMode = (i & 64) != 0 ? 3 : 0;
        drawScope.B(color, 0L, end, DrawDefaults.DEFAULT, blendMode);
    }

    /**
     * Bit 2 moves topLeft to (0, 0), bit 4 uses node.f() minus topLeft as the size, and bit 32
     * uses the default strokes.
     */
    public static void drawOutlineDefaults(androidx.compose.ui.node.h0_2 node, y_2 brush, long topLeft, long size, long cornerRadius, Strokes strokes, int i) {
        // For example, i of 6 moves topLeft to the origin and makes the size the whole of
        // node.f().
        long topLeftOrigin = (i & 2) != 0 ? 0L : topLeft;
        long resolvedSize = (i & 4) != 0 ? subtractPacked(node.f(), topLeftOrigin) : size;
        Strokes resolvedStrokes = (i & 32) != 0 ? DrawDefaults.DEFAULT : strokes;
        a1.c drawContext = node.a;
        androidx.compose.ui.graphics.q_2 canvasWrapper = drawContext.a.c;
        // Each packed long holds x as float bits in its high 32 bits and y in its low 32 bits.
        float topLeftX = Float.intBitsToFloat((int) (topLeftOrigin >> 32));
        float topLeftY = Float.intBitsToFloat((int) (topLeftOrigin & 4294967295L));
        // Right and bottom edges are top-left plus size, e.g. topLeft (10, 20) with size (100, 50)
        // gives 110 and 70.
        float bottomRightX = Float.intBitsToFloat((int) (resolvedSize >> 32)) + Float.intBitsToFloat((int) (topLeftOrigin >> 32));
        float bottomRightY = Float.intBitsToFloat((int) (resolvedSize & 4294967295L)) + Float.intBitsToFloat((int) (topLeftOrigin & 4294967295L));
        float cornerX = Float.intBitsToFloat((int) (cornerRadius >> 32));
        float cornerY = Float.intBitsToFloat((int) (cornerRadius & 4294967295L));
        // The paint comes from drawContext.b with alpha 1.0, no color filter, and the fixed values
        // 3 and 1.
        canvasWrapper.e(topLeftX, topLeftY, bottomRightX, bottomRightY, cornerX, cornerY, drawContext.b(brush, resolvedStrokes, 1.0f, null, 3, 1));
    }

    public static void drawRectDefaults(a1.e_2 drawScope, long color, long topLeft, long size, long cornerRadius, Strokes strokes, int i) {
        // Only bit 2 is honoured, resetting topLeft to 0L; all other arguments pass through as
        // given.
        drawScope.H(color, (i & 2) != 0 ? 0L : topLeft, size, cornerRadius, strokes);
    }

    public static void item(androidx.compose.foundation.lazy.v lazyListScope, String keyFactory, Function3 itemContent, int i) {
        // Bit 1 of i drops the key, so null is passed in its place.
        if ((i & 1) != 0) {
            keyFactory = null;
        }

        // The item is appended to the scope's interval list b, after any items already added.
        z0_2 lazyIntervalList = ((j_2) lazyListScope).b;
        b1_2 stickyHeader;
        if (keyFactory != null) {
            // The key is wrapped in a b1_2 with 5 only when present, and a null key passes null
            // on.
            stickyHeader = new b1_2(keyFactory, 5);
        } else {
            stickyHeader = null;
        }
        l1_2 contentType = new l1_2(1);
        i_2 content = new i_2(itemContent);
        androidx.compose.runtime.internal.a_2 composable = new androidx.compose.runtime.internal.a_2(content, -857469575, true);
        // The first argument 1 adds a single-item interval.
        lazyIntervalList.b(1, new androidx.compose.foundation.lazy.h_2(stickyHeader, contentType, composable));
    }

    public static void items(androidx.compose.foundation.lazy.v lazyListScope, int i, Function1 unaryFunction, androidx.compose.runtime.internal.a_2 composableLambda, int i2) {
        // Bit 2 of i2 replaces unaryFunction with null; the content type is always u_2.a.
        if ((i2 & 2) != 0) {
            unaryFunction = null;
        }
        // The content type is always u_2.a, whatever i2 holds.
        androidx.compose.foundation.lazy.u_2 defaultContentType = androidx.compose.foundation.lazy.u_2.a;
        ((j_2) lazyListScope).p(i, unaryFunction, defaultContentType, composableLambda);
    }

    public static int hashCombine(int state, int previousHash, long value) {
        // For example, state 3, previousHash 31 and s_2.i(value) of 7 give 31 × 10 = 310. The
        // product wraps on int overflow.
        return previousHash * (state + s_2.i(value));
    }

    public static androidx.compose.foundation.interaction.m_2 getInteractionSource(Composer scope) {
        androidx.compose.foundation.interaction.m_2 interaction = new androidx.compose.foundation.interaction.m_2();
        // The new interaction source is passed to h0 before this same instance is returned.
        scope.h0(interaction);
        return interaction;
    }
}
