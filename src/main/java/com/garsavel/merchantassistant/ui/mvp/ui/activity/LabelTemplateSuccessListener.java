/*
 * Receives a network success result for LabelSettingActivity together with a template captured
 * when the listener was made, so the handler knows which template the response belongs to. Code 0
 * opens the editor with the result as a String; code 1 and every other code report a saved normal
 * or discount-time template.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.response.TemplateBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

public final class LabelTemplateSuccessListener implements OnSuccessListener {

    public final int type;

    public final LabelSettingActivity activity;

    /**
     * Fixed at construction, so each request needs its own listener if it concerns a different
     * template.
     */
    public final TemplateBean template;

    public LabelTemplateSuccessListener(LabelSettingActivity labelSettingActivity, TemplateBean templateBean, int i) {
        this.type = i;
        this.activity = labelSettingActivity;
        this.template = templateBean;
    }

    @Override // com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
    public final void onNext(Object obj) {
        switch (this.type) {
            case 0:
                LabelSettingActivity.openTemplateEditor(this.activity, this.template, (String) obj);
                return;
            case 1:
                // The result is passed uncast here and in the default branch, so these handlers
                // accept any response type, while code 0 throws on a non-String value.
                LabelSettingActivity.callDefaultNormalTemplateSaved(this.activity, this.template, obj);
                return;
            default:
                LabelSettingActivity.callDiscountTimeTemplateSaved(this.activity, this.template, obj);
                return;
        }
    }
}
