/*
 * Shows a prompt that existing items share the barcode (or the name, when isSameName is set) with
 * the item being entered, and lets the user expand a list of those items. The first response's
 * getItemSubnoAllowRepeat decides the mode: "0" gives a single acknowledge button, and any other
 * value keeps both buttons. Taps go through onClick and handleItemSelected to the optional
 * CallBack, and each of them dismisses the dialog except expand and collapse. The list must hold
 * at least one entry, because both onCreate and onClick read get(0).
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogMoreItemSubNoShowBinding;
import com.garsavel.merchantassistant.net.response.CheckItemSubnoResp;
import com.garsavel.merchantassistant.util.Configure;

import java.util.List;

public class MoreItemSubNoShowDialog extends BaseDialog {
    /**
     * Shared by the adapter and the header logic, and its first element alone decides the mode of
     * the dialog.
     */
    private final List<CheckItemSubnoResp> checkItemSubnoResps;
    private final boolean isSameName;
    private DialogMoreItemSubNoShowBinding mBinding;
    private BaseQuickAdapter<CheckItemSubnoResp, BaseViewHolder> adapter;
    private CallBack callBack;

    /**
     * Defaults to barcode mode, so the prompts and the expanded title use the barcode texts.
     */
    public MoreItemSubNoShowDialog(Context context, List<CheckItemSubnoResp> checkItemSubnoResps) {
        super(context, R.style.myDialogFloating);
        this.context = context;
        this.checkItemSubnoResps = checkItemSubnoResps;
        this.isSameName = false;
    }

    public MoreItemSubNoShowDialog(Context context, List<CheckItemSubnoResp> checkItemSubnoResps,boolean  isSameName) {
        super(context, R.style.myDialogFloating);
        this.context = context;
        this.checkItemSubnoResps = checkItemSubnoResps;
        this.isSameName = isSameName;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogMoreItemSubNoShowBinding.inflate(getLayoutInflater());
        // Width is 90% of the screen, with the integer division done first: a width of 1085 gives
        // 108 * 9 = 972 px.
        setContentView(mBinding.getRoot(), new ViewGroup.LayoutParams(Configure.getScreenWidth() / 10 * 9, ViewGroup.LayoutParams.WRAP_CONTENT));
        // With the flag "0", the dialog becomes acknowledge-only: the cancel button and its
        // divider vDV2 are hidden, and OK gets the single-button background.
        if ("0".equals(checkItemSubnoResps.get(0).getItemSubnoAllowRepeat())) {
            mBinding.tvOk.setBackgroundResource(R.drawable.select_key_single_ok2);
            mBinding.tvOk.setText("知道了");
            mBinding.tvCancel.setVisibility(View.GONE);
            mBinding.vDV2.setVisibility(View.GONE);
            mBinding.tvPrompt.setText(isSameName ? R.string.prompt_exist_same_itemName : R.string.prompt_exist_same_barcode);
        } else {
            // With any other flag both buttons stay. In barcode mode the prompt is the same text
            // as in the "0" case, and only name mode switches to the continue variant.
            mBinding.tvPrompt.setText(isSameName ? R.string.prompt_exist_same_itemName_continue : R.string.prompt_exist_same_barcode);
        }
        adapter = new BaseQuickAdapter<CheckItemSubnoResp, BaseViewHolder>(R.layout.more_sub_no_item, checkItemSubnoResps) {

            @Override
            public void convert(BaseViewHolder helper, CheckItemSubnoResp item) {
                helper.setText(R.id.tv_itemNo, item.getItemId())
                        .setText(R.id.tv_name, item.getItemName());
                // Hides the divider on the last row so that the list does not end with a separator
                // line.
                if (adapter.getData().size() -1 ==helper.getLayoutPosition()) {
                    helper.setVisible(R.id.v_v1, false);
                }

            }
        };
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvList.setAdapter(adapter);
        // All four clickable views share one dispatcher that branches on the view id.
        adapter.setOnItemClickListener(this::handleItemSelected);
        mBinding.tvCancel.setOnClickListener(this::onClick);
        mBinding.tvOk.setOnClickListener(this::onClick);
        mBinding.tvView1.setOnClickListener(this::onClick);
        mBinding.imgClose.setOnClickListener(this::onClick);
    }

    /**
     * Passes the tapped row's item id to look and then dismisses the dialog, even when no callback
     * is set.
     */
    private void handleItemSelected(BaseQuickAdapter adapter, View view,  int position) {
        if (callBack != null) callBack.look(((CheckItemSubnoResp) adapter.getItem(position)).getItemId());
        dismiss();
    }

    private void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            if (callBack != null) callBack.cancel();
            dismiss();
        } else if (v.getId() == R.id.tv_ok) {
            if (callBack != null) callBack.ok();
            dismiss();
        } else if (v.getId() == R.id.tv_view1) {
            // With exactly one match there is nothing to choose from, so the list is skipped and
            // that item's id goes straight to gotolook.
            if (checkItemSubnoResps.size() == 1) {
                if (callBack != null) callBack.gotolook(checkItemSubnoResps.get(0).getItemId());
                dismiss();
                return;
            }
            // With two or more matches the dialog expands in place: the list and its containers
            // are shown, and the prompt and view button are hidden, so the dialog stays open.
            mBinding.rvList.setVisibility(View.VISIBLE);
            mBinding.clV2.setVisibility(View.VISIBLE);
            mBinding.vV1.setVisibility(View.VISIBLE);
            mBinding.tvPrompt.setVisibility(View.GONE);
            mBinding.tvView1.setVisibility(View.GONE);
            mBinding.tvTitle.setText(isSameName?"相同名称商品":"相同条码商品");
            // In acknowledge mode the OK label changes while the list is open. The button still
            // calls callBack.ok whatever its label says.
            if ("0".equals(checkItemSubnoResps.get(0).getItemSubnoAllowRepeat()))
                mBinding.tvOk.setText("取消");

        } else if (v.getId() == R.id.img_close) {
            // img_close only collapses the list back to the prompt view and does not dismiss. It
            // undoes the visibility and label changes made by the tv_view1 branch.
            mBinding.rvList.setVisibility(View.GONE);
            mBinding.clV2.setVisibility(View.GONE);
            mBinding.vV1.setVisibility(View.GONE);
            mBinding.tvPrompt.setVisibility(View.VISIBLE);
            mBinding.tvView1.setVisibility(View.VISIBLE);
            if ("0".equals(checkItemSubnoResps.get(0).getItemSubnoAllowRepeat()))
                mBinding.tvOk.setText("知道了");
        }
    }

    /**
     * Optional, because every call site checks for null. It has to be set before the user taps, or
     * the taps only dismiss the dialog.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * look fires from a list row, and gotolook fires from the view button when there is a single
     * match.
     */
    public interface CallBack {
        void look(String itemId);

        void gotolook(String itemId);

        void cancel();

        void ok();
    }
}
