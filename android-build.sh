#!/bin/sh
# Puts the AARs' classes on the class path, links the module's and the AARs' resources with aapt,
# and tells Robolectric where they are. Called by Maven at initialize from a program module with
# $1 = target directory, $2 = the program's own R namespaces (colon separated).
set -e
t=$1; base=$(pwd)
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/generated-sources/r" "$t/generated-sources/r-lib"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/generated-sources/r-lib"
# the AARs are unpacked again only when the set of them has changed
if [ "$(ls "$t"/aar "$t"/test-aar 2>/dev/null)" != "$(cat "$t/aarx/.done" 2>/dev/null)" ]; then
rm -rf "$t/aarx" && mkdir -p "$t/aarx"
for a in "$t"/aar/*.aar; do
  n=$(basename "$a" .aar); d="$t/aarx/$n"
  unzip -o -q "$a" -x 'jni/*' -d "$d"
  [ -f "$d/classes.jar" ] && unzip -o -q "$d/classes.jar" -x 'META-INF/MANIFEST.MF' 2>/dev/null -d "$t/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -o -q "$j" -x 'META-INF/MANIFEST.MF' 2>/dev/null -d "$t/classes"; done
done
for a in "$t"/test-aar/*.aar; do
  unzip -o -q -p "$a" classes.jar > "$t/x.jar" && unzip -o -q "$t/x.jar" -x 'META-INF/MANIFEST.MF' 2>/dev/null -d "$t/test-classes"
done
# aapt (v1) reads the older form of a few resource tags, and knows attributes up to API 29 only
python3 "$(dirname "$0")/android-res-fix.py" "$t/aarx"
ls "$t"/aar "$t"/test-aar > "$t/aarx/.done"
(cd "$t/classes" && find . -type f | sort) > "$t/aarx/.classes"
fi
# the program's classes of an earlier build go, so that a class removed or changed since can't linger
(cd "$t/classes" && find . -type f | sort | comm -23 - "../aarx/.classes" | xargs -r rm -f)
rm -rf "$t/maven-status"
S=""; P=""
for d in "$t"/aarx/*; do
  [ -d "$d/res" ] || continue
  S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
mkdir -p src/main/res
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -I $fw \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$(echo "$2$P" | sed 's/^://')"
# Every other R is a shell whose classes extend the manifest package's R: a field that a class does
# not hold resolves in its superclass, at compile time and when the JVM links the libraries' code.
main=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
mr="$t/generated-sources/r/$(echo "$main" | tr . /)/R.java"
sed -i 's/public static final class /public static class /' "$mr"
for f in $(cd "$t/generated-sources/r" && find . -name R.java); do
  p=$(dirname "$f" | sed 's#^\./##; s#/#.#g')
  [ "$p" = "$main" ] && continue
  case ":$2:" in *":$p:"*) d="$t/generated-sources/r";; *) d="$t/generated-sources/r-lib"; rm "$t/generated-sources/r/$f";; esac
  mkdir -p "$d/$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    sed -n 's/^    public static class \([a-z_A-Z]*\) {$/    public static final class \1 extends '"$main"'.R.\1 {}/p' "$mr"
    echo "}"; } > "$d/$f"
done
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOP
android_resource_apk=$base/$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
EOP
