#!/usr/bin/env bash
# Build step run by Maven in generate-sources:
#  1. unpacks each AAR in target/aar (classes into target/aar-classes, copied afresh into
#     target/classes on every run; res into target/aar-res)
#  2. makes R for the app and every library with Debian's aapt (one resource table)
#  3. stages src/main/java, less the files listed in build/excluded.txt, into target/staged-src
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar-classes $T/aar-res $T/generated-sources/r $T/staged-src
FW=/usr/share/android-framework-res/framework-res.apk
[ -f $FW ] || { echo "missing $FW: apt-get install aapt android-framework-res" >&2; exit 1; }

# 1. AARs
pkgs=()
resdirs=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  out=$T/aar-res/$name
  if [ ! -f "$out/.done" ]; then
    rm -rf "$out"; mkdir -p "$out/x"
    unzip -q -o "$aar" -d "$out/x"
    [ -f "$out/x/classes.jar" ] && unzip -q -o "$out/x/classes.jar" -d $T/aar-classes -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA'
    for j in "$out"/x/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/aar-classes -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA'; done
    if [ -d "$out/x/res" ]; then
      mv "$out/x/res" "$out/res"
      # fix-ups for Android 10's aapt
      find "$out/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
    fi
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/x/AndroidManifest.xml" | head -1 > "$out/package"
    rm -rf "$out/x"; touch "$out/.done"
  fi
  [ -d "$out/res" ] && resdirs+=(-S "$out/res")
  p=$(cat "$out/package"); [ -n "$p" ] && pkgs+=("$p")
done

# Compiled classes start from the libraries' alone, so no class of a file now left out stays behind.
rm -rf $T/classes && cp -a $T/aar-classes $T/classes

# 2. R for the app, for each R package the code imports, and for each library
apppkgs=(com.redrobin.appstore app app.resources app.viewmodel resources core toolkit
  com.seltatix.apps.stock com.seltatix.sdk.pciproxy com.seltatix.drabelio.feature.location.search
  com.mapbox.maps)
extra=$(printf '%s\n' "${apppkgs[@]:1}" "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  -I $FW -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"

# 3. staged sources
python3 - <<'PY'
import os, shutil
src, dst = 'src/main/java', 'target/staged-src'
ex = set()
if os.path.exists('build/excluded.txt'):
    ex = {l.strip() for l in open('build/excluded.txt') if l.strip() and not l.startswith('#')}
want = set()
for root in ['src/main/java', 'stubs/android']:
    if not os.path.isdir(root): continue
    for d, _, fs in os.walk(root):
        for f in fs:
            p = os.path.join(d, f)
            rel = os.path.relpath(p, root)
            if root == src and rel in ex: continue
            want.add((p, rel))
have = set()
for d, _, fs in os.walk(dst):
    for f in fs:
        have.add(os.path.relpath(os.path.join(d, f), dst))
wanted = {rel for _, rel in want}
for rel in have - wanted:
    os.remove(os.path.join(dst, rel))
for p, rel in want:
    q = os.path.join(dst, rel)
    if not os.path.exists(q) or os.path.getmtime(q) < os.path.getmtime(p) or os.path.getsize(q) != os.path.getsize(p):
        os.makedirs(os.path.dirname(q), exist_ok=True)
        shutil.copy2(p, q)
print('staged', len(want), 'files;', len(ex), 'left out')
PY
