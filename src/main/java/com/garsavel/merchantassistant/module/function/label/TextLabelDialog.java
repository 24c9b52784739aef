/*
 * Shows a floating dialog for editing one label element, which can be plain text, a barcode or a
 * QR code. The Builder gathers the inputs and the private constructor copies them. onCreate
 * inflates the binding, then init sets the form from an existing LabelProperty or from defaults,
 * and initOnViewClicked wires the buttons. In column mode the edit field cannot be typed into; a
 * touch opens a popup list of ItemPrintColumnBean rows, and the chosen row is kept in
 * selectColumnBean. On OK the form state is written back into labelProperty, handed to callBack,
 * and the dialog closes.
 */
package com.garsavel.merchantassistant.module.function.label;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogLabelTextBinding;
import com.garsavel.merchantassistant.net.response.ItemPrintColumnBean;
import com.garsavel.merchantassistant.util.Configure;

import helper.ToStringBuilderHelper;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.List;

public class TextLabelDialog extends BaseDialog {
    private DialogLabelTextBinding binding;
    /**
     * Element kind currently chosen. init sets it and the type radio listener changes it;
     * onOkClicked copies it into labelProperty.
     */
    private Type type;

    private CallBack callBack;

    /**
     * Backs both the popup adapter and the position lookup in onColumnItemClicked. It is null
     * unless the builder was given a list.
     */
    private final List<ItemPrintColumnBean> itemPrintColumnBeans;

    private final boolean isColumn;

    /**
     * The label size is used only for the default text size of a new element: the larger of the
     * two dimensions divided by 20.
     */
    private final float labelWidthMM;
    private final float labelHeightMM;

    /**
     * A new popup is created on every touch in showPopupWindow. It is kept here so that a row
     * click can dismiss it.
     */
    private PopupWindow popupWindow;
    private final Context context;
    /**
     * Stays null until the user picks a column. onOkClicked updates the column fields only when it
     * is set, so an edited element keeps its old column if none is picked.
     */
    private ItemPrintColumnBean selectColumnBean;

    private final boolean enableAdapterWidthAndHeight;

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Null means a new element, and init then creates one. Otherwise it is the caller's own
     * instance, which onOkClicked mutates in place.
     */
    private LabelProperty labelProperty;

    /**
     * Created in init and reattached to each popup's RecyclerView, so showPopupWindow relies on
     * init having run first.
     */
    private BaseQuickAdapter<ItemPrintColumnBean, BaseViewHolder> adapter;

    /**
     * Has two branches. A null labelProperty gives a fresh text element with default size. An
     * existing labelProperty is loaded into the form and its type radios are locked. Listeners are
     * attached only after that.
     */
    private void init() {

        binding.titleBar.tvTitle.setText("属性");
        binding.colTextForBarcode.setVisibility(View.GONE);
        binding.widthHeightForAdaptive.setVisibility(View.GONE);
        adapter = new BaseQuickAdapter<ItemPrintColumnBean, BaseViewHolder>(R.layout.item_column, itemPrintColumnBeans) {

            @Override
            public void convert(BaseViewHolder helper, ItemPrintColumnBean item) {
                helper.setText(R.id.tv_name, item.getColumnDesc());
            }
        };
        adapter.setOnItemClickListener(onColumnItemClicked());
        // New-element path: starts as plain text with the Normal segment checked.
        if (labelProperty == null) {
            labelProperty = LabelProperty.newBuilder().type(Type.text).build();
            if (!enableAdapterWidthAndHeight) {
                binding.widthHeightForAdaptive.setVisibility(View.GONE);
            } else {
                binding.widthHeightForAdaptive.setVisibility(View.VISIBLE);
            }
            // Checked segments get white text and all other states get gray #666666.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_checked},
                    new int[]{0}
            };
            ColorStateList colorStateList = new ColorStateList(states, new int[]{Color.WHITE, Color.parseColor("#666666")});
            binding.normal.setTextColor(colorStateList);
            binding.barCode.setTextColor(colorStateList);
            binding.QRCode.setTextColor(colorStateList);
            binding.normal.setChecked(true);
            type = Type.text;

            // Example: a 40 x 30 mm label passes 40 / 20 = 2.0 to doubleFormat1d. With the builder
            // defaults of 1 x 1 mm it passes 0.05.
            binding.tvTextSize.setText(LabelUtil.doubleFormat1d(labelWidthMM >= labelHeightMM ? (double) (labelWidthMM / 20) : labelHeightMM / 20));
            // Column mode turns the field into a read-only dropdown: no input type, not focusable,
            // bordered, with a down-arrow drawable on the right.
            if (isColumn) {
                binding.text.setText("字段名称");
                binding.edText.setInputType(InputType.TYPE_NULL);
                binding.edText.setFocusable(false);
                binding.edText.setHint("");
                binding.edText.setBackgroundResource(R.drawable.shape_border);
                binding.edText.setPadding(0, getContext().getResources().getDimensionPixelSize(R.dimen.dp6), getContext().getResources().getDimensionPixelSize(R.dimen.dp6), getContext().getResources().getDimensionPixelSize(R.dimen.dp6));
                // setCompoundDrawables draws a drawable only within its bounds, so the bounds are
                // set to its minimum size first.
                Drawable drawable = context.getResources().getDrawable(R.mipmap.down_jiantou);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.edText.setCompoundDrawables(null, null, drawable, null);
                binding.edText.setCompoundDrawablePadding(getContext().getResources().getDimensionPixelSize(R.dimen.dp6));
                adapter.setNewData(itemPrintColumnBeans);
            }
        } else {
            // Edit path: the stored type decides which option rows are shown and which input type
            // the field uses.
            type = labelProperty.getType();
            if (Type.text == labelProperty.getType()) {
                binding.segmentDisplay.check(R.id.normal);
                binding.edText.setInputType(InputType.TYPE_CLASS_TEXT);
                // The adaptive width/height row stays hidden only when both the stored element and
                // this dialog leave the feature off.
                if (!labelProperty.isEnableAdapterWidthAndHeight() && !enableAdapterWidthAndHeight) {
                    binding.widthHeightForAdaptive.setVisibility(View.GONE);
                } else {
                    binding.widthHeightForAdaptive.setVisibility(View.VISIBLE);
                }
                binding.sbTextWidthHeightForAdaptive.setChecked(labelProperty.isAdapterWidthAndHeight());
                // The text size row is visible only while adaptive sizing is on.
                if (labelProperty.isAdapterWidthAndHeight()) {
                    binding.colTextSize.setVisibility(View.VISIBLE);
                } else {
                    binding.colTextSize.setVisibility(View.GONE);
                }
            } else if (Type.barCode == labelProperty.getType()) {
                binding.colTextForBarcode.setVisibility(View.VISIBLE);
                binding.colTextAppearance.setVisibility(View.GONE);
                binding.sbTextForBarcode.setChecked(labelProperty.isShowTextForBarcode());
                binding.segmentDisplay.check(R.id.barCode);
                binding.edText.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (Type.QRCode == labelProperty.getType()) {
                binding.colTextAppearance.setVisibility(View.GONE);
                binding.colTextSize.setVisibility(View.GONE);
                binding.segmentDisplay.check(R.id.QRCode);
                binding.edText.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            if (isColumn) {
                binding.text.setText("字段名称");
                binding.edText.setInputType(InputType.TYPE_NULL);
                binding.edText.setFocusable(false);
                binding.edText.setHint("");
                binding.edText.setBackgroundResource(R.drawable.shape_border);
                binding.edText.setPadding(0, getContext().getResources().getDimensionPixelSize(R.dimen.dp6), getContext().getResources().getDimensionPixelSize(R.dimen.dp6), getContext().getResources().getDimensionPixelSize(R.dimen.dp6));
                // For barcode and QR elements the field shows extra, which holds the column
                // description, because onOkClicked stores fixed digits as data for a barcode
                // column.
                if (Type.barCode == labelProperty.getType() || Type.QRCode == labelProperty.getType()) {
                    binding.edText.setText(labelProperty.getExtra());
                } else {
                    binding.edText.setText(labelProperty.getData());
                }
                Drawable drawable = context.getResources().getDrawable(R.mipmap.down_jiantou);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.edText.setCompoundDrawables(null, null, drawable, null);
                binding.edText.setCompoundDrawablePadding(getContext().getResources().getDimensionPixelSize(R.dimen.dp6));
                adapter.setNewData(itemPrintColumnBeans);
            } else {
                binding.edText.setText(labelProperty.getData());
                // Puts the cursor at the end of the existing text. getData must be non-null here.
                binding.edText.setSelection(labelProperty.getData().length());
            }

            // The element's type cannot change once it exists. The radios are disabled and their
            // backgrounds dimmed to alpha 76 of 255, about 30%.
            binding.normal.setEnabled(false);
            binding.barCode.setEnabled(false);
            binding.QRCode.setEnabled(false);
            binding.normal.getBackground().setAlpha(76);
            binding.barCode.getBackground().setAlpha(76);
            binding.QRCode.getBackground().setAlpha(76);
            binding.bold.setChecked(labelProperty.isBold());
            binding.italic.setChecked(labelProperty.isiTALIC());
            binding.underLine.setChecked(labelProperty.isUnderline());
            binding.middleLine.setChecked(labelProperty.isStrikeThru());

            binding.tvTextSize.setText(String.valueOf(labelProperty.getTextSize()));
        }
        // Listeners are attached after the initial check calls. The segmentDisplay.check and
        // setChecked calls above therefore do not run onTypeChecked, which would clear the text
        // for barcodes.
        binding.tvTextSize.setOnFocusChangeListener(onTextSizeFocusChanged());
        binding.segmentDisplay.setOnCheckedChangeListener(onTypeChecked());
        binding.sbTextWidthHeightForAdaptive.setOnCheckedChangeListener(onAdaptiveChecked());
        if (isColumn) {
            binding.edText.setOnTouchListener(onEditTouched());
        } else {
            // In free-text mode the keyboard request is deferred by 200 ms so that it runs after
            // onCreate has returned.
            new Handler().postDelayed(this::showKeyboardOnPost, 200);
        }


    }

    private void initOnViewClicked() {
        binding.titleBar.imgClose.setOnClickListener(this::onCloseClicked);
        binding.tvSubtract.setOnClickListener(this::onSizeMinusClicked);
        binding.tvPlus.setOnClickListener(this::onSizePlusClicked);
        binding.tvOk.setOnClickListener(this::onOkClicked);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content width is 9/10 of the screen, and it is divided first. Example: 1085 px gives
        // 1085 / 10 = 108, times 9 = 972.
        binding = DialogLabelTextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(Configure.getScreenWidth() / 10 * 9,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        init();
        initOnViewClicked();

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.width = Configure.getScreenWidth() / 10 * 9;
            window.setAttributes(windowParams);
        }
    }

    /**
     * Returns this for chaining. The constructor also routes the builder's callback through here.
     */
    public TextLabelDialog setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Stores the picked bean, shows its description in the field, and closes the popup if one is
     * open.
     */
    private BaseQuickAdapter.OnItemClickListener onColumnItemClicked() {
        return (adapter, view, position) -> {
            selectColumnBean = itemPrintColumnBeans.get(position);
            binding.edText.setText(itemPrintColumnBeans.get(position).getColumnDesc());
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        };
    }

    private void selectAllTextSize() {
        binding.tvTextSize.selectAll();
    }

    /**
     * The select-all is posted rather than called directly, so it runs after the focus change has
     * been processed.
     */
    private View.OnFocusChangeListener onTextSizeFocusChanged() {
        return (view, hasFocus) -> {
            if (hasFocus) {
                binding.tvTextSize.post(this::selectAllTextSize);
            }
        };
    }

    /**
     * Only user changes reach this listener, because init checks the segment before attaching it.
     * In edit mode the radios are also disabled, so in practice only new elements change type
     * here.
     */
    private RadioGroup.OnCheckedChangeListener onTypeChecked() {
        return (group, checkedId) -> {
            if (checkedId == R.id.normal) {
                type = Type.text;
                binding.edText.setInputType(InputType.TYPE_CLASS_TEXT);
                binding.colTextForBarcode.setVisibility(View.GONE);
                binding.colTextAppearance.setVisibility(View.VISIBLE);
                binding.colTextSize.setVisibility(View.VISIBLE);
                binding.widthHeightForAdaptive.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.barCode) {
                type = Type.barCode;
                binding.edText.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Barcode input is numeric, so typed free text is cleared. In column mode the
                // field holds the column name and is kept.
                if (!isColumn) {
                    Editable editable = binding.edText.getText();
                    editable.clear();
                }
                binding.colTextForBarcode.setVisibility(View.VISIBLE);
                binding.colTextAppearance.setVisibility(View.GONE);
                binding.colTextSize.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.QRCode) {
                type = Type.QRCode;
                binding.edText.setInputType(InputType.TYPE_CLASS_TEXT);
                // For QR, INVISIBLE hides the size and style rows but keeps their space, while the
                // barcode and adaptive rows collapse with GONE.
                binding.colTextSize.setVisibility(View.INVISIBLE);
                binding.colTextAppearance.setVisibility(View.INVISIBLE);
                binding.colTextForBarcode.setVisibility(View.GONE);
                binding.widthHeightForAdaptive.setVisibility(View.GONE);
            }
        };
    }

    /**
     * Shows the text size row only while adaptive width/height is checked.
     */
    private CompoundButton.OnCheckedChangeListener onAdaptiveChecked() {
        return (buttonView, isChecked) -> {
            if (isChecked) {
                binding.colTextSize.setVisibility(View.VISIBLE);
            } else {
                binding.colTextSize.setVisibility(View.GONE);
            }
        };

    }

    /**
     * Only ACTION_DOWN opens the popup, and it consumes the event so the field gets no cursor.
     * Other actions return false and pass on.
     */
    private View.OnTouchListener onEditTouched() {
        return (v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (itemPrintColumnBeans != null) {
                    showPopupWindow(binding.edText);
                } else {
                    showPopupWindow(binding.edText);
                }
                return true;
            }
            return false;
        };
    }

    private void showKeyboardOnPost() {
        KeyboardUtils.showSoftInput(binding.edText);
    }

    /**
     * Saves only when the field has text and a callback is set. dismiss runs in every case, so an
     * empty field closes the dialog without saving.
     */
    private void onOkClicked(View v) {
        if (ToStringBuilderHelper.hasText(binding.edText) && callBack != null) {
            // The size is taken from the text of tvTextSize, not from a separate stored number.
            labelProperty.setTextSize((float) ToStringBuilderHelper.textAsDouble(binding.tvTextSize));
            if (isColumn) {
                // Without a new pick, the column number and extra already in labelProperty stay
                // unchanged.
                if (selectColumnBean != null) {
                    labelProperty.setColumn(selectColumnBean.getColumnNo());
                    labelProperty.setExtra(selectColumnBean.getColumnDesc());
                }
                // A barcode column gets the fixed digit string as sample data, while the column
                // itself is identified by setColumn above.
                if (Type.barCode == type) {
                    labelProperty.setData("0123456789123");
                } else {
                    labelProperty.setData(binding.edText.getText().toString().trim());
                }
            } else {
                labelProperty.setData(binding.edText.getText().toString().trim());
            }
            labelProperty.setType(type);
            labelProperty.setBold(binding.bold.isChecked());
            labelProperty.setiTALIC(binding.italic.isChecked());
            labelProperty.setUnderline(binding.underLine.isChecked());
            labelProperty.setStrikeThru(binding.middleLine.isChecked());
            // The barcode text flag and the adaptive flag are written for every type, whichever
            // rows were visible.
            labelProperty.setShowTextForBarcode(binding.sbTextForBarcode.isChecked());
            labelProperty.setAdapterWidthAndHeight(binding.sbTextWidthHeightForAdaptive.isChecked());
            callBack.btnOk(labelProperty);
        }
        dismiss();
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    /**
     * Lowers the size only when it is at least 0.6, so repeated clicks stop at 0.5. The float 0.6f
     * widens to 0.6000000238, which still passes the check, and 0.6 - 0.1 gives 0.5.
     */
    private void onSizeMinusClicked(View v) {
        if (ToStringBuilderHelper.hasText(binding.tvTextSize)) {
            float textSize = Float.valueOf(binding.tvTextSize.getText().toString().trim());
            if (textSize >= 0.6) {
                binding.tvTextSize.setText(LabelUtil.doubleFormat1d(textSize - 0.1f));
            }
        }
    }

    /**
     * Raises the size by 0.1 with no upper limit.
     */
    private void onSizePlusClicked(View v) {
        if (ToStringBuilderHelper.hasText(binding.tvTextSize)) {
            float textSize = Float.valueOf(binding.tvTextSize.getText().toString().trim()) + 0.1f;
            binding.tvTextSize.setText(LabelUtil.doubleFormat1d(textSize));
        }
    }

    /**
     * Private, so instances come only from Builder.build. The style myDialogFloating is fixed
     * here.
     */
    private TextLabelDialog(Builder builder) {
        super(builder.context, R.style.myDialogFloating);
        this.context = builder.context;
        this.labelProperty = builder.labelProperty;
        this.enableAdapterWidthAndHeight = builder.enableAdapterWidthAndHeight;
        this.itemPrintColumnBeans = builder.itemPrintColumnBeans;
        this.isColumn = builder.isColumn;
        this.labelWidthMM = builder.labelWidthMM;
        this.labelHeightMM = builder.labelHeightMM;
        setCallBack(builder.callBack);
    }

    /**
     * {@code TextLabelDialog} builder static inner class.
     */
    public static final class Builder {
        private final Context context;
        private LabelProperty labelProperty;
        private boolean enableAdapterWidthAndHeight;
        private List<ItemPrintColumnBean> itemPrintColumnBeans;
        private boolean isColumn;
        /**
         * The default 1 mm sizes apply when the caller sets no label size, and lead to a default
         * text size of 0.05.
         */
        private float labelWidthMM = 1.0f;
        private float labelHeightMM = 1.0f;
        private CallBack callBack;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * Sets the {@code labelProperty} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code labelProperty} to set
         * @return a reference to this Builder
         */
        public Builder labelProperty(LabelProperty val) {
            labelProperty = val;
            return this;
        }

        /**
         * Sets the {@code enableAdapterWidthAndHeight} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code enableAdapterWidthAndHeight} to set
         * @return a reference to this Builder
         */
        public Builder enableAdapterWidthAndHeight(boolean val) {
            enableAdapterWidthAndHeight = val;
            return this;
        }

        /**
         * Sets the {@code itemPrintColumnBeans} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code itemPrintColumnBeans} to set
         * @return a reference to this Builder
         */
        public Builder itemPrintColumnBeans(List<ItemPrintColumnBean> val) {
            itemPrintColumnBeans = val;
            return this;
        }

        /**
         * Sets the {@code isColumn} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code isColumn} to set
         * @return a reference to this Builder
         */
        public Builder isColumn(boolean val) {
            isColumn = val;
            return this;
        }

        /**
         * Sets the {@code labelWidthMM} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code labelWidthMM} to set
         * @return a reference to this Builder
         */
        public Builder labelWidthMM(float val) {
            labelWidthMM = val;
            return this;
        }

        /**
         * Sets the {@code labelHeightMM} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code labelHeightMM} to set
         * @return a reference to this Builder
         */
        public Builder labelHeightMM(float val) {
            labelHeightMM = val;
            return this;
        }

        /**
         * Ignores the given value and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val ignored
         * @return a reference to this Builder
         */
        public Builder sizeRate(float val) {
            return this;
        }

        /**
         * Sets the {@code callBack} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code callBack} to set
         * @return a reference to this Builder
         */
        public Builder callBack(CallBack val) {
            callBack = val;
            return this;
        }

        /**
         * Returns a {@code TextLabelDialog} built from the parameters previously set.
         *
         * @return a {@code TextLabelDialog} built with parameters of this {@code TextLabelDialog.Builder}
         */
        public TextLabelDialog build() {
            return new TextLabelDialog(this);
        }
    }

    /**
     * Builds a new popup under the given view for every touch. Its width matches the edit field's
     * measured width and its height is fixed at dp160. The background drawable, together with
     * setFocusable, lets a touch outside or Back dismiss it.
     */
    private void showPopupWindow(View view) {
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.popup_column, null);

        popupWindow = new PopupWindow(popView);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);

        popupWindow.setWidth(binding.edText.getMeasuredWidth());
        popupWindow.setHeight(getContext().getResources().getDimensionPixelSize(R.dimen.dp160));

        RecyclerView rv = popView.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The shared adapter is moved onto this popup's new RecyclerView and refreshed with the
        // current list.
        rv.setAdapter(adapter);
        adapter.setNewData(itemPrintColumnBeans);
        // The vertical offset converts 0 dp to pixels, which is always 0, so the popup sits
        // directly below the field.
        popupWindow.showAsDropDown(view, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getContext().getResources().getDisplayMetrics()));
    }

    /**
     * Receives the same LabelProperty instance that the dialog edited, including one the caller
     * passed in through the builder.
     */
    public interface CallBack {
        void btnOk(LabelProperty labelProperty);
    }
}
