/*
 * Shows a member's card details during a sale or a return, and confirms how much to charge to the
 * card. The constructor stores the payable amount twice: originalAmt keeps the unrounded value,
 * and init may round amt through PriceNumberHelper.fractionDeal. init fills the views from
 * vipInfoResp, sets which buttons show from permission and system checks, and wires the buttons;
 * confirming passes an amount and the rounding difference to VipInfoCall. The recharge button
 * opens VipChargeActivity, and when that returns a new VipInfoResp, onActivityResult stores it and
 * runs init again to refresh the screen.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogVipinfoBinding;
import com.garsavel.merchantassistant.db.helper.CashierGrantUtils;
import com.garsavel.merchantassistant.net.response.VipInfoResp;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.VipChargeActivity;
import com.garsavel.merchantassistant.util.Configure;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

import app.config.AppSettings;
import app.config.AuthInfo;
import app.util.CommonUtils;
import logging.AppLog;

public class VipInfoDialog extends BaseDialog {
    private final Context context;
    /**
     * Amount before any rounding, kept so that the rounding difference can be worked out against
     * it on confirm.
     */
    private final double originalAmt;
    private DialogVipinfoBinding binding;
    private final boolean isReturn;
    private final boolean needRounded;
    /**
     * Payable amount; init overwrites it with the rounded value when needRounded is set.
     */
    private double amt;
    /**
     * Card balance, copied from vipInfoResp in init. It stays 0 when there is no response, and
     * then a sale confirm with a positive amount ends in the insufficient-balance toast.
     */
    private double cardAmt;
    private VipInfoResp vipInfoResp;

    private VipInfoCall callBack;
    /**
     * Rounding difference handed to the callback; it stays 0 whenever needRounded is false.
     */
    private double roundChange = 0;

    public VipInfoDialog(Context context, double amt, boolean isReturn, boolean needRounded, VipInfoResp vipInfoResp) {
        super(context, R.style.myDialogFloating);
        this.context = context;
        this.amt = amt;
        this.originalAmt = amt;
        this.isReturn = isReturn;
        this.vipInfoResp = vipInfoResp;
        this.needRounded = needRounded;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogVipinfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(Configure.getScreenWidth() - getContext().getResources().getDimensionPixelOffset(R.dimen.dp60), ViewGroup.LayoutParams.WRAP_CONTENT));
        init();
    }

    public VipInfoResp getVipInfoResp() {
        return vipInfoResp;
    }

    public void init() {
        // With nothing to pay, the cancel button and its divider are hidden and the close icon is
        // shown in their place.
        if (amt == 0) {
            binding.tvCancel.setVisibility(View.GONE);
            binding.v2.setVisibility(View.GONE);
            binding.ivClose.setVisibility(View.VISIBLE);
        }
        if (needRounded) {
            amt = PriceNumberHelper.fractionDeal(amt);
            AppLog.info("抹零后的应付金额: " + amt);
        }
        if (vipInfoResp != null) {
            cardAmt = vipInfoResp.getCardAmt(); // 卡余额
            binding.tvVipNo.setText(vipInfoResp.getCardNo());
            if (vipInfoResp.getEntityCards() != null && !vipInfoResp.getEntityCards().isEmpty()) {
                binding.llEntityCardNo.setVisibility(View.VISIBLE);
                binding.tvEntityCardNo.setText(vipInfoResp.getEntityCards().get(0).getEntityCardNo());
            } else {
                binding.llEntityCardNo.setVisibility(View.GONE);
            }
            binding.tvTel.setText(vipInfoResp.getVipMobile());
            binding.tvName.setText(vipInfoResp.getVipName());
            String birthday = vipInfoResp.getVipBirthDate();
            // A birth date that carries a time part is cut to the text before the first space, so
            // only the date part is shown.
            if (CommonUtils.isNotBlank(birthday) && birthday.contains(" ")) {
                try {
                    String[] birthdays = birthday.split(" ");
                    birthday = birthdays[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            binding.tvBirthday.setText(birthday);
            binding.tvTotalConsume.setText(vipInfoResp.getVipConsAmount());
            binding.tvIntegral.setText(CommonUtils.formatFourDecimals(vipInfoResp.getVipIntegral()));
            binding.tvBalance.setText("¥" + PriceNumberHelper.displayAmt(vipInfoResp.getCardAmt()));

            // The expiry row is made visible only for ErpVersionType.isWaXiaoV10(); for other
            // types its visibility stays as inflated.
            if (ErpVersionType.isWaXiaoV10()) {
                binding.clVipEndDate.setVisibility(View.VISIBLE);
                binding.tvEndDate.setText(vipInfoResp.getEndDate());
            }
            if (vipInfoResp.getMemo() != null && !vipInfoResp.getMemo().isEmpty()) {
                binding.tvMemo.setText(vipInfoResp.getMemo());
                binding.clVipMemo.setVisibility(View.VISIBLE);
            }
        }
        // Any one of three conditions hides recharge: AuthInfo.isRechargeSupported() and
        // ErpVersionType.isYunFan() both false, AppSettings.isZtSystem() true, or the cashier
        // failing CashierGrantUtils.checkVipRecharge().
        if ((!AuthInfo.isRechargeSupported() && !ErpVersionType.isYunFan()) || AppSettings.isZtSystem() || !CashierGrantUtils.checkVipRecharge()) {
            binding.tvRecharge.setVisibility(View.GONE);
        } else {
            binding.tvRecharge.setVisibility(View.VISIBLE);
        }
        // The electronic balance row appears only for shop cards; for other cards it is hidden.
        if (this.vipInfoResp.isShopCard()) {
            binding.tvElectronic.setText("¥" + PriceNumberHelper.displayAmt(this.vipInfoResp.getElectronRechargeBalance()));
        } else {
            binding.llElectron.setVisibility(View.GONE);
        }
        binding.ivClose.setOnClickListener(v -> {
            dismiss();
        });
        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        binding.tvOk.setOnClickListener(v -> {
            if (callBack != null) {
                // For a return, the whole payable amount, rounded if needRounded is set, goes to
                // the callback with no balance check.
                if (isReturn) {
                    // 判断抹零状态
                    if (needRounded) {
                        // The rounding difference is originalAmt against the rounded amt, as
                        // computed by PriceNumberHelper.subAmt2.
                        roundChange = PriceNumberHelper.subAmt2(originalAmt, amt);
                        AppLog.info("抹零金额: " + roundChange);
                    }
                    callBack.onConfirm(amt, roundChange);
                } else {
                    // For a sale the charge is capped at the card balance: with amt 50 and cardAmt
                    // 30 the callback gets 30, and with amt 20 and cardAmt 30 it gets 20. A zero
                    // or negative amount passes even with an empty card.
                    if (cardAmt > 0 || amt <= 0) {
                        AppLog.info("会员信息弹窗-->确认支付-->应付金额: " + amt + "-->卡内余额: " + cardAmt);
                        double min = Math.min(cardAmt, amt);
                        // 判断抹零状态
                        if (needRounded) {
                            roundChange = PriceNumberHelper.subAmt2(originalAmt, amt);
                            AppLog.info("抹零金额: " + roundChange);
                        }
                        callBack.onConfirm(min, roundChange);
                    } else {
                        showToast("余额不足");
                        // Returning before dismiss keeps the dialog open, so the cashier can still
                        // recharge or cancel.
                        return;
                    }
                }
            }
            // Also reached when no callback is set, so confirm then only closes the dialog.
            dismiss();
        });

        binding.tvRecharge.setOnClickListener(v -> {
            // The context is later cast to BaseActivity, so the dialog must be built with one or
            // this tap throws ClassCastException; the result comes back through onActivityResult.
            Intent charge = new Intent(context, VipChargeActivity.class);
            charge.putExtra("VipInfoResp", vipInfoResp);
            charge.putExtra("intent_str", "vipCharge");
            ((BaseActivity) context).startActivityForResult(charge, 100, this::onActivityResult);

        });
    }

    /**
     * Request and result codes are ignored: any returned intent that carries a VipInfoResp under
     * result refreshes the dialog. init then runs again in full, setting the listeners again and,
     * when needRounded is set, passing amt through fractionDeal again.
     */
    private void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            VipInfoResp result = (VipInfoResp) data.getSerializableExtra("result");
            if (result != null) {
                vipInfoResp = result;
                init();
            }
        }
    }

    public VipInfoDialog setCallback(VipInfoCall callBack) {
        this.callBack = callBack;
        return this;
    }

    public interface VipInfoCall {
        void onConfirm(double amt, double roundChange); // roundChange: 零钱金额
    }

}
