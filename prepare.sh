#!/bin/bash
# Run by the build: the AARs' classes, R by aapt, the media server stand-in's key
set -e
cd target
res= pkgs=
for a in aar/*.aar; do
  d=x/$(basename "$a" .aar)
  mkdir -p "$d" && unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  [ -d "$d/res" ] && res="$res -S $d/res"
  [ -s "$d/R.txt" ] && pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
mkdir -p r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" -J r -F app.ap_
[ -f ks.p12 ] || keytool -genkeypair -keystore ks.p12 -storepass secret -keyalg RSA \
  -dname CN=media1.example -ext SAN=dns:media1.example
