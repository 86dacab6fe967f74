#!/usr/bin/env bash
# Run by the build (generate-sources): puts the AARs' classes on the class path (target/classes,
# and target/test-aar-classes for the AARs that only the tests bring), makes R for the app and every
# AAR with Debian's aapt, the resource package, and the test config that tells Robolectric where
# they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-$PWD/target}
GEN=$T/generated-sources/r
mkdir -p "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
unpack() { # aar, classes dir
  local d=${1%.aar}
  [ -d "$d" ] && [ "$d" -nt "$1" ] || { rm -rf "$d"; unzip -qo "$1" -d "$d"; }
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d "$2"
}
res=() pkgs=()
for a in "$T"/aars/*.aar; do
  unpack "$a" "$T/classes"
  d=${a%.aar}
  [ ! -d "$d/res" ] || res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
for a in "$T"/test-aars/*.aar; do
  [ -f "$T/aars/$(basename "$a")" ] || unpack "$a" "$T/test-aar-classes"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$GEN" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<CFG
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=grow.star.com
CFG
