#!/usr/bin/env bash
# Called by Maven (antrun) with the project folder and its target folder. Unpacks the AARs that
# copy-dependencies put in target/aars, puts their classes in target/classes, and runs Debian's
# aapt for the R classes (the app's and each library's that reads its own) and for the resources
# apk that Robolectric reads.
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
res=()
packages=()
mkdir -p "$target/classes" "$target/generated-sources/r"
for aar in "$target"/aars/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes"; fi
    done
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    # androidx.cardview keeps the R.java of the project's sources.
    if [ -s "$dir/R.txt" ] && [ "$package" != androidx.cardview ]; then packages+=("$package"); fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${res[@]}" -J "$target/generated-sources/r" \
    -F "$target/resources.ap_" --extra-packages "$extra"
