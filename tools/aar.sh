#!/usr/bin/env bash
# Called by the pom at generate-sources. Unpacks the AARs that Maven copied (target/aar for the app,
# target/test-aar for the tests) onto the class paths, and has aapt make R for the app and each
# library with resources, and the resource package that Robolectric reads.
set -e
cd "$(dirname "$0")/../target"
mkdir -p unpacked classes test-classes generated-sources/r
res=() packages=()
for aar in aar/*.aar test-aar/*.aar; do
    dir=unpacked/$(basename "$aar" .aar)
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    classes=classes && [[ $aar == test-aar/* ]] && classes=test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [[ -f $jar ]] && unzip -qo "$jar" -d "$classes"
    done
    [[ $aar == aar/* && -d $dir/res ]] || continue
    # aapt v1 knows no <id name="x"/> shorthand
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} +
    res+=(-S "$dir/res")
    [[ -s $dir/R.txt ]] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J generated-sources/r -F app.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"
