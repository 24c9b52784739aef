/*
 * Holds a button's state (text, colors, enabled, visibility, click listener, context) apart from
 * any view and forwards each change to a real IButton once setRealButton attaches one. Every
 * setter stores the value first, so values set earlier are kept, but setRealButton itself pushes
 * nothing to the new button. After a change to text color, enabled state, background color or
 * background, setLandButtonStatus reapplies the orientation styling while
 * CartPrefs.screenOrientation is set, overriding what was just forwarded. Instances come from
 * Builder via newBuilder.
 */
package com.garsavel.merchantassistant.base.button;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;

import app.config.CartPrefs;

public class Button implements IButton {
    private boolean enabled;
    private int visibility;
    private int backgroundColor;
    private int textColor;
    private String text;
    private View.OnClickListener clickListener;
    private Context context;
    /**
     * Null until setRealButton is called; each setter checks it before forwarding.
     */
    private IButton button;


    /**
     * Runs before any real button exists, so the setters here only copy the builder values into
     * fields.
     */
    private Button(Builder builder) {
        setEnabled(builder.enable);
        setVisibility(builder.visibility);
        setOnClickListener(builder.clickListener);
        setBackgroundColor(builder.backgroundColor);
        setTextColor(builder.textColor);
        setContext(builder.context);
        setText(builder.text);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    @Override
    public void setText(String text) {
        this.text = text;
        if (button != null) {
            button.setText(text);
        }
    }

    @Override
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        if (button != null) {
            button.setTextColor(textColor);
            // Called after forwarding so the orientation style wins; e.g. with that flag set,
            // setTextColor on an enabled button ends with main_text_color rather than the given
            // color.
            setLandButtonStatus();
        }
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (button != null) {
            button.setEnabled(enabled);
            setLandButtonStatus();
        }
    }

    /**
     * Does nothing unless CartPrefs.screenOrientation is true. Enabled and disabled states share
     * the gray border and differ only in text color; a button whose text is exactly "保存" then gets
     * white text and a filled background chosen by the enabled state.
     */
    private void setLandButtonStatus() {
        if (CartPrefs.screenOrientation) {
            if (isEnabled()) {
                button.setBackground(R.drawable.border_gray_radius_10);
                button.setTextColor(ResourceUtilsKt.getKMColor(R.color.main_text_color));
            } else {
                button.setBackground(R.drawable.border_gray_radius_10);
                button.setTextColor(ResourceUtilsKt.getKMColor(R.color.color_A3));
            }

            if (getText() != null && "保存".equals(getText())) {
                button.setTextColor(Color.WHITE);
                if (isEnabled()) {
                    button.setBackground(R.drawable.selector_btn_8);
                } else {
                    button.setBackground(R.drawable.solid_disable_radius_10);

                }
            }
        }
    }



    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setVisibility(int visibility) {
        this.visibility = visibility;
        if (button != null) {
            button.setVisibility(visibility);
        }

    }

    @Override
    public int getVisibility() {
        return visibility;
    }

    @Override
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        if (button != null) {
            button.setBackgroundColor(color);
            setLandButtonStatus();
        }
    }

    /**
     * Unlike the other setters the resource id is not stored, so it has effect only when a real
     * button is already attached.
     */
    @Override
    public void setBackground(int resId) {
        if (button != null) {
            button.setBackground(resId);
            setLandButtonStatus();
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        if (button != null) {
            button.setOnClickListener(listener);
        }
    }

    @Override
    public void setRealButton(IButton button) {
        this.button = button;
    }

    @Override
    public int getTextColor() {
        return textColor;
    }

    @Override
    public int getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        return clickListener;
    }

    @Override
    public IButton getRealButton() {
        return button;
    }

    @Override
    public String getText() {
        return text;
    }

    /**
     * Returns the same field as getRealButton.
     */
    public IButton getButton() {
        return button;
    }

    public static final class Builder {
        private boolean enable;
        private int visibility;
        private int backgroundColor;
        private int textColor;
        private String text;
        private View.OnClickListener clickListener;
        private final Context context;

        private Builder(Context context) {
            this.context = context;
            // Enabled defaults to true; visibility and both colors default to 0 (0 is
            // View.VISIBLE), while text and listener default to null.
            this.enable = true;
        }

        public Builder enable(boolean val) {
            enable = val;
            return this;
        }

        public Builder visibility(int val) {
            visibility = val;
            return this;
        }

        public Builder backgroundColor(int val) {
            backgroundColor = val;
            return this;
        }

        public Builder textColor(int val) {
            textColor = val;
            return this;
        }

        public Builder text(String val) {
            text = val;
            return this;
        }

        public Builder clickListener(View.OnClickListener val) {
            clickListener = val;
            return this;
        }

        /**
         * Each call creates a new Button from the builder's current values.
         */
        public Button build() {
            return new Button(this);
        }
    }
}
