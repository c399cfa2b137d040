#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, called from pom.xml (maven-antrun-plugin).
#   unpack: unzip each AAR of target/aar-files into target/aar/<name>
#   link:   put the AARs' classes on the class path (target/classes), run Debian's aapt on the manifest and
#           res of the app and the AARs, write R for the app and each library, and Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
A=$T/aar
PKG=com.syterix.pastexampapers
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

unpack() {
  rm -rf "$A"; mkdir -p "$A"
  for f in "$T"/aar-files/*.aar; do
    n=$(basename "$f" .aar)
    mkdir -p "$A/$n"
    unzip -qo "$f" -d "$A/$n"
  done
}

link() {
  mkdir -p "$T/classes"
  for d in "$A"/*/; do
    jar=$d/classes.jar
    [ -f "$d/classes-androidx.jar" ] && jar=$d/classes-androidx.jar
    for j in "$jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$T/classes"
    done
  done

  # app res first, then dependents before their dependencies
  local res=(-S src/main/res)
  for n in material appcompat; do
    for d in "$A/$n"-*/; do [ -d "$d/res" ] && res+=(-S "$d/res"); done
  done
  for d in "$A"/*/; do
    case $(basename "$d") in material-*|appcompat-*|core-[0-9]*) continue;; esac
    [ -d "$d/res" ] && res+=(-S "$d/res")
  done
  for d in "$A"/core-[0-9]*/; do [ -d "$d/res" ] && res+=(-S "$d/res"); done

  local rdir=$T/generated-sources/r
  rm -rf "$rdir"; mkdir -p "$rdir" "$T/r-txt"
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I "$FRAMEWORK" -J "$rdir" --output-text-symbols "$T/r-txt" -F "$T/resources.ap_"

  # each library's R: its own R.txt names, with the values the app's R.txt gives them
  for d in "$A"/*/; do
    [ -s "$d/R.txt" ] || continue
    lib=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$lib" ] && [ "$lib" != "$PKG" ] || continue
    out=$rdir/${lib//.//}
    [ -f "$out/R.java" ] && continue
    mkdir -p "$out"
    awk -v pkg="$lib" '
      NR == FNR { key = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key] = v; jt[key] = $1; next }
      { key = $2 " " $3; if (key in val) { types[$2] = 1; n[$2]++; line[$2, n[$2]] = "    public static final " jt[key] " " $3 " = " val[key] ";" } }
      END {
        print "package " pkg ";\n\npublic final class R {"
        for (t in types) { print "  public static final class " t " {"; for (i = 1; i <= n[t]; i++) print line[t, i]; print "  }" }
        print "}"
      }' "$T/r-txt/R.txt" "$d/R.txt" | sed 's/int\[\] \([A-Za-z0-9_]*\) = \(.*\);/int[] \1 = \2;/' > "$out/R.java"
  done

  mkdir -p "$T/generated-test-resources/com/android/tools"
  cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
EOF
}

"$@"
