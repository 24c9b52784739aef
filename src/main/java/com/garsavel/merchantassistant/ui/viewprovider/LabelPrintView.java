/*
 * Provides a single price-label print button for an order-detail screen; its enabled state and
 * colours follow the IStateView callbacks. The builder carries only an AppContext. Construction
 * builds the button from that context, styles it as clickable, and wires its click to
 * dispatchClick, which forwards to the listener most recently stored by setOnClickListener.
 * Because the button's own listener is fixed once and delegates to a field, the outside listener
 * can be set or replaced at any time after build. New states disable the button in the Manual and
 * Original modes but enable it in NoAudit. Audited and Saved states enable it, and the remaining
 * states leave it unchanged.
 */
package com.garsavel.merchantassistant.ui.viewprovider;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.AppContext;
import com.garsavel.merchantassistant.base.button.Button;
import com.garsavel.merchantassistant.base.button.IButton;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.state.IStateView;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;
import com.garsavel.merchantassistant.util.theme.ThemeUtil;

import app.config.CartPrefs;

public class LabelPrintView implements IStateView<IButton> {
  private final Context context;
  private IButton                   buttonView;
  private View.OnClickListener onClickListener;

  /**
   * appContext must have been set on the builder, otherwise calling getContext here dereferences
   * null.
   */
  private LabelPrintView(Builder builder) {
    context = builder.appContext.getContext();
    init();
  }

  private void createButton() {
    // With a null Context no button is built and buttonView stays null, which init checks before
    // wiring the click.
    if (context != null) {
      buttonView = Button.newBuilder(context)
          .text("价签打印")
          .backgroundColor(context.getResources().getColor(R.color.white))
          .textColor((Integer)(ThemeUtil.INSTANCE.getCustomBackground(context,R.attr.theme_main_color)))
          .build();
      setCanClick();
    }
  }

  private void init() {
    createButton();
    if (buttonView != null) {
      // The lambda reads onClickListener at click time, so a listener set after construction still
      // takes effect.
      buttonView.setOnClickListener(view -> dispatchClick(view));
    }
  }

  /**
   * Clicks that arrive before setOnClickListener, or after null was passed to it, are ignored.
   */
  private void dispatchClick(View view) {
    if (onClickListener != null) {
      onClickListener.onClick(view);
    }
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Sets the theme main colour as text first. When CartPrefs.screenOrientation is true, that text
   * colour is replaced by main_text_color on a gray rounded border; otherwise the background is
   * white.
   */
  private void setCanClick() {
    buttonView.setEnabled(true);
    buttonView.setTextColor((Integer)ThemeUtil.INSTANCE.getCustomBackground(context,R.attr.theme_main_color));
    if (CartPrefs.screenOrientation){
      buttonView.setBackground(R.drawable.border_gray_radius_10);
      buttonView.setTextColor(ResourceUtilsKt.getKMColor(R.color.main_text_color));
    }else{
      buttonView.setBackgroundColor(
              context.getResources().getColor(R.color.white));
    }
  }

  /**
   * The disabled look uses color_A3 text in both branches; only the background depends on
   * CartPrefs.screenOrientation.
   */
  private void setCanNotClick() {
    buttonView.setEnabled(false);
    buttonView.setTextColor(context.getResources().getColor(R.color.color_A3));
    if (CartPrefs.screenOrientation){
      buttonView.setBackground(R.drawable.border_gray_radius_10);
    }else{
      buttonView.setBackgroundColor(
              context.getResources().getColor(R.color.white));
    }
  }

  @Override
  public void setAuditedForManual() {
    setCanClick();
  }

  @Override
  public void setAuditedForNoAudit() {
    setCanClick();
  }

  @Override
  public void setAuditedForOriginal() {
    setCanClick();
  }

  /**
   * The content, goods and no-goods states leave the button's current enabled state untouched.
   */
  @Override
  public void setContentChangedForManual() {
  }

  @Override
  public void setContentChangedForNoAudit() {
  }

  @Override
  public void setContentChangedForOriginal() {
  }

  @Override
  public void setHasGoodsForManual() {
  }

  @Override
  public void setHasGoodsForNoAudit() {
  }

  @Override
  public void setHasGoodsForOriginal() {
  }

  @Override
  public void setHasNotGoodsForManual() {
  }

  @Override
  public void setHasNotGoodsForNoAudit() {
  }

  @Override
  public void setHasNotGoodsForOriginal() {
  }

  /**
   * For example, a new order in NoAudit mode enables printing at once, while Manual and Original
   * stay disabled until an Audited or Saved state arrives.
   */
  @Override
  public void setNewForManual() {
    setCanNotClick();
  }

  @Override
  public void setNewForNoAudit() {
    setCanClick();
  }

  @Override
  public void setNewForOriginal() {
    setCanNotClick();
  }

  /**
   * The listener is stored, not attached to the button, and is read on each click through
   * dispatchClick.
   */
  public void setOnClickListener(View.OnClickListener onClickListener) {
    this.onClickListener = onClickListener;
  }

  @Override
  public void setSavedForManual() {
    setCanClick();
  }

  @Override
  public void setSavedForNoAudit() {
    setCanClick();
  }

  @Override
  public void setSavedForOriginal() {
    setCanClick();
  }

  @NonNull
  @Override public IButton getProvideContent() {
    return buttonView;
  }

  public static final class Builder {
    private AppContext<? extends BaseOrderDetailAty> appContext;

    private Builder() {
    }

    public Builder appContext(AppContext<? extends BaseOrderDetailAty> appContext) {
      this.appContext = appContext;
      return this;
    }

    public LabelPrintView build() {
      return new LabelPrintView(this);
    }
  }
}
