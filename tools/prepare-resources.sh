#!/bin/bash
# Unpacks the aars onto the classpath, runs aapt (R.java and resources.ap_)
# and writes Robolectric's test_config.properties. Called by the build (pom.xml).
set -e
T=${1:-target}
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
RES=""
for f in $T/aars/*.aar; do
  n=$(basename $f .aar)
  mkdir -p $T/aar/$n
  unzip -q -o $f -d $T/aar/$n
  if [ -f $T/aar/$n/classes.jar ]; then unzip -q -o $T/aar/$n/classes.jar -d $T/classes -x 'META-INF/*'; fi
  for j in $T/aar/$n/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d $T/classes -x 'META-INF/*'; fi
  done
  if [ -d $T/aar/$n/res ] && [ -n "$(ls $T/aar/$n/res)" ]; then RES="$RES -S $T/aar/$n/res"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview:android.support.transition:cn.bingoogolapple.badgeview:fm.jiecao.jcvideoplayer_lib:com.yalantis.ucrop:com.qiniu.android:com.sellarel.likeeditor
B=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$B/src/main/assets
android_custom_package=com.symetec.silkroad
EOT
