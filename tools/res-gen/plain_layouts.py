#!/usr/bin/env python3
"""Layouts that the code inflates without a binding class: the views it looks up in them (placeholder sizes)."""
import os
RES = '/work/main/src/main/res/layout'
W = 'android:layout_width="match_parent"\n        android:layout_height="wrap_content"'
def v(t, i, extra='', kids=None):
    s = f'    <{t} android:id="@+id/{i}"\n        {W}{extra}'
    if kids: return s + '>\n' + ''.join('    ' + k.replace('\n', '\n    ').rstrip(' ') for k in kids) + f'    </{t}>\n'
    return s + ' />\n'
def lay(name, root, kids, who, extra=''):
    x = f'<?xml version="1.0" encoding="utf-8"?>\n<!-- placeholder layout: the views that {who} looks up -->\n<{root}\n    xmlns:android="http://schemas.android.com/apk/res/android"\n    android:layout_width="match_parent"\n    android:layout_height="wrap_content"{extra}'
    x += ' android:orientation="vertical"' if root == 'LinearLayout' else ''
    x += '>\n' + ''.join(kids) + f'</{root}>\n'
    open(f'{RES}/{name}.xml', 'w').write(x)
T, E, I, L, C = 'TextView', 'EditText', 'ImageView', 'LinearLayout', 'androidx.constraintlayout.widget.ConstraintLayout'
LV = ' android:orientation="vertical"'
lay('activity_pay', L, [
    v('ViewStub', 'vs_code_pay', '\n        android:layout="@layout/pay_code_pay"'),
    v('ViewStub', 'vs_scan_pay', '\n        android:layout="@layout/pay_scan_pay"'),
    v('ViewStub', 'vs_self_scan_pay', '\n        android:layout="@layout/pay_self_scan_pay"'),
    v(T, 'tv_exit_time')], 'PayActivity')
lay('pay_code_pay', L, [v(T, 'tv_qrcode_money'), v(I, 'iv_qrcode_back'),
    v(C, 'cl_qrcode_status', '', [v(T, 'tv_qrcode_status'), v(I, 'iv_qrcode')]),
    v('androidx.recyclerview.widget.RecyclerView', 'rv_pay_way')], 'PayActivity (stub vs_code_pay)')
lay('pay_scan_pay', L, [v(T, 'tv_scan_money'), v(I, 'iv_scan_back'), v(T, 'tv_scan_status'), v(T, 'tv_scan_tip'),
    v('com.journeyapps.barcodescanner.DecoratedBarcodeView', 'zxing_barcode_scan')], 'PayActivity (stub vs_scan_pay)')
lay('pay_self_scan_pay', L, [v(T, 'tv_self_scan_money'), v(I, 'iv_pay_icon'), v(T, 'tv_self_scan_back')], 'PayActivity (stub vs_self_scan_pay)')
lay('grid_item', C, [v(C, 'cl_item', '', [v(I, 'item_img'), v(T, 'item_title')])], 'PayWayAdapter')
lay('load_dialog', L, [v(T, 'tv_loading')], 'LoadingDialog (pay)')
lay('adp_fresh_purchase_delivery', L, [
    v(L, 'll', LV, [v(T, 'tvGoodsMemo'), v(T, 'tv_sale_qty'), v(T, 'tv_distribute'), v(T, 'tv_distribute_unit')]),
    v(L, 'll_number', LV, [v(E, 'et_number')]),
    v(L, 'll_total_pz', LV, [v(E, 'et_pz')]),
    v(L, 'll_mz', LV, [v(E, 'et_mz')]),
    v(L, 'll_delivery', LV, [v(E, 'et_delivery')])], 'FreshPurchaseDeliveryAdapter')
lay('adp_fresh_purchase_distribute', L, [v(T, 'tv_branch'), v(T, 'tv_request'), v(T, 'tv_sale_qty'), v(E, 'et_distribute'),
    v('CheckBox', 'checkBox'), v(T, 'tvDistributeStockQty'), v(T, 'tv_stock_qty'), v(T, 'tv_memo'), v(T, 'tv_fresh_item_spec')], 'FreshPurchaseDistributeAdapter')
lay('adp_fresh_purchase_list_context', L, [v(T, 'tv_request'), v(T, 'tv_stock'), v(T, 'tv_request_purchase'),
    v(T, 'tv_actual_purchase'), v(I, 'iv_actual_purchase'), v(I, 'iv_purchase_warning'),
    v(T, 'tv_received'), v(I, 'iv_received'), v(I, 'iv_received_warning'),
    v(T, 'tv_delivery'), v(I, 'iv_delivery'), v(I, 'iv_delivery_warning'),
    v(T, 'tvWaitDelivery'), v(T, 'tv_sale'), v(L, 'lin_branch', LV), v(T, 'tv_memo_purchase')], 'FreshPurchaseListAdapter')
lay('adp_fresh_purchase_list_left', L, [v(T, 'tv_index'), v(T, 'tv_name'), v(I, 'iv_status'), v(I, 'iv_checkBox'),
    v(T, 'tvPrinted'), v(I, 'iv_negative_inventory')], 'FreshPurchaseListLeftAdapter')
lay('adp_fresh_purchase_list_top', L, [v(T, 'tv_name')], 'FreshPurchaseListTopAdapter')
lay('custom_marker_view_layout', L, [v(L, 'll_content', LV, [v('androidx.appcompat.widget.AppCompatTextView', 'tvContent')])], 'HorizontalBarChartFragment.MyBarChartMarkerView')
lay('good_spricing_level_item', L, [v(T, 'tv_name'), v(T, 'tv_id'), v(I, 'iv_view1'), v(T, 'tv_unit'), v(T, 'tvPurchasePrice')], 'ExpandableGoodsPricingAdapter (level 0)')
rows = []
for n, (old, new, rate) in enumerate([('tv_old_purchase_price', 'ed_new_purchase_price', None),
        ('tv_old_retail_price', 'ed_new_retail_price', 'tv_retail_interest_rate'),
        ('tv_old_sales_price', 'ed_new_sales_price', 'tv_sales_interest_rate'),
        ('tv_old_delivery', 'ed_new_delivery_price', 'tv_delivery_interest_rate'),
        ('tv_old_vip', 'ed_new_vip_price', 'tv_vip_interest_rate'),
        ('tv_old_vip2', 'ed_new_vip2_price', 'tv_vip2_interest_rate'),
        ('tv_old_vip3', 'ed_new_vip3_price', 'tv_vip3_interest_rate')], 1):
    k = [v(T, old), v(E, new)] + ([v(T, rate)] if rate else [])
    rows.append(v(L, f'cl_view{n}', LV, k))
lay('good_spricing_level_item2', L, rows, 'ExpandableGoodsPricingAdapter (level 1)')
lay('goods_price_cart_goods_item', C, [v(C, 'cl_main', '', [v(L, 'll_goods', LV, [v(T, 'tv_name'), v(T, 'tv_inventory'), v(T, 'tv_daily_sales'), v(T, 'tv_size'),
    v(T, 'tv_in_price'), v(T, 'tv_sale_price'), v(T, 'tv_delect')])])], 'GoodsPriceShopCartDetailAdapter')
lay('item_manage_stock_pcs', L, [v('com.garsavel.merchantassistant.ui.view.SwipeMenuLayout', 'swipeMenu', '', [
    v(L, 'll_goods', LV, [v(T, 'tvGoodsName'), v(T, 'tvStock'), v(T, 'tvManagedStatus')]),
    v(T, 'tvSwipeCancel'), v(T, 'tvSwipeAction')])], 'ManageStockPcsActivity (goods list)')
lay('item_manage_stock_pcs_sub_class', L, [v(T, 'tv_class_name')], 'ManageStockPcsActivity (small classes)')
lay('item_shelves_out_more_picking', L, [v(T, 'tv_current'), v(T, 'tv_made_date'), v(T, 'tv_stock'), v(E, 'et_quantity'), v(T, 'tv_unit')], 'ShelvesOutMorePickingDialog')
lay('scan_layout', 'FrameLayout', [v('SurfaceView', 'capture_preview'),
    v('com.landicorp.android.scanview.ScanLayout', 'scanLayout'), v('com.landicorp.android.scanview.GifView', 'gif'),
    v(L, 'result_view', LV, [v(T, 'result_text')]),
    v(L, 'button_view', LV, [v('Button', 'btnReScan', '\n        android:text="rescan"'), v('Button', 'btnSaveIMG', '\n        android:text="save image"')])], 'CaptureActivity (by name)')
print('ok')
# the picker's option wheels (fenreren/picker/PickerBuilder inflates config.layoutRes into the dialog's content container)
lay('picker_options', L, [v(L, 'outmost_container', LV, [
    v('RelativeLayout', 'rv_topbar', '', [v('Button', 'btnCancel', '\n        android:text="@string/pickerview_cancel"'), v(T, 'tvTitle'),
        v('Button', 'btnSubmit', '\n        android:text="@string/pickerview_submit"')]),
    v(L, 'optionspicker', ' android:orientation="horizontal"', [v('com.contrarywind.view.WheelView', 'options1'),
        v('com.contrarywind.view.WheelView', 'options2'), v('com.contrarywind.view.WheelView', 'options3')])])], 'PickerBuilder')
print('picker ok')
