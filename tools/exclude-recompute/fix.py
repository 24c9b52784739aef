# recompute build-exclude.txt: files with errors in the given report + extra bad list, plus every file that uses one (closure)
import sys,os,collections,importlib.util
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..'))
spec=importlib.util.spec_from_file_location('r','tools/whole-tree-report.py'); r=importlib.util.module_from_spec(spec); spec.loader.exec_module(r)
rep=sys.argv[1]; extra=sys.argv[2]
deps={}; rev=collections.defaultdict(set)
for l in open('target/exclude-recompute/deps.tsv'):
    f,_,ds=l.rstrip('\n').partition('\t')
    f='src/main/java/'+f
    deps[f]=['src/main/java/'+d for d in ds.split()]
    for d in deps[f]: rev[d].add(f)
# In the whole-tree run javac sees no Kotlin class when Kotlin fails, so a Java file that uses a Kotlin file may show
# only cascades of that, also through Java classes that use Kotlin ones: such a file is not counted bad here; the
# closure and the compile loop below decide it.
errs=collections.defaultdict(list); cur=None
for l in open(rep):
    if l.startswith('-- '): cur=l[3:].strip(); errs[cur]
    elif cur and l.startswith('   '): errs[cur].append(l)
kotlin_failed='Kotlin: failed' in open(rep).readline()
uses_kotlin=set(f for f in deps if f.endswith('.kt')); st=list(uses_kotlin)  # files that reach a Kotlin file
while st:
    x=st.pop()
    for u in rev[x]:
        if u not in uses_kotlin: uses_kotlin.add(u); st.append(u)
bad=set()
for f,ls in errs.items():
    if kotlin_failed and f.endswith('.java') and (f in uses_kotlin or all('[kt]' in l for l in ls)):
        continue
    bad.add(f)
if os.path.exists(extra):
    bad|={l.strip() for l in open(extra) if l.strip()}
excl=set(bad); st=list(bad)
while st:
    x=st.pop()
    for u in rev[x]:
        if u not in excl: excl.add(u); st.append(u)
allf=[]
for root in ('src/main/java','stubs'):
    for d,_,fs in os.walk(root):
        for f in fs:
            if f.endswith(('.java','.kt')): allf.append(os.path.join(d,f))
SPECIAL=[]
special={l.strip() for l in open('build-leave-out.txt') if l.strip() and not l.startswith('#')}
byp=collections.defaultdict(list)
for p in sorted(allf):
    if p in special or p not in excl: continue
    byp[r.part_of(p)].append(p)
out=['# Files left out of the build: each line a path (or glob) relative to the project root; "#" starts a comment.',
     '# tools/SrcPrep.java reads this list on every build. It only shrinks: a file leaves it when it and all it uses compile.',
     '# The whole-tree report (python3 tools/whole-tree-report.py) lists the errors that keep each file here.','']
for why,fs in SPECIAL:
    out.append('# '+why); out+=['src/main/java/'+f for f in fs if os.path.exists('src/main/java/'+f)]; out.append('')
for part in sorted(byp):
    out.append(f'# part {part}: does not compile yet (errors of its own, or it uses a file that has them)')
    out+=byp[part]; out.append('')
open('build-exclude.txt','w').write('\n'.join(out))
n=sum(len(v) for v in byp.values())
print(len(bad),'bad;',n,'excluded of',len(allf),'; included',len(allf)-n-len(special))
