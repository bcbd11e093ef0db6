#!/bin/sh
# Makes R.java for the app and every package whose R the code or an AAR needs, and the resources .ap_
# that Robolectric loads. Usage: aapt.sh <aar dir> <app res dir> <manifest> <out dir>
# aapt v1 can't read three aapt2-isms of the AARs, so their res is copied and patched first.
set -e
A=$1; RES_APP=$2; MANIFEST=$3; OUT=$4
rm -rf "$OUT/aarres" "$OUT/r" && mkdir -p "$OUT/aarres" "$OUT/r"
PKGS=
for d in "$A"/*/; do
  [ -d "$d/res" ] || continue
  n=$(basename "$d"); cp -r "$d/res" "$OUT/aarres/$n"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS="${PKGS:+$PKGS:}$p"
done
find "$OUT/aarres" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
find "$OUT/aarres" -path '*layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
EXTRA=$(cat "$(dirname "$0")/r-packages.txt" | tr '\n' ':' | sed 's/:$//')
[ -n "$EXTRA" ] && PKGS="$PKGS:$EXTRA"
RES=$(for d in "$OUT"/aarres/*; do printf -- '-S %s ' "$d"; done)
aapt package -f -m -J "$OUT/r" -M "$MANIFEST" -S "$RES_APP" $RES --auto-add-overlay --non-constant-id \
  --extra-packages "$PKGS" $( [ -d "$(dirname "$MANIFEST")/assets" ] && echo -A "$(dirname "$MANIFEST")/assets") \
  -I /usr/share/android-framework-res/framework-res.apk -F "$OUT/resources.ap_"
