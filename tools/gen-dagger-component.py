# Writes app/DaggerMyApplication_HiltComponents_SingletonC.java, the hand-written Hilt component, from the shells in
# app/MyApplication_HiltComponents.java, the *_Factory / *_MembersInjector files and the modules' provide methods.
# Run: python3 -c "exec(open('tools/gen-dagger-component.py').read().replace(\"if __name__=='__main__':\",'if False:')); write('src/main/java/com/garsavel/merchantassistant/app/DaggerMyApplication_HiltComponents_SingletonC.java')"
import os,re,sys,collections
ROOT='/work/main/src/main/java'
APP='com/garsavel/merchantassistant/app'
# ---- index classes
idx={}  # simple -> [fqn]
files={}
for dp,dn,fn in os.walk(ROOT):
    for f in fn:
        if f.endswith('.java') or f.endswith('.kt'):
            if '.2.' in f: continue
            rel=os.path.relpath(os.path.join(dp,f),ROOT)
            fq=rel.rsplit('.',1)[0].replace('/','.')
            files[fq]=os.path.join(dp,f)
            idx.setdefault(fq.split('.')[-1],[]).append(fq)
def src(fq): return open(files[fq],encoding='utf-8').read()
def imports(s):
    d={}
    for m in re.finditer(r'^import\s+([\w.]+)\s*;?\s*$',s,re.M):
        d[m.group(1).split('.')[-1]]=m.group(1)
    return d
def pkg(fq): return fq.rsplit('.',1)[0]
LANG={'String','Object','Boolean','Integer','Long'}
def resolve(t,s,fq):
    t=t.strip()
    gen=''
    if '<' in t:
        gen=t[t.index('<'):]; t=t[:t.index('<')]
    head=t.split('.')[0]
    im=imports(s)
    wild=[m.group(1) for m in re.finditer(r'^import\s+([\w.]+)\.\*',s,re.M)]
    if head in im: base=im[head]+t[len(head):]
    elif any(w+'.'+head in files for w in wild): base=[w for w in wild if w+'.'+head in files][0]+'.'+t
    elif pkg(fq)+'.'+head in files: base=pkg(fq)+'.'+t
    elif head in LANG: base='java.lang.'+t
    elif '.' in t and t.split('.')[0][0].islower(): base=t
    else: base=pkg(fq)+'.'+t  # same package guess
    if gen:
        args=[a.strip() for a in gen[1:-1].split(',')]
        gen='<'+', '.join(resolve(a,s,fq) for a in args)+'>'
    return base+gen
def params(sig):
    out=[];depth=0;cur=''
    for c in sig:
        if c=='<':depth+=1
        if c=='>':depth-=1
        if c==',' and depth==0: out.append(cur);cur=''
        else: cur+=c
    if cur.strip(): out.append(cur)
    res=[]
    for p in out:
        p=re.sub(r'@\w+(\([^)]*\))?\s*','',p.strip()).replace('final ','')
        m=re.match(r'(.+?)\s+(\w+)$',p)
        res.append((m.group(1).strip(),m.group(2)))
    return res
# ---- bindings
bind={}   # type fqn -> (kind, data)
for fq in list(files):
    n=fq.split('.')[-1]
    if n.endswith('_Factory') and files[fq].endswith('.java'):
        s=src(fq)
        m=re.search(r'public static ([\w.<>, ?]+?)\s+newInstance\(([^)]*)\)',s,re.S)
        if not m: continue
        t=resolve(m.group(1),s,fq)
        bind[t]=('factory',fq,[(resolve(a,s,fq),b) for a,b in params(m.group(2))])
    mm=re.match(r'(\w+Module)_(Provide\w*)Factory$',n)
    if mm and files[fq].endswith('.java') and '_HiltModules' not in n:
        s=src(fq)
        m=re.search(r'public static ([\w.<>, ?]+?)\s+(provide\w*)\(([^)]*)\)',s,re.S)
        if not m: continue
        t=resolve(m.group(1),s,fq)
        ps=[(resolve(a,s,fq),b) for a,b in params(m.group(3))]
        bind.setdefault(t,('module',fq,m.group(2),ps))
for fq in list(files):
    n=fq.split('.')[-1]
    if not n.endswith('Module') or '_' in n: continue
    s0=src(fq)
    if files[fq].endswith('.java'):
        for m in re.finditer(r'public (abstract )?([\w.<>, ?]+?)\s+(provide\w*)\(([^)]*)\)',s0):
            t=resolve(m.group(2),s0,fq)
            ps=[(resolve(a,s0,fq),b) for a,b in params(m.group(4))]
            if t in bind: continue
            if m.group(1): bind[t]=('binds',ps[0][0])
            else: bind[t]=('modinst',fq,m.group(3),ps)
    else:
        for m in re.finditer(r'fun (provide\w*)\(([^)]*)\)\s*:\s*([\w.<>?]+)',s0):
            t=resolve(m.group(3).rstrip('?'),s0,fq)
            ps=[]
            for p in [x for x in m.group(2).split(',') if x.strip()]:
                nm,ty=p.split(':'); ps.append((resolve(ty.strip(),s0,fq),nm.strip()))
            if t not in bind: bind[t]=('modinst',fq,m.group(1),ps)
def ctor_binding(t):
    if t not in files: return None
    s0=src(t); n=t.split('.')[-1]
    if files[t].endswith('.kt'):
        m=re.search(r'class\s+'+n+r'\s*(?:@Inject\s+)?(?:constructor\s*)?\(([^)]*)\)',s0,re.S)
        if not m: 
            if re.search(r'class\s+'+n+r'\s*(:|\{|$)',s0,re.M): return ('ctor',t,[])
            return None
        ps=[]
        for p in [x for x in m.group(1).split(',') if x.strip()]:
            p=re.sub(r'@\w+\s*','',p).replace('private ','').replace('val ','').replace('var ','').strip()
            if ':' not in p: return None
            nm,ty=p.split(':',1); ty=ty.split('=')[0].strip().rstrip('?')
            ps.append((resolve(ty,s0,t),nm.strip()))
        return ('ctor',t,ps)
    m=re.search(r'public\s+'+n+r'\s*\(([^)]*)\)',s0)
    if not m: return None
    return ('ctor',t,[(resolve(a,s0,t),b) for a,b in params(m.group(1))])
vms=sorted(fq[:-len('_HiltModules')] for fq in files if fq.endswith('_HiltModules'))
# ---- shells
shell=open(os.path.join(ROOT,APP,'MyApplication_HiltComponents.java')).read()
shfq='com.garsavel.merchantassistant.app.MyApplication_HiltComponents'
comps={}
for m in re.finditer(r'public abstract static class (\w+) implements(.*?)\{',shell,re.S):
    ifs=[x.strip() for x in m.group(2).split(',')]
    comps[m.group(1)]=[resolve(x,shell,shfq) for x in ifs if x.strip().endswith('_GeneratedInjector')]
def injector_method(ifq):
    s=src(ifq)
    m=re.search(r"void (\w+)\(\s*([\w.]+)\s+\w+\s*\)",s)
    if not m: print("BADIF",ifq,file=sys.stderr); return None,None
    return m.group(1), resolve(m.group(2),s,ifq)
def split_args(g):
    out=[];depth=0;cur=''
    for c in g:
        if c=='<':depth+=1
        if c=='>':depth-=1
        if c==',' and depth==0: out.append(cur.strip());cur=''
        else: cur+=c
    if cur.strip(): out.append(cur.strip())
    return out
def superof(fq):
    """(superFq, [argFqs], [typeParamNames of fq])"""
    if fq not in files: return None
    s=src(fq); n=fq.split('.')[-1]
    if files[fq].endswith('.java'):
        m=re.search(r'class\s+'+n+r'\b\s*(<(?:[^<>]|<[^<>]*>)*>)?\s*extends\s+([\w.]+)\s*(<(?:[^<>]|<(?:[^<>]|<[^<>]*>)*>)*>)?',s)
        if not m: return None
        tps=[re.match(r'\s*(\w+)',p).group(1) for p in split_args(m.group(1)[1:-1])] if m.group(1) else []
        sup=m.group(2); args=split_args(m.group(3)[1:-1]) if m.group(3) else []
    else:
        m=re.search(r'class\s+'+n+r'\b\s*(<(?:[^<>]|<[^<>]*>)*>)?[^{]*?:\s*([\w.]+)\s*(<(?:[^<>]|<(?:[^<>]|<[^<>]*>)*>)*>)?\s*\(',s,re.S)
        if not m: return None
        tps=[re.match(r'\s*(?:out |in )?(\w+)',p).group(1) for p in split_args(m.group(1)[1:-1])] if m.group(1) else []
        sup=m.group(2); args=split_args(m.group(3)[1:-1]) if m.group(3) else []
    return resolve(sup,s,fq), [a.rstrip('?') for a in args], tps, s
def members(xfq, env=None, depth=0):
    """list of (injectorClassFq, staticMethod, typeFq) for xfq and its superclasses"""
    env=env or {}
    mi=xfq+'_MembersInjector'
    out=[]
    if mi in files:
        s=src(mi)
        body=re.search(r'public void injectMembers\(\s*(?:final\s+)?'+xfq.split('.')[-1]+r'(?:<[^>]*>)? (\w+)\)\s*\{(.*?)\n\s*\}\s*\n',s,re.S)
        if not body:
            print('NOBODY',mi,file=sys.stderr); return out
        for c in re.finditer(r'(?:([\w.]+_MembersInjector)\.)?(inject\w+)\(\s*'+body.group(1)+r'\s*,\s*(?:\(([\w.<>]+)\)\s*)?(?:this\.)?(\w*)',body.group(2)):
            cls=resolve(c.group(1),s,mi) if c.group(1) else mi
            if c.group(3):
                t=resolve(c.group(3),s,mi)
            else:
                s2=src(cls) if cls in files else ''
                m=re.search(r'public static (?:<[^>]*>\s*)?void '+c.group(2)+r'\(\s*(?:final\s+)?[\w.<>]+ \w+,\s*([^)]*)\)',s2,re.S)
                if not m: print('NOSTATIC',cls,c.group(2),file=sys.stderr); continue
                raw=params(m.group(1))[0][0]
                t=env.get(raw) or resolve(raw,s2,cls)
                if re.fullmatch(r'[A-Z]\w?',raw) and raw not in env:
                    pm=re.search(r'Provider<([\w.]+)>\s+'+c.group(4)+r'\b',s)
                    if pm: t=resolve(pm.group(1),s,mi)
            out.append((cls,c.group(2),t))
        return out
    if depth>6: return out
    sup=superof(xfq)
    if not sup: return out
    supfq,args,tps,s=sup
    # env for the superclass: its type params -> our args
    sp=superof(supfq)
    if sp is None: return out
    stps=sp[2]
    if not stps and supfq+'_MembersInjector' in files:
        # superclass generic params taken from its declaration
        pass
    nenv={}
    for i,a in enumerate(args):
        if i<len(stps):
            nenv[stps[i]]=env.get(a) or resolve(a,s,xfq)
    return members(supfq,nenv,depth+1)
if __name__=='__main__':
    miss=collections.Counter()
    def need(t,seen=()):
        if t in bind:
            b=bind[t]
            ps=b[2] if b[0]=='factory' else (b[3] if b[0] in('module','modinst') else [(b[1],'x')])
            for a,_ in ps:
                if a in seen: continue
                need(a,seen+(t,))
        else: miss[t]+=1
    for c,ifs in comps.items():
        for i in ifs:
            if i not in files: print('NOIF',i); continue
            meth,x=injector_method(i)
            if not meth: continue
            for cls,st,t in members(x): need(t)
    for v in vms: need(v)
    for k,v in miss.most_common(): print(v,k)

# ================= emitter =================
def emit():
    SING='com.garsavel.merchantassistant.util.GlobeUtil'
    base_all={
      'com.garsavel.merchantassistant.net.Api': 'singletonC.api()',
      'com.garsavel.merchantassistant.db.DBManager': 'singletonC.dbManager()',
      'android.app.Application': 'singletonC.application()',
    }
    levels={
      'SingletonC': {'android.content.Context':'singletonC.applicationContext()'},
      'ServiceC': {'android.content.Context':'singletonC.applicationContext()','android.app.Service':'service'},
      'ViewModelC': {'android.content.Context':'singletonC.applicationContext()','androidx.lifecycle.SavedStateHandle':'savedStateHandle'},
      'ActivityC': {'android.content.Context':'activity','android.app.Activity':'activity',
                    'androidx.fragment.app.FragmentActivity':'(androidx.fragment.app.FragmentActivity) activity',
                    'androidx.appcompat.app.AppCompatActivity':'(androidx.appcompat.app.AppCompatActivity) activity'},
      'FragmentC': {'android.content.Context':'activity','android.app.Activity':'activity','androidx.fragment.app.Fragment':'fragment',
                    'androidx.fragment.app.FragmentActivity':'(androidx.fragment.app.FragmentActivity) activity'},
      'ViewC': {'android.content.Context':'activity','android.view.View':'view'},
      'ViewWithFragmentC': {'android.content.Context':'activity','android.view.View':'view'},
      'ActivityRetainedC': {'android.content.Context':'singletonC.applicationContext()'},
    }
    unbound=collections.Counter(); global cb_used; cb_used=[]
    # activity-retained: the view models of one screen share one repository (the weighing station's sheet)
    RETAINED={'com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighRepository'}
    class Gen:
        def __init__(self,level):
            self.level=level; self.methods={}; self.order=[]; self.names=set()
        def name_for(self,t):
            base=re.sub(r'<.*','',t).split('.')[-1]
            n=base[0].lower()+base[1:]
            if t.startswith('java.util.List'): n='list'+re.sub(r'\W','',t.split('<')[-1].split('.')[-1])
            n=n.replace('.','')
            if n in ('new','default','class','interface'): n+='_'
            cand=n; i=2
            while cand in self.names: cand=n+str(i); i+=1
            self.names.add(cand); return cand
        def expr(self,t,stack=()):
            lv=levels[self.level]
            if t in lv: return lv[t]
            if t in base_all: return base_all[t]
            if t in RETAINED and self.level=='ViewModelC':
                return 'activityRetainedC.'+gens['ActivityRetainedC'].expr(t,stack)
            if t.endswith('Module') and (t in files or '.di.module.' in t): return 'new %s()'%t
            if t.endswith('.AssistedFactory') and t[:-len('.AssistedFactory')]+'_AssistedFactory_Impl' in files:
                outer=t[:-len('.AssistedFactory')]
                prov=', '.join('(javax.inject.Provider) () -> '+self.expr(a,stack+(t,)) for a,_ in bind[outer][2] if not a.endswith('[]'))
                return 'new %s_AssistedFactory_Impl(%s_Factory.create(%s))'%(outer,outer,prov)
            if t=='java.util.List':
                ls=[k for k in bind if k.startswith('java.util.List<')]
                if len(ls)==1: return self.expr(ls[0],stack)
            if t.endswith('Contract.View') and t not in bind and 'activity' in lv.values():
                return '(%s) activity'%t
            if t.endswith('Contract.Model') and t not in bind:
                mfq='com.garsavel.merchantassistant.ui.mvp.model.'+t.split('.')[-2][:-len('Contract')]+'Model'
                if mfq in files or mfq in bind: return self.expr(mfq,stack)
            if t not in bind and t.startswith('com.garsavel') and not re.search(r'\.(View|Model)$',t):
                cb=ctor_binding(t)
                if cb: bind[t]=('factory','new '+t,cb[2]); cb_used.append(t)
            if t in stack or t not in bind:
                # Kotlin-nullable / unknown type: nothing in the tree provides it
                unbound[(self.level,t)]+=1
                return '(%s) null /* no binding in the tree */' % t
            if t not in self.methods:
                nm=self.name_for(t); self.methods[t]=nm
                b=bind[t]
                if b[0]=='factory':
                    body=('%s(%s)' if b[1].startswith('new ') else '%s.newInstance(%s)')%(b[1],', '.join(self.expr(a,stack+(t,)) for a,_ in b[2]))
                elif b[0]=='module':
                    args=[]
                    for a,nm2 in b[3]:
                        if a.endswith('Module') and a in files: args.append('new %s()'%a)
                        else: args.append(self.expr(a,stack+(t,)))
                    body='%s.%s(%s)'%(b[1],b[2],', '.join(args))
                elif b[0]=='modinst':
                    body='new %s().%s(%s)'%(b[1],b[2],', '.join(self.expr(a,stack+(t,)) for a,_ in b[3]))
                else:
                    body=self.expr(b[1],stack+(t,))
                mems=members(t) if (t in files and b[0]=='factory') else []
                lines=[]
                if mems:
                    lines.append('      %s instance = %s;'%(t,body))
                    for cls,st,ft in mems:
                        lines.append('      %s.%s(instance, %s);'%(cls,st,self.expr(ft,stack+(t,))))
                    lines.append('      return instance;')
                elif self.level=='ActivityC' and t.startswith('java.util.List<'):
                    # activity-scoped: the screen and its presenter share one list
                    self.order.append('    // Activity-scoped: the screen and its presenter share one goods list.\n    private %s %s;\n'%(t,nm))
                    lines.append('      if (%s == null) {\n        %s = %s;\n      }\n      return %s;'%(nm,nm,body,nm))
                elif self.level=='ActivityRetainedC' and t in RETAINED:
                    self.order.append('    // Activity-retained: the view models of one screen share one repository.\n    private %s %s;\n'%(t,nm))
                    lines.append('      if (%s == null) {\n        %s = %s;\n      }\n      return %s;'%(nm,nm,body,nm))
                else:
                    lines.append('      return %s;'%body)
                self.order.append('    private %s %s() {\n%s\n    }\n'%(t,nm,'\n'.join(lines)))
            return self.methods[t]+'()'
        def inject_methods(self,ifs):
            out=[]
            for i in ifs:
                if i not in files: print('NOIF',i,file=sys.stderr); continue
                meth,x=injector_method(i)
                if not meth: continue
                lines=[]
                for cls,st,ft in members(x):
                    lines.append('      %s.%s(instance, %s);'%(cls,st,self.expr(ft)))
                out.append('    @Override\n    public void %s(%s instance) {\n%s    }\n'%(meth,x,''.join(l+'\n' for l in lines)))
            return out
    gens={}
    res={}
    for c in ['SingletonC','ActivityRetainedC','ServiceC','ActivityC','FragmentC','ViewC','ViewWithFragmentC','ViewModelC']:
        g=Gen(c); gens[c]=g
        res[c]=g.inject_methods(comps.get(c,[]))
    g=gens['ViewModelC']
    vmmap=[]
    for v in vms:
        vmmap.append('      map.put(%s.class, (Provider<ViewModel>) () -> %s);'%(v,g.expr(v)))
    keys=['      keys.put(%s.class, Boolean.TRUE);'%v for v in vms]
    return gens,res,vmmap,keys,unbound

def write(path):
    gens,res,vmmap,keys,unbound=emit()
    shell_imports=[l for l in shell.split('\n') if l.startswith('import ') and '_GeneratedInjector' not in l]
    extra=['import android.app.Application;','import android.content.Context;','import androidx.lifecycle.ViewModel;',
           'import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;',
           'import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;',
           'import dagger.hilt.android.internal.modules.ApplicationContextModule;',
           'import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;',
           'import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;',
           'import java.util.Collections;','import java.util.HashMap;','import javax.inject.Provider;',
           'import com.garsavel.merchantassistant.db.DBManager;','import com.garsavel.merchantassistant.net.Api;',
           'import com.garsavel.merchantassistant.util.GlobeUtil;']
    imps=[]
    for l in shell_imports+extra:
        if l not in imps: imps.append(l)
    def cls_body(level):
        g=gens[level]
        return ''.join('\n'+m for m in res[level])+''.join('\n'+m for m in g.order)
    o=[]
    o.append('package com.garsavel.merchantassistant.app;\n')
    o.append('\n'.join(imps)+'\n')
    o.append('''
/**
 * The program's own wiring: the component tree that Hilt_MyApplication builds. Each level
 * (singleton, activity-retained, activity, fragment, view, view-model, service) is a subclass of its
 * shell in MyApplication_HiltComponents. Classes are made through their *_Factory (or their module's
 * provide method) and fields are filled through their *_MembersInjector. Api and DBManager are the
 * app-wide instances that GlobeUtil holds. Below the singleton level only an activity's goods list is kept
 * (its screen and presenter share it) and, activity-retained, the weighing station's repository (its view
 * models share it): each injection makes new presenters and models, as unscoped bindings do.
 */
public final class DaggerMyApplication_HiltComponents_SingletonC {
  private DaggerMyApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = applicationContextModule;
      return this;
    }

    public MyApplication_HiltComponents.SingletonC build() {
      if (applicationContextModule == null) {
        throw new IllegalStateException("ApplicationContextModule must be set");
      }
      return new SingletonCImpl(applicationContextModule);
    }
  }

  private static final class ActivityRetainedCBuilder implements MyApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonC;
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      this.savedStateHandleHolder = holder;
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC, savedStateHandleHolder);
    }
  }

  private static final class ActivityCBuilder implements MyApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonC;
    private final ActivityRetainedCImpl activityRetainedC;
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = activity;
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ActivityC build() {
      return new ActivityCImpl(singletonC, activityRetainedC, activity);
    }
  }

  private static final class FragmentCBuilder implements MyApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonC;
    private final ActivityRetainedCImpl activityRetainedC;
    private final ActivityCImpl activityC;
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC, ActivityCImpl activityC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = fragment;
      return this;
    }

    @Override
    public MyApplication_HiltComponents.FragmentC build() {
      return new FragmentCImpl(singletonC, activityRetainedC, activityC, fragment);
    }
  }

  private static final class ViewWithFragmentCBuilder implements MyApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonC;
    private final ActivityCImpl activityC;
    private final FragmentCImpl fragmentC;
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonC, ActivityCImpl activityC, FragmentCImpl fragmentC) {
      this.singletonC = singletonC;
      this.activityC = activityC;
      this.fragmentC = fragmentC;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = view;
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewWithFragmentC build() {
      return new ViewWithFragmentCImpl(singletonC, activityC, fragmentC, view);
    }
  }

  private static final class ViewCBuilder implements MyApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonC;
    private final ActivityCImpl activityC;
    private View view;

    private ViewCBuilder(SingletonCImpl singletonC, ActivityCImpl activityC) {
      this.singletonC = singletonC;
      this.activityC = activityC;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = view;
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewC build() {
      return new ViewCImpl(singletonC, activityC, view);
    }
  }

  private static final class ViewModelCBuilder implements MyApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonC;
    private final ActivityRetainedCImpl activityRetainedC;
    private SavedStateHandle savedStateHandle;
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = viewModelLifecycle;
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewModelC build() {
      return new ViewModelCImpl(singletonC, activityRetainedC, savedStateHandle, viewModelLifecycle);
    }
  }

  private static final class ServiceCBuilder implements MyApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonC;
    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = service;
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ServiceC build() {
      return new ServiceCImpl(singletonC, service);
    }
  }

  private static final class ViewWithFragmentCImpl extends MyApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonC;
    private final ActivityCImpl activityC;
    private final FragmentCImpl fragmentC;
    private final View view;

    private ViewWithFragmentCImpl(SingletonCImpl singletonC, ActivityCImpl activityC, FragmentCImpl fragmentC, View view) {
      this.singletonC = singletonC;
      this.activityC = activityC;
      this.fragmentC = fragmentC;
      this.view = view;
    }
''' + cls_body('ViewWithFragmentC').replace('activity','activityC.activity').replace('activityC.activityC','activityC') + '''  }

  private static final class FragmentCImpl extends MyApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonC;
    private final ActivityRetainedCImpl activityRetainedC;
    private final ActivityCImpl activityC;
    private final Fragment fragment;
    private final Activity activity;

    private FragmentCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC, ActivityCImpl activityC, Fragment fragment) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
      this.fragment = fragment;
      this.activity = activityC.activity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityC.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonC, activityC, this);
    }
''' + cls_body('FragmentC') + '''  }

  private static final class ViewCImpl extends MyApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonC;
    private final ActivityCImpl activityC;
    private final View view;
    private final Activity activity;

    private ViewCImpl(SingletonCImpl singletonC, ActivityCImpl activityC, View view) {
      this.singletonC = singletonC;
      this.activityC = activityC;
      this.view = view;
      this.activity = activityC.activity;
    }
''' + cls_body('ViewC') + '''  }

  private static final class ActivityCImpl extends MyApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonC;
    private final ActivityRetainedCImpl activityRetainedC;
    private final Activity activity;

    private ActivityCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC, Activity activity) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activity = activity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(singletonC.viewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedC));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return singletonC.viewModelKeys();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC, activityRetainedC);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedC, this);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, this);
    }
''' + cls_body('ActivityC') + '''  }

  private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonC;
    private final ActivityRetainedCImpl activityRetainedC;
    private final SavedStateHandle savedStateHandle;
    private final ViewModelLifecycle viewModelLifecycle;

    private ViewModelCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.savedStateHandle = savedStateHandle;
      this.viewModelLifecycle = viewModelLifecycle;
    }

    /** One provider per @HiltViewModel class; each get() makes a new view model. */
    @Override
    public Map getHiltViewModelMap() {
      Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
''' + '\n'.join(vmmap) + '''
      return Collections.unmodifiableMap(map);
    }

    /** No view model here takes assisted arguments. */
    @Override
    public Map getHiltViewModelAssistedMap() {
      return Collections.emptyMap();
    }
''' + cls_body('ViewModelC') + '''  }

  private static final class ActivityRetainedCImpl extends MyApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonC;
    private final SavedStateHandleHolder savedStateHandleHolder;
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    private ActivityRetainedCImpl(SingletonCImpl singletonC, SavedStateHandleHolder savedStateHandleHolder) {
      this.singletonC = singletonC;
      this.savedStateHandleHolder = savedStateHandleHolder;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonC, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycle;
    }
''' + cls_body('ActivityRetainedC') + '''  }

  private static final class ServiceCImpl extends MyApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonC;
    private final Service service;

    private ServiceCImpl(SingletonCImpl singletonC, Service service) {
      this.singletonC = singletonC;
      this.service = service;
    }
''' + cls_body('ServiceC') + '''  }

  private static final class SingletonCImpl extends MyApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;
    private final SingletonCImpl singletonC = this;

    private SingletonCImpl(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = applicationContextModule;
    }

    Context applicationContext() {
      return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    Application application() {
      return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    }

    /** The app-wide Api that GlobeUtil holds, built by AppUtils.createApi on first use. */
    Api api() {
      return GlobeUtil.api;
    }

    /** The app-wide database, the one GlobeUtil holds. */
    DBManager dbManager() {
      return GlobeUtil.dbManager;
    }

    /** Every @HiltViewModel class, as the keys the view-model factory accepts. */
    Map<Class<?>, Boolean> viewModelKeys() {
      Map<Class<?>, Boolean> keys = new HashMap<>();
''' + '\n'.join(keys) + '''
      return Collections.unmodifiableMap(keys);
    }

    /** The fragment getContext() fix stays on: no module asks to turn it off. */
    @Override
    public Set getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(this);
    }
''' + cls_body('SingletonC') + '''  }
}
''')
    out=''.join(o)
    open(path,'w').write(out)
    for k,v in unbound.items(): print('UNBOUND',k,v)
