#!/usr/bin/env bash
# Unpacks the AARs Maven resolved (target/aars-*.txt) into the class paths and runs aapt once:
# R classes for the app and each AAR package, and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources/r
res=() pkgs=()
seen=" "
unpack() { # $1 = aar path, $2 = class output dir
  local aar=$1 out=$2 rel name dir
  rel=${aar#*/repository/}
  name=$(echo "$rel" | awk -F/ '{n=NF; g=""; for(i=1;i<=n-3;i++) g=g (i>1?".":"") $i; print g "_" $(n-2)}')
  case "$seen" in *" $name "*) return;; esac
  seen="$seen$name "
  dir=$T/aars/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  fi
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qo "$j" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]; }
  done
  if [ "$out" = "$T/classes" ]; then
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  fi
}
IFS=: read -ra compile < <(cat $T/aars-compile.txt; echo)
for a in "${compile[@]}"; do [ -n "$a" ] && unpack "$a" $T/classes; done
IFS=: read -ra testing < <(cat $T/aars-test.txt; echo)
for a in "${testing[@]}"; do [ -n "$a" ] && unpack "$a" $T/test-classes; done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" "${assets[@]}" \
  --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_
