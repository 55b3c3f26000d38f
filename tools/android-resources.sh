#!/usr/bin/env bash
# Build step (Maven's generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aar, puts their classes on the class path (target/classes; the test-only androidx.test
# monitor in target/test-classes), and runs Debian's aapt over the app's and the AARs' resources:
# the R classes go to target/generated-sources/r, the resource package to target/app.ap_, which
# Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
base=$1
target=$base/target
res=(-S "$base/src/main/res")
packages=com.syvavel.ttdt
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"
  unzip -qo "$aar" -d "$dir"
  case $dir in */monitor-*) classes=$target/test-classes ;; *) classes=$target/classes ;; esac
  unzip -qo "$dir/classes.jar" -d "$classes"
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  fi
done
# This aapt reads an id resource only in its <item type="id"/> form.
sed -i 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/' "$target"/aar/lifecycle-runtime-*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  -F "$target/app.ap_" --custom-package com.syvavel.tnwz --extra-packages "$packages"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/app.ap_
android_custom_package=com.syvavel.tnwz
END
