# Run by maven-antrun-plugin (generate-sources) as: sh res.sh <every AAR the project depends on>
# 1. puts each AAR's classes.jar on the class path by unzipping it into target/classes;
# 2. merges src/main/res with every AAR's res/ into target/res.apk (for Robolectric's binary resources);
# 3. writes R.java for the app, for cn.rongcloud.im and for every AAR's package (same ids), compiles them.
set -e
S= P=
for a; do
  d=target/aar/$(basename "$a" .aar)
  rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$a" -d "$d"
  unzip -qo "$d/classes.jar" -d target/classes
  [ -d "$d/res" ] && S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
# Debian's aapt (Android 10) knows neither <id name=.../> nor the API 31 attribute android:lStar.
sed -i 's/<id name=/<item type="id" name=/;/android:lStar/d' target/aar/*/res/values/values.xml
rm -rf target/r; mkdir -p target/r
aapt package -f -m --auto-add-overlay -J target/r -F target/res.apk -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages cn.rongcloud.im$P
# androidx.core reads R.styleable.ColorStateListItem_android_lStar: alias it to its own lStar index.
R=$(find target/r -name R.java)
sed -i 's/\( *public static final int ColorStateListItem_\)lStar\( = [0-9]*;\)/&\n\1android_lStar\2/' $R
javac -nowarn -d target/classes $R
