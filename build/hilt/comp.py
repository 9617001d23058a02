"""Mends the lists of src/main/java/org/valnoria/gliv/App_HiltComponents.java in place: the
modules, view-model modules (X_HiltModules) and entry points (X_GeneratedInjector with its Hilt_X beside it,
startup/receiver/helper entry points) of what builds, i.e. whose sources excluded-sources.txt does not hide.
usage: python3 comp.py [--root=/work/check/NAME] [ALL] [--dry]
  --root=DIR  work on the copy DIR (its excluded-sources.txt and App_HiltComponents.java)
  ALL         list everything, built or not; --dry writes /tmp/App_HiltComponents.dry.java instead
Run it when App and the start path compile, then drop App.kt, Hilt_App.java, App_*.java from excluded-sources.txt
and check that dagger reports no missing binding (errors come as javac errors in the check log)."""
import re,os,sys,glob
J='/work/main/src/main/java/'
if len(sys.argv)>1 and sys.argv[1].startswith('--root='): J=sys.argv[1][7:]+'/src/main/java/'; sys.argv.pop(1)
EXCL=J+'../../../excluded-sources.txt'
P=J+'org/valnoria/gliv/App_HiltComponents.java'
pats=[l.strip() for l in open(EXCL) if l.strip() and not l.startswith('#')]
rxs=[re.compile('^'+re.escape(p).replace(r'\*\*/','(.*/)?').replace(r'\*\*','.*').replace(r'\*','[^/]*')+'$') for p in pats]
force=set(a for a in sys.argv[1:])
def excluded(rel): return any(r.match(rel) for r in rxs)
# classes whose current copy stands in a file of another name (the file of the class's own name holds an older one)
SRC={'org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel':'org/valnoria/gliv/ux/circle/feed/CircleFeedScreenViewModel.kt'}
def src(fq):
    if fq in SRC: return SRC[fq]
    b=fq.replace('.','/')
    for e in ('.kt','.java'):
        if os.path.exists(J+b+e): return b+e
    return None
def builds(fq, *deps):
    """fq's source file exists and is not excluded; deps too."""
    for f in (fq,)+deps:
        top=f.split('$')[0]
        s=src(top)
        if s is None:
            # nested type: outer class file
            outer=top.rsplit('.',1)[0]; s=src(outer)
            if s is None: return False
        if excluded(s) and 'ALL' not in force: return False
    return True
G='org.valnoria.gliv.'
def injectors(kind):
    out=[]
    for f in sorted(glob.glob(J+'org/valnoria/**/*_GeneratedInjector.java',recursive=True)):
        rel=f[len(J):-5]; fq=rel.replace('/','.'); x=fq[:-len('_GeneratedInjector')]
        name=x.split('.')[-1]
        if any(s in rel for s in ('/gliv/app/','/gliv/mgr/','/model/ws/')): continue
        k=('activity' if name.endswith('Activity') or name.endswith('ActivityOld') else 'service' if name.endswith('Service') else 'receiver' if name.endswith('Receiver') else 'app' if name=='App' else 'fragment')
        if k!=kind: continue
        hilt=x.rsplit('.',1)[0]+'.Hilt_'+name
        deps=(x,) if kind in ('receiver','app') else (x,hilt)
        if builds(fq,*deps): out.append(fq)
    return out
def vm_modules():
    out=[]
    for f in sorted(glob.glob(J+'org/valnoria/gliv/ux/**/*_HiltModules.java',recursive=True)):
        rel=f[len(J):-5]; fq=rel.replace('/','.'); vm=fq[:-len('_HiltModules')]
        if builds(fq,vm): out.append(fq)
    return out
ENTRY=[G+'model.datastore.migration.OktaMigration.InjectHelper',G+'model.webservice.firebase.util.InjectHelper.Helper',
 G+'receiver.NotifyBroadcastReceiver.InjectHelper',G+'startup.ActivityLifecycleTrackerInitializer.ActivityLifecycleCallbacksInitializerInjector',
 G+'startup.CoilInitializer.CoilInitializerInjector',G+'startup.ExceptionLoggingInitializer.ExceptionLoggingInitializerInjector',
 G+'startup.FeedbackRemoteConfigSyncInitializer.FeedbackRemoteConfigSyncInjector',G+'startup.LoggingInitializer.LoggingInitializerInjector',
 G+'startup.PrefsInitializer.PrefsInitializerInjector',G+'startup.WorkManagerInitializer.WorkManagerInitializerInjector',
 G+'ux.discover.swim.SwimViewModel.InjectHelper',G+'ux.event.BaseEventViewModel.InjectHelper']
FRAG_ENTRY=[G+'ui.photo.PhotoHelper.InjectHelper']
APPMODS=[G+'model.api.ApiModule',G+'inject.AppModule',G+'inject.AuthModule',G+'inject.CoroutinesModule',G+'inject.NotifierModule']
WORK=[G+'work.OccurrenceWorker_HiltModule',G+'work.SavePrefsWorker_HiltModule',G+'work.SessionRefreshWorker_HiltModule']
def outer(fq):
    parts=fq.split('.'); i=[j for j,p in enumerate(parts) if p[:1].isupper()][0]
    return '.'.join(parts[:i+1]), '.'.join(parts[i:])
imports=set(); 
def use(fq):
    imp,ref=outer(fq)
    if imp.rsplit('.',1)[0]!='org.valnoria.gliv' : imports.add(imp)
    return ref
def simple(fq):
    imp,ref=outer(fq); return ref
# collisions: same simple import name from two packages -> use the full name
def names(fqs):
    res=[]
    return res
acts=injectors('activity'); frags=injectors('fragment'); servs=injectors('service'); recv=injectors('receiver'); app=injectors('app')
vms=vm_modules()
entries=[e for e in ENTRY if builds(e)]; fentries=[e for e in FRAG_ENTRY if builds(e)]
mods=[m for m in APPMODS if builds(m)]
work=[m for m in WORK if builds(m, m[:-len('_HiltModule')])]
allfq=acts+frags+servs+recv+app+vms+entries+fentries+mods+work
# simple-name collisions
from collections import Counter
tops=Counter(outer(f)[0].split('.')[-1] for f in allfq)
def ref(fq):
    imp,r=outer(fq)
    if tops[imp.split('.')[-1]]>1 and imp.rsplit('.',1)[0]!='org.valnoria.gliv': return fq
    if imp.rsplit('.',1)[0]!='org.valnoria.gliv': imports.add(imp)
    return r
s=open(P).read()
def lst(items,ind): return (',\n'+ind).join(items)
def sub(pattern,repl,s):
    s2,n=re.subn(pattern,repl,s,flags=re.S); assert n==1,pattern; return s2
I6=' '*6; I10=' '*10
vmB=sorted([ref(v)+'.BindsModule.class' for v in vms]+['HiltWrapper_HiltViewModelFactory_ViewModelModule.class'])
vmK=[ref(v)+'.KeyModule.class' for v in vms]; vmK.sort()
s=sub(r'(@Subcomponent\(\n      modules = \{\n)((?:(?!@Subcomponent).)*?)(\n      \}\n  \)\n  @ViewModelScoped\n  public abstract static class ViewModelC)',lambda m:m.group(1)+I10+lst(vmB,I10)+m.group(3),s)
retained=['ActivityCBuilderModule.class','ViewModelCBuilderModule.class','HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class','HiltWrapper_ActivitySavedStateHandleModule.class']+vmK
s=sub(r'(@Subcomponent\(\n      modules = \{\n)((?:(?!@Subcomponent).)*?)(\n      \}\n  \)\n  @ActivityRetainedScoped\n  public abstract static class ActivityRetainedC)',lambda m:m.group(1)+I10+lst(retained,I10)+m.group(3),s)
def impl(cls,fixed,items,s):
    pat=r'(public abstract static class '+cls+r' implements )(.*?)( \{\n)'
    return sub(pat,lambda m:m.group(1)+lst(fixed+items,I6)+m.group(3),s)
s=impl('ActivityC',['ActivityComponent','DefaultViewModelFactories.ActivityEntryPoint','HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint','FragmentComponentManager.FragmentComponentBuilderEntryPoint','ViewComponentManager.ViewComponentBuilderEntryPoint','GeneratedComponent'],[ref(a) for a in acts],s)
s=impl('ServiceC',['ServiceComponent','GeneratedComponent'],[ref(a) for a in servs],s)
s=impl('ViewC',['ViewComponent','GeneratedComponent'],[],s)
s=impl('FragmentC',['FragmentComponent','DefaultViewModelFactories.FragmentEntryPoint','ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint','GeneratedComponent'],[ref(a) for a in fentries+frags],s)
s=impl('SingletonC',['FragmentGetContextFix.FragmentGetContextFixEntryPoint','HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint','ServiceComponentManager.ServiceComponentBuilderEntryPoint','SingletonComponent','GeneratedComponent'],[ref(a) for a in app+recv+entries],s)
smods=sorted([ref(m)+'.class' for m in mods+work]+['App_HiltComponents.ActivityRetainedCBuilderModule.class','App_HiltComponents.ServiceCBuilderModule.class','ApplicationContextModule.class','HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class','HiltWrapper_WorkerFactoryModule.class'])
s=sub(r'(@Component\(\n      modules = \{\n)(.*?)(\n      \}\n  \))',lambda m:m.group(1)+I10+lst(smods,I10)+m.group(3),s)
# imports: keep non-org.valnoria imports, replace org.valnoria ones
lines=s.split('\n')
head=[l for l in lines if l.startswith('import ')]
body_start=max(i for i,l in enumerate(lines) if l.startswith('import '))+1
first=min(i for i,l in enumerate(lines) if l.startswith('import '))
other=[l for l in head if not l.startswith('import org.valnoria.')]
if 'import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;' not in other:
    other.append('import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;')
# drop imports no longer used
rest='\n'.join(lines[body_start:])
other=[l for l in other if re.search(r'\b'+re.escape(l[7:-1].split('.')[-1])+r'\b',rest)]
groups={}
for l in other:
    g=l[7:].split('.')[0]; groups.setdefault(g,[]).append(l)
order=['android','androidx','dagger','java','javax','kotlinx']
blocks=[]
for g in order+[g for g in groups if g not in order]:
    if g in groups: blocks.append('\n'.join(sorted(groups[g])))
blocks.append('\n'.join(sorted('import %s;'%i for i in imports)))
newhead='\n\n'.join(b for b in blocks if b)
s='\n'.join(lines[:first])+newhead+'\n'+'\n'.join(lines[body_start:])
open(P if '--dry' not in force else '/tmp/App_HiltComponents.dry.java','w').write(s)
print('activities',len(acts),'fragments',len(frags),'services',len(servs),'vms',len(vms),'entries',len(entries)+len(fentries),'mods',mods+work)
