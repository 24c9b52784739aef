/*
 * Packs several roles into one object, chosen by the constructor and recorded in kind; offset,
 * count and delegate mean something different in each role. As an applier it forwards calls to the
 * applier in delegate. It adds offset to indexes only while count is zero; g raises count and k
 * lowers it. As an animation spec it hands timing to a wrapped f_2 and derives w from count and
 * offset. As an insets listener it sizes a view from an inset value, and as a byte matrix it
 * stores cells by column and row.
 */
package app.compose;

import android.view.View;

import androidx.compose.animation.core.b0_2;
import androidx.compose.animation.core.o;
import androidx.compose.animation.core.v;
import androidx.compose.animation.core.z1_2;
import androidx.compose.runtime.c;
import androidx.compose.runtime.s_2;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.torderel.cashbox.minisdk.f_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import initializers.ActivityLazyInitializer;

/**
 * Shared holder whose role depends on {@code kind}: a byte matrix (0), a tween animation spec (1),
 * a function holder (2), an offsetting applier (3), a window-insets padding listener (4),
 * a linked entry (5) and a bucket table (6).
 */
public final class TaggedDelegate implements z1_2, c, OnApplyWindowInsetsListener {
    public final int kind;
    public Object delegate;
    public final int offset;
    public int count;

    /**
     * Starts an empty table of 256 slots; offset and count stay zero.
     */
    public TaggedDelegate() {
        this.kind = 6;
        this.delegate = new TaggedDelegate[256];
        this.offset = 0;
        this.count = 0;
    }

    public TaggedDelegate(ActivityLazyInitializer p2, String p3, String p4) {
        this.kind = 5;
        // Appends this entry to the list held by p2: the first entry becomes its head, and each
        // later one is linked from the previous tail's delegate. The tail always moves to this
        // entry.
        if (p2.first == null) {
            p2.first = this;
        } else {
            p2.last.delegate = this;
        }
        p2.last = this;
        this.offset = p2.indexOf(p3);
        this.count = p2.indexOf(p4);
    }

    /**
     * count starts at zero, so offset applies until the first g call.
     */
    public TaggedDelegate(c p1, int p2) {
        this.kind = 3;
        this.delegate = p1;
        this.offset = p2;
    }

    public TaggedDelegate(View p1, int p2, int p3) {
        this.kind = 4;
        this.offset = p2;
        this.delegate = p1;
        this.count = p3;
    }

    public TaggedDelegate(int n, int n2, int kind) {
        this.kind = kind;
        switch (kind) {
            case 6: {
                this.delegate = null;
                this.offset = n;
                // only the low three bits are used; zero stands for eight
                final int bits = n2 & 7;
                // Example: n2 of 11 gives 3, and n2 of 8 or 16 gives 8, so count always lies from
                // 1 to 8.
                this.count = bits == 0 ? 8 : bits;
                return;
            }
            default: {
                // Rows are indexed by n2 and columns by n, so offset holds the width and count the
                // height; any kind other than 6 takes this branch and keeps kind as passed.
                final byte[][] delegate = new byte[n2][n];
                this.delegate = delegate;
                this.offset = n;
                this.count = n2;
                return;
            }
        }
    }

    public TaggedDelegate(int n, int n2, v easing) {
        this.kind = 1;
        this.offset = n;
        this.count = n2;
        // The same n and n2 go to the wrapped spec and, through h and l, into the value w returns.
        this.delegate = new f_2(new b0_2(n, n2, easing));
    }

    public TaggedDelegate(int n, int n2, Function0 function) {
        this.kind = 2;
        this.offset = n;
        this.count = n2;
        this.delegate = function;
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void b(int p1, int n, final int n2) {
        final int count = this.count;
        // Offset shifts both indexes only at depth zero. Example: with offset 4 and count 0, b(1,
        // 3, n2) becomes b(5, 7, n2); after one g the same call passes through unchanged.
        int offset = 0;
        if (count == 0) {
            offset = this.offset;
        }
        ((c)this.delegate).b(p1 + offset, n + offset, n2);
    }

    @Override
    public void c(final int p1, final int n) {
        final c applier = (c)this.delegate;
        int offset = 0;
        if (this.count == 0) {
            offset = this.offset;
        }
        applier.c(p1 + offset, n);
    }

    @Override
    public void d(final int p1, final Object o) {
        final c applier = (c)this.delegate;
        int offset = 0;
        if (this.count == 0) {
            offset = this.offset;
        }
        applier.d(p1 + offset, o);
    }

    @Override
    public void e() {
    }

    @Override
    public void f(final int p1, final Object o) {
        final c applier = (c)this.delegate;
        int offset = 0;
        if (this.count == 0) {
            offset = this.offset;
        }
        applier.f(p1 + offset, o);
    }

    @Override
    public void g(final Object o) {
        // Each g raises the depth that k lowers, so offsets apply again only once every g has a
        // matching k.
        ++this.count;
        ((c)this.delegate).g(o);
    }

    @Override
    public int h() {
        // For an applier this is the current g depth.
        return this.count;
    }

    @Override
    public void i() {
        ((c)this.delegate).i();
    }

    @Override
    public o j(final o animationVector, final o animationVector2, final o animationVector3) {
        // Computes the time with w, then passes it as the first argument of the delegate's o.
        return ((f_2)this.delegate).o(this.w(animationVector, animationVector2, animationVector3), animationVector, animationVector2, animationVector3);
    }

    @Override
    public void k() {
        // A k with no open g is reported through s_2.c before count is decremented.
        if (this.count <= 0) {
            s_2.c("OffsetApplier up called with no corresponding down");
        }
        --this.count;
        ((c)this.delegate).k();
    }

    @Override
    public int l() {
        return this.offset;
    }

    @Override
    public void m(final Object o, final Function2 twoArgFunction) {
        ((c)this.delegate).m(o, twoArgFunction);
    }

    public byte getCell(final int n, final int n2) {
        // n is the column and n2 the row, matching the layout set up in the constructor.
        return ((byte[][])this.delegate)[n2][n];
    }

    @Override
    public o o(final long n, final o animationVector, final o animationVector2, final o animationVector3) {
        return ((f_2)this.delegate).o(n, animationVector, animationVector2, animationVector3);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
        final View view2 = (View)this.delegate;
        // Example: offset 56, count 8 and an inset b of 24 give a height of 80 and a top padding
        // of 32; a negative offset leaves the height unchanged.
        final int b = insets.a.g(519).b;
        final int offset = this.offset;
        if (offset >= 0) {
            view2.getLayoutParams().height = offset + b;
            // Setting the same params again makes the view pick up the new height.
            view2.setLayoutParams(view2.getLayoutParams());
        }
        view2.setPadding(view2.getPaddingLeft(), this.count + b, view2.getPaddingRight(), view2.getPaddingBottom());
        return insets;
    }

    public void setCell(final int n, final int n2, final int n3) {
        ((byte[][])this.delegate)[n2][n] = (byte)n3;
    }

    public void setFlag(final int n, final int n2, final boolean b) {
        ((byte[][])this.delegate)[n2][n] = (byte)(b ? 1 : 0);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 0: {
                final int offset = this.offset;
                final int count = this.count;
                // Each cell adds two characters. Example: the row {1, 0, 5} prints " 1 0  " and
                // then a newline.
                final StringBuilder sb = new StringBuilder(offset * 2 * count + 2);
                for (int i = 0; i < count; ++i) {
                    final byte[] array = ((byte[][])this.delegate)[i];
                    for (int j = 0; j < offset; ++j) {
                        final byte b = array[j];
                        if (b == 0) {
                            sb.append(" 0");
                        }
                        else if (b != 1) {
                            sb.append("  ");
                        }
                        else {
                            sb.append(" 1");
                        }
                    }
                    sb.append('\n');
                }
                return sb.toString();
            }
        }
    }

    @Override
    public long w(final o animationVector, final o animationVector2, final o animationVector3) {
        // Example: count 300 and offset 50 give 350,000,000.
        return 1000000L * (this.h() + this.l());
    }

    @Override
    public o z(final long n, final o animationVector, final o animationVector2, final o animationVector3) {
        return ((f_2)this.delegate).z(n, animationVector, animationVector2, animationVector3);
    }
}
