/*
 * Offers a floating list of two rounding units, 角 and 元, and returns the tapped label through
 * CallBack.selBack before dismissing. The labels are added once in onCreate, while the adapter
 * that shows them is rebuilt in onStart.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogLevelBinding;

import java.util.ArrayList;
import java.util.List;

public class RoundingPriDialog extends BaseDialog {
    private final Context context;
    /**
     * The fixed option labels. init fills them, so they exist before onStart first builds the
     * adapter.
     */
    private final List<String> list = new ArrayList<>();
    private CallBack callBack;
    private DialogLevelBinding mBinding;

    public RoundingPriDialog(Context context) {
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

    @Override
    public void onStart() {
        super.onStart();
        initData();
    }

    private void init() {
        mBinding.tvCancel.setText("取消");
        mBinding.tvCancel.setOnClickListener(v -> dismiss());
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
        ((DefaultItemAnimator) mBinding.rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        list.add("角");
        list.add("元");
    }

    private void initData() {
        // Runs on every onStart, so each showing of the dialog gets a new adapter over the same
        // list.
        BaseQuickAdapter<String,BaseViewHolder> adapter = new BaseQuickAdapter<String,BaseViewHolder>(R.layout.level_item,list) {
            @Override
            public void convert(BaseViewHolder baseViewHolder,String item) {
                baseViewHolder.setText(R.id.tv_level_name,item);
            }
        };
        adapter.setOnItemClickListener(((adapter1, view, position) -> {
            // setCallBack must be called before an item is tapped, because selBack is invoked
            // without a null check. The label is read back from the adapter's data at the tapped
            // position.
            callBack.selBack(adapter1.getData().get(position).toString());
            dismiss();
        }));
        mBinding.rvList.setAdapter(adapter);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void selBack(String label);
    }
}
