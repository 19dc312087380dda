#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): puts the classes of every unpacked
# AAR on the class path, writes the R classes with aapt and the resource package Robolectric reads.
set -euo pipefail
framework="$1"
cd "$(dirname "$0")/.."
t=target
mkdir -p "$t/classes" "$t/aar-test-classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

extract() { # extract <dir of .aar files> <class dest>: each AAR unpacked beside itself, its classes into dest
  local dest aar d
  dest="$(cd "$2" && pwd)"
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    d="$(pwd)/${aar%.aar}"
    [ -d "$d" ] && [ "$d" -nt "$aar" ] && continue
    rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "../$(basename "$aar")")
    [ -f "$d/classes.jar" ] && (cd "$dest" && jar xf "$d/classes.jar" && rm -rf META-INF)
  done
}
extract "$t/aar" "$t/classes"
[ -d "$t/aar-test" ] && extract "$t/aar-test" "$t/aar-test-classes"

res=(-S src/main/res)
pkgs=com.base:com.base.databinding
for d in "$t"/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$framework" -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$pkgs"

echo "android_resource_apk=$(pwd)/$t/resources.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
