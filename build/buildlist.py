#!/usr/bin/env python3
"""Fixed point of the build list: compile every source of src/main/java and stubs/ with javac (no sourcepath),
drop each file that has an error, repeat until the rest compiles.  Usage:
  python3 build/buildlist.py prepare   # once, and after a pom change: AARs (mvn generate-sources), classpath, R classes
  python3 build/buildlist.py r         # after a res or manifest change: aapt and R classes again
  python3 build/buildlist.py errors [path-prefix ...]  # one javac pass over the whole tree: its errors
  python3 build/buildlist.py fix       # the fixed point: rewrites the build list of pom.xml and of the manifest
"""
import os, re, sys, subprocess, zipfile, shutil, glob, collections, hashlib
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target', 'buildlist')
SRC = ['src/main/java', 'stubs']
def sh(cmd, **kw): return subprocess.run(cmd, shell=True, cwd=ROOT, **kw)
def prepare():
    os.makedirs(T, exist_ok=True)
    p = sh('mvn -B -ntp generate-sources', check=True, capture_output=True, text=True)
    cmd = [l.split('[aar-res] ', 1)[1] for l in p.stdout.splitlines() if '[aar-res] aapt ' in l][-1]
    open(f'{T}/aapt.cmd', 'w').write(cmd)
    sh(f'mvn -q -o -B dependency:build-classpath -Dmdep.outputFile={T}/deps.txt -Dmdep.includeScope=compile', check=True)
    aar = f'{T}/aar'
    shutil.rmtree(aar, ignore_errors=True); os.makedirs(aar)
    for f in sorted(glob.glob(f'{ROOT}/target/aar-files/*.aar')):
        with zipfile.ZipFile(f) as z:
            for n in z.namelist():
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    p = f'{T}/tmp.jar'; open(p, 'wb').write(z.read(n))
                    with zipfile.ZipFile(p) as j:
                        for m in j.namelist():
                            if m.endswith('.class'): j.extract(m, aar)
    kt = f'{ROOT}/target/classes/app/annotations'
    if os.path.isdir(kt): shutil.copytree(kt, f'{aar}/app/annotations', dirs_exist_ok=True)
    rclasses()
def rclasses():
    """aapt into a private dir, R classes compiled and swapped in atomically; serialized by a lock."""
    import fcntl, tempfile, shlex
    with open(f'{T}/r.lock', 'w') as lock:
        fcntl.flock(lock, fcntl.LOCK_EX)
        tmp = tempfile.mkdtemp(dir=T, prefix='rbuild.')
        cmd = shlex.split(open(f'{T}/aapt.cmd').read())
        cmd[cmd.index('-J') + 1] = f'{tmp}/gen'; cmd[cmd.index('-F') + 1] = f'{tmp}/res.ap_'
        os.makedirs(f'{tmp}/gen')
        p = subprocess.run(cmd, capture_output=True, text=True)
        if p.returncode != 0:
            shutil.rmtree(tmp); sys.stderr.write(p.stdout[-5000:] + p.stderr[-5000:]); raise SystemExit('aapt failed')
        rs = glob.glob(f'{tmp}/gen/**/*.java', recursive=True)
        open(f'{tmp}/rfiles', 'w').write('\n'.join(rs))
        subprocess.run(['javac', '--release', '8', '-nowarn', '-d', f'{tmp}/r', f'@{tmp}/rfiles'], check=True)
        old = f'{T}/r.old.{os.getpid()}'
        if os.path.exists(f'{T}/r'): os.rename(f'{T}/r', old)
        os.rename(f'{tmp}/r', f'{T}/r')
        shutil.rmtree(old, ignore_errors=True); shutil.rmtree(tmp)
def classpath():
    return ':'.join([f'{T}/r', f'{T}/aar', open(f'{T}/deps.txt').read().strip()])
def sources():
    out = []
    for s in SRC:
        for d, _, fs in os.walk(os.path.join(ROOT, s)):
            out += [os.path.relpath(os.path.join(d, f), ROOT) for f in fs if f.endswith('.java')]
    return sorted(out)
ERR = re.compile(r'^(\S+?\.java):(\d+): error: (.*)$')
def javac(files, full=False):
    import tempfile
    out = tempfile.mkdtemp(prefix='buildlist-')
    open(f'{out}.files', 'w').write('\n'.join(files))
    cmd = ['javac', '--release', '8', '-nowarn', '-encoding', 'UTF-8', '-proc:none', '-implicit:none', '-Xmaxerrs', '1000000',
           '-sourcepath', f'{T}/none', '-cp', classpath(), '-d', out]
    if not full: cmd += ['-XDshould-stop.ifError=FLOW']
    p = subprocess.run(cmd + [f'@{out}.files'], cwd=ROOT, capture_output=True, text=True)
    shutil.rmtree(out, ignore_errors=True); os.remove(f'{out}.files')
    errs = collections.defaultdict(list)
    lines = p.stderr.splitlines()
    for i, l in enumerate(lines):
        m = ERR.match(l)
        if m:
            extra = []
            for k in range(i + 1, min(i + 6, len(lines))):
                if ERR.match(lines[k]): break
                if lines[k].strip().startswith(('symbol', 'location', 'required', 'found', 'reason')): extra.append(lines[k].strip())
            errs[os.path.relpath(m.group(1), ROOT)].append((int(m.group(2)), m.group(3) + (' [' + '; '.join(extra) + ']' if extra else '')))
    if p.returncode != 0 and not errs:
        sys.stderr.write(p.stderr[-3000:]); raise SystemExit('javac failed without file errors')
    return errs
def fixpoint():
    files = sources(); out = set()
    while True:
        errs = javac([f for f in files if f not in out])
        if not errs:
            errs = javac([f for f in files if f not in out], full=True)
            if not errs: return files, out
        out |= set(errs)
        print(f'  out: {len(out)} (+{len(errs)})', file=sys.stderr)
def group(files, out):
    """Exclude patterns relative to each source root, grouped per top-level package."""
    pats = []
    def walk(root, rel):
        d = os.path.join(ROOT, root, rel)
        fs = sorted(f for f in os.listdir(d) if f.endswith('.java'))
        subs = sorted(x for x in os.listdir(d) if os.path.isdir(os.path.join(d, x)))
        allout = lambda r: all(os.path.join(root, r, f) in out for f in os.listdir(os.path.join(ROOT, root, r)) if f.endswith('.java')) and \
            all(allout(os.path.join(r, s)) for s in os.listdir(os.path.join(ROOT, root, r)) if os.path.isdir(os.path.join(ROOT, root, r, s)))
        anyfile = lambda r: any(f.endswith('.java') for _, _, fl in os.walk(os.path.join(ROOT, root, r)) for f in fl)
        if rel and anyfile(rel) and allout(rel):
            pats.append(rel + '/**'); return
        for f in fs:
            if os.path.join(root, rel, f) in out: pats.append(os.path.join(rel, f))
        for s in subs: walk(root, os.path.join(rel, s) if rel else s)
    for s in SRC:
        if os.path.isdir(os.path.join(ROOT, s)): walk(s, '')
    return pats
def write_pom(pats, total, nout):
    by = collections.OrderedDict()
    for p in pats:
        k = '/'.join(p.split('/')[:3]) if p.startswith('com/aldelia') else p.split('/')[0]
        by.setdefault(k, []).append(p)
    body = [f'            <!-- generated by the fixed point of the build list: {nout} of {total} files out -->']
    for k, ps in by.items():
        body.append(f'            <!-- {k}: {len(ps)} -->')
        body += [f'            <exclude>{p}</exclude>' for p in ps]
    pom = open(f'{ROOT}/pom.xml').read()
    pom = re.sub(r'(<!-- BEGIN build list -->\n).*?(\s*<!-- END build list -->)', lambda m: m.group(1) + '\n'.join(body) + '\n' + m.group(2).lstrip('\n'), pom, flags=re.S)
    open(f'{ROOT}/pom.xml', 'w').write(pom)
def write_manifest():
    """Declares every Activity and Service that is in the build, between the markers of the manifest."""
    pom = open(f'{ROOT}/pom.xml').read()
    pats = re.findall(r'<exclude>(.*?)</exclude>', pom)
    def excluded(rel):
        for p in pats:
            if p.endswith('/**'):
                if rel.startswith(p[:-2]): return True
            elif rel == p: return True
        return False
    classes = {}  # fqn -> (super simple/fqn, abstract, rel)
    for root in ['src/main/java', 'stubs']:
        for d, _, fs in os.walk(os.path.join(ROOT, root)):
            for f in fs:
                if not f.endswith('.java'): continue
                p = os.path.join(d, f); rel = os.path.relpath(p, os.path.join(ROOT, root))
                if excluded(rel): continue
                s = open(p, encoding='utf-8', errors='replace').read()
                pkg = re.search(r'^package\s+([\w.]+);', s, re.M)
                pkg = pkg.group(1) if pkg else ''
                imports = dict((i.split('.')[-1], i) for i in re.findall(r'^import\s+([\w.]+);', s, re.M))
                m = re.search(r'^public\s+(abstract\s+)?class\s+(\w+)(?:<[^{]*?>)?\s+extends\s+([\w.]+)', s, re.M)
                if not m: continue
                sup = m.group(3)
                sup = imports.get(sup, sup if '.' in sup else pkg + '.' + sup)
                classes[pkg + '.' + m.group(2)] = (sup, bool(m.group(1)), root == 'stubs')
    KINDS = {'activity': {'android.app.Activity', 'androidx.appcompat.app.AppCompatActivity', 'androidx.fragment.app.FragmentActivity',
                          'com.trello.rxlifecycle3.components.support.RxAppCompatActivity', 'androidx.activity.ComponentActivity'},
             'service': {'android.app.Service', 'android.app.IntentService'},
    }
    def kind(fqn, seen=()):
        sup = classes.get(fqn, (None,))[0]
        if sup is None: return None
        for k, bases in KINDS.items():
            if sup in bases: return k
        return kind(sup, seen + (fqn,)) if sup not in seen else None
    out = {'activity': [], 'service': []}
    for fqn, (sup, abstract, stub) in sorted(classes.items()):
        if abstract or stub: continue
        k = kind(fqn)
        if k: out[k].append(fqn)
    lines = []
    for k in ('activity', 'service'):
        for fqn in out[k]:
            if fqn.endswith('.LaunchActivity') or '.wxapi.' in fqn: continue  # declared with their attributes
            name = fqn[len('com.aldelia.eduol'):] if fqn.startswith('com.aldelia.eduol.') else fqn
            if name == '.feature.user.login.LoginActivity':  # ResponseHelper starts it by this action
                lines.append(f'        <{k} android:name="{name}">\n            <intent-filter>\n                <action android:name="{name}" />\n                <category android:name="android.intent.category.DEFAULT" />\n            </intent-filter>\n        </{k}>')
            else:
                lines.append(f'        <{k} android:name="{name}" />')
    man = open(f'{ROOT}/src/main/AndroidManifest.xml').read()
    man = re.sub(r'(<!-- BEGIN build list -->\n).*?(\s*<!-- END build list -->)', lambda m: m.group(1) + ''.join(l + '\n' for l in lines) + m.group(2).lstrip('\n'), man, flags=re.S)
    open(f'{ROOT}/src/main/AndroidManifest.xml', 'w').write(man)
    print({k: len(v) for k, v in out.items()})

if __name__ == '__main__':
    cmd = sys.argv[1] if len(sys.argv) > 1 else 'fix'
    if cmd == 'prepare': prepare()
    elif cmd == 'r': rclasses()
    elif cmd == 'errors':
        errs = javac(sources())
        sel = sys.argv[2:]
        n = 0
        for f in sorted(errs):
            if sel and not any(f.startswith(s) or s in f for s in sel): continue
            for ln, msg in errs[f]:
                print(f'{f}:{ln}: {msg}'); n += 1
        print(f'{n} errors in {sum(1 for f in errs if not sel or any(f.startswith(s) or s in f for s in sel))} files', file=sys.stderr)
    elif cmd == 'fix':
        files, out = fixpoint()
        write_pom(group(files, out), len(files), len(out))
        write_manifest()
        print(f'{len(files) - len(out)} of {len(files)} files in the build')
