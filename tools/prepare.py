#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project's root folder.

  python3 tools/prepare.py FRAMEWORK_RES_APK [EXCLUDED_SOURCE ...] [+INCLUDED_SOURCE ...]

1. Copies src/main/java to target/app-src, less the excluded sources (paths or folders under src/main/java); a path
   given with a leading + is copied even where a folder above it is excluded.
2. Unpacks the AARs that Maven copied to target/aars: their classes go to target/classes (the compile class path),
   their res to target/aar-res/<artifact> with the rewrites Debian's aapt1 needs (shared/deps.md).
3. Runs aapt over the manifest, src/main/res, src/main/assets and the libraries' res: the app's R, and the resource
   package target/resources.ap_ that Robolectric reads (test_config.properties).
4. Writes each library package's R from its own R.txt, with the ids of the merged table.
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.getcwd()
T = os.path.join(ROOT, 'target')
APP_PACKAGE = 'at.lanrotix.app'
POM_NS = '{http://maven.apache.org/POM/4.0.0}'


def copy_sources(listed):
    src = os.path.join(ROOT, 'src/main/java')
    dst = os.path.join(T, 'app-src')
    excluded = [e for e in listed if not e.startswith('+')]
    included = [e[1:] for e in listed if e.startswith('+')]

    def under(rel, paths):
        return any(rel == e or rel.startswith(e.rstrip('/') + '/') for e in paths)
    wanted = {}
    for folder, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(folder, f), src)
            if not under(rel, excluded) or under(rel, included):
                wanted[rel] = os.path.join(folder, f)
    for folder, _, files in os.walk(dst):
        for f in files:
            rel = os.path.relpath(os.path.join(folder, f), dst)
            if rel not in wanted:
                os.remove(os.path.join(folder, f))
    for rel, path in wanted.items():
        out = os.path.join(dst, rel)
        if not os.path.exists(out) or open(out, 'rb').read() != open(path, 'rb').read():
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copyfile(path, out)


def libraries():
    """(artifactId, aar path, artifactIds it depends on), dependents before their dependencies."""
    libs = {}
    for folder, _, files in os.walk(os.path.join(T, 'aars')):
        for f in files:
            if f.endswith('.aar'):
                artifact = os.path.relpath(os.path.dirname(folder), os.path.join(T, 'aars')).replace(os.sep, '.')
                pom = os.path.join(folder, f[:-4] + '.pom')
                deps = set()
                if os.path.exists(pom):
                    for d in ET.parse(pom).getroot().iter(POM_NS + 'dependency'):
                        deps.add(d.findtext(POM_NS + 'groupId') + '.' + d.findtext(POM_NS + 'artifactId'))
                libs[artifact] = (os.path.join(folder, f), deps)
    order, seen = [], set()

    def visit(a):
        if a in seen:
            return
        seen.add(a)
        for d in sorted(libs[a][1]):
            if d in libs:
                visit(d)
        order.append(a)
    for a in sorted(libs):
        visit(a)
    return [(a, libs[a][0]) for a in reversed(order)]


def rewrite_values(text):
    text = re.sub(r'<id name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', text)
    text = re.sub(r'<id name=("[^"]*")\s*>\s*</id>', r'<item type="id" name=\1/>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'<dimen name=("[^"]*")>(\s*-?[\d.]+%\s*)</dimen>',
                  r'<item type="dimen" format="fraction" name=\1>\2</item>', text)
    text = re.sub(r'<dimen name=("[^"]*")>(\s*-?[\d.]+\s*)</dimen>',
                  r'<item type="dimen" format="float" name=\1>\2</item>', text)
    return text


def unpack(artifact, aar):
    out = os.path.join(T, 'aar-res', artifact)
    stamp = os.path.join(out, '.stamp')
    if os.path.exists(stamp) and open(stamp).read() == aar:
        return out
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        for n in names:
            if n in ('AndroidManifest.xml', 'R.txt') or (n.startswith('res/') and not n.endswith('/')):
                z.extract(n, out)
        if 'classes.jar' in names:
            z.extract('classes.jar', out)
            with zipfile.ZipFile(os.path.join(out, 'classes.jar')) as classes:
                for n in classes.namelist():
                    if (n.endswith('.class') and not n.startswith('META-INF/')) or n.endswith('.kotlin_module'):
                        classes.extract(n, os.path.join(T, 'classes'))
            os.remove(os.path.join(out, 'classes.jar'))
    res = os.path.join(out, 'res')
    if os.path.isdir(res):
        bare_ids = set()
        for d in os.listdir(res):
            m = re.search(r'-v(\d+)(-|$)', d)
            if m and int(m.group(1)) > 29:
                shutil.rmtree(os.path.join(res, d))
                continue
            for f in os.listdir(os.path.join(res, d)):
                p = os.path.join(res, d, f)
                if not f.endswith('.xml'):
                    continue
                text = open(p, encoding='utf-8').read()
                bare_ids.update(re.findall(r'(?<![+:\w])@id/(\w+)', text))
                if d.startswith('values'):
                    new = rewrite_values(text)
                    if new != text:
                        open(p, 'w', encoding='utf-8').write(new)
        if bare_ids:
            os.makedirs(os.path.join(res, 'values'), exist_ok=True)
            with open(os.path.join(res, 'values', 'zz_aapt_ids.xml'), 'w') as f:
                f.write('<resources>\n' + ''.join('  <item type="id" name="%s"/>\n' % i for i in sorted(bare_ids))
                        + '</resources>\n')
    open(stamp, 'w').write(aar)
    return out


def read_symbols(path):
    """R.txt lines: 'int type name value' or 'int[] styleable name { ... }'."""
    symbols = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, wanted, table, gen):
    by_type = {}
    for (rtype, name), (jtype, value) in wanted.items():
        jtype, value = table.get((rtype, name), (jtype, value))
        by_type.setdefault(rtype, []).append('    public static final %s %s = %s;\n' % (jtype, name, value))
    folder = os.path.join(gen, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write('/* Made by tools/prepare.py from the library\'s R.txt and the merged resource table. */\n')
        f.write('package %s;\n\npublic final class R {\n' % package)
        for rtype in sorted(by_type):
            f.write('  public static final class %s {\n%s  }\n' % (rtype, ''.join(sorted(by_type[rtype]))))
        f.write('}\n')


def main():
    framework, excluded = sys.argv[1], sys.argv[2:]
    copy_sources(excluded)
    libs = [(a, unpack(a, aar)) for a, aar in libraries()]
    for f in os.listdir(os.path.join(T, 'test-aars')) if os.path.isdir(os.path.join(T, 'test-aars')) else []:
        os.makedirs(os.path.join(T, 'test-libs'), exist_ok=True)
        with zipfile.ZipFile(os.path.join(T, 'test-aars', f)) as z:
            with open(os.path.join(T, 'test-libs', re.sub(r'-[\d.]+(-\w+)?\.aar$', '.jar', f)), 'wb') as out:
                out.write(z.read('classes.jar'))
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen, '--output-text-symbols', T,
           '-M', 'src/main/AndroidManifest.xml', '-I', framework, '-F', os.path.join(T, 'resources.ap_'),
           '-S', 'src/main/res']
    for _, out in libs:
        if os.path.isdir(os.path.join(out, 'res')):
            cmd += ['-S', os.path.join(out, 'res')]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    subprocess.run(cmd, check=True)
    table = read_symbols(os.path.join(T, 'R.txt'))
    packages = {}
    for _, out in libs:
        rtxt = os.path.join(out, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt):
            package = ET.parse(os.path.join(out, 'AndroidManifest.xml')).getroot().get('package')
            packages.setdefault(package, {}).update(read_symbols(rtxt))
    for package, wanted in packages.items():
        if package != APP_PACKAGE:
            write_r(package, wanted, table, gen)
    config = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=src/main/AndroidManifest.xml\nandroid_resource_apk=target/resources.ap_\n'
                'android_merged_assets=src/main/assets\nandroid_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    main()
