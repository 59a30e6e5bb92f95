#!/usr/bin/env bash
# Links the app's resources with every AAR's res/ through Debian's aapt: R.java for the app and
# for each AAR package that has resources, and the resource apk that Robolectric loads.
# It first unpacks each AAR that Maven copied, and puts the classes of its classes.jar with the app's.
# Usage: bash build-res.sh <build dir>   (Maven's generate-sources phase calls it)
set -euo pipefail
out=${1:-target}
mkdir -p "$out/aapt/gen" "$out/classes"
for file in "$out"/aar-files/*.aar; do
    name=$(basename "$file" .aar)
    if [ ! -d "$out/aars/$name" ]; then
        mkdir -p "$out/aars/$name"
        unzip -q -o "$file" -d "$out/aars/$name"
        [ -f "$out/aars/$name/classes.jar" ] && unzip -q -o "$out/aars/$name/classes.jar" -d "$out/classes"
    fi
done
args=()
packages=()
for aar in "$out"/aars/*/; do
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        args+=(-S "$aar/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
    fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$out/aapt/gen" -M src/main/AndroidManifest.xml \
    -S src/main/res "${args[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" -F "$out/aapt/resources.ap_"
