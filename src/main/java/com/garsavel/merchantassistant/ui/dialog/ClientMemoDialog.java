/*
 * Edits a free-text memo. The constructor takes the current memo, onCreate inflates the layout,
 * and init fills the field. OK passes the trimmed text to the callback and closes, while cancel
 * only closes. The soft keyboard is opened through a one-item RxJava chain observed on the main
 * thread, whose subscription is registered with the base dialog's addDispose.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogClientMemoBinding;

import com.blankj.utilcode.util.KeyboardUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.TimeUnit;

public class ClientMemoDialog extends BaseDialog {
    private DialogClientMemoBinding mBinding;
    //回调方法
    private CallBack callBack;
    /**
     * Must not be null, since init reads its length to place the cursor.
     */
    private String memo;

    public ClientMemoDialog(Context context, String memo) {
        super(context, R.style.myDialog);
        this.memo = memo;
    }

    private void init() {
        // 稍后弹出软键盘
        Observable.just(ClientMemoDialog.this)
                .doOnSubscribe(this::onSubscribed)
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    showMemoKeyboard(ClientMemoDialog.this);
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);

        mBinding.edMemo.setText(memo);
        // Puts the cursor after the last character (index 5 for a 5-character memo), so typing
        // appends.
        mBinding.edMemo.setSelection(memo.length());
        mBinding.tvCancel.setOnClickListener(view -> {
            dismissOnCancel(view);
        });
        mBinding.tvOk.setOnClickListener(v -> {
            submitMemo(v);
        });
    }

    public ClientMemoDialog setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogClientMemoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        init();
    }
    /*回调接口*/
    public interface CallBack {
        void btnOk(String mome);
    }

    /**
     * Hands the subscription to BaseDialog as soon as subscription happens, before any item is
     * emitted.
     */
    private void onSubscribed(Disposable disposable) {
        addDispose(disposable);
    }

    private void showMemoKeyboard(ClientMemoDialog clientMemoDialog) {
        KeyboardUtils.showSoftInput(mBinding.edMemo);
    }

    private void dismissOnCancel(View view) {
        dismiss();
    }

    private void submitMemo(View view) {
        // Input made only of spaces becomes an empty string. callBack must be set first, because
        // it is called without a null check.
        callBack.btnOk(mBinding.edMemo.getText().toString().trim());
        dismiss();
    }
}
