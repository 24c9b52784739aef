#!/usr/bin/env python3
"""Writes layouts/layouts.json (from gen_layouts.py) as layout XML files."""
import json, os, re, glob
from xml.sax.saxutils import quoteattr
RES = '/work/main/src/main/res'
L = json.load(open('/tmp/res/layouts.json'))
tagged = set(json.load(open('/tmp/res/included_by_tag.json')))
ANDROID = ('android.widget.', 'android.view.', 'android.webkit.')
def tag(full):
    for p in ANDROID:
        if full.startswith(p) and full.count('.') == 2: return full[len(p):]
    return full
NONGROUP = re.compile(r'(TextView|Button|EditText|ImageView|CheckBox|RadioButton|Chart|RecyclerView|Switch|ProgressBar|SeekBar|Spinner)$')
def button_word(i):
    w = re.sub(r'^(btn|bt|button)_?', '', i or '', flags=re.I) or 'OK'
    return w.replace('_', ' ')
def view(full, i, t, ind, parent_cl, kids=()):
    name = tag(full)
    a = [f'{ind}<{name}']
    if i: a.append(f'android:id="@+id/{i}"')
    a.append('android:layout_width="' + ('wrap_content' if name.endswith('Guideline') else 'match_parent') + '"')
    a.append('android:layout_height="' + ('1dp' if name == 'View' else 'wrap_content') + '"')   # a plain View would fill its parent
    if t: a.append(f'android:tag="{t}"')
    simple = name.rsplit('.', 1)[-1]
    if simple == 'Guideline': a += ['android:orientation="vertical"', 'app:layout_constraintGuide_percent="0.5"']   # ConstraintLayout needs a guide's position
    if simple == 'RecyclerView': a.append('app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"')   # rows show even where the code sets no manager
    if simple in ('LinearLayout', 'LinearLayoutCompat', 'RadioGroup'): a.append('android:orientation="vertical"')
    if (re.search(r'Button$', simple) and simple not in ('ImageButton', 'RadioButton', 'FloatingActionButton', 'DragFloatActionButton')) or \
            (simple.endswith('TextView') and re.match(r'(btn|bt_|button)', i or '', re.I)):   # a text button gets a word
        a.append('android:text=' + quoteattr(button_word(i)))
    s = ('\n' + ind + '    ').join(a)
    if kids:
        return s + '>\n' + ''.join(kids) + f'{ind}</{name}>\n'
    return s + ' />\n'
def include(lay, i, ind, parent_cl):
    a = [f'{ind}<include', f'layout="@layout/{lay}"']
    if i: a.append(f'android:id="@+id/{i}"')
    a += ['android:layout_width="match_parent"', 'android:layout_height="wrap_content"']
    return ('\n' + ind + '    ').join(a) + ' />\n'
# a list row (adapter item) takes its content's height, or one row would fill the list
SRC = '/work/main/src/main/java'; ROWS = set()
for f in glob.glob(SRC + '/**/*.java', recursive=True) + glob.glob(SRC + '/**/*.kt', recursive=True):
    if '/databinding/' in f: continue
    s = open(f, encoding='utf-8', errors='ignore').read(); adp = re.search(r'(class|object)\s+\w+[^{]*(Adapter|ViewHolder)\b', s)
    for line in s.split('\n'):
        if 'Adapter' in line or re.search(r'(parent|viewGroup)\s*,\s*false|super\(\s*R\.layout|Provider|addItemType', line) or (adp and 'super(' in line):
            ROWS.update(re.findall(r'R\.layout\.(\w+)', line)); ROWS.update(re.sub(r'(?<!^)([A-Z])', r'_\1', b).lower() for b in re.findall(r'\b(\w+)Binding\.inflate', line))
MENU = re.compile(r'(btn_?delete|tv_?delete|btnGiveAway|btn_cancel|tvMark|ll_item_btn|btn_(top|adjust|hot_sale|new_product)|tv_top)$', re.I)   # a swipe row's menu buttons
count = 0
for key, v in sorted(L.items()):
    d, lay = key.split('/')
    root = v['root']
    if root in ('android.view.View', 'merge'): root = 'android.widget.LinearLayout'
    rname = tag(root); rsimple = rname.rsplit('.', 1)[-1]
    is_cl = rsimple.endswith('ConstraintLayout')
    ind = '    '
    # includes under a non-root parent slot (data binding)
    sub = {}
    for inc in v['incs']:
        l, i, parent = inc
        if parent not in (None, 0): sub.setdefault(parent, []).append((l, i))
    body = []
    slotkids = {int(k): s for k, s in (v.get('slotkids') or {}).items()}
    kid_slot = {(s[1], s[2]): sl for sl, s in slotkids.items()}
    # radio buttons sit in their radio group: the only group, or the group whose name stem begins theirs
    GROUPS = ('RadioGroup', 'SegmentedGroup', 'FlowRadioGroup')
    groups = [(i or '') for full, i, t in v['kids'] if full.rsplit('.', 1)[-1] in GROUPS]
    def stem(x): return re.sub(r'^r[gb]_?', '', (x or '').lower()).replace('_', '')
    in_group = {}
    for full, i, t in v['kids']:
        if full.rsplit('.', 1)[-1] not in ('RadioButton', 'AppCompatRadioButton', 'MaterialRadioButton'): continue
        if len(groups) == 1: in_group[(i, t)] = groups[0]
        else:
            m = [g for g in groups if stem(g) and stem(i).startswith(stem(g))]
            if m: in_group[(i, t)] = max(m, key=len)
    for full, i, t in v['kids']:
        if (i, t) in in_group: continue
        sl = kid_slot.get((i, t))
        inner = [include(l, ii, ind * 2, False) for l, ii in sub.pop(sl, [])] if sl is not None else []
        if full.rsplit('.', 1)[-1] in GROUPS:
            inner += [view(f2, i2, t2, ind * 2, False) for f2, i2, t2 in v['kids'] if in_group.get((i2, t2)) == (i or '')]
        body.append(view(full, i, t, ind, is_cl, inner))
    for l, i, parent in v['incs']:
        if parent in (None, 0) and l: body.append(include(l, i, ind, is_cl))
    for lst in sub.values():
        for l, i in lst: body.append(include(l, i, ind, is_cl))
    if rsimple == 'SwipeMenuLayout':   # SwipeMenuLayout shows its first child as the row, the children after it as the swipe menu
        menu = [el for el in body if MENU.match(''.join(re.findall(r'android:id="@\+id/(\w+)"', el.split('\n', 3)[1])))]
        content = [el for el in body if el not in menu]
        if content: body = [view('android.widget.LinearLayout', None, None, ind, False, [re.sub(r'(?m)^(?=.)', ind, el) for el in content])] + menu
    # stack the children one below the other where the root would otherwise pile them up
    if body and (is_cl or rsimple == 'RelativeLayout'):
        prev = None; out = []
        for el in body:
            tagname = re.match(r'\s*<([\w.]+)', el).group(1).rsplit('.', 1)[-1]
            if tagname in ('Guideline', 'Barrier', 'Group', 'Layer', 'Flow', 'Placeholder'):
                out.append(el); continue
            if is_cl:
                attr = f'app:layout_constraintTop_toBottomOf="@id/{prev}"' if prev else 'app:layout_constraintTop_toTopOf="parent"'
            else:
                attr = f'android:layout_below="@id/{prev}"' if prev else ''
            if attr:
                first, rest = el.split('\n', 1) if '\n' in el else (el, '')
                if rest:
                    el = first + '\n' + ind + '    ' + attr + '\n' + rest
                else:   # one-line element: '<tag ... />'
                    el = el.replace(' />', f' {attr} />', 1)
            m = re.search(r'android:id="@\+id/(\w+)"', re.split(r'>\s*\n', el, 1)[0])
            if m: prev = m.group(1)
            out.append(el)
        body = out
    if body and NONGROUP.search(rsimple):
        print('non-group root with kids:', key, rname)
        body = []
    rtag = v['tag'] or (f'layout/{lay}_0' if lay in tagged and d == 'layout' else None)
    attrs = ['xmlns:android="http://schemas.android.com/apk/res/android"']
    if (is_cl and body) or rname.endswith('RecyclerView') or any('RecyclerView' in k or 'app:' in k for k in body): attrs.append('xmlns:app="http://schemas.android.com/apk/res-auto"')
    if v['root_id']: attrs.append(f'android:id="@+id/{v["root_id"]}"')
    attrs += ['android:layout_width="match_parent"', 'android:layout_height="' + ('wrap_content' if lay.startswith(('item', 'adp', 'adapter', 'layout_', 'title')) or lay in ROWS or ('item' in lay.split('_') and not lay.startswith(('activity', 'aty', 'dialog', 'fragment'))) else 'match_parent') + '"']
    if rsimple in ('LinearLayout', 'LinearLayoutCompat'): attrs.append('android:orientation="vertical"')
    if rtag: attrs.append(f'android:tag="{rtag}"')
    if re.search(r'Button$', rsimple) and rsimple not in ('RadioButton',): attrs.append('android:text=' + quoteattr(button_word(v['root_id'])))
    head = '<?xml version="1.0" encoding="utf-8"?>\n<!-- ' + f'placeholder layout: the views that {v["binding"]} binds -->\n'
    x = head + f'<{rname}\n    ' + '\n    '.join(attrs) + ('>\n' + ''.join(body) + f'</{rname}>\n' if body else ' />\n')
    os.makedirs(f'{RES}/{d}', exist_ok=True)
    open(f'{RES}/{d}/{lay}.xml', 'w').write(x)
    count += 1
print(count, 'layout files')
