/*
 * Drives the item class screen: it loads item classes from the model, narrows them to the
 * operator's granted class numbers, keeps them in resultList and builds a tree of ClsLevelItem
 * nodes for the view. Keyword search runs over resultList in memory, so it only sees what the last
 * load stored. Deletion goes through the model first, then removes the class from the local
 * database and tells the view. The permission helpers read grants, the edition and the
 * BranchCreateItem setting, and return booleans for the caller to act on.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.bean.ClsLevelItem;
import com.garsavel.merchantassistant.db.bean.ItemCls;
import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.db.helper.ItemClsHepler;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.net.request.DeleteItemClsReq;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.contract.ItemClsContract;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.GlobeUtil;
import io.reactivex.Observable;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ItemClsPresenter extends BasePresenter<ItemClsContract.Model, ItemClsContract.View> {


    /**
     * Classes from the last successful load after grant filtering; each load replaces its
     * contents, and only keyword search reads it.
     */
    private final List<ItemCls> resultList = new ArrayList<>();

    public ItemClsPresenter(ItemClsContract.Model model, Context context) {
        // The Context must also implement ItemClsContract.View, otherwise this cast throws
        // ClassCastException.
        super(model, (ItemClsContract.View) context);
    }


    /**
     * Checks the permission to add item classes and shows a toast if it is missing.
     */
    public boolean addAuth() {
        // The grant check result is returned as-is; the toast is only a side effect when it is
        // false.
        boolean auth = GrantUtils.getInstance().checkOperGrantOrder(OrderKind.SHANG_PING_LEI_BIE.getOrderName(), 2);
        if (!auth)
            showToast("\u60a8\u6ca1\u6709\u65b0\u589e\u5546\u54c1\u7c7b\u522b\u7684\u6743\u9650\uff0c\u8bf7\u5728\u540e\u53f0\u7aef\u914d\u7f6e\uff01");
        return auth;
    }


    /**
     * Checks the permission to delete item classes and shows a toast if it is missing.
     */
    public boolean deleteAuth() {
        boolean auth = GrantUtils.getInstance().checkOperGrantOrder(OrderKind.SHANG_PING_LEI_BIE.getOrderName(), 3);
        if (!auth)
            showToast("\u60a8\u6ca1\u6709\u5220\u9664\u5546\u54c1\u7c7b\u522b\u7684\u6743\u9650\uff0c\u8bf7\u5728\u540e\u53f0\u7aef\u914d\u7f6e\uff01");
        return auth;
    }


    /**
     * Search results
     */
    private final List<ItemCls> searchItemBrand = new ArrayList<>();

    /**
     * Clears the search results.
     */
    public void clearSearchClient() {
        // The same list instance is handed to the view, so clearing and resending it makes the
        // view show an empty result.
        searchItemBrand.clear();
        mRootView.onSearchSucceed(searchItemBrand);
    }


    /**
     * Searches the loaded item classes by number or name.
     */
    public void searchClientByKeyword(String keyword) {

        // Results are rebuilt from scratch on each search while the list object itself is reused.
        searchItemBrand.clear();

        // A keyword whose byte count in the default charset differs from its char count holds
        // non-ASCII text and skips the number match. For example, "ab" has 2 bytes and 2 chars, so
        // it goes to the number-or-name branch.
        if (keyword.getBytes().length != keyword.length()) { // multi-byte keyword: match by name only
            for (int i = 0; i < resultList.size(); i++) {
                if (CommonUtils.isNotBlank(resultList.get(i).getItemClsName()) && resultList.get(i).getItemClsName().contains(keyword)) {
                    searchItemBrand.add(resultList.get(i));
                }
            }

        } else {
            for (int i = 0; i < resultList.size(); i++) {
                // Numbers are matched trimmed and case-insensitively, so keyword " A1 " matches
                // number "a10". Names still use the raw keyword, case-sensitively.
                String query = keyword.trim().toLowerCase();
                if ((CommonUtils.isNotBlank(resultList.get(i).getItemClsNo()) && resultList.get(i).getItemClsNo().trim().toLowerCase().contains(query))
                        || (CommonUtils.isNotBlank(resultList.get(i).getItemClsName()) && resultList.get(i).getItemClsName().contains(keyword))) {
                    searchItemBrand.add(resultList.get(i));
                }
            }
        }

        // This is sent even when nothing matched, so the view gets the result, possibly empty,
        // after every search.
        mRootView.onSearchSucceed(searchItemBrand);
    }


    /**
     * Whether item classes may be created, depending on the edition and the BranchCreateItem setting.
     */
    public boolean havePermission() {
        // These two editions allow creation without reading settings. Otherwise the stored
        // BranchCreateItem value must equal "1", and a missing setting means false.
        if (ErpVersionType.isYuYun() || ErpVersionType.isYunFan()) {
            return true;
        } else {
            SysSetting sysSetting = SysSettingHelper.querySetting("BranchCreateItem");
            return sysSetting != null && sysSetting.getSysVarValue().equals("1");
        }
    }


    /**
     * Whether item classes may be deleted, depending on the edition and the BranchCreateItem setting.
     */
    public boolean haveDelPermission() {
        // The setting decides only in this edition group; any other edition is allowed exactly
        // when isXiaoWaOrSaas is true.
        if (ErpVersionType.isYuShangOrZhiYing()) {
            SysSetting sysSetting = SysSettingHelper.querySetting("BranchCreateItem");
            return sysSetting != null && sysSetting.getSysVarValue().equals("1");
        } else return ErpVersionType.isXiaoWaOrSaas();
    }


    /**
     * Sends the delete for the given code and the current operator under a progress dialog, with
     * the subscription bound to the activity's lifecycle.
     */
    public void deleteClsItem(final String code) {
        final DeleteItemClsReq deleteItemClsReq = new DeleteItemClsReq(code, io.reactivex.exceptions.UserSession.getOperId());
        Observable<Object> observable = mModel.deleteItemCls(deleteItemClsReq);
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), "\u5220\u9664\u6570\u636e\u4e2d...", true, new AbstractOnNextListener<Object>() {
                    @Override
                    public void onNext(Object object) {
                        showToast("\u5220\u9664\u6210\u529f");
                        // The local row is removed, keyed by the same code, only after the remote
                        // call reports success.
                        GlobeUtil.dbManager.getSession().getItemClsDao().deleteByKey(code);
                        mRootView.onDeleteSucceed(code);
                    }
                }));
    }


    /**
     * Loads the item classes, keeps only the granted ones and builds the class tree.
     */
    public void getItemClass2() {
        // Collects root nodes; if data is null, the view still receives this list empty.
        ArrayList<ClsLevelItem> items = new ArrayList<>();
        // The grants are read before the request, so the grants at call time decide the filter.
        final List<String> operGrantList = new ItemClsHepler().getOperGrantList();
        Observable<List<ItemCls>> itemClass2 = mModel.getItemClass2();
        itemClass2.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(Objects.requireNonNull(mRootView.getActivity()))))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), "\u83b7\u53d6\u6570\u636e\u4e2d...", true, new AbstractOnNextListener<List<ItemCls>>() {
                    @Override
                    public void onNext(List<ItemCls> data) {
                        if (data != null) {
                            // An empty grant list means no filtering, so every loaded class is
                            // kept.
                            if (!operGrantList.isEmpty()) {
                                data = filterItems(data, operGrantList);
                            }
                            resultList.clear();
                            resultList.addAll(data);
                            for (int i = 0; i < data.size(); i++) {
                                // Classes not yet marked as children become level-1 roots.
                                // getTreeItem2 marks each child it attaches, so a class already
                                // placed under a parent is not taken as a root again.
                                if (!data.get(i).isHasParentCls()) {
                                    ClsLevelItem levelItem = new ClsLevelItem(data.get(i), 1);
                                    getTreeItem2(data, levelItem, 1 + 1);
                                    items.add(levelItem);
                                }
                            }
                        }
                        mRootView.getItemCls(items);
                    }
                }));
    }


    /**
     * Keeps a class when its number equals a granted number or starts with one. For example, grant
     * "01" keeps "01", "0102" and "010203" but not "101". Input order is kept, and each class is
     * added at most once.
     */
    public static List<ItemCls> filterItems(List<ItemCls> itemClsList, List<String> operGrantList) {
        List<ItemCls> items = new ArrayList<>();
        for (ItemCls item : itemClsList) {
            if (operGrantList.contains(item.getItemClsNo())) {
                items.add(item);
            } else {
                for (String no : operGrantList) {
                    // indexOf == 0 is a prefix test; break stops at the first matching grant, so
                    // the class is not added twice.
                    if (item.getItemClsNo().indexOf(no) == 0) {
                        items.add(item);
                        break;
                    }
                }
            }
        }
        return items;
    }


    /**
     * Recursively attaches the child classes of the given level to the parent item.
     */
    public void getTreeItem2(List<ItemCls> items, ClsLevelItem parentLevelItem, int level) {
        List<ItemCls> levelSoonerList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // Levels are stored as text, so the int level is compared as a string. A class
            // qualifies only at exactly this level, and only when its parent number, passed
            // through nullOfString, equals the parent's number.
            if (String.valueOf(level).equals(items.get(i).getItemClsLevel())) {
                if (FilterBean.nullOfString(items.get(i).getItemClsParentNo()).equals(parentLevelItem.getCls().getItemClsNo())) {
                    // Both sides are marked, so the root pass skips this child and the parent is
                    // flagged as having sub classes.
                    items.get(i).setHasParentCls(true);
                    parentLevelItem.getCls().setHasSubCls(true);
                    levelSoonerList.add(items.get(i));
                }
            }
        }
        if (!levelSoonerList.isEmpty()) {
            for (ItemCls itemCls : levelSoonerList) {
                final ClsLevelItem levelItem = new ClsLevelItem(itemCls, level);
                parentLevelItem.addSubItem(levelItem);
                // Depth-first: each child's own children, one level deeper, are attached before
                // the next sibling is handled.
                getTreeItem2(items, levelItem, level + 1);
            }
        }
    }


}
