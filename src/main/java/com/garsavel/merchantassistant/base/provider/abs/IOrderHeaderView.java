/*
 * Setters for an order header row: enabled and clickable state, detail text, click listener, and
 * whether the divider and the arrow are shown.
 */
package com.garsavel.merchantassistant.base.provider.abs;

import android.view.View;

public interface IOrderHeaderView {

    void setEnabled(boolean enabled);

    void setClickable(boolean clickable);

    void setDetail(String content);

    void setOnItemClickListener(View.OnClickListener listener);

    public void setDivider(boolean divider);

    void setArrows(boolean arrows);
}
