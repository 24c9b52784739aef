/*
 * Offers a floating list of sale modes, returns the tapped label through CallBack.saleWayBack,
 * then dismisses. The list depends on ErpVersionType.isYunFan(). When it is true, the list holds
 * 购销, 成本代销, 扣率代销, 联营 and 租赁. Otherwise it holds 经销, 代销, 联营 and 租赁.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogLevelBinding;

import java.util.ArrayList;
import java.util.List;

public class SaleWayDialog extends BaseDialog {
    /**
     * init fills this during onCreate and then hands it to the adapter, so insertion order is
     * display order.
     */
    private final List<String> saleWay = new ArrayList<>();
    private final Context context;
    private CallBack callBack;
    private DialogLevelBinding mBinding;

    public SaleWayDialog(Context context) {
        super(context, R.style.myDialogFloating);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogLevelBinding.inflate(getLayoutInflater());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                context.getResources().getDimensionPixelOffset(R.dimen.dp320),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(mBinding.getRoot(), params);
        init();
    }

    private void init() {
        // The first entry and the entries that follow it both depend on the same flag. The list
        // has five options when the flag is true and four when it is false.
        saleWay.add(ErpVersionType.isYunFan() ? "购销" : "经销");
        if (ErpVersionType.isYunFan()) {
            saleWay.add("成本代销");
            saleWay.add("扣率代销");
        } else {
            saleWay.add("代销");
        }
        saleWay.add("联营");
        saleWay.add("租赁");
        mBinding.tvCancel.setText("取消");
        mBinding.tvCancel.setOnClickListener(v -> dismiss());

        BaseQuickAdapter<String, BaseViewHolder> adapter =
                new BaseQuickAdapter<String, BaseViewHolder>(R.layout.level_item, saleWay) {
                    @Override
                    public void convert(BaseViewHolder baseViewHolder, String item) {
                        baseViewHolder.setText(R.id.tv_level_name, item);
                    }
                };
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // setCallBack must be set before a tap, because saleWayBack is called without a null
            // check. The label comes from the adapter item at the tapped position.
            callBack.saleWayBack(adapter1.getItem(position).toString());
            dismiss();
        });
        // A vertical, non-reversed layout shows the options from top to bottom in list order.
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mBinding.rvList.setAdapter(adapter);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void saleWayBack(String saleWay);
    }
}
