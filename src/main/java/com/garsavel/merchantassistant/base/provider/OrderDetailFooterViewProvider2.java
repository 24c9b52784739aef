/*
 * Builds a footer that shows order totals next to a row of equal-width buttons, and refreshes the
 * totals when an observed CountAmtEvent arrives. init fills iButtons with eight appendButton
 * calls, and addButton wraps each entry in a RealButton placed in binding.lin. The row is then
 * hidden. Each button setter maps its role to a fixed index, copies the caller's state onto that
 * slot's wrapper through setButtonView, and reveals the row, so the row stays hidden until at
 * least one button is set. Totals come either from the setters one value at a time or from update
 * for a whole event.
 */
package com.garsavel.merchantassistant.base.provider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import helper.ToStringBuilderHelper;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.button.IButton;
import com.garsavel.merchantassistant.base.provider.abs.AbsFooterViewProvider;
import com.garsavel.merchantassistant.bean.CountAmtEvent;
import com.garsavel.merchantassistant.databinding.LayoutFooterItem2Binding;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class OrderDetailFooterViewProvider2 extends AbsFooterViewProvider {
    /**
     * Placeholders from init. Setters read indices 0 to 7, so the list needs at least eight
     * entries. Slot order in the row: share 0, label print 1, print 3, audit 4, save 5, delivery
     * 6, to pay 7.
     */
    private final List<IButton> iButtons = new ArrayList<>();
    private final Context context;

    /**
     * Assigned in the builder constructor before init, which adds views to it.
     */
    private LayoutFooterItem2Binding binding;

    /**
     * Only way to create the provider, since both of its constructors are private.
     */
    public static final class Builder {
        private Context context;

        private Builder() {}

        /**
         * build the OrderDetailFooterViewProvider2
         *
         * @return OrderDetailFooterViewProvider2
         */
        public OrderDetailFooterViewProvider2 build() {
            return new OrderDetailFooterViewProvider2(this);
        }

        /**
         * set the context for viewProvider
         *
         * @param val the context
         * @return Builder
         */
        public Builder context(Context val) {
            context = val;
            return this;
        }
    }

    @Override
    public void setSaveButton(IButton button) {
        setButtonView(iButtons.get(5).getRealButton(), button);
        setLinVisible();
    }

    @Override
    public void setPrintButton(IButton button) {
        setButtonView(iButtons.get(3).getRealButton(), button);
        setLinVisible();
    }

    @Override
    public void setToPayButton(IButton button) {
        setButtonView(iButtons.get(7).getRealButton(), button);
        setLinVisible();
    }

    @Override
    public void setLabelPrintButton(IButton button) {
        setButtonView(iButtons.get(1).getRealButton(), button);
        setLinVisible();
    }

    @Override
    public void setAuditButton(IButton button) {
        setButtonView(iButtons.get(4).getRealButton(), button);
        setLinVisible();
    }

    @Override
    public void setShareButton(IButton button) {
        setButtonView(iButtons.get(0).getRealButton(), button);
        setLinVisible();
    }

    @Override
    public void setDeliveryButton(IButton button) {
        setButtonView(iButtons.get(6).getRealButton(), button);
        setLinVisible();
    }

    /**
     * The number, its unit and the separating comma are shown or hidden together, so no stray
     * comma is left behind.
     */
    @Override
    public void setTotalNumVisibility(int visibility) {
        binding.tvTotalNum.setVisibility(visibility);
        binding.tvNumUnit.setVisibility(visibility);
        binding.tvComma.setVisibility(visibility);
    }

    @Override
    public void setTotalMoneyText(String text) {
        binding.ttm.setText(text);
    }

    @Override
    public void setTotalMoneyVisibility(int visibility) {
        binding.relTotalMoney.setVisibility(visibility);
    }

    @Override
    public void setTotalItemCountUnit(String text) {
        binding.tvUnit.setText(text);
    }

    /**
     * Formatted with displayAmt, the same formatter update uses for tvTotalMoney.
     */
    @Override
    public void setTotalMoney(double money) {
        binding.tvTotalMoney.setText(PriceNumberHelper.displayAmt(money));
    }

    /**
     * Returns on a null wrapper or a null caller button. This version copies the caller's text
     * color and background color directly and applies no drawable.
     */
    private void setButtonView(IButton firstButton, IButton button) {
        if (firstButton == null) {
            return;
        }
        if (button == null) {
            return;
        }
        //将按钮和IButton绑定起来
        button.setRealButton(firstButton);
        firstButton.setVisibility(button.getVisibility());
        firstButton.setText(button.getText());
        firstButton.setEnabled(button.isEnabled());
        firstButton.setTextColor(button.getTextColor());
        firstButton.setBackgroundColor(button.getBackgroundColor());
        firstButton.setOnClickListener(button.getOnClickListener());
    }

    /**
     * Only writes when the row is not already visible; init leaves it GONE.
     */
    private void setLinVisible() {
        if (binding.lin.getVisibility() != View.VISIBLE) {
            binding.lin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Observer callback. Any argument that is not a CountAmtEvent is ignored. Counts go through
     * displayQty and the amount through displayAmt.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg != null && arg instanceof CountAmtEvent) {
            CountAmtEvent totalBean = (CountAmtEvent) arg;
            binding.tvTotalItem.setText(PriceNumberHelper.displayQty(totalBean.getTotalCount()));
            binding.tvTotalMoney.setText(PriceNumberHelper.displayAmt(totalBean.getTotalAmt()));
            binding.tvTotalNum.setText(PriceNumberHelper.displayQty(totalBean.getTotalNum()));
        }
    }

    private void init() {
        ToStringBuilderHelper.appendButton(context, iButtons, 8);
        ToStringBuilderHelper.appendButton(context, iButtons, 8);
        ToStringBuilderHelper.appendButton(context, iButtons, 8);
        ToStringBuilderHelper.appendButton(context, iButtons, 8);
        ToStringBuilderHelper.appendButton(context, iButtons, 8);
        ToStringBuilderHelper.appendButton(context, iButtons, 8);
        ToStringBuilderHelper.appendButton(context, iButtons, 8);
        ToStringBuilderHelper.appendButton(context, iButtons, 8);
        for (IButton button : iButtons) {
            addButton(button);
        }

        // Hidden after all buttons are added; the first button setter shows it again.
        binding.lin.setVisibility(View.GONE);
    }

    /**
     * 该类为真正的按钮显示
     */
    public class ButtonView extends AppCompatTextView {

        /**
         * Divider color, parsed once per view instead of on each draw.
         */
        private final Paint paint = new Paint();

        public ButtonView(Context context) {
            super(context);
            setFocusable(false);
            paint.setColor(Color.parseColor("#CACACC"));
        }

        /**
         * Draws a divider at the right edge, inset by dp10 at top and bottom. Example: if dp10
         * resolves to 20 px and the view is 100 px tall, the line runs from y 20 to y 80 in the
         * last pixel column.
         */
        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int widthPx = getWidth();
            int heightPx = getHeight();
            canvas.drawLine(widthPx - 1, (int) context.getResources().getDimension(R.dimen.dp10), widthPx, heightPx - (int) context.getResources().getDimension(R.dimen.dp10), paint);
        }
    }

    /**
     * Setters write to the ButtonView. Apart from isEnabled and getVisibility, the getters read
     * the wrapped placeholder. No background drawable is applied at construction, and text is 18
     * sp.
     */
    public class RealButton implements IButton {
        private final IButton button;
        private final ButtonView textView = new ButtonView(context);

        private RealButton(IButton button) {
            this.button = button;
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(18);
            setEnabled(button.isEnabled());
            setBackgroundColor(button.getBackgroundColor());
            setTextColor(button.getTextColor());
            setVisibility(button.getVisibility());
            setText(button.getText());
            setOnClickListener(button.getOnClickListener());
        }

        @Override
        public void setBackground(int bgRes) {
            textView.setBackground(context.getResources().getDrawable(bgRes));
        }

        @Override
        public IButton getRealButton() {
            return this;
        }

        @Override
        public boolean isEnabled() {
            return textView.isEnabled();
        }

        @Override
        public int getTextColor() {
            return button.getTextColor();
        }

        @Override
        public String getText() {
            return button.getText();
        }

        @Override
        public int getVisibility() {
            return textView.getVisibility();
        }

        @Override
        public int getBackgroundColor() {
            return button.getBackgroundColor();
        }

        @Override
        public View.OnClickListener getOnClickListener() {
            return button.getOnClickListener();
        }

        @Override
        public Context getContext() {
            return button.getContext();
        }

        @Override
        public void setContext(Context context) {

        }

        @Override
        public void setRealButton(IButton button) {

        }

        @Override
        public void setText(String text) {
            textView.setText(text);
        }

        @Override
        public void setTextColor(int color) {
            textView.setTextColor(color);
        }

        @Override
        public void setVisibility(int visibility) {
            textView.setVisibility(visibility);
        }

        @Override
        public void setBackgroundColor(int i) {
            textView.setBackgroundColor(i);
        }

        @Override
        public void setOnClickListener(View.OnClickListener onClickListener) {
            textView.setOnClickListener(onClickListener);
        }

        @Override
        public void setEnabled(boolean b) {
            textView.setEnabled(b);
        }
    }

    /**
     * binding is bound to the provided content before init, because init adds views to binding.lin
     * and hides it.
     */
    private OrderDetailFooterViewProvider2(Builder builder) {
        this(builder.context, R.layout.layout_footer_item2);
        //将binding与viewprovider布局绑定
        binding = LayoutFooterItem2Binding.bind(getProvideContent());
        init();
    }

    private OrderDetailFooterViewProvider2(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    /**
     * get a new OrderDetailFooterViewProvider2 builder
     *
     * @return the builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Width 0 with weight 1 gives every visible button an equal share of the row. LinearLayout
     * leaves GONE buttons out of the split, so the remaining buttons widen.
     */
    private void addButton(IButton button) {
        if (button == null) {
            return;
        }
        RealButton realButton = new RealButton(button);
        button.setRealButton(realButton);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT);
        //设置按钮为等宽
        layoutParams.weight = 1;
        realButton.textView.setFocusable(false);
        binding.lin.addView(realButton.textView, layoutParams);
    }
}
