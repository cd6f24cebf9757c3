#!/usr/bin/env bash
# Unpacks each AAR that Maven lists in target/aars.txt, makes R.java and the resource package
# with Debian's aapt, and tells Robolectric where they are.
set -euo pipefail
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/generated-sources/r $T/test-classes/com/android/tools
jars=() res=() pkgs=()
for a in $(tr ':' ' ' < $T/aars.txt); do
  # Two AARs share a file name (runtime-1.1.1.aar): keep the last part of the group too.
  d=$T/aar/$(basename "$(dirname "$(dirname "$(dirname "$a")")")")-$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && jars+=("$PWD/$d/classes.jar")
  for l in "$d"/libs/*.jar; do [ -f "$l" ] && jars+=("$PWD/$l"); done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
(IFS=:; printf '%s' "${jars[*]}") > $T/aar-classpath.txt
(IFS=,; printf '%s' "${jars[*]}") > $T/aar-classpath-comma.txt
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=hala.tv.channels
PROPS
