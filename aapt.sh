#!/bin/bash
# Unpacks the AARs that Maven copied into $1 onto the class path, and has Debian's aapt write R for the app,
# the code's other R packages and the libraries, from src/main/res and each AAR's res/.
set -e
AARS=$1; TARGET=$2; APP=$3; PKGS=$4
BASE=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$TARGET/classes" "$TARGET/test-classes" "$TARGET/generated-sources/r"
RES=(-S "$BASE/src/main/res")
for aar in "$AARS"/*.aar; do
  name=$(basename "$aar" .aar); dir="$AARS/x/$name"
  out="$TARGET/classes"; case "$name" in androidx.*) out="$TARGET/test-classes";; esac
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      case "$jar" in */r-classes.jar) continue;; esac
      [ -f "$jar" ] && { unzip -qo "$jar" -d "$out" -x 'META-INF/*' || [ $? -le 11 ]; }
    done
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --custom-package "$APP" --extra-packages "$PKGS" \
  -J "$TARGET/generated-sources/r" -F "$TARGET/app.ap_"
