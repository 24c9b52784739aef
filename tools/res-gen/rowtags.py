"""A bound row whose unnamed views (a name, its field or value, a picture) all sit at the parent's top, on one another:
they get ids after their binding tags and stand side by side in one line, the field taking the room left; the named
views follow under that line and an unnamed line goes to the bottom."""
import os, re, sys
sys.path.insert(0, os.path.dirname(__file__))
from restack import parse_children, tagname, idof, own_lines

FIELD = ('EditText', 'ClearEditText', 'AppCompatSpinner', 'Spinner')


def row(path):
    text = open(path).read()
    if 'placeholder layout' not in text:
        return None
    root = re.search(r'^<([\w.]+)', text, re.M).group(1).split('.')[-1]
    p = parse_children(text)
    if root != 'ConstraintLayout' or not p:
        return None
    head, kids, tail = p
    elems = [k for k in kids if k[0].lstrip().startswith('<') and not k[0].lstrip().startswith('<!--')]
    name = os.path.basename(path)[:-4]

    def top_only(k):
        return re.findall(r'layout_constraint\w+', ''.join(k[i] for i in own_lines(k))) == ['layout_constraintTop_toTopOf']
    loose = [k for k in elems if not idof(k) and top_only(k)]
    if len(loose) < 2 or any(not re.search(r'android:tag="binding_\d+"', ''.join(k)) for k in loose):
        return None
    lines = [k for k in loose if tagname(k) == 'View']
    inline = [k for k in loose if k not in lines]
    if not inline:
        return None
    ids = {}
    for k in loose:
        ids[id(k)] = '%s_%s' % (name, re.search(r'android:tag="(binding_\d+)"', ''.join(k)).group(1))
    fill = next((k for k in inline if tagname(k) in FIELD), None)
    if fill is None and len(inline) >= 3:
        fill = inline[1]
    out = []
    for n, k in enumerate(inline):
        prev = ids[id(inline[n - 1])] if n else None
        nxt = ids[id(inline[n + 1])] if n + 1 < len(inline) else None
        cons = ['app:layout_constraintTop_toTopOf="parent"',
                'app:layout_constraintStart_toEndOf="@id/%s"' % prev if prev else 'app:layout_constraintStart_toStartOf="parent"',
                'app:layout_constraintEnd_toStartOf="@+id/%s"' % nxt if nxt else 'app:layout_constraintEnd_toEndOf="parent"']
        if n == 0:
            cons += ['app:layout_constraintHorizontal_bias="0"', 'app:layout_constraintHorizontal_chainStyle="packed"']
        k = [l for i, l in enumerate(k) if not (i in own_lines(k) and 'layout_constraintTop_' in l)]
        width = '0dp' if inline[n] is fill else 'wrap_content'
        k = [re.sub(r'android:layout_width="[^"]*"', 'android:layout_width="%s"' % width, l) for l in k]
        k = [k[0]] + ['        ' + c for c in cons] + ['        android:id="@+id/%s"' % ids[id(inline[n])]] + k[1:]
        if tagname(k) in ('TextView',) and 'padding' not in ''.join(k):
            k[-1] = k[-1].rstrip()[:-2].rstrip()
            k.append('        android:padding="8dp" />')
        out.append(k)
    barrier = ['    <androidx.constraintlayout.widget.Barrier',
               '        android:id="@+id/%s_row"' % name,
               '        android:layout_width="wrap_content"',
               '        android:layout_height="wrap_content"',
               '        app:barrierDirection="bottom"',
               '        app:constraint_referenced_ids="%s" />' % ','.join(ids[id(k)] for k in inline)]
    rest = []
    for k in elems:
        if k in loose:
            continue
        if top_only(k) and any('layout_constraintTop_toTopOf="parent"' in l for l in k[:len(own_lines(k))]):
            k = [l.replace('app:layout_constraintTop_toTopOf="parent"', 'app:layout_constraintTop_toBottomOf="@id/%s_row"' % name)
                 for l in k]
        rest.append(k)
    for k in lines:
        k = [l.replace('app:layout_constraintTop_toTopOf="parent"', 'app:layout_constraintBottom_toBottomOf="parent"') for l in k]
        rest.append(k)
    comments = [k for k in kids if k not in elems]
    body = [l for k in out for l in k] + barrier + [l for k in rest for l in k]
    return '\n'.join(head + [l for c in comments for l in c] + body + tail)


if __name__ == '__main__':
    n = 0
    for path in sys.argv[1:]:
        try:
            r = row(path)
        except Exception as e:
            print('ERR', path, e)
            continue
        if r and r != open(path).read():
            open(path, 'w').write(r)
            n += 1
            print('rowed', path)
    print(n, 'changed', file=sys.stderr)
