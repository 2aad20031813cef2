#!/bin/bash
# Takes classes.jar and res/ out of each AAR that Maven copied into <build>/aars, links the app's and
# the libraries' resources with Debian's aapt (writing R for every package and the resource package),
# and writes the test config from which Robolectric loads them.
set -e
B="$1"
mkdir -p "$B/classes" "$B/test-classes/com/android/tools" "$B/generated-sources/r"
res=() pkgs=()
for aar in "$B"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  d="$B/aars/$name"
  [ -d "$d" ] || unzip -qo "$aar" -d "$d"
  dest="$B/classes"
  case "$name" in monitor*|espresso*) dest="$B/test-classes" ;; esac
  if [ -f "$d/classes.jar" ] && [ ! -f "$d/.taken" ]; then
    unzip -qo "$d/classes.jar" -d "$dest" -x 'META-INF/*'
    touch "$d/.taken"
  fi
  [ "$dest" = "$B/classes" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 takes no <id name="x"/> tag in values files
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$B/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$B/app.ap_"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$B/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.zalvanex.mydoctor
PROPS
