/*
 * Declares drawing operations that take colors, positions and sizes as long values, with a Strokes
 * style, float or long alpha and an int mode where needed, plus two long accessors and the layout
 * direction; it extends metrics.ComposeItem, so implementations also fulfil that contract.
 */
package app.drawing;

import androidx.compose.ui.graphics.h0_2;
import androidx.compose.ui.graphics.m_2;
import androidx.compose.ui.graphics.y_2;
import androidx.compose.ui.unit.LayoutDirection;

public interface DrawScope extends metrics.ComposeItem {
    void B(long start, long end, long color, Strokes stroke, int mode);

    void H(long color, long topLeft, long size, long alpha, Strokes stroke);

    void K(androidx.compose.ui.graphics.g image, long srcOffset, long srcSize, long dstOffset, float alpha, m_2 filter, int mode);

    void P(long color, float startAngle, float sweepAngle, long topLeft, long size, Strokes stroke);

    void S(long color, float radius, long center, Strokes stroke);

    void T(h0_2 path, y_2 brush, float alpha, Strokes stroke, int mode);

    void V(h0_2 path, long color, Strokes stroke);

    ActivityClickHandler c0();

    long e0();
    long f();

    LayoutDirection getLayoutDirection();

    void r(long color, long start, long end, float width);
}
