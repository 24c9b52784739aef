/*
 * Shows promotion images in a list whose last position is an add button, and a tap on it calls a
 * callback set by the owner. Other cells load their image and show a delete button, whose taps go
 * through the base adapter's child-click mechanism.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.net.response.GetPromotionImgListResponse;
import com.garsavel.merchantassistant.util.GlideUtils;
import com.library.base.base.BaseAdapter;

import java.util.ArrayList;

public class YouPiImgsAdapter extends BaseAdapter<GetPromotionImgListResponse, BaseViewHolder> {
    public YouPiImgsAdapter() {
        super(R.layout.item_you_pi_imgs, new ArrayList<>());
    }


    /**
     * Stays null until setAddImgCallback is called, and taps on the add cell do nothing while it
     * is null.
     */
    private AddImgCallback addImgCallback;


    public void setAddImgCallback(AddImgCallback addImgCallback) {
        this.addImgCallback = addImgCallback;
    }

    @Override
    public void convert(BaseViewHolder helper, GetPromotionImgListResponse item) {
        // The item at the last position is never shown as an image, so the data list must end with
        // an entry reserved for the add cell.
        ImageView iv = helper.getView(R.id.iv);
        // the last cell is the "add image" button
        if (helper.getLayoutPosition() == getData().size() - 1) {
            iv.setImageResource(R.drawable.youpi_add);
            iv.setOnClickListener(v -> invokeAddImgClick(this, v));
            helper.setGone(R.id.ivDelete, false);
        } else {
            // Clearing the listener is needed because views are recycled: a former add cell reused
            // for an image would otherwise still start the add action.
            iv.setOnClickListener(null);
            helper.setGone(R.id.ivDelete, true);
            GlideUtils.loadImg(mContext, item.getImgUrl(), iv);
        }
        // Registered on every bind, even though the delete view is hidden on the add cell.
        helper.addOnClickListener(R.id.ivDelete);
    }

    /**
     * Reached both from the add cell's lambda and from the shared click listener's default branch.
     */
    public static void invokeAddImgClick(YouPiImgsAdapter parent, View v) {
        if (parent.addImgCallback != null) {
            parent.addImgCallback.onClick();
        }
    }

    public interface AddImgCallback {
        void onClick();
    }
}
