/*
 * Implements q_2 with methods that all throw instead of drawing, so any caller that reaches one
 * fails at once with UnsupportedOperationException rather than silently drawing nothing. Callers
 * share the single INSTANCE.
 */
package app.drawing;

import androidx.compose.ui.graphics.h0_2;
import androidx.compose.ui.graphics.q_2;

import app.device.Adapter;

import geometry.Bounds;

// Placeholder canvas: every operation is unsupported
public final class EmptyCanvas implements q_2 {

    /**
     * The class has no fields, so one shared instance serves every caller and none needs to
     * allocate its own.
     */
    public static final EmptyCanvas INSTANCE = new EmptyCanvas();

    @Override
    public final void a(Bounds bounds, Adapter adapter) {
        // The arguments are never read; nothing is checked before the throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void b(float x, float y) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void c(float radius, long center, Adapter adapter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void d(long start, long end, Adapter adapter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void e(float left, float top, float right, float bottom, float first, float second, Adapter adapter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void f(float left, float top, float right, float bottom, Adapter adapter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void g(Bounds bounds) {
        // Passes the four edges of bounds and op 1 to h, so g fails with the same
        // UnsupportedOperationException as h; a null bounds fails earlier with
        // NullPointerException on the field read.
        this.h(bounds.left, bounds.top, bounds.right, bounds.bottom, 1);
        // Only reached if h returned normally, which it never does since it is final and always
        // throws; throw null itself would raise NullPointerException.
        throw null;
    }

    @Override
    public final void h(float left, float top, float right, float bottom, int op) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void i(float x, float y) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void j() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void k(h0_2 path, Adapter adapter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void l() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void m(float degrees) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void n(androidx.compose.ui.graphics.g image, Adapter adapter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void o() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void p() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void q(h0_2 path) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void r(float[] matrix) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void s(androidx.compose.ui.graphics.g image, long srcOffset, long srcSize, long dstOffset, Adapter adapter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void t(float left, float top, float right, float bottom, float first, float second, Adapter adapter) {
        throw new UnsupportedOperationException();
    }
}
