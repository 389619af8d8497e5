#!/usr/bin/env bash
# Unpacks the AARs Maven resolved (target/aar/<kind>.list) and, for main, compiles the app's
# resources with theirs through Debian's aapt into R (target/generated-sources/r) and
# target/resources.ap_ (read by Robolectric).
set -euo pipefail
kind=$1
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
out=$target/classes
[ "$kind" = test ] && out=$target/test-classes
mkdir -p "$out" "$target/aar/$kind"
list=$(tr ':' '\n' < "$target/aar/$kind.list" | grep -v '^$' || true)
main=$(tr ':' '\n' < "$target/aar/main.list" 2>/dev/null || true)
res_args=()
pkgs=()
n=0
for aar in $list; do
    n=$((n + 1))
    if [ "$kind" = test ] && grep -qxF "$aar" <<< "$main"; then continue; fi
    dir=$target/aar/$kind/$n
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        unzip -qq -o "$jar" -d "$out" || [ $? -eq 11 ]
    done
    if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        case " ${pkgs[*]-} " in *" $pkg "*) ;; *) pkgs+=("$pkg") ;; esac
    fi
done
if [ "$kind" = main ]; then
    rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
    extra=$(IFS=:; echo "${pkgs[*]}")
    aapt package -f -m --auto-add-overlay --no-crunch -M "$base/src/main/AndroidManifest.xml" \
        -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res_args[@]}" \
        --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"
fi
