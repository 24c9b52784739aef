/*
 * Wraps an OrderHeaderViewProvider as the titled header row of an order-detail screen and pairs it
 * with a bean of type T that serves as the memento. It follows the same builder-and-forwarding
 * pattern as GoodsLocationView. It adds an optional OnBranchChangeListener, which is told each
 * time the bean is set or restored. The builder's title, detail, arrows and divider are applied
 * when build() runs. Clickability is forced on at construction, so setOnItemClickListener
 * registers by default.
 */
package com.garsavel.merchantassistant.ui.viewprovider;

import android.view.View;

import androidx.annotation.NonNull;

import com.garsavel.merchantassistant.base.AppContext;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.provider.OrderHeaderViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.IOrderHeaderView;
import com.garsavel.merchantassistant.base.provider.abs.ViewProvider;
import com.garsavel.merchantassistant.base.state.IState;
import com.garsavel.merchantassistant.module.function.momento.IOrderMemento;

/**
 * 订单头部视图
 */
public class HeaderView<T> extends ViewProvider implements IOrderHeaderView, IOrderMemento<T>, IState{
  private final OrderHeaderViewProvider viewProvider;
  private       T                       bean;
  private       OnBranchChangeListener<T> onBranchChangeListener;

  /**
   * setBean runs here before any listener can be attached, so the initial bean from the builder
   * never reaches an OnBranchChangeListener.
   */
  private HeaderView(@NonNull Builder<T> builder) {
    super(builder.appContext.getContext());
    viewProvider = new OrderHeaderViewProvider.Builder()
        .setTitle(builder.title)
        .setDetail(builder.detail)
        .build(builder.appContext.getContext());
    setBean(builder.bean);
    setClickable(true);
    setArrows(builder.arrows);
    setDivider(builder.divider);
  }

  public static <T> Builder<T> newBuilder(@NonNull AppContext<? extends BaseOrderDetailAty> appContext,
      @NonNull String title) {
    return new Builder<>(appContext, title);
  }

  @Override public T createMemento() {
    return bean;
  }

  public T getBean() {
    return bean;
  }

  public String getDetail() {
    return viewProvider.getDetail();
  }

  /**
   * Restoring goes through setBean, so the branch listener fires with the restored bean just as it
   * does for a direct set.
   */
  @Override public void restoreMemento(@NonNull T bean) {
    setBean(bean);
  }

  @Override public void setArrows(boolean arrows) {
    viewProvider.setArrows(arrows);
  }

  /**
   * The listener is notified on every call, including when the same bean is set again or when the
   * bean is null.
   */
  public void setBean(T bean) {
    this.bean = bean;
    if (onBranchChangeListener != null) {
      onBranchChangeListener.onChange(bean);
    }
  }

  @Override public void setClickable(boolean clickable) {
    viewProvider.setClickable(clickable);
  }

  @Override public void setDetail(String detail) {
    viewProvider.setDetail(detail);
  }

  @Override public void setDivider(boolean divider) {
    viewProvider.setDivider(divider);
  }

  @Override public void setEnabled(boolean enabled) {
    viewProvider.setEnabled(enabled);
  }

  /**
   * Only one listener is kept: a second call replaces the first, and passing null stops
   * notifications.
   */
  public void setOnBranchChangeListener(OnBranchChangeListener<T> listener) {
    this.onBranchChangeListener = listener;
  }

  /**
   * Registration depends on the provider being clickable at call time; if setClickable(false) came
   * first, the listener is dropped.
   */
  @Override public void setOnItemClickListener(View.OnClickListener listener) {
    if (viewProvider.isClickable()) {
      viewProvider.setOnItemClickListener(listener);
    }
  }

  @NonNull
  @Override public View getProvideContent() {
    return viewProvider.getProvideContent();
  }

  /**
   * The title is required through newBuilder; arrows and divider default to true.
   */
  public static final class Builder<T> {
    private final AppContext<? extends BaseOrderDetailAty> appContext;
    private final boolean clickable = true;
    private       T     bean;
    private       String                                 title;
    private       String                                 detail;
    private       boolean                                arrows     = true;
    private       boolean                                divider    = true;

    private Builder(@NonNull AppContext<? extends BaseOrderDetailAty> appContext,
        @NonNull String title) {
      this.appContext = appContext;
      this.title = title;
    }

    public Builder<T> arrows(boolean arrows) {
      this.arrows = arrows;
      return this;
    }

    public Builder<T> bean(T bean) {
      this.bean = bean;
      return this;
    }

    public HeaderView<T> build() {
      return new HeaderView<>(this);
    }

    public Builder<T> detail(String detail) {
      this.detail = detail;
      return this;
    }

    public Builder<T> divider(boolean divider) {
      this.divider = divider;
      return this;
    }

    public Builder<T> title(String title) {
      this.title = title;
      return this;
    }
  }

  /**
   * Receives the bean just stored, which may be null.
   */
  public interface OnBranchChangeListener<T> {
    void onChange(T bean);
  }
}
