"""A long placeholder layout whose scroll view stands empty beside the views it should hold (or that has none and
twice as many views): the views between the title bar and the action buttons go into the scroll view, which takes the
room left."""
import re, sys
sys.path.insert(0, __import__('os').path.dirname(__file__))
from restack import parse_children, tagname, idof, own_lines, TITLE, BOTTOM

SCROLLS = ('ScrollView', 'NestedScrollView')
FLOAT = ('DragFloatActionButton', 'FloatingActionButton')
HELPERS = ('Guideline', 'Barrier', 'Group')
PAGED = ('ViewPager', 'ViewPager2', 'SmartRefreshLayout', 'WebView', 'ListView', 'GridView', 'ExpandableListView',
         'TabLayout', 'ComposeView', 'MapView', 'SurfaceView', 'TextureView')
PLACE = re.compile(r'^\s+(app:layout_constraint\w+|android:layout_(below|above|alignParent\w+|toStartOf|toEndOf|toLeftOf|toRightOf|align\w+|centerInParent|centerHorizontal|centerVertical))="[^"]*"( ?/?>)?$')


def wrap(path, least=8):
    text = open(path).read()
    if 'placeholder layout' not in text:
        return None
    root = re.search(r'^<([\w.]+)', text, re.M).group(1).split('.')[-1]
    p = parse_children(text)
    if not p or root not in ('ConstraintLayout', 'LinearLayout'):
        return None
    head, kids, tail = p
    if root == 'LinearLayout' and 'android:orientation="vertical"' not in '\n'.join(head):
        return None
    elems = [k for k in kids if k[0].lstrip().startswith('<') and not k[0].lstrip().startswith('<!--')]
    scroll = [k for k in elems if tagname(k) in SCROLLS and k[-1].rstrip().endswith('/>') and len(k) == len(own_lines(k))]
    if len(elems) < least:
        return None
    if not scroll:
        # a long screen with no scroll view: one without an id holds its views, lists at their full height;
        # not where a pager, refresh layout, web view or other scrolling view needs a bounded height
        if 'android:layout_height="match_parent"' not in '\n'.join(head) or len(elems) < 2 * least or any(
                tagname(k) in SCROLLS + PAGED for k in elems) or re.search(r'<[\w.]*(%s)\b' % '|'.join(PAGED + SCROLLS), text):
            return None
        scroll = [['    <androidx.core.widget.NestedScrollView', '        android:layout_width="match_parent"',
                   '        android:layout_height="match_parent" />']]
        elems = elems + scroll
    if len(scroll) != 1:
        return None
    scroll = scroll[0]
    if 'android:tag="layout' in text and sum('<include' in k[0] for k in elems) > 1:
        return None
    title = [k for k in elems if TITLE.match(idof(k) or '') or re.search(r'layout="@layout/(title_bar|layout_title)', ''.join(k))]
    bottom = [k for k in elems if k not in title and BOTTOM.search(idof(k) or '') and tagname(k) not in SCROLLS]
    fixed = [k for k in elems if tagname(k) in FLOAT]
    inner = [k for k in elems if k is not scroll and k not in title and k not in bottom and k not in fixed]
    if root == 'ConstraintLayout':
        for k in elems:
            if k is scroll and len(k) == 3 and not idof(k):
                continue
            cons = re.findall(r'layout_constraint\w+', ''.join(k[i] for i in own_lines(k)))
            if tagname(k) not in FLOAT + HELPERS and cons not in (['layout_constraintTop_toBottomOf'], ['layout_constraintTop_toTopOf']):
                return None

    def strip(k, depth):
        own = own_lines(k)
        out = []
        for i, l in enumerate(k):
            m = PLACE.match(l) if i in own and root != 'ConstraintLayout' else None
            if m:
                if m.group(3) and out:
                    out[-1] += m.group(3)
                continue
            out.append(' ' * depth + l)
        return out

    def chain(k, cons):
        k = [l for i, l in enumerate(k) if not (i in own_lines(k) and 'layout_constraintTop_' in l)]
        return [k[0]] + ['        ' + c for c in cons] + k[1:]

    sid = idof(scroll)
    sown = [l for l in scroll if 'layout_constraint' not in l]
    sown[-1] = sown[-1].rstrip()[:-2].rstrip()
    sown = [re.sub(r'android:layout_height="[^"]*"', 'android:layout_height="0dp"', l) for l in sown]
    if root == 'LinearLayout' and not any('layout_weight' in l for l in sown):
        sown.append('        android:layout_weight="1"')
    out, above = [], 'parent'
    for k in title:
        out.append(chain(k, ['app:layout_constraintTop_toTopOf="parent"' if above == 'parent' else
                             'app:layout_constraintTop_toBottomOf="@id/%s"' % above]) if root == 'ConstraintLayout' else k)
        above = idof(k) or above
    if root == 'ConstraintLayout':
        nxt = idof(bottom[0]) if bottom else None
        sown.insert(1, '        app:layout_constraintTop_toTopOf="parent"' if above == 'parent' else
                    '        app:layout_constraintTop_toBottomOf="@id/%s"' % above)
        sown.insert(2, '        app:layout_constraintBottom_toTopOf="@+id/%s"' % nxt if nxt else
                    '        app:layout_constraintBottom_toBottomOf="parent"')
    sown[-1] += '>'
    if root == 'ConstraintLayout':
        body = ['        <androidx.constraintlayout.widget.ConstraintLayout', '            android:layout_width="match_parent"',
                '            android:layout_height="wrap_content">']
        last = 'parent'
        for k in inner:
            if tagname(k) not in HELPERS:
                k = chain(k, ['app:layout_constraintTop_toTopOf="parent"' if last == 'parent' else
                              'app:layout_constraintTop_toBottomOf="@id/%s"' % last])
                last = idof(k) or last
            body += strip(k, 8)
        body.append('        </androidx.constraintlayout.widget.ConstraintLayout>')
    else:
        body = ['        <LinearLayout', '            android:layout_width="match_parent"',
                '            android:layout_height="wrap_content"', '            android:orientation="vertical">']
        for k in inner:
            body += strip(k, 8)
        body.append('        </LinearLayout>')
    out.append(sown + body + ['    </%s>' % scroll[0].strip()[1:]])
    for j, k in enumerate(bottom):
        if root == 'ConstraintLayout':
            nxt = idof(bottom[j + 1]) if j + 1 < len(bottom) else None
            k = chain(k, ['app:layout_constraintBottom_toTopOf="@+id/%s"' % nxt if nxt else
                          'app:layout_constraintBottom_toBottomOf="parent"'])
        out.append(k)
    out += fixed
    comments = [k for k in kids if k not in elems]
    return '\n'.join(head + [l for c in comments for l in c] + [l for k in out for l in k] + tail)


if __name__ == '__main__':
    n = 0
    for path in sys.argv[1:]:
        try:
            r = wrap(path)
        except Exception as e:
            print('ERR', path, e)
            continue
        if r and r != open(path).read():
            open(path, 'w').write(r)
            n += 1
            print('wrapped', path)
    print(n, 'changed', file=sys.stderr)
