/*
 * Contract that each label view meets: access to its wrapped view and LabelProperty, the sizeRate
 * used to scale it, layout position and size setters, 90-degree rotation, and selection state.
 */
package com.garsavel.merchantassistant.module.function.label;

import android.animation.Animator;
import android.view.View;

public interface ILabelView<T extends View> {

    T getView();

    LabelProperty getLabelProperty();

    void setLabelProperty(LabelProperty labelProperty);

    float getSizeRate();

    void setLayoutLeft(int origin_left);

    void setLayoutTop(int origin_top);

    void setLayoutWidth(int widthMM);

    void setLayoutHeight(int heightMM);

    int getLayoutLeft();

    int getLayoutTop();

    void rotate(Animator.AnimatorListener listener);

    void setSelect(boolean select);

    boolean isSelect();
}
