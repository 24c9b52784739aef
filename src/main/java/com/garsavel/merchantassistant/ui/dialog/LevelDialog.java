/*
 * Floating dialog that lists LevelBean price classes and passes the tapped one to CallBack.selBack
 * before dismissing. onCreate sizes the window: 320dp wide, and 500dp tall when there are more
 * than eight entries, otherwise as tall as its content. It also turns off back and outside-touch
 * cancelling, so only the cancel text closes the dialog without a choice. The adapter is built in
 * onStart, so it is recreated each time the dialog starts.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogLevelBinding;
import com.garsavel.merchantassistant.net.response.LevelBean;

import java.util.List;

//价格体系选择弹窗
public class LevelDialog extends BaseDialog {
    private final List<LevelBean> stringList;
    private CallBack callBack;
    private DialogLevelBinding mBinding;
    private final Context context;

    /**
     * stringList must be non-null, because onCreate reads its size and the adapter uses it
     * directly.
     */
    public LevelDialog(Context context, List<LevelBean> stringList) {
        super(context, R.style.myDialogFloating);
        this.context = context;
        this.stringList = stringList;
    }

    public interface CallBack {
        void selBack(LevelBean item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogLevelBinding.inflate(getLayoutInflater());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                context.getResources().getDimensionPixelOffset(R.dimen.dp320),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup.LayoutParams layoutParams1;
        // For example, nine entries get the fixed 500dp height and the RecyclerView scrolls inside
        // it; eight or fewer wrap their content.
        if (stringList.size() > 8) {
            layoutParams1 = new ViewGroup.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.dp320),
                    context.getResources().getDimensionPixelOffset(R.dimen.dp500));
        } else {
            layoutParams1 = layoutParams;
        }
        setContentView(mBinding.getRoot(), layoutParams1);
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        initData();
    }

    private void init() {
        mBinding.tvCancel.setText("取消");
        mBinding.tvCancel.setOnClickListener(view -> dismiss());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Turning off change animations stops item updates from running the default cross-fade.
        DefaultItemAnimator animator = (DefaultItemAnimator) mBinding.rvList.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
    }

    private void initData() {
        BaseQuickAdapter<LevelBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<LevelBean, BaseViewHolder>(R.layout.level_item, stringList) {
                    @Override
                    public void convert(BaseViewHolder helper, LevelBean item) {
                        helper.setGone(R.id.tv_level_id, false);
                        // Shows the price class id and name from the bean in the row's two text
                        // views.
                        helper.setText(R.id.tv_level_id, item.getPifaPriceClassId());
                        helper.setText(R.id.tv_level_name, item.getPifaPriceClassName());
                    }
                };
        adapter.setOnItemClickListener(this::itemClick);
        mBinding.rvList.setAdapter(adapter);
    }

    private void itemClick(BaseQuickAdapter adapter, View view, int position) {
        // Has no null check: setCallBack must be called before any item can be tapped.
        callBack.selBack(stringList.get(position));
        dismiss();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
