/*
 * Shows a branch picker and returns the chosen branches to the caller as intent extras. initData
 * reads the caller's title, sheet, column and delivery filters and any earlier selection, then
 * seeds the presenter's check-all flag and selected list from them before asking it to load
 * branches. The presenter hands back a BranchSelectAdp through setBranchAdp and reports row
 * toggles through selectChange. Both the title-bar all-branches button and the OK button finish
 * with result code 400, putting the selection under BACKLIST and a second list under "AllBranch".
 * A single entry with branch id "-1" stands for all branches, both when read from the caller and
 * when written back.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.databinding.ActivityBranchListBinding;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.BranchInfoDao;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.db.bean.OperatorDao;
import com.garsavel.merchantassistant.net.response.BranchBean;
import com.garsavel.merchantassistant.ui.adapter.BranchSelectAdp;
import com.garsavel.merchantassistant.ui.mvp.contract.BranchListContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.BranchListPresenter;
import app.defaults.AppHelper;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import app.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BranchListActivity extends com.garsavel.merchantassistant.ui.mvp.ui.activity.Hilt_BranchListActivity<BranchListPresenter> implements BranchListContract.View {
    //当前门店   门店选择UI
    public static final String BRANCHLIST="BranchList";
    //门店选择UI与外部参数交互传值       列表显示参数
    public static final String VISIBILITY="visibility";
    //门店选择UI与外部参数交互传值       选中的参数
    public static final String BACKLIST="Backlist";

    /**
     * View binding inflated at the start of initData; every later view access goes through it.
     */
    private ActivityBranchListBinding binding;
    /**
     * Adapter supplied by the presenter via setBranchAdp; its data becomes the "AllBranch" extra
     * when all branches are returned.
     */
    private BranchSelectAdp branchSelectAdp;
    /**
     * The launching intent, reused as the result intent, so the extras written on finish ride on
     * the same object that carried the caller's parameters.
     */
    private Intent intent;
    /**
     * Local record of the current shop, looked up in initData; a property of "0" both reveals the
     * all-branches button and lets OK return the "-1" entry.
     */
    private BranchInfo branchInfo;
    /**
     * Set by BranchListActivity_MembersInjector.injectDbManager; initData queries it directly, so
     * it must be injected before initData runs.
     */
    DBManager dbManager;
    @Override
    public void initData() {
        binding = ActivityBranchListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        intent = getIntent();
        String title = intent.getStringExtra("TITLE");
        String SheetType = intent.getStringExtra("SheetType");
        String ColumnType = intent.getStringExtra("ColumnType");
        String DeliveryFlag = getIntent().getStringExtra("DeliveryFlag");
        String visibility = getIntent().getStringExtra(VISIBILITY);
        // Null when the caller passes no earlier selection, which leads to the unchecked branch
        // below.
        List<BranchBean> branchList = (List<BranchBean>) getIntent().getSerializableExtra(BRANCHLIST);

        // In the YunFan version the all-branches button starts hidden, but the shop-property check
        // near the end of initData can show it again.
        if (ErpVersionType.isYunFan()){
            binding.top.tvRightTx.setVisibility(View.GONE);
        }

        // Any exception while seeding the selection is shown as a toast; the title, queries and
        // listeners below still get set up.
        try {
            //赋值全部作为选中门店
            if (branchList != null) {

                // A list holding exactly one entry with id "-1", such as [{"-1"}], means all
                // branches were chosen before, so check-all starts on and the button offers to
                // cancel. Any other list, for example two real branches, is copied into BranchInfo
                // objects and preselected with check-all off.
                if (branchList.size() == 1 && !CommonUtils.isNullOrBlank(branchList.get(0).getBranchId()) && "-1".equals(branchList.get(0).getBranchId())) {
                    mPresenter.setCheckAll(true);
                    binding.top.tvRightTx.setText("取消全选");
                }else{
                    ArrayList<BranchInfo> branchLists=new ArrayList<>();
                    for (int i = 0; i < branchList.size(); i++) {
                        BranchInfo branchInfo = new BranchInfo(branchList.get(i).getBranchId(), branchList.get(i).getBranchName());
                        branchLists.add(branchInfo);
                    }
                    binding.top.tvRightTx.setText("全部门店");
                    mPresenter.setCheckAll(false);
                    mPresenter.setSelectBranchs(branchLists);
                }
            } else {
                mPresenter.setCheckAll(false);
                binding.top.tvRightTx.setText("全部门店");
            }
        }catch (Exception e){
            showToast(e.toString());
        }
        // title
        binding.top.tvTitle.setText(title);
        //判断是否是授权门店
        if (CommonUtils.isNotBlank(visibility)) {
            //查用户表
            QueryBuilder operatorQuery = dbManager.getSession().getOperatorDao().queryBuilder();
            // Looks up the logged-in operator by session operator id; unique() expects at most one
            // matching row.
            WhereCondition operIdCondition = OperatorDao.Properties.OperId.eq(io.reactivex.exceptions.UserSession.getOperId());
            operatorQuery.where(operIdCondition, new WhereCondition[0]);
            Operator operator = (Operator) operatorQuery.build().unique();
            // 授权门店 true 为是
            if (CommonUtils.isNotBlank(operator.getGrantBranch())) {
                binding.top.tvRightTx.setVisibility(View.GONE);
            }
        }
        // The presenter is initialised before the branch request is issued.
        mPresenter.init();
        // 本店
        mPresenter.getBranchInfo(SheetType, ColumnType,DeliveryFlag);
        // 门店属性为 0 时显示全部按钮
        BranchInfoDao infoDao = dbManager.getSession().getBranchInfoDao();
        QueryBuilder branchInfoQuery = infoDao.queryBuilder();
        WhereCondition branchIdCondition = BranchInfoDao.Properties.BranchId.eq(AppHelper.getShopCode());
        branchInfoQuery.where(branchIdCondition, new WhereCondition[0]);
        branchInfo = (BranchInfo) branchInfoQuery.build().unique();

        // Runs after every hide above, so a shop whose property is "0" always shows the button,
        // even in YunFan or for a granted operator.
        if (branchInfo != null) {
            String property = branchInfo.getProperty() == null ? "" : branchInfo.getProperty();
            if (property.equals("0")) {
                binding.top.tvRightTx.setVisibility(View.VISIBLE);
            }
        }
        // Listeners are attached last, once the check-all flag and the views are set up.
        onClick();
}

    private void onClick() {
        binding.top.ivBack.setOnClickListener(view -> finish());


        binding.top.tvRightTx.setOnClickListener(v -> {
            // Flips the flag first and then acts on the new value.
            mPresenter.setCheckAll(!mPresenter.getCheckAll());
            if (mPresenter.getCheckAll()) {
                // 返回前台全部
                try {
                    List<BranchInfo> selects = new ArrayList<>();
                    // Turning all on returns at once with a single "-1" entry, plus the adapter's
                    // full data as "AllBranch".
                    BranchInfo allBranch=new BranchInfo("-1", "全部门店");
                    selects.add(allBranch);
                    intent.putExtra(BACKLIST, (Serializable) selects);
                    intent.putExtra("AllBranch", (Serializable) branchSelectAdp.getData());
                    setResult(400, intent);
                    finish();

                }catch (Exception e){
                    showToast(e.toString());
                }
            } else {
                // Turning all off resets the label and empties the presenter's selection, leaving
                // the screen open.
                binding.top.tvRightTx.setText("全部门店");
                mPresenter.clearBranchs();
            }

        });

        binding.tvOk.setOnClickListener(v -> {

            try {
                // Only when check-all is on and the current shop's property is "0" does OK return
                // the "-1" entry with the full adapter data; in every other case both extras carry
                // the presenter's selected list.
                if (mPresenter.getCheckAll()) {
                    if (branchInfo != null) {
                        String property = branchInfo.getProperty() == null ? "" : branchInfo.getProperty();
                        if (property.equals("0")) {
                            List<BranchInfo> selects = new ArrayList<>();
                            BranchInfo allBranch=new BranchInfo("-1", "全部门店");
                            selects.add(allBranch);
                            intent.putExtra(BACKLIST, (Serializable) selects);
                            intent.putExtra("AllBranch", (Serializable) branchSelectAdp.getData());
                        }else{
                            intent.putExtra(BACKLIST, (Serializable) mPresenter.getSelectBranchs());
                            intent.putExtra("AllBranch", (Serializable) mPresenter.getSelectBranchs());
                        }
                    }else{
                        intent.putExtra(BACKLIST, (Serializable) mPresenter.getSelectBranchs());
                        intent.putExtra("AllBranch", (Serializable) mPresenter.getSelectBranchs());
                    }
                } else {
                    intent.putExtra(BACKLIST, (Serializable) mPresenter.getSelectBranchs());
                    intent.putExtra("AllBranch", (Serializable) mPresenter.getSelectBranchs());
                }

                // Same result code as the all-branches button, so the caller reads both paths the
                // same way.
                setResult(400, intent);
                finish();

            }catch (Exception e){
                showToast(e.toString());
            }
        });


    }

    @Override
    public void selectChange() {
        // Keeps the button label in step with the presenter's check-all flag after a row is
        // toggled.
        if (mPresenter.getCheckAll()) {
            binding.top.tvRightTx.setText("取消全选");
        } else {
            binding.top.tvRightTx.setText("全部门店");
        }
    }

    @Override
    public void setBranchAdp(BranchSelectAdp adp) {
        this.branchSelectAdp = adp;
        // Disabling change animations keeps a rebound row from cross-fading each time its check
        // state is toggled.
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) binding.rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.rvList.setAdapter(branchSelectAdp);
    }

}
