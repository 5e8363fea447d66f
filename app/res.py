#!/usr/bin/env python3
"""Resource step of the build, with Debian's aapt (10) against its framework-res.apk (API 29).

usage: res.py <project root> <libs/target/aars> <app/target>

1. Copies each library's res/ and mends what aapt 10 can't read (newer syntax, attrs API 29 lacks).
2. Pins every resource that src/main/res defines to the id the checked-in R.java gives it
   (a generated public.xml), links app + library res into one resource package and checks the pins.
3. Writes an R class per library package (values of the linked table) and Robolectric's
   test_config.properties.
"""
import os, re, shutil, subprocess, sys

root, aars, target = sys.argv[1:4]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PKG = 'com.pridavik.mywayapp'
work = os.path.join(target, 'res-work')
gen = os.path.join(target, 'generated-sources', 'r')
robo = os.path.join(target, 'robolectric')
app_res = os.path.join(root, 'src', 'main', 'res')
manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
r_java = os.path.join(root, 'src', 'main', 'java', *APP_PKG.split('.'), 'R.java')

for d in (work, gen, robo):
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)

# attributes the framework of API 29 has
dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
fw_attrs = set(re.findall(r'spec resource 0x\w+ android:attr/(\w+)', dump))

def android_attr_ok(m):
    return m.group(1) in fw_attrs

def fix_values(text):
    text = re.sub(r'<id\s+name=', '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]+")\s*/>', r'\1/>', text)
    text = re.sub(r'<item type="id" name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = text.replace('</id>', '</item>')
    # declare-styleable: no format on android: attrs; unknown android: attrs become local ones
    def styleable_attr(m):
        attrs = m.group(1)
        name = re.search(r'name="([^"]+)"', attrs)
        if not name or not name.group(1).startswith('android:'):
            return m.group(0)
        if name.group(1)[8:] not in fw_attrs:
            return '<attr name="android_%s" format="float"%s' % (name.group(1)[8:], m.group(2))
        return '<attr%s%s' % (re.sub(r'\s*format="[^"]*"', '', attrs), m.group(2))
    text = re.sub(r'<attr(\s[^>]*?)(/?>)', styleable_attr, text)
    # fractions as dimens
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    # style items naming android: attrs API 29 lacks
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in fw_attrs else '', text)
    return text

def fix_xml(text):
    # attributes android:x that API 29 lacks
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in fw_attrs else '', text)

macros = {}
def collect_macros(res):
    for d in os.listdir(res):
        if d.startswith('values'):
            for f in os.listdir(os.path.join(res, d)):
                t = open(os.path.join(res, d, f), encoding='utf-8').read()
                for n, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t):
                    macros[n] = v.strip()

def api_level(d):
    m = re.search(r'-v(\d+)', d)
    return int(m.group(1)) if m else 0

def copy_res(src, dst):
    """copy of one res folder, mended for aapt 10; returns dst"""
    os.makedirs(dst, exist_ok=True)
    collect_macros(src)
    for d in sorted(os.listdir(src)):
        if api_level(d) >= 30:
            continue
        out_d = d.replace('navigation', 'xml') if d.startswith('navigation') else d
        os.makedirs(os.path.join(dst, out_d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            p = os.path.join(src, d, f)
            if not f.endswith('.xml'):
                shutil.copy(p, os.path.join(dst, out_d, f))
                continue
            t = open(p, encoding='utf-8').read()
            t = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), t)
            t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
            if d.startswith('values'):
                t = fix_values(t)
            else:
                t = fix_xml(t)
                t = extract_aapt_attrs(t, dst, out_d, f[:-4])
            open(os.path.join(dst, out_d, f), 'w', encoding='utf-8').write(t)
            if d.startswith('navigation'):
                nav_alias.append(f[:-4])
    return dst

def extract_aapt_attrs(t, dst, d, base):
    """inline <aapt:attr name="x"><drawable...></aapt:attr> -> a file of its own"""
    n = [0]
    def repl(m):
        attr, body = m.group(1), m.group(2).strip()
        n[0] += 1
        name = '%s__%d' % (base, n[0])
        kind = 'drawable'
        body = re.sub(r'^(<\w+)', r'\1 xmlns:android="http://schemas.android.com/apk/res/android"', body, 1) if 'xmlns:android' not in body.split('>')[0] else body
        os.makedirs(os.path.join(dst, 'drawable'), exist_ok=True)
        open(os.path.join(dst, 'drawable', name + '.xml'), 'w').write(body)
        return ' %s="@%s/%s"' % (attr, kind, name)
    while '<aapt:attr' in t:
        m = re.search(r'<aapt:attr name="([^"]+)">(.*?)</aapt:attr>', t, re.S)
        if not m:
            break
        # move the attribute onto the parent tag
        start = t.rfind('<', 0, t.rfind('>', 0, m.start()) + 1)
        tag_end = t.rfind('>', 0, m.start())
        value = repl(m)
        t = t[:tag_end] + value + t[tag_end:m.start()] + t[m.end():]
    return t

nav_alias = []
res_dirs = []
if os.path.isdir(app_res):
    res_dirs.append(copy_res(app_res, os.path.join(work, 'app')))

# libraries: dependents before their dependencies (app first, then by how many others they pull in)
lib_names = sorted(n for n in os.listdir(aars) if os.path.isdir(os.path.join(aars, n, 'res')))
def lib_pkg(n):
    m = re.search(r'package="([^"]+)"', open(os.path.join(aars, n, 'AndroidManifest.xml'), encoding='utf-8').read())
    return m.group(1)
order = ['material', 'appcompat', 'appcompat-resources']
lib_names.sort(key=lambda n: (order.index(n) if n in order else len(order), n))
for n in lib_names:
    res_dirs.append(copy_res(os.path.join(aars, n, 'res'), os.path.join(work, 'lib', n)))

# every id any layout or menu names, declared up front (forward @id/ references)
extra = os.path.join(work, 'extra', 'values')
os.makedirs(extra)
ids = set()
for d in res_dirs:
    for dp, _, fs in os.walk(d):
        for f in fs:
            if f.endswith('.xml'):
                ids.update(re.findall(r'@\+?id/(\w+)', open(os.path.join(dp, f), encoding='utf-8').read()))
body = ''.join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids))
body += ''.join('  <item type="navigation" name="%s">@xml/%s</item>\n' % (n, n) for n in nav_alias)
open(os.path.join(extra, 'ids.xml'), 'w').write('<resources>\n%s</resources>\n' % body)

# pins: each resource that the app's res defines keeps R.java's id
pinned = {}
cls = None
for line in open(r_java, encoding='utf-8'):
    m = re.search(r'static final class (\w+)', line)
    if m:
        cls = m.group(1)
    m = re.search(r'public static int (\w+) = (-?\d+);', line)
    if m:
        pinned[(cls, m.group(1))] = int(m.group(2)) & 0xffffffff
defined = set()
orig = {}
if os.path.isdir(app_res):
    app_copy = os.path.join(work, 'app')
    for d in os.listdir(app_copy):
        kind = d.split('-')[0]
        for f in os.listdir(os.path.join(app_copy, d)):
            if kind == 'values':
                t = open(os.path.join(app_copy, d, f), encoding='utf-8').read()
                for tag, name in re.findall(r'<(string|color|dimen|style|plurals|array|string-array|integer-array|item type="\w+"|bool|integer) name="([^"]+)"', t):
                    k = {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
                    k = re.sub(r'item type="(\w+)"', r'\1', k)
                    defined.add((k, name.replace('.', '_')))
                    orig[(k, name.replace('.', '_'))] = name
            else:
                defined.add((kind if kind != 'xml' or f[:-4] not in nav_alias else 'xml', f.split('.')[0]))
    for i in ids:
        defined.add(('id', i))
    for n in nav_alias:
        defined.add(('navigation', n))
pub = os.path.join(work, 'public', 'values')
os.makedirs(pub)
styles = {}
with open(os.path.join(pub, 'public.xml'), 'w') as f:
    f.write('<resources>\n')
    for (k, n), v in sorted(pinned.items()):
        if (k, n) in defined:
            f.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (k, orig.get((k, n), n), v))
    f.write('</resources>\n')

out_r = os.path.join(work, 'r')
os.makedirs(out_r)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', FRAMEWORK]
for d in [res_dirs[0]] if res_dirs and os.path.isdir(app_res) else []:
    cmd += ['-S', d]
cmd += ['-S', os.path.join(work, 'public'), '-S', os.path.join(work, 'extra')]
for d in res_dirs[1 if os.path.isdir(app_res) else 0:]:
    cmd += ['-S', d]
# the libraries' assets (e.g. ThreeTenABP's TZDB.dat) go into the package as an app's build puts them
for n in sorted(os.listdir(aars)):
    if os.path.isdir(os.path.join(aars, n, 'assets')):
        shutil.copytree(os.path.join(aars, n, 'assets'), os.path.join(work, 'assets'), dirs_exist_ok=True)
if os.path.isdir(os.path.join(work, 'assets')):
    cmd += ['-A', os.path.join(work, 'assets')]
cmd += ['-J', out_r, '-F', os.path.join(robo, 'resources.ap_')]
p = subprocess.run(cmd, capture_output=True, text=True)
if p.returncode:
    sys.stderr.write(p.stdout + p.stderr)
    sys.exit('aapt failed')

# the linked table, as aapt's R for the app package
linked, arrays = {}, {}
text = open(os.path.join(out_r, *APP_PKG.split('.'), 'R.java'), encoding='utf-8').read()
for part in re.split(r'public static final class ', text)[1:]:
    kind = part.split()[0]
    for n, v in re.findall(r'public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', part):
        linked[(kind, n)] = v
    for n, v in re.findall(r'public static final int\[\] (\w+)\s*=\s*\{([^}]*)\}', part):
        arrays[n] = ' '.join(v.split())

bad = [(k, n) for (k, n) in pinned if (k, n) in defined and int(linked.get((k, n), '0'), 0) != pinned[(k, n)]]
if bad:
    sys.exit('ids differ from R.java: %s' % bad[:20])

# one R class per library package, from its R.txt, with the linked values
done = set()
for n in sorted(os.listdir(aars)):
    rtxt = os.path.join(aars, n, 'R.txt')
    if not os.path.exists(rtxt) or not os.path.exists(os.path.join(aars, n, 'AndroidManifest.xml')):
        continue
    pkg = lib_pkg(n)
    if pkg in done or pkg == APP_PKG:
        continue
    done.add(pkg)
    by_kind = {}
    for line in open(rtxt, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) < 3:
            continue
        typ, kind, name = parts[:3]
        if typ == 'int[]':
            val = '{ %s }' % arrays.get(name, '').strip().rstrip(',') if name in arrays else '{ }'
            by_kind.setdefault(kind, []).append('    public static int[] %s = %s;' % (name, val))
        else:
            by_kind.setdefault(kind, []).append('    public static int %s = %s;' % (name, linked.get((kind, name), '0')))
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % pkg)
        for kind, lines in sorted(by_kind.items()):
            f.write('  public static final class %s {\n%s\n  }\n' % (kind, '\n'.join(lines)))
        f.write('}\n')

cfg = os.path.join(robo, 'com', 'android', 'tools')
os.makedirs(cfg)
with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\n' % manifest)
    f.write('android_resource_apk=%s\n' % os.path.join(robo, 'resources.ap_'))
    f.write('android_custom_package=%s\n' % APP_PKG)
