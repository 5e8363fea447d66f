#!/usr/bin/env python3
"""Unpacks every AAR that copy-dependencies left in target/aar-files: the whole AAR into
target/aars/<name>/ (res/, R.txt, AndroidManifest.xml for the app's resource step), the classes
of classes.jar and libs/*.jar into target/classes (this module's jar). Test-only AARs
(target/test-aar-files) go to target/test-aars the same way."""
import io, os, sys, zipfile

target = sys.argv[1]

def unpack(src, classes_dir, keep_dir=None):
    if not os.path.isdir(src):
        return
    for name in sorted(os.listdir(src)):
        if not name.endswith('.aar'):
            continue
        with zipfile.ZipFile(os.path.join(src, name)) as aar:
            if keep_dir:
                aar.extractall(os.path.join(keep_dir, name[:-4]))
            for entry in aar.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                        for e in jar.namelist():
                            if e.endswith('/') or e.upper().startswith('META-INF/MANIFEST') or e.upper().endswith(('.SF', '.RSA', '.DSA')):
                                continue
                            out = os.path.join(classes_dir, e)
                            os.makedirs(os.path.dirname(out), exist_ok=True)
                            with open(out, 'wb') as f:
                                f.write(jar.read(e))

unpack(os.path.join(target, 'aar-files'), os.path.join(target, 'classes'), os.path.join(target, 'aars'))
unpack(os.path.join(target, 'test-aar-files'), os.path.join(target, 'test-aars'))
