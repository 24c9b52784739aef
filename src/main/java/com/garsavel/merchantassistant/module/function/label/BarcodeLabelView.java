/*
 * Shows a barcode label as an image with optional caption text beneath it, inside a
 * ConstraintLayout added to this view. init builds the layout. setLabelProperty then fills it: it
 * sets the caption, records the minimum scan width, regenerates the barcode bitmap at the
 * property's size times sizeRate, and applies the rotation. The scale listeners resize only the
 * image, by the drag delta, until the next setLabelProperty resets its layout.
 */
package com.garsavel.merchantassistant.module.function.label;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 条形码
 * 包括条形码
 */
public class BarcodeLabelView extends ScalableLabelView {
    private TextView textView;
    private ImageView imageView;

    public BarcodeLabelView(Context context, LabelProperty labelProperty, float sizeRate) {
        super(context, labelProperty, sizeRate);
        init();
    }

    private void init() {
        ConstraintLayout view = new ConstraintLayout(context);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        view.setLayoutParams(layoutParams);

        textView = new TextView(context);
        textView.setId(View.generateViewId());
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setGravity(Gravity.CENTER);

        imageView = new ImageView(context);
        imageView.setId(View.generateViewId());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        ConstraintLayout.LayoutParams textLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        // Text and image are constrained to each other, text top to image bottom and image bottom
        // to text top, so the image takes whatever height the caption leaves free.
        textLayoutParams.topToBottom = imageView.getId();
        textLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        view.addView(textView, textLayoutParams);

        // -2 is WRAP_CONTENT and a height of 0 is match-constraint, which lets the chain above
        // size the image.
        ConstraintLayout.LayoutParams imageLayoutParams = new ConstraintLayout.LayoutParams(-2, 0);
        imageLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        imageLayoutParams.bottomToTop = textView.getId();
        imageLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        view.addView(imageView, imageLayoutParams);

        addView(view);

        // Applied again here because the override reads textView and imageView, which only exist
        // from this point on.
        setLabelProperty(getLabelProperty());

        this.setOnScaleXListener(scaleX -> {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // The delta is added to the current measured size; a 200 px wide image dragged by 15
            // becomes 215 px.
            params.width = imageView.getMeasuredWidth() + scaleX;
            imageView.setLayoutParams(params);
        });

        this.setOnScaleYListener(scaleY -> {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.height = imageView.getMeasuredHeight() + scaleY;
            imageView.setLayoutParams(params);
        });
    }

    @Override
    public void setLabelProperty(LabelProperty labelProperty) {
        super.setLabelProperty(labelProperty);

        // The same data string is both the caption and the barcode content.
        String labelName = labelProperty.getData();
        float textSize = labelProperty.getTextSize();
        //根据倍率调整文字尺寸，以便于标签进行缩放时，与缩放前文字尺寸保持一致
        float sizeRateTextSize = textSize * getSizeRate();
        textView.setText(labelName);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeRateTextSize);
        if (getLabelProperty().isShowTextForBarcode()) {
            textView.setVisibility(View.VISIBLE);
            TextPaint paint = textView.getPaint();
            float measureText = paint.measureText(textView.getText().toString());
            // The caption's rendered pixel width becomes the minimum scan width; a hidden caption
            // passes -1 instead.
            setMinScanWidth(measureText);
        } else {
            textView.setVisibility(View.GONE);
            setMinScanWidth(-1f);
        }

        // Resets the image to wrap width and match-constraint height, discarding any size the
        // scale listeners set.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = 0;
        imageView.setLayoutParams(layoutParams);

        String data = getLabelProperty().getData();
        float widthMM = labelProperty.getWidthMM();
        // The cast truncates: widthMM 40.5 with sizeRate 7.5 gives 303.75, so 303 px.
        int width = ((int) (widthMM * getSizeRate()));
        float heightMM = labelProperty.getHeightMM();
        int height = ((int) (heightMM * getSizeRate()));
        Bitmap barCodeBitmap = LabelUtil.createBarCode(data, width, height);
        // A null bitmap keeps whatever image was shown before.
        if (barCodeBitmap != null) {
            imageView.setImageBitmap(barCodeBitmap);
        }
        // Rotation is applied last, after the content and its size are set.
        setRotation(labelProperty.getRotate());
    }
}
