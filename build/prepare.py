#!/usr/bin/env python3
"""Build step run by Maven before compiling (generate-sources).

1. Unpacks the classes of the AARs that Maven copied to target/aars/{main,test}
   into target/classes (test-only AARs into target/test-classes).
2. Copies each AAR's res, mended so that Debian's aapt (v1) reads it, and runs
   aapt on src/main/AndroidManifest.xml, src/main/res and those res: it makes
   R for the app, for every AAR and for every project package that reads its
   own R, and target/resources.ap_ for Robolectric.
3. Builds the bundled SQLite databases of the learn module from src/main/assets-sql/*.sql into
   target/assets (before aapt, which packs that folder as the assets).
4. Links the sources of src/main/java and stubs/java into target/sources for both compilers.
"""
import glob
import os
import re
import shutil
import sqlite3
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# R classes the first commit holds with their ids: aapt must not write them (res/values/public.xml pins them)
KEPT_R = {'androidx.cardview', 'com.sellevex.resources.translations.core'}
# project packages that read an R (and R2) of their own
PROJECT_R = [
    'com.dorbeno.learn', 'com.priridex.premium', 'com.sellevex.baseui', 'com.sellevex.bindingadapters',
    'com.sellevex.extensions', 'com.sellevex.premium', 'com.sellevex.premium.priridex',
    'com.sellevex.premium.visual', 'com.sellevex.premium22.panels', 'com.sellevex.sound.tts',
    'com.sellevex.views', 'com.zenvafen.dialogs', 'com.zenvafen.helper', 'com.zenvafen.premium',
    'com.sellevex.mediacion',
    # stand-in for material-about-library (stubs/): its list view id
    'com.danielstone.materialaboutlibrary',
]
PROJECT_R2 = ['com.zenvafen.dialogs', 'com.zenvafen.helper']
ANDROID_NS = 'http://schemas.android.com/apk/res/android'


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with z.open(name) as jar_file, zipfile.ZipFile(jar_file) as jar:
                    for entry in jar.namelist():
                        if entry.endswith('/') or (entry.startswith('META-INF/') and
                                                   not entry.endswith('.kotlin_module')):
                            continue
                        jar.extract(entry, dest)


def manifest_package(aar):
    with zipfile.ZipFile(aar) as z:
        text = z.read('AndroidManifest.xml').decode('utf-8')
    return re.search(r'package="([^"]+)"', text).group(1)


FRACTIONS = []


def once_each(styleable):
    seen = set()

    def keep(m):
        if m.group(1) in seen:
            return ''
        seen.add(m.group(1))
        return m.group(0)
    return re.sub(r'<attr\s+name="([^"]+)"\s*/>', keep, styleable.group(0))


def mend_values(text, macros):
    text = re.sub(r'<id\s+name=', '<item type="id" name=', text)
    text = re.sub(r'<macro\s+name="[^"]*">[^<]*</macro>', '', text)
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    for name in FRACTIONS:
        text = re.sub(r'<dimen\s+name="%s"\s*>([0-9.]+%%)</dimen>' % name,
                      r'<item name="%s" type="fraction">\1</item>' % name, text)
        text = text.replace('@dimen/' + name + '<', '@fraction/' + name + '<')
    # android: attrs redeclared with a format inside a styleable; an attr named twice in one styleable
    text = re.sub(r'<attr\s[^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
    text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', once_each, text, flags=re.S)
    text = text.replace('<attr name="android:lStar"/>', '')
    return text


def copy_res(aar, dest):
    """Copies an AAR's res into dest, mended for aapt v1."""
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
        macros = {}
        for n in names:
            if '/values' in n and n.endswith('.xml'):
                values = z.read(n).decode('utf-8')
                for m in re.finditer(r'<macro\s+name="([^"]+)">([^<]*)</macro>', values):
                    macros[m.group(1)] = m.group(2).strip()
                FRACTIONS.extend(re.findall(r'<dimen\s+name="([^"]+)"\s*>[0-9.]+%</dimen>', values))
        for n in names:
            folder = n.split('/')[1]
            version = re.search(r'-v(\d+)', folder)
            if version and int(version.group(1)) >= 30:
                continue
            data = z.read(n)
            if n.endswith('.xml'):
                text = data.decode('utf-8')
                if folder.startswith('values'):
                    text = mend_values(text, macros)
                else:
                    text = re.sub(r'android:lStar="[^"]*"', '', text)
                    text = re.sub(r'="@id/', '="@+id/', text)
                    for name, value in macros.items():
                        text = text.replace('@macro/' + name, value)
                data = text.encode('utf-8')
            path = os.path.join(dest, n[len('res/'):])
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(data)


def drop_duplicate_attrs(res_dirs):
    """aapt v1 refuses an attr declared with a format in two places: keep the first."""
    seen = set()
    for res in res_dirs:
        for path in sorted(glob.glob(os.path.join(res, 'values*', '*.xml'))):
            with open(path, encoding='utf-8') as f:
                text = f.read()

            new = re.sub(r'<attr\s+name="([^":]+)"\s+format="[^"]*"\s*/>',
                         lambda m: ('<attr name="%s"/>' % m.group(1)) if m.group(1) in seen
                         else (seen.add(m.group(1)) or m.group(0)), text)
            if new != text:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(new)


# aapt v1 fills the type slots around a pinned type with unpinned types, and refuses any type but attr
# at id 1: so every type gets a fixed id around those that public.xml pins, and id 1 stays empty
TYPE_IDS = {'anim': 2, 'animator': 3, 'attr': 4, 'array': 5, 'color': 6, 'dimen': 7, 'bool': 8, 'drawable': 9,
            'font': 10, 'id': 11, 'integer': 12, 'interpolator': 13, 'layout': 14, 'menu': 15, 'mipmap': 16,
            'plurals': 17, 'string': 18, 'style': 19, 'raw': 20, 'xml': 21, 'fraction': 22}
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
              'style': 'style', 'plurals': 'plurals', 'array': 'array', 'string-array': 'array',
              'integer-array': 'array', 'fraction': 'fraction', 'attr': 'attr', 'drawable': 'drawable'}


def pin_types(res_dirs, dest):
    """Writes a public.xml that pins one resource of every type not yet pinned."""
    found = {}
    pinned = set()
    # an id made only by @+id in a layout cannot be pinned (aapt: "not defined"): ids declared in values come first
    layout_ids = []
    for res in res_dirs:
        for folder in sorted(os.listdir(res)):
            kind = folder.split('-')[0]
            for name in sorted(os.listdir(os.path.join(res, folder))):
                path = os.path.join(res, folder, name)
                if kind != 'values':
                    found.setdefault(kind, name.split('.')[0])
                    if name.endswith('.xml'):
                        m = re.search(r'@\+id/(\w+)', open(path, encoding='utf-8').read())
                        if m:
                            layout_ids.append(m.group(1))
                    continue
                text = open(path, encoding='utf-8').read()
                for m in re.finditer(r'<public\s+type="(\w+)"', text):
                    pinned.add(m.group(1))
                for m in re.finditer(r'<([\w-]+)\s+name="([\w.]+)"(?:\s+type="(\w+)")?', text):
                    value_kind = m.group(3) if m.group(1) == 'item' else VALUE_TAGS.get(m.group(1))
                    if value_kind:
                        found.setdefault(value_kind, m.group(2))
                for m in re.finditer(r'<item\s+type="(\w+)"\s+name="([\w.]+)"', text):
                    found.setdefault(m.group(1), m.group(2))
    if layout_ids:
        found.setdefault('id', layout_ids[0])
    lines = ['<resources>']
    for kind, name in sorted(found.items()):
        if kind in pinned or kind not in TYPE_IDS:
            continue
        lines.append('    <public type="%s" name="%s" id="0x7f%02x0000"/>' % (kind, name, TYPE_IDS[kind]))
    lines.append('</resources>')
    os.makedirs(os.path.join(dest, 'values'), exist_ok=True)
    with open(os.path.join(dest, 'values', 'public_types.xml'), 'w', encoding='utf-8') as f:
        f.write('\n'.join(lines) + '\n')


def run_aapt(aars):
    res_dirs = []
    packages = set(PROJECT_R)
    res_root = os.path.join(TARGET, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    for aar in aars:
        pkg = manifest_package(aar)
        packages.add(pkg)
        dest = os.path.join(res_root, os.path.basename(aar)[:-4])
        copy_res(aar, dest)
        if os.path.isdir(dest):
            res_dirs.append(dest)
    drop_duplicate_attrs(res_dirs)
    pins = os.path.join(res_root, '_types')
    pin_types([os.path.join(BASE, 'src/main/res')] + res_dirs, pins)
    res_dirs.append(pins)
    packages -= KEPT_R
    packages.discard('com.zenvafen.translateeasy')
    gen = os.path.join(TARGET, 'sources')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(BASE, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(BASE, 'src/main/res')]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(TARGET, 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-J', gen, '--extra-packages', ':'.join(sorted(packages)),
            '-F', os.path.join(TARGET, 'resources.ap_')]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        sys.exit('aapt failed')
    l_star = android_attr_id('lStar')
    for r in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        with open(r, encoding='utf-8') as f:
            text = f.read()
        # ColorStateListItem lost android:lStar before aapt: put its id back, in its sorted place
        text = text.replace('public static final int[] ColorStateListItem = {\n            0x010101a5, 0x0101031f, 0x7f',
                            'public static final int[] ColorStateListItem = {\n            0x010101a5, 0x0101031f, %s, 0x7f' % l_star)
        text = text.replace('ColorStateListItem_lStar = 3;', 'ColorStateListItem_lStar = 4;')
        text = text.replace('ColorStateListItem_alpha = 2;', 'ColorStateListItem_alpha = 3;\n'
                            '        public static final int ColorStateListItem_android_lStar = 2;')
        with open(r, 'w', encoding='utf-8') as f:
            f.write(text)
    for pkg in PROJECT_R2:
        folder = os.path.join(gen, *pkg.split('.'))
        with open(os.path.join(folder, 'R.java'), encoding='utf-8') as f:
            text = f.read()
        with open(os.path.join(folder, 'R2.java'), 'w', encoding='utf-8') as f:
            f.write(text.replace('public final class R {', 'public final class R2 {'))


def android_attr_id(name):
    jar = glob.glob(os.path.expanduser('~/.m2/repository/org/robolectric/android-all/*/android-all-*.jar'))[0]
    out = subprocess.run(['javap', '-constants', '-cp', jar, 'android.R$attr'], capture_output=True, text=True).stdout
    m = re.search(r'int %s = (\d+);' % name, out)
    return '0x%08x' % int(m.group(1))


def build_databases():
    """Each src/main/assets-sql/<name>.sql becomes the asset target/assets/<name>.db."""
    sources = sorted(glob.glob(os.path.join(BASE, 'src', 'main', 'assets-sql', '*.sql')))
    if not sources:
        return
    assets = os.path.join(TARGET, 'assets')
    os.makedirs(assets, exist_ok=True)
    for source in sources:
        database = os.path.join(assets, os.path.basename(source)[:-len('.sql')] + '.db')
        if os.path.exists(database):
            os.remove(database)
        connection = sqlite3.connect(database)
        with open(source, encoding='utf-8') as f:
            connection.executescript(f.read())
        connection.commit()
        connection.close()


def link_sources():
    dest = os.path.join(TARGET, 'sources')
    shutil.rmtree(dest, ignore_errors=True)
    for root in ('src/main/java', 'stubs/java'):
        top = os.path.join(BASE, root)
        for folder, _, files in os.walk(top):
            for name in files:
                path = os.path.join(dest, os.path.relpath(os.path.join(folder, name), top))
                os.makedirs(os.path.dirname(path), exist_ok=True)
                os.symlink(os.path.join(folder, name), path)


def main():
    aar_main = sorted(glob.glob(os.path.join(TARGET, 'aars', 'main', '*.aar')))
    main_names = {os.path.basename(a) for a in aar_main}
    aar_test = [a for a in sorted(glob.glob(os.path.join(TARGET, 'aars', 'test', '*.aar')))
                if os.path.basename(a) not in main_names]
    stamp = os.path.join(TARGET, 'aars', 'unpacked.txt')
    listing = '\n'.join(os.path.basename(a) for a in aar_main + ['--'] + aar_test)
    if not os.path.exists(stamp) or open(stamp).read() != listing:
        for aar in aar_main:
            unpack_classes(aar, os.path.join(TARGET, 'classes'))
        for aar in aar_test:
            unpack_classes(aar, os.path.join(TARGET, 'test-classes'))
        with open(stamp, 'w') as f:
            f.write(listing)
    link_sources()
    build_databases()
    run_aapt(aar_main)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(BASE, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))


if __name__ == '__main__':
    main()
