#!/usr/bin/env python3
"""Compiles the whole tree, ignoring build-exclude.txt, and writes each compiler error under its part and its file.

Kotlin compiles first (it reads the Java sources); when Kotlin fails, javac runs over the Java files all the same,
so that Java errors show at once. A Java error that only names a class declared in a .kt file is marked [kt]:
it goes away when that Kotlin file compiles.
Run from the project's root:  python3 tools/whole-tree-report.py   ->  target/whole-tree-report.txt
Options: --java-only (skip Kotlin), --offline (mvn -o), --name N (build in target/N, report in target/N-report.txt,
so that several reports can run side by side; each compile step waits for the others through a lock file).
"""
import collections, os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
NAME = sys.argv[sys.argv.index('--name') + 1] if '--name' in sys.argv else 'whole-tree'
BUILD = os.path.join(ROOT, 'target', NAME)
INC = os.path.join(BUILD, 'src-included')
MA = 'com/garsavel/merchantassistant'

# Parts: first matching glob wins; "MA/" is com/garsavel/merchantassistant/, "**" spans folders, "*" does not.
PARTS = [
    ('core', ['MA/*.java', '!MA/DataBinderMapperImpl.java', '!MA/app/MyApplication_HiltComponents.java',
              '!MA/app/MyApplication_ComponentTreeDeps.java', 'MA/*.kt', 'MA/app/**', 'MA/base/**', 'MA/bean/**',
              'MA/config/**', 'MA/event/**', 'MA/ai/**', 'MA/service/**', 'MA/upload/**', 'MA/wxapi/**', 'MA/util/**']),
    ('hilt-root', ['MA/app/MyApplication_HiltComponents.java', 'MA/app/MyApplication_ComponentTreeDeps.java']),
    ('net', ['MA/net/**', 'MA/ui/mvvm/entity/**']),
    ('db', ['MA/db/**']),
    ('databinding', ['MA/DataBinderMapperImpl.java', 'MA/databinding/**']),
    ('mvp-a-e', ['MA/ui/mvp/**/[A-E]*']),
    ('mvp-f-l', ['MA/ui/mvp/**/[F-L]*']),
    ('mvp-m-r', ['MA/ui/mvp/**/[M-R]*']),
    ('mvp-s-z', ['MA/ui/mvp/**']),
    ('mvvm-base', ['MA/ui/mvvm/' + d + '/**' for d in (
        'base', 'common', 'selector', 'basicfile', 'permission', 'searchException', 'locationSelect', 'operatorselect',
        'mine', 'fieldMapping', 'setting', 'userManager', 'rolepermissions', 'grant', 'wechartLogin', 'ocrRecharge',
        'branchArchive', 'branchSupplier')] + ['MA/ui/mvvm/*.*']),
    ('fresh-ops', ['MA/ui/mvvm/freshpurchase/' + d + '/**' for d in (
        'main', 'freshWeigh', 'wave', 'report', 'operationLog', 'utils', 'filter', 'addOrder')]
     + ['MA/ui/mvvm/freshpurchase/*.*']),
    ('fresh-setup', ['MA/ui/mvvm/freshpurchase/**']),
    ('wms', ['MA/ui/mvvm/wms/**']),
    ('mvvm-sales', ['MA/ui/mvvm/' + d + '/**' for d in (
        'mall', 'wholeSaleMall', 'whole', 'shopCart', 'sale', 'client_settle', 'vip', 'pendingOrder', 'marketing',
        'discountCode', 'priceTagDiscount')]),
    ('mvvm-stock', ['MA/ui/mvvm/' + d + '/**' for d in (
        'inventory', 'stockLimit', 'cargoSpaceManager', 'goodsShelf', 'goodsArrange', 'shelfSequence', 'quickAdjust',
        'returnPlan', 'deliveryIn', 'deliveryReturnIn', 'transferIn', 'transferRequest', 'purchase', 'requestGoods',
        'workOrder')]),
    ('mvvm-sort-tms', ['MA/ui/mvvm/' + d + '/**' for d in ('sort', 'tms', 'chart', 'receiptTemplate')]),
    ('mvvm-rest', ['MA/ui/mvvm/**']),
    ('ui-dialog', ['MA/ui/dialog/**']),
    ('ui-widgets', ['MA/ui/**']),
    ('func-print', ['MA/module/function/**', 'MA/module/*.*']),
    ('payment', ['MA/module/**', 'com/jalsafen/**', 'com/alipay/**']),
    ('device-sdk', ['com/**', 'printer/**', 'printer2/**', 'printer3/**', 'a1088sdk/**', 'barcode/**', 'qr/**']),
    ('toplevel', ['**']),
]


def glob_re(g):
    g = MA + g[2:] if g.startswith('MA/') else g
    out, i = '', 0
    while i < len(g):
        if g.startswith('**/', i):
            out += '(?:.*/)?'; i += 3; continue
        if g.startswith('**', i):
            out += '.*'; i += 2; continue
        c = g[i]
        if c == '*':
            out += '[^/]*'
        elif c == '[':
            j = g.index(']', i); out += g[i:j + 1]; i = j
        else:
            out += re.escape(c)
        i += 1
    return re.compile(out + r'\Z')


PART_RES = [(pid, [(g.startswith('!'), glob_re(g.lstrip('!'))) for g in globs]) for pid, globs in PARTS]


def part_of(path):
    if path.startswith('stubs/'):
        return 'stubs'
    if path.startswith('src/main/java/'):
        rel = path[len('src/main/java/'):]
        for pid, res in PART_RES:
            if any(r.match(rel) for neg, r in res if neg):
                continue
            if any(r.match(rel) for neg, r in res if not neg):
                return pid
    return 'other'


def source_path(p):
    p = p.replace('file://', '')
    if p.startswith(INC + '/'):
        top, rest = p[len(INC) + 1:].split('/', 1)
        return {'src_main_java': 'src/main/java', 'stubs': 'stubs'}.get(top, top) + '/' + rest
    return os.path.relpath(p, ROOT) if p.startswith('/') else p


def mvn(args, log, lock):
    cmd = ['flock', os.path.join(ROOT, 'target', '.whole-tree-%s.lock' % lock), 'mvn', '-B', '-Dbuild.dir=' + BUILD, '-Dexclude.list=NONE'] + args + ['compile']
    print('+', ' '.join(cmd), '>', log, flush=True)
    with open(log, 'w') as f:
        return subprocess.run(cmd, cwd=ROOT, stdout=f, stderr=subprocess.STDOUT).returncode


def kotlin_names():
    names = set()
    decl = re.compile(r'^(?:[a-z]+\s+)*(?:class|interface|object)\s+([A-Za-z_][A-Za-z0-9_]*)', re.M)
    for base in ('src/main/java', 'stubs'):
        for d, _, fs in os.walk(os.path.join(ROOT, base)):
            for f in fs:
                if f.endswith('.kt'):
                    names.add(f[:-3].replace('.', '') + 'Kt')
                    with open(os.path.join(d, f), encoding='utf-8', errors='replace') as h:
                        text = h.read()
                    names.update(decl.findall(text))
                    names.update(re.findall(r'@file:JvmName\("(\w+)"\)', text))
    return names


def parse(log, kt_names):
    errs = []
    kt = re.compile(r'^\[ERROR\] (file://\S+?\.kt):(\d+):(\d+) (.*)')
    jv = re.compile(r'^\[ERROR\] (/\S+?\.java):\[(\d+),(\d+)\] (.*)')
    cur = None
    for line in open(log, encoding='utf-8', errors='replace'):
        line = line.rstrip('\n')
        m = kt.match(line) or jv.match(line)
        if m:
            cur = [source_path(m[1]), int(m[2]), m[4]]
            errs.append(cur)
            continue
        if cur is not None and line.startswith('  ') and not line.startswith('['):
            cur[2] += ' | ' + line.strip()
        else:
            cur = None
    out = []
    for path, ln, msg in errs:
        sym = re.search(r'symbol:\s+(?:class|variable) (\w+)', msg)
        tag = '[kt] ' if path.endswith('.java') and sym and sym.group(1) in kt_names else ''
        out.append((path, ln, tag + msg))
    return out


def main():
    os.makedirs(BUILD, exist_ok=True)
    off = ['-o'] if '--offline' in sys.argv else []
    klog, jlog = os.path.join(BUILD, 'kotlin.log'), os.path.join(BUILD, 'java.log')
    errors = []
    kt_ok = '--java-only' not in sys.argv and mvn(off + ['-Djavac.failOnError=false'], klog, 'kotlin') == 0
    kt_names = kotlin_names()
    if '--java-only' not in sys.argv:
        errors += parse(klog, kt_names)
    if not kt_ok:
        mvn(['-o', '-Dkotlin.compile.phase=none', '-Djavac.failOnError=false'], jlog, 'java')
        errors += parse(jlog, kt_names)
    seen, by_part = set(), collections.defaultdict(lambda: collections.defaultdict(list))
    for path, ln, msg in errors:
        if (path, ln, msg) in seen:
            continue
        seen.add((path, ln, msg))
        by_part[part_of(path)][path].append((ln, msg))
    rep = os.path.join(ROOT, 'target', NAME + '-report.txt')
    with open(rep, 'w') as f:
        f.write('Whole-tree compile report (exclude list ignored). Kotlin: %s.\n\n' % (
            'skipped' if '--java-only' in sys.argv else 'passed' if kt_ok else 'failed; javac run separately'))
        f.write('%-16s %7s %7s %7s\n' % ('part', 'files', 'errors', '[kt]'))
        for part in sorted(by_part, key=lambda p: -sum(len(v) for v in by_part[p].values())):
            files = by_part[part]
            n = sum(len(v) for v in files.values())
            k = sum(1 for v in files.values() for _, m in v if m.startswith('[kt]'))
            f.write('%-16s %7d %7d %7d\n' % (part, len(files), n, k))
        for part in sorted(by_part):
            f.write('\n== %s\n' % part)
            for path in sorted(by_part[part]):
                f.write('-- %s\n' % path)
                for ln, msg in sorted(by_part[part][path]):
                    f.write('   %d: %s\n' % (ln, msg))
    print('wrote', rep, '(%d errors in %d files)' % (len(seen), sum(len(v) for v in by_part.values())))


if __name__ == '__main__':
    main()
