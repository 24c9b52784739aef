/*
 * Contract shared by the Button state holder and the view-backed button it forwards to: text,
 * colors, background, enabled state, visibility, click listener and context, plus setRealButton
 * and getRealButton for linking a holder to the instance that actually displays it.
 */
package com.garsavel.merchantassistant.base.button;

import android.content.Context;
import android.view.View;

public interface IButton {
    void setText(String text);

    void setTextColor(int color);

    String getText();

    int getTextColor();

    void setEnabled(boolean enabled);

    void setVisibility(int visibility);

    int getVisibility();

    void setBackgroundColor(int color);

    void setBackground(int resId);

    void setOnClickListener(View.OnClickListener listener);

    void setContext(Context context);

    Context getContext();

    boolean isEnabled();

    int getBackgroundColor();

    void setRealButton(IButton button);

    IButton getRealButton();

    View.OnClickListener getOnClickListener();
}
