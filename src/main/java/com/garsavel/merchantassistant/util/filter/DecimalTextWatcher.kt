package com.garsavel.merchantassistant.util.filter

import android.widget.EditText
import com.garsavel.merchantassistant.ui.view.DiscountTextWatcher

/**
 * Keeps an EditText to a number with at most decimalDigits fractional digits, with no upper bound
 * on the value.
 */
class DecimalTextWatcher(editText: EditText, decimalDigits: Int) :
    DiscountTextWatcher(editText, decimalDigits, Double.MAX_VALUE)
