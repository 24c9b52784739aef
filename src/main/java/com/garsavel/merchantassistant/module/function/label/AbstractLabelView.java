/*
 * Keeps a LabelProperty model in step with an Android view that is scaled by sizeRate.
 * resolveLayoutLeft and resolveLayoutTop turn model coordinates into pixel positions. rotate turns
 * the view by 90 degrees with an animator, and when the animation ends updateBoundsFromView writes
 * the rotated bounds back into the property. The offsets stored there are the ones the resolve
 * methods subtract.
 */
package com.garsavel.merchantassistant.module.function.label;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public abstract class AbstractLabelView<T extends View> implements ILabelView<T> {
    private float sizeRate;
    private LabelProperty labelProperty = null;
    private ObjectAnimator animatorRotate;

    public AbstractLabelView(LabelProperty labelProperty, float sizeRate) {
        this.labelProperty = labelProperty;
        this.sizeRate = sizeRate;
    }

    @Override
    public LabelProperty getLabelProperty() {
        return labelProperty;
    }

    @Override
    public float getSizeRate() {
        return sizeRate;
    }

    /**
     * Scales originX by sizeRate, rounds, then subtracts the stored rotation offset; originX 10,
     * sizeRate 8 and offsetLeft -5 give 80 + 5 = 85.
     */
    public int resolveLayoutLeft(LabelProperty property) {
        //偏移量可以为正数也可以为负数
        return Math.round(property.getOriginX() * sizeRate) - property.getOffsetLeft();
    }

    public int resolveLayoutTop(LabelProperty property) {
        return Math.round(property.getOriginY() * sizeRate) - property.getOffsetTop();
    }

    @Override
    public void rotate(Animator.AnimatorListener listener) {
        // A call made while a rotation is still running is dropped, so each turn starts from a
        // settled angle.
        if (animatorRotate != null && animatorRotate.isRunning()) {
            return;
        }
        float rotation = this.getView().getRotation();
        // Wraps a full turn back to 0, so successive calls cycle through 90, 180, 270 and 360
        // instead of growing without bound.
        if (rotation == 360) {
            rotation = 0;
        }
        animatorRotate = ObjectAnimator.ofFloat(this.getView(), "rotation", rotation, 90 + rotation);
        animatorRotate.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Bounds are read after the last frame so they reflect the finished angle, and the
                // caller's listener runs only after the property is updated.
                updateBoundsFromView();
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        animatorRotate.start();
    }

    @Override
    public void setLabelProperty(LabelProperty labelProperty) {
        this.labelProperty = labelProperty;
    }

    public void setSizeRate(float sizeRate) {
        this.sizeRate = sizeRate;
    }

    public void updateBoundsFromView() {
        // getMatrix includes the rotation, so mapRect gives the axis-aligned box of the turned
        // view relative to its own left and top; a 100x40 view turned 90 degrees about its center
        // gives left 30, top -30, width 40, height 100.
        Matrix rotateMatrix = this.getView().getMatrix();
        RectF drawRect = new RectF(0f, 0f, this.getView().getWidth(), this.getView().getHeight());
        rotateMatrix.mapRect(drawRect);

        final int left = Math.round(drawRect.left);
        final int top = Math.round(drawRect.top);
        final int widthMM = Math.round(drawRect.width());
        final int heightMM = Math.round(drawRect.height());

        LabelProperty labelProperty = this.getLabelProperty();
        //旋转角度
        labelProperty.setRotate(this.getView().getRotation());

        labelProperty.setOriginX((this.getView().getLeft() + left) / sizeRate);
        labelProperty.setOriginY((this.getView().getTop() + top) / sizeRate);
        labelProperty.setWidthMM(widthMM / sizeRate);
        labelProperty.setHeightMM(heightMM / sizeRate);

        //bounds与实际left和top的差距
        labelProperty.setOffsetLeft(left);
        labelProperty.setOffsetTop(top);
        // Continuing that example, offsetRight is 30 + 40 - 100 = -30 and offsetBottom is -30 +
        // 100 - 40 = 30.
        labelProperty.setOffsetRight(left + widthMM - this.getView().getWidth());
        labelProperty.setOffsetBottom(top + heightMM - this.getView().getHeight());

        labelProperty.setLeft(this.getView().getLeft());
        labelProperty.setTop(this.getView().getTop());
        labelProperty.setWidth(this.getView().getMeasuredWidth());
        labelProperty.setHeight(this.getView().getMeasuredHeight());
    }
}
