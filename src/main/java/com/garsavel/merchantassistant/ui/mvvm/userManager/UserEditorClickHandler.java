/*
 * Routes sixteen kinds of UserEditorActivity event through a single Function1 class chosen by a
 * type code. These are view clicks, a Unit signal, a CashierPermission, three BaseData1 results,
 * four List results and a BranchInfo. Each instance holds one activity and passes it to the static
 * handler along with the cast argument.
 */
package com.garsavel.merchantassistant.ui.mvvm.userManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.net.response.BaseData1;
import com.garsavel.merchantassistant.ui.mvvm.entity.CashierPermission;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class UserEditorClickHandler implements Function1 {

    public final int type;
    public final UserEditorActivity activity;

    public UserEditorClickHandler(UserEditorActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Codes 0, 1, 2 and 13 take Views, 3 a kotlin.Unit, 4 a CashierPermission, 5 to 7
        // BaseData1 results, 8, 9, 11 and 12 Lists, 10 a BranchInfo and 14 an ImageView. Every
        // other value is handled as a TextView click.
        switch (type) {
            case 0:
                return UserEditorActivity.onFirstViewClick(activity, (View) obj);
            case 1:
                return UserEditorActivity.onSecondViewClick(activity, (View) obj);
            case 2:
                return UserEditorActivity.onThirdViewClick(activity, (View) obj);
            case 3:
                // A Unit argument carries no data, so this code only signals that an event
                // happened.
                return UserEditorActivity.handleValue(activity, (kotlin.Unit) obj);
            case 4:
                return UserEditorActivity.onCashierPermission(activity, (CashierPermission) obj);
            case 5:
                return UserEditorActivity.onFirstBaseDataResult(activity, (BaseData1) obj);
            case 6:
                return UserEditorActivity.onSecondBaseDataResult(activity, (BaseData1) obj);
            case 7:
                return UserEditorActivity.onThirdBaseDataResult(activity, (BaseData1) obj);
            case 8:
                // The cast is to the raw List type, so the element type is not checked here. A
                // list holding the wrong elements fails only where the handler reads them.
                return UserEditorActivity.onFirstListResult(activity, (List) obj);
            case 9:
                return UserEditorActivity.onSecondListResult(activity, (List) obj);
            case 10:
                return UserEditorActivity.onBranchInfo(activity, (BranchInfo) obj);
            case 11:
                return UserEditorActivity.onThirdListResult(activity, (List) obj);
            case 12:
                return UserEditorActivity.onFourthListResult(activity, (List) obj);
            case 13:
                return UserEditorActivity.onFourthViewClick(activity, (View) obj);
            case 14:
                return UserEditorActivity.onImageViewClick(activity, (ImageView) obj);
            default:
                return UserEditorActivity.onTextViewClick(activity, (TextView) obj);
        }
    }
}
