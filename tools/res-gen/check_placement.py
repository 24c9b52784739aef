#!/usr/bin/env python3
"""For each view id that code outside databinding looks up: is it in a layout that the same file inflates (or binds)?"""
import re, glob, os, json
SRC = '/work/main/src/main/java'; RES = '/work/main/src/main/res'
lay_ids = {}
incl = {}
for f in glob.glob(RES + '/layout*/*.xml'):
    n = os.path.basename(f)[:-4]; s = open(f).read()
    lay_ids.setdefault(n, set()).update(re.findall(r'@\+id/(\w+)', s))
    incl.setdefault(n, set()).update(re.findall(r'layout="@layout/(\w+)"', s))
def ids_of(l, seen=None):
    seen = seen or set()
    if l in seen: return set()
    seen.add(l); r = set(lay_ids.get(l, ()))
    for i in incl.get(l, ()): r |= ids_of(i, seen)
    return r
b2l = {}
for f in glob.glob(SRC + '/com/garsavel/merchantassistant/databinding/*.java') + glob.glob(SRC + '/cn/calmebex/*/databinding/*.java'):
    m = re.search(r'R\.layout\.(\w+)', open(f).read())
    if m: b2l[os.path.basename(f)[:-5]] = m.group(1)
bad = []
for f in glob.glob(SRC + '/**/*.java', recursive=True) + glob.glob(SRC + '/**/*.kt', recursive=True):
    if '/databinding/' in f or f.endswith('/R.java'): continue
    s = open(f, encoding='utf-8', errors='ignore').read()
    ids = set(re.findall(r'\bR\.(?:id|ViewIds)\.(\w+)', s))
    if not ids: continue
    lays = set(re.findall(r'\bR\.layout\.(\w+)', s)) | {b2l[b] for b in re.findall(r'\b(\w+Binding)\b', s) if b in b2l}
    if not lays: continue
    avail = set()
    for l in lays: avail |= ids_of(l)
    for i in sorted(ids - avail):
        bad.append((os.path.relpath(f, SRC), i, sorted(lays)[:6]))
for b in bad: print(*b)
print(len(bad), 'ids not found in the layouts that their file names')
