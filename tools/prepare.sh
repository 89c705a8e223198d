#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml), as prepare.sh [build folder] [build list]. It
#  1. installs Debian's aapt and android-framework-res when they are missing;
#  2. unpacks the classes of every AAR (copied to target/aars and target/test-aars by maven-dependency-plugin)
#     into target/lib-classes and target/test-lib-classes (copied into each build folder's test-classes), since Maven never puts an AAR on a class path;
#  3. packages src/main/res with every AAR's res (rewritten by tools/aar_res.py) into target/resources.ap_,
#     generates the R classes of the app and of every library and compiles them into target/classes;
#  4. writes com/android/tools/test_config.properties so that Robolectric runs the app's resources;
#  5. copies the source paths listed in tools/build-list.txt into target/generated-sources/staged.
# Steps 2 and 3 are skipped when their inputs have not changed since the last run. Their results live in
# target/ and serve every build folder (tools/grow.sh builds in folders of its own); steps 4 and 5 and the
# compiled classes go to the build folder.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
t=$top/target
build=${1:-$t}
list=${2:-tools/build-list.txt}
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t"
exec 7>/tmp/project-res.lock
flock 7

if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
  sudo_cmd=""
  [ "$(id -u)" = 0 ] || sudo_cmd=sudo
  $sudo_cmd apt-get update -q >/dev/null
  DEBIAN_FRONTEND=noninteractive $sudo_cmd apt-get install -y -q aapt android-framework-res >/dev/null
fi

# 2. Classes of the AARs.
mkdir -p "$t/lib-classes" "$t/test-lib-classes" "$t/aar"
unpack_classes() { # <aar folder> <classes folder>
  local aars=$1 out=$2 stamp="$1/.unpacked"
  local want
  want=$(ls "$aars"/*.aar 2>/dev/null | sort | sha1sum)
  if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$want" ] && [ -f "$out/.aar-classes" ]; then
    return
  fi
  for aar in "$aars"/*.aar; do
    local name dir
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out"
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
  done
  touch "$out/.aar-classes"
  echo "$want" >"$stamp"
}
unpack_classes "$t/aars" "$t/lib-classes"
[ -d "$t/test-aars" ] && unpack_classes "$t/test-aars" "$t/test-lib-classes"

# 3. Resources and R classes.
mkdir -p src/main/res
res_hash=$( (find src/main/res src/main/AndroidManifest.xml tools/aar_res.py tools/prepare.sh -type f -print0 \
  | sort -z | xargs -0 sha1sum; ls "$t/aars") | sha1sum)
if [ ! -f "$t/r.stamp" ] || [ "$(cat "$t/r.stamp")" != "$res_hash" ] || [ ! -f "$t/resources.ap_" ]; then
  rm -rf "$t/aar-res" "$t/generated-sources/r" "$t/r-classes"
  mkdir -p "$t/aar-res" "$t/generated-sources/r" "$t/r-classes"
  lib_res=()
  packages=(com.zando.android.app.jalrotor com.zando.android.app.jcheckout com.my.galtetia)
  for aar in "$t"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$package" ] && packages+=("$package")
    if [ -d "$dir/res" ]; then
      python3 tools/aar_res.py "$dir" "$t/aar-res/$name"
      lib_res+=(-S "$t/aar-res/$name")
    fi
  done
  # android:lStar is newer than the framework-res.apk of Debian (API 29): a tiny package adds it.
  ext=$t/framework-ext
  mkdir -p "$ext/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' >"$ext/AndroidManifest.xml"
  cat >"$ext/res/values/attrs.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
  aapt package -f -x -M "$ext/AndroidManifest.xml" -S "$ext/res" -I "$framework" -F "$ext/ext.apk" 2>/dev/null
  extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
  assets=()
  [ -d src/main/assets ] && assets=(-A src/main/assets)
  aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${lib_res[@]}" "${assets[@]}" \
    --auto-add-overlay -I "$framework" -I "$ext/ext.apk" --extra-packages "$extra" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
  find "$t/generated-sources/r" -name R.java >"$t/r-sources.txt"
  javac -nowarn -J-Xmx6g --release 17 -encoding UTF-8 -d "$t/r-classes" @"$t/r-sources.txt"
  echo "$res_hash" >"$t/r.stamp"
fi
# Every build starts its classes afresh from the libraries' and R classes, so that no class of a
# source that left the build stays behind.
rm -rf "$build/classes"
mkdir -p "$build"
cp -a "$t/lib-classes" "$build/classes"
cp -a "$t/r-classes/." "$build/classes/"
mkdir -p "$build/test-classes"
cp -a "$t/test-lib-classes/." "$build/test-classes/"
# Each build folder runs the resources its R classes were made from, even if res/ changes meanwhile.
[ "$build" = "$t" ] || cp "$t/resources.ap_" "$build/resources.ap_"
flock -u 7

# 4. Robolectric's view of the app.
config=$build/generated-test-resources/robolectric/com/android/tools
mkdir -p "$config" "$t/empty-assets"
assets_dir=$t/empty-assets
[ -d src/main/assets ] && assets_dir=$top/src/main/assets
cat >"$config/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$assets_dir
android_resource_apk=$build/resources.ap_
android_custom_package=com.zando.android.app
PROPS

# 5. The staged build's sources.
python3 tools/stage.py "$list" "$build/generated-sources/staged"
