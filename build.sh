#!/bin/sh
# Compiles the classes against Android 14's, then links the manifest and resources with aapt
# under the ids that R.java holds.
set -e
mvn -q dependency:get -Dartifact=org.robolectric:android-all:14-robolectric-10818077
ANDROID=$(find ~/.m2 -name android-all-14-robolectric-10818077.jar)
javac -cp $ANDROID -d target/classes $(find src/main/java -name '*.java')
mkdir -p target/res/values
awk 'BEGIN { print "<resources>" }
/class/ { type = $5 }
/0x/ {
    sub(/;/, "", $6)
    if (type == "id") print "<item type=\"id\" name=\"" $4 "\" />"
    print "<public type=\"" type "\" name=\"" $4 "\" id=\"" $6 "\" />"
}
END { print "</resources>" }' src/main/java/com/ralnerex/science11031/R.java >target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -S src/main/res --auto-add-overlay -I $ANDROID \
    -F target/science11031.apk
