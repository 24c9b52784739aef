/*
 * Asks the user to confirm a list of goods names, or lets them jump to the fresh purchase wave
 * screen instead. The constructor picks the path: with no names it calls onConfirm at once and
 * never shows the dialog; otherwise it builds the message and shows itself. OK dismisses and then
 * calls onConfirm, while Cancel and the wave button close without confirming.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogFreshCheckGoodsBinding;
import com.garsavel.merchantassistant.ui.mvvm.entity.CommonData;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveActivity;

public abstract class FreshCheckGoodsDialog extends BaseDialog {

    private String promptMsg = "";

    public FreshCheckGoodsDialog(Context context, CommonData.ItemNames items) {
        super(context, R.style.myDialogFloating);
        this.context = context;

        // onConfirm can run here, before any subclass field initialiser or constructor body has
        // run.
        if (items == null || TextUtils.isEmpty(items.getItemNames().trim())) {
            onConfirm();
        }else {
            // Names are split on commas and placed one per line, so "a,b" becomes "a" and "b" on
            // separate lines; spaces around names are kept.
            String[] itemName = items.getItemNames().split(",");
            StringBuilder sb = new StringBuilder();

            for (String item : itemName) {
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                sb.append(item);
            }

            // promptMsg has to be set before show, because onCreate reads it when the dialog is
            // first shown.
            promptMsg = sb.toString();
            show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogFreshCheckGoodsBinding binding = DialogFreshCheckGoodsBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvWave.setOnClickListener(this::onWaveClick);
        binding.tvOk.setOnClickListener(this::onOkClick);

        binding.tvHintMsg.setText(promptMsg);

    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onWaveClick(View view) {
        dismiss();
        context.startActivity(new Intent(context, FreshPurchaseWaveActivity.class));
    }

    private void onOkClick(View view) {
        dismiss();
        onConfirm();
    }

    public abstract void onConfirm();
}
