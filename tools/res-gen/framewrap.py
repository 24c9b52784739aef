"""A screen whose FrameLayout or CoordinatorLayout stacks all its views on one another at the top: they go one under
the other in a vertical LinearLayout inside it (title bar first, lists sharing the room left, action buttons at the
bottom); a floating button stays over them at the bottom end."""
import re, sys, os
sys.path.insert(0, os.path.dirname(__file__))
from restack import parse_children, tagname, idof, own_lines, TITLE, BOTTOM, SCROLL

FLOAT = ('DragFloatActionButton', 'FloatingActionButton')
PLACE = re.compile(r'layout_(gravity|constraint|below|above|align|toStartOf|toEndOf|center|behavior|anchor)')


def wrap(path, least=3):
    text = open(path).read()
    if 'placeholder layout' not in text:
        return None
    root = re.search(r'^<([\w.]+)', text, re.M).group(1).split('.')[-1]
    if root not in ('FrameLayout', 'CoordinatorLayout'):
        return None
    p = parse_children(text)
    if not p:
        return None
    head, kids, tail = p
    elems = [k for k in kids if k[0].lstrip().startswith('<') and not k[0].lstrip().startswith('<!--')]
    if sum(1 for k in elems if not PLACE.search(''.join(k[i] for i in own_lines(k)))) < least:
        return None
    if 'android:tag="layout' in text and sum('<include' in k[0] for k in elems) > 1:
        return None
    screen = 'android:layout_height="match_parent"' in '\n'.join(head)
    floats = [k for k in elems if tagname(k) in FLOAT]
    title = [k for k in elems if k not in floats and (TITLE.match(idof(k) or '') or
                                                    re.search(r'layout="@layout/(title_bar|layout_title)', ''.join(k)))]
    fills = [k for k in elems if screen and tagname(k) in SCROLL and k not in title and k not in floats]
    rest = [k for k in elems if k not in title and k not in fills and k not in floats]
    bottom = [k for k in rest if BOTTOM.search(idof(k) or '')]
    top = [k for k in rest if k not in bottom]
    body = ['    <LinearLayout', '        android:layout_width="match_parent"',
            '        android:layout_height="%s"' % ('match_parent' if screen else 'wrap_content'),
            '        android:orientation="vertical">']
    for k in title + top + fills + bottom:
        own = own_lines(k)
        k = list(k)
        if k in [list(f) for f in fills]:
            k = [re.sub(r'android:layout_height="[^"]*"', 'android:layout_height="0dp"', l) if i in own else l
                 for i, l in enumerate(k)]
            last = own[-1]
            end = ' />' if k[last].rstrip().endswith('/>') else '>'
            k[last] = k[last].rstrip()[:-len(end.strip())].rstrip()
            k.insert(last + 1, '        android:layout_weight="1"' + end)
        body += ['    ' + l for l in k]
    body.append('    </LinearLayout>')
    out = body
    for k in floats:
        own = own_lines(k)
        k = list(k)
        if not any('layout_gravity' in k[i] for i in own):
            last = own[-1]
            end = ' />' if k[last].rstrip().endswith('/>') else '>'
            k[last] = k[last].rstrip()[:-len(end.strip())].rstrip()
            k[last + 1:last + 1] = ['        android:layout_gravity="bottom|end"' + end]
            k = [re.sub(r'android:layout_(width|height)="match_parent"', r'android:layout_\1="wrap_content"', l) for l in k]
        out += k
    comments = [k for k in kids if k not in elems]
    return '\n'.join(head + [l for c in comments for l in c] + out + tail)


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
