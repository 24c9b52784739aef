/*
 * Builds label views from LabelProperty models and picks the view class from the property's type.
 * Each single-label method returns null for a null property, and createLabel also returns null for
 * a type it does not handle. The list builders drop those nulls, except createRowLabels, which
 * turns every property into a text label and keeps nulls in place. Barcode width is recalculated
 * from a LabelProfile only on the four-argument barcode path.
 */
package com.garsavel.merchantassistant.module.function.label;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签工厂
 */
public class LabelFactory {
    /**
     * Goes through TextLabelView's builder with no row height, unlike the four-argument overload
     * further down.
     */
    public static TextLabelView createTextLabel(Context context, float sizeRate, LabelProperty labelProperty) {
        if (labelProperty == null) {
            return null;
        }
        TextLabelView labelView = TextLabelView.newBuilder(context, sizeRate).labelProperty(labelProperty).build();
        return labelView;
    }

    public static BarcodeLabelView createBarcodeLabel(Context context, float sizeRate, LabelProperty labelProperty) {
        if (labelProperty == null) {
            return null;
        }
        BarcodeLabelView labelView = new BarcodeLabelView(context, labelProperty, sizeRate);
        return labelView;
    }

    public static BarcodeLabelView createBarcodeLabel(Context context, float sizeRate, LabelProperty labelProperty, LabelProfile printExtra) {
        if (labelProperty == null) {
            return null;
        }
        //非 90/180/270 度旋转时重新计算条码宽度
        if (labelProperty.getRotate() != 90 && labelProperty.getRotate() != 270 && labelProperty.getRotate() != 180) {
            LabelUtil.calculationBarCodeWidth(labelProperty, 2, printExtra);
        }
        BarcodeLabelView labelView = new BarcodeLabelView(context, labelProperty, sizeRate);
        return labelView;
    }

    public static QRCodeLabelView createQRCodeLabel(Context context, float sizeRate, LabelProperty labelProperty) {
        if (labelProperty == null) {
            return null;
        }
        QRCodeLabelView labelView = new QRCodeLabelView(context, labelProperty, sizeRate);
        return labelView;
    }

    public static DividerLabelView createDividerLabel(Context context, float sizeRate, LabelProperty labelProperty) {
        if (labelProperty == null) {
            return null;
        }
        DividerLabelView labelView = new DividerLabelView(context, labelProperty, sizeRate);
        return labelView;
    }

    public static ImageLabelView createImageLabel(Context context, float sizeRate, LabelProperty labelProperty) {
        if (labelProperty == null) {
            return null;
        }
        ImageLabelView labelView = new ImageLabelView(context, labelProperty, sizeRate);
        return labelView;
    }


    /**
     * Always returns a list, empty for a null profile or property list; it calls the
     * three-argument createLabel, so barcodes built here skip the profile-based width
     * recalculation.
     */
    public static List<ILabelView<? extends View>> createLabels(Context context, float sizeRate, LabelProfile printExtra) {
        List<ILabelView<? extends View>> views = new ArrayList<>();
        if (printExtra != null && printExtra.getProperties() != null) {
            for (LabelProperty property : printExtra.getProperties()) {
                ILabelView labelView = createLabel(context, sizeRate, property);
                if (labelView != null) {
                    views.add(labelView);
                }
            }
        }
        return views;
    }

    public static List<ILabelView<? extends View>> createLabels(Context context, float sizeRate, List<LabelProperty> labelProperties) {
        List<ILabelView<? extends View>> views = new ArrayList<>();
        if (labelProperties != null) {
            for (LabelProperty property : labelProperties) {
                // Turns off the adapt-width-and-height flag on each property, changing the
                // caller's objects; a null element throws here.
                property.setEnableAdapterWidthAndHeight(false);
                ILabelView labelView = createLabel(context, sizeRate, property);
                if (labelView != null) {
                    views.add(labelView);
                }
            }
        }
        return views;
    }

    public static List<ILabelView<? extends View>> createRowLabels(Context context, float sizeRate, List<LabelProperty> labelProperties, float rowHeight) {
        List<ILabelView<? extends View>> views = new ArrayList<>();
        if (labelProperties != null) {
            for (LabelProperty property : labelProperties) {
                // No type check and no null filter: each property becomes a TextLabelView with the
                // given row height, and a null property adds a null entry, so the result has the
                // same size as the input.
                ILabelView labelView = createTextLabel(context, sizeRate, property, rowHeight);
                views.add(labelView);
            }
        }
        return views;
    }

    public static TextLabelView createTextLabel(Context context, float sizeRate, LabelProperty labelProperty, float rowHeight) {
        if (labelProperty == null) {
            return null;
        }
        TextLabelView labelView = TextLabelView.newBuilder(context, sizeRate).labelProperty(labelProperty).rowHeight(rowHeight).build();
        return labelView;
    }

    public static ILabelView<? extends View> createLabel(Context context, float sizeRate, LabelProperty labelProperty) {
        if (labelProperty == null) {
            return null;
        }
        // Types are compared with ==, and any type outside these five yields null.
        if (Type.text == labelProperty.getType()) {
            return createTextLabel(context, sizeRate, labelProperty);
        } else if (Type.barCode == labelProperty.getType()) {
            // Uses the overload without a profile, so the barcode width is not recalculated.
            return createBarcodeLabel(context, sizeRate, labelProperty);
        } else if (Type.QRCode == labelProperty.getType()) {
            return createQRCodeLabel(context, sizeRate, labelProperty);
        } else if (Type.Image == labelProperty.getType()) {
            return createImageLabel(context, sizeRate, labelProperty);
        } else if (Type.Divider == labelProperty.getType()) {
            return createDividerLabel(context, sizeRate, labelProperty);
        }
        return null;
    }

    /**
     * Same dispatch as the overload above, except that barcodes go through the profile-aware path.
     */
    public static ILabelView<? extends View> createLabel(Context context, float sizeRate, LabelProperty labelProperty, LabelProfile printExtra) {
        if (labelProperty == null) {
            return null;
        }
        if (Type.text == labelProperty.getType()) {
            return createTextLabel(context, sizeRate, labelProperty);
        } else if (Type.barCode == labelProperty.getType()) {
            return createBarcodeLabel(context, sizeRate, labelProperty, printExtra);
        } else if (Type.QRCode == labelProperty.getType()) {
            return createQRCodeLabel(context, sizeRate, labelProperty);
        } else if (Type.Image == labelProperty.getType()) {
            return createImageLabel(context, sizeRate, labelProperty);
        } else if (Type.Divider == labelProperty.getType()) {
            return createDividerLabel(context, sizeRate, labelProperty);
        }
        return null;
    }

}
