# Build step run by Maven: unpacks the AndroidX and Play services AARs copied into target/aar,
# puts their classes on the class path and has Debian's aapt make R (for the app and each library
# package) and the resource apk that Robolectric reads.
set -e
cd target
rm -rf aar-x r && mkdir -p aar-x r classes
res="" pkgs=""
for aar in aar/*.aar; do
  dir=aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d classes
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
  if [ -d "$dir/res" ]; then
    # aapt v1 can't read the <id name=".."/> shorthand
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res="$res -S $dir/res"
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F app.ap_ --extra-packages "${pkgs#:}"
