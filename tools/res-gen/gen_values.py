#!/usr/bin/env python3
"""Writes the values, anim, raw, xml, menu and colour-selector resources that the code reads (placeholders)."""
import re, os, hashlib, wave, struct
RES = '/work/main/src/main/res'
need = {}
for line in open('/tmp/res/needed.txt'):
    t, n = line.split(); need.setdefault(t, set()).add(n)
def w(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True); open(path, 'w').write(text)
def esc(s): return s.replace('&', '&amp;').replace('<', '&lt;').replace("'", "\\'").replace('"', '\\"')
def words(n):
    s = re.sub(r'([a-z0-9])([A-Z])', r'\1 \2', n).replace('_', ' ').strip()
    return s[:1].upper() + s[1:].lower() if s else n
# strings: neutral text from the name; format arguments get numbered placeholders
FMT = {
 'attachment_crop_failed': 'Crop failed: %1$s', 'delivery_center': 'Delivery center: %1$s',
 'fresh_item_sort_selected_count': 'Selected: %1$d', 'fresh_item_sort_size': 'Size: %1$s',
 'fresh_manage_stock_pcs_cancel_confirm': 'Cancel stock pcs of %1$s?',
 'fresh_purchase_branch_selection_memo': '%1$d branches: %2$s',
 'fresh_weigh_add_failed_item_exists_format': 'Add failed, item exists: %1$s',
 'fresh_weigh_sort_status_progress_format': '%1$s/%2$s', 'fresh_weigh_unit_tare_format': 'Unit tare: %1$s',
 'fresh_weigh_unit_weight_format': 'Unit weight: %1$s %2$s', 'label_barcode': 'Barcode: %1$s', 'label_size': 'Size: %1$s',
 'label_template_type': 'Template type: %1$s', 'picker': 'Picker: %1$s', 'purchaser': 'Purchaser: %1$s', 'receiver': 'Receiver: %1$s',
 'shelves_out_more_made_date_format': 'Made date: %1$s', 'shelves_out_more_stock_format': 'Stock: %1$s',
 'wechat_welcome': 'Welcome, %1$s', 'wms_location_no_stock': 'No stock at location %1$s',
 'wms_print_failure_with_reason': 'Print failed: %1$s',
 'cross_dock_cargo_location': 'Location: %1$s', 'cross_dock_date_range': '%1$s - %2$s', 'cross_dock_group_title': '%1$s (%2$s)',
 'cross_dock_inventory': 'Inventory: %1$s', 'cross_dock_picker': 'Picker: %1$s', 'cross_dock_specification': 'Specification: %1$s',
 'fresh_purchase_branch_selection_assigned': 'Assigned: %1$s', 'fresh_purchase_branch_selection_summary': '%1$s branches',
 'customer_deletePrompt': 'Delete %1$s?', 'label_brand': 'Brand: %1$s', 'scan_none_goods': 'No goods found: %1$s', 'goods_qty': 'Qty: %1$s',
}
FIXED = {'RMB': '¥', 'money': '¥', 'dash': '-', 'star': '*', 'to': '-', 'ok': 'OK', 'yes': 'Yes', 'no': 'No',
 'fresh_purchase_branch_selection_name_separator': ', ', 'app_name': 'Merchant Assistant', 'app_name_release': 'Merchant Assistant'}
out = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- placeholder texts for the strings that the code reads -->', '<resources>']
for n in sorted(need.get('string', ()) | {'app_name'}):
    if n in FMT: out.append(f'    <string name="{n}" formatted="true">{esc(FMT[n])}</string>')
    else: out.append(f'    <string name="{n}">{esc(FIXED.get(n, words(n)))}</string>')
out.append('    <string-array name="order_day_weekdays">' + ''.join(f'<item>{d}</item>' for d in ['Mon', 'Tue', 'Wed', 'Thu', 'Fri', 'Sat', 'Sun']) + '</string-array>')
for a in ('titles', 'contents', 'scenes', 'purposes'):
    out.append(f'    <string-array name="info_{a}">' + ''.join(f'<item>Info {a[:-1]} {i}</item>' for i in (1, 2)) + '</string-array>')
out.append('</resources>\n')
os.remove(RES + '/values/strings.xml') if os.path.exists(RES + '/values/strings.xml') else None
w(RES + '/values/strings.xml', '\n'.join(out))
# colours: the hex in a name where it has one, else a colour that fits the name's meaning
def colour(n):
    m = re.search(r'(?:^|_)([0-9A-Fa-f]{6})$', n)
    if m: return '#' + m.group(1).upper()
    m = re.match(r'color_([0-9A-Fa-f]{1,2})$', n)
    if m: h = m.group(1) * (2 if len(m.group(1)) == 1 else 1); return '#' + (h * 3).upper()
    m = re.match(r'color_([0-9A-Fa-f]{3})$', n)
    if m: return '#' + ''.join(c * 2 for c in m.group(1)).upper()
    m = re.match(r'text(\d\d)$', n)
    if m: return '#' + m.group(1) * 3
    if re.search(r'(^bg_|_bg$|_bg_|bg_color$)', n) and 'transparent' not in n:   # backgrounds: light tints, text on them stays readable
        for k, v in (('blue', '#E3F2FD'), ('yellow', '#FFF8E1'), ('gray', '#EEEEEE'), ('disabled', '#EEEEEE'), ('select', '#E3F2FD')):
            if k in n: return v
        return '#F5F5F5'
    rules = [('transparent', '#00000000'), ('whiteTransparent', '#E6FFFFFF'), ('white', '#FFFFFF'), ('red_solid', '#E53935'),
             ('red', '#E53935'), ('warning', '#FF9800'), ('orange', '#FF9800'), ('yellow', '#FFC107'), ('green', '#19B959'),
             ('blue', '#2196F3'), ('disable', '#BDBDBD'), ('hint', '#9E9E9E'), ('Hint', '#9E9E9E'), ('shadow', '#332196F3'),
             ('gray', '#9E9E9E'), ('line_text', '#757575'), ('divider', '#E0E0E0'), ('line', '#E0E0E0'), ('PrimaryDark', '#1565C0'), ('Primary', '#2196F3'), ('mainColor', '#2196F3'),
             ('main_text', '#212121'), ('secondary_text', '#757575'), ('secondary', '#757575'), ('explanatory', '#757575'),
             ('text', '#212121'), ('Text', '#212121'), ('focus', '#BBDEFB'), ('select', '#E3F2FD'), ('click', '#E3F2FD'),
             ('bg', '#F5F5F5'), ('gray', '#9E9E9E'), ('mingxi', '#F5F5F5'), ('title_bar', '#2196F3'), ('mark', '#FF9800')]
    for k, v in rules:
        if k in n: return v
    return '#607D8B'
cols = sorted(need.get('color', ()) - {'selector_custom_text'})
w(RES + '/values/colors.xml', '<?xml version="1.0" encoding="utf-8"?>\n<!-- placeholder colours: the hex a name carries, else one that fits its meaning -->\n<resources>\n' +
  ''.join(f'    <color name="{c}">{colour(c)}</color>\n' for c in cols) + '</resources>\n')
w(RES + '/color/selector_custom_text.xml', '<?xml version="1.0" encoding="utf-8"?>\n<selector xmlns:android="http://schemas.android.com/apk/res/android">\n'
  '    <item android:state_checked="true" android:color="@color/mainColor" />\n    <item android:state_selected="true" android:color="@color/mainColor" />\n'
  '    <item android:state_enabled="false" android:color="@color/disable_text_color" />\n    <item android:color="@color/main_text_color" />\n</selector>\n')
# dimens
DIM = {'component_dimen_tag_border_width': '1dp', 'component_dimen_tag_corner': '2dp', 'component_dimen_tag_padding_h': '4dp',
       'component_dimen_tag_padding_v': '2dp', 'component_dimen_tag_text_width': '48dp', 'component_line_height_20': '20sp',
       'component_text_size_14': '14sp', 'process_dialog_height': '120dp', 'process_dialog_width': '260dp',
       'yoyo_process_dialog_height': '120dp', 'yoyo_process_dialog_width': '260dp'}
def dim(n):
    if n in DIM: return DIM[n]
    m = re.match(r'(dp|sp)_?(\d+)$', n)
    return m.group(2) + m.group(1) if m else '8dp'
w(RES + '/values/dimens.xml', '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
  ''.join(f'    <dimen name="{d}">{dim(d)}</dimen>\n' for d in sorted(need.get('dimen', ()))) + '</resources>\n')
# attrs and styleables
w(RES + '/values/attrs.xml', '''<?xml version="1.0" encoding="utf-8"?>
<resources>
    <!-- theme colours: each names a colour resource (ThemeUtil.getThemeCustomResId) -->
    <attr name="theme_main_color" format="reference" />
    <attr name="theme_main_color_2" format="reference" />
    <attr name="theme_select_color" format="reference" />
    <declare-styleable name="AlphabetKeyboardView">
        <attr name="keyBorderColor" format="color" />
        <attr name="keyTextColor" format="color" />
        <attr name="functionKeyColor" format="color" />
        <attr name="functionKeyBorderColor" format="color" />
        <attr name="functionKeyTextColor" format="color" />
        <attr name="keyBackgroundColor" format="color" />
        <attr name="key_boarder_backgroundColor" format="color" />
        <attr name="keyPressedColor" format="color" />
        <attr name="keyEnterText" format="string" />
        <attr name="keyBoardLayoutType" format="integer" />
    </declare-styleable>
    <declare-styleable name="YoyoRoundButton">
        <attr name="sdk_yoyo_backgroundColor" format="color" />
        <attr name="sdk_yoyo_borderColor" format="color" />
        <attr name="sdk_yoyo_borderWidth" format="dimension" />
        <attr name="sdk_yoyo_start_color" format="color" />
        <attr name="sdk_yoyo_end_color" format="color" />
        <attr name="sdk_yoyo_isGradient" format="boolean" />
        <attr name="sdk_yoyo_isRadiusAdjustBounds" format="boolean" />
        <attr name="sdk_yoyo_radius" format="dimension" />
        <attr name="sdk_yoyo_radiusTopLeft" format="dimension" />
        <attr name="sdk_yoyo_radiusTopRight" format="dimension" />
        <attr name="sdk_yoyo_radiusBottomLeft" format="dimension" />
        <attr name="sdk_yoyo_radiusBottomRight" format="dimension" />
    </declare-styleable>
</resources>
''')
# themes and dialog styles
w(RES + '/values/styles.xml', '''<?xml version="1.0" encoding="utf-8"?>
<resources>
    <!-- application theme (with an action bar); the two variants that BaseActivity sets differ in their main colour -->
    <style name="AppTheme" parent="Theme.MaterialComponents.Light.DarkActionBar">
        <item name="colorPrimary">@color/colorPrimary</item>
        <item name="colorPrimaryDark">@color/colorPrimaryDark</item>
        <item name="colorAccent">@color/mainColor</item>
        <item name="theme_main_color">@color/mainColor</item>
        <item name="theme_main_color_2">@color/colorPrimaryDark</item>
        <item name="theme_select_color">@color/select_item_color</item>
    </style>
    <style name="AppThemeDWT" parent="AppTheme" />
    <style name="AppThemeXW" parent="AppTheme">
        <item name="colorPrimary">@color/color_19B959</item>
        <item name="colorAccent">@color/color_19B959</item>
        <item name="theme_main_color">@color/color_19B959</item>
        <item name="theme_main_color_2">@color/text_color_sort_green</item>
    </style>
    <style name="TranslucentThemeDialog" parent="Theme.MaterialComponents.Light.Dialog">
        <item name="android:windowIsTranslucent">true</item>
        <item name="windowNoTitle">true</item>
    </style>
    <style name="myDialog" parent="Theme.MaterialComponents.Light.Dialog">
        <item name="windowNoTitle">true</item>
        <item name="android:windowBackground">@android:color/transparent</item>
        <item name="android:backgroundDimEnabled">true</item>
    </style>
    <style name="myDialog2" parent="myDialog" />
    <style name="myDialogFloating" parent="myDialog">
        <item name="android:windowIsFloating">true</item>
    </style>
    <style name="myKeyboardDialogStyle" parent="myDialogFloating">
        <item name="android:windowSoftInputMode">stateAlwaysHidden</item>
    </style>
    <style name="bottomDialog" parent="myDialogFloating">
        <item name="android:windowAnimationStyle">@style/dialog_anim</item>
    </style>
    <style name="centerDialog" parent="myDialogFloating" />
    <style name="itemPackageDialog" parent="myDialogFloating" />
    <style name="progress_dialog" parent="myDialogFloating">
        <item name="android:backgroundDimEnabled">false</item>
    </style>
    <style name="CustomLoadingDialog" parent="progress_dialog" />
    <style name="MyDialog" parent="myDialogFloating" />
    <style name="ProgressLoadingDialogStyle" parent="progress_dialog" />
    <style name="Learn_Style" parent="myDialogFloating" />
    <!-- window animations -->
    <style name="dialog_anim">
        <item name="android:windowEnterAnimation">@anim/pickerview_slide_in_bottom</item>
        <item name="android:windowExitAnimation">@anim/pickerview_slide_out_bottom</item>
    </style>
    <style name="dialog_anim_top">
        <item name="android:windowEnterAnimation">@anim/slide_in_top</item>
        <item name="android:windowExitAnimation">@anim/slide_out_top</item>
    </style>
</resources>
''')
def anim(name, body):
    w(f'{RES}/anim/{name}.xml', '<?xml version="1.0" encoding="utf-8"?>\n' + body + '\n')
AN = 'xmlns:android="http://schemas.android.com/apk/res/android"'
anim('pickerview_slide_in_bottom', f'<translate {AN} android:duration="250" android:fromYDelta="100%p" android:toYDelta="0" />')
anim('pickerview_slide_out_bottom', f'<translate {AN} android:duration="250" android:fromYDelta="0" android:toYDelta="100%p" />')
anim('slide_in_top', f'<translate {AN} android:duration="250" android:fromYDelta="-100%p" android:toYDelta="0" />')
anim('slide_out_top', f'<translate {AN} android:duration="250" android:fromYDelta="0" android:toYDelta="-100%p" />')
anim('right_in', f'<translate {AN} android:duration="300" android:fromXDelta="100%p" android:toXDelta="0" />')
anim('left_out', f'<translate {AN} android:duration="300" android:fromXDelta="0" android:toXDelta="-100%p" />')
anim('rotate_loading', f'<rotate {AN} android:duration="1000" android:fromDegrees="0" android:toDegrees="360" android:pivotX="50%" android:pivotY="50%" android:repeatCount="-1" android:interpolator="@android:anim/linear_interpolator" />')
# raw: empty label templates (LabelUtil.readLabelXml) and a short silent sound
os.makedirs(RES + '/raw', exist_ok=True)
for n in ('discount_code_template', 'shelves_out_box_label'):
    w(f'{RES}/raw/{n}.xml', '<?xml version="1.0" encoding="utf-8"?>\n<!-- placeholder label template: no properties -->\n<labelProfile>\n    <labelProfileList>\n    </labelProfileList>\n</labelProfile>\n')
for n in ('waimai', 'fresh_new_order_tip', 'scan'):
    with wave.open(f'{RES}/raw/{n}.wav', 'wb') as wv:
        wv.setnchannels(1); wv.setsampwidth(2); wv.setframerate(8000); wv.writeframes(b'\0\0' * 800)
# scanner settings (looked up by name in CaptureActivity / SettingsActivity)
w(RES + '/xml/scan_decoder_setting_preference.xml', '<?xml version="1.0" encoding="utf-8"?>\n<PreferenceScreen xmlns:android="http://schemas.android.com/apk/res/android" />\n')
w(RES + '/menu/scan_decoder_settings.xml', '<?xml version="1.0" encoding="utf-8"?>\n<menu xmlns:android="http://schemas.android.com/apk/res/android">\n    <item android:id="@+id/menu_settings" android:title="@string/setting" />\n</menu>\n')
print('values written')
