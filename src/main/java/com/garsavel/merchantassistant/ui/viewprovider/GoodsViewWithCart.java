/*
 * Inflates the goods row layout with cart, search, OCR, voice and difference buttons and exposes
 * it as a state-aware view. Construction goes through newBuilder, whose flags are passed to a
 * private constructor that binds each button and applies its visibility; the visibility setters
 * can also be called later. Global settings override some of this visibility:
 * CartPrefs.screenOrientation hides cart and search, ErpVersionType.erpIsXiaoWa hides OCR on every
 * call, and ErpVersionType.isYuYun makes the builder ignore the OCR flag. State callbacks only
 * toggle whether cart and search can be clicked. Click listeners attach only to buttons that are
 * enabled when the listener is set.
 */
package com.garsavel.merchantassistant.ui.viewprovider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.provider.LayoutViewProvider;
import com.garsavel.merchantassistant.base.state.IState;
import com.garsavel.merchantassistant.base.state.IStateView;
import com.garsavel.merchantassistant.databinding.LayoutGoodsCartItemBinding;

import app.config.CartPrefs;

public class GoodsViewWithCart extends LayoutViewProvider implements IStateView<View>, IState {
  private final LayoutGoodsCartItemBinding binding;
  private final ImageView cart;
  private final ImageView search;
  private final ImageView imgOCR;
  private final ImageView imgVoice;
  private final ImageView imgDifference;

  private GoodsViewWithCart(Context context,
                            boolean cartBtnVisible,
                            boolean searchBtnVisible,
                            boolean ocrBtnVisible,
                            boolean voiceVisible,
                            boolean differenceVisible) {
    super(context, 0);
    binding = LayoutGoodsCartItemBinding.inflate(LayoutInflater.from(context));
    // Installs the binding root as the content before the tagged EditText lookup that follows.
    setContentView(binding.getRoot());
    // The field is looked up here but focused only after every button is configured.
    EditText editText = getProvideContent().findViewWithTag("tag_EditText");
    cart = binding.tvCart;
    // Each button field must be assigned before its visibility setter runs, because the setters
    // dereference the field.
    setCartBtnVisible(cartBtnVisible);

    search = binding.tvSearch;
    setSearchBtnVisible(searchBtnVisible);

    imgOCR = binding.tvOCR;
    imgVoice = binding.tvVoice;
    imgDifference = binding.tvDifference;
    setOCRBtnVisible(ocrBtnVisible);
    setVoiceBtnVisible(voiceVisible);
    setDifferenceBtnVisible(differenceVisible);

    // 让输入框获取焦点
    if (editText != null) {
      editText.setFocusable(true);
      editText.requestFocus();
    }
  }

  /**
   * Unpacks the builder into the flag constructor. The search flag is always true, because the
   * builder's field is final.
   */
  private GoodsViewWithCart(@NonNull Builder builder) {
    this(builder.context,
            builder.cartBtnVisible,
            builder.searchBtnVisible,
            builder.ocrBtnVisible,
            builder.voiceVisible,
            builder.differenceVisible);
  }

  public static Builder newBuilder(Context context) {
    return new Builder(context);
  }

  @Override
  public void setAuditedForManual() {
    setClickable(false);
  }

  @Override
  public void setAuditedForNoAudit() {
    setClickable(false);
  }

  @Override
  public void setAuditedForOriginal() {
    setClickable(false);
  }

  /**
   * The orientation check runs after the requested visibility is applied. So when
   * CartPrefs.screenOrientation is true, the cart stays GONE: setCartBtnVisible(true) with the
   * flag set ends as GONE.
   */
  public void setCartBtnVisible(boolean cartBtnVisible) {
    cart.setVisibility(cartBtnVisible ? View.VISIBLE : View.GONE);
    if (CartPrefs.screenOrientation) cart.setVisibility(View.GONE);
  }

  /**
   * Only cart and search are toggled; the OCR, voice and difference buttons keep their
   * clickability across state changes.
   */
  @Override
  public void setClickable(boolean clickable) {
    cart.setClickable(clickable);
    search.setClickable(clickable);
  }

  @Override
  public void setContentChangedForManual() {
    setClickable(true);
  }

  @Override
  public void setContentChangedForNoAudit() {
    setClickable(true);
  }

  @Override
  public void setContentChangedForOriginal() {
    setClickable(true);
  }

  public void setDifferenceBtnVisible(boolean differenceVisible) {
    imgDifference.setVisibility(differenceVisible ? View.VISIBLE : View.GONE);
  }

  /**
   * The listener is attached only if the button is enabled at call time; a listener passed while
   * the button is disabled is dropped.
   */
  public void setDifferenceClickListener(View.OnClickListener listener) {
    if (imgDifference != null && imgDifference.isEnabled()) {
      imgDifference.setOnClickListener(listener);
    }
  }

  @Override
  public void setHasGoodsForManual() {
    setClickable(true);
  }

  @Override
  public void setHasGoodsForNoAudit() {
    setClickable(true);
  }

  @Override
  public void setHasGoodsForOriginal() {
    setClickable(true);
  }

  @Override
  public void setHasNotGoodsForManual() {
    setClickable(true);
  }

  @Override
  public void setHasNotGoodsForNoAudit() {
    setClickable(true);
  }

  @Override
  public void setHasNotGoodsForOriginal() {
    setClickable(true);
  }

  @Override
  public void setNewForManual() {
    setClickable(true);
  }

  @Override
  public void setNewForNoAudit() {
    setClickable(true);
  }

  @Override
  public void setNewForOriginal() {
    setClickable(true);
  }

  /**
   * erpIsXiaoWa overrides the argument, so for that case this call can only hide OCR. This check
   * runs on every call, unlike the builder's isYuYun check, which runs once before construction.
   */
  public void setOCRBtnVisible(boolean ocrBtnVisible) {
    if (ErpVersionType.erpIsXiaoWa()) {
      ocrBtnVisible = false;
    }
    imgOCR.setVisibility(ocrBtnVisible ? View.VISIBLE : View.GONE);
  }

  public void setOCRClickListener(View.OnClickListener listener) {
    if (imgOCR.isEnabled()) {
      imgOCR.setOnClickListener(listener);
    }
  }

  /**
   * As with the other buttons, a listener set while search is disabled is never attached.
   */
  public void setOnSearchClickListener(View.OnClickListener listener) {
    if (search.isEnabled()) {
      search.setOnClickListener(listener);
    }
  }

  public void setOnShoppingCartClickListener(View.OnClickListener listener) {
    if (cart.isEnabled()) {
      cart.setOnClickListener(listener);
    }
  }

  @Override
  public void setSavedForManual() {
    setClickable(true);
  }

  @Override
  public void setSavedForNoAudit() {
    setClickable(true);
  }

  @Override
  public void setSavedForOriginal() {
    setClickable(true);
  }

  /**
   * Same ordering as the cart: CartPrefs.screenOrientation being true forces GONE after the
   * requested value is applied.
   */
  public void setSearchBtnVisible(boolean searchBtnVisible) {
    search.setVisibility(searchBtnVisible ? View.VISIBLE : View.GONE);
    if (CartPrefs.screenOrientation) search.setVisibility(View.GONE);
  }

  public void setVoiceBtnVisible(boolean voiceVisible) {
    imgVoice.setVisibility(voiceVisible ? View.VISIBLE : View.GONE);
  }

  public void setVoiceClickListener(View.OnClickListener listener) {
    if (imgVoice != null && imgVoice.isEnabled()) {
      imgVoice.setOnClickListener(listener);
    }
  }

  /**
   * Defaults show cart and search and hide OCR, voice and difference. Search has no setter and
   * stays true.
   */
  public static final class Builder {
    private final Context context;
    private final boolean searchBtnVisible     = true;
    private       boolean cartBtnVisible       = true;
    private       boolean ocrBtnVisible        = false;
    private       boolean voiceVisible         = false;
    private boolean differenceVisible = false;

    private Builder(Context context) {
      this.context = context;
    }

    public GoodsViewWithCart build() {return new GoodsViewWithCart(this);}

    public Builder cartBtnVisible(boolean cartBtnVisible) {
      this.cartBtnVisible = cartBtnVisible;
      return this;
    }

    public Builder differenceBtnVisible(boolean visible) {
      this.differenceVisible = visible;
      return this;
    }

    /**
     * Under isYuYun the call is ignored and the flag keeps its default of false, so
     * ocrBtnVisible(true) followed by build() still leaves OCR hidden.
     */
    public Builder ocrBtnVisible(boolean visible) {
      // 部分版本不显示 OCR 按钮
      if (!ErpVersionType.isYuYun()){
        this.ocrBtnVisible = visible;
      }
      return this;
    }

    public Builder voiceBtnVisible(boolean voiceVisible) {
      this.voiceVisible = voiceVisible;
      return this;
    }
  }
}
