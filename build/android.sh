#!/usr/bin/env bash
# Run by Maven at generate-sources (pom.xml, maven-antrun-plugin), after the AARs are copied to
# target/aar. Unpacks each AAR, puts its classes into target/classes, makes the R classes and
# target/resources.ap_ with Debian's aapt, and writes Robolectric's test_config.properties.
# Argument: the framework-res.apk that aapt links against.
set -euo pipefail
framework=$1
target=$PWD/target
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

# The app's resources come first: with aapt the first of two same-named resources wins.
res=(-S src/main/res)
packages=com.kaopiz.kprogresshud
for aar in "$target"/aar/*/*.aar; do
    dir=$(dirname "$aar")
    (cd "$dir" && jar xf "$(basename "$aar")")
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
    fi
    packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then
            (cd "$target/classes" && jar xf "$jar")
        fi
    done
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" "${res[@]}" \
    --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=app.fncy.nwsfony
PROPERTIES
