/*
 * Shows label templates in swipeable rows, each with its name, size, spacing and black-mark
 * height, a type line, a preview image and a badge when it is one of three defaults. The caller
 * supplies the three default ids through updateDefaultTemplateId, and convert compares each row's
 * id against them. Those ids stay null until the first call, so no badge appears before it. Taps
 * on the select area, delete, edit and default-template views are reported through the base
 * adapter's child-click mechanism.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.net.response.TemplateBean;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;
import com.library.base.base.BaseAdapter;

import java.util.List;

public class TemplateListAdapter extends BaseAdapter<TemplateBean, BaseViewHolder> {

    private String defaultTemplateId;
    private String defaultSpecialTemplateId;
    private String defaultVipPriceTemplateId;

    /**
     * Shared Glide options that show the same loading background while the image loads and when
     * the load fails.
     */
    private final com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
            .placeholder(R.drawable.shape_template_loading_bg)
            .error(R.drawable.shape_template_loading_bg);

    public TemplateListAdapter(List<TemplateBean> data) {
        super(R.layout.item_label_setting, data);
    }

    private String getLabelTypeName(TemplateBean item) {
        return mContext.getString(R.string.label_template_type, item.getLabelTypeName());
    }

    /**
     * Turns null into an empty string and trims everything else, so " 12 " becomes "12". Nothing
     * is redrawn here, so rows already bound keep their old badge until they are bound again.
     */
    public void updateDefaultTemplateId(String defaultId, String defaultSpecialId, String defaultVipPriceId) {
        defaultTemplateId = defaultId == null ? "" : defaultId.trim();
        defaultSpecialTemplateId = defaultSpecialId == null ? "" : defaultSpecialId.trim();
        defaultVipPriceTemplateId = defaultVipPriceId == null ? "" : defaultVipPriceId.trim();
    }

    @Override
    public void convert(BaseViewHolder helper, TemplateBean item) {
        // Hides the default badge first because rows are recycled; otherwise a reused row would
        // keep the previous template's badge.
        helper.setText(R.id.tv_name, item.getTemplateName())
                .setText(R.id.tv_size, item.getSize())
                .setText(R.id.tv_gap_black_line, "标签间距：" + item.getSpace() + "mm " + "黑标高度：" + item.getBlackLine() + "mm")
                .setText(R.id.img_coupon_type, getLabelTypeName(item))
                .setGone(R.id.tvDefaultTemplateType, false);

        final String id = item.getId();
        // An empty id never gets a badge, so it cannot match a default id that was normalised to
        // the empty string.
        if (!TextUtils.isEmpty(id)) {
            // Checks run in order, so a template that is the default for several kinds gets only
            // the first matching label: normal, then special, then member price.
            if (id.equals(defaultTemplateId)) {
                helper.setGone(R.id.tvDefaultTemplateType, true).setText(R.id.tvDefaultTemplateType, "默认普通模板");

            } else if (id.equals(defaultSpecialTemplateId)) {
                helper.setGone(R.id.tvDefaultTemplateType, true).setText(R.id.tvDefaultTemplateType, "默认特价模板");

            } else if (id.equals(defaultVipPriceTemplateId)) {
                helper.setGone(R.id.tvDefaultTemplateType, true).setText(R.id.tvDefaultTemplateType, "默认会员价模板");

            }
        }

        // Swipe is re-enabled on every bind.
        SwipeMenuLayout view = helper.getView(R.id.swipe_menu_layout);
        view.setSwipeEnable(true);

        helper.addOnClickListener(R.id.lay_select_item_to,
                R.id.tv_delete,
                R.id.tvEdit,
                R.id.tv_default_template);

        // Glide cancels any earlier load into this recycled ImageView before starting this one, so
        // a reused row cannot show a stale preview.
        final String imgUrl = item.getImgUrl();
        com.bumptech.glide.Glide.with(mContext).load(imgUrl).apply(requestOptions)
                .into((ImageView) helper.getView(R.id.iv));
    }
}
