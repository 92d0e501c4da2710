#!/usr/bin/env bash
# Android resource step of the Maven build (called by maven-antrun-plugin).
#   android-res.sh BASEDIR TARGET FRAMEWORK_APK   unpacks the AARs, links all resources with Debian's aapt,
#                                                 writes R.java for every package and the resource apk
#   android-res.sh BASEDIR TARGET test            unpacks the test AARs' classes into target/test-classes
set -euo pipefail
base=$1 target=$2 fw=$3

unpack() { # unpack DIR_OF_AARS DEST_CLASSES
    mkdir -p "$target/aar" "$2"
    for f in "$1"/*.aar; do
        [ -e "$f" ] || continue
        d="$target/aar/$(basename "$f" .aar)"
        [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
        rm -rf "$d" && mkdir -p "$d" && unzip -qo "$f" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -e "$j" ] || continue
            unzip -qqo "$j" -d "$2" -x 'META-INF/*'
            unzip -qqo "$j" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true # kotlinc finds top-level functions by these
        done
        [ -d "$d/res" ] || continue
        # aapt 1 (API 29 framework) cannot read what newer AARs hold: drop v31+ folders, rewrite the rest
        rm -rf "$d"/res/*-v3? "$d"/res/*-v4?
        find "$d/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r perl -0pi -e '
            s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
            s/<id name="([^"]*)"\s*>\s*<\/id>/<item type="id" name="$1"\/>/g;
            s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
            s/<attr format="[^"]*" (name="android:[^"]*")/<attr $1/g;
            s/<dimen name="([^"]*)">([^<]*%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;'
        find "$d/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'
        # material's <macro>s: each @macro/NAME reference becomes its value
        if grep -rqs '<macro ' "$d/res"; then
            perl -0 -e '
                my %m; for my $f (@ARGV) { local $/; open my $h, "<", $f; my $t = <$h>;
                    while ($t =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g) { $m{$1} = $2 } }
                for my $f (@ARGV) { local $/; open my $h, "<", $f; my $t = <$h>; close $h; my $o = $t;
                    $t =~ s/\s*<macro name="[^"]+">[^<]*<\/macro>//g;
                    $t =~ s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge;
                    if ($t ne $o) { open $h, ">", $f; print $h $t; close $h } }' \
                $(grep -rls -e '<macro ' -e '@macro/' "$d/res")
        fi
    done
}

if [ "$fw" = test ]; then
    unpack "$target/test-aar-files" "$target/test-classes"
    exit 0
fi

unpack "$target/aar-files" "$target/classes"

# android:lStar (API 31) is read by androidx.core: a tiny "android" package pins it at its real id
extra="$target/fw-extra"
if [ ! -f "$extra.apk" ]; then
    mkdir -p "$extra/res/values"
    echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$extra/AndroidManifest.xml"
    cat > "$extra/res/values/public.xml" <<'EOF'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
    aapt package -f -x -M "$extra/AndroidManifest.xml" -S "$extra/res" -I "$fw" -F "$extra.apk" 2>&1 | grep -v 'entry index' || true
fi

pkgs="com.alvorio.module.findastro:com.payu.ui:com.smartlook.android"
resdirs=(-S "$base/src/main/res")
[ -d "$base/stubs/res" ] && resdirs+=(-S "$base/stubs/res")
for d in "$target"/aar/*/; do
    [ -f "$d/AndroidManifest.xml" ] || continue
    p=$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")
    [ -n "$p" ] && pkgs="$pkgs:$p"
    [ -d "$d/res" ] && resdirs+=(-S "${d%/}/res")
done
rm -rf "$target/generated-sources/r" "$target/resources.ap_" && mkdir -p "$target/generated-sources/r"
if ! aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
    -I "$fw" -I "$extra.apk" "${resdirs[@]}" --extra-packages "$pkgs" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" > "$target/aapt.log" 2>&1; then
    grep -v -e 'entry index' -e 'warning' "$target/aapt.log" >&2; echo "aapt failed" >&2; exit 1
fi

# what Robolectric reads to find the manifest and the resources
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.alvorio.horoscope.tamil
EOF
