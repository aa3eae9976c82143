#!/usr/bin/env bash
# Unpacks the AAR dependencies, puts their classes on the class path and runs aapt to write
# R.java (the app's and each library's) and target/resources.ap_.
set -euo pipefail
T=target
rm -rf "$T/aar" "$T/aar-test" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/aar-test" "$T/classes" "$T/aar-test-classes" "$T/generated-sources/r"

unpack() { # $1 = folder of AARs, $2 = where they unzip, $3 = where their classes go
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$2/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] || continue
      # An empty jar (support-v4 28) makes unzip exit 11.
      unzip -qo "$jar" -d "$3" -x 'META-INF/*' || [ $? -eq 11 ]
    done
  done
}
unpack "$T/aar-files/compile" "$T/aar" "$T/classes"
unpack "$T/aar-files/test" "$T/aar-test" "$T/aar-test-classes"

res_args=(-S src/main/res)
packages=()
for dir in "$T"/aar/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ "$pkg" != "mantra.kali.ari.com.matcon" ] && packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)

aapt package -f -m -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res_args[@]}" --auto-add-overlay --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
