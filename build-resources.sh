#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks each AAR that maven-dependency-plugin copied to
# target/aars, puts its classes on the class path (test AARs on the test class path) and compiles
# the app's res together with the support library's res into R.java and a resources apk, which
# Robolectric reads through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=()
packages=()
for aar in "$t"/aars/*.aar; do
    dir=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    case "$aar" in
        */androidx.test.*) out=$t/test-classes ;;
        *) out=$t/classes
           [ -d "$dir/res" ] && res+=(-S "$dir/res")
           packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)") ;;
    esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
done
extra=$(IFS=:; echo "${packages[*]}")
if ! err=$(aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
        -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
        -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$extra" 2>&1); then
    echo "aapt failed: $err" >&2
    exit 1
fi
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.valvidor.locationcamera
PROPS
