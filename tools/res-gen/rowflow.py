"""A list row (or other wrap-high part) that stacks its words one under the other: its small views (words, pictures,
check boxes, buttons) flow in lines across the row with a ConstraintLayout Flow, the name first, each label before
its value and unit; its containers and lists follow under them. A list row of a few words one under the other
puts them side by side."""
import re, sys, os
sys.path.insert(0, os.path.dirname(__file__))
from restack import parse_children, tagname, idof, own_lines

SMALL = ('TextView', 'ImageView', 'ImageButton', 'CheckBox', 'Button', 'RadioButton', 'Switch', 'SwitchCompat')
FIRST = re.compile(r'^(tv_?name|tv_?title|tv_?item_?name|tv_?goods_?name|name|title)$', re.I)


def order(small):
    ids = [idof(k) for k in small]
    first = [k for k in small if FIRST.match(idof(k))]
    rest = [k for k in small if k not in first]
    out, i = [], 0
    while i < len(rest):
        pre = idof(rest[i]).rsplit('_', 1)[0]
        j = i
        while j < len(rest) and idof(rest[j]).rsplit('_', 1)[0] == pre:
            j += 1
        run = rest[i:j]
        role = lambda k: 0 if re.search(r'(label|title|hint|name)$', idof(k), re.I) else 2 if re.search(r'unit$', idof(k), re.I) else 1
        out += sorted(run, key=role)
        i = j
    return first + out


def flow(path, least=4):
    text = open(path).read()
    if 'placeholder layout' not in text:
        return None
    root = re.search(r'^<([\w.]+)', text, re.M).group(1).split('.')[-1]
    if root == 'LinearLayout':
        return table_row(path, text)
    if root != 'ConstraintLayout':
        return None
    p = parse_children(text)
    if not p:
        return None
    head, kids, tail = p
    if 'android:layout_height="wrap_content"' not in '\n'.join(head):
        return None
    elems = [k for k in kids if k[0].lstrip().startswith('<') and not k[0].lstrip().startswith('<!--')]
    for k in elems:
        cons = re.findall(r'layout_constraint\w+', ''.join(k[i] for i in own_lines(k)))
        if cons not in (['layout_constraintTop_toBottomOf'], ['layout_constraintTop_toTopOf']):
            return None
    small = [k for k in elems if tagname(k) in SMALL and idof(k) and len(k) == len(own_lines(k))]
    if len(small) < least:
        return None
    others = [k for k in elems if k not in small]
    small = order(small)
    out = ['    <androidx.constraintlayout.helper.widget.Flow',
           '        app:layout_constraintTop_toTopOf="parent"',
           '        app:layout_constraintStart_toStartOf="parent"',
           '        app:layout_constraintEnd_toEndOf="parent"',
           '        android:id="@+id/flow_row"',
           '        android:layout_width="0dp"',
           '        android:layout_height="wrap_content"',
           '        app:constraint_referenced_ids="%s"' % ','.join(idof(k) for k in small),
           '        app:flow_horizontalBias="0"',
           '        app:flow_horizontalGap="8dp"',
           '        app:flow_horizontalStyle="packed"',
           '        app:flow_verticalGap="2dp"',
           '        app:flow_wrapMode="chain" />']
    for k in small:
        own = own_lines(k)
        k = [l for i, l in enumerate(k) if not (i in own and 'layout_constraintTop_' in l)]
        k = [re.sub(r'android:layout_width="match_parent"', 'android:layout_width="wrap_content"', l) for l in k]
        out += k
    above = 'flow_row'
    for k in others:
        own = own_lines(k)
        k = [l for i, l in enumerate(k) if not (i in own and 'layout_constraintTop_' in l)]
        out += [k[0], '        app:layout_constraintTop_toBottomOf="@id/%s"' % above] + k[1:]
        above = idof(k) or above
        if not idof(k):
            return None
    comments = [k for k in kids if k not in elems]
    return '\n'.join(head + [l for c in comments for l in c] + out + tail)


def table_row(path, text):
    """a list row of two to six words one under the other: the words side by side, each a column"""
    name = os.path.basename(path)
    if not re.match(r'(adp|adapter|item)_', name) and not name.endswith('_item.xml'):
        return None
    p = parse_children(text)
    if not p:
        return None
    head, kids, tail = p
    rh = '\n'.join(head)
    if 'android:layout_height="wrap_content"' not in rh or 'android:orientation="vertical"' not in rh:
        return None
    elems = [k for k in kids if k[0].lstrip().startswith('<') and not k[0].lstrip().startswith('<!--')]
    if not 2 <= len(elems) <= 6 or any(tagname(k) != 'TextView' or len(k) != len(own_lines(k)) for k in elems):
        return None
    head = [l.replace('android:orientation="vertical"', 'android:orientation="horizontal"') for l in head]
    out = []
    for k in elems:
        k = [re.sub(r'android:layout_width="[^"]*"', 'android:layout_width="0dp"', l) for l in k]
        k[-1] = k[-1].rstrip()[:-2].rstrip()
        out += k + ['        android:layout_weight="1" />']
    comments = [k for k in kids if k not in elems]
    return '\n'.join(head + [l for c in comments for l in c] + out + tail)


if __name__ == '__main__':
    n = 0
    for path in sys.argv[1:]:
        try:
            r = flow(path)
        except Exception as e:
            print('ERR', path, e)
            continue
        if r and r != open(path).read():
            open(path, 'w').write(r)
            n += 1
            print('flowed', path)
    print(n, 'changed', file=sys.stderr)
