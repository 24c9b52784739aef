#!/usr/bin/env python3
"""Views that code outside the bindings looks up in a bound layout: added to that layout after emit_layouts.py."""
import re
RES = '/work/main/src/main/res'
def add(lay, tag, i):
    p = f'{RES}/layout/{lay}.xml'; s = open(p).read()
    if f'@+id/{i}"' in s: return
    below = ''
    root = re.search(r'\n<([\w.]+)', s).group(1)
    ids = re.findall(r'android:id="@\+id/(\w+)"', s.split('>', 2)[-1])
    if ids and root.endswith('ConstraintLayout'):   # stacked below the last view, like the generated ones
        below = f'\n        app:layout_constraintTop_toBottomOf="@id/{ids[-1]}"'
        if 'xmlns:app=' not in s: s = s.replace('xmlns:android="http://schemas.android.com/apk/res/android"', 'xmlns:android="http://schemas.android.com/apk/res/android"\n    xmlns:app="http://schemas.android.com/apk/res-auto"', 1)
    v = f'    <{tag}{below}\n        android:id="@+id/{i}"\n        android:layout_width="match_parent"\n        android:layout_height="' + ('1dp' if tag == 'View' else 'wrap_content') + '" />\n'
    m = list(re.finditer(r'</[\w.]+>\s*$', s))
    if m: s = s[:m[-1].start()] + v + s[m[-1].start():]
    else:   # root without children: open it
        s = re.sub(r' />\s*$', '>\n' + v + '</' + re.search(r'\n<([\w.]+)', s).group(1) + '>\n', s)
    open(p, 'w').write(s)
def root_id(lay, i):
    p = f'{RES}/layout/{lay}.xml'; s = open(p).read()
    s = re.sub(r'(xmlns:android="[^"]+"\n)(    android:id="@\+id/\w+"\n)?', lambda m: m.group(1) + f'    android:id="@+id/{i}"\n', s, count=1)
    open(p, 'w').write(s)
add('adp_branch', 'TextView', 'tv_selected_mark')                 # OrderDayRegionSelectActivity
root_id('item_fresh_weigh_purchase_detail_list', 'swipeMenuLayout')  # FreshWeighPurchaseDetailListAdapter
print('extras ok')
add('layout_order_list_footer', 'TextView', 'tv_end_date')            # BaseOrderListAty footer
add('item_goods_edit_more_supplier_item_select', 'TextView', 'tvItemSubNo')  # GoodsEditMoreSupplierItemSelectActivity adapter
# NewChartDetailActivity inflates the stub and casts it to a RecyclerView: penetrate_recycler is that RecyclerView
p = f'{RES}/layout/activity_new_chart_detail.xml'; s = open(p).read()
if 'penetrate_recycler' not in s:
    s = s.replace('android:id="@+id/viewStub"', 'android:id="@+id/viewStub"\n        android:layout="@layout/penetrate_recycler"', 1)
    open(p, 'w').write(s)
add('adp_item_subno', 'TextView', 'tv_item_subno')                 # GoodsEditorActivity more-barcode rows
add('adp_item_subno', 'ImageView', 'iv')
add('item_shopping_cart_search', 'RelativeLayout', 'lay_select_item_to')  # SearchItemForShoppingCartAdp
# ScanActivity looks up the title bar's img_back (an ImageButton) and tv_title
p = f'{RES}/layout/activity_capture.xml'; s = open(p).read()
if 'layout_title_bar_three' not in s:
    s = s.replace('</androidx.constraintlayout.widget.ConstraintLayout>', '    <include\n        app:layout_constraintTop_toBottomOf="@id/zxingview"\n        layout="@layout/layout_title_bar_three"\n        android:layout_width="match_parent"\n        android:layout_height="wrap_content" />\n</androidx.constraintlayout.widget.ConstraintLayout>')
    open(p, 'w').write(s)
# OrderDetailController sets flHeader's scroll flags: flHeader sits in an AppBarLayout inside the CoordinatorLayout
p = f'{RES}/layout/activity_base_order_detail.xml'; s = open(p).read()
if 'AppBarLayout' not in s:
    fl = re.search(r'    <FrameLayout\n        android:id="@\+id/flHeader"\n.*?/>\n', s, re.S).group(0)
    s = s.replace(fl, '').replace('android:id="@+id/detailCl"\n        android:layout_width="match_parent"\n        android:layout_height="wrap_content" />',
        'android:id="@+id/detailCl"\n        android:layout_width="match_parent"\n        android:layout_height="wrap_content">\n'
        '        <com.google.android.material.appbar.AppBarLayout\n            android:layout_width="match_parent"\n            android:layout_height="wrap_content">\n'
        + fl.replace('\n    ', '\n            ').replace('    <', '            <', 1) + '        </com.google.android.material.appbar.AppBarLayout>\n    </androidx.coordinatorlayout.widget.CoordinatorLayout>')
    open(p, 'w').write(s)
