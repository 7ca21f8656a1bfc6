#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies put in target/aars,
# puts their classes in target/classes, makes R (cn.pettywallet, com.authreal and each AAR's
# package) and the resource APK with Debian's aapt, and tells Robolectric where they are.
set -euo pipefail
cd target
rm -rf aar generated-sources/r
mkdir -p aar generated-sources/r classes test-classes/com/android/tools
res=()
packages=com.authreal
for file in aars/*.aar; do
  dir=aar/$(basename "$file" .aar)
  unzip -qo "$file" -d "$dir"
  unzip -qo "$dir/classes.jar" -d classes
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  packages=$packages:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
done
manifest=$(cd ../src/main && pwd)/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M "$manifest" -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F app.ap_ \
  --extra-packages "$packages"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=cn.pettywallet\n' \
  "$manifest" "$PWD/app.ap_" > test-classes/com/android/tools/test_config.properties
