#!/bin/sh
# Runs aapt as tools/AarPrep.java does (app res first, then the extracted library res of the last Maven run)
cd /work/main
OUT=/tmp/res/aapt-out; rm -rf $OUT; mkdir -p $OUT/r
ARGS=""
for d in $(ls -d target/res/aars/*/ | sort); do [ -d "$d/res" ] && [ -n "$(ls -A $d/res)" ] && ARGS="$ARGS -S $d/res"; done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk -J $OUT/r -F $OUT/res.ap_ -S src/main/res $ARGS
echo "aapt rc=$?"
