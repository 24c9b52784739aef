#!/usr/bin/env python3
"""Reads the binding classes and writes one layout per binding (src/main/res/layout[-land])."""
import re, os, glob, sys, json
SRC = '/work/main/src/main/java'
RES = '/work/main/src/main/res'
files = glob.glob(SRC + '/com/garsavel/merchantassistant/databinding/*.java') + glob.glob(SRC + '/cn/calmebex/*/databinding/*.java')
bindings = {}
for f in files:
    n = os.path.basename(f)[:-5]
    bindings[n] = open(f, encoding='utf-8').read()

def norm(s): return s.replace('_', '').lower()
def imports(src):
    m = {}
    for imp in re.findall(r'^import\s+([\w.]+);', src, re.M):
        m[imp.rsplit('.', 1)[-1]] = imp
    return m
ANDROID_PKGS = ('android.widget.', 'android.view.', 'android.webkit.')
def fq(t, imps, pkg):
    t = t.strip()
    if '.' in t:
        full = t
    elif t in imps:
        full = imps[t]
    elif t in ('View', 'ViewStub', 'SurfaceView', 'TextureView'):
        full = 'android.view.' + t
    elif t + 'Binding' in bindings or t.endswith('Binding'):
        full = pkg + '.' + t
    else:
        full = 'android.widget.' + t
    return full
def xmltag(full):
    for p in ANDROID_PKGS:
        if full.startswith(p) and full.count('.') == 2:
            return full[len(p):]
    return full

def layout_of(src):
    m = re.search(r'R\.layout\.(\w+)', src)
    return m.group(1) if m else None

def ids_in(src):
    return re.findall(r'(?:\bR\s*\.\s*(?:ViewIds|id)|\bViewIds)\s*\.\s*(\w+)', src)

def fields(src, cls):
    out = []
    for t, name in re.findall(r'public\s+final\s+([\w.<>]+)\s+(\w+)\s*;', src):
        out.append((t, name))
    return out

layouts = {}   # (dir, name) -> dict
report = []
allids = set()
for f in glob.glob(SRC + '/**/*.java', recursive=True) + glob.glob(SRC + '/**/*.kt', recursive=True):
    try: s = open(f, encoding='utf-8', errors='ignore').read()
    except: continue
    allids.update(ids_in(s))
idnorm = {}
for i in allids: idnorm.setdefault(norm(i), i)

bind_layout = {n: layout_of(s) for n, s in bindings.items()}
texts = {}
for f in glob.glob(SRC + '/**/*.java', recursive=True) + glob.glob(SRC + '/**/*.kt', recursive=True):
    if '/databinding/' in f: continue
    texts[f] = open(f, encoding='utf-8', errors='ignore').read()
idvariants = {}
for i in allids: idvariants.setdefault(norm(i), set()).add(i)
def pick_root_id(fname, lay, bname):
    cands = idvariants.get(norm(fname), set())
    if len(cands) <= 1: return next(iter(cands), None)
    users = [t for t in texts.values() if ('layout.' + lay) in t or bname in t]
    for c in sorted(cands):
        if any(re.search(r'\b(?:R\.)?(?:id|ViewIds)\.' + c + r'\b', t) for t in users): return c
    return fname if fname in cands else sorted(cands)[0]
included_by_tag = set()

for n, src in sorted(bindings.items()):
    if n.endswith('Impl'): continue
    lay = bind_layout[n]
    if not lay:
        report.append('no layout: ' + n); continue
    pkg = re.search(r'^package\s+([\w.]+);', src, re.M).group(1)
    imps = imports(src)
    flds = fields(src, n)
    isdb = 'extends ViewDataBinding' in src
    ids = []
    for i in ids_in(src):
        if i not in ids: ids.append(i)
    nmap = {norm(i): i for i in ids}
    variants = {'layout': None}
    if isdb:
        for impl in (n + 'Impl', n + 'LandImpl'):
            if impl not in bindings: continue
            isrc = bindings[impl]
            d = 'layout-land' if impl.endswith('LandImpl') else 'layout'
            variants[d] = isrc
    for d, isrc in variants.items():
        root_t = 'android.view.View'; root_id = None; kids = []; incs = []; extra_tags = {}
        if not isdb:
            m = re.search(r'public\s+([\w.]+)\s+getRoot\(\)', src)
            root_t = fq(m.group(1), imps, pkg) if m else 'android.view.View'
            ismerge = bool(re.search(r'if \(parent == null\)', src)) or 'R.layout.' in src and re.search(r'inflate\(LayoutInflater \w+, ViewGroup \w+\)\s*\{', src) and not re.search(r'boolean attachToParent', src)
            rootcast = re.findall(r'(\w+)\s+(\w+)\s*=\s*\((\w+)\)\s*rootView\s*;', src)
            rootfield = None
            for t, v, c in rootcast: rootfield = v
            bm = re.search(r'\bbind\(\s*(?:@NonNull\s+)?View\s+\w+\)', src)
            body = src[bm.start():] if bm else src
            varid = {}
            for var, i in re.findall(r'(\w+)\s*=\s*[^;=]*?(?:\bR\s*\.\s*(?:ViewIds|id)|\bViewIds)\s*\.\s*(\w+)\s*[,)]', body):
                varid.setdefault(var, i)
            cur = None
            for st in body.split(';'):
                m1 = re.search(r'\bid\s*=\s*R\.(?:id|ViewIds)\.(\w+)\s*$', st.strip())
                if m1: cur = m1.group(1); continue
                m2 = re.search(r'(\w+)\s*=\s*[^=]*\(\s*(?:rootView\s*,\s*)?id\s*(?:,\s*rootView\s*)?\)\s*$', st.strip())
                if m2 and cur: varid.setdefault(m2.group(1), cur)
            for i, var in re.findall(r'(?:\bR\s*\.\s*(?:ViewIds|id)|\bViewIds)\s*\.\s*(\w+)\s*\)\s*,\s*\w+\)\)\s*!=\s*null|\(\s*\w+\s*=\s*R\.(?:ViewIds|id)\.(\w+)\)', body):
                pass
            root_simple = root_t.rsplit('.', 1)[-1]
            for t, fname in flds:
                if fname == 'rootView': continue
                full = fq(t, imps, pkg)
                i = varid.get(fname) or nmap.get(norm(fname))
                if fname == rootfield or (i is None and t.rsplit('.', 1)[-1] == root_simple and not t.endswith('Binding')):
                    root_id = i or pick_root_id(fname, lay, n); continue
                if t.endswith('Binding'):
                    bl = bind_layout.get(t.rsplit('.', 1)[-1])
                    if not bl: report.append(f'{n}: include {t} has no layout'); continue
                    incs.append((bl, i, None)); continue
                if i is None:
                    i = fname if fname in allids else idnorm.get(norm(fname))
                    report.append(f'{n}: field {fname} id guessed {i}')
                    if i is None: continue
                kids.append((full, i, None))
            if ismerge: root_t = 'merge'
            layouts[(d, lay)] = dict(root=root_t, root_id=root_id, kids=kids, incs=incs, tag=None, db=False, binding=n)
        else:
            # data binding: constructor params of the abstract class, slots from the Impl
            m = re.search(r'public\s+' + n + r'\(Object \w+, View \w+,\s*int \w+,?([^)]*)\)', src, re.S)
            params = [p.strip().rsplit(None, 1) for p in m.group(1).split(',') if p.strip()] if m else []
            sup = re.search(r'super\(\w+, \w+, \d+(.*?)\);', isrc, re.S)
            args = []
            if sup:
                depth = 0; cur = ''
                for ch in sup.group(1):
                    if ch == '(': depth += 1
                    if ch == ')': depth -= 1
                    if ch == ',' and depth == 0:
                        args.append(cur.strip()); cur = ''
                    else: cur += ch
                args.append(cur.strip())
                args = [a for a in args if a]
            slot_id = {int(s): i for i, s in re.findall(r'\.put\(\s*[\w.]*R\.(?:id|ViewIds)\.(\w+)\s*,\s*(\d+)\)', isrc)}
            incl = {}
            for pm in re.finditer(r'setIncludes\(\s*(\d+)\s*,\s*new String\[\]\s*\{([^}]*)\}\s*,\s*new int\[\]\s*\{([^}]*)\}', isrc):
                parent = int(pm.group(1))
                names = re.findall(r'"(\w+)"', pm.group(2)); slots = [int(x) for x in re.findall(r'\d+', pm.group(3))]
                for nm_, sl in zip(names, slots): incl[sl] = (nm_, parent); included_by_tag.add(nm_)
            nslots = re.search(r'mapBindings\([^,]+,[^,]+,\s*(\d+)', isrc)
            nslots = int(nslots.group(1)) if nslots else 0
            slot_of = {}
            for (t, pname), a in zip(params, args):
                sm = re.search(r'\w+\[(\d+)\]', a)
                if not sm: continue
                sl = int(sm.group(1))
                slot_of[sl] = (fq(t, imps, pkg), pname)
            for t, sl in re.findall(r'this\.mboundView\d+\s*=\s*\(([\w.]+)\)\s*bindings\[(\d+)\]', isrc):
                slot_of.setdefault(int(sl), (fq(t, imps, pkg), None))
            if 0 in slot_of: root_t = slot_of[0][0]
            root_id = slot_id.get(0)
            for sl in sorted(set(slot_of) | set(slot_id) | set(incl)):
                if sl == 0: continue
                t = slot_of.get(sl, ('android.view.View', None))[0]
                i = slot_id.get(sl)
                tag = None if i else f'binding_{sl}'
                if sl in incl:
                    incs.append((incl[sl][0], i, incl[sl][1])); continue
                if t.endswith('Binding'):
                    bl = bind_layout.get(t.rsplit('.', 1)[-1])
                    incs.append((bl, i, 0)); continue
                kids.append((t, i, tag, sl))
            tagv = f'{d}/{lay}_0'
            layouts[(d, lay)] = dict(root=root_t, root_id=root_id, kids=[(k[0], k[1], k[2]) for k in kids], incs=incs, tag=tagv, db=True, binding=n,
                                      slotkids={k[3]: k for k in kids})
json.dump({f'{d}/{l}': v for (d, l), v in layouts.items()}, open('/tmp/res/layouts.json', 'w'), indent=1, default=str)
json.dump(sorted(included_by_tag), open('/tmp/res/included_by_tag.json', 'w'))
open('/tmp/res/report.txt', 'w').write('\n'.join(report))
print(len(layouts), 'layouts;', len(report), 'report lines')
