/*
 * Keeps one int b that serves two roles: a duration in milliseconds for the animation methods, and
 * a running hash accumulator for b(Object). z returns initialValue until the duration has elapsed
 * and targetValue from then on, both velocity methods return initialVelocity unchanged, and w
 * gives the duration in nanoseconds. hashCode exposes the accumulator only when a is 1.
 */
package androidx.compose.animation.core;

import markers.VariantMarker;

public final class f2_2 implements z1_2 {
    /**
     * Read only by hashCode: 1 returns b, and every other value uses the identity hash. The marker
     * constructor sets it to 5.
     */
    public final int a;
    /**
     * Starts at 0 with the single-argument constructor.
     */
    public int b;

    public f2_2(int kind) {
        this.a = kind;
    }

    public f2_2(int durationMillis, int kind) {
        this.a = kind;
        this.b = durationMillis;
    }

    @Override
    public int h() {
        return this.b;
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public int l() {
        return 0;
    }

    // Mixes obj into b with factor 37; arrays are mixed element by element, object arrays recursively.
    public void b(Object obj) {
        // Null multiplies by 37 and adds nothing, so with b=2 the result is 74, the same as a zero
        // element.
        if (obj == null) {
            this.b *= 37;
            return;
        }
        if (obj.getClass().isArray()) {
            boolean isLongArray = obj instanceof long[];
            int i = 0;
            if (isLongArray) {
                long[] longs = (long[]) obj;
                for (; i < longs.length; i++) {
                    long value = longs[i];
                    // XORs the high 32 bits into the low ones before truncating, so both halves of
                    // the long affect the hash.
                    this.b = this.b * 37 + (int) (value ^ value >> 32);
                }
            } else if (obj instanceof int[]) {
                int[] ints = (int[]) obj;
                for (; i < ints.length; i++) {
                    int value = ints[i];
                    this.b = this.b * 37 + value;
                }
            } else if (obj instanceof short[]) {
                short[] shorts = (short[]) obj;
                for (; i < shorts.length; i++) {
                    short value = shorts[i];
                    this.b = this.b * 37 + value;
                }
            } else if (obj instanceof char[]) {
                char[] chars = (char[]) obj;
                for (; i < chars.length; i++) {
                    char value = chars[i];
                    this.b = this.b * 37 + value;
                }
            } else if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                for (; i < bytes.length; i++) {
                    byte value = bytes[i];
                    this.b = this.b * 37 + value;
                }
            } else if (obj instanceof double[]) {
                double[] doubles = (double[]) obj;
                for (; i < doubles.length; i++) {
                    long doubleToLongBits = Double.doubleToLongBits(doubles[i]);
                    this.b = this.b * 37 + (int) (doubleToLongBits ^ doubleToLongBits >> 32);
                }
            } else if (obj instanceof float[]) {
                float[] floats = (float[]) obj;
                for (; i < floats.length; i++) {
                    float value = floats[i];
                    int scaled = this.b * 37;
                    // Same as b*37 plus the float's raw bits; int overflow wraps silently here and
                    // in every other branch.
                    this.b = Float.floatToIntBits(value) + scaled;
                }
            } else if (obj instanceof boolean[]) {
                boolean[] booleans = (boolean[]) obj;
                for (; i < booleans.length; i++) {
                    int bit = booleans[i] ? 1 : 0;
                    // True adds 0 and false adds 1; starting from b=1, [true] gives 37 and [false]
                    // gives 38.
                    this.b = this.b * 37 + (bit ^ 1);
                }
            } else {
                Object[] objects = (Object[]) obj;
                for (; i < objects.length; i++) {
                    // Nested arrays are mixed recursively by content, and a null element just
                    // multiplies by 37.
                    b(objects[i]);
                }
            }
            // Arrays never fall through to hashCode, so two arrays with equal contents produce the
            // same accumulator.
            return;
        }
        int scaled = this.b * 37;
        this.b = obj.hashCode() + scaled;
    }

    @Override
    public int hashCode() {
        switch (this.a) {
            case 1:
                return this.b;
            default:
                return super.hashCode();
        }
    }

    @Override
    public o j(o initialValue, o targetValue, o initialVelocity) {
        return initialVelocity;
    }

    @Override
    public o o(long playTimeNanos, o initialValue, o targetValue, o initialVelocity) {
        return initialVelocity;
    }

    @Override
    public o z(long playTimeNanos, o initialValue, o targetValue, o initialVelocity) {
        // Multiplying in long avoids int overflow. With b=300 the threshold is 300,000,000 ns: a
        // play time of 299,999,999 yields initialValue, and 300,000,000 yields targetValue.
        return playTimeNanos < ((long) this.b) * 1000000 ? initialValue : targetValue;
    }

    @Override
    public long w(o initialValue, o targetValue, o initialVelocity) {
        // Uses the same nanosecond scale as the threshold in z, so the reported duration ends
        // exactly where z switches to targetValue.
        return h() * ((long) 1000000);
    }

    public f2_2(VariantMarker marker, int durationMillis) {
        this.a = 5;
        this.b = durationMillis;
    }
}
