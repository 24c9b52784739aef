#!/usr/bin/env python3
"""Lists R.<type>.<name> / R.ViewIds.<name> uses in src/main/java and checks them against the generated R.java.
usage: check_r.py [--needed]  (prints type name pairs used; without flag compares with target/res R.java)"""
import re, glob, sys, os
SRC = '/work/main/src/main/java'
RJ = os.environ.get('RJ', '/work/main/target/res/generated-sources/r/com/garsavel/merchantassistant/R.java')
need = {}
pat = re.compile(r'(?<![\w.])((?:[\w]+\.)*R)\s*\.\s*(\w+)\s*\.\s*(\w+)')
for f in glob.glob(SRC + '/**/*.java', recursive=True) + glob.glob(SRC + '/**/*.kt', recursive=True):
    s = open(f, encoding='utf-8', errors='ignore').read()
    pkgm = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
    pkg = pkgm.group(1) if pkgm else ''
    imps = re.findall(r'^\s*import\s+([\w.]+)(?:\s+as\s+(\w+))?', s, re.M)
    rimp = [i for i, a in imps if i.endswith('.R') and not a]
    for q, t, n in pat.findall(s):
        if q == 'R':
            owner = rimp[0][:-2] if rimp else pkg
        else:
            owner = q[:-2]
        if owner == 'android' or owner.startswith('com.garsavel.device'): continue
        if owner.startswith(('androidx.', 'com.google.')): continue
        need.setdefault((t, n), set()).add(os.path.relpath(f, SRC))
    # import x.R.ViewIds / x.R.id etc. then bare use
    for i, a in imps:
        m = re.match(r'([\w.]+)\.R\.(\w+)$', i)
        if m and not m.group(1).startswith(('android', 'androidx')) and m.group(1) != 'com.garsavel.device':
            t = m.group(2)
            for n in re.findall(r'(?<![\w.])' + t + r'\s*\.\s*(\w+)', s):
                need.setdefault((t, n), set()).add(os.path.relpath(f, SRC))
if '--needed' in sys.argv:
    for (t, n) in sorted(need): print(t, n)
    sys.exit()
have = set(); cur = None
for line in open(RJ):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m: cur = m.group(1); continue
    m = re.match(r'\s*public static final int(?:\[\])? (\w+)\s*=', line)
    if m and cur:
        have.add((cur, m.group(1)))
        if cur == 'id': have.add(('ViewIds', m.group(1)))
miss = sorted(k for k in need if k not in have)
for t, n in miss: print('MISSING', t, n, ' '.join(sorted(need[(t, n)])[:3]))
print(len(need), 'names used;', len(miss), 'missing')
