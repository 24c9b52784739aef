/*
 * Supplies the goods section of a screen as a view built by GoodsViewProvider, with the title "商品"
 * and section styling, and maps each IStateView state callback to the provider's clickable flag.
 * The content view is built once in the constructor and returned unchanged by getProvideContent.
 * Any child tagged tag_EditText gets focus as soon as the view is created. Every Audited state
 * turns clickability off and every other state turns it back on.
 */
package com.garsavel.merchantassistant.ui.viewprovider;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.garsavel.merchantassistant.base.provider.GoodsViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.ViewProvider;
import com.garsavel.merchantassistant.base.state.IState;
import com.garsavel.merchantassistant.base.state.IStateView;

public class GoodsView extends ViewProvider implements IStateView<View>, IState {
  private final GoodsViewProvider goodsView;
  private final View contentView;

  /**
   * This form builds with no divider; the two-argument constructor lets the caller choose.
   */
  public GoodsView(Context context) {
    super(context);
    goodsView = new GoodsViewProvider.Builder()
        .setTitle("商品")
        .setDevider(false)
        .setSection(true)
        .build(context);
    contentView = goodsView.getProvideContent();
    // 让输入框获取焦点
    EditText editText = contentView.findViewWithTag("tag_EditText");
    if (editText != null) {
      editText.setFocusable(true);
      editText.requestFocus();
    }
  }

  /**
   * Audited states lock the goods row against clicks in all three modes: Manual, NoAudit and
   * Original.
   */
  @Override
  public void setAuditedForManual() {
    goodsView.setClickable(false);
  }

  @Override
  public void setAuditedForNoAudit() {
    goodsView.setClickable(false);
  }

  @Override
  public void setAuditedForOriginal() {
    goodsView.setClickable(false);
  }

  @Override
  public void setClickable(boolean clickable) {
    goodsView.setClickable(clickable);
  }

  /**
   * All states other than Audited re-enable clicks, so a content change after an audit restores
   * interaction.
   */
  @Override
  public void setContentChangedForManual() {
    goodsView.setClickable(true);
  }

  @Override
  public void setContentChangedForNoAudit() {
    goodsView.setClickable(true);
  }

  @Override
  public void setContentChangedForOriginal() {
    goodsView.setClickable(true);
  }

  @Override
  public void setHasGoodsForManual() {
    goodsView.setClickable(true);
  }

  @Override
  public void setHasGoodsForNoAudit() {
    goodsView.setClickable(true);
  }

  @Override
  public void setHasGoodsForOriginal() {
    goodsView.setClickable(true);
  }

  @Override
  public void setHasNotGoodsForManual() {
    goodsView.setClickable(true);
  }

  @Override
  public void setHasNotGoodsForNoAudit() {
    goodsView.setClickable(true);
  }

  @Override
  public void setHasNotGoodsForOriginal() {
    goodsView.setClickable(true);
  }

  @Override
  public void setNewForManual() {
    goodsView.setClickable(true);
  }

  @Override
  public void setNewForNoAudit() {
    goodsView.setClickable(true);
  }

  @Override
  public void setNewForOriginal() {
    goodsView.setClickable(true);
  }


  /**
   * The guard reads the clickable flag from the provider's builder. When that flag is false, the
   * listener is silently dropped and never retried.
   */
  public void setOnItemClickListener(View.OnClickListener listener) {
    if (goodsView.getBuilder().isClickable()) {
      goodsView.setOnItemClickListener(listener);
    }
  }

  @Override
  public void setSavedForManual() {
    goodsView.setClickable(true);
  }

  @Override
  public void setSavedForNoAudit() {
    goodsView.setClickable(true);
  }

  @Override
  public void setSavedForOriginal() {
    goodsView.setClickable(true);
  }

  @Override public View getProvideContent() {
    return contentView;
  }


  /**
   * Same setup as the one-argument constructor, except that the divider flag comes from the
   * caller.
   */
  public GoodsView(Context context, boolean devider) {
    super(context);
    goodsView = new GoodsViewProvider.Builder()
            .setTitle("商品")
            .setDevider(devider)
            .setSection(true)
            .build(context);
    contentView = goodsView.getProvideContent();
    // 让输入框获取焦点
    EditText editText = contentView.findViewWithTag("tag_EditText");
    if (editText != null) {
      editText.setFocusable(true);
      editText.requestFocus();
    }
  }
}
