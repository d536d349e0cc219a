#!/usr/bin/env bash
# Puts the AARs that Maven copied (target/aar/main, target/aar/all) on the class path, since Maven
# reads no AAR: their classes go into target/classes (test-only ones into target/test-classes).
# Then links the app's resources with the libraries' through Debian's aapt into R.java and a
# resource apk (target/resources.ap_) that Robolectric loads.
set -euo pipefail
target=$1
base=$(dirname "$0")/..
framework=/usr/share/android-framework-res/framework-res.apk
unpacked=$target/aar/unpacked
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$unpacked"
res_args=()
packages=com.applovin.sdk
for aar in "$target"/aar/all/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$unpacked/$name
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    out=$target/test-classes
    [ -f "$target/aar/main/$name.aar" ] && out=$target/classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    if [ "$out" = "$target/classes" ] && [ -f "$dir/R.txt" ]; then
        packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        if [ -d "$dir/res" ]; then
            # This aapt rejects <id name="x"/>; the same id written as an item links.
            find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
            res_args+=(-S "$dir/res")
        fi
    fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -I "$framework" -J "$target/generated-sources/r" --extra-packages "$packages" \
    -F "$target/resources.ap_"
