/*
 * A text field for entering a price that blocks presses and disables itself on focus whenever
 * canModifyPrice returns true for the set order kind, and shows or hides a companion image as the
 * typed value crosses zero. The constructor routes touch, focus and text events through the static
 * handle methods to the private checks. A null order kind skips every restriction, so setOrderKind
 * must be called before they apply. setPriceGrant governs both the image and the field's own
 * visibility.
 */
package com.garsavel.merchantassistant.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper;
import com.garsavel.merchantassistant.util.FilterBean;

public class PriceEditText extends AppCompatEditText {

    private ImageView givingIv;
    private OrderKind orderKind;
    private boolean priceGrant;
    private OnCustomFocusListener onCustomFocusListener;

    public PriceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSelectAllOnFocus(true);
        // Returning true consumes the event, so the field ignores the press whenever checkTouch
        // returns true.
        setOnTouchListener((v, event) -> handleTouch(this, v, event));
        setOnFocusChangeListener((v, hasFocus) -> handleFocusChange(this, v, hasFocus));
        addTextChangedListener(new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                if (givingIv != null) {
                    // Empty text falls to the else branch and hides the image; "0" or "-5" parse
                    // to at most zero and show it only with priceGrant, while "12.5" hides it.
                    // Without priceGrant a non-positive value leaves the image as it was.
                    if (text.toString().length() > 0 && FilterBean.stringToDouble(text.toString()) <= 0) {
                        if (priceGrant) givingIv.setVisibility(View.VISIBLE);
                    } else if (givingIv.getVisibility() == VISIBLE) {
                        givingIv.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Forwards a focus change from the focus listener.
     *
     * @param priceEditText the price input field
     */
    public static void handleFocusChange(PriceEditText priceEditText, View view, boolean hasFocus) {
        priceEditText.onFocusChanged(view, hasFocus);
    }

    /**
     * Forwards a touch event from the touch listener.
     *
     * @param priceEditText the price input field
     */
    public static boolean handleTouch(PriceEditText priceEditText, View view, MotionEvent event) {
        return priceEditText.checkTouch(view, event);
    }

    public static ImageView getGivingIv(PriceEditText priceEditText) {
        return priceEditText.givingIv;
    }

    public static boolean isPriceGrant(PriceEditText priceEditText) {
        return priceEditText.priceGrant;
    }

    private boolean canModifyPrice() {
        if (ErpVersionType.isYunFan() && orderKind == OrderKind.PEISONGCHUKU) {
            // For this version and order kind the result is true unless the setting equals "1"
            // (case ignored) and the save grant check also passes.
            return !"1".equalsIgnoreCase(SysSettingHelper.INSTANCE.getBusParamDSDePriChan())
                    || !OperatorGrantHelper.checkSaveGrant(orderKind);
        }
        // In every other case the result is true exactly when the price grant check fails.
        return !OperatorGrantHelper.checkPriceGrant(orderKind);
    }

    private boolean checkTouch(View view, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_DOWN && orderKind != null && canModifyPrice();
    }

    private void onFocusChanged(View view, boolean hasFocus) {
        if (hasFocus && orderKind != null && canModifyPrice()) {
            // Nothing here enables the field again. The custom listener below still hears every
            // focus change, gained or lost, whether or not the field was disabled.
            setEnabled(false);
        }
        if (onCustomFocusListener != null) {
            onCustomFocusListener.onFocus(hasFocus);
        }
    }

    public void setGivingIv(ImageView givingIv) {
        this.givingIv = givingIv;
    }

    public void setOnCustomFocusListener(OnCustomFocusListener onCustomFocusListener) {
        this.onCustomFocusListener = onCustomFocusListener;
    }

    public void setOrderKind(OrderKind orderKind) {
        this.orderKind = orderKind;
    }

    public void setPriceGrant(boolean priceGrant) {
        this.priceGrant = priceGrant;
        // Passing true does not make a hidden field visible again.
        if (!priceGrant) setVisibility(GONE);
    }

    public interface OnCustomFocusListener {
        void onFocus(Boolean hasFocus);
    }
}
