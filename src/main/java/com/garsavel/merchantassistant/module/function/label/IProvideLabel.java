/*
 * Implemented by anything that can hand out its label view.
 */
package com.garsavel.merchantassistant.module.function.label;

import android.view.View;

public interface IProvideLabel {
    <T extends View> ILabelView<T> getILabelView();
}
