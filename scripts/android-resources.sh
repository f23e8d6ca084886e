#!/usr/bin/env bash
# Unpacks the AAR dependencies (copied by maven-dependency-plugin) and runs Debian's aapt:
# R.java for the app and each AAR package, and the resource APK that Robolectric loads.
# Usage: android-resources.sh <target dir> <generated sources dir>
set -euo pipefail
target=$1; gen=$2
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar/x" "$gen"; mkdir -p "$target/aar/x" "$gen" "$target/classes" "$target/test-classes"
res_args=(); packages=()
for aar in "$target"/aar/test/*.aar; do
    name=$(basename "$aar" .aar); dir="$target/aar/x/$name"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$target/aar/main/$name.aar" ]; then out="$target/classes"; else out="$target/test-classes"; fi
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out"
    [ -f "$target/aar/main/$name.aar" ] || continue
    if [ -d "$dir/res" ]; then
        # aapt reads no aapt2 shorthand <id name="x"/> in values files
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
        res_args+=(-S "$dir/res")
        if [ -s "$dir/R.txt" ]; then
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -A "$base/src/main/assets" -I "$framework" ${extra:+--extra-packages "$extra"} \
    -J "$gen" -F "$target/resources.ap_"
