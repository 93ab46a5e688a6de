#!/bin/bash
# Compile app + all AAR resources with aapt v1 against the API-29 framework-res.apk, generate R.java
# (app package) + tiny per-library R classes, write the resource APK and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; AARS=../android-libs/target/aars; APP_PKG=br.com.brirovio
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
rm -rf $T/aar-res $T/app-res $T/generated-sources/r; mkdir -p $T/aar-res $T/generated-sources/r $T/test-classes/com/android/tools
sargs=(); pkgs=()
for d in $(find $AARS -mindepth 1 -maxdepth 1 -type d | LC_ALL=C sort); do
  n=$(basename "$d")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    mkdir -p $T/aar-res/$n
    for r in "$d"/res/*; do
      q=$(basename "$r")
      # drop resource folders for API levels that aapt 29 / framework-res 29 do not know (-v30 and up)
      if [[ "$q" =~ -v([0-9]+)(-|$) ]] && (( ${BASH_REMATCH[1]} > 29 )); then continue; fi
      cp -r "$r" $T/aar-res/$n/
    done
    sargs+=(-S $T/aar-res/$n)
  fi
done
python3 tools/fixres.py $T/aar-res
# App res is staged: aapt v1 has no "navigation" resource type -> navigation/*.xml go to xml/, @navigation/ refs become @xml/,
# and an R.navigation alias class is added to R.java below.
mkdir -p $T/app-res; cp -r ../src/main/res/. $T/app-res/
navs=()
if [ -d $T/app-res/navigation ]; then
  mkdir -p $T/app-res/xml
  for f in $T/app-res/navigation/*.xml; do navs+=("$(basename "$f" .xml)"); mv "$f" $T/app-res/xml/; done
  rmdir $T/app-res/navigation
  grep -rl '@navigation/' $T/app-res | xargs -r sed -i 's|@navigation/|@xml/|g'
fi
assets=(); [ -d ../src/main/assets ] && assets=(-A ../src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M ../src/main/AndroidManifest.xml -S $T/app-res "${sargs[@]}" "${assets[@]}" \
  -I "$FW" -J $T/generated-sources/r -F $T/resources.ap_
APP_R=$T/generated-sources/r/${APP_PKG//.//}/R.java
# library code reads R.styleable.ColorStateListItem_android_lStar (attr dropped by fixres.py); alias it to the app-namespace lStar index
sed -i -E 's/^(\s*public static (final )?int ColorStateListItem_lStar\s*=\s*([0-9]+);)/\1 public static final int ColorStateListItem_android_lStar=\3;/' $APP_R
# Library R classes: rather than aapt --extra-packages (a full R copy per package, ~250 MB of Java for 90 packages),
# make the app R's inner classes non-final and emit tiny per-package R classes whose inner classes extend them
# (getstatic androidx/core/R$attr.x resolves through the superclass field, JVMS 5.4.3.2).
sed -i 's/public static final class /public static class /' $APP_R
if [ ${#navs[@]} -gt 0 ]; then
  # close R with an alias class: R.navigation.x == R.xml.x
  sed -i '$ d' $APP_R
  { echo "    public static class navigation {"; for n in "${navs[@]}"; do echo "        public static final int $n = xml.$n;"; done; echo "    }"; echo "}"; } >> $APP_R
fi
inner=$(grep -o 'public static class [a-z_]*' $APP_R | awk '{print $4}' | sort -u)
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = "$APP_PKG" ] && continue
  # packages whose R the app's own sources hold (androidx.*.ktx) keep theirs and its numeric ids
  [ -e ../src/main/java/${p//.//}/R.java ] && continue
  f=$T/generated-sources/r/${p//.//}/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"; for c in $inner; do echo "  public static final class $c extends $APP_PKG.R.$c {}"; done; echo "}"; } > "$f"
done
# AARs among the test dependencies (Robolectric brings androidx.test:monitor, espresso-idling-resource): classes -> target/test-classes
for f in $T/test-aar-files/*.aar; do
  [ -f "$f" ] || continue
  tmp=$(mktemp -d); unzip -qo "$f" classes.jar -d "$tmp" && unzip -qo "$tmp/classes.jar" -d $T/test-classes -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]; rm -rf "$tmp"
done
B=$(pwd)
S=$(cd .. && pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$S/src/main/AndroidManifest.xml
android_resource_apk=$B/$T/resources.ap_
android_merged_assets=$S/src/main/assets
android_custom_package=$APP_PKG
PROPS
echo "aapt: ${#sargs[@]} res args, ${#pkgs[@]} library packages"
