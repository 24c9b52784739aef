/*
 * Builds a vertical column of button views for the order detail screen and lets callers bind their
 * own IButton objects onto chosen slots. init fills iButtons with fifteen appendButton calls.
 * addButton then wraps each entry in a LandRealButton and appends its view to linCenterOp in list
 * order, so a list index is also a position in the column. Each button setter picks a fixed index,
 * fetches that slot's wrapper through getRealButton, and lets setButtonView copy the caller's
 * state onto it. binding must exist before init runs, and the builder-driven constructor
 * guarantees that order.
 */
package com.garsavel.merchantassistant.base.provider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import helper.ToStringBuilderHelper;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.button.IButton;
import com.garsavel.merchantassistant.base.provider.abs.AbsFooterViewProvider;
import com.garsavel.merchantassistant.databinding.LayoutOrderDetailLandCenterOpBinding;
import com.garsavel.merchantassistant.util.ktExpand.ConvertKt;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class OrderDetailCenterViewProvider extends AbsFooterViewProvider {
    /**
     * Placeholder buttons filled by init. The setters read fixed indices up to 14, so the list
     * must hold at least fifteen entries before any setter runs, or get throws
     * IndexOutOfBoundsException.
     */
    private final List<IButton> iButtons = new ArrayList<>();
    /**
     * Kept for LandRealButton, which creates its view and resolves drawables with this context.
     */
    private final Context context;

    /**
     * Assigned in the builder constructor right after the layout is provided, and null until then.
     */
    private LayoutOrderDetailLandCenterOpBinding binding;

    /**
     * Both provider constructors are private, so this is the only way to create one. A context
     * that is never set stays null and is passed on as is.
     */
    public static final class Builder {
        private Context context;

        private Builder() {}

        /**
         * build the OrderDetailCenterViewProvider
         *
         * @return OrderDetailCenterViewProvider
         */
        public OrderDetailCenterViewProvider build() {
            return new OrderDetailCenterViewProvider(this);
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

    /**
     * Uses slot 0. The other button setters follow the same pattern with their own fixed index: 1,
     * then 5 through 14.
     */
    public void setSettingButton(IButton button) {
        setButtonView(iButtons.get(0).getRealButton(), button);
        setLinVisible();
    }

    public void setMemoButton(IButton button) {
        setButtonView(iButtons.get(1).getRealButton(), button);
        setLinVisible();
    }

    @Override
    public void setDeliveryButton(IButton button) {
        setButtonView(iButtons.get(5).getRealButton(), button);
        setLinVisible();
    }

    @Override
    public void setToPayButton(IButton button) {
        setButtonView(iButtons.get(6).getRealButton(), button);
        setLinVisible();
    }

    public void setAdjustPriceButton(IButton button) {
        setButtonView(iButtons.get(7).getRealButton(), button);
        setLinVisible();
    }

    public void setAttachmentButton(IButton button) {
        setButtonView(iButtons.get(8).getRealButton(), button);
        setLinVisible();
    }

    public void setStopButton(IButton button) {
        setButtonView(iButtons.get(9).getRealButton(), button);
        setLinVisible();
    }

    @Override
    public void setShareButton(IButton button) {
        setButtonView(iButtons.get(10).getRealButton(), button);
        setLinVisible();
    }

    @Override
    public void setLabelPrintButton(IButton button) {
        setButtonView(iButtons.get(11).getRealButton(), button);
        setLinVisible();
    }

    @Override
    public void setPrintButton(IButton button) {
        setButtonView(iButtons.get(12).getRealButton(), button);
        setLinVisible();
    }

    @Override
    public void setAuditButton(IButton button) {
        setButtonView(iButtons.get(13).getRealButton(), button);
        setLinVisible();
    }

    @Override
    public void setSaveButton(IButton button) {
        setButtonView(iButtons.get(14).getRealButton(), button);
        setLinVisible();
    }

    @Override
    public void setTotalNumVisibility(int visibility) {
    }

    @Override
    public void setTotalMoneyText(String text) {
    }

    @Override
    public void setTotalMoneyVisibility(int visibility) {
    }

    @Override
    public void setTotalItemCountUnit(String text) {
    }

    @Override
    public void setTotalMoney(double money) {

    }

    /**
     * Returns without change on a null wrapper or a null caller button. Otherwise the caller's
     * button is handed the wrapper through setRealButton. Visibility, text, enabled state,
     * background color, drawable plus text color, and click listener are then copied onto the
     * wrapper in that order.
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
        firstButton.setBackgroundColor(button.getBackgroundColor());
        // Must run after setBackgroundColor: setBackground replaces the view's background, so the
        // drawable picked there is what stays visible.
        setBackgroundColorAndBackground(firstButton, button);
        firstButton.setOnClickListener(button.getOnClickListener());
    }

    /**
     * Picks the drawable and text color from the enabled state and the text. Example: an enabled
     * button whose text equals the literal below first gets main_text_color, which is then
     * replaced by white text on selector_btn_8. A disabled button with that text gets white text
     * on solid_disable_radius_10. Any other text keeps border_gray_radius_10 with main_text_color
     * when enabled or color_A3 when disabled.
     */
    private void setBackgroundColorAndBackground(IButton firstButton, IButton button) {
        if (button.isEnabled()){
            firstButton.setBackground(R.drawable.border_gray_radius_10);
            firstButton.setTextColor(ResourceUtilsKt.getKMColor(R.color.main_text_color));
        }else{
            firstButton.setBackground(R.drawable.border_gray_radius_10);
            firstButton.setTextColor(ResourceUtilsKt.getKMColor(R.color.color_A3));
        }
        // This branch overrides the colors set just above. The null check only short-circuits,
        // since equals already returns false for null.
        if (button.getText()!=null&&"保存".equals(button.getText())){
            firstButton.setTextColor(Color.WHITE);
            if(button.isEnabled()) {
                firstButton.setBackground(R.drawable.selector_btn_8);
            }else{
                firstButton.setBackground(R.drawable.solid_disable_radius_10);
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * The fifteen calls line up with the setter indices 0 to 14.
     */
    private void init() {
        ToStringBuilderHelper.appendButton(context, iButtons, 8);
        ToStringBuilderHelper.appendButton(context, iButtons, 8);
        ToStringBuilderHelper.appendButton(context, iButtons, 8);
        ToStringBuilderHelper.appendButton(context, iButtons, 8);
        ToStringBuilderHelper.appendButton(context, iButtons, 8);
        ToStringBuilderHelper.appendButton(context, iButtons, 8);
        ToStringBuilderHelper.appendButton(context, iButtons, 8);
        ToStringBuilderHelper.appendButton(context, iButtons, 8);
        ToStringBuilderHelper.appendButton(context, iButtons, 8);
        ToStringBuilderHelper.appendButton(context, iButtons, 8);
        ToStringBuilderHelper.appendButton(context, iButtons, 8);
        ToStringBuilderHelper.appendButton(context, iButtons, 8);
        ToStringBuilderHelper.appendButton(context, iButtons, 8);
        ToStringBuilderHelper.appendButton(context, iButtons, 8);
        ToStringBuilderHelper.appendButton(context, iButtons, 8);
        // addButton skips null entries, so a null in the list would shift every later view up one
        // position relative to its index.
        for (IButton button : iButtons) {
            addButton(button);
        }
        //底部按钮
        binding.conCenterOp.setPadding(ConvertKt.getDp(0),ConvertKt.getDp(0),ConvertKt.getDp(0),ConvertKt.getDp(10));
        binding.linCenter.setVisibility(View.VISIBLE);
    }

    private void setLinVisible(){
    }

    /**
     * 该类为真正的按钮显示
     */
    public static class ButtonView extends AppCompatTextView {
        /**
         * Created non-focusable so the view never takes focus from other views on the screen.
         */
        public ButtonView(Context context) {
            super(context);
            setFocusable(false);
        }
    }

    /**
     * Adapts IButton to a ButtonView. Setters write to the view. getText, getTextColor,
     * getBackgroundColor, getOnClickListener and getContext read the wrapped placeholder, so text
     * set through this wrapper is not what getText returns. isEnabled and getVisibility read the
     * view.
     */
    public class LandRealButton implements IButton {
        private final IButton button;
        /**
         * Created during field initialization, before the constructor body, using the outer
         * provider's context.
         */
        private final ButtonView textView = new ButtonView(context);

        private LandRealButton(IButton button) {
            this.button = button;
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(15);
            setEnabled(button.isEnabled());
            setBackgroundColor(button.getBackgroundColor());
            setTextColor(button.getTextColor());
            setVisibility(button.getVisibility());
            setText(button.getText());
            // Comes after setBackgroundColor, so this drawable replaces the plain color applied a
            // few lines above.
            setBackground(R.drawable.bg_border_radius_10);
            setOnClickListener(button.getOnClickListener());
        }

        @Override
        public void setBackground(int bgRes) {
            // Resolved with the context's theme so theme attributes inside the drawable apply.
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(),bgRes,context.getTheme());
            textView.setBackground(drawable);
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

        /**
         * Returns itself, ending the chain of real buttons. setRealButton and setContext ignore
         * their arguments.
         */
        @Override
        public IButton getRealButton() {
            return this;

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
     * Order matters: the delegated constructor provides the layout, binding is then bound to
     * getProvideContent(), and init runs last because addButton and the padding call dereference
     * binding.
     */
    private OrderDetailCenterViewProvider(Builder builder) {
        this(builder.context, R.layout.layout_order_detail_land_center_op);
        //将binding与viewprovider布局绑定
        binding = LayoutOrderDetailLandCenterOpBinding.bind(getProvideContent());
        init();
    }

    private OrderDetailCenterViewProvider(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    /**
     * get a new OrderDetailCenterViewProvider builder
     *
     * @return the builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Wraps the placeholder and links it back via setRealButton. It then forces the wrapper
     * enabled regardless of the placeholder's state and appends the view to linCenterOp.
     */
    private void addButton(IButton button) {
        if (button == null) {
            return;
        }
        LandRealButton landRealButton = new LandRealButton(button);
        button.setRealButton(landRealButton);
        landRealButton.setEnabled(true);
        TextView textView = landRealButton.textView;
        textView.setFocusable(false);

        // A freshly created view has no layout params yet, so the new ones are normally used: full
        // width and 40 dp tall, with 10 dp side margins and 5 dp top and bottom margins.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)textView.getLayoutParams();
        if (layoutParams==null) {
            layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, dipToPx(40));
        }
        layoutParams.setMargins(dipToPx(10),dipToPx(5),dipToPx(10),dipToPx(5));
        textView.setLayoutParams(layoutParams);
        binding.linCenterOp.addView(landRealButton.textView);
    }

    /**
     * Empties linCenterOpTop first, so only the latest image shows. It is sized 59 by 51 dp,
     * pinned to the top and centered horizontally.
     */
    public void setImageView(ImageView imageView){

        LinearLayout.LayoutParams laytp  = new LinearLayout.LayoutParams(ConvertKt.getDp(59), ConvertKt.getDp(51));
        laytp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(laytp);
        binding.linCenterOpTop.removeAllViews();
        binding.linCenterOpTop.addView(imageView);

    }

    private static int dipToPx(int dpValue) {
        return ConvertKt.getDp(dpValue);
    }
}
