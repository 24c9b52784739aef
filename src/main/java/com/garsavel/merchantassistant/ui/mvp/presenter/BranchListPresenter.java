/*
 * Drives a multi-select store list. init binds an adapter over a shared list and toggles the
 * tapped store in selectBranchs, matching stores by branch ID. getBranchInfo loads stores from the
 * model and replaces the contents of that list. init must run before taps are handled. When the
 * externally set checkAll flag is on, the next load adds every loaded store to the selection.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.adapter.BranchSelectAdp;
import com.garsavel.merchantassistant.ui.mvp.contract.BranchListContract;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.CommonUtils;

public class BranchListPresenter extends BasePresenter<BranchListContract.Model, BranchListContract.View> {

    /**
     * The adapter is built over this list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private final List<BranchInfo> list = new ArrayList<>();
    private final BranchSelectAdp branchSelectAdp = new BranchSelectAdp(list);
    /**
     * Scratch flag for the click handler: true when the tapped store was already selected and has
     * just been removed.
     */
    private boolean select = false;
    private boolean checkAll = false;

    /**
     * The setter can swap in another list; the adapter receives it on the next tap, clear or load.
     */
    private List<BranchInfo> selectBranchs = new ArrayList<>();

    public BranchListPresenter(BranchListContract.Model model, BranchListContract.View rootView) {
        super(model, rootView);
    }

    public boolean getCheckAll() {
        return checkAll;
    }

    public void setCheckAll(boolean checkAll) {
        this.checkAll = checkAll;
    }

    public List<BranchInfo> getSelectBranchs() {
        return selectBranchs;
    }

    public void setSelectBranchs(List<BranchInfo> selectBranchs) {
        this.selectBranchs = selectBranchs;
    }

    public void init() {
        mRootView.setBranchAdp(branchSelectAdp);
        branchSelectAdp.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // Reset on each tap so that an earlier deselect cannot block this tap's add.
            select = false;
            // 多选
            Iterator<BranchInfo> it = selectBranchs.iterator();
            while (it.hasNext()) {
                BranchInfo temp = it.next();
                // 如果selectBranchs集合已经存在该项，即选择取消
                if ((((BranchInfo) baseQuickAdapter.getData().get(i)).getBranchId()).equals(temp.getBranchId())) {
                    it.remove();
                    select = true;
                    break;
                }
            }
            // selectBranchs集合中不存在该项，即选择
            if (!select) {
                selectBranchs.add((BranchInfo) baseQuickAdapter.getData().get(i));
            }

            // 选择项少于列表项时取消全选模式
            if (selectBranchs.size() < baseQuickAdapter.getData().size()) {
                checkAll = false;
                mRootView.selectChange();
            }

            branchSelectAdp.setSelectBranch(selectBranchs);
            branchSelectAdp.notifyDataSetChanged();
        });
    }

    /**
     * 清除选择的门店.
     */
    public void clearBranchs() {
        // The same list instance is cleared and passed back to the adapter before the redraw.
        selectBranchs.clear();
        branchSelectAdp.setSelectBranch(selectBranchs);
        branchSelectAdp.notifyDataSetChanged();
    }

    /**
     * 获取门店信息.
     *
     * @param likeKey    关键字查询
     * @param brandId    品牌ID
     * @param territory  所属区域
     *
     */
    public void getBranchInfo(String likeKey, String brandId, String territory) {
        io.reactivex.Observable<List<BranchInfo>> listObservable = mModel.getBranchData(likeKey, brandId, territory, null);
        listObservable.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<List<BranchInfo>>() {
                    @Override
                    public void onNext(List<BranchInfo> list) {
                        // With select-all on, every loaded store is appended to the current
                        // selection without comparing IDs against entries already there.
                        if(checkAll) {
                            selectBranchs.addAll(list);
                        }
                        branchSelectAdp.setSelectBranch(selectBranchs);
                        // 清空原list
                        BranchListPresenter.this.list.clear();
                        BranchListPresenter.this.list.addAll(list);
                        // The backing list was refilled in place, so notifying the adapter is
                        // enough to redraw it.
                        branchSelectAdp.notifyDataSetChanged();
                    }
                }));
    }
}
