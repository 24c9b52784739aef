/*
 * Collects the basic settings for a new label template: name, size, gap or black-line spacing, and
 * template type. It then passes them to the label editor. initData chooses which spacing section
 * to show from the incoming paper type, reveals the type picker for certain ERP versions, and
 * wires the type dialog and the confirm button. applySave checks the injected model's permission
 * and the required fields, fills the shared TemplateBean and opens LabelEditActivity for a result.
 * onActivityResult passes an OK result back to this screen's caller and closes this screen
 * whatever the outcome.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import app.util.CommonUtils;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.databinding.ActivityLabelProfileBinding;
import com.garsavel.merchantassistant.net.response.TemplateBean;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.ui.dialog.PriceTagUsageDialog;
import com.garsavel.merchantassistant.ui.mvp.model.LabelSettingModel;

import javax.inject.Inject;

/**
 * 描述：标签配置信息
 */
public class LabelProfileActivity extends Hilt_LabelProfileActivity {
    /**
     * Supplied by injection before initData runs; applySave asks it whether adding a label is
     * allowed.
     */
    @Inject
    public LabelSettingModel model;
    /**
     * A single bean reused by every save attempt, so values from an earlier attempt stay set
     * unless they are overwritten.
     */
    private final TemplateBean templateBean = new TemplateBean();
    private ActivityLabelProfileBinding binding;
    /**
     * Holds the raw type code, not the display name. It starts empty, and applySave refuses to
     * continue until the type dialog sets it.
     */
    private String selectType = "";

    /**
     * 设置标签类型
     */
    private void setTypeShow(String tempType) {

        // Maps a type code to its display name, e.g. "9" shows the whole-item label name. Unknown
        // codes show empty text. Reassigning the parameter changes only the display, not
        // selectType.
        switch (tempType) {
            case "1":
                tempType = "价格标签";
                break;
            case "9":
                tempType = "整件商品标签";
                break;
            case "4":
                tempType = "分拣标签";
                break;
            case "5":
                tempType = "货位码";
                break;
            case "6":
                tempType = "箱码";
                break;
            case "7":
                tempType = "折扣标签";
                break;
            case "8":
                tempType = "托盘码";
                break;
            case "10":
                tempType = "生鲜秤码";
                break;
            default:
                tempType = "";
                break;
        }

        binding.tvSelectType.setText(tempType);
    }

    @Override
    public void initData() {

        binding = ActivityLabelProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Only the exact paper-type extra shown selects the gap section. Any other value, or a
        // missing extra, shows the black-line section instead.
        if ("间隙纸".equals(getIntent().getStringExtra("labelPaperType"))) {
            binding.clSpace.setVisibility(View.VISIBLE);
            binding.clBlackLine.setVisibility(View.GONE);
        } else {
            binding.clSpace.setVisibility(View.GONE);
            binding.clBlackLine.setVisibility(View.VISIBLE);
        }

        binding.tvSelectType.setText(selectType);
        if (ErpVersionType.isYuShang() || ErpVersionType.isZhiHaiJingOrYunJing()) {
            binding.clType.setVisibility(View.VISIBLE);
        }

        // Delays opening the keyboard by 400 ms, a pause after layout before focusing the name
        // field; the no-argument Handler posts to the current thread's looper.
        new Handler().postDelayed(() -> {
            KeyboardUtils.showSoftInput(binding.etName);
        }, 400L);

        binding.clType.setOnClickListener(v -> {
            PriceTagUsageDialog selectTypeDialog = new PriceTagUsageDialog(LabelProfileActivity.this, selectType);
            selectTypeDialog.setCallback(type -> {
                selectType = type;
                setTypeShow(type);
            });
            selectTypeDialog.show();
        });
        binding.ok.setOnClickListener(this::applySave);
    }

    /**
     * 校验输入后进入标签编辑页
     */
    private void applySave(View view) {
        // The permission check runs before any input is read, so a user without the permission
        // never reaches the field checks.
        if (!model.addNewLabelGrant()) {
            showToast("您没有权限，无法新增");
            return;
        }

        String name = AdapterHelpers.getTrimmedText(binding.etName);
        String width = AdapterHelpers.getTrimmedText(binding.etWidth);
        String height = AdapterHelpers.getTrimmedText(binding.etHeight);
        String space = AdapterHelpers.getTrimmedText(binding.etSpace);
        String blackLine = AdapterHelpers.getTrimmedText(binding.etBlackLine);

        // Fields are checked in order, and only the first missing one is reported.
        if (CommonUtils.isNullOrBlank(name)) {
            showToast("请输入名称");
            return;
        } else if (CommonUtils.isNullOrBlank(width)) {
            showToast("请输入宽度");
            return;
        } else if (CommonUtils.isNullOrBlank(height)) {
            showToast("请输入高度");
            return;
        } else if (CommonUtils.isNullOrBlank(selectType)) {
            showToast("请选择模板类型");
            return;
        }

        templateBean.setTemplateName(name);
        // Parses as double and truncates toward zero, e.g. "50.8" is stored as 50, while setSize
        // below keeps the raw text as "50.8mm*30mm".
        templateBean.setWidth((int) (CommonUtils.parseDoubleSafe(width)));
        templateBean.setHeight((int) (CommonUtils.parseDoubleSafe(height)));
        // Spacing values are optional and are set only when entered.
        if(CommonUtils.isNotBlank(space)) {
            templateBean.setSpace((int)(CommonUtils.parseDoubleSafe(space)));
        }
        if(CommonUtils.isNotBlank(blackLine)) {
            templateBean.setBlackLine((int)(CommonUtils.parseDoubleSafe(blackLine)));
        }
        templateBean.setSize(width + "mm*" + height + "mm");
        templateBean.setTempType(selectType);

        Intent intent = new Intent(getActivity(), LabelEditActivity.class);
        intent.putExtra("templateBean", templateBean);
        // Request code 0x65 is 101; onActivityResult does not check it.
        startActivityForResult(intent, 0x65);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is forwarded, with -1 being the value of RESULT_OK. Cancelled or
        // failed results still close this screen.
        if (resultCode == Activity.RESULT_OK) {
            setResult(-1, data);
        }
        finish();
    }
}
