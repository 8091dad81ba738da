#!/usr/bin/env bash
# The Android part of the Maven build (pom.xml runs it in generate-sources):
# puts the unpacked AARs' classes on the class path, makes R and the resource package with
# Debian's aapt, and builds the native MyLibrary stand-in from stubs/native.
# Arguments: the build directory, the JDK's java.home.
set -euo pipefail
out=$1; jhome=$2
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$out/aars" "$out/classes" "$out/test-aar-classes" "$out/generated-sources/r" "$out/native"

for f in "$out"/aar-files/*.aar; do
  d="$out/aars/$(basename "$f" .aar)"
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
done

res=(-S "$root/src/main/res" -S "$root/stubs/res")
pkgs=()
for aar in "$out"/aars/*/; do
  name=$(basename "$aar")
  if [ -f "$aar/classes.jar" ]; then
    # androidx.test (monitor) comes with Robolectric: test class path only
    case "$name" in androidx.test.*) dest="$out/test-aar-classes" ;; *) dest="$out/classes" ;; esac
    unzip -qo "$aar/classes.jar" -d "$dest" -x 'META-INF/*' >/dev/null
  fi
  case "$name" in androidx.test.*) continue ;; esac
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then res+=(-S "$aar/res"); fi
  if [ -f "$aar/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
  -F "$out/resources.ap_" ${extra:+--extra-packages "$extra"}

gcc -shared -fPIC -O2 -I"$jhome/include" -I"$jhome/include/linux" \
  -o "$out/native/libMyLibrary.so" "$root/stubs/native/MyLibrary.c"
