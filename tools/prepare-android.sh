#!/usr/bin/env bash
# What Maven can't do for an Android app, run by the pom in generate-sources:
#  1. target/src-main: the tree the compilers read, src/main/java and stubs/lib, less the excluded files ($1);
#  2. the classes of every AAR (target/aars) unpacked into target/classes, so they are on the class paths;
#  3. the app's and the libraries' resources packaged by Debian's aapt into target/resources.ap_ (read by Robolectric),
#     a check that the committed R.java keeps aapt's ids, and one R class per library package with those ids.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf $T/src-main && mkdir -p $T/src-main
cp -rs "$PWD/src/main/java/." $T/src-main/
[ -d stubs/lib ] && cp -rs "$PWD/stubs/lib/." $T/src-main/
for f in ${1:-}; do rm -f "$T/src-main/$f"; done

ls $T/aars > $T/aars.list.new
if ! cmp -s $T/aars.list.new $T/aars.list 2>/dev/null; then
  rm -rf $T/aar && mkdir -p $T/aar $T/classes/META-INF
  for a in $T/aars/*.aar; do
    name=$(basename "$a" .aar)
    d=$T/aar/$name
    mkdir -p "$d" && unzip -q -o "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -q -o "$j" -d $T/classes -x 'META-INF/*.kotlin_module' 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? = 11 ]
      rm -rf $T/km && mkdir -p $T/km
      unzip -q -o "$j" 'META-INF/*.kotlin_module' -d $T/km 2>/dev/null || [ $? = 11 ]
      for m in $T/km/META-INF/*.kotlin_module; do
        [ -f "$m" ] && cp "$m" "$T/classes/META-INF/$name-$(basename "$j" .jar)-$(basename "$m")"
      done
    done
    if [ -d "$d/res" ]; then # aapt v1 reads neither aapt2's <id name=""/> nor API 31's android:lStar
      { grep -rlE '<id name=|android:lStar' "$d/res" || true; } | xargs -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's# *android:lStar="[^"]*"##g' -e '/<attr name="android:lStar"/d'
    fi
  done
  mv $T/aars.list.new $T/aars.list
fi

res=()
for d in $T/aar/*/res; do res+=(-S "$d"); done
rm -rf $T/aapt && mkdir -p $T/aapt
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I $FRAMEWORK -J $T/aapt --output-text-symbols $T/aapt -F $T/resources.ap_ > $T/aapt/log.txt

python3 - "$T" <<'EOF'
import glob, os, re, sys
T = sys.argv[1]
merged = {}
for line in open(f'{T}/aapt/R.txt'):
    kind, typ, name, value = line.split(' ', 3)
    merged[(typ, name)] = (kind, value.strip())
# the committed R.java must keep aapt's ids
typ, bad = None, []
for line in open('src/main/java/com/aldevel/animeson/R.java'):
    m = re.search(r'static final class (\w+)', line)
    if m: typ = m.group(1)
    m = re.search(r'int (\w+) = (\d+);', line)
    if m and (merged.get((typ, m.group(1))) or ('', '0'))[1] != hex(int(m.group(2))):
        bad.append(f'{typ}.{m.group(1)}')
if bad: sys.exit('R.java ids differ from aapt: ' + ', '.join(bad))
committed = {'com.aldevel.animeson', 'com.google.accompanist.drawablepainter'}
fields = {}
for rtxt in glob.glob(f'{T}/aar/*/R.txt'):
    manifest = open(os.path.join(os.path.dirname(rtxt), 'AndroidManifest.xml')).read()
    pkg = re.search(r'package="([^"]+)"', manifest).group(1)
    if pkg in committed: continue
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) < 4: continue
        key = (parts[1], parts[2])
        found = merged.get(key) or merged.get((parts[1], parts[2].replace('_android_', '_')))
        if found: fields.setdefault(pkg, {}).setdefault(parts[1], {})[parts[2]] = found
for pkg, types in fields.items():
    out = [f'package {pkg};\n\npublic final class R {{']
    for typ, names in sorted(types.items()):
        out.append(f'  public static final class {typ} {{')
        for name, (kind, value) in sorted(names.items()):
            out.append(f'    public static int[] {name} = {value};' if kind == 'int[]' else f'    public static int {name} = {value};')
        out.append('  }')
    out.append('}\n')
    d = f'{T}/src-main/' + pkg.replace('.', '/')
    os.makedirs(d, exist_ok=True)
    open(f'{d}/R.java', 'w').write('\n'.join(out))
EOF
