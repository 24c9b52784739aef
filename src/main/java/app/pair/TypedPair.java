/*
 * Immutable holder for two results of the same type and an integer position, printed as
 * first/second/position.
 */
package app.pair;

import com.google.zxing.i_2;

public final class TypedPair {
    public final i_2 first;
    public final i_2 second;
    public final int position;

    public TypedPair(i_2 zXingResult, i_2 zXingResult2, int i) {
        this.first = zXingResult;
        this.second = zXingResult2;
        this.position = i;
    }

    public String toString() {
        return this.first + "/" + this.second + '/' + this.position;
    }
}
