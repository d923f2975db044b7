#!/usr/bin/env bash
# Stages the sources (src/main/java less build/stays-out.txt) into
# target/staged-java, unpacks the AARs that maven-dependency-plugin copied to target/aar-files,
# merges their classes.jar into target/classes, and runs aapt to make R.java (app + library packages) and the resource apk.
set -euo pipefail
T=target; PKG="$1"; FW="${FW:-/usr/share/android-framework-res/framework-res.apk}"
rm -rf $T/staged-java; mkdir -p $T/staged-java
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||') \
  | grep -vxF -f <(grep -v '^\s*\(#\|$\)' build/stays-out.txt | cut -f1) \
  | while read -r f; do mkdir -p "$T/staged-java/$(dirname "$f")"; cp "src/main/java/$f" "$T/staged-java/$f"; done
rm -rf $T/aars $T/classes $T/generated-sources/r; mkdir -p $T/aars $T/classes $T/generated-sources/r
resargs=(); extra=()
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$T/aars/$n; mkdir -p "$d"
  unzip -q -o "$f" 'classes.jar' 'AndroidManifest.xml' 'res/*' -d "$d" 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -x 'META-INF/*' -d $T/classes 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt (v1) does not know the aapt2 shorthand <id name="x"/>
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    # framework-res.apk from Debian is API 29: drop references to newer framework attrs (android:lStar is API 31)
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E '/<attr name="android:lStar"[^>]*\/>/d' {} +
    # ... and the API 31 splash-screen window attrs (core-splashscreen's values-v31)
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -z -i -E 's#<item name="android:windowSplashScreen[^"]*">[^<]*</item>##g' {} +
    resargs+=(-S "$d/res")
    extra+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
IFS=:; ex="${extra[*]}"; unset IFS
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" \
  -I "$FW" --custom-package "$PKG" ${ex:+--extra-packages "$ex"} \
  -J $T/generated-sources/r -F $T/app-res.apk
echo "android-prep: $(find $T/staged-java -type f | wc -l) staged sources, ${#extra[@]} library res packages"
