/*
 * Setter contract for an order footer: the totals label and values, whether the totals are shown,
 * and the action buttons, each of which is passed in as an IButton.
 */
package com.garsavel.merchantassistant.base.provider.abs;

import com.garsavel.merchantassistant.base.button.IButton;

public interface    FooterViewProviderAbleInterface2 {

    void setTotalItemCountUnit(String unit);

    void setLabelPrintButton(IButton iButton);

    void setTotalMoneyText(String labelResId);

    void setTotalMoney(double num);

    void setAuditButton(IButton iButton);

    void setPrintButton(IButton iButton);

    void setDeliveryButton(IButton iButton);

    void setShareButton(IButton iButton);

    void setSaveButton(IButton iButton);

    void setToPayButton(IButton iButton);

    void setTotalNumVisibility(int visibility);

    void setTotalMoneyVisibility(int visibility);
}
