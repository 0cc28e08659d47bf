# Called by the build (pom.xml): unpacks the AARs that Maven copied to target/aar, puts their
# classes into target/classes and compiles our resources with theirs into R and resources.ap_.
set -e
mkdir -p target/classes target/r
res= packages=
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir "$dir" && (cd "$dir" && jar xf ../"$(basename "$aar")")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd target/classes && jar xf ../../"$jar")
  done
  [ -d "$dir/res" ] && res="$res -S $dir/res"
  [ -s "$dir/R.txt" ] && packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J target/r -F target/resources.ap_ \
  --extra-packages "${packages#:}"
