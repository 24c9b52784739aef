package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): the description text in a chart's corner.
 */
public class Description extends ComponentBase {

    /**
     * Chart in this stub never draws this text, unlike the library.
     */
    private String text = "Description Label";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
