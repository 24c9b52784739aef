/*
 * Static helpers for an overscroll edge effect: create its named RenderNode, place it at the
 * origin with a size, and set a trace counter.
 */
package app.effects;

import android.graphics.RenderNode;
import android.os.Trace;

public abstract class EdgeEffectUtils {

    public static RenderNode createRenderNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void setTraceCounter(long value, String name) {
        // Trace.setCounter takes the name first, the reverse of this helper's order.
        Trace.setCounter(name, value);
    }

    public static void setNodePosition(RenderNode node, int width, int height) {
        node.setPosition(0, 0, width, height);
    }
}
