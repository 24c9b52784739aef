/*
 * Runs the label-template editor screen. initData inflates the layout and reads a TemplateBean
 * from the intent. It then loads the LabelProfile from the XML file named by the "path" extra, or
 * asks the presenter for a new one. After the template view's first layout, the activity derives
 * sizeRate and, when modify is set, adds the presenter-built labels. From then on, dialogs add
 * labels and the bottom bar moves, rotates, copies, deletes or edits the selected one. Print sends
 * the view bitmap to the USB printer. Save writes XML and bitmap files and hands them to the
 * presenter's save Observable. labelProfile, sizeRate, columnBeans and cattyType are shared by
 * these paths, and initData must run before any of them because it creates mBinding.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.databinding.LayoutLabelEditBinding;
import com.garsavel.merchantassistant.module.function.label.ILabelView;
import com.garsavel.merchantassistant.module.function.label.LabelProfile;
import com.garsavel.merchantassistant.module.function.label.LabelProperty;
import com.garsavel.merchantassistant.module.function.label.TextLabelDialog;
import com.garsavel.merchantassistant.module.function.print.usb.UsbPrinter;
import com.garsavel.merchantassistant.net.response.ItemPrintColumnBean;
import com.garsavel.merchantassistant.net.response.TemplateBean;
import com.garsavel.merchantassistant.ui.mvp.presenter.LabelEditPresenter;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.TemplateCacheUtil;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class LabelEditActivity extends Hilt_LabelEditActivity {

    /**
     * Read from the "templateBean" intent extra; when null, initData sets up no listeners at all.
     * A successful save stores the returned id here, which switches later saves from the add-grant
     * check to the update-grant check.
     */
    private TemplateBean templateBean;

    private LayoutLabelEditBinding mBinding;

    /**
     * Null when there is no template bean or the presenter returns null; the dialog, print and
     * save methods all return early in that case.
     */
    private LabelProfile labelProfile;

    /**
     * Assigned only by onPrintColumnBack and passed unchanged to the dialogs, so it is null until
     * that call.
     */
    private List<ItemPrintColumnBean> columnBeans;

    // 是否需要展示历史标签
    private boolean modify;
    // 尺寸放大比例
    private float sizeRate = 1;

    /**
     * Set to "0" when the catty box is cleared; save replaces it with "1", "2" or "3" only while
     * the box is checked.
     */
    private String cattyType;

    /**
     * LabelEditActivity_MembersInjector.injectMPresenter assigns this package-visible field
     * directly.
     */
    @Inject
    LabelEditPresenter mPresenter;

    private final UsbPrinter usbPrinter = UsbPrinter.INSTANCE;


    /**
     * Callback for both add dialogs; a null property or blank data adds nothing. The current
     * sizeRate is passed so the label scales to the on-screen template.
     */
    private void addLabel(LabelProperty labelProperty) {
        if (labelProperty == null || !CommonUtils.isNotBlank(labelProperty.getData())) {
            return;
        }
        mPresenter.addLabel(labelProperty, labelProfile, sizeRate, mBinding.templateView);
    }

    /**
     * The four arrow ids let the presenter tell which direction v stands for.
     */
    private void clickMoveImg(View v) {
        mPresenter.moveLabel(mBinding.templateView, v,
                mBinding.imgMoveLeft.getId(),
                mBinding.imgMoveRight.getId(),
                mBinding.imgMoveUp.getId(),
                mBinding.imgMoveDown.getId());
    }

    /**
     * 长按持续移动标签
     */
    private View.OnTouchListener createMoveOnTouchListener() {
        // One instance is shared by all four arrows, so its handler and runnable are shared too,
        // and a DOWN on any arrow cancels a repeat started by another.
        return new View.OnTouchListener() {
            private final android.os.Handler directHandler = new android.os.Handler();
            Runnable runnable;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The first repeat fires after a 500 ms hold and then re-posts itself every 50 ms;
                // holding for one second gives moves at 500, 550 … 1000 ms, eleven in all.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Clears any chain left from an earlier press, so that two repeats never run
                    // at once.
                    directHandler.removeCallbacksAndMessages(null);
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            clickMoveImg(v);
                            directHandler.postDelayed(this, 50);
                        }
                    };
                    directHandler.postDelayed(runnable, 500);
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // Removes any pending repeat so movement stops on release or cancel; the next
                    // DOWN replaces runnable with a fresh one.
                    directHandler.removeCallbacksAndMessages(null);
                }
                // Not consuming the event leaves the view's own click handling in place, and that
                // is what moves the label once on a short tap.
                return false;
            }

        };
    }

    @Override
    public void initData() {
        // Every other method reads mBinding, so nothing may touch the views before this line.
        mBinding = LayoutLabelEditBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.titleBar.ivRight.setVisibility(View.VISIBLE);
        // When the drawable is null, the icon keeps whatever image the layout already gives it.
        final Drawable ivRight = ResourceUtilsKt.getKMDrawable(R.drawable.ic_print_settings);
        if (ivRight != null) {
            mBinding.titleBar.ivRight.setImageDrawable(ivRight);
        }
        // 接收模板信息
        templateBean = (TemplateBean) getIntent().getSerializableExtra("templateBean");

        if (templateBean != null) {
            // Whether the "path" extra is present decides between editing a stored label and
            // starting a new one.
            final String labelPath = getLabelPath();
            modify = (labelPath != null);
            if (!modify) {
                labelProfile = mPresenter.initNewLabelProfile(templateBean);

                // For these two types, a freshly created profile is still flagged modify, so
                // createLabels runs after layout.
                if ("3".equals(templateBean.getTempType()) ||
                        "9".equals(templateBean.getTempType())) {
                    modify = true;
                }
            } else {
                labelProfile = mPresenter.readLabelXml(labelPath);
            }
            // The layout callback dereferences labelProfile, so it is only registered when a
            // profile exists.
            if (labelProfile != null) {
                this.setupTemplateViewListener();
            }
            mPresenter.initTemplateType(templateBean, mBinding.llByCatty);
            // Catty starts enabled when the template's catty type is non-empty and not "0"; for
            // example "2" checks the box and selects rbCatty2.
            initCatty(templateBean, !TextUtils.isEmpty(templateBean.getCattyType()) && !"0".equals(templateBean.getCattyType()));
            this.initOnClick();
        }
    }

    private String getLabelPath() {
        return getIntent().getStringExtra("path");
    }

    /**
     * The catty row is shown only for temp types "4" and "1". A checked state restores the radio
     * from the bean: "1" selects rbCatty1, "2" selects rbCatty2, and any other value, "0"
     * included, selects rbCatty3. Listeners are attached later in initOnClick, so the setChecked
     * calls made from initData fire no callback.
     */
    private void initCatty(TemplateBean templateBean, boolean isHasCatty) {
        final boolean b = "4".equals(templateBean.getTempType()) || "1".equals(templateBean.getTempType());
        mBinding.llByCatty.setVisibility(b ? View.VISIBLE : View.GONE);
        if (isHasCatty) {
            mBinding.cbCatty.setChecked(true);
            mBinding.gbCatty.setVisibility(View.VISIBLE);
            if ("1".equals(templateBean.getCattyType())) {
                mBinding.rbCatty1.setChecked(true);
            } else if ("2".equals(templateBean.getCattyType())) {
                mBinding.rbCatty2.setChecked(true);
            } else {
                mBinding.rbCatty3.setChecked(true);
            }
        } else {
            mBinding.cbCatty.setChecked(false);
            mBinding.gbCatty.setVisibility(View.GONE);
            cattyType = "0";
        }
    }

    private void initOnClick() {
        // Tapping either the insert area or the operate area closes the direction panel.
        mBinding.rlInsert.setOnClickListener(v -> onDirectionHideClick(v));

        mBinding.rlOperate.setOnClickListener(v -> onDirectionHideTouch(v));
        mBinding.titleBar.ivRight.setOnClickListener(v -> dispatchNavigateToPrintSettings(v));
        mBinding.tvPrint.setOnClickListener(v -> dispatchPrintClick(v));
        mBinding.tvSave.setOnClickListener(v -> dispatchSaveClick(v));
        mBinding.linText.setOnClickListener(v -> dispatchTextLabelClick(v));
        mBinding.linColumn.setOnClickListener(v -> dispatchColumnLabelClick(v));
        mBinding.linMove.setOnClickListener(v -> dispatchToggleDirection(v));
        mBinding.imgMoveLeft.setOnClickListener(v -> clickMoveImg(v));
        mBinding.imgMoveRight.setOnClickListener(v -> clickMoveImg(v));
        mBinding.imgMoveUp.setOnClickListener(v -> clickMoveImg(v));
        mBinding.imgMoveDown.setOnClickListener(v -> clickMoveImg(v));
        final View.OnTouchListener onTouchListener = createMoveOnTouchListener();
        mBinding.imgMoveLeft.setOnTouchListener(onTouchListener);
        mBinding.imgMoveRight.setOnTouchListener(onTouchListener);
        mBinding.imgMoveUp.setOnTouchListener(onTouchListener);
        mBinding.imgMoveDown.setOnTouchListener(onTouchListener);
        mBinding.linCopy.setOnClickListener(v -> dispatchCopyClick(v));
        mBinding.linRotate.setOnClickListener(v -> dispatchRotateClick(v));
        mBinding.linProperty.setOnClickListener(v -> dispatchPropertyClick(v));
        mBinding.linDelete.setOnClickListener(v -> dispatchDeleteClick(v));
        // Re-runs initCatty with the new state, so checking the box restores the radio from the
        // template bean rather than from the last user choice.
        mBinding.cbCatty.setOnCheckedChangeListener((buttonView, isChecked) -> dispatchCattyChecked(buttonView, isChecked));
    }

    private void onDirectionHideClick(View v) {
        hideDirectionIfShown();
    }

    private void dispatchRotateClick(View v) {
        handleRotateClick();
    }

    private void dispatchPropertyClick(View v) {
        handlePropertyClick();
    }

    private void dispatchDeleteClick(View v) {
        handleDeleteClick();
    }

    private void dispatchCattyChecked(CompoundButton buttonView, boolean isChecked) {
        initCatty(templateBean, isChecked);
    }

    private void onDirectionHideTouch(View v) {
        hideDirectionIfShown();
    }

    private void dispatchNavigateToPrintSettings(View v) {
        navigateToPrintSettings();
    }

    private void dispatchPrintClick(View v) {
        handlePrintClick();
    }

    private void dispatchSaveClick(View v) {
        handleSaveClick();
    }

    private void dispatchToggleDirection(View v) {
        toggleDirectionVisibility();
    }

    private void dispatchTextLabelClick(View v) {
        showTextLabelDialog();
    }

    private void dispatchColumnLabelClick(View v) {
        showColumnLabelDialog();
    }

    private void dispatchCopyClick(View v) {
        handleCopyClick();
    }

    /**
     * A blank result is treated as failure; a non-blank one is the saved id and is kept on the
     * bean for later saves.
     */
    private void onSaveSuccess(String result) {
        if (CommonUtils.isNotBlank(result)) {
            showToast(ResourceUtilsKt.getKMString(R.string.save_success));
            setResult(RESULT_OK);
            templateBean.setId(result);
            //模板保存成功时如果是标签 且为默认标签
            if (labelProfile != null && !TextUtils.isEmpty(templateBean.getTempType())) {
                final TemplateCacheUtil format = new TemplateCacheUtil(templateBean.getTempType(), false);
                if (CommonUtils.isNotBlank(result) && result.equals(format.getDefaultTemplateId())) {
                    final String cacheName = TemplateCacheUtil.getCacheName(templateBean);
                    format.setDefaultName(cacheName);
                    format.setDefaultTemplate(cacheName, labelProfile);
                }
            }
        } else {
            showToast("保存失败");
        }
    }

    private void dispatchSaveError(Throwable throwable) {
        showToast("保存失败");
    }

    /**
     * The four values fill, in order, the x, y, width and height fields, each formatted by the
     * presenter.
     */
    private void dispatchLayoutTextUpdate(float layoutPara0, float layoutPara1, float layoutPara2, float layoutPara3) {
        mBinding.tvX.setText(mPresenter.doubleFormat1d(layoutPara0));
        mBinding.tvY.setText(mPresenter.doubleFormat1d(layoutPara1));
        mBinding.tvWidth.setText(mPresenter.doubleFormat1d(layoutPara2));
        mBinding.tvHeight.setText(mPresenter.doubleFormat1d(layoutPara3));

    }

    /**
     * 隐藏方向选择布局
     */
    private void hideDirectionIfShown() {
        if (mBinding.rlDirection.isShown()) {
            mBinding.rlDirection.setVisibility(View.GONE);
        }
    }

    private void navigateToPrintSettings() {
        final Intent intent = new Intent(getActivity(), LabelPrintSettingActivity.class);
        startActivity(intent);
    }

    private void toggleDirectionVisibility() {
        mBinding.rlDirection.setVisibility(mBinding.rlDirection.isShown() ? View.GONE : View.VISIBLE);

    }

    private void handlePrintClick() {
        // A click that ButtonUtils reports as too fast a repeat is dropped.
        if (ButtonUtils.isLongFastClick()) {
            return;
        }
        print();
    }

    private void handleSaveClick() {
        // An empty id means the template has never been saved, so the add grant is required; a
        // null bean, or one that has an id, needs the update grant. The grant check runs before
        // the fast-click check.
        if (templateBean != null && TextUtils.isEmpty(templateBean.getId())) {
            if (!mPresenter.hasAddNewLabelGrant()) {
                showToast("您没有权限，无法新增");
                return;
            }
        } else if (!mPresenter.hasUpdateLabelGrant()) {
            showToast("您没有权限，无法修改");
            return;
        }
        if (ButtonUtils.isLongFastClick()) {
            return;
        }
        save();
    }

    private void handleRotateClick() {
        if (mBinding.templateView.getSelectedLabel() == null) {
            showToast("请选择需要旋转的内容");
            return;
        }
        mBinding.templateView.rotate();
    }

    /**
     * Opens the dialog prefilled with the selected label's property and treats it as a column
     * label when that property has a non-blank column. The callback writes the edited property
     * back to the same label.
     */
    private void handlePropertyClick() {
        if (mBinding.templateView.getSelectedLabel() == null) {
            showToast("请选择需要修改属性的内容");
            return;
        }
        final ILabelView label = mBinding.templateView.getSelectedLabel();
        if (label != null && label.getLabelProperty() != null) {
            final TextLabelDialog build = TextLabelDialog.newBuilder(getActivity())
                    .itemPrintColumnBeans(columnBeans)
                    .isColumn(CommonUtils.isNotBlank(label.getLabelProperty().getColumn()))
                    .sizeRate(sizeRate)
                    .labelWidthMM(labelProfile.getLabelWidthMM())
                    .labelHeightMM(labelProfile.getLabelHeightMM())
                    .labelProperty(label.getLabelProperty())
                    .callBack(label::setLabelProperty)
                    .build();
            build.show();
        }
    }

    private void handleDeleteClick() {
        if (mBinding.templateView.getSelectedLabel() == null) {
            showToast("请选择需要删除的内容");
            return;
        }
        mBinding.templateView.delete();
    }

    private void handleCopyClick() {
        if (mBinding.templateView.getSelectedLabel() == null) {
            showToast("请选择需要复制的内容");
            return;
        }
        mBinding.templateView.copy();
    }

    private void showTextLabelDialog() {
        if (labelProfile == null) {
            return;
        }
        final TextLabelDialog textLabelDialog = TextLabelDialog.newBuilder(getActivity())
                .labelWidthMM(labelProfile.getLabelWidthMM())
                .labelHeightMM(labelProfile.getLabelHeightMM())
                .sizeRate(sizeRate)
                .enableAdapterWidthAndHeight(true)
                .callBack(this::addLabel)
                .build();
        textLabelDialog.show();
    }


    /**
     * Differs from the text dialog only in passing the column list and isColumn(true); both route
     * their result through addLabel.
     */
    private void showColumnLabelDialog() {
        if (labelProfile == null) {
            return;
        }
        final TextLabelDialog textLabelDialog = TextLabelDialog.newBuilder(getActivity())
                .itemPrintColumnBeans(columnBeans)
                .sizeRate(sizeRate)
                .labelWidthMM(labelProfile.getLabelWidthMM())
                .labelHeightMM(labelProfile.getLabelHeightMM())
                .enableAdapterWidthAndHeight(true)
                .isColumn(true)
                .callBack(this::addLabel)
                .build();
        textLabelDialog.show();
    }

    /**
     * Stores the column list that the column and property dialogs offer.
     */
    public void onPrintColumnBack(List<ItemPrintColumnBean> itemPrintColumnBeans) {
        this.columnBeans = itemPrintColumnBeans;
    }

    /**
     * Waits for the first layout so the measured pixel size is known. The profile's millimetre
     * size can then be resolved against it, and that gives sizeRate; any label added before this
     * uses the initial rate of 1.
     */
    private void setupTemplateViewListener() {
        mBinding.templateView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int measuredWidth = mBinding.templateView.getMeasuredWidth();
                        int measuredHeight = mBinding.templateView.getMeasuredHeight();
                        // Removed on the first pass, because adding the labels below triggers
                        // another layout, and a listener still in place would add them all again.
                        mBinding.templateView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        mBinding.templateView.resolveWidthAndHeight(
                                labelProfile.getLabelWidthMM(), labelProfile.getLabelHeightMM(),
                                measuredWidth, measuredHeight);
                        sizeRate = mBinding.templateView.getSizeRate();
                        if (LabelEditActivity.this.modify) {
                            List<ILabelView<? extends View>> labels = mPresenter.createLabels(getActivity(), sizeRate,
                                    labelProfile);
                            for (ILabelView label : labels) {
                                mBinding.templateView.addView(label);
                            }
                        }
                    }
                });


        // 选择的元素改变
        mBinding.templateView.setOnSelectedViewLocationListener(this::dispatchLayoutTextUpdate);
    }

    private void print() {
        // Prints the template view's current bitmap, so the output is what is on screen.
        if (labelProfile != null) mPresenter.print(
                labelProfile,
                usbPrinter,
                mBinding.templateView.getBitmap());
    }

    private void save() {

        if (labelProfile != null) {
            // Stores the layout size and rate in the profile so that a later load can restore the
            // same scale.
            labelProfile.setLabelLayoutWidth(mBinding.templateView.getMeasuredWidth());
            labelProfile.setLabelLayoutHeight(mBinding.templateView.getMeasuredHeight());
            labelProfile.setSizeRate(mBinding.templateView.getSizeRate());
            if (mBinding.cbCatty.isChecked()) {
                if (mBinding.rbCatty1.isChecked()) {
                    cattyType = "1";
                } else if (mBinding.rbCatty2.isChecked()) {
                    cattyType = "2";
                } else {
                    cattyType = "3";
                }
            }
            final String xmlPath = mPresenter.writeLabelXmlToFile(
                    labelProfile,
                    mBinding.templateView.getAllLabels()
            );
            // The bitmap file is written before the XML path is checked, so a blank path still
            // leaves this image written.
            final String imagePath = mPresenter.writeLabelBitmapToFile(
                    mBinding.templateView.getBitmap(), labelProfile.getName());
            if (CommonUtils.isNullOrBlank(xmlPath)) {
                showToast("请编辑模板后保存");
                return;
            }
            // With no bean, an empty id and an empty temp type are passed.
            final io.reactivex.Observable<String> observable = mPresenter.save(
                    xmlPath,
                    imagePath,
                    labelProfile,
                    templateBean != null ? templateBean.getId() : "",
                    cattyType, templateBean != null ? templateBean.getTempType() : "");
            // AutoDispose disposes the subscription when this activity's scope ends, so
            // onSaveSuccess never runs after that point; completion does nothing.
            final com.uber.autodispose.ScopeProvider scopeHolder = CommonUtils.getAutoDisposeScope(LabelEditActivity.this);
            final com.uber.autodispose.ObservableSubscribeProxy<String> autoDisposeObservable = observable.as(com.uber.autodispose.AutoDispose.autoDisposable(scopeHolder));

            autoDisposeObservable.subscribe(result -> onSaveSuccess(result),
                    throwable -> dispatchSaveError(throwable), io.reactivex.internal.functions.Functions.EMPTY_ACTION);
        }
    }

}
