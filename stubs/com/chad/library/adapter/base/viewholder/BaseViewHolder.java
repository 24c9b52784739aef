// Stand-in for BaseRecyclerViewAdapterHelper's viewholder.BaseViewHolder (the later package of the row
// holder); the 2.x holder in com.chad.library.adapter.base does the work.
package com.chad.library.adapter.base.viewholder;

import android.view.View;

public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
