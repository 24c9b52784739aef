/*
 * Extends k1_2 with the given context and parent, and additionally keeps the b_2 source in field
 * m.
 */
package androidx.paging.compose;

import androidx.paging.d1_2;
import androidx.paging.k1_2;

import execution.ExecutionContext;

public final class a_2
extends k1_2 {
    public final b_2 m;
    public a_2(b_2 source, ExecutionContext context, d1_2 parent) {
        super(context, parent);
        this.m = source;
    }
}
