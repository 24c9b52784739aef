/*
 * Declares the view fields and the bindable view model of the activity_goods_edit_more_supplier
 * layout, leaving setViewModel and the binding logic to a concrete subclass. Each non-deprecated
 * bind or inflate passes DataBindingUtil's default component to a deprecated overload, which calls
 * the inherited bind or inflateInternal with this layout's id and casts the result to this type.
 * The constructor forwards the component, root and observed-field count to ViewDataBinding and
 * stores the views it receives.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.mvp.presenter.GoodsEditMoreSupplierViewModel;

/**
 * Abstract: what bind and inflate return is a subclass that implements setViewModel and applies
 * the bindings.
 */
public abstract class ActivityGoodsEditMoreSupplierBinding extends ViewDataBinding {
	@NonNull
	public final ConstraintLayout clInPrice;

	@NonNull
	public final ConstraintLayout containerLayout;

	@NonNull
	public final EditText edInPrice;

	@NonNull
	public final ImageView ivBarcode;

	@NonNull
	public final ImageView ivSupplierName;

	@NonNull
	public final RelativeLayout llBtn;

	/**
	 * Holds the model last given to setViewModel; subclasses read it when applying bindings, and
	 * it may be null.
	 */
	@Bindable
	protected GoodsEditMoreSupplierViewModel mViewModel;

	/**
	 * Nested binding of the title bar rather than a view.
	 */
	@NonNull
	public final TitleBar1Binding titleBar;

	@NonNull
	public final TextView tvBarcode;

	@NonNull
	public final TextView tvBarcodeHint;

	@NonNull
	public final TextView tvInPriceHint;

	@NonNull
	public final TextView tvInPriceStart;

	@NonNull
	public final TextView tvSave;

	@NonNull
	public final TextView tvSupplierName;

	@NonNull
	public final TextView tvSupplierNameHint;

	@NonNull
	public final TextView tvSupplierNameStart;

	@NonNull
	public final View viewBarcode;

	@NonNull
	public final View viewInPrice;

	@NonNull
	public final View viewSupplierName;

	/**
	 * _localFieldCount is handed to ViewDataBinding unchanged; the subclass chooses it.
	 */
	public ActivityGoodsEditMoreSupplierBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ConstraintLayout clInPrice, ConstraintLayout containerLayout, EditText edInPrice,
			ImageView ivBarcode, ImageView ivSupplierName, RelativeLayout llBtn, TitleBar1Binding titleBar,
			TextView tvBarcode, TextView tvBarcodeHint, TextView tvInPriceHint, TextView tvInPriceStart,
			TextView tvSave, TextView tvSupplierName, TextView tvSupplierNameHint,
			TextView tvSupplierNameStart, View viewBarcode, View viewInPrice, View viewSupplierName) {
		super(_bindingComponent, _root, _localFieldCount);
		this.clInPrice = clInPrice;
		this.containerLayout = containerLayout;
		this.edInPrice = edInPrice;
		this.ivBarcode = ivBarcode;
		this.ivSupplierName = ivSupplierName;
		this.llBtn = llBtn;
		this.titleBar = titleBar;
		this.tvBarcode = tvBarcode;
		this.tvBarcodeHint = tvBarcodeHint;
		this.tvInPriceHint = tvInPriceHint;
		this.tvInPriceStart = tvInPriceStart;
		this.tvSave = tvSave;
		this.tvSupplierName = tvSupplierName;
		this.tvSupplierNameHint = tvSupplierNameHint;
		this.tvSupplierNameStart = tvSupplierNameStart;
		this.viewBarcode = viewBarcode;
		this.viewInPrice = viewInPrice;
		this.viewSupplierName = viewSupplierName;
	}

	@NonNull
	public static ActivityGoodsEditMoreSupplierBinding bind(@NonNull View view) {
		// Same as the deprecated two-argument bind with the default component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityGoodsEditMoreSupplierBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Same as the four-argument overload with the default component; attachToRoot is passed
		// through.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityGoodsEditMoreSupplierBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Nullable
	public GoodsEditMoreSupplierViewModel getViewModel() {
    // Returns the stored field directly, so it is null until setViewModel is called with a value.
    return mViewModel;
  }

  /**
   * The subclass implementation stores the model, marks it dirty and requests a rebind so the
   * views reflect it.
   */
  public abstract void setViewModel(@Nullable GoodsEditMoreSupplierViewModel viewModel);

	@NonNull
	@Deprecated
	public static ActivityGoodsEditMoreSupplierBinding bind(@NonNull View view,
			@Nullable Object component) {
		// The cast holds only when the view's layout resolves to a binding of this type;
		// bind(component, view, layoutId) is inherited from ViewDataBinding.
		return (ActivityGoodsEditMoreSupplierBinding)bind(component, view, R.layout.activity_goods_edit_more_supplier);
	}

	@NonNull
	@Deprecated
	public static ActivityGoodsEditMoreSupplierBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates this fixed layout and returns its binding, which is then
		// narrowed to this type.
		return (ActivityGoodsEditMoreSupplierBinding)inflateInternal(inflater, R.layout.activity_goods_edit_more_supplier, root, attachToRoot, component);
	}

	@NonNull
	@Deprecated
	public static ActivityGoodsEditMoreSupplierBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Passes a null root and attachToRoot false, so the inflated layout is not added to any
		// parent.
		return (ActivityGoodsEditMoreSupplierBinding)inflateInternal(inflater, R.layout.activity_goods_edit_more_supplier, null, false, component);
	}
}
