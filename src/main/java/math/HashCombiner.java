/*
 * Overflow wraps as Java int arithmetic does. For example, combine(7, 3, 2, 1) is 2 * 4 + 1 = 9.
 */
package math;

/**
 * One step of the weighted pixel differences that the gradient filters add up.
 */
public final class HashCombiner {

    private HashCombiner() {
    }

    /** weight * (a - b) + acc. */
    public static int combine(int a, int b, int weight, int acc) {
        return weight * (a - b) + acc;
    }
}
