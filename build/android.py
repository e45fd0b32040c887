#!/usr/bin/env python3
"""The Android steps that Maven can't do itself; antrun runs this in `initialize`, from the project's root.

1. AAR classes: each AAR's classes.jar and libs/*.jar are unpacked into target/classes (test-only AARs into
   target/test-classes); the first copy of a class wins. Every other file there is deleted, so kapt never sees
   the app classes of an earlier build.
2. Resources: the AARs' res/ and src/main/res are compiled by Debian's aapt against framework-res.apk into
   target/resources.ap_, which Robolectric loads. The ids of the checked-in R.java files are pinned through a
   public.xml, so the table has the ids that the code holds. aapt writes R.java for the app package, for the app
   packages that have no checked-in R.java, and for every library package, into target/generated-sources/r.
"""
import glob
import os
import re
import shutil
import subprocess
import zipfile

TARGET = 'target'
SRC = 'src/main/java'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.alvoria.alvoria'
# view-based libraries that only come in transitively, whose res/ aapt v1 can't read (<macro>, attrs defined twice)
SKIP_RES = ('material-1.', 'constraintlayout-2.')


def unpack_classes(aars, out):
    os.makedirs(out, exist_ok=True)
    listing = os.path.join(out, '.aar-classes.list')
    stamp = '\n'.join(aars)
    kept = set()
    if os.path.exists(listing) and open(listing).read().split('\n\0\n')[0] == stamp:
        kept = set(open(listing).read().split('\n\0\n')[1].split('\n'))
    else:
        for aar in aars:
            with zipfile.ZipFile(aar) as z:
                jars = [n for n in z.namelist() if n == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', n)]
                for jar in jars:
                    with zipfile.ZipFile(z.open(jar)) as j:
                        for entry in j.infolist():
                            name = entry.filename
                            if entry.is_dir() or name in kept or name.endswith('module-info.class') \
                                    or re.match(r'META-INF/[^/]+\.(SF|RSA|DSA)$', name):
                                continue
                            kept.add(name)
                            path = os.path.join(out, name)
                            os.makedirs(os.path.dirname(path), exist_ok=True)
                            with open(path, 'wb') as f:
                                f.write(j.read(entry))
        open(listing, 'w').write(stamp + '\n\0\n' + '\n'.join(sorted(kept)))
    for root, dirs, files in os.walk(out):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), out)
            if rel not in kept and rel != '.aar-classes.list':
                os.remove(os.path.join(root, name))


def library_res(aars, out):
    """Copies each AAR's res/ (less what aapt v1, of Android 10, can't read); returns the dirs and package -> names."""
    shutil.rmtree(out, ignore_errors=True)
    dirs, libraries = [], {}
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
            if 'R.txt' not in names or not z.read('R.txt').strip():
                continue
            package = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode()
            libraries.setdefault(package, set()).update(
                tuple(line.split()[1:3]) for line in z.read('R.txt').decode().splitlines() if line.strip())
            if not res or os.path.basename(aar).startswith(SKIP_RES):
                continue
            base = os.path.join(out, os.path.basename(aar)[:-4])
            for n in res:
                level = re.search(r'-v(\d+)/', n)
                if level and int(level.group(1)) > 29:  # framework-res.apk is Android 10's
                    continue
                data = z.read(n)
                if n.endswith('.xml'):
                    data = re.sub(rb'<id name="([^"]+)"\s*/>', rb'<item name="\1" type="id"/>', data)
                    data = re.sub(rb'[^\n]*android:lStar[^\n]*\n', b'', data)
                path = os.path.join(base, n)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                open(path, 'wb').write(data)
            dirs.append(os.path.join(base, 'res'))
    return dirs, libraries


def pinned_ids():
    """(type, name) -> id from every checked-in R.java."""
    ids = {}
    for path in glob.glob(SRC + '/**/R.java', recursive=True):
        kind = None
        for line in open(path):
            m = re.match(r'\s*public static final class (\w+)', line)
            if m:
                kind = m.group(1)
            m = re.match(r'\s*public static (?:final )?int (\w+) = (0x[0-9a-fA-F]+|\d+);', line)
            if m and kind not in ('styleable', 'attr'):  # aapt v1 keeps attr as the first type
                ids[(kind, m.group(1))] = int(m.group(2), 0)
    return ids


def aapt(manifest, res_dirs, symbols_dir, apk):
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '-M', manifest, '-I', FRAMEWORK, '-F', apk,
           '-J', symbols_dir, '--output-text-symbols', symbols_dir]
    for d in res_dirs:
        cmd += ['-S', d]
    subprocess.run(cmd, check=True)
    return [line.split(' ', 3) for line in open(os.path.join(symbols_dir, 'R.txt')).read().splitlines()]


def write_r(package, symbols, out):
    """One R.java, as AGP writes a library's: non-final fields, the ids of the shared table."""
    kinds = {}
    for java_type, kind, name, value in symbols:
        value = value.replace('{', '{ ').replace('}', ' }') if java_type == 'int[]' else value
        kinds.setdefault(kind, []).append('    public static %s %s = %s;' % (java_type, name, value))
    body = ''.join('  public static final class %s {\n%s\n  }\n' % (k, '\n'.join(v)) for k, v in sorted(kinds.items()))
    path = os.path.join(out, package.replace('.', '/'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('package %s;\n\npublic final class R {\n%s}\n' % (package, body))


def main():
    aars = {s: sorted(glob.glob(os.path.join(TARGET, 'aar-files', s, '*.aar'))) for s in ('main', 'test')}
    unpack_classes(aars['main'], os.path.join(TARGET, 'classes'))
    unpack_classes(aars['test'], os.path.join(TARGET, 'test-classes'))

    lib_dirs, libraries = library_res(aars['main'], os.path.join(TARGET, 'aar-res'))
    manifest = os.path.join(TARGET, 'AndroidManifest.xml')
    text = open('src/main/AndroidManifest.xml').read().replace('${applicationId}', APP_PACKAGE)
    open(manifest, 'w').write(text)
    with_r = {os.path.dirname(os.path.relpath(p, SRC)).replace('/', '.')
              for p in glob.glob(SRC + '/**/R.java', recursive=True)}
    # app packages that read their own R but have no checked-in R.java: R from the app's own resources
    app_packages = {APP_PACKAGE}
    for path in glob.glob(SRC + '/com/alvoria/**/*.kt', recursive=True):
        package = '.'.join(os.path.relpath(path, SRC).split('/')[:3])
        if package not in with_r and re.search(r'(?<![\w.])R\.\w+\.', open(path, encoding='utf-8').read()):
            app_packages.add(package)

    # first pass unpinned: which names the table has; second pass with those of them that the code pins
    work = os.path.join(TARGET, 'aapt')
    shutil.rmtree(work, ignore_errors=True)
    pins = os.path.join(work, 'pins', 'res')
    os.makedirs(os.path.join(pins, 'values'))
    res_dirs = ['src/main/res'] + lib_dirs
    defined = {(kind, name) for _, kind, name, _ in aapt(manifest, res_dirs, work, os.path.join(work, 'unpinned.ap_'))}
    entries = ['  <public type="%s" name="%s" id="0x%08x"/>' % (k, n, i)
               for (k, n), i in sorted(pinned_ids().items(), key=lambda e: e[1]) if (k, n) in defined]
    open(os.path.join(pins, 'values', 'public.xml'), 'w').write(
        '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(entries))
    table = aapt(manifest, [pins] + res_dirs, work, os.path.join(TARGET, 'resources.ap_'))

    r_dir = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    library_names = set()
    for package, names in libraries.items():
        library_names |= names
        if package not in with_r:
            write_r(package, [s for s in table if (s[1], s[2]) in names], r_dir)
    own = [s for s in table if (s[1], s[2]) not in library_names]
    for package in app_packages:
        write_r(package, own, r_dir)


if __name__ == '__main__':
    main()
