/*
 * Shows a tree of item categories as an expandable list. One category can be highlighted and,
 * depending on the constructor flags, it offers add, modify and delete buttons. The highlight is
 * the class number kept in visi: tap handlers set it and call notifyDataSetChanged, and convert
 * then redraws every row against it. Static helpers pass view clicks to private instance methods.
 * Edit actions go to itemClickListener, while choosing a category goes through rowClick, which
 * applies the level rules before firing the adapter's own item click listener.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.bean.ClsLevelItem;
import com.garsavel.merchantassistant.db.bean.ItemCls;

import java.util.List;

import toast.ToastUtils2;
import app.util.CommonUtils;

public class ExpandableClsLevelAdapter
    extends BaseMultiItemQuickAdapter<ClsLevelItem, BaseViewHolder> {
  /**
   * Receives add, modify and delete requests. When it is null, convert wires only the name text,
   * using a different listener code.
   */
  private final itemClickListener listener;
  /**
   * Category number of the highlighted row, and an empty value means no row is highlighted.
   */
  public String visi = "";
  private final boolean haveOperation;
  private final boolean haveDelOperation;
  //最大级别
  public final String maxLevel;
  //选择最小级别
  public final String selectMinLevel ;
  /**
   * When true, tapping any row selects its category and the level rules in rowClick are skipped.
   */
  private final boolean canSelectAllCate;

  public ExpandableClsLevelAdapter(List<ClsLevelItem> data, boolean haveOperation, boolean haveDelOperation,boolean canSelectAllCate,
      String maxLevel, String selectLevel,itemClickListener listener) {
    super(data);
    this.listener = listener;
    this.canSelectAllCate = canSelectAllCate;
    this.haveOperation = haveOperation;
    this.haveDelOperation = haveDelOperation;
    this.maxLevel = maxLevel;
    this.selectMinLevel=selectLevel;
    // Only one item type is registered here, and it uses the category row layout.
    addItemType(1, R.layout.cls_level_centre_item);
  }

  public static void deleteClick(View view, BaseViewHolder helper, ClsLevelItem item,
      ExpandableClsLevelAdapter adp) {
    adp.deleteRow(item, helper, view);
  }

  public static void onRowExpandClick(View v, BaseViewHolder helper, ClsLevelItem item,
      ExpandableClsLevelAdapter adp) {
    adp.toggleRowExpand(helper, item, v);//Row Expand
  }

  public static void onArrowExpandClick(View v, BaseViewHolder helper, ClsLevelItem item,
      ExpandableClsLevelAdapter adp) {
    adp.toggleArrowExpand(helper, item, v);//Row Expand
  }

  public static void selectClsItem(ExpandableClsLevelAdapter adp, ClsLevelItem item,final View view) {
    adp.selectClsRow(item, view);
  }

  public static void selectClsLabel(ExpandableClsLevelAdapter adp, ClsLevelItem item,final View view) {
    adp.selectLabelItem(item, view);
  }

  public static void modifyClick(View view, BaseViewHolder helper, ClsLevelItem item,
      ExpandableClsLevelAdapter adp) {
    adp.modifyRow(item, helper, view);
  }

  public static void addClick(View view, BaseViewHolder helper, ClsLevelItem item,
      ExpandableClsLevelAdapter adp) {
    adp.addRow(item, helper, view);
  }

  public static void onRowClick(View v, BaseViewHolder helper, ClsLevelItem item,
      ExpandableClsLevelAdapter adp) {
    adp.rowClick(item, helper, v);//整行点击
  }

  private void itemClick(View view, int position) {
    // Passes the tap to the item click listener that the adapter's owner registered.
    getOnItemClickListener().onItemClick(this, view, position);
  }

  private void toggleRowExpand(BaseViewHolder helper, ClsLevelItem item, View view) {
    // The row is highlighted and then opened or closed at its layout position, and the full
    // refresh redraws the highlight and the arrows.
    int pos = helper.getLayoutPosition();
    visi =item.getCls().getItemClsNo();
    if (item.isExpanded()) {
      collapse(pos);
    } else {
      expand(pos);
    }
    this.notifyDataSetChanged();
  }

  private void toggleArrowExpand(BaseViewHolder helper, ClsLevelItem item, View view) {
    int pos = helper.getLayoutPosition();
    visi =item.getCls().getItemClsNo();
    if (item.isExpanded()) {
      collapse(pos);
    } else {
      expand(pos);
    }
    this.notifyDataSetChanged();
  }

  private void selectLabelItem(ClsLevelItem item, View v) {
    visi =item.getCls().getItemClsNo();

    this.notifyDataSetChanged();
  }

  private void selectClsRow(ClsLevelItem item, View view) {
    visi =item.getCls().getItemClsNo();
    this.notifyDataSetChanged();
  }

  private void modifyRow(ClsLevelItem item, BaseViewHolder helper, View view) {
    // Only the category and its position are passed, and the listener decides what editing does.
    listener.modify(item.getCls(), helper.getLayoutPosition());
  }

  private void deleteRow(ClsLevelItem item, BaseViewHolder helper, View view) {
    listener.deleteItem(item.getCls(), helper.getLayoutPosition());
  }

  private void addRow(ClsLevelItem item, BaseViewHolder helper, View view) {
    // Unlike modify and delete, this passes the whole tree item rather than just its category.
    listener.addItem(item, helper.getLayoutPosition());
  }

  private void rowClick(ClsLevelItem item, BaseViewHolder helper, View view) {
    // The row is highlighted first, and then the level rules decide whether the tap selects it.
    // Take canSelectAllCate false, selectMinLevel "1" and maxLevel "3": a category with children
    // is handled by its arrow, a childless level "3" category is selected, and a childless level
    // "2" category only shows a toast. With "2", childless categories at any level are selected.
    // Any other value, or an empty one, selects every row.
    visi =item.getCls().getItemClsNo();
    if (canSelectAllCate) {
      itemClick(helper.itemView, helper.getLayoutPosition());
    } else {
      if (!TextUtils.isEmpty(selectMinLevel)) {
        if ("1".equals(selectMinLevel)) {
          if (item.hasSubItem()) {
            // Hands the tap to whatever click handler convert set on this row's arrow view.
            helper.getView(R.id.iv_mark).performClick();
          } else {
            if (maxLevel.equals(item.getCls().getItemClsLevel())) {
              itemClick(helper.itemView, helper.getLayoutPosition());
            } else {
              ToastUtils2.showRes(R.string.toast_eror_select_last_level);
            }
          }
        } else if ("2".equals(selectMinLevel)) {
          if(item.hasSubItem()){
            helper.getView(R.id.iv_mark).performClick();
          }else {
            itemClick(helper.itemView, helper.getLayoutPosition());
          }
        }else {
          itemClick(helper.itemView, helper.getLayoutPosition());
        }
      } else {
        itemClick(helper.itemView, helper.getLayoutPosition());
      }
    }
  }

  /**
   * 比较妥善的刷新方式，保证扩展状态
   */
  public void expandItem(int pos) {
    // Collapsing and then expanding again re-inserts the row's children, so the rows shown follow
    // the item's current sub-items while the row stays open.
    collapse(pos);
    expand(pos);
  }

  @Override public void convert(BaseViewHolder helper, ClsLevelItem item) {
    //获取左侧文本控件
    TextView textView = helper.getView(R.id.tv_cls_name);
    // The typeface is reset to normal first because a recycled view may still be bold from a
    // highlighted row.
    textView.setTypeface(Typeface.DEFAULT);
    ImageView ivMark = helper.getView(R.id.iv_mark);
    if (!CommonUtils.isEmpty(visi) && visi.equals(item.getCls().getItemClsNo())) {
      //改变背景颜色
      helper.setBackgroundColor(R.id.cl_main, mContext.getResources().getColor(R.color.item_select_bg));
      //改变加粗
      textView.setTypeface(Typeface.DEFAULT_BOLD);
      //显示操作按钮
      if (haveOperation) {
        // Add is offered only on a category whose level is set and differs from maxLevel. For
        // example, with maxLevel "3", a level "3" row gets no add button.
        helper.setGone(R.id.iv_add_item, !CommonUtils.isEmpty(item.getCls().getItemClsLevel())&& !maxLevel.equals(item.getCls().getItemClsLevel()));
        helper.setGone(R.id.iv_modify_item, true);
      }else {
        helper.setGone(R.id.iv_add_item, false);
        helper.setGone(R.id.iv_modify_item, false);
      }
      //只有品类没有下级的时候才显示删除
      helper.setGone(R.id.iv_delete_item, haveDelOperation && !item.getCls().isHasSubCls());
    } else {
      //改变背景颜色
      helper.setBackgroundColor(R.id.cl_main, mContext.getResources().getColor(R.color.white));
      //隐藏操作按钮
      helper.setGone(R.id.iv_add_item, false);
      helper.setGone(R.id.iv_modify_item, false);
      helper.setGone(R.id.iv_delete_item, false);

    }
    // The arrow appears only for categories that have sub categories, and it points up when the
    // row is expanded.
    if (item.getCls().isHasSubCls()) {
      ivMark.setVisibility(View.VISIBLE);
      if (item.isExpanded()) {
        ivMark.setImageResource(R.mipmap.up_jiantou);
      } else {
        ivMark.setImageResource(R.mipmap.down_jiantou);
      }
    } else {
      ivMark.setVisibility(View.INVISIBLE);
    }
    helper.setText(R.id.tv_cls_name, item.getCls().getItemClsName());
    TextView textViewSpace = helper.getView(R.id.tv_space);
    int dp30 = mContext.getResources().getDimensionPixelSize(R.dimen.dp30);
    // The indent grows by dp30 per level. A level 3 row gets 2 * dp30 + dp8 of padding, while
    // top-level parents get just dp8.
    int startPadding = (item.getLevel() - 1) * dp30;
    int startPadding2 = startPadding + mContext.getResources().getDimensionPixelSize(R.dimen.dp8);
    if (item.getCls().isHasSubCls() && !item.getCls().isHasParentCls()) {
      textViewSpace.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.dp8), 0, 0,
          0);
      // Top-level parents, nested parents and leaf rows each get a different listener kind or code
      // on the arrow.
      helper.getView(R.id.iv_mark).setOnClickListener(new ClsLevelItemClickListener(this, helper, item,0));
    } else if (item.getCls().isHasParentCls() && item.getCls().isHasSubCls()) {
      textViewSpace.setPadding(startPadding2, 0, 0, 0);
      helper.getView(R.id.iv_mark).setOnClickListener(new ClsLevelItemClickListener(this, helper, item,1));
    } else {
      textViewSpace.setPadding(startPadding2, 0, 0, 0);
      helper.getView(R.id.iv_mark).setOnClickListener(new ClsLevelSimpleClickListener(this, item,0));
    }
    // With a listener, the name tap and the three action buttons get handlers. Without one, only
    // the name tap is wired, with another code.
    if (null != listener) {
      helper.getView(R.id.tv_cls_name).setOnClickListener(new ClsLevelSimpleClickListener(this, item,1));
      helper.getView(R.id.iv_modify_item).setOnClickListener(new ClsLevelItemClickListener(this,item, helper,2));
      helper.getView(R.id.iv_delete_item).setOnClickListener(new ClsLevelItemClickListener(this,item, helper,3));
      helper.getView(R.id.iv_add_item).setOnClickListener(new ClsLevelItemClickListener(this,item, helper,4));
    }else {
      helper.getView(R.id.tv_cls_name).setOnClickListener(new ClsLevelItemClickListener(this,item, helper,5));
    }
  }

  //点击事件
  public interface itemClickListener {

    void deleteItem(ItemCls item, int position);

    void modify(ItemCls item, int position);

    void addItem(ClsLevelItem item, int position);
  }
}
