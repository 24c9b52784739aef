/*
 * Gives typed access to the label-editing layout. The inflate overloads build the tree from
 * R.layout.layout_label_edit and pass its root to bind. bind looks up 51 child views by ID in a
 * fixed order and binds the nested title bar through TitleBar1Binding. It returns an instance only
 * when every lookup succeeds. The first absent view ends the search and becomes a
 * NullPointerException naming its resource, so a caller never receives a partly filled binding.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.module.function.label.LabelLinearLayout;
import com.garsavel.merchantassistant.module.function.label.TemplateView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, since the constructor is private, so every public field is
 * non-null on a returned binding. titleBar is the one field that holds a binding instead of a
 * view.
 */
public final class LayoutLabelEditBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to ConstraintLayout only after all child
   * lookups, so a layout whose root is another type gets past every ID check and then fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCatty;

  @NonNull
  public final TextView centerView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clHeight;

  @NonNull
  public final ConstraintLayout clWidth;

  @NonNull
  public final ConstraintLayout clX;

  @NonNull
  public final ConstraintLayout clY;

  @NonNull
  public final ConstraintLayout colEditHeader;

  @NonNull
  public final RadioGroup gbCatty;

  @NonNull
  public final TextView height;

  @NonNull
  public final ImageView imgMoveDown;

  @NonNull
  public final ImageView imgMoveLeft;

  @NonNull
  public final ImageView imgMoveRight;

  @NonNull
  public final ImageView imgMoveUp;

  @NonNull
  public final TextView insert;

  @NonNull
  public final LinearLayout linColumn;

  @NonNull
  public final LinearLayout linCopy;

  @NonNull
  public final LinearLayout linDelete;

  /**
   * Typed as the app's LabelLinearLayout rather than a platform class. bind's cast therefore
   * throws ClassCastException if the view under lin_edit is of another type.
   */
  @NonNull
  public final LabelLinearLayout linEdit;

  @NonNull
  public final LinearLayout linImage;

  @NonNull
  public final LinearLayout linMove;

  @NonNull
  public final LinearLayout linProperty;

  @NonNull
  public final LinearLayout linRotate;

  @NonNull
  public final LinearLayout linText;

  /**
   * Declared as plain View, so bind applies no cast and accepts any view type under this ID; it
   * can fail only by being absent.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llByCatty;

  @NonNull
  public final TextView operate;

  /**
   * The three radio buttons are bound separately from gbCatty. bind checks only that each ID
   * exists and is a RadioButton, not that the button sits inside that RadioGroup.
   */
  @NonNull
  public final RadioButton rbCatty1;

  @NonNull
  public final RadioButton rbCatty2;

  @NonNull
  public final RadioButton rbCatty3;

  @NonNull
  public final RelativeLayout rlDirection;

  @NonNull
  public final RelativeLayout rlInsert;

  @NonNull
  public final RelativeLayout rlOperate;

  /**
   * Typed as the app's TemplateView, so the view under templateView must be that class or bind's
   * cast throws.
   */
  @NonNull
  public final TemplateView templateView;

  /**
   * Not a view but the binding that TitleBar1Binding.bind returns for the view under title_bar.
   * Callers reach the title bar's child views through this object.
   */
  @NonNull
  public final TitleBar1Binding titleBar;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWidth;

  @NonNull
  public final TextView tvX;

  @NonNull
  public final TextView tvY;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView unitHeight;

  @NonNull
  public final TextView unitWidth;

  @NonNull
  public final TextView unitY;

  /**
   * vI, vO and vOperate are plain View fields like line2, so their lookups carry no cast.
   */
  @NonNull
  public final View vI;

  @NonNull
  public final View vO;

  @NonNull
  public final View vOperate;

  @NonNull
  public final TextView width;

  @NonNull
  public final TextView x;

  @NonNull
  public final TextView y;

  /**
   * Only assigns; all null and type checks have already happened in bind. The arguments follow the
   * same order as bind's lookups, so adding a view means changing the field, this parameter list,
   * the assignments and the call in bind together.
   */
  private LayoutLabelEditBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbCatty,
      @NonNull TextView centerView, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clHeight, @NonNull ConstraintLayout clWidth,
      @NonNull ConstraintLayout clX, @NonNull ConstraintLayout clY,
      @NonNull ConstraintLayout colEditHeader, @NonNull RadioGroup gbCatty,
      @NonNull TextView height, @NonNull ImageView imgMoveDown, @NonNull ImageView imgMoveLeft,
      @NonNull ImageView imgMoveRight, @NonNull ImageView imgMoveUp, @NonNull TextView insert,
      @NonNull LinearLayout linColumn, @NonNull LinearLayout linCopy,
      @NonNull LinearLayout linDelete, @NonNull LabelLinearLayout linEdit,
      @NonNull LinearLayout linImage, @NonNull LinearLayout linMove,
      @NonNull LinearLayout linProperty, @NonNull LinearLayout linRotate,
      @NonNull LinearLayout linText, @NonNull View line2, @NonNull LinearLayout llByCatty,
      @NonNull TextView operate, @NonNull RadioButton rbCatty1, @NonNull RadioButton rbCatty2,
      @NonNull RadioButton rbCatty3, @NonNull RelativeLayout rlDirection,
      @NonNull RelativeLayout rlInsert, @NonNull RelativeLayout rlOperate,
      @NonNull TemplateView templateView, @NonNull TitleBar1Binding titleBar,
      @NonNull TextView tvHeight, @NonNull TextView tvPrint, @NonNull TextView tvSave,
      @NonNull TextView tvWidth, @NonNull TextView tvX, @NonNull TextView tvY,
      @NonNull TextView unit, @NonNull TextView unitHeight, @NonNull TextView unitWidth,
      @NonNull TextView unitY, @NonNull View vI, @NonNull View vO, @NonNull View vOperate,
      @NonNull TextView width, @NonNull TextView x, @NonNull TextView y) {
    this.rootView = rootView;
    this.cbCatty = cbCatty;
    this.centerView = centerView;
    this.clBottom = clBottom;
    this.clHeight = clHeight;
    this.clWidth = clWidth;
    this.clX = clX;
    this.clY = clY;
    this.colEditHeader = colEditHeader;
    this.gbCatty = gbCatty;
    this.height = height;
    this.imgMoveDown = imgMoveDown;
    this.imgMoveLeft = imgMoveLeft;
    this.imgMoveRight = imgMoveRight;
    this.imgMoveUp = imgMoveUp;
    this.insert = insert;
    this.linColumn = linColumn;
    this.linCopy = linCopy;
    this.linDelete = linDelete;
    this.linEdit = linEdit;
    this.linImage = linImage;
    this.linMove = linMove;
    this.linProperty = linProperty;
    this.linRotate = linRotate;
    this.linText = linText;
    this.line2 = line2;
    this.llByCatty = llByCatty;
    this.operate = operate;
    this.rbCatty1 = rbCatty1;
    this.rbCatty2 = rbCatty2;
    this.rbCatty3 = rbCatty3;
    this.rlDirection = rlDirection;
    this.rlInsert = rlInsert;
    this.rlOperate = rlOperate;
    this.templateView = templateView;
    this.titleBar = titleBar;
    this.tvHeight = tvHeight;
    this.tvPrint = tvPrint;
    this.tvSave = tvSave;
    this.tvWidth = tvWidth;
    this.tvX = tvX;
    this.tvY = tvY;
    this.unit = unit;
    this.unitHeight = unitHeight;
    this.unitWidth = unitWidth;
    this.unitY = unitY;
    this.vI = vI;
    this.vO = vO;
    this.vOperate = vOperate;
    this.width = width;
    this.x = x;
    this.y = y;
  }

  /**
   * Returns the same ConstraintLayout that bind received, already cast, with no further lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for no parent and no attach. The inflater then has no parent to build layout params
   * from, so the root's layout_ attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static LayoutLabelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   */
  @NonNull
  public static LayoutLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns this layout's root rather than parent.
    // parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_label_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its ID in id first, so a break leaves id naming the first absent view, and
   * no view after it is searched. For example, if cb_catty and centerView are found but cl_bottom
   * is not, id is R.id.cl_bottom and the exception names it. Each call builds a new binding;
   * nothing is cached.
   */
  @NonNull
  public static LayoutLabelEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById returns null when no view with this ID is found, which triggers the
      // break. A view that exists but has the wrong class passes that check and instead throws
      // ClassCastException at the cast.
      id = R.id.cb_catty;
      CheckBox cbCatty = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.cb_catty);
      if (cbCatty == null) {
        break missingId;
      }

      id = R.id.centerView;
      TextView centerView = (TextView) ViewBindings.findChildViewById(rootView, R.id.centerView);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_bottom);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_height;
      ConstraintLayout clHeight = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_height);
      if (clHeight == null) {
        break missingId;
      }

      id = R.id.cl_width;
      ConstraintLayout clWidth = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_width);
      if (clWidth == null) {
        break missingId;
      }

      id = R.id.cl_x;
      ConstraintLayout clX = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_x);
      if (clX == null) {
        break missingId;
      }

      id = R.id.cl_y;
      ConstraintLayout clY = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_y);
      if (clY == null) {
        break missingId;
      }

      id = R.id.col_edit_header;
      ConstraintLayout colEditHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.col_edit_header);
      if (colEditHeader == null) {
        break missingId;
      }

      // gbCatty is cast to RadioGroup. Any other view under this ID fails at the cast rather than
      // being reported as missing.
      id = R.id.gb_catty;
      RadioGroup gbCatty = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.gb_catty);
      if (gbCatty == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = (TextView) ViewBindings.findChildViewById(rootView, R.id.height);
      if (height == null) {
        break missingId;
      }

      id = R.id.img_move_down;
      ImageView imgMoveDown = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_move_down);
      if (imgMoveDown == null) {
        break missingId;
      }

      id = R.id.img_move_left;
      ImageView imgMoveLeft = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_move_left);
      if (imgMoveLeft == null) {
        break missingId;
      }

      id = R.id.img_move_right;
      ImageView imgMoveRight = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_move_right);
      if (imgMoveRight == null) {
        break missingId;
      }

      id = R.id.img_move_up;
      ImageView imgMoveUp = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_move_up);
      if (imgMoveUp == null) {
        break missingId;
      }

      id = R.id.insert;
      TextView insert = (TextView) ViewBindings.findChildViewById(rootView, R.id.insert);
      if (insert == null) {
        break missingId;
      }

      id = R.id.lin_column;
      LinearLayout linColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lin_column);
      if (linColumn == null) {
        break missingId;
      }

      id = R.id.lin_copy;
      LinearLayout linCopy = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lin_copy);
      if (linCopy == null) {
        break missingId;
      }

      id = R.id.lin_delete;
      LinearLayout linDelete = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lin_delete);
      if (linDelete == null) {
        break missingId;
      }

      // The cast to LabelLinearLayout is the only check on this view's type. A plain LinearLayout
      // under lin_edit would throw here.
      id = R.id.lin_edit;
      LabelLinearLayout linEdit = (LabelLinearLayout) ViewBindings.findChildViewById(rootView, R.id.lin_edit);
      if (linEdit == null) {
        break missingId;
      }

      id = R.id.lin_image;
      LinearLayout linImage = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lin_image);
      if (linImage == null) {
        break missingId;
      }

      id = R.id.lin_move;
      LinearLayout linMove = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lin_move);
      if (linMove == null) {
        break missingId;
      }

      id = R.id.lin_property;
      LinearLayout linProperty = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lin_property);
      if (linProperty == null) {
        break missingId;
      }

      id = R.id.lin_rotate;
      LinearLayout linRotate = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lin_rotate);
      if (linRotate == null) {
        break missingId;
      }

      id = R.id.lin_text;
      LinearLayout linText = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lin_text);
      if (linText == null) {
        break missingId;
      }

      // No cast for plain View lookups such as line2, v_i, v_o and v_operate, so these steps fail
      // only when the ID is absent.
      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_by_catty;
      LinearLayout llByCatty = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_by_catty);
      if (llByCatty == null) {
        break missingId;
      }

      id = R.id.operate;
      TextView operate = (TextView) ViewBindings.findChildViewById(rootView, R.id.operate);
      if (operate == null) {
        break missingId;
      }

      // The three radio buttons are checked in numeric order. If rb_catty_2 is missing, id holds
      // R.id.rb_catty_2 and rb_catty_3 is never searched.
      id = R.id.rb_catty_1;
      RadioButton rbCatty1 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_catty_1);
      if (rbCatty1 == null) {
        break missingId;
      }

      id = R.id.rb_catty_2;
      RadioButton rbCatty2 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_catty_2);
      if (rbCatty2 == null) {
        break missingId;
      }

      id = R.id.rb_catty_3;
      RadioButton rbCatty3 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_catty_3);
      if (rbCatty3 == null) {
        break missingId;
      }

      id = R.id.rl_direction;
      RelativeLayout rlDirection = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_direction);
      if (rlDirection == null) {
        break missingId;
      }

      id = R.id.rl_insert;
      RelativeLayout rlInsert = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_insert);
      if (rlInsert == null) {
        break missingId;
      }

      id = R.id.rl_operate;
      RelativeLayout rlOperate = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_operate);
      if (rlOperate == null) {
        break missingId;
      }

      // The lookup is cast to TemplateView, the app's own class, so layout and field type must
      // stay in step.
      id = R.id.templateView;
      TemplateView templateView = (TemplateView) ViewBindings.findChildViewById(rootView, R.id.templateView);
      if (templateView == null) {
        break missingId;
      }

      // Fetched as a plain View because its typed children come from TitleBar1Binding.bind, which
      // receives it next.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }
      // This nested bind runs before the checks below. If it throws, the views after title_bar are
      // never looked up, and the error comes from the nested binding, not from the message built
      // at the end of this method.
      TitleBar1Binding binding_titleBar = TitleBar1Binding.bind(titleBar);

      // Lookups resume against rootView; the nested call leaves id untouched, so a break from here
      // still names the view this method was checking.
      id = R.id.tv_height;
      TextView tvHeight = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_height);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_print);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_save);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_width;
      TextView tvWidth = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_width);
      if (tvWidth == null) {
        break missingId;
      }

      id = R.id.tv_x;
      TextView tvX = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_x);
      if (tvX == null) {
        break missingId;
      }

      id = R.id.tv_y;
      TextView tvY = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_y);
      if (tvY == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = (TextView) ViewBindings.findChildViewById(rootView, R.id.unit);
      if (unit == null) {
        break missingId;
      }

      id = R.id.unit_height;
      TextView unitHeight = (TextView) ViewBindings.findChildViewById(rootView, R.id.unit_height);
      if (unitHeight == null) {
        break missingId;
      }

      id = R.id.unit_width;
      TextView unitWidth = (TextView) ViewBindings.findChildViewById(rootView, R.id.unit_width);
      if (unitWidth == null) {
        break missingId;
      }

      id = R.id.unit_y;
      TextView unitY = (TextView) ViewBindings.findChildViewById(rootView, R.id.unit_y);
      if (unitY == null) {
        break missingId;
      }

      id = R.id.v_i;
      View vI = ViewBindings.findChildViewById(rootView, R.id.v_i);
      if (vI == null) {
        break missingId;
      }

      id = R.id.v_o;
      View vO = ViewBindings.findChildViewById(rootView, R.id.v_o);
      if (vO == null) {
        break missingId;
      }

      id = R.id.v_operate;
      View vOperate = ViewBindings.findChildViewById(rootView, R.id.v_operate);
      if (vOperate == null) {
        break missingId;
      }

      id = R.id.width;
      TextView width = (TextView) ViewBindings.findChildViewById(rootView, R.id.width);
      if (width == null) {
        break missingId;
      }

      id = R.id.x;
      TextView x = (TextView) ViewBindings.findChildViewById(rootView, R.id.x);
      if (x == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 51 IDs were found and their casts
      // succeeded.
      id = R.id.y;
      TextView y = (TextView) ViewBindings.findChildViewById(rootView, R.id.y);
      if (y == null) {
        break missingId;
      }

      // binding_titleBar, not the raw title_bar view, goes into the titleBar slot. The
      // ConstraintLayout cast of the root runs only now, after every child was found.
      return new LayoutLabelEditBinding((ConstraintLayout) rootView, cbCatty, centerView, clBottom,
          clHeight, clWidth, clX, clY, colEditHeader, gbCatty, height, imgMoveDown, imgMoveLeft,
          imgMoveRight, imgMoveUp, insert, linColumn, linCopy, linDelete, linEdit, linImage, linMove,
          linProperty, linRotate, linText, line2, llByCatty, operate, rbCatty1, rbCatty2, rbCatty3,
          rlDirection, rlInsert, rlOperate, templateView, binding_titleBar, tvHeight, tvPrint, tvSave, tvWidth, tvX, tvY,
          unit, unitHeight, unitWidth, unitY, vI, vO, vOperate, width, x, y);
    }
    // Reached only through break, with id holding the first missing view's ID. getResourceName
    // gives the full name, in the form com.garsavel.merchantassistant:id/cb_catty.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never need a null check on bind's
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
