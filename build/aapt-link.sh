#!/usr/bin/env bash
# aapt-link.sh BASEDIR TARGETDIR PACKAGE
# Links the app's res + every unpacked AAR's res (target/aars/main/*/res) with Debian's aapt (v1),
# writing R.java for the app and for each AAR package, and the resource apk that Robolectric loads.
set -euo pipefail
B=$1; T=$2; APP_PKG=$3
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r; APK=$T/android/resources.ap_; STAGE=$T/aar-res
rm -rf "$STAGE" "$GEN"; mkdir -p "$STAGE" "$GEN" "$T/android"
S_ARGS=(); PKGS=()
for d in "$T"/aars/main/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  n=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$STAGE/$n"
    # aapt v1 gaps: the <id name=".."/> tag (aapt2 only), a format given again to an android attr,
    # and android attrs newer than framework-res (API 29)
    find "$STAGE/$n" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e '/"android:lStar"/d' {} +
    # aapt v1 wants an id declared before a layout refers to it
    find "$STAGE/$n" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    S_ARGS+=(-S "$STAGE/$n")
  fi
  if [ -s "$d/R.txt" ] && [ "$pkg" != "$APP_PKG" ]; then PKGS+=("$pkg"); fi
done
EXTRA=()
if [ ${#PKGS[@]} -gt 0 ]; then EXTRA=(--extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)"); fi
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
exec aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${S_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FW" -J "$GEN" -F "$APK" "${EXTRA[@]}"
