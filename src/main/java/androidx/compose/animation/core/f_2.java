/*
 * Declares queries indexed by a long time: f gives a value, b an o, c a flag.
 */
package androidx.compose.animation.core;

public interface f_2 {
    long d();

    Object g();

    v1_2 e();

    Object f(long time);

    o b(long time);

    boolean a();

    boolean c(long time);
}
