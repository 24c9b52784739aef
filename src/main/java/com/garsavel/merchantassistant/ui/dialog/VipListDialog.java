/*
 * Lets the user pick one member from a list of results. The list and callback are fixed when the
 * dialog is built. onCreate inflates the binding, sizes the window to the screen width minus an
 * 80dp margin with wrapped height, and then init builds the adapter and wires the close icon. A
 * row tap hands that row's entry to the callback and closes the dialog; the close icon closes it
 * without calling back.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogViplistBinding;
import com.garsavel.merchantassistant.net.response.GetVipListResp;
import com.garsavel.merchantassistant.util.Configure;

import java.util.List;

public class VipListDialog extends BaseDialog {
    private final List<GetVipListResp> list;
    private final Callback<GetVipListResp> callback;
    private DialogViplistBinding binding;

    public VipListDialog(Context mContext, List<GetVipListResp> list, Callback<GetVipListResp> callback) {
        super(mContext, R.style.myDialogFloating);
        this.list = list;
        this.callback = callback;
    }

    private void init() {
        binding.titleBar.tvTitle.setText("选择会员");
        binding.titleBar.imgClose.setOnClickListener(v -> dismiss());
        BaseQuickAdapter<GetVipListResp, BaseViewHolder> adapter = new BaseQuickAdapter<GetVipListResp, BaseViewHolder>(R.layout.adp_viplist_item, list) {
            @Override
            public void convert(BaseViewHolder helper, GetVipListResp item) {
                // The name is trimmed, and a null or empty name gives empty text; the setGone flag
                // is tied to whether a name exists. A null card type name also falls back to empty
                // text.
                helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getVipName()) ? "" : item.getVipName().trim())
                        .setGone(R.id.tv_title, !TextUtils.isEmpty(item.getVipName()))
                        .setText(R.id.tv_mobil, item.getCardId())
                        .setText(R.id.tv_category, item.getCardTypeName() != null ? item.getCardTypeName().trim() : "");
            }
        };
        // Positions index straight into list, the same list that backs the adapter.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The callback gets the entry before dismiss; when the callback is null the tap only
            // closes the dialog.
            if (null != callback) callback.confirm(list.get(position));
            dismiss();
        });
        binding.lvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.lvItem.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogViplistBinding.inflate(getLayoutInflater());
        int margin = getContext().getResources().getDimensionPixelOffset(R.dimen.dp80);
        // Width is the screen width minus the 80dp margin, e.g. 1080 - 240 = 840 pixels where 80dp
        // comes to 240 pixels.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(Configure.getScreenWidth() - margin,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(binding.getRoot(), params);
        init();
    }
}
