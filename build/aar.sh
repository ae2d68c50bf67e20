#!/usr/bin/env bash
# Run by Maven (generate-sources). Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go
# into target/classes (on javac's and surefire's class path), their res/ folders go to aapt, which writes R for the app,
# the maker's library and every AAR package with one id table, the resource APK, and the test_config.properties that
# Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
rm -rf "$T/aar" "$T/aar-classes" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/aar-classes" "$T/classes/com/android/tools" "$T/generated-sources/r"
res=(-S src/main/res)
pkgs=com.solnonia.library
for a in "$T"/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$T/aar-classes" || [ $? -eq 1 ]
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
cp -r "$T/aar-classes/." "$T/classes/"
printf '%s\n' "${res[@]}" > "$T/aapt-res.txt"
echo "$pkgs" > "$T/aapt-packages.txt"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" \
  -J "$T/generated-sources/r" -F "$T/app.ap_"
{
  echo "android_resource_apk=$T/app.ap_"
  echo "android_merged_manifest=$PWD/src/main/AndroidManifest.xml"
  [ -d src/main/assets ] && echo "android_merged_assets=$PWD/src/main/assets"
  echo "android_custom_package=com.solnonia.catdispatch"
} > "$T/classes/com/android/tools/test_config.properties"
