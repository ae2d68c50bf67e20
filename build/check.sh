#!/usr/bin/env bash
# Developers' compile check without Maven (run `mvn generate-sources` once first): regenerates R from the current
# resources into OUT and runs javac over all main, stub and test sources. Usage: bash build/check.sh OUT
set -uo pipefail
cd "$(dirname "$0")/.."
OUT=${1:?usage: build/check.sh OUT}
T=$PWD/target
rm -rf "$OUT"; mkdir -p "$OUT/r" "$OUT/classes"
# a bare manifest, so that R does not wait for the resources the real manifest names
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="com.solnonia.catdispatch"/>' \
  > "$OUT/AndroidManifest.xml"
mapfile -t res < "$T/aapt-res.txt"
aapt package -f -m --auto-add-overlay -M "$OUT/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(cat "$T/aapt-packages.txt")" \
  -J "$OUT/r" || echo "AAPT FAILED"
find src/main/java stubs "$OUT/r" src/test/java -name '*.java' 2>/dev/null > "$OUT/sources.txt"
javac -proc:none -nowarn -Xmaxerrs 5000 -encoding UTF-8 --release 17 -d "$OUT/classes" \
  -cp "$(cat "$T/classpath.txt"):$T/aar-classes" @"$OUT/sources.txt" 2>&1 | grep -v '^Note:'
echo "javac done"
