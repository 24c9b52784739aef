"""Restack generated placeholder layouts: title bar first, the screen's list (or pager) takes the room left,
action buttons at the bottom. Works on the text (keeps the file's other lines as they are)."""
import re, sys, os
SCROLL = ('RecyclerView', 'SmartRefreshLayout', 'ViewPager', 'ViewPager2', 'ListView', 'ScrollView', 'NestedScrollView',
          'WebView', 'ExpandableListView', 'GridView', 'SwipeRecyclerView', 'SwipeMenuRecyclerView')
BOTTOM_WORDS = {'btn', 'bottom', 'submit', 'confirm', 'commit', 'save', 'sure', 'ok', 'finish', 'total', 'sum', 'operate',
                'operation', 'print', 'delete', 'settle', 'checkout', 'pay', 'button', 'cancel'}
def tokens(name):
    return [t.lower() for t in re.findall(r'[A-Z]?[a-z0-9]+|[A-Z]+(?![a-z])', name.replace('_', ' '))]
class _B:
    def search(self, name):
        return bool(name) and not name.startswith('space') and any(t in BOTTOM_WORDS for t in tokens(name))
BOTTOM = _B()
TITLE = re.compile(r'^(tv_title|tvTitle|top|titleBar|title_bar|include_title|layout_title|titleLayout|top_bar|topBar|include_top|title_layout)$')

def parse_children(text):
    # children of root: lines between the root's opening tag end and its closing tag, at indent 4
    lines = text.split('\n')
    # root opening ends at first line ending with '>' (not '/>') after the root tag line
    ri = next(i for i, l in enumerate(lines) if re.match(r'^<[A-Za-z]', l))
    oe = next(i for i in range(ri, len(lines)) if lines[i].rstrip().endswith('>'))
    ce = max(i for i, l in enumerate(lines) if re.match(r'^</', l))
    kids = []; cur = None
    for l in lines[oe + 1:ce]:
        if cur is None:
            if re.match(r'^    <[A-Za-z]', l):
                cur = [l]
                if l.rstrip().endswith('/>'): kids.append(cur); cur = None
                continue
            elif re.match(r'^    <!--', l) or not l.strip():
                kids.append([l]); continue
            else:
                return None
        cur.append(l)
        if re.match(r'^    </', l): kids.append(cur); cur = None; continue
        if re.match(r'^        [a-zA-Z:_]+=', l) and l.rstrip().endswith('/>') and len([x for x in cur if re.match(r'^        <', x)]) == 0:
            kids.append(cur); cur = None
    if cur is not None: return None
    return lines[:oe + 1], kids, lines[ce:]

def tagname(k): return re.match(r'^\s*<([\w.]+)', k[0]).group(1).split('.')[-1]
def attr(k, a):
    for l in k:
        m = re.search(r'(?:^|\s)' + re.escape(a) + r'="([^"]*)"', l)
        if m: return m.group(1)
    return None
def idof(k):
    v = attr(k, 'android:id'); return v.split('/')[-1] if v else None
def own_lines(k):
    """indices of k's own attribute lines (before its first child)"""
    res = []
    for i, l in enumerate(k):
        if i > 0 and re.match(r'^        <', l): break
        res.append(i)
    return res

def restack(path):
    text = open(path).read()
    if 'placeholder layout' not in text: return None
    root = re.search(r'^<([\w.]+)', text, re.M).group(1).split('.')[-1]
    p = parse_children(text)
    if not p: return None
    head, kids, tail = p
    elems = [k for k in kids if k[0].lstrip().startswith('<') and not k[0].lstrip().startswith('<!--')
             and tagname(k) not in ('Guideline', 'Barrier')]
    if len(elems) < 2: return None
    # data binding finds a layout's includes in their order: leave those with several includes as they are
    if 'android:tag="layout' in text and sum('<include' in k[0] for k in elems) > 1: return None
    rh = '\n'.join(head)
    screen = 'android:layout_height="match_parent"' in rh
    title = [k for k in elems if TITLE.match(idof(k) or '') or re.search(r'layout="@layout/(title_bar|layout_title)', ''.join(k))]
    fills = [k for k in elems if screen and tagname(k) in SCROLL and k not in title]
    fill = fills[0] if fills else None
    rest = [k for k in elems if k not in title and k not in fills]
    bottom = [k for k in rest if BOTTOM.search(idof(k) or '')]
    top = [k for k in rest if k not in bottom]
    order = title + top + fills + bottom
    if order == elems:
        return None
    if root == 'ConstraintLayout':
        # every child must be a plain stacked one
        for k in elems:
            own = ''.join(k[i] for i in own_lines(k))
            cons = re.findall(r'layout_constraint\w+', own)
            if cons != ['layout_constraintTop_toBottomOf'] and cons != ['layout_constraintTop_toTopOf']: return None
        new = []
        above = 'parent'
        first_bottom = idof(bottom[0]) if bottom else None
        for n, k in enumerate(order):
            k = list(k); own = own_lines(k)
            # drop old constraint line
            ci = [i for i in own if 'layout_constraintTop_' in k[i]]
            for i in ci: 
                k[i] = None
            k = [l for l in k if l is not None]
            ind = '        '
            cons = []
            kid_id = idof(k)
            if fill and bottom and n >= len(order) - len(bottom):
                j = n - (len(order) - len(bottom))
                nxt = idof(bottom[j + 1]) if j + 1 < len(bottom) else None
                cons.append('app:layout_constraintBottom_toTopOf="@+id/%s"' % nxt if nxt else 'app:layout_constraintBottom_toBottomOf="parent"')
            elif any(k[0] == f[0] and kid_id == idof(f) for f in fills):
                j = [idof(f) for f in fills].index(kid_id)
                below = idof(fills[j + 1]) if j + 1 < len(fills) else first_bottom
                cons.append('app:layout_constraintTop_toTopOf="parent"' if above == 'parent' else 'app:layout_constraintTop_toBottomOf="@id/%s"' % above)
                cons.append('app:layout_constraintBottom_toTopOf="@+id/%s"' % below if below else 'app:layout_constraintBottom_toBottomOf="parent"')
                k = [re.sub(r'android:layout_height="[^"]*"', 'android:layout_height="0dp"', l) if i in own_lines(k) else l for i, l in enumerate(k)]
            else:
                cons.append('app:layout_constraintTop_toTopOf="parent"' if above == 'parent' else 'app:layout_constraintTop_toBottomOf="@id/%s"' % above)
            if not (fill and bottom and n >= len(order) - len(bottom)):
                if kid_id is None: return None
                above = kid_id
            first = k[0]
            k = [first] + [ind + c for c in cons] + k[1:]
            new.append(k)
    elif root == 'LinearLayout':
        if 'android:orientation="vertical"' not in rh: return None
        new = []
        for k in order:
            k = list(k)
            if any(k[0] == f[0] and idof(k) == idof(f) for f in fills):
                own = own_lines(k)
                k = [re.sub(r'android:layout_height="[^"]*"', 'android:layout_height="0dp"', l) if i in own else l for i, l in enumerate(k)]
                # add weight after height line
                hi = next(i for i in own if 'android:layout_height=' in k[i])
                if not any('layout_weight' in k[i] for i in own):
                    ln = k[hi]
                    end = ''
                    if ln.rstrip().endswith('/>'): ln, end = ln.rstrip()[:-2].rstrip(), ' />'
                    elif ln.rstrip().endswith('>'): ln, end = ln.rstrip()[:-1].rstrip(), '>'
                    k[hi] = ln
                    k.insert(hi + 1, '        android:layout_weight="1"' + end)
            new.append(k)
    else:
        return None
    comments = [k for k in kids if k not in elems]
    out = '\n'.join(head + [l for c in comments for l in c] + [l for k in new for l in k] + tail)
    return out

if __name__ == '__main__':
    changed = 0
    for path in sys.argv[1:]:
        try:
            r = restack(path)
        except Exception as e:
            print('ERR', path, e); continue
        if r and r != open(path).read():
            open(path, 'w').write(r); changed += 1; print('restacked', path)
    print(changed, 'changed', file=sys.stderr)
