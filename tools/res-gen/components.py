#!/usr/bin/env python3
"""Activities, services, receivers and content providers of the tree (src/main/java and the stand-ins): concrete classes whose superclass chain reaches an Android component."""
import re, glob, os, json
SRC = '/work/main/src/main/java'
info = {}   # simple -> list of (fqcn, super_simple, abstract, file)
for f in [g for r in (SRC, '/work/main/stubs') for e in ('java', 'kt') for g in glob.glob(r + '/**/*.' + e, recursive=True)]:
    s = open(f, encoding='utf-8', errors='ignore').read()
    pm = re.search(r'^\s*package\s+([\w.]+)', s, re.M); pkg = pm.group(1) if pm else ''
    kt = f.endswith('.kt')
    if kt:
        pat = r'^((?:(?:public|internal|private|abstract|open|sealed|final|data)\s+)*)class\s+(\w+)(?:<[^>{]*>)?[^:{\n]*(?:\([^)]*\))?\s*:\s*([\w.]+)'
        for m in re.finditer(pat, s, re.M | re.S):
            mods, name, sup = m.groups()
            info.setdefault(name, []).append((pkg + '.' + name, sup.rsplit('.', 1)[-1], 'abstract' in mods or 'private' in mods, os.path.relpath(f, SRC)))
    else:
        for m in re.finditer(r'^((?:public|abstract|final|\s)*)class\s+(\w+)(?:<[^{]*?>)?\s+extends\s+([\w.]+)', s, re.M):
            mods, name, sup = m.groups()
            info.setdefault(name, []).append((pkg + '.' + name, sup.rsplit('.', 1)[-1], 'abstract' in mods, os.path.relpath(f, SRC)))
BASES = {'activity': {'Activity', 'AppCompatActivity', 'FragmentActivity', 'ComponentActivity', 'PreferenceActivity', 'ListActivity'},
         'service': {'Service', 'IntentService', 'LifecycleService', 'JobIntentService', 'JobService'},
         'receiver': {'BroadcastReceiver'},
         'provider': {'ContentProvider', 'FileProvider'}}
def kind(simple, seen=()):
    for k, b in BASES.items():
        if simple in b: return k
    if simple in seen or simple not in info: return None
    for fq, sup, ab, f in info[simple]:
        r = kind(sup, seen + (simple,))
        if r: return r
    return None
out = {'activity': [], 'service': [], 'receiver': [], 'provider': []}
for simple, lst in info.items():
    for fq, sup, ab, f in lst:
        if ab: continue
        k = kind(sup, (simple,))
        if k: out[k].append(fq)
for k in out: out[k] = sorted(set(out[k]))
json.dump(out, open('/tmp/res/components.json', 'w'), indent=1)
print({k: len(v) for k, v in out.items()})
print(out['service'], out['receiver'], out['provider'])
