#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after copy-dependencies has put the
# AARs into target/aar (app) and target/aar-test (tests only):
#  1. unpacks each AAR; its classes.jar and libs/*.jar go into target/classes (test-classes for test AARs)
#  2. compiles each AAR's res and the app's src/main/res with aapt2, links them against Debian's
#     framework-res.apk into target/resources.ap_ (read by Robolectric) and writes R into
#     target/generated-sources/r
#  3. copies the first-commit sources that compile into target/app-src: build/left-out.txt lists
#     the ones that stay out of the build
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=$root/target
framework=/usr/share/android-framework-res/framework-res.apk
aapt2=${AAPT2:-aapt2}

unpack() { # $1 = folder of AARs, $2 = classes folder
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        local name dir
        name=$(basename "$aar" .aar)
        dir=$target/aar-x/$name
        if [ ! -e "$dir/.done" ] || [ ! -e "$2/.$name" ]; then
            rm -rf "$dir" && mkdir -p "$dir"
            unzip -qo "$aar" -d "$dir"
            for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
                [ -e "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/MANIFEST.MF'
            done
            touch "$dir/.done" "$2/.$name"
        fi
        echo "$dir"
    done
}

libs=$(unpack "$target/aar" "$target/classes")
unpack "$target/aar-test" "$target/test-classes" > /dev/null
rm -rf "$target/classes/module-info.class" "$target/classes/META-INF/versions" \
       "$target/test-classes/module-info.class" "$target/test-classes/META-INF/versions"

# resources
flat=$target/res-flat
mkdir -p "$flat"
link_args=()
packages=()
for dir in $libs; do
    name=$(basename "$dir")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        [ -e "$flat/$name.zip" ] || "$aapt2" compile --dir "$dir/res" -o "$flat/$name.zip"
        link_args+=(-R "$flat/$name.zip")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
rm -f "$flat/app.zip"
if [ -d "$root/src/main/res" ]; then
    "$aapt2" compile --dir "$root/src/main/res" -o "$flat/app.zip"
    link_args+=(-R "$flat/app.zip")
fi
packages+=(com.talrovel.librarycalendar)   # CalendarGridViewAdapter's own R
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
"$aapt2" link -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" --auto-add-overlay \
    "${link_args[@]}" --java "$target/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -o "$target/resources.ap_"

# sources
rm -rf "$target/app-src"
cp -al "$root/src/main/java" "$target/app-src"
sed -e '/^#/d' -e '/^$/d' "$root/build/left-out.txt" | while read -r file; do
    rm -rf "$target/app-src/$file"
done
