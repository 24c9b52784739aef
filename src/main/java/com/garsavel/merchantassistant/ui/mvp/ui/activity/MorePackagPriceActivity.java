/*
 * Lets the user add or edit one packaging unit of an item: its name, barcode, unit, unit factor
 * and prices. startActivityForResult packs the extras that initData reads. An ItemUnitBean extra
 * means edit mode; otherwise a fresh bean is built from the item id and name. When a price field
 * loses focus, a warning appears if the price is below the purchase price, and the margin labels
 * are refreshed. Typing a unit factor recomputes the sale price. saveAndUpdate validates the form,
 * copies it into itemUnitBean and passes it to the presenter. saveItemUnitBack then closes the
 * screen with result code 12 on success.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.bean.ItemInfo;
import com.garsavel.merchantassistant.databinding.ActivityMorePackagPriceBinding;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.module.function.download.DownloadItemUnit;
import com.garsavel.merchantassistant.module.function.download.DownloadManager;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.ItemSubnoBean;
import com.garsavel.merchantassistant.net.response.ItemUnitBean;
import com.garsavel.merchantassistant.net.utils.ApiResultUtils;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.ui.mvp.contract.MorePackagPriceContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.MorePackagPricePresenter;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ScanUtils;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;
import app.util.CommonUtils;
import helper.ToStringBuilderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * mPresenter comes from the Hilt-generated base class; it is used for saving and for deciding
 * whether prices are editable.
 */
public class MorePackagPriceActivity extends Hilt_MorePackagPriceActivity<MorePackagPricePresenter> implements
		MorePackagPriceContract.View {

	/**
	 * Intent extra keys shared by the launcher and initData.
	 */
	private static final String MORE_BARCODE = "more_barcode";
	private static final String IN_PRICE_VISIBLE = "in_price_visible";

	/**
	 * Either loaded from the intent (edit mode) or created empty (add mode); saveAndUpdate
	 * overwrites its fields from the form before sending it.
	 */
	private ItemUnitBean itemUnitBean;
	/**
	 * May be null when the extra is absent; it is read only to reject a barcode that duplicates
	 * one of these.
	 */
	private List<ItemSubnoBean> itemSubnoBeans;// 一品多码
	private ActivityMorePackagPriceBinding binding;

	/**
	 * The values before editing, sent with every save as oldUnitNo/oldItemSubno; they stay empty
	 * in add mode.
	 */
	private String oldUnitNo = "";
	private String oldItemSubno = "";
	/**
	 * Cleared only when an ItemUnitBean extra is present; in add mode every price field is
	 * editable.
	 */
	private boolean isAdd = true;
	/**
	 * Kept as one instance so every scan passes the same listener, which writes the code into the
	 * barcode field.
	 */
	private final ScanUtils.OnScanResultListener onScanResultListener = this::onItemSubNoChanged;

	@Override
	public void initData() {
		// The binding must be set before any view below is touched.
		binding = ActivityMorePackagPriceBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// In one version group the name cannot be typed, and the unit-suffix renaming and the name
		// check on save are skipped; another group hides member prices 2 and 3.
		if(ErpVersionType.isYuShangOrZhiYing()){
			binding.tvName.setEnabled(false);
			binding.tvName.setFocusable(false);
		}else if(ErpVersionType.isYuYun()){
			binding.tvV16.setVisibility(View.GONE);
			binding.vV16.setVisibility(View.GONE);
			binding.edVipPrice2.setVisibility(View.GONE);
			binding.tvV17.setVisibility(View.GONE);
			binding.vV17.setVisibility(View.GONE);
			binding.edVipPrice3.setVisibility(View.GONE);
		}

		// These versions accept a decimal factor; on save, YunFan alone may keep a factor of 1 or
		// less.
		if (ErpVersionType.isWaXiaoOrZhiHaiJing() || ErpVersionType.isYunFan()) {
			binding.etUnitFactor.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		}

		//防止键盘遮挡
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		binding.top.tvTitle.setText("一品多包装");
		// A null extra selects add mode.
		itemUnitBean = (ItemUnitBean) getIntent().getSerializableExtra("ItemUnitBean");
		if (itemUnitBean != null) {
			isAdd = false;
			oldUnitNo = itemUnitBean.getUnitNo();
			oldItemSubno = itemUnitBean.getItemSubno();
			binding.tvName.setText(itemUnitBean.getItemName());
			binding.etUnitNo.setText(itemUnitBean.getUnitNo());
			// Wholesale price is hidden when operator grant 5 fails, but only in edit mode.
			if (!GrantUtils.getInstance().checkOperGrant(5)) {
				binding.edPfPrice.setVisibility(View.GONE);
			}
			binding.edInPrice.setText(FilterBean.doubleToString(itemUnitBean.getInPrice()));
			binding.edSalePrice.setText(FilterBean.doubleToString(itemUnitBean.getSalesPrice()));
			binding.edVipPrice.setText(FilterBean.doubleToString(itemUnitBean.getVipPrice()));
			binding.edVipPrice2.setText(FilterBean.doubleToString(itemUnitBean.getVipPrice2()));
			binding.edVipPrice3.setText(FilterBean.doubleToString(itemUnitBean.getVipPrice3()));
			binding.edPfPrice.setText(FilterBean.doubleToString(itemUnitBean.getPfPrice()));

			binding.etItemSubNo.setText(itemUnitBean.getItemSubno());
			binding.etUnitFactor.setText(PriceNumberHelper.displayNoZero(itemUnitBean.getUnitFactor()));
			// Margins are shown at once from the loaded prices instead of waiting for a focus
			// change.
			updateGrossProfit(binding.edSalePrice.getText().toString(), binding.edInPrice.getText().toString());
			updateGrossWholesale(binding.edPfPrice.getText().toString(), binding.edInPrice.getText().toString());
		} else {
			String itemId = getIntent().getStringExtra("itemid");
			itemUnitBean = new ItemUnitBean();
			// Only YunFan carries the item version into a new unit.
			if (ErpVersionType.isYunFan()) {
				itemUnitBean.setVersion(getIntent().getLongExtra("version", 0));
			}
			itemUnitBean.setItemNo(itemId);
			itemUnitBean.setItemName(getIntent().getStringExtra("itemName"));
			binding.tvName.setText(itemUnitBean.getItemName());
		}

		// Null when the launcher passed no list.
		itemSubnoBeans = (ArrayList<ItemSubnoBean>) getIntent().getSerializableExtra(MORE_BARCODE);

		// The default is true, so without the extra the purchase price stays visible.
		boolean inPriceVisible = getIntent().getBooleanExtra(IN_PRICE_VISIBLE, true);
		binding.edInPrice.setVisibility(inPriceVisible ? View.VISIBLE : View.GONE);
		// INVISIBLE rather than GONE keeps the label space in the layout.
		int grossProfitVisibility = inPriceVisible ? View.VISIBLE : View.INVISIBLE;
		int wholesalePriceVisibility = inPriceVisible && GrantUtils.getInstance().checkOperGrant(5) ? View.VISIBLE : View.INVISIBLE;
		binding.tvGrossProfitMarginPercent.setVisibility(grossProfitVisibility);
		binding.tvGrossProfitMargin.setVisibility(grossProfitVisibility);
		binding.tvWholesaleGrossMargin.setVisibility(wholesalePriceVisibility);
		binding.tvWholesalePercent.setVisibility(wholesalePriceVisibility);

		// Both margins depend on purchase price, so leaving that field recomputes both.
		binding.edInPrice.setOnFocusChangeListener((v, hasFocus) -> {

			if (!hasFocus) {
				String edNowPrice = AdapterHelpers.getTrimmedText(binding.edSalePrice);
				String edPfPrice = AdapterHelpers.getTrimmedText(binding.edPfPrice);
				String edInPrice = AdapterHelpers.getTrimmedText(binding.edInPrice);
				updateGrossProfit(edNowPrice, edInPrice);
				updateGrossWholesale(edPfPrice, edInPrice);
			}
		});

		// 商品单位
		binding.etUnitNo.setOnFocusChangeListener((view, hasFocus) -> {
			// The suffix is built from the bean's saved name and unit, which change only on save,
			// so repeated focus changes replace the suffix instead of stacking it. Example: the
			// name "Cola（box）" with unit "box" becomes "Cola（case）" after typing "case"; in add
			// mode the unit is null and the plain name gets the suffix.
			if (!ErpVersionType.isYuShangOrZhiYing() && !hasFocus) {
				String baseName = itemUnitBean.getItemName();
				String unitSuffix = "（" + itemUnitBean.getUnitNo() + "）";
				if (baseName != null && itemUnitBean.getUnitNo() != null && baseName.endsWith(unitSuffix)) {
					baseName = baseName.substring(0, baseName.length() - unitSuffix.length());
				}
				binding.tvName.setText(baseName + "（" + binding.etUnitNo.getText().toString() + "）");
			}
		});
		binding.edSalePrice.setOnFocusChangeListener((view, hasFocus) -> {
			if (!hasFocus) {
				// The check runs only when both fields have text and purchase price is above 0.
				// The toast is a warning: nothing is reset and saving is not blocked.
				if (ToStringBuilderHelper.hasText(binding.edSalePrice)
						&& ToStringBuilderHelper.hasText(binding.edInPrice)
						&& ToStringBuilderHelper.textAsDouble(binding.edInPrice) > 0) {
					double edNowPrice = ToStringBuilderHelper.textAsDouble(binding.edSalePrice);
					double edInPrice = ToStringBuilderHelper.textAsDouble(binding.edInPrice);
					if (edNowPrice < edInPrice) {
						showToastWithVibrator("零售价小于进货价！");
					}
				}
				// The margin is updated whether or not the warning fired.
				updateGrossProfit(binding.edSalePrice.getText().toString(), binding.edInPrice.getText().toString());
			}
		});

		// 会员1价格
		binding.edVipPrice.setOnFocusChangeListener((view, hasFocus) -> {
			if (!hasFocus) {
				if (ToStringBuilderHelper.hasText(binding.edVipPrice)
						&& ToStringBuilderHelper.hasText(binding.edInPrice)
						&& ToStringBuilderHelper.textAsDouble(binding.edInPrice) > 0) {
					double edInPrice = ToStringBuilderHelper.textAsDouble(binding.edInPrice);
					double edVipPrice = ToStringBuilderHelper.textAsDouble(binding.edVipPrice);
					if (edVipPrice < edInPrice) {
						showToastWithVibrator("会员价1价小于进货价！");
					}
				}
			}
		});

		// 会员2价格
		binding.edVipPrice2.setOnFocusChangeListener((view, hasFocus) -> {
			if (!hasFocus) {
				if (ToStringBuilderHelper.hasText(binding.edVipPrice2)
						&& ToStringBuilderHelper.hasText(binding.edInPrice)
						&& ToStringBuilderHelper.textAsDouble(binding.edInPrice) > 0) {
					double edInPrice = ToStringBuilderHelper.textAsDouble(binding.edInPrice);
					double edVipPrice = ToStringBuilderHelper.textAsDouble(binding.edVipPrice2);
					if (edVipPrice < edInPrice) {
						showToastWithVibrator("会员价2价小于进货价！");
					}
				}
			}
		});

		// 会员3价格
		binding.edVipPrice3.setOnFocusChangeListener((view, hasFocus) -> {
			if (!hasFocus) {
				if (ToStringBuilderHelper.hasText(binding.edVipPrice3)
						&& ToStringBuilderHelper.hasText(binding.edInPrice)
						&& ToStringBuilderHelper.textAsDouble(binding.edInPrice) > 0) {
					double edInPrice = ToStringBuilderHelper.textAsDouble(binding.edInPrice);
					double edVipPrice = ToStringBuilderHelper.textAsDouble(binding.edVipPrice3);
					if (edVipPrice < edInPrice) {
						showToastWithVibrator("会员价3价小于进货价！");
					}
				}
			}
		});

		// 批发价格
		binding.edPfPrice.setOnFocusChangeListener((view, hasFocus) -> {
			if (!hasFocus) {
				if (ToStringBuilderHelper.hasText(binding.edPfPrice)
						&& ToStringBuilderHelper.hasText(binding.edInPrice)
						&& ToStringBuilderHelper.textAsDouble(binding.edInPrice) > 0) {
					double edInPrice = ToStringBuilderHelper.textAsDouble(binding.edInPrice);
					double edVipPrice = ToStringBuilderHelper.textAsDouble(binding.edPfPrice);
					if (edVipPrice < edInPrice) {
						showToastWithVibrator("批发价小于进货价！");
					}
				}
				// Leaving the wholesale price refreshes the wholesale margin after the warning
				// check.
				updateGrossWholesale(binding.edPfPrice.getText().toString(), binding.edInPrice.getText().toString());
			}
		});

		// 配送价格
		binding.edPsPrice.setOnFocusChangeListener((view, hasFocus) -> {
			if (!hasFocus) {
				if (ToStringBuilderHelper.hasText(binding.edPsPrice)
						&& ToStringBuilderHelper.hasText(binding.edInPrice)
						&& ToStringBuilderHelper.textAsDouble(binding.edInPrice) > 0) {
					double edInPrice = ToStringBuilderHelper.textAsDouble(binding.edInPrice);
					double edVipPrice = ToStringBuilderHelper.textAsDouble(binding.edPsPrice);
					if (edVipPrice < edInPrice) {
						showToastWithVibrator("配送价小于进货价！");
					}
				}
			}
		});

		// This listener is added after the edit-mode fields are filled, so loading a saved factor
		// does not overwrite the saved sale price. Sale price = factor × SALE_PRICE extra, with
		// four decimals; for example, factor 12 with base 2.5 gives 30. Nothing changes when
		// either value is not positive.
		binding.etUnitFactor.addTextChangedListener(new KmTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				double value = CommonUtils.parseDoubleSafe(s.toString());
				if (value > 0) {
					double basePrice = CommonUtils.parseDoubleSafe(getIntent().getStringExtra("SALE_PRICE"));
					if (basePrice > 0) {
						binding.edSalePrice.setText(CommonUtils.formatFourDecimals(value * basePrice));
					}
				}
			}
		});


		// setPriceEdit must run after isAdd has been decided.
		setOnClickListener();
		setPriceEdit();
	}

	/**
	 * Passing a null itemUnitBean opens add mode. morePackBarcodes must be an ArrayList (or null),
	 * or the cast throws. Request code 12 matches the result code set on a successful save.
	 */
	public static void startActivityForResult(Activity activity,
											  ItemInfo itemInfo,
											  List<ItemSubnoBean> morePackBarcodes,
											  ItemUnitBean itemUnitBean,
											  boolean inPriceVisible) {
		Intent intent = new Intent(activity, MorePackagPriceActivity.class);
		intent.putExtra("version", itemInfo.getVersion());
		intent.putExtra("itemid", itemInfo.getItemId());
		intent.putExtra("itemName", itemInfo.getItemName());
		intent.putExtra("price", itemInfo.getInPrice());
		intent.putExtra("SALE_PRICE", itemInfo.getSalePrice());
		intent.putExtra(MORE_BARCODE, (ArrayList<ItemSubnoBean>)morePackBarcodes);
		intent.putExtra("ItemUnitBean", itemUnitBean);
		intent.putExtra(IN_PRICE_VISIBLE, inPriceVisible);
		activity.startActivityForResult(intent,12);
	}

	private void setOnClickListener() {
		binding.top.ivBack.setOnClickListener(this::onBackClicked);
		binding.tvOk.setOnClickListener(this::onSaveClicked);
		binding.iv1.setOnClickListener(this::onScanClicked);
	}


	/**
	 * The margin is (sale − purchase) / sale, divided at scale 4 and shown as a percent with two
	 * decimals. For example, sale 10 and purchase 8 give 2 / 10 = 0.2, shown as 20. The method
	 * returns without touching the label if either text is empty.
	 */
	private void updateGrossProfit(String salePrice, String inPrice) {
		if (TextUtils.isEmpty(salePrice) || TextUtils.isEmpty(inPrice)) {
			return;
		}

		double diff = CommonUtils.subtractStrings(salePrice, inPrice);
		double sale = CommonUtils.parseDoubleSafe(salePrice);
		double rawRatio = CommonUtils.divideWithScale(diff, sale, 4);

		String display = CommonUtils.formatDecimal(rawRatio * 100, 2);
		binding.tvGrossProfitMargin.setText(display);
	}

	/**
	 * Same formula, but callers pass the wholesale price as salePrice; the result goes to the
	 * wholesale margin label.
	 */
	private void updateGrossWholesale(String salePrice, String inPrice) {
		if (TextUtils.isEmpty(salePrice) || TextUtils.isEmpty(inPrice)) {
			return;
		}
		double diff = CommonUtils.subtractStrings(salePrice, inPrice);
		double sale = CommonUtils.parseDoubleSafe(salePrice);
		double rawRatio = CommonUtils.divideWithScale(diff, sale, 4);

		String display = CommonUtils.formatDecimal(rawRatio * 100, 2);
		binding.tvWholesaleGrossMargin.setText(display);
	}
	@Override
	public void saveItemUnitBack(HttpResult httpResult) {
		// On success a DownloadItemUnit job is queued and started before the screen closes with an
		// empty result bundle. On failure the server message is shown and the form stays open.
		if (ApiResultUtils.isSucceed100(httpResult)) {
			DownloadManager downloadManager = new DownloadManager();
			downloadManager.add(new DownloadItemUnit());
			downloadManager.start();
			showToast(ResourceUtilsKt.getKMString(R.string.save_success));
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			intent.putExtras(bundle);
			setResult(12, intent);
			finish();
		} else {
			showToastWithVibrator(httpResult.getMessage());
		}
	}

	/**
	 * 新增或者修改一品多包装
	 */
	private void saveAndUpdate() {
		// Checks run in order and stop at the first failure: name (except YuShang/ZhiYing),
		// barcode, duplicate against one-item-multi-barcode codes, unit, factor present, factor >
		// 0, factor > 1 (except YunFan), sale price.
		if(!ErpVersionType.isYuShangOrZhiYing()
				&& CommonUtils.isNullOrBlank(binding.tvName.getText().toString().trim())){
			showToastWithVibrator("请输入包装名称！");
			return;
		}
		if (CommonUtils.isNullOrBlank(binding.etItemSubNo.getText().toString().trim())) {
			showToastWithVibrator("请输入条码！");
			return;
		}
		if (null != itemSubnoBeans && !itemSubnoBeans.isEmpty()) {
			for (final ItemSubnoBean itemSubnoBean : itemSubnoBeans) {
				// Both sides are trimmed, and blank entries in the list never match.
				if (!TextUtils.isEmpty(itemSubnoBean.getItemSubno().trim())
						&& AdapterHelpers.getTrimmedText(binding.etItemSubNo).equals(itemSubnoBean.getItemSubno().trim())) {
					showToastWithVibrator("一品多包装的条码不能与一品多码重复！");
					return;
				}
			}
		}
		if (CommonUtils.isNullOrBlank(binding.etUnitNo.getText().toString().trim())) {
			showToastWithVibrator("请输入商品单位！");
			return;
		}
		if (CommonUtils.isNullOrBlank(binding.etUnitFactor.getText().toString().trim())) {
			showToastWithVibrator("请输入商品包装因子！");
			return;
		}
		// For example, "1" fails outside YunFan, and "0.5" passes in YunFan.
		double value = CommonUtils.parseDoubleSafe(binding.etUnitFactor.getText().toString().trim());
		if ( value <= 0) {
			showToastWithVibrator("商品包装因子必须大于0！");
			return;
		}
		if ( value <= 1 && !ErpVersionType.isYunFan()) {
			showToastWithVibrator("商品包装因子必须大于1！");
			return;
		}
		if (CommonUtils.isNullOrBlank(binding.edSalePrice.getText().toString().trim())) {
			showToastWithVibrator("请输入零售价！");
			return;
		}
		// Name, barcode and unit are stored untrimmed; the factor is stored as trimmed text, and
		// empty prices become whatever parseDoubleSafe returns.
		itemUnitBean.setItemName(binding.tvName.getText().toString());
		itemUnitBean.setItemSubno(binding.etItemSubNo.getText().toString());
		itemUnitBean.setUnitFactor(binding.etUnitFactor.getText().toString().trim());
		itemUnitBean.setUnitNo(binding.etUnitNo.getText().toString());
		itemUnitBean.setInPrice(CommonUtils.parseDoubleSafe(binding.edInPrice.getText().toString().trim()));
		itemUnitBean.setPfPrice(CommonUtils.parseDoubleSafe(binding.edPfPrice.getText().toString().trim()));
		itemUnitBean.setSalesPrice(CommonUtils.parseDoubleSafe(binding.edSalePrice.getText().toString().trim()));
		itemUnitBean.setVipPrice(CommonUtils.parseDoubleSafe(binding.edVipPrice.getText().toString().trim()));
		itemUnitBean.setVipPrice2(CommonUtils.parseDoubleSafe(binding.edVipPrice2.getText().toString().trim()));
		itemUnitBean.setVipPrice3(CommonUtils.parseDoubleSafe(binding.edVipPrice3.getText().toString().trim()));
		// Lets the save refer to the record as it was before editing.
		itemUnitBean.setOldUnitNo(oldUnitNo);
		itemUnitBean.setOldItemSubno(oldItemSubno);
		mPresenter.saveItemUnit(itemUnitBean);
	}

	private void setPriceEdit() {
		// YunFan also requires the head grant. Add mode overrides both checks, and only
		// focusability changes, so values stay visible.
		boolean priceFlag = mPresenter.priceFocusable();
		if (ErpVersionType.isYunFan()) {
			if (priceFlag && mPresenter.loginOperatorHaveHeadGrant()) {
				priceFlag = true;
			} else {
				priceFlag = false;
			}
		}
		if (isAdd){
			priceFlag = true;
		}
		binding.edInPrice.setFocusable(priceFlag);
		binding.edPfPrice.setFocusable(priceFlag);
		binding.edSalePrice.setFocusable(priceFlag);
		binding.edPsPrice.setFocusable(priceFlag);
		binding.edVipPrice.setFocusable(priceFlag);
		binding.edVipPrice2.setFocusable(priceFlag);
		binding.edVipPrice3.setFocusable(priceFlag);
	}


	private void onBackClicked(View view) {
		finish();
	}

	private void onSaveClicked(View view) {
		saveAndUpdate();
	}



	/**
	 * Receives scan results through onScanResultListener and overwrites any typed barcode.
	 */
	private void onItemSubNoChanged(String value) {
		binding.etItemSubNo.setText(value);
	}

	private void onScanClicked(View view) {
		ScanUtils.getInstance().initScan(this, onScanResultListener);
	}
}
