#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars/{main,test} (classes into target/classes or
# target/test-classes), then runs aapt v1 to make R.java for the app and every library with
# resources, and the resource apk that Robolectric reads (see build-support/test-config).
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
unpack() { # $1 = folder of .aar files, $2 = where their classes go
    local aar dir
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$target/aars/unpacked/$(basename "$aar" .aar)
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir"
            unzip -q -o "$aar" -d "$dir"
            # aapt v1 does not know the aapt2 shorthand <id name="x"/>
            find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} + 2>/dev/null || true
        fi
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2"
        for jar in "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -q -o "$jar" -d "$2"
        done
        if [ "$2" = "$target/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            echo "$dir" >> "$target/aars/with-res"
        fi
    done
}
rm -f "$target/aars/with-res"
unpack "$target/aars/main" "$target/classes"
for aar in "$target"/aars/test/*.aar; do [ -e "$target/aars/main/$(basename "$aar")" ] && rm "$aar"; done
unpack "$target/aars/test" "$target/test-classes"

args=(package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" -S "$base/src/main/res")
packages=()
if [ -f "$target/aars/with-res" ]; then
    while read -r dir; do
        args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    done < "$target/aars/with-res"
fi
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
mkdir -p "$target/generated-sources/aapt" "$target/aapt"
extra=$(IFS=:; echo "${packages[*]}")
aapt "${args[@]}" --extra-packages "$extra" -J "$target/generated-sources/aapt" -F "$target/aapt/resources.ap_"
