/*
 * Adapts static factory and action methods of many activities to Kotlin's no-argument Function0,
 * so each can be passed where a supplier is expected. The kind chosen at construction picks one
 * method, which is called with the stored target, and its return value becomes the result of
 * invoke. Each call of invoke calls the method again; this object stores no result between calls.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public final class ActivityValueSupplier
        implements kotlin.jvm.functions.Function0 {

    public ActivityValueSupplier( Object activity, int kind ) {
        this.kind = kind;
        this.activity = activity;
    }

    // selects which supplier of the target object is invoked
    public final int kind;
    /**
     * Target cast inside invoke according to the kind; its runtime type must match the class named
     * in that kind's branch, or invoke throws ClassCastException.
     */
    public final Object activity;

    @Override
    public Object invoke( ) {
        Object value;
        // Kinds 0 to 16 each name one method; any other value, negative ones included, reaches the
        // wholesale goods import branch. For example, kind 4 casts the target to MainActivity and
        // returns what invokeRegisterCash returns.
        switch( kind ) {
            case 0:
                value = ADWebAty.inflateBinding((ADWebAty) activity);
                break;
            case 1:
                value = ClientEditorActivity.provideValue((ClientEditorActivity) activity);
                break;
            case 2:
                value = ClientManageActivity.createBinding((ClientManageActivity) activity);
                break;
            case 3:
                value = CookPrintSettingActivity.createBinding((CookPrintSettingActivity) activity);
                break;
            case 4:
                value = MainActivity.invokeRegisterCash((MainActivity) activity);
                break;
            case 5:
                value = NewProductEditorActivity.createHandler((NewProductEditorActivity) activity);
                break;
            case 6:
                value = PaperPrintSettingActivity.createBinding((PaperPrintSettingActivity) activity);
                break;
            case 7:
                value = PrintTemplateYoupiActivity.getTemplateExtra((PrintTemplateYoupiActivity) activity);
                break;
            case 8:
                value = ProcurementStorageDetailActivity.openOcrRecharge((ProcurementStorageDetailActivity) activity);
                break;
            case 9:
                value = RequestGoodsByAiActivity.createBinding((RequestGoodsByAiActivity) activity);
                break;
            case 10:
                value = SingleItemClsLevelActivity.inflateBinding((SingleItemClsLevelActivity) activity);
                break;
            case 11:
                value = TemplateSelectActivity.createBinding((TemplateSelectActivity) activity);
                break;
            case 12:
                value = TransferReqOriListAty.inflateBinding((TransferReqOriListAty) activity);
                break;
            case 13:
                value = UpgradeActivity.readUpgradeData((UpgradeActivity) activity);
                break;
            case 14:
                value = WarehouseAllocationMethodActivity.onBackRequested((WarehouseAllocationMethodActivity) activity);
                break;
            case 15:
                // This kind casts the target to kotlin.jvm.functions.Function0 rather than to an activity class.
                value = WarehouseAllocationMethodActivityKt.invokeItemAction((kotlin.jvm.functions.Function0) activity);
                break;
            case 16:
                value = WholeSaleSalesActivity.handleDraftOpen((WholeSaleSalesActivity) activity);
                break;
            default:
                value = WholesaleGoodsImportCopyActivity.readExistIds((WholesaleGoodsImportCopyActivity) activity);
        }
        // Returns whatever the selected method produced, with no check or conversion.
        return value;
    }

}
