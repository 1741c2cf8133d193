#!/bin/bash
# usage: aapt.sh <app-basedir> <unpacked-aars-dir> <app-target-dir> <app-package> <own-r-packages, colon-separated> <android-all.jar>
# Runs Debian's aapt (v1) over the app's res/ plus every AAR's res/, makes R.java for the app package and for every
# AAR package that has resources (--extra-packages), and a resource apk for Robolectric's binary resources mode.
set -euo pipefail
APP=$1; AARS=$2; OUT=$3; PKG=$4; OWN=${5:-}; ANDROID_ALL=${6:-}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
STAGE=$OUT/aar-res
rm -rf "$STAGE" "$OUT/generated-sources/r" "$OUT/dropped-attrs.txt"; mkdir -p "$STAGE" "$OUT/generated-sources/r"
S_ARGS=(-S "$APP/src/main/res")
aapt dump resources "$FRAMEWORK" | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' > "$OUT/framework-attrs.txt"
PKGS=()
for d in "$AARS"/*/; do
  n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$STAGE/$n"
    # framework-res.apk is API 29: drop resource dirs for API 30+ (they use attrs/colors aapt cannot find there)
    find "$STAGE/$n" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
    # aapt2-only syntax (<macro>, <id>, duplicate styleable attrs, android:lStar) -> aapt v1 syntax
    python3 "$(dirname "$0")/fix-res.py" "$STAGE/$n" "$OUT/framework-attrs.txt" "$OUT/dropped-attrs.txt"
    S_ARGS+=(-S "$STAGE/$n")
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p")
  fi
done
EXTRA=$( (printf '%s\n' "${PKGS[@]}"; tr : '\n' <<< "$OWN") | grep . | sort -u | paste -sd:)
ASSETS=()
[ -d "$APP/src/main/assets" ] && ASSETS=(-A "$APP/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$APP/src/main/AndroidManifest.xml" "${S_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_" \
  --custom-package "$PKG" --extra-packages "$EXTRA"
if [ -n "$ANDROID_ALL" ]; then
  javap -constants -cp "$ANDROID_ALL" 'android.R$attr' | sed -n 's/.* int \([A-Za-z_]*\) = \([0-9]*\);/\1 \2/p' > "$OUT/android-attr-ids.txt"
  python3 "$(dirname "$0")/fix-r.py" "$OUT/generated-sources/r" "$OUT/dropped-attrs.txt" "$OUT/android-attr-ids.txt"
fi
echo "aapt: $(( ${#S_ARGS[@]} / 2 )) res dirs, R for $PKG + ${#PKGS[@]} packages"
