/*
 * Shows one expandable row per incoming DetailBean for editing its new prices, then confirms the
 * edits on the OK button or the Enter key. Each source bean becomes a level-0 header that carries
 * its name, sub-number, unit and old purchase price, with a single level-1 child holding the bean
 * itself, which the adapter edits. On confirm, beans with any changed price are gathered into
 * modifiedDetailBeans and validated; the first rule failure stops with a toast. Prices that fall
 * below the new purchase price raise a yes/no prompt before the list goes to CallBack.btnOk. The
 * operator row is loaded once in onCreate and shared by the adapter and the purchase-limit check.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.bean.DetailPriceLevel0Item;
import com.garsavel.merchantassistant.bean.DetailPriceLevel1Item;
import com.garsavel.merchantassistant.databinding.DialogGoodsPricingAddBinding;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.db.bean.OperatorDao;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.adapter.ExpandableGoodsPricingAdapter;
import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingState;
import com.garsavel.merchantassistant.util.Configure;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import app.config.CartPrefs;
import app.util.CommonUtils;
import io.reactivex.exceptions.UserSession;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

public class GoodsPricingAddDialog extends  BaseDialog {
  private DialogGoodsPricingAddBinding binding;
  private CallBack callBack;
  /**
   * The same bean instances are placed into the level-1 items, so edits made through the adapter
   * show up on these objects.
   */
  private final List<DetailBean> sourceDetailBeans;
  private final ArrayList<MultiItemEntity> expandableItems = new ArrayList<>();
  private final GoodsPricingState goodsPricingState;
  private final boolean isShengxian;

  private ExpandableGoodsPricingAdapter expandableAdapter;
  private Operator operator;
  /**
   * Refilled on every confirm attempt and also read by the warning prompt's "是" handler, so it
   * holds the last collected set.
   */
  private final List<DetailBean> modifiedDetailBeans = new ArrayList<>();

  public GoodsPricingAddDialog(Context context,
                               List<DetailBean> sourceDetailBeans,
                               GoodsPricingState goodsPricingState,
                               boolean isShengxian) {
    super(context, R.style.myDialog);

    this.goodsPricingState = goodsPricingState;
    this.sourceDetailBeans = sourceDetailBeans;
    this.isShengxian = isShengxian;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Inflated without a parent, so the size comes only from the params passed to setContentView.
    binding = DialogGoodsPricingAddBinding.inflate(getLayoutInflater(), null,false);
    setContentView(binding.getRoot(), createLayoutParams());

    initView();
    initClickListeners();
  }

  @Override
  public boolean listenerKeyboard() {
    return true;
  }

  @Override
  public void onEnterPressed() {
    okAndDismissDialog();
  }

  //region *************************************初始化方法*************************************

  private ViewGroup.LayoutParams createLayoutParams() {
    // Width -1 is MATCH_PARENT. The integer division runs before the multiply, so a height of 1000
    // gives 333 * 2 = 666 when screenOrientation is true, and 500 otherwise.
    return CartPrefs.screenOrientation
            ? new ViewGroup.LayoutParams(-1, Configure.getScreenHeight() / 3 * 2)
            : new ViewGroup.LayoutParams(-1, Configure.getScreenHeight() / 2);
  }

  /**
   * Order matters: the operator and the item list must exist before setupRecyclerView hands both
   * to the adapter.
   */
  private void initView() {
    initOperator();
    setupMorePriceButton();
    initExpandableList();
    setupRecyclerView();
  }

  private void initClickListeners() {
    binding.tvCancel.setOnClickListener(this::onCancelClick);
    binding.tvOk.setOnClickListener(this::onOkClick);
    binding.tvMore.setOnClickListener(this::onMoreClick);
  }

  private void initOperator() {
    // 查询当前登录操作员
    final QueryBuilder queryBuilder = GlobeUtil.dbManager.getSession().getOperatorDao().queryBuilder();
    final WhereCondition operIdCondition = OperatorDao.Properties.OperId.eq(UserSession.getOperId());
    final WhereCondition[] moreConditions = new WhereCondition[0];
    queryBuilder.where(operIdCondition, moreConditions);
    // greenDAO's unique() returns null when no operator matches, so operator may be null;
    // checkPurchasePriceLimit guards for that.
    operator = (Operator) queryBuilder.build().unique();
  }

  private void setupMorePriceButton() {
    // In fresh-food mode the More button is hidden, so morePrice can only fire outside it.
    binding.tvMore.setVisibility(isShengxian ? View.GONE : View.VISIBLE);
  }

  private void initExpandableList() {
    for (int index = 0; index < sourceDetailBeans.size(); index++) {
      final DetailPriceLevel0Item expandableItem = createExpandableItem(index);
      expandableItems.add(expandableItem);
    }
  }

  /**
   * Exactly one child is added per header, which is what collectModifiedItems relies on when it
   * reads getSubItem(0).
   */
  private DetailPriceLevel0Item createExpandableItem(int index) {
    final DetailBean detailBean = sourceDetailBeans.get(index);

    final DetailPriceLevel0Item level0 = new DetailPriceLevel0Item();
    level0.setItemName(detailBean.getItemName());
    level0.setItemSubno(detailBean.getItemSubno());
    level0.setUnitNo(detailBean.getUnitNo());
    level0.setPurchasePrice(detailBean.getOldPurchasePrice());

    final DetailPriceLevel1Item level1 = new DetailPriceLevel1Item();
    level1.setDetailBean(detailBean);
    level0.addSubItem(level1);

    return level0;
  }

  private void setupRecyclerView() {
    expandableAdapter = new ExpandableGoodsPricingAdapter(
      expandableItems, goodsPricingState, operator,
      isShengxian, createChangedListener());

    binding.rvList.setLayoutManager(new LinearLayoutManager(context));
    disableChangeAnimations();
    binding.rvList.setAdapter(expandableAdapter);

    expandableAdapter.expand(0); // 默认展开第一项
  }

  /**
   * Lets the adapter ask for a single row refresh or a scroll to a position while the user edits.
   */
  private ExpandableGoodsPricingAdapter.ChangedListener createChangedListener() {
    return new ExpandableGoodsPricingAdapter.ChangedListener() {
      @Override
      public void changed(int num) {
        expandableAdapter.notifyItemChanged(num);
      }
      @Override
      public void slidingTo(int num) {
        binding.rvList.scrollToPosition(num);
      }
    };
  }

  private void disableChangeAnimations() {
    // Turning off change animations keeps notifyItemChanged from cross-fading the row being
    // edited. The null check covers a RecyclerView whose animator was removed.
    final DefaultItemAnimator animator = (DefaultItemAnimator) binding.rvList.getItemAnimator();
    if (animator != null) {
      animator.setSupportsChangeAnimations(false);
    }
  }

  //endregion

  //region *************************************点击事件处理*************************************

  private void onCancelClick(View v) {
    dismiss();
  }

  private void onMoreClick(View v) {
    // callBack must have been set through setCallBack before this button is tapped.
    callBack.morePrice(this);
  }

  private void onOkClick(View v) {
    okAndDismissDialog();
  }

  /**
   * Stops silently when validation fails, because the toast was already shown. Otherwise it either
   * asks about below-cost prices or commits at once.
   */
  private void okAndDismissDialog() {
    if (!collectModifiedItems()) {
      return;
    }

    final String purchaseWarning = checkPurchasePriceWarnings();
    if (CommonUtils.isNotBlank(purchaseWarning)) {
      showPurchasePriceWarningDialog(purchaseWarning);
    } else {
      callBack.btnOk(modifiedDetailBeans);
      dismiss();
    }
  }

  //endregion

  //region *************************************核心业务逻辑*************************************

  private boolean collectModifiedItems() {
    // Cleared first so a second attempt after a failed one does not add beans twice.
    modifiedDetailBeans.clear();

    for (MultiItemEntity entity : expandableItems) {

      // Only headers are handled, so each bean is checked once through its single child.
      if (!(entity instanceof DetailPriceLevel0Item)) {
        continue;
      }
      final DetailPriceLevel0Item parent = (DetailPriceLevel0Item) entity;
      final DetailBean detailBean = parent.getSubItem(0).getDetailBean();

      if (!isPriceChanged(detailBean)) {
        continue;
      }

      // The first failing bean aborts the whole confirm. modifiedDetailBeans may then be partly
      // filled, but it is not sent.
      if (validatePriceRules(detailBean)) {
        return false;
      }
      modifiedDetailBeans.add(detailBean);
    }
    return true;
  }

  /**
   * Returns true when a rule is broken. The purchase-limit check is tried first, so a bean
   * breaking both rules only shows the limit toast.
   */
  private boolean validatePriceRules(
          DetailBean detailBean) {
    if (checkPurchasePriceLimit(detailBean)) {
      showToast(detailBean.getItemName() + "进价超过可调高的价格比例!");
      return true;
    } else if (checkRetailPriceRule(detailBean)) {
      showToast("新零售价不能为0");
      return true;
    }
    return false;
  }

  private boolean isPriceChanged(
          DetailBean detailBean) {
    // Compares seven old/new pairs after PriceNumberHelper.getPrice2. A difference in any one pair
    // marks the bean as changed.
    if (PriceNumberHelper.getPrice2(detailBean.getOldPurchasePrice()) != PriceNumberHelper.getPrice2(detailBean.getNewPurchasePrice())
            || PriceNumberHelper.getPrice2(detailBean.getOldRetailPrice()) != PriceNumberHelper.getPrice2(detailBean.getNewRetailPrice())
            || PriceNumberHelper.getPrice2(detailBean.getOldSalesPrice()) != PriceNumberHelper.getPrice2(detailBean.getNewSalesPrice())
            || PriceNumberHelper.getPrice2(detailBean.getOldDeliveryPrice()) != PriceNumberHelper.getPrice2(detailBean.getNewDeliveryPrice())
            || PriceNumberHelper.getPrice2(detailBean.getOldVipPrice()) != PriceNumberHelper.getPrice2(detailBean.getNewVipPrice())
            || PriceNumberHelper.getPrice2(detailBean.getOldVipPrice2()) != PriceNumberHelper.getPrice2(detailBean.getNewVipPrice2())
            || PriceNumberHelper.getPrice2(detailBean.getOldVipPrice3()) != PriceNumberHelper.getPrice2(detailBean.getNewVipPrice3())) {
      return true;
    }
    return false;
  }

  //endregion

  //region *************************************价格校验逻辑*************************************

  private boolean checkPurchasePriceLimit(DetailBean detailBean) {
    // Applies only on the YunFan version, when the operator was found and its flag is "1". For
    // example, with a limit value of 0.2 and an old price of 10, the cap is multiply2(1.2, 10) =
    // 12, so 12.5 is rejected and 12 passes.
    if (ErpVersionType.isYunFan() && operator != null
            && "1".equals(operator.getPurchasePriceToHig())) {
      double newPurchasePrice = CommonUtils.parseDoubleSafe(detailBean.getNewPurchasePrice());
      double oldPurchasePrice = CommonUtils.parseDoubleSafe(detailBean.getOldPurchasePrice());
      double priceToHigVal = CommonUtils.parseDoubleSafe(operator.getPurchasePriceToHigVal());
      return newPurchasePrice > CommonUtils.multiply2(priceToHigVal + 1.0, oldPurchasePrice);
    }
    return false;
  }

  private boolean checkRetailPriceRule(DetailBean detailBean) {
    // Only fresh-food mode on YunFan blocks a new retail price that is zero or negative.
    return isShengxian
            && ErpVersionType.isYunFan()
            && PriceNumberHelper.getPrice2(detailBean.getNewRetailPrice()) <= 0;
  }

  /**
   * Item messages are joined with ";\n", and the closing question is appended only when at least
   * one item produced a warning. An empty result means commit directly.
   */
  private String checkPurchasePriceWarnings() {
    final StringBuilder warningBuilder = new StringBuilder();

    for (DetailBean detailBean : modifiedDetailBeans) {
      final String warningMessage = getPriceWarningForItem(detailBean);
      if (!warningMessage.isEmpty()) {
        if (warningBuilder.length() > 0) {
          warningBuilder.append(";\n");
        }
        warningBuilder.append(warningMessage);
      }
    }

    if (warningBuilder.length() > 0) {
      warningBuilder.append("，是否继续？");
    }
    return warningBuilder.toString();
  }

  /**
   * Each price name is added with a trailing "、", so substring drops the last one. For example,
   * "零售价、会员价、" becomes "【subno】零售价、会员价已低于商品进价".
   */
  private String getPriceWarningForItem(DetailBean detailBean) {
    final StringBuilder warnings = new StringBuilder();
    final double newPurchasePrice = PriceNumberHelper.getPrice2(detailBean.getNewPurchasePrice());

    checkPriceBelowPurchase(warnings, detailBean, newPurchasePrice);

    return warnings.length() > 0
            ? "【" + detailBean.getItemSubno() + "】" + warnings.substring(0, warnings.length() - 1) + "已低于商品进价"
            : "";
  }

  private void checkPriceBelowPurchase(StringBuilder warnings, DetailBean detailBean, double purchasePrice) {

    // Every new price is compared with the bean's new purchase price, not the old one.
    final double retail = PriceNumberHelper.getPrice2(detailBean.getNewRetailPrice());
    final double sales = PriceNumberHelper.getPrice2(detailBean.getNewSalesPrice());
    final double delivery = PriceNumberHelper.getPrice2(detailBean.getNewDeliveryPrice());
    final double vip = PriceNumberHelper.getPrice2(detailBean.getNewVipPrice());
    final double vip2 = PriceNumberHelper.getPrice2(detailBean.getNewVipPrice2());
    final double vip3 = PriceNumberHelper.getPrice2(detailBean.getNewVipPrice3());

    // A price of zero or less is skipped, so unset prices never trigger a warning.
    if (retail > 0 && retail < purchasePrice) warnings.append("零售价、");
    // Wholesale and delivery prices are checked only outside fresh-food mode.
    if (!isShengxian && sales > 0 && sales < purchasePrice) warnings.append("批发价、");
    if (!isShengxian && delivery > 0 && delivery < purchasePrice) warnings.append("配送价、");
    if (vip > 0 && vip < purchasePrice) warnings.append("会员价、");
    if (vip2 > 0 && vip2 < purchasePrice) warnings.append("会员价2、");
    if (vip3 > 0 && vip3 < purchasePrice) warnings.append("会员价3、");
  }

  //endregion

  //region *************************************UI辅助方法*************************************

  private void showPurchasePriceWarningDialog(String warning) {
    // "否" does nothing, which leaves this dialog open for more edits. "是" sends the already
    // collected list and closes.
    PromptDialog dialog = new PromptDialog(context, warning)
      .setBtn("否", "是");
    // Touching outside cannot dismiss the prompt, so the user must pick one of the two answers.
    dialog.setCancelableOnTouchOutside(false);
    dialog.setCallBack(new PromptDialog.CallBack() {
      @Override public void btnCancel() {}
      @Override public void btnOk() {
        callBack.btnOk(modifiedDetailBeans);
        GoodsPricingAddDialog.this.dismiss();
      }
    });
    dialog.show();
  }

  //endregion

  //region *************************************公共方法*************************************

  /**
   * 刷新列表
   */
  public void notifyAdp(){
    // The adapter is created in onCreate, so this only works after the dialog has been shown.
    expandableAdapter.notifyDataSetChanged();
  }

  //endregion

  @Override
  public boolean putTop() {
    return true;
  }

  /**
   * Returns this so the callback can be chained onto construction. It is needed before OK, Enter
   * or More is used.
   */
  public GoodsPricingAddDialog setCallBack(CallBack callBack) {
    this.callBack = callBack;
    return this;
  }

  public interface CallBack {
    /**
     * 确定按钮回调
     * @param changedItems 当前改动的商品信息 Bean list
     */
    void btnOk(List<DetailBean> changedItems);

    /**
     * 更多价格 按钮回调
     * @param dialog 当前dialog
     */
    void morePrice(GoodsPricingAddDialog dialog);
  }
}
