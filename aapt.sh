#!/usr/bin/env bash
# Run by Maven before compiling: puts each AAR's classes into target/classes, makes R.java
# (app and libraries) and the resource apk with Debian's aapt, and tells Robolectric where they are.
set -e
T=$PWD/target
mkdir -p "$T/aar-x" "$T/classes/com/android/tools" "$T/generated-sources/r"
args=()
pkgs=
for a in "$T"/aar/*.aar; do
    d=$T/aar-x/$(basename "$a" .aar)
    rm -rf "$d" && unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
    [ -d "$d/res" ] || continue
    # aapt v1 reads neither <id name=.../> nor the API 31 attribute android:lStar.
    find "$d/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
        -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/' {} +
    args+=(-S "$d/res")
    pkgs=$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "${pkgs#:}" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.example.openads
EOF
