/*
 * Checks that DecimalInputFilter(5, 2) on a Robolectric EditText rejects any edit whose result
 * would have more than 5 integer digits or 2 fraction digits. It covers text set all at once, text
 * typed one character at a time and deletions. Each test builds its own field with quantityField,
 * so no text carries over between tests.
 */
package com.garsavel.merchantassistant.util.filter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Quantity and price fields of the order dialogs take at most N digits before and M after the point. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DecimalInputFilterTest {

    /** As TransferRequestDialog sets its quantity field: 5 digits before the point, 2 after. */
    private static EditText quantityField() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[]{new DecimalInputFilter(5, 2)});
        return field;
    }

    @Test
    public void wholeTextOverEitherLimitIsRefused() {
        EditText field = quantityField();
        // 123.456 has three fraction digits, one over the limit of 2, so the whole text is refused
        // and the field stays empty rather than being cut to 123.45.
        field.setText("123.456");
        assertEquals("", field.getText().toString());
        // Six integer digits with no point break the limit of 5 in the same way.
        field.setText("123456");
        assertEquals("", field.getText().toString());
        field.setText("12345.67");
        assertEquals("12345.67", field.getText().toString());
    }

    @Test
    public void typingStopsWhereThePartItGoesIntoIsFull() {
        EditText field = quantityField();
        field.setText("1.25");
        // With 25 already after the point, a third fraction digit is refused. Yet a digit put in
        // front is taken, because the integer part holds only 1 of its 5.
        field.getText().append("5");
        assertEquals("1.25", field.getText().toString());
        field.getText().insert(0, "9");
        assertEquals("91.25", field.getText().toString());

        field.setText("12345");
        field.getText().append("6");
        assertEquals("12345", field.getText().toString());
        // A point after five full integer digits is accepted, and the digit after it goes into the
        // still empty fraction part.
        field.getText().append(".");
        field.getText().append("5");
        assertEquals("12345.5", field.getText().toString());
    }

    @Test
    public void deletingIsAlwaysAllowed() {
        EditText field = quantityField();
        field.setText("12345.67");
        // Removing a character can only shorten a part, so the filter lets it through even when
        // the field is at both limits.
        field.getText().delete(0, 1);
        assertEquals("2345.67", field.getText().toString());
    }
}
