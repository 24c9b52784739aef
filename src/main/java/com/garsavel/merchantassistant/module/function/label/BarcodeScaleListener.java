/*
 * Forwards a drag offset from a ScalableLabelView's X or Y scale callback to BarcodeLabelView's
 * static width or height adder for one barcode label, with id choosing the axis.
 */
package com.garsavel.merchantassistant.module.function.label;

/**
 * Lambda wrapper class.
 */
public final class BarcodeScaleListener implements ScalableLabelView.OnScaleXListener,
        ScalableLabelView.OnScaleYListener {
    /**
     * Set once in the constructor, so an instance always forwards to the same axis.
     */
    public final int id;
    public final BarcodeLabelView labelView;

    public BarcodeScaleListener(BarcodeLabelView labelView, int id) {
        this.id = id;
        this.labelView = labelView;
    }

    // id 0 scales the width, any other id scales the height
    @Override
    public final void offset(int offset) {
        switch (id) {
            case 0:
                BarcodeLabelView.addImageWidth(labelView, offset);
                break;
            default:
                BarcodeLabelView.addImageHeight(labelView, offset);
        }
    }
}
