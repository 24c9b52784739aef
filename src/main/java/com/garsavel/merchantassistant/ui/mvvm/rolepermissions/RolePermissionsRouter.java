/*
 * One object serves two callback roles. As an RxJava Function it maps a value through a static
 * mapper chosen by mode, and as a BaseQuickAdapter child-click listener it forwards clicks to an
 * activity handler chosen by mode. The target is stored untyped and cast inside each branch, so
 * its class must match the mode it is paired with.
 */
package com.garsavel.merchantassistant.ui.mvvm.rolepermissions;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RolePermissionsRouter implements io.reactivex.functions.Function, BaseQuickAdapter.OnItemChildClickListener {
    public final int mode;

    /**
     * Each branch casts this differently: in apply, mode 3 needs a
     * RolePermissionsViewModelCallback, while in onItemChildClick, mode 1 needs a
     * RoleMemberActivity.
     */
    public final Object target;

    public RolePermissionsRouter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Object apply(Object value) {
        switch (mode) {
            case 0:
                return RoleMemberActivity.Bean.applyMapper((RoleMemberBeanFunction) target,value);
            case 3:
                return RolePermissionsViewModel.applyListMapper((RolePermissionsViewModelCallback) target,value);
            case 4:
                return RolePermissionsViewModel.applyRequestMapper((androidx.compose.animation.core.a_2) target,value);
            default:
                // Any mode other than 0, 3 and 4 reaches this branch, including 1 and 2.
                return RolePermissionsViewModel.applyAsListMapper((RolePermissionsViewModelCallback) target,value);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (mode) {
            case 1:
                RoleMemberActivity.handleMemberItemChildClick((RoleMemberActivity) target,baseQuickAdapter,view,i);
                break;
            default:
                // Any mode other than 1, such as 0, is routed to the role-permissions activity's
                // handler.
                RolePermissionsActivity.onRoleItemChildClick((RolePermissionsActivity) target,baseQuickAdapter,view,i);
                break;
        }
    }
}
