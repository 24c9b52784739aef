/*
 * Builds and drives an order-line editing screen by assembling a view tree from provider objects:
 * a title bar, a zero-size header placeholder, the line-item list and a totals footer, plus, in
 * landscape, a memo field, a strip of vertical buttons and a side frame, all inside a relative
 * root that also holds a draggable scan button. The layout is picked once from
 * CartPrefs.screenOrientation, and most public methods forward to one provider, doing nothing
 * while it is null. Action buttons go to the vertical strip when it exists and the flag is set,
 * otherwise to the footer. The list provider notifies the footer as an observer from layout build
 * until onDestroy.
 */
package com.garsavel.merchantassistant.base.provider.abs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.AppContext;
import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.base.adapter.DetailAdapter;
import com.garsavel.merchantassistant.base.button.IButton;
import com.garsavel.merchantassistant.base.list.ItemListManager;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.provider.FrameLayoutViewProvider;
import com.garsavel.merchantassistant.base.provider.LinerLayoutViewProvider;
import com.garsavel.merchantassistant.base.provider.OrderDetailCenterViewProvider;
import com.garsavel.merchantassistant.base.provider.OrderDetailFooterViewProvider2;
import com.garsavel.merchantassistant.base.provider.OrderDetailListViewProvider;
import com.garsavel.merchantassistant.base.provider.OrderDetailTitleBarViewProvider;
import com.garsavel.merchantassistant.base.provider.RelativeLayoutViewProvider;
import com.garsavel.merchantassistant.base.provider.ScaleDataHolder;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.view.DragFloatActionButton;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.Configure;
import com.garsavel.merchantassistant.util.ktExpand.ConvertKt;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;
import com.garsavel.merchantassistant.util.theme.ThemeUtil;

import java.util.List;

import app.config.CartPrefs;

/**
 * 单据明细编辑界面
 */
public class OrderEditView<T extends DetailBean, P extends BaseViewModel> implements IOrderEditView<T> {

    /**
     * The host screen: its getContext() is the Context used for every view, the lifecycle owner,
     * and the source of the title text.
     */
    private final AppContext<BaseOrderDetailAty<T, P>> appContext;
    private final Context context;
    /**
     * The header currently in the column; it starts as a zero-size placeholder and is replaced in
     * place by setHeaderView.
     */
    private Provider<View> headerViewProvider;
    private View contentView;
    /**
     * Built lazily during layout creation, so it is null until getContentView has run; that is why
     * the forwarding methods check it.
     */
    private AbsListViewProvider<T> listViewProvider;
    /**
     * First built by provideFooterViewProvider, then replaced in the tree by a second instance in
     * setFooterViewProvider; only the second one stays attached and observed.
     */
    private AbsFooterViewProvider footerViewProvider;
    private OrderDetailTitleBarViewProvider titleBarViewProvider;
    /**
     * Replaced by a new instance each time addDragButton runs.
     */
    private DragFloatActionButton dragFloatActionButton;
    /**
     * Set only by the landscape build; in portrait it stays null, which sends every button setter
     * that has a fallback to the footer.
     */
    private OrderDetailCenterViewProvider verticalButtonLayoutViewProvider;
    /**
     * Set only by the landscape build, which gives it a fixed 515dp width.
     */
    private FrameLayoutViewProvider frameLayoutViewProvider;
    private EditText editText;
    /**
     * The vertical column that holds header, list and footer; header and footer swaps and the
     * hidden EditText all work on its children.
     */
    private LinerLayoutViewProvider linerLayoutViewProvider;

    /**
     * The cast requires the host context to implement LifecycleOwner; registering here is what
     * makes onDestroy run.
     */
    public OrderEditView(AppContext<BaseOrderDetailAty<T, P>> appContext) {
        this.appContext = appContext;
        this.context = appContext.getContext();
        if (this.context != null) {
            ((LifecycleOwner) this.context).getLifecycle().addObserver(this);
        }
    }

    /**
     * Returns null before the layout has been built.
     */
    public RecyclerView.Adapter<? extends RecyclerView.ViewHolder> getAdapter() {
        return listViewProvider != null ? listViewProvider.getAdapter() : null;
    }

    /**
     * Builds the layout once, on first call, and caches it. The orientation flag is read only
     * then, so a later change to CartPrefs.screenOrientation does not rebuild anything. Call this before
     * any method that reaches into contentView or the providers it creates.
     */
    public View getContentView() {
        if (this.contentView == null) {
            this.contentView = createContentView();
        }
        return contentView;
    }

    /**
     * Needs contentView to exist, because the lookup calls findViewWithTag on it. The result is
     * cached, so the search or creation happens once; if the column is missing, a new EditText is
     * still returned but is not attached to any layout.
     */
    public EditText getEditText() {
        if (editText == null) {
            editText = (EditText) contentView.findViewWithTag("tag_EditText");
            if (editText == null) {
                editText = createHiddenEditText();
                addHiddenEditTextToLayout(editText);
            }
        }
        return editText;
    }

    /**
     * Valid only after a landscape build, since only that path sets frameLayoutViewProvider.
     */
    public FrameLayout getFrameLayoutViewProviderContent() {
        return frameLayoutViewProvider.getProvideContent();
    }

    public Provider<View> getHeaderView() {
        return headerViewProvider;
    }

    public List<T> getList() {
        return listViewProvider != null ? listViewProvider.getList() : null;
    }

    /**
     * No null check: the title bar exists only after getContentView has built the layout.
     */
    public View getMoreMenuAnchor() {
        return titleBarViewProvider.getMoreMenuAnchor();
    }

    /**
     * Yields 0 rather than failing when the list does not exist yet.
     */
    public double getTotalAmt() {
        return listViewProvider != null ? listViewProvider.getTotalAmt() : 0;
    }

    public OrderDetailCenterViewProvider getVerticalButtonLayoutViewProvider() {
        return verticalButtonLayoutViewProvider;
    }

    public void notifyDataSetChanged() {
        if (listViewProvider != null) {
            this.listViewProvider.notifyDataSetChanged();
        }
    }

    public void notifyItemChanged(int position) {
        if (listViewProvider != null) {
            this.listViewProvider.notifyItemChanged(position);
        }
    }

    public void notifyItemInserted(int position) {
        if (listViewProvider != null) {
            this.listViewProvider.notifyItemInserted(position);
        }
    }

    public void notifyItemRemoved(int position) {
        if (listViewProvider != null) {
            this.listViewProvider.notifyItemRemoved(position);
        }
    }

    /**
     * Unregisters from the host lifecycle and unhooks the footer from the list, so list changes no
     * longer reach the footer.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        if (listViewProvider != null) {
            listViewProvider.deleteObserver(footerViewProvider);
        }
    }

    public void openSwipe(boolean opened) {
        if (listViewProvider != null) {
            listViewProvider.openSwipe(opened);
        }
    }

    public void scrollToPosition(int position) {
        if (listViewProvider != null) {
            listViewProvider.scrollToPosition(position);
        }
    }

    public void setAdapter(DetailAdapter<T, BaseViewHolder> adapter) {
        if (listViewProvider != null) {
            listViewProvider.setAdapter(adapter);
        }
    }

    public void setAdapterConverter(IOrderEditView.AdapterConverter<T> adapterConverter) {
        if (listViewProvider != null) {
            listViewProvider.setAdapterConverter(adapterConverter);
        }
    }

    /**
     * Applies only to the landscape strip; there is no footer fallback, so the button is ignored
     * in portrait.
     */
    public void setAdjustPriceView(IButton button) {
        if (null != verticalButtonLayoutViewProvider && CartPrefs.screenOrientation) {
            verticalButtonLayoutViewProvider.setAdjustPriceButton(button);
        }
    }

    /**
     * The routing rule is checked at call time: after a portrait build the strip is null and the
     * footer gets the button; after a landscape build the strip gets it while the flag is still
     * set, and the footer gets it if the flag has since turned false.
     */
    public void setAuditButton(IButton button) {
        if (null != verticalButtonLayoutViewProvider && CartPrefs.screenOrientation) {
            verticalButtonLayoutViewProvider.setAuditButton(button);
        } else {
            if (footerViewProvider != null) {
                footerViewProvider.setAuditButton(button);
            }
        }
    }

    public void setDeliveryButton(IButton button) {
        if (null != verticalButtonLayoutViewProvider && CartPrefs.screenOrientation) {
            verticalButtonLayoutViewProvider.setDeliveryButton(button);
        } else {
            if (footerViewProvider != null) {
                footerViewProvider.setDeliveryButton(button);
            }
        }
    }

    /**
     * Replaces the current header view with the new one at the same child index, for example index
     * 1 in the portrait column title, header, list, footer. Does nothing if the new provider, the
     * current one, or either content view is null; the column must already be built.
     */
    public void setHeaderView(Provider<View> headerViewProvider) {
        if (null == headerViewProvider
                || null == headerViewProvider.getProvideContent()
                || null == this.headerViewProvider
                || null == this.headerViewProvider.getProvideContent()) {
            return;
        }
        int index = linerLayoutViewProvider.getProvideContent().indexOfChild(this.headerViewProvider.getProvideContent());
        linerLayoutViewProvider.getProvideContent().removeView(this.headerViewProvider.getProvideContent());
        // The detached old header is made non-focusable after removal.
        this.headerViewProvider.getProvideContent().setFocusable(false);
        linerLayoutViewProvider.getProvideContent().addView(headerViewProvider.getProvideContent(), index);
        this.headerViewProvider = headerViewProvider;
    }

    public void setItemListManager(ItemListManager<T> itemListManager) {
        if (listViewProvider != null) {
            this.listViewProvider.setItemListManager(itemListManager);
        }
    }

    public void setLabelPrintButton(IButton button) {
        if (null != verticalButtonLayoutViewProvider && CartPrefs.screenOrientation) {
            verticalButtonLayoutViewProvider.setLabelPrintButton(button);
        } else {
            if (footerViewProvider != null) {
                footerViewProvider.setLabelPrintButton(button);
            }
        }
    }

    public void setList(List<T> list) {
        if (listViewProvider != null) {
            this.listViewProvider.setList(list);
        }
    }

    /**
     * Created only in the landscape build, so the memo setters below do nothing in portrait.
     */
    private TextView memoTextView;

    /**
     * Like the price-adjust button, this goes only to the landscape strip, with no footer
     * fallback.
     */
    public void setMemoButton(IButton memoButton) {
        if (null != verticalButtonLayoutViewProvider && CartPrefs.screenOrientation) {
            verticalButtonLayoutViewProvider.setMemoButton(memoButton);
        }
    }

    public void setMemoText(String memoText) {
        if (memoTextView != null) {
            memoTextView.setText(memoText);
        }
    }

    public void setMemoTextViewClickListener(View.OnClickListener listener) {
        if (memoTextView != null) {
            memoTextView.setOnClickListener(listener);
        }
    }

    public void setMemoTextVisibility(int visibility) {
        if (memoTextView != null) {
            memoTextView.setVisibility(visibility);
        }
    }

    public void setMoreMenuVisibility(int visibility) {
        titleBarViewProvider.setMoreVisibility(visibility);
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        if (titleBarViewProvider != null) {
            titleBarViewProvider.setOnBackClickListener(listener);
        }
    }

    public void setOnItemClickListener(IOrderEditView.OnItemClickListener<T> onItemClickListener) {
        if (listViewProvider != null) {
            this.listViewProvider.setOnItemClickListener(onItemClickListener);
        }
    }

    public void setOnItemDeleteListener(IOrderEditView.OnItemDeleteListener<T> onItemDeleteListener) {
        if (listViewProvider != null) {
            this.listViewProvider.setOnItemDeleteListener(onItemDeleteListener);
        }
    }

    public void setOnMoreMenuClickListener(View.OnClickListener listener) {
        if (titleBarViewProvider != null) {
            titleBarViewProvider.setOnMoreMenuClickListener(listener);
        }
    }

    public void setOnScanClickListener(View.OnClickListener listener) {
        if (dragFloatActionButton != null) {
            dragFloatActionButton.setOnClickListener(listener);
        }
    }

    public void setPrintButton(IButton button) {
        if (null != verticalButtonLayoutViewProvider && CartPrefs.screenOrientation) {
            verticalButtonLayoutViewProvider.setPrintButton(button);
        } else {
            if (footerViewProvider != null) {
                footerViewProvider.setPrintButton(button);
            }
        }
    }

    public void setSaveButton(IButton button) {
        if (null != verticalButtonLayoutViewProvider && CartPrefs.screenOrientation) {
            verticalButtonLayoutViewProvider.setSaveButton(button);
        } else {
            if (footerViewProvider != null) {
                footerViewProvider.setSaveButton(button);
            }
        }
    }

    /**
     * No null check: the scan button exists only once the layout has been built.
     */
    public void setScanButtonVisibility(int visibility) {
        dragFloatActionButton.setVisibility(visibility);
    }

    public void setSelected(int position) {
        if (listViewProvider != null) {
            this.listViewProvider.setSelected(position);
        }
    }

    /**
     * Landscape strip only; ignored in portrait.
     */
    public void setSettingButton(IButton button) {
        if (null != verticalButtonLayoutViewProvider && CartPrefs.screenOrientation) {
            verticalButtonLayoutViewProvider.setSettingButton(button);
        }
    }

    public void setShareButton(IButton button) {
        if (null != verticalButtonLayoutViewProvider && CartPrefs.screenOrientation) {
            verticalButtonLayoutViewProvider.setShareButton(button);
        } else {
            if (footerViewProvider != null) {
                footerViewProvider.setShareButton(button);
            }
        }
    }

    public void setSheetType(String sheetType) {
        if (listViewProvider != null) {
            this.listViewProvider.setSheetType(sheetType);
        }
    }

    /**
     * One flag drives both the list's price display and the footer's total: true shows the total
     * as VISIBLE, false hides it as GONE.
     */
    public void setShowPrice(boolean showPrice) {
        if (listViewProvider != null) {
            this.listViewProvider.setPriceGrant(showPrice);
        }

        if (footerViewProvider != null) {
            setTotalMoneyVisibility(showPrice ? View.VISIBLE : View.GONE);
        }
    }

    public void setSwipeAble(boolean locked) {
        if (listViewProvider != null) {
            this.listViewProvider.setSwipeAble(locked);
        }
    }

    /**
     * Like the other title bar calls without a guard, this needs the layout to be built first.
     */
    public void setTareWeightVisibility(int visibility) {
        titleBarViewProvider.setTareWeightVisibility(visibility);
    }

    public void setToPayButton(IButton button) {
        if (null != verticalButtonLayoutViewProvider && CartPrefs.screenOrientation) {
            verticalButtonLayoutViewProvider.setToPayButton(button);
        } else {
            if (footerViewProvider != null) {
                footerViewProvider.setToPayButton(button);
            }

        }
    }

    public void setTotalItemCountGet(ITotalItemCountGet<T> iTotalItemCountGet) {
        if (listViewProvider != null) {
            this.listViewProvider.setTotalCountGet(iTotalItemCountGet);
        }
    }

    public void setTotalItemCountUnit(String typeStr) {
        if (footerViewProvider != null) {
            footerViewProvider.setTotalItemCountUnit(typeStr);
        }
    }

    public void setTotalMoney(double totalMoney) {
        if (footerViewProvider != null) {
            footerViewProvider.setTotalMoney(totalMoney);
        }
    }

    public void setTotalMoneyText(String totalMoney) {
        if (footerViewProvider != null) {
            footerViewProvider.setTotalMoneyText(totalMoney);
        }
    }

    public void setTotalMoneyVisibility(int visibility) {
        if (footerViewProvider != null) {
            footerViewProvider.setTotalMoneyVisibility(visibility);
        }
    }

    public void setTotalNumVisibility(int visibility) {
        if (footerViewProvider != null) {
            footerViewProvider.setTotalNumVisibility(visibility);
        }
    }

    public void setTotalPcsGet(ITotalPcsGet<T> totalPcsGet) {
        if (listViewProvider != null) {
            this.listViewProvider.setTotalPcsGet(totalPcsGet);
        }
    }

    /**
     * Passes the scale reading to the title bar, which must already exist.
     */
    public void setWeightData(ScaleDataHolder scaleDataHolder) {
        titleBarViewProvider.setWeightMsg(scaleDataHolder);
    }

    public void updateShowingDifferenceOnly(boolean flag) {
        // The list is always built as OrderDetailListViewProvider, so after layout creation the
        // cast succeeds; before that, the call does nothing.
        if (listViewProvider != null && listViewProvider instanceof OrderDetailListViewProvider) {
            ((OrderDetailListViewProvider) listViewProvider).updateShowingDifferenceOnly(flag);
        }
    }

    /**
     * Anchors a new scan button to the bottom-right of the root. Its bottom margin is half the
     * screen height minus three times the dp28 dimension: with a height of 1920 and a dimension of
     * 84, that is 960 − 252 = 708. The int cast drops any fraction.
     */
    private void addDragButton(RelativeLayoutViewProvider relativeLayoutViewGroupProvider) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin =
                (int) (Configure.getScreenHeight() / 2 - context.getResources().getDimension(R.dimen.dp28) * 3);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Added after the linear tree, so the RelativeLayout draws the button on top of it.
        relativeLayoutViewGroupProvider.getProvideContent().addView(getDragFloatActionButton(),
                layoutParams);
    }

    /**
     * Appends the input as the column's last child, full width and 1 pixel high with weight 0, so
     * it stays in the tree but takes almost no space. Skipped when the column does not exist.
     */
    private void addHiddenEditTextToLayout(EditText hiddenEditText) {
        if (linerLayoutViewProvider != null && linerLayoutViewProvider.getProvideContent() != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1);
            params.weight = 0;
            params.setMargins(0, 0, 0, 0);
            hiddenEditText.setLayoutParams(params);
            linerLayoutViewProvider.getProvideContent().addView(hiddenEditText);
        }
    }

    /**
     * The orientation flag is read only here, so the layout shape is fixed for the life of this
     * object.
     */
    private View createContentView() {
        if (CartPrefs.screenOrientation) {
            return createLandContentView();
        } else {
            return createPortraitContentView();
        }
    }

    /**
     * The tag matches the lookup in getEditText, so a later lookup finds this view instead of
     * creating another one; transparent text and no padding keep it from showing.
     */
    private EditText createHiddenEditText() {
        EditText hiddenEditText = new EditText(context);
        hiddenEditText.setTag("tag_EditText");
        hiddenEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        hiddenEditText.setTextColor(Color.TRANSPARENT);
        hiddenEditText.setPadding(0, 0, 0, 0);
        hiddenEditText.setMinHeight(1);
        return hiddenEditText;
    }

    /**
     * Landscape layout: the root holds an outer linear layout with the title bar above a
     * horizontal row. That row holds the item column (weight 1), an 89dp button strip and a 515dp
     * frame, added in that order. The column holds the header, list, memo text and footer.
     */
    private View createLandContentView() {
        RelativeLayoutViewProvider relativeLayoutViewGroupProvider = getRelativeLayoutViewProvider();
        ViewGroupProvider horizontalLinearLayoutViewProvider = new LinerLayoutViewProvider(context,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
        LinerLayoutViewProvider listLayoutViewProvider = new LinerLayoutViewProvider(context,
                LinearLayout.HORIZONTAL,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        layoutParams.setMargins(ConvertKt.getDp(10), ConvertKt.getDp(10), ConvertKt.getDp(8), ConvertKt.getDp(10));
        linerLayoutViewProvider = new LinerLayoutViewProvider(context, layoutParams);
        linerLayoutViewProvider.getProvideContent().setPadding(ConvertKt.getDp(10), ConvertKt.getDp(0), ConvertKt.getDp(10), ConvertKt.getDp(0));
        horizontalLinearLayoutViewProvider.addView(provideTitleBarViewProvider());
        // Must follow provideTitleBarViewProvider, which sets the more-menu to VISIBLE; landscape
        // hides it.
        titleBarViewProvider.setMoreVisibility(View.GONE);
        linerLayoutViewProvider.addView(provideHeaderViewProvider());
        linerLayoutViewProvider.addView(provideListViewProvider());

        // The memo row is a single line ellipsized at the end, 44dp tall, with 8dp below it to
        // separate it from the footer.
        memoTextView = new TextView(context);
        memoTextView.setMaxLines(1);
        memoTextView.setEllipsize(TextUtils.TruncateAt.END);
        memoTextView.setHint("请填写备注");
        memoTextView.setPadding(ConvertKt.getDp(10), ConvertKt.getDp(10), ConvertKt.getDp(10), ConvertKt.getDp(10));
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertKt.getDp(44));
        layoutParams1.setMargins(ConvertKt.getDp(0), ConvertKt.getDp(0), ConvertKt.getDp(0), ConvertKt.getDp(8));
        memoTextView.setLayoutParams(layoutParams1);
        memoTextView.setTextSize(15);
        memoTextView.setTextColor(ResourceUtilsKt.getKMColor(R.color.explanatory_text));
        memoTextView.setBackground(ResourceUtilsKt.getKMDrawable(R.drawable.shape_bg_third_white_radius_8));
        memoTextView.setGravity(Gravity.CENTER_VERTICAL);
        // Recolours on every text change: non-empty text uses the main text colour, and empty text
        // falls back to the explanatory colour also used for the hint.
        memoTextView.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (memoTextView.getText().length() > 0) {
                    memoTextView.setTextColor(ResourceUtilsKt.getKMColor(R.color.main_text_color));
                } else {
                    memoTextView.setTextColor(ResourceUtilsKt.getKMColor(R.color.explanatory_text));
                }
            }
        });
        linerLayoutViewProvider.getProvideContent().addView(memoTextView);

        // Added after the memo row, so the memo sits between the list and the footer.
        linerLayoutViewProvider.addView(provideFooterViewProvider());


        linerLayoutViewProvider.getProvideContent().setBackground(ResourceUtilsKt.getKMDrawable(R.drawable.shape_bg_white_radius_8));
        listLayoutViewProvider.addView(linerLayoutViewProvider);
        frameLayoutViewProvider = new FrameLayoutViewProvider(context, new LinearLayout.LayoutParams(ConvertKt.getDp(515), LinearLayout.LayoutParams.MATCH_PARENT));
        verticalButtonLayoutViewProvider = OrderDetailCenterViewProvider.newBuilder().context(context).build();
        // The strip's params are set after building, which gives it a fixed 89dp width and full
        // height within the row.
        LinearLayout.LayoutParams horizontalParams = new LinearLayout.LayoutParams(ConvertKt.getDp(89),
                LinearLayout.LayoutParams.MATCH_PARENT);
        verticalButtonLayoutViewProvider.getProvideContent().setLayoutParams(horizontalParams);
        listLayoutViewProvider.addView(verticalButtonLayoutViewProvider);
        listLayoutViewProvider.addView(frameLayoutViewProvider);
        listLayoutViewProvider.getProvideContent().setBackgroundColor(ResourceUtilsKt.getKMColor(R.color.default_page_bg));

        horizontalLinearLayoutViewProvider.addView(listLayoutViewProvider);
        relativeLayoutViewGroupProvider.addView(horizontalLinearLayoutViewProvider);

        // The footer swap must come before the observer registration, so that the list notifies
        // the footer left in the tree rather than the one just removed.
        addDragButton(relativeLayoutViewGroupProvider);
        setFooterViewProvider(OrderDetailFooterViewProvider2.newBuilder().context(context).build());

        if (listViewProvider != null) {
            listViewProvider.addObserver(footerViewProvider);
        }

        // Assigned here as well as in getContentView, so getEditText sees the root even while the
        // build is in progress.
        contentView = relativeLayoutViewGroupProvider.getProvideContent();

        return contentView;
    }

    /**
     * Portrait layout: one full-size column of title bar, header, list and footer inside the
     * relative root, with the scan button on top; no memo, button strip or frame is created.
     */
    private View createPortraitContentView() {
        RelativeLayoutViewProvider relativeLayoutViewGroupProvider = getRelativeLayoutViewProvider();
        linerLayoutViewProvider = new LinerLayoutViewProvider(context,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
        linerLayoutViewProvider.addView(provideTitleBarViewProvider());
        linerLayoutViewProvider.addView(provideHeaderViewProvider());
        linerLayoutViewProvider.addView(provideListViewProvider());
        linerLayoutViewProvider.addView(provideFooterViewProvider());
        relativeLayoutViewGroupProvider.addView(linerLayoutViewProvider);
        addDragButton(relativeLayoutViewGroupProvider);
        // Swaps in a second footer at the first footer's index, then the list is made to notify
        // that second footer.
        setFooterViewProvider(OrderDetailFooterViewProvider2.newBuilder().context(context).build());

        if (listViewProvider != null) {
            listViewProvider.addObserver(footerViewProvider);
        }

        contentView = relativeLayoutViewGroupProvider.getProvideContent();

        return contentView;
    }

    /**
     * Creates a new scan button on every call and stores it in the field; it is non-focusable and
     * tinted with the theme's main colour attribute.
     */
    @NonNull
    private DragFloatActionButton getDragFloatActionButton() {
        dragFloatActionButton = new DragFloatActionButton(context);
        dragFloatActionButton.setFocusable(false);
        dragFloatActionButton.setImageResource(R.mipmap.scanning);
        dragFloatActionButton.setBackgroundTintList(ColorStateList.valueOf((int) ThemeUtil.INSTANCE.getCustomBackground(context, R.attr
                .theme_main_color)));

        return dragFloatActionButton;
    }

    private RelativeLayoutViewProvider getRelativeLayoutViewProvider() {
        return new RelativeLayoutViewProvider(context);
    }

    /**
     * Builds the footer once; in both layouts it is then replaced by setFooterViewProvider.
     */
    private Provider<View> provideFooterViewProvider() {
        if (footerViewProvider == null) {
            footerViewProvider = OrderDetailFooterViewProvider2.newBuilder().context(context).build();
        }

        return footerViewProvider;
    }

    /**
     * Installs a placeholder that lazily creates a zero-by-zero View on first access;
     * setHeaderView needs this placeholder to be present before it can swap in a real header.
     */
    private Provider<View> provideHeaderViewProvider() {
        headerViewProvider = new ViewProvider(context) {
            View view;

            @Override
            public View getProvideContent() {
                if (view == null) {
                    view = new View(context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
                    view.setLayoutParams(layoutParams);
                    view.setWillNotDraw(false);
                }
                return view;
            }
        };
        return headerViewProvider;
    }

    /**
     * Creates the list provider only once; later calls return the same instance.
     */
    private Provider<View> provideListViewProvider() {
        if (listViewProvider == null) {
            listViewProvider = new OrderDetailListViewProvider.Builder<T>()
                    .setContext(context)
                    .build();
        }

        return listViewProvider;
    }

    /**
     * Titled from the host screen's title(), with the more-menu visible by default; landscape
     * hides it afterwards.
     */
    private Provider<View> provideTitleBarViewProvider() {
        titleBarViewProvider = new OrderDetailTitleBarViewProvider(context, appContext.getContext().title());
        titleBarViewProvider.setMoreVisibility(View.VISIBLE);
        return titleBarViewProvider;
    }

    /**
     * Uses the same in-place swap as setHeaderView: the new footer takes the old one's index in
     * the column. Nothing changes if either provider or its content is null. Unlike the header
     * swap, the removed view's focusability is left as is.
     */
    private void setFooterViewProvider(AbsFooterViewProvider footerViewProvider) {
        if (footerViewProvider == null ||
                null == footerViewProvider.getProvideContent()
                || null == this.footerViewProvider
                || null == this.footerViewProvider.getProvideContent()) {
            return;
        }
        int index = linerLayoutViewProvider.getProvideContent().indexOfChild(this.footerViewProvider.getProvideContent());
        linerLayoutViewProvider.getProvideContent().removeView(this.footerViewProvider.getProvideContent());
        linerLayoutViewProvider.getProvideContent().addView(footerViewProvider.getProvideContent(), index);
        this.footerViewProvider = footerViewProvider;
    }
}
