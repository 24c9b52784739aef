/*
 * Shows item classes as an expandable tree and lets the user add, rename and delete them through
 * ItemClsDetailActivity. Before launching the detail screen, each adapter callback records what it
 * is doing in the addBig and addNew flags and in position, itemCls and pClsLevelItem.
 * onActivityResult reads those same fields to decide where the returned class goes, so they must
 * not change between launch and result. Deletion asks for confirmation, the presenter deletes, and
 * onDeleteSucceed removes the row and refreshes its parent.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.bean.ClsLevelItem;
import com.garsavel.merchantassistant.databinding.ActivityItemClsBinding;
import com.garsavel.merchantassistant.db.bean.ItemCls;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.module.function.download.DownloadItemClsInfo;
import com.garsavel.merchantassistant.module.function.download.DownloadManager;
import com.garsavel.merchantassistant.ui.adapter.ExpandableClsLevelAdapter;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.mvp.contract.ItemClsContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.ItemClsPresenter;
import com.garsavel.merchantassistant.util.annotation.UIPath;
import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

@AndroidEntryPoint
@UIPath("main-goods_category")
public class ItemClsActivity extends Hilt_ItemClsActivity<ItemClsPresenter> implements ItemClsContract.View {
    /**
     * Final and refilled in place by getItemCls. It is the same list object given to the adapter,
     * and the one a new top-level class is appended to.
     */
    private final ArrayList<ClsLevelItem> list = new ArrayList<>();

    private ExpandableClsLevelAdapter expandableClsLevelAdapter;
    /**
     * Adapter position of the row last acted on. onDeleteSucceed uses it, and so does the expand
     * after adding a child.
     */
    private int position;
    /**
     * Class being renamed; only modify sets it, and only the rename branch of onActivityResult
     * reads it.
     */
    private ItemCls itemCls;
    private ClsLevelItem pClsLevelItem;

    /**
     * addBig marks a new top-level class and addNew a child of pClsLevelItem; when both are false,
     * the result is treated as a rename.
     */
    private boolean addNew = false;
    private boolean addBig = false;

    @Override
    public void initData() {
        ActivityItemClsBinding binding = ActivityItemClsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The add button appears only with permission, and each tap is checked again with addAuth.
        if (mPresenter.havePermission()) {
            binding.top.ivRight.setVisibility(View.VISIBLE);
            binding.top.ivRight.setImageResource(R.mipmap.add);
            binding.top.ivRight.setOnClickListener(v -> {
                if(mPresenter.addAuth()){
                    addBig = true;
                    // A top-level add starts the detail screen from an empty ItemCls.
                    toItemClsDetail(0, new ItemCls());
                }
            });
        }
        expandableClsLevelAdapter = new ExpandableClsLevelAdapter(list, mPresenter.havePermission(), mPresenter.haveDelPermission(), false, SysSettingHelper.itemClsMaxLevel(), SysSettingHelper.itemClsParam(), new ExpandableClsLevelAdapter.itemClickListener() {
            @Override
            public void addItem(ClsLevelItem currClsLevelItem, int p) {
                if(mPresenter.addAuth()) {
                    addBig = false;
                    addNew = true;
                    position = p;
                    pClsLevelItem = currClsLevelItem;
                    // The parent's own class is passed in with type 0, so the detail screen opens
                    // on the parent's data for an add.
                    toItemClsDetail(0, currClsLevelItem.getCls());
                }
            }

            @Override
            public void deleteItem(ItemCls cls, int p) {
                if(mPresenter.deleteAuth()) {
                    addBig = false;
                    addNew = false;
                    position = p;
                    deleteClsItem(cls);
                }
            }

            @Override
            public void modify(ItemCls cls, int p) {
                addBig = false;
                addNew = false;
                position = p;
                itemCls = cls;
                toItemClsDetail(1, cls);
            }
        });
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator)binding.rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.rvList.setAdapter(expandableClsLevelAdapter);

        mPresenter.getItemClass2();
    }

    @Override
    public void getItemCls(ArrayList<ClsLevelItem> itemClassCls) {
        list.clear();
        list.addAll(itemClassCls);
        expandableClsLevelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchSucceed(List<ItemCls> itemClsList) {

    }

    @Override
    public void onDeleteSucceed(String code) {
        // The parent's position is found before remove, while the deleted row is still at
        // position; -1 means the row had no parent. The parent's hasSubCls is then reset from
        // whether it still has children, for example false after its last child is deleted.
        int parentPositionInAll = expandableClsLevelAdapter.getParentPosition(expandableClsLevelAdapter.getItem(position));
        expandableClsLevelAdapter.remove(position);
        if (parentPositionInAll != -1) {
            ClsLevelItem item = expandableClsLevelAdapter.getItem(parentPositionInAll);
            if (item != null) {
                item.getCls().setHasSubCls(item.hasSubItem());
                expandableClsLevelAdapter.notifyItemChanged(parentPositionInAll);
            }
        }
    }

    private void deleteClsItem(ItemCls cls) {
        new PromptDialog(this, "确认要删除商品类别【" + cls.getItemClsName() + "】吗？")
                .setBtn("取消", "确认")
                .setCallBack(new PromptDialog.OkCallBack() {
                    @Override
                    public void btnOk() {
                        // Deletion is requested only after the user confirms, and the list is
                        // updated later in onDeleteSucceed.
                        mPresenter.deleteClsItem(cls.getItemClsNo());
                    }
                }).show();
    }

    private void toItemClsDetail(int type, ItemCls itemCls) {
        Intent intent = new Intent(this, ItemClsDetailActivity.class);
        Bundle bundle = new Bundle();
        // Callers pass 0 for adds and 1 for a rename, and every launch uses request code 1.
        bundle.putInt("clientType", type);
        bundle.putSerializable("cls_info_detail", itemCls);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 6 is handled; the request code is not checked.
        if (resultCode == 6) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                ItemCls cls = (ItemCls) bundle.getSerializable("cls_info_detail");
                if (cls != null) {
                    // The branch is chosen by the flags the launching callback left. Example:
                    // adding under a level-2 parent gives the child level "3", marks it as having
                    // a parent, flags the parent as having sub-classes and expands the parent's
                    // row.
                    if (addBig) {
                        addBig = false;
                        cls.setItemClsLevel("1");
                        ClsLevelItem item = new ClsLevelItem(cls, 1);
                        // A new top-level class is appended at the end of the tree at level 1.
                        list.add(item);
                    } else if (addNew) {
                        cls.setItemClsLevel((pClsLevelItem.getLevel() + 1) + "");
                        cls.setHasParentCls(true);
                        ClsLevelItem item = new ClsLevelItem(cls, pClsLevelItem.getLevel()+1);
                        pClsLevelItem.getCls().setHasSubCls(true);
                        pClsLevelItem.addSubItem(item);
                        expandableClsLevelAdapter.expandItem(position);
                    } else {
                        // For a rename, the returned object's level is set to "3", and only its
                        // name is copied onto the held itemCls row.
                        cls.setItemClsLevel("3");
                        itemCls.setItemClsName(cls.getItemClsName());
                    }
                    expandableClsLevelAdapter.notifyDataSetChanged();
                }
            }
            // Runs for every result code 6, even when the bundle or the class is null, so a
            // DownloadItemClsInfo task starts each time.
            DownloadManager downloadManager = new DownloadManager();
            downloadManager.add(new DownloadItemClsInfo());
            downloadManager.start();
        }
    }
}
