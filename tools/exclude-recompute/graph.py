# Dependency graph of the source tree (file -> in-tree files it uses), written to target/exclude-recompute/deps.tsv for
# fix.py; adapted from the project notes' area survey (its part and resource output is unused here).
#!/usr/bin/env python3
"""Partition the decompiled source tree into work parts and survey resource use.

Usage:  python3 areas.py [SRC_ROOT] [OUT_DIR]
  SRC_ROOT defaults to src/main/java, OUT_DIR to the folder holding this script.

Writes OUT_DIR/areas.md, resources.md, resources.tsv, pieces.tsv (and parts.tsv: file -> part).
Read-only on SRC_ROOT.  Pure standard library, runs in well under a minute.

Method (all heuristics, no compiler):
  * a file belongs to the first part whose glob matches its path (rules in PARTS, in order);
  * declared top-level types: Java = file stem + column-0 type declarations;
    Kotlin = column-0 class/interface/object/typealias + top-level fun/val/var + <Stem>Kt facade;
  * a file depends on another in-tree file through: single-type imports (nested/static
    imports resolved to their outer type, Kotlin top-level functions through their package),
    star imports and same-package use (identifier tokens matched against that package's types),
    and inline fully-qualified names.  Comments and string literals are stripped first.
  * edge weight A->B = number of distinct files of B referenced from A ("targets"), plus the
    number of distinct (file, file) pairs ("pairs").
"""
import os, re, sys, collections, fnmatch, itertools

SRC = sys.argv[1] if len(sys.argv) > 1 else 'src/main/java'
OUT = sys.argv[2] if len(sys.argv) > 2 else os.path.dirname(os.path.abspath(__file__))
MA = 'com/garsavel/merchantassistant'

# ----------------------------------------------------------------------------------------------
# Parts: (id, short description, [globs]).  Globs are relative to SRC; "MA/" stands for
# com/garsavel/merchantassistant/.  "**" spans directories, "*" does not.  First match wins.
# ----------------------------------------------------------------------------------------------
MVVM = MA + '/ui/mvvm/'
FP = MVVM + 'freshpurchase/'
PARTS = [
    ('core', 'app entry, base classes, shared beans/events/services, util',
     ['MA/*.java', '!MA/DataBinderMapperImpl.java', '!MA/app/MyApplication_HiltComponents.java',
      '!MA/app/MyApplication_ComponentTreeDeps.java', 'MA/*.kt', 'MA/app/**', 'MA/base/**', 'MA/bean/**', 'MA/config/**',
      'MA/event/**', 'MA/ai/**', 'MA/service/**', 'MA/upload/**', 'MA/wxapi/**', 'MA/util/**']),
    ('hilt-root', 'generated Hilt aggregate component (references every injector): bring in last',
     ['MA/app/MyApplication_HiltComponents.java', 'MA/app/MyApplication_ComponentTreeDeps.java']),
    ('net', 'Retrofit services, Api, request/response beans, interceptors; + ui/mvvm/entity beans',
     ['MA/net/**', 'MA/ui/mvvm/entity/**']),
    ('db', 'database beans, helpers, promotion tables', ['MA/db/**']),
    ('bind-activity', 'databinding: Activity*/Aty* bindings + DataBinderMapperImpl',
     ['MA/DataBinderMapperImpl.java', 'MA/databinding/Activity*', 'MA/databinding/Aty*']),
    ('bind-item', 'databinding: Item*/Adp*/Adapter*/Recycler*/Layout* bindings',
     ['MA/databinding/Item*', 'MA/databinding/Adp*', 'MA/databinding/Adapter*',
      'MA/databinding/Recycler*', 'MA/databinding/Layout*']),
    ('bind-other', 'databinding: Dialog*/Fragment*/Popup*/... bindings', ['MA/databinding/**']),
    ('mvp-a-e', 'ui/mvp (contract, di/module, model, presenter, ui/activity, ui/fragment) classes named A..E',
     ['MA/ui/mvp/**/[A-E]*']),
    ('mvp-f-l', 'ui/mvp classes named F..L', ['MA/ui/mvp/**/[F-L]*']),
    ('mvp-m-r', 'ui/mvp classes named M..R', ['MA/ui/mvp/**/[M-R]*']),
    ('mvp-s-z', 'ui/mvp classes named S..Z (and anything else under ui/mvp)', ['MA/ui/mvp/**']),
    ('mvvm-base', 'ui/mvvm shared (base, common, selector, small pickers) + setting, users, roles, grant, login, OCR recharge, branch',
     ['MA/ui/mvvm/' + d + '/**' for d in
      ('base', 'common', 'selector', 'basicfile', 'permission', 'searchException',
       'locationSelect', 'operatorselect', 'mine', 'fieldMapping',
       'setting', 'userManager', 'rolepermissions', 'grant', 'wechartLogin', 'ocrRecharge',
       'branchArchive', 'branchSupplier')] + ['MA/ui/mvvm/*.*']),
    ('fresh-ops', 'freshpurchase: main, weighing, wave, report, log, filter, addOrder, utils',
     ['MA/ui/mvvm/freshpurchase/' + d + '/**' for d in
      ('main', 'freshWeigh', 'wave', 'report', 'operationLog', 'utils', 'filter', 'addOrder')]
     + ['MA/ui/mvvm/freshpurchase/*.*']),
    ('fresh-setup', 'freshpurchase: setting, generate, item property/class/detail, prices, cost',
     ['MA/ui/mvvm/freshpurchase/**']),
    ('wms', 'ui/mvvm/wms warehouse (shelves on/out/inventory, restock, cross-dock)',
     ['MA/ui/mvvm/wms/**']),
    ('mvvm-sales', 'mall, wholesale, shop cart, sale, client settle, vip, marketing, discounts',
     ['MA/ui/mvvm/' + d + '/**' for d in
      ('mall', 'wholeSaleMall', 'whole', 'shopCart', 'sale', 'client_settle', 'vip',
       'pendingOrder', 'marketing', 'discountCode', 'priceTagDiscount')]),
    ('mvvm-stock', 'inventory, stock limit, shelves/cargo, transfers, delivery in, purchase',
     ['MA/ui/mvvm/' + d + '/**' for d in
      ('inventory', 'stockLimit', 'cargoSpaceManager', 'goodsShelf', 'goodsArrange',
       'shelfSequence', 'quickAdjust', 'returnPlan', 'deliveryIn', 'deliveryReturnIn',
       'transferIn', 'transferRequest', 'purchase', 'requestGoods', 'workOrder')]),
    ('mvvm-sort-tms', 'sorting, TMS, charts, receipt templates',
     ['MA/ui/mvvm/' + d + '/**' for d in ('sort', 'tms', 'chart', 'receiptTemplate')]),
    ('mvvm-rest', 'any ui/mvvm area not listed above', ['MA/ui/mvvm/**']),
    ('ui-dialog', 'ui/dialog', ['MA/ui/dialog/**']),
    ('ui-widgets', 'ui adapter, basicUiComponent (compose), helper, view, viewprovider, widget',
     ['MA/ui/**']),
    ('func-print', 'module/function: print, label, download, card, momento, upload, ...',
     ['MA/module/function/**', 'MA/module/*.*']),
    ('payment', 'com.jalsafen.pay, module/business (payment, takeaway), alipay',
     ['MA/module/**', 'com/jalsafen/**', 'com/alipay/**']),
    ('device-sdk', 'com.garsavel.device + POS/printer SDKs (landicorp, newland, melbebex, ...)',
     ['com/**', 'printer/**', 'printer2/**', 'printer3/**', 'a1088sdk/**', 'barcode/**', 'qr/**']),
    ('toplevel', 'top-level non-com packages: app/, androidx/, cn/, util*, log, ...', ['**']),
]


def glob_re(g):
    g = g.replace('MA/', MA + '/', 1) if g.startswith('MA/') else g
    out, i = '', 0
    while i < len(g):
        c = g[i]
        if g.startswith('**/', i):
            out += '(?:.*/)?'; i += 3; continue
        if g.startswith('**', i):
            out += '.*'; i += 2; continue
        if c == '*':
            out += '[^/]*'
        elif c == '?':
            out += '[^/]'
        elif c == '[':
            j = g.index(']', i)
            out += g[i:j + 1]; i = j
        else:
            out += re.escape(c)
        i += 1
    return re.compile(out + r'\Z')


PART_RES = [(pid, [(g.startswith('!'), glob_re(g.lstrip('!'))) for g in globs]) for pid, _, globs in PARTS]
PART_IDS = [p[0] for p in PARTS]


def part_of(rel):
    for pid, res in PART_RES:
        if any(r.match(rel) for neg, r in res if neg):
            continue
        if any(r.match(rel) for neg, r in res if not neg):
            return pid
    return '?'

# ----------------------------------------------------------------------------------------------
# Read files
# ----------------------------------------------------------------------------------------------
STRIP_RE = re.compile(r'"""(?:.|\n)*?"""|"(?:\\.|[^"\\\n])*"|\'(?:\\.|[^\'\\\n])*\'|//[^\n]*|/\*(?:.|\n)*?\*/')
PKG_RE = re.compile(r'^\s*package\s+([\w.]+)', re.M)
IMP_RE = re.compile(r'^\s*import\s+(static\s+)?([\w.]+)(\.\*)?(?:\s+as\s+(\w+))?\s*;?', re.M)
JAVA_DECL_RE = re.compile(r'^(?:(?:public|protected|private|abstract|final|static|sealed|non-sealed|strictfp)\s+)*'
                          r'(?:class|interface|enum|@interface|record)\s+(\w+)', re.M)
KT_MODS = r'(?:(?:public|internal|private|protected|open|abstract|sealed|data|enum|annotation|inline|value|final|inner|external|const|lateinit|suspend|operator|infix|tailrec|expect|actual|fun(?=\s+interface))\s+)*'
KT_TYPE_RE = re.compile(r'^(?:@\w+(?:\([^)\n]*\))?\s+)*' + KT_MODS + r'(?:class|interface|object|typealias)\s+(\w+)', re.M)
KT_FUN_RE = re.compile(r'^(?:@\w+(?:\([^)\n]*\))?\s+)*' + KT_MODS +
                       r'(?:fun|val|var)\s+(?:<[^>\n]*(?:<[^>\n]*>[^>\n]*)*>\s*)?(?:[\w.<>?, *]+\.)?(\w+)', re.M)
IDENT_RE = re.compile(r'\b[A-Za-z_]\w*\b')
FQN_RE = re.compile(r'\b((?:[a-z_][a-z0-9_]*\.)+[A-Z]\w*)')
CALL_RE = re.compile(r'\b([a-z_]\w*)\s*\(')


class F:
    __slots__ = ('rel', 'ext', 'size', 'pkg', 'types', 'funs', 'text', 'code', 'part', 'idents',
                 'imports', 'stars', 'stem')


files = []
for root, dirs, names in os.walk(SRC):
    dirs.sort()
    for n in sorted(names):
        if not (n.endswith('.java') or n.endswith('.kt')):
            continue
        p = os.path.join(root, n)
        f = F()
        f.rel = os.path.relpath(p, SRC)
        f.ext = n.rsplit('.', 1)[1]
        f.size = os.path.getsize(p)
        with open(p, encoding='utf-8', errors='replace') as fh:
            f.text = fh.read()
        f.code = STRIP_RE.sub(lambda m: '""' if m.group(0)[0] in '"\'' else ' ', f.text)
        m = PKG_RE.search(f.code)
        f.pkg = m.group(1) if m else ''
        f.stem = n.rsplit('.', 1)[0]
        if f.ext == 'java':
            f.types = set(JAVA_DECL_RE.findall(f.code))
            if re.fullmatch(r'\w+', f.stem):
                f.types.add(f.stem)
            f.funs = set()
        else:
            f.types = set(KT_TYPE_RE.findall(f.code))
            f.funs = set(KT_FUN_RE.findall(f.code)) - f.types
            if f.funs and re.fullmatch(r'\w+', f.stem):
                f.types.add(f.stem + 'Kt')
            f.types.update(re.findall(r'@file:JvmName\("(\w+)"\)', f.code))
        f.part = part_of(f.rel)
        files.append(f)

# indexes
type_idx = {}                                   # fqn -> [files]
pkg_types = collections.defaultdict(dict)      # pkg -> simple -> [files]
pkg_funs = collections.defaultdict(dict)       # pkg -> top-level fun/val name -> [files]
for f in files:
    for t in f.types:
        type_idx.setdefault(f.pkg + '.' + t if f.pkg else t, []).append(f)
        pkg_types[f.pkg].setdefault(t, []).append(f)
    for t in f.funs:
        pkg_funs[f.pkg].setdefault(t, []).append(f)
packages = set(pkg_types) | set(pkg_funs)
pkg_roots = {p.split('.')[0] for p in packages if p}

path_pkg_mismatch = [f for f in files if f.pkg.replace('.', '/') != os.path.dirname(f.rel)]

# ----------------------------------------------------------------------------------------------
# Dependencies
# ----------------------------------------------------------------------------------------------
LIB_PREFIXES = ('java.', 'javax.', 'kotlin.', 'kotlinx.', 'android.', 'androidx.', 'dalvik.', 'org.', 'io.',
                'dagger.', 'okhttp3.', 'okio.', 'retrofit2.', 'com.google.', 'com.squareup.', 'com.alibaba.',
                'com.tencent.', 'com.bumptech.', 'com.github.', 'com.chad.', 'com.scwang.', 'com.jakewharton.',
                'com.blankj.', 'com.facebook.', 'com.amap.', 'com.alipay.', 'com.sunmi.', 'com.tbruyelle.',
                'com.trello.', 'com.zhy.', 'me.', 'net.', 'cn.hutool.', 'cn.bingoogolapple.', 'com.journeyapps.',
                'com.huawei.', 'com.baidu.', 'com.youth.', 'com.lxj.', 'com.hjq.', 'com.king.', 'com.luck.',
                'com.gyf.', 'com.bigkoo.', 'com.contrarywind.', 'com.flyco.', 'com.orhanobut.', 'com.umeng.',
                'com.alibaba', 'org.greenrobot.', 'rx.', 'butterknife.')
file_deps = {}         # f -> set(target files)
missing_cls = collections.Counter()      # imported name in an in-tree package that no file declares
missing_users = collections.defaultdict(set)
absent_pkgs = collections.Counter()      # imported package absent from the tree (not a known library)
obf_lib = collections.Counter()          # obfuscated-looking names imported from library packages


def resolve_fqn(name):
    """Return list of files for a dotted name, trying outer types."""
    parts = name.split('.')
    for k in range(len(parts), 1, -1):
        cand = '.'.join(parts[:k])
        if cand in type_idx:
            return type_idx[cand]
    return None


for f in files:
    deps = set()
    f.idents = set(IDENT_RE.findall(f.code))
    stars = []
    for m in IMP_RE.finditer(f.code):
        name, star = m.group(2), m.group(3)
        if star:
            if name in packages:
                stars.append(name)
            else:
                r = resolve_fqn(name)
                if r:
                    deps.update(r)
            continue
        r = resolve_fqn(name)
        if r:
            deps.update(r)
            continue
        pk, _, last = name.rpartition('.')
        if pk in pkg_funs and last in pkg_funs[pk]:
            deps.update(pkg_funs[pk][last]); continue
        if name.endswith('.R') or '.R.' in name or name.startswith('R.'):
            continue
        if name.startswith(LIB_PREFIXES):
            if re.fullmatch(r'[a-z]{1,3}\d*_\d+|[a-z]{1,2}\d?', last):
                obf_lib[name] += 1
            continue
        cls = name
        while cls.rpartition('.')[0] and cls.rpartition('.')[0] not in packages and re.match(r'[A-Z]', cls.rpartition('.')[2] or ''):
            break
        if pk in packages:
            missing_cls[name] += 1
            missing_users[name].add(f.part)
        else:
            root = name.split('.')[0]
            absent_pkgs[pk or name] += 1
    for pk in stars + [f.pkg]:
        tmap = pkg_types.get(pk, {})
        for t in f.idents & tmap.keys():
            deps.update(tmap[t])
    # same-package Kotlin top-level functions (call syntax only)
    fmap = pkg_funs.get(f.pkg, {})
    if fmap:
        for c in set(CALL_RE.findall(f.code)) & fmap.keys():
            deps.update(fmap[c])
    for m in FQN_RE.finditer(f.code):
        if m.group(1).split('.')[0] in pkg_roots:
            r = resolve_fqn(m.group(1))
            if r:
                deps.update(r)
    deps.discard(f)
    file_deps[f] = deps

with open('target/exclude-recompute/deps.tsv','w') as fh:
    for f, ds in file_deps.items():
        fh.write(f.rel + '\t' + ' '.join(sorted(d.rel for d in ds)) + '\n')
print('deps written', len(file_deps))
